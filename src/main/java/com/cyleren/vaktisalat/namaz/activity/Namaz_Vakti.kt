/*
 * Shows a full-screen alert for one prayer time and closes itself when the sound, a timer or the
 * user ends it. The "Modül" extra picks the layout: "Ezan" gets one binding and any other value
 * gets the other, and both are wired into the same shared view fields so later code does not
 * branch on layout. onCreate reads the intent extras and Shared_Pref values, fills the texts,
 * picks a background and text colours, and then starts Ezann_Player or Uyari_Player. Those pass a
 * wait length to Bekleme_Durumu, whose CountDownTimer fills prg_Timer and on finish either chains
 * into Ezan_Duasi or calls Kapatt. Kapatt is the common exit: it stops the player held in gTools
 * (mPlayer for "Ezan", gPlayer otherwise), cancels cdt, unregisters the accelerometer listener and
 * finishes, and onDestroy then releases that player.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.NmzvakEzanBinding
import com.cyleren.vaktisalat.databinding.NmzvakUyariBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fonksiyon.Touch_Listener
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Widsess
import com.cyleren.vaktisalat.tools.gTools

import java.util.Calendar
import java.util.Random

/**
 * Implements SensorEventListener so the activity itself receives accelerometer events, but only
 * when shd.tersCevSus is set in onCreate.
 */
class Namaz_Vakti : AppCompatActivity(), SensorEventListener {

    /**
     * Only the binding that matches glnActv is ever initialized; as Kotlin lateinit properties,
     * reading the other one throws UninitializedPropertyAccessException.
     */
    private lateinit var dtbnmz: NmzvakEzanBinding
    private lateinit var dtbuyr: NmzvakUyariBinding

    /**
     * Set only when shd.tersCevSus is true; Kapatt tests the same flag before unregistering, so it
     * never touches this field uninitialized.
     */
    lateinit var senMng: SensorManager
    var contxt: Context = this
    /**
     * Playback cap in milliseconds; a value of 0 or less makes the players wait for the full sound
     * length.
     */
    var maxSure: Long = 0
    /**
     * Holds whichever timer is currently running, so Ezan_Duasi replaces it and Kapatt cancels the
     * latest one.
     */
    var cdt: CountDownTimer? = null
    var mplUzun:Long = 0
    var tit_Drm = false
    var ses_Drm = false
    /**
     * Last Z-axis reading; starting at 0 makes the first sensor product 0, so the first event can
     * never count as a flip.
     */
    var senZ = 0.0f
    var glnActv = ""
    var nmzVakt = ""
    var uyrSure = ""
    var uyrSaat = ""
    var ses_Vlm = ""
    var hicriAy = ""
    var sszBas = ""
    var sszSrs = ""
    /**
     * Copy of txt_NVAck's text taken after all headings are set, restored when a swipe gesture
     * ends.
     */
    var oldAck = ""

    // Layout için değişkenler
    lateinit var lnl_Mainn: LinearLayout
    /**
     * These lateinit fields are assigned from whichever binding was inflated and must be set
     * before any later code in onCreate reads them.
     */
    lateinit var lnl_Bottm: LinearLayout
    lateinit var prg_Timer: ProgressBar
    lateinit var txt_NVBas: TextView
    lateinit var txt_NVSeh: TextView
    lateinit var txt_NVClc: TextView
    lateinit var txt_NVAck: TextView
    lateinit var txt_NVInf: TextView
    lateinit var txt_Acklm: TextView
    lateinit var btn_NVKpt: Button
    /**
     * Assigned only in the "Ezan" branch, so only code on that path may use it.
     */
    lateinit var btn_NVSsz: Button

    /**
     * Index shared by gTools.imgAlmBck, gTools.imgAlmBot and the cases in Yazi_Renkleri, so one
     * value picks the background, bottom colour and text colours together.
     */
    var imgIndx = 0
    var imgBack = 0
    /**
     * Copied from shd.ezanDuasi; both buttons clear it, and Ezan_Duasi returns early when it is
     * false.
     */
    var eznDuasi = false
    var shd = Shared_Pref()
    var medSesi = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen from turning off while this activity is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Called before any shd property is read further down.
        shd.Bilgiler(contxt)

