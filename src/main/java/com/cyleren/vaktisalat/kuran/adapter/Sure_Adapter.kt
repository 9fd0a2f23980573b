/*
 * Binds each surah record to a list row and, when a row is tapped, acts according to the mode
 * string in Sureler_Info.mainActGln. Depending on the mode, a tap shows a surah info dialog, opens
 * the Quran page view or the meal screen, asks for a verse number and opens its page, or marks the
 * surah as a favourite. The fields sureNum and sureAdi carry the tapped surah into the numpad
 * callbacks, so each branch sets them before showing the dialog. Favourite and info lookups read
 * the SureBilgileri table through Anakuran.dbKk, keyed by the surah number.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowSureBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.activity.Meal_Islem
import com.cyleren.vaktisalat.kuran.activity.Sureler_Info
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgClick
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgShow
import com.cyleren.vaktisalat.kuran.model.Model_Sure
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

/**
 * Acts as its own NumpadDlgClick so that the "G" mode can pass the adapter itself as the numpad
 * listener.
 */
class Sure_Adapter(private val ctxt: Context, val data: ArrayList<Model_Sure>) : RecyclerView.Adapter<Sure_Adapter.ShowHolder>(),
    NumpadDlgClick {
    lateinit var wmn : WindowManager
    lateinit var dsp : Display
    /**
     * Index 0 is used when a record's sureYer is 1; every other sureYer value uses index 1.
     */
    val imgYer = arrayOf(R.drawable.kabe_48, R.drawable.medine_48)
    /**
     * The last surah tapped in the "*", "F" or "G" modes; onNumPadDlgClicked and the anonymous
     * numpad listener read these fields rather than the row data.
     */
    var sureNum = 0
    var sureAdi = ""

    class ShowHolder(val row : RowSureBinding) : RecyclerView.ViewHolder(row.root)
    //-------------------------------------------------------------------------//
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {
        val binding = RowSureBinding.inflate(LayoutInflater.from(ctxt), parent, false)
        return ShowHolder(binding)
    }
    //-------------------------------------------------------------------------//
    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {
        val sureYer = data[pos].sureYer
        val sureAyt = data[pos].sureAyt
        val sureSira = gTools.fillZero(data[pos].sureNum, 3)
        // Row title in the form "<sira>. <name> (<verse count> a.)", where sira is sureNum passed
        // through gTools.fillZero with width 3.
        val sureTrk = "${sureSira}. ${data[pos].sureAdi} (${sureAyt} a.)"
        val sureArp = data[pos].sureArp
        val sureBas = gTools.fillZero(data[pos].sureBas, 3)
        val sureBit = gTools.fillZero(data[pos].sureBit, 3)
        val sureFav = data[pos].sureFav
        //------------------------------------------------------
        holder.row.imgSureYer.setImageResource(if(sureYer == 1) imgYer[0] else imgYer[1])
        holder.row.txtSureArp.text = sureArp
        holder.row.txtSureTrk.text = sureTrk
        holder.row.lblSureSyf.text = "Cüz : ${data[pos].cuzzNum}"
        // Shows the start and end values (sureBas and sureBit), each passed through fillZero with
        // width 3 and joined by " - ".
        holder.row.txtSureSyf.text = "${sureBas} - ${sureBit}"
        //-----
        if(Sureler_Info.mainActGln == "L" && sureFav == 1) {
            holder.row.txtSureTrk.setTextColor(ctxt.getColor(R.color.rnk_yesil))
        } else {
            holder.row.txtSureSyf.setTextColor(ctxt.getColor(R.color.rnk_siyah2))
            holder.row.txtSureTrk.setTextColor(ctxt.getColor(R.color.rnk_siyah2))
        }
        //------------------------------------------------------
        holder.row.lnlRowSureBody.setOnClickListener {
            when (Sureler_Info.mainActGln) {
                "?" -> {SureInfo(data[pos].sureNum, data[pos].sureAdi)}
                "K" -> {
                    // The "K" mode opens the Quran view at the surah's first page (sureBas), with
                    // record id 0 and module "Kuran".
                    val kurIntent = Intent(ctxt, Kurani_Kerim::class.java)
                    //-----
                    kurIntent.putExtra("Sayfa_Num", data[pos].sureBas)
                    kurIntent.putExtra("Kayıt_Idn", 0)
                    kurIntent.putExtra("Modül", "Kuran")
                    ctxt.startActivity(kurIntent)
                }
                "M" -> {
                    // The "M" mode opens the meal screen with the surah number, name and verse
                    // count, page 0 and sender "M".
                    val kurIntent = Intent(ctxt, Meal_Islem::class.java)
                    kurIntent.putExtra("Sure Num", data[pos].sureNum)
                    kurIntent.putExtra("Sure Adı", data[pos].sureAdi)
                    kurIntent.putExtra("Ayet Add", data[pos].sureAyt)
                    kurIntent.putExtra("Sayfa No", 0)
                    kurIntent.putExtra("Gönderen", "M")
                    ctxt.startActivity(kurIntent)
                }
                "*" -> {
                    // The fields must be set before the dialog is shown, because the listener
                    // below reads sureNum when it fires.
                    sureNum = data[pos].sureNum
                    sureAdi = data[pos].sureAdi
                    NumpadDlgShow(ctxt,
                                  "A",
                                  "${sureAdi} suresi/${sureAyt} ayet",
                                  sureAyt,
                                  sureAdi, object : NumpadDlgClick {
                                      override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
                                          // A value of -1 means the numpad produced no choice, so
                                          // the method returns without opening anything.
                                          if(num == -1) return
                                          // Converts the chosen verse of the stored surah into a
                                          // page number. The view is then opened with module
                                          // "*Ayraç", which is the only difference from the "G"
                                          // path.
                                          val sayfaNo = gTools.Ayetten_Sayfa(ctxt, sureNum, num)
                                          val kurIntent = Intent(ctxt, Kurani_Kerim::class.java)
                                          //-----
                                          kurIntent.putExtra("Sayfa_Num", sayfaNo)
                                          kurIntent.putExtra("Kayıt_Idn", 0)
                                          kurIntent.putExtra("Modül", "*Ayraç")
                                          ctxt.startActivity(kurIntent)
                                      }
                                  }
                                 ).Show()
                }
                "F" -> {
                    sureNum = data[pos].sureNum
                    sureAdi = data[pos].sureAdi
                    // The row's pos is passed on, but Favorilere_Ekle does not use it.
                    Favorilere_Ekle(sureAdi, sureNum, pos)
                }
                "G" -> {
                    sureNum = data[pos].sureNum
                    sureAdi = data[pos].sureAdi
                    // Uses this adapter as the listener, so the choice arrives in
                    // onNumPadDlgClicked below and opens the page with module "Sure".
                    NumpadDlgShow(ctxt,
                                  "A",
                                  "${sureAdi} suresi/${sureAyt} ayet",
                                  sureAyt,
                                  sureAdi, this@Sure_Adapter as NumpadDlgClick
                                 ).Show()
                }
            }
        }
        //------------------------------------------------------
    }
    //-------------------------------------------------------------------------//
    override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
        if(num == -1) return
        //--- Burada artik secilen ziden numPad diyalog menu secim geldi
        val sayfaNo = gTools.Ayetten_Sayfa(ctxt, sureNum, num)
        val kurIntent = Intent(ctxt, Kurani_Kerim::class.java)
        //-----
        kurIntent.putExtra("Sayfa_Num", sayfaNo)
        kurIntent.putExtra("Kayıt_Idn", 0)
        kurIntent.putExtra("Modül", "Sure")
        ctxt.startActivity(kurIntent)
    }
    //-------------------------------------------------------------------------//
    fun Favorilere_Ekle(sureAdi: String, sureNum: Int, poz : Int){
        // The surah number is joined directly into the SQL text and used as the SureBilgileriId
        // row key.
        val cursor = Anakuran.dbKk.rawQuery("Select Favori From SureBilgileri Where SureBilgileriId=" + sureNum, null)
        cursor.moveToFirst()
        val favori = cursor.getInt(cursor.getColumnIndexOrThrow("Favori"))
        // If the surah is already a favourite, the user gets a warning dialog and no confirmation
        // is asked.
        if(favori == 1){
            cursor.close()
            gTools.ShowDialog(ctxt, "Uyarı", "${sureAdi} suresi daha önce favori listesine eklenmiş")
            return
        }
        cursor.close()
        // The database is written only when the dialog result is "OK". Any exception from the
        // update is shown in an error dialog with the exception text. The adapter's data list and
        // row colours are not refreshed here.
        Diyalog().Init(ctxt)
            .setIcon(R.drawable.favori_aktif)
            .setTitle("Favorilere Ekle")
            .setMesaj("${sureAdi} Suresi favori listesine eklenecek onaylıyor musunuz")
            .setPozBtn("Ekle")
            .setNegBtn("Vazgeç")
            .setResult { btn->
                if (btn == "OK"){
                    try {
                        Anakuran.dbKk.execSQL("Update SureBilgileri Set Favori=1 Where SureBilgileriId=" + sureNum)
                        Mesaj("${sureAdi} suresi favori listesine eklendi", "Y")
                    } catch (e: Exception) {
                        gTools.ShowDialog(ctxt, "Hata", "${e}")
                    }
                }
            }
            .Show()
    }
    //-------------------------------------------------------------------------//
    override fun getItemCount(): Int {
        return data.size
    }
    //-------------------------------------------------------------------------//
    fun getCtxt(): Context {
        return ctxt
    }
    //-------------------------------------------------------------------------//
    fun Mesaj(msg: String, bck: String="K"){
        // The bck argument is not used, so every call simply shows msg as a toast.
        gTools.ToastMesaj(ctxt, msg)
    }
    //-------------------------------------------------------------------------//
    fun SureInfo(sureNum: Int, sureAdi: String){
        var dataStr = ""
        val cursor = Anakuran.dbKk.rawQuery("Select * From SureBilgileri  Where SureBilgileriId=" + sureNum, null)
        // With no row for this surah, a fixed fallback text is shown instead. Otherwise the
        // SureInfo column of the first row is used.
        if(cursor.count == 0) {
            cursor.close()
            dataStr = "Açıklama bulunamadı"
        } else {
            cursor.moveToNext()
            dataStr =  cursor.getString(cursor.getColumnIndexOrThrow("SureInfo"))
            cursor.close()
        }
        // The result "OK" copies the text and "DB" shares it. Any other result does nothing here.
        Diyalog().Init(ctxt)
            .setIcon(R.drawable.info_32)
            .setTitle("$sureAdi Suresi")
            .setMesaj(dataStr)
            .setNegBtn("Kapat")
            .setPozBtn("Kopyala")
            .setDgrBtn("Paylaş")
            .setResult { btn->
                if (btn == "OK"){
                    val clipboard = getCtxt().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Both copy and share prefix the description with "<name> Suresi :" and a
                    // newline.
                    val copiedData = ClipData.newPlainText("copy_text", "$sureAdi Suresi :\n${dataStr}")
                    clipboard.setPrimaryClip(copiedData)
                    Mesaj("Meal metni kopyalandı", "Y")
                } else if (btn == "DB") {
                    // Sends the same text as plain text through ACTION_SEND, started from the
                    // adapter's context.
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, "$sureAdi Suresi :\n${dataStr}")
                        type = "text/plain"
                    }
                    getCtxt().startActivity(sendIntent)
                }
            }
            .Show()
    }
    //-------------------------------------------------------------------------//
}
