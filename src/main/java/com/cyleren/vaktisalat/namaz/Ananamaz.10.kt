package com.cyleren.vaktisalat.namaz

import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_EzUySs
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Genel
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Widget
import com.cyleren.vaktisalat.namaz.activity.Aylik_Namaz
import com.cyleren.vaktisalat.namaz.activity.Dini_Gunler
import com.cyleren.vaktisalat.namaz.activity.HakkNamaz
import com.cyleren.vaktisalat.namaz.activity.Harameyn
import com.cyleren.vaktisalat.namaz.activity.Kible_Pusulasi
import com.cyleren.vaktisalat.namaz.activity.Sehir_Konum
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fonksiyon.VolSingleton
import com.cyleren.vaktisalat.namaz.fragment.Ayar_Fragmen
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools.Internet_Varmi
import com.cyleren.vaktisalat.tools.gTools.intBagYok
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf
import com.cyleren.vaktisalat.tools.gTools.showDialog
import com.cyleren.vaktisalat.tools.gTools.urlDibHtm
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import org.jsoup.Jsoup

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {

    private lateinit var shd: Shared_Pref
    private lateinit var kln: Model_VKalan

    private lateinit var launchGrfWidget: ActivityResultLauncher<Intent>
    private lateinit var launchLstKnmSehSec: ActivityResultLauncher<Intent>
    private lateinit var launchKrhVakDegisti: ActivityResultLauncher<Intent>
    private lateinit var launchAyarlarEzUySs: ActivityResultLauncher<Intent>
    lateinit var launchVktGosterim: ActivityResultLauncher<Intent>
        private set
    fun Konumdan_Sehir_Sec(basKnm: Boolean) {
        // The internet check comes first, so neither the automatic search nor the location screen
        // starts offline.
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else if (basKnm) Otomatik_Sehir_Bul()
        else Sehir_Konum_Activity("K")
    }
    fun Sehir_Konum_Activity(mdl: String) {
        // "L" and "F" open the list screen with the code as "Kod"; every other code ("K", "C")
        // opens the location screen as "Modül". Both come back through the same launcher.
        if (mdl == "L" || mdl == "F") {
            val i = Intent(contxt, Sehir_Listesi::class.java).putExtra("Kod", mdl)
            launchLstKnmSehSec.launch(i)
        }
        else {
            val i = Intent(contxt, Sehir_Konum::class.java).putExtra("Modül", mdl)
            launchLstKnmSehSec.launch(i)
        }
    }

    private var anaTema = ""
    fun Tema_Getir(tema: String) {
        anaTema = tema
        // Exactly one of the three panels is visible after a known theme; an unknown name still
        // updates anaTema but leaves visibility as it was.
        when(tema) {
            "Normal" -> {
                dtb.lnlVktStd.visibility = View.VISIBLE; dtb.lnlVktGrf.visibility = View.GONE; dtb.lnlVktImg.visibility = View.GONE
            }
            "Grafik" -> {
                dtb.lnlVktGrf.visibility = View.VISIBLE; dtb.lnlVktImg.visibility = View.GONE; dtb.lnlVktStd.visibility = View.GONE
            }
            "Images" -> {
                dtb.lnlVktImg.visibility = View.VISIBLE; dtb.lnlVktGrf.visibility = View.GONE; dtb.lnlVktStd.visibility = View.GONE
            }
        }
    }
    fun Get_Kible_Acisi(mtd: String) {
        if (!Internet_Varmi(contxt))
            Mesaj(intBagYok + "\nKıble açısı alınamadı")
        else {
            if (dtb.lnlKibleInfo.visibility == View.VISIBLE) dtb.lblKibleAcis.text = "Açı alınıyor..."
            else  Toast.makeText(contxt, "Kıble açısı alınıyor...", Toast.LENGTH_SHORT).show()

            val vkt = loadShrPrf(contxt, "İlç_UrlPth", "")
            val sReq = StringRequest(Request.Method.GET, urlDibHtm + vkt, {
                // The angle is read from the first tpt-time div inside today-day-info-container of
                // the page at urlDibHtm plus the stored "İlç_UrlPth" path.
                val kbl = Jsoup.parse(it).select("div[class=today-day-info-container]")
                    .select("div[class=tpt-time]")
                dtb.lblKibleAcis.text = "Kıble açısı"
                if (kbl.isNotEmpty()) {
                    val acis = kbl[0].text()
                    // The parsed text must be a plain integer, and only a positive value is saved,
                    // so a zero or missing angle leaves nothing stored and the compass button will
                    // fetch again next time.
                    var str = acis.toInt()
                    if (str > 0) {
                        saveShrPrf(contxt, "Kıble AçısıDib", str)
                        // With "Act" the compass opens once the angle is saved; otherwise the
                        // label shows the saved value plus 4, e.g. 150 is stored and 154 is shown.
                        if (mtd == "Act") Kible_Pusulasi_Activity() else dtb.txtKibleAcis.text = (str + 4).toString()
                    } else dtb.txtKibleAcis.text = "0"
                } else dtb.txtKibleAcis.text = "0"
            }, {
                dtb.lblKibleAcis.text = "Kıble açısı"
                Mesaj("Kıble açısı alınamadı lütfen daha sonra tekrar deneyiniz.")
            })
            VolSingleton.getInstance(contxt)?.addToRequestQueue(sReq)
        }
    }
    fun Yakindaki_Camiler() {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else Sehir_Konum_Activity("C")
    }
    fun txt_AylNmzVakClick(view: View) {
        Aylik_Namaz_Vakits()
    }
    fun Aylik_Namaz_Vakits() {
        if (isSehirOk)
            startActivity(Intent(contxt, Aylik_Namaz::class.java))
    }
    fun txt_KiblePusulasiClick(v: View?) {
        if (!isSehirOk) return
        // Kayıtlı kıble açısı varsa doğrudan pusulayı aç, yoksa önce açıyı al
        if (loadShrPrf(contxt, "Kıble AçısıDib", 0) > 0) Kible_Pusulasi_Activity()
        else Get_Kible_Acisi("Act")
    }
    fun lnl_AlmBilEkrClick(view: View?) {
        Alarm_Bilgi_Ekr()
    }
    fun Kabe_Canli_Yayin() {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else {
            // The flag is saved only inside the dialog's result callback, so the note keeps
            // appearing until that callback has run once.
            if (!loadShrPrf(contxt, "Harameyn_Uyarı", false)) {
                Diyalog().Init(contxt).setTitle("Bilgilendirme")
                    .setMesaj("Canlı yayın ekranında herhangi bir yere tıklayarak Mekke/Medine canlı yayınını tercih edebilirsiniz.")
                    .setPozBtn("Tamam").setResult {
                        saveShrPrf(contxt, "Harameyn_Uyarı", true)
                        startActivity(Intent(contxt, Harameyn::class.java))
                    }.Show()
            }
            else startActivity(Intent(contxt, Harameyn::class.java))
        }
    }
    fun txt_AnaHakkClick(view: View) {
        Hakkinda_Mdl()
    }
    fun Hakkinda_Mdl(){
        startActivity(Intent(contxt, HakkNamaz::class.java))
    }
    fun Kible_Pusulasi_Activity() {
        // The compass needs both the accelerometer and the magnetic field sensor, so the screen
        // only opens when both exist.
        val sensorManager = contxt.getSystemService(SENSOR_SERVICE) as SensorManager
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            showDialog(contxt, "Uyarı", "Cihazınızın İvmeölçer Sensor özelliğini desteklemediğinden dolayı kıble pusulası çalışmamaktadır :(")
            return
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            showDialog(contxt, "Uyarı", "Cihazınızın Manyetik Alan Sensor özelliğini desteklemediğinden dolayı kıble pusulası çalışmamaktadır :(")
            return
        }
        this.startActivity(Intent(contxt, Kible_Pusulasi::class.java))
    }
    fun Listeden_Sehir_Sec(tur: String) {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else Sehir_Konum_Activity(tur)
    }
    fun txt_SehirSecClick(view: View) {
        if (isSehirOk)
            Listeden_Sehir_Sec("F")
    }
    fun txt_DiniGunlerClick(v: View?) {
        if (isSehirOk)
            startActivity(Intent(contxt, Dini_Gunler::class.java))
    }
    fun Widget_Setting() {
        if (isSehirOk)
            launchGrfWidget.launch(Intent(contxt, Ayarlar_Widget::class.java))
    }
    fun KuraniKerimActv() {
        if (isSehirOk)
            this.startActivity(Intent(contxt, Anakuran::class.java))
    }
    fun Favori_Sehirler() {
        if (isSehirOk)
            Listeden_Sehir_Sec("F")
    }
    fun Uygulama_Ayarlari() {
        // Opens the system app details page for this package.
        startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:$packageName")))
    }
    fun img_MainEUSClick(view: View) {
        if (!isSehirOk) return
        // Views other than these three ids are ignored.
        when (view.id) {
            R.id.img_MainAyr -> launchKrhVakDegisti.launch(Intent(contxt, Ayar_Fragmen::class.java).putExtra("Page", 0))
            R.id.img_MainEUS -> launchAyarlarEzUySs.launch(Intent(contxt, Ayarlar_EzUySs::class.java))
            R.id.img_MainSwc -> launchVktGosterim.launch(Intent(contxt, Ayarlar_Genel::class.java))
        }
    }

    fun Sehir_Secilmismi(): Boolean {
        // With no city chosen this opens the selection dialog and reports false, so callers must
        // not carry on with the main screen.
        return if (!isSehirOk) {
            Liste_Konum_SehirSec()
            false
        } else {
            Splash_Show_Hide(false); Drag_Button_Show()
            true
        }
    }
    fun Drag_Button_Show() {
        if (loadShrPrf(contxt, "Gez_Btn Gizle", false))
            // INVISIBLE keeps the button's layout space, so hiding it does not shift the other
            // views.
            dtb.drgImg.visibility = View.INVISIBLE
        else {
            dtb.drgImg.visibility = View.VISIBLE
        }
    }
    fun Liste_Konum_SehirSec() {
        val adp = ArrayAdapter(contxt, R.layout.row_listtext, arrayOf("Listeden şehir seç", "Konumdan şehir seç"))
        Diyalog().Init(contxt).setIcon(R.drawable.img_knm48).setTitle("Şehir Seçimi").setAdapter(adp)
            .setNegBtn("Kapat").setResult {
                // The adapter rows give "0" and "1"; "NO" is the close button, and closing without
                // a city ends the activity.
                when (it) {
                    "0" -> {
                        // Listeden Şehir Seçme
                        Listeden_Sehir_Sec("L")
                    }
                    "1" -> {
                        Konumdan_Sehir_Sec(true)
                    }
                    "NO" -> finish()
                }
            }.Show()
    }
    fun img_KonumSehirClick(view: View) {
        Sehir_Konum_Activity("K")
    }
    fun KerahatGoster() {
        // An empty text hides the panel whatever the colour code is.
        if (kln.txt_KrhKln != "") {
            val krhClr = shd.getSharedPref(
                contxt, "txt_KrhMainn_" + kln.txt_KrhClr, Color.RED
            )
            val krhYkn = shd.getSharedPref(
                contxt, "txt_KrhMainn_" + kln.txt_KrhClr, -13008068
            )

            // Only "K" is shown unconditionally; any other code is hidden while
            // "NtfWid_Ysk_Kerahat" is true, which is also its default.
            if (kln.txt_KrhClr == "K") {
                dtb.txtKrhMainn.setTextColor(krhClr); dtb.txtKrhMainn.text = kln.txt_KrhKln
                dtb.lnlAnaKrh.visibility = View.VISIBLE
            } else {
                if (shd.getSharedPref(contxt, "NtfWid_Ysk_Kerahat", true))
                    dtb.lnlAnaKrh.visibility = View.GONE
                else {
                    dtb.txtKrhMainn.setTextColor(krhYkn); dtb.txtKrhMainn.text = kln.txt_KrhKln
                    dtb.lnlAnaKrh.visibility = View.VISIBLE
                }
            }
        } else dtb.lnlAnaKrh.visibility = View.GONE
        // The decoration follows the panel, so this line must stay after every branch that sets
        // lnlAnaKrh.
        dtb.czgAnaKrk.visibility = dtb.lnlAnaKrh.visibility
    }
}
