/*
 * Plays the user's extra alarm. onReceive stops early unless the global switch, sound or
 * vibration, and the flag for the current weekday are all enabled. It then either posts a
 * notification with sound and vibration, or starts the TehEks_Uyari activity and passes the
 * settings as extras. In notification mode Kapatt ends the alarm; it is reached from player
 * completion, a 10 s timer when there is no sound, the notification's NotifiEkstraKapat broadcast,
 * or turning the device over. The companion holds the context, manager, timer and registering
 * instance, so a different instance can stop what this one started.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cyleren.vaktisalat.namaz.activity.TehEks_Uyari
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.services.Servis_Titresim
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.tools.gTools
import java.util.Calendar

class Receiver_Ekstra: BroadcastReceiver(), SensorEventListener {

    var shd = Shared_Pref()

    var hafGunu = 0
    var ext_Tit = false;
    var ext_Ses = true
    var ses_Drm = true
    var titresim = true

    var senZ = 0.0f
    lateinit var senMng: SensorManager

    override fun onReceive(context: Context, intent: Intent) {
        // Kapatt reads contxt later from timers, the sensor callback or another receiver instance,
        // so it must be stored before anything else.
        contxt = context

        if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) return

        shd.Bilgiler(contxt)
        if (!shd.eksZil && !shd.eksTit) return

        ntfMan = NotificationManagerCompat.from(contxt)

        val tmMil = System.currentTimeMillis()
        val alrm_Vakti = gTools.frm_Clc.format(tmMil)
        val cln = Calendar.getInstance()
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each day maps to its own stored
        // flag. The default is false, so a day never configured does not ring.
        hafGunu = cln . get(Calendar.DAY_OF_WEEK)

        ext_Ses = shd.eksZil
        ext_Tit = shd.eksTit
        if (ext_Ses || ext_Tit) { // Haftanın hangi günlerinde çalışacak
            val gunUygun = when (hafGunu) {
                Calendar.SUNDAY -> shd.getSharedPref(contxt, "Exa_Paz", false)
                Calendar.MONDAY -> shd.getSharedPref(contxt, "Exa_Pzt", false)
                Calendar.TUESDAY -> shd.getSharedPref(contxt, "Exa_Sal", false)
                Calendar.WEDNESDAY -> shd.getSharedPref(contxt, "Exa_Çar", false)
                Calendar.THURSDAY -> shd.getSharedPref(contxt, "Exa_Per", false)
                Calendar.FRIDAY -> shd.getSharedPref(contxt, "Exa_Cum", false)
                Calendar.SATURDAY -> shd.getSharedPref(contxt, "Exa_Cmt", false)
                else -> false
            }
            if (!gunUygun) return
        }

        // Silent system mode removes only the sound. Vibration is decided separately by isVibrate
        // from the vibration setting.
        ses_Drm = if (gTools.isDeviceSoundSilent(contxt!!)) false else ext_Ses // Sistem Sesi "Sessiz" moddaysa
        titresim = gTools.isVibrate(contxt, ext_Tit)

        // "Ntf" keeps the alarm inside this receiver; any other type hands it to the activity.
        if (shd.eks_UyrTipi == "Ntf") {
            if (shd.tersCevSus) {
                senMng = contxt!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // The listener is registered only when turn-over silencing is enabled. A non-null
                // aktif then marks it as active for Kapatt.
                senMng.registerListener(this, senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
                aktif = this
            }
            val not_Title = gTools.loadShrPrf(contxt, "Extra_Alarm_Bas", "Ekstra Alarm")!!
            val not_Text = gTools.loadShrPrf(contxt, "Extra_Alarm_Ack", "Alarm Zamanı Geldi")!!

            val ntfAct = PendingIntent.getBroadcast(contxt,0, Intent(contxt, NotifiEkstraKapat::class.java), gTools.penFlg)

            gTools.mediaPlayer = true
            if (gTools.isAndroid26()) ntfMan.createNotificationChannel(gTools.getChannel("X"))
            val ntfBldr = gTools.Notifi_Builder(contxt, "X", 0, alrm_Vakti, not_Title, not_Text, ntfAct)
            // Kapatt cancels the notification with the same pen_RcvEks id.
            ntfMan.notify(gTools.pen_RcvEks, ntfBldr.build())

            if (titresim) {
                // The vibration service gets a count of 10 under "Titreşim_Adedi".
                val it = Intent(contxt, Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 10)
                ContextCompat.startForegroundService(contxt!!, it)
            }

            if (ses_Drm) {
                gTools.kPlayer = gTools.Medya_Play(contxt, shd.eksSes, "K", shd.eks_Vol)
                gTools.kPlayer!!.start()
                gTools.kPlayer!!.setOnCompletionListener { Kapatt() }
            } else
                cdt = object : CountDownTimer(10000, 1000) { // 10 saniye sonra kapat
                    override fun onTick(sec: Long) {}
                    override fun onFinish() { Kapatt() }
                }.start()

        }else {
            val intentAct = Intent(contxt, TehEks_Uyari::class.java)
            intentAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentAct.putExtra("Modül", "Extra")
            intentAct.putExtra("Vkt_Clc", alrm_Vakti)
            intentAct.putExtra("Ses_Drm", ses_Drm)
            intentAct.putExtra("Tit_Drm", ext_Tit)
            intentAct.putExtra("Volüm", shd.eks_Vol)
            contxt!!.startActivity(intentAct)
        }

    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // values[2] is the acceleration along the Z axis; its sign changes when the screen
            // turns from facing up to facing down.
            val chanZ  = event.values[2]

            // The product is negative only when the sign flips. For example, 9.5 × -9.6 = -91.2,
            // which starts a close after tersCevBek ms. The first event has senZ 0, gives a
            // product of 0 and does not trigger.
            if (senZ*chanZ < 0) object: CountDownTimer(gTools.tersCevBek, gTools.tersCevBek) {
                override fun onTick(sec:Long) {}
                override fun onFinish() { Kapatt() }
            }.start()

            senZ = chanZ
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Stops the timer, the player, the vibration, the sensor listener and the notification, then
     * shows the persistent notification again.
     */
    fun Kapatt() {
        gTools.mediaPlayer = false; ext_Tit = false

        cdt?.cancel()
        if (gTools.kPlayer != null && gTools.kPlayer!!.isPlaying) gTools.kPlayer!!.stop() // Sesi bitir.
        gTools.Titresim_Iptal(contxt)
        // The instance that registered the listener is kept in aktif, so Kapatt on any instance
        // can unregister it.
        aktif?.let { it.senMng.unregisterListener(it) }
        aktif = null
        // ntfMan is lateinit and is set only in onReceive, so in this process an onReceive must
        // have run before Kapatt.
        ntfMan.cancel(gTools.pen_RcvEks)

        Widget_Notifi().Notifi_Goster(contxt,true)
    }

    fun Mesaj(msg: String) { gTools.ToastMesaj(contxt, msg) }
    fun Logmsg(msg: String) { gTools.Logd(msg) }

    class NotifiEkstraKapat: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A fresh instance is enough because Kapatt's state lives in the companion. contxt is
            // set first because Kapatt reads it.
            contxt = context; Receiver_Ekstra().Kapatt()
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak") lateinit var contxt: Context
        lateinit var ntfMan: NotificationManagerCompat
        var cdt: CountDownTimer? = null
        var aktif: Receiver_Ekstra? = null
    }
}
