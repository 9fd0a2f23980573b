/*
 * Displays the 605 Quran page images (pages 0 to 604) in a ViewPager2 and adds recitation
 * playback, automatic scrolling, bookmarks and per-module saving of reading progress around them.
 * A page change flows from onPageSelected into akt_Syf and SayfaBilgisi, which refreshes the
 * header, the audio path sureOku and the juz and sajda checks. Playback runs on the shared
 * gTools.medPlay player, and the mplTimer runnable polls it once a second and chains to the next
 * page when a recitation ends. In landscape, auto scrolling runs either as a one-pixel-per-step
 * Runnable framed by start and end countdowns or as a three-stage section jump; both set
 * scrolState so only one run is active at a time, and Kayma_Durdur tears either one down. Settings
 * live in gTools fields and are stored through its shared-preference helpers, while progress is
 * written to the Cuz, Hatim, Ayrac and SureBilgileri tables of Anakuran.dbKk.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.KuranPagerBinding
import com.cyleren.vaktisalat.databinding.KuraniKerimBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.adapter.Kuran_Adapter
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgClick
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgShow
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape

import io.github.hyuwah.draggableviewlib.DraggableListener
import io.github.hyuwah.draggableviewlib.DraggableView
import io.github.hyuwah.draggableviewlib.setupDraggable

import java.io.File

/**
 * Implements the numpad, color-picker and page-adapter callbacks so that the dialogs and
 * Kuran_Adapter report back into this activity. onCreate creates the adapter with this as its
 * listener, so page clicks and bound page images arrive in onKuranPageClick and getKuranImageView.
 */
class Kurani_Kerim() : AppCompatActivity(), NumpadDlgClick, ColorPickerDialogListener, Kuran_Adapter.Intf {

    lateinit var bd: KuraniKerimBinding
    lateinit var kp: KuranPagerBinding

    lateinit var adapt: Kuran_Adapter
    lateinit var dlg: AlertDialog

    /**
     * Sure_SayfaFromAdi fills aktSureAdi, aktSureNum and aytSys for the surah on the current page.
     * They feed the menu title, the ayah numpad limit, bookmark inserts, the meal screen and the
     * saved progress rows.
     */
    var aktSureAdi = ""
    var aktSureNum = 0
    var aytSys = 0
    var sureAdi = ""
    var aytAck = ""
    /**
     * Juz number from 1 to 30, derived from akt_Syf in SayfaBilgisi and shown in the header after
     * "C:".
     */
    var aktCuzz = 0
    var is_Mek = false
    /**
     * Full path of the current page's mp3. SayfaBilgisi, the reciter radio buttons and
     * MedyaPlayer_Comleted rebuild it, and btn_PlayClick checks that the file exists before
     * playing it.
     */
    var sureOku = ""
    /**
     * Taken from the "Modül" intent extra. It picks the menu button color, the confirmation dialog
     * in onBackPressed and the juz range checks. The values "*Ayraç" and "*Cüz" open the bookmark
     * dialog at start and close the activity once a bookmark is added.
     */
    var isModul = ""
    /**
     * Row id from the "Kayıt_Idn" extra, used in the WHERE clause of every *_Okuma_Kaydet update.
     */
    var kayitId = 0
    var contxt: Context = this
    /**
     * User toggle for auto scrolling. Timer_Start and Sayfa_Bolum_Kaydir return early unless it is
     * true in landscape, and the tilt listener only scrolls while it is false.
     */
    var otoKaydir = false
    var blmMax = 0
    var blmPoz = 0

    companion object {
        /**
         * Current page, 0 to 604. It sits in the companion object, so every instance of this
         * activity shares one value. onPageSelected keeps it in step with the pager.
         */
        var akt_Syf = 0
        /**
         * True in landscape. It is set in onCreate and onConfigurationChanged, and it gates auto
         * scrolling, tilt scrolling and the scroll status widgets.
         */
        var yatay = false
        /**
         * Whether the top and bottom panels are shown, stored under "KrkPnlDgs" and toggled by
         * Alt_Ust_Paneller.
         */
        var KrkPnlDgs = true
        /**
         * True while the user is dragging the pager, false again once the pager settles to idle.
         */
        var kaydirma = false
        /**
         * The scroll container of the landscape page. It is lateinit, so sayfaKyd, the section
         * jumps and the tilt listener throw UninitializedPropertyAccessException if they run
         * before it is assigned.
         */
        lateinit var scw: ScrollView

        // Saves each scroll setting that differs from its snapshot taken when the dialog opened.
        fun onCancelDialog(scrKyHiz: Int, kerim: Kurani_Kerim, scrSbBek: Int, scrSsBek: Int, scrBlBek: Int, di: DialogInterface) {
            // The snapshots come from Sayfa_Ayarlari and are taken before its buttons edit the
            // gTools fields in place. The live values are therefore already in effect, and this
            // only persists them.
            val contxt = kerim.contxt
            if (scrKyHiz != gTools.scrKyHiz) {
                gTools.saveShrPrf(contxt, "Sayfa Kaydırma Hızı", gTools.scrKyHiz)
            }
            if (scrSbBek != gTools.scrSbBek) {
                gTools.saveShrPrf(contxt, "Sayfa Baş. Bek. Süresi", gTools.scrSbBek)
            }
            if (scrSsBek != gTools.scrSsBek) {
                gTools.saveShrPrf(contxt, "Sayfa Son. Bek. Süresi", gTools.scrSsBek)
            }
            if (scrBlBek != gTools.scrBlBek) {
                gTools.saveShrPrf(contxt, "Sayfa Blm. Bek. Süresi", gTools.scrBlBek)
            }
        }
    }

