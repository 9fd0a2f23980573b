package com.cyleren.vaktisalat.namaz

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Bayram
import com.cyleren.vaktisalat.namaz.fonksiyon.VolSingleton
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.android.volley.toolbox.JsonArrayRequest
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import org.json.JSONObject
import java.net.URL

class Ananamaz : AppCompatActivity(),
    ColorPickerDialogListener,
    Konumdata.KnmNmz_OnClick,
    GunlukBilgi.Gunluk_OnClick, NumerikBar.NumBar_OnClick,
    GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick {

    private var prgDialog: AlertDialog? = null    //progress bar dialog

    /**
     * The caller must have created prgDialog, since every exit path here dismisses it. An empty
     * province code ends the lookup at once.
     */
    fun Il_Kodundan_Bayram_Namazi(ilKodu: String) {
        if (ilKodu == "") {
            prgDialog!!.dismiss()
            Mesaj("Bayram namazı bilgisi alınamadı")
            return
        }

        val url = "https://ezanvakti.herokuapp.com/bayram-namazi/$ilKodu"
        val arrTab = ArrayList<Tablo_Bayram>()
        val db = DbaseVsalat(contxt)

        // Each element becomes one row in the list and one database insert. The database is closed
        // only after the whole array is processed, and the code is saved only after a successful
        // response.
        val request = JsonArrayRequest(url, { response ->
            for (i in 0 until response.length()) {
                val obj: JSONObject = response.getJSONObject(i)
                val bayram = Tablo_Bayram()
                // The year comes from the device clock, not from the response.
                bayram.byr_Yil = gTools.frm_Yil.format(System.currentTimeMillis())
                bayram.ilc_Kod = obj.getJSONObject("ilceBilgisi").getString("IlceID")
                bayram.ilc_Adi = obj.getJSONObject("ilceBilgisi").getString("IlceAdi")
                bayram.ill_Adi = obj.getJSONObject("ilceBilgisi").getString("SehirAdi")
                bayram.kib_Aci = obj.getJSONObject("ilceBilgisi").getString("KibleAcisi")
                bayram.kib_Cog = obj.getJSONObject("ilceBilgisi").getString("CografiKibleAcisi")
                bayram.kbe_Uzk = obj.getJSONObject("ilceBilgisi").getString("KabeyeUzaklik")
                bayram.rmz_Tar = obj.getJSONObject("bayramNamazVakti").getString("RamazanBayramNamaziTarihi")
                bayram.rmz_Hic = obj.getJSONObject("bayramNamazVakti").getString("RamazanBayramNamaziHTarihi")
                bayram.rmz_Clc = obj.getJSONObject("bayramNamazVakti").getString("RamazanBayramNamaziSaati")
                bayram.kur_Tar = obj.getJSONObject("bayramNamazVakti").getString("KurbanBayramNamaziTarihi")
                bayram.kur_Hic = obj.getJSONObject("bayramNamazVakti").getString("KurbanBayramNamaziHTarihi")
                bayram.kur_Clc = obj.getJSONObject("bayramNamazVakti").getString("KurbanBayramNamaziSaati")
                arrTab.add(bayram)
                db.insertBayram(bayram)
            }
            db.close()
            // ilKodu must be numeric here, because it is stored as an Int.
            gTools.saveShrPrf(contxt, "BayramNmz_İlçeKodu", ilKodu.toInt())
            Bayram_Namazi_Listesi(arrTab)
        }, {
            prgDialog!!.dismiss()
            Mesaj("Bayram namazı bilgileri alınamadı")
        })

        VolSingleton.getInstance(contxt)?.addToRequestQueue(request)
    }

    /**
     * Expects at least one row. The first row supplies both section headings and the dialog title.
     * The list is a heading followed by one line per district, once for Ramazan and once for
     * Kurban.
     */
    fun Bayram_Namazi_Listesi(arrBay: ArrayList<Tablo_Bayram>) {
        val adp = ArrayList<String>()
        adp.add("Ramazan Bayramı - ${arrBay[0].rmz_Tar}")
        arrBay.forEach {
            // Keeps the first five characters, so "07:12:00" becomes "07:12". The time string
            // needs at least five characters.
            adp.add("${it.rmz_Clc.substring(0,5)}  :  ${it.ilc_Adi}")
        }

        adp.add("Kurban Bayramı - ${arrBay[0].kur_Tar}")
        arrBay.forEach {
            adp.add("${it.kur_Clc.substring(0,5)}  :  ${it.ilc_Adi}")
        }


        val arrayAdpNamaz = ArrayAdapter<String>(this.contxt, R.layout.row_listbayr, adp)

        prgDialog!!.dismiss()
        Diyalog().Init(contxt)
            .setTitle(arrBay[0].ill_Adi).setNegBtn("Kapat")
            .setAdapter(arrayAdpNamaz).setResult { }
            .Show()
    }

    fun Guncelleme_Kontrol() {
        // A one-shot 500 ms delay before a silent check. With false, nothing is shown unless there
        // is a new message or update.
        object: CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                Guncelleme_Show(false)
            }
        }.start()
    }

    /**
     * msg true makes the negative outcomes visible too: no connection, no data, already up to
     * date.
     */
    fun Guncelleme_Show(msg:Boolean){

        if (gTools.Internet_Varmi(contxt).not()){
            if (msg){
                Mesaj(gTools.intBagYok)
            }
            return
        }

        prgDialog!!.show()

        var txtMsg = ""
        try {
            val url = URL(contxt.getString(R.string.app_www) + gTools.verMsgTxt)
            val connection = url.openConnection()
            connection.connectTimeout = gTools.guncTimeOut
            connection.readTimeout = gTools.guncTimeOut
            txtMsg = connection.getInputStream().bufferedReader().use {
                it.readText()
            }


            // Anything shorter than 10 characters is treated as no news and is dropped silently.
            if (txtMsg.length < 10){
                prgDialog!!.dismiss()
                return
            }

            txtMsg = txtMsg.replace("\n","")
            if (txtMsg == ""){
                prgDialog!!.dismiss()
                if (msg){
                    gTools.showDialog(contxt,"Uyarı","Güncelleme bilgisi/bilgi notu alınamadı")
                }
                return
            }

            // Fields are split on '#'. Field 0 is not read, 1 is the message number, 2 is "M" or
            // "G", 3 and 4 are stored as they are, 5 is the text and 6 is a version. Fewer than 7
            // fields throws and ends up in the catch.
            val txtArr = txtMsg.split("#")
            val wMes_No = gTools.loadShrPrf(contxt, "WebMesaj_Num",0)
            val web_Mno = txtArr[1].toInt()
            val web_Dur =txtArr[2]
            val web_Kab = txtArr[3]
            val web_Med  = txtArr[4]
            val msg_bilgi = txtArr[5].trim()
            val msg_guncel = txtArr[6].trim()
            val versDeger = getString(R.string.app_vers)
            gTools.saveShrPrf(contxt, "Haremeyn_Kabe",web_Kab)
            gTools.saveShrPrf(contxt, "Haremeyn_Medine",web_Med)

            // A message is shown only if its number is above the last one the user accepted.
            // Closing with the negative button leaves the number unsaved, so it shows again next
            // time.
            if (web_Mno > wMes_No ) {
                prgDialog!!.dismiss()
                if (web_Dur == "M") {
                    Diyalog().Init(contxt)
                        .setIcon(R.drawable.info_48).setTitle("Bilgilendirme")
                        .setMesaj(msg_bilgi).setNegBtn("Kapat").setPozBtn("Anladım")
                        .setResult { Btn-> if (Btn == "OK"){
                            gTools.saveShrPrf(contxt,"WebMesaj_Num",web_Mno)
                        }}
                        .Show()
                } else if (web_Dur == "G") {
                    // The versions are compared as text, character by character, for example "2.1"
                    // > "2.0".
                    if (msg_guncel > versDeger) {
                        Diyalog().Init(contxt)
                            .setIcon(R.drawable.img_info48)
                            .setColor(Diyalog().getBEYAZ(),Diyalog().getKIRMIZI())
                            .setTitle("Güncelleme Var").setMesaj(msg_bilgi).setNegBtn("Vazgeç").setPozBtn("P.Store")
                            .setResult { Btn-> if (Btn == "OK") {
                                Guncelleme_Play_Store(web_Mno)
                            }} .Show()
                    }else {
                        if (msg){
                            gTools.showDialog(contxt, "", "Uygulamanın son sürümünü kullanıyorsunuz :)")
                        }
                    }
                }
            }else{
                prgDialog!!.dismiss()
                if (msg && web_Dur == "G" ){
                    gTools.showDialog(contxt, "", "Uygulamanın son sürümünü kullanıyorsunuz :)")
                }else if (msg){
                    gTools.showDialog(contxt, "", msg_bilgi)
                }
            }
        }catch (ex:Exception){
            // This catch shows the warning even when msg is false.
            prgDialog!!.dismiss()
            gTools.showDialog(contxt,"Uyarı","Güncelleme bilgisi/bilgi notu alınamadı")
        }
    }


    fun Guncelleme_Play_Store(webMno:Int) {
        // Saved before leaving, so this update prompt is not repeated.
        gTools.saveShrPrf(contxt, "WebMesaj_Num",webMno)
        // google play store yönlendirme kodu
        try {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_pslink))))
        }catch (ex: Exception){
            // Falls back to the market URI when the first link cannot be opened.
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.vaktisalat")))
        }
    }

}
