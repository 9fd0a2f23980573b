/*
 * Lets the user pick a silence length of 1 to 90 minutes and, depending on the "Modül" extra,
 * either stores that length for the widget or starts or ends a timed silence. In "Anafrm" mode an
 * empty "Sessizlik Sonu" preference means no silence is running. In that case confirming stores
 * the end time, schedules a broadcast to Receiver_Widsess for that time, refreshes Widget_Zessiz
 * and calls gTools.Telefon_Sessiz. When an end time is already stored, the same button cancels
 * that alarm and clears the preference. Every path that acts ends with finish().
 */
package com.cyleren.vaktisalat.namaz.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.SessizSureBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Widsess
import com.cyleren.vaktisalat.namaz.widget.Widget_Zessiz
import com.cyleren.vaktisalat.tools.gTools

import java.util.Calendar

class Sessiz_Sure : AppCompatActivity() {
    private lateinit var dtb: SessizSureBinding
    /**
     * contxt is set to the most recently created instance in onCreate; sszAyrEkrAcik is true from
     * onStart until onDestroy, so other code can tell whether this screen is open.
     */
    companion object {
        lateinit var contxt: Context
        var sszAyrEkrAcik: Boolean = false
    }
    /**
     * Selected silence length in minutes, loaded from "Sessizlik Süresi" (default 15) and kept
     * within 1..90 by the step buttons.
     */
    var sszSure: Int = 0
    /**
     * Caller mode from the "Modül" extra; only "Widget" and "Anafrm" make the confirm button do
     * anything.
     */
    var glnActv: String = ""
    /**
     * End time read at start; empty means no silence is active, and it decides whether confirm
     * starts or cancels silence.
     */
    var sszSonu: String = ""
    var txtSaat: String = ""


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = SessizSureBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this
        // Callers must pass the "Modül" extra; a missing one makes the !! throw.
        glnActv = intent.getStringExtra("Modül")!!
        dtb.txtSszSureTit.setBackgroundColor(gTools.getTBarColor(contxt))
        dtb.lnlSszSureBck.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        sszSonu = gTools.loadShrPrf(contxt, "Sessizlik Sonu", "")
        // Widget mode only ever starts silence, so when an end time is already stored it shows a
        // toast and closes.
        if (glnActv == "Widget") {
            dtb.txtSszSureTit.text = "Telefonu Sessize Al"
            dtb.btnSszSureTmm.text = "Tamam"
            if (sszSonu != "") {
                Mesaj("Cihaz zaten sessiz moda alınmış")
                finish()
            }
        } else {
            if (sszSonu == "") {
                dtb.txtSszSureTit.text = "Telefonu Sessize Al"
                dtb.btnSszSureTmm.text = "Tamam"
            } else {
                dtb.txtSszSureTit.text = "Telefon Sessize Alındı (${sszSonu})"
                dtb.btnSszSureTmm.text = "İptal et"
            }
        }
        sszSure = gTools.loadShrPrf(contxt, "Sessizlik Süresi", 15)
        Sure_Yazdir()
    }

    @SuppressLint("SetTextI18n")
    fun txt_SszSureAyrClick(view: View) {
        when(view.id) {
            R.id.txt_SszSureArt1 -> {
                ++sszSure
                if (sszSure > 90) sszSure = 90
            }
            R.id.txt_SszSureArt5 -> {
                sszSure += 5
                if (sszSure > 90) sszSure = 90
            }
            R.id.txt_SszSureEks1 -> {
                --sszSure
                if (sszSure < 1) sszSure = 1
            }
            R.id.txt_SszSureEks5 -> {
                sszSure -= 5
                if (sszSure < 1) sszSure = 1
            }
        }
        Sure_Yazdir()
    }

    @SuppressLint("SetTextI18n")
    fun Sure_Yazdir() {
        dtb.txtSszSuresi.text = gTools.IkiRkm(sszSure.toString())
    }

    fun btn_SszSureTamamClick(view: View) {
        if (glnActv == "Widget") {
            gTools.saveShrPrf(contxt, "Sessizlik Süresi", sszSure)
            val Widget = Widget_Zessiz()
            Widget.Widget_Goster(contxt)
            finish()
        } else if (glnActv == "Anafrm") {
            if (sszSonu == "") {
                // The duration goes in as milliseconds (15 minutes gives 900000) and the result is
                // formatted with frm_Clc; Sessizlik_Aktif then parses this string back.
                txtSaat = gTools.frm_Clc.format(gTools.minuteAdd(sszSure * 1000 * 60))
                gTools.saveShrPrf(contxt, "Sessizlik Sonu", txtSaat)
                Sessizlik_Aktif()
            } else {
                txtSaat = ""
                gTools.saveShrPrf(contxt, "Sessizlik Sonu", txtSaat)
                Sessizlik_Pasif()
            }
        }
    }

    fun Sessizlik_Aktif() {
        // Reads the hour from characters 0–1 and the minute from 3–4 of txtSaat, so the frm_Clc
        // output must keep that layout.
        val saat = txtSaat.substring(0, 2).toInt()
        val minute = txtSaat.substring(3, 5).toInt()
        val cal = Calendar.getInstance()
        // End time past midnight: move the alarm to the next day
        if (saat < cal.get(Calendar.HOUR_OF_DAY)) {
            val cSaat = gTools.frm_Clc.format(cal.timeInMillis).substring(0,2)
            // Example: at 23:50 with 15 minutes the end is 00:05; 0 < 23, so the calendar moves to
            // tomorrow before 00:05 is set.
            if (cSaat != "00") cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        cal.set(Calendar.HOUR_OF_DAY, saat)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, 0)
        gTools.saveShrPrf(contxt, "Widgetten", true)
        val alarmManager = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(contxt, Receiver_Widsess::class.java)
        // Request code 70 and the same receiver Intent are reused in Sessizlik_Pasif, so its
        // cancel matches this PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(contxt, 70, intent, gTools.penFlg)
        // setAlarmClock fires at the exact time, even when the device is idle; its show intent
        // opens the main screen.
        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(cal.timeInMillis,
            PendingIntent.getActivity(contxt, 0, Intent(contxt, Ananamaz::class.java), gTools.penFlg)), pendingIntent)
        // Passes the exact alarm time on; Widget_Yenile also closes the activity.
        Widget_Yenile(true, cal.timeInMillis)
    }

    fun Sessizlik_Pasif() {
        // Turns silence off first, then removes the pending end-of-silence alarm so it cannot fire
        // later.
        gTools.Telefon_Sessiz(contxt, false, 0, 0, 0)
        val alarmManager = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(contxt, Receiver_Widsess::class.java)
        val pendingIntent = PendingIntent.getBroadcast(contxt, 70, intent, gTools.penFlg)
        alarmManager.cancel(pendingIntent)
        Widget_Yenile(false, 0)
    }

    @SuppressLint("SetTextI18n")
    fun Widget_Yenile(Aktivet: Boolean, sszBitis: Long) {
        val Widget = Widget_Zessiz()
        Widget.Widget_Goster(contxt)
        if (Aktivet) {
            gTools.Telefon_Sessiz(contxt, true, System.currentTimeMillis(), sszBitis, 1)
        } else {
            gTools.Telefon_Sessiz(contxt, false, 0, 0, 0)
        }
        finish()
    }

    override fun onStart() {
        super.onStart()
        sszAyrEkrAcik = true
    }

    override fun onDestroy() {
        super.onDestroy()
        sszAyrEkrAcik = false
    }

    fun btn_SszSureVazgecClick(view: View) {
        finish()
    }

    fun Mesaj(msg: String) = gTools.ToastMesaj(contxt, msg)

    fun Logmsg(msg: String) = gTools.Logd(msg)

}
