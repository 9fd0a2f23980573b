package com.cyleren.vaktisalat.namaz

import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Masa_Saati
import com.cyleren.vaktisalat.namaz.activity.Radyolar
import com.cyleren.vaktisalat.namaz.activity.Sessiz_Sure
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

// This file shows part of the class Ananamaz: the bottom menu, the Xiaomi warning dialog
// and the tooltip hints. Members used here and declared elsewhere:
//   val contxt: Context
//   fun Namaz_Vakitleri_Sonu()
//   fun Uygulama_Ayarlari()
//   fun ShowHint_SbhNmz()
//   val dtb (companion object)
class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick, Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {

    /**
     * Registered as a property initializer so registration happens before the activity is started.
     * The result callback is empty, so Sessiz_Sure's result is ignored.
     */
    val AnaformToSliendLaunc: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private var hintTntmIpc = true

    fun Sessize_Alma() {
        // The extra key contains "ü", and the reader must use exactly the same key.
        val intent = Intent(contxt, Sessiz_Sure::class.java).putExtra("Modül", "Anafrm")
        AnaformToSliendLaunc.launch(intent)
    }

    fun Radyolar_Play() {
        startActivity(Intent(contxt, Radyolar::class.java))
    }

    fun Masa_Saati_Act() {
        startActivity(Intent(contxt, Masa_Saati::class.java))
    }

    //#Bottom_Menu
    fun Bottom_Menu_Duzenle(menu: String, sec: Int) {
        // Key is "Bottom_Menu_" + sec, e.g. sec 3 gives "Bottom_Menu_3". Only 1..5 are read back,
        // then all five slots are redrawn.
        gTools.saveShrPrf(contxt, "Bottom_Menu_$sec", menu)
        Bottom_Menu_Getir()
    }

    fun Bottom_Menu_Getir() {
        // Defaults for slots never customized. Codes must match the when branches below character
        // for character, including Turkish letters.
        Bottom_Menu_Show(1, gTools.loadShrPrf(contxt, "Bottom_Menu_1", "AylNmzEkr"))
        Bottom_Menu_Show(2, gTools.loadShrPrf(contxt, "Bottom_Menu_2", "WidAyrEkr"))
        Bottom_Menu_Show(3, gTools.loadShrPrf(contxt, "Bottom_Menu_3", "DinGünEkr"))
        Bottom_Menu_Show(4, gTools.loadShrPrf(contxt, "Bottom_Menu_4", "SessizeAl"))
        Bottom_Menu_Show(5, gTools.loadShrPrf(contxt, "Bottom_Menu_5", "AlmBilEkr"))
    }

    fun Bottom_Menu_Show(x: Int, menu: String) {
        // Any x outside 1..5 changes nothing.
        when (x) {
            1 -> {
                dtb.imgBttMenu01.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu01.text = getBottomMenuText(menu)
            }

            2 -> {
                dtb.imgBttMenu02.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu02.text = getBottomMenuText(menu)
            }

            3 -> {
                dtb.imgBttMenu03.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu03.text = getBottomMenuText(menu)
            }

            4 -> {
                dtb.imgBttMenu04.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu04.text = getBottomMenuText(menu)
            }

            5 -> {
                dtb.imgBttMenu05.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu05.text = getBottomMenuText(menu)
            }
        }
    }

