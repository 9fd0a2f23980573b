/*
 * Shows a full-screen desk clock with a prayer time's name, its clock value, the time left to it,
 * a kerahat countdown and both dates, either as large digits or as a drawn dial. onCreate reads
 * the stored mode, and the matching Show_Init_ method loads the day's prayer data and wires the
 * views. A main-thread Runnable then ticks every second but rebuilds the clock only when the
 * seconds text is "00". Colors, brightness, font size, panel visibility, dial style and hint flags
 * are kept through gTools.saveShrPrf and reread on each redraw. Long presses open a color picker
 * whose dialog id selects the key to write.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Color.rgb
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.MasaSaatiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements ColorPickerDialogListener so the picker opened by Color_Change reports back to
 * onColorSelected on this same activity.
 */
class Masa_Saati : AppCompatActivity(), ColorPickerDialogListener {

    /**
     * Points at the activity itself; every preference call and tooltip uses it as the Context.
     */
    val contxt: Context = this
    /**
     * Inflated in onCreate. Because the property is lateinit, any method that touches dbms before
     * that throws.
     */
    lateinit var dbms :MasaSaatiBinding

    /**
     * Assigned only in Show_Init_Digital, after the prayer data has been found non-empty.
     */
    lateinit var tf : Typeface
    /**
     * Digital clock text size in sp, loaded with a default of 250.
     */
    var fontKont : Float = 0f
    /**
     * Scratch time values shared by both dial branches of Show_Clock_Grafik. The analog branch
     * stores Calendar.HOUR (0–11) in hour, while the ring branch stores HOUR_OF_DAY (0–23), so
     * hour means different things after each.
     */
    lateinit var cal: Calendar
    var hour: Int = 0
    var mint: Int = 0
    /**
     * End point of the long hand in bitmap pixels, recomputed on every graphic redraw.
     */
    var hourX: Float = 0f
    var hourY: Float = 0f
    /**
     * Hand lengths as fractions of the radius, set in the analog branch. With the 150 px radius
     * they give 67.5 px for the hour hand, 88.5 px for the minute hand and 22.5 px for each tail.
     */
    var pHourUzn : Float = 0f
    var pMinuUzn : Float = 0f
    var tersUznt : Float = 0f

    /**
     * Channels of the stored clock color. Renklendirme fills them and Isik_Ayarla scales them;
     * until Renklendirme runs they are 0, so Isik_Ayarla would paint black.
     */
    var red: Int = 0
    var green: Int = 0
    var blue: Int = 0

    /**
     * Current display mode: 1 is digital, 2 and 3 are the analog dial on two backgrounds, and 4 is
     * the 24-hour ring. It is saved under MasaSaati_Gösterimi.
     */
    var saatKont:Int  = 0
    /**
     * Latest formatted time from the ticker, and its text from index 6 on. The ticker compares
     * that text with "00" to detect the start of a minute.
     */
    var saat:String = ""
    var sny:String = ""
    /**
     * Daily prayer data. gnl loads nmz once per Show_Init_ call, and kln is rebuilt from nmz by
     * Yenile on every redraw.
     */
    var gnl : Gunluk_Namaz = Gunluk_Namaz()
    var nmz : Model_Vakit = Model_Vakit()
    var kln : Model_VKalan = Model_VKalan()
    /**
     * Texts chosen on each redraw: the period's name, the time left and that time's clock value.
     * txt_klnZmn also drives the warning color of the digital clock.
     */
    var lbl_vktAdi = ""
    var txt_klnZmn = ""
    var txt_vktClc = ""

    /**
     * Text color of the last long-pressed view, passed to the picker as its starting color.
     */
    var clr : Int = 0

    /**
     * Pie drawing state for the 24-hour ring. startAngle advances by each slice's sweep, and
     * toplam is the sum of all values in angles.
     */
    var startAngle : Float = 0f
    var sweepAngle : Float = 0f
    var toplam : Int = 0
    /**
     * Parallel lists: renkler[i] fills the segment whose length is angles[i]. The drawing loop
     * indexes renkler with angles.indices, so both must keep the same order and count.
     */
    var renkler = ArrayList<Int>()
    var angles = ArrayList<Int>()
    /**
     * Bitmap size in pixels. Show_Clock_Grafik resets both to 300 before each drawing.
     */
    var width: Int = 300
    var height: Int = 300
    /**
     * Ring geometry. radDis scales the 75 px half-radius to the outer edge (75 × 1.99 = 149.25
     * px), and radIcc is the radius of the black disc that hollows the center into a ring.
     */
    var radDis : Float = 0f
    var radIcc : Float = 0f
    /**
     * Degrees by which noon lies past 12:00 on a 24-hour dial, at a quarter degree per minute;
     * used to turn the ring and to correct the hands.
     */
    var oglDakDon : Int = 0

    /**
     * Keeps the screen on and hides the navigation bar with whichever API suits the running
     * Android version. It then builds the stored mode (default 1) and starts the ticker at once,
     * so the seconds text appears without a one-second wait.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbms = MasaSaatiBinding.inflate(layoutInflater)
        setContentView(dbms.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (gTools.isAndroid30()) {
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
        saatKont  = gTools.loadShrPrf(contxt,"MasaSaati_Gösterimi", 1)
        Saat_Gosterim_Turu(saatKont)
        timer_clock.post(update_Status)
    }

    /**
     * Removing the pending tick stops the self-reposting Runnable from touching views after the
     * activity is gone.
     */
    override fun onDestroy() {
        timer_clock.removeCallbacks(update_Status)
        super.onDestroy()
    }

