/*
 * Shows one RecyclerView row per Model_Anmz entry: the date is re-rendered from "dd.MM.yyyy" to
 * day plus month name and joined with anmHfg, followed by six time fields and an optional moon
 * image. The row's colours and second text come from one of three cases, chosen by whether anmMub
 * holds a usable label and whether the row's date is today. The two date formatters are shared by
 * every bind, and the moon setting is read again from preferences on every bind.
 */
package com.cyleren.vaktisalat.namaz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowAyliknmzBinding
import com.cyleren.vaktisalat.namaz.model.Model_Anmz
import com.cyleren.vaktisalat.tools.gTools
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Adapter_Anmz(val contxt: Context, val list: ArrayList<Model_Anmz>) : RecyclerView.Adapter<Adapter_Anmz.ShowHolder>() {

    /**
     * Parses the stored anmTar strings and formats the current time for the today check, so anmTar
     * must follow this exact pattern or parse throws during binding.
     */
    var frm_DMY = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    val frm_GMM = SimpleDateFormat("dd MMMM", Locale.getDefault())
    var cal = Calendar.getInstance()

    class ShowHolder( val row : RowAyliknmzBinding ): RecyclerView.ViewHolder(row.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        return ShowHolder(RowAyliknmzBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {

        val ayltar = list[pos].anmTar
        val ayliram = list[pos].anmHfg
        val aylmub = list[pos].anmMub

        // A stored "dd.MM.yyyy" date becomes "dd MMMM" with the month name in the device locale,
        // then a space and anmHfg; the today branches below replace this text.
        holder.row.txtAnmTar.text = frm_GMM.format(frm_DMY.parse(ayltar)!!.time).toString() + " " + ayliram
        // Uses anmMub only when it is non-empty and contains none of "+", "Yarın", "Arefe" or "1.
        // Günü"; such rows show anmMub instead of anmHic and are highlighted green even when the
        // date is today.
        if ((aylmub != "") and !(aylmub.contains("+") || aylmub.contains("Yarın") || aylmub.contains("Arefe") || aylmub.contains("1. Günü"))) {
            holder.row.txtAnmHic.text = aylmub
            // Both sides use the same pattern, so the time of day is ignored and only the calendar
            // day must match.
            if (ayltar == frm_DMY.format(System.currentTimeMillis())) {
                holder.row.txtAnmTar.text = ayliram + " (Bugün)"
            }
            // Colours are set on every bind because a recycled row keeps the colours of the entry
            // it showed before.
            holder.row.txtAnmTar.setTextColor(contxt.getColor(R.color.rnk_Vakitler))
            holder.row.txtAnmHic.setTextColor(contxt.getColor(R.color.rnk_Vakitler))
            holder.row.lnlAylNmzRow.setBackgroundColor(contxt.getColor(R.color.green_100))
        } else {
            // Without a usable anmMub, today's row is drawn red, and other rows get a blue_900
            // date and the background from gTools.getListRowColor.
            holder.row.txtAnmHic.text = list[pos].anmHic
            if (ayltar == frm_DMY.format(System.currentTimeMillis())) {
                holder.row.txtAnmTar.text = ayliram + " (Bugün)"
                holder.row.txtAnmTar.setTextColor(contxt.getColor(R.color.rnk_kirmizi))
                holder.row.txtAnmHic.setTextColor(contxt.getColor(R.color.rnk_kirmizi))
                holder.row.lnlAylNmzRow.setBackgroundColor(contxt.getColor(R.color.red_100))
            } else {
                holder.row.txtAnmTar.setTextColor(contxt.getColor(R.color.blue_900))
                holder.row.txtAnmHic.setTextColor(contxt.getColor(R.color.rnk_Vakitler))
                holder.row.lnlAylNmzRow.setBackgroundColor(gTools.getListRowColor(contxt))
            }
        }
        holder.row.txtAnmIms.text = list[pos].anmIms
        holder.row.txtAnmGns.text = list[pos].anmGns
        holder.row.txtAnmOgl.text = list[pos].anmOgl
        holder.row.txtAnmIkn.text = list[pos].anmIkn
        holder.row.txtAnmAks.text = list[pos].anmAks
        holder.row.txtAnmYat.text = list[pos].anmYat
        // The "Aylık_Namaz_Hilal" preference defaults to true; GONE is set explicitly so a
        // recycled row does not keep an earlier image.
        if (gTools.loadShrPrf(contxt,"Aylık_Namaz_Hilal", true)) {
            holder.row.imgAnmHll.setImageResource(gTools.getMoonImage(ayltar))
            holder.row.imgAnmHll.visibility = View.VISIBLE
        } else holder.row.imgAnmHll.visibility = View.GONE

    }

    override fun getItemCount() = list.size

}
