/*
 * Fills a RecyclerView with Model_Sehir rows, picking what each row's two text views show from the
 * static flags sehArmTur, ulkeFlt and aktLyt on Sehir_Listesi. Those flags are read only when a
 * row is bound, so the list must be rebound after they change. Each row reports gestures through
 * IntfSehirDec: a tap sends key "Klik", and a long press sends "Long" only while aktLyt is "F".
 */
package com.cyleren.vaktisalat.namaz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.databinding.RowSehirlstBinding
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi
import com.cyleren.vaktisalat.namaz.model.Model_Sehir

import java.util.ArrayList

class Adapter_Sehir(
    val contxt: Context,
    val list: ArrayList<Model_Sehir>,
    val lstn: IntfSehirDec
): RecyclerView.Adapter<Adapter_Sehir.ShowHolder>() {
    class ShowHolder(val row: RowSehirlstBinding): RecyclerView.ViewHolder(row.root)
    interface IntfSehirDec {
        /**
         * key tells the listener which gesture fired, either "Klik" or "Long".
         */
        fun sehirSecClick(mdlSeh: Model_Sehir, pos: Int, key: String)
    } //Dekleration for interface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        val binding = RowSehirlstBinding.inflate(LayoutInflater.from(contxt), parent, false)
        return ShowHolder(binding)
    }

    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {
        var sehIlc = list[pos].sehIlc
        // Keeps only the text before the first parenthesis, so "Merkez (X)" shows as "Merkez "
        // with the trailing space kept.
        if (sehIlc.contains("(")) sehIlc = sehIlc.substring(0, sehIlc.indexOf("("))
        // Any mode other than "Genel" is handled as the related-search list.
        if (Sehir_Listesi.sehArmTur == "Genel") {
            //Genel arama listesi
            holder.row.txtSehLstIlc.text = sehIlc
            holder.row.txtSehLstIll.visibility = View.VISIBLE
            if (Sehir_Listesi.ulkeFlt) holder.row.txtSehLstIll.text = list[pos].sehIli
            else {
                // Without a country filter, layout "L" appends the country after a slash, and any
                // other layout shows the province alone.
                if (Sehir_Listesi.aktLyt == "L") {
                    holder.row.txtSehLstIll.text = list[pos].sehIli + "/" + list[pos].sehUlk
                } else {
                    holder.row.txtSehLstIll.text = list[pos].sehIli
                }
            }
        } else {
            //iliskili arama listesi
            if (Sehir_Listesi.ulkeFlt) {
                if (Sehir_Listesi.aktLyt == "F") {
                    holder.row.txtSehLstIlc.text = sehIlc
                    holder.row.txtSehLstIll.text = list[pos].sehIli
                    holder.row.txtSehLstIll.visibility = View.VISIBLE
                } else {
                    // Outside layout "F" the province moves into the main text view and the second
                    // line is hidden.
                    holder.row.txtSehLstIlc.text = list[pos].sehIli
                    holder.row.txtSehLstIll.visibility = View.GONE
                }
            } else {
                if (Sehir_Listesi.aktLyt == "F") {
                    holder.row.txtSehLstIlc.text = sehIlc
                    holder.row.txtSehLstIll.text = list[pos].sehIli + "/" + list[pos].sehUlk
                    holder.row.txtSehLstIll.visibility = View.VISIBLE
                } else {
                    holder.row.txtSehLstIlc.text = list[pos].sehIli
                    holder.row.txtSehLstIll.text = list[pos].sehIli + "/" + list[pos].sehUlk
                    holder.row.txtSehLstIll.visibility = View.GONE
                }
            }
        }
        holder.row.lnlRowSehLst.setOnClickListener {
            // The item and position passed here are the ones captured when this row was bound.
            lstn.sehirSecClick(list[pos], pos, "Klik")
        }
        holder.row.lnlRowSehLst.setOnLongClickListener {
            if (Sehir_Listesi.aktLyt == "F") {
                lstn.sehirSecClick(list[pos], pos, "Long")
            }
            // Consumed where it offers the delete, so no "Klik" follows on release.
            Sehir_Listesi.aktLyt == "F"
        }
    }

    override fun getItemCount() = list.size

}
