/*
 * Builds the Hijri calendar table while a splash-style progress screen is shown, then closes with
 * a result code. The activity clears the Hijri table and walks a table of Hijri month lengths,
 * moving one Gregorian day forward per Hijri day. For each day it stores the formatted dates and
 * any holy-day text. A second pass reads every row back and calls MubGun_Oncesi for each non-empty
 * holy-day entry. It returns RESULT_OK on success or RESULT_CANCELED on any exception.
 */
package com.cyleren.vaktisalat.tools

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.databinding.SplashNamazBinding
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Hicri
import java.util.Calendar

class Hicritakvim : AppCompatActivity() {

    private lateinit var dtb : SplashNamazBinding
    lateinit var db : DbaseVsalat
    /**
     * The activity itself, used for the database, toasts and the Backgr_Task cast.
     */
    var contxt : Context = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = SplashNamazBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        dtb.prbSplBkl.setProgress(0)
        dtb.imageView.visibility = View.INVISIBLE
        dtb.lnlSplBkl.visibility = View.VISIBLE
        dtb.lblSplLutBekle.text ="Hicri Takvim ve Dini Günler yükleniyor..."
        HicriTakvim_Yukle()
    }

    fun HicriTakvim_Yukle(){
        db = DbaseVsalat(contxt)
        // Clearing first means a rerun rebuilds the table instead of adding duplicate rows.
        db.deleteHicriAll()
        var Yil = ""
        var sno = 0
        var sno2 = 0
        var hata = false
        // Each entry is a four-digit year, a comma, then twelve day counts. substring(5) drops the
        // "1444," prefix and split yields the twelve values.
        val hicyillar = arrayOf("1444,29,30,30,29,29,30,29,30,29,30,29,30","1445,29,30,30,29,30,29,30,29,30,29,29,30","1446,29,30,30,30,29,30,30,29,29,30,29,29","1447,30,29,30,30,29,30,30,30,29,29,30,29","1448,29,30,29,30,29,30,30,30,29,30,29,30","1449,29,29,30,29,30,29,30,30,29,30,30,29")
        val c = Calendar.getInstance()
        // MONTH is zero-based, so this is 29 July 2022. The day is added before each insert, so
        // the first row (day 01 of month 1 of 1444) is dated 30 July 2022.
        c.set(Calendar.DAY_OF_MONTH, 29)
        c.set(Calendar.MONTH, 6)
        c.set(Calendar.YEAR, 2022)
        // 72 is 6 years times 12 months; the progress bar advances once per finished month.
        dtb.prbSplBkl.setMax( 72)
        dtb.prbSplBkl.setProgress(0)

        object : Backgr_Task(contxt as Activity) {
            override fun doInBackground() {
                try {
                    for (m in hicyillar) {
                        Yil  = m.substring(0,4)
                        val samp1 = m.substring(5)
                        val param = samp1.split(",").toTypedArray()
                        // sno restarts every year, so it counts months 1 to 12 and indexes
                        // hicAylar from 1. sno2 keeps counting across all years.
                        sno = 0
                        for (p in param) {
                            sno += 1
                            val siradakiAy = p.toInt()
                            for (s1 in 1..siradakiAy){
                                var Hgun = s1.toString()
                                // Pads single digits, for example 5 becomes "05".
                                if (Hgun.toInt()<10) Hgun = "0"+Hgun
                                c.add(Calendar.DATE, 1)
                                val Tarih1 = gTools.frm_YMD.format(c.timeInMillis)
                                val Tarih2 = gTools.frm_DMY.format(c.timeInMillis)
                                val wekgunu = gTools.frm_Wek.format(c.timeInMillis)
                                val sHic_Ay = gTools.hicAylar[sno] + " " + Yil
                                val sHic_Tar = "$Hgun $sHic_Ay"
                                // The returned text is stored with the row and read back in the
                                // second pass.
                                var sHic_Mub = gTools.MubarekGun(contxt,Tarih2,sHic_Tar,Tarih1)
                                db.insertHicri(Tablo_Hicri(Tarih1,wekgunu,sHic_Tar,sHic_Ay,sHic_Mub))
                                if (s1 == siradakiAy) break
                            }
                            sno2 += 1
                            dtb.prbSplBkl.setProgress(sno2)
                        }
                    }
                    //Mubarek günleri yükle
                    val ArrMub = db.queryHicri("Select * From ${gTools.tbHicri}")
                    if (ArrMub != null) {
                        sno2 = 0
                        dtb.prbSplBkl.setMax( ArrMub.size)
                        dtb.prbSplBkl.setProgress(0)
                        for (eMax in ArrMub) {
                            val sMub = eMax.hic_Mub
                            val sTarih2 = eMax.hic_Tar
                            if (sMub != "") gTools.MubGun_Oncesi(contxt,sMub,sTarih2)
                            sno2 += 1
                            dtb.prbSplBkl.setProgress(sno2)
                        }
                    }

                } catch (ex: Exception) {
                    Logmsg("Hicri Takvim Err: $ex")
                    // Setting hata stops onPostExecute from finishing a second time with
                    // RESULT_OK.
                    hata = true
                    db.close()
                    this@Hicritakvim.setResult(Activity.RESULT_CANCELED)
                    this@Hicritakvim.finish()
                }
            }
            override fun onPostExecute() {
                if (hata) return
                db.close()
                this@Hicritakvim.setResult(Activity.RESULT_OK)
                this@Hicritakvim.finish()
            }
        }.execute()
    }
    override fun onBackPressed() {
        // A progress value above zero counts as busy and blocks back; at zero the normal back
        // behaviour runs.
        if (dtb.prbSplBkl.progress>0)Mesaj("İşlem yapılıyor, lütfen bekleyiniz...")
        else
        super.onBackPressed()
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt,msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
