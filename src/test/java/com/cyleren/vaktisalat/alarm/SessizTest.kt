/*
 * Covers the app's silencing paths under Robolectric by checking the ringer mode, the "Sessizlik
 * Sonu" and "tum_Uyarilar" preferences, and the Receiver_Widsess and Receiver_Sessiz alarms. The
 * timed silence is started from the Sessiz_Sure screen, and the prayer window is set by calling
 * Receiver_Init.Sessizlik. The widget's silence is started by a Widget_Zessiz.Sessiz_Receiver
 * broadcast. Scheduled alarms are fired through the AlarmManager shadow, and every fire or
 * broadcast is followed by idling the main looper so the receiver has run. Alarms are told apart
 * by request code: 70 ends a timed silence, while 33 and 34 start and end the Öğle window.
 */
package com.cyleren.vaktisalat.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarm
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.activity.Sessiz_Sure
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Sessiz
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Widsess
import com.cyleren.vaktisalat.namaz.widget.Widget_Zessiz
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.util.Calendar

/** Job: silent mode around prayers, silencing for N minutes, and the "Kadın özel" suspension. */
@RunWith(RobolectricTestRunner::class)
class SessizTest {
    private val ses get() = ctx.getSystemService(AudioManager::class.java)
    /**
     * The shadow is needed for fireAlarm, which delivers a scheduled alarm's pending intent
     * without waiting for its time.
     */
    private val sam get() = shadowOf(ctx.getSystemService(AlarmManager::class.java))
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anaEkrandanSessizeAlSuresiBitinceVeKadinOzelBitinceGeriGelir() {
        // Skips late runs, so that the end time 20 minutes ahead stays within the same day as a
        // clock string.
        assumeTrue(gTools.frm_Clc.format(System.currentTimeMillis()) < "23:30")
        val ana = Kullanici.sehirSecilmis()
        // Menu "Sessize al": 15 minutes by default, +5.
        ana.Sessize_Alma()
        val s = Kullanici.sonraki(ana).get() as Sessiz_Sure
        // Adds five minutes to the default 15, giving a 20-minute silence.
        s.txt_SszSureAyrClick(s.findViewById(R.id.txt_SszSureArt5))
        val simdi = System.currentTimeMillis()   // the end counts from the tap
        s.btn_SszSureTamamClick(s.findViewById<View>(R.id.btnSszSureTmm))
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ses.ringerMode)
        // The end is the tap time plus 20 minutes, stored and scheduled as a clock string. For
        // example, a tap at 14:10 gives "14:30".
        val son = gTools.frm_Clc.format(simdi + 20 * 60000)
        assertEquals(son, gTools.loadShrPrf(ctx, "Sessizlik Sonu", ""))
        val a = alarm(Receiver_Widsess::class.java, 70)!!
        assertEquals(son, gTools.frm_Clc.format(a.triggerAtMs))
        sam.fireAlarm(a); idle()
        assertEquals(AudioManager.RINGER_MODE_NORMAL, ses.ringerMode)
        // The default "x" shows the key was emptied when the silence ended, not merely missing.
        assertEquals("", gTools.loadShrPrf(ctx, "Sessizlik Sonu", "x"))

        // "Kadın özel" for 5 days: alarms stay off through the daily runs until that date.
        ana.onNumCircleClick(true, "5", "KÖ", false)
        assertFalse(gTools.loadShrPrf(ctx, "tum_Uyarilar", true))
        // A daily run before the end date keeps the master switch off.
        Receiver_Init().GunlukAlarmlar(ctx, true, "test")
        assertFalse(gTools.loadShrPrf(ctx, "tum_Uyarilar", true))
        // Moving the end date to today, in frm_DMY form, lets the next daily run turn the alerts
        // back on and empty Kadin_Özel.
        gTools.saveShrPrf(ctx, "Kadin_Özel", gTools.frm_DMY.format(simdi))
        Receiver_Init().GunlukAlarmlar(ctx, true, "test")
        assertTrue(gTools.loadShrPrf(ctx, "tum_Uyarilar", false))
        assertEquals("", gTools.loadShrPrf(ctx, "Kadin_Özel", "x"))
    }

    @Test
    fun namazSessizligiPenceresiVeAnahtarlari() {
        val simdi = System.currentTimeMillis()
        assumeTrue(gTools.frm_Clc.format(simdi) < "23:00")
        // The window opens 10 minutes from now and closes at 40 minutes. The assumption above
        // keeps both times within today.
        val bas = gTools.frm_Clc.format(simdi + 10 * 60000)
        val bit = gTools.frm_Clc.format(simdi + 40 * 60000)
        val rin = Receiver_Init()
        // "Ö" schedules the window's start under request code 33, and "S" schedules its end under
        // 34 at the bit time.
        rin.Sessizlik(ctx, "Ö", true, bas, bit, "Öğle", 33, "test")
        rin.Sessizlik(ctx, "S", true, bas, bit, "Öğle", 34, "test")
        assertEquals(bit, gTools.frm_Clc.format(alarm(Receiver_Sessiz::class.java, 34)!!.triggerAtMs))
        // Start: vibrate, or silent when "Telefon_Silent" is chosen and DND access is granted.
        gTools.saveShrPrf(ctx, "Telefon_Silent", true)
        // With "Telefon_Silent" set and Do Not Disturb policy access granted, the start alarm
        // chooses silent rather than vibrate.
        shadowOf(ctx.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        sam.fireAlarm(alarm(Receiver_Sessiz::class.java, 33)!!); idle()
        assertEquals(AudioManager.RINGER_MODE_SILENT, ses.ringerMode)
        sam.fireAlarm(alarm(Receiver_Sessiz::class.java, 34)!!); idle()
        assertEquals(AudioManager.RINGER_MODE_NORMAL, ses.ringerMode)
        // Master switch off: the window does nothing.
        gTools.saveShrPrf(ctx, "tum_Uyarilar", false)
        // This broadcast carries the start alarm's extras, but with the master switch off the
        // ringer stays normal.
        ctx.sendBroadcast(Intent(ctx, Receiver_Sessiz::class.java).putExtra("Onc_Snr", "Ö").putExtra("Ssz_Bas", bas).putExtra("Ssz_Bit", bit)); idle()
        assertEquals(AudioManager.RINGER_MODE_NORMAL, ses.ringerMode)
        // Switched off in the settings: the pair is cancelled.
        rin.Sessizlik(ctx, "Ö", false, bas, bit, "Öğle", 33, "test")
        assertNull(alarm(Receiver_Sessiz::class.java, 33))
    }

    @Test
    fun widgetZatenSessizTelefonuSessizeAlmaz() {
        // When the phone is already in vibrate, the widget only shows a toast and schedules no
        // request-70 end alarm.
        ses.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        ctx.sendBroadcast(Intent(ctx, Widget_Zessiz.Sessiz_Receiver::class.java)); idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Telefon zaten titreşim/sessiz"))
        assertNull(alarm(Receiver_Widsess::class.java, 70))
        ses.ringerMode = AudioManager.RINGER_MODE_NORMAL
        ctx.sendBroadcast(Intent(ctx, Widget_Zessiz.Sessiz_Receiver::class.java)); idle()
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ses.ringerMode)
        // From normal mode the widget silences for 15 minutes counted from now, and that end time
        // is compared as a clock string.
        assertEquals(gTools.frm_Clc.format(Calendar.getInstance().timeInMillis + 15 * 60000), gTools.loadShrPrf(ctx, "Sessizlik Sonu", ""))
    }
}
