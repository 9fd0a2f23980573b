/*
 * Shows Model_Gunluk entries as rows of title, body and source, each with share and copy buttons
 * that send body and source joined by a newline. Short and long taps on the body are not handled
 * here but passed to the ViewPager_Click listener given by the host. txtColor is applied only to
 * the body text.
 */
package com.cyleren.vaktisalat.namaz.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.databinding.RowGunlukBinding
import com.cyleren.vaktisalat.namaz.model.Model_Gunluk
import com.cyleren.vaktisalat.tools.gTools

class Adapter_Gunluk(var contxt: Context, var list: ArrayList<Model_Gunluk>, var txtColor : Int, var lstn: ViewPager_Click) : RecyclerView.Adapter<Adapter_Gunluk.Show_Holder>() {

    class Show_Holder (var row: RowGunlukBinding) : RecyclerView.ViewHolder(row.root)

    /**
     * Fetched once at construction from the given context and reused by every row's copy button.
     */
    var clipMang: ClipboardManager = contxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Implemented by the host; the adapter calls it for taps on the body text so the host decides
     * what they do.
     */
    interface ViewPager_Click {
        fun Ana_ViewPager_OnClick()
        fun Ana_ViewPager_LongClick(view : View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Show_Holder {
        return Show_Holder(RowGunlukBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Show_Holder, pos: Int) {

        holder.row.txtGunAHDTit.text = list[pos].gunTit
        holder.row.txtGunAHDAck.text = list[pos].gunAck
        holder.row.txtGunAHDKyn.text = list[pos].gunKyn

        holder.row.txtGunAHDAck.setTextColor(txtColor)
        // Lets a body longer than its TextView scroll inside it.
        holder.row.txtGunAHDAck.movementMethod = ScrollingMovementMethod()

        // Shares the body and source as plain text through a chooser titled with the entry title
        // plus " Paylaş".
        holder.row.btnGunAHDPyl.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, list[pos].gunAck + "\n" + list[pos].gunKyn)
            val shareIntent = Intent.createChooser(sendIntent, list[pos].gunTit + " Paylaş")
            contxt.startActivity(shareIntent)
        }

        holder.row.btnGunAHDCpy.setOnClickListener {
            // Copies the same text as the share button under the clip label "copy_text", then
            // confirms with a toast.
            clipMang.setPrimaryClip(ClipData.newPlainText("copy_text", list[pos].gunAck + "\n" + list[pos].gunKyn))
            Mesaj(list[pos].gunTit + " kopyalandı") }

        holder.row.txtGunAHDAck.setOnClickListener { lstn.Ana_ViewPager_OnClick() }
        // Returning true marks the long press as consumed, so the short-tap listener does not also
        // fire.
        holder.row.txtGunAHDAck.setOnLongClickListener { lstn.Ana_ViewPager_LongClick(holder.row.txtGunAHDAck)
            true }
    }

    override fun getItemCount() = list.size

    /**
     * Shows msg through gTools.ToastMesaj.
     */
    fun Mesaj(msg: String, bck : String = "K") {
        gTools.ToastMesaj(contxt, msg)
    }

}
