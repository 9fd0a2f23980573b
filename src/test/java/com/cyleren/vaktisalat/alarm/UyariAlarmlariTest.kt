/*
 * Drives the alarm receivers under Robolectric and checks what each fired alarm opens or posts.
 * Preferences are written through gTools first, and then either the app's start-up or
 * Receiver_Init schedules the alarms. cal finds each pending alarm by receiver class and request
 * code, fires it on the shadowed AlarmManager and idles the main looper, so that Kullanici.sonraki
 * can return the screen it opened. The first test runs in order through the teheccüd, extra,
 * prayer-warning and kerahat screens. The second checks that a teheccüd broadcast posts nothing
 * until today's day key is set, and that a zero lead time leaves no warning alarm.
 */
package com.cyleren.vaktisalat.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.Kullanici.yazi
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarm
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.activity.Kerahet_Uyari
import com.cyleren.vaktisalat.namaz.activity.Namaz_Vakti
import com.cyleren.vaktisalat.namaz.activity.TehEks_Uyari
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ekstra
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Kerahet
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Teheccud
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Uyari
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

import java.util.Calendar

/** Job: the warning before a prayer, the kerahat alert, the teheccüd and extra alarms. */
@RunWith(RobolectricTestRunner::class)
class UyariAlarmlariTest {
    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the seven names
     * from "Paz". A Wednesday, for example, gives 4 - 1 = 3, which is "Çar", and the key becomes
     * "Teh_Çar". As a getter it reads the real clock on each use.
     */
    private val gun get() = arrayOf("Paz", "Pzt", "Sal", "Çar", "Per", "Cum", "Cmt")[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1]
    /**
     * Robolectric's shadow of the app's AlarmManager, fetched anew on each access. It is what lets
     * cal fire a scheduled alarm by hand.
     */
    private val sam get() = shadowOf(ctx.getSystemService(AlarmManager::class.java))

