package com.cyleren.vaktisalat.namaz

import android.graphics.Color
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Gunluk
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Bayram
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fonksiyon.VolSingleton
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_Gunluk
import com.cyleren.vaktisalat.tools.gTools
import com.android.volley.toolbox.JsonArrayRequest
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import java.util.Random

class Ananamaz : AppCompatActivity(),
    ColorPickerDialogListener,
    GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick,
    GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {

    // Günlük ayet, hadis, dua sayfalarının tıklama dinleyicisi
    val listenerVp: Adapter_Gunluk.ViewPager_Click = object : Adapter_Gunluk.ViewPager_Click {
        override fun onClick(position: Int) {
            Logmsg("Position: $position")
        }
    }

    private lateinit var sharedPrefs: Shared_Pref

    private var gunTar          = ""

    private var prgDialog: AlertDialog?   = null


    // GÜNLÜK AYET, HADİS VE DUA ÇEKİLİYOR ------------------------------------------------------------------
    fun Gunluk_Bilgileri_Al(){
        if(gTools.loadShrPrf(contxt, "chb_AnaGunBil", false)){
            // prgDialog must already be created before this runs; an open dialog is closed and
            // shown again.
            if(prgDialog!!.isShowing) { prgDialog!!.dismiss(); prgDialog!!.show();}
            val gnAHD = GunlukBilgi(contxt, false, true, this);
            gnAHD.Get();
        }else
            dtb.crwMainGunAHD.visibility = View.GONE
    }

    override fun getGunluk(dns: Boolean, gAyt: String, gHds: String, gDua: String) {
        if (dns) {
            // If any of the three texts is empty, only the progress dialog is closed and the card
            // keeps its current visibility.
            if (gAyt.isEmpty() || gHds.isEmpty() || gDua.isEmpty()) {
                prgDialog!!.dismiss()
                return
            }
            val colorFC = sharedPrefs.getSharedPref(contxt, "Ana_GunAHD_Text", Color.BLACK)
            val gunAHDAdp: Adapter_Gunluk
            // Each of the three texts must contain a line break: the part before the first "\n"
            // becomes the heading and the rest the body, so "Baslik\nMetin" gives "Baslik" and
            // "Metin".
            val ayetBas = gAyt.substring(0, gAyt.indexOf("\n"))
            val ayetAck = gAyt.substring(gAyt.indexOf("\n") + 1)
            val hadisBas = gHds.substring(0, gHds.indexOf("\n"))
            val hadisAcik = gHds.substring(gHds.indexOf("\n") + 1)
            val duaBas = gDua.substring(0, gDua.indexOf("\n"))
            val duaAcik = gDua.substring(gDua.indexOf("\n") + 1)
            val vPgeri = ArrayList<Model_Gunluk>()
            vPgeri.add(Model_Gunluk("Günün Ayeti", ayetBas, ayetAck))
            vPgeri.add(Model_Gunluk("Günün Hadisi", hadisBas, hadisAcik))
            vPgeri.add(Model_Gunluk("Günün Duası", duaBas, duaAcik))
            gunAHDAdp = Adapter_Gunluk(contxt, vPgeri, colorFC, listenerVp)
            dtb.vpGunlukAHD.adapter = gunAHDAdp
            // Layout params are in pixels, so this height does not scale with screen density.
            dtb.vpGunlukAHD.layoutParams.height = 430
            // Three indicators, one for each page added above.
            dtb.indAnaView.setPageIndicators(3)
            dtb.vpGunlukAHD.registerOnPageChangeCallback(GunlukPageChangeCallback())
            dtb.vpGunlukAHD.setCurrentItem(0)
            prgDialog!!.dismiss()
            dtb.crwMainGunAHD.visibility = View.VISIBLE
        } else {
            prgDialog!!.dismiss()
            dtb.crwMainGunAHD.visibility = View.GONE
            Mesaj("Günlük bilgiler alınamadı")
        }
    }

    // CUMA-KANDİL BEKLE -------------------------------------------------------------
    fun Cuma_Kandil_Bekle(uyr: String, hatTar: String, mub: String){
        // One-shot 500 ms delay; with the interval equal to the total time, onTick has nothing to
        // do.
        object : CountDownTimer(500, 500) {
            override fun onTick(l: Long) {}
            override fun onFinish() {  Cuma_Kandil_Mesaji(uyr, hatTar, mub) }
        }.start()
    }

    // CUMA-KANDİL MESAJI --------------------------------------------------------------------------
    fun Cuma_Kandil_Mesaji(uyr:String, hatTar: String, mubGun: String){
        Logmsg("Cuma-Kandil: $mubGun")

        val msg: String
        // If "don't show today" was ticked today, the dialog is skipped but the update check still
        // runs, so the chain after this message goes on either way.
        if(gTools.loadShrPrf(contxt, "Cuma-Kandil Uyarı", "") == gunTar)
            { Guncelleme_Kontrol(); return; }

        val view = layoutInflater.inflate(R.layout.dlg_hyrcuma, null)
        val txtHayCumBas = view.findViewById<TextView>(R.id.txt_HayCumBas)           // Hayırlı Cumalar...
        val txtHayCumAck = view.findViewById<TextView>(R.id.txt_HayCumAck)           // ... Açıklamalar
        val chbHayCumGiz = view.findViewById<CheckBox>(R.id.chb_HayCumGiz)           // Bugün bir daha gösterme
        val txtHayCumKpt = view.findViewById<TextView>(R.id.txt_HayCumKpt)            // Kapat

        txtHayCumAck.movementMethod = ScrollingMovementMethod()

        // Only "Kandil" takes this branch; any other value is treated as Friday.
        if(uyr == "Kandil") {
            txtHayCumBas.text = mubGun
            // The first matching name wins, so keep more specific names above broader ones; an
            // unmatched name leaves the message empty.
            msg = when {
                mubGun.contains("Hicri Yılbaşı") -> "Bütün İslâm aleminin yeni Hicri yılını tebrik eder, hayırlara vesile olmasını yüce Mevla'mızdan niyaz ederim."
                mubGun.contains("Aşure Günü") -> "Her kim Aşure gününde ailesine ve ev halkına ikramda bulunursa Cenâb-ı Hak da senenin tamamında onun rızkına bereket ve genişlik ihsan eder. Hadis-i Şerif"
                mubGun.contains("Mevlid Kandili") -> "Mevlid Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim."
                mubGun.contains("Üç Aylar") -> "Af ve Mağfiret mevsiminin başlangıcı olan Üç Aylar Başladı.\nAllahım Receb ve Şabanı bize mübarek eyle ve bizi Ramazana ulaştır. Üç aylarınız mübarek olsun"
                mubGun.contains("Regaib Kandili") -> "Regaib Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim."
                mubGun.contains("Mirac Kandili") -> "Mirac Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim."
                mubGun.contains("Berat Kandili") -> "Berat Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim.\nRabbim beratını alanlardan eylesin."
                mubGun.contains("Ramazanın 1. Günü") -> "Mübarek Ramazan ayı başladı, Rabbim tüm ibadetlerinizi kabul ve makbul eylesin. Ramazan bayramına kavuşmamızı nasib eylesin."
                mubGun.contains("Kadir Gecesi") -> "Kur'an-ı Kerimin indirildiği bin aydan daha hayırlı olan bu mübarek gecenin tüm İslâm alemine hayırlar getirmesini niyaz ederim. İbadetleriniz kabul, dualarınız makbul olsun."
                mubGun.contains("Ramazan Bayramı") -> "Ramazan bayramınızı tebrik eder, size ve tüm İslâm alemine hayırlar getirmesini yüce Mevla'mızdan niyaz ederim."
                mubGun.contains("Kurban Bayramı") -> "Kurban bayramınızı tebrik eder, size ve tüm İslâm alemine hayırlar getirmesini yüce Mevla'mızdan niyaz ederim, Rabbim kurbanlarınızı kabul eylesin, lütfen kurban kesmeyen komşularınızı/yakınlarınızı unutmayınız."
                else -> ""
            }
            // On Friday the Friday greeting replaces hatTar below the message.
            if (gTools.isDayCuma())
                txtHayCumAck.text = "$msg\n\nCumanız mübarek olsun"
            else
                txtHayCumAck.text = "$hatTar\n\n$msg"
        } else {  // CUMA
            txtHayCumBas.text = "Hayırlı Cumalar"

            // Burada Cuma mesajları ve günlük ayet, hadis, dua döndürülebilir
            val rndSayi = Random().nextInt(3)
            // nextInt(3) returns only 0 to 2, so one of the stored daily texts is picked at random
            // and the fixed verse is used when that text is empty.
            when (rndSayi) {
                0 -> if (sharedPrefs.gunAyt != "")
                        gTools.setGunlukAHDHtml(txtHayCumAck, "GÜNÜN AYETİ", "${sharedPrefs.gunAyt}\n\nCumamız Mübarek Olsun", "red")
                    else
                        txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"

                1 -> if (sharedPrefs.gunHds != "")
                        gTools.setGunlukAHDHtml(txtHayCumAck, "GÜNÜN HADİSİ", "${sharedPrefs.gunHds}\n\nCumamız Mübarek Olsun", "red")
                    else
                        txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"

                2 -> if (sharedPrefs.gunDua != "")
                        gTools.setGunlukAHDHtml(txtHayCumAck, "GÜNÜN DUASI", "${sharedPrefs.gunDua}\n\nCumamız Mübarek Olsun", "red")
                    else
                        txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"

                else -> txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"
            }
        }

        val dlgHayCum = AlertDialog.Builder(this, R.style.myDlgThemeNorm).setView(view)
        val dialog = dlgHayCum.show()

        txtHayCumKpt.setOnClickListener{
            dialog.dismiss()
            // Today's date is saved only when the box is ticked, which silences the dialog until
            // gunTar changes.
            if(chbHayCumGiz.isChecked) gTools.saveShrPrf(contxt, "Cuma-Kandil Uyarı", gunTar)
            Guncelleme_Kontrol()
        }
    }

    fun txt_BayramNmzClick(view: View){
        Bayram_Namazi_Kontrol();
    }

    // BAYRAM NAMAZI KONTROL EDİLİYOR ---------------------------------------------------
    fun Bayram_Namazi_Kontrol() {
        prgDialog!!.show()
        // A stored district code of 0 means nothing has been cached yet, so the list comes from
        // the network.
        if(gTools.loadShrPrf(contxt, "BayramNmz_İlçeKodu", 0) == 0) {
            Bayram_Namazi_From_Net()
        }else{
            val db = DbaseVsalat(contxt)
            val yil = gTools.frm_Yil.format(System.currentTimeMillis())

            try {
                // Only the current year's rows, ordered by Rmz_Clc; a null result or any exception
                // falls back to the network.
                val arrBrm: ArrayList<Tablo_Bayram>? = db.queryBayram("Select * From ${gTools.tbByrnm} Where Byr_Yil=$yil Order By Rmz_Clc")
                if (arrBrm == null) { Bayram_Namazi_From_Net(); return; }
                db.close()
                Bayram_Namazi_Listesi(arrBrm)
            }catch(e: Exception) {  Bayram_Namazi_From_Net() }
        }
    }

    // BAYRAM NAMAZI İNTERNETTEN AL
    fun Bayram_Namazi_From_Net(){
        // Without a connection the cached table is left as it is.
        if(!gTools.Internet_Varmi(contxt)){ prgDialog!!.dismiss(); Mesaj(gTools.intBagYok); return}

        val db = DbaseVsalat(contxt)
        // The cached table is cleared before the request, so if the request fails it stays empty
        // until the next successful fetch.
        db.deleteTabBayram()

        val ilAdi = gTools.ilceKoduFromIlAdi(contxt, gTools.loadShrPrf(contxt, "İlç_KodDib", 0))
        val ananamaz = this
        val jsonArrayRequest = JsonArrayRequest("http://ezanvakti.herokuapp.com/sehirler/2", { response ->
            var ilceKod = ""
            for(i in 0 until response.length())
                // The last entry whose name matches wins; with no match an empty code is passed
                // on.
                if(response.getJSONObject(i).getString("SehirAdi") == "$ilAdi") ilceKod = response.getJSONObject(i).getString("SehirID")
            db.close()
            ananamaz.Il_Kodundan_Bayram_Namazi(ilceKod)
        } , {
            db.close()
            ananamaz.prgDialog!!.dismiss()
            ananamaz.Mesaj("Bayram namazı bilgileri alınamadı")
        })
        // If getInstance returns null, the request is never queued and neither callback runs.
        VolSingleton.getInstance(contxt)?.addToRequestQueue(jsonArrayRequest)

    }
}