        gTools.Screen_Open(contxt)
        // Each string extra is forced with !!, so a missing one makes onCreate throw
        // NullPointerException before any view is shown.
        glnActv = intent.getStringExtra("Modül")!!
        nmzVakt = intent.getStringExtra("Vkt_Adı")!!
        uyrSaat = intent.getStringExtra("Vkt_Clc")!!
        medSesi = intent.getStringExtra("Ses_Mp3")!!
        uyrSure = intent.getStringExtra("Uyr_Onc")!!
        ses_Vlm = intent.getStringExtra("Ses_Vlm")!!
        hicriAy = intent.getStringExtra("Hic_Tak")!!
        // A missing boolean extra counts as false, which means no sound and no vibration.
        ses_Drm = intent.getBooleanExtra("Alm_Ses", false)
        tit_Drm = intent.getBooleanExtra("Alm_Tit", false)
        if (glnActv == "Ezan") {
            dtbnmz = NmzvakEzanBinding.inflate(layoutInflater)
            setContentView(dtbnmz.root)

            lnl_Mainn = dtbnmz.lnlUyrEkrEzn
            lnl_Bottm = dtbnmz.lnlEznEkrBot
            txt_NVBas = dtbnmz.txtNVEznBas
            txt_NVSeh = dtbnmz.lblNVEznSeh
            txt_NVClc = dtbnmz.lblNVEznClc
            txt_NVAck = dtbnmz.lblNVEznAck
            txt_NVInf = dtbnmz.txtNVEznInf
            btn_NVSsz = dtbnmz.btnNVSessiz
            btn_NVKpt = dtbnmz.btnNVEznKpt
            txt_Acklm = dtbnmz.txtEznEkAck
            prg_Timer = dtbnmz.prbNVNmzPrb

            dtbnmz.lblEznSesTip.text = "Cihaz ses sev. (" + gTools.GetSesTuru(contxt)[0] + ")"
            dtbnmz.lblEznSesVol.text = "$nmzVakt Ezanı ses sev."
            dtbnmz.prbEznSesVol.max = 100
            // ses_Vlm must be an integer string here and is parsed again as a Float for playback;
            // for example "75" gives progress 75 of 100, while a non-number throws
            // NumberFormatException.
            dtbnmz.prbEznSesVol.progress = ses_Vlm.toInt()
            gTools.Ses_Max_Vol(contxt, dtbnmz.prbEznSesTip)
        } else {
            dtbuyr = NmzvakUyariBinding.inflate(layoutInflater)
            setContentView(dtbuyr.root)

            lnl_Mainn = dtbuyr.lnlUyrEkrUyr
            lnl_Bottm = dtbuyr.lnlUyrEkrBot
            txt_NVBas = dtbuyr.txtNVUyrBas
            txt_NVSeh = dtbuyr.lblNVUyrSeh
            txt_NVClc = dtbuyr.lblNVUyrClc
            txt_NVAck = dtbuyr.lblNVUyrAck
            txt_NVInf = dtbuyr.txtNVUyrInf
            btn_NVKpt = dtbuyr.btnNVUyrKpt
            txt_Acklm = dtbuyr.txtUyrEkAck
            prg_Timer = dtbuyr.prbNVUyrPrb

            dtbuyr.lblUyrSesTip.text = "Cihaz ses sev. (" + gTools.GetSesTuru(contxt)[0] + ")"
            dtbuyr.lblUyrSesVol.text = "$nmzVakt uyarı ses sev."
            dtbuyr.prbUyrSesVol.max = 100
            dtbuyr.prbUyrSesVol.progress = ses_Vlm.toInt()
            gTools.Ses_Max_Vol(contxt, dtbuyr.prbUyrSesTip)
        }

        txt_NVSeh.text = shd.ilcAdiDb
        txt_Acklm.text = ""

