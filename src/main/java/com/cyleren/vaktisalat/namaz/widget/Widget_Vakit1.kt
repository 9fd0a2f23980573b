/*
 * Draws a prayer-time widget showing the name of the upcoming time, the time left and its clock
 * time, in user-chosen colors and font size. Widget_Goster returns early if the widget is not
 * flagged active or the day's times are empty. Otherwise it fills the labels in one of two modes:
 * an iftar/sahur countdown when shrPrf.tekVktIft is set, or the next prayer from
 * Gunluk_Namaz.Yenile. Tapping the name goes to Vakit1_Receiver, which flips the stored
 * "tekVktIft" flag and redraws. Tapping the panel opens Ananamaz, and tapping the time opens the
 * settings for this widget.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_WidHom
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.tools.gTools

class Widget_Vakit1 : AppWidgetProvider() {

    val shrPrf = Shared_Pref()
    var fnt = 0F
    var clrBck = 0; var clrVTx = 0; var clrKln = 0; var clrVLb = 0
    /**
     * Overwritten on every Widget_Goster call by whichever mode branch runs.
     */
    var lbl_vktAdi = ""; var txt_klnZmn = ""; var txt_topZmn = ""; var txt_glcVkt = ""

    override fun onUpdate(contxt: Context, winMan: AppWidgetManager, appWidId: IntArray) {
        Widget_Goster(contxt)
    }

    fun Widget_Goster(contxt: Context) {
        if (!gTools.WidgetAktifmi(contxt, "Vakit1")) return

        val gunNmz = Gunluk_Namaz()
        val gunVkt = gunNmz.Get(contxt)
        // With no times for the day the widget keeps whatever it last showed.
        if (gunVkt.empty) return
        val nmzKln = gunNmz.Yenile(contxt, gunVkt)
        // Bilgiler is called before any shrPrf color or mode field is read below.
        shrPrf.Bilgiler(contxt)
        clrVLb = shrPrf.wcVLb; clrKln = shrPrf.wcKln; clrVTx = shrPrf.wcVTx; clrBck = shrPrf.wcBck

        val cihTrh = gTools.Saat_Time()
        if (shrPrf.tekVktIft) {
            // Iftar window: after imsak and up to the evening time vkt_Aks. The countdown targets
            // vkt_Aks, and the total span is the difference between vkt_Aks and vkt_Ims.
            if ((cihTrh <= gunVkt.vkt_Aks) && (cihTrh > gunVkt.vkt_Ims)) { // İftar
                lbl_vktAdi = "İftar"; txt_klnZmn = gTools.Saat_Farki_Text(gunVkt.vkt_Aks - cihTrh, 0L)
                txt_glcVkt = gTools.frm_Clc.format(gunVkt.vkt_Aks)
                txt_topZmn = gTools.Saat_Farki_Text(gunVkt.vkt_Aks, gunVkt.vkt_Ims)
            } else {
                // Before imsak, the countdown runs to today's imsak. After the evening time the
                // remaining figure comes from Imsaka_Kadar_Sure, formatted as a clock value.
                if (cihTrh <= gunVkt.vkt_Ims) { // Sahur
                    lbl_vktAdi = "Sahur"; txt_klnZmn = gTools.Saat_Farki_Text(gunVkt.vkt_Ims - cihTrh, 0L)
                } else {
                    lbl_vktAdi = "Sahur"
                    txt_klnZmn = gTools.frm_Clc.format(gTools.Imsaka_Kadar_Sure(System.currentTimeMillis(), gunVkt.vkt_Ims))
                }
                txt_glcVkt = gTools.frm_Clc.format(gunVkt.vkt_Ims)
                txt_topZmn = gTools.frm_Clc.format(gTools.Imsaka_Kadar_Sure(gunVkt.vkt_Aks, gunVkt.vkt_Ims))
            }
        } else {
            // Only when the next prayer is "Sabah" does ilerki get the time left until sunrise
            // (vkt_Gns). Otherwise it stays empty and the plain next-prayer values are used.
            var ilerki = if (nmzKln.vkt_Adi == "Sabah")
                gTools.Saat_Farki_Text(gunVkt.vkt_Gns, gTools.Saat_Time()) else ""
            if (ilerki == "") {
                lbl_vktAdi = nmzKln.vkt_Adi; txt_klnZmn = nmzKln.txt_Kalan
                txt_glcVkt = gTools.frm_Clc.format(nmzKln.nmz_Vakti)
            } else {
                // With widSbhNmz off, the widget counts down to sunrise instead of the morning
                // prayer.
                if (!shrPrf.widSbhNmz) {
                    lbl_vktAdi = "Güneş"; txt_klnZmn = ilerki
                    txt_glcVkt = gTools.frm_Clc.format(gunVkt.vkt_Gns)
                } else {
                    lbl_vktAdi = nmzKln.vkt_Adi; txt_klnZmn = nmzKln.txt_Kalan
                    txt_glcVkt = gTools.frm_Clc.format(nmzKln.nmz_Vakti)
                }
            }
        }

        val updView = RemoteViews(contxt.packageName, R.layout.widget_vakit1)
        // When "Widget Dış Çerçeve" is true the frame drawable is removed (resource 0); otherwise
        // bg_boscerc is drawn.
        if (gTools.loadShrPrf(contxt, "Widget Dış Çerçeve", false))
            updView.setInt(R.id.lnl_wVkt1Crc, "setBackgroundResource", 0)
        else updView.setInt(R.id.lnl_wVkt1Crc, "setBackgroundResource", R.drawable.bg_boscerc)

        updView.setInt(R.id.lnl_wVkt1Ana, "setBackgroundColor", clrBck)
        updView.setTextColor(R.id.lbl_wVkt1Vkt, clrVLb); updView.setTextColor(R.id.txt_wVkt1Kln, clrKln)
        updView.setTextColor(R.id.txt_wVkt1Nmv, clrVTx)

        updView.setTextViewText(R.id.lbl_wVkt1Vkt, lbl_vktAdi); updView.setTextViewText(R.id.txt_wVkt1Kln, txt_klnZmn)
        updView.setTextViewText(R.id.txt_wVkt1Nmv, txt_glcVkt)

        // Stored base size, 14 by default.
        fnt = gTools.loadShrPrf(contxt, "wvk1FontByt", 14).toFloat()
        FontChange(updView)

        val clikIntnt = Intent(contxt, Ananamaz::class.java)
        val rcvPenInt = PendingIntent.getActivity(contxt, 0, clikIntnt, gTools.penFlg)
        updView.setOnClickPendingIntent(R.id.lnl_wVkt1Ana, rcvPenInt)
        // The broadcast and the activity both use request code 0, but they are different
        // PendingIntent kinds. The settings activity uses 5 and passes "Modül"="Vakit1" so it
        // opens this widget's options.
        val rcvPenInt2 = PendingIntent.getBroadcast(contxt, 0, Intent(contxt, Vakit1_Receiver::class.java), gTools.penFlg)
        updView.setOnClickPendingIntent(R.id.lbl_wVkt1Vkt, rcvPenInt2)
        val rcvPenInt3 = PendingIntent.getActivity(contxt, 5, Intent(contxt, Ayarlar_WidHom::class.java).putExtra("Modül", "Vakit1"), gTools.penFlg)
        updView.setOnClickPendingIntent(R.id.txt_wVkt1Nmv, rcvPenInt3)

        val cpnName = ComponentName(contxt, Widget_Vakit1::class.java)
        AppWidgetManager.getInstance(contxt).updateAppWidget(cpnName, updView)
    }

    // Vakit Widget receiver class
    class Vakit1_Receiver : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent) {
            gTools.saveShrPrf(contxt, "tekVktIft", !gTools.loadShrPrf(contxt, "tekVktIft", false))
            // A new provider instance is enough, since Widget_Goster recomputes all its state from
            // preferences and times.
            Widget_Vakit1().Widget_Goster(contxt)
        }
    }

    fun FontChange(updView: RemoteViews) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The name keeps the base size and the other two are
        // 2 sp larger, e.g. 14 gives 14, 16 and 16.
        updView.setTextViewTextSize(R.id.lbl_wVkt1Vkt, 2, fnt + 0)
        updView.setTextViewTextSize(R.id.txt_wVkt1Kln, 2, fnt + 2)
        updView.setTextViewTextSize(R.id.txt_wVkt1Nmv, 2, fnt + 2)
    }
    fun Mesaj(contxt: Context, msg: String) { gTools.ToastMesaj(contxt, msg) }
    fun Logmsg(msg: String) { gTools.Logd(msg) }

}
