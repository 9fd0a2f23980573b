/*
 * An Android settings screen that loads stored preferences into switches and labels when it opens,
 * then saves each change and redraws the affected home-screen widgets or the notification widget.
 * Shared_Pref (shd) is filled by Bilgiler in onCreate. The handlers write back through
 * setSharedPref, or through gTools.saveShrPrf for per-screen state such as which panels are open.
 * Several options cycle through one-letter codes, and the first character of the visible label
 * serves as the current state. Auto-location runs through the LocatePerm activity and its result
 * launcher, then stores the outcome with Location_Repeating.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarlarGenelBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.widget.Widget_Grafik
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.namaz.widget.Widget_Vakit1
import com.cyleren.vaktisalat.namaz.widget.Widget_Vakit5
import com.cyleren.vaktisalat.namaz.widget.Widget_Yatay
import com.cyleren.vaktisalat.namaz.widget.Widget_Ytyks
import com.cyleren.vaktisalat.namaz.widget.Widget_Zessiz
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.LocatePerm
import com.cyleren.vaktisalat.tools.gTools

/**
 * Implements NumerikBar.NumBar_OnClick so the number picker opened by txt_OtoKnmPryClick reports
 * the chosen period back through onNumCircleClick.
 */
class  Ayarlar_Genel : AppCompatActivity(), NumerikBar.NumBar_OnClick {
    /**
     * Assigned at the start of onCreate; every handler below reads or writes views through it, so
     * none may run before that.
     */
    private lateinit var dtb: AyarlarGenelBinding
    lateinit var contxt: Context
    lateinit var dlg: AlertDialog
    /**
     * In-memory copy of the stored settings; handlers that change ekrAcik or ntfFontByt update
     * this copy as well as storage, so later reads in this screen see the new value.
     */
    var shd = Shared_Pref()
    /**
     * True only after the permission check in onCreate or a RESULT_OK from LocatePerm;
     * Location_Repeating shows its confirmation toast only while this is true.
     */
    var knmKnt = false
    /**
     * Auto-location period in minutes, read from shd.knmPeryd on open and replaced by
     * txt_OtoKonumClick when the picker returns.
     */
    var knmPer = 0
    var wid_SSH = ""
    var wid_SBT = ""
    /**
     * One-letter volume-stream code ("A", "M" or "Z") that txt_SesMaxTipClick cycles and
     * MAZ_Text_Goster turns into a label and icon.
     */
    var ses_Hrf = "";
    /**
     * Setting-screen text size in sp; it defaults to 14 when nothing is stored, and
     * img_AyrYaziFontuClick keeps it within 5 to 30.
     */
    var yaziFontu = 0.0f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any dtb access below.
        dtb = AyarlarGenelBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this
        val statusBarColor = gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this)
        dtb.lnlTBarGnlAyr.setBackgroundColor(statusBarColor)
        dtb.lnlGenAyrBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.basGnlAyrBil.setBackgroundColor(gTools.getPanelColor(contxt))
        dtb.basGnlAyrDgr.setBackgroundColor(gTools.getPanelColor(contxt))
        dtb.basGnlAyrOto.setBackgroundColor(gTools.getPanelColor(contxt))
        // The help icon, which opens Xiaomi_Aciklama, appears only when gTools.ifXiaomi reports
        // true.
        if (gTools.ifXiaomi()) {
            dtb.imgGnlAyrHlp.visibility = View.VISIBLE
        } else {
            dtb.imgGnlAyrHlp.visibility = View.GONE
        }

        // Must run before the shd fields below are read; each of them comes from this load.
        shd.Bilgiler(contxt)
        knmPer = shd.knmPeryd
        wid_SSH = shd.sSHGost;
        wid_SBT = shd.klsrBck;
        ses_Hrf = shd.sesMaxx;
        // The raw stored codes are written first and then replaced by the *_Text_Goster calls; a
        // code those methods do not match stays on screen as is, and the cycle handlers then read
        // its first character.
        dtb.txtBilBckSBT.text = shd.klsrBck
        dtb.txtBilWidSSH.text = shd.sSHGost
        dtb.txtBilGstTBG.text = shd.ntf_WidGost

        SBS_Text_Goster(shd.klsrBck)
        SSH_Text_Goster(shd.sSHGost)
        MAZ_Text_Goster()
        TBG_Text_Goster(shd.ntf_WidGost)

        // The sub-text switch appears only when gTools.isAndroid31 reports true; otherwise it
        // stays hidden and is left unset.
        if (gTools.isAndroid31()) {
            dtb.swcNtfSubTxt.visibility = View.VISIBLE
            dtb.swcNtfSubTxt.isChecked = shd.ntfSubTxt
        } else {
            dtb.swcNtfSubTxt.visibility = View.GONE
        }
        dtb.swcNtfBldAkt.isChecked = shd.ntfBild
        dtb.swcEzanDuasi.isChecked = shd.ezanDuasi
        dtb.swcNtfUstGzl.isChecked = shd.ntfUstGzl
        dtb.swcWidSbhNmz.isChecked = shd.widSbhNmz
        dtb.swcAnaSbhNmz.isChecked = shd.anaSbhNmz

        dtb.swcNtWidSNmz.isChecked = shd.ntfSbhNmz

        dtb.swcNtWidKKrh.isChecked = shd.ntfKrhKrm
        dtb.swcNtWidCerc.isChecked = shd.ntfVktCrc
        dtb.swcWidAktCrc.isChecked = shd.wy5Aktcrc

        dtb.swcNtfWidBck.isChecked = shd.ntfWidBck
        dtb.swcNtWidIcnc.isChecked = shd.ntfWidFrm
        dtb.swcNtfWAktCr.isChecked = shd.ntfWAktCr
        dtb.swcKnmSesi.isChecked = shd.KnmDgsSes
        dtb.swcKnmTitr.isChecked = shd.KnmDgsTit
        dtb.swcKnmDgst.isChecked = shd.KnmDgsGst
        dtb.swcTersCvr.isChecked = shd.tersCevSus
        dtb.swcEkrAcik.isChecked = shd.ekrAcik
        dtb.swcOtoKnAk.isChecked = shd.otoKonum
        dtb.swcMvVakit.isChecked = shd.mvVktGst
        dtb.swcWidDCrc.isChecked = shd.wdDisCrc

        dtb.txtNtfFntByk.text = shd.ntfFontByt.toString()
        Animasyon_Simge(dtb.imvGnlAyrAnm, shd.animeIndex)
        dtb.txtKnmDgsSes.text = Sesi_Bul(shd.KonumSes)
        dtb.btnOtoKnmPry.text = gTools.IkiRkm(knmPer.toString())

        // At load, the sound-name row is shown only when the location-sound switch is on.
        if (dtb.swcKnmSesi.isChecked) dtb.txtKnmDgsSes.visibility = View.VISIBLE else dtb.txtKnmDgsSes.visibility = View.GONE
        dtb.swcTlfSlnt.isChecked = shd.slntMode

        // Reflects the real notification-policy grant, not a stored value, so the switch always
        // starts matching the system state.
        dtb.swcDoNodDm.isChecked = gTools.DoNotDispAppPermission(contxt)       //rahatsız etmeyin modu erişim izni
        // When gTools.isAndroid29 is true, background location access is required; otherwise fine
        // location is enough. Either way the GPS provider check must also pass. If a check fails,
        // KonumIzni_Yok unchecks auto-location and saves otoKonum as false, so opening this screen
        // without permission turns auto-location off.
        if (gTools.isAndroid29()) {
            if (gTools.check_AccBackPerm(contxt)  && gTools.check_GpsProvPerm(contxt)) {
                knmKnt = true
            } else {
                knmKnt = false
                KonumIzni_Yok()
            }
        } else {
            if (gTools.check_AccFinePerm(contxt) && gTools.check_GpsProvPerm(contxt)) {
                knmKnt = true
            } else {
                knmKnt = false
                KonumIzni_Yok()
            }
        }
        // Nothing happens while the bar is dragged; gTools.Ses_Max_Vol gets the bar once, when the
        // touch ends.
        dtb.sekMaxSsv.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                gTools.Ses_Max_Vol(contxt, dtb.sekMaxSsv)
            }
        })
        // The notification sub-options panel is shown only while notifications are enabled.
        KonumSwitch_Kontrol(shd.ntfBild)
        // The font panel always starts closed; onBackPressed closes it before leaving the screen.
        dtb.lnlYaziFontu.visibility = View.GONE
        // These run last because Panel_Baslik_Text reads switch states, including auto-location,
        // which KonumIzni_Yok above may have just cleared.
        Font_Ayarlari()
        Panelleri_Goster()
        Panel_Baslik_Text()
    }

    /**
     * Restores each panel's saved visibility. When nothing is stored, the notification panel opens
     * and the other two stay closed. It then syncs the corner icons.
     */
    fun Panelleri_Goster() {
        dtb.lnlGnlAyrBil.visibility = gTools.loadShrPrf(contxt, "GnlAyr_Pnl_Bil", View.VISIBLE)
        dtb.lnlGnlAyrDgr.visibility = gTools.loadShrPrf(contxt, "GnlAyr_Pnl_Dgr", View.GONE)
        dtb.lnlGnlAyrOto.visibility = gTools.loadShrPrf(contxt, "GnlAyr_Pnl_Knm", View.GONE)
        Buton_AcKapa_Image()
    }

    /**
     * A closed panel gets img_asgbyz and an open one gets img_yukbyz.
     */
    fun Buton_AcKapa_Image() {                  //panel köşesindeki aç-kapa simgesini panel durumuna göre ayarlar
        if (dtb.lnlGnlAyrBil.visibility == View.GONE) dtb.imgGnlAyrBil.setBackgroundResource(R.drawable.img_asgbyz) else dtb.imgGnlAyrBil.setBackgroundResource(R.drawable.img_yukbyz)
        if (dtb.lnlGnlAyrDgr.visibility == View.GONE) dtb.imgGnlAyrDgr.setBackgroundResource(R.drawable.img_asgbyz) else dtb.imgGnlAyrDgr.setBackgroundResource(R.drawable.img_yukbyz)
        if (dtb.lnlGnlAyrOto.visibility == View.GONE) dtb.imgGnlAyrOto.setBackgroundResource(R.drawable.img_asgbyz) else dtb.imgGnlAyrOto.setBackgroundResource(R.drawable.img_yukbyz)
    }

    /**
     * The panel header and its button share one branch. Each toggle saves the new visibility so
     * the panel reopens the same way. Only the notification and location branches refresh header
     * text, because Panel_Baslik_Text writes status text only for those two headers.
     */
    fun btn_GnlAyrBtnClick(view: View) {
        when (view.id) {
            R.id.bas_GnlAyrBil, R.id.btn_GnlAyrBil -> {
                if (dtb.lnlGnlAyrBil.visibility == View.VISIBLE) dtb.lnlGnlAyrBil.visibility = View.GONE else dtb.lnlGnlAyrBil.visibility = View.VISIBLE
                gTools.saveShrPrf(contxt, "GnlAyr_Pnl_Bil", dtb.lnlGnlAyrBil.visibility)
                Panel_Baslik_Text()
                Buton_AcKapa_Image()
            }
            R.id.bas_GnlAyrDgr, R.id.btn_GnlAyrDgr -> {
                if (dtb.lnlGnlAyrDgr.visibility == View.VISIBLE) dtb.lnlGnlAyrDgr.visibility = View.GONE else dtb.lnlGnlAyrDgr.visibility = View.VISIBLE
                gTools.saveShrPrf(contxt, "GnlAyr_Pnl_Dgr", dtb.lnlGnlAyrDgr.visibility)
                Buton_AcKapa_Image()
            }
            R.id.bas_GnlAyrOto, R.id.btn_GnlAyrOto -> {
                if (dtb.lnlGnlAyrOto.visibility == View.VISIBLE) dtb.lnlGnlAyrOto.visibility = View.GONE else dtb.lnlGnlAyrOto.visibility = View.VISIBLE
                gTools.saveShrPrf(contxt, "GnlAyr_Pnl_Knm", dtb.lnlGnlAyrOto.visibility)
                Panel_Baslik_Text()
                Buton_AcKapa_Image()
            }
            else -> Buton_AcKapa_Image()
        }
    }

    fun txt_AnmIndDgsClick(view: View) {           //animasyon yönü için faklı ekran geçiş animasyonu
        //her tıklamada indeks bir artar, 5'i geçince 1'e döner
        var ind = gTools.loadShrPrf(contxt, "animeIndex", 1)
        // Example: a stored 5 becomes 6 and wraps to 1; a missing value starts from 1 and becomes
        // 2.
        ind++
        if (ind > 5) ind = 1
        gTools.saveShrPrf(contxt, "animeIndex", ind)
        Animasyon_Simge(dtb.imvGnlAyrAnm, ind)
        Anmime_Test()
    }

    fun Animasyon_Simge(view: View, ind: Int) {   //mevcut seçili simgeyi yüklüyor. 1-5 arasındaki indexe göre gösteriyoruz
        // An index outside 1 to 5 leaves the view's background unchanged.
        when (ind) {
            1 -> view.setBackgroundResource(R.drawable.img_temagrf)
            2 -> view.setBackgroundResource(R.drawable.img_geri)
            3 -> view.setBackgroundResource(R.drawable.img_ileri)
            4 -> view.setBackgroundResource(R.drawable.img_asg)
            5 -> view.setBackgroundResource(R.drawable.img_yuk)
        }
    }

    fun Anmime_Test() {     //seçilen animasyonu bir test diyaloğu ile gösterir
        Diyalog().Init(contxt)
            .setIcon(R.drawable.info_48)
            .setTitle("Test Diyalog")
            .setMesaj("Bilgi, uyarı ve seçenek içerikli diyalog ekranlarının ekrana geliş ve kapanma animasyonları için test penceresidir.")
            .setPozBtn("Kapat")
            .Show()
    }

    /**
     * Turns a stored sound reference into a display name. A plain name without "/" is returned as
     * is. A string containing "content" goes through gTools.getFileNameFromUri. Any other path
     * keeps the text after its last slash, so "/sdcard/Music/a.mp3" gives "a.mp3". If any step
     * throws, the fixed name "Kus_Sesi.mp3" is returned.
     */
    fun Sesi_Bul(sesAdi: String): String {              // Cihazda kayıtlı seçili müziğin adını bulur ve gösterir
        var ssAdi = sesAdi
        try {
            // This early return means every string reaching the next line contains a slash.
            if (ssAdi.indexOf("/") == -1) return ssAdi
            if (ssAdi.indexOf("content") != -1) ssAdi = gTools.getFileNameFromUri(contxt, ssAdi) else if (ssAdi.indexOf("/") != -1) ssAdi = ssAdi.substring(ssAdi.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            return "Kus_Sesi.mp3"
        }
        return ssAdi
    }

    fun swc_EzanDuasiOku(view: View) {
        shd.setSharedPref(contxt, "Ezan Duası Oku", dtb.swcEzanDuasi.isChecked)
    }

    fun Xiaomi_Aciklama() {
        Diyalog().Init(contxt)
            .setIcon(R.drawable.setting48)
            .setTitle("Uyarı")
            .setMesaj("1-Kilit ekranda namaz vakitleri gözükmüyorsa; Cihazın ayarlarından Bildirimler & Kontrol merkezi -> Kilit ekranı(Resim) -> Biçim -> Bildirim ve içeriği göster seçeneğini seçiniz\n\n" +
                "2-Bildirim çubuğunda uygulama ikonu/kalan süre gözükmüyorsa, cihazın ayarlarından Bildirimler & Kontrol merkezi -> Bildirim çubuğu -> Bildirim türünü Android(Resim) olarak seçmeniz gerekmektedir.")
            .setNegBtn("Kapat")
            .setPozBtn("Ayarlar")
            .setResult {
                // Only the positive button's "OK" result opens the system settings screen; closing
                // the dialog does nothing.
                if (it == "OK") startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            .Show()
    }

    fun swc_GrfWidUstGizleClick(view: View) {
        shd.setSharedPref(contxt, "NtfWid.ÜstPnl Göster", dtb.swcNtfUstGzl.isChecked)
        val nb = Widget_Notifi()
        // Redraws the notification widget so the header option takes effect at once.
        nb.Notifi_Goster(contxt, true)
    }

    fun swc_GrfWidSubTextClick(view: View) {

        shd.setSharedPref(contxt, "NtfWid.SubTxt Göster", dtb.swcNtfSubTxt.isChecked)
        val ntfwd = Widget_Notifi()
        ntfwd.Notifi_Goster(contxt, true)
    }

    /**
     * After saving, it warns when frames are turned on while the notification background switch
     * (swcNtfWidBck) is also on, since the two conflict visually.
     */
    fun swc_NtfWidCerceveClick(view: View) {
        shd.setSharedPref(contxt, "Ntf Vkt.Çrç.", dtb.swcNtWidCerc.isChecked)
        val ntw = Widget_Notifi()
        ntw.Notifi_Goster(contxt, true)
        if (dtb.swcNtWidCerc.isChecked) {
            if (dtb.swcNtfWidBck.isChecked) gTools.showDialog(contxt, "Uyarı", "Arkaplan şeffaf olduğu durumda vakit çerçeveleri gözükmez.")
        }
    }

    fun swc_NtfWidSbhNmzClick(view: View) {                                                    //Sbh_Nmz
        shd.setSharedPref(contxt, "Ntf.Sbh.Nmz.", dtb.swcNtWidSNmz.isChecked)
        val ntw = Widget_Notifi()
        ntw.Notifi_Goster(contxt, true)
    }

    fun swc_AnaSbhNamaziClick(view: View) {                                                    //sabah namazı ana ekran göster
        shd.setSharedPref(contxt, "Ana.Sbh.Nmz.", dtb.swcAnaSbhNmz.isChecked)
        // Warns only when the stored "Ana Tema" value is not "Normal"; the setting is saved in
        // either case.
        if (dtb.swcAnaSbhNmz.isChecked && shd.getSharedPref(contxt, "Ana Tema", "Normal")!= "Normal") gTools.showDialog(contxt, "","Bu seçenek sadece dikey beş vakit tema için geçerlidir.")
        // RESULT_OK lets the activity that opened this screen know a main-screen option changed.
        setResult(RESULT_OK)
    }

    fun swc_WidSbhNamaziClick(view: View) {                                                    //Sbh_Nmz
        shd.setSharedPref(contxt, "Wid.Sbh.Nmz.", dtb.swcWidSbhNmz.isChecked)
        // Each of these four widget classes is redrawn so the morning-prayer option shows without
        // waiting for their next update.
        Widget_Vakit1().Widget_Goster(contxt)
        Widget_Vakit5().Widget_Goster(contxt)
        Widget_Yatay().Widget_Goster(contxt)
        Widget_Ytyks().Widget_Goster(contxt)
    }

    fun swc_NtfWidYskKrhClick(view: View) {                                                    //YasakKrh
        // Both the notification widget and the two wide widgets use this option, so all three are
        // redrawn.
        shd.setSharedPref(contxt, "NtfWid_Ysk_Kerahat", dtb.swcNtWidKKrh.isChecked)
        val ntw = Widget_Notifi()
        ntw.Notifi_Goster(contxt, true)
        Widget_Yatay().Widget_Goster(contxt)
        Widget_Ytyks().Widget_Goster(contxt)
        setResult(RESULT_OK)
    }

    fun swc_WidAktCrcGizleClick(view: View) {
        shd.setSharedPref(contxt, "Beş Vkt.Akt.Çrç.", dtb.swcWidAktCrc.isChecked)            //Aktif Vakitin çerçevesi
        Widget_Yatay().Widget_Goster(contxt)
        Widget_Vakit5().Widget_Goster(contxt)
    }

    /**
     * Despite its name, this only shows or hides the notification sub-options panel, lnlGnlAyrNtf.
     */
    fun KonumSwitch_Kontrol(drm: Boolean) {
        if (drm) dtb.lnlGnlAyrNtf.visibility = View.VISIBLE else dtb.lnlGnlAyrNtf.visibility = View.GONE
    }

    fun swc_TersCevClick(view: View) {
        shd.setSharedPref(contxt, "Ters Çevirince Sustur", dtb.swcTersCvr.isChecked)
        // Saves first, then shows the sensor warning only when the option is switched on.
        if (dtb.swcTersCvr.isChecked) gTools.showDialog(contxt, "Uyarı", "Telefon cebinizde yada hareket halinde ise hareket sensörünün özelliğinden dolayı bu özellik düzgün çalışmayabilir.")
    }

    /**
     * Opens a single-choice list of gTools.zilSesleri with the current name preselected. If the
     * name is not in the list, indexOf gives -1 and no item is checked. The choice and player are
     * locals captured by the dialog callbacks, so each dialog keeps its own.
     */
    fun txt_KnmSesTnmClick(view: View) {
        var secim: String = ""
        var mp: MediaPlayer? = null
        val adapter: ArrayAdapter<String?>
        val mvrSes = dtb.txtKnmDgsSes.text.toString()
        adapter = ArrayAdapter(contxt, R.layout.row_listrbut, gTools.zilSesleri)
        val alertDialogBuilder = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(contxt, "Konum Sesi"))
            .setCancelable(true)
            .setSingleChoiceItems(adapter, gTools.zilSesleri.indexOf(mvrSes)) { dialog, which -> //tek seçenekli
                secim = gTools.zilSesleri[which]
                // The previous preview is released before a new player is created, so two previews
                // never play at once.
                mp?.release()
                // The "L" argument is passed through to gTools.Get_Raw_Music unchanged.
                val resid = gTools.Get_Raw_Music(contxt, secim, "L")
                mp = MediaPlayer.create(contxt, resid)
                mp!!.start()
            }
            .setPositiveButton("Tamam") { dialog, which ->
                if (secim != "") {
                    dtb.txtKnmDgsSes.text = secim
                    shd.setSharedPref(contxt, "Konum_Sesi", secim)
                } else Mesaj("Seçim yapılmadı")
                if (mp != null && mp!!.isPlaying) mp!!.stop()   //müziği dur
            }
            .setNegativeButton("Vazgeç") { dialog, which ->
                if (mp != null && mp!!.isPlaying) mp!!.stop()   //müziği dur
                dialog.dismiss()
            }
            .setOnDismissListener {
                // The dismiss listener runs however the dialog closes, so the last preview player
                // is released even after OK or Cancel only stopped it.
                mp?.release()
                mp = null
            }

        val alertDialog = alertDialogBuilder.create()
        // Shown through gTools.DialogAnimeShow rather than alertDialog.show().
        gTools.DialogAnimeShow(contxt, alertDialog)
    }

    fun swc_KnmDegistiClick(view: View) {
        shd.setSharedPref(contxt, "Yeni Konum Göster", dtb.swcKnmDgst.isChecked)
    }

    fun swc_KnmTitresimClick(view: View) {
        shd.setSharedPref(contxt, "Yeni Konum Titre", dtb.swcKnmTitr.isChecked)
    }

    fun swc_KnmSesiClick(view: View) {
        shd.setSharedPref(contxt, "Yeni Konum Ses", dtb.swcKnmSesi.isChecked)
    }

    /**
     * Keeps three copies in step: storage, shd, and the static Ananamaz.ekrAcikmi that other
     * screens can read. The keep-screen-on flag is added to this window only when the option is
     * turned on.
     */
    fun swc_EkrAcikClick(view: View) {
        shd.setSharedPref(contxt, "Ekran Açık", dtb.swcEkrAcik.isChecked)
        shd.ekrAcik = dtb.swcEkrAcik.isChecked
        Ananamaz.ekrAcikmi = dtb.swcEkrAcik.isChecked
        if (shd.ekrAcik) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Bildirim uygulama ayar butonları ----------------------------------------------------------------
    fun swc_NtfBildirimClick(view: View) {
        // Updates the header text and the sub-options panel, then passes the switch state to
        // Notifi_Yenile, so turning notifications off sends false.
        shd.setSharedPref(contxt, "Ntf_Bil", dtb.swcNtfBldAkt.isChecked)
        if (dtb.swcNtfBldAkt.isChecked) dtb.btnGnlAyrBil.text = "Bildirim ayarları (Aktif)" else dtb.btnGnlAyrBil.text = "Bildirim ayarları (Kapalı)"
        KonumSwitch_Kontrol(dtb.swcNtfBldAkt.isChecked)
        Notifi_Yenile(dtb.swcNtfBldAkt.isChecked)
    }

    /**
     * The first letter of the current label is the state, and the cycle runs B, then Ş, then S,
     * then back to B. Example: label "Beyaz" gives "B", the next code is "Ş", the label becomes
     * "Şeffaf", and "Ş" is saved. An unmatched letter is saved unchanged.
     */
    fun swc_KlnSureBckClick(view: View) {
        var SBT = dtb.txtBilBckSBT.text.toString().substring(0, 1)
        //SBT (B)eyaz, (S)iyah, (Ş)effaf arkaplan sırayla değişiyor
        when (SBT) {
            "B" -> SBT = "Ş"
            "S" -> SBT = "B"
            "Ş" -> SBT = "S"
        }
        SBS_Text_Goster(SBT)
        shd.setSharedPref(contxt, "Bil.Sim. Arkaplan", SBT)
        Notifi_Yenile(true)
    }

    fun SBS_Text_Goster(bss_hrf: String) {
        when (bss_hrf) {
            "B" -> dtb.txtBilBckSBT.text = "Beyaz"
            "S" -> dtb.txtBilBckSBT.text = "Siyah"
            "Ş" -> dtb.txtBilBckSBT.text = "Şeffaf"
        }
    }

    /**
     * The cycle runs S, then Ş, then H, then T, then back to S. Example: the label "Hicri" gives
     * "H", so "T" is saved and the label shows "Tarih".
     */
    fun swc_SSHGosterClick(view: View) {
        var SSH = dtb.txtBilWidSSH.text.toString().substring(0, 1)
        //SSH = (S)aat,(H)icri,(T)arih,(Ş)ehir sıradakine geçer
        when (SSH) {
            "S" -> SSH = "Ş" // -> Şehir
            "Ş" -> SSH = "H" // -> Hicri
            "H" -> SSH = "T" // -> Tarih
            "T" -> SSH = "S" // -> Saat
        }
        shd.setSharedPref(contxt, "SSH Göster", SSH)
        SSH_Text_Goster(SSH)
        Notifi_Yenile(true)
    }

    /**
     * This cycle reads the ses_Hrf field rather than the label, so an unmatched stored code stays
     * as it is. Example: "A" becomes "M", and the label shows "Ses : Medya".
     */
    fun txt_SesMaxTipClick(view: View) {
        when (ses_Hrf) {
            "A" -> ses_Hrf = "M" // -> Alarm to Müzik
            "M" -> ses_Hrf = "Z" // -> Müzik to Zil
            "Z" -> ses_Hrf = "A" // -> Zil to Alarm
        }
        shd.setSharedPref(contxt, "SesMaxx", ses_Hrf)
        MAZ_Text_Goster()
    }

    fun btn_SesAyarlariClick(view: View) {
        val intent = Intent(Settings.ACTION_SOUND_SETTINGS)
        // Uses the sesIntentLaunch launcher so the volume bar and label refresh on return from
        // system settings.
        sesIntentLaunch.launch(intent)
    }

    fun SSH_Text_Goster(ssh_hrf: String) {
        when (ssh_hrf) {
            "S" -> dtb.txtBilWidSSH.text = "Saat"
            "H" -> dtb.txtBilWidSSH.text = "Hicri"
            "T" -> dtb.txtBilWidSSH.text = "Tarih"
            "Ş" -> dtb.txtBilWidSSH.text = "Şehir"
        }
    }

    /**
     * The bar is handed to gTools.Ses_Max_Vol before the label is set, so the bar is refreshed
     * whenever the stream type changes or the screen opens.
     */
    fun MAZ_Text_Goster() {
        gTools.Ses_Max_Vol(contxt, dtb.sekMaxSsv)
        when (ses_Hrf) {
            "Z" -> {
                dtb.txtSesAyrBtn.text = "Ses : Zil"
                dtb.imgSesMaxTip.setBackgroundResource(R.drawable.img_zil18)
            }
            "M" -> {
                dtb.txtSesAyrBtn.text = "Ses : Medya"
                dtb.imgSesMaxTip.setBackgroundResource(R.drawable.img_msc18)
            }
            "A" -> {
                dtb.txtSesAyrBtn.text = "Ses : Alarm"
                dtb.imgSesMaxTip.setBackgroundResource(R.drawable.img_alm18)
            }
        }
    }

    fun swc_OtoKnmAktClick(view: View) {
        OtoKonum_Kontrol(dtb.swcOtoKnAk.isChecked)
    }

    /**
     * Depends on the button text being an integer; onNumCircleClick sets that text just before
     * calling here. The saved period then restarts the permission flow.
     */
    fun txt_OtoKonumClick() {
        knmPer = dtb.btnOtoKnmPry.text.toString().toInt()
        shd.setSharedPref(contxt, "Konum Periyodu", knmPer)
        OtoKonum_Kontrol(true)
    }

    /**
     * Turning the option on requires internet before the permission screen opens; without internet
     * a toast is shown and the option is cleared. Turning it off saves false directly, with no
     * permission step.
     */
    fun OtoKonum_Kontrol(knt: Boolean) {
        if (knt) {
            if (gTools.Internet_Varmi(contxt)) Konum_Izni() else {
                Mesaj(gTools.intBagYok)
                KonumIzni_Yok()
            }
        } else {
            Location_Repeating(false)
        }
    }

    fun Konum_Izni() {
        // The "Modül" extra names this screen to LocatePerm.
        val intlc = Intent(contxt, LocatePerm::class.java).putExtra("Modül", "Ayarlar_Genel")
        launchLokasyon.launch(intlc)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Any result other than
     * RESULT_OK, including back, counts as refusal.
     */
    val launchLokasyon = registerForActivityResult(  // konum izni yakalamak için
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) KonumIzni_Tmm() else KonumIzni_Yok()
    }

    /**
     * Success marks permission as granted, checks the switch and saves otoKonum as true.
     */
    fun KonumIzni_Tmm() {
        knmKnt = true
        dtb.swcOtoKnAk.isChecked = true
        Location_Repeating(true)
    }

    /**
     * Refusal clears the flag and the switch and saves otoKonum as false.
     */
    fun KonumIzni_Yok() {
        knmKnt = false
        dtb.swcOtoKnAk.isChecked = false
        Location_Repeating(false)
    }

    /**
     * Always saves the state and refreshes the headers. The toast appears only when the option is
     * on and permission is held. Example: knmPer 15 gives "Otomatik konum 15 dakikalık
     * periyotlarla aktif edildi".
     */
    fun Location_Repeating(knt: Boolean) {
        shd.setSharedPref(contxt, "otoKonum", knt)
        Panel_Baslik_Text()
        if (knt && knmKnt) Mesaj("Otomatik konum " + knmPer + " dakikalık periyotlarla aktif edildi")
    }

    fun Panel_Baslik_Text() {   // panellerin başlıklarına durum metnini yazar
        if (dtb.swcNtfBldAkt.isChecked) dtb.btnGnlAyrBil.text = "Bildirim ayarları (Aktif)" else dtb.btnGnlAyrBil.text = "Bildirim ayarları (Kapalı)"
        if (dtb.swcOtoKnAk.isChecked) dtb.btnGnlAyrOto.text = "Otomatik konum (Aktif)" else dtb.btnGnlAyrOto.text = "Otomatik konum (Kapalı)"
    }

    fun txt_OtoKnmPryClick(view: View) {
        val oto_dgr = dtb.btnOtoKnmPry.text.toString()
        // The "Pry_Knm" code is what onNumCircleClick matches to route the picked value back here.
        val num = NumerikBar(contxt, "Otomatik konum kaç dakikada bir kontrol edilsin", oto_dgr, "Pry_Knm", 30, 3, false, this)
        num.Show()
    }

    override fun onNumCircleClick(isEvet: Boolean, sure: String, kod: String, chb: Boolean) {  //kullanıcı sayıyı seçtiğinde çağrılır
        // A cancelled picker is ignored. Codes other than "Pry_Knm" are accepted but change
        // nothing.
        if (!isEvet) return
        var secim = gTools.IkiRkm(sure)
        if (kod == "Pry_Knm") {
            dtb.btnOtoKnmPry.text = secim
            txt_OtoKonumClick()
        }
    }

    fun swc_TlfSilentModu(view: View) {
        shd.setSharedPref(contxt, "Telefon_Silent", dtb.swcTlfSlnt.isChecked)
    }

    fun swc_doNotDispMode(view: View) {
        var msj = ""
        // Ticking the switch only asks for the grant; the real state is decided in the system
        // screen.
        if (dtb.swcDoNodDm.isChecked) msj = "Lütfen sonraki ekranda VaktiSalat uygulamasını aktif yapınız" else msj = "Lütfen sonraki ekranda VaktiSalat uygulamasını pasif yapınız"
        Diyalog().Init(contxt)
            .setTitle("Uyarı")
            .setMesaj(msj)
            .setNegBtn("Vazgeç")
            .setPozBtn("Tamam")
            .setResult {
                // "OK" opens the notification-policy access screen, and its launcher re-reads the
                // grant on return. "NO" puts the switch back to the real grant right away. Any
                // other result leaves the switch as tapped.
                if (it == "OK") {
                    val intent = Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                    doNotDspModePermission.launch(intent)
                } else if (it == "NO") {
                    dtb.swcDoNodDm.isChecked = gTools.DoNotDispAppPermission(contxt)
                }
            }
            .Show()
    }

    fun swc_SecVakitGostClick(view: View) {
        shd.setSharedPref(contxt, "Seçili Vakit Hangisi", dtb.swcMvVakit.isChecked)
        // Redraws widgets through gTools.Widget_Yenile with this screen's name, then sets
        // RESULT_OK for the screen that opened this one.
        gTools.Widget_Yenile(contxt, "Ayarlar_Genel")
        setResult(RESULT_OK)
    }

    fun swc_WidDisCrcClick(view: View) {
        shd.setSharedPref(contxt, "Widget Dış Çerçeve", dtb.swcWidDCrc.isChecked)
        // The outer-frame option applies to all six widget classes, so each one is redrawn.
        Widget_Yatay().Widget_Goster(contxt)
        Widget_Grafik().Widget_Goster(contxt)
        Widget_Vakit5().Widget_Goster(contxt)
        Widget_Vakit1().Widget_Goster(contxt)
        Widget_Ytyks().Widget_Goster(contxt)
        Widget_Zessiz().Widget_Goster(contxt)
    }

    /**
     * The flag goes straight to Widget_Notifi.Notifi_Goster; most callers pass true, while
     * swc_NtfBildirimClick passes the switch state.
     */
    fun Notifi_Yenile(ntfIpt: Boolean) {
        val ntw = Widget_Notifi()
        ntw.Notifi_Goster(contxt, ntfIpt)
    }

    /**
     * Reads the first character of the label, and the cycle runs 1 Vakit, then Grafik, then 5
     * Vakit, then back to 1 Vakit. Example: "5 Vakit" gives "5", which maps to "T". Stored codes
     * are always "T", "G" or "B"; the digits appear only because they are the labels' first
     * characters. An unmatched character maps to an empty string.
     */
    fun swc_TBGGosterClick(view: View) {    //bildirim widget türü seçimi: 1 vakit, 5 vakit, grafik
        var tbgs = dtb.txtBilGstTBG.text.toString().substring(0, 1)
        tbgs = when (tbgs) {
            "1", "T" -> "G"                 //1 > G
            "5", "B" -> "T"                 //5 > 1
            "G" -> "B"                      //G > 5
            else -> ""
        }
        TBG_Text_Goster(tbgs)
        shd.setSharedPref(contxt, "Ntf_WidGost", tbgs)
        Notifi_Yenile(true)
    }

    fun TBG_Text_Goster(btg_hrf: String) {
        // Reads only the first character, so both the stored codes and label-derived digits reach
        // the same branches.
        var tbgh = btg_hrf.substring(0, 1)
        when (tbgh) {
            "1", "T" -> {
                dtb.txtBilGstTBG.text = "1 Vakit"
                dtb.lblAyrNtfFnt.text = ""

                dtb.lblAyrNtfFnt.visibility = View.GONE
                dtb.lnlNt5VktAyr.visibility = View.GONE
                dtb.txtNtfGrfAyr.visibility = View.GONE
                dtb.swcNtfTekRsm.visibility = View.VISIBLE
                // The single-image option belongs only to the 1-vakit type, so its saved value is
                // restored only here and the switch is hidden for the other types.
                var tkrsim = gTools.loadShrPrf(contxt, "swcNtfTekRsm", false)
                dtb.swcNtfTekRsm.isChecked = tkrsim
            }
            "5", "B" -> {
                dtb.txtBilGstTBG.text = "5 Vakit"
                dtb.lblAyrNtfFnt.text = "Beş vakit widget font ayarları"

                dtb.lblAyrNtfFnt.visibility = View.VISIBLE
                dtb.lnlNt5VktAyr.visibility = View.VISIBLE
                dtb.txtNtfGrfAyr.visibility = View.GONE
                dtb.swcNtfTekRsm.visibility = View.GONE
            }

            "G" -> {
                dtb.txtBilGstTBG.text = "Grafik"
                dtb.lblAyrNtfFnt.text = "Grafik bildirim widgeti ayarları"

                dtb.lblAyrNtfFnt.visibility = View.VISIBLE
                dtb.lnlNt5VktAyr.visibility = View.GONE
                dtb.txtNtfGrfAyr.visibility = View.VISIBLE
                dtb.swcNtfTekRsm.visibility = View.GONE
            }
        }
    }

    fun swcNtfTekResimClick(view: View) {
        var tkrsim = dtb.swcNtfTekRsm.isChecked
        gTools.saveShrPrf(contxt, "swcNtfTekRsm", tkrsim)
        Widget_Notifi().Notifi_Goster(contxt, true)
    }

    fun swc_GrfWidAktCercClick(view: View) {
        shd.setSharedPref(contxt, "ntfWidAktCerc", dtb.swcNtfWAktCr.isChecked)
        Notifi_Yenile(true)
    }

    fun swc_GrfWidCercClick(view: View) {      //bildirim widget arkaplanı
        shd.setSharedPref(contxt, "NtfWid.Widget Back", dtb.swcNtfWidBck.isChecked)
        // A checked switch means a transparent background; the warning text depends on whether
        // vakit frames are also on.
        if (dtb.swcNtfWidBck.isChecked) {
            if (dtb.swcNtWidCerc.isChecked) gTools.showDialog(contxt, "Uyarı", "Arkaplanın şeffaf olduğu durumda vakit çerçeveleri gözükmez.")
            else gTools.showDialog(contxt, "Uyarı", "Arkaplanın şeffaf olduğu durumda arkaplan tema rengi gözükmez.")
        }
        Notifi_Yenile(true)
    }

    fun swc_NtfWidIconCercClick(view: View) {  //bildirim widget Icon çerçevesi
        shd.setSharedPref(contxt, "WidNtf_Icon_Frame", dtb.swcNtWidIcnc.isChecked)
        Notifi_Yenile(true)
        if (dtb.swcNtWidIcnc.isChecked) {
            var iconmin = gTools.ClockToMinute(Ananamaz.kalanSure)
            // Only warns, and only when gTools.ClockToMinute of Ananamaz.kalanSure gives 100 or
            // more; the setting is saved and applied either way.
            if (iconmin > 99) gTools.showDialog(contxt, "", "Kalan süre 100 dakikanın altına düşünce aktif olacaktır")
        }
    }

    fun txt_WidYaziFontuClick(view: View) {     // Widget yazı fontu
        // The comparison is with the exact label text, so this works only while the 5-vakit type
        // is selected.
        if ((dtb.txtBilGstTBG.text.toString()) != "5 Vakit") {
            Mesaj("Bu ayarlar 5 Vakit widget içindir.")
            return
        }
        when (view.id) {
            R.id.img_NtfFntArt -> {
                shd.ntfFontByt = shd.ntfFontByt + 1
                // The size is clamped to 7 to 18; example: 18 + 1 gives 19, which is held at 18.
                if (shd.ntfFontByt >= 18) shd.ntfFontByt = 18
            }
            R.id.img_NtfFntEks -> {
                shd.ntfFontByt = shd.ntfFontByt - 1
                if (shd.ntfFontByt <= 7) shd.ntfFontByt = 7
            }
        }
        dtb.txtNtfFntByk.text = shd.ntfFontByt.toString()
        // The in-memory shd value is updated before saving, so repeated taps build on the latest
        // size.
        shd.setSharedPref(contxt, "ntfFontByt", shd.ntfFontByt)
        Notifi_Yenile(true)
    }

    fun swc_NtfGrfAyarClick(view: View) {
        val mnu = Intent(contxt, Ayarlar_WidHom::class.java).putExtra("Modül", "NtfGrf")
        startActivity(mnu)
    }

    //ses ayarlarından dönünce ses bilgisini yeniler
    val sesIntentLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MAZ_Text_Goster()
    }

    /**
     * Re-reads the real grant on return from the system screen, whatever the user chose there.
     */
    val doNotDspModePermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { dtb.swcDoNodDm.isChecked = gTools.DoNotDispAppPermission(contxt) }

    // Yazi Fontu----------------------------------------------------------------------------------------------------------
    fun txt_GnlAyrFntKptClick(view: View) { Yazi_Fontu() }             //Font boyutu panelini açar/kapatır

    /**
     * Toggles the font panel; on opening it reloads the stored size, so a later plus or minus tap
     * starts from the saved value.
     */
    fun Yazi_Fontu() {
        if (dtb.lnlYaziFontu.visibility == View.GONE) dtb.lnlYaziFontu.visibility = View.VISIBLE else dtb.lnlYaziFontu.visibility = View.GONE
        if (dtb.lnlYaziFontu.visibility == View.VISIBLE) {
            yaziFontu = gTools.loadShrPrf(contxt, "GnlAyr_Yazi_Fontu", 14f)
            dtb.txtWidFntByt.text = yaziFontu.toInt().toString()
        }
    }

    fun img_AyrYaziFontuClick(view: View) {
        when (view.id) {
            R.id.img_WidFntArt -> {
                // Example: 30 becomes 31, which is held at 30; going down, 5 becomes 4, which is
                // held at 5.
                yaziFontu++
                if (yaziFontu > 30) yaziFontu = 30f
            }
            R.id.img_WidFntEks -> {
                yaziFontu--
                if (yaziFontu < 5) yaziFontu = 5f
            }
        }
        gTools.saveShrPrf(contxt, "GnlAyr_Yazi_Fontu", yaziFontu)
        dtb.txtWidFntByt.text = yaziFontu.toInt().toString()
        // Font_Ayarlari reloads the value just saved and applies it to every listed view.
        Font_Ayarlari()
    }

    fun Font_Ayarlari() {//Yazı fontlarını kayıtlı boyuta göre ayarla
        yaziFontu = gTools.loadShrPrf(contxt, "GnlAyr_Yazi_Fontu", 14f)
        // Every size is set in sp, so the system font scale still applies on top of it.
        dtb.swcNtfBldAkt.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtfWidBck.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtWidIcnc.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtWidSNmz.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtfUstGzl.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtfSubTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtWidCerc.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtfWAktCr.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.lblBilGstTBG.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.lblBilBckSBT.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.lblBilWidSSH.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.lblAyrNtfFnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtfTekRsm.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcEzanDuasi.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcNtWidKKrh.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcWidSbhNmz.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcAnaSbhNmz.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcTersCvr.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcEkrAcik.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcDoNodDm.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcTlfSlnt.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcMvVakit.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcWidAktCrc.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcWidDCrc.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.lblAyrDgrAnm.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.txtOtoKnmTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcKnmDgst.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcKnmTitr.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.swcKnmSesi.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
        dtb.txtKnmDgsSes.setTextSize(TypedValue.COMPLEX_UNIT_SP, yaziFontu)
    }

    override fun onBackPressed() {
        // Back first closes an open font panel, and only a second press leaves the screen.
        if (dtb.lnlYaziFontu.visibility == View.VISIBLE) dtb.lnlYaziFontu.visibility = View.GONE else super.onBackPressed()
    }

    fun img_GnyAyrFontClick(view: View) { Yazi_Fontu() }

    fun img_GnlAyrIpucuClick(view: View) { Xiaomi_Aciklama() }

    fun img_GnlAyrKapatClick(view: View) { finish() }

    /**
     * Toasts go through gTools.ToastMesaj using this activity as the context.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
