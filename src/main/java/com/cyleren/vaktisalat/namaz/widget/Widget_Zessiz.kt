/*
 * Runs a home-screen widget that silences the phone for a chosen number of minutes. Widget_Goster
 * draws it from shared preferences: the stored duration, and the stored end time, whose presence
 * marks silence as on. Tapping the duration opens Sessiz_Sure, and tapping the status sends a
 * broadcast to Sessiz_Receiver. That receiver toggles the end time, redraws, then calls
 * Sessizlik_Aktif or Sessizlik_Pasif, which set or cancel the same alarm to Receiver_Widsess.
 * State must live in preferences, because each step uses a new Widget_Zessiz.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.Toast

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Sessiz_Sure
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Widsess
import com.cyleren.vaktisalat.tools.gTools.Logd
import com.cyleren.vaktisalat.tools.gTools.Telefon_Sessiz
import com.cyleren.vaktisalat.tools.gTools.WidgetAktifmi
import com.cyleren.vaktisalat.tools.gTools.frm_Clc
import com.cyleren.vaktisalat.tools.gTools.isSessizActive
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.minuteAdd
import com.cyleren.vaktisalat.tools.gTools.penFlg
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf
import com.cyleren.vaktisalat.tools.gTools.wcBck
import com.cyleren.vaktisalat.tools.gTools.wcLbl
import com.cyleren.vaktisalat.tools.gTools.wctxt

import java.util.Calendar

class Widget_Zessiz : AppWidgetProvider() {
    var clrLbl = 0
    var clrTxt = 0
    var clrBck = 0
    var sszSonu = ""
    override fun onUpdate(contxt: Context, winMan: AppWidgetManager, appWidId: IntArray) {
        Widget_Goster(contxt)
    }

    fun Widget_Goster(contxt: Context) {
        // Returns without drawing when WidgetAktifmi reports the "Sessiz" widget as off, so no
        // update is pushed.
        if (!WidgetAktifmi(contxt, "Sessiz")) {
            return
        }
        sszSonu = loadShrPrf(contxt, "Sessizlik Sonu", "")
        val sszSure = loadShrPrf(contxt, "Sessizlik Süresi", 15)
        val views = RemoteViews(contxt.packageName, R.layout.widget_zessiz)
        val trn = loadShrPrf(contxt, "Widget Dış Çerçeve", false)
        if (trn) {
            views.setInt(R.id.lnl_wSszCrc, "setBackgroundResource", 0)
        } else {
            views.setInt(R.id.lnl_wSszCrc, "setBackgroundResource", R.drawable.bg_boscerc)
        }
        clrLbl = loadShrPrf(contxt, "WidNorm Label", wcLbl)
        clrTxt = loadShrPrf(contxt, "WidNorm Vakitler", wctxt)
        clrBck = loadShrPrf(contxt, "WidNorm Arkaplan", wcBck)
        views.setInt(R.id.lnl_wSszAna, "setBackgroundColor", clrBck)
        views.setTextColor(R.id.txt_wSessizSure, clrLbl)
        views.setTextColor(R.id.txt_wSessizAkt, clrTxt)
        views.setTextViewText(R.id.txt_wSessizSure, "$sszSure dak")
        // An empty end time means silence is off; any other value is shown as the end time on the
        // active background.
        if (sszSonu != "") {
            views.setInt(R.id.lnl_wSessizAkt, "setBackgroundResource", R.drawable.aktif)
            views.setTextViewText(R.id.txt_wSessizAkt, sszSonu)
        } else {
            views.setInt(R.id.lnl_wSessizAkt, "setBackgroundResource", R.drawable.bg_boscerc)
            views.setTextViewText(R.id.txt_wSessizAkt, "Tel. Sessize Al")
        }
        views.setOnClickPendingIntent(R.id.txt_wSessizSure, PendingIntent.getActivity(contxt, 0, Intent(contxt, Sessiz_Sure::class.java).putExtra("Modül", "Widget"), penFlg))
        views.setOnClickPendingIntent(R.id.txt_wSessizAkt, PendingIntent.getBroadcast(contxt, 0, Intent(contxt, Sessiz_Receiver::class.java), penFlg))
        val aracmpnt = ComponentName(contxt, Widget_Zessiz::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(contxt)
        // Updating by ComponentName redraws every instance of this widget, so the ids passed to
        // onUpdate are not needed.
        appWidgetManager.updateAppWidget(aracmpnt, views)
    }

    fun Sessizlik_Aktif(contxt: Context, txtSaat: String) {
        // txtSaat must hold a two-digit hour at positions 0-1 and the minutes at 3-4; a shorter
        // string throws on substring, and a non-number throws on toInt.
        val hsaat = txtSaat.substring(0, 2).toInt()
        val dkaka = txtSaat.substring(3, 5).toInt()
        val cal2 = Calendar.getInstance()
        // The end moves to tomorrow when its hour is 0 or earlier than the current hour, unless
        // the formatted current time begins with "00"; e.g. at 23:50 with end 00:05 a day is
        // added, while at 00:10 with end 00:25 none is.
        if (hsaat == 0 || hsaat < cal2[Calendar.HOUR_OF_DAY]) {
            val saat = frm_Clc.format(cal2.getTimeInMillis())
            val h = saat.substring(0, 2)
            if (h != "00") {
                cal2.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        cal2[Calendar.HOUR_OF_DAY] = hsaat
        cal2[Calendar.MINUTE] = dkaka
        cal2[Calendar.SECOND] = 0
        Telefon_Sessiz(contxt, true, System.currentTimeMillis(), cal2.getTimeInMillis(), 1)
        saveShrPrf(contxt, "Widgetten", true)
        val alarm = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Request code 70 and this intent are repeated in Sessizlik_Pasif, so its cancel matches
        // this alarm.
        val pendingWidAlm = PendingIntent.getBroadcast(contxt, 70, Intent(contxt, Receiver_Widsess::class.java), penFlg)
        // setAlarmClock fires exactly at the end time, even in idle mode, and wakes
        // Receiver_Widsess. Its show intent opens the main screen.
        alarm.setAlarmClock(AlarmManager.AlarmClockInfo(cal2.getTimeInMillis(),
            PendingIntent.getActivity(contxt, 0, Intent(contxt, Ananamaz::class.java), penFlg)), pendingWidAlm)
    }

    fun Sessizlik_Pasif(contxt: Context) {
        Telefon_Sessiz(contxt, false, 0, 0, 0)
        val alarm = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Must match the PendingIntent built in Sessizlik_Aktif for cancel to remove the pending
        // end alarm.
        val pendingWidAlm = PendingIntent.getBroadcast(contxt, 70, Intent(contxt, Receiver_Widsess::class.java), penFlg)
        alarm.cancel(pendingWidAlm)
    }

    /**
     * Handles the widget's status tap and toggles silence depending on whether an end time is
     * stored.
     */
    class Sessiz_Receiver : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent) {
            val txtSonuc = loadShrPrf(contxt, "Sessizlik Sonu", "")
            if (txtSonuc == "") {
                // Refuses a timed silence when the phone is already silent or vibrating, leaving
                // preferences untouched.
                val ses = isSessizActive(contxt)
                if (ses) {
                    Toast.makeText(contxt, "Telefon zaten titreşim/sessiz modunda, belirli bir süre sessize alınacaksa titreşim modunu pasif yapınız.", Toast.LENGTH_LONG).show()
                    return
                }
                val ssdk: Int = loadShrPrf(contxt, "Sessizlik Süresi", 15)
                // The end time is now plus the duration in milliseconds; e.g. 15 minutes gives
                // 15*1000*60 = 900000 ms.
                val akt = frm_Clc.format(minuteAdd(ssdk * 1000 * 60))
                // Saved before redrawing, so Widget_Goster reads the new end time and shows
                // silence as active.
                saveShrPrf(contxt, "Sessizlik Sonu", akt)
                Widget_Zessiz().Widget_Goster(contxt)
                Widget_Zessiz().Sessizlik_Aktif(contxt, akt)
            } else {
                // Clearing the end time first makes the redraw show the inactive state before
                // silence is switched off.
                saveShrPrf(contxt, "Sessizlik Sonu", "")
                Widget_Zessiz().Widget_Goster(contxt)
                Widget_Zessiz().Sessizlik_Pasif(contxt)
            }
        }
    }

    fun Logmsg(msg: String) {
        Logd(msg)
    }
}
