package com.cyleren.vaktisalat.namaz

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.databinding.AnaTemaimgBinding
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
import com.cyleren.vaktisalat.databinding.HomeFormBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick, Konumdata.KnmNmz_OnClick,
            GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var dtb: HomeFormBinding
        private var krhSbhGns = ""

        /**
         * These stay "00:00" until a day's data has loaded at least once.
         */
        private var imsEznZmn = "00:00"
        private var sbhEznZmn = "00:00"
        private var gnsEznZmn = "00:00"
        private var oglEznZmn = "00:00"
        private var aksEznZmn = "00:00"
    }
    private lateinit var imagesThemeBinding: AnaTemaimgBinding
    private lateinit var normalThemeBinding: AnaTemanrmBinding
    private var aktMubGun = ""
    private var hintTntmIpc = true
    private var anaTema = ""

    private lateinit var gnl: Gunluk_Namaz
    private lateinit var prayerTimes: Model_Vakit
    private lateinit var sharedPrefs: Shared_Pref

    @SuppressLint("SetTextI18n")
    fun Namaz_Vakitleri(alarmYnl: Boolean, ilk: Boolean){
        // With no city chosen, or no data for today below, the previous display stays as it was.
        if (!Sehir_Secilmismi()) return
        Tema_Getir(anaTema)
        prayerTimes = gnl.Get(contxt)
        if (prayerTimes.empty) return
        sharedPrefs.Bilgiler(contxt)

        imsEznZmn = prayerTimes.txt_Imsak
        sbhEznZmn = prayerTimes.txt_Sabah
        gnsEznZmn = prayerTimes.txt_Gunes
        oglEznZmn = prayerTimes.txt_Oglen
        aksEznZmn = prayerTimes.txt_Aksam
        krhSbhGns = prayerTimes.txt_Gunes

        dtb.txtAnaSehir.text = sharedPrefs.ilcAdiDb
        dtb.txtAnaTarih.text = gTools.frm_dME.format(System.currentTimeMillis())
        aktMubGun = gTools.getMubCurrentDate(contxt)
        if (aktMubGun != ""){
            var aktMbSzl = aktMubGun
            // The festival name is only shortened for eve days and "+" entries.
            if (aktMubGun.contains("Arefe") || aktMubGun.contains("+"))
                aktMbSzl = aktMbSzl.replace("Bayramı", "Bay.")

            dtb.txtAnaHicri.text = prayerTimes.txt_Hicri
            // On an eve day the shortened name goes on its own line and the Hijri date stays. On
            // other days the special day's name replaces the Hijri date.
            if (aktMubGun.contains("Arefe")){
                dtb.txtAnaBayram.text = aktMbSzl
                dtb.txtAnaBayram.visibility = View.VISIBLE
                Bayram_Namazi_Kontrol()
            }
            else {
                dtb.txtAnaBayram.visibility = View.GONE
                dtb.txtAnaHicri.text = aktMubGun
            }
        }
        else {
            dtb.txtAnaHicri.text = prayerTimes.txt_Hicri
            dtb.txtAnaBayram.visibility = View.GONE
        }
        // An empty day string never matches, so the reminder is hidden.
        if (aktMubGun.contains("Kurban Bayramı")) {
            dtb.txtTesTekHat.text = "Teşrik tekbirlerini unutmayalım, " +
                    "arefe günü sabah namazı ile başlar bayramın 4. günü ikindi(dahil) namazına kadar devam eder."
            dtb.txtTesTekHat.visibility = View.VISIBLE
        }
        else  dtb.txtTesTekHat.visibility = View.GONE

        Yaklasan_Mubarek_Gunler()
        if (anaTema == "Grafik")
            Grafik_Tema()
        else {
            // Sabah time: sunrise minus the configured offset in minutes
            val lS = gTools.frm_Clc.parse(prayerTimes.txt_Gunes)!!.time - sharedPrefs.sbhOnc * 60 * 1000

            if (anaTema == "Normal") {
                normalThemeBinding.txtImsak.text = prayerTimes.txt_Imsak
                normalThemeBinding.txtGunes.text = prayerTimes.txt_Gunes

                if(gTools.loadShrPrf(contxt, "Ana.Sbh.Nmz.", true)){
                    normalThemeBinding.txtSabah.text = gTools.frm_Clc.format(lS)
                    // The value goes through the displayed text so that the stored time matches
                    // the shown minute.
                    prayerTimes.vkt_Sbh = gTools.frm_Clc.parse(normalThemeBinding.txtSabah.text.toString())!!.time

                    normalThemeBinding.lnlAnaVktSbh.visibility = View.VISIBLE
                } else
                    normalThemeBinding.lnlAnaVktSbh.visibility = View.GONE

                normalThemeBinding.txtOglCm.text = prayerTimes.txt_Oglen
                normalThemeBinding.txtIkind.text = prayerTimes.txt_Ikind
                normalThemeBinding.txtAksam.text = prayerTimes.txt_Aksam
                normalThemeBinding.txtYatsi.text = prayerTimes.txt_Yatsi

                // These are parsed from the text just set. A time string that will not parse
                // throws here and stops the rest of the refresh.
                prayerTimes.vkt_Ims = gTools.frm_Clc.parse(normalThemeBinding.txtImsak.text.toString())!!.time
                prayerTimes.vkt_Gns = gTools.frm_Clc.parse(normalThemeBinding.txtGunes.text.toString())!!.time
                prayerTimes.vkt_Ogl = gTools.frm_Clc.parse(normalThemeBinding.txtOglCm.text.toString())!!.time
                prayerTimes.vkt_Ikn = gTools.frm_Clc.parse(normalThemeBinding.txtIkind.text.toString())!!.time
                prayerTimes.vkt_Aks = gTools.frm_Clc.parse(normalThemeBinding.txtAksam.text.toString())!!.time
                prayerTimes.vkt_Yat = gTools.frm_Clc.parse(normalThemeBinding.txtYatsi.text.toString())!!.time
            }
            else if (anaTema == "Images") {
                imagesThemeBinding.txtXImsak.text = prayerTimes.txt_Imsak
                imagesThemeBinding.txtXGunes.text = prayerTimes.txt_Gunes
                imagesThemeBinding.txtXOglCm.text = prayerTimes.txt_Oglen
                imagesThemeBinding.txtXIkind.text = prayerTimes.txt_Ikind
                imagesThemeBinding.txtXAksam.text = prayerTimes.txt_Aksam
                imagesThemeBinding.txtXYatsi.text = prayerTimes.txt_Yatsi

                prayerTimes.vkt_Ims = gTools.frm_Clc.parse(imagesThemeBinding.txtXImsak.text.toString())!!.time
                prayerTimes.vkt_Gns = gTools.frm_Clc.parse(imagesThemeBinding.txtXGunes.text.toString())!!.time
                prayerTimes.vkt_Ogl = gTools.frm_Clc.parse(imagesThemeBinding.txtXOglCm.text.toString())!!.time
                prayerTimes.vkt_Ikn = gTools.frm_Clc.parse(imagesThemeBinding.txtXIkind.text.toString())!!.time
                prayerTimes.vkt_Aks = gTools.frm_Clc.parse(imagesThemeBinding.txtXAksam.text.toString())!!.time
                prayerTimes.vkt_Yat = gTools.frm_Clc.parse(imagesThemeBinding.txtXYatsi.text.toString())!!.time
            }
            // Both theme bindings are written whichever theme is active, so both must be
            // initialised before this runs.
            normalThemeBinding.lblOglCm.text = prayerTimes.lbl_OglCm
            imagesThemeBinding.lblXOglCm.text = prayerTimes.lbl_OglCm
        }
        Kible_Saati_Show(gTools.loadShrPrf(contxt, "chb_AnaKibClc", false))
        Astrn_Gunes_Show(gTools.loadShrPrf(contxt, "chb_AnaAstGns", false))

        if (gTools.loadShrPrf(contxt, "Yak_Müb_Gün_Göster", true))
            dtb.crwMainAltAck.visibility = View.VISIBLE
        else dtb.crwMainAltAck.visibility = View.GONE

        Vakit_Text_Yenile()

        // Alarms and hints are only set on the first load. Later calls only redraw the times.
        if (!ilk) return
        Receiver_Init().GunlukAlarmlar(contxt, alarmYnl, "Anaform")
        hintTntmIpc = true
        Show_Hints(true, true)
    }

    fun Yaklasan_Mubarek_Gunler() {
        try {
            // Each upcoming day takes three comma-separated fields
            val mubGun = Yaklasan_Mubarek_Gun().split(",")
            // Three fields make one day, and leftover fields are dropped: 7 fields give 7/3 - 1 =
            // 1, so days 0 and 1. An empty list string splits into one field, giving -1, so the
            // loop never runs.
            val mbSzlk = (mubGun.size / 3) - 1

            var mbHcr = ""
            var mbTrh = ""
            var mbGnn = ""
            for (i in 0..mbSzlk){
                mbHcr += mubGun[0 + i * 3] + "\n"
                mbTrh += mubGun[1 + i * 3] + "\n"
                mbGnn += mubGun[2 + i * 3] + "\n"
            }
            Yak_Mub_Text_Color()
            dtb.txtAnaHatMub.text = mbHcr.substring(0, mbHcr.length - 1)
            dtb.txtAnaHatTar.text = mbTrh.substring(0, mbTrh.length - 1)
            dtb.txtAnaHatGun.text = mbGnn.substring(0, mbGnn.length - 1)
        } catch (e: Exception) {
            dtb.txtAnaHatMub.text = ""
            dtb.txtAnaHatTar.text = ""
            dtb.txtAnaHatGun.text = ""
        }
    }

    fun Namaz_Vakitleri_Sonu() {
        aktMubGun = gTools.getMubCurrentDate(contxt)
        if(aktMubGun != ""){
            // "+3" is checked first, so a string holding it never reaches the "+2" or "Yarın"
            // branch.
            if (aktMubGun.contains("+3")){
                if (gTools.isDayCuma())
                    Cuma_Kandil_Bekle("Cuma","", "")
                else Guncelleme_Kontrol()
            } else {
                // This is the day offset given to getMubarekEkle: 2 for "+2", 1 for "Yarın", and 0
                // means no extra lookup.
                var iki = 0
                if (aktMubGun.contains("+2")) iki = 2
                else if (aktMubGun.contains("Yarın")) iki = 1

                if (iki > 0) {
                    val mubEkl = gTools.getMubarekEkle(contxt, iki)
                    // An empty result still waits for the special day, just without extra text.
                    if (mubEkl == "") Cuma_Kandil_Bekle(
                        "Kandil",
                        "",
                        aktMubGun
                    )
                    else {
                        // At least three comma-separated fields are read here. A shorter result
                        // throws, because nothing here catches it.
                        val dizMub = mubEkl.split(",")
                        Cuma_Kandil_Bekle(
                            "Kandil", "${dizMub[0]}\n" +
                                    "${dizMub[1]}\n" +
                                    dizMub[2], aktMubGun
                        )
                    }
                }
                else Cuma_Kandil_Bekle("Kandil","", aktMubGun)
            }
        }
        else {
            if (gTools.isDayCuma())
                Cuma_Kandil_Bekle("Cuma","", "")
            else Guncelleme_Kontrol()
        }
    }
}
