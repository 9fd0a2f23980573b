/*
 * Vibrates the device from a foreground service, using the count in the "Titreşim_Adedi" extra (3
 * by default), and then stops itself. onStartCommand creates the channel on API 26+, goes
 * foreground with a short notification and calls Titret. Titret picks a pattern, hands it to
 * gTools.Vibratex, cancels the notification and stops the service. ntfMan is assigned in
 * onStartCommand, so Titret must not run before it.
 */
package com.cyleren.vaktisalat.namaz.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.VibrationEffect

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

class Servis_Titresim : Service() {
    lateinit var contxt: Context
    lateinit var ntfMan: NotificationManagerCompat

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        contxt = applicationContext
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        val Titreşim_Adedi = intent.getIntExtra("Titreşim_Adedi", 3)

        ntfMan = NotificationManagerCompat.from(contxt)
        if (gTools.isAndroid26()) {
            ntfMan.createNotificationChannel(gTools.getChannel("V"))
        }

        val ntfBldr = NotificationCompat.Builder(contxt, gTools.CHNL_NOTIFI)
            .setSmallIcon(R.drawable.img_ssz72)
            .setContentText("VaktiSalat titreşim bildirimi")
        startForeground(gTools.pen_TitVib, ntfBldr.build())

        Titret(Titreşim_Adedi)
        // START_NOT_STICKY keeps a killed service from being recreated, so an interrupted
        // vibration is not replayed.
        return START_NOT_STICKY
    }

    /*** TİTREŞTİR *******************************************************************************/
    fun Titret(titAdt: Int) {
        if (gTools.isAndroid26()) {
            // Waveform timings alternate wait and vibrate, starting with a wait, and -1 means no
            // repeat. A count of 1 gives one 300 ms pulse, and 2 gives wait 300, buzz 300, wait
            // 300, buzz 300, which is two pulses. Any other count, including 0 or 3, gives twenty
            // 500 ms entries, which is ten pulses over about 10 seconds.
            val vibEfct: VibrationEffect = when (titAdt) {
                1 -> VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
                2 -> {
                    val vibPtrn = longArrayOf(300, 300, 300, 300)
                    VibrationEffect.createWaveform(vibPtrn, -1)
                }
                else -> {
                    val vibPtrn = longArrayOf(500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500)
                    VibrationEffect.createWaveform(vibPtrn, -1)
                }
            }
            gTools.Vibratex(contxt).vibrate(vibEfct)
        } else {
            // Below API 26 the count is ignored and the fixed gTools.nus_Titr pattern is always
            // used.
            gTools.Vibratex(contxt).vibrate(gTools.nus_Titr)
        }

        // vibrate does not block, so the notification is removed and the service stopped right
        // after the vibration starts.
        ntfMan.cancel(gTools.pen_TitVib)
        stopService(Intent(contxt, Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 0))
    }

    /*** UYARI MESAJI ****************************************************************************/
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /*** LOG MESAJI ******************************************************************************/
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
