/*
 * Shows each Model_Dini entry as a row with an image picked by gTools.Mubarek_Image from dngAck,
 * the date fields, and a countdown built from dngKac. The countdown text and the background are
 * chosen separately, so a value of 1 gets its own text but the same background as any other future
 * day.
 */
package com.cyleren.vaktisalat.namaz.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowDinigunlerBinding
import com.cyleren.vaktisalat.namaz.model.Model_Dini
import com.cyleren.vaktisalat.tools.gTools

class Adapter_Dini(val contxt: Context, val list: ArrayList<Model_Dini>) : RecyclerView.Adapter<Adapter_Dini.ShowHolder>() {

    class ShowHolder(val row : RowDinigunlerBinding) : RecyclerView.ViewHolder(row.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        return ShowHolder(RowDinigunlerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {

        val aktAck = list[pos].dngAck
        val aktKac = list[pos].dngKac

        holder.row.imgGunMub.background = ContextCompat.getDrawable(contxt, gTools.Mubarek_Image(aktAck))
        holder.row.txtGunTar.text = list[pos].dngTar
        holder.row.txtGunGun.text = list[pos].dngGun
        holder.row.txtGunHic.text = list[pos].dngHic

        // "....." is treated as a placeholder and replaced with "Hicri ay başlangıcı"; the raw
        // value is still passed to Mubarek_Image above.
        if (aktAck != ".....") { holder.row.txtGunAck.text =  aktAck } else holder.row.txtGunAck.text =  "Hicri ay başlangıcı"

        // 0 shows "Bu" / "Gün", 1 shows "1" / "Yarın", and any other value, negatives included,
        // shows the number and "Gün", e.g. 5 gives "5" / "Gün" and -2 gives "-2" / "Gün".
        when(aktKac) {
            0 -> { holder.row.txtGunSnr.text = "Bu"
                holder.row.txtGunTxt.text = "Gün" }
            1 -> { holder.row.txtGunSnr.text =  "1"
                holder.row.txtGunTxt.text =  "Yarın" }
            else -> { holder.row.txtGunSnr.text =  aktKac.toString()
                holder.row.txtGunTxt.text =  "Gün" }
        }

        when {
            // Positive counts get btnpress_ayr, zero gets bg_aktnvak, and negative counts fall to
            // btnpress_grey.
            aktKac > 0 -> { holder.row.lnlMubGun.setBackgroundResource(R.drawable.btnpress_ayr) }
            aktKac == 0 -> { holder.row.lnlMubGun.setBackgroundResource(R.drawable.bg_aktnvak) }
            else -> {  holder.row.lnlMubGun.setBackgroundResource(R.drawable.btnpress_grey) }
        }

    }

    override fun getItemCount() = list.size

}
