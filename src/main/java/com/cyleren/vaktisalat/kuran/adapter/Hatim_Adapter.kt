/*
 * Shows a list of Model_Hatim records in a RecyclerView, with one row per record showing an icon,
 * the name with its cüz, the sura and page, a progress bar and the last reading date. Tapping a
 * row saves its name to shared preferences and reports it to the DataKontrol listener. A long
 * press opens a menu that leads to renaming, deleting or resetting that hatim in the Hatim table
 * through Anakuran.dbKk. Each of these reports the same row and position to the listener with an
 * action label. The adapter only reads data, so the listener must reload the list to show database
 * changes.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowHatimBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.model.Model_Hatim
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

import java.util.ArrayList
import java.util.Date

/**
 * lstn is the only path back to the caller: every tap and every database change is reported
 * through it.
 */
class Hatim_Adapter(val ctxt: Context, val data:ArrayList<Model_Hatim> , val lstn:DataKontrol):
    RecyclerView.Adapter<Hatim_Adapter.ShowHolder>() {

    /**
     * Set only for rows that have a last reading, and reused across binds, so it holds the last
     * date parsed.
     */
    lateinit var tarih:Date
    var hatimAdi:String = ""
    var hatimIdn:Int = 0
    var pozisyon:Int = 0
    /**
     * Index 0 is used when gTools.MekkiMi(sureNum) is true, and index 1 otherwise.
     */
    val imgYer = arrayOf(R.drawable.kabe_48, R.drawable.medine_48)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        var row:RowHatimBinding = RowHatimBinding.inflate(LayoutInflater.from(ctxt), parent, false)
        return ShowHolder(row)
    }

    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {
        pozisyon = 0
        val hatmIdn = data[pos].hatmIdn
        val hatmAdi = data[pos].hatmAdi
        val hatmTar = data[pos].hatmTar
        val sureAdi = data[pos].sureAdi //Sure adı
        val sayfNum = data[pos].sayfNum //Sayfa numarası
        val sonOkuma = data[pos].sonOkuma
        val sureNum = data[pos].sureNum //Sure numarası
        val cuzzNum = data[pos].cuzzNum
        holder.row.imgHtmMekki.setImageResource(if(gTools.MekkiMi(sureNum)) imgYer[0] else imgYer[1])
        holder.row.txtHatimAdi.text = hatmAdi + " (C: " + cuzzNum + ")"
        holder.row.txtHatimSyf.text = sureAdi + " s. (s " + sayfNum + ")"
        holder.row.prbHtmTkp.progress = data[pos].htmProg
        // An empty sonOkuma means the hatim was never read; reset writes '' here, so a reset row
        // shows "Okuma yok" after the list reloads.
        if(sonOkuma != ""){
            //Okuma başta tarih var son okuma tarihi üretilecek
            tarih = gTools.frmTarSaat.parse(sonOkuma)!!
            holder.row.txtHatimTar.text = gTools.frmdMMHHmm.format(tarih)
        }else{
            holder.row.txtHatimTar.text = "Okuma yok"
        }

        //Tıklanınca Okuma başası açılıyor
        holder.row.lnlRowHatimBody.setOnClickListener(View.OnClickListener {
            gTools.saveShrPrf(ctxt, "Hatim Adı", data[pos].hatmAdi)
            lstn.onHatimDataChange(data[pos], pos, "Act_KK")
        })

        //Uzun tıklanınca menü açılır
        holder.row.lnlRowHatimBody.setOnLongClickListener {
            // The order of these entries must match the "0", "1" and "2" branches of the when
            // below.
            val ss = arrayOf(gTools.EmjEkle("Değ")+ "  Adını değiştir", gTools.EmjEkle("Sil")+ "  Hatmi sil",gTools.EmjEkle("Sil")+ "  Hatmi sıfırla")
            val adapter = ArrayAdapter(ctxt, R.layout.row_text1, ss)
            val builder = Diyalog().Init(ctxt).setIcon(R.drawable.hatim_pembe).setTitle("Hatim İşlem").setAdapter(adapter).setNegBtn("Vazgeç").setResult{
                when(it) {
                    "0" -> HatimAdi_Deg(hatmAdi, hatmIdn, pos)
                    "1" -> HatimSil_Ony(hatmAdi, hatmIdn, pos)
                    "2" -> HatimSfr_Ony(hatmAdi, hatmIdn, pos)
                }
            }.Show()
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            true
        }
    }

    //Hatim Adını değiştir
    fun HatimAdi_Deg(htmAdi:String, htmIdn:Int, pos:Int){
        val dlg = LayoutInflater.from(ctxt).inflate(R.layout.dlg_giris, null)
        dlg.findViewById<TextView>(R.id.lbl_DlgTitle).setText("Hatim Adı Değiştir")
        dlg.findViewById<TextView>(R.id.txt_GrsBilgi).setText("Hatim Adı : ")
        val text = dlg.findViewById<EditText>(R.id.edt_GirisData)
        text.setInputType(InputType.TYPE_CLASS_TEXT)
        text.setText(htmAdi)
        text.requestFocus()
        AlertDialog.Builder(ctxt, R.style.myDlgThemeNorm)
            .setView(dlg)
            .setNegativeButton("Vazgeç", DialogInterface.OnClickListener { dii, p1 ->
                dii.dismiss() //İptal seçenekleri
            })
            .setPositiveButton("Tamam", DialogInterface.OnClickListener { dii, p1 ->
                var s = text.text.toString().trim()
                // The name is trimmed first, then 3 characters or fewer are rejected: "abc" shows
                // the message, and "abcd" is saved.
                if(s.length <= 3){
                    Mesaj("Hatim adı yazılmamış yada çok kısa")
                }else{
                    Hatim_Degistir(s, htmIdn, pos)
                }
            })
            .show()
    }

    //Hatimi degiştirir
    fun Hatim_Degistir(htmAdi:String,htmIdn: Int,pos: Int){
        // The name goes in as a bound argument, while the id is written into the SQL text.
        Anakuran.dbKk.execSQL("Update Hatim Set HatimAdi=? Where HatimId=$htmIdn", arrayOf<Any>(htmAdi))
        Mesaj("Hatim adı değiştirildi", "Y")
        // data[pos] still holds the old name at this point, because only the database row changed.
        lstn.onHatimDataChange(data[pos], pos, "Değişim")
    }

    //Hatmi uygulamadan siler
    fun HatimSil_Ony(htmAdi:String, htmIdn:Int, pos:Int){
        // These are kept in fields because the confirm callback below reads them, not the
        // parameters.
        hatimAdi = htmAdi
        hatimIdn = htmIdn
        Diyalog().Init(ctxt).setIcon(R.drawable.soru32).setTitle("Hatim Sil").setMesaj("$hatimAdi isimli hatim silinecek onaylıyor musunuz ?").setPozBtn("Sil").setNegBtn("Vazgeç")
            .setResult {
                // Only the result "OK" deletes the row; any other result does nothing.
                if (it == "OK") {
                    try{
                        Anakuran.dbKk.delete("Hatim","HatimId=?", arrayOf(hatimIdn.toString()))
                        Mesaj("$hatimAdi hatmi listeden çıkartıldı", "Y")
                        lstn.onHatimDataChange(data[pos], pos, "Silme")
                    }catch(e:Exception){
                        gTools.ShowDialog(ctxt, "Hata", e.toString())
                    }
                }
            }.Show()
    }

    //Hatmin sayfa bilgilerini sıfırlar
    fun HatimSfr_Ony(htmAdi:String, htmIdn: Int, pos: Int){
        Diyalog().Init(ctxt).setIcon(R.drawable.soru32).setTitle("Hatmi Sıfırla").setMesaj(htmAdi +" isimli hatim sıfırlanacak onaylıyor musunuz ?").setPozBtn("Evet").setNegBtn("Hayır")
            .setResult {
                if (it == "OK") {
                    try{
                        // Puts the hatim back at its start: page 0, sura 1 (Fâtiha), and empty
                        // last reading and date values.
                        Anakuran.dbKk.execSQL("Update Hatim Set SayfaNum=0, SonOkuma='', SureNum=1, SureAdi='Fâtiha', HatimTar='' Where HatimId="+htmIdn)
                        lstn.onHatimDataChange(data[pos], pos, "Sıfırla")
                    }catch(e:Exception){
                        gTools.ShowDialog(ctxt, "Hata", e.toString())
                    }
                }
            }.Show()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * bck is not read, so every message appears as a toast.
     */
    fun Mesaj(msg:String, bck:String = "K"){
        gTools.ToastMesaj(ctxt, msg)
    }

    class ShowHolder(val row:RowHatimBinding):RecyclerView.ViewHolder(row.root)

    /**
     * islem tells the listener what happened: "Act_KK" for a tap, "Değişim" for a rename, "Silme"
     * for a delete and "Sıfırla" for a reset.
     */
    interface DataKontrol{
        fun onHatimDataChange(model: Model_Hatim, poz:Int, islem:String)
    }


}
