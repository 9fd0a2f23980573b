/*
 * Sets up app-wide timing at startup: it keeps the application context for static use, then starts
 * a repeating alarm and a runtime receiver that both deliver to Receiver_HerDak.
 */
package com.cyleren.vaktisalat.tools

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.cyleren.vaktisalat.namaz.receiver.Receiver_HerDak
import com.cyleren.vaktisalat.tools.gTools.Logd
import com.cyleren.vaktisalat.tools.gTools.penFlg

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContxt = applicationContext
        Alarim_Manager_Repeat()
        Intent_Filters_Receiver()
    }

    fun Alarim_Manager_Repeat() {
        val cal = System.currentTimeMillis()
        val alm = this@App.getSystemService(ALARM_SERVICE) as AlarmManager
        // INTERVAL_FIFTEEN_MINUTES / 15 is 900000 / 15 = 60000 ms, a one-minute repeat; inexact
        // RTC alarms do not wake the device.
        alm.setInexactRepeating(AlarmManager.RTC, cal, AlarmManager.INTERVAL_FIFTEEN_MINUTES / 15, PendingIntent.getBroadcast(this@App, 0, Intent(this@App, Receiver_HerDak::class.java), penFlg))
    }

    fun Intent_Filters_Receiver() {
        val ustRcvr = IntentFilter()
        ustRcvr.addAction(Intent.ACTION_TIME_TICK)
        ustRcvr.addAction(Intent.ACTION_TIME_CHANGED)
        ustRcvr.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        ustRcvr.addAction(Intent.ACTION_SCREEN_ON)
        // ACTION_TIME_TICK reaches only receivers registered at runtime, so this registration is
        // needed for minute ticks.
        registerReceiver(Receiver_HerDak(), ustRcvr)
    }

    fun Logmsg(msg: String) {
        Logd(msg)
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appContxt: Context
    }
}