    /**
     * Both handlers post to the main looper, so their runnables may touch views. pagescr drives
     * the pixel scroll and the delayed next-page call, and mplRunn drives the playback poll
     * mplTimer.
     */
    val pagescr = Handler(Looper.getMainLooper())
    val mplRunn = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds between one-pixel scroll steps, computed as scrKyMax minus scrKyHiz,
     * so a higher speed gives a shorter delay. For example, with a maximum of 20 and a speed of
     * 15, each step waits 5 ms.
     */
    var kaydHizi = 0L
    /**
     * True while a scroll run is in progress. The two scroll starters refuse to start a second run
     * while it is set. The end of the run, the end countdowns and Kayma_Durdur clear it.
     */
    var scrolState = false
    /**
     * Index 0 is the idle scroll icon and index 1 is the active one. The Ssb pair replaces the
     * normal pair whenever the "wait at page end" option scSsnBek is on.
     */
    val imgScrNrm = arrayOf(R.drawable.img_scrlpsf, R.drawable.img_scrlakt)
    val imgScrSsb = arrayOf(R.drawable.img_scrlpsfssb, R.drawable.img_scrlaktssb)
    /**
     * Kept as fields so Kayma_Durdur and Kapatt can cancel the start, end and section countdowns
     * from outside the code that started them.
     */
    var Cdt_SayBasi: CountDownTimer? = null
    var Cdt_SaySonu: CountDownTimer? = null
    var Cdt_SyfBolm: CountDownTimer? = null
    /**
     * The image of the page currently shown. getKuranImageView assigns it, and Erase_Paint and
     * Paneller_Show_Hide use it.
     */
    lateinit var imgKKPage: ImageView
    /**
     * degree is the latest tilt angle read by the sensor, derece is the user threshold (15 to 45,
     * default 35, loaded in onResume), and egnKydMik is the size of the last tilt scroll step in
     * pixels.
     */
    var degree = 0
    var derece = 0
    var egnKydMik = 0
    var senMan: SensorManager? = null
    lateinit var sensor: Sensor
    val sensorLstn: SensorEventListener = object : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        // The angle is atan2(z, g) in degrees, taken as an absolute value. A device lying flat (z
        // near g) reads about 45°, and an upright device (z near 0) reads about 0°. Example: with
        // derece 35 and degree 40, each event scrolls 5 px further. At 43° or more, or at the
        // threshold or below, nothing scrolls.
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                val z = event.values[2]
                val angle = Math.toDegrees(Math.atan2(z.toDouble(), SensorManager.GRAVITY_EARTH.toDouble()))
                degree = Math.abs(angle).toInt()
                if (yatay && !otoKaydir) {
                    if (degree > derece && degree < 43) {
                        egnKydMik = Math.abs(degree - derece)
                        scw.smoothScrollTo(0, scw.scrollY + egnKydMik)
                    }
                }
            }
        }
    }

    /**
     * The listener is empty, so the draggable panel just moves with no callback work.
     */
    val drgViewListener: DraggableListener = object : DraggableListener {
        override fun onPositionChanged(view: View) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = KuraniKerimBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // Keeps the screen awake while reading. Kapatt clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        senMan = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = senMan!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        bd.lnlKKGezgMn.visibility = View.GONE
        // Loads the gTools settings first, because the derived heights, the scroll delay and the
        // icons below read them.
        gTools.Ayarlari_Oku(contxt)
        // The landscape page height is three screen widths, and one line is a fifteenth of it. For
        // example, a width of 1080 gives 3240 and 216.
        gTools.ytyEkrYuk = gTools.ekr_Gen * 3
        gTools.satirYuks = gTools.ytyEkrYuk / 15
        gTools.aktActivity = "KK"
        bd.txtScrolInfo.text = ""
        bd.prbSesPoz.progress = 0
        // Resets the flag that limits the "Sayfa çevirme kapalı" toast in View_Pager_Kaydirma to
        // the first playback of each launch.
        gTools.saveShrPrf(contxt, "Sayfa_Çev_Uyarısı", false)
        kaydHizi = (gTools.scrKyMax - gTools.scrKyHiz).toLong()
        akt_Syf = intent.getIntExtra("Sayfa_Num", 0)
        kayitId = intent.getIntExtra("Kayıt_Idn", 0)
        // The "Modül" extra is required, because the !! throws if the caller omits it.
        isModul = intent.getStringExtra("Modül")!!
        otoKaydir = false
        scrolState = false
        // Auto scrolling starts off, so the idle icon of the active style is shown.
        when {
            gTools.scSsnBek -> {
                bd.imgPageScr.setBackgroundResource(imgScrSsb[0])
            }
            else -> {
                bd.imgPageScr.setBackgroundResource(imgScrNrm[0])
            }
        }
        yatay = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        bd.lnlKuraniKerim.setBackgroundColor(gTools.krkBckClr)
        // The adapter runs in "KRK" mode with this activity as its callback target. It is created
        // after the background color and orientation are known.
        adapt = Kuran_Adapter(contxt, "KRK", gTools.mdlKuran, this)
        bd.vpgKuran.adapter = adapt
        // Jumps to the requested page without animation. SayfaBilgisi is also called directly, so
        // the header and audio path are filled right away and not only through onPageSelected.
        ViewPager_Page(akt_Syf)
        SayfaBilgisi()
        KrkPnlDgs = gTools.loadShrPrf(contxt, "KrkPnlDgs", true)
        Paneller_Show_Hide(KrkPnlDgs)
        Tekrar_Stil(gTools.okmRepet)
        gTools.aytBckClr = gTools.loadShrPrf(contxt, "AytBckClr", gTools.aytBckClr)
        if (isModul == "Hatim") {
            bd.btnKKuranMenu.background = ContextCompat.getDrawable(contxt, R.drawable.menu_yesil)
        } else {
            bd.btnKKuranMenu.background = ContextCompat.getDrawable(contxt, R.drawable.menu_sari)
        }
        // Page swipes drive the scroll state. Dragging stops any scroll run, and settling to idle
        // restarts it from the top of the new page in the mode chosen by cbScrBlm.
        bd.vpgKuran.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        kaydirma = false
                        // Rebinding lets getKuranImageView capture imgKKPage for the new akt_Syf,
                        // which onPageSelected has already updated.
                        adapt.notifyDataSetChanged()
                        when {
                            !gTools.cbScrBlm -> Timer_Start(true)
                            else -> Sayfa_Bolum_Kaydir(true)
                        }
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        kaydirma = true
                        when {
                            !gTools.cbScrBlm -> Kayma_Durdur("SCR")
                            else -> Kayma_Durdur("BLM")
                        }
                    }
                }
            }

            // Keeps akt_Syf in step with the pager and refreshes every page-dependent value.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                akt_Syf = position
                SayfaBilgisi()
            }
        })
        // In the "Giriş" state only Play is enabled, and no playback polling is scheduled.
        Medya_Butonlari("Giriş")
        // The sound panel can be dragged freely without snapping to an edge. Ses_Ayar_Paneli
        // toggles its visibility.
        drgViewGzm = bd.lnlKKGezgMn.setupDraggable()
            .setStickyMode(DraggableView.Mode.NON_STICKY)
            .setListener(drgViewListener)
            .setAnimated(true)
            .build()
        // For the "*Ayraç" and "*Cüz" modules, the bookmark name dialog opens after a 500 ms
        // countdown instead of immediately in onCreate.
        if (isModul == "*Ayraç" || isModul == "*Cüz") {
            object : CountDownTimer(500, 500) {

                override fun onFinish() {
                    AyracEkle_Onay()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.start()
        }
        // Loads the stored reading speed before MedyaPlayer_Hiz reads kkOkmHizi at play time.
        gTools.kkOkmHizi = gTools.loadShrPrf(contxt, "KK_Okuma_Hızı", gTools.kkOkmHizi)
        // The seek bar's max and progress are set before its listener is attached, so this initial
        // sync does not write the system volume back.
        Set_Volume_Show()
        // Each move of the seek bar writes STREAM_MUSIC directly, with no UI flags.
        bd.seekSesSvys.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    //============================================================================
    // Sayfa otomatik kaydırma başlangıç
    //============================================================================

    var bottom = 0

    /**
     * Each run measures how far the content is from the bottom, scrolls 1 px, and posts itself
     * again after kaydHizi ms. Example: child height 3240, viewport 1000 and scrollY 2239 give
     * bottom 1, so it scrolls to 2240; the next run reads 0 and stops. It then waits 1 s and
     * either clears the status text (wait at page end) or starts the next-page countdown.
     */
    val sayfaKyd: Runnable = object : Runnable {

        override fun run() {
            // The distance is taken before scrolling, so the run that reads 0 still performs one
            // more scrollTo call.
            bottom =
                scw.getChildAt(scw.childCount - 1).height - scw.height - scw.scrollY
            scw.scrollTo(0, scw.scrollY + 1)
            if (bottom == 0) {
                pagescr.removeCallbacks(this)
                scrolState = false
                pagescr.postDelayed({
                when {
                    gTools.scSsnBek -> {
                        bd.txtScrolInfo.text = ""
                    }
                    else -> {
                        Cdwt_Sonraki()
                    }
                }
                }, 1000)
            } else {
                pagescr.postDelayed(this, kaydHizi)
            }
        }
    }

    /**
     * Starts the pixel scroll run only in landscape with auto scroll on and no run already active.
     * When syfBasi is true it first jumps to the top; when false it continues from the current
     * position.
     */
    fun Timer_Start(syfBasi: Boolean) {
        if (scrolState) {
            return
        }
        if (!yatay || !otoKaydir) {
            return
        }
        scrolState = true
        if (syfBasi) {
            scw.scrollTo(0, 0)
        }
        when {
            gTools.scSsnBek -> {
                bd.imgPageScr.setBackgroundResource(imgScrSsb[1])
            }
            else -> {
                bd.imgPageScr.setBackgroundResource(imgScrNrm[1])
            }
        }
        // The countdown lasts scrBlBek+2... no: it lasts scrSbBek+2 seconds and ticks once per
        // second. With scrSbBek 5 it lasts 7000 ms; the first tick reads 6 and the last reads 0,
        // and both are blanked, so the user sees 05 down to 01 before sayfaKyd is posted.
        Cdt_SayBasi = object : CountDownTimer(((gTools.scrSbBek + 2) * 1000).toLong(), 1000) {

            override fun onTick(kalan: Long) {
                var k = kalan / 1000
                when {
                    // Hides the first tick (scrSbBek+1) and the zero tick, so the count shown
                    // matches the configured wait.
                    k == 0L || k == (gTools.scrSbBek + 1).toLong() -> {
                        bd.txtScrolInfo.text = ""
                    }
                    else -> {
                        bd.txtScrolInfo.text = "Kaydırma için bekle : " + gTools.ikiRakam(k.toInt())
                    }
                }
            }

            override fun onFinish() {
                bd.txtScrolInfo.text = ""
                pagescr.post(sayfaKyd)
            }
        }.start()
    }

    /**
     * Counts down scrSsBek+1 seconds at the page end. With scrSsBek 3 the ticks read 3, 2, 1 and
     * the 0 tick is blanked. The label says "wait" or "next page" depending on scSsnBek.
     */
    fun Cdwt_Sonraki() {
        Cdt_SaySonu = object : CountDownTimer(((gTools.scrSsBek + 1) * 1000).toLong(), 1000) {

            override fun onTick(kalan: Long) {
                var k = kalan / 1000
                if (k > 0) {
                    when {
                        gTools.scSsnBek -> {
                            bd.txtScrolInfo.text = "Sayfa sonu bekle : " + gTools.ikiRakam(k.toInt())
                        }
                        else -> {
                            bd.txtScrolInfo.text = "Sonraki sayfa : " + gTools.ikiRakam(k.toInt())
                        }
                    }
                } else {
                    bd.txtScrolInfo.text = ""
                }
            }

            // Clears scrolState. While a recitation is playing, the page is not turned here,
            // because mplTimer advances it when the audio ends. Otherwise, with auto scroll on and
            // no wait at page end, SonrakiSayfa turns the page.
            override fun onFinish() {
                scrolState = false
                when {
                    gTools.medPlay!!.isPlaying -> {
                        when {
                            gTools.scSsnBek -> {
                                bd.txtScrolInfo.text = ""
                            }
                            else -> {
                                bd.txtScrolInfo.text = "..."
                            }
                        }
                    }
                    else -> {
                        if (otoKaydir) {
                            when {
                                gTools.scSsnBek -> {
                                    bd.txtScrolInfo.text = ""
                                }
                                else -> {
                                    SonrakiSayfa()
                                }
                            }
                        }
                    }
                }
            }
        }.start()
    }

    //============================================================================
    // Sayfa otomatik kaydırma bitiş
    //============================================================================

    //============================================================================
    // Sayfa otomatik bölüm kaydırma başlangıç
    //============================================================================

    fun Sayfa_Bolum_Kaydir(syfBasi: Boolean) {
        // Same guards as Timer_Start: landscape, auto scroll on, and no run in progress.
        if (scrolState) {
            return
        }
        if (!yatay || !otoKaydir) {
            return
        }
        scrolState = true
        when {
            gTools.scSsnBek -> {
                bd.imgPageScr.setBackgroundResource(imgScrSsb[1])
            }
            else -> {
                bd.imgPageScr.setBackgroundResource(imgScrNrm[1])
            }
        }
        // bolum is captured by the timer object and counts the stages 1 to 3. With ytyEkrYuk 3240,
        // the jumps go to 1080 and then 2160 pixels.
        var bolum = 1
        val ucteBir = gTools.ytyEkrYuk / 3
        val ucteIki = ucteBir * 2
        if (syfBasi) {
            scw.scrollTo(0, 0)
        }
        // Each stage waits scrBlBek+1 seconds, and the settings keep scrBlBek between 20 and 60.
        Cdt_SyfBolm =
            object : CountDownTimer(((gTools.scrBlBek + 1) * 1000).toLong(), 1000) {

                override fun onTick(kalan: Long) {
                    var k = kalan / 1000
                    bd.txtScrolInfo.text = "Sayfa ($bolum/3) : " + gTools.ikiRakam(k.toInt())
                }

                override fun onFinish() {
                    // Calling start() again on the same timer restarts its full duration. The
                    // sequence is: wait, jump to one third, wait, jump to two thirds, wait, then
                    // stage 4 ends the run.
                    when (++bolum) {
                        2 -> {
                            scw.smoothScrollTo(0, ucteBir)
                            this.start()
                        }
                        3 -> {
                            scw.smoothScrollTo(0, ucteIki)
                            this.start()
                        }
                        // At the end of the third wait, the page turns only when nothing is
                        // playing, auto scroll is on and the wait-at-end option is off, after a
                        // further one-second delay.
                        4 -> {
                            scrolState = false
                            when {
                                gTools.medPlay!!.isPlaying -> {
                                    when {
                                        gTools.scSsnBek -> {
                                            bd.txtScrolInfo.text = ""
                                        }
                                        else -> {
                                            bd.txtScrolInfo.text = "..."
                                        }
                                    }
                                }
                                else -> {
                                    if (otoKaydir) {
                                        when {
                                            gTools.scSsnBek -> {
                                                bd.txtScrolInfo.text = ""
                                            }
                                            else -> {
                                                pagescr.postDelayed({ SonrakiSayfa() }, 1000)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.start()
    }

    //============================================================================
    // Sayfa otomatik bölüm kaydırma bitiş
    //============================================================================

    fun Kayma_Durdur(mdl: String) {
        // The section countdown is cancelled whichever mode is passed. "SCR" also removes the
        // pixel runnable and the start and end countdowns; any other value, such as "BLM", stops
        // only the section countdown.
        Cdt_SyfBolm?.cancel()

        when (mdl) {
            "SCR" -> {
                pagescr.removeCallbacks(sayfaKyd)
                Cdt_SayBasi?.cancel()
                Cdt_SaySonu?.cancel()
            }
        }
        scrolState = false
        bd.txtScrolInfo.text = ""
        when {
            gTools.scSsnBek -> {
                bd.imgPageScr.setBackgroundResource(imgScrSsb[0])
            }
            else -> {
                bd.imgPageScr.setBackgroundResource(imgScrNrm[0])
            }
        }
        // Without playback, the landscape page returns to the top. During playback with auto
        // scroll and repeat on, scrolling restarts at once on the same page from its current
        // position (syfBasi false).
        if (!gTools.medPlay!!.isPlaying) {
            //Medya çalışmıyorsa
            if (yatay) {
                scw.scrollTo(0, 0)
            }
        } else {
            //Medya çalışıyorsa
            if (yatay) {
                if (otoKaydir && gTools.okmRepet) {
                    when {
                        !gTools.cbScrBlm -> {
                            Timer_Start(false)
                        }
                        else -> {
                            Sayfa_Bolum_Kaydir(false)
                        }
                    }
                } else {
                    bd.txtScrolInfo.text = ""
                }
            } else {
                bd.txtScrolInfo.text = ""
            }
        }
    }

    /**
     * In repeat mode the page stays, so the same page is scrolled again. Otherwise the page
     * advances and wraps from 604 back to 0.
     */
    fun SonrakiSayfa() {
        if (!gTools.okmRepet) {
            akt_Syf += 1
            if (akt_Syf > 604) {
                akt_Syf = 0
            }
            ViewPager_Page(akt_Syf)
        }
        if (otoKaydir) {
            when {
                !gTools.cbScrBlm -> {
                    Timer_Start(true)
                }
                else -> {
                    Sayfa_Bolum_Kaydir(true)
                }
            }
        }
    }

    //============================================================================
    // Media player işlemleri başlangıç
    //============================================================================

    lateinit var drgViewGzm: DraggableView<LinearLayout>

    /**
     * Resumes the existing player when the status is "Paus". In any other case it releases the old
     * player and creates a new one from sureOku. It then locks page swiping, rounds the duration
     * down to whole seconds (65432 becomes 65000), sets the progress range, applies volume and
     * speed, and starts playback. The "Play" status posts mplTimer.
     */
    fun btn_PlayClick(view: View?) {
        //Medyaplayer zaten çalışıyorsa
        if (gTools.medPlay!!.isPlaying) {
            return
        }
        val fa = File(sureOku)
        val fe = fa.exists()
        when (fe) {
            true -> {
                // After a stop, btn_StopClick has called reset() and set the status to "Stop", so
                // the next play always creates a fresh player.
                if (mdp_Status != "Paus") {
                    gTools.medPlay?.release()
                    gTools.medPlay = MediaPlayer.create(contxt, Uri.parse(sureOku))
                }
                View_Pager_Kaydirma(false)
                toptime = ((gTools.medPlay!!.getDuration() / 1000) * 1000).toInt()
                bd.txtSesPoz.text = "00:00"
                bd.prbSesPoz.progress = 0
                bd.txtSesMax.text = gTools.frmMms.format(toptime)
                bd.prbSesPoz.max = toptime
                Set_Volume_Show()
                MedyaPlayer_Hiz()
                gTools.medPlay!!.start()
                mdp_Status = "Play"
                Medya_Butonlari(mdp_Status)
            }
            false -> {
                // The missing-file message names the reciter chosen in defOkmKls.
                val str = if  (gTools.defOkmKls == gTools.ishDnsKls) "İshak Danış" else "Bünyamin Topçuoğlu"
                gTools.ShowDialog(contxt, "Uyari", "$str'a ait kıraat dosyası bulunamadı,"
                        + " lütfen ana ekranda ayarlar menüsünden kıraat dosyasını indiriniz.")
            }
        }
    }

    /**
     * Setting the status to "Paus" also ends the mplTimer loop, because its next run sees neither
     * playback nor the "Play" status and returns without reposting.
     */
    fun btn_PausClick(view: View?) {
        if (gTools.medPlay!!.isPlaying) {
            gTools.medPlay!!.pause()
        }
        mdp_Status = "Paus"
        Medya_Butonlari(mdp_Status)
    }

    /**
     * Restores the page image from its file, unlocks swiping and resets the player. mevtime
     * returns to 0 so the next playback counts from the start.
     */
    fun btn_StopClick(view: View?) {
        if (gTools.medPlay!!.isPlaying) {
            gTools.medPlay!!.stop()
        }
        Erase_Paint()
        bd.txtScrolInfo.text = ""
        View_Pager_Kaydirma(true)
        gTools.medPlay!!.reset()
        bd.txtSesPoz.text = "00:00"
        bd.txtSesMax.text = "00:00"
        bd.prbSesPoz.progress = 0
        mevtime = 0
        mdp_Status = "Stop"
        Medya_Butonlari(mdp_Status)
    }

    /**
     * The stored speed index kkOkmHizi is turned into a playback rate by gTools.mpOkumaHizi and
     * applied to the current player before it starts.
     */
    fun MedyaPlayer_Hiz() {
        val params = PlaybackParams()
        params.speed = gTools.mpOkumaHizi(gTools.kkOkmHizi).toFloat()
        gTools.medPlay!!.setPlaybackParams(params)
    }

    /**
     * Selects every surah whose page range covers syf. A page shared by several surahs gives
     * several rows, and moveToLast keeps the one returned last. With no match it returns "" and
     * leaves the surah fields unchanged.
     */
    fun Sure_SayfaFromAdi(syf: Int): String {
        val cursor = Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where $syf>=SayfaBas And $syf<=SayfaBit", null)
        if (cursor.count == 0) {
            cursor.close()
            return ""
        }
        cursor.moveToLast()
        aktSureAdi = cursor.getString(cursor.getColumnIndexOrThrow("Adi"))
        aktSureNum = cursor.getInt(cursor.getColumnIndexOrThrow("SureBilgileriId"))
        is_Mek = cursor.getInt(cursor.getColumnIndexOrThrow("MekkiMi")) == 1
        aytSys = cursor.getInt(cursor.getColumnIndexOrThrow("AyetSayisi")) //Ayet sayısı
        cursor.close()
        return aktSureAdi
    }

    /**
     * Blocked during playback. Diyalog returns the tapped row index as a string, from "0" to "4",
     * which maps to the actions below in list order.
     */
    fun btn_KuranMenuClick(v: View) {
        if (gTools.medPlay!!.isPlaying) {
            Mesaj("Lütfen kıraatın bitmesini bekleyiniz")
            return
        }
        val mnuData = arrayOf(
            gTools.EmjEkle("Ktp") + "  Sayfanın meali",
            gTools.EmjEkle("Ayr") + "  Sayfayı ayraç listesine ekle",
            gTools.EmjEkle("Syf") + "  İstenilen sayfaya git",
            gTools.EmjEkle("Cüz") + "  İstenilen cüz'e git",
            gTools.EmjEkle("Ayt") + "  İstenilen ayete git"
        )
        val adapter = ArrayAdapter(contxt, R.layout.row_text1, mnuData)
        Diyalog().Init(contxt)
            .setTitle("Kur'an Menü")
            .setAdapter(adapter)
            .setNegBtn("Vazgeç")
            .setResult {
                when (it) {
                    "0" -> Sayfa_Meali()
                    "1" -> AyracEkle_Onay()

                    "2" -> SayfaAyetCuz("#")
                    "3" -> SayfaAyetCuz("C")
                    "4" -> SayfaAyetCuz("A")
                }
            }
            .Show()
    }

    /**
     * The upper limit passed to each numpad is 604 for pages, 30 for juz and aytSys for the ayahs
     * of the current surah.
     */
    fun SayfaAyetCuz(nere: String) {
        when (nere) {
            "#" -> NumpadDlgShow(contxt, "#", "Sayfaya Git (0-604)", 604, aktSureAdi, this).Show()
            "C" -> NumpadDlgShow(contxt, "C", "Cüze Git (1-30)", 30, aktSureAdi, this).Show()
            "A" -> NumpadDlgShow(contxt, "A", "$aktSureAdi Suresi ($aytSys a.)", aytSys, aktSureAdi,this).Show()
        }
    }

    /**
     * Juz n starts at page n*20-19, so juz 1 opens page 1, juz 2 page 21 and juz 30 page 581. An
     * ayah number is resolved to its page by gTools.Ayetten_Sayfa.
     */
    override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
        when (kontKrk) {
            "#" -> akt_Syf = num
            "C" -> akt_Syf = num * 20 - 19
            "A" -> akt_Syf = gTools.Ayetten_Sayfa(contxt, aktSureNum, num)
        }
        ViewPager_Page(akt_Syf)
    }

    /**
     * Repeat mode makes SonrakiSayfa and mplTimer stay on the current page instead of advancing.
     * The button style follows the stored value.
     */
    fun btn_TekrarClick(view: View) {
        gTools.okmRepet = !gTools.okmRepet
        gTools.saveShrPrf(contxt, "Okuma Tekrarı", gTools.okmRepet)
        Tekrar_Stil(gTools.okmRepet)
    }

    fun Tekrar_Stil(tekrar: Boolean) {
        when (tekrar) {
            true -> bd.btnKuranTekrar.background =
                ContextCompat.getDrawable(contxt, R.drawable.tekrar_aktif)
            false -> bd.btnKuranTekrar.background =
                ContextCompat.getDrawable(contxt, R.drawable.tekrar_pasif)
        }
    }

    /**
     * Opens the meal screen for the current surah and page, marking the sender as "P".
     */
    fun Sayfa_Meali() {
        val intent = Intent(contxt, Meal_Islem::class.java)
        intent.putExtra("Sure Num", aktSureNum)
        intent.putExtra("Sure Adı", aktSureAdi)
        intent.putExtra("Ayet Add", aytSys)
        intent.putExtra("Sayfa No", akt_Syf)
        intent.putExtra("Gönderen", "P")
        startActivity(intent)
    }

    /**
     * mdp_Status is one of "Stop", "Play" or "Paus". mevtime, toptime and klntime are milliseconds
     * rounded down to whole seconds.
     */
    var mdp_Status = "Stop"
    var mevtime = 0
    var toptime = 0
    var klntime = 0

    /**
     * Runs once a second while playing. It shows the remaining time and progress, and when the
     * recitation ends it chains to the next or the same page.
     */
    val mplTimer: Runnable = object : Runnable {

        override fun run() {
            //medyaplayer çalışmıyorsa çık
            if (!gTools.medPlay!!.isPlaying && mdp_Status != "Play") {
                return
            }
            // Example: a duration of 65432 and a position of 12999 become 65000 and 12000, so
            // klntime is 53000 and the position label shows the time remaining, not the time
            // elapsed.
            toptime = (gTools.medPlay!!.getDuration() / 1000) * 1000
            mevtime = (gTools.medPlay!!.getCurrentPosition() / 1000) * 1000
            klntime = toptime - mevtime
            bd.txtSesPoz.text = gTools.frmMms.format(klntime)
            bd.prbSesPoz.progress = (mevtime).toInt()

            //Oynatma bitmişse düğmeleri sıfırlayıp çık
            if (klntime == 0 || mdp_Status == "Stop" || !gTools.medPlay!!.isPlaying) {
                btn_StopClick(null)
                when {
                    !gTools.cbScrBlm -> Kayma_Durdur("SCR")
                    else -> Kayma_Durdur("BLM")
                }
                if (gTools.okmRepet) {
                    if (!otoKaydir) {
                        bd.txtScrolInfo.text = "....."
                    }
                } else {
                    akt_Syf += 1
                    if (akt_Syf > 604) {
                        akt_Syf = 0
                    }
                    ViewPager_Page(akt_Syf)
                }
                if (otoKaydir) {
                    when {
                        !gTools.cbScrBlm -> {
                            Timer_Start(true)
                        }
                        else -> {
                            Sayfa_Bolum_Kaydir(true)
                        }
                    }
                }
                // Plays whatever path sureOku holds at this moment, which SayfaBilgisi sets from
                // akt_Syf.
                btn_PlayClick(null)
                return
            }
            mplRunn.postDelayed(this, 1 * 1000)
        }
    }

    /**
     * Only "Stop" removes the mplTimer callbacks and only "Play" posts it. "Paus" relies on the
     * runnable returning by itself, and "Giriş" just sets the initial button states.
     */
    fun Medya_Butonlari(stt: String) {
        when (stt) {
            "Stop" -> {
                bd.btnPlay.setBackgroundResource(R.drawable.mp_play0)
                bd.btnPaus.setBackgroundResource(R.drawable.mp_pause0)
                bd.btnStop.setBackgroundResource(R.drawable.mp_stop0)
                bd.btnPlay.isEnabled = true
                bd.btnPaus.isEnabled = false
                bd.btnStop.isEnabled = false
                mplRunn.removeCallbacks(mplTimer)
            }
            "Play" -> {
                bd.btnPlay.setBackgroundResource(R.drawable.mp_play1)
                bd.btnPaus.setBackgroundResource(R.drawable.mp_pause0)
                bd.btnStop.setBackgroundResource(R.drawable.mp_stop0)
                bd.btnPlay.isEnabled = false
                bd.btnPaus.isEnabled = true
                bd.btnStop.isEnabled = true
                mplRunn.post(mplTimer)
            }
            "Paus" -> {
                bd.btnPlay.setBackgroundResource(R.drawable.mp_play0)
                bd.btnPaus.setBackgroundResource(R.drawable.mp_pause1)
                bd.btnStop.setBackgroundResource(R.drawable.mp_stop0)
                bd.btnPlay.isEnabled = true
                bd.btnPaus.isEnabled = false
                bd.btnStop.isEnabled = true
            }
            "Giriş" -> {
                bd.btnPlay.setBackgroundResource(R.drawable.mp_play0)
                bd.btnPaus.setBackgroundResource(R.drawable.mp_pause0)
                bd.btnStop.setBackgroundResource(R.drawable.mp_stop0)
                bd.btnPlay.isEnabled = true
                bd.btnPaus.isEnabled = false
                bd.btnStop.isEnabled = false
            }
        } //End swtch
    }

    var kydStp = 0

    /**
     * Syncs the volume seek bar with the current and maximum STREAM_MUSIC volume, so hardware
     * volume changes show up on each play and at start.
     */
    fun Set_Volume_Show() {
        //Ses ayarıyla ilgili değerleri AudioManager'dan alalım.
        bd.seekSesSvys.max =
            (contxt.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        bd.seekSesSvys.progress =
            (contxt.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    //============================================================================
    // AYRAÇ İŞLEMLERİ
    //============================================================================

    fun AyracEkle_Onay() {
        // Builds the bookmark name dialog. The positive button hands the edit field and this
        // activity to AyracEkleOnayAldSave.
        val dialogView =
            LayoutInflater.from(contxt).inflate(R.layout.dlg_giris, null)

        dialogView.findViewById<TextView>(R.id.lbl_DlgTitle).text =
            "Ayraç Tanımlama"
        dialogView.findViewById<TextView>(R.id.txt_GrsBilgi).text = "Ayraç Adı : "
        val edt_Giris = dialogView.findViewById<EditText>(R.id.edt_GirisData)
        edt_Giris.inputType = InputType.TYPE_CLASS_TEXT
        edt_Giris.requestFocus()

        dlg = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setView(dialogView).setNegativeButton("Vazgeç") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                "Tamam", AyracEkleOnayAldSave(edt_Giris, this)
            ).create()

        // The animation style is applied to the window after create() and before show().
        dlg.window!!.attributes.windowAnimations = R.style.Animate_InOutp
        dlg.show()
    }

    /**
     * Inserts a bookmark for the current surah and page, using bound arguments for the name and
     * numbers and fixed values '0' for AyetNum and '' for SonOkuma. In the "*Ayraç" and "*Cüz"
     * modules it returns RESULT_OK and finishes after one second. A failed insert shows the error
     * in a dialog.
     */
    fun Ayrac_Ekle(ayrAdi: String) {
        try {
            val str = "Insert Into Ayrac " +
                       "(AyracAdi, SureNum, SureAdi, AyetNum, SonOkuma, SayfaNum) " +
                       "Values (?,?,?,'0', '', ?)"
            Anakuran.dbKk.execSQL(str, arrayOf<Any>(ayrAdi, aktSureNum.toString(), aktSureAdi, akt_Syf.toString()))
            Mesaj("$aktSureAdi suresi $akt_Syf. sayfa ayraç listesine eklendi")
            if (isModul == "*Ayraç" || isModul == "*Cüz") {
                object : CountDownTimer(1000, 500) {

                    override fun onFinish() {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }.start()
            }
        } catch (e: Exception) {
            gTools.ShowDialog(contxt, "Ayraç ekleme hatası", "Hata: " + e.localizedMessage)
        }
    }

    /**
     * In the "Cüz", "Ayraç", "Hatim" and "Favori" modules, back asks whether to save. "OK" calls
     * the matching save method, which finishes with RESULT_OK on success. Any other answer sets
     * RESULT_CANCELED and performs the normal back action. The return stops the default back
     * action until the user has answered.
     */
    override fun onBackPressed() {
        when (isModul) {
            "Cüz" -> {
                val okunanCuz = gTools.loadShrPrf(contxt, "Okunan Cüz", 0)
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.soru32)
                    .setTitle("Uyarı")
                    .setMesaj("$okunanCuz. cüz okuma sayfanız\n(syf: $akt_Syf) kaydedilsin mi ?")
                    .setPozBtn("Kaydet")
                    .setNegBtn("Vazgeç")
                    .setResult { i ->
                        when (i) { // kaydet/vazgeç
                            "OK" -> {
                                Cuz_Okuma_Kaydet(okunanCuz)
                            }
                            else -> {
                                setResult(Activity.RESULT_CANCELED)
                                super.onBackPressed()
                            }
                        } //End swvl
                    }
                    .Show()
                return
            } // cüz

            "Ayraç" -> {
                val ayracAdi = gTools.loadShrPrf(contxt, "Ayraç Adı", "Ayraç")
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.soru32)
                    .setTitle("Uyarı")
                    .setMesaj(ayracAdi + " okuma tarihiniz kaydedilsin mi ?").setPozBtn("Kaydet").setNegBtn("Vazgeç")
                    .setResult { i -> //kaydet/vazgeç
                        when (i) {
                            "OK" -> {
                                Ayrac_Okuma_Kaydet(ayracAdi)
                            }
                            else -> {
                                setResult(Activity.RESULT_CANCELED)
                                super.onBackPressed()
                            }
                        } //End swvl
                    }
                    .Show()
                return
            } // Ayraç

            "Hatim" -> {
                val hatimAdi = gTools.loadShrPrf(contxt, "Hatim Adı", "Hatim")
                val diyalog = Diyalog().Init(contxt)
                    .setIcon(R.drawable.soru32)
                    .setTitle("Uyarı")
                diyalog.setMesaj("$hatimAdi hatim sayfanız\n(syf: $akt_Syf) kaydedilsin mi ?").setPozBtn("Kaydet").setNegBtn("Vazgeç")
                    .setResult { i -> //kaydet/vazgeç
                        when (i) {
                            "OK" -> {
                                Hatim_Okuma_Kaydet(hatimAdi)
                            }
                            else -> {
                                setResult(Activity.RESULT_CANCELED)
                                super.onBackPressed()
                            }
                        } //End swvl
                    }
                    .Show()
                return
            } // Hatim

            "Favori" -> {
                val fSureAdi = gTools.loadShrPrf(contxt, "Fsure Adı", "Favori")
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.soru32)
                    .setTitle("Uyarı")
                    .setMesaj("$fSureAdi suresi okuma tarihiniz kaydedilsin mi ?").setPozBtn("Kaydet").setNegBtn("Vazgeç")
                    .setResult { i -> //kaydet/vazgeç
                        when (i) {
                            "OK" -> {
                                Favori_Okuma_Kaydet(fSureAdi)
                            }
                            else -> {
                                setResult(Activity.RESULT_CANCELED)
                                super.onBackPressed()
                            }
                        } //End swvl
                    }
                    .Show()
                return
            } // Favori
        } // End swıch isModul
        // Other modules leave at once without a prompt.
        super.onBackPressed()
    } // onBackPressed

    /**
     * Stores the surah, page, timestamp and progress in the juz row kayitId. Progress counts pages
     * from the juz start: with a start of 21 and page 25, Cuz_Prg is 5. Errors are only logged,
     * and the activity stays open.
     */
    fun Cuz_Okuma_Kaydet(cuz: Int) {
        try {
            val cuzBasi = gTools.loadShrPrf(contxt, "Cüz Sayfa Başı", 0)
            val cuzPrg = akt_Syf - cuzBasi + 1
            val tarih = gTools.frmTarSaat.format(System.currentTimeMillis())
            val str = "Update Cuz Set " +
                      "Cuz_Oks=?, " +
                      "Cuz_Okp=?, " +
                      "Cuz_Okd=?, " +
                      "Cuz_Prg=" + cuzPrg + " " +
                      "Where Cuz_Idn=" + kayitId
            Anakuran.dbKk.execSQL(str, arrayOf<Any>(aktSureAdi, akt_Syf.toString(), tarih))
            Mesaj("$cuz. cüz okuma sayfanız kaydedildi")
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: Exception) {
            Logmsg("Cüz okuma err: " + e.localizedMessage!!)
        }
    }

    /**
     * Saves the surah, page and timestamp to the hatim row kayitId. The surah name is a bound
     * argument, and the numbers and date are placed in the SQL text.
     */
    fun Hatim_Okuma_Kaydet(hatimAdi: String) {
        try {
            val tarih = gTools.frmTarSaat.format(System.currentTimeMillis())
            val str = "Update Hatim  Set " +
                      "SureAdi=?, " +
                      "SureNum=" + aktSureNum + ", " +
                      "SayfaNum=" + akt_Syf + ", " +
                      "SonOkuma='" + tarih + "' " +
                      "Where HatimId=" + kayitId
            Anakuran.dbKk.execSQL(str, arrayOf<Any>(aktSureAdi))
            Mesaj("$hatimAdi okuma sayfanız kaydedildi")
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: Exception) {
            Logmsg("Hatim okuma err: " + e.localizedMessage!!)
        }
    }

    /**
     * Updates only the last-read time of the bookmark row kayitId.
     */
    fun Ayrac_Okuma_Kaydet(ayracAdi: String) {
        try {
            val tarih = gTools.frmTarSaat.format(System.currentTimeMillis())
            val str = "Update Ayrac " +
                      " Set " +
                      "SonOkuma='" + tarih + "' " +
                      "Where AyracId=" + kayitId
            Anakuran.dbKk.execSQL(str)
            Mesaj("$ayracAdi okuma tarihiniz kaydedildi")
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: Exception) {
            Logmsg("Ayraç okuma err: " + e.localizedMessage!!)
        }
    }

    /**
     * Updates only the last-read time of the surah row kayitId in SureBilgileri.
     */
    fun Favori_Okuma_Kaydet(fSureAdi: String) {
        try {
            val tarih = gTools.frmTarSaat.format(System.currentTimeMillis())
            val str = "Update SureBilgileri  Set " +
                      "SonOkuma='" + tarih + "' " +
                      "Where SureBilgileriId=" + kayitId
            Anakuran.dbKk.execSQL(str)
            Mesaj("$fSureAdi okuma tarihiniz kaydedildi")
            setResult(Activity.RESULT_OK)
            finish()
        } catch (e: Exception) {
            Logmsg("Favori okuma err: " + e.localizedMessage!!)
        }
    }

    /**
     * Assigned in Hat_Kurra_Degistir. onColorSelected with id 0 paints it, so the color picker is
     * only opened from that dialog.
     */
    lateinit var txtKrkBckClr: TextView

    /**
     * Opens the color picker with dialog id 0, preset palette, shades, alpha and custom colors,
     * starting from the current page background.
     */
    fun KrkBack_Color() {
        ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setDialogId(0)
            .setDialogTitle(R.string.Kkback_Color)
            .setColor(gTools.krkBckClr)
            .setShowColorShades(true)
            .setShowAlphaSlider(true)
            .setColorShape(ColorShape.SQUARE)
            .setAllowPresets(true)
            .setAllowCustom(true)
            .show(this)
    }

    /**
     * Id 0 changes, stores and applies the page background and its preview swatch. Id 1 only
     * stores the ayah background color aytBckClr.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        when (dialogId) {
            0 -> {
                gTools.krkBckClr = color
                txtKrkBckClr.setBackgroundColor(gTools.krkBckClr)
                gTools.saveShrPrf(contxt, "KrkBckClr", gTools.krkBckClr)
                bd.lnlKuraniKerim.setBackgroundColor(gTools.krkBckClr)
            }
            1 -> {
                gTools.aytBckClr = color
                gTools.saveShrPrf(contxt, "AytBckClr", gTools.aytBckClr)
            }
        }
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Refreshes everything that depends on akt_Syf: surah fields, juz, header, Mecca or Medina
     * icon, audio path, juz range warning and sajda warning.
     */
    fun SayfaBilgisi() {
        //Sayfanın bilgilerini al
        sureAdi = Sure_SayfaFromAdi(akt_Syf)
        // Page 0 belongs to juz 1 and pages 581 and above to juz 30. Otherwise multiples of 20 end
        // a juz: page 20 is juz 1, 21 is juz 2 (20/20+1), 40 is juz 2 and 41 is juz 3.
        if (akt_Syf == 0) aktCuzz = 1 else if (akt_Syf >= 581) aktCuzz =
            30 else aktCuzz =
            if (akt_Syf % 20 == 0) akt_Syf / 20 else (akt_Syf - akt_Syf % 20) / 20 + 1
        // Landscape shows the ayah count in the header along with the scroll icon and status.
        // Portrait uses a short suffix and hides both.
        if (yatay) {
            aytAck = "suresi ($aytSys a.)"
            bd.imgPageScr.visibility = View.VISIBLE
            bd.txtScrolInfo.visibility = View.VISIBLE
        } else {
            aytAck = "s."
            bd.imgPageScr.visibility = View.GONE
            bd.txtScrolInfo.visibility = View.GONE
        }
        val imgRes = if (is_Mek) R.drawable.kabe_48 else R.drawable.medine_48
        bd.imgBykMekMdn.setImageResource(imgRes)
        // The file name is the page number formatted by fillZero with 3 as its width, plus ".mp3",
        // inside the folder of the selected reciter.
        sureOku = gTools.getReadPath(contxt, gTools.defOkmKls) + gTools.fillZero(akt_Syf, 3) + ".mp3"
        Ust_Bilgi_Goster()
        val cuzSonu = gTools.loadShrPrf(contxt, "Cüz Sayfa Sonu", 0)
        val cuzBasi = gTools.loadShrPrf(contxt, "Cüz Sayfa Başı", 0)
        val okunanCuz = gTools.loadShrPrf(contxt, "Okunan Cüz", 0)

        // In the "Cüz" module, leaving the juz page range shows a warning whose button brings the
        // pager back to the range start or end. The range keys default to 0.
        if (isModul == "Cüz") {
            if (akt_Syf < cuzBasi) {
                Diyalog().Init(contxt)
                    .setTitle("Uyarı")
                    .setMesaj("$okunanCuz. Cüzün sayfa aralığını geçtiniz\n" +
                            "bu cüzün sayfa başı : $cuzBasi").setPozBtn("Tamam")
                    .setResult { ViewPager_Page(cuzBasi) }
                    .Show()
            } else if (akt_Syf > cuzSonu) {
                Diyalog().Init(contxt)
                    .setTitle("Uyarı")
                    .setMesaj("$okunanCuz. Cüzün sayfa aralığını geçtiniz\n" +
                            "bu cüzün sayfa sonu : $cuzSonu").setPozBtn("Tamam")
                    .setResult { ViewPager_Page(cuzSonu) }
                    .Show()
            }
        }

        // Every page listed in the Secde table raises a warning with its ayah number, except in
        // the "Secde" module.
        if (isModul != "Secde") {
            var cursor = Anakuran.dbKk.rawQuery("Select * From Secde Where SayfaNu=" + akt_Syf, null)
            if (cursor.moveToFirst()) {
                val secdeAyeti = cursor.getString(cursor.getColumnIndexOrThrow("AyetNu"))
                gTools.ShowDialog(contxt,
                    "Uyarı",
                    "Dikkat !!! bu sayfada secde ayeti bulunmaktadır.\nAyet Numarası: $secdeAyeti")
            }
            cursor.close()
        }
        // Resets the elapsed time for the newly shown page.
        mevtime = 0
    }

    /**
     * Orientation changes refresh the pages and info. Landscape restarts auto scrolling from the
     * top if it is enabled. Portrait turns auto scrolling off and stops every run.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        yatay = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        adapt.notifyDataSetChanged()
        SayfaBilgisi()
        if (yatay) {

            if (!gTools.cbScrBlm) {
                if (otoKaydir) {
                    Timer_Start(true)
                }
            } else {
                // Cancels the running section countdown before a new section run may start.
                Cdt_SyfBolm?.cancel()
                if (otoKaydir) {
                    Sayfa_Bolum_Kaydir(true)
                }
            }
        } else {
            if (!gTools.cbScrBlm) {
                otoKaydir = false
                Kayma_Durdur("SCR")
            } else {
                otoKaydir = false
                Kayma_Durdur("BLM")
            }
        }
    }

    //***********************************************************************************
    //Otomatik kaydırma butonu onClick işlemi
    //***********************************************************************************
    fun btn_imgOtoKaydirClick(view: View) {
        // The stored scroll mode is a radio button id. In tilt mode, auto scrolling is refused
        // with a dialog.
        if (gTools.loadShrPrf(contxt,"KK_Kaydırma_Seç",R.id.rdbKydNrm) == R.id.rdbKydEgm) {
            gTools.showDialog(contxt, "Uyarı",
                    "Cihazı eğerek kaydırma seçeneği aktif olduğundan otomatik kaydırma çalışmamaktadır, sağ taraftaki ayarlardan kaydırma türünü değiştiriniz.")
            return
        } else {
            // Toggles auto scrolling. Starting passes false, so the run continues from the current
            // position instead of jumping to the top.
            otoKaydir = !otoKaydir
            if (otoKaydir) {
                when {
                    gTools.scSsnBek -> {
                        bd.imgPageScr.setBackgroundResource(imgScrSsb[1])
                    }
                    else -> {
                        bd.imgPageScr.setBackgroundResource(imgScrNrm[1])
                    }
                }
                when {
                    !gTools.cbScrBlm -> {
                        Timer_Start(false)
                    }
                    else -> {
                        Sayfa_Bolum_Kaydir(false)
                    }
                }
            } else {
                when {
                    gTools.scSsnBek -> {
                        bd.imgPageScr.setBackgroundResource(imgScrSsb[0])
                    }
                    else -> {
                        bd.imgPageScr.setBackgroundResource(imgScrNrm[0])
                    }
                }
                when {
                    !gTools.cbScrBlm -> {
                        Kayma_Durdur("SCR")
                    }
                    else -> {
                        Kayma_Durdur("BLM")
                    }
                }
            }
        }
    }

    //***********************************************************************************
    //Ayarlar butonu
    //***********************************************************************************
    fun btn_OtoKydSettClick(view: View?) {
        // Blocked during playback. Row "0" opens the scroll settings and row "1" the calligraphy,
        // reciter and color dialog.
        if (gTools.medPlay!!.isPlaying) {
            Mesaj("Lütfen kıraatın bitmesini bekleyiniz")
            return
        }
        val settings = arrayOf(
            gTools.EmjEkle("Syf") + "  Sayfa kaydırma ayarları",
            gTools.EmjEkle("Ktp") + "  Hat, kurra ve renk ayarları"
        )
        val adapter = ArrayAdapter(this, R.layout.row_text1, settings)
        Diyalog().Init(contxt)
            .setTitle("Ayarlar").setAdapter(adapter).setNegBtn("Vazgeç")
            .setResult { it ->
                if (it == "0") {
                    Sayfa_Ayarlari()
                } else if (it == "1") {
                    Hat_Kurra_Degistir()
                }
            }.Show()

    }

    //***********************************************************************************
    //OtoKaydır ayarları
    //***********************************************************************************
    fun Sayfa_Ayarlari() {
        // Snapshots of the four timing settings. The buttons below edit gTools directly, so these
        // let the close button and the cancel listener save only the values that changed.
        val scrKyHiz = gTools.scrKyHiz
        val scrSbBek = gTools.scrSbBek
        val scrSsBek = gTools.scrSsBek
        val scrBlBek = gTools.scrBlBek
        val dialogView = layoutInflater.inflate(R.layout.dlg_scrsetting, null)
        val lnlSyfKayd = dialogView.findViewById<LinearLayout>(R.id.lnl_SyfKayd)
        val lnlBlmKayd = dialogView.findViewById<LinearLayout>(R.id.lnl_BlmKayd)
        val lnlEgmKayd = dialogView.findViewById<LinearLayout>(R.id.lnl_EgmKayd)
        val lnlSyfSonDur = dialogView.findViewById<LinearLayout>(R.id.lnlSyfSonDur)
        val lblScrHiz = dialogView.findViewById<TextView>(R.id.lbl_scrHiz)
        val sbrScrHiz = dialogView.findViewById<SeekBar>(R.id.sbr_scrHiz)
        val txtSybBek = dialogView.findViewById<TextView>(R.id.txt_SybBek)
        val txtSysBek = dialogView.findViewById<TextView>(R.id.txt_SysBek)
        val txtSyfBek = dialogView.findViewById<TextView>(R.id.txt_SyfBek)
        val chbSsnBek = dialogView.findViewById<CheckBox>(R.id.chb_SsnBek)
        val rdgKkKayd = dialogView.findViewById<RadioGroup>(R.id.rdgKkKayd)
        val rdbKydNrm = dialogView.findViewById<RadioButton>(R.id.rdbKydNrm)
        val rdbKydBlm = dialogView.findViewById<RadioButton>(R.id.rdbKydBlm)
        val rdbKydEgm = dialogView.findViewById<RadioButton>(R.id.rdbKydEgm)
        val txtScrSbbEks = dialogView.findViewById<TextView>(R.id.txt_scrSbbEks)
        val txtScrSbbArt = dialogView.findViewById<TextView>(R.id.txt_scrSbbArt)
        val txtScrSsbEks = dialogView.findViewById<TextView>(R.id.txt_scrSsbEks)
        val txtScrSsbArt = dialogView.findViewById<TextView>(R.id.txt_scrSsbArt)
        val txtScrBlmEks = dialogView.findViewById<TextView>(R.id.txt_scrBlmEks)
        val txtScrBlmArt = dialogView.findViewById<TextView>(R.id.txt_scrBlmArt)
        val btnKkDlgKpt = dialogView.findViewById<Button>(R.id.btn_KkDlgKpt)
        val txtEgmDrcEks = dialogView.findViewById<TextView>(R.id.txt_egmDrcEks)
        val edtEgmDerece = dialogView.findViewById<TextView>(R.id.edt_egmDerece)
        val txtEgmDrcArt = dialogView.findViewById<TextView>(R.id.txt_egmDrcArt)
        // Tilt threshold, default 35 when none is stored.
        edtEgmDerece.setText(gTools.loadShrPrf(contxt, "Kuran_Eğim_Derece", 35).toString())

        val alertDlg = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCancelable(true).setOnCancelListener(KuraniKerimOnCancelLambda11(scrKyHiz, this, scrSbBek, scrSsBek, scrBlBek))
        alertDlg.setView(dialogView)
        dlg = alertDlg.create()
        chbSsnBek.isChecked = gTools.scSsnBek

        val kaydirmaSecim = gTools.loadShrPrf(contxt,"KK_Kaydırma_Seç",R.id.rdbKydNrm)
        // The stored choice is checked before the change listener is attached, so opening the
        // dialog neither saves it again nor registers the sensor.
        rdgKkKayd.check(kaydirmaSecim)
        when (kaydirmaSecim) {
            R.id.rdbKydBlm -> {
                lnlSyfKayd.visibility = View.GONE
                lnlBlmKayd.visibility = View.VISIBLE
                lnlSyfSonDur.visibility = View.VISIBLE
                lnlEgmKayd.visibility = View.GONE
            }
            R.id.rdbKydEgm -> {
                lnlSyfKayd.visibility = View.GONE
                lnlSyfSonDur.visibility = View.GONE
                lnlBlmKayd.visibility = View.GONE
                lnlEgmKayd.visibility = View.VISIBLE
            }
            R.id.rdbKydNrm -> {
                lnlSyfKayd.visibility = View.VISIBLE
                lnlSyfSonDur.visibility = View.VISIBLE
                lnlBlmKayd.visibility = View.GONE
                lnlEgmKayd.visibility = View.GONE
            }
        }
        // Each change stores the chosen id, shows the matching panels, and registers the
        // accelerometer listener only for tilt mode, unregistering it for the other two.
        rdgKkKayd.setOnCheckedChangeListener { _, checkedId ->
            gTools.saveShrPrf(contxt, "KK_Kaydırma_Seç", checkedId)
            when (checkedId) {
                R.id.rdbKydBlm -> {
                    lnlSyfKayd.visibility = View.GONE
                    lnlBlmKayd.visibility = View.VISIBLE
                    lnlSyfSonDur.visibility = View.VISIBLE
                    lnlEgmKayd.visibility = View.GONE
                    senMan!!.unregisterListener(sensorLstn)
                }
                R.id.rdbKydEgm -> {
                    lnlSyfKayd.visibility = View.GONE
                    lnlSyfSonDur.visibility = View.GONE
                    lnlBlmKayd.visibility = View.GONE
                    lnlEgmKayd.visibility = View.VISIBLE
                    senMan!!.registerListener(sensorLstn, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                }
                R.id.rdbKydNrm -> {
                    lnlSyfKayd.visibility = View.VISIBLE
                    lnlSyfSonDur.visibility = View.VISIBLE
                    lnlBlmKayd.visibility = View.GONE
                    lnlEgmKayd.visibility = View.GONE
                    senMan!!.unregisterListener(sensorLstn)
                }
            }
        }

        lblScrHiz.text = "Sayfa kaydırma hızı (" + gTools.scrKyHiz + ")"
        txtSybBek.text = gTools.ikiRakam(gTools.scrSbBek)
        txtSysBek.text = gTools.ikiRakam(gTools.scrSsBek)
        txtSyfBek.text = gTools.ikiRakam(gTools.scrBlBek)
        sbrScrHiz.max = gTools.scrKyMax
        sbrScrHiz.progress = gTools.scrKyHiz

        sbrScrHiz.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0 is ignored, so the speed stays at least 1 and kaydHizi stays below
                // scrKyMax. The new delay takes effect at the next pixel step.
                if (progress >= 1) {
                    gTools.scrKyHiz = progress
                    kaydHizi = (gTools.scrKyMax - gTools.scrKyHiz.toLong())
                    lblScrHiz.text = "Sayfa kaydırma hızı (" + gTools.scrKyHiz + ")"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The normal and section radios also set cbScrBlm, the flag that picks between the pixel
        // scroll and the section scroll. Choosing tilt does not change it.
        rdbKydNrm.setOnClickListener {
            if (rdbKydNrm.isChecked) {
                lnlSyfKayd.visibility = View.VISIBLE
                lnlBlmKayd.visibility = View.GONE
            } else {
                lnlSyfKayd.visibility = View.GONE
                lnlBlmKayd.visibility = View.VISIBLE
            }
            gTools.cbScrBlm = !rdbKydNrm.isChecked
            gTools.saveShrPrf(contxt, "Scrol-Bölüm Seçenek", gTools.cbScrBlm)
        }
        rdbKydBlm.setOnClickListener {
            if (rdbKydBlm.isChecked) {
                lnlSyfKayd.visibility = View.GONE
                lnlBlmKayd.visibility = View.VISIBLE
            } else {
                lnlSyfKayd.visibility = View.VISIBLE
                lnlBlmKayd.visibility = View.GONE
            }
            gTools.cbScrBlm = rdbKydBlm.isChecked
            gTools.saveShrPrf(contxt, "Scrol-Bölüm Seçenek", gTools.cbScrBlm)
        }

        // The start and end waits are kept between 1 and 60 seconds.
        txtScrSbbEks.setOnClickListener {
            --gTools.scrSbBek
            if (gTools.scrSbBek <= 1) {
                gTools.scrSbBek = 1
            }
            txtSybBek.text = gTools.ikiRakam(gTools.scrSbBek)
        }
        txtScrSbbArt.setOnClickListener {
            ++gTools.scrSbBek
            if (gTools.scrSbBek > 60) {
                gTools.scrSbBek = 60
            }
            txtSybBek.text = gTools.ikiRakam(gTools.scrSbBek)
        }
        txtScrSsbEks.setOnClickListener {
            --gTools.scrSsBek
            if (gTools.scrSsBek <= 1) {
                gTools.scrSsBek = 1
            }
            txtSysBek.text = gTools.ikiRakam(gTools.scrSsBek)
        }
        txtScrSsbArt.setOnClickListener {
            ++gTools.scrSsBek
            if (gTools.scrSsBek > 60) {
                gTools.scrSsBek = 60
            }
            txtSysBek.text = gTools.ikiRakam(gTools.scrSsBek)
        }
        // The section wait is kept between 20 and 60 seconds.
        txtScrBlmEks.setOnClickListener {
            --gTools.scrBlBek
            if (gTools.scrBlBek <= 20) {
                gTools.scrBlBek = 20
            }
            txtSyfBek.text = gTools.ikiRakam(gTools.scrBlBek)
        }
        txtScrBlmArt.setOnClickListener {
            ++gTools.scrBlBek
            if (gTools.scrBlBek > 60) {
                gTools.scrBlBek = 60
            }
            txtSyfBek.text = gTools.ikiRakam(gTools.scrBlBek)
        }

        // Stores only the timing values that differ from the snapshots taken when the dialog
        // opened, then closes it.
        btnKkDlgKpt.setOnClickListener {
            if (scrKyHiz != gTools.scrKyHiz) {
                gTools.saveShrPrf(contxt, "Sayfa Kaydırma Hızı", gTools.scrKyHiz)
            }
            if (scrSbBek != gTools.scrSbBek) {
                gTools.saveShrPrf(contxt, "Sayfa Baş. Bek. Süresi", gTools.scrSbBek)
            }
            if (scrSsBek != gTools.scrSsBek) {
                gTools.saveShrPrf(contxt, "Sayfa Son. Bek. Süresi", gTools.scrSsBek)
            }
            if (scrBlBek != gTools.scrBlBek) {
                gTools.saveShrPrf(contxt, "Sayfa Blm. Bek. Süresi", gTools.scrBlBek)
            }
            dlg.dismiss()
        }
        // Stores the wait-at-page-end option and redraws the scroll icon in the matching style,
        // keeping its current idle or active state.
        chbSsnBek.setOnClickListener {
            gTools.scSsnBek = chbSsnBek.isChecked
            gTools.saveShrPrf(contxt, "Sayfa Sonunda Bekle", gTools.scSsnBek)
            when {
                gTools.scSsnBek -> {
                    when {
                        otoKaydir -> {
                            bd.imgPageScr.setBackgroundResource(imgScrSsb[1])
                        }
                        else -> {
                            bd.imgPageScr.setBackgroundResource(imgScrSsb[0])
                        }
                    }
                }
                else -> {
                    when {
                        otoKaydir -> {
                            bd.imgPageScr.setBackgroundResource(imgScrNrm[1])
                        }
                        else -> {
                            bd.imgPageScr.setBackgroundResource(imgScrNrm[0])
                        }
                    }
                }
            }
        }
        // Reads the shown number, steps it by one, keeps it between 15 and 45, then stores it. The
        // live derece changes at once, so the tilt listener uses the new threshold immediately.
        txtEgmDrcEks.setOnClickListener {
            derece = Integer.parseInt(edtEgmDerece.text.toString()) - 1
            if (derece < 15) { derece = 15; }
            edtEgmDerece.setText(derece.toString())
            gTools.saveShrPrf(contxt, "Kuran_Eğim_Derece", derece)
        }
        txtEgmDrcArt.setOnClickListener {
            derece = Integer.parseInt(edtEgmDerece.text.toString()) + 1
            if (derece > 45) { derece = 45; }
            edtEgmDerece.setText(derece.toString())
            gTools.saveShrPrf(contxt, "Kuran_Eğim_Derece", derece)
        }

        dlg.window!!.attributes.windowAnimations = R.style.Animate_InOutp
        dlg.show()
    }

    /**
     * Playback disables page swiping. The toast appears only once per launch, because the flag set
     * here is reset in onCreate.
     */
    fun View_Pager_Kaydirma(kyd: Boolean) {
        bd.vpgKuran.isUserInputEnabled = kyd
        if (!kyd) {
            if (!Sayfa_Cev_Uyari()) {
                Mesaj("Sayfa çevirme kapalı")
                gTools.saveShrPrf(contxt, "Sayfa_Çev_Uyarısı", true)
            }
        }
    }

    fun Sayfa_Cev_Uyari(): Boolean {
        return gTools.loadShrPrf(contxt, "Sayfa_Çev_Uyarısı", false)
    }

    /**
     * Hiding affects only the top and bottom panels. Showing also makes the icon, settings and
     * play rows visible. The page height is then recomputed.
     */
    fun Paneller_Show_Hide(knt: Boolean) {
        when (knt) {
            false -> {
                bd.lnlMainTop.visibility = View.GONE
                bd.lnlMainBot.visibility = View.GONE
            }
            else -> {
                bd.lnlMainTop.visibility = View.VISIBLE
                bd.lnlMainBot.visibility = View.VISIBLE
                bd.imgBykMekMdn.visibility = View.VISIBLE
                bd.lnlKKAyarBut.visibility = View.VISIBLE
                bd.lnlKKPlayTus.visibility = View.VISIBLE
            }
        }
        // Landscape uses the tall ytyEkrYuk height. Portrait subtracts the panel height while the
        // panels are shown. If getKuranImageView has not assigned imgKKPage yet, the access throws
        // and the empty catch leaves the height as it is.
        try {
            if (yatay) {
                imgKKPage.layoutParams.height = gTools.ytyEkrYuk
            } else {
                val pnlSecim: Int = if (KrkPnlDgs) gTools.pnlYuk else 0
                imgKKPage.layoutParams.height = gTools.ekr_Yuk - pnlSecim
            }
        } catch (e: Exception) {
        }
    }

    fun Hat_Kurra_Degistir() {
        // Each calligraphy and each reciter counts as installed only with exactly 605 files, one
        // per page from 0 to 604.
        var husVar = gTools.getPageCount(contxt, gTools.husKlasor)
        var dibVar = gTools.getPageCount(contxt, gTools.dibKlasor)
        var ishVar = gTools.getReadCount(contxt, gTools.ishDnsKls)
        var bunVar = gTools.getReadCount(contxt, gTools.bunTopKls)

        // Boolean.compareTo(false) maps true to 1 and false to 0, so each variable becomes a 1/0
        // flag. For example, 600 files give 0.
        husVar = (husVar == 605).compareTo(false)
        dibVar = (dibVar == 605).compareTo(false)
        ishVar = (ishVar == 605).compareTo(false)
        bunVar = (bunVar == 605).compareTo(false)
        if (husVar == 0 && dibVar == 0 && ishVar == 0 && bunVar == 0) {
            gTools.ShowDialog(contxt, "Uyarı", "Hiç dosya indirilmemiş yada eksik dosya var")
            return
        }

        val dialogView = LayoutInflater.from(contxt).inflate(R.layout.dlg_hatkursec, null)
        val btnKkAyrKpt = dialogView.findViewById<TextView>(R.id.btn_KkAyrKpt)
        val rdbHusHat = dialogView.findViewById<RadioButton>(R.id.rdb_HusHat)
        val rdbDibHat = dialogView.findViewById<RadioButton>(R.id.rdb_DibHat)
        val rdbIshDns = dialogView.findViewById<RadioButton>(R.id.rdb_IshDns)
        val rdbBunTop = dialogView.findViewById<RadioButton>(R.id.rdb_BunTop)
        val lblOkmHiz = dialogView.findViewById<TextView>(R.id.lbl_OkmHiz)
        val sekKkrOkm = dialogView.findViewById<SeekBar>(R.id.sek_KkrOkm)
        // Every move stores the speed index and shows the rate it maps to. The new rate is applied
        // at the next play through MedyaPlayer_Hiz.
        sekKkrOkm.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                gTools.kkOkmHizi = progress
                gTools.saveShrPrf(contxt, "KK_Okuma_Hızı", gTools.kkOkmHizi)
                lblOkmHiz.text = "Okuma hızı: ${gTools.mpOkumaHizi(gTools.kkOkmHizi)}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        txtKrkBckClr = dialogView.findViewById(R.id.txt_KrkBckClr)
        txtKrkBckClr.setBackgroundColor(gTools.krkBckClr)

        gTools.kkOkmHizi = gTools.loadShrPrf(contxt, "KK_Okuma_Hızı", gTools.kkOkmHizi)
        lblOkmHiz.text = "Okuma hızı: ${gTools.mpOkumaHizi(gTools.kkOkmHizi)}"
        sekKkrOkm.progress = gTools.kkOkmHizi
        // Only complete sets get a visible radio button, which is checked when it matches the
        // current selection.
        when (husVar) {
            1 -> {
                rdbHusHat.visibility = View.VISIBLE
                rdbHusHat.isChecked = gTools.defHatKls == "husrev_hatti"
            }
            else -> {
                rdbHusHat.visibility = View.GONE
            }
        } //end husvar
        when (dibVar) {
            1 -> {
                rdbDibHat.visibility = View.VISIBLE
                rdbDibHat.isChecked = gTools.defHatKls == "diyanet_hatti"
            }
            else -> {
                rdbDibHat.visibility = View.GONE
            }
        }
        // The previous reciter states let a refused change during playback restore the radio
        // button.
        var ishDnsPrev = true
        when (ishVar) {
            1 -> {
                rdbIshDns.visibility = View.VISIBLE
                rdbIshDns.isChecked = gTools.defOkmKls == "ish_danis"
                ishDnsPrev = rdbIshDns.isChecked
            }
            else -> {
                rdbIshDns.visibility = View.GONE
            }
        }
        var bunTopPrev = false
        when (bunVar) {
            1 -> {
                rdbBunTop.visibility = View.VISIBLE
                rdbBunTop.isChecked = gTools.defOkmKls == "bun_topcu"
                bunTopPrev = rdbBunTop.isChecked
            }
            else -> {
                rdbBunTop.visibility = View.GONE
            }
        }
        dlg = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCancelable(true).setOnCancelListener {

            }.setView(dialogView).create()

        btnKkAyrKpt.setOnClickListener { dlg.dismiss() }
        txtKrkBckClr.setOnClickListener { KrkBack_Color() }

        // Changing the calligraphy saves the folder and rebinds the pages so they load the new
        // images.
        rdbHusHat.setOnClickListener {
            gTools.defHatKls = gTools.husKlasor
            gTools.saveShrPrf(contxt, "defHatKls", gTools.defHatKls)
            adapt.notifyDataSetChanged()
            dlg.dismiss()
            Mesaj("Hüsrev hattı seçildi")
        }

        rdbDibHat.setOnClickListener {
            gTools.defHatKls = gTools.dibKlasor
            gTools.saveShrPrf(contxt, "defHatKls", gTools.defHatKls)
            adapt.notifyDataSetChanged()
            dlg.dismiss()
            Mesaj("Diyanet hattı seçildi")
        }

        rdbIshDns.setOnClickListener {
            // Changing the reciter is refused while playing. Otherwise it saves the choice and
            // rebuilds sureOku at once, so the next play uses the new folder.
            if (gTools.medPlay!!.isPlaying) {
                gTools.ShowDialog(contxt, "Uyarı", "Şu an medyaplayer çalışıyor, kurra değiştirilemez.")
                rdbIshDns.isChecked = ishDnsPrev
            } else {
                gTools.defOkmKls = gTools.ishDnsKls
                gTools.saveShrPrf(contxt, "defOkmKls", gTools.defOkmKls)
                adapt.notifyDataSetChanged()
                sureOku = gTools.getReadPath(contxt, gTools.defOkmKls) + gTools.fillZero(akt_Syf, 3) + ".mp3"
                dlg.dismiss()
                Mesaj("İshak Danış seçildi")
            }
        }

        rdbBunTop.setOnClickListener {
            if (gTools.medPlay!!.isPlaying) {
                gTools.ShowDialog(contxt, "Uyarı", "Şu an medyaplayer çalışıyor, kurra değiştirilemez.")
                rdbBunTop.isChecked = bunTopPrev
            } else {
                gTools.defOkmKls = gTools.bunTopKls
                gTools.saveShrPrf(contxt, "defOkmKls", gTools.defOkmKls)
                adapt.notifyDataSetChanged()
                sureOku = gTools.getReadPath(contxt, gTools.defOkmKls) + gTools.fillZero(akt_Syf, 3) + ".mp3"
                dlg.dismiss()
                Mesaj("Bünyamin Topçuoğlu seçildi")
            }
        }

        dlg.window!!.attributes.windowAnimations = R.style.Animate_InOutp
        dlg.show()
    }

    /**
     * Changes page without animation. The pager's page callbacks then update akt_Syf and the
     * scroll state.
     */
    fun ViewPager_Page(aktSyf: Int) {
        bd.vpgKuran.setCurrentItem(aktSyf, false)
    }

    /**
     * Reloads the current page image from its file into a mutable ARGB_8888 bitmap and shows it,
     * replacing whatever imgKKPage showed before.
     */
    fun Erase_Paint() {
        var c = Bitmap.createBitmap(BitmapFactory.decodeFile(gTools.getSyfImage(contxt, akt_Syf)))
        c = c.copy(Bitmap.Config.ARGB_8888, true)
        imgKKPage.setImageBitmap(c)
    }

    /**
     * Toggles the panels, stores the choice and applies it.
     */
    fun Alt_Ust_Paneller() {
        KrkPnlDgs = !KrkPnlDgs
        gTools.saveShrPrf(contxt, "KrkPnlDgs", KrkPnlDgs)
        Paneller_Show_Hide(KrkPnlDgs)
    }

    /**
     * The adapter reports each bound page image, and only the one for the current page is kept.
     */
    override fun getKuranImageView(img: ImageView, pos: Int) {
        if (akt_Syf != pos) return
        imgKKPage = img
    }

    /**
     * The screen is split into quadrants by raw touch position: top left opens scroll settings,
     * top right calligraphy and reciter, bottom left toggles the panels, bottom right the sound
     * panel. A touch exactly on a center line matches no quadrant.
     */
    override fun onKuranPageClick(img: ImageView, pos: Int, event: MotionEvent) {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        val ekrGen = gTools.ekrGen
        val ekrYuk = gTools.ekrYuk
        val ort_g = ekrGen / 2
        val ort_y = ekrYuk / 2

        val nrmTrb = y > ort_y
        val scrlUp = y < ort_y
        val istiHat = x < ort_g
        val nxtHat = x > ort_g

        if (scrlUp && istiHat) {           //sol üst, settings
            Sayfa_Ayarlari()
        }
        if (scrlUp && nxtHat) {            //sağ üst, hat kurra seçim
            Hat_Kurra_Degistir()
        }
        if (nrmTrb && istiHat) {           //sol alt, panel seçim
            Alt_Ust_Paneller()
        }
        if (nrmTrb && nxtHat) {            //sağ alt, ses ayar paneli
            Ses_Ayar_Paneli()
        }
    }

    fun txtSesKntKptClick(view: View) {
        Ses_Ayar_Paneli()
    }

    /**
     * Shows or hides the draggable sound panel.
     */
    fun Ses_Ayar_Paneli() {
        if (bd.lnlKKGezgMn.visibility == View.VISIBLE) {
            bd.lnlKKGezgMn.visibility = View.GONE
        } else {
            bd.lnlKKGezgMn.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a toast whenever the scroll position reaches the bottom of the first child of scw.
     */
    fun scwScroolChange() {
        scw.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            val height = scw.getChildAt(0).getHeight()
            if (scrollY + scw.getHeight() >= height) {
                Toast.makeText(contxt, "Sayfa sonuna gelindi", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * For example, in landscape on page 25 the header could read "<surah> suresi (<ayah count> a.)
     * C:2  S:25".
     */
    fun Ust_Bilgi_Goster() {

        bd.txtYtySure.text = sureAdi + " " + aytAck + "  C:" + aktCuzz + "  S:" + akt_Syf
    }

    /**
     * On completion it stops the player, advances the page without wrapping past 604, rebuilds the
     * path and header, and plays the next page.
     */
    fun MedyaPlayer_Comleted() {
        gTools.medPlay!!.setOnCompletionListener {
            gTools.medPlay!!.stop()
            ViewPager_Page(++akt_Syf)
            sureOku = gTools.getReadPath(contxt, gTools.defOkmKls) + gTools.fillZero(akt_Syf, 3) + ".mp3"
            Ust_Bilgi_Goster()
            btn_PlayClick(null)
        }
    }

    /**
     * The accelerometer listener is only active between onResume and onPause, and only in tilt
     * mode.
     */
    override fun onPause() {
        super.onPause()
        senMan!!.unregisterListener(sensorLstn)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the tilt threshold, because it may have been changed while the activity was
        // paused.
        derece = gTools.loadShrPrf(contxt, "Kuran_Eğim_Derece", 35)
        val kydRdb = gTools.loadShrPrf(contxt, "KK_Kaydırma_Seç", R.id.rdbKydNrm)
        if (kydRdb == R.id.rdbKydEgm) {
            senMan!!.registerListener(sensorLstn, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * Clears the active screen marker and cancels every scheduled runnable, countdown and
     * playback.
     */
    override fun onDestroy() {
        super.onDestroy()
        gTools.aktActivity = ""
        Kapatt()
    }

    /**
     * Removes both runnables and all three countdowns so nothing fires after destruction, stops
     * playback, and lets the screen sleep again.
     */
    fun Kapatt() {
        pagescr.removeCallbacks(sayfaKyd)
        mplRunn.removeCallbacks(mplTimer)
        Cdt_SayBasi?.cancel()
        Cdt_SaySonu?.cancel()
        Cdt_SyfBolm?.cancel()
        if (gTools.medPlay!!.isPlaying) {
            gTools.medPlay!!.stop()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Short messages go through gTools.ToastMesaj with this activity's context.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Errors from the save methods are sent to gTools.Logd.
     */
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