    fun getBottomMenuDrawable(menu: String): Int {
        // Menu codes are 9-character ids. Both lookups must be extended together when a code is
        // added.
        when (menu) {
            "ÇeşİşlEkr" -> return R.drawable.ks_ayarlar
            "AylNmzEkr" -> return R.drawable.ks_takvim
            "AlmEkrBck" -> return R.drawable.img_back48
            "AlmYnlEkr" -> return R.drawable.img_vakonc48
            "KznOrçTkp" -> return R.drawable.fab_mag48
            "WidAyrEkr" -> return R.drawable.ks_widget
            "Radyolarx" -> return R.drawable.img_radclr72
            "DinGünEkr" -> return R.drawable.ks_hilal
            "AlmBilEkr" -> return R.drawable.info_48
            "KibPslEkr" -> return R.drawable.ks_pusula
            "ZkrTesEkr" -> return R.drawable.fab_zikir48
            "FavŞehSeç" -> return R.drawable.favori_48
            "LstŞehSeç" -> return R.drawable.sehfav48
            "KnmŞehSeç" -> return R.drawable.konum48
            "YakCamBul" -> return R.drawable.ks_cami
            "MasaSaati" -> return R.drawable.masa_sati
            "MekMedYay" -> return R.drawable.ks_kabe
            "SessizeAl" -> return if (gTools.loadShrPrf(contxt, "Sessizlik Sonu", "") == "") {
                // The "SessizeAl" icon follows "Sessizlik Sonu" only when the slot is redrawn.
                // Empty or absent gives the normal icon, anything else gives the silent icon.
                R.drawable.img_vaknrm48
            } else {
                R.drawable.img_vakssz48
            }
            "KrkMeaSor" -> return R.drawable.ks_kuran
            "PrgHakEkr" -> return R.drawable.ks_info
            "VedHutEkr" -> return R.drawable.mub_mevlid
        }
        // Unknown code: resource 0 makes setBackgroundResource remove the background.
        return 0
    }

    fun getBottomMenuText(menu: String): String {
        when (menu) {
            "ÇeşİşlEkr" -> return "Çeşitli işl."
            "AylNmzEkr" -> return "Aylık namaz"
            "AlmEkrBck" -> return "Al.arkaplan"
            "AlmYnlEkr" -> return "Alarm yen."
            "KznOrçTkp" -> return "Kazalar"
            "WidAyrEkr" -> return "Widget"
            "Radyolarx" -> return "Radyolar"
            "DinGünEkr" -> return "Dini günler"
            "AlmBilEkr" -> return "Alarm bilgi"
            "KibPslEkr" -> return "Kıble pus."
            "ZkrTesEkr" -> return "Zikirmatik"
            "FavŞehSeç" -> return "Favori şeh."
            "LstŞehSeç" -> return "Liste şeh."
            "KnmŞehSeç" -> return "Konum şeh."
            "YakCamBul" -> return "Yak.camiler"
            "MasaSaati" -> return "Masa saati"
            "MekMedYay" -> return "Harameyn"
            "SessizeAl" -> return "Sessize al"
            "KrkMeaSor" -> return "K. Kerim"
            "PrgHakEkr" -> return "Hakkında"
            "VedHutEkr" -> return "Veda Hutb."
        }
        // Unknown code leaves the label empty.
        return ""
    }

