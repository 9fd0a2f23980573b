/*
 * Lists the Quran's cüz sections with their page range, last read surah and page, a progress bar
 * and the last reading time. Each row reports a tap as "Krk_Act" and a long press as "Cuz_Sfr" to
 * the CuzIslem listener, along with the row's model and position.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.databinding.RowCuzBinding
import com.cyleren.vaktisalat.kuran.model.Model_Cuz
import com.cyleren.vaktisalat.tools.gTools

class Cuz_Adapter(val ctxt: Context, val data: ArrayList<Model_Cuz>, var lstn: CuzIslem): RecyclerView.Adapter<Cuz_Adapter.Show_Holder>() {

    class Show_Holder(var row: RowCuzBinding): RecyclerView.ViewHolder(row.root)

    override fun onBindViewHolder(holder: Show_Holder, pos: Int) {
        /**
         * gTools.fillZero formats the cüz number to width 2 and the start and end pages to width
         * 3.
         */
        holder.row.txtCuzNum.text   = gTools.fillZero(data[pos].cuzNum, 2)
        holder.row.txtCuzSyf.text   = "Sayfa: ${gTools.fillZero(data[pos].cuzBas, 3)}-${gTools.fillZero(data[pos].cuzBit, 3)}"
        /**
         * An empty okSure means nothing in this cüz has been read, so "Sayfa : 0" is shown instead
         * of a surah and page.
         */
        if (data[pos].okSure != "")
            holder.row.txtCzPage.text   = "${data[pos].okSure} s. (s: ${data[pos].okPage})"
        else holder.row.txtCzPage.text   = "Sayfa : 0"

        /**
         * czProg is passed straight to the progress bar; the bar's own range applies.
         */
        holder.row.prbCuzTkp.progress = data[pos].czProg

        // Son okuma tarihi biçimlendiriliyor
        val strDate = data[pos].okDate
        /**
         * The stored okDate is parsed with frmTarSaat and shown in frmdMMHHmm form; an empty
         * string shows "Okuma yok".
         */
        if (strDate != "") {
            val dt = gTools.frmTarSaat.parse(strDate)
            val orDate = gTools.frmdMMHHmm.format(dt!!)
            holder.row.txtCzDate.text = orDate
        } else holder.row.txtCzDate.text = "Okuma yok"

        holder.row.lnlRowCuzBody.setOnClickListener {
            lstn.onCuzIslem("Krk_Act", data[pos], pos)
        }

        holder.row.lnlRowCuzBody.setOnLongClickListener {
            lstn.onCuzIslem("Cuz_Sfr", data[pos], pos)
            // Returning true consumes the long press, so the click listener does not also send "Krk_Act".
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // onCreateViewHolder in içinde binding siniflari kullanılıyor
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Show_Holder {
        val rlt = RowCuzBinding.inflate(LayoutInflater.from(ctxt), parent, false)
        return Show_Holder(rlt)
    }

    // Listener ile communication
    interface CuzIslem {
        /**
         * kont tells the listener which action to take, and pos is the adapter position of the
         * row.
         */
        fun onCuzIslem(kont: String, mdl: Model_Cuz, pos: Int)
    }

}
