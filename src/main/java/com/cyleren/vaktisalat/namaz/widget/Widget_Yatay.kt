/*
 * Renders a horizontal home-screen prayer-time widget and handles taps on its rows. The input is
 * the day's times, a countdown to the next time and many user preferences. Widget_Goster does all
 * the work: it loads the times and countdown, copies colour and flag settings into fields, and
 * builds one RemoteViews with default styling for every row. It then overrides the highlighted
 * row, fills texts, picks which panels show, sizes fonts and wires click targets before pushing
 * the result to every instance of this provider. onUpdate and onAppWidgetOptionsChanged call it,
 * the latter after storing a size bucket that the render reads back. Wyatay_Receiver flips or
 * cycles stored preferences when a row is tapped and then renders again with a fresh Widget_Yatay.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_WidHom
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.tools.gTools

/**
 * Per-render state lives in fields rather than locals; Widget_Goster assigns each field it reads
 * before using it, so any instance, including a freshly created one, renders the same output for
 * the same stored settings.
 */
class Widget_Yatay : AppWidgetProvider() {
    /**
     * Size bucket read from the "Widget Yatay Boyut" preference; in the wide layout a value of at
     * most 4 hides the middle and bottom panels. onAppWidgetOptionsChanged derives it from the
     * widget's maximum size.
     */
    var byt = 0
    /**
     * Base text size in sp; FontChange adds fixed offsets to it for each view, so it must hold its
     * final value before FontChange runs.
     */
    var fnt = 0f
    /**
     * Background resource given to every time row: the frame drawable when the five-time frame
     * setting is on, otherwise 0, which clears the background.
     */
    var lnlCrc = 0
    /**
     * Background colour for the highlighted row's label and time, copied from shrPrf.wcGva.
     */
    var lnlAkt = 0
    /**
     * True selects the narrow layout, whose top bar holds the countdown and one selectable value.
     */
    var lnlUstDar = false
    /**
     * Colour ints copied from shrPrf on each render; clrBck is also the cell background of every
     * non-highlighted row, and a value of 0 switches off the panel background drawables as well.
     */
    var clrKln = 0
    var clrAkt = 0
    var clrBck = 0
    var clrKnm = 0
    var clrTar = 0
    var clrHic = 0
    var clrVTx = 0
    var clrKrh = 0
    var clrKrK = 0
    var clrKrY = 0
    var clrTxt = 0
    var clrClc = 0
    var clrLbl = 0
    /**
     * Hijri or special-day text; it is computed before the top-bar branch because the "Hicri" top
     * value reuses it.
     */
    var hicmub: String = ""
    var gunluk: String = ""

    /**
     * Maximum width and height in dp from the last options change, used only to derive byt.
     */
    var gen = 0
    var yuk = 0
    /**
     * Read from "Wid.Sbh.Nmz."; when on, the previous-time mapping treats Sabah as the time before
     * Güneş.
     */
    var sbhVGost = false
    /**
     * Settings holder; Bilgiler must be called with a context before its widget fields are read,
     * which Widget_Goster does before copying them.
     */
    val shrPrf = Shared_Pref()
    override fun onUpdate(
        contxt: Context,
        winMng: AppWidgetManager,
        appWidId: IntArray,
    ) {
        // The passed ids are not used: the render updates every instance at once through the
        // provider's ComponentName.
        Widget_Goster(contxt)
    }

