/*
 * Restores alarm state after a reboot or a clock change. On boot it shows the persistent
 * notification and schedules the daily alarms through Receiver_Init. On a time change it refreshes
 * the widgets every time. It rebuilds the alarms only when the day stored in shared preferences
 * differs from today, and it saves today first.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.tools.gTools
import java.text.SimpleDateFormat
import java.util.Locale

class Receiver_Bootset : BroadcastReceiver() {

    /**
     * Only the day, month and year are formatted, so a clock change that stays within the same day
     * leaves the stored string equal and does not rebuild the alarms.
     */
    var tar_Frm = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onReceive(contxt: Context, intent: Intent?) {
        when (intent!!.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                Widget_Notifi().Notifi_Goster(contxt, true)
                Receiver_Init().GunlukAlarmlar(contxt, true, "Receiver_Bootset")
            }

            "android.intent.action.TIME_SET" -> {
                // The "00.00.0000" default never equals a formatted real date, so the first
                // TIME_SET ever received always rebuilds the alarms.
                val yendian = gTools.loadShrPrf(contxt, "Yirmidört Saat", "00.00.0000")
                val suan = tar_Frm.format(System.currentTimeMillis())
                gTools.Widget_Yenile(contxt, "Receiver_Bootset")
                if (yendian != suan) {
                    gTools.saveShrPrf(contxt, "Yirmidört Saat", suan)
                    Receiver_Init().Alarmlari_Yenile(contxt, "Receiver_Bootset")
                }
            }
        }
    }

    fun Logmsg(msg: String) { gTools.Logd(msg) }
}