        // ydSec is 0, 1 or 2 and picks one of the three stored texts; if the picked one is empty
        // the background is cleared and the other two are not tried, so with ydSec 1 and no stored
        // hadith the area stays blank even when a verse is stored.
        val ydSec = Random().nextInt(3)///bus rasgele seçmek içindir.
        var gayet = gTools.loadShrPrf(contxt, "Günün Ayeti", "")
        var gunhd = gTools.loadShrPrf(contxt, "Günün Hadisi", "")
        var evrad = gTools.loadShrPrf(contxt, "Günün Duası", "")

        // Blanking all three here makes every branch below take the empty path, so the Friday
        // warning always shows an empty area.
        if (glnActv == "Uyarı" && nmzVakt == "Cuma") {//cumalarda kapalı
            gayet = ""; gunhd = ""; evrad = ""
        }

        when (ydSec) {
            0 -> {
                if (gayet != "") gTools.setGunlukAHDHtml(txt_Acklm, "GÜNÜN AYETİ", gayet, "yellow")
                else txt_Acklm.setBackgroundResource(0)
            }
            1 -> {
                if (gunhd != "") gTools.setGunlukAHDHtml(txt_Acklm, "GÜNÜN HADİSİ", gunhd, "yellow")
                else txt_Acklm.setBackgroundResource(0)
            }
            2 -> {
                if (evrad != "") gTools.setGunlukAHDHtml(txt_Acklm, "GÜNÜN DUASI", evrad, "yellow")
                else txt_Acklm.setBackgroundResource(0)
            }
        }

        eznDuasi = shd.ezanDuasi

        when (nmzVakt) {
            "Sabah" -> {
                sszBas = shd.oncSbh
                sszSrs = shd.snrSbh
            }
            "Öğle" -> {
                sszBas = shd.oncOgl
                sszSrs = shd.snrOgl
            }
            "Cuma" -> {
                sszBas = shd.oncCum
                sszSrs = shd.snrCum
            }
            "İkindi" -> {
                sszBas = shd.snrIkn
                sszSrs = shd.snrIkn
            }
            "Akşam" -> {
                sszBas = shd.oncAks
                sszSrs = shd.snrAks
            }
            "Yatsı" -> {
                sszBas = shd.oncYat
                sszSrs = shd.snrYat
            }
        }
        //saat
        txt_NVClc.text = uyrSaat
        // Reset before any timer runs, because Bekleme_Durumu only raises the bar from here.
        prg_Timer.progress = 0