    //////////////////////////// Xiaomi Yazılım ayarlarını kontrol;
    fun Xiaomi_Cihaz_Uyari(chbGost: Boolean) {
        // Once "Xiaomi_Knt" is true, the dialog is skipped and startup continues straight to
        // Namaz_Vakitleri_Sonu. The flag is only ever set to true here, never cleared.
        if (gTools.loadShrPrf(contxt, "Xiaomi_Knt", false)) {
            Namaz_Vakitleri_Sonu()
            return
        }

        // Line breaks and the highlighted phrase differ between the HTML form and the plain-text
        // form. In HTML a raw newline collapses to a space, so <br> is used there.
        var boslukXyss = "\n"
        var arizaXyss = "tüm izinleri"

        if (gTools.isAndroid24()) {
            boslukXyss = "<br>"
            arizaXyss = "<Font color='red'><b>tüm izinleri</b></font>"
        }
        val MesXyss =
            "Xiaomi cihazların yazılımı Android yazılımla birebir olarak uyuşmadığından bildirimler düzenli çalışmamaktadır." +
                    "\nBu tamamen cihazların yazılımından kaynaklanmaktadır. Bildirimlerin düzenli olarak çalışabilmesi için bazı izinlerin " +
                    "manuel olarak verilmesi gerekmektedir." +
                    boslukXyss + boslukXyss + "-> Otomatik Başlatma butonuna basarak otomatik başlatmayı aktif ediniz." +
                    boslukXyss + boslukXyss + "-> Ekstra Ayarlar butonuna basarak açılacak ekrandan $arizaXyss aktif ediniz." + boslukXyss

        // Inflated without a parent, so the root's layout_ attributes are not applied.
        val xyssForm = LayoutInflater.from(contxt).inflate(R.layout.dlg_xiaomi, null)

        val txtMesaj: TextView = xyssForm.findViewById(R.id.txt_xiaomiAck)
        val chbXiaomi: CheckBox = xyssForm.findViewById(R.id.chb_XiaGstrme)
        val txtVazgec: TextView = xyssForm.findViewById(R.id.txt_xiaomiVaz)
        val txtAyarlar: TextView = xyssForm.findViewById(R.id.txt_xiaomiAyr)
        val txtAci4lma: TextView = xyssForm.findViewById(R.id.txt_xiaomiBck)

        // Whether the checkbox shows decides who persists "Xiaomi_Knt": the checkbox, or Vazgeç
        // itself.
        if (chbGost) chbXiaomi.visibility = View.VISIBLE else chbXiaomi.visibility =
            View.GONE

        if (gTools.isAndroid26()) {
            txtMesaj.text = Html.fromHtml(MesXyss, Html.FROM_HTML_MODE_LEGACY)
        } else {
            txtMesaj.text = MesXyss
        }

        // Back or an outside touch closes the dialog without saving the flag or calling
        // Namaz_Vakitleri_Sonu. Only Vazgeç continues the flow.
        val xyssDialog = AlertDialog.Builder(this@Ananamaz, R.style.myDlgThemeNorm)
            .setView(xyssForm).setCancelable(true).create()

        // chbXiaomi işaretlenirse mesaj artık gösterilmez.
        chbXiaomi.setOnClickListener {
            // Unchecking afterwards does not clear the saved flag.
            if (chbXiaomi.isChecked) {
                gTools.saveShrPrf(contxt, "Xiaomi_Knt", true)
            }
        }

        txtVazgec.setOnClickListener {
            xyssDialog.dismiss()
            // With the checkbox hidden, dismissing is the only way to set the flag, so the dialog
            // appears once.
            if (!chbGost) //allahaısmarladıktan sonra gösterilmemesi için;
                gTools.saveShrPrf(contxt, "Xiaomi_Knt", true)
            Namaz_Vakitleri_Sonu()
        }

        // uygulama ayarları ekranına direk gitme isteği.
        txtAci4lma.setOnClickListener {
            // If the explanatory dialog fails, open the app settings directly, so the button
            // always ends there.
            try {
                Diyalog().Init(contxt)
                    .setTitle("Uyarı")
                    .setMesaj("Bu diyalog ekranı kapandıktan sonraki açılacak olan listede VaktiSalat uygulamasına izin veriniz.")
                    .setPozBtn("Tamam")
                    .setResult { Uygulama_Ayarlari() }.Show()
            } catch (e: Exception) {
                // uygulama ayarlarını göster.
                Uygulama_Ayarlari()
            }
        }

        // izin düzenleme ekranına gitme isteği.
        txtAyarlar.setOnClickListener {
            try {
                // MIUI-only permission editor. Where that activity does not exist, startActivity
                // throws and the catch opens the generic app settings instead.
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", this.packageName)
                startActivity(intent)
            } catch (e: Exception) {
                // uygulama ayarlarını göster.
                Uygulama_Ayarlari()
            }
        }

        gTools.DialogAnimeShow(contxt, xyssDialog)
    }

    // Şehir seçilmişse true döner
    fun isSehirOk(): Boolean {
        // ilceSecim lives in the companion, so it is shared by every Ananamaz instance and
        // outlives activity recreation in the same process. Empty means no selection.
        return ilceSecim != ""
    }

