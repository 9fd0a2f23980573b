/*
 * Shows a status screen listing the app's permission checks and its alarm and sound settings, so
 * the user can see what is off and jump to the matching system or app settings page. onCreate
 * inflates the binding, fetches the power and audio services and hides rows by API level. onStart
 * calls Bilgileri_Oku, which reloads the stored values through Shared_Pref and rewrites every row,
 * so each return to this screen refreshes it. Click handlers open settings screens through
 * launchers registered at construction, and each launcher's callback re-checks and recolors only
 * its own row. Pass or fail is shown by picking index 0 or 1 of bck.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AlarmBilgiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fragment.Ayar_Fragmen
import com.cyleren.vaktisalat.tools.gTools

class Alarm_Bilgi : AppCompatActivity() {

	/**
	 * Assigned in onCreate; any method or callback that touches it before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var dtb: AlarmBilgiBinding
    /**
     * Set to this in onCreate and passed to every gTools call, so those calls must not run before
     * onCreate.
     */
    lateinit var contxt: Context

    lateinit var pwMng: PowerManager
    lateinit var audio: AudioManager
    /**
     * Its fields hold meaningful values only after shd.Bilgiler(contxt) has run, which
     * Bilgileri_Oku does first.
     */
    var shd = Shared_Pref()

    /**
     * Permission results cached by the *_Text helpers and overwritten on every refresh.
     */
    var prvIzn: Boolean = false
    var dsyIzn: Boolean = false
    var locIzn: Boolean = false
    var pilOpt: Boolean = false
    var ovrIzn: Boolean = false

    var telTrs: Boolean = false
    /**
     * Sound stream code read from shd.sesMaxx: "A" alarm, "M" media, "Z" ring; any other value
     * leaves the volume label and bar as they were.
     */
    var almSst: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

		// The binding must be inflated and assigned before setContentView and before anything
		// reads dtb.
		dtb = AlarmBilgiBinding.inflate(layoutInflater)
		val view = dtb.root
		setContentView(view)

        contxt = this

        val tbackColor = gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this)

		dtb.lnlTBarAlmInf.setBackgroundColor(tbackColor)
		dtb.lnlAlarmInfBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        // Fetched once here; onStart always follows onCreate, so Bilgileri_Oku can use them.
        pwMng = getSystemService(Context.POWER_SERVICE) as PowerManager
        audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The battery optimization row is shown only when gTools.isAndroid26() returns true,
        // otherwise removed from layout.
        if (gTools.isAndroid26()) {
			dtb.lnlPilOptIzn.visibility = View.VISIBLE
        } else {
			dtb.lnlPilOptIzn.visibility = View.GONE
        }

        // The row bound to lnlDgrUygUzr is shown only when gTools.isAndroid29() returns true.
        if (gTools.isAndroid29()) {
			dtb.lnlDgrUygUzr.visibility = View.VISIBLE
        } else {
			dtb.lnlDgrUygUzr.visibility = View.GONE
        }

		dtb.sekAlmMaxSsv.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The bar only shows the current stream volume; user changes are reverted
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                // Reads the volume of the stream chosen by gTools.Ses_Tipi, not of almSst, and
                // writes it back as the bar position.
                dtb.sekAlmMaxSsv.progress = audio.getStreamVolume(gTools.Ses_Tipi(contxt))
            }
        })
    }


    /**
     * Maps each button id to a screen: the five sound buttons share one Ayarlar_EzUySs intent, Teh
     * and Krh open Ayar_Fragmen with Page 1, Exa with Page 2; any other id does nothing.
     */
    fun txt_SisBilAyrClick(view: View) {

        val Ozlestir_Activity = Intent(contxt, Ayarlar_EzUySs::class.java)

        when (view.id) {
            R.id.btn_AlmInfEzn -> startActivity(Ozlestir_Activity)
            R.id.btn_AlmInfUyr -> startActivity(Ozlestir_Activity)
            R.id.btn_AlmInfUys -> startActivity(Ozlestir_Activity)
            R.id.btn_AlmInfEzs -> startActivity(Ozlestir_Activity)
            R.id.btn_AlmInfSsz -> startActivity(Ozlestir_Activity)

            R.id.btn_AlmInfTeh -> startActivity(Intent(contxt, Ayar_Fragmen::class.java).putExtra("Page", 1))
            R.id.btn_AlmInfKrh -> startActivity(Intent(contxt, Ayar_Fragmen::class.java).putExtra("Page", 1))
            R.id.btn_AlmInfExa -> startActivity(Intent(contxt, Ayar_Fragmen::class.java).putExtra("Page", 2))
        }
    }

    /**
     * Rebuilds every row from fresh data; shd.Bilgiler must run first because every shd field read
     * below depends on it.
     */
    fun Bilgileri_Oku() {

        shd.Bilgiler(contxt)

// Konum Ver ve Ters Çevirici izin okunuyor.
        prvIzn = gTools.check_GpsProvPerm(contxt) //Gps provider
        telTrs = shd.tersCevSus

        // A passing check shows empty text on bck[0]; a failing one shows "X" on bck[1].
        dtb.txtCntPrv.text = if (prvIzn) "" else "X"
        dtb.txtCntZil.text = if (telTrs) "" else "X"

        dtb.txtCntPrv.setBackgroundResource(if (prvIzn) bck[0] else bck[1])
        dtb.txtCntZil.setBackgroundResource(if (telTrs) bck[0] else bck[1])


        // Each helper refreshes its own cached flag, text and background; the launcher callbacks
        // call the same helpers.
        Dosya_Izni_Text()
        Konum_Izni_Text()
        Pil_Optimizasyonu_Text()
        Programs_Uzerinde_Text()


        // The bar's max and progress come from the same stream, so the bar shows the current level
        // on that stream's own scale.
        almSst = shd.sesMaxx
        when (almSst) {
            "A" -> {
				dtb.txtAlmSesTur.text = "Ses ayarı (Alarm) : "
				dtb.sekAlmMaxSsv.max = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM)
				dtb.sekAlmMaxSsv.progress = audio.getStreamVolume(AudioManager.STREAM_ALARM)
            }
            "M" -> {
				dtb.txtAlmSesTur.text = "Ses ayarı (Medya) : "
				dtb.sekAlmMaxSsv.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
				dtb.sekAlmMaxSsv.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            "Z" -> {
				dtb.txtAlmSesTur.text = "Ses ayarı (Zil) : "
				dtb.sekAlmMaxSsv.max = audio.getStreamMaxVolume(AudioManager.STREAM_RING)
				dtb.sekAlmMaxSsv.progress = audio.getStreamVolume(AudioManager.STREAM_RING)
            }
        }

        // Collects one line per prayer whose ezan sound is off and counts them in durPas. With
        // none off the text is "all active", with all six off a single summary replaces the list.
        // Example: İmsak and Yatsı off give two lines, durPas 2, and the trailing newline is
        // dropped.
        var pasif = ""
        var durPas = 0
        if (!shd.imsOku) {
            pasif += "İmsak ezan sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.sbhOku) {
            pasif += "Sabah ezan sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.oglOku) {
            pasif += "Öğle ezan sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.iknOku) {
            pasif += "İkindi ezan sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.aksOku) {
            pasif += "Akşam ezan sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.yatOku) {
            pasif += "Yatsı ezan sesi aktif değil\n"
            durPas += 1
        }

        if (pasif == "") {
            pasif = "Tüm vakitler aktif"
        }
        else {
            if (durPas == 6) {
                pasif = "Hiç bir vakit sesi aktif değil (!)"
            }
            else {
                // pasif is non-empty in this branch, so length - 1 is at least 0 and only the
                // final "\n" is removed.
                pasif = pasif.substring(0, pasif.length - 1)
            }
        }

		dtb.txtSisEzn.text = pasif

        if (pasif.contains("Hiç")) {
			dtb.txtSisEzn.setTextColor(this.getColor(R.color.grey_800))
        }
        else {
			dtb.txtSisEzn.setTextColor(this.getColor(R.color.grey_800))
        }

        pasif = ""
        durPas = 0
        // The warning list has seven entries because Cuma is included, so the "none active"
        // summary needs durPas == 7.
        var reyKle: String

        if (!shd.bluIms) {
            pasif += "İmsak uyarı sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.bluSbh) {
            pasif += "Sabah uyarı sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.bluOgl) {
            pasif += "Öğle uyarı sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.bluCum) {
            pasif += "Cuma uyarı sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.bluIkn) {
            pasif += "İkindi uyarı sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.bluAks) {
            pasif += "Akşam uyarı sesi aktif değil\n"
            durPas += 1
        }
        if (!shd.bluYat) {
            pasif += "Yatsı uyarı sesi aktif değil\n"
            durPas += 1
        }

        if (pasif == "") {
            reyKle = "Tüm vakitler aktif"
        }
        else {
            if (durPas == 7) {
                reyKle = "Hiç bir vakit sesi aktif değil (!)"
            }
            else {
                reyKle = pasif.substring(0, pasif.length - 1)
            }
        }

		dtb.txtSisUyr.text = reyKle

        if (reyKle.contains("Hiç")) {
			dtb.txtSisUyr.setTextColor(this.getColor(R.color.grey_800))
        }
        else {
			dtb.txtSisUyr.setTextColor(this.getColor(R.color.grey_800))
        }

        // .................................................................
        pasif = ""
        durPas = 0

        // Here a true flag means the time is silent, the reverse of the lists above. İmsak is not
        // checked, so six entries make "all silent".
        if (shd.sbhSsz) {
            pasif += "Sabah vakti sessiz\n"
            durPas += 1
        }
        if (shd.oglSsz) {
            pasif += "Öğle vakti sessiz\n"
            durPas += 1
        }
        if (shd.cumSsz) {
            pasif += "Cuma vakti sessiz\n"
            durPas += 1
        }
        if (shd.iknSsz) {
            pasif += "İkindi vakti sessiz\n"
            durPas += 1
        }
        if (shd.aksSsz) {
            pasif += "Akşam vakti sessiz\n"
            durPas += 1
        }
        if (shd.yatSsz) {
            pasif += "Yatsı vakti sessiz\n"
            durPas += 1
        }

        if (pasif == "") {
            pasif = "Hiçbir vakit sessiz değil"
        }
        else {
            if (durPas == 6) {
                pasif = "Tüm vakitler sessiz (!)"
            }
            else {
                pasif = pasif.substring(0, pasif.length - 1)
            }
        }

		dtb.txtSisSsz.text = pasif

        if (pasif.contains("Tüm")) {
			dtb.txtSisSsz.setTextColor(this.getColor(R.color.grey_800))
        }
        else {
			dtb.txtSisSsz.setTextColor(this.getColor(R.color.grey_800))
        }

        // .................................................................
        pasif = ""
        // Smallest of the six ezan volume levels. Every stored value must parse as an integer, or
        // parseInt throws NumberFormatException and the refresh stops. The array is never empty,
        // so minOrNull never returns null here.
        var enKck = arrayOf(Integer.parseInt(shd.ims_Esv), Integer.parseInt(shd.sbh_Esv), Integer.parseInt(shd.ogc_Esv), Integer.parseInt(shd.ikn_Esv), Integer.parseInt(shd.aks_Esv), Integer.parseInt(shd.yat_Esv)).minOrNull()

        // Each level below 20 adds its own line with the stored value; a level of exactly 20 does
        // not.
        if (Integer.parseInt(shd.ims_Esv) < 20 ) {
            pasif += "İmsak ezanı ses sev. düşük " + shd.ims_Esv + "\n"
        }
        if (Integer.parseInt(shd.sbh_Esv) < 20 ) {
            pasif += "Sabah ezanı ses sev. düşük " + shd.sbh_Esv + "\n"
        }
        if (Integer.parseInt(shd.ogc_Esv) < 20 ) {
            pasif += "Öğle ezanı ses sev. düşük " + shd.ogc_Esv + "\n"
        }
        if (Integer.parseInt(shd.ikn_Esv) < 20 ) {
            pasif += "İkindi ezanı ses sev. düşük " + shd.ikn_Esv + "\n"
        }
        if (Integer.parseInt(shd.aks_Esv) < 20 ) {
            pasif += "Akşam ezanı ses sev. düşük " + shd.aks_Esv + "\n"
        }
        if (Integer.parseInt(shd.yat_Esv) < 20 ) {
            pasif += "Yatsı ezanı ses sev. düşük " + shd.yat_Esv + "\n"
        }

        // Reached only when no level is below 20, so enKck is at least 20. Minimums of 51 to 100
        // map to a band text; 20 to 50 or above 100 show the exact minimum. Example: minimum 73
        // gives "71-80", minimum 45 gives "En düşük ses sev. 45".
        if (pasif == "") {
            pasif =
                when (enKck) {
                    in 51..60 -> {
                        "Ses seviyesi 51-60 arasında"
                    }

                    in 61..70 -> {
                        "Ses seviyesi 61-70 arasında"
                    }

                    in 71..80 -> {
                        "Ses seviyesi 71-80 arasında"
                    }

                    in 81..90 -> {
                        "Ses seviyesi 81-90 arasında"
                    }

                    in 91..100 -> {
                        "Ses seviyesi 90 nın üzerinde"
                    }

                    else -> {
                        "En düşük ses sev. " + enKck.toString()
                    }
                }
        }
        else {
            // Drops the trailing newline of the low-level list.
            pasif = pasif.substring(0, pasif.length - 1)
        }

		dtb.txtSisEss.text = pasif

        // .................................................................
        pasif = ""
        // Same check for the seven warning volume levels, with Cuma included; the parse rule above
        // holds for these values too.
        enKck = arrayOf(Integer.parseInt(shd.ims_Usv), Integer.parseInt(shd.sbh_Usv), Integer.parseInt(shd.ogl_Usv), Integer.parseInt(shd.cum_Usv), Integer.parseInt(shd.ikn_Usv), Integer.parseInt(shd.aks_Usv), Integer.parseInt(shd.yat_Usv)).minOrNull()

        if (Integer.parseInt(shd.ims_Usv) < 20 ) {
            pasif += "İmsak uyarı ses sev. düşük " + shd.ims_Usv + "\n"
        }
        if (Integer.parseInt(shd.sbh_Usv) < 20 ) {
            pasif += "Sabah uyarı ses sev. düşük " + shd.sbh_Usv + "\n"
        }
        if (Integer.parseInt(shd.ogl_Usv) < 20 ) {
            pasif += "Öğle uyarı ses sev. düşük " + shd.ogl_Usv + "\n"
        }
        if (Integer.parseInt(shd.cum_Usv) < 20 ) {
            pasif += "Cuma uyarı ses sev. düşük " + shd.cum_Usv + "\n"
        }
        if (Integer.parseInt(shd.ikn_Usv) < 20 ) {
            pasif += "İkindi uyarı ses sev. düşük " + shd.ikn_Usv + "\n"
        }
        if (Integer.parseInt(shd.aks_Usv) < 20 ) {
            pasif += "Akşam uyarı ses sev. düşük " + shd.aks_Usv + "\n"
        }
        if (Integer.parseInt(shd.yat_Usv) < 20 ) {
            pasif += "Yatsı uyarı ses sev. düşük " + shd.yat_Usv + "\n"
        }

		// Same banding as the ezan levels, assigned directly to the row.
		dtb.txtSisUss.text = if (pasif == "") {
            when (enKck) {
                in 51..60 -> {
                    "Ses seviyesi 51-60 arasında"
                }

                in 61..70 -> {
                    "Ses seviyesi 61-70 arasında"
                }

                in 71..80 -> {
                    "Ses seviyesi 71-80 arasında"
                }

                in 81..90 -> {
                    "Ses seviyesi 81-90 arasında"
                }

                in 91..100 -> {
                    "Ses seviyesi 90 nın üzerinde"
                }

                else -> {
                    "En düşük ses sev. " + enKck.toString()
                }
            }
        } else {
            pasif.substring(0, pasif.length - 1)
        }

        // .................................................................
        // Kuran ezan sesleri kontrol ediliyor
        if (shd.kr1SbhZil || shd.kr2SbhZil || shd.krhZilOgl || shd.krhZilAks) {
			// Active if any one of the four flags is set.
			dtb.txtSisKrh.text = "Alarm sesi aktif"
        }
        else {
			dtb.txtSisKrh.text = "Alarm sesi aktif değil"
        }

        // tehECh alarmı okunuyor ....
        if (!shd.tehZil) {
			// With tehZil off, the stored days are not checked.
			dtb.txtSisTeh.text = "Alarm sesi aktif değil"
        }
        else {
            // Day letters are collected only to test whether any day is stored as selected; the
            // letters are never shown, so repeats such as three "P" entries do not matter.
            pasif = ""

            //Pazartesi
            if (gTools.loadShrPrf(contxt, "Teh_Pzt", false))
            {
                pasif += "P"
            }

            //Sali
            if (gTools.loadShrPrf(contxt, "Teh_Sal", false))
            {
                pasif += "S"
            }

            //Çarşamba
            if (gTools.loadShrPrf(contxt, "Teh_\u00c7ar", false))
            {
                pasif += "\u00C7"
            }

            //Persembe
            if (gTools.loadShrPrf(contxt, "Teh_Per", false))
            {
                pasif += "P"
            }

            //Cuma
            if (gTools.loadShrPrf(contxt, "Teh_Cum", false))
            {
                pasif += "C"
            }

            //Cumartesi
            if (gTools.loadShrPrf(contxt, "Teh_Cmt", false))
            {
                pasif += "C"
            }

            //Pazar
            if (gTools.loadShrPrf(contxt, "Teh_Paz", false))
            {
                pasif += "P"
            }

			// The sound is enabled at this point, so an empty day list means it is enabled but no
			// day is chosen.
			dtb.txtSisTeh.text = if (pasif != "") {
                "Alarm sesi aktif"
            } else {
                "Ses aktif fakat gün seçili değil"
            }
        }

        // Expresi alarmı okunuyor ....
        if (!shd.eksZil) {
			// Same logic as the Teh block, using keys with the Exa_ prefix.
			dtb.txtSisExa.text = "Alarm sesi aktif değil"
        }
        else {
            pasif = ""

            //Pazartesi
            if (gTools.loadShrPrf(contxt, "Exa_Pzt", false))
            {
                pasif += "P"
            }

            //Sali
            if (gTools.loadShrPrf(contxt, "Exa_Sal", false))
            {
                pasif += "S"
            }

            //Çarşamba
            if (gTools.loadShrPrf(contxt, "Exa_\u00c7ar", false))
            {
                pasif += "\u00C7"
            }

            //Persembe
            if (gTools.loadShrPrf(contxt, "Exa_Per", false))
            {
                pasif += "P"
            }

            //Cuma
            if (gTools.loadShrPrf(contxt, "Exa_Cum", false))
            {
                pasif += "C"
            }

            //Cumartesi
            if (gTools.loadShrPrf(contxt, "Exa_Cmt", false))
            {
                pasif += "C"
            }

            //Pazar
            if (gTools.loadShrPrf(contxt, "Exa_Paz", false))
            {
                pasif += "P"
            }

			dtb.txtSisExa.text = if (pasif != "") {
                "Alarm sesi aktif"
            } else {
                "Ses aktif fakat gün seçili değil"
            }
        }
    }

    /**
     * The toast appears only when the check fails, but the app details page opens in both cases;
     * resFilePerm then re-checks the row.
     */
    fun txt_cntDsyClick(view: View) {
        if (!gTools.check_FileReadPerm(contxt)) {
            Mesaj("Dosya izni ayarları.")
        }

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + contxt.packageName)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        resFilePerm.launch(intent)
    }

    /**
     * Same flow for location: toast only when missing, app details page always, resKonumPerm
     * re-checks the row.
     */
    fun txt_cntKnmClick(view: View) {
        if (!gTools.check_AccFinePerm(contxt)) {
            Mesaj("Konum izni ayarları.")
        }

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + contxt.packageName)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        resKonumPerm.launch(intent)
    }

    /**
     * Opens the system location source page; launchGpsKontrol updates only the row background, and
     * its text is rewritten by Bilgileri_Oku in onStart.
     */
    fun btn_KnmErsIzniClick(view: View) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        launchGpsKontrol.launch(intent)
    }

    /**
     * Chooses the battery route from gTools.ifXiaomi().
     */
    fun txt_cntPilClick(view: View?) {

        if (gTools.ifXiaomi())
            Xiaomi_Batarya_Izni()
        else
            Normal_Batarya_Izni()
    }

    /**
     * Asks the system to exclude this package from battery optimization; normalBataryaIzni
     * recolors the battery row afterwards.
     */
    fun Normal_Batarya_Izni() {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:$packageName")
        normalBataryaIzni.launch(intent)
    }

    //Xiaomi cihazlarda uygulamaları otostart açma
    fun Xiaomi_Batarya_Izni() {
        // Targets an explicit activity in another package; if no such activity exists on the
        // device, launch throws ActivityNotFoundException.
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")

        //Burası çok önemli .....
        intent.putExtra("package_name", packageName)    //Not bu uygulamanın paket adı
        intent.putExtra("package_label", getText(R.string.app_name))    //Not bu uygulamanın adı

        // The callback for this launcher is empty, so the battery row changes only on the next
        // Bilgileri_Oku from onStart.
        xiaomiBataryaIzni.launch(intent)
    }

    /**
     * The toast is shown only when overlay permission is missing, while the overlay settings page
     * opens in both cases.
     */
    fun txt_cntOvrClick(view: View) {
        if (!Settings.canDrawOverlays(this)) {
            Mesaj("Diğer uygulamaların üzerinde ayarları")
        }

        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        val uri = Uri.parse("package:" + packageName)
        intent.data = uri
        regActResOverlay.launch(intent)
    }

    /**
     * Uses the same pass/fail markers as the other rows.
     */
    fun Dosya_Izni_Text() {

        dsyIzn = gTools.check_FileReadPerm(contxt)
        dtb.txtCntDsy.text = if (dsyIzn) "" else "X"
        dtb.txtCntDsy.setBackgroundResource(if (dsyIzn) bck[0] else bck[1])
    }

    fun Konum_Izni_Text() {

        locIzn = gTools.check_AccFinePerm(contxt)
        dtb.txtCntKnm.text = if (locIzn) "" else "X"
        dtb.txtCntKnm.setBackgroundResource(if (locIzn) bck[0] else bck[1])
    }

    /**
     * The battery and overlay rows show "Git" rather than "X" when the check fails.
     */
    fun Pil_Optimizasyonu_Text() {

        pilOpt = pwMng.isIgnoringBatteryOptimizations(packageName)
        dtb.txtCntPil.text = if (pilOpt) "" else "Git"
        dtb.txtCntPil.setBackgroundResource(if (pilOpt) bck[0] else bck[1])

    }

    fun Programs_Uzerinde_Text() {

        ovrIzn = Settings.canDrawOverlays(this)
        dtb.txtCntOvr.text = if (ovrIzn) "" else "Git"
        dtb.txtCntOvr.setBackgroundResource(if (ovrIzn) bck[0] else bck[1])
    }

    /**
     * Runs on each return to the foreground, including after every settings screen, so all rows
     * are re-read.
     */
    override fun onStart() {
        super.onStart()

        Bilgileri_Oku()
    }

    // 1) dosya izni yoksa kabul etmeyen
    val resFilePerm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		// Registered as a property initializer, so registration happens during construction,
		// before the activity is started, as the Activity Result API requires; the callback
		// ignores the result code and re-checks.
		Dosya_Izni_Text()
    }

    // 2) konum izni ayarları yoksa kabul etmeyen
    val resKonumPerm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		Konum_Izni_Text()
    }

    // 3) gps izni yoksa kabul etmeyen
    val launchGpsKontrol = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Recolors only; the "X" text is left as it was until the next full refresh.
        dtb.txtCntPrv.setBackgroundResource(if (gTools.check_GpsProvPerm(contxt)) bck[0] else bck[1])
    }

    // 4) normalBatarya izni yoksa kabul etmeyen
    val normalBataryaIzni = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Queries PowerManager again instead of using pwMng, with the same result.
        dtb.txtCntPil.setBackgroundResource(if ((getSystemService(POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)) bck[0] else bck[1])
    }

    // 5) xiamimBatarya izni yoksa kabul etmeyen
    val xiaomiBataryaIzni = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    // 6) OverLay izni yoksa kabul etmeyen
    val regActResOverlay = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Recolors the overlay row from the current overlay permission state.
        dtb.txtCntOvr.setBackgroundResource(if (Settings.canDrawOverlays(this)) bck[0] else bck[1])
    }

    /**
     * Index 0 is the passing background, index 1 the failing one. Declared after the launchers,
     * but read only in methods and callbacks that run after construction, so the initializer order
     * is harmless.
     */
    val bck = arrayOf(
        R.drawable.btnpress_ysl,
        R.drawable.bg_dgunpasif
    )
    /**
     * Shows msg as a toast via gTools.ToastMesaj.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Closes the screen and returns to the previous one.
     */
    fun img_AlmInfKapatClick(view: View) {
        finish()
    }
}