    /**
     * Steps run in a fixed order because RemoteViews applies actions in sequence and a later
     * action on the same view wins. Default colours and backgrounds are set for all rows first,
     * and the highlighted row then overrides them. Visibility set in the layout block near the end
     * can override visibility set earlier.
     */
    fun Widget_Goster(contxt: Context) {
        // Nothing is built or pushed when the widget is marked inactive or the loaded times are
        // empty, so the previous content stays on screen.
        if (!gTools.WidgetAktifmi(contxt, "Yatay")) return
        val namaz = Gunluk_Namaz()
        val vakit = namaz.Get(contxt)
        if (vakit.empty) return
        // kalan carries the next time's name (vkt_Adi), its countdown text and the kerahat fields,
        // all derived from vakit.
        val kalan = namaz.Yenile(contxt, vakit)
        // Clock text for now, used wherever the kerahat line or the top value falls back to the
        // clock.
        val s = gTools.frm_Clc.format(System.currentTimeMillis())
        shrPrf.Bilgiler(contxt)
        lnlAkt = shrPrf.wcGva
        clrAkt = shrPrf.wcAkt
        clrLbl = shrPrf.wcLbl
        clrTxt = shrPrf.wctxt
        clrKln = shrPrf.wcKln
        clrClc = shrPrf.wcClc
        clrBck = shrPrf.wcBck
        clrKnm = shrPrf.wcKnm
        clrTar = shrPrf.wcTar
        clrHic = shrPrf.wcHic
        clrVTx = shrPrf.wcVTx
        clrKrh = shrPrf.wcKrh
        clrKrK = shrPrf.wcKrK
        clrKrY = shrPrf.wcKrY
        // The top-bar container starts hidden; the layout block near the end decides its final
        // visibility.
        val rwVtk = RemoteViews(contxt.packageName, R.layout.widget_yatay)
        rwVtk.setViewVisibility(R.id.lnl_wYtyUstDar, View.GONE)
        fnt = shrPrf.wytyFontByt.toFloat()
        // The stored flag set to true removes the outer frame; false draws bg_boscerc around the
        // widget.
        if (gTools.loadShrPrf(contxt, "Widget Dış Çerçeve", false))
            rwVtk.setInt(R.id.lnl_wYtyCrc, "setBackgroundResource", 0)
        else rwVtk.setInt(R.id.lnl_wYtyCrc, "setBackgroundResource", R.drawable.bg_boscerc)

        rwVtk.setInt(R.id.lnl_wYtyAna, "setBackgroundColor", clrBck)
        // Showing the separate Sabah row adds a seventh column, so every font is made one sp
        // smaller. Example: a stored size of 12 gives fnt 11, and the times then render at 13 sp.
        if (shrPrf.widSbhNmz) {
            fnt -= 1f
            rwVtk.setViewVisibility(R.id.lnl_wySabah, View.VISIBLE)
        } else rwVtk.setViewVisibility(R.id.lnl_wySabah, View.GONE)

        // Must run after shrPrf.Bilgiler, since it reads YtyWidLbl from shrPrf.
        YatayWid_TxtImg(rwVtk, shrPrf.ytyWidGst)
        // A colour int of 0 is fully transparent, so in that case the panel drawables are dropped
        // too.
        if (clrBck != 0) {
            rwVtk.setInt(R.id.lnl_wYtyUstAna, "setBackgroundResource", gTools.widAktSffBck1)
            rwVtk.setInt(R.id.lnl_wYtyAltGst, "setBackgroundResource", gTools.widAktSffBck2)
        } else {
            rwVtk.setInt(R.id.lnl_wYtyUstAna, "setBackgroundResource", 0)
            rwVtk.setInt(R.id.lnl_wYtyAltGst, "setBackgroundResource", 0)
        }
        rwVtk.setTextColor(R.id.lbl_wyKalan, clrLbl)
        rwVtk.setTextColor(R.id.txt_wyKalan, clrKln)
        rwVtk.setTextColor(R.id.txt_wyKonum, clrKnm)
        rwVtk.setTextColor(R.id.txt_wyTarih, clrTar)
        rwVtk.setTextColor(R.id.txt_wyHicri, clrHic)
        rwVtk.setTextColor(R.id.lbl_wyImsak, clrLbl)
        rwVtk.setTextColor(R.id.lbl_wySabah, clrLbl)
        rwVtk.setTextColor(R.id.lbl_wyGunes, clrLbl)
        rwVtk.setTextColor(R.id.lbl_wyOgCum, clrLbl)
        rwVtk.setTextColor(R.id.lbl_wyIkind, clrLbl)
        rwVtk.setTextColor(R.id.lbl_wyAksam, clrLbl)
        rwVtk.setTextColor(R.id.lbl_wyYatsi, clrLbl)
        rwVtk.setTextColor(R.id.txt_wyImsak, clrTxt)
        rwVtk.setTextColor(R.id.txt_wySabah, clrTxt)
        rwVtk.setTextColor(R.id.txt_wyGunes, clrTxt)
        rwVtk.setTextColor(R.id.txt_wyOgCum, clrTxt)
        rwVtk.setTextColor(R.id.txt_wyIkind, clrTxt)
        rwVtk.setTextColor(R.id.txt_wyAksam, clrTxt)
        rwVtk.setTextColor(R.id.txt_wyYatsi, clrTxt)
        // Row frames are set here for all seven rows; the highlighted row gets bAktVkt afterwards.
        lnlCrc = if (shrPrf.besVktCrc) gTools.bBosCrc else 0

        rwVtk.setInt(R.id.lnl_wyImsak, gTools.sBckRes, lnlCrc)
        rwVtk.setInt(R.id.lnl_wySabah, gTools.sBckRes, lnlCrc)
        rwVtk.setInt(R.id.lnl_wyGunes, gTools.sBckRes, lnlCrc)
        rwVtk.setInt(R.id.lnl_wyOglen, gTools.sBckRes, lnlCrc)
        rwVtk.setInt(R.id.lnl_wyIkind, gTools.sBckRes, lnlCrc)
        rwVtk.setInt(R.id.lnl_wyAksam, gTools.sBckRes, lnlCrc)
        rwVtk.setInt(R.id.lnl_wyYatsi, gTools.sBckRes, lnlCrc)
        // Every label and time cell gets the widget background colour, so that only the
        // highlighted row stands out after the switch below.
        rwVtk.setInt(R.id.lbl_wyImsak, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wyImsak, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.lbl_wySabah, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wySabah, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.lbl_wyGunes, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wyGunes, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.lbl_wyOgCum, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wyOgCum, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.lbl_wyIkind, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wyIkind, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.lbl_wyAksam, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wyAksam, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.lbl_wyYatsi, gTools.sBckClr, clrBck)
        rwVtk.setInt(R.id.txt_wyYatsi, gTools.sBckClr, clrBck)
        // Frame drawable for the highlighted row; the wy5Aktcrc setting turns it off by passing 0.
        val bAktVkt: Int = if (!shrPrf.wy5Aktcrc) gTools.bAktVkt else 0
        val loadShrPrf = gTools.loadShrPrf(contxt, "Seçili Vakit Hangisi", false)
        sbhVGost = gTools.loadShrPrf(contxt, "Wid.Sbh.Nmz.", false)
        // When enabled, the previous prayer time is highlighted instead of the next one
        val s1: String = if (loadShrPrf) {
            // Example: with the setting on and Akşam next, s1 is İkindi and the İkindi row is lit.
            // On a Friday with İkindi next, s1 is Cuma, which shares the noon row. Any unlisted
            // name gives an empty string, which matches no branch below, so no row is lit.
            when (kalan.vkt_Adi) {
                "Yatsı" -> "Akşam"
                "İkindi" -> if (gTools.isDayCuma()) "Cuma" else "Öğle"
                "İmsak" -> "Yatsı"
                "Sabah" -> "İmsak"
                "Güneş" -> if (sbhVGost) "Sabah" else "İmsak"
                "Akşam" -> "İkindi"
                "Öğle" -> "Güneş"
                "Cuma" -> "Güneş"
                else -> ""
            }
        } else kalan.vkt_Adi

        // Each branch repeats the same five actions on one row: the frame, the active text colour
        // for label and time, and the lnlAkt background for both.
        when (s1) {
            "Yatsı" -> {
                rwVtk.setInt(R.id.lnl_wyYatsi, gTools.sBckRes, bAktVkt)
                rwVtk.setTextColor(R.id.lbl_wyYatsi, clrAkt)
                rwVtk.setTextColor(R.id.txt_wyYatsi, clrAkt)
                rwVtk.setInt(R.id.lbl_wyYatsi, gTools.sBckClr, lnlAkt)
                rwVtk.setInt(R.id.txt_wyYatsi, gTools.sBckClr, lnlAkt)
            }
            "İkindi" -> {
                rwVtk.setInt(R.id.lnl_wyIkind, gTools.sBckRes, bAktVkt)
                rwVtk.setTextColor(R.id.lbl_wyIkind, clrAkt)
                rwVtk.setTextColor(R.id.txt_wyIkind, clrAkt)
                rwVtk.setInt(R.id.lbl_wyIkind, gTools.sBckClr, lnlAkt)
                rwVtk.setInt(R.id.txt_wyIkind, gTools.sBckClr, lnlAkt)
            }
            "Akşam" -> {
                rwVtk.setInt(R.id.lnl_wyAksam, gTools.sBckRes, bAktVkt)
                rwVtk.setTextColor(R.id.lbl_wyAksam, clrAkt)
                rwVtk.setTextColor(R.id.txt_wyAksam, clrAkt)
                rwVtk.setInt(R.id.lbl_wyAksam, gTools.sBckClr, lnlAkt)
                rwVtk.setInt(R.id.txt_wyAksam, gTools.sBckClr, lnlAkt)
            }
            "Güneş" -> {
                rwVtk.setInt(R.id.lnl_wyGunes, gTools.sBckRes, bAktVkt)
                rwVtk.setTextColor(R.id.lbl_wyGunes, clrAkt)
                rwVtk.setTextColor(R.id.txt_wyGunes, clrAkt)
                rwVtk.setInt(R.id.lbl_wyGunes, gTools.sBckClr, lnlAkt)
                rwVtk.setInt(R.id.txt_wyGunes, gTools.sBckClr, lnlAkt)
            }
            "Öğle", "Cuma" -> {
                rwVtk.setInt(R.id.lnl_wyOglen, gTools.sBckRes, bAktVkt)
                rwVtk.setTextColor(R.id.lbl_wyOgCum, clrAkt)
                rwVtk.setTextColor(R.id.txt_wyOgCum, clrAkt)
                rwVtk.setInt(R.id.lbl_wyOgCum, gTools.sBckClr, lnlAkt)
                rwVtk.setInt(R.id.txt_wyOgCum, gTools.sBckClr, lnlAkt)
            }
            "Sabah" -> {
                // Without the separate Sabah row, Sabah is highlighted on the İmsak row, which
                // then stands for both times.
                if (shrPrf.widSbhNmz) {
                    rwVtk.setInt(R.id.lnl_wySabah, gTools.sBckRes, bAktVkt)
                    rwVtk.setTextColor(R.id.lbl_wySabah, clrAkt)
                    rwVtk.setTextColor(R.id.txt_wySabah, clrAkt)
                    rwVtk.setInt(R.id.lbl_wySabah, gTools.sBckClr, lnlAkt)
                    rwVtk.setInt(R.id.txt_wySabah, gTools.sBckClr, lnlAkt)
                } else {
                    rwVtk.setInt(R.id.lnl_wyImsak, gTools.sBckRes, bAktVkt)
                    rwVtk.setTextColor(R.id.lbl_wyImsak, clrAkt)
                    rwVtk.setTextColor(R.id.txt_wyImsak, clrAkt)
                    rwVtk.setInt(R.id.lbl_wyImsak, gTools.sBckClr, lnlAkt)
                    rwVtk.setInt(R.id.txt_wyImsak, gTools.sBckClr, lnlAkt)
                }
            }
            "İmsak" -> {
                rwVtk.setInt(R.id.lnl_wyImsak, gTools.sBckRes, bAktVkt)
                rwVtk.setTextColor(R.id.lbl_wyImsak, clrAkt)
                rwVtk.setTextColor(R.id.txt_wyImsak, clrAkt)
                rwVtk.setInt(R.id.lbl_wyImsak, gTools.sBckClr, lnlAkt)
                rwVtk.setInt(R.id.txt_wyImsak, gTools.sBckClr, lnlAkt)
            }
        }
        //-----------------------Kerahat
        if (shrPrf.krhGstYty && kalan.txt_KrhKln != "") {
            rwVtk.setTextColor(R.id.lbl_wyKrhac, clrKrh)
            rwVtk.setTextViewText(R.id.lbl_wyKrhac, "Kerahat kalan : ")
            // A "K" colour code uses clrKrK. Other codes use clrKrY, unless the NtfWid_Ysk_Kerahat
            // setting (true by default) puts the clock in their place.
            if (kalan.txt_KrhClr == "K") {
                rwVtk.setTextColor(R.id.txt_wyKrhvk, clrKrK)
                rwVtk.setTextViewText(R.id.txt_wyKrhvk, kalan.txt_KrhKln)
            } else {
                if (shrPrf.getSharedPref(contxt, "NtfWid_Ysk_Kerahat", true)) {
                    rwVtk.setTextColor(R.id.lbl_wyKrhac, clrLbl)
                    rwVtk.setTextViewText(R.id.lbl_wyKrhac, "Saat : ")
                    rwVtk.setTextColor(R.id.txt_wyKrhvk, clrClc)
                    rwVtk.setTextViewText(R.id.txt_wyKrhvk, s)
                } else {
                    rwVtk.setTextColor(R.id.txt_wyKrhvk, clrKrY)
                    rwVtk.setTextViewText(R.id.txt_wyKrhvk, kalan.txt_KrhKln)
                }
            }
        } else {
            rwVtk.setTextColor(R.id.lbl_wyKrhac, clrLbl)
            rwVtk.setTextViewText(R.id.lbl_wyKrhac, "Saat : ")
            rwVtk.setTextColor(R.id.txt_wyKrhvk, clrClc)
            rwVtk.setTextViewText(R.id.txt_wyKrhvk, s)
        }

        // The location name comes from settings, and the noon column's label comes from
        // vakit.lbl_OglCm.
        rwVtk.setTextViewText(R.id.txt_wyKonum, shrPrf.ilcAdiDb)
        rwVtk.setTextViewText(R.id.lbl_wyOgCum, vakit.lbl_OglCm)
        rwVtk.setTextViewText(R.id.txt_wyTarih, gTools.frm_dMe.format(System.currentTimeMillis()))
        // A non-empty result from getMubCurrentDate takes priority over the shortened Hijri date.
        // "Bayramı" inside it is replaced by "Bay." to keep the text short.
        hicmub = gTools.getMubCurrentDate(contxt)
        if (hicmub == "") {
            hicmub = gTools.Hicri_Kisalt(vakit.txt_Hicri)
            rwVtk.setTextViewText(R.id.txt_wyHicri, hicmub)
        } else {
            if (hicmub.contains("Bayramı")) hicmub = hicmub.replace("Bayramı", "Bay.")
            rwVtk.setTextViewText(R.id.txt_wyHicri, hicmub)
        }
        // s2 is computed only when Sabah is next and holds the time from now until vkt_Gns. If
        // that helper returns an empty string, the normal countdown label is used.
        val s2 = if (kalan.vkt_Adi == "Sabah")
            gTools.Saat_Farki_Text(
                vakit.vkt_Gns,
                gTools.Saat_Time()
            ) else ""
        if (s2 == "") {
            // The label is the next time's name, the suffix from Vakit_Ek and " kalan".
            rwVtk.setTextViewText(
                R.id.lbl_wyKalan,
                kalan.vkt_Adi
                        + gTools.Vakit_Ek(kalan.vkt_Adi) + " kalan"
            )
            rwVtk.setTextViewText(R.id.txt_wyKalan, kalan.txt_Kalan)
        } else {
            // Without the separate Sabah row, the countdown in this span targets sunrise and is
            // labelled "Güneşe kalan". With the row shown, the normal countdown to Sabah stays.
            if (!shrPrf.widSbhNmz) {
                rwVtk.setTextViewText(R.id.lbl_wyKalan, "Güneşe kalan ")
                rwVtk.setTextViewText(R.id.txt_wyKalan, s2)
            } else {
                rwVtk.setTextViewText(
                    R.id.lbl_wyKalan,
                    kalan.vkt_Adi
                            + gTools.Vakit_Ek(kalan.vkt_Adi) + " kalan"
                )
                rwVtk.setTextViewText(R.id.txt_wyKalan, kalan.txt_Kalan)
            }
        }
        // The Sabah label and time are written only when its row is shown; the İmsak cell gets the
        // same content in both cases.
        if (!shrPrf.widSbhNmz) {
            rwVtk.setTextViewText(R.id.lbl_wyImsak, "İmsak")
            rwVtk.setTextViewText(R.id.txt_wyImsak, vakit.txt_Imsak)
        } else {
            rwVtk.setTextViewText(R.id.lbl_wyImsak, "İmsak")
            rwVtk.setTextViewText(R.id.txt_wyImsak, vakit.txt_Imsak)
            rwVtk.setTextViewText(R.id.lbl_wySabah, "Sabah")
            rwVtk.setTextViewText(R.id.txt_wySabah, vakit.txt_Sabah)
        }

        rwVtk.setTextViewText(R.id.txt_wyGunes, vakit.txt_Gunes)
        rwVtk.setTextViewText(R.id.txt_wyOgCum, vakit.txt_Oglen)
        rwVtk.setTextViewText(R.id.txt_wyIkind, vakit.txt_Ikind)
        rwVtk.setTextViewText(R.id.txt_wyAksam, vakit.txt_Aksam)
        rwVtk.setTextViewText(R.id.txt_wyYatsi, vakit.txt_Yatsi)
        // The default of 3 applies until onAppWidgetOptionsChanged has stored a size, which puts
        // the wide layout in its reduced form without the middle and bottom panels.
        byt = gTools.loadShrPrf(contxt, "Widget Yatay Boyut", 3)
        // Narrow mode is on by default.
        lnlUstDar = shrPrf.getSharedPref(contxt, "Widget_Yatay_Dar", true)
        if (lnlUstDar) {
            rwVtk.setViewVisibility(R.id.lnl_wYtyUstDar, View.VISIBLE)
            rwVtk.setViewVisibility(R.id.lnl_wYtyUstGns, View.GONE)
            rwVtk.setViewVisibility(R.id.lnl_wYtyOrtGst, View.VISIBLE)
            rwVtk.setViewVisibility(R.id.lnl_wYtyAltGst, View.GONE)
        } else {
            rwVtk.setViewVisibility(R.id.lnl_wYtyUstDar, View.GONE)
            rwVtk.setViewVisibility(R.id.lnl_wYtyUstGns, View.VISIBLE)
            rwVtk.setViewVisibility(R.id.lnl_wYtyAltGst, View.VISIBLE)
            // These later actions override the VISIBLE just set on the bottom panel. Example: a
            // bucket of 4 hides both the middle and bottom panels, while 5 or more shows them.
            if (byt <= 4) {
                rwVtk.setViewVisibility(R.id.lnl_wYtyOrtGst, View.GONE)
                rwVtk.setViewVisibility(R.id.lnl_wYtyAltGst, View.GONE)
            } else {
                rwVtk.setViewVisibility(R.id.lnl_wYtyOrtGst, View.VISIBLE)
                rwVtk.setViewVisibility(R.id.lnl_wYtyAltGst, View.VISIBLE)
            }
        }
        // The top bar shows the countdown next to one value chosen by the "Widget_Yatay_TopVal"
        // setting, which Wyatay_Receiver cycles on each tap. An unrecognised value leaves that
        // slot as the layout defines it.
        if (lnlUstDar) {
            rwVtk.setTextColor(R.id.lbl_wyTopKln, clrLbl)
            rwVtk.setTextViewText(
                R.id.lbl_wyTopKln, kalan.vkt_Adi + gTools.Vakit_Ek(kalan.vkt_Adi) + " : "
            )
            rwVtk.setTextColor(R.id.txt_wyTopKln, clrKln)
            rwVtk.setTextViewText(R.id.txt_wyTopKln, kalan.txt_Kalan)
            val yMubsvl =
                gTools.loadShrPrf(
                    contxt, "Widget_Yatay_TopVal",
                    "Saat"
                )
            when (yMubsvl) {
                "Saat" -> {
                    rwVtk.setTextColor(R.id.lbl_wyTopKrh, clrLbl)
                    rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "Saat : ")
                    rwVtk.setTextColor(R.id.txt_wyTopKrh, clrClc)
                    rwVtk.setTextViewText(R.id.txt_wyTopKrh, s)
                }
                "Kerahat" -> {
                    // With no kerahat countdown the slot shows the city name instead, matching the
                    // toast the receiver shows when it selects Kerahat outside a kerahat period.
                    if (shrPrf.krhGstYty && kalan.txt_KrhKln != "") {
                        rwVtk.setTextColor(R.id.lbl_wyTopKrh, clrKrh)
                        rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "Kerahat kalan : ")
                        if (kalan.txt_KrhClr == "K") {
                            rwVtk.setTextColor(R.id.txt_wyTopKrh, clrKrK)
                            rwVtk.setTextViewText(R.id.txt_wyTopKrh, kalan.txt_KrhKln)
                        } else {
                            if (shrPrf.getSharedPref(
                                    contxt,
                                    "NtfWid_Ysk_Kerahat",
                                    true
                                )
                            ) {
                                // The clock is shown in place of a hidden kerahat time; the
                                // chosen top value stays.
                                rwVtk.setTextColor(R.id.lbl_wyTopKrh, clrLbl)
                                rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "Saat : ")
                                rwVtk.setTextColor(R.id.txt_wyTopKrh, clrClc)
                                rwVtk.setTextViewText(R.id.txt_wyTopKrh, s)
                            } else {
                                rwVtk.setTextColor(R.id.txt_wyTopKrh, clrKrY)
                                rwVtk.setTextViewText(R.id.txt_wyTopKrh, kalan.txt_KrhKln)
                            }
                        }
                    } else {
                        val ilcAdiDb = gTools.loadShrPrf(contxt, "İlç_AdıDib", "")
                        rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "")
                        rwVtk.setTextColor(R.id.txt_wyTopKrh, clrKnm)
                        rwVtk.setTextViewText(R.id.txt_wyTopKrh, ilcAdiDb)
                    }
                }
                "Tarih" -> {
                    rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "")
                    rwVtk.setTextColor(R.id.txt_wyTopKrh, clrTar)
                    rwVtk.setTextViewText(
                        R.id.txt_wyTopKrh,
                        gTools.frm_dMe.format(
                            System.currentTimeMillis()
                        )
                    )
                }
                "Hicri" -> {
                    rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "")
                    rwVtk.setTextColor(R.id.txt_wyTopKrh, clrHic)
                    rwVtk.setTextViewText(R.id.txt_wyTopKrh, hicmub)
                }
                "Şehir" -> {
                    val ilcAdiDb1 = gTools.loadShrPrf(contxt, "İlç_AdıDib", "")
                    rwVtk.setTextViewText(R.id.lbl_wyTopKrh, "")
                    rwVtk.setTextColor(R.id.txt_wyTopKrh, clrKnm)
                    rwVtk.setTextViewText(R.id.txt_wyTopKrh, ilcAdiDb1)
                }
            }
        } else if (!shrPrf.krhGstYty || kalan.txt_KrhKln == "") {
            rwVtk.setTextColor(R.id.lbl_wyKrhac, clrLbl)
            rwVtk.setTextViewText(R.id.lbl_wyKrhac, "Saat : ")
            rwVtk.setTextColor(R.id.txt_wyKrhvk, clrClc)
            rwVtk.setTextViewText(R.id.txt_wyKrhvk, s)
        }
        // Font sizes are applied last so they use fnt after the Sabah adjustment.
        FontChange(rwVtk)
        // Tapping the widget background opens the main activity; the inner rows below attach their
        // own targets.
        val pendAna = PendingIntent.getActivity(
            contxt, 0,
            Intent(contxt, Ananamaz::class.java), gTools.penFlg
        )
        rwVtk.setOnClickPendingIntent(R.id.lnl_wYtyAna, pendAna)
        // The sunrise row, the bottom panel and the countdown panel each open the widget settings
        // with "Modül" = "Yatay", using request codes 0, 1 and 2.
        val pendPrh = PendingIntent.getActivity(
            contxt, 0,
            Intent(contxt, Ayarlar_WidHom::class.java)
                .putExtra("Modül", "Yatay"), gTools.penFlg
        )
        rwVtk.setOnClickPendingIntent(R.id.lnl_wyGunes, pendPrh)
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wYtyAltGst,
            PendingIntent.getActivity(
                contxt, 1,
                Intent(contxt, Ayarlar_WidHom::class.java)
                    .putExtra("Modül", "Yatay"), gTools.penFlg
            )
        )
        // The system treats PendingIntents that differ only in extras as the same one, so each
        // row's broadcast gets its own request code (0 to 5) to keep its "İşlem" value distinct.
        val pendShw =
            PendingIntent.getBroadcast(
                contxt, 0,
                Intent(contxt, Wyatay_Receiver::class.java)
                    .putExtra(
                        "İşlem",
                        "İms"
                    ), gTools.penFlg
            )
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wYtyKln,
            PendingIntent.getActivity(
                contxt, 2,
                Intent(contxt, Ayarlar_WidHom::class.java)
                    .putExtra("Modül", "Yatay"), gTools.penFlg
            )
        )
        rwVtk.setOnClickPendingIntent(R.id.lnl_wyImsak, pendShw)
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wyOglen,
            PendingIntent.getBroadcast(
                contxt, 1,
                Intent(contxt, Wyatay_Receiver::class.java)
                    .putExtra(
                        "İşlem",
                        "Ögl"
                    ), gTools.penFlg
            )
        )
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wyIkind,
            PendingIntent.getBroadcast(
                contxt, 2,
                Intent(contxt, Wyatay_Receiver::class.java)
                    .putExtra(
                        "İşlem",
                        "İkn"
                    ), gTools.penFlg
            )
        )
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wyAksam,
            PendingIntent.getBroadcast(
                contxt, 3,
                Intent(contxt, Wyatay_Receiver::class.java)
                    .putExtra(
                        "İşlem",
                        "Akş"
                    ), gTools.penFlg
            )
        )
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wyYatsi,
            PendingIntent.getBroadcast(
                contxt, 4,
                Intent(contxt, Wyatay_Receiver::class.java)
                    .putExtra(
                        "İşlem",
                        "Yat"
                    ), gTools.penFlg
            )
        )
        // Tapping the top bar's value advances it through the cycle in Wyatay_Receiver.
        rwVtk.setOnClickPendingIntent(
            R.id.lnl_wYtyTopClc,
            PendingIntent.getBroadcast(
                contxt, 5,
                Intent(contxt, Wyatay_Receiver::class.java)
                    .putExtra(
                        "İşlem",
                        "Top"
                    ), gTools.penFlg
            )
        )
        // Pushing by ComponentName replaces the views of every placed instance of this provider
        // with this one layout.
        val thisWidget = ComponentName(contxt, Widget_Yatay::class.java)
        val appWMng = AppWidgetManager.getInstance(contxt)
        appWMng.updateAppWidget(thisWidget, rwVtk)
    }

    /**
     * Converts the host's maximum size into a size bucket, stores it and redraws. Example: 320 dp
     * wide and 180 dp tall gives (320 + 180) / 100 = 5, which shows the extra panels. 300 by 190
     * gives 490 / 100 = 4 after integer division, which hides them.
     */
    override fun onAppWidgetOptionsChanged(
        contxt: Context,
        appWMng: AppWidgetManager,
        appWidId: Int,
        newOptions: Bundle,
    ) {
        yuk = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        gen = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        byt = (gen + yuk) / 100
        // The bucket is stored rather than only kept in the field, because later renders may run
        // on other instances and read it back under this key.
        shrPrf.setSharedPref(contxt, "Widget Yatay Boyut", byt)
        Widget_Goster(contxt)
    }

    /**
     * Chooses icons or text labels for the seven columns. "Txt" shows labels only; any other value
     * shows icons, plus labels when YtyWidLbl is set.
     */
    fun YatayWid_TxtImg(rView: RemoteViews, tip: String) {
        if (tip == "Txt") {
            rView.setViewVisibility(R.id.img_wyImsak, View.GONE)
            rView.setViewVisibility(R.id.img_wySabah, View.GONE)
            rView.setViewVisibility(R.id.img_wyGunes, View.GONE)
            rView.setViewVisibility(R.id.img_wyOglen, View.GONE)
            rView.setViewVisibility(R.id.img_wyIkind, View.GONE)
            rView.setViewVisibility(R.id.img_wyAksam, View.GONE)
            rView.setViewVisibility(R.id.img_wyYatsi, View.GONE)
            rView.setViewVisibility(R.id.lbl_wyImsak, View.VISIBLE)
            rView.setViewVisibility(R.id.lbl_wySabah, View.VISIBLE)
            rView.setViewVisibility(R.id.lbl_wyGunes, View.VISIBLE)
            rView.setViewVisibility(R.id.lbl_wyOgCum, View.VISIBLE)
            rView.setViewVisibility(R.id.lbl_wyIkind, View.VISIBLE)
            rView.setViewVisibility(R.id.lbl_wyAksam, View.VISIBLE)
            rView.setViewVisibility(R.id.lbl_wyYatsi, View.VISIBLE)
        } else {
            rView.setViewVisibility(R.id.img_wyImsak, View.VISIBLE)
            rView.setViewVisibility(R.id.img_wySabah, View.VISIBLE)
            rView.setViewVisibility(R.id.img_wyGunes, View.VISIBLE)
            rView.setViewVisibility(R.id.img_wyOglen, View.VISIBLE)
            rView.setViewVisibility(R.id.img_wyIkind, View.VISIBLE)
            rView.setViewVisibility(R.id.img_wyAksam, View.VISIBLE)
            rView.setViewVisibility(R.id.img_wyYatsi, View.VISIBLE)
            if (shrPrf.YtyWidLbl) {
                rView.setViewVisibility(R.id.lbl_wyImsak, View.VISIBLE)
                rView.setViewVisibility(R.id.lbl_wySabah, View.VISIBLE)
                rView.setViewVisibility(R.id.lbl_wyGunes, View.VISIBLE)
                rView.setViewVisibility(R.id.lbl_wyOgCum, View.VISIBLE)
                rView.setViewVisibility(R.id.lbl_wyIkind, View.VISIBLE)
                rView.setViewVisibility(R.id.lbl_wyAksam, View.VISIBLE)
                rView.setViewVisibility(R.id.lbl_wyYatsi, View.VISIBLE)
            } else {
                rView.setViewVisibility(R.id.lbl_wyImsak, View.GONE)
                rView.setViewVisibility(R.id.lbl_wySabah, View.GONE)
                rView.setViewVisibility(R.id.lbl_wyGunes, View.GONE)
                rView.setViewVisibility(R.id.lbl_wyOgCum, View.GONE)
                rView.setViewVisibility(R.id.lbl_wyIkind, View.GONE)
                rView.setViewVisibility(R.id.lbl_wyAksam, View.GONE)
                rView.setViewVisibility(R.id.lbl_wyYatsi, View.GONE)
            }
        }
    }

    /**
     * Applies sp sizes as offsets from fnt: labels at fnt, times at fnt + 2, the kerahat and top
     * values at fnt + 4, and the main countdown at fnt + 17. Example: fnt 10 gives 10, 12, 14 and
     * 27 sp.
     */
    fun FontChange(remView: RemoteViews) {
        remView.setTextViewTextSize(R.id.lbl_wyKalan, TypedValue.COMPLEX_UNIT_SP, fnt + 1)
        remView.setTextViewTextSize(R.id.txt_wyKalan, TypedValue.COMPLEX_UNIT_SP, fnt + 17)
        remView.setTextViewTextSize(R.id.txt_wyKonum, TypedValue.COMPLEX_UNIT_SP, fnt + 1)
        remView.setTextViewTextSize(R.id.txt_wyTarih, TypedValue.COMPLEX_UNIT_SP, fnt + 1)
        remView.setTextViewTextSize(R.id.txt_wyHicri, TypedValue.COMPLEX_UNIT_SP, fnt + 1)
        remView.setTextViewTextSize(R.id.lbl_wyImsak, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.lbl_wySabah, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.lbl_wyGunes, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.lbl_wyOgCum, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.lbl_wyIkind, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.lbl_wyAksam, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.lbl_wyYatsi, TypedValue.COMPLEX_UNIT_SP, fnt)
        remView.setTextViewTextSize(R.id.txt_wyImsak, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wySabah, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyGunes, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyOgCum, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyIkind, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyAksam, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyYatsi, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.lbl_wyKrhac, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyKrhvk, TypedValue.COMPLEX_UNIT_SP, fnt + 4)
        remView.setTextViewTextSize(R.id.lbl_wyKrhac, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyKrhvk, TypedValue.COMPLEX_UNIT_SP, fnt + 4)

        remView.setTextViewTextSize(R.id.lbl_wyTopKrh, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyTopKrh, TypedValue.COMPLEX_UNIT_SP, fnt + 4)
        remView.setTextViewTextSize(R.id.lbl_wyTopKln, TypedValue.COMPLEX_UNIT_SP, fnt + 2)
        remView.setTextViewTextSize(R.id.txt_wyTopKln, TypedValue.COMPLEX_UNIT_SP, fnt + 4)
    }

    /**
     * Thin wrappers around gTools for toast messages and debug logs.
     */
    fun Mesaj(contxt: Context, msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    /**
     * Receives taps on the time rows and the top bar, changes one stored preference according to
     * the "İşlem" extra, then redraws this widget.
     */
    class Wyatay_Receiver : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent) {
            val isleme = intent.getStringExtra("İşlem")
            // Read once before the switch; the "Ögl", "İkn" and "Akş" branches decide from this
            // value.
            val widGtur = gTools.loadShrPrf(contxt, "Yty.Wid.Gst.Türü", "Txt")
            when (isleme) {
                "İms" -> {
                    val sbhNmz = gTools.loadShrPrf(contxt, "Wid.Sbh.Nmz.", false)
                    gTools.saveShrPrf(contxt, "Wid.Sbh.Nmz.", !sbhNmz)
                    Widget_Vakit1().Widget_Goster(contxt)
                    Widget_Vakit5().Widget_Goster(contxt)
                    Widget_Ytyks().Widget_Goster(contxt)

                }
                "Ögl" -> {
                    // Tapping the noon or afternoon row flips between text labels and icons; any
                    // stored value other than "Txt" becomes "Txt".
                    if (widGtur == "Txt") gTools.saveShrPrf(
                        contxt, "Yty.Wid.Gst.Türü", "Img"
                    ) else gTools.saveShrPrf(contxt, "Yty.Wid.Gst.Türü", "Txt")
                }
                "İkn" -> {
                    if (widGtur == "Txt") gTools.saveShrPrf(
                        contxt, "Yty.Wid.Gst.Türü", "Img"
                    ) else gTools.saveShrPrf(contxt, "Yty.Wid.Gst.Türü", "Txt")
                }
                "Akş" -> {
                    // In icon mode this toggles "Yty.Wid.Rsm.Vak.Gst" instead of the mode. In text
                    // mode it switches to icons, and any other stored value resets to text.
                    if (widGtur == "Img") gTools.saveShrPrf(
                        contxt,
                        "Yty.Wid.Rsm.Vak.Gst",
                        !gTools.loadShrPrf(contxt, "Yty.Wid.Rsm.Vak.Gst", false)
                    ) else if (widGtur == "Txt") gTools.saveShrPrf(
                        contxt, "Yty.Wid.Gst.Türü", "Img"
                    ) else gTools.saveShrPrf(contxt, "Yty.Wid.Gst.Türü", "Txt")
                }
                "Yat" -> {
                    // Toggles the five-row frame setting stored under "Beş Vkt.Çrç.".
                    val besVktCrc = gTools.loadShrPrf(contxt, "Beş Vkt.Çrç.", false)
                    gTools.saveShrPrf(contxt, "Beş Vkt.Çrç.", !besVktCrc)
                }
                "Top" -> {
                    // The cycle order is Saat, then Tarih, Hicri, Şehir and back to Saat. Kerahat
                    // is entered only from Saat when NtfWid_Ysk_Kerahat is false, and leads on to
                    // Tarih. An unrecognised stored value restarts at Saat.
                    var ytyTopValnPrv = "Saat"
                    val yWYtpval = gTools.loadShrPrf(contxt, "Widget_Yatay_TopVal", "Saat")
                    when (yWYtpval) {
                        "Saat" -> if (gTools.loadShrPrf(
                                contxt,
                                "NtfWid_Ysk_Kerahat",
                                true
                            )
                        ) {
                            ytyTopValnPrv = "Tarih"
                        } else {
                            ytyTopValnPrv = "Kerahat"
                        }
                        "Kerahat" -> ytyTopValnPrv = "Tarih"
                        "Tarih" -> ytyTopValnPrv = "Hicri"
                        "Hicri" -> ytyTopValnPrv = "Şehir"
                        "Şehir" -> ytyTopValnPrv = "Saat"
                    }
                    gTools.saveShrPrf(contxt, "Widget_Yatay_TopVal", ytyTopValnPrv)
                    // Warns at once when Kerahat is chosen while gTools.krhKalan is empty, since
                    // the widget shows the city in that case.
                    if (ytyTopValnPrv == "Kerahat") {
                        val cKrhKln = gTools.krhKalan
                        if (cKrhKln == "") Toast.makeText(
                            contxt, "Şimdi kerahat vakti olmadığından şehir gösteriliyor",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // A new provider instance is enough, because Widget_Goster loads every value it needs
            // from storage.
            Widget_Yatay().Widget_Goster(contxt)
        }
    }
}
