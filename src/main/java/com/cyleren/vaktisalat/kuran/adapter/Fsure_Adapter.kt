/*
 * Shows the user's favourite suras in a RecyclerView, one row per Model_Sure in data. Each row has
 * a Mecca or Medina icon, the name and verse count, the juz and start page, and the last reading
 * time. A tap saves the sura name to shared preferences and reports "Act_KK" to lstn. A long press
 * opens a confirmation dialog; on approval it sets Favori to 0 and empties SonOkuma in
 * SureBilgileri, then reports "Silme". The adapter never removes rows from data itself; the
 * listener gets the model and position and handles the list.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowFavsureBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.model.Model_Sure
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import java.util.Date

class Fsure_Adapter(
    val ctxt: Context,
    val data: ArrayList<Model_Sure>,
    val lstn: DataKontrol
) : RecyclerView.Adapter<Fsure_Adapter.ViewHolder>() {
    /**
     * The Mecca icon is used only when sureYer is 1; any other value gets the Medina icon.
     */
    val imgYer = arrayOf(R.drawable.kabe_48, R.drawable.medine_48)
    var sureAdi = ""
    var sureNum = 0
    /**
     * Rewritten on each bind that has a reading time, so it holds only the most recently parsed
     * date.
     */
    lateinit var tarih: Date

    /**
     * Receives the affected model, its adapter position and an action string, either "Act_KK" or
     * "Silme".
     */
    interface DataKontrol {
        fun onFsureDataChange(model: Model_Sure, poz: Int, islem: String)
    }

    class ViewHolder(val row: RowFavsureBinding) : RecyclerView.ViewHolder(row.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Fsure_Adapter.ViewHolder {
        val b = RowFavsureBinding.inflate(LayoutInflater.from(ctxt), parent, false)
        return ViewHolder(b)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val sureYer: Int = data.get(pos).sureYer
        val sureNum: Int = data.get(pos).sureNum
        val sureAyt: Int = data.get(pos).sureAyt
        val okumaZm: String = data.get(pos).okumaZm
        // For example, sureNum 2 with sureAdi "Bakara" and sureAyt 286 shows as "2/Bakara s. (286
        // a.)".
        val sureAdi = (sureNum.toString() + "/" + data.get(pos).sureAdi)
        val sSayfaBas = gTools.fillZero(data.get(pos).sureBas, 3)
        val sSayfaBit = gTools.fillZero(data.get(pos).sureBit, 3)

        holder.row.imgFavSureAdi.setImageResource(if (sureYer == 1) imgYer[0] else imgYer[1])
        holder.row.txtFavSureAdi.text = sureAdi + " s. (" + sureAyt.toString() + " a.)"
        holder.row.txtFavSureAyt.text = "Cüz: " + data.get(pos).cuzzNum + ",   Sayfa: " + sSayfaBas
        // An empty okumaZm shows "Okuma yok". Otherwise the value is parsed with frmTarSaat and
        // shown in the frmdMMHHmm format.
        if (okumaZm != "") {
            tarih = gTools.frmTarSaat.parse(okumaZm)!!
            holder.row.txtFavSureTar.text = gTools.frmdMMHHmm.format(tarih)
        } else {
            holder.row.txtFavSureTar.text = "Okuma yok"
        }

        // The listeners capture pos at bind time.
        holder.row.lnlRowFavSureBody.setOnClickListener {
            gTools.saveShrPrf(ctxt, "Fsure Adı", data.get(pos).sureAdi)
            lstn.onFsureDataChange(data.get(pos), pos, "Act_KK")
        }
        holder.row.lnlRowFavSureBody.setOnLongClickListener { v: View? ->
            this.sureAdi = sureAdi
            this.sureNum = sureNum
            FavoriSureSil_Onay(data.get(pos).sureAdi, data.get(pos).sureNum, pos)
            true
        }
    }

    fun FavoriSureSil_Onay(sureAdi: String, sureNum: Int, poz: Int) {
        Diyalog().Init(ctxt).setIcon(R.drawable.soru32).setTitle("Favoriden Çıkart")
            .setMesaj(sureAdi + " Suresi favori listesinden çıkartılacak onaylıyor musunuz ?")
            .setPozBtn("Çıkart").setNegBtn("Vazgeç").setResult { r ->
                if (r == "OK") {
                    try {
                        // sureNum is used as the SureBilgileriId key. This also clears the
                        // last-reading time.
                        Anakuran.dbKk.execSQL("Update SureBilgileri Set Favori=0, SonOkuma='' Where SureBilgileriId=" + sureNum)
                        Mesaj("$sureAdi suresi favori listesinden çıkartıldı", "Y")
                        lstn.onFsureDataChange(data.get(poz), poz, "Silme")
                    } catch (ex: Exception) {
                        // On failure the error is shown in a dialog and the listener is not
                        // called.
                        gTools.ShowDialog(ctxt, "Hata", ex.toString())
                    }
                }
            }.Show()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun Mesaj(msg: String, bck: String = "K") {
        if (bck == "K") gTools.ToastMesaj(ctxt, msg) else gTools.ToastMesaj(ctxt, msg)
    }
}