    /**
     * The ticker formats the time every run and refreshes the seconds view. It rebuilds the whole
     * clock only when sny is "00". The mode is reread from preferences rather than taken from
     * saatKont; the two agree because txt_GrfMSaatiClick saves every change.
     */
    var timer_clock = Handler(Looper.getMainLooper())
    val update_Status = object : Runnable {
        override fun run() {
            saat = gTools.frm_Hms.format(System.currentTimeMillis())
            sny=saat.substring(6)
            if (sny == "00") {
                if (gTools.loadShrPrf(contxt,"MasaSaati_Gösterimi", 1) == 1) {
                    Show_Clock_Digital()
                    // Overwrites the time that Show_Clock_Digital just set with the first five
                    // characters of the ticker's own formatted time.
                    dbms.txtMSaatiDgtClc.text = saat.substring(0, 5)
                } else {
                    Show_Clock_Grafik()
                }
            }
            dbms.txtMSaatiSany.text = sny
            // Reposting from inside run keeps the loop alive until onDestroy removes it.
            timer_clock.postDelayed(this, 1000)
        }
    }

    /**
     * Cycles the mode 1 → 2 → 3 → 1 on each click, saves it, and rebuilds the screen for the new
     * mode.
     */
    fun txt_GrfMSaatiClick(view: View?) {
        saatKont += 1
        if (saatKont>3) { saatKont = 1 }
        gTools.saveShrPrf(contxt,"MasaSaati_Gösterimi",saatKont)
        Saat_Gosterim_Turu(saatKont)
    }

    /**
     * Maps a mode to a layout. Mode 1 builds the digital screen; 2 and 3 select the analog dial
     * and store background 1 or 2; 4 selects the 24-hour ring. Any other value does nothing,
     * leaving the current layout in place.
     */
    fun Saat_Gosterim_Turu(gosTuru:Int) {
        when(gosTuru) {
            1    -> {
                    Show_Init_Digital()
            }
            2    -> {
                    gTools.saveShrPrf(contxt,"MSaati_Grafik_Normal",true)
                    gTools.saveShrPrf(contxt,"MSaati_Normal_Back",1)
                    Show_Init_Grafik()
            }
            3    -> {
                gTools.saveShrPrf(contxt,"MSaati_Grafik_Normal",true)
                gTools.saveShrPrf(contxt,"MSaati_Normal_Back",2)
                Show_Init_Grafik()
            }
            4    -> {
                gTools.saveShrPrf(contxt,"MSaati_Grafik_Normal",false)
                Show_Init_Grafik()
            }
        }
    }

    /**
     * Shows the digital panels and loads today's prayer data. Only if that data is non-empty does
     * it set the font, colors, long-press pickers and seek bars, show the hint tour once and draw
     * the first frame. Empty data returns before any listener is attached.
     */
    fun Show_Init_Digital() {
        dbms.lnlMSaatiDgUst.visibility = View.VISIBLE
        dbms.lnlMSaatiDgAlt.visibility = View.VISIBLE
        dbms.imgMSaatiDgKpt.visibility = View.GONE
        dbms.lnlMSaatiGrSol.visibility = View.GONE
        dbms.lnlMSaatiGrSag.visibility = View.GONE
        dbms.lnlMSaatiGrKpt.visibility = View.GONE
        dbms.lnlMSaatiSkBar.visibility = View.GONE
        dbms.lnlMSaatiDigit.visibility = View.VISIBLE

        // Runs before the data check, so the panels follow the stored preference even when no
        // prayer data is available.
        Digital_Alt_Ust_Panel("Üst")
        Digital_Alt_Ust_Panel("Alt")

        gnl = Gunluk_Namaz()
        nmz = gnl.Get(contxt)
        if (nmz.empty) { return }

        tf = Typeface.createFromAsset(contxt.assets, "fonts/digit.ttf")
        dbms.txtMSaatiDgtClc.setTypeface(tf, Typeface.NORMAL)

        fontKont = gTools.loadShrPrf(contxt,"MasaSaati_FntSaat",250f)
        dbms.txtMSaatiDgtClc.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontKont)

        Renklendirme()

        // The third argument is both the dialog id and the color group: 1 is the clock, 2 the
        // dates, 3 the labels and 4 the time values. onColorSelected maps the id to its preference
        // key.
        dbms.txtMSaatiDgtClc.setOnLongClickListener() { v: View ->
            Color_Change(v, "Saat",1)
            true
        }
        dbms.txtMsMldTar1.setOnLongClickListener() { v: View ->
            Color_Change(v, "Tarih",2)
            true
        }
        dbms.txtMsHicTar1.setOnLongClickListener() { v: View ->
            Color_Change(v, "Hicri",2)
            true
        }
        dbms.txtMsVktLbl1.setOnLongClickListener() { v: View ->
            Color_Change(v, "Vakit",3)
            true
        }
        dbms.txtMsKlnLbl1.setOnLongClickListener() { v: View ->
            Color_Change(v, "Kalan",3)
            true
        }
        dbms.txtMsKrhLbl1.setOnLongClickListener() { v: View ->
            Color_Change(v, "Kerahat",3)
            true
        }
        dbms.txtMsVktClc1.setOnLongClickListener() { v: View ->
            Color_Change(v, "VkSaat",4)
            true
        }
        dbms.txtMsKlnClc1.setOnLongClickListener() { v: View ->
            Color_Change(v, "KlSaat",4)
            true
        }
        // The kerahat value gets no picker, because Show_Clock_Digital sets its color on every
        // redraw from the stored kerahat colors.
        dbms.txtMsKrhClc1.setOnLongClickListener() { v: View ->
            Mesaj("Kerahat kalan rengi sistem tarafından belirlenmektedir.")
            true
        }

