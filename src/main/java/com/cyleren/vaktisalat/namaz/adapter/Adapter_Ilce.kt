/*
 * Lists Model_Sehir entries by their sehIlc name and hides the second label. A tap on a row passes
 * that row's model and position to the ListeSehirDec listener.
 */
package com.cyleren.vaktisalat.namaz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.databinding.RowSehirlstBinding
import com.cyleren.vaktisalat.namaz.model.Model_Sehir

class Adapter_Ilce(val contxt: Context, val list: ArrayList<Model_Sehir>, val lstn: ListeSehirDec) : RecyclerView.Adapter<Adapter_Ilce.ShowHolder>() {

    class ShowHolder(val row: RowSehirlstBinding) : RecyclerView.ViewHolder(row.root)

    interface ListeSehirDec {
        fun listeSehirClick(mdlSeh: Model_Sehir, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        return ShowHolder(RowSehirlstBinding.inflate(LayoutInflater.from(contxt), parent, false))
    }

    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {

        var ilce = list[pos].sehIlc
        // Drops everything from the first "(", so "Abc (Def)" shows as "Abc " with its trailing
        // space; names without "(" are shown unchanged.
        if (ilce.contains("(")) {
            ilce = ilce.substring(0, ilce.indexOf("("))
        }
        holder.row.txtSehLstIlc.text = ilce

        // Hidden on every row, so only the trimmed sehIlc name is visible.
        holder.row.txtSehLstIll.visibility = View.GONE

        holder.row.lnlRowSehLst.setOnClickListener {
            lstn.listeSehirClick(list[pos], pos)
        }
    }

    override fun getItemCount() = list.size

}
