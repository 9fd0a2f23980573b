package com.cyleren.vaktisalat.namaz

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaTemaimgBinding
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
import com.cyleren.vaktisalat.namaz.activity.Kaza_Takibi
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import io.github.hyuwah.draggableviewlib.DraggableListener

class Ananamaz : AppCompatActivity(),ColorPickerDialogListener,
        GunlukBilgi.Gunluk_OnClick, Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {

    private lateinit var normalThemeBinding: AnaTemanrmBinding
    private lateinit var imagesThemeBinding: AnaTemaimgBinding
    private var gunTar = ""
    private var anaTema = ""
    private var sharedPrefs = Shared_Pref()
    private lateinit var timerclock: Handler

    // Saat/durum güncellemesi, her saniye yeniden kuruluyor
    private val update_Status = object : Runnable {
        override fun run() {
            // Reposts itself every 1000 ms, so the chain runs until removed from timerclock. Each
            // Buradan_Basla call posts one more chain.
            timerclock.postDelayed(this, 1000)
        }
    }

    // Fonksiyonlar

    fun Uygulama_Uzerinde() {
        // Startup order is overlay check, then notification check, then Buradan_Basla. The overlay
        // step applies only when gTools.isAndroid29() is true.
        if (gTools.isAndroid29()) {
            if (!Settings.canDrawOverlays(this)) {
                val dlg = Diyalog().Init(getContxt()).setIcon(R.drawable.img_over48).setColor(Diyalog().BEYAZ, Diyalog().SARI)
                    .setTitle("Uyarı")
                    .setMesaj("Alarmların düzgün olarak çalışabilmesi için VaktiSalat uygulamasının <font color='red'><b>diğer uygulamaların üzerinde</b></font> çalışma özelliğini aktif etmeniz gerekmektedir.")
                    .setPozBtn("Tamam").setResult(){ secim -> if(secim == "OK")
                        registerActResultOverlay.launch(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").setData(Uri.parse("package:${packageName}")))
                }
                dlg.Show()
            }
            else
                Post_Notifi_Permission()
        }
        else
            Post_Notifi_Permission()
    }

    /**
     * Registered as a property so it exists before the activity starts. If overlay permission is
     * still missing on return, the warning dialog is shown again, and this repeats until it is
     * granted.
     */
    val registerActResultOverlay: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(Settings.canDrawOverlays(this))
            Post_Notifi_Permission()
        else
            Uygulama_Uzerinde()
    }

    fun Post_Notifi_Permission() {
        if(gTools.isAndroid33()) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                Buradan_Basla()
            else {
                val dlg = Diyalog().Init(this).setTitle("Uyarı")
                    .setMesaj("Android 13 ve üzeri telefonlarda bildirim mesajları için izin zorunluluğu getirilmiştir." +
                            "İzin verilmediği taktirde bildirim çubuğu ve kilit ekranda namaz vakitleri gözükmeyecektir.")
                    .setPozBtn("Tamam").setResult {
                        // The dialog result is not checked, so closing the dialog in any way
                        // launches the permission request.
                        launcNotifiPermission.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    }
                dlg.Show()
            }
        }
        else
            Buradan_Basla()
    }

    /**
     * The granted flag is ignored. Buradan_Basla runs whether or not notification permission was
     * given.
     */
    val launcNotifiPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()){
        Buradan_Basla()
    }

    fun lnlMainTBarBosClick(view: View) {
        // One-time hint. The flag is saved only when the dialog is confirmed, so dismissing it
        // shows the hint again next time.
        if(!gTools.loadShrPrf(getContxt(), "ToolBar_Renk_Uyari", false)) {
            Diyalog().Init(getContxt()).setTitle("Bilgilendirme")
                .setMesaj("Koyu bir renk seçmeniz tavsiye edilir, bildirim çubuğu ve ana ekran arkaplan rengi bu rengin bir-iki tık açık tonları olacak şekilde ayarlanacaktır.\nEğer isterseniz Anasayfa ayarlarından arkaplan rengini değiştirebilirsiniz.")
                .setPozBtn("Anladım").setResult {
                    gTools.saveShrPrf(getContxt(), "ToolBar_Renk_Uyari", true)
                    // 22 is the id that makes BackGround_Settings derive body colors from the
                    // chosen toolbar color.
                    TextView_ColorPicker(view, 22)
                }
                .Show()
        }
        else
            TextView_ColorPicker(view, 22)
    }

    /**
     * Every permission path ends here, so anything that must run once per start belongs in this
     * method.
     */
    fun Buradan_Basla() { //Dummy Permission de olsa hepsi izinden buraya return yapıyor
        anaTema = sharedPrefs.getSharedPref(getContxt(), "Ana Tema", "Normal")
        // -1 matches no dialog id, so stored body colors are applied unchanged.
        BackGround_Settings(-1)
        Gezgin_Buton_Back(sharedPrefs.getSharedPref(getContxt(), "GzgBck_Moon", false))
        Namaz_Vakitleri(false, true)
        Gunluk_Bilgiler_Kontrol()
        // The clock starts last, after theme, colors and prayer times are applied.
        timerclock.postDelayed(update_Status, 1000)
    }

    fun Gunluk_Bilgiler_Kontrol() {
        // Returns silently when no city is set, and the same guard is used by the menu actions.
        if (! isSehirOk()) return
        Gunluk_Bilgileri_Al()
    } // Sehir ayarlanmamış ise

    fun img_GnlMenuClick(v: View) { Genel_Menu(0) }

    fun Gezgin_Buton_Back(gzgbckMoon: Boolean) { if (gzgbckMoon) dtb.drgImg.setImageResource(gTools.getMoonImage(gunTar)) else dtb.drgImg.setImageResource(R.drawable.fab_mag48) }

    fun BackGround_Settings(dialogId: Int) {
        val bodyTur = gTools.loadShrPrf(getContxt(), "Ana_Body_Tur", "Renk")
        val resBck = gTools.loadShrPrf(getContxt(), "Ana_Body_Image", gTools.mainBckImg)
        val tbColor = gTools.getTBarColor(getContxt())
        gTools.setBildCubugu(getContxt(), this@Ananamaz)
        dtb.lnlMainTBar.setBackgroundColor(tbColor)
        // Image mode takes precedence. With "Resim", dialog 22 does not store derived colors.
        when {
            // resBck is used as an index into gTools.imgAlmBck, so the saved value must be a valid
            // index.
            bodyTur == "Resim" -> dtb.lnlAnaBody.setBackgroundResource(gTools.imgAlmBck[resBck])
            dialogId == 22 -> {
                // Background and extra colors are both derived from the toolbar color with
                // separate factors and stored, so they follow later toolbar changes.
                sharedPrefs.setSharedPref(getContxt(), "Ana_Body_Back", gTools.Color_Contrast(tbColor, gTools.clrBckFac))
                sharedPrefs.setSharedPref(getContxt(), "Ana_Body_Ekstra", gTools.Color_Contrast(tbColor, gTools.clrExtFac))
                dtb.lnlAnaBody.setBackgroundColor(gTools.getActivityBodyColor(getContxt()))
            }
            else -> dtb.lnlAnaBody.setBackgroundColor(gTools.getActivityBodyColor(getContxt()))
        }
        dtb.crwMainNmzVak.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.crwMainKibGns.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.crwMainAltAck.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.crwMainGunAHD.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        // The bottom bar is recomputed from the stored toolbar color with a fixed 0.30 factor. It
        // ignores the body colors.
        dtb.lnlMainBottom.setBackgroundColor(gTools.Color_Contrast(gTools.getTBarColor(getContxt()), 0.30f))
    }

    fun Alarmlari_Yenile() {
        if (! isSehirOk()) return
        val dlg = Diyalog().Init(getContxt()).setIcon(R.drawable.img_help48).setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI).setTitle("Alarmları Yenile")
            .setMesaj("Tüm alarmlar yenilenecek, onaylıyor musunuz ?").setPozBtn("Yenile").setNegBtn("Vazgeç").setResult(){
                // Alarms are rebuilt only on "OK". "Vazgeç" leaves them unchanged.
                secim -> if(secim == "OK") Receiver_Init().GunlukAlarmlar(getContxt(), true, "Anaform")
            }
        dlg.Show()
    }

    fun KazaNmzOrc_Takibi(){
        if (! isSehirOk()) return
        startActivity(Intent(getContxt(), Kaza_Takibi::class.java))
    }

    val drgViewListener: DraggableListener = object : DraggableListener {
        override fun onPositionChanged(view: View) {
        }
    }

    fun Namaz_Vak_Text_Color(){
        val clrText = sharedPrefs.getSharedPref(getContxt(), "Ana_NmzVak_Text", Color.BLACK)
        // Only "Normal" and "Images" get text colors. Under "Grafik" nothing is changed.
        if (anaTema == "Normal") {
            val tema = normalThemeBinding
            tema.lblImsak.setTextColor(clrText); tema.lblSabah.setTextColor(clrText); tema.lblGunes.setTextColor(clrText);
            tema.lblOglCm.setTextColor(clrText); tema.lblIkind.setTextColor(clrText); tema.lblAksam.setTextColor(clrText);
            tema.lblYatsi.setTextColor(clrText);
            tema.txtImsak.setTextColor(clrText) ; tema.txtSabah.setTextColor(clrText) ; tema.txtGunes.setTextColor(clrText);
            tema.txtOglCm.setTextColor(clrText) ; tema.txtIkind.setTextColor(clrText) ; tema.txtAksam.setTextColor(clrText);
            tema.txtYatsi.setTextColor(clrText)
        } else if (anaTema == "Images") {
            imagesThemeBinding.lblXImsak.setTextColor(clrText); imagesThemeBinding.lblXGunes.setTextColor(clrText);
            imagesThemeBinding.lblXOglCm.setTextColor(clrText); imagesThemeBinding.lblXIkind.setTextColor(clrText); imagesThemeBinding.lblXAksam.setTextColor(clrText);
            imagesThemeBinding.lblXYatsi.setTextColor(clrText);
            imagesThemeBinding.txtXImsak.setTextColor(clrText); imagesThemeBinding.txtXGunes.setTextColor(clrText);
            imagesThemeBinding.txtXOglCm.setTextColor(clrText); imagesThemeBinding.txtXIkind.setTextColor(clrText); imagesThemeBinding.txtXAksam.setTextColor(clrText);
            imagesThemeBinding.txtXYatsi.setTextColor(clrText)
        }
    }

    fun  lnl_TemaDegClick(v : View) { Tema_Degistir(sharedPrefs.getSharedPref(getContxt(), "Ana Tema", "Normal")) }

    fun Tema_Degistir(tema: String) {
        if (! isSehirOk()) return

        // Temalar sırayla döner: Normal -> Images -> Grafik -> Normal
        when(tema){
            "Normal" -> anaTema = "Images"
            "Images" -> anaTema = "Grafik"
            "Grafik" -> anaTema = "Normal"
        }
        // Saved so the next lnl_TemaDegClick continues the cycle from this theme.
        sharedPrefs.setSharedPref(getContxt(), "Ana Tema", anaTema)
        Namaz_Vakitleri(false, false)
    }

}
