/*
 * Draws a home-screen widget that shows the day's prayer times as a graph with a current-time
 * marker, the time left to the next prayer, the date and a header line whose content can be
 * switched. Redraws come from three places: onUpdate, size changes in onAppWidgetOptionsChanged,
 * and taps handled by Nmzgrf_Receiver. Each ends in Widget_Goster, which reads settings from
 * shared preferences, builds bitmaps through gTools, fills one RemoteViews and then calls
 * FontChange. Fields only carry values from Widget_Goster into FontChange during one redraw;
 * anything that must last between broadcasts is kept in preferences.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_WidHom
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.model.Model_Widgrf
import com.cyleren.vaktisalat.tools.gTools

class Widget_Grafik : AppWidgetProvider() {

    /**
     * Context of the latest Widget_Goster call; Mesaj depends on it.
     */
    lateinit var contxt: Context
    /**
     * Length of the current half of the day; it is the divisor for the marker position.
     */
    var toplam: Long = 0
    /**
     * Timeline image, built only when the timeline setting is on.
     */
    lateinit var grTml: Bitmap
    /**
     * Graph image on which SaatPozisyonu places the current-time marker.
     */
    lateinit var grClc: Bitmap
    /**
     * Time elapsed since the start of the current half, which starts at imsak or at noon.
     */
    var zmnPoz: Long = 0
    var hicmub: String = ""
    /**
     * Loaded from WidGrfNmz_Clc_Ciz and WidGrfNmz_Alt_Str in Widget_Goster and read by FontChange.
     */
    var isTimeLine: Boolean = false
    var isBottShow: Boolean = false
    /**
     * Header mode letter from GrfWid_SehClc: Ş, S, T or H.
     */
    var sshGst: String = ""
    /**
     * Text size in sp that FontChange applies.
     */
    var fnt: Float = 0.toFloat()
    var vktLst = arrayListOf<Model_Widgrf>()

    /**
     * Maximum width and height from the last options change; only yuk is used, to choose wlnlYuk.
     */
    var gen: Int = 0
    var yuk: Int = 0
    /**
     * Layout size class 1 to 3 derived from the height; it is 0 until a matching height arrives.
     */
    var wlnlYuk: Int = 0

    /**
     * Handles header taps. "Şehir" moves GrfWid_SehClc to the next mode and "Vakit" flips
     * grfWidTeh, then a new Widget_Grafik redraws, so the result depends only on stored
     * preferences.
     */
    class Nmzgrf_Receiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val ktrol = intent.getStringExtra("Kontrol")
            when (ktrol) {
                "Şehir" -> {
                    // Cycle the display mode: Ş -> S -> T -> H -> Ş
                    val sehClc = when (gTools.loadShrPrf(context, "GrfWid_SehClc", "Ş").toString()) {
                        "Ş" -> "S"
                        "S" -> "T"
                        "T" -> "H"
                        else -> "Ş"
                    }
                    gTools.saveShrPrf(context, "GrfWid_SehClc", sehClc)
                }
                "Vakit" -> {
                    // A missing value reads as true, so the first tap stores false.
                    val tehGs = gTools.loadShrPrf(context, "grfWidTeh", true)
                    gTools.saveShrPrf(context, "grfWidTeh", !tehGs!!)
                }
            }
            Widget_Grafik().Widget_Goster(context)
        }
    }

    override fun onUpdate(contxt: Context, widMng: AppWidgetManager, appWidId: IntArray) {
        Widget_Goster(contxt)
    }

    /**
     * Returns without drawing when the NmzTmr widget check fails or the day's times are empty.
     * Otherwise it splits the day into two halves, imsak to noon and noon onward past midnight. It
     * takes that half's total length and the time elapsed in it, and their ratio places the marker
     * on the graph.
     */
    fun Widget_Goster(context: Context) {
        contxt = context
        val mWAktif = gTools.WidgetAktifmi(context, "NmzTmr")
        if (!mWAktif) return
        val namaz = Gunluk_Namaz()
        val vakit = namaz.Get(context)
        if (vakit.empty) return
        val kalan = namaz.Yenile(contxt, vakit)
        // isClck below reads the same key, so the timeline image and its visibility always agree.
        isTimeLine = gTools.loadShrPrf(context, "WidGrfNmz_Clc_Ciz", false)
        isBottShow = gTools.loadShrPrf(context, "WidGrfNmz_Alt_Str", true)
        val Ad = gTools.loadShrPrf<String>(context, "İlç_AdıDib", "")
        sshGst = gTools.loadShrPrf<String>(context, "GrfWid_SehClc", "Ş")
        val iArkPln = gTools.loadShrPrf<Int>(context, "WidNorm Arkaplan", 0xFF0BC6B6.toInt())
        val nVktClr = gTools.loadShrPrf<Int>(context, "WidNorm Label", 0xFF000000.toInt())
        val nKlnClr = gTools.loadShrPrf<Int>(context, "WidNorm Kalan", 0xFFFF0000.toInt())
        val nNmzClr = gTools.loadShrPrf<Int>(context, "WidNorm Vkt.Saatı", 0xFF0000FF.toInt())
        val nTarClr = gTools.loadShrPrf<Int>(context, "WidNorm Tarih", 0xFF000000.toInt())
        val nHicClr = gTools.loadShrPrf<Int>(context, "WidNorm Hicri", 0xFFFFFFFF.toInt())
        val isClck = gTools.loadShrPrf<Boolean>(context, "WidGrfNmz_Clc_Ciz", false)
        val simZmn = gTools.Saat_Time()
        val simTrh = gTools.frm_Clc.format(System.currentTimeMillis())
        var simesi = 2
        // The times are compared as text, so the order matches clock order only when simTrh and
        // the vakit strings share one fixed-width format; both end points count as the first half.
        if (simTrh.compareTo(vakit.txt_Imsak) >= 0 && simTrh.compareTo(vakit.txt_Oglen) <= 0) simesi = 1
        if (simesi == 1) {
            val sVkt = gTools.Vakit_Sure("Wgr", context, vakit)
            toplam = sVkt.topla1
            vktLst = arrayListOf()
            vktLst = gTools.Get_GrfWidget_Vakit(context, simesi, sVkt, vakit)
            zmnPoz = gTools.Saat_Farki_Long(vakit.vkt_Ims, simZmn)

            // grTml is assigned only when isClck is true and is read later only under the same
            // check, so the lateinit field is never read unset.
            if (isClck) grTml = gTools.CreateImageTimerLine("Wgr", context, vktLst, toplam)
            grClc = gTools.CreateImageFromArray("Wgr", context, vktLst, sVkt.aktVkt, kalan, vakit)
        } else {
            val sVkt = gTools.Vakit_Sure("Wgr", context, vakit)
            toplam = sVkt.topla2
            vktLst = arrayListOf()
            vktLst = gTools.Get_GrfWidget_Vakit(context, simesi, sVkt, vakit)
            // Between noon and midnight the gap is measured directly. After midnight the current
            // time is shifted by g24, so it is measured as a time following the previous noon.
            if (simZmn >= vakit.vkt_Ogl && simZmn < gTools.gece24())
                zmnPoz = gTools.Saat_Farki_Long(vakit.vkt_Ogl, simZmn)
            else
                zmnPoz = gTools.Saat_Farki_Long(vakit.vkt_Ogl, gTools.g24 + simZmn)

            // Math.abs keeps the position non-negative whatever sign Saat_Farki_Long returns.
            zmnPoz = Math.abs(zmnPoz)

            if (isClck) grTml = gTools.CreateImageTimerLine("Wgr", context, vktLst, toplam)
            grClc = gTools.CreateImageFromArray("Wgr", context, vktLst, sVkt.aktVkt, kalan, vakit)
        }
        val updView = RemoteViews(context.packageName, R.layout.widget_nmzgrf)
        updView.setInt(R.id.lnl_wNrgrAna, "setBackgroundColor", iArkPln)
        if (gTools.loadShrPrf<Boolean>(context, "Widget Dış Çerçeve", false))
            updView.setInt(R.id.lnl_wNrgrCrc, "setBackgroundResource", 0)
        else
            updView.setInt(R.id.lnl_wNrgrCrc, "setBackgroundResource", R.drawable.bg_boscerc)
        // A background value of 0 is fully transparent, so the top and bottom panels also drop
        // their drawables.
        if (iArkPln != 0) {
            updView.setInt(R.id.lnl_wNrgrUst, "setBackgroundResource", gTools.widAktSffBck1)
            updView.setInt(R.id.lnl_wNrgrAlt, "setBackgroundResource", gTools.widAktSffBck2)
        } else {
            updView.setInt(R.id.lnl_wNrgrUst, "setBackgroundResource", 0)
            updView.setInt(R.id.lnl_wNrgrAlt, "setBackgroundResource", 0)
        }
        updView.setTextColor(R.id.txt_wNrgrVkt, nVktClr)
        updView.setTextColor(R.id.yty_wNrgrAna, nVktClr)
        updView.setTextColor(R.id.txt_wNrgrKln, nKlnClr)
        updView.setTextColor(R.id.txt_wNrgrNmz, nNmzClr)
        updView.setTextColor(R.id.txt_wNrgrTar, nTarClr)
        updView.setTextColor(R.id.txt_wNrgrHic, nHicClr)
        // For Sabah the rows count down to sunrise instead. If Saat_Farki_Text returns an empty
        // string, the normal next-prayer rows are used.
        val txtgnş = if (kalan.vkt_Adi == "Sabah") gTools.Saat_Farki_Text(vakit.vkt_Gns, gTools.Saat_Time()) else ""
        if (txtgnş == "") {
            updView.setTextViewText(R.id.txt_wNrgrVkt, kalan.vkt_Adi + gTools.Vakit_Ek(kalan.vkt_Adi) + " : ")
            updView.setTextViewText(R.id.txt_wNrgrKln, kalan.txt_Kalan)
            updView.setTextViewText(R.id.txt_wNrgrNmz, gTools.frm_Clc.format(kalan.nmz_Vakti))
        } else {
            updView.setTextViewText(R.id.txt_wNrgrVkt, "Güneşe : ")
            updView.setTextViewText(R.id.txt_wNrgrKln, txtgnş)
            updView.setTextViewText(R.id.txt_wNrgrNmz, vakit.txt_Gunes)
        }
        // Header modes: T shows the date, S shows the clock with a "Saat : " label, H shows the
        // shortened Hijri date and Ş shows the location name. Any other stored value leaves the
        // header untouched. FontChange runs later and replaces the sizes set here.
        when (sshGst) {
            "T" -> {
                updView?.setViewVisibility(R.id.lbl_wNrgrSeh, View.GONE)
                val nsaatClr = gTools.loadShrPrf<Int>(context, "WidNorm Tarih", 0xFF000000.toInt())
                updView?.setTextColor(R.id.txt_wNrgrSeh, nsaatClr)
                updView?.setTextViewTextSize(R.id.txt_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, 18.toFloat())
                updView?.setTextViewText(R.id.txt_wNrgrSeh, gTools.frm_dMe.format(System.currentTimeMillis()))
            }
            "S" -> {
                val nsaatClr = gTools.loadShrPrf<Int>(context, "WidNorm Saat", 0xFFFFFFFF.toInt())
                updView?.setTextColor(R.id.lbl_wNrgrSeh, nVktClr)
                updView?.setViewVisibility(R.id.lbl_wNrgrSeh, View.VISIBLE)
                updView?.setTextViewTextSize(R.id.lbl_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, 18.toFloat())
                updView?.setTextViewText(R.id.lbl_wNrgrSeh, "Saat : ")
                updView?.setTextColor(R.id.txt_wNrgrSeh, nsaatClr)
                updView?.setTextViewTextSize(R.id.txt_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, 18.toFloat())
                updView?.setTextViewText(R.id.txt_wNrgrSeh, simTrh)
            }
            "H" -> {
                updView?.setViewVisibility(R.id.lbl_wNrgrSeh, View.GONE)
                val nhicClr = gTools.loadShrPrf<Int>(context, "WidNorm Hicri", 0xFFFFFFFF.toInt())
                updView?.setTextColor(R.id.txt_wNrgrSeh, nhicClr)
                updView?.setTextViewTextSize(R.id.txt_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, 18.toFloat())
                updView?.setTextViewText(R.id.txt_wNrgrSeh, gTools.Hicri_Kisalt(vakit.txt_Hicri))
            }
            "Ş" -> {
                updView?.setViewVisibility(R.id.lbl_wNrgrSeh, View.GONE)
                val nsehClr = gTools.loadShrPrf<Int>(context, "WidNorm Konum", 0xFFFF0000.toInt())
                updView?.setTextColor(R.id.txt_wNrgrSeh, nsehClr)
                updView?.setTextViewTextSize(R.id.txt_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, 14.toFloat())
                updView?.setTextViewText(R.id.txt_wNrgrSeh, Ad)
            }
        }
        updView.setTextViewText(R.id.txt_wNrgrTar, gTools.frm_dMe.format(System.currentTimeMillis()))
        updView.setTextViewText(R.id.txt_wNrgrHic, gTools.Hicri_Kisalt(vakit.txt_Hicri))

        if (isClck) {
            updView.setImageViewBitmap(R.id.img_wNrgrTml, grTml)
            updView.setViewVisibility(R.id.img_wNrgrTml, View.VISIBLE)
        } else
            updView.setViewVisibility(R.id.img_wNrgrTml, View.GONE)


        // Marker x is zmnPoz * widGrfGen / toplam in Long arithmetic; for example, 150 elapsed of
        // 600 on a width of 400 gives 100. toplam must not be 0, because Long division by zero
        // throws ArithmeticException.
        gTools.SaatPozisyonu(context, grClc, ((zmnPoz * gTools.widGrfGen) / toplam).toInt())
        updView.setImageViewBitmap(R.id.img_wNrgrClc, grClc)
        fnt = gTools.loadShrPrf<Int>(context, "wgrfFontByt", 15).toFloat()
        FontChange(context, updView, vakit.txt_Hicri)
        updView.setOnClickPendingIntent(R.id.lnl_wNrgrAna, PendingIntent.getActivity(context, 0, Intent(context, Ananamaz::class.java), gTools.penFlg))
        // Request codes 7 and 8 keep these two activity PendingIntents apart, because
        // PendingIntent matching ignores extras.
        updView.setOnClickPendingIntent(R.id.lnl_wNrgrAlt, PendingIntent.getActivity(context, 7, Intent(context, Ayarlar_WidHom::class.java).putExtra("Modül", "Grafik"), gTools.penFlg))
        updView.setOnClickPendingIntent(R.id.lnl_wNrgrVkt, PendingIntent.getActivity(context, 8, Intent(context, Ayarlar_WidHom::class.java).putExtra("Modül", "Grafik"), gTools.penFlg))

        updView.setOnClickPendingIntent(R.id.lnl_wNrgrSeh, PendingIntent.getBroadcast(context, 1, Intent(context, Nmzgrf_Receiver::class.java).putExtra("Kontrol", "Şehir"), gTools.penFlg))

        // Updating by ComponentName sends these views to every placed instance of this widget.
        val componentName = ComponentName(context, Widget_Grafik::class.java)
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, updView)
    }

    /**
     * Adjusts views that Widget_Goster has already filled, so it must run after them. It uses
     * isTimeLine, isBottShow, sshGst and fnt, which Widget_Goster sets first.
     */
    fun FontChange(contxt: Context, updView: RemoteViews, hicri: String) {
        if (isTimeLine) updView.setViewVisibility(R.id.img_wNrgrTml, View.VISIBLE) else updView.setViewVisibility(R.id.img_wNrgrTml, View.GONE)

        // isBottShow true hides the bottom row and false shows it.
        if (isBottShow) updView.setViewVisibility(R.id.lnl_wNrgrAlt, View.GONE) else updView.setViewVisibility(R.id.lnl_wNrgrAlt, View.VISIBLE)

        // Only when the timeline is off, the bottom row is hidden and the header mode is H is the
        // header replaced. It becomes the getMubCurrentDate text with "Bayramı" shortened to
        // "Bay.", or the shortened Hijri date when that text is empty.
        if (!isTimeLine && isBottShow)
            if (sshGst == "H") {
                hicmub = gTools.getMubCurrentDate(contxt)
                if (hicmub == "") {
                    hicmub = gTools.Hicri_Kisalt(hicri)
                    updView.setTextViewText(R.id.txt_wNrgrSeh, hicmub)
                } else {
                    hicmub = hicmub.replace("Bayramı", "Bay.")
                    updView.setTextViewText(R.id.txt_wNrgrSeh, hicmub)
                }
            }
        // fnt comes from wgrfFontByt (default 15) and is applied in sp to every text view,
        // overriding the header sizes chosen earlier.
        updView.setTextViewTextSize(R.id.txt_wNrgrVkt, TypedValue.COMPLEX_UNIT_SP, fnt)
        if (sshGst == "S") updView.setTextViewTextSize(R.id.txt_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, fnt) else updView.setTextViewTextSize(R.id.txt_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, fnt)
        updView.setTextViewTextSize(R.id.lbl_wNrgrSeh, TypedValue.COMPLEX_UNIT_SP, fnt)
        updView.setTextViewTextSize(R.id.txt_wNrgrKln, TypedValue.COMPLEX_UNIT_SP, fnt)
        updView.setTextViewTextSize(R.id.txt_wNrgrNmz, TypedValue.COMPLEX_UNIT_SP, fnt)
        updView.setTextViewTextSize(R.id.txt_wNrgrTar, TypedValue.COMPLEX_UNIT_SP, fnt)
        updView.setTextViewTextSize(R.id.txt_wNrgrHic, TypedValue.COMPLEX_UNIT_SP, fnt)
    }

    /**
     * Chooses a layout from the widget's reported maximum height in dp: 70–85 gives 1, 86–185
     * gives 2 and 186–500 gives 3. Any other height keeps wlnlYuk's current value on this
     * instance. Layout 2 turns the timeline off and sets isBottShow, which hides the bottom row,
     * and every other value does the opposite. For example, a height of 120 gives 2, so there is
     * no timeline and no bottom row.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWMng: AppWidgetManager, appWidId: Int, newOptions: Bundle) {
        yuk = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        gen = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        if (70 <= yuk && yuk < 86) {
            wlnlYuk = 1
        } else if (86 <= yuk && yuk < 186) {
            wlnlYuk = 2
        } else if (186 <= yuk && yuk < 501) {
            wlnlYuk = 3
        }
        if (wlnlYuk == 2) {
            isTimeLine = false
            isBottShow = true
        } else {
            isTimeLine = true
            isBottShow = false
        }
        // These are stored before redrawing because Widget_Goster reloads isTimeLine and
        // isBottShow from these keys and would otherwise overwrite the values just chosen.
        gTools.saveShrPrf(context, "WidGrfNmz_Clc_Ciz", isTimeLine)
        gTools.saveShrPrf(context, "WidGrfNmz_Alt_Str", isBottShow)
        gTools.saveShrPrf(context, "Widget Grafik Boyut", wlnlYuk)
        Widget_Goster(context)
    }

    /**
     * contxt is set only inside Widget_Goster, so calling this earlier on an instance throws
     * UninitializedPropertyAccessException.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