    /////////////////////////////////////////////[Tanıtım Balonları]
    fun Tanitim_Balonlari() {
        // Clearing "Giriş_Tanıtım" makes Show_Hints run the tour again. nmzvak is false, so
        // Namaz_Vakitleri_Sonu is not called.
        hintTntmIpc = false
        gTools.saveShrPrf(contxt, "Giriş_Tanıtım", false)
        Show_Hints(false, false)
    }

    fun Show_Hints(nmzvak: Boolean, bekle: Boolean) {
        // Tour disabled: with nmzvak set, startup goes on at once. When the tour does run,
        // Namaz_Vakitleri_Sonu is not called here.
        if (gTools.loadShrPrf(contxt, "Giriş_Tanıtım", false)) {
            if (nmzvak) Namaz_Vakitleri_Sonu()
            return
        }
        // bekle delays the first hint by 1000 ms. Only onFinish matters, since the single tick
        // does nothing.
        if (bekle) object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Hint_Basla()
            }
        }.start()
        else Hint_Basla()
    }

    /**
     * First link of the hint chain. Each hint's onDismissListener opens the next: Hakkında,
     * toolbar, EUS, Fragman, GnlAyarlar, AnaKonum, AnaSehir, AnaSaat, MldTarih, HicTarih, then
     * ShowHint_SbhNmz. Reordering means relinking these listeners.
     */
    fun Hint_Basla() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_MainHak))
            .text("Hakkında modülünü açar.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_ToolBar() }
            .build()
            .show()
    }

    fun ShowHint_ToolBar() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnlTlbarBos))
            .text("Toolbar arkaplan rengini ayarlamak için tıklayınız, bununla birlikte bildirim çubuğu ve ana ekran arkaplan rengi de değişecektir, arkaplan rengini Anasayfa ayarlarından ayrıca değiştirebilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_EUS() }
            .build()
            .show()
    }

    fun ShowHint_EUS() {
        gTools.toolTip(contxt, true)
            .anchorView(findViewById(R.id.img_MainEUS))
            .text("Ezan, Uyarı ve Sessizlik Ayarları; Her bir vakit için ezan okuma, ezandan önce uyarı ve vakitten önce/sonra sessizlik ayarlarını buradan yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_Fragman() }
            .build()
            .show()
    }

    fun ShowHint_Fragman() {
        gTools.toolTip(contxt, true)
            .anchorView(findViewById(R.id.img_MainAyr))
            .text("Bildirim gösterimi ve süresi ile kerahat, teheccüd ve ekstra alarm ayarlarını buradan yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_GnlAyarlar() }
            .build()
            .show()
    }

    fun ShowHint_GnlAyarlar() {
        gTools.toolTip(contxt, true)
            .anchorView(findViewById(R.id.img_MainSwc))
            .text("Programla ilgili genel ayarları bu modülden yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_AnaKonum() }
            .build()
            .show()
    }

    fun ShowHint_AnaKonum() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.imgAnaKonum))
            .text("Buraya tıklarsanız konuma göre namaz vakitlerini alma modülü açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_AnaSehir() }
            .build()
            .show()
    }

    fun ShowHint_AnaSehir() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaSehir))
            .text("Tek tıklama ile Favori şehirler modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_AnaSaat() }
            .build()
            .show()
    }

    fun ShowHint_AnaSaat() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaClock))
            .text("Tek tıklama ile Kıble Pusulası modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_MldTarih() }
            .build()
            .show()
    }

    fun ShowHint_MldTarih() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaTarih))
            .text("Tek tıklama ile Aylık namaz vakitleri modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_HicTarih() }
            .build()
            .show()
    }

    fun ShowHint_HicTarih() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaHicri))
            .text("Tek tıklama ile Dini Günler modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_SbhNmz() }
            .build()
            .show()
    }

    companion object {
        private var ilceSecim = ""
    }
}
