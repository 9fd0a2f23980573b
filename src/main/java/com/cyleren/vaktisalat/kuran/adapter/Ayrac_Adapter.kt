/*
 * Shows saved Quran bookmarks (Ayrac rows) in a RecyclerView and lets the user open, rename or
 * delete them. onBindViewHolder fills each row from Model_Ayrac and attaches listeners. A tap
 * reports "Act_KK" to the DataKontrol listener. A long press opens a two-item menu that leads to
 * AyracAdi_Deg or AyracSil_Ony, which write to Anakuran.dbKk and then report "Değişim" or "Silme".
 * Those later callbacks find the row through the shared pozisyon field, which the long press sets
 * before the menu opens.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowAyracBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.model.Model_Ayrac
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

class Ayrac_Adapter(val ctxt: Context, val data: ArrayList<Model_Ayrac>, val lstn: DataKontrol):
     RecyclerView.Adapter<Ayrac_Adapter.ShowHolder>() {
    /**
     * Never assigned in this adapter; each row uses the binding held by its ShowHolder.
     */
    lateinit var bd: RowAyracBinding
    /**
     * Index of the row last bound or long-pressed; the rename and delete callbacks read it after
     * their dialogs close.
     */
    var pozisyon = 0
    /**
     * Index 0 is the Mecca icon and index 1 the Medina icon, matching the imgRsm choice in
     * onBindViewHolder.
     */
    val imgYer = arrayOf(R.drawable.kabe_48, R.drawable.medine_48)
    /**
     * Filled by AyracSil_Ony so the delete confirmation lambda can read the name and id later.
     */
    var ayracAdi = ""
    var ayracIdn = 0

    class ShowHolder(val row: RowAyracBinding): RecyclerView.ViewHolder(row.root)

    // Data setting ve tıklama işlemleri
    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {
        pozisyon  = pos
        val ayracIdn  = data[pos].ayracIdn
        val ayracAdi  = data[pos].ayracAdi
        val sureAd  = data[pos].sureAdi
        val sayfNm  = data[pos].sayfNum
        val surNum  = data[pos].sureNum
        val sonOkm  = data[pos].sonOkuma
        val cuzNum  = data[pos].cuzzNum

        /**
         * A surah for which MekkiMi returns true gets index 0 (kabe_48); any other gets index 1
         * (medine_48).
         */
        val imgRsm  = if (gTools.MekkiMi(surNum)) 0 else 1             // Kabe- Medine

        holder.row.imgAyrMekki.setImageResource(imgYer[imgRsm])
        holder.row.txtAyracAdi.text  = ayracAdi
        holder.row.txtAyracSre.text  = "$sureAd s. (Cüz : $cuzNum)"
        holder.row.txtAyracSyf.text  = "Sayfa : $sayfNm"
        /**
         * A stored timestamp is parsed with frmTarSaat and shown in frmdMMHHmm form; an empty
         * string means the bookmark was never read.
         */
        if (sonOkm != "") {
            val dt = gTools.frmTarSaat.parse(sonOkm)
            val frm = gTools.frmdMMHHmm.format(dt!!)
            holder.row.txtAyracTar.text = frm
        } else holder.row.txtAyracTar.text = "Okuma yok"

        holder.row.lnlRowAyracBody.setOnClickListener {
            // The tapped bookmark's name is saved in shared preferences under "Ayraç Adı" before
            // the listener is told to open it.
            gTools.saveShrPrf(ctxt,"Ayraç Adı", data[pos].ayracAdi )
            lstn.onAyracDataChange(data[pos], pos ,"Act_KK")
        }

        // Ayracı silmeye, yada ad degisikliğine gonder
        holder.row.lnlRowAyracBody.setOnLongClickListener {
            // Set again here so the rename or delete dialog reports the row that was long-pressed.
            pozisyon  = pos
            val ss = arrayOf( gTools.EmjEkle("Değ") + "  Adını değiştir","${gTools.EmjEkle("Sil")}  Ayracı sil")
            val ad = ArrayAdapter(ctxt, R.layout.row_text1, ss)
            Diyalog().Init(ctxt)
                .setIcon(R.drawable.hatim_pembe)
                .setTitle("Ayraç İşlem")
                .setAdapter(ad)
                .setNegBtn("Vazgeç")
                .setResult {
                    // "0" starts a rename and "1" a delete, following the order of the entries in
                    // ss.
                    if (it == "0")  AyracAdi_Deg(ayracAdi,ayracIdn, sonOkm)
                    else if (it == "1")  AyracSil_Ony(ayracAdi,ayracIdn)
                }
                .Show()
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }

    }

    fun AyracAdi_Deg(ayrAdi: String, ayrIdn: Int, sonOkm: String) {
        val vd = LayoutInflater.from(ctxt).inflate(R.layout.dlg_giris, null)
        val lbl = vd.findViewById<TextView>(R.id.lbl_DlgTitle)
            lbl.text = "Ayraç Adını Değiştir"
        val bl2 = vd.findViewById<TextView>(R.id.txt_GrsBilgi)
            bl2.text = "Ayraç Adı : "

        val edt = vd.findViewById<EditText>(R.id.edt_GirisData)
        edt.inputType = InputType.TYPE_CLASS_TEXT
        edt.setText(ayrAdi)
        edt.requestFocus()

        AlertDialog.Builder(ctxt, R.style.myDlgThemeNorm)
            .setView(vd)
            .setNegativeButton("Vazgeç") { d, _ -> d.dismiss() }
            .setPositiveButton("Tamam") { _, _ ->
                // Degisen ad aktarım yapılıyor
                val yeniAd = edt.text.toString().trim()
                // The name is trimmed first, so "Yas" (3 chars) is rejected and "Yasin" (5) is
                // accepted.
                if (yeniAd.length <= 3) Mesaj("Ayraç adı yazılmamış yada çok kısa")
                else {
                    // SonOkuma is written back with the value the row already had, so only the
                    // name changes; values are bound through "?" placeholders.
                    Anakuran.dbKk.execSQL("Update Ayrac Set AyracAdi=?, SonOkuma=? Where AyracId=?", arrayOf<Any>(yeniAd, sonOkm, ayrIdn))
                    Mesaj("Ayraç adı değiştirildi", "Y")
                    // The listener gets the model held in data, which this method does not update
                    // with the new name.
                    lstn.onAyracDataChange(data[pozisyon], pozisyon, "Değişim")
                }
            }
            .show()
    }

    fun AyracSil_Ony(ayrAdi: String, ayrIdn: Int) {
        ayracAdi = ayrAdi
        ayracIdn = ayrIdn
        Diyalog().Init(ctxt)
            .setIcon(R.drawable.soru32)
            .setTitle("Ayraç Sil")
            .setMesaj("$ayrAdi isimli ayraç silinecek onaylıyor musunuz ?")
            .setPozBtn("Sil")
            .setNegBtn("Vazgeç")
            .setResult {
                if (it == "OK") {
                    try {
                        // Deletes by AyracId; any exception from the database call is shown in an
                        // error dialog instead of the success toast.
                        Anakuran.dbKk.delete("Ayrac", "AyracId=?", arrayOf(ayracIdn.toString()))
                        Mesaj("$ayracAdi ayracı listeden çıkartıldı", "Y")
                        lstn.onAyracDataChange(data[pozisyon], pozisyon, "Silme")
                    } catch(e: Exception) {
                        gTools.ShowDialog(ctxt, "Hata", e.toString() )
                    }
                }
            }
            .Show()
    }

    /**
     * bck is not used; every message becomes a toast.
     */
    fun Mesaj(msg: String, bck: String = "K") {
        gTools.ToastMesaj(ctxt, msg)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    // İleti yada islemin geldiği nokta
    interface DataKontrol {
        /**
         * islem is "Act_KK" for a tap, "Değişim" after a rename and "Silme" after a delete.
         */
        fun onAyracDataChange(model: Model_Ayrac, poz: Int, islem: String )
    }

    // Buradan RowLayout adresi gösteriliyor
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        val binding = RowAyracBinding.inflate(LayoutInflater.from(ctxt), parent, false)
        return ShowHolder(binding)
    }

}
