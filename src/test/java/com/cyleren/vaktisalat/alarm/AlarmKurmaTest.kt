package com.cyleren.vaktisalat.alarm

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarm
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarmlar
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Bootset
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ezan
import com.cyleren.vaktisalat.namaz.receiver.Receiver_HerDak
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Teheccud
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: the app's minute alarm, the daily run, boot and time change set each prayer's alarms. */
@RunWith(RobolectricTestRunner::class)
class AlarmKurmaTest {
    private val am get() = ctx.getSystemService(AlarmManager::class.java)

    @Test
    fun acilistaVeYenidenBaslamadaVakitAlarmlariKurulur() {
        val simdi = System.currentTimeMillis()
        assumeTrue(gTools.frm_Clc.format(simdi) < "23:57")
        // A teheccüd alarm two minutes from now, so one alarm is due whatever the hour.
        gTools.saveShrPrf(ctx, "Teh_Zil", true)
        gTools.saveShrPrf(ctx, "Teheccüd_Saatı", gTools.frm_Clc.format(simdi + 120000))
        Kullanici.sehirSecilmis()

        assertEquals(60000L, alarm(Receiver_HerDak::class.java, 0)!!.intervalMs)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(Receiver_Init::class.java, 0)!!.intervalMs)
        assertNotNull(alarm(Receiver_Teheccud::class.java, 60))
        // Default settings: each adhan still ahead today is set, İmsak (sound off) is not.
        val gn = Gunluk_Namaz().Get(ctx)
        val saat = gTools.frm_Clc.format(System.currentTimeMillis())
        val ogle = if (gTools.isDayCuma()) 24 else 23
        for ((req, vkt) in listOf(22 to gn.vkt_Sbh, ogle to gn.vkt_Ogl, 25 to gn.vkt_Ikn, 26 to gn.vkt_Aks, 27 to gn.vkt_Yat)) {
            val a = alarm(Receiver_Ezan::class.java, req)
            assertEquals("$req", gTools.frm_Clc.format(vkt) >= saat, a != null)
            if (a != null) assertEquals(gTools.frm_Clc.format(vkt), gTools.frm_Clc.format(a.triggerAtMs))
        }
        assertNull(alarm(Receiver_Ezan::class.java, 21))

        // The runtime TIME_TICK receiver the app registers answers once per minute.
        ctx.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(saat, gTools.loadShrPrf(ctx, "Son Saat", ""))

        // After a reboot the alarms are gone; BOOT_COMPLETED sets them again.
        alarmlar().forEach { am.cancel(it.operation ?: it.showIntent) }
        ctx.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(ctx, Receiver_Bootset::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(alarm(Receiver_Teheccud::class.java, 60))
        assertNotNull(alarm(Receiver_Init::class.java, 0))
    }
}