        // Brightness is applied live while dragging but saved only when the touch ends. A drag
        // abandoned by closing the screen therefore keeps the old stored value.
        dbms.seekMSaatIsik.setOnSeekBarChangeListener(object :
            OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progressValue: Int, fromUser: Boolean) {
                Isik_Ayarla(progressValue)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) { gTools.saveShrPrf(contxt,"MasaSaati_Işık",seekBar!!.progress) }
        })
        // Font size likewise changes live and is saved on release. The integer progress is stored
        // as a Float to match how the key is read.
        dbms.seekMSaatFont.setOnSeekBarChangeListener(object :
            OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progressValue: Int, fromUser: Boolean) {
                dbms.txtMSaatiDgtClc.setTextSize(TypedValue.COMPLEX_UNIT_SP, progressValue.toFloat())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) { gTools.saveShrPrf(contxt,"MasaSaati_FntSaat",seekBar!!.progress.toFloat()) }
        })

        // The tour keeps reappearing until its last tooltip is dismissed, because only that
        // dismissal sets the flag.
        if (!gTools.loadShrPrf(contxt,"MSaati_Hint_Digit",false)) {
            Show_Hint_Digital()
        }
        Show_Clock_Digital()
    }

    /**
     * Refreshes every digital text for the current minute. kln comes from Yenile on the loaded
     * nmz, and the resulting time-left text then decides the big clock's color.
     */
    fun Show_Clock_Digital() {
        kln = gnl.Yenile(contxt,nmz)
        dbms.txtMSaatiDgtClc.text = gTools.frm_Clc.format(System.currentTimeMillis())
        dbms.txtMsMldTar1.text = gTools.frm_dME.format(System.currentTimeMillis())
        dbms.txtMsHicTar1.text = nmz.txt_Hicri

        var sbhTeh = ""
        // During "Sabah", the time left until sunrise (vkt_Gns) is computed. A non-empty result
        // switches the target to "Güneş", unless Wid.Sbh.Nmz. is true, in which case the prayer's
        // own values are kept.
        if (kln.vkt_Adi == "Sabah") { sbhTeh = gTools.Saat_Farki_Text(nmz.vkt_Gns,gTools.Saat_Time()) }
        if (sbhTeh == "") {
            lbl_vktAdi = kln.vkt_Adi
            txt_klnZmn = kln.txt_Kalan
            txt_vktClc = gTools.frm_Clc.format(kln.nmz_Vakti)
        }else{
            if (!gTools.loadShrPrf(contxt,"Wid.Sbh.Nmz.",false)){
                lbl_vktAdi = "Güneş"
                txt_klnZmn = sbhTeh
                txt_vktClc = gTools.frm_Clc.format(nmz.vkt_Gns)
            } else {
                lbl_vktAdi = kln.vkt_Adi
                txt_klnZmn = kln.txt_Kalan
                txt_vktClc = gTools.frm_Clc.format(kln.nmz_Vakti)
            }
        }

        dbms.txtMsVktLbl1.text = "$lbl_vktAdi :"
        dbms.txtMsKlnLbl1.text = "Kalan :"
        dbms.txtMsKrhLbl1.text = "Kerahat :"
        dbms.txtMsVktClc1.text = txt_vktClc
        dbms.txtMsKlnClc1.text = txt_klnZmn

        // Kerahat row. A "K" color shows the countdown in kk; otherwise the row is hidden when
        // NtfWid_Ysk_Kerahat is true, or shown in ky. Either shown case also needs Masa_Saati_Üst
        // to be true, and an empty countdown always hides the row.
        if (kln.txt_KrhKln != "") {
            val kk = gTools.loadShrPrf(contxt,"WidNotf Krh.Kırmız",gTools.ncKrK)
            val ky = gTools.loadShrPrf(contxt,"WidNotf Krh.Yeşil",gTools.ncKrY)
            dbms.txtMsKrhClc1.text = kln.txt_KrhKln
            if (kln.txt_KrhClr == "K") {
                if (gTools.loadShrPrf(contxt,"Masa_Saati_Üst",true)) {
                    dbms.txtMsKrhClc1.setTextColor(kk)
                    dbms.lnlMSaatiKrh1.visibility = View.VISIBLE
                } else {
                    dbms.lnlMSaatiKrh1.visibility = View.GONE
                }
            }
            else {
                if (gTools.loadShrPrf(contxt,"NtfWid_Ysk_Kerahat",true)) {
                    dbms.lnlMSaatiKrh1.visibility = View.GONE
                } else {
                    if (gTools.loadShrPrf(contxt,"Masa_Saati_Üst",true)) {
                        dbms.txtMsKrhClc1.setTextColor(ky)
                        dbms.lnlMSaatiKrh1.visibility = View.VISIBLE
                    } else {
                        dbms.lnlMSaatiKrh1.visibility = View.GONE
                    }
                }
            }
        } else{
            dbms.lnlMSaatiKrh1.visibility = View.GONE
        }

        // This is plain string comparison, which follows time order only for zero-padded "HH:MM"
        // text. "00:12" turns red, "00:40" orange, and "01:05" falls through to the stored color
        // at the stored brightness. Since this runs on every redraw, the color returns to normal
        // once the time left leaves these bands.
        if (txt_klnZmn >= "00:00" && txt_klnZmn <="00:30") { dbms.txtMSaatiDgtClc.setTextColor(getColor(R.color.red_700)) }
        else if (txt_klnZmn >= "00:31" && txt_klnZmn <= "00:45") { dbms.txtMSaatiDgtClc.setTextColor(getColor(R.color.orange_700)) }
        else { Isik_Ayarla(gTools.loadShrPrf(contxt,"MasaSaati_Işık",155)) }

    }

    /**
     * Graphic counterpart of Show_Init_Digital. It switches panels, loads prayer data, builds the
     * 11 ring colors and lengths, wires the long-press pickers, sets the analog background and
     * draws the first frame. Empty data returns before any of this.
     */
    fun Show_Init_Grafik() {
        dbms.lnlMSaatiDgUst.visibility = View.GONE
        dbms.lnlMSaatiDgAlt.visibility = View.GONE
        dbms.lnlMSaatiGrKpt.visibility = View.GONE
        dbms.lnlMSaatiDigit.visibility = View.GONE
        dbms.lnlMSaatiSkBar.visibility = View.GONE
        dbms.lnlMSaatiGrSol.visibility = View.VISIBLE
        dbms.lnlMSaatiGrSag.visibility = View.VISIBLE

        gnl = Gunluk_Namaz()
        nmz = gnl.Get(contxt)
        if (nmz.empty) { return }

        // clrVktKrh appears at indexes 2, 7 and 10, matching the three segments below that start
        // at a kerahat time.
        renkler = ArrayList<Int>()
        renkler.add(getColor(gTools.clrVktOgl))
        renkler.add(getColor(gTools.clrVktIkn))
        renkler.add(getColor(gTools.clrVktKrh))
        renkler.add(getColor(gTools.clrVktAks))
        renkler.add(getColor(gTools.clrVktYat))
        renkler.add(getColor(gTools.clrVktTeh))
        renkler.add(getColor(gTools.clrVktIms))
        renkler.add(getColor(gTools.clrVktKrh))
        renkler.add(getColor(gTools.clrVktIsr))
        renkler.add(getColor(gTools.clrVktDuh))
        renkler.add(getColor(gTools.clrVktKrh))

        // Segments run from noon through the day in the order the ring draws them. Each is the
        // Namaz_Farki result between two consecutive times.
        angles = ArrayList<Int>()
        angles.add( gTools.Namaz_Farki(nmz.txt_Oglen,   nmz.txt_Ikind ))
        angles.add( gTools.Namaz_Farki(nmz.txt_Ikind,   nmz.txt_KrAk1 ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_KrAk1,   nmz.txt_Aksam ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_Aksam,   nmz.txt_Yatsi ) )
        // The Yatsi segment crosses midnight, so it is measured in two parts, up to "24:00" and
        // from "00:00", and the parts are added.
        angles.add( gTools.Namaz_Farki(nmz.txt_Yatsi, "24:00" ) + gTools.Namaz_Farki("00:00", nmz.txt_TehN1 ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_TehN1,   nmz.txt_Imsak ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_Imsak,   nmz.txt_KrSb1 ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_KrSb1,   nmz.txt_Isrbs ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_Isrbs,   nmz.txt_Duhbs ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_Duhbs,   nmz.txt_KrOg1 ) )
        angles.add( gTools.Namaz_Farki(nmz.txt_KrOg1,   nmz.txt_Oglen ) )

        // Dialog id 0 stores the hand color. Unlike the other ids, it triggers a dial redraw
        // instead of Renklendirme.
        dbms.txtMSaatiSany.setOnLongClickListener() { v: View ->
            Color_Change(v, "Analog",0)
            true
        }
        dbms.txtMsMldTar2.setOnLongClickListener() { v: View ->
            Color_Change(v, "Tarih",2)
            true
        }
        dbms.txtMsHicTar2.setOnLongClickListener() { v: View ->
            Color_Change(v, "Hicri",2)
            true
        }
        dbms.txtMsVktLbl2.setOnLongClickListener() { v: View ->
            Color_Change(v, "Vakit",3)
            true
        }
        dbms.txtMsKlnLbl2.setOnLongClickListener() { v: View ->
            Color_Change(v, "Kalan",3)
            true
        }
        dbms.txtMsKrhLbl2.setOnLongClickListener() { v: View ->
            Color_Change(v, "Kerahat",3)
            true
        }
        dbms.txtMsVktClc2.setOnLongClickListener() { v: View ->
            Color_Change(v, "VkSaat",4)
            true
        }
        dbms.txtMsKlnClc2.setOnLongClickListener() { v: View ->
            Color_Change(v, "KlSaat",4)
            true
        }
        // Only values 1 and 2 change the background; any other stored value keeps what the view
        // already shows.
        val backKont = gTools.loadShrPrf(contxt,"MSaati_Normal_Back",1)
        when (backKont) {
            1    -> { dbms.imgMSaatiBack.setBackgroundResource(R.drawable.saat_bg1) }
            2    -> { dbms.imgMSaatiBack.setBackgroundResource(R.drawable.saat_bg2) }
        }

        if (!gTools.loadShrPrf(contxt,"MSaati_Hint_Grafik",false)) {
            Show_Hint_Grafik()
        }
        Show_Clock_Grafik()
    }

    /**
     * First tooltip of the graphic tour. Each tooltip's dismiss listener opens the next one.
     */
    fun Show_Hint_Grafik() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMSaatiSany))
            .text("Uzun basarak akrep ve yelkovan rengini değiştirebilirsiniz, Tek tıklama ile saat temaları arası geçiş yapar.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { HintDigital_Tar2() }
            .build()
            .show()
    }
    fun HintDigital_Tar2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsMldTar2))
            .text("Uzun basarak tarih rengini değiştirebilirsiniz, tek tıklama kapat butonunu gizler/gösterir.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { HintDigital_Hic2() }
            .build()
            .show()
    }
    fun HintDigital_Hic2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsHicTar2))
            .text("Uzun basarak hicri tarih rengini değiştirebilirsiniz, tek tıklama kapat butonunu gizler/gösterir.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { HintDigital_VLbl2() }
            .build()
            .show()
    }
    fun HintDigital_VLbl2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsVktLbl2))
            .text("Uzun basarak vakit etiket rengini değiştirebilirsiniz, tek tıklama kapat butonunu gizler/gösterir.")
            .gravity(Gravity.TOP)
            .onDismissListener { HintDigital_VClc2() }
            .build()
            .show()
    }
    fun HintDigital_VClc2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsVktClc2))
            .text("Uzun basarak vakit saat rengini değiştirebilirsiniz, tek tıklama kapat butonunu gizler/gösterir.")
            .gravity(Gravity.TOP)
            .onDismissListener { HintDigital_KLbl2() }
            .build()
            .show()
    }
    fun HintDigital_KLbl2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsKlnLbl2))
            .text("Uzun basarak kalan etiket rengini değiştirebilirsiniz, tek tıklama kapat butonunu gizler/gösterir.")
            .gravity(Gravity.TOP)
            .onDismissListener { HintDigital_KClc2() }
            .build()
            .show()
    }
    /**
     * Last step of the graphic tour: only this tooltip's dismissal saves MSaati_Hint_Grafik.
     */
    fun HintDigital_KClc2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsKlnClc2))
            .text("Uzun basarak kalan saat rengini değiştirebilirsiniz, tek tıklama kapat butonunu gizler/gösterir.")
            .gravity(Gravity.TOP)
            .onDismissListener { gTools.saveShrPrf(contxt,"MSaati_Hint_Grafik",true) }
            .build()
            .show()
    }

    /**
     * Digital tour, chained the same way: panel, remaining time, the clock twice, date, then Hijri
     * date. ShowHint_Hicri's dismissal saves MSaati_Hint_Digit.
     */
    fun Show_Hint_Digital() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnlMSaatiVkt1))
            .text("Tek tıklama üst paneli gizler/gösterir, uzun basınca etiket ve saatlere ait renk ayarları açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_Kalan() }
            .build()
            .show()
    }
    fun ShowHint_Kalan() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnlMSaatiKln1))
            .text("Tek tıklama kapatma butonunu gizler/gösterir, uzun basınca etiket ve saatlere ait renk ayarları açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_Clock1() }
            .build()
            .show()
    }
    fun ShowHint_Clock1() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMSaatiDgtClc))
            .text("Tek tıklama ile saat temaları arası geçiş yapar, uzun basınca renk ayarları paneli açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_Clock2() }
            .build()
            .show()
    }
    fun ShowHint_Clock2() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMSaatiDgtClc))
            .text("Vaktin çıkmasına 45 dk kala saat rengi sarı, 30 dk kala kırmızı olur, daha sonra ayarlanan renge geri döner.")
            .gravity(Gravity.TOP)
            .onDismissListener { ShowHint_Date() }
            .build()
            .show()
    }
    fun ShowHint_Date() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsMldTar1))
            .text("Tek tıklama alt paneli gizler/gösterir, uzun basınca tarih renk ayarları açılır.")
            .gravity(Gravity.TOP)
            .onDismissListener { ShowHint_Hicri() }
            .build()
            .show()
    }
    fun ShowHint_Hicri() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txtMsHicTar1))
            .text("Tek tıklama font ve ışık ayarları panelini gizler/gösterir, uzun basınca hicri tarih renk ayarları açılır.")
            .gravity(Gravity.TOP)
            .onDismissListener { gTools.saveShrPrf(contxt,"MSaati_Hint_Digit",true) }
            .build()
            .show()
    }

    /**
     * Scales each stored channel by isk/255 with integer division and sets the result as an opaque
     * color. A channel of 200 at the default 155 gives 200 × 155 / 255 = 121. isk 255 keeps the
     * stored color, 0 gives black, and any stored alpha is dropped.
     */
    fun Isik_Ayarla(isk:Int) {
        val clrDgt = rgb(red * isk / 255, green * isk / 255, blue * isk / 255)
        dbms.txtMSaatiDgtClc.setTextColor(clrDgt)
    }

    /**
     * Rereads every stored color. The clock color is split into red, green and blue and applied
     * through Isik_Ayarla. The date, label and value colors go to the views of both layouts at
     * once, so one key covers the digital and graphic versions of each text.
     */
    fun Renklendirme() {
        val clrSaat     = gTools.loadShrPrf(contxt,"MasaSaati_Saat",-8331542)
        red = Color.red(clrSaat)
        green = Color.green(clrSaat)
        blue = Color.blue(clrSaat)
        Isik_Ayarla(gTools.loadShrPrf(contxt,"MasaSaati_Işık",155))

        var varsayilan = Color.parseColor("#ff90a4ae")

        dbms.txtMsMldTar1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_TrhHic",varsayilan))
        dbms.txtMsHicTar1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_TrhHic",varsayilan))
        dbms.txtMsMldTar2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_TrhHic",varsayilan))
        dbms.txtMsHicTar2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_TrhHic",varsayilan))

        // Labels reuse the date default; the time values below fall back to a different color.
        varsayilan = Color.parseColor("#ff90a4ae")

        dbms.txtMsVktLbl1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktLbl",varsayilan))
        dbms.txtMsKlnLbl1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktLbl",varsayilan))
        dbms.txtMsKrhLbl1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktLbl",varsayilan))
        dbms.txtMsVktLbl2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktLbl",varsayilan))
        dbms.txtMsKlnLbl2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktLbl",varsayilan))
        dbms.txtMsKrhLbl2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktLbl",varsayilan))

        varsayilan = Color.parseColor("#ffe53935")

        dbms.txtMsVktClc1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktClc",varsayilan))
        dbms.txtMsKlnClc1.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktClc",varsayilan))
        dbms.txtMsVktClc2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktClc",varsayilan))
        dbms.txtMsKlnClc2.setTextColor(gTools.loadShrPrf(contxt,"MasaSaati_VktClc",varsayilan))
    }

    /**
     * Opens the preset picker starting from the pressed view's current text color. id becomes the
     * dialog id that onColorSelected maps to a key, and it also picks the title. The view must be
     * a TextView, or the cast throws.
     */
    fun Color_Change(v: View?,kod:String,id:Int) {
        clr = (v as TextView).currentTextColor
        val lbl = when (id) {
            0       -> R.string.txtMSaatiSany
            1       -> R.string.txt_MSaatSaat
            2       -> R.string.txt_MSaatTrhHic
            3       -> R.string.txt_MSaatVktLbl
            4       -> R.string.txt_MSaatVktClc
            else -> 0
        }

        ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setDialogId(id)
            .setDialogTitle(lbl)
            .setColor(clr)
            .setShowColorShades(true)
            .setShowAlphaSlider(true)
            .setColorShape(ColorShape.SQUARE)
            .setAllowPresets(true)
            .setAllowCustom(true)
            .show(this)
    }
    /**
     * Saves the color under its dialog id's key, then refreshes. Ids 1–4 reapply text colors
     * through Renklendirme; id 0 redraws the dial, because the hand color is read only while
     * drawing.
     */
    override fun onColorSelected(dialogId: Int, clr: Int) {
        when (dialogId) {
            0 -> {
                gTools.saveShrPrf(contxt,"MasaSaati_AkrYlk",clr)
            }
            1 -> {
                gTools.saveShrPrf(contxt,"MasaSaati_Saat",clr)
            }
            2 -> {
                gTools.saveShrPrf(contxt,"MasaSaati_TrhHic",clr)
            }
            3 -> {
                gTools.saveShrPrf(contxt,"MasaSaati_VktLbl",clr)
            }
            4 -> {
                gTools.saveShrPrf(contxt,"MasaSaati_VktClc",clr)
            }
        }
        if (dialogId > 0) {
            Renklendirme()
        } else {
            Show_Clock_Grafik()
        }
    }
    override fun onDialogDismissed(dialogId: Int) {}

    /**
     * Toggles and applies the top panel preference. A redraw follows when data is loaded, since
     * the digital kerahat row also checks this preference.
     */
    fun lnlMSaatiUstClick(view: View) {
        val durum = gTools.loadShrPrf(contxt,"Masa_Saati_Üst",true)
        gTools.saveShrPrf(contxt,"Masa_Saati_Üst",!durum)
        Digital_Alt_Ust_Panel("Üst")
        if (!nmz.empty) { Show_Clock_Digital() }
    }
    /**
     * Toggles the bottom date panel. No redraw is needed, because only visibility changes.
     */
    fun lnlMSaatiAltClick(view: View) {
        val durum = gTools.loadShrPrf(contxt,"Masa_Saati_Alt",true)
        gTools.saveShrPrf(contxt,"Masa_Saati_Alt",!durum)
        Digital_Alt_Ust_Panel("Alt")
    }
    /**
     * Hidden panels use INVISIBLE, not GONE, so they keep their space and the big clock does not
     * shift when they are toggled.
     */
    fun Digital_Alt_Ust_Panel(altUst:String) {
        if (altUst == "Üst") {
            if (gTools.loadShrPrf(contxt,"Masa_Saati_Üst",true)) {
                dbms.lnlMSaatiVkt1.visibility = View.VISIBLE
                dbms.lnlMSaatiKln1.visibility = View.VISIBLE
            } else {
                dbms.lnlMSaatiVkt1.visibility = View.INVISIBLE
                dbms.lnlMSaatiKln1.visibility = View.INVISIBLE
            }
        } else if (altUst == "Alt") {
            if (gTools.loadShrPrf(contxt,"Masa_Saati_Alt",true)) {
                dbms.txtMsMldTar1.visibility = View.VISIBLE
                dbms.txtMsHicTar1.visibility = View.VISIBLE
            } else {
                dbms.txtMsMldTar1.visibility = View.INVISIBLE
                dbms.txtMsHicTar1.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Refreshes the graphic texts, then draws the dial into a new 300 × 300 bitmap. The text rules
     * match Show_Clock_Digital, except that this kerahat row ignores Masa_Saati_Üst.
     * MSaati_Grafik_Normal then chooses the analog 12-hour dial or the 24-hour ring.
     */
    fun Show_Clock_Grafik() {
        kln = gnl.Yenile(contxt,nmz)
        dbms.txtMsMldTar2.text = gTools.frm_dME.format(System.currentTimeMillis())
        dbms.txtMsHicTar2.text = nmz.txt_Hicri

        var sbhTeh = ""
        if (kln.vkt_Adi == "Sabah") { sbhTeh = gTools.Saat_Farki_Text(nmz.vkt_Gns,gTools.Saat_Time()) }
        if (sbhTeh == "") {
            lbl_vktAdi = kln.vkt_Adi
            txt_klnZmn = kln.txt_Kalan
            txt_vktClc = gTools.frm_Clc.format(kln.nmz_Vakti)
        }else{
            if (!gTools.loadShrPrf(contxt,"Wid.Sbh.Nmz.",false)){
                lbl_vktAdi = "Güneş"
                txt_klnZmn = sbhTeh
                txt_vktClc = gTools.frm_Clc.format(nmz.vkt_Gns)
            } else {
                lbl_vktAdi = kln.vkt_Adi
                txt_klnZmn = kln.txt_Kalan
                txt_vktClc = gTools.frm_Clc.format(kln.nmz_Vakti)
            }
        }

        dbms.txtMsVktLbl2.text = "$lbl_vktAdi :"
        dbms.txtMsVktClc2.text = txt_vktClc
        dbms.txtMsKlnClc2.text = txt_klnZmn

        if (kln.txt_KrhKln != "") {
            val kk = gTools.loadShrPrf(contxt,"WidNotf Krh.Kırmız",gTools.ncKrK)
            val ky = gTools.loadShrPrf(contxt,"WidNotf Krh.Yeşil",gTools.ncKrY)
            dbms.txtMsKrhClc2.text = kln.txt_KrhKln
            if (kln.txt_KrhClr == "K") {
                dbms.txtMsKrhClc2.setTextColor(kk)
                dbms.lnlMSaatiKrh2.visibility = View.VISIBLE
            }
            else {
                if (gTools.loadShrPrf(contxt,"NtfWid_Ysk_Kerahat",true)) {
                    dbms.lnlMSaatiKrh2.visibility = View.GONE
                } else {
                    dbms.txtMsKrhClc2.setTextColor(ky)
                    dbms.lnlMSaatiKrh2.visibility = View.VISIBLE
                }
            }
        } else{
            dbms.lnlMSaatiKrh2.visibility = View.GONE
        }

        // Runs on every graphic redraw, which also resets the hidden digital clock color through
        // Isik_Ayarla.
        Renklendirme()

        width = 300
        height = 300
        val cX: Float = (width / 2.0f)
        val cY: Float = (height / 2.0f)
        val bmp: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        if (gTools.loadShrPrf(contxt,"MSaati_Grafik_Normal",true)) {
            val clrGrf = gTools.loadShrPrf(contxt,"MasaSaati_AkrYlk",Color.parseColor("#FF0000"))

            val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            backgroundPaint.color = gTools.Color_Contrast(clrGrf,0.0f)
            backgroundPaint.strokeWidth = 8.0f
            val paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
            paintLine.color = gTools.Color_Contrast(clrGrf,0.3f)
            paintLine.strokeWidth = 6.0f

            val radius: Float = (width / 2.0f)
            pHourUzn = 0.45f
            pMinuUzn = 0.59f
            tersUznt = 0.15f
            cal = Calendar.getInstance()
            hour = cal.get(Calendar.HOUR)
            mint = cal.get(Calendar.MINUTE)
            // Canvas angles start at 3 o'clock and grow clockwise, so 30° per hour minus 90 puts
            // 12 at the top. At 3:30, 3.5 × 30 − 90 = 15°, just past the 3 o'clock line. At 0:00
            // the result stays −90 under %, which cos and sin handle.
            val hngAc = (((hour + (mint/60.0f)) * 30) - 90) % 360
            val degMin = (((mint) * 6) - 90) % 360
            // Adding 90 instead of subtracting points this tail 180° away from the minute hand;
            // the hour tail below does the same for the hour hand.
            val degMinRs = (((mint) * 6) + 90) % 360

            hourX = cX + (radius * pHourUzn) * cos(Math.toRadians(hngAc.toDouble()))
                .toFloat()
            hourY = cY + (radius * pHourUzn) * sin(Math.toRadians(hngAc.toDouble()))
                .toFloat()

            val minX = cX + (radius * pMinuUzn) * cos(Math.toRadians(degMin.toDouble()))
                .toFloat()
            val minY = cY + (radius * pMinuUzn) * sin(Math.toRadians(degMin.toDouble()))
                .toFloat()

            val ht_x = cX + (radius * tersUznt) * cos(Math.toRadians((((hour+(mint/60.0f))*30) + 90) % 360.toDouble()))
                .toFloat()
            val ht_y = cY + (radius * tersUznt) * sin(Math.toRadians((((hour+(mint/60.0f))*30) + 90) % 360.toDouble()))
                .toFloat()
            val hrs_x = cX + (radius * tersUznt) * cos(Math.toRadians(degMinRs.toDouble()))
                .toFloat()
            val hrs_y = cY + (radius * tersUznt) * sin(Math.toRadians(degMinRs.toDouble()))
                .toFloat()

            canvas.drawLine(cX, cY, hourX, hourY, backgroundPaint)
            // Tip dots: 8 − 5 = 3 px on the hour hand and 6 − 4 = 2 px on the minute hand.
            canvas.drawCircle(hourX, hourY, backgroundPaint.strokeWidth - 5, backgroundPaint)

            canvas.drawLine(cX, cY, ht_x, ht_y, backgroundPaint)
            canvas.drawLine(cX, cY, minX, minY, paintLine)
            canvas.drawCircle(minX, minY, paintLine.strokeWidth - 4, paintLine)
            canvas.drawLine(cX, cY, hrs_x, hrs_y, paintLine)

            val paintWhite = Paint(Paint.ANTI_ALIAS_FLAG)
            paintWhite.color = paintLine.color
            canvas.drawCircle(cX, cY, 13f, paintWhite)

            dbms.imgMSaatiDraw.setImageBitmap(bmp)

        } else {
            toplam = angles.sum()
            startAngle = 0.0f
            sweepAngle = 0.0f
            val radius: Float = (cX / 2)

            // Slice sizes use integer division before the float conversion, so 197 out of 1440
            // gives 70920 / 1440 = 49, not 49.25. The truncated slices can fall short of 360°, and
            // each sweep adds 0.35° so neighbouring wedges overlap instead of leaving gaps.
            val acilar = ArrayList<Float>()
            for (i in angles.indices) {
                acilar.add(((angles[i] * 360) / toplam).toFloat())
            }
            val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            backgroundPaint.style = Paint.Style.FILL
            backgroundPaint.strokeWidth = 30.0f

            // The wedges reach 149.25 px from the center. The 110 px black disc drawn afterwards
            // leaves a ring about 39 px wide.
            radDis = 1.99f
            radIcc = 110.0f

            // Reads the noon time "HH:MM" as minutes counted from 12:00.
            val oglloYeni=(nmz.txt_Oglen.substring(0, 2).toInt() - 12) * 60 + nmz.txt_Oglen.substring(3).toInt()
            oglDakDon = oglloYeni * 360 / 1440

            // Rotates the canvas so that arc angle 0 lands on screen angle oglDakDon - 90. For
            // example, "12:48" gives 48 * 360 / 1440 = 12, so the rotation is -78°. The noon time
            // is counted in minutes from 12:00, so an hour of 13 adds 60 minutes.
            canvas.rotate((oglDakDon - 90).toFloat(), (width / 2).toFloat(), (height / 2).toFloat())
            // useCenter makes each arc a pie wedge. Drawing in list order from angle 0 puts the
            // noon segment first and walks clockwise through the day.
            for (i in angles.indices) {
                backgroundPaint.color = renkler[i]
                sweepAngle = acilar[i] + 0.35f
                canvas.drawArc(
                    cX - (radius * radDis),
                    cY - (radius * radDis),
                    cX + (radius * radDis),
                    cY + (radius * radDis),
                    startAngle,
                    sweepAngle,
                    true,
                    backgroundPaint
                )
                startAngle += sweepAngle
            }

            val paintWhite = Paint(Paint.ANTI_ALIAS_FLAG)
            paintWhite.color = getColor(R.color.rnk_siyah)
            canvas.drawCircle(cX, cY, radIcc, paintWhite)

            val paintClk = Paint(Paint.ANTI_ALIAS_FLAG)
            paintClk.color = getColor(R.color.rnk_lime)
            paintClk.strokeWidth = 4.0f

            cal = Calendar.getInstance()
            hour = cal.get(Calendar.HOUR_OF_DAY)
            mint = cal.get(Calendar.MINUTE)
            val degAcik = 360.0f
            // The canvas is still rotated, so both hand angles subtract oglDakDon. hngAc puts
            // midnight at the bottom and noon at the top, like the ring, and degAcY lies 180°
            // further on as the tail. At 18:00 with a 12° offset: 18 × 360 / 24 = 270, then +180 −
            // 12 = 438 % 360 = 78. The −78° rotation lands the hand at the 3 o'clock side.
            var hngAc = (((hour % 24) + (mint / 60.0f)) * degAcik)
            val deg24sa = 24
            val degAcY = (hngAc / deg24sa + (360 - oglDakDon)) % 360.0f

            hngAc = (hngAc / deg24sa + (180 - oglDakDon)) % 360.0f

            // The long hand is 1.6 × 75 = 120 px, reaching into the ring between 110 and 149.25
            // px; the tail is 0.4 × 75 = 30 px.
            hourX = cX + (radius * 1.6f) * cos(Math.toRadians(hngAc.toDouble())).toFloat()
            hourY = cY + (radius * 1.6f) * sin(Math.toRadians(hngAc.toDouble())).toFloat()
            val PC2x = cX + (radius * 0.4f) * cos(Math.toRadians(degAcY.toDouble())).toFloat()
            val PC2y = cY + (radius * 0.4f) * sin(Math.toRadians(degAcY.toDouble())).toFloat()

            canvas.drawLine(cX, cY, hourX, hourY, paintClk)
            canvas.drawLine(cX, cY, PC2x, PC2y, paintClk)

            val paintCenter = Paint(Paint.ANTI_ALIAS_FLAG)
            paintCenter.color = getColor(R.color.green_600)
            canvas.drawCircle(cX, cY, 13f, paintCenter)

            dbms.imgMSaatiDraw.setImageBitmap(bmp)
        }

    }

    /**
     * Shows or hides the close-button panel of the graphic layout.
     */
    fun lnlMSaatiGrSagClick(view: View) {
        if (dbms.lnlMSaatiGrKpt.visibility == View.VISIBLE) {
            dbms.lnlMSaatiGrKpt.visibility = View.GONE
        } else {
            dbms.lnlMSaatiGrKpt.visibility = View.VISIBLE
        }
    }
    /**
     * Closes the font and brightness panel. The bottom date panel comes back only if its
     * preference says it is shown.
     */
    fun imgFontIsikKptClick(view: View) {
        dbms.lnlMSaatiSkBar.visibility = View.GONE
        if (gTools.loadShrPrf(contxt,"Masa_Saati_Alt",true)) {
            dbms.lnlMSaatiDgAlt.visibility = View.VISIBLE
        } else {
            dbms.lnlMSaatiDgAlt.visibility = View.GONE
        }
    }
    /**
     * Swaps the bottom date panel for the seek bars and loads them with the stored values.
     * Changing the progress here can fire the listeners, which just reapply those same values.
     */
    fun lnlMSaatiHicClick(view: View) {
        dbms.lnlMSaatiDgAlt.visibility = View.GONE
        dbms.lnlMSaatiSkBar.visibility = View.VISIBLE
        dbms.seekMSaatIsik.progress = gTools.loadShrPrf(contxt,"MasaSaati_Işık",155)
        dbms.seekMSaatFont.progress = gTools.loadShrPrf(contxt,"MasaSaati_FntSaat",250f).toInt()
    }

    /**
     * Shows or hides the close button of the digital layout.
     */
    fun lnlMSaatiUstKlnClick(view: View) {
        if (dbms.imgMSaatiDgKpt.visibility == View.VISIBLE) {
            dbms.imgMSaatiDgKpt.visibility = View.GONE
        } else {
            dbms.imgMSaatiDgKpt.visibility = View.VISIBLE
        }
    }

    fun imgMSaatiKapatClick(view: View) {
        finish()
    }
    fun Mesaj(msg:String) { gTools.ToastMesaj(contxt,msg) }
    fun Logmsg(msg:String) { gTools.Logd(msg) }

}