        if (glnActv == "Ezan") {//EZANDI

            // The stored index is used unless random backgrounds are on; with random on, a draw of
            // 0 becomes 12, so nextInt returning 0 gives 12 and returning 5 gives 5.
            if (!gTools.loadShrPrf(contxt, "EznAlrBack_Random", false)) {//değiştirilmedi
                imgIndx = gTools.loadShrPrf(contxt, "Ezan Alarmı Back", 12)
            } else {
                imgIndx = Random().nextInt(gTools.imgAlmBck.size) //burası rasgele seçmek için
                if (imgIndx == 0) imgIndx = 12
            }
            // An index that is out of range for imgAlmBck falls back to entry 12.
            try {
                imgBack = gTools.imgAlmBck[imgIndx]
            }catch (e:Exception){
                imgBack = gTools.imgAlmBck[12]
            }

            // Settings are in seconds and are turned into milliseconds, so 90 becomes 90000;
            // "Sabah" and "İmsak" then replace this with their own settings.
            maxSure = (shd.eznPlyKptZmn * 1000).toLong()

            when (nmzVakt) {
                "Cuma" -> {
                    txt_NVInf.text = "Cumanız mübarek olsun"
                    txt_NVInf.visibility = View.GONE
                }
                "Akşam" -> {
                    if (hicriAy.contains("Ramazan")) {
                        txt_NVInf.text = "Afiyet olsun, Rabbim tuttuğunuz oruçları kabul eylesin"
                    } else txt_NVInf.text = "Akşam namazından sonra evvabin namazını unutmayınız"
                }
                "Sabah" -> {
                    maxSure = (shd.eznPlySbhKps * 1000).toLong()
                    txt_NVInf.text = "Amellerin en faziletlisi vaktinde kılınan namazdır (H.Ş.)"
                    txt_NVInf.visibility = View.GONE
                }
                "İmsak" -> {
                    maxSure = (shd.eznPlyImsKps * 1000).toLong()
                    if (hicriAy.contains("Ramazan")) {
                        txt_NVInf.text = "Niyet etmeyi unutmayalım\nNamaz vaktine kadar Kur'an okuyabilirsiniz"
                    } else {
                        txt_NVInf.text = "Namaz vaktine kadar Kur'an okuyabilirsiniz"
                        txt_NVInf.visibility = View.GONE
                    }
                }
                else -> {
                    txt_NVInf.text = "Amellerin en faziletlisi vaktinde kılınan namazdır (H.Ş.)"
                    txt_NVInf.visibility = View.GONE
                }
            }

            if (hicriAy.contains("Ramazan") && nmzVakt == "Akşam") {
                txt_NVBas.text = "$nmzVakt Namazı"
                txt_NVAck.text = "Şimdi İftar Vakti"
            } else {
                txt_NVBas.text = if (nmzVakt == "İmsak") "İmsak Vakti" else "Namaz Vakti"
                txt_NVAck.text = if (nmzVakt == "İmsak") "İmsak Vakti" else "$nmzVakt Namazı"
            }
            if (ses_Drm) {
                // Neither "İmsak" branch of the earlier sszSrs selection sets sszSrs, so it stays
                // empty; hiding the button for "İmsak" keeps btn_VktSessizClick from parsing an
                // empty string.
                if (nmzVakt != "İmsak") btn_NVSsz.text = sszSrs + " Dakika Sessize Al" else btn_NVSsz.visibility = View.GONE
                btn_NVKpt.text = "Sesi ve Formu kapat"
            } else {
                btn_NVSsz.visibility = View.GONE
                btn_NVKpt.text = "Formu kapat"
            }
            Yazi_Renkleri(imgIndx)
        } else {

            // Same selection as the "Ezan" branch, but with 6 as both the default and the fallback
            // index.
            if (!gTools.loadShrPrf(contxt, "UyrAlrBack_Random", false)) {//değiştirilmedi
                imgIndx = gTools.loadShrPrf(contxt, "Uyarı Alarmı Back", 6)
            } else {
                imgIndx = Random().nextInt(gTools.imgAlmBck.size) //burası rasgele seçmek için
                if (imgIndx == 0) imgIndx = 6
            }
            try {
                imgBack = gTools.imgAlmBck[imgIndx]
            }catch (e:Exception){
                imgBack = gTools.imgAlmBck[6]
            }

            // Same seconds-to-milliseconds conversion, using the warning settings.
            maxSure = (shd.uyrPlyKptZmn * 1000).toLong()

            when (nmzVakt) {
                "Cuma", "Öğle" -> {
                    txt_NVBas.text = "$nmzVakt Namazı Yaklaştı"
                    txt_NVAck.text = "Namaza $uyrSure dakika var"
                    if (nmzVakt == "Cuma") {
                        txt_NVInf.text = "Ey iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"
                    }else txt_NVInf.visibility = View.GONE
                }
                "Sabah" -> {
                    maxSure = (shd.uyrPlySbhKps * 1000).toLong()
                    txt_NVBas.text = "Sabah Namazı Yaklaştı"
                    txt_NVAck.text = "Namaza $uyrSure dakika var"
                    txt_NVInf.text = "Namaz vakti yaklaştı\nAbdestlerimizi alalım"
                    txt_NVInf.visibility = View.GONE
                }
                "İmsak" -> {
                    maxSure = (shd.uyrPlyImsKps * 1000).toLong()
                    txt_NVBas.text = "İmsak Vakti Yaklaştı"
                    txt_NVAck.text = "İmsaka $uyrSure dakika var"
                    // uyrSure must be an integer string; "20" shows the extra line, while "10"
                    // sets it and then hides it.
                    if (uyrSure.toInt() >= 15) txt_NVInf.text = "İmsak vaktine kadar teheccüd namazı kılabilirsiniz"
                    else {
                        txt_NVInf.text = "Namaz vakti yaklaştı"
                        txt_NVInf.visibility = View.GONE
                    }
                }
                else -> {
                    if (nmzVakt == "Akşam" && hicriAy.contains("Ramazan")) {
                        txt_NVBas.text = "İftar Vakti Yaklaştı"
                        txt_NVAck.text = "İftara $uyrSure dakika var"
                        txt_NVInf.text = "İftar vakti yaklaştı abdestleri alalım, sofraları hazırlayalım"
                        txt_NVInf.visibility = View.GONE
                    }else {
                        txt_NVBas.text = "$nmzVakt Namazı Yaklaştı"
                        txt_NVAck.text = "Namaza $uyrSure dakika var"
                        txt_NVInf.text = "Namaz Vakti Yaklaştı\nAbdestlerimizi alalım"
                        txt_NVInf.visibility = View.GONE
                    }
                }
            }

            // No silence button is set up on this path, because btn_NVSsz belongs only to the
            // "Ezan" layout.
            if (ses_Drm) {
                btn_NVKpt.text = "Sesi ve Formu kapat"
            } else {
                btn_NVKpt.text = "Formu kapat"
            }
            Yazi_Renkleri(imgIndx)
        }