    /**
     * Gives every MediaPlayer a 60000 ms duration with no preparation delay, so that preparing the
     * alarm sound finds registered media info.
     */
    @Before
    fun sesler() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }

    /** Fires the alarm set for [sinif] and returns the screen it opens. */
    private fun cal(sinif: Class<*>, req: Int): android.app.Activity {
        // alarm returns null when nothing is scheduled for that class and code, so the !! fails
        // the test here instead of firing nothing.
        sam.fireAlarm(alarm(sinif, req)!!)
        // Runs the broadcast delivered by fireAlarm, and the activity start it triggers, before
        // the next screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        return Kullanici.sonraki(ctx as Application).get()
    }


    @Test
    fun uyariKerahatTeheccudVeEkstraAlarmlariEkranlariniAcar() {
        // A single clock reading, so that every time derived below is measured from the same
        // instant.
        val simdi = System.currentTimeMillis()
        // Skips the test, rather than failing it, near midnight: the times set below reach 15
        // minutes past now and would fall on the next day, which is not the day key saved for
        // today.
        assumeTrue(gTools.frm_Clc.format(simdi) < "23:45")
        // Teheccüd and the extra alarm on for today, a few minutes ahead.
        gTools.saveShrPrf(ctx, "Teh_Zil", true); gTools.saveShrPrf(ctx, "Teh_$gun", true)
        // 120000 ms is 2 minutes ahead. The alarm time is stored as frm_Clc text, not as
        // milliseconds.
        gTools.saveShrPrf(ctx, "Teheccüd_Saatı", gTools.frm_Clc.format(simdi + 120000))
        gTools.saveShrPrf(ctx, "Exa_Zil", true); gTools.saveShrPrf(ctx, "Exa_$gun", true)
        // 180000 ms is 3 minutes ahead, one minute after the teheccüd alarm.
        gTools.saveShrPrf(ctx, "Extra_Alarm Saatı", gTools.frm_Clc.format(simdi + 180000))
        // The caption saved here is what the extra alarm's screen is expected to show as its
        // title.
        gTools.saveShrPrf(ctx, "Extra_Alarm_Bas", "İlaç")
        // The alarms fired below are looked up only after this call, so every preference they
        // depend on has to be written before it.
        Kullanici.sehirSecilmis()

        // 60 and 65 are the request codes the receivers' alarms are looked up under. A different
        // code finds no alarm and fails at the !! in cal.
        val teh = cal(Receiver_Teheccud::class.java, 60)
        assertEquals(TehEks_Uyari::class.java, teh.javaClass)
        assertEquals("Teheccüd Alarmı", yazi(teh, R.id.txtTehExtTit))
        // Only the title is checked for the extra alarm; the screen-class check is made on the
        // teheccüd screen alone.
        val eks = cal(Receiver_Ekstra::class.java, 65)
        assertEquals("İlaç", yazi(eks, R.id.txtTehExtTit))

        // A prayer 15 minutes ahead: its warning 10 minutes before, the kerahat 5 minutes before.
        val vakit = gTools.frm_Clc.parse(gTools.frm_Clc.format(simdi + 15 * 60000))!!.time
        val rin = Receiver_Init()
        // vakit is now + 15 minutes, formatted with frm_Clc and parsed back, which drops any
        // precision frm_Clc does not print. The texts compared below are formatted from that same
        // value. Lead time "10" is passed as text; 15 is the request code cal uses next.
        rin.Bildirimler(ctx, "10", true, false, vakit, "İkindi", 15, "test", "")
        val uyr = cal(Receiver_Uyari::class.java, 15) as Namaz_Vakti
        assertEquals("Namaza 10 dakika var", uyr.txt_NVAck.text.toString())
        // 600000 ms is the 10-minute lead, so the screen's clock shows the warning's own time, not
        // the prayer time.
        assertEquals(gTools.frm_Clc.format(vakit - 600000), uyr.txt_NVClc.text.toString())
        // The kerahat alarm is set for vakit - 300000, 5 minutes before the prayer, under request
        // code 54.
        rin.Kerahet(ctx, true, false, vakit - 300000, "Akşam", 54, "test", "Akşam kerahat vakti başladı", "Akşam namazına kadar sadece ikindinin farzı kılınabilir")
        val krh = cal(Receiver_Kerahet::class.java, 54)
        assertEquals(Kerahet_Uyari::class.java, krh.javaClass)
        assertEquals("Akşam kerahat vakti başladı", yazi(krh, R.id.txtKrhMsg))
    }

    @Test
    fun gunuSecilmeyenVeyaKapaliAlarmCalmaz() {
        // Notification type "Ntf" makes the receiver post a notification, which the assertions
        // read back from the NotificationManager shadow.
        gTools.saveShrPrf(ctx, "Teh Uyarı Tipi", "Ntf")
        gTools.saveShrPrf(ctx, "Teh_Zil", true)
        val nm = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        // Today is not among the chosen days.
        ctx.sendBroadcast(Intent(ctx, Receiver_Teheccud::class.java))
        // The broadcast above goes straight to the receiver, not through AlarmManager, so only
        // Teh_Zil and today's day key decide whether anything is posted.
        shadowOf(Looper.getMainLooper()).idle()
        // pen_RcvTeh is the id the notification is looked up under; null means nothing was posted.
        assertNull(nm.getNotification(gTools.pen_RcvTeh))
        gTools.saveShrPrf(ctx, "Teh_$gun", true)
        ctx.sendBroadcast(Intent(ctx, Receiver_Teheccud::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals("Teheccüd Vakti", nm.getNotification(gTools.pen_RcvTeh)!!.extras.getString("android.title"))
        // A warning with no lead time is cancelled, not set.
        Receiver_Init().Bildirimler(ctx, "0", true, true, System.currentTimeMillis() + 3600000, "Yatsı", 17, "test", "")
        // After Bildirimler is called with lead time "0" for a prayer an hour ahead, there must be
        // no pending alarm for Receiver_Uyari under code 17.
        assertNull(alarm(Receiver_Uyari::class.java, 17))
    }
}
