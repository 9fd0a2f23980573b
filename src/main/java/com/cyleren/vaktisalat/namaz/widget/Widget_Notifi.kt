/*
 * Builds and posts an ongoing notification whose custom RemoteViews show today's prayer times and
 * the time left to the current one. Notifi_Goster reads settings from the default
 * SharedPreferences and loads the day's times through Gunluk_Namaz. It then picks one of three
 * layouts by the first letter of "Ntf_WidGost": "G" for the graphic bar, "T" for a single time,
 * anything else for the five-times table. It fills ntfRmv and the shared text fields (ntfVktAdi,
 * ntfVktZmn, nmzKln, ntbTxt), then calls NotifiBuilder_Show, which wraps ntfRmv in the
 * notification. Saat_Seh_Hicri and FontDegistir write into the same ntfRmv, so they only work
 * after the branch has created it.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.namaz.model.Model_Widgrf
import com.cyleren.vaktisalat.tools.gTools
import java.util.Locale
import kotlin.math.abs

class Widget_Notifi {

    /**
     * Assigned in Notifi_Goster before any read; calling NotifiBuilder_Show or Saat_Seh_Hicri
     * first on a fresh instance throws UninitializedPropertyAccessException for nmz, kln or
     * ntfRmv.
     */
    lateinit var nmz: Model_Vakit
    lateinit var kln: Model_VKalan
    var mdl: Model_Widgrf = Model_Widgrf()
    /**
     * Filled only in the graphic branch, from gTools.Get_GrfWidget_Vakit, and passed to both
     * bitmap builders.
     */
    var vktLst: ArrayList<Model_Widgrf> = ArrayList()

    var krhGst = true
    var gstTur = ""
    /**
     * Three no-break spaces separate the time from "Kalan:" in ntbTxt, so the gap is neither
     * collapsed nor broken across lines.
     */
    val bsl = "\u00a0\u00a0"+"\u00a0"
    /**
     * Text state written by Notifi_Goster and read later by NotifiBuilder_Show and Saat_Seh_Hicri;
     * the fields persist between calls on the same instance.
     */
    var ntfSeh = ""
    var sshGst = ""
    var nmzKln = ""
    var ntbTxt = ""
    var hicmub = ""
    var ntfSaat = ""
    var ntfDate = ""
    var aktMubGun = ""
    var ntfVktAdi = ""
    var ntfVktZmn = ""

    /**
     * These three start at gTools.isAndroid31 and are overwritten from preferences at each full
     * run of Notifi_Goster.
     */
    var widCerceve = gTools.isAndroid31
    var subTxtGost = gTools.isAndroid31
    var ustPnlGost = gTools.isAndroid31
    /**
     * Read from "Ntf.Sbh.Nmz." only in the five-times branch; the other branches leave the last
     * value in place.
     */
    var sbhNmzGst = false

    lateinit var grTml: Bitmap
    lateinit var grClc: Bitmap

    /**
     * Colour ints loaded from the "WidNotf ..." preference keys, each with a gTools default.
     */
    var ntfGva = 0
    var ntfAkt = 0
    var ntfClc = 0
    var ntfKln = 0
    var ntfLbl = 0
    var ntfTxt = 0
    var ntfBck = 0
    var ntfKnm = 0
    var ntfTar = 0
    var ntfHic = 0
    var ntfKrK = 0
    var ntfKrY = 0
    /**
     * Small-icon fallback chosen from the background preference; if that preference is not "B",
     * "S" or "Ş" it keeps its previous value, 0 on a fresh instance.
     */
    var camiIcn = 0
    var lnlCrc = 0
    /**
     * Base text size in sp for the five-times layout; FontDegistir adds 2 for value cells.
     */
    var fnt = 0f

    lateinit var ntfMan: NotificationManagerCompat
    lateinit var shrPrf: SharedPreferences
    lateinit var ntfRmv: RemoteViews

    //================================================ notifi ====================================================

    fun Notifi_Goster(contxt: Context, ntfIpt: Boolean) {
        // While the media-player flag is set nothing is posted or cancelled, so the last shown
        // notification stays as it is.
        if (gTools.isMediaPlayer) return
        ntfMan = NotificationManagerCompat.from(contxt)
        // ntfIpt false removes the notification with the fixed id that NotifiBuilder_Show posts
        // under, then stops.
        if (!ntfIpt) {
            ntfMan.cancel(gTools.pen_WidNtf)
            return
        }

        shrPrf = PreferenceManager.getDefaultSharedPreferences(contxt)
        // Both the feature switch and a non-empty district name are required; without either,
        // nothing changes.
        if (!gTools.loadShrPrf(contxt, "Ntf_Bil", gTools.notfBld)) return
        if (gTools.loadShrPrf(contxt, "İlç_AdıDib", "") == "") return
        val namaz = Gunluk_Namaz()
        nmz = namaz.Get(contxt)
        // An empty day model stops here, so a previously posted notification is left untouched.
        if (nmz.empty) return
        kln = namaz.Yenile(contxt, nmz)
        ntfSaat = gTools.frm_Clc.format(System.currentTimeMillis())
        ntfDate = gTools.frm_dMe.format(System.currentTimeMillis())

        // The icon variant is chosen by the background setting together with the kerahat colour:
        // "K" selects the red icon, anything else the green one. The trailing comments name the
        // backgrounds as white, black and transparent.
        when (gTools.loadShrPrf(contxt, "Bil.Sim. Arkaplan", "Ş")) {
            "B" -> {
                if (kln.txt_KrhClr=="K")
                    camiIcn = R.drawable.cami_krmbyz
                else
                    camiIcn = R.drawable.cami_yslbyz   //beyaz
            }
            "S" -> {
                if (kln.txt_KrhClr=="K")
                    camiIcn = R.drawable.cami_kirmz
                else
                    camiIcn = R.drawable.cami_yesil   //siyah
            }
            "Ş" -> {
                if (kln.txt_KrhClr=="K")
                    camiIcn = R.drawable.cami_krmsff
                else
                    camiIcn = R.drawable.cami_yslsff   //seffaf
            }
        }

        // Transparent default background, used when the frame option is on; the five-times branch
        // replaces it with ntfBck when the frame is off.
        var color = contxt.getColor(R.color.transpran0)
        widCerceve = shrPrf.getBoolean("NtfWid.Widget Back", Shared_Pref().ntfWidBck)
        subTxtGost = shrPrf.getBoolean("NtfWid.SubTxt Göster", gTools.isAndroid31)
        ustPnlGost = shrPrf.getBoolean("NtfWid.ÜstPnl Göster", gTools.isAndroid31)

        // Defaults for the shared text fields; each layout branch below recomputes them, possibly
        // swapping in the time to sunrise.
        nmzKln = kln.txt_Kalan
        ntbTxt = kln.vkt_Adi + ": " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + kln.txt_Kalan
        ntfVktAdi = kln.vkt_Adi
        ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
        ntfSeh = shrPrf.getString("İlç_AdıDib", "")!!
        sshGst = shrPrf.getString("SSH Göster", "S")!!
        krhGst = shrPrf.getBoolean("Krh_Gst_Ntf", true)
        // Only the first character selects the layout. With the default "Beş" this gives "B",
        // which matches neither "G" nor "T" and so falls to the five-times table.
        gstTur =
            shrPrf.getString("Ntf_WidGost", "Beş").toString().substring(0, 1)

        ntfGva = shrPrf.getInt("WidNotf GlcBck", gTools.ncGva)
        ntfAkt = shrPrf.getInt("WidNotf GVakit", gTools.ncAkt)
        ntfClc = shrPrf.getInt("WidNotf Saat", gTools.ncClc)
        ntfKln = shrPrf.getInt("WidNotf Kalan", gTools.ncKln)
        ntfLbl = shrPrf.getInt("WidNotf Label", gTools.ncLbl)
        ntfTxt = shrPrf.getInt("WidNotf Vakitler", gTools.nctxt)
        ntfBck = shrPrf.getInt("WidNotf Arkaplan", contxt.getColor(R.color.transpran0))
        ntfKnm = shrPrf.getInt("WidNotf Konum", gTools.ncKnm)
        ntfTar = shrPrf.getInt("WidNotf Tarih", gTools.ncTar)
        ntfHic = shrPrf.getInt("WidNotf Hicri", gTools.ncHic)
        ntfKrK = shrPrf.getInt("WidNotf Krh.Kırmz", gTools.ncKrK)
        ntfKrY = shrPrf.getInt("WidNotf Krh.Yeşil", gTools.ncKrY)

        aktMubGun = gTools.getMubCurrentDate(contxt)

        // Distance of the current time from the start of the drawn half-day; only the graphic
        // branch sets and reads it.
        var farkLong: Long //widget bar benzeri

        if (gstTur == "G") {
            //==========================================grafik ==============================================
            var toplam: Long = 0
            // The day is drawn in two halves: from imsak to noon (ndrm 1) and from noon on (ndrm
            // 2). The check uses String ordering, which matches clock order only when both strings
            // share the same fixed-width format.
            val saat = gTools.Saat_Time()
            var ndrm = 1
            val nowTime = gTools.frm_Clc.format(System.currentTimeMillis())
            if (nowTime >= nmz.txt_Imsak && nowTime <= nmz.txt_Oglen) ndrm = 1 else ndrm = 2

            if (ndrm == 1) {
                // First half: topla1 is the span width, and farkLong measures from imsak to now.
                val sure = gTools.Vakit_Sure("Ntf", contxt, nmz)
                toplam = sure.topla1
                vktLst = ArrayList<Model_Widgrf>()
                vktLst = gTools.Get_GrfWidget_Vakit(contxt, ndrm, sure, nmz)
                farkLong = gTools.Saat_Farki_Long(nmz.vkt_Ims, saat)
                grTml = gTools.CreateImageTimerLine("Ntf", contxt, vktLst, toplam)
                grClc = gTools.CreateImageFromArray("Ntf", contxt, vktLst, sure.aktVkt, kln, nmz)
            } else {
                val sure = gTools.Vakit_Sure("Ntf", contxt, nmz)
                toplam = sure.topla2
                vktLst = ArrayList<Model_Widgrf>()
                vktLst = gTools.Get_GrfWidget_Vakit(contxt, ndrm, sure, nmz)
                // Second half: between noon and midnight the difference is taken directly; after
                // midnight g24 is added to the current time so the distance keeps growing past
                // 24:00, and abs keeps it non-negative.
                farkLong = abs(
                    if (saat >= nmz.vkt_Ogl && saat < gTools.gece24()) gTools.Saat_Farki_Long(
                        nmz.vkt_Ogl,
                        saat
                    )
                    else gTools.Saat_Farki_Long(nmz.vkt_Ogl, gTools.g24 + saat)
                )
                grTml = gTools.CreateImageTimerLine("Ntf", contxt, vktLst, toplam)
                grClc = gTools.CreateImageFromArray("Ntf", contxt, vktLst, sure.aktVkt, kln, nmz)
            }
            //===================================================================================================
            ntfRmv = RemoteViews(contxt.packageName, R.layout.widget_ntfgrf)

            // A true ustPnlGost hides the top panel; false shows it.
            if (ustPnlGost) //ayar var
                ntfRmv.setViewVisibility(R.id.lnl_wNtgrUst, View.GONE)
            else
                ntfRmv.setViewVisibility(R.id.lnl_wNtgrUst, View.VISIBLE)

            // Frame off: the user's ntfBck colours all three containers, and Saat_Seh_Hicri uses
            // the user colours ("N"). Frame on: transparent containers and its fixed colours
            // ("B").
            if (widCerceve == false) {
                ntfRmv.setInt(R.id.lnl_wNtgrCrc, "setBackgroundColor", ntfBck);
                ntfRmv.setInt(R.id.lnl_wNtgrAna, "setBackgroundColor", ntfBck);
                ntfRmv.setInt(R.id.lnl_wNtgrUst, "setBackgroundColor", ntfBck);
                // lbl is passed as 0 because Saat_Seh_Hicri writes the label only when wid is "5".
                Saat_Seh_Hicri(contxt, "G", 0, R.id.txt_NtgrSeh, "N")
            } else {
                ntfRmv.setInt(R.id.lnl_wNtgrCrc, "setBackgroundColor", color);
                ntfRmv.setInt(R.id.lnl_wNtgrAna, "setBackgroundColor", color);
                ntfRmv.setInt(R.id.lnl_wNtgrUst, "setBackgroundColor", color);
                Saat_Seh_Hicri(contxt, "G", 0, R.id.txt_NtgrSeh, "B")
            }

            // Graphic-layout text size in sp, default 15, applied to all four text views.
            val fontSize = gTools.loadShrPrf(contxt, "wgrfFontByt", 15).toFloat()
            ntfRmv.setTextViewTextSize(R.id.txt_NtgrVkt, TypedValue.COMPLEX_UNIT_SP, fontSize)
            ntfRmv.setTextViewTextSize(R.id.txt_NtgrKln, TypedValue.COMPLEX_UNIT_SP, fontSize)
            ntfRmv.setTextViewTextSize(R.id.txt_NtgrNmz, TypedValue.COMPLEX_UNIT_SP, fontSize)
            if (sshGst == "S") ntfRmv.setTextViewTextSize(
                R.id.txt_NtgrSeh, TypedValue.COMPLEX_UNIT_SP, fontSize
            )
            else
                ntfRmv.setTextViewTextSize(
                    R.id.txt_NtgrSeh, TypedValue.COMPLEX_UNIT_SP, fontSize
                )

            ntfRmv.setTextColor(R.id.txt_NtgrVkt, ntfLbl)
            ntfRmv.setTextColor(R.id.yty_NtgrVkt, ntfLbl)
            ntfRmv.setTextColor(R.id.txt_NtgrKln, ntfKln)
            ntfRmv.setTextColor(R.id.txt_NtgrSeh, ntfKnm)
            ntfRmv.setTextColor(R.id.txt_NtgrNmz, ntfTxt)

            // Only during "Sabah" is the time to sunrise computed; an empty result selects the
            // normal texts below.
            var sabahFark = ""
            if (kln.vkt_Adi == "Sabah") sabahFark =
                gTools.Saat_Farki_Text(nmz.vkt_Gns, gTools.Saat_Time())

            if (sabahFark == "") {
                ntfVktAdi = kln.vkt_Adi
                ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                nmzKln = kln.txt_Kalan
                ntbTxt =
                    kln.vkt_Adi + ": " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + kln.txt_Kalan
                ntfRmv.setTextViewText(
                    R.id.txt_NtgrVkt, kln.vkt_Adi + gTools.Vakit_Ek(kln.vkt_Adi) + " : "
                )
                ntfRmv.setTextViewText(R.id.txt_NtgrKln, kln.txt_Kalan)
                ntfRmv.setTextViewText(R.id.txt_NtgrNmz, gTools.frm_Clc.format(kln.nmz_Vakti))
            } else {
                ntfVktAdi = "Güneş"
                ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                nmzKln = sabahFark
                ntbTxt = "Güneş: " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + sabahFark
                ntfRmv.setTextViewText(R.id.txt_NtgrVkt, "Güneşe : ")
                ntfRmv.setTextViewText(R.id.txt_NtgrKln, sabahFark)
                ntfRmv.setTextViewText(R.id.txt_NtgrNmz, nmz.txt_Gunes)
            }
            // The marker position is farkLong scaled to the bar width widGrfGen. Example: farkLong
            // 3 h of a toplam of 12 h with widGrfGen 400 gives 400*3/12 = 100. Multiplying first
            // keeps precision in Long arithmetic, and a toplam of 0 throws ArithmeticException.
            gTools.SaatPozisyonu(
                contxt, grClc, (farkLong * gTools.widGrfGen / toplam).toInt()
            )
            ntfRmv.setImageViewBitmap(R.id.img_NtgrSaat, grClc)

            // The return keeps the five-times code below from running over this layout.
            NotifiBuilder_Show(contxt, nmzKln, kln.txt_KrhClr)
            return

        } else if (gstTur == "T") {
            //=========================== küçük tek vakit ==========================
            val resim: Int
            // Picks the picture for the current time; "Cuma" shares the noon image, and unknown
            // names give 0.
            when (kln.vkt_Adi) {
                "İmsak" -> resim = R.drawable.img_imsak
                "Sabah" -> resim = R.drawable.img_sabah
                "Güneş" -> resim = R.drawable.img_gunes
                "Öğle" -> resim = R.drawable.img_ogle
                "Cuma" -> resim = R.drawable.img_ogle
                "İkindi" -> resim = R.drawable.img_ikindi
                "Akşam" -> resim = R.drawable.img_aksam
                "Yatsı" -> resim = R.drawable.img_yatsi
                else -> resim = 0
            }
            ntfRmv = RemoteViews(contxt.packageName, R.layout.widget_ntftek)

            var fontSize2 = 16f
            // On Android 12 (API 31, S) and later the text is 14 sp, otherwise 16; the location
            // label is 1 sp smaller and the kerahat label 2 sp smaller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                fontSize2 = 14f
            }

            ntfRmv.setTextViewTextSize(R.id.txt_NtfTekVkt, TypedValue.COMPLEX_UNIT_SP, fontSize2)
            ntfRmv.setTextViewTextSize(R.id.txt_NtfTekNmv, TypedValue.COMPLEX_UNIT_SP, fontSize2)
            ntfRmv.setTextViewTextSize(R.id.txt_NtfTekLbl, TypedValue.COMPLEX_UNIT_SP, fontSize2)
            ntfRmv.setTextViewTextSize(R.id.txt_NtfTekKln, TypedValue.COMPLEX_UNIT_SP, fontSize2)
            ntfRmv.setTextViewTextSize(R.id.lbl_NtfTekKnm, TypedValue.COMPLEX_UNIT_SP, fontSize2-1)
            ntfRmv.setTextViewTextSize(R.id.lbl_NtfTekKrH, TypedValue.COMPLEX_UNIT_SP, fontSize2-2)
            ntfRmv.setTextViewTextSize(R.id.txt_NtfTekKrh, TypedValue.COMPLEX_UNIT_SP, fontSize2)


            // Frame off paints the user background and shows the three separator views; frame on
            // makes the containers transparent and hides the separators.
            if (widCerceve == false) {
                ntfRmv.setInt(R.id.lnl_NtfTekWidCrc, "setBackgroundColor", ntfBck);
                ntfRmv.setInt(R.id.lnl_NtfTekBck, "setBackgroundColor", ntfBck);
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg1, View.VISIBLE);
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg2, View.VISIBLE);
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg3, View.VISIBLE);
            } else {
                ntfRmv.setInt(R.id.lnl_NtfTekWidCrc, "setBackgroundColor", color);
                ntfRmv.setInt(R.id.lnl_NtfTekBck, "setBackgroundColor", color);
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg1, View.GONE);
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg2, View.GONE);
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg3, View.GONE);
            }

            // When "swcNtfTekRsm" is true, the picture and the first separator are hidden, and
            // resim goes unused.
            if (gTools.loadShrPrf(contxt, "swcNtfTekRsm", false) == false) {
                ntfRmv.setInt(R.id.img_NtfTekImg, "setBackgroundResource", resim);
                ntfRmv.setViewVisibility(R.id.img_NtfTekImg, View.VISIBLE)
            } else {
                ntfRmv.setViewVisibility(R.id.txtNtfTekCzg1, View.GONE);
                ntfRmv.setViewVisibility(R.id.img_NtfTekImg, View.GONE)

            }

            // Same Sabah rule as the graphic branch: during Sabah the countdown targets sunrise.
            var sabahFark = ""
            if (kln.vkt_Adi == "Sabah") sabahFark =
                gTools.Saat_Farki_Text(nmz.vkt_Gns, gTools.Saat_Time())

            if (sabahFark == "") {
                ntfVktAdi = kln.vkt_Adi
                ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                nmzKln = kln.txt_Kalan
                ntbTxt =
                    kln.vkt_Adi + ": " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + kln.txt_Kalan

                ntfRmv.setTextViewText(R.id.txt_NtfTekNmv, gTools.frm_Clc.format(kln.nmz_Vakti))
                ntfRmv.setTextViewText(R.id.txt_NtfTekVkt, kln.vkt_Adi)
                ntfRmv.setTextViewText(R.id.txt_NtfTekKln, kln.txt_Kalan)
            } else {
                ntfVktAdi = "Güneş"
                ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                nmzKln = sabahFark
                ntbTxt = "Güneş: " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + sabahFark
                ntfRmv.setTextViewText(R.id.txt_NtfTekNmv, nmz.txt_Gunes)
                ntfRmv.setTextViewText(R.id.txt_NtfTekVkt, "Güneş")
                ntfRmv.setTextViewText(R.id.txt_NtfTekKln, sabahFark)
            }
            ntfRmv.setTextViewText(R.id.lbl_NtfTekKnm, ntfSeh)
            ntfRmv.setTextColor(R.id.txt_NtfTekVkt, ntfLbl)
            ntfRmv.setTextColor(R.id.txt_NtfTekLbl, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_NtfTekKnm, ntfKnm)
            ntfRmv.setTextColor(R.id.txt_NtfTekNmv, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_NtfTekKln, ntfKln)

            // The kerahat row appears only when it is enabled and kln carries kerahat text. Red
            // ("K") text is always shown in ntfKrK. For green text, "NtfWid_Ysk_Kerahat" (default
            // true) swaps the row for the short hijri date or the special-day label in ntfHic;
            // otherwise the text is shown in ntfKrY.
            if (krhGst && kln.txt_KrhKln != "") {
                ntfRmv.setViewVisibility(R.id.txt_NtfTekKrh, View.VISIBLE);
                ntfRmv.setTextViewText(R.id.lbl_NtfTekKrH,"Kerahat :");
                ntfRmv.setTextColor(R.id.lbl_NtfTekKrH, ntfLbl)
                if (kln.txt_KrhClr == "K") {
                    ntfRmv.setTextColor(R.id.txt_NtfTekKrh, ntfKrK)
                    ntfRmv.setTextViewText(R.id.txt_NtfTekKrh, kln.txt_KrhKln)
                    ntfRmv.setViewVisibility(R.id.txt_NtfTekKrh, View.VISIBLE)
                } else {
                    if (shrPrf.getBoolean("NtfWid_Ysk_Kerahat", true)) {  //hicri tarih gösterilsin
                        ntfRmv.setViewVisibility(R.id.txt_NtfTekKrh, View.GONE);
                        if (aktMubGun == "")
                            ntfRmv.setTextViewText(
                                R.id.lbl_NtfTekKrH, gTools.Hicri_Kisalt(nmz.txt_Hicri)
                            )
                        else ntfRmv.setTextViewText(
                            R.id.lbl_NtfTekKrH,
                            TekVakitMubGun(aktMubGun)
                        )
                        ntfRmv.setTextColor(R.id.lbl_NtfTekKrH, ntfHic)
                    } else {
                        ntfRmv.setViewVisibility(R.id.txt_NtfTekKrh, View.VISIBLE)
                        ntfRmv.setTextColor(R.id.txt_NtfTekKrh, ntfKrY)
                        ntfRmv.setTextViewText(R.id.txt_NtfTekKrh, kln.txt_KrhKln)
                    }
                }
            } else {
                // Without kerahat, the label slot shows the special day if aktMubGun is set, else
                // the short hijri date.
                if (aktMubGun == "") ntfRmv.setTextViewText(
                    R.id.lbl_NtfTekKrH, gTools.Hicri_Kisalt(nmz.txt_Hicri)
                )
                else ntfRmv.setTextViewText(R.id.lbl_NtfTekKrH, TekVakitMubGun(aktMubGun))
                ntfRmv.setTextColor(R.id.lbl_NtfTekKrH, ntfHic)
                ntfRmv.setViewVisibility(R.id.txt_NtfTekKrh, View.GONE)
            }
            //======================================================================
            NotifiBuilder_Show(contxt, nmzKln, kln.txt_KrhClr)
            return

        } else {

            //=========================================================================================================================
            ntfRmv = RemoteViews(contxt.packageName, R.layout.widget_notifi)
            // These two preferences are read only here because only the five-times layout uses
            // them.
            sbhNmzGst = shrPrf.getBoolean("Ntf.Sbh.Nmz.", false)
            fnt = shrPrf.getInt("ntfFontByt", 12).toFloat()

            if (ustPnlGost) {  //ayar var
                ntfRmv.setViewVisibility(R.id.lnl_wNtfUst, View.GONE)
                ntfRmv.setViewVisibility(R.id.lnl_wNtfCzg, View.GONE)
            } else {
                ntfRmv.setViewVisibility(R.id.lnl_wNtfUst, View.VISIBLE)
                ntfRmv.setViewVisibility(R.id.lnl_wNtfCzg, View.VISIBLE)
            }

            if (sbhNmzGst) {
                ntfRmv.setViewVisibility(R.id.lnl_nwSabah, View.VISIBLE)
            } else {
                ntfRmv.setViewVisibility(R.id.lnl_nwSabah, View.GONE)
            }

            // Must follow the RemoteViews creation above, since it sets sizes on ids from
            // widget_notifi.
            FontDegistir()

            if (widCerceve == false) {
                ntfRmv.setViewPadding(R.id.lnl_wNtfAlt, 2, 2, 2, 2)
                ntfRmv.setInt(R.id.lnl_wNtfCrc, "setBackgroundColor", ntfBck)
                ntfRmv.setInt(R.id.lnl_wNtfAna, "setBackgroundColor", ntfBck)
            } else {
                ntfRmv.setViewPadding(R.id.lnl_wNtfAlt, 0, 0, 0, 0)
                ntfRmv.setInt(R.id.lnl_wNtfCrc, "setBackgroundColor", color)
                ntfRmv.setInt(R.id.lnl_wNtfAna, "setBackgroundColor", color)
            }

            ntfRmv.setTextColor(R.id.lbl_wnKalan, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnClock, ntfLbl)
            ntfRmv.setTextColor(R.id.txt_wnKalan, ntfKln)
            ntfRmv.setTextColor(R.id.txt_wnClock, ntfClc)
            ntfRmv.setTextColor(R.id.lbl_wnImsak, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnSabah, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnGunes, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnOgCum, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnIkind, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnAksam, ntfLbl)
            ntfRmv.setTextColor(R.id.lbl_wnYatsi, ntfLbl)
            ntfRmv.setTextColor(R.id.txt_wnImsak, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_wnSabah, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_wnGunes, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_wnOgCum, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_wnIkind, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_wnAksam, ntfTxt)
            ntfRmv.setTextColor(R.id.txt_wnYatsi, ntfTxt)

            // Frame off: each time cell optionally gets the bBosCrc border ("Ntf Vkt.Çrç."), and
            // color becomes ntfBck so the cells share the user background. Frame on: no border,
            // and color stays transparent.
            if (widCerceve == false) {
                if (shrPrf.getBoolean("Ntf Vkt.Çrç.", false)) lnlCrc = gTools.bBosCrc
                else lnlCrc = 0
                color = ntfBck
                Saat_Seh_Hicri(contxt, "5", R.id.lbl_wnClock, R.id.txt_wnClock, "N")

            } else {
                lnlCrc = 0
                Saat_Seh_Hicri(contxt, "5", R.id.lbl_wnClock, R.id.txt_wnClock, "B")
            }

            // Every cell first gets the common border and background; the block below overrides
            // only the highlighted one.
            ntfRmv.setInt(R.id.lnl_nwImsak, gTools.sBckRes, lnlCrc);
            ntfRmv.setInt(R.id.lnl_nwSabah, gTools.sBckRes, lnlCrc);
            ntfRmv.setInt(R.id.lnl_nwGunes, gTools.sBckRes, lnlCrc);
            ntfRmv.setInt(R.id.lnl_nwOglen, gTools.sBckRes, lnlCrc);
            ntfRmv.setInt(R.id.lnl_nwIkind, gTools.sBckRes, lnlCrc);
            ntfRmv.setInt(R.id.lnl_nwAksam, gTools.sBckRes, lnlCrc);
            ntfRmv.setInt(R.id.lnl_nwYatsi, gTools.sBckRes, lnlCrc);

            ntfRmv.setInt(R.id.lbl_wnImsak, gTools.sBckClr, color); //imsak
            ntfRmv.setInt(R.id.txt_wnImsak, gTools.sBckClr, color);

            ntfRmv.setInt(R.id.lbl_wnSabah, gTools.sBckClr, color); //sabah
            ntfRmv.setInt(R.id.txt_wnSabah, gTools.sBckClr, color);
            ntfRmv.setInt(R.id.lbl_wnGunes, gTools.sBckClr, color);  //güneş
            ntfRmv.setInt(R.id.txt_wnGunes, gTools.sBckClr, color);


            ntfRmv.setInt(R.id.lbl_wnOgCum, gTools.sBckClr, color);  //öğlen
            ntfRmv.setInt(R.id.txt_wnOgCum, gTools.sBckClr, color);

            ntfRmv.setInt(R.id.lbl_wnIkind, gTools.sBckClr, color);  //ikindi
            ntfRmv.setInt(R.id.txt_wnIkind, gTools.sBckClr, color);

            ntfRmv.setInt(R.id.lbl_wnAksam, gTools.sBckClr, color);  //akşam
            ntfRmv.setInt(R.id.txt_wnAksam, gTools.sBckClr, color);

            ntfRmv.setInt(R.id.lbl_wnYatsi, gTools.sBckClr, color);  //yatsı
            ntfRmv.setInt(R.id.txt_wnYatsi, gTools.sBckClr, color);

            //============================== seçili vakit ===========================================

            val aktCerc = shrPrf.getBoolean("ntfWidAktCerc", false)
            val secili: String
            // With "Seçili Vakit Hangisi" on, the time before kln.vkt_Adi is highlighted. For
            // example "Akşam" highlights "İkindi", and "İkindi" highlights "Cuma" on Fridays,
            // otherwise "Öğle". An unmatched name gives "" and highlights nothing.
            if (gTools.loadShrPrf(contxt, "Seçili Vakit Hangisi", false)) {  //seçili vakite göre rnklendir
                when (kln.vkt_Adi) {
                    "İmsak" -> secili = "Yatsı"
                    "Sabah" -> secili = "İmsak"
                    "Güneş" -> {
                        // The Sabah row exists only when sbhNmzGst is set; otherwise the step back
                        // from Güneş lands on İmsak.
                        if (sbhNmzGst) secili = "Sabah" else secili = "İmsak"
                    }

                    "Öğle", "Cuma" -> secili = "Güneş"
                    "İkindi" -> if (gTools.isDayCuma) secili = "Cuma" else secili = "Öğle"
                    "Akşam" -> secili = "İkindi"
                    "Yatsı" -> secili = "Akşam"
                    else -> secili = ""
                }
            } else {                                 // şimdiki vakte göre
                secili = kln.vkt_Adi
            }

            when (secili) {
                "İmsak" -> {
                    if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwImsak, gTools.sBckRes, gTools.bAktVkt);
                    else ntfRmv.setInt(R.id.lnl_nwImsak, gTools.sBckRes, 0);
                    ntfRmv.setTextColor(R.id.lbl_wnImsak, ntfAkt)
                    ntfRmv.setTextColor(R.id.txt_wnImsak, ntfAkt)
                    ntfRmv.setInt(R.id.lbl_wnImsak, gTools.sBckClr, ntfGva)
                    ntfRmv.setInt(R.id.txt_wnImsak, gTools.sBckClr, ntfGva)
                }

                "Sabah" -> {
                    if (sbhNmzGst) {  //sabah gösteriliyorsa
                        if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwSabah, gTools.sBckRes, gTools.bAktVkt);
                        else ntfRmv.setInt(R.id.lnl_nwSabah, gTools.sBckRes, 0);
                        ntfRmv.setTextColor(R.id.lbl_wnSabah, ntfAkt)
                        ntfRmv.setTextColor(R.id.txt_wnSabah, ntfAkt)
                        ntfRmv.setInt(R.id.lbl_wnSabah, gTools.sBckClr, ntfGva)
                        ntfRmv.setInt(R.id.txt_wnSabah, gTools.sBckClr, ntfGva)
                    } else {  //sabah gösterilmiyorsa
                        if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwImsak, gTools.sBckRes, gTools.bAktVkt);
                        else ntfRmv.setInt(R.id.lnl_nwImsak, gTools.sBckRes, 0);
                        ntfRmv.setTextColor(R.id.lbl_wnImsak, ntfAkt)
                        ntfRmv.setTextColor(R.id.txt_wnImsak, ntfAkt)
                        ntfRmv.setInt(R.id.lbl_wnImsak, gTools.sBckClr, ntfGva)
                        ntfRmv.setInt(R.id.txt_wnImsak, gTools.sBckClr, ntfGva)
                    }
                }

                "Güneş" -> {
                    if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwGunes, gTools.sBckRes, gTools.bAktVkt);
                    else ntfRmv.setInt(R.id.lnl_nwGunes, gTools.sBckRes, 0);
                    ntfRmv.setTextColor(R.id.lbl_wnGunes, ntfAkt)
                    ntfRmv.setTextColor(R.id.txt_wnGunes, ntfAkt)
                    ntfRmv.setInt(R.id.lbl_wnGunes, gTools.sBckClr, ntfGva)
                    ntfRmv.setInt(R.id.txt_wnGunes, gTools.sBckClr, ntfGva)
                }

                "Öğle", "Cuma" -> {
                    if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwOglen, gTools.sBckRes, gTools.bAktVkt);
                    else ntfRmv.setInt(R.id.lnl_nwOglen, gTools.sBckRes, 0);
                    ntfRmv.setTextColor(R.id.lbl_wnOgCum, ntfAkt)
                    ntfRmv.setTextColor(R.id.txt_wnOgCum, ntfAkt)
                    ntfRmv.setInt(R.id.lbl_wnOgCum, gTools.sBckClr, ntfGva)
                    ntfRmv.setInt(R.id.txt_wnOgCum, gTools.sBckClr, ntfGva)
                }

                "İkindi" -> {
                    if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwIkind, gTools.sBckRes, gTools.bAktVkt);
                    else ntfRmv.setInt(R.id.lnl_nwIkind, gTools.sBckRes, 0);
                    ntfRmv.setTextColor(R.id.lbl_wnIkind, ntfAkt)
                    ntfRmv.setTextColor(R.id.txt_wnIkind, ntfAkt)
                    ntfRmv.setInt(R.id.lbl_wnIkind, gTools.sBckClr, ntfGva)
                    ntfRmv.setInt(R.id.txt_wnIkind, gTools.sBckClr, ntfGva)
                }

                "Akşam" -> {
                    if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwAksam, gTools.sBckRes, gTools.bAktVkt);
                    else ntfRmv.setInt(R.id.lnl_nwAksam, gTools.sBckRes, 0);
                    ntfRmv.setTextColor(R.id.lbl_wnAksam, ntfAkt)
                    ntfRmv.setTextColor(R.id.txt_wnAksam, ntfAkt)
                    ntfRmv.setInt(R.id.lbl_wnAksam, gTools.sBckClr, ntfGva)
                    ntfRmv.setInt(R.id.txt_wnAksam, gTools.sBckClr, ntfGva)
                }

                "Yatsı" -> {
                    if (aktCerc == false) ntfRmv.setInt(R.id.lnl_nwYatsi, gTools.sBckRes, gTools.bAktVkt);
                    else ntfRmv.setInt(R.id.lnl_nwYatsi, gTools.sBckRes, 0);
                    ntfRmv.setTextColor(R.id.lbl_wnYatsi, ntfAkt)
                    ntfRmv.setTextColor(R.id.txt_wnYatsi, ntfAkt)
                    ntfRmv.setInt(R.id.lbl_wnYatsi, gTools.sBckClr, ntfGva)
                    ntfRmv.setInt(R.id.txt_wnYatsi, gTools.sBckClr, ntfGva)
                }
            }

            // The kerahat caption txt_wnKrhac shows whenever kerahat text exists. Red text is
            // shown in ntfKrK. Green text is hidden with its row while "NtfWid_Ysk_Kerahat" is
            // true (default); otherwise it uses ntfKrY, or the fixed green when the frame is on.
            // With no kerahat, INVISIBLE keeps the caption's space, and the text is cleared.
            if (krhGst && kln.txt_KrhKln != "") {
                if (kln.txt_KrhClr == "K") {
                    ntfRmv.setTextColor(R.id.txt_wnKrhvk, ntfKrK)
                    ntfRmv.setTextViewText(R.id.txt_wnKrhvk, kln.txt_KrhKln)
                    ntfRmv.setViewVisibility(R.id.lnl_NtfWidBesVkt, View.VISIBLE)
                } else {
                    if (shrPrf.getBoolean("NtfWid_Ysk_Kerahat", true)) ntfRmv.setViewVisibility(
                        R.id.lnl_NtfWidBesVkt, View.GONE
                    )
                    else {
                        if (widCerceve == false) {
                            ntfRmv.setTextColor(R.id.txt_wnKrhvk, ntfKrY)
                        } else {
                            ntfRmv.setTextColor(
                                R.id.txt_wnKrhvk, contxt.getColor(R.color.rnk_yesil)
                            )
                        }
                        ntfRmv.setViewVisibility(R.id.lnl_NtfWidBesVkt, View.VISIBLE)
                        ntfRmv.setTextViewText(R.id.txt_wnKrhvk, kln.txt_KrhKln)
                    }
                }
                ntfRmv.setViewVisibility(R.id.txt_wnKrhac, View.VISIBLE)
            } else {
                ntfRmv.setViewVisibility(R.id.txt_wnKrhac, View.INVISIBLE)
                ntfRmv.setTextViewText(R.id.txt_wnKrhvk, "")
            }

            // The noon label text comes from the day model, so a Friday label is supplied by nmz.
            ntfRmv.setTextViewText(R.id.lbl_wnOgCum, nmz.lbl_OglCm)

            var sabahFark = ""
            if (kln.vkt_Adi == "Sabah") sabahFark =
                gTools.Saat_Farki_Text(nmz.vkt_Gns, gTools.Saat_Time())

            if (sabahFark == "") {  //güneşe kalan yok ise
                ntfVktAdi = kln.vkt_Adi
                ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                nmzKln = kln.txt_Kalan
                ntbTxt =
                    kln.vkt_Adi + ": " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + kln.txt_Kalan
                ntfRmv.setTextViewText(
                    R.id.lbl_wnKalan, kln.vkt_Adi + gTools.Vakit_Ek(kln.vkt_Adi) + " : "
                )
                ntfRmv.setTextViewText(R.id.txt_wnKalan, kln.txt_Kalan)
            }  //güneşe var
            else {
                // When the Sabah row is visible, the countdown stays on kln's own time. Only with
                // the row hidden does it switch to the time left to sunrise.
                if (sbhNmzGst) {
                    ntfVktAdi = kln.vkt_Adi
                    ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                    nmzKln = kln.txt_Kalan
                    ntbTxt =
                        kln.vkt_Adi + ": " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + kln.txt_Kalan
                    ntfRmv.setTextViewText(
                        R.id.lbl_wnKalan, kln.vkt_Adi + gTools.Vakit_Ek(kln.vkt_Adi) + " : "
                    )
                    ntfRmv.setTextViewText(R.id.txt_wnKalan, kln.txt_Kalan)
                } else {
                    ntfVktAdi = "Güneş"
                    ntfVktZmn = gTools.frm_Clc.format(kln.nmz_Vakti)
                    nmzKln = sabahFark
                    ntbTxt = "Güneş: " + gTools.frm_Clc.format(kln.nmz_Vakti) + bsl + "Kalan: " + sabahFark
                    ntfRmv.setTextViewText(R.id.lbl_wnKalan, "Güneşe : ")
                    ntfRmv.setTextViewText(R.id.txt_wnKalan, sabahFark)
                }
            }

            // İmsak is written in both cases; the Sabah label and time are written only when its
            // row is visible.
            if (sbhNmzGst == false) {
                ntfRmv.setTextViewText(R.id.lbl_wnImsak, "İmsak")
                ntfRmv.setTextViewText(R.id.txt_wnImsak, nmz.txt_Imsak)
            } else {
                ntfRmv.setTextViewText(R.id.lbl_wnImsak, "İmsak")
                ntfRmv.setTextViewText(R.id.txt_wnImsak, nmz.txt_Imsak)
                ntfRmv.setTextViewText(R.id.lbl_wnSabah, "Sabah")
                ntfRmv.setTextViewText(R.id.txt_wnSabah, nmz.txt_Sabah)
            }

            ntfRmv.setTextViewText(R.id.txt_wnGunes, nmz.txt_Gunes)
            ntfRmv.setTextViewText(R.id.txt_wnOgCum, nmz.txt_Oglen)
            ntfRmv.setTextViewText(R.id.txt_wnIkind, nmz.txt_Ikind)
            ntfRmv.setTextViewText(R.id.txt_wnAksam, nmz.txt_Aksam)
            ntfRmv.setTextViewText(R.id.txt_wnYatsi, nmz.txt_Yatsi)

            NotifiBuilder_Show(contxt, nmzKln, kln.txt_KrhClr)
        }
    }

    //==========================================================================================================

    fun TekVakitMubGun(mubgub: String): String {
        var sonuc = mubgub
        if (sonuc.contains("Bayramı")) sonuc = sonuc.replace("Bayramı", "Bay.")
        if (sonuc.contains(
                "Yarın"
            ) && sonuc.contains("Kandili")
        ) sonuc = sonuc.replace("Kandili", "Kan.")
        return sonuc
    }

    /**
     * Posts the notification under gTools.pen_WidNtf, so each call replaces the previous one, and
     * that same id is what Notifi_Goster cancels. txtKln is the remaining-time text, and krhClr
     * selects red ("K") or green styling. ntfRmv and the ntf* text fields must already be filled.
     */
    fun NotifiBuilder_Show(contxt: Context, txtKln: String, krhClr: String) {

        val ntfBld: NotificationCompat.Builder =
            NotificationCompat.Builder(contxt, gTools.CHNL_NOTIFI)

        // Tapping the notification opens Ananamaz; request code 0 with gTools.penFlg decides
        // whether an existing PendingIntent is reused.
        val penIntn = PendingIntent.getActivity(
            contxt, 0, Intent(contxt, Ananamaz::class.java),
            gTools.penFlg
        )

        // When gTools.ClockToMinute reports under 100, the small icon becomes a bitmap of the
        // remaining minutes. txtKln is read as two hour digits, a separator, then minutes: "01:05"
        // gives 1*60+5 = "65". Text shorter than three characters or non-numeric at those places
        // throws.
        if (gTools.ClockToMinute(txtKln) < 100) {
            val txtNew = (Integer.parseInt(txtKln.substring(0, 2)) * 60 + Integer.parseInt(
                txtKln.substring(
                    3
                )
            )).toString()
            ntfBld.setSmallIcon(IconCompat.createWithBitmap(gTools.IconCreate(contxt, txtNew, krhClr)))
        } else ntfBld.setSmallIcon(camiIcn)

        // Time name and time, then "KALAN" and the remaining time; the labels are black and the
        // values red and bold.
        val html =
            "<font color='black'>${ntfVktAdi.uppercase()}: </font><font color='red'><b>$ntfVktZmn\u00a0\u00a0</b></font><font color='black'>KALAN: </font><font color='red'><b>$nmzKln</b></font>"
        // On Android 7 (API 24) and later the HTML is rendered with styling; older versions get
        // plain ntbTxt in upper case.
        val subText = if (gTools.isAndroid24) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else ntbTxt.uppercase(Locale.getDefault())
        // The accent colour follows the kerahat state: red for "K", green for anything else.
        if (krhClr == "K")
            ntfBld.setColor(ContextCompat.getColor(contxt, R.color.rnk_kirmizi))
        else ntfBld.setColor(ContextCompat.getColor(contxt, R.color.rnk_yesil))
        if (subTxtGost) ntfBld.setSubText(subText)

        // From Android 8 (API 26) a channel is required, so it is registered before notify;
        // registering an existing channel id again does not create a second one.
        if (gTools.isAndroid26) {
            NotificationManagerCompat.from(contxt).createNotificationChannel(gTools.getChannel("N"))
        }

        // From Android 13 (API 33) the same RemoteViews also serve as the expanded view.
        if (gTools.isAndroid33) ntfBld.setCustomBigContentView(ntfRmv)

        // Ongoing, so the user cannot swipe it away; the timestamp is hidden because the content
        // carries its own clock.
        ntfBld.setShowWhen(false).setOngoing(true).setContentIntent(penIntn).setContent(ntfRmv)
            .setCustomContentView(ntfRmv)
        NotificationManagerCompat.from(contxt).notify(gTools.pen_WidNtf, ntfBld.build())
    }

    /**
     * Labels get fnt and value cells fnt + 2. With the default 12 this gives 12 sp and 14 sp. The
     * ids belong only to widget_notifi.
     */
    fun FontDegistir() {
        ntfRmv.setTextViewTextSize(R.id.lbl_wnKalan, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnClock, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnImsak, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnSabah, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnGunes, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnOgCum, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnIkind, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnAksam, TypedValue.COMPLEX_UNIT_SP, fnt)
        ntfRmv.setTextViewTextSize(R.id.lbl_wnYatsi, TypedValue.COMPLEX_UNIT_SP, fnt)

        ntfRmv.setTextViewTextSize(R.id.txt_wnKalan, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnKrhac, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnKrhvk, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnClock, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnImsak, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnSabah, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnGunes, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnOgCum, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnIkind, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnAksam, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
        ntfRmv.setTextViewTextSize(R.id.txt_wnYatsi, TypedValue.COMPLEX_UNIT_SP, fnt+2.toFloat())
    }

    /**
     * Fills one slot according to "SSH Göster": "S" shows the clock, "Ş" the city, "T" the date
     * and "H" the hijri date or special day; any other value writes nothing. lbl is written only
     * for the five-times layout (wid "5"). rnk "N" uses the user colours; any other value uses
     * fixed red, black or green.
     */
    fun Saat_Seh_Hicri(contxt: Context, wid: String, lbl: Int, txt: Int, rnk: String) {

        when (sshGst) {
            "S" -> {           //saat
                if (wid == "5") ntfRmv.setTextViewText(lbl, "Saat : ")
                ntfRmv.setTextViewText(txt, ntfSaat)
                if (rnk == "N") ntfRmv.setTextColor(txt, ntfClc) else ntfRmv.setTextColor(
                    txt, contxt.getColor(R.color.rnk_kirmizi)
                )
            }

            "Ş" -> {     //şehir
                if (wid == "5") ntfRmv.setTextViewText(lbl, "")
                ntfRmv.setTextViewText(txt, ntfSeh);
                if (rnk == "N") ntfRmv.setTextColor(txt, ntfKnm) else ntfRmv.setTextColor(
                    txt, contxt.getColor(R.color.rnk_kirmizi)
                )
            }

            "T" -> {          //tarih
                if (wid == "5") ntfRmv.setTextViewText(lbl, "")
                ntfRmv.setTextViewText(txt, ntfDate)
                if (rnk == "N") ntfRmv.setTextColor(txt, ntfTar) else ntfRmv.setTextColor(
                    txt, contxt.getColor(R.color.rnk_siyah)
                )
            }

            "H" -> {         //hicri
                if (rnk == "N") ntfRmv.setTextColor(txt, ntfHic) else ntfRmv.setTextColor(
                    txt, contxt.getColor(R.color.rnk_yesil)
                )
                // With no special day, the shortened hijri date is shown; otherwise the
                // special-day label is shown, with "Bayramı" abbreviated.
                if (aktMubGun == "") {
                    hicmub = gTools.Hicri_Kisalt(nmz.txt_Hicri)
                    if (wid == "5") ntfRmv.setTextViewText(lbl, "")
                    ntfRmv.setTextViewText(txt, hicmub)
                } else {
                    hicmub = aktMubGun
                    if (hicmub.contains("Bayramı")) hicmub = hicmub.replace("Bayramı", "Bay.")

                    // Further shortening applies only in the five-times layout when kerahat text
                    // shares the row. Labels without "+2" and "Yarın" go through the first chain,
                    // and the rest through the second, where the first matching phrase wins.
                    if (wid == "5") {
                        ntfRmv.setTextViewText(lbl, "")
                        if (krhGst && kln.txt_KrhKln != "") {
                            if (!hicmub.contains("+2") && !hicmub.contains(
                                    "Yarın"
                                )
                            ) {
                                if (hicmub.contains("Üç Aylar")) hicmub = hicmub.replace(
                                    "Üç Ayların Başlangıcı", "Üç Ayların Baş."
                                )
                                else if (hicmub.contains(
                                        "Ramazanın 1. Günü"
                                    )
                                ) hicmub = hicmub.replace("Ramazanın 1. Günü", "Ramazan 1")
                                else if (hicmub.contains("Ramazan Bayramı")) hicmub =
                                    hicmub.replace("Bayramı", "Bay.") else if (hicmub.contains(
                                        "Kurban Bayramı"
                                    )
                                ) hicmub = hicmub.replace("Bayramı", "Bay.")

                            } else if (hicmub.contains("Kandili")) hicmub =
                                hicmub.replace("Kandili", "Kan.") else if (hicmub.contains("Üç Aylar")) hicmub =
                                hicmub.replace(
                                    "Üç Ayların Başlangıcı", "Üç Ayların Baş."
                                ) else if (hicmub.contains(
                                    "Kadir Gecesi"
                                )
                            ) hicmub =
                                hicmub.replace("Kadir Gecesi", "Kadir Gec.") else if (hicmub.contains(
                                    "Hicri Yılbaşı"
                                )
                            ) hicmub = hicmub.replace(
                                "Hicri Yılbaşı", "Hicri Ylb."
                            ) else if (hicmub.contains("Bayramı")) hicmub =
                                hicmub.replace("Bayramı", "Bay.")
                        }
                    }
                    ntfRmv.setTextViewText(txt, hicmub)
                }
            }

        }


    }

    /**
     * Thin wrapper that forwards to gTools.ToastMesaj.
     */
    fun Mesaj(contxt: Context, msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Thin wrapper that forwards to gTools.Logd.
     */
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
