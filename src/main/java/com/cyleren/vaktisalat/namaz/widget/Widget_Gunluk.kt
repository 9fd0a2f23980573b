/*
 * Shows a home-screen widget that rotates through the day's verse, hadith and prayer, reading each
 * text from shared preferences. onUpdate asks GunlukBilgi for the day's data, and the callback
 * getGunluk redraws the widget when dns is true. Widget_Goster draws the item chosen by the letter
 * in the companion gunDeg, then moves that letter on (A→H→D→A), so each tap, routed through
 * Wgunluk_receiver, shows the next item. The receiver builds a fresh provider, so the rotation
 * state lives in the companion object and not in instance fields.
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
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.tools.gTools

class Widget_Gunluk : AppWidgetProvider(), GunlukBilgi.Gunluk_OnClick {

    /**
     * Assigned in onUpdate before GunlukBilgi is started; getGunluk reads it, so a callback
     * arriving without a prior onUpdate on this instance would hit an uninitialized lateinit.
     */
    lateinit var contxt: Context
    val bckRes = "setBackgroundResource"
    var gunAyt = ""
    var gunHds = ""
    var gunDua = ""
    /**
     * Shared by every instance, including the throwaway ones the receiver creates; holds the
     * letter of the item the next draw will show.
     */
    companion object { var gunDeg = "" }

    override fun onUpdate(context: Context, winMan: AppWidgetManager, appWidId: IntArray) {
        super.onUpdate(context, winMan, appWidId)

        contxt = context
        val mobilyt = GunlukBilgi(contxt, false, false, this)
        mobilyt.Get()
    }

    override fun getGunluk(dns: Boolean, gAyt: String, gHds: String, gDua: String) {
        gunAyt = gAyt; gunHds = gHds; gunDua = gDua
        // The passed strings are not what gets drawn: Widget_Goster reloads all three from
        // preferences. Only a true dns triggers a redraw, always starting at the verse.
        if (dns) Widget_Goster(contxt, "A")
    }

    fun Widget_Goster(contxt: Context, hrf: String) {
        gunDeg = hrf
        gunAyt = gTools.loadShrPrf(contxt, "Günün Ayeti", "Günün ayeti")
        gunHds = gTools.loadShrPrf(contxt, "Günün Hadisi", "Günün hadisi")
        gunDua = gTools.loadShrPrf(contxt, "Günün Duası", "Günün duası")

        // An empty stored value falls back to a fixed message so the widget never shows a blank
        // body.
        if (gunAyt == "") gunAyt = "Diyanet İşleri Başkanlığından veri alınamadı"
        if (gunHds == "") gunHds = "Diyanet İşleri Başkanlığından veri alınamadı"
        if (gunDua == "") gunDua = "Diyanet İşleri Başkanlığından veri alınamadı"

        val gView = RemoteViews(contxt.packageName, R.layout.widget_gunluk) // Create a RemoteViews object
        // Any letter other than A, H or D leaves the title and body as the layout defines them.
        when (gunDeg) {
            "A" -> {
                gView.setInt(R.id.txt_WidGunTit, bckRes, R.drawable.baslik_kirm)
                gView.setTextViewText(R.id.txt_WidGunTit, "Günün Ayeti")
                gView.setTextViewText(R.id.txt_WidGunAHD, "$gunAyt")
            }
            "H" -> {
                gView.setInt(R.id.txt_WidGunTit, bckRes, R.drawable.baslik_sari)
                gView.setTextViewText(R.id.txt_WidGunTit, "Günün Hadisi")
                gView.setTextViewText(R.id.txt_WidGunAHD, "$gunHds")
            }
            "D" -> {
                gView.setInt(R.id.txt_WidGunTit, bckRes, R.drawable.baslik_mavi)
                gView.setTextViewText(R.id.txt_WidGunTit, "Günün Duası")
                gView.setTextViewText(R.id.txt_WidGunAHD, "$gunDua")
            }
        }

        // Advances after drawing, e.g. drawing "A" (verse) leaves "H", so the next tap shows the
        // hadith.
        when (gunDeg) {
            "A" -> gunDeg = "H"
            "H" -> gunDeg = "D"
            "D" -> gunDeg = "A"
        }

        val clikIntnt = Intent(contxt, Wgunluk_receiver::class.java)
        val rcvPenInt = PendingIntent.getBroadcast(contxt, 0, clikIntnt, gTools.penFlg)
        gView.setOnClickPendingIntent(R.id.txt_WidGunAHD, rcvPenInt)

        val cpnName = ComponentName(contxt, Widget_Gunluk::class.java)
        AppWidgetManager.getInstance(contxt).updateAppWidget(cpnName, gView)
    }

    // Günlük Widget receiver class
    class Wgunluk_receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // gunDeg is empty when no draw has run in this process, so the rotation restarts at
            // the verse.
            Widget_Gunluk().Widget_Goster(context, if (gunDeg == "") "A" else gunDeg)
        }
    }
    fun Mesaj(contxt: Context, msg: String) { gTools.ToastMesaj(contxt, msg) }
    fun Logmsg(msg: String) { gTools.Logd(msg) }

}
