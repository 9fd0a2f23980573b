package com.cyleren.vaktisalat.namaz

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Alarm_Bilgi
import com.cyleren.vaktisalat.namaz.activity.Zikirmatik
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_Locate
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.LocatePerm
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import java.util.Locale

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {

    private lateinit var aldMenu: AlertDialog
    lateinit var launchLokasyon: ActivityResultLauncher<Intent>
        private set

    fun Cesitli_Islemler() {
        // The menu and the screens reached from it open only when isSehirOk() passes.
        if (!isSehirOk()) return
        val layout: View = LayoutInflater.from(getContxt()).inflate(R.layout.dlg_cstmenu, null)

        val imgKdn = layout.findViewById<ImageView>(R.id.imgKadinOzel)
        val lnlChzAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsChzAyr)
        val lnlUygAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsUygAyr)
        val lnlXiaAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsXiaAyr)
        val lnlAyrKyd = layout.findViewById<LinearLayout>(R.id.lnlCstIsAyrKyd)
        val lnlGriYuk = layout.findViewById<LinearLayout>(R.id.lnlCstIsGriYuk)
        val lnlKdnOzl = layout.findViewById<LinearLayout>(R.id.lnlCstIsKdnOzl)
        val lnlTntIpc = layout.findViewById<LinearLayout>(R.id.lnlCstIsTntIpc)
        val lnlDndAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsDndAyr)
        val lnlGunKnt = layout.findViewById<LinearLayout>(R.id.lnlCstIsGunKnt)
        val lnlNmzGun = layout.findViewById<LinearLayout>(R.id.lnlCstIsNmzGun)
        val lnlDgUyUz = layout.findViewById<LinearLayout>(R.id.lnlCstIsDgUyUz)
        val lnlBayNmz = layout.findViewById<LinearLayout>(R.id.lnlCstIsBayNmz)

        // Any non-empty stored value counts as enabled and shows the img_women1 icon.
        if (gTools.loadShrPrf(getContxt(), "Kadin_Özel", "") != "")
            imgKdn.setBackgroundResource(R.drawable.img_women1)
        else
            imgKdn.setBackgroundResource(R.drawable.img_women0)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(getContxt(), "Çeşitli İşlemler Menüsü"))
            .setView(layout)

        lnlChzAyr.setOnClickListener {
            aldMenu.dismiss()
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        lnlUygAyr.setOnClickListener {
            aldMenu.dismiss()
            Uygulama_Ayarlari()
        }
        lnlXiaAyr.setOnClickListener {
            aldMenu.dismiss()
            Xiaomi_Kontrol()
        }
        lnlAyrKyd.setOnClickListener {
            aldMenu.dismiss()
            Setting_Save()
        }
        lnlGriYuk.setOnClickListener {
            aldMenu.dismiss()
            Setting_Load()
        }
        lnlKdnOzl.setOnClickListener {
            aldMenu.dismiss()
            Kadin_Ozel()
        }
        lnlTntIpc.setOnClickListener {
            aldMenu.dismiss()
            Tanitim_Balonlari()
        }
        lnlDndAyr.setOnClickListener {
            aldMenu.dismiss()
            gTools.DoNotDispAppList(getContxt())
        }
        lnlGunKnt.setOnClickListener {
            aldMenu.dismiss()
            Guncelleme_Show(true)
        }
        lnlNmzGun.setOnClickListener {
            aldMenu.dismiss()
            Namaz_Guncelle_Onay()
        }
        lnlDgUyUz.setOnClickListener {
            aldMenu.dismiss()
            Diger_Uyg_Uzerinde()
        }
        lnlBayNmz.setOnClickListener {
            aldMenu.dismiss()
            Bayram_Namazi_Kontrol()
        }

        // The click handlers above read aldMenu only when tapped, which is after this assignment,
        // so the lateinit property is set before any of them can dismiss it.
        aldMenu = builder.create()
        gTools.DialogAnimeShow(getContxt(), aldMenu)
    }

    fun Namaz_Guncelle_Onay() {
        // The connection is checked before the confirmation dialog, so an offline user never sees
        // the prompt.
        if (!gTools.Internet_Varmi(getContxt())) {
            Mesaj(gTools.intBagYok)
            return
        }
        val set = "<font color='red'><b>$ilceSecim</b></font>"
        Diyalog().Init(getContxt())
            .setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Vakitleri Güncelle")
            .setMesaj("Namaz vakitleri $set şehrine göre yeniden güncellenecek, onaylıyor musunuz?")
            .setPozBtn("Tamam")
            .setNegBtn("Vazgeç")
            .setResult {
                // Only the positive button starts the update, and it uses aslLnk true.
                if (it == "OK")
                    Namaz_Vakits_Guncelle(true)
            }
            .Show()
    }

    fun Namaz_Vakits_Guncelle(aslLnk: Boolean) {
        // A stored code of 0 (the default) means no district has been saved yet, so the user is
        // sent to the list instead of the web request.
        val kod = gTools.loadShrPrf(getContxt(), "İlç_KodDib", 0)
        val pth = gTools.loadShrPrf(getContxt(), "İlç_UrlPth", "")
        if (kod > 0)
            GetNamaz().GetVolleyNamaz(getContxt(), kod, pth, aslLnk, true, this)
        else
            Listeden_Sehir_Sec("L")
    }

    override fun onNamazData(dns: Boolean, kod: String) {
        if (dns) //Toast Yeterli
            Toast.makeText(getContxt(), "Namaz vakitleri başarıyla güncellendi", Toast.LENGTH_SHORT).show()
        else {
            // A "Json_Err" failure is retried once more with aslLnk false. Any other failure shows
            // the message, with kod on a second line only when it is non-empty.
            if (kod == "Json_Err")
                Namaz_Vakits_Guncelle(false) //Yedek Linkten Namaz Güncellemeyi dene
            else
                Mesaj("Namaz vakitleri alınamadı, WebServis hatası" + if (kod.isNotEmpty()) "\n$kod" else "")
        }
    }

    /***Namaz Güncelleme Son */

    fun Diger_Uyg_Uzerinde() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        // The "package:" URI opens the overlay permission page for this app instead of the general
        // list.
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }

    /***Diğer Uygulamalar Uzerinde Çalış Son */

    fun Xiaomi_Kontrol() {
        if (gTools.ifXiaomi()) {
            // The stored Xiaomi_Knt flag is cleared before the warning is shown again.
            gTools.saveShrPrf(getContxt(), "Xiaomi_Knt", false)
            Xiaomi_Cihaz_Uyari(false)
        } else
            gTools.showDialog(getContxt(), "", "Cihazınız Xiaomi marka değil :(")
    }

    fun Zikir_Matik() {
        if (!isSehirOk()) return
        startActivity(Intent(getContxt(), Zikirmatik::class.java))
    }

    fun Alarm_Bilgi_Ekr() {
        if (!isSehirOk()) return
        startActivity(Intent(getContxt(), Alarm_Bilgi::class.java))
    }

    fun Otomatik_Sehir_Bul() {
        Konum_Izni()
    }

    fun Konum_Izni() {
        val intent = Intent(getContxt(), LocatePerm::class.java).putExtra("Modül", "Anaform")
        // This requires launchLokasyon to be registered already. Otherwise the lateinit access
        // throws.
        launchLokasyon.launch(intent)
    }

    fun KonumIzni_Tmm() {
        Start_Location()
    }

    fun KonumIzni_Yok() {
        Liste_Konum_SehirSec()
    }

    fun Start_Location() {
        Toast.makeText(getContxt(), "Konum aranıyor...", Toast.LENGTH_SHORT).show()
        // Only the exact value "Fused" selects Fused(). Any other value falls back to Prov().
        if (gTools.konumKont == "Fused")
            GetKonum(getContxt(), "Anaform", this).Fused()
        else
            GetKonum(getContxt(), "Anaform", this).Prov()
    }

    override fun onChangeLocate(ok: Boolean, loc: Location?) {
        if (ok)
            // The callback is expected to pass a non-null location whenever ok is true. The !!
            // throws otherwise.
            GetAdress(loc!!.latitude, loc.longitude)
        else
            Diyalog().Init(getContxt())
                .setIcon(R.drawable.info_48)
                .setTitle("Şehir Listesi")
                .setMesaj("Otomatik konumdan şehir adı alınamadı, lütfen listeden seçiniz.")
                .setPozBtn("Tamam")
                .setResult {
                    Sehir_Konum_Activity("L")
                }
                .Show()
    }

    fun GetAdress(lat: Double, lon: Double) {
        val mLocat = gTools.getModelLocat(getContxt(), lat, lon)
        if (mLocat == null) {
            Mesaj("Adres bilgisi alınamadı")
            Liste_Konum_SehirSec()
            return
        }
        val Sehir = mLocat.adrIll.uppercase(Locale.getDefault())
        // A district containing "Merkez" is replaced by the province name, so for adrIll "X" and
        // adrIlc "X Merkez" both Sehir and Ilce become "X". Uppercasing uses the device locale, so
        // a Turkish locale turns "i" into "İ".
        val Ilce = if (mLocat.adrIlc.contains("Merkez")) mLocat.adrIll.uppercase(Locale.getDefault()) else mLocat.adrIlc.uppercase(Locale.getDefault())
        // An empty district ends here with no message and no fallback to the list.
        if (Ilce.isNotEmpty()) {
            Toast.makeText(getContxt(), "$Ilce için Namaz vakitleri yükleniyor...", Toast.LENGTH_SHORT).show()
            Konumdata(getContxt(), Sehir, Ilce, true, this).Get()
        }
    }

    override fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String) {
        if (!dns) {
            Mesaj(msg)
            return
        }
        ilceSecim = model.ilcAdi
        Buradan_Basla()
        gTools.Widget_Yenile(getContxt(), "Konum_Yenile:Anaform")
    }
    /***Otomatik Şehir Bulma Bitiş */

    fun lnl_AnaAltEksClick(view: View) {
        Bottom_Sheet_Show()
    }

    fun lnl_AnaYakMubClick(view: View) {
        Bottom_Sheet_Show()
    }

    fun lnl_KibleInfClick(view: View) {
        Bottom_Sheet_Show()
    }

    fun lnl_GnsDgsBtClick(view: View) {
        Bottom_Sheet_Show()
    }

    companion object {
        /**
         * Kept in the companion, so the last chosen district is shared by every instance and
         * outlives activity recreation within the process.
         */
        private var ilceSecim = ""
    }
}
