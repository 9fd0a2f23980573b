/*
 * Drives the adhan alarm end to end under Robolectric and checks its effects: the activity
 * started, the notification posted under gTools.pen_RcvEzn, whether gTools.mPlayer is playing, the
 * service started and the ringer mode. Alarms are either raised through the main screen's "Alarm
 * arkaplan" test button or sent as broadcasts shaped like the scheduled ones. Every broadcast goes
 * through gonder, so the receiver has finished before anything is asserted. Preferences and system
 * services come from AlarmOrtam's application context. The media info set before each test lets
 * every sound prepare and play as one minute long.
 */
package com.cyleren.vaktisalat.alarm

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.widget.TextView

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarm
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Namaz_Vakti
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ezan
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Widsess
import com.cyleren.vaktisalat.namaz.services.Servis_Titresim
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

import java.util.Calendar

/** Job: the adhan alarm opens Namaz_Vakti or posts its notification, plays the sound and vibrates. */
@RunWith(RobolectricTestRunner::class)
class EzanAlarmTest {
    /**
     * The cast lets shadowOf read the queues of activities and services that the app started.
     */
    private val app get() = ctx as Application
    private val ses get() = ctx.getSystemService(AudioManager::class.java)
    /**
     * The notification manager's shadow gives access to posted notifications by id, so a test can
     * check that one exists, what its title is, and that it is gone after cancelling.
     */
    private val ntf get() = shadowOf(ctx.getSystemService(NotificationManager::class.java))

    // The device can decode every sound the app plays: one minute long.
    @Before
    fun sesler() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }

    /**
     * Builds the extras the adhan receiver reads: the alert type, the prayer name, sound and
     * vibration both on, and a prayer time parsed from the clock text "13:05" by frm_Clc.
     */
    private fun ezan(vakit: String) = Intent(ctx, Receiver_Ezan::class.java).putExtra("Alm_Tipi", "Ezan")
        .putExtra("Vkt_Adi", vakit).putExtra("Ezn_Ses", true).putExtra("Ezn_Tit", true)
        .putExtra("Vkt_Clc", gTools.frm_Clc.parse("13:05")!!.time)

    /**
     * sendBroadcast only queues the delivery. Idling the main looper runs the receiver and
     * whatever it posts, so the assertions that follow see the finished state.
     */
    private fun gonder(i: Intent) {
        ctx.sendBroadcast(i)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun testAlarmiEzanEkraniniAcarCalarVeSessizeAlir() {
        val ana = Kullanici.sehirSecilmis()
        // Menu "Alarm arkaplan", then its "Test" under the adhan screen.
        ana.Uyari_Ekrani_Back()
        // The latest dialog is the one Uyari_Ekrani_Back has just shown, and its "Test" row fires
        // an adhan alert at once.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_EznBckTest).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val acilan = shadowOf(app).nextStartedActivity
        assertEquals(Namaz_Vakti::class.java.name, acilan.component!!.className)

        // The activity is built from the very intent that was started, so it receives the extras
        // the test button sent.
        val nv = Robolectric.buildActivity(Namaz_Vakti::class.java, acilan).setup().get()
        // On a Friday the midday prayer is titled Cuma, and both the title and the silence
        // button's minutes follow that.
        val vakit = if (gTools.isDayCuma()) "Cuma" else "Öğle"
        assertEquals("$vakit Namazı", nv.txt_NVAck.text.toString())
        assertEquals(Ananamaz.oglEznZmn, nv.txt_NVClc.text.toString())
        assertTrue(gTools.mPlayer!!.isPlaying)

        // "25 Dakika Sessize Al" (45 on Friday): ringer to vibrate until Receiver_Widsess restores it.
        assertEquals((if (vakit == "Cuma") "45" else "25") + " Dakika Sessize Al", nv.btn_NVSsz.text.toString())
        // The tap switches the ringer to vibrate and stops the sound. The Receiver_Widsess
        // broadcast below plays the part of its restoring alarm.
        nv.btn_NVSsz.performClick()
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ses.ringerMode)
        assertFalse(gTools.mPlayer!!.isPlaying)
        gonder(Intent(ctx, Receiver_Widsess::class.java))
        assertEquals(AudioManager.RINGER_MODE_NORMAL, ses.ringerMode)
        assertNotNull(alarm(Receiver_Widsess::class.java, 0))
    }

    @Test
    fun bildirimKipindeBildirimSesVeTitresimKapatincaHepsiDurur() {
        gTools.saveShrPrf(ctx, "Ezn Uyarı Tipi", "Ntf")
        gonder(ezan("Akşam"))
        // In "Ntf" mode the alert is posted as a notification instead of opening Namaz_Vakti, and
        // the `!!` fails the test if none was posted.
        val n = ntf.getNotification(gTools.pen_RcvEzn)!!
        assertEquals("Akşam Namazı", n.extras.getString("android.title"))
        // Vibration runs as the started Servis_Titresim service, not inside the receiver.
        assertEquals(Servis_Titresim::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(gTools.mPlayer!!.isPlaying)
        // Tapping the notification sends "Kapat".
        gonder(Intent(ctx, Receiver_Ezan.NotifiEzanKapat::class.java).putExtra("Komut", "Kapat"))
        assertNull(ntf.getNotification(gTools.pen_RcvEzn))
        assertFalse(gTools.mPlayer!!.isPlaying)
    }

    @Test
    fun kapaliSessizVeImsakGunleriUyariyiKisar() {
        gTools.saveShrPrf(ctx, "Ezn Uyarı Tipi", "Ntf")
        // Master switch off: nothing at all.
        gTools.saveShrPrf(ctx, "tum_Uyarilar", false)
        gonder(ezan("Öğle"))
        assertNull(ntf.getNotification(gTools.pen_RcvEzn))
        gTools.saveShrPrf(ctx, "tum_Uyarilar", true)
        // İmsak only on the weekdays chosen: today is not chosen.
        gonder(ezan("İmsak"))
        assertNull(ntf.getNotification(gTools.pen_RcvEzn))
        // These short day names are the ones the "Nmz_" keys use. For example, DAY_OF_WEEK 1 is
        // Sunday, so index 0 gives "Nmz_Paz".
        val gun = arrayOf("Paz", "Pzt", "Sal", "Çar", "Per", "Cum", "Cmt")[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1]
        gTools.saveShrPrf(ctx, "Nmz_$gun", true)
        // A silent phone shows the alert without sound or vibration.
        ses.ringerMode = AudioManager.RINGER_MODE_SILENT
        // Clearing the player first means the null check below shows that the silent path created
        // no player at all.
        gTools.mPlayer = null
        gonder(ezan("İmsak"))
        assertEquals("İmsak Vakti", ntf.getNotification(gTools.pen_RcvEzn)!!.extras.getString("android.title"))
        assertNull(gTools.mPlayer)
        assertNull(shadowOf(app).nextStartedService)
    }
}
