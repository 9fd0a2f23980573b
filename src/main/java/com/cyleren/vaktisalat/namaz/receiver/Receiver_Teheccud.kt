/*
 * Raises the Teheccüd alert when its broadcast arrives, after checking the global alerts switch,
 * the ring and vibration settings and whether today is an enabled weekday. In notification mode it
 * posts a notification, may start a vibration service, plays a sound or runs a ten-second timer,
 * and may listen to the accelerometer so that turning the phone over ends the alert. In any other
 * mode it opens the TehEks_Uyari activity and hands it the alert settings. The sound's completion,
 * the timer, the flip and the notification's PendingIntent all lead to Kapatt. Context,
 * notification manager, timer and the listening instance live in the companion object, so a
 * different receiver instance can tear the alert down.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.CountDownTimer

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.cyleren.vaktisalat.namaz.activity.TehEks_Uyari
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.services.Servis_Titresim
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.tools.gTools

import java.util.Calendar

class Receiver_Teheccud : BroadcastReceiver(), SensorEventListener {
    override fun onReceive(context: Context, intent: Intent?) {
        contxt = context
        // Stops at once when the global alerts switch is off; the following checks need shd to be
        // loaded by Bilgiler first.
        if(!gTools.loadShrPrf(contxt, "tum_Uyarilar", true) ) return
        shd.Bilgiler(context)
        // Nothing to do when neither ringing nor vibration is enabled for Teheccüd.
        if (shd.tehZil || shd.tehTit) {} else return
        ntfMan = NotificationManagerCompat.from(context)
        val vaktKnt = System.currentTimeMillis()
        val vakt_Clc = gTools.frm_Clc.format(vaktKnt)
        val calendar = Calendar.getInstance()
        hafGunu = calendar[Calendar.DAY_OF_WEEK]
        teh_Ses = shd.tehZil
        teh_Tit = shd.tehTit
        // Alert only on the weekdays enabled in the settings
        if (teh_Ses || teh_Tit) {
            val haftaninGunu: Boolean
            // Each day reads its own preference key, which defaults to false, so a day that was
            // never saved counts as disabled.
            haftaninGunu = when (hafGunu) {
                Calendar.SUNDAY ->                     // 1
                    shd.getSharedPref(context, "Teh_Paz", false)
                Calendar.MONDAY ->                     // 2
                    shd.getSharedPref(context, "Teh_Pzt", false)
                Calendar.TUESDAY ->                     // 3
                    shd.getSharedPref(context, "Teh_Sal", false)
                Calendar.WEDNESDAY ->                     // 4
                    shd.getSharedPref(context, "Teh_Çar", false)
                Calendar.THURSDAY ->                     // 5
                    shd.getSharedPref(context, "Teh_Per", false)
                Calendar.FRIDAY ->                     // 6
                    shd.getSharedPref(context, "Teh_Cum", false)
                Calendar.SATURDAY ->                     // 7
                    shd.getSharedPref(context, "Teh_Cmt", false)
                else -> false
            }
            if (!haftaninGunu) return
        }
        // A silent ringer overrides the sound setting, while vibration is decided separately by
        // gTools.isVibrate.
        ses_Drm =
            if (gTools.isDeviceSoundSilent(
                    contxt
                )
            ) false else teh_Ses
        titresim = gTools.isVibrate(contxt, teh_Tit)

        // Only "Ntf" selects the in-notification alert; any other value opens the TehEks_Uyari
        // activity instead.
        if (shd.teh_UyrTipi == "Ntf") {
            if (shd.tersCevSus) {
                senMng = contxt?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                senMng.registerListener(
                    this,
                    senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                // Stored in the companion object because Kapatt may run on another instance whose
                // senMng was never set.
                aktif = this
            }
            val intent_pen = Intent(contxt, NotifiTeheccudKapat::class.java)
            // Passed to the notification builder; when it fires, it reaches NotifiTeheccudKapat,
            // which stops the alert.
            val pen_Int = PendingIntent.getBroadcast(
                contxt, 0,
                intent_pen, gTools.penFlg
            )
            gTools.mediaPlayer=true
            if(gTools.isAndroid26()) ntfMan.createNotificationChannel(gTools.getChannel("T"))
            val builder: NotificationCompat.Builder = gTools.Notifi_Builder(
                contxt,
                "T",
                0,
                vakt_Clc,
                "Teheccüd Vakti",
                "Teheccüd vakti girmiştir",
                pen_Int
            )
            // Uses the same id, gTools.pen_RcvTeh, that Kapatt cancels.
            ntfMan.notify(gTools.pen_RcvTeh, builder.build())
            if (titresim) {
                ContextCompat.startForegroundService(
                    contxt!!,Intent(
                        contxt,
                        Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 10))
            }
            // With sound, the alert lasts until the clip ends. Without it, a 10000 ms timer ends
            // it: for example, a silent ringer makes ses_Drm false, so Kapatt runs ten seconds
            // later.
            if (ses_Drm) {
                gTools.tPlayer = gTools.Medya_Play(contxt, shd.tehSes, "T", shd.teh_Vol)
                gTools.tPlayer!!.start()
                gTools.tPlayer!!.setOnCompletionListener(MediaPlayer.OnCompletionListener { Kapatt() })
            } else {
                // Kept in the companion object as cdt so that Kapatt can cancel it if the alert is
                // stopped earlier.
                cdt = object : CountDownTimer(10000, 1000) {
                    override fun onTick(l: Long) {}
                    override fun onFinish() {
                        Kapatt()
                    }
                }.start()
            }
        } else {
            val intent = Intent(contxt, TehEks_Uyari::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Modül", "Teheccüd")
            intent.putExtra("Vkt_Clc", vakt_Clc)
            intent.putExtra("Ses_Drm", ses_Drm)
            intent.putExtra("Tit_Drm", teh_Tit)
            intent.putExtra("Volüm", shd.teh_Vol)
            contxt!!.startActivity(intent)
        }
    }

    // Turning the phone over (sign change of the z axis) stops the alert
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val z = event.values[2]
            // senZ starts at 0, so the first reading only seeds it. For example, senZ of 9.7
            // followed by z of -9.5 gives a negative product, and Kapatt runs after
            // gTools.tersCevBek ms.
            if (senZ * z < 0) {
                object : CountDownTimer(gTools.tersCevBek, gTools.tersCevBek) {
                    override fun onFinish() {
                        Kapatt()
                    }

                    override fun onTick(millisUntilFinished: Long) {}
                }.start()
            }
            senZ = z
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}
    /**
     * Undoes every effect of onReceive using companion state only, so it also works on a fresh
     * instance: flags, timer, player, vibration, sensor listener, notification and widget.
     */
    fun Kapatt() {
        gTools.mediaPlayer=false
        teh_Tit = false
        if (cdt != null) cdt!!.cancel()
        try {
            // Any exception from the player's state checks is swallowed, so the remaining cleanup
            // still runs.
            if (gTools.tPlayer != null) if (gTools.tPlayer!!.isPlaying) gTools.tPlayer!!.stop()
        } catch (x: Exception) {
        }
        gTools.Titresim_Iptal(contxt)
        // Unregisters the instance that actually registered the listener, then clears it so a
        // second call does nothing here.
        aktif?.let { it.senMng.unregisterListener(it) }
        aktif = null
        ntfMan.cancel(gTools.pen_RcvTeh)
        Widget_Notifi().Notifi_Goster(contxt,true)
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    var shd: Shared_Pref = Shared_Pref()
    var teh_Ses = true
    var ses_Drm = true
    var titresim = true
    var hafGunu = 0

    /**
     * Set only on the instance that registers the sensor listener.
     */
    lateinit var senMng: SensorManager
    var senZ = 0f
    class NotifiTeheccudKapat : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            contxt= context
            // The new instance relies on companion state, so ntfMan must already have been set by
            // an onReceive in the same process.
            var rec = Receiver_Teheccud()
            rec.Kapatt()
        }
    }
    companion object {
        /**
         * Shared across instances, because the receiver that starts the alert and the one that
         * stops it can differ.
         */
        var teh_Tit = false
        var cdt: CountDownTimer? = null
        var aktif: Receiver_Teheccud? = null
        lateinit var ntfMan: NotificationManagerCompat
        lateinit var contxt: Context
    }
}
