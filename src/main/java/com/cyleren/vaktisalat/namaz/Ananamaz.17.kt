package com.cyleren.vaktisalat.namaz

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaformBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import java.util.Calendar

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener,
    GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {
    override fun onDialogDismissed(dialogId: Int) {

    }

    companion object {
        lateinit var dtb: AnaformBinding
        var AnaFrmOpen = false
        var ekrAcikmi = false
        var otoKnmDeg = false
        var kalanSure: String = ""
        var ilceSecim: String = ""
        var krhSbhGns: String = ""
        var imsEznZmn: String = "00:00"
        var sbhEznZmn: String = "00:00"
        var gnsEznZmn: String = "00:00"
        var oglEznZmn: String = "00:00"
        var aksEznZmn: String = "00:00"
        /**
         * Index 0 shows that alarms are on, and index 1 shows that they are silenced.
         */
        val imgAlarim = arrayOf<Int>(
            R.drawable.tbar_alarm,
            R.drawable.tbar_almipt
        )
    }

    lateinit var contxt: Context
    lateinit var shd: Shared_Pref

    fun Yaklasan_Mubarek_Gun(): String {
        var gnler = ""
        var ret = queryYakMubGun()
        try {
            if (!ret.equals("")) {
                var gunler = ret.split("*").toMutableList()
                for (i in 0 until gunler.size) {
                    var gun = gunler.get(i).split("#")
                    // Formatting and then parsing today's date drops the time of day, so the day
                    // difference counts whole calendar days.
                    var nw = gTools.frm_DMY.parse(gTools.frm_DMY.format(System.currentTimeMillis()))!!.time
                    var dy = (gTools.frm_DMY.parse(gun.get(1))!!.time - nw) / gTools.g24
                    var asi = gun.get(2)
                    var asi2 = gTools.frm_dme.format(gTools.frm_DMY.parse(gun.get(1))!!.time)
                    if (asi2.contains("Sal")) asi2 = asi2.replace("Sal", "Salı")
                    // Example: a holiday five days away gets a " gün" label built from fillZero(5,
                    // 3). Today and tomorrow get words instead.
                    var kun = when (dy.toInt()) {
                        0 -> " ("+"Bugün"+")"
                        1 -> " ("+"Yarın"+")"
                        else -> " ("+gTools.fillZero(dy.toInt(), 3)+" gün"+")"
                    }
                    var kk = gun.get(0)
                    if (kk.contains("Bayramı 1")) kk = kk.replace("Bayramı 1","Bay")
                    else if (kk.contains("Bayramı 2")) kk = kk.replace("Bayramı 2","Bay")
                    else if (kk.contains("Bayramı 3")) kk = kk.replace("Bayramı 3","Bay")
                    else if (kk.contains("Ramazanın 1. Günü")) kk = kk.replace("Ramazanın 1. Günü","Ramazan Baş.")
                    else if (kk.contains("Başlangıcı")) kk = kk.replace("Başlangıcı","Baş.")
                    // The result is a flat comma list with three fields per holiday: name, day
                    // label and distance.
                    gnler += kk+","+asi2+","+kun+","
                }
                // Removes the last comma. It runs only when the query returned something.
                gnler = gnler.substring(0, gnler.length-1)
            }
        } catch (e: Exception) {}

        return gnler
    }

    fun queryYakMubGun(): String {
        var gnler = ""
        val db = openOrCreateDatabase(gTools.getdbDbase(contxt), 0, null)

        var current = gTools.frm_YMD.format(System.currentTimeMillis())
        // The date test compares text, so it follows date order only while Hic_Tar and frm_YMD
        // share a year-first, zero-padded layout.
        var SQL = ("Select * From "+gTools.tbHicri+" Where Hic_Tar>='"+current+"' And Hic_Mub<>'' Order By Hic_Tar")
        gnler = ""
        var cr = db.rawQuery(SQL, null)
        if (cr.moveToFirst()) {
            var yksas = 0
            while (!cr.isAfterLast) {
                var isim = cr.getString(cr.getColumnIndexOrThrow("Hic_Mub"))
                // Holidays whose name marks a follow-on or eve day are skipped, so each holiday
                // appears once under its first day.
                if (isim.contains("+2") || isim.contains("+3") || isim.contains("Yarın") ||
                    isim.contains("Arefe") || isim.contains("Bayramı 2") || isim.contains("Bayramı 3") ||
                    isim.contains("Bayramı 4")) {
                    cr.moveToNext()
                    continue
                }
                var Mub_Tar = cr.getString(cr.getColumnIndexOrThrow("Hic_Tar"))
                var Mub_Has = cr.getString(cr.getColumnIndexOrThrow("Hic_Hic"))

                // Each record is "name#date#Hic_Hic" and records are joined by "*".
                // Yaklasan_Mubarek_Gun splits on these same separators.
                gnler += isim+"#"+gTools.getDMY(Mub_Tar)+"#"+Mub_Has+"*"
                yksas++
                if (yksas > 2) break

                cr.moveToNext()
            }
            // Drops the trailing "*". An empty result stays empty.
            if (gnler.isNotEmpty()) gnler = gnler.substring(0, gnler.length-1)
            cr.close()
        } else cr.close()

        return gnler
    }

    fun lnl_anaVktImsClick(view: View) {
        var ret = gTools.loadShrPrf(contxt, "Ana.Sbh.Nmz.", true)
        gTools.saveShrPrf(contxt, "Ana.Sbh.Nmz.", !ret)
        Vakit_Text_Yenile()
    }

    // Offers to cancel an active alarm silence, or asks for how many days to silence alarms.
    fun Kadin_Ozel() {
        var hnkTar = gTools.loadShrPrf(contxt, "Kadin_Özel", "")
        // A non-empty stored date means a silence is already active, so the user is offered to
        // cancel it instead of starting a new one.
        if (hnkTar != "") {
            Diyalog().Init(contxt)
                .setTitle("Uyarı")
                .setMesaj(hnkTar+" tarihine kadar ayarlanan alarm iptali kaldırılarak normal alarm durumuna geçilecek ?")
                .setNegBtn("Vazgeç")
                .setPozBtn("Tamam")
                .setResult({
                    if (it.equals("OK")) {
                        gTools.saveShrPrf(contxt, "Kadin_Özel", "")
                        gTools.saveShrPrf(contxt, "tum_Uyarilar", true)
                        shd.tum_Uyarilar = true
                        if (shd.tum_Uyarilar)
                            dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(0))
                        else dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(1))
                    }
                })
                .Show()
        }
        else
        NumerikBar(contxt, "Telefon kaç gün sessize alınacak", "5", "KÖ",15,1,false,this).Show()
    }

    override fun onNumCircleClick(isEvet: Boolean, sure: String, kod: String, chb: Boolean) {
        if (isEvet) {
            // The silence ends sure days from now. For example, 5 entered today ends five days
            // later at 00:01.
            var cal = Calendar.getInstance()
            cal.add(Calendar.DATE, sure.toInt())
            var hnkTar = gTools.frm_DMY.format(cal.getTimeInMillis())

            gTools.saveShrPrf(contxt, "Kadin_Özel", hnkTar)
            // The flag is written to both the preferences and shd, so the stored value and the
            // value in memory agree.
            gTools.saveShrPrf(contxt, "tum_Uyarilar", false)
            shd.tum_Uyarilar = false
            if (shd.tum_Uyarilar)
                dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(0))
            else dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(1))

            gTools.showDialog(contxt, "", "Bugünden itibaren "+hnkTar+" saat 00:01 'e kadar sessize alındı.")
        }
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt,msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
