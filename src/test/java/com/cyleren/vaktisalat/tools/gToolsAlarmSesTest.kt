/*
 * Checks gTools' notification channels and its lookup of ring sounds. Types R, V and N share
 * CHNL_NOTIFI, and each alarm type's notification from Notifi_Builder carries that type's own
 * channel. Each name in zilSesleri must resolve through Get_Raw_Music to a value no other name
 * shares.
 */
package com.cyleren.vaktisalat.tools

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class gToolsAlarmSesTest {
    private val ctx: Application = RuntimeEnvironment.getApplication()

    @Test
    fun servisVeVakitBildirimiKanallari_CHNL_NOTIFI() {
        // Servis_Radyo, Servis_Titresim and Widget_Notifi create "R"/"V"/"N" and post on CHNL_NOTIFI
        for (tip in listOf("R", "V", "N")) assertEquals(gTools.CHNL_NOTIFI, gTools.getChannel(tip).id)
    }

    @Test
    fun alarmBildirimi_kendiTurununKanalinda() {
        // The builder needs a PendingIntent, so an empty broadcast one is made with penFlg.
        val pi = PendingIntent.getBroadcast(ctx, 0, Intent(), gTools.penFlg)
        for (tip in listOf("E", "U", "K", "T", "X")) {
            val ntf = gTools.Notifi_Builder(ctx, tip, 0, "05:30", "Sabah", "metin", pi).build()
            assertEquals(gTools.getChannel(tip).id, ntf.channelId)
        }
    }

    @Test
    fun herHazirSes_kendiSesineCozulur() {
        val idler = gTools.zilSesleri.map { gTools.Get_Raw_Music(ctx, it, "E") }.toSet()
        // The set is the same size as the list only if no two sound names resolve to the same
        // value.
        assertEquals(gTools.zilSesleri.size, idler.size)
    }
}