        lnl_Mainn.setBackgroundResource(imgBack)
        // The bottom colour comes from imgAlmBot at the same index as the background, so both
        // arrays must line up entry for entry.
        lnl_Bottm.setBackgroundColor(getColor(gTools.imgAlmBot[imgIndx]))

        oldAck = txt_NVAck.text.toString()
        // The value from gTools.Volum_Max is handed to the Touch_Listener constructor for both
        // layouts.
        val ekran:Int = gTools.Volum_Max(contxt)
        if (glnActv == "Ezan") {
            dtbnmz.lnlUyrEkrEzn.setOnTouchListener(object : Touch_Listener(contxt,ekran) {

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Swipes pass txt_NVAck to gTools.Volume_Kontrol; when the finger lifts, the
                    // text saved in oldAck is put back.
                    if (event.action == MotionEvent.ACTION_UP) {
                        txt_NVAck.text = oldAck
                    }
                    // Calling the base onTouch after the restore lets Touch_Listener run its own
                    // gesture handling, which calls the two swipe methods below.
                    return super.onTouch(v, event)
                }

                override fun onSwipeVolR(vol: Int) {
                    gTools.Volume_Kontrol(contxt, txt_NVAck,vol)
                }

                override fun onSwipeVolL(vol: Int) {
                    gTools.Volume_Kontrol(contxt, txt_NVAck,vol)
                }
            })
        } else {
            dtbuyr.lnlUyrEkrUyr.setOnTouchListener(object : Touch_Listener(contxt,ekran) {

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        txt_NVAck.text = oldAck
                    }
                    return super.onTouch(v, event)
                }

                override fun onSwipeVolR(vol: Int) {
                    gTools.Volume_Kontrol(contxt, txt_NVAck,vol)
                }

                override fun onSwipeVolL(vol: Int) {
                    gTools.Volume_Kontrol(contxt, txt_NVAck,vol)
                }
            })
        }

        //ters çevir sustur
        if (shd.tersCevSus) {
            // The accelerometer is registered only when the flip-to-silence option is on, and
            // events arrive at SENSOR_DELAY_NORMAL.
            senMng = getSystemService(SENSOR_SERVICE) as SensorManager
            senMng.registerListener(this, senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }

        // Playback starts last because Bekleme_Durumu uses prg_Timer and the flags set above.
        if (glnActv == "Ezan") Ezann_Player()
        else Uyari_Player()
    }

    //////////////////////////////

    fun Ezann_Player() {
        // With sound on, the wait is the sound length capped by maxSure: a 180000 ms sound with
        // maxSure 60000 waits 60000, and with maxSure 0 it waits 180000; with sound off it waits a
        // fixed 10000 ms.
        if (ses_Drm) {
            gTools.mPlayer = gTools.Medya_Play(contxt, medSesi, "E", ses_Vlm.toFloat())
            val uzunluk: Long = gTools.mPlayer!!.duration.toLong()
            if (maxSure > 0) {
                mplUzun = if (uzunluk < maxSure) uzunluk
                else maxSure
            } else mplUzun = uzunluk
            // The player is kept in gTools.mPlayer so Kapatt and onDestroy can reach it later.
            gTools.mPlayer!!.start()
            Bekleme_Durumu(mplUzun)
        } else Bekleme_Durumu(10000)
    }

    /**
     * Works like Ezann_Player, but stores the player in gTools.gPlayer and passes "U" to
     * Medya_Play, matching the non-"Ezan" branches of Kapatt and onDestroy.
     */
    fun Uyari_Player() {
        if (ses_Drm) {
            gTools.gPlayer = gTools.Medya_Play(contxt, medSesi, "U", ses_Vlm.toFloat())
            val uzunluk: Long = gTools.gPlayer!!.duration.toLong()
            if (maxSure > 0) {
                mplUzun = if (uzunluk < maxSure) uzunluk
                else maxSure
            } else mplUzun = uzunluk
            gTools.gPlayer!!.start()
            Bekleme_Durumu(mplUzun)
        } else Bekleme_Durumu(10000)
    }

    /**
     * Runs a CountDownTimer over uzunluk milliseconds with 1000 ms ticks, sets the bar's max to
     * the same length and moves it toward that max.
     */
    fun Bekleme_Durumu(uzunluk: Long) {
        var titSay = 0
        prg_Timer.max = uzunluk.toInt()
        val vibrate: Boolean = gTools.isVibrate(contxt, tit_Drm)

        cdt = object : CountDownTimer(uzunluk, 1000) {
            override fun onTick(syc: Long) {
                ++titSay
                // Vibration is limited to the first 10 ticks, so a 60 s wait vibrates for about 10
                // s at most.
                if (vibrate && titSay <= 10) gTools.Titrex(contxt, gTools.nus_Titr)
                // Progress is elapsed time: with uzunluk 60000 and syc 45000 the bar reads 15000
                // of 60000.
                prg_Timer.progress = (uzunluk - syc).toInt()
            }

            override fun onFinish() {
                // This checks shd.ezanDuasi, not the eznDuasi field; the field is checked inside
                // Ezan_Duasi instead.
                if (glnActv == "Ezan" && shd.ezanDuasi) {
                    // The bar is filled and the adhan player stopped before Ezan_Duasi puts a new
                    // player into gTools.mPlayer.
                    prg_Timer.progress = prg_Timer.max
                    if (ses_Drm && gTools.mPlayer != null) {
                        if (gTools.mPlayer!!.isPlaying) gTools.mPlayer!!.stop()
                    }
                    Ezan_Duasi()
                } else Kapatt()
            }
        }.start()
    }

    fun Ezan_Duasi() { //duaa başla

        // Without sound nothing is played, so the screen closes at once.
        if (!ses_Drm) {
            Kapatt()
            return
        }
        if (!eznDuasi) return

        // The new player replaces the value in gTools.mPlayer, so Kapatt and onDestroy act on this
        // one from now on.
        gTools.mPlayer = gTools.Medya_Play(contxt, "Dua", "D", ses_Vlm.toFloat())
        gTools.mPlayer!!.start()
        // Both the completion listener and the timer below lead to Kapatt, so the screen closes
        // whichever ends first.
        gTools.mPlayer!!.setOnCompletionListener {
            Kapatt()
        }
        val uzunluk: Long = gTools.mPlayer!!.duration.toLong()
        // The bar is reset and rescaled to the new sound's length, so it fills a second time.
        prg_Timer.max = uzunluk.toInt()
        prg_Timer.progress = 0
        cdt = object : CountDownTimer(uzunluk, 1000) {
            override fun onTick(syc: Long) {
                prg_Timer.progress = (uzunluk - syc).toInt()
            }

            override fun onFinish() {
                Kapatt()
            }
        }.start()
    }

    //////////////////////////////////
    fun btn_VktSessizClick(view: View) {//SESSİZE AL

        // With sound off there is nothing to silence; a toast is shown and the screen stays open.
        if (!ses_Drm) {
            Mesaj("Telefon zaten sessiz modda")
            return
        }
        eznDuasi = false
        val cMils: Long = System.currentTimeMillis()
        // The end time is now plus sszSrs minutes; "15" adds 900000 ms, and an empty or
        // non-numeric sszSrs throws NumberFormatException.
        val SusMil = System.currentTimeMillis() + sszSrs.toInt() * 60000
        val saati: String = gTools.frm_Clc.format(java.lang.Long.valueOf(SusMil))
        gTools.ToastMesaj(contxt, "Telefon $sszSrs dakika sessize alındı ($saati)")
        gTools.Telefon_Sessiz(contxt, true, cMils, SusMil,0)

        // Assumes frm_Clc produces "HH:mm"-shaped text: "14:35" gives hour 14 from the first two
        // characters and minute 35 from index 3 onward.
        val saat = saati.substring(0, 2).toInt()
        val dakika = saati.substring(3).toInt()

        /////////////////////////////sistemi ekliyelim////////////////
        val turla = Calendar.getInstance()
        // The hour and minute of the end time are set on today's date, with seconds zeroed, or on
        // the next day when that time has already passed.
        turla[Calendar.HOUR_OF_DAY] = saat
        turla[Calendar.MINUTE] = dakika
        turla[Calendar.SECOND] = 0
        if (turla.timeInMillis < cMils) turla.add(Calendar.DAY_OF_MONTH, 1)
        // The "Widgetten" preference is written as false before the alarm is set.
        gTools.saveShrPrf(contxt, "Widgetten", false)
        val myIntent = Intent(contxt, Receiver_Widsess::class.java)

        // Request code 0 with this fixed Intent is reused on every press, and AlarmManager
        // replaces an alarm that was set with an equal PendingIntent, so repeated presses leave
        // one pending end alarm.
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(contxt, 0, myIntent, gTools.penFlg)

        val alarmManager: AlarmManager = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // setAlarmClock sets an exact alarm that the system shows to the user; the second
        // PendingIntent opens Ananamaz when that alarm is tapped, and the broadcast goes to
        // Receiver_Widsess when it fires.
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(turla.timeInMillis,
            PendingIntent.getActivity(contxt, 0, Intent(contxt, Ananamaz::class.java), gTools.penFlg)), pendingIntent)
        // The screen closes right after the alarm is set, and Kapatt also stops the current sound.
        Kapatt()
    }

    /**
     * Clearing eznDuasi before closing makes Ezan_Duasi return early if it is reached.
     */
    fun btn_VktKapatClick(v: View) {
        eznDuasi = false
        Kapatt()
    }

    override fun onSensorChanged(etk: SensorEvent) {
        if (etk.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // values[2] is the Z axis; its sign changes when the device turns face down or back.
            val senYon = etk.values[2]
            //sensor values of Z
            // if sign differs and there is twist action suppress sound
            if (senZ * senYon < 0.0f) {
                // A sign change shows up as a negative product, for example 9.6 × -9.5; a one-shot
                // timer of gTools.tersCevBek ms then calls Kapatt. Each flip starts its own timer,
                // and these timers are not kept in cdt.
                val tersCevBek: Long = gTools.tersCevBek.toLong()
                object : CountDownTimer(tersCevBek, tersCevBek) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        Kapatt()
                    }
                }.start()
            }
            // Updated on every event so the next reading is compared with this one.
            senZ = senYon
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    //////////////////////////////////

    fun Yazi_Renkleri(imgInd: Int) {
        // Only indices 1 to 20 change colours, and cases 8, 10, 12 and 19 also colour txt_NVAck; 0
        // or any other index keeps the colours set in the layout.
        when (imgInd) {
            1 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_lime))
                txt_NVSeh.setTextColor(getColor(R.color.blue_200))
                txt_NVClc.setTextColor(getColor(R.color.green_100))
            }
            2 -> {
                txt_NVBas.setTextColor(getColor(R.color.orange_600))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            3 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_lime))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_200))
            }
            4 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            5 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.grey_400))
                txt_NVClc.setTextColor(getColor(R.color.grey_300))
            }
            6 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.rnk_navi))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            7 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.grey_800))
                txt_NVClc.setTextColor(getColor(R.color.grey_500))
            }
            8 -> {
                txt_NVBas.setTextColor(getColor(R.color.orange_600))
                txt_NVSeh.setTextColor(getColor(R.color.grey_200))
                txt_NVClc.setTextColor(getColor(R.color.grey_300))
                txt_NVAck.setTextColor(getColor(R.color.red_100))
            }
            9 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            10 -> {
                txt_NVBas.setTextColor(getColor(R.color.orange_600))
                txt_NVSeh.setTextColor(getColor(R.color.grey_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
                txt_NVAck.setTextColor(getColor(R.color.red_100))
            }
            11 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            12 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.grey_200))
                txt_NVClc.setTextColor(getColor(R.color.grey_500))
                txt_NVAck.setTextColor(getColor(R.color.red_100))
            }
            13 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            14 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_lime))
                txt_NVSeh.setTextColor(getColor(R.color.green_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            15 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            16 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.grey_800))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            17 -> {
                txt_NVBas.setTextColor(getColor(R.color.orange_600))
                txt_NVSeh.setTextColor(getColor(R.color.grey_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            18 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.blue_900))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            19 -> {
                txt_NVBas.setTextColor(getColor(R.color.orange_600))
                txt_NVSeh.setTextColor(getColor(R.color.grey_200))
                txt_NVClc.setTextColor(getColor(R.color.grey_300))
                txt_NVAck.setTextColor(getColor(R.color.red_100))
            }
            20 -> {
                txt_NVBas.setTextColor(getColor(R.color.rnk_aqua))
                txt_NVSeh.setTextColor(getColor(R.color.grey_100))
                txt_NVClc.setTextColor(getColor(R.color.grey_900))
            }
            else -> {}
        }
    }

    /**
     * Kapatt already calls finish, and the base back handling then runs on an activity that is
     * finishing.
     */
    override fun onBackPressed() {
        Kapatt()
        super.onBackPressed()
    }

    /**
     * Releases the player matching glnActv; Kapatt only stops it, so release happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Any exception from the stop or release calls is ignored, so the rest of teardown is not
        // cut short.
        try {
            if (glnActv == "Ezan") {
                if (gTools.mPlayer != null) {
                    if (gTools.mPlayer!!.isPlaying) gTools.mPlayer!!.stop()
                    gTools.mPlayer!!.release()
                }
            } else {
                if (gTools.gPlayer != null) {
                    if (gTools.gPlayer!!.isPlaying) gTools.gPlayer!!.stop()
                    gTools.gPlayer!!.release()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The order is: stop the sound, cancel the timer, unregister the sensor, then finish; each
     * step depends only on the flags that were set when it was started.
     */
    fun Kapatt() {

        tit_Drm = false
        try {
            if (glnActv == "Ezan") {
                if (gTools.mPlayer != null) {
                    if (gTools.mPlayer!!.isPlaying) gTools.mPlayer!!.stop()
                }
            } else {
                if (gTools.gPlayer != null) {
                    if (gTools.gPlayer!!.isPlaying) gTools.gPlayer!!.stop()
                }
            }
        } catch (ignored: Exception) {
        }
        // Without this the timer would keep ticking, and its onFinish could call Kapatt or start
        // Ezan_Duasi after the activity has finished.
        if (cdt != null) cdt!!.cancel()

        // Uses the same flag as the registration in onCreate, so senMng is only read when it was
        // assigned.
        if (shd.tersCevSus) senMng.unregisterListener(this)
        finish()
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
