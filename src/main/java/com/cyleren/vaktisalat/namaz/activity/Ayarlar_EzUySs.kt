/*
 * Runs the settings screen for each prayer time's ezan, pre-ezan alert, vibration and silent-mode
 * options, filling seven included layouts (İmsak, Sabah, Öğle, Cuma, İkindi, Akşam, Yatsı) from
 * Shared_Pref in onCreate. A tap on a switch, summary icon or value text writes the new value back
 * to shared preferences, redraws the summary through Ozet_Images_Show and calls Receiver_Init to
 * rebuild that prayer's ezan, notification or silence schedule. Numbers are picked in NumerikBar,
 * which reports to onNumCircleClick with a kod string that chooses the save path, while the tapped
 * TextView waits in vw between the two calls. A sound is chosen from a built-in list, or through
 * the storage permission and the system ringtone picker, and ends in SecSesi_Kaydet, which reads
 * the sev and alertType set before the dialog opened. Leaving the screen is refused while İmsak
 * ezan or alert is on without any weekday chosen.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
import com.cyleren.vaktisalat.databinding.AyarEzuyssBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

/**
 * Implements NumerikBar.NumBar_OnClick so every NumerikBar opened here answers through
 * onNumCircleClick. Most public handlers take one View and branch on its id, so one function
 * serves both a switch and the summary icon that flips it.
 */
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    /**
     * Set to this at the start of onCreate; every helper below that needs a Context reads it, so
     * nothing here may run before that assignment.
     */
    lateinit var contxt: Context
    /**
     * The TextView last tapped for a numeric value. onNumCircleClick writes the chosen value into
     * it and the save paths read its id and tag, so every NumerikBar opener sets it before showing
     * the bar.
     */
    lateinit var vw: TextView
    /**
     * Player for the preview in txt_SesPlyDeneme; the next preview releases it and onDestroy stops
     * and releases it.
     */
    var mpt: MediaPlayer? = null
    /**
     * Holds the İmsak detail panel's visibility constant from before the hint chain forces the
     * panel open, so Show_Hint_ImsakGun2 can put it back.
     */
    var imsakPaneliAcik: Int = 0
    var shd = Shared_Pref()
    /**
     * Scratch flag reused for every weekday key: onCreate loads each day into it in turn, and
     * ezn_ImsGunleriClick keeps the toggled value in it to pick the background.
     */
    var gunBck = false
    var eusBtnKnt = false
    /**
     * These getters read lateinit bindings, so using any of them before onCreate assigns the
     * bindings throws UninitializedPropertyAccessException.
     */
    private val dtb: AyarEzuyssBinding get() = mainBinding
    private val dbims: AyarImsakBinding get() = bindingImsak
    private val dbogl: AyarOgleBinding get() = bindingOgle
    private val dbyat: AyarYatsiBinding get() = bindingYatsi
    private val dbaks: AyarAksamBinding get() = bindingAksam
    private val dbsbh: AyarSabahBinding get() = bindingSabah
    private val dbcum: AyarCumaBinding get() = bindingCuma
    private val dbikn: AyarIkindiBinding get() = bindingIkindi
    /**
     * The property contxt already compiles to a JVM getter named getContxt, so this function takes
     * another JVM name to avoid a signature clash, while Kotlin code still calls getContxt().
     */
    @JvmName("getContxtFn") fun getContxt(): Context = contxt
    /**
     * Whether every detail panel is expanded; loaded from eusExPanel in onCreate, flipped by
     * img_EUSExpandClick and saved by Ezn_Uyr_Ssz_ExpPanel.
     */
    var eusExp = false
    var eusImg = true
    /**
     * Apply-to-all flag kept for the low-volume confirmation callback in Ezan_Uyari_SesSev_Sor.
     */
    var chb_ = false

    /**
     * Reads and writes alertType, so Sure_Kontrol sees the "Ezan" or "Uyar" value EzanUyari_Sesi
     * set before the sound list opened.
     */
    var eznUyr: String get() = alertType; set(v) { alertType = v }

    /**
     * Prayer name of the sound being chosen. Ezan_Uyari_SesSev_Ayarla sets it before the list
     * opens, and SecSesi_Kaydet and the ringtone picker title read it later, after the user
     * answers, so it must not change in between.
     */
    var sev: String = ""

    /**
     * Level text as it was when the volume view was tapped; written back into vw when the
     * low-volume warning is refused.
     */
    var sesSevKnt: String = ""

    /**
     * Last value from onNumCircleClick after gTools.IkiRkm; this is what every numeric save path
     * stores and shows.
     */
    var scm: String = ""

    // pasif - aktif
    var oztImgSes = arrayOf(R.drawable.vek_sespsf, R.drawable.vek_sesakt)
    var oztImgTit = arrayOf(R.drawable.vek_titpsf, R.drawable.vek_titakt)
    var oztImgSsz = arrayOf(R.drawable.vek_sszpsf, R.drawable.vek_sszakt)

    /**
     * Index 0 is shown while a prayer's detail panel is open and index 1 while it is collapsed, in
     * both Lnl_Vakits_Gorunum and Ezn_Uyr_Ssz_ExpPanel.
     */
    var imgUpDw = arrayOf(R.drawable.img_yuk, R.drawable.img_asg)

    /**
     * Copies of Sure_Kontrol's arguments, read by its dialog callback after the method has already
     * returned.
     */
    var uyrVkt_ = "";var sesAdi_ = "";var tamYol_ = ""
    /**
     * Copies of Ezan_Uyari_SesSev_Sor's arguments, kept for its dialog callback in the same way.
     */
    var sVkt_ = "";var kod_ = "";var scm_ = ""

    /**
     * Registered in a property initializer, so it exists while the activity is constructed;
     * AndroidX requires result launchers to be registered before the activity reaches STARTED. A
     * refusal shows a dialog whose positive answer opens this app's details page in system
     * settings, and resFilePerm handles the return from there.
     */
    private var regPermReadStorage: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            // Granted at once: go straight to the system ringtone picker.
            Izin_Tamam()
        } else {
            // The dialog reports its positive button as "OK"; any other answer just closes it
            // without opening settings.
            Diyalog().Init(contxt).setIcon(R.drawable.img_info48).setColor(
                Diyalog().BEYAZ, Diyalog().KIRMIZI
            ).setTitle("Bilgilendirme").setMesaj(gTools.iznAck).setPozBtn("İzin Ekr").setNegBtn(
                "Vazgeç"
            ).setResult { onay ->
                // Opens the app's settings screen so the permission can be granted there
                if (onay == "OK") {
                    resFilePerm.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + packageName)))
                }
            }.Show()
        }
    }

    /**
     * Runs when the user comes back from the app settings page. The callback ignores the result
     * code and checks the permission itself; if it is now granted the ringtone picker opens,
     * otherwise only a toast is shown. Any exception is shown in a dialog.
     */
    private val resFilePerm: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {   // Okuma izni yapıldı geldi
            if (gTools.check_FileReadPerm(contxt)) {
                gTools.ToastMesaj(getContxt(), "İzin alındı!")
                SistemdenSesDosyasi()
            } else {
                gTools.ToastMesaj(getContxt(), "İzin alınamadı")
            }
        } catch (e: Exception) {
            gTools.showDialog(getContxt(), "Hata", e.toString())
        }
    }

    /**
     * Receives the system ringtone picker's answer. Only RESULT_OK with a non-null picked Uri
     * reaches Alarm_Sesi_Kaydet, which files it under sev and alertType as they were when the
     * picker opened.
     */
    private var ringToneResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {   // Alarm sesi seçili geldi
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // From API 33 the typed getParcelableExtra overload is used; older releases only
                // have the untyped one, which is deprecated from 33 on.
                val ringUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
                } else {
                    data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                }
                // A null Uri saves nothing and shows nothing.
                if (ringUri != null) Alarm_Sesi_Kaydet(ringUri)
            } else {
                // Any non-OK result, including backing out of the picker, only shows a toast.
                gTools.ToastMesaj(getContxt(), "Sistemden seçim yapılmadı")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Indexed by a stored weekday flag, false picking 0 and true picking 1, in onCreate and
     * ezn_ImsGunleriClick alike.
     */
    private val hftGun = arrayOf(
        R.drawable.btnpress_grey,                                               // Pasif
        R.drawable.btnpress_ysl                                                 // Aktif
    )

    /**
     * The same Shared_Pref object as shd under another name; code below uses both, and they share
     * one set of fields.
     */
    private val sharedPref: Shared_Pref get() = shd

    private lateinit var mainBinding    : AyarEzuyssBinding
    private lateinit var bindingImsak   : AyarImsakBinding
    private lateinit var bindingSabah   : AyarSabahBinding
    private lateinit var bindingOgle    : AyarOgleBinding
    private lateinit var bindingCuma    : AyarCumaBinding
    private lateinit var bindingIkindi  : AyarIkindiBinding
    private lateinit var bindingAksam   : AyarAksamBinding
    private lateinit var bindingYatsi   : AyarYatsiBinding

    /**
     * Order matters here: the main binding is inflated and set, contxt is assigned, the included
     * bindings are taken from the main one, and sharedPref.Bilgiler(contxt) runs before any
     * sharedPref field is read. Then switches, minute texts, volume texts and sound names are
     * filled, weekday buttons and panel states restored, derived alert times computed, and on
     * first launch the hint chain is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainBinding = AyarEzuyssBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        title=gTools.htmlTtl("Ayarları")

        contxt = this

        val tBarColor = gTools.getTBarColor(contxt)

        gTools.setBildCubugu(contxt, this)
        mainBinding.lnlTBarEUS.setBackgroundColor(tBarColor)
        mainBinding.cslEUSBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        // Each included layout has its own generated binding; they are taken from the main binding
        // here so the db* getters work from this point on.
        bindingImsak = mainBinding.incNmzIms
        bindingSabah = mainBinding.incNmzSbh
        bindingOgle = mainBinding.incNmzOgl
        bindingCuma = mainBinding.incNmzCum
        bindingIkindi = mainBinding.incNmzIkn
        bindingAksam = mainBinding.incNmzAks
        bindingYatsi = mainBinding.incNmzYat

        // Called before the reads below; the fields used afterwards, such as imsOku, sbhTit and
        // bilIms, are only read after this call.
        sharedPref.Bilgiler(contxt)

        eusExp = sharedPref.eusExPanel
        eusImg = sharedPref.eusTextImg

        // Minutes the Sabah ezan is set before sunrise. Imsak_Sabah_Uyari_Saati parses this text,
        // so it must be filled before that call near the end of onCreate.
        bindingSabah.txtEusSbhOnc.text = gTools.IkiRkm(sharedPref.sbhOnc.toString())

        bindingImsak.swcEusEznIms.isChecked = sharedPref.imsOku                     // Ezan 'İmsak' okunsun mu
        bindingSabah.swcEusEznSbh.isChecked = sharedPref.sbhOku                     // Ezan 'Sabah' okunsun mu
        bindingOgle.swcEusEznOgl.isChecked = sharedPref.oglOku                      // Ezan 'Öğle' okunsun mu
        bindingIkindi.swcEusEznIkn.isChecked = sharedPref.iknOku                    // Ezan 'İkindi' okunsun mu
        bindingAksam.swcEusEznAks.isChecked = sharedPref.aksOku                     // Ezan 'Akşam' okunsun mu
        bindingYatsi.swcEusEznYat.isChecked = sharedPref.yatOku                     // Ezan 'Yatsı' okunsun mu

        bindingImsak.swcEusTitIms.isChecked = sharedPref.imsTit
        bindingSabah.swcEusTitSbh.isChecked = sharedPref.sbhTit
        bindingOgle.swcEusTitOgl.isChecked = sharedPref.oglTit
        bindingIkindi.swcEusTitIkn.isChecked = sharedPref.iknTit
        bindingAksam.swcEusTitAks.isChecked = sharedPref.aksTit
        bindingYatsi.swcEusTitYat.isChecked = sharedPref.yatTit

        bindingImsak.swcEusBluIms.isChecked = sharedPref.bluIms
        bindingSabah.swcEusBluSbh.isChecked = sharedPref.bluSbh
        bindingOgle.swcEusBluOgl.isChecked = sharedPref.bluOgl
        bindingCuma.swcEusBluCum.isChecked = sharedPref.bluCum
        bindingIkindi.swcEusBluIkn.isChecked = sharedPref.bluIkn
        bindingAksam.swcEusBluAks.isChecked = sharedPref.bluAks
        bindingYatsi.swcEusBluYat.isChecked = sharedPref.bluYat

        bindingImsak.swcEusBltIms.isChecked = sharedPref.bltIms
        bindingSabah.swcEusBltSbh.isChecked = sharedPref.bltSbh
        bindingOgle.swcEusBltOgl.isChecked = sharedPref.bltOgl
        bindingCuma.swcEusBltCum.isChecked = sharedPref.bltCum
        bindingIkindi.swcEusBltIkn.isChecked = sharedPref.bltIkn
        bindingAksam.swcEusBltAks.isChecked = sharedPref.bltAks
        bindingYatsi.swcEusBltYat.isChecked = sharedPref.bltYat

        bindingSabah.swcEusSszSbh.isChecked = sharedPref.sbhSsz
        bindingOgle.swcEusSszOgl.isChecked = sharedPref.oglSsz
        bindingCuma.swcEusSszCum.isChecked = sharedPref.cumSsz
        bindingIkindi.swcEusSszIkn.isChecked = sharedPref.iknSsz
        bindingAksam.swcEusSszAks.isChecked = sharedPref.aksSsz
        bindingYatsi.swcEusSszYat.isChecked = sharedPref.yatSsz

        // Alert minutes per prayer. Imsak_Sabah_Uyari_Saati parses the İmsak and Sabah texts, and
        // Bildirim_Uygula and Swic_Kontrol compare them with "00", so these texts carry the value
        // as well as show it.
        bindingImsak.txtEusBilIms.text = gTools.IkiRkm(sharedPref.bilIms)
        bindingSabah.txtEusBilSbh.text = gTools.IkiRkm(sharedPref.bilSbh)
        bindingOgle.txtEusBilOgl.text = gTools.IkiRkm(sharedPref.bilOgl)
        bindingCuma.txtEusBilCum.text = gTools.IkiRkm(sharedPref.bilCum)
        bindingIkindi.txtEusBilIkn.text = gTools.IkiRkm(sharedPref.bilIkn)
        bindingAksam.txtEusBilAks.text = gTools.IkiRkm(sharedPref.bilAks)
        bindingYatsi.txtEusBilYat.text = gTools.IkiRkm(sharedPref.bilYat)

        bindingSabah.txtEusOncSbh.text = gTools.IkiRkm(sharedPref.oncSbh)
        bindingSabah.txtEusSnrSbh.text = gTools.IkiRkm(sharedPref.snrSbh)

        bindingOgle.txtEusOncOgl.text = gTools.IkiRkm(sharedPref.oncOgl)
        bindingOgle.txtEusSnrOgl.text = gTools.IkiRkm(sharedPref.snrOgl)

        bindingCuma.txtEusOncCum.text = gTools.IkiRkm(sharedPref.oncCum)
        bindingCuma.txtEusSnrCum.text = gTools.IkiRkm(sharedPref.snrCum)

        bindingIkindi.txtEusOncIkn.text = gTools.IkiRkm(sharedPref.oncIkn)
        bindingIkindi.txtEusSnrIkn.text = gTools.IkiRkm(sharedPref.snrIkn)

        bindingAksam.txtEusOncAks.text = gTools.IkiRkm(sharedPref.oncAks)
        bindingAksam.txtEusSnrAks.text = gTools.IkiRkm(sharedPref.snrAks)

        bindingYatsi.txtEusOncYat.text = gTools.IkiRkm(sharedPref.oncYat)
        bindingYatsi.txtEusSnrYat.text = gTools.IkiRkm(sharedPref.snrYat)

        bindingImsak.txtImsEznSvy.text = gTools.IkiRkm(sharedPref.ims_Esv)          // 'İmsak' Ezanı Ses Seviyesi
        bindingSabah.txtSbhEznSvy.text = gTools.IkiRkm(sharedPref.sbh_Esv)          // 'Sabah' Ezanı Ses Seviyesi
        bindingOgle.txtOglEznSvy.text = gTools.IkiRkm(sharedPref.ogc_Esv)           // 'Öğle' Ezanı Ses Seviyesi
        bindingIkindi.txtIknEznSvy.text = gTools.IkiRkm(sharedPref.ikn_Esv)         // 'İkindi' Ezanı Ses Seviyesi
        bindingAksam.txtAksEznSvy.text = gTools.IkiRkm(sharedPref.aks_Esv)          // 'Akşam' Ezanı Ses Seviyesi
        bindingYatsi.txtYatEznSvy.text = gTools.IkiRkm(sharedPref.yat_Esv)          // 'Yatsı' Ezanı Ses Seviyesi
        // The Cuma ezan level text is filled only when the weekday name from gTools.hafteninGunu
        // does not contain "Cuma", and it is shown as stored, without IkiRkm.
        if (!gTools.hafteninGunu().contains("Cuma")) dbcum.txtCumEznSvy.text = shd.cum_Esv

        bindingImsak.txtImsUyrSvy.text = gTools.IkiRkm(sharedPref.ims_Usv)          // 'İmsak' Uyarısı Ses Seviyesi
        bindingSabah.txtSbhUyrSvy.text = gTools.IkiRkm(sharedPref.sbh_Usv)          // 'Sabah' Uyarısı Ses Seviyesi
        bindingOgle.txtOglUyrSvy.text = gTools.IkiRkm(sharedPref.ogl_Usv)           // 'Öğle' Uyarısı Ses Seviyesi
        bindingCuma.txtCumUyrSvy.text = gTools.IkiRkm(sharedPref.cum_Usv)           // 'Cuma' Uyarısı Ses Seviyesi
        bindingIkindi.txtIknUyrSvy.text = gTools.IkiRkm(sharedPref.ikn_Usv)         // 'İkindi' Uyarısı Ses Seviyesi
        bindingAksam.txtAksUyrSvy.text = gTools.IkiRkm(sharedPref.aks_Usv)          // 'Akşam' Uyarısı Ses Seviyesi
        bindingYatsi.txtYatUyrSvy.text = gTools.IkiRkm(sharedPref.yat_Usv)          // 'Yatsı' Uyarısı Ses Seviyesi

        // A stored value can be a plain built-in name, a file path or a content Uri string;
        // Sesi_Bul turns each into the name shown. "E" or "U" only chooses the fallback name used
        // if resolving throws.
        bindingImsak.txtImsEznMp3.text = Sesi_Bul(sharedPref.sesIms, "E")           // 'İmsak' Ezanı Adı
        bindingSabah.txtSbhEznMp3.text = Sesi_Bul(sharedPref.sesSbh, "E")           // 'Sabah' Ezanı Adı
        bindingOgle.txtOglEznMp3.text = Sesi_Bul(sharedPref.sesOgl, "E")            // 'Öğle' Ezanı Adı
        bindingIkindi.txtIknEznMp3.text = Sesi_Bul(sharedPref.sesIkn, "E")          // 'İkindi' Ezanı Adı
        bindingAksam.txtAksEznMp3.text = Sesi_Bul(sharedPref.sesAks, "E")           // 'Akşam' Ezanı Adı
        bindingYatsi.txtYatEznMp3.text = Sesi_Bul(sharedPref.sesYat, "E")           // 'Yatsı' Ezanı Adı

        bindingImsak.txtImsUyrMp3.text = Sesi_Bul(sharedPref.uyrIms, "U")           // 'İmsak' Uyarısı Adı
        bindingSabah.txtSbhUyrMp3.text = Sesi_Bul(sharedPref.uyrSbh, "U")           // 'Sabah' Uyarısı Adı
        bindingOgle.txtOglUyrMp3.text = Sesi_Bul(sharedPref.uyrOgl, "U")            // 'Öğle' Uyarısı Adı
        bindingCuma.txtCumUyrMp3.text = Sesi_Bul(sharedPref.uyrCum, "U")            // 'Cuma' Uyarısı Adı
        bindingIkindi.txtIknUyrMp3.text = Sesi_Bul(sharedPref.uyrIkn, "U")          // 'İkindi' Uyarısı Adı
        bindingAksam.txtAksUyrMp3.text = Sesi_Bul(sharedPref.uyrAks, "U")           // 'Akşam' Uyarısı Adı
        bindingYatsi.txtYatUyrMp3.text = Sesi_Bul(sharedPref.uyrYat, "U")           // 'Yatsı' Uyarısı Adı

        // Ezan weekday flags use the keys Nmz_Pzt to Nmz_Paz with Nmz_Cum for Friday. The same
        // keys are written by ezn_ImsGunleriClick and read by Cikis_Sbh_Ezn_Kontrol, so a renamed
        // key has to change in all three places.
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Pzt", false)
        bindingImsak.chbEusEznPzt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Sal", false)
        bindingImsak.chbEusEznSal.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Çar", false)
        bindingImsak.chbEusEznCar.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Per", false)
        bindingImsak.chbEusEznPer.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Cum", false)
        bindingImsak.chbEusEznCum.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Cmt", false)
        bindingImsak.chbEusEznCmt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Paz", false)
        bindingImsak.chbEusEznPzr.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])

        // The alert flags use Uyr_Cma for Friday, not Uyr_Cum, which is the alert sound key;
        // ezn_ImsGunleriClick and Cikis_Sbh_Uyr_Kontrol use the same Uyr_Cma.
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Pzt", false)
        bindingImsak.chbEusUyrPzt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Sal", false)
        bindingImsak.chbEusUyrSal.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Çar", false)
        bindingImsak.chbEusUyrCar.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Per", false)
        bindingImsak.chbEusUyrPer.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Cma", false)
        bindingImsak.chbEusUyrCum.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Cmt", false)
        bindingImsak.chbEusUyrCmt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Paz", false)
        bindingImsak.chbEusUyrPzr.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])

        // Applies the global expanded or collapsed state without saving per-prayer flags (kyt is
        // false). The per-prayer calls right after then override it from each prayer's own saved
        // flag, so those flags decide what is shown.
        Ezn_Uyr_Ssz_ExpPanel(eusExp, false)

        // Each prayer's saved flag, default collapsed; img_AnaVktPanelClick and
        // Ezn_Uyr_Ssz_ExpPanel write these keys.
        Lnl_Vakits_Gorunum(bindingImsak.lnlImsTumAyr, bindingImsak.imgImsUpDwn, bindingImsak.lnlOzetAyrIms, sharedPref.getSharedPref(contxt, "lnl_ImsTumAyr", false))
        Lnl_Vakits_Gorunum(bindingSabah.lnlSbhTumAyr, bindingSabah.imgSbhUpDwn, bindingSabah.lnlOzetAyrSbh, sharedPref.getSharedPref(contxt, "lnl_SbhTumAyr", false))
        Lnl_Vakits_Gorunum(bindingOgle.lnlOglTumAyr, bindingOgle.imgOglUpDwn, bindingOgle.lnlOzetAyrOgl, sharedPref.getSharedPref(contxt, "lnl_OglTumAyr", false))
        Lnl_Vakits_Gorunum(bindingCuma.lnlCumTumAyr, bindingCuma.imgCumUpDwn, bindingCuma.lnlOzetAyrCum, sharedPref.getSharedPref(contxt, "lnl_CumTumAyr", false))
        Lnl_Vakits_Gorunum(bindingIkindi.lnlIknTumAyr, bindingIkindi.imgIknUpDwn, bindingIkindi.lnlOzetAyrIkn, sharedPref.getSharedPref(contxt, "lnl_IknTumAyr", false))
        Lnl_Vakits_Gorunum(bindingAksam.lnlAksTumAyr, bindingAksam.imgAksUpDwn, bindingAksam.lnlOzetAyrAks, sharedPref.getSharedPref(contxt, "lnl_AksTumAyr", false))
        Lnl_Vakits_Gorunum(bindingYatsi.lnlYatTumAyr, bindingYatsi.imgYatUpDwn, bindingYatsi.lnlOzetAyrYat, sharedPref.getSharedPref(contxt, "lnl_YatTumAyr", false))

        // Both views share one saved visibility constant, default VISIBLE, stored by
        // lnl_ImsEznUyrGunClick.
        bindingImsak.lnlImsEznUyrGun.visibility = gTools.loadShrPrf(contxt, "lnl_ImsEznUyrGun", View.VISIBLE)
        bindingImsak.czgImsEznUyrGun.visibility = gTools.loadShrPrf(contxt, "lnl_ImsEznUyrGun", View.VISIBLE)

        Title_PnlUst_Back()
        // The summary icons mirror the switch states loaded above, so this call must come after
        // them.
        Ozet_Images_Show()
        // Parses the minute texts filled above; calling it earlier would parse empty or stale
        // text.
        Imsak_Sabah_Uyari_Saati()
        // Draws the all-alarms icon and notice row from shd.tum_Uyarilar as loaded by Bilgiler.
        Tum_Alarm_Show()

        // Ekran açık kalsın istendi ise
        if (sharedPref.ekrAcik) { window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

        // First launch only: a one-second timer with a single tick starts the hint chain, giving
        // the layout that time before tooltips anchor to its views. The chain itself saves
        // EUS_Hint_Show when it ends.
        if (!sharedPref.getSharedPref(contxt, "EUS_Hint_Show", false)) {
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    Show_Hint_EznUyrSSz()
                }
            }.start()
        }
    }


    /**
     * Starts a chain of four tooltips, each shown from the previous one's dismiss listener. The
     * İmsak detail panel is forced visible first and its old visibility kept in imsakPaneliAcik
     * for the last step to restore. img_AlmAyrIpucuClick calls this again, so the chain can be
     * replayed at any time.
     */
    fun Show_Hint_EznUyrSSz() {
        imsakPaneliAcik = dbims.lnlImsTumAyr.visibility
        if (dbims.lnlImsTumAyr.visibility == View.GONE)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE

        val ss = this
        // ss is this activity captured for the listener; gTools.toolTip builds the tooltip and
        // onDismissListener starts the next step.
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.img_EusIms))
            .text("Vakte ait ayrıntılı ayarları gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener { ss.Show_Hint_ImsakUpDwn() }
            .build()
        galibiyet.show()
    }

    /**
     * Second tooltip, anchored on the İmsak arrow; its dismissal opens the third.
     */
    fun Show_Hint_ImsakUpDwn() {
        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.img_ImsUpDwn))
            .text("Vakte ait ayrıntılı ayarları gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener { ss.Show_Hint_ImsakGun1() }
            .build()
        galibiyet.show()
    }

    /**
     * Third tooltip, anchored on the İmsak ezan days label; its dismissal opens the last one.
     */
    fun Show_Hint_ImsakGun1() {
        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.lbl_ImsVakEzn))
            .text("Ezan ve ezandan önce uyarı yapılacak günleri gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener { ss.Show_Hint_ImsakGun2() }
            .build()
        galibiyet.show()
    }

    /**
     * Last tooltip. Closing it saves EUS_Hint_Show so onCreate no longer starts the chain, and
     * puts the İmsak panel back to the visibility saved at the start unless every panel is in
     * expanded mode.
     */
    fun Show_Hint_ImsakGun2() {
        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.lbl_ImsVakUyr))
            .text("Ezan ve ezandan önce uyarı yapılacak günleri gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener {
                ss.sharedPref.setSharedPref(ss.getContxt(), "EUS_Hint_Show", true)
                // Restore the panel's original visibility once the hint chain ends
                if (!ss.eusExp) ss.dbims.lnlImsTumAyr.visibility = ss.imsakPaneliAcik
            }.build()
        galibiyet.show()
    }

    /**
     * Shows either the detail panel lnl or the summary panel oztPnl, never both, and sets the
     * arrow to match: ack true gives details visible, summary gone and imgUpDw[0]; false gives the
     * reverse with imgUpDw[1]. It saves nothing; callers store the lnl_…TumAyr flag themselves.
     * The detail panel also gets the white colour resource as background.
     */
    fun Lnl_Vakits_Gorunum(lnl: View, img: View, oztPnl: LinearLayout, ack: Boolean) {
        if (ack) {
            lnl.visibility = View.VISIBLE;
            oztPnl.visibility = View.GONE
            img.setBackgroundResource(imgUpDw[0])
        } else {
            lnl.visibility = View.GONE;
            oztPnl.visibility = View.VISIBLE
            img.setBackgroundResource(imgUpDw[1])
        }
        sharedPref.getSharedPref(getContxt(), "EUS_TitPnlAlt_Back", -1)
        lnl.setBackgroundColor(getColor(R.color.rnk_beyaz))
    }


    /**
     * Toggles one prayer's detail panel from either its arrow or its header icon. Each branch
     * reads the current detail visibility, saves the opposite under the lnl_…TumAyr key that
     * onCreate reads, and lets Lnl_Vakits_Gorunum set both panels and the arrow image. An id not
     * listed here does nothing.
     */
    fun img_AnaVktPanelClick(view: View) {
        when (view.id) {
            //*Sabah Img Click
            R.id.img_SbhUpDwn, R.id.img_EusSbh -> {
                if (bindingSabah.lnlSbhTumAyr.visibility == View.VISIBLE) {
                    bindingSabah.lnlSbhTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_SbhTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingSabah.lnlSbhTumAyr, bindingSabah.imgSbhUpDwn, bindingSabah.lnlOzetAyrSbh, false)
                } else {
                    bindingSabah.lnlSbhTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_SbhTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingSabah.lnlSbhTumAyr, bindingSabah.imgSbhUpDwn, bindingSabah.lnlOzetAyrSbh, true)

                }
            }
            //*Cuma Img Click
            R.id.img_CumUpDwn, R.id.img_EusCum -> {
                if (bindingCuma.lnlCumTumAyr.visibility == View.VISIBLE) {
                    bindingCuma.lnlCumTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_CumTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingCuma.lnlCumTumAyr, bindingCuma.imgCumUpDwn, bindingCuma.lnlOzetAyrCum, false)
                } else {
                    bindingCuma.lnlCumTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_CumTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingCuma.lnlCumTumAyr, bindingCuma.imgCumUpDwn, bindingCuma.lnlOzetAyrCum, true)

                }
            }
            //*Ogle Img Click
            R.id.img_OglUpDwn, R.id.img_EusOgl -> {
                if (bindingOgle.lnlOglTumAyr.visibility == View.VISIBLE) {
                    bindingOgle.lnlOglTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_OglTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingOgle.lnlOglTumAyr, bindingOgle.imgOglUpDwn, bindingOgle.lnlOzetAyrOgl, false)
                } else {
                    bindingOgle.lnlOglTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_OglTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingOgle.lnlOglTumAyr, bindingOgle.imgOglUpDwn, bindingOgle.lnlOzetAyrOgl, true)

                }
            }
            //*Ikindi Img Click
            R.id.img_IknUpDwn, R.id.img_EusIkn -> {
                if (bindingIkindi.lnlIknTumAyr.visibility == View.VISIBLE) {
                    bindingIkindi.lnlIknTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_IknTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingIkindi.lnlIknTumAyr, bindingIkindi.imgIknUpDwn, bindingIkindi.lnlOzetAyrIkn, false)
                } else {
                    sharedPref.setSharedPref(getContxt(), "lnl_IknTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingIkindi.lnlIknTumAyr, bindingIkindi.imgIknUpDwn, bindingIkindi.lnlOzetAyrIkn, true)

                }
            }
            //*Aksam Img Click
            R.id.img_AksUpDwn, R.id.img_EusAks -> {
                if (bindingAksam.lnlAksTumAyr.visibility == View.VISIBLE) {
                    bindingAksam.lnlAksTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_AksTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingAksam.lnlAksTumAyr, bindingAksam.imgAksUpDwn, bindingAksam.lnlOzetAyrAks, false)
                } else {
                    bindingAksam.lnlAksTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_AksTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingAksam.lnlAksTumAyr, bindingAksam.imgAksUpDwn, bindingAksam.lnlOzetAyrAks, true)

                }
            }
            //*Yatsı Img Click
            R.id.img_YatUpDwn, R.id.img_EusYat -> {
                if (bindingYatsi.lnlYatTumAyr.visibility == View.VISIBLE) {
                    bindingYatsi.lnlYatTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_YatTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingYatsi.lnlYatTumAyr, bindingYatsi.imgYatUpDwn, bindingYatsi.lnlOzetAyrYat, false)
                } else {
                    bindingYatsi.lnlYatTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_YatTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingYatsi.lnlYatTumAyr, bindingYatsi.imgYatUpDwn, bindingYatsi.lnlOzetAyrYat, true)

                }
            }
            //*Imsak Img Click
            R.id.img_ImsUpDwn, R.id.img_EusIms -> {
                if (bindingImsak.lnlImsTumAyr.visibility == View.VISIBLE) {
                    bindingImsak.lnlImsTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_ImsTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingImsak.lnlImsTumAyr, bindingImsak.imgImsUpDwn, bindingImsak.lnlOzetAyrIms, false)
                } else {
                    bindingImsak.lnlImsTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_ImsTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingImsak.lnlImsTumAyr, bindingImsak.imgImsUpDwn, bindingImsak.lnlOzetAyrIms, true)

                }
            }
        }
    }

    // Alert time = prayer time minus the chosen number of minutes
    fun Imsak_Sabah_Uyari_Saati() {
        // Parses the İmsak time with gTools.frm_Clc and subtracts the alert minutes as
        // milliseconds. Example: if the time parses to 05:30 and txtEusBilIms holds 15, then 15 *
        // 60 * 1000 = 900000 ms are taken off and 05:15 is shown. Integer.parseInt throws
        // NumberFormatException when the minute text is not a number.
        dbims.txtImsEznVkt.text = Ananamaz.imsEznZmn
        var Imszmn = gTools.frm_Clc.parse(dbims.txtImsEznVkt.text.toString())!!.time
            .minus(Integer.parseInt(dbims.txtEusBilIms.text.toString()) * 60 * 1000)
        dbims.txtImsUyrVkt.text = gTools.frm_Clc.format(Imszmn)

        // Sabah takes two steps: the sunrise time minus Sbh_Onc minutes gives the Sabah ezan time,
        // and that minus the Sabah alert minutes gives the alert time. Example: sunrise 06:50,
        // Sbh_Onc 30 and alert 10 give 06:20 and then 06:10.
        dbsbh.txtGnsEznVkt.text = Ananamaz.gnsEznZmn
        var snggz = Integer.parseInt(dbsbh.txtEusSbhOnc.text.toString())
        var Sbhzmn = gTools.frm_Clc.parse(dbsbh.txtGnsEznVkt.text.toString())!!.time
            .minus(snggz * 60 * 1000)
        // The ezan time is formatted and parsed back before subtracting, so the alert is counted
        // from the value as displayed, without any part the format does not show.
        var Nsnzmn = gTools.frm_Clc.parse(
            gTools.frm_Clc.format(Sbhzmn)
        )!!.time
            .minus(Integer.parseInt(dbsbh.txtEusBilSbh.text.toString()) * 60 * 1000)
        dbsbh.txtSbhEznVkt.text = gTools.frm_Clc.format(Sbhzmn)
        dbsbh.txtSbhUyrVkt.text = gTools.frm_Clc.format(Nsnzmn)

    }

    /**
     * Turns a stored sound value into a display name. With no slash it is returned unchanged,
     * which covers plain names such as the default "Sabah_Ezanı". A string containing "content"
     * gets its name from gTools.getFileNameFromUri; any other path gives the text after the last
     * slash, so "/Music/a.mp3" becomes "a.mp3". If resolving throws, a fixed name is returned, the
     * ezan one for gln "E" and the alert one for anything else.
     */
    fun Sesi_Bul(ses: String, gln: String): String {
        if (ses.indexOf("/") == -1)
            return ses
        try {
            if (ses.indexOf("content") != -1)
                return gTools.getFileNameFromUri(getContxt(), ses)
            else if (ses.indexOf("/") != -1)
                return ses.substring(ses.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            return if (gln == "E") "Ezan_Segah.mp3" else "Sala.mp3"
        }
        return ses
    }


    //region İİ) A C T I V I T Y   F O N K S İ Y O N L A R I
    fun swc_EznTitClick(v: View) {
        //region İİ.1) Seçim Durumuna göre ayarları aktar
        // Yatsı branches keep this initial value
        var s = "Yatsı"
        // One handler for the ezan and vibration switches and their summary icons. An icon tap
        // flips the switch by hand first, while a switch tap arrives with isChecked already
        // changed, so both paths then save the switch state. s names the prayer whose ezan
        // schedule Ezanlari_Ayarla rebuilds; the Cuma icons and unknown ids leave it "".
        when (v.id) {
            R.id.swc_EusEznSbh, R.id.img_EusOztSbhEzn -> {
                if (v.id == R.id.img_EusOztSbhEzn)
                    dbsbh.swcEusEznSbh.isChecked = !dbsbh.swcEusEznSbh.isChecked

                s = "Sabah"
                sharedPref.setSharedPref(contxt, "Ezn_Sbh", dbsbh.swcEusEznSbh.isChecked)
                // Only İmsak and Sabah check the sound length, both with "Sabah_Ezanı" as default.
                // When the ezan is turned on and gTools.Ses_Suresi reports under 60, a warning is
                // shown, but the new state is already saved and stays saved.
                val sesByk = gTools.loadShrPrf(contxt, "Ses_Sbh", "Sabah_Ezanı")
                val sesKsk = Sesi_Bul(sesByk, "E")
                val ses = gTools.Ses_Suresi(contxt, sesKsk, sesByk, "Sabah")
                if (dbsbh.swcEusEznSbh.isChecked && ses < 60)
                    Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(sesKsk, ses)).setPozBtn("Tamam").setResult { }.Show()
            }
            R.id.swc_EusTitSbh, R.id.img_EusOztSbhEzt -> {
                if (v.id == R.id.img_EusOztSbhEzt)
                    dbsbh.swcEusTitSbh.isChecked = !dbsbh.swcEusTitSbh.isChecked

                s = "Sabah"
                sharedPref.setSharedPref(contxt, "Tit_Sbh", dbsbh.swcEusTitSbh.isChecked)
            }
            R.id.swc_EusEznIms, R.id.img_EusOztImsEzn -> {
                if (v.id == R.id.img_EusOztImsEzn)
                    dbims.swcEusEznIms.isChecked = !dbims.swcEusEznIms.isChecked

                s = "İmsak"
                sharedPref.setSharedPref(contxt, "Ezn_Ims", dbims.swcEusEznIms.isChecked)
                val sesByk = gTools.loadShrPrf(contxt, "Ses_Ims", "Sabah_Ezanı")
                val sesKsk = Sesi_Bul(sesByk, "E")
                val ses = gTools.Ses_Suresi(contxt, sesKsk, sesByk, "İmsak")
                if (dbims.swcEusEznIms.isChecked && ses < 60)
                    Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(sesKsk, ses)).setPozBtn("Tamam").setResult { }.Show()
            }
            R.id.swc_EusTitIms, R.id.img_EusOztImsEzt -> {
                if (v.id == R.id.img_EusOztImsEzt)
                    dbims.swcEusTitIms.isChecked = !dbims.swcEusTitIms.isChecked

                s = "İmsak"
                sharedPref.setSharedPref(contxt, "Tit_Ims", dbims.swcEusTitIms.isChecked)
            }
            R.id.swc_EusEznOgl, R.id.img_EusOztOglEzn -> {
                if (v.id == R.id.img_EusOztOglEzn)
                    dbogl.swcEusEznOgl.isChecked = !dbogl.swcEusEznOgl.isChecked

                s = "Öğle"
                sharedPref.setSharedPref(contxt, "Ezn_Ogl", dbogl.swcEusEznOgl.isChecked)
            }
            R.id.swc_EusTitOgl, R.id.img_EusOztOglEzt -> {
                if (v.id == R.id.img_EusOztOglEzt)
                    dbogl.swcEusTitOgl.isChecked = !dbogl.swcEusTitOgl.isChecked

                s = "Öğle"
                sharedPref.setSharedPref(contxt, "Tit_Ogl", dbogl.swcEusTitOgl.isChecked)
            }
            // Cuma has no ezan or vibration switch of its own; its icons only show a message, and
            // Ezanlari_Ayarla then receives "".
            R.id.img_EusOztCumEzn, R.id.img_EusOztCumEzt -> {
                gTools.showDialog(contxt, "", "Bu ayarlar öğle ezanında yapılmaktadır.")
                s = ""
            }
            R.id.swc_EusEznAks, R.id.img_EusOztAksEzn -> {
                if (v.id == R.id.img_EusOztAksEzn)
                    dbaks.swcEusEznAks.isChecked = !dbaks.swcEusEznAks.isChecked

                s = "Akşam"
                sharedPref.setSharedPref(contxt, "Ezn_Aks", dbaks.swcEusEznAks.isChecked)
            }
            R.id.swc_EusTitAks, R.id.img_EusOztAksEzt -> {
                if (v.id == R.id.img_EusOztAksEzt)
                    dbaks.swcEusTitAks.isChecked = !dbaks.swcEusTitAks.isChecked

                s = "Akşam"
                sharedPref.setSharedPref(contxt, "Tit_Aks", dbaks.swcEusTitAks.isChecked)
            }
            R.id.swc_EusEznIkn, R.id.img_EusOztIknEzn -> {
                if (v.id == R.id.img_EusOztIknEzn)
                    dbikn.swcEusEznIkn.isChecked = !dbikn.swcEusEznIkn.isChecked

                s = "İkindi"
                sharedPref.setSharedPref(contxt, "Ezn_Ikn", dbikn.swcEusEznIkn.isChecked)
            }
            R.id.swc_EusTitIkn, R.id.img_EusOztIknEzt -> {
                if (v.id == R.id.img_EusOztIknEzt)
                    dbikn.swcEusTitIkn.isChecked = !dbikn.swcEusTitIkn.isChecked

                s = "İkindi"
                sharedPref.setSharedPref(contxt, "Tit_Ikn", dbikn.swcEusTitIkn.isChecked)
            }
            R.id.swc_EusEznYat, R.id.img_EusOztYatEzn -> {
                if (v.id == R.id.img_EusOztYatEzn)
                    dbyat.swcEusEznYat.isChecked = !dbyat.swcEusEznYat.isChecked
                sharedPref.setSharedPref(contxt, "Ezn_Yat", dbyat.swcEusEznYat.isChecked)
            }
            R.id.swc_EusTitYat, R.id.img_EusOztYatEzt -> {
                if (v.id == R.id.img_EusOztYatEzt)
                    dbyat.swcEusTitYat.isChecked = !dbyat.swcEusTitYat.isChecked
                sharedPref.setSharedPref(contxt, "Tit_Yat", dbyat.swcEusTitYat.isChecked)
            }
            else -> s = ""
        }
        //endregion
        Ozet_Images_Show()

        // Runs for every id, the Cuma and unmatched cases included, with this class's name as the
        // third argument.
        Receiver_Init().Ezanlari_Ayarla(contxt, s, "Ayarlar_EzUySs")
    }

    //endregion

    fun swc_UyrTitClick(v: View) {
        // Same pattern for each prayer's pre-ezan alert sound (Blu_ keys) and alert vibration
        // (Blt_ keys), Cuma included: icons flip the switch, switches are read as they stand, the
        // state is saved, and Vakit goes to Bildirim_Ayarla. Only the İmsak and Sabah alert-sound
        // cases check for a sound under 60. An unknown id leaves Vakit as "".
        var Vakit = ""
        when (v.id) {
            R.id.img_EusOztImsUyr -> {
                bindingImsak.swcEusBluIms.isChecked = !bindingImsak.swcEusBluIms.isChecked
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blu_Ims", bindingImsak.swcEusBluIms.isChecked)
                // With nothing stored the alert sound defaults to "Sala"; Sesi_Bul returns that
                // name unchanged.
                val Slt_Ims: String = gTools.loadShrPrf(contxt, "Uyr_Ims", "Sala")
                val Alm_Ims: String = Sesi_Bul(Slt_Ims, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Ims, Slt_Ims, Vakit)
                // An icon tap can also turn the alert on, so it gets the same length warning as
                // the switch path; the warning fires only when the alert ends up on.
                if (bindingImsak.swcEusBluIms.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Ims, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztImsUzt -> {
                bindingImsak.swcEusBltIms.isChecked = !bindingImsak.swcEusBltIms.isChecked
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blt_Ims", bindingImsak.swcEusBltIms.isChecked)
            }

            R.id.swc_EusBltIms -> {
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blt_Ims", bindingImsak.swcEusBltIms.isChecked)
            }

            R.id.swc_EusBluIms -> {
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blu_Ims", bindingImsak.swcEusBluIms.isChecked)

                //Ses süresi uyarısı
                val Slt_Ims: String = gTools.loadShrPrf(contxt, "Uyr_Ims", "Sala")
                val Alm_Ims: String = Sesi_Bul(Slt_Ims, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Ims, Slt_Ims, Vakit)
                if (bindingImsak.swcEusBluIms.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Ims, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztOglUyr -> {
                bindingOgle.swcEusBluOgl.isChecked = !bindingOgle.swcEusBluOgl.isChecked
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blu_Ogl", bindingOgle.swcEusBluOgl.isChecked)
            }

            R.id.img_EusOztOglUzt -> {
                bindingOgle.swcEusBltOgl.isChecked = !bindingOgle.swcEusBltOgl.isChecked
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blt_Ogl", bindingOgle.swcEusBltOgl.isChecked)
            }

            R.id.swc_EusBltOgl -> {
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blt_Ogl", bindingOgle.swcEusBltOgl.isChecked)
            }

            R.id.swc_EusBluOgl -> {
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blu_Ogl", bindingOgle.swcEusBluOgl.isChecked)
            }

            R.id.img_EusOztIknUyr -> {
                bindingIkindi.swcEusBluIkn.isChecked = !bindingIkindi.swcEusBluIkn.isChecked
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blu_Ikn", bindingIkindi.swcEusBluIkn.isChecked)
            }

            R.id.img_EusOztIknUzt -> {
                bindingIkindi.swcEusBltIkn.isChecked = !bindingIkindi.swcEusBltIkn.isChecked
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blt_Ikn", bindingIkindi.swcEusBltIkn.isChecked)
            }

            R.id.swc_EusBltIkn -> {
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blt_Ikn", bindingIkindi.swcEusBltIkn.isChecked)
            }

            R.id.swc_EusBluIkn -> {
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blu_Ikn", bindingIkindi.swcEusBluIkn.isChecked)
            }

            R.id.img_EusOztAksUyr -> {
                bindingAksam.swcEusBluAks.isChecked = !bindingAksam.swcEusBluAks.isChecked
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blu_Aks", bindingAksam.swcEusBluAks.isChecked)
            }

            R.id.img_EusOztAksUzt -> {
                bindingAksam.swcEusBltAks.isChecked = !bindingAksam.swcEusBltAks.isChecked
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blt_Aks", bindingAksam.swcEusBltAks.isChecked)
            }

            R.id.swc_EusBltAks -> {
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blt_Aks", bindingAksam.swcEusBltAks.isChecked)
            }

            R.id.swc_EusBluAks -> {
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blu_Aks", bindingAksam.swcEusBluAks.isChecked)
            }

            R.id.img_EusOztYatUyr -> {
                bindingYatsi.swcEusBluYat.isChecked = !bindingYatsi.swcEusBluYat.isChecked
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blu_Yat", bindingYatsi.swcEusBluYat.isChecked)
            }

            R.id.img_EusOztYatUzt -> {
                bindingYatsi.swcEusBltYat.isChecked = !bindingYatsi.swcEusBltYat.isChecked
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blt_Yat", bindingYatsi.swcEusBltYat.isChecked)
            }

            R.id.swc_EusBltYat -> {
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blt_Yat", bindingYatsi.swcEusBltYat.isChecked)
            }

            R.id.swc_EusBluYat -> {
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blu_Yat", bindingYatsi.swcEusBluYat.isChecked)
            }

            R.id.img_EusOztSbhUyr -> {
                bindingSabah.swcEusBluSbh.isChecked = !bindingSabah.swcEusBluSbh.isChecked
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blu_Sbh", bindingSabah.swcEusBluSbh.isChecked)
                val Slt_Sbh: String = gTools.loadShrPrf(contxt, "Uyr_Sbh", "Sala")
                val Alm_Sbh: String = Sesi_Bul(Slt_Sbh, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Sbh, Slt_Sbh, Vakit)
                if (bindingSabah.swcEusBluSbh.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Sbh, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztSbhUzt -> {
                bindingSabah.swcEusBltSbh.isChecked = !bindingSabah.swcEusBltSbh.isChecked
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blt_Sbh", bindingSabah.swcEusBltSbh.isChecked)
            }

            R.id.swc_EusBltSbh -> {
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blt_Sbh", bindingSabah.swcEusBltSbh.isChecked)
            }

            R.id.swc_EusBluSbh -> {
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blu_Sbh", bindingSabah.swcEusBluSbh.isChecked)

                //Ses süresi uyarısı
                val Slt_Sbh: String = gTools.loadShrPrf(contxt, "Uyr_Sbh", "Sala")
                val Alm_Sbh: String = Sesi_Bul(Slt_Sbh, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Sbh, Slt_Sbh, Vakit)
                if (bindingSabah.swcEusBluSbh.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Sbh, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztCumUyr -> {
                bindingCuma.swcEusBluCum.isChecked = !bindingCuma.swcEusBluCum.isChecked
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blu_Cum", bindingCuma.swcEusBluCum.isChecked)
            }

            R.id.img_EusOztCumUzt -> {
                bindingCuma.swcEusBltCum.isChecked = !bindingCuma.swcEusBltCum.isChecked
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blt_Cum", bindingCuma.swcEusBltCum.isChecked)
            }

            R.id.swc_EusBltCum -> {
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blt_Cum", bindingCuma.swcEusBltCum.isChecked)
            }

            R.id.swc_EusBluCum -> {
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blu_Cum", bindingCuma.swcEusBluCum.isChecked)
            }
        }
        // Summary icons are redrawn before the notification schedule is rebuilt for Vakit, so they
        // show the saved state even if rebuilding is slow.
        Ozet_Images_Show()

        //Bildirim ayarları güncelleniyor
        Receiver_Init().Bildirim_Ayarla(contxt, Vakit, "Ayarlar_EzUySs")
    }

    /**
     * Offers two actions for a sound name text: pick a new sound for this prayer, or copy this
     * prayer's stored sound to every prayer of the same kind. The prayer comes from the view's
     * resource entry name and the kind from its hint text.
     */
    fun txt_EznUyrSesiClick(view: View) {
        //Seçili vakit(txt_ / UyrMp3_...) uyumlu saat sesini uygular.
        val vv:TextView = view as TextView
        val vvname = vv.resources.getResourceEntryName(vv.id)

        // Characters 4 to 6 of the entry name are the prayer code: "txt_SbhEznMp3" gives "Sbh". A
        // view id must keep this layout, or no branch below matches and vakit stays "".
        var vakit = ""; var vakitS = vvname.substring(4,7)
        // A hint containing "Ezan" selects the ezan keys (Ses_…); anything else selects the alert
        // keys (Uyr_…).
        var secilensaat = ""; var secilenEzanUyari = if (vv.hint.contains("Ezan")) "Ezan" else "Uyarı"

        //Seçili vaktin kayıtlı ezan veya uyarı sesini ve başlıktaki vakit adını alır.
        when(secilenEzanUyari){
            "Ezan" ->{
                // The ezan list has no Cuma entry; Cuma only appears in the alert list below.
                when(vakitS){
                    "Ims" -> {
                        secilensaat = "İmsak"
                        // vakit holds the stored value itself (name, path or Uri string), falling
                        // back to the sesIms field of a newly created Shared_Pref when nothing is
                        // stored.
                        vakit = shd.getSharedPref(contxt, "Ses_Ims", Shared_Pref().sesIms)
                    }
                    "Sbh" ->{
                        secilensaat = "Sabah"
                        vakit = shd.getSharedPref(contxt, "Ses_Sbh", Shared_Pref().sesSbh)
                    }
                    "Ogl" ->{
                        secilensaat = "Öğle"
                        vakit = shd.getSharedPref(contxt, "Ses_Ogl", Shared_Pref().sesOgl)
                    }
                    "Ikn" ->{
                        secilensaat = "İkindi"
                        vakit = shd.getSharedPref(contxt, "Ses_Ikn", Shared_Pref().sesIkn)
                    }
                    "Aks" ->{
                        secilensaat = "Akşam"
                        vakit = shd.getSharedPref(contxt, "Ses_Aks", Shared_Pref().sesAks)
                    }
                    "Yat" ->{
                        secilensaat = "Yatsı"
                        vakit = shd.getSharedPref(contxt, "Ses_Yat", Shared_Pref().sesYat)
                    }
                }
            }
            "Uyarı" ->{
                when(vakitS){
                    "Ims" -> {
                        secilensaat = "İmsak"
                        vakit = shd.getSharedPref(contxt, "Uyr_Ims", Shared_Pref().uyrIms)
                    }
                    "Sbh" ->{
                        secilensaat = "Sabah"
                        vakit = shd.getSharedPref(contxt, "Uyr_Sbh", Shared_Pref().uyrSbh)
                    }
                    "Ogl" ->{
                        secilensaat = "Öğle"
                        vakit = shd.getSharedPref(contxt, "Uyr_Ogl", Shared_Pref().uyrOgl)
                    }
                    "Cum" ->{
                        secilensaat = "Cuma"
                        vakit = shd.getSharedPref(contxt, "Uyr_Cum", Shared_Pref().uyrCum)
                    }
                    "Ikn" ->{
                        secilensaat = "İkindi"
                        vakit = shd.getSharedPref(contxt, "Uyr_Ikn", Shared_Pref().uyrIkn)
                    }
                    "Aks" ->{
                        secilensaat = "Akşam"
                        vakit = shd.getSharedPref(contxt, "Uyr_Aks", Shared_Pref().uyrAks)
                    }
                    "Yat" ->{
                        secilensaat = "Yatsı"
                        vakit = shd.getSharedPref(contxt, "Uyr_Yat", Shared_Pref().uyrYat)
                    }
                }
            }
        }

        //Secilenezanuyari: ses sadece o vakte mi yoksa aynı ezan veya aynı uyarı sesini kullanan tüm vakitlere mi uygulanacak?
        val listEzanMesaj = arrayOf(if (vv.hint.contains("Ezan")) "Ezan ses dosyasını değiştir" else "Uyarı ses dosyasını değiştir","Bu sesi tüm vakitlere uygula")
        val listAdapter = ArrayAdapter<String>( contxt,R.layout.row_listtext, listEzanMesaj)
        // Rows come back as their index string: "0" opens the sound list through
        // Ezan_Uyari_Sesi_Ayarla, "1" writes vakit under every key of the chosen kind and
        // refreshes each name text with Sesi_Bul. Vazgeç does neither.
        Diyalog().Init(contxt).setTitle("$secilensaat Vakti $secilenEzanUyari Sesi").setNegBtn("Vazgeç").setAdapter(listAdapter).
        setResult {
            if(it == "0"){ Ezan_Uyari_Sesi_Ayarla(vv)
            } else if(it == "1"){
                if (secilenEzanUyari == "Ezan"){
                    // Apply-to-all copies the stored value, not the shown name, so a content Uri
                    // or file path remains usable for every prayer. Cuma is left out for ezan and
                    // included for alerts.
                    shd.setSharedPref(contxt,"Ses_Ims",vakit)
                    shd.setSharedPref(contxt,"Ses_Sbh",vakit)
                    shd.setSharedPref(contxt,"Ses_Ogl",vakit)
                    shd.setSharedPref(contxt,"Ses_Ikn",vakit)
                    shd.setSharedPref(contxt,"Ses_Aks",vakit)
                    shd.setSharedPref(contxt,"Ses_Yat",vakit)
                    dbims.txtImsEznMp3.text = Sesi_Bul(vakit,"E")
                    dbsbh.txtSbhEznMp3.text = Sesi_Bul(vakit,"E")
                    dbogl.txtOglEznMp3.text = Sesi_Bul(vakit,"E")
                    dbikn.txtIknEznMp3.text = Sesi_Bul(vakit,"E")
                    dbaks.txtAksEznMp3.text = Sesi_Bul(vakit,"E")
                    dbyat.txtYatEznMp3.text = Sesi_Bul(vakit,"E")
                } else {
                    shd.setSharedPref(contxt,"Uyr_Ims",vakit)
                    shd.setSharedPref(contxt,"Uyr_Sbh",vakit)
                    shd.setSharedPref(contxt,"Uyr_Ogl",vakit)
                    shd.setSharedPref(contxt,"Uyr_Cum",vakit)
                    shd.setSharedPref(contxt,"Uyr_Ikn",vakit)
                    shd.setSharedPref(contxt,"Uyr_Aks",vakit)
                    shd.setSharedPref(contxt,"Uyr_Yat",vakit)
                    dbims.txtImsUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbsbh.txtSbhUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbogl.txtOglUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbcum.txtCumUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbikn.txtIknUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbaks.txtAksUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbyat.txtYatUyrMp3.text = Sesi_Bul(vakit,"U")
                }
            }
        }.Show()
    }

    /**
     * Maps a sound name view to its prayer. sev is set first because SecSesi_Kaydet and the
     * ringtone picker read it only after the user answers; the list then opens with "E" for ezan
     * views and "U" for alert views. An id not listed opens nothing and leaves sev as it was.
     */
    fun Ezan_Uyari_Sesi_Ayarla(vv:TextView){
        when (vv.id) {
            //Ezan sesi seçenekleri...
            R.id.txt_ImsEznMp3 -> {
                sev = "İmsak"
                EzanUyari_Sesi("İmsak Vakti","E")
            }
            R.id.txt_SbhEznMp3 -> {
                sev = "Sabah"
                EzanUyari_Sesi("Sabah Namazı","E")
            }
            R.id.txt_OglEznMp3 -> {
                sev = "Öğle"
                EzanUyari_Sesi("Öğle Namazı","E")
            }
            R.id.txt_IknEznMp3 -> {
                sev = "İkindi"
                EzanUyari_Sesi("İkindi Namazı","E")
            }
            R.id.txt_AksEznMp3 -> {
                sev = "Akşam"
                EzanUyari_Sesi("Akşam Namazı","E")
            }
            R.id.txt_YatEznMp3 -> {
                sev = "Yatsı"
                EzanUyari_Sesi("Yatsı Namazı","E")
            }

            //Uyarı sesi seçenekleri....
            R.id.txt_ImsUyrMp3 -> {
                sev = "İmsak"
                EzanUyari_Sesi("İmsak Vakti","U")
            }
            R.id.txt_SbhUyrMp3 -> {
                sev = "Sabah"
                EzanUyari_Sesi("Sabah Namazı","U")
            }
            R.id.txt_OglUyrMp3 -> {
                sev = "Öğle"
                EzanUyari_Sesi("Öğle Namazı","U")
            }
            R.id.txt_CumUyrMp3 -> {
                sev = "Cuma"
                EzanUyari_Sesi("Cuma Namazı","U")
            }
            R.id.txt_IknUyrMp3 -> {
                sev = "İkindi"
                EzanUyari_Sesi("İkindi Namazı","U")
            }
            R.id.txt_AksUyrMp3 -> {
                sev = "Akşam"
                EzanUyari_Sesi("Akşam Namazı","U")
            }
            R.id.txt_YatUyrMp3 -> {
                sev = "Yatsı"
                EzanUyari_Sesi("Yatsı Namazı","U")
            }
        }
    }


    /**
     * Set to "Ezan" or "Uyar" by EzanUyari_Sesi. Titles append "ı Sesi", so the texts read "Ezanı
     * Sesi" or "Uyarı Sesi". SecSesi_Kaydet and Sure_Kontrol compare it with "Ezan" to pick the
     * key family.
     */
    private var alertType = ""

    /**
     * Shows a single-choice list of built-in sounds from gTools.zilSesleri, preselecting the row
     * equal to the name shown for sev; when no row matches, indexOf gives -1 and no row is
     * checked. Each tap stops and releases the previous preview and plays the new choice. Tamam
     * saves it, Vazgeç only stops playback, and Sistem stops it and starts the storage-permission
     * route to the system picker.
     */
    fun EzanUyari_Sesi(ses: String, gln: String) {
        var secim = ""
        var mp: MediaPlayer? = null
        // gln "E" reads the ezan name text of sev, anything else the alert name text; Cuma has
        // only an alert text, and an unknown sev gives "".
        val sesname = when (gln) {      // Gelen String Ezan ise
            "E" -> {
                when (sev) {
                    "İmsak" -> bindingImsak.txtImsEznMp3.text.toString()
                    "Sabah" -> bindingSabah.txtSbhEznMp3.text.toString()
                    "Öğle" -> bindingOgle.txtOglEznMp3.text.toString()
                    "İkindi" -> bindingIkindi.txtIknEznMp3.text.toString()
                    "Akşam" -> bindingAksam.txtAksEznMp3.text.toString()
                    "Yatsı" -> bindingYatsi.txtYatEznMp3.text.toString()
                    else -> ""
                }
            }
            else -> {           // Öbür durumlarda uyarı olarak
                when (sev) {
                    "İmsak" -> bindingImsak.txtImsUyrMp3.text.toString()
                    "Sabah" -> bindingSabah.txtSbhUyrMp3.text.toString()
                    "Cuma" -> bindingCuma.txtCumUyrMp3.text.toString()
                    "Öğle" -> bindingOgle.txtOglUyrMp3.text.toString()
                    "İkindi" -> bindingIkindi.txtIknUyrMp3.text.toString()
                    "Akşam" -> bindingAksam.txtAksUyrMp3.text.toString()
                    "Yatsı" -> bindingYatsi.txtYatUyrMp3.text.toString()
                    else -> ""
                }
            }
        }       // Vakte göre veya uyarı olarak ayarlama
        // Must be set before the dialog and before the system picker, since both save paths run
        // later and read it. Example: sev "Sabah" and gln "U" give the title "Sabah Uyarı Sesi".
        alertType = if (gln == "E") "Ezan" else "Uyar"
        val builder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(getContxt(), sev + " " + alertType + "ı Sesi"))
            .setCancelable(true)
        val lst = gTools.zilSesleri
        val lstAdpr: ArrayAdapter<String?> = ArrayAdapter<String?>(getContxt(), R.layout.row_listrbut, lst)
        builder.setSingleChoiceItems(lstAdpr, lst.indexOf(sesname)) { dialogInterface: DialogInterface?, i: Int ->
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
                mp!!.release()
            }
            // secim keeps the last row tapped. If Tamam is pressed without any tap it stays "",
            // and only a toast is shown.
            secim = lst.get(i)
            // The player is created from the raw resource that gTools.Get_Raw_Music returns for
            // the chosen name and kind.
            mp = MediaPlayer.create(getContxt(), gTools.Get_Raw_Music(getContxt(), secim, gln))
            mp!!.start()
        }
        builder.setPositiveButton("Tamam") { dialogInterface: DialogInterface?, i: Int ->
            if (secim != "") {
                // A built-in sound passes the list name as both the shown name and the stored
                // value; Sesi_Bul later returns it unchanged because it has no slash.
                SecSesi_Kaydet(secim, secim)
            } else {
                gTools.ToastMesaj(getContxt(), "Seçim yapılmadı")
            }
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
        }
        // Cancelling only stops playback; the player is released by the dismiss listener.
        builder.setNegativeButton("Vazgeç") { dlgInterface: DialogInterface, i: Int ->
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
            dlgInterface.dismiss()
        }
        // Leaves the built-in list for a sound chosen through the system ringtone picker, after
        // the read permission.
        builder.setNeutralButton("Sistem") { dlgInterface: DialogInterface, i: Int ->
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
            dlgInterface.dismiss()
            Okuma_Izni()
        }
        // Runs after any button or an outside cancel, so the preview player is released once
        // whichever way the dialog closes, and mp is cleared.
        builder.setOnDismissListener {
            mp?.release()
            mp = null
        }
        // Shown through gTools.DialogAnimeShow instead of builder.show().
        val dlg = builder.create()
        gTools.DialogAnimeShow(getContxt(), dlg)
    }
    /**
     * Asks for the permission named by gTools.readExtStrg; the answer arrives in
     * regPermReadStorage.
     */
    fun Okuma_Izni() {
        regPermReadStorage.launch(gTools.readExtStrg)
    }
    fun Izin_Tamam() {
        SistemdenSesDosyasi()
    }
    /**
     * Opens the system ringtone picker for all ringtone types, without the default and silent
     * rows, titled from sev and alertType; the chosen Uri comes back to ringToneResult.
     */
    fun SistemdenSesDosyasi() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, sev + " " + alertType + "ı Sesi")
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_TYPE,
            RingtoneManager.TYPE_ALL
        )
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        ringToneResult.launch(intent)
    }
    /**
     * The full Uri string is what gets stored, while the name from gTools.getFileNameFromUri is
     * what gets shown. A failure shows the exception in a dialog and saves nothing.
     */
    fun Alarm_Sesi_Kaydet(uri: Uri) {
        try {
            val stringUri = uri.toString()
            val resPth = gTools.getFileNameFromUri(getContxt(), stringUri)
            SecSesi_Kaydet(resPth, stringUri)
        } catch (e: Exception) {
            gTools.showDialog(getContxt(), "Hata", e.toString())
        }
    }
    /**
     * Saves a chosen sound for sev: the shown name goes into the matching text view and tamPth
     * into Ses_… for ezan or Uyr_… for an alert. Only İmsak and Sabah check the length; over 60
     * saves at once, and 60 or less goes to Sure_Kontrol to ask, so exactly 60 asks here though
     * the switch warnings only fire below 60. A Cuma ezan choice is written to the Öğle ezan text
     * and Ses_Ogl. An unknown sev saves nothing.
     */
    fun SecSesi_Kaydet(sesAdi: String, tamPth: String) {
        when (sev) {
            "İmsak" -> {
                val ImsUyrMp3 = gTools.Ses_Suresi(getContxt(), sesAdi, tamPth, alertType)
                if (ImsUyrMp3 > 60) {
                    if (alertType == "Ezan") {
                        bindingImsak.txtImsEznMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Ses_Ims", tamPth)
                    } else {
                        bindingImsak.txtImsUyrMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Uyr_Ims", tamPth)
                    }
                } else {
                    Sure_Kontrol(sev, sesAdi, tamPth, ImsUyrMp3)
                }
            }

            "Sabah" -> {
                val sbhUyrMp3 = gTools.Ses_Suresi(getContxt(), sesAdi, tamPth, alertType)
                if (sbhUyrMp3 > 60) {
                    if (alertType == "Ezan") {
                        bindingSabah.txtSbhEznMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Ses_Sbh", tamPth)
                    } else {
                        bindingSabah.txtSbhUyrMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Uyr_Sbh", tamPth)
                    }
                } else {
                    Sure_Kontrol(sev, sesAdi, tamPth, sbhUyrMp3)
                }
            }

            "Cuma" -> if (alertType == "Ezan") {
                bindingOgle.txtOglEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Ogl", tamPth)
            } else {
                bindingCuma.txtCumUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Cum", tamPth) //Uyarı
            }

            "Öğle" -> if (alertType == "Ezan") {
                bindingOgle.txtOglEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Ogl", tamPth)
            } else {
                bindingOgle.txtOglUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Ogl", tamPth)
            }

            "İkindi" -> if (alertType == "Ezan") {
                bindingIkindi.txtIknEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Ikn", tamPth)
            } else {
                bindingIkindi.txtIknUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Ikn", tamPth)
            }

            "Akşam" -> if (alertType == "Ezan") {
                bindingAksam.txtAksEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Aks", tamPth)
            } else {
                bindingAksam.txtAksUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Aks", tamPth)
            }

            "Yatsı" -> if (alertType == "Ezan") {
                bindingYatsi.txtYatEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Yat", tamPth)
            } else {
                bindingYatsi.txtYatUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Yat", tamPth)
            }

            else -> {}
        }       // Switch
    }       // SecSesi_Kaydet


    /**
     * Asks whether to keep a sound shorter than a minute, quoting sesTime in seconds. The
     * arguments are copied into fields because the callback runs after this method returns. On
     * Kaydet the İmsak or Sabah name text and the Ses_ or Uyr_ key are written according to
     * eznUyr; Geri Dön leaves everything as it was. Only İmsak and Sabah are handled, matching its
     * only callers in SecSesi_Kaydet.
     */
    fun Sure_Kontrol(uyrVkt: String, sesAdi: String, tamYol: String, sesTime: Int) {
        uyrVkt_ = uyrVkt
        sesAdi_ = sesAdi
        tamYol_ = tamYol
        if (eznUyr == "Ezan") {
        }
        Diyalog().Init(contxt).setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Uyarı")
            .setMesaj(sesAdi + " ses dosyasının süresi 1 dakikadan az (" + sesTime + " sn.) bu süre sizi uyandırmayabilir yine de kaydetmek istiyor musunuz ?")
            .setPozBtn("Kaydet")
            .setNegBtn("Geri Dön")
            .setResult { result: String ->
                if (result == "OK") { // Kullanıcı Kaydet ' i Seçtiğinde...
                    if (uyrVkt_ == "İmsak") {
                        if (eznUyr == "Ezan") {
                            dbims.txtImsEznMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Ses_Ims", tamYol_)
                        } else {
                            dbims.txtImsUyrMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Uyr_Ims", tamYol_)
                        }
                    } else if (uyrVkt_ == "Sabah") {
                        if (eznUyr == "Ezan") {
                            dbsbh.txtSbhEznMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Ses_Sbh", tamYol_)
                        } else {
                            dbsbh.txtSbhUyrMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Uyr_Sbh", tamYol_)
                        }
                    }
                }
            }.Show()
    }


    /**
     * Opens NumerikBar for a pre-ezan alert time. The limit is 60 minutes, or 99 when either İmsak
     * view was tapped. vw is set first because onNumCircleClick writes the result into it, and kod
     * "Bildirim" routes the answer to Bildirim_Kaydet. The title starts with the view's tag.
     */
    fun txt_EzanOncBilClick(v: View) {

        vw = v as TextView
        val veri = vw.text.toString()
        var maxVer = 60
        if ((vw.id == R.id.txt_EusBilIms) || (vw.id == R.id.txt_EusOztImsOnc)) {
            maxVer = 99
        }
        NumerikBar(
            contxt, "${vw.tag} Öncesi" + "\nUyarı Süresi", veri
            , "Bildirim", maxVer, 3, true, this
        ).Show()
    }


    /**
     * Opens NumerikBar for a silence time, up to 90; kod "Sessizlik" routes the answer to
     * Sessizlik_Kaydet, which reads the same tag again to choose between the Onc_ and Snr_ keys.
     */
    fun txt_EzanOncSnrClick(view: View) {

        vw = view as TextView
        val veri = vw.text.toString()

        NumerikBar(
            contxt, "${vw.tag}\nSessizlik Süresi", veri, "Sessizlik", 90, 3, true, this
        ).Show()
    }


    // güneşten önce
    fun txt_GunesOnceClick(view: View) {
        // Minutes before sunrise for the Sabah ezan, up to 60; kod "SabahNmz" is handled inside
        // onNumCircleClick itself.
        vw = view as TextView
        val veri = vw.text.toString()

        NumerikBar(
            contxt,
            "Sabah Ezanı Güneşten Kaç Dakika Önce Okunacak"
            , veri
            , "SabahNmz"
            , 60, 15, false,
            this
        ).Show()
    }


    /**
     * Saves Sbh_Onc as an Int parsed from the text (toInt throws on a non-numeric text), then
     * rebuilds Sabah's ezan, notification and silence schedules, refreshes widgets and sets
     * RESULT_OK for whoever started this activity.
     */
    fun Sabah_Namazi_Guncelle() {

        val veri = dbsbh.txtEusSbhOnc.text.toString()
        shd.setSharedPref(contxt, "Sbh_Onc", veri.toInt())
        Ozet_Images_Show()

        var init = Receiver_Init()
        init.Ezanlari_Ayarla(contxt, "Sabah", "")
        init.Bildirim_Ayarla(contxt, "Sabah", "")
        init.Sessizal_Ayarla(contxt, "Sabah", "")
        gTools.Widget_Yenile(contxt,"Ayarlar_EzUySs") // vakitler ayarladığında
        this.setResult(RESULT_OK)
    }

    /**
     * t is "Ö" when the tag contains "Önce" and "S" otherwise; "Ö" picks the Onc_ keys and "S" the
     * Snr_ keys. With tmm the value goes to every prayer; otherwise the view id picks one prayer
     * and its text, already set by onNumCircleClick, is saved. An id not listed saves nothing.
     */
    fun Sessizlik_Kaydet(vv: TextView, scm: String, tmm: Boolean) {
        var t = if (vv.tag.toString().contains("Önce")) "Ö" else "S"
        if (tmm) {
            Sessizlik_Uygula("", tmm, t, scm)
        } else {
            when (vv.id) {
                R.id.txt_EusOncSbh -> {Sessizlik_Uygula("Sabah", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrSbh -> {Sessizlik_Uygula("Sabah", tmm,  t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncOgl -> {Sessizlik_Uygula("Öğle", tmm,  t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrOgl -> { Sessizlik_Uygula("Öğle", tmm, t, vv.text.toString() )
                    return
                }

                R.id.txt_EusOncCum ->{Sessizlik_Uygula("Cuma", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusSnrCum -> {Sessizlik_Uygula("Cuma", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncIkn -> {Sessizlik_Uygula("İkindi", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrIkn -> {Sessizlik_Uygula("İkindi", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncAks -> {Sessizlik_Uygula("Akşam", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrAks -> {Sessizlik_Uygula("Akşam", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncYat -> {Sessizlik_Uygula("Yatsı", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrYat -> {Sessizlik_Uygula("Yatsı", tmm, t, vv.text.toString())
                    return
                }
            }
        }
    }

    /**
     * Each block writes the value under Onc_ or Snr_ as t says, mirrors it into the view and
     * rebuilds that prayer's silence schedule. tmm runs every block; otherwise only the block
     * whose name equals vktAdi. There is no İmsak block, in line with the İmsak silent icon only
     * showing a message.
     */
    fun Sessizlik_Uygula(vktAdi: String, tmm: Boolean, t: String, scm: String) {

        var init = Receiver_Init()

        // Names are compared exactly, Turkish letters included, so callers must pass "Öğle",
        // "İkindi" and "Yatsı" as spelled here.
        if (tmm || vktAdi == "Sabah") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Sbh", scm)
                dbsbh.txtEusOncSbh.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Sbh", scm)
                dbsbh.txtEusSnrSbh.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Sabah", "")
        }


        if (tmm || vktAdi == "Öğle") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Ogl", scm)
                dbogl.txtEusOncOgl.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Ogl", scm)
                dbogl.txtEusSnrOgl.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Öğle", "")

        }

        if (tmm || vktAdi == "Cuma") {

            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Cum", scm)
                dbcum.txtEusOncCum.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Cum", scm)
                dbcum.txtEusSnrCum.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Cuma", "")

        }

        if (tmm || vktAdi == "İkindi") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Ikn", scm)
                dbikn.txtEusOncIkn.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Ikn", scm)
                dbikn.txtEusSnrIkn.text = scm
            }
            init.Sessizal_Ayarla(contxt, "İkindi", "")

        }

        if (tmm || vktAdi == "Akşam") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Aks", scm)
                dbaks.txtEusOncAks.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Aks", scm)
                dbaks.txtEusSnrAks.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Akşam", "")
        }

        if (tmm || vktAdi == "Yatsı") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Yat", scm)
                dbyat.txtEusOncYat.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Yat", scm)
                dbyat.txtEusSnrYat.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Yatsı", "")
        }
    }

    /**
     * Writes the alert minutes under Bil_ for one prayer or, with tmm, all seven, mirrors them
     * into the detail and summary texts, and rebuilds each prayer's notifications. A value of "00"
     * also turns off that prayer's alert sound and vibration flags, and Swic_Kontrol at the end
     * unchecks the matching switches so screen and storage agree.
     */
    fun Bildirim_Uygula(vktAdi: String, tmm: Boolean, scm: String) {

        val init = Receiver_Init()

        // Both texts get scm here. Ozet_Images_Show at the end copies them again, and for Sabah it
        // replaces the summary with the minutes-before-sunrise value.
        if (tmm || vktAdi == "İmsak") {
            sharedPref.setSharedPref(getContxt(), "Bil_Ims", scm)
            bindingImsak.txtEusBilIms.text = scm
            bindingImsak.txtEusOztImsOnc.text = scm
            // Compared as text, so only the exact string "00" turns the flags off; it depends on
            // the form gTools.IkiRkm gives the value.
            if (bindingImsak.txtEusBilIms.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Ims", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Ims", false)
            }
            init.Bildirim_Ayarla(getContxt(), "İmsak", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Sabah") {
            sharedPref.setSharedPref(getContxt(), "Bil_Sbh", scm)
            bindingSabah.txtEusBilSbh.text = scm
            bindingSabah.txtEusOztSbhOnc.text = scm
            if (bindingSabah.txtEusBilSbh.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Sbh", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Sbh", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Sabah", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Öğle") {
            sharedPref.setSharedPref(getContxt(), "Bil_Ogl", scm)
            bindingOgle.txtEusBilOgl.text = scm
            bindingOgle.txtEusOztOglOnc.text = scm
            if (bindingOgle.txtEusBilOgl.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Ogl", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Ogl", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Öğle", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Cuma") {
            sharedPref.setSharedPref(getContxt(), "Bil_Cum", scm)
            bindingCuma.txtEusBilCum.text = scm
            bindingCuma.txtEusOztCumOnc.text = scm
            if (bindingCuma.txtEusBilCum.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Cum", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Cum", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Cuma", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "İkindi") {
            sharedPref.setSharedPref(getContxt(), "Bil_Ikn", scm)
            bindingIkindi.txtEusBilIkn.text = scm
            bindingIkindi.txtEusOztIknOnc.text = scm
            if (bindingIkindi.txtEusBilIkn.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Ikn", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Ikn", false)
            }
            init.Bildirim_Ayarla(getContxt(), "İkindi", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Akşam") {
            sharedPref.setSharedPref(getContxt(), "Bil_Aks", scm)
            bindingAksam.txtEusBilAks.text = scm
            bindingAksam.txtEusOztAksOnc.text = scm
            if (bindingAksam.txtEusBilAks.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Aks", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Aks", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Akşam", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Yatsı") {
            sharedPref.setSharedPref(getContxt(), "Bil_Yat", scm)
            bindingYatsi.txtEusBilYat.text = scm
            bindingYatsi.txtEusOztYatOnc.text = scm
            if (bindingYatsi.txtEusBilYat.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Yat", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Yat", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Yatsı", "Ayarlar_EzUySs")
        }

        // The summary is redrawn once, after every prayer in scope has been saved.
        Ozet_Images_Show()
        // Switches are unchecked after their preferences were already cleared above.
        Swic_Kontrol()
    }

    /**
     * With tmm every prayer gets scm, and the İmsak and Sabah alert times are recomputed
     * afterwards. Otherwise the view id picks the prayer; a tap on the summary text first copies
     * its new value into the detail text, so the detail text is always the value saved.
     */
    fun Bildirim_Kaydet(v: TextView, scm: String, tmm: Boolean) {
        if (tmm) {
            Bildirim_Uygula("", tmm, scm)
            Imsak_Sabah_Uyari_Saati()
        } else
            when (v.id) {
                R.id.txt_EusBilIms ,R.id.txt_EusOztImsOnc -> {
                    if (v.id == R.id.txt_EusOztImsOnc) {
                        bindingImsak.txtEusBilIms.text = bindingImsak.txtEusOztImsOnc.text.toString()
                    }
                    // Only İmsak and Sabah (and the apply-to-all path) run
                    // Imsak_Sabah_Uyari_Saati; here the Bil view already holds the new value.
                    Imsak_Sabah_Uyari_Saati()
                    Bildirim_Uygula("İmsak", tmm, bindingImsak.txtEusBilIms.text.toString())
                }

                R.id.txt_EusBilSbh,R.id.txt_EusOztSbhOnc -> {
                    if (v.id == R.id.txt_EusOztSbhOnc) {
                        bindingSabah.txtEusBilSbh.text = bindingSabah.txtEusOztSbhOnc.text.toString()
                    }
                    Imsak_Sabah_Uyari_Saati()
                    Bildirim_Uygula("Sabah", tmm, bindingSabah.txtEusBilSbh.text.toString())
                }

                R.id.txt_EusBilOgl,R.id.txt_EusOztOglOnc -> {
                    if (v.id == R.id.txt_EusOztOglOnc) {
                        bindingOgle.txtEusBilOgl.text = bindingOgle.txtEusOztOglOnc.text.toString()
                    }
                    Bildirim_Uygula("Öğle", tmm, bindingOgle.txtEusBilOgl.text.toString())
                }

                R.id.txt_EusBilCum,R.id.txt_EusOztCumOnc -> {
                    if (v.id == R.id.txt_EusOztCumOnc) {
                        bindingCuma.txtEusBilCum.text = bindingCuma.txtEusOztCumOnc.text.toString()
                    }
                    Bildirim_Uygula("Cuma", tmm, bindingCuma.txtEusBilCum.text.toString())
                }

                R.id.txt_EusBilIkn,R.id.txt_EusOztIknOnc -> {
                    if (v.id == R.id.txt_EusOztIknOnc) {
                        bindingIkindi.txtEusBilIkn.text = bindingIkindi.txtEusOztIknOnc.text.toString()
                    }
                    Bildirim_Uygula("İkindi", tmm, bindingIkindi.txtEusBilIkn.text.toString())
                }

                R.id.txt_EusBilAks,R.id.txt_EusOztAksOnc -> {
                    if (v.id == R.id.txt_EusOztAksOnc) {
                        bindingAksam.txtEusBilAks.text = bindingAksam.txtEusOztAksOnc.text.toString()
                    }
                    Bildirim_Uygula("Akşam", tmm, bindingAksam.txtEusBilAks.text.toString())
                }

                R.id.txt_EusBilYat,R.id.txt_EusOztYatOnc -> {
                    if (v.id == R.id.txt_EusOztYatOnc) {
                        bindingYatsi.txtEusBilYat.text = bindingYatsi.txtEusOztYatOnc.text.toString()
                    }
                    Bildirim_Uygula("Yatsı", tmm, bindingYatsi.txtEusBilYat.text.toString())
                }
            }
    }

    // Unchecks both switches of every prayer time whose value text is "00"
    fun Swic_Kontrol(){
        if(dbims.txtEusBilIms.text.toString() == "00")
            { dbims.swcEusBluIms.isChecked = false; dbims.swcEusBltIms.isChecked = false }
        if(dbsbh.txtEusBilSbh.text.toString() == "00")
            { dbsbh.swcEusBluSbh.isChecked = false; dbsbh.swcEusBltSbh.isChecked = false }
        if(dbogl.txtEusBilOgl.text.toString() == "00")
            { dbogl.swcEusBluOgl.isChecked = false; dbogl.swcEusBltOgl.isChecked = false }
        if(dbcum.txtEusBilCum.text.toString() == "00")
            { dbcum.swcEusBluCum.isChecked = false; dbcum.swcEusBltCum.isChecked = false }
        if(dbikn.txtEusBilIkn.text.toString() == "00")
            { dbikn.swcEusBluIkn.isChecked = false; dbikn.swcEusBltIkn.isChecked = false }
        if(dbaks.txtEusBilAks.text.toString() == "00")
            { dbaks.swcEusBluAks.isChecked = false; dbaks.swcEusBltAks.isChecked = false }
        if(dbyat.txtEusBilYat.text.toString() == "00")
            { dbyat.swcEusBluYat.isChecked = false; dbyat.swcEusBltYat.isChecked = false }
    }
    // A tap on an image toggles the matching silent switch; the switch state is saved and silent mode is set up again
    fun swc_SessizClick(v: View){
        // sesl_StNm stays "" and goes to Sessizal_Ayarla as its third argument. For the İmsak icon
        // and for unknown ids vakit stays "", and Sessizal_Ayarla still runs with it.
        var vakit = ""  ;   var sesl_StNm = ""
        when(v.id){
            R.id.swc_EusSszSbh,
            R.id.img_EusOztSbhSsz   ->  {
                if(v.id == R.id.img_EusOztSbhSsz)   dbsbh.swcEusSszSbh.isChecked = !dbsbh.swcEusSszSbh.isChecked
                shd.setSharedPref(contxt,"Ssz_Sbh",dbsbh.swcEusSszSbh.isChecked)
                vakit = "Sabah"
            }
            R.id.swc_EusSszOgl,
            R.id.img_EusOztOglSsz   ->  {
                if(v.id == R.id.img_EusOztOglSsz)   dbogl.swcEusSszOgl.isChecked = !dbogl.swcEusSszOgl.isChecked
                shd.setSharedPref(contxt,"Ssz_Ogl",dbogl.swcEusSszOgl.isChecked)
                vakit = "Öğle"
            }
            R.id.swc_EusSszCum,
            R.id.img_EusOztCumSsz   ->  {
                if(v.id == R.id.img_EusOztCumSsz)   dbcum.swcEusSszCum.isChecked = !dbcum.swcEusSszCum.isChecked
                shd.setSharedPref(contxt,"Ssz_Cum",dbcum.swcEusSszCum.isChecked)
                vakit = "Cuma"
            }
            R.id.swc_EusSszIkn,
            R.id.img_EusOztIknSsz   ->  {
                if(v.id == R.id.img_EusOztIknSsz)   dbikn.swcEusSszIkn.isChecked = !dbikn.swcEusSszIkn.isChecked
                shd.setSharedPref(contxt,"Ssz_Ikn",dbikn.swcEusSszIkn.isChecked)
                vakit = "İkindi"
            }
            R.id.swc_EusSszAks,
            R.id.img_EusOztAksSsz   ->  {
                if(v.id == R.id.img_EusOztAksSsz)   dbaks.swcEusSszAks.isChecked = !dbaks.swcEusSszAks.isChecked
                shd.setSharedPref(contxt,"Ssz_Aks",dbaks.swcEusSszAks.isChecked)
                vakit = "Akşam"
            }
            R.id.swc_EusSszYat,
            R.id.img_EusOztYatSsz   ->  {
                if(v.id == R.id.img_EusOztYatSsz)   dbyat.swcEusSszYat.isChecked = !dbyat.swcEusSszYat.isChecked
                shd.setSharedPref(contxt,"Ssz_Yat",dbyat.swcEusSszYat.isChecked)
                vakit = "Yatsı"
            }
            R.id.img_EusOztImsSsz   ->  {gTools.showDialog(contxt,"","İmsak vaktinde sessize alma özelliği yoktur.")}
            else    ->  {}
        }
        Ozet_Images_Show()
        Receiver_Init().Sessizal_Ayarla(contxt,vakit,sesl_StNm)
    }


    /**
     * Toggles a weekday flag for the İmsak ezan (Nmz_ keys) or alert (Uyr_ keys) and colours the
     * tapped view from the new value. The flag is read back from preferences rather than from the
     * view. An id outside the list changes no flag and recolours the view with whatever gunBck
     * last held.
     */
    fun ezn_ImsGunleriClick(view: View){
        view as TextView
        when(view.id){
            R.id.chb_EusEznPzr->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Paz", false)
                shd.setSharedPref(contxt, "Nmz_Paz", gunBck)}
            R.id.chb_EusEznPzt->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Pzt", false)
                shd.setSharedPref(contxt, "Nmz_Pzt", gunBck)}
            R.id.chb_EusEznSal->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Sal", false)
                shd.setSharedPref(contxt, "Nmz_Sal", gunBck)}
            R.id.chb_EusEznCar->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Çar", false)
                shd.setSharedPref(contxt, "Nmz_Çar", gunBck)}
            R.id.chb_EusEznPer->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Per", false)
                shd.setSharedPref(contxt, "Nmz_Per", gunBck)}
            R.id.chb_EusEznCmt->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Cmt", false)
                shd.setSharedPref(contxt, "Nmz_Cmt", gunBck)}
            R.id.chb_EusEznCum->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Cum", false)
                shd.setSharedPref(contxt, "Nmz_Cum", gunBck)}
            R.id.chb_EusUyrPzr->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Paz", false)
                shd.setSharedPref(contxt, "Uyr_Paz", gunBck)}
            R.id.chb_EusUyrPzt->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Pzt", false)
                shd.setSharedPref(contxt, "Uyr_Pzt", gunBck)}
            R.id.chb_EusUyrSal->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Sal", false)
                shd.setSharedPref(contxt, "Uyr_Sal", gunBck)}
            R.id.chb_EusUyrCar->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Çar", false)
                shd.setSharedPref(contxt, "Uyr_Çar", gunBck)}
            R.id.chb_EusUyrPer->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Per", false)
                shd.setSharedPref(contxt, "Uyr_Per", gunBck)}
            R.id.chb_EusUyrCmt->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Cmt", false)
                shd.setSharedPref(contxt, "Uyr_Cmt", gunBck)}
            R.id.chb_EusUyrCum->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Cma", false)
                shd.setSharedPref(contxt, "Uyr_Cma", gunBck)}
        }
        view.setBackgroundResource(
            if(!gunBck) hftGun[0] else hftGun[1])
    }

    /**
     * Opens NumerikBar for an ezan volume, up to 100, with a kod such as "Ims_EznSvy" naming the
     * prayer; the text before the change is kept in sesSevKnt for a refused low-volume warning.
     * Cuma has no view here, so its ezan level only changes through apply-to-all.
     */
    fun txt_EzanSesSevClick(view: View) {
        vw = view as TextView
        sesSevKnt = vw.text.toString()
        var e = ""; var k = ""
        when (vw.id) {
            R.id.txt_ImsEznSvy -> {e = "İmsak"; k = "Ims_EznSvy"}
            R.id.txt_SbhEznSvy -> {e = "Sabah"; k = "Sbh_EznSvy"}
            R.id.txt_OglEznSvy -> {e = "Öğle"; k = "Ogc_EznSvy"}
            R.id.txt_IknEznSvy -> {e = "İkindi"; k = "Ikn_EznSvy"}
            R.id.txt_AksEznSvy -> {e = "Akşam"; k = "Aks_EznSvy"}
            R.id.txt_YatEznSvy -> {e = "Yatsı"; k = "Yat_EznSvy"}
        }
        NumerikBar(contxt, "$e Ezanı Ses Seviyesi", sesSevKnt, k, 100, 5,true, this)
            .Show()
    }

    /**
     * Same for alert volumes, where all seven prayers, Cuma included, have a view and a kod.
     */
    fun txt_UyariSesSevClick(view: View) {
        vw = view as TextView
        sesSevKnt = vw.text.toString()
        var e = ""; var k = ""
        when (vw.id) {
            R.id.txt_ImsUyrSvy -> {e = "İmsak"; k = "Ims_UyrSvy"}
            R.id.txt_SbhUyrSvy -> {e = "Sabah"; k = "Sbh_UyrSvy"}
            R.id.txt_OglUyrSvy -> {e = "Öğle"; k = "Ogl_UyrSvy"}
            R.id.txt_CumUyrSvy -> {e = "Cuma"; k = "Cum_UyrSvy"}
            R.id.txt_IknUyrSvy -> {e = "İkindi"; k = "Ikn_UyrSvy"}
            R.id.txt_AksUyrSvy -> {e = "Akşam"; k = "Aks_UyrSvy"}
            R.id.txt_YatUyrSvy -> {e = "Yatsı"; k = "Yat_UyrSvy"}
        }
        NumerikBar(contxt, "$e Uyarı Ses Seviyesi", sesSevKnt, k, 100, 5,true, this)
            .Show()
    }

    /**
     * Single callback for every NumerikBar opened here. A cancel (isEvet false) changes nothing.
     * Otherwise the value goes through gTools.IkiRkm into scm and vw, and kod picks the save path:
     * "Sessizlik", "Bildirim" and "SabahNmz" go to their own handlers and return; every other kod
     * is a volume code. chb asks for the value to go to all prayers of that kind.
     */
    override fun onNumCircleClick(
        isEvet: Boolean,
        sure: String,
        kod: String,
        chb: Boolean
    ) {
        if (!isEvet) return
        scm= gTools.IkiRkm(sure)
        vw.text=scm

        when(kod){
            "Sessizlik"->{Sessizlik_Kaydet(vw,scm, chb);return}
            "Bildirim"->{Bildirim_Kaydet(vw,scm, chb);return}
            "SabahNmz"->{
                // When the summary view was tapped its text is copied into the detail text, which
                // is then set to scm anyway, so txtEusSbhOnc holds the new value either way before
                // the times are recomputed and saved.
                if(vw.id==R.id.txt_EusOztSbhOnc) dbsbh.txtEusSbhOnc.text =
                    dbsbh.txtEusOztSbhOnc.text.toString()
                dbsbh.txtEusSbhOnc.text=scm
                Imsak_Sabah_Uyari_Saati()
                Sabah_Namazi_Guncelle()
                return
            }
        }
        // Apply-to-all skips the low-volume check; the kod is not needed because every prayer of
        // the kind is written.
        if (chb) {
            if (kod.contains("EznSvy")) Ezan_Ses_Sev_Uygula("", scm,chb) else Uyar_Ses_Sev_Uygula("", scm,chb)
            return
        }
        // Only İmsak and Sabah warn below 25: a 20 for "Sbh_UyrSvy" opens the confirmation
        // labelled "Sabah uyarısı", while 25 is saved straight away. The other prayers accept any
        // level.
        if (kod.contains("EznSvy")) {
            when (kod) {
                "Ims_EznSvy" -> if (scm.toInt() >= 25) Ezan_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("İmsak ezanı", kod, scm,chb)
                "Sbh_EznSvy" -> if (scm.toInt() >= 25) Ezan_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("Sabah ezanı", kod, scm,chb)
                "Ogc_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
                "Ikn_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
                "Aks_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
                "Yat_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
            }
        } else {
            when (kod) {
                "Ims_UyrSvy" -> if (scm.toInt() >= 25) Uyar_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("İmsak uyarısı", kod, scm,chb)
                "Sbh_UyrSvy" -> if (scm.toInt() >= 25) Uyar_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("Sabah uyarısı", kod, scm,chb)
                "Ogl_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Cum_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Ikn_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Aks_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Yat_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
            }
        }
    }

    /**
     * Confirms a volume under 25. The arguments are copied into fields for the callback. Kaydet
     * routes by looking for lowercase "ezan" in sVkt, which matches the ezan labels
     * onNumCircleClick passes; Geri Dön puts the old text from sesSevKnt back into vw and nothing
     * is saved.
     */
    fun Ezan_Uyari_SesSev_Sor(sVkt: String, kod: String, scm: String, chb: Boolean) {
        sVkt_ = sVkt; kod_ = kod; scm_ = scm; chb_ = chb
        Diyalog().Init(contxt).setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI).setTitle("Uyarı")
            .setMesaj("$sVkt ses seviyesi çok az, bu ses seviyesi sizi uyandırmayabilir yine de kaydetmek istiyor musunuz ?")
            .setPozBtn("Kaydet").setNegBtn("Geri Dön")
            .setResult{if (it=="OK") {if (sVkt_.contains("ezan")) Ezan_Ses_Sev_Uygula(kod_, scm_,chb_) else Uyar_Ses_Sev_Uygula(kod_, scm_,chb_)} else vw.text = sesSevKnt}
            .Show()
    }

    /**
     * Each block updates the Shared_Pref field, saves it under a lowercase key such as "ims_Esv"
     * and shows it. tmm runs every block; otherwise only the block whose kod matches, so an
     * unknown kod saves nothing. The Cuma block is reached only through tmm, since no view here
     * opens NumerikBar with "Cum_EznSvy".
     */
    fun Ezan_Ses_Sev_Uygula(kod: String, scm: String, tmm: Boolean) {
        //burası seçime göre listeye göre tek yada gurup ses ürveriyor.
        if (tmm || kod == "Ims_EznSvy") {
            // The field is updated along with the stored value, so later reads of shd in this
            // screen see the new level.
            shd.ims_Esv=scm
            shd.setSharedPref(contxt,"ims_Esv",shd.ims_Esv)
            dbims.txtImsEznSvy.text = scm}
        if (tmm || kod == "Sbh_EznSvy") {
            shd.sbh_Esv=scm
            shd.setSharedPref(contxt,"sbh_Esv",shd.sbh_Esv)
            dbsbh.txtSbhEznSvy.text = scm
        }
        if (tmm || kod == "Ogc_EznSvy"){
            shd.ogc_Esv=scm
            shd.setSharedPref(contxt,"ogc_Esv",shd.ogc_Esv)
            dbogl.txtOglEznSvy.text = scm
        }
        if (tmm || kod == "Cum_EznSvy") {
            shd.cum_Esv=scm
            shd.setSharedPref(contxt,"cum_Esv",shd.cum_Esv)
            dbcum.txtCumEznSvy.text = scm
        }
        if (tmm || kod == "Ikn_EznSvy") {
            shd.ikn_Esv=scm
            shd.setSharedPref(contxt,"ikn_Esv",shd.ikn_Esv)
            dbikn.txtIknEznSvy.text = scm
        }
        if (tmm || kod == "Aks_EznSvy") {
            shd.aks_Esv=scm
            shd.setSharedPref(contxt,"aks_Esv",shd.aks_Esv)
            dbaks.txtAksEznSvy.text = scm
        }
        if (tmm || kod == "Yat_EznSvy") {
            shd.yat_Esv=scm
            shd.setSharedPref(contxt,"yat_Esv",shd.yat_Esv)
            dbyat.txtYatEznSvy.text = scm
        }

        //TODO her eklenenlerde buraya bakılacak++
    }

    /**
     * Same for alert volumes; each of the seven prayers has its own kod and view.
     */
    fun Uyar_Ses_Sev_Uygula(kod: String, scm: String, tmm: Boolean) {
        if (tmm || kod == "Ims_UyrSvy") {
            shd.ims_Usv=scm
            shd.setSharedPref(contxt,"ims_Usv",shd.ims_Usv)
            dbims.txtImsUyrSvy.text = scm
        }
        if (tmm || kod == "Sbh_UyrSvy") {
            shd.sbh_Usv=scm
            shd.setSharedPref(contxt,"sbh_Usv",shd.sbh_Usv)
            dbsbh.txtSbhUyrSvy.text = scm
        }
        if (tmm || kod == "Ogl_UyrSvy"){
            shd.ogl_Usv=scm
            shd.setSharedPref(contxt,"ogl_Usv",shd.ogl_Usv)
            dbogl.txtOglUyrSvy.text = scm
        }
        if (tmm || kod == "Cum_UyrSvy") {
            shd.cum_Usv=scm
            shd.setSharedPref(contxt,"cum_Usv",shd.cum_Usv)
            dbcum.txtCumUyrSvy.text = scm
        }
        if (tmm || kod == "Ikn_UyrSvy") {
            shd.ikn_Usv=scm
            shd.setSharedPref(contxt,"ikn_Usv",shd.ikn_Usv)
            dbikn.txtIknUyrSvy.text = scm
        }
        if (tmm || kod == "Aks_UyrSvy") {
            shd.aks_Usv=scm
            shd.setSharedPref(contxt,"aks_Usv",shd.aks_Usv)
            dbaks.txtAksUyrSvy.text = scm
        }
        if (tmm || kod == "Yat_UyrSvy") {
            shd.yat_Usv=scm
            shd.setSharedPref(contxt,"yat_Usv",shd.yat_Usv)
            dbyat.txtYatUyrSvy.text = scm
        }
    }

    /**
     * Plays or stops a preview of a prayer's stored sound at its shown level. If a preview is
     * playing it is stopped and the "Ses" label restored; the stopped player is released by the
     * next preview or in onDestroy. Otherwise the stored value and the level text, parsed as
     * Float, are picked by view id, gTools.Medya_Play builds the player, and the label gives way
     * to the gTools.imgSesKont background until playback ends.
     */
    fun txt_SesPlyDeneme(view: View) {
        val btn = (view as TextView)

        if ((mpt != null) && (mpt!!.isPlaying)) {
            mpt!!.stop() //stoplanacak ve temizlenecek onlar yapılcak buraya
            btn.text = "Ses"
            btn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.setBackgroundResource(0)
            return
        }

        var kod = ""
        var vlm = 0f
        // "E" ezan sesi, "U" uyarı sesi
        var tip = "E"

        // tip is "E" for ezan views and "U" for alert views; Cuma has only an alert preview.
        // toFloat throws on a level text that is not a number.
        when (btn.id) {
            (R.id.lbl_ImsEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Ims", shd.sesIms)
                vlm = dbims.txtImsEznSvy.text.toString().toFloat()
            }

            (R.id.lbl_ImsUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Ims", shd.uyrIms)
                vlm = dbims.txtImsUyrSvy.text.toString().toFloat()
                tip = "U"
            }
            (R.id.lbl_OglEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Ogl", shd.sesOgl)
                vlm = dbogl.txtOglEznSvy.text.toString().toFloat()
            }

            (R.id.lbl_OglUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Ogl", shd.uyrOgl)
                vlm = dbogl.txtOglUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            (R.id.lbl_IknEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Ikn", shd.sesIkn)
                vlm = dbikn.txtIknEznSvy.text.toString().toFloat()
            }
            (R.id.lbl_IknUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Ikn", shd.uyrIkn)
                vlm = dbikn.txtIknUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            (R.id.lbl_AksEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Aks", shd.sesAks)
                vlm = dbaks.txtAksEznSvy.text.toString().toFloat()
            }

            (R.id.lbl_AksUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Aks", shd.uyrAks)
                vlm = dbaks.txtAksUyrSvy.text.toString().toFloat()
                tip = "U"
            }
            (R.id.lbl_YatEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Yat", shd.sesYat)
                vlm = dbyat.txtYatEznSvy.text.toString().toFloat()
            }
            (R.id.lbl_YatUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Yat", shd.uyrYat)
                vlm = dbyat.txtYatUyrSvy.text.toString().toFloat()
                tip = "U"
            }
            (R.id.lbl_SbhEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Sbh", shd.sesSbh)
                vlm = dbsbh.txtSbhEznSvy.text.toString().toFloat()
            }
            (R.id.lbl_SbhUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Sbh", shd.uyrSbh)
                vlm = dbsbh.txtSbhUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            (R.id.lbl_CumUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Cum", shd.uyrCum)
                vlm = dbcum.txtCumUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            else -> {
                vlm = 0f
                kod = ""
                tip = ""
            }
        }

        // Any earlier player, playing or stopped, is released before the new one is made.
        mpt?.release()
        mpt = gTools.Medya_Play(contxt, kod, tip, vlm.toFloat())
        mpt!!.start()
        // Completion restores the plain "Ses" label, so the next tap starts a fresh preview rather
        // than a stop.
        mpt!!.setOnCompletionListener {
            btn.text = "Ses"
            btn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.setBackgroundResource(0)
        }
        btn.text = ""
        btn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        btn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        btn.setBackgroundResource(gTools.imgSesKont)

    }

    /**
     * Close button with the same rule as onBackPressed: the screen only finishes when both İmsak
     * checks pass. Otherwise a message explains which one failed, the ezan message taking
     * precedence, and the İmsak detail panel is opened.
     */
    @Suppress("UNUSED_PARAMETER")
    fun img_EusKapatClick(view: View) {
        var ryzPnt = Cikis_Sbh_Ezn_Kontrol()
        var ryrPnt = Cikis_Sbh_Uyr_Kontrol()
        if (!ryzPnt) {
            gTools.showDialog(contxt, "", gTools.imsEznUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else if (!ryrPnt) {
            gTools.showDialog(contxt, "", gTools.imsUyrUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else finish()
    }

    /**
     * Same two checks in the same order; only when both pass does the default back handling run.
     */
    override fun onBackPressed() {
        var ryzPnt = Cikis_Sbh_Ezn_Kontrol()
        var ryrPnt = Cikis_Sbh_Uyr_Kontrol()
        if (!ryzPnt) {
            gTools.showDialog(contxt, "", gTools.imsEznUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else if (!ryrPnt) {
            gTools.showDialog(contxt, "", gTools.imsUyrUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * True when İmsak ezan and vibration are both off; otherwise true only if at least one of the
     * seven Nmz_ weekday flags is set. Example: ezan on and no day chosen returns false, which
     * keeps the user on the screen.
     */
    @Suppress("LocalVariableName")
    fun Cikis_Sbh_Ezn_Kontrol(): Boolean {
        //Burası seçilen sabah ve hoaftiçinde ezan var mı yok mu ona bakıyor.

        if (dbims.swcEusEznIms.isChecked == false) if (dbims.swcEusTitIms.isChecked == false) return true

        // Read from preferences, the same flags ezn_ImsGunleriClick writes, not from the day
        // buttons.
        val pts = gTools.loadShrPrf(contxt, "Nmz_Pzt", false)
        val sal = gTools.loadShrPrf(contxt, "Nmz_Sal", false)
        val çar = gTools.loadShrPrf(contxt, "Nmz_Çar", false)
        val per = gTools.loadShrPrf(contxt, "Nmz_Per", false)
        val cum = gTools.loadShrPrf(contxt, "Nmz_Cum", false)
        val cmt = gTools.loadShrPrf(contxt, "Nmz_Cmt", false)
        val pzr = gTools.loadShrPrf(contxt, "Nmz_Paz", false)

        return pts || sal || çar || per || cum || cmt || pzr
    }


    /**
     * Same check for the İmsak alert sound and vibration against the Uyr_ weekday flags, with
     * Friday under Uyr_Cma.
     */
    @Suppress("LocalVariableName")
    fun Cikis_Sbh_Uyr_Kontrol(): Boolean {
        //Burası seçilen sabah ve hoaftiçinde uyarı var mı yok mu ona bakıyor.

        if (dbims.swcEusBluIms.isChecked == false) if (dbims.swcEusBltIms.isChecked == false) return true


        val pts = gTools.loadShrPrf(contxt, "Uyr_Pzt", false)
        val sal = gTools.loadShrPrf(contxt, "Uyr_Sal", false)
        val çar = gTools.loadShrPrf(contxt, "Uyr_Çar", false)
        val per = gTools.loadShrPrf(contxt, "Uyr_Per", false)
        val cum = gTools.loadShrPrf(contxt, "Uyr_Cma", false)
        val cmt = gTools.loadShrPrf(contxt, "Uyr_Cmt", false)
        val pzr = gTools.loadShrPrf(contxt, "Uyr_Paz", false)
        return pts || sal || çar || per || cum || cmt || pzr
    }

    /**
     * Toggles the global tum_Uyarilar flag, saves it and redraws its icon, unless the Kadin_Özel
     * preference is non-empty; then only a message is shown and nothing changes.
     */
    @Suppress("UNUSED_PARAMETER")
    fun img_EUSAllAlmClick(view: View) {
        //Burası tüm uyarıların almları dorultu yönünden açıp kapanmasını sağlıyor.
        if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "") {
            gTools.showDialog(
                contxt, "Uyarı",
                "Tüm alarmlar K. Özel durumundan dolayı kapatıldı, alarmları aktif etmek için Çeşitli İşlemler menüsünden K.Özel'i pasif yapınız."
            )
        } else {
            shd.tum_Uyarilar = !shd.tum_Uyarilar
            shd.setSharedPref(contxt, "tum_Uyarilar", shd.tum_Uyarilar)
            Tum_Alarm_Show()
        }
    }

    /**
     * Gives each prayer's header panel the activity extra colour from gTools; onCreate calls it
     * once.
     */
    fun Title_PnlUst_Back() {
        dbims.pnlVktBslIms.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbsbh.pnlVktBslSbh.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbogl.pnlVktBslOgl.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbcum.pnlVktBslCum.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbikn.pnlVktBslIkn.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbaks.pnlVktBslAks.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbyat.pnlVktBslYat.setBackgroundColor(gTools.getActivityExtraColor(contxt))

    }
    /**
     * Opens (deg true) or closes every prayer's detail panel at once, with the opposite for the
     * summary panels and the matching arrow image. kyt also saves every per-prayer flag so later
     * launches show the same state; onCreate passes false so the saved flags stay as they are.
     * EUS_ExpPanel is saved in both cases.
     */
    fun Ezn_Uyr_Ssz_ExpPanel(deg: Boolean,kyt:Boolean) {
        if (deg) {

            dbims.lnlImsTumAyr.visibility = View.VISIBLE
            dbsbh.lnlSbhTumAyr.visibility = View.VISIBLE
            dbogl.lnlOglTumAyr.visibility = View.VISIBLE
            dbcum.lnlCumTumAyr.visibility = View.VISIBLE
            dbikn.lnlIknTumAyr.visibility = View.VISIBLE
            dbaks.lnlAksTumAyr.visibility = View.VISIBLE
            dbyat.lnlYatTumAyr.visibility = View.VISIBLE

            dbims.lnlOzetAyrIms.visibility = View.GONE
            dbsbh.lnlOzetAyrSbh.visibility = View.GONE
            dbogl.lnlOzetAyrOgl.visibility = View.GONE
            dbcum.lnlOzetAyrCum.visibility = View.GONE
            dbikn.lnlOzetAyrIkn.visibility = View.GONE
            dbaks.lnlOzetAyrAks.visibility = View.GONE
            dbyat.lnlOzetAyrYat.visibility = View.GONE

            dbims.imgImsUpDwn.setBackgroundResource(imgUpDw[0])
            dbsbh.imgSbhUpDwn.setBackgroundResource(imgUpDw[0])
            dbogl.imgOglUpDwn.setBackgroundResource(imgUpDw[0])
            dbcum.imgCumUpDwn.setBackgroundResource(imgUpDw[0])
            dbikn.imgIknUpDwn.setBackgroundResource(imgUpDw[0])
            dbaks.imgAksUpDwn.setBackgroundResource(imgUpDw[0])
            dbyat.imgYatUpDwn.setBackgroundResource(imgUpDw[0])
            if (kyt) {
                shd.setSharedPref(contxt, "lnl_ImsTumAyr", true)
                shd.setSharedPref(contxt, "lnl_SbhTumAyr", true)
                shd.setSharedPref(contxt, "lnl_OglTumAyr", true)
                shd.setSharedPref(contxt, "lnl_CumTumAyr", true)
                shd.setSharedPref(contxt, "lnl_IknTumAyr", true)
                shd.setSharedPref(contxt, "lnl_AksTumAyr", true)
                shd.setSharedPref(contxt, "lnl_YatTumAyr", true)
            }

        } else {

            dbims.lnlImsTumAyr.visibility = View.GONE
            dbsbh.lnlSbhTumAyr.visibility = View.GONE
            dbogl.lnlOglTumAyr.visibility = View.GONE
            dbcum.lnlCumTumAyr.visibility = View.GONE
            dbikn.lnlIknTumAyr.visibility = View.GONE
            dbaks.lnlAksTumAyr.visibility = View.GONE
            dbyat.lnlYatTumAyr.visibility = View.GONE

            dbims.lnlOzetAyrIms.visibility = View.VISIBLE
            dbsbh.lnlOzetAyrSbh.visibility = View.VISIBLE
            dbogl.lnlOzetAyrOgl.visibility = View.VISIBLE
            dbcum.lnlOzetAyrCum.visibility = View.VISIBLE
            dbikn.lnlOzetAyrIkn.visibility = View.VISIBLE
            dbaks.lnlOzetAyrAks.visibility = View.VISIBLE
            dbyat.lnlOzetAyrYat.visibility = View.VISIBLE

            dbims.imgImsUpDwn.setBackgroundResource(imgUpDw[1])
            dbsbh.imgSbhUpDwn.setBackgroundResource(imgUpDw[1])
            dbogl.imgOglUpDwn.setBackgroundResource(imgUpDw[1])
            dbcum.imgCumUpDwn.setBackgroundResource(imgUpDw[1])
            dbikn.imgIknUpDwn.setBackgroundResource(imgUpDw[1])
            dbaks.imgAksUpDwn.setBackgroundResource(imgUpDw[1])
            dbyat.imgYatUpDwn.setBackgroundResource(imgUpDw[1])
            if (kyt) {
                shd.setSharedPref(contxt, "lnl_ImsTumAyr", false)
                shd.setSharedPref(contxt, "lnl_SbhTumAyr", false)
                shd.setSharedPref(contxt, "lnl_OglTumAyr", false)
                shd.setSharedPref(contxt, "lnl_CumTumAyr", false)
                shd.setSharedPref(contxt, "lnl_IknTumAyr", false)
                shd.setSharedPref(contxt, "lnl_AksTumAyr", false)
                shd.setSharedPref(contxt, "lnl_YatTumAyr", false)
            }

        }

        shd.setSharedPref(contxt, "EUS_ExpPanel", deg)

    }
    /**
     * Flips the global state and saves the per-prayer flags as well.
     */
    fun img_EUSExpandClick(view: View) {
        eusExp = !eusExp
        Ezn_Uyr_Ssz_ExpPanel(eusExp,true)
    }
    /**
     * Replays the hint chain on demand; the chain sets EUS_Hint_Show again when it ends.
     */
    fun img_AlmAyrIpucuClick(view: View) {
        Show_Hint_EznUyrSSz()
    }
    /**
     * Reads shd.tum_Uyarilar as it is now, so a caller updates the field first, as
     * img_EUSAllAlmClick does.
     */
    fun Tum_Alarm_Show(){
        val tum_Uyarilar:Boolean = shd.tum_Uyarilar
        if (tum_Uyarilar) {
            // On: the speaker icon with the notice row hidden; off: the muted icon with the notice
            // row shown.
            dtb.imgEUSAllAlm.setBackgroundResource(android.R.drawable.ic_lock_silent_mode_off)
            dtb.lnlEUSAllAlm.visibility = View.GONE
        } else {
            dtb.imgEUSAllAlm.setBackgroundResource(android.R.drawable.ic_lock_silent_mode)
            dtb.lnlEUSAllAlm.visibility = View.VISIBLE
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops playback when a player exists and is playing, then releases it. A null mpt does nothing.
        mpt?.let { if (it.isPlaying) it.stop(); it.release() }
        mpt = null
    }

    /**
     * Refreshes the collapsed summaries from the detail views. Minute texts are copied from the
     * Bil texts, except Sabah, whose summary shows the minutes-before-sunrise value from
     * txtEusSbhOnc. Each icon takes index 1 of its array when its switch is checked and 0
     * otherwise. Cuma gets only alert, alert vibration and silent icons. It reads the switches, so
     * call it after changing them.
     */
    fun Ozet_Images_Show(){
        dbims.txtEusOztImsOnc.text = dbims.txtEusBilIms.text.toString()
        dbsbh.txtEusOztSbhOnc.text = dbsbh.txtEusSbhOnc.text.toString()
        dbogl.txtEusOztOglOnc.text = dbogl.txtEusBilOgl.text.toString()
        dbcum.txtEusOztCumOnc.text = dbcum.txtEusBilCum.text.toString()
        dbikn.txtEusOztIknOnc.text = dbikn.txtEusBilIkn.text.toString()
        dbaks.txtEusOztAksOnc.text = dbaks.txtEusBilAks.text.toString()
        dbyat.txtEusOztYatOnc.text = dbyat.txtEusBilYat.text.toString()

        dbims.imgEusOztImsEzn.setImageResource(if(dbims.swcEusEznIms.isChecked) oztImgSes[1] else oztImgSes[0])
        dbims.imgEusOztImsUyr.setImageResource(if(dbims.swcEusBluIms.isChecked) oztImgSes[1] else oztImgSes[0])
        dbims.imgEusOztImsEzt.setImageResource(if(dbims.swcEusTitIms.isChecked) oztImgTit[1] else oztImgTit[0])
        dbims.imgEusOztImsUzt.setImageResource(if(dbims.swcEusBltIms.isChecked) oztImgTit[1] else oztImgTit[0])

        dbsbh.imgEusOztSbhEzn.setImageResource(if(dbsbh.swcEusEznSbh.isChecked) oztImgSes[1] else oztImgSes[0])
        dbsbh.imgEusOztSbhUyr.setImageResource(if(dbsbh.swcEusBluSbh.isChecked) oztImgSes[1] else oztImgSes[0])
        dbsbh.imgEusOztSbhEzt.setImageResource(if(dbsbh.swcEusTitSbh.isChecked) oztImgTit[1] else oztImgTit[0])
        dbsbh.imgEusOztSbhUzt.setImageResource(if(dbsbh.swcEusBltSbh.isChecked) oztImgTit[1] else oztImgTit[0])
        dbsbh.imgEusOztSbhSsz.setImageResource(if(dbsbh.swcEusSszSbh.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbogl.imgEusOztOglEzn.setImageResource(if(dbogl.swcEusEznOgl.isChecked) oztImgSes[1] else oztImgSes[0])
        dbogl.imgEusOztOglUyr.setImageResource(if(dbogl.swcEusBluOgl.isChecked) oztImgSes[1] else oztImgSes[0])
        dbogl.imgEusOztOglEzt.setImageResource(if(dbogl.swcEusTitOgl.isChecked) oztImgTit[1] else oztImgTit[0])
        dbogl.imgEusOztOglUzt.setImageResource(if(dbogl.swcEusBltOgl.isChecked) oztImgTit[1] else oztImgTit[0])
        dbogl.imgEusOztOglSsz.setImageResource(if(dbogl.swcEusSszOgl.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbcum.imgEusOztCumUyr.setImageResource(if(dbcum.swcEusBluCum.isChecked) oztImgSes[1] else oztImgSes[0])
        dbcum.imgEusOztCumUzt.setImageResource(if(dbcum.swcEusBltCum.isChecked) oztImgTit[1] else oztImgTit[0])
        dbcum.imgEusOztCumSsz.setImageResource(if(dbcum.swcEusSszCum.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbikn.imgEusOztIknEzn.setImageResource(if(dbikn.swcEusEznIkn.isChecked) oztImgSes[1] else oztImgSes[0])
        dbikn.imgEusOztIknUyr.setImageResource(if(dbikn.swcEusBluIkn.isChecked) oztImgSes[1] else oztImgSes[0])
        dbikn.imgEusOztIknEzt.setImageResource(if(dbikn.swcEusTitIkn.isChecked) oztImgTit[1] else oztImgTit[0])
        dbikn.imgEusOztIknUzt.setImageResource(if(dbikn.swcEusBltIkn.isChecked) oztImgTit[1] else oztImgTit[0])
        dbikn.imgEusOztIknSsz.setImageResource(if(dbikn.swcEusSszIkn.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbaks.imgEusOztAksEzn.setImageResource(if(dbaks.swcEusEznAks.isChecked) oztImgSes[1] else oztImgSes[0])
        dbaks.imgEusOztAksUyr.setImageResource(if(dbaks.swcEusBluAks.isChecked) oztImgSes[1] else oztImgSes[0])
        dbaks.imgEusOztAksEzt.setImageResource(if(dbaks.swcEusTitAks.isChecked) oztImgTit[1] else oztImgTit[0])
        dbaks.imgEusOztAksUzt.setImageResource(if(dbaks.swcEusBltAks.isChecked) oztImgTit[1] else oztImgTit[0])
        dbaks.imgEusOztAksSsz.setImageResource(if(dbaks.swcEusSszAks.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbyat.imgEusOztYatEzn.setImageResource(if(dbyat.swcEusEznYat.isChecked) oztImgSes[1] else oztImgSes[0])
        dbyat.imgEusOztYatUyr.setImageResource(if(dbyat.swcEusBluYat.isChecked) oztImgSes[1] else oztImgSes[0])
        dbyat.imgEusOztYatEzt.setImageResource(if(dbyat.swcEusTitYat.isChecked) oztImgTit[1] else oztImgTit[0])
        dbyat.imgEusOztYatUzt.setImageResource(if(dbyat.swcEusBltYat.isChecked) oztImgTit[1] else oztImgTit[0])
        dbyat.imgEusOztYatSsz.setImageResource(if(dbyat.swcEusSszYat.isChecked) oztImgSsz[1] else oztImgSsz[0])
    }


    /**
     * Cuma has no ezan switch of its own; this only shows a toast.
     */
    fun txt_CumaEznAlmClick(view: View) {
        Mesaj("Cuma vakti ezan alarmı öğle vaktine göredir.")
    }
    fun txt_CumaTitAlmClick(view: View) {
        Mesaj("Cuma vakti titreşim alarmı öğle vaktine göredir.")
    }

    // imsak ezan uyarıları ....
    fun lnl_ImsEznUyrGunClick(view: View) {
        // Toggles the İmsak weekday row, makes czgImsEznUyrGun follow it and saves the visibility
        // constant that onCreate restores for both views.
        if (dbims.lnlImsEznUyrGun.getVisibility() == View.VISIBLE) dbims.lnlImsEznUyrGun.setVisibility(View.GONE)
        else dbims.lnlImsEznUyrGun.setVisibility(View.VISIBLE)
        dbims.czgImsEznUyrGun.setVisibility(dbims.lnlImsEznUyrGun.getVisibility())
        gTools.saveShrPrf(getContxt(),"lnl_ImsEznUyrGun",dbims.lnlImsEznUyrGun.getVisibility())
    }


    /**
     * Thin wrappers around gTools for a toast and a log line.
     */
    fun Mesaj(msg : String) { gTools.ToastMesaj(getContxt(), msg) }
    fun Logmsg(msg : String) { gTools.Logd(msg) }
}
