/*
 * Handles a scheduled kerahet alert broadcast. It checks the global alert switch and today's
 * prayer times, then reads the sound, vibration and text settings from the intent. Depending on
 * shd.krh_UyrTipi it either posts a notification or launches the Kerahet_Uyari activity. In
 * notification mode it plays the configured sound, or starts a 10-second timer when sound is off;
 * vibration runs through Servis_Titresim. Every stop path (sound completion, timer, phone flip,
 * Kapat button) ends in Kapatt, which uses the companion fields, so onReceive must have set ntfMan
 * first.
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
import android.media.AudioManager
import android.os.CountDownTimer

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.cyleren.vaktisalat.namaz.activity.Kerahet_Uyari
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.services.Servis_Titresim
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.tools.gTools

class Receiver_Kerahet : BroadcastReceiver(), SensorEventListener {
    var shd = Shared_Pref()
    var krh_Vkt: String = ""
    var almSaat: Long = 0
    lateinit var AuidMn: AudioManager
    lateinit var senMng: SensorManager
    var senZ = 0f
    var ses_Drm: Boolean = false
    var titresim: Boolean = true

    override fun onReceive(context: Context, intent: Intent) {
        contxt = context
        //eğer alarmlar aktif edilmemişse çalışmasın...
        if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) return
        shd.Bilgiler(contxt)

        //eğer varsa veritabanından bugünün namaz vakitlerini oku
        val vakitler = Gunluk_Namaz().Get(contxt)
        // Without stored prayer times for today, no alert is shown.
        if (vakitler.empty) return

        ntfMan = NotificationManagerCompat.from(contxt)

        //mobil cihazdan geçerli saati al.
        val suan = System.currentTimeMillis()
        // The current time, formatted with gTools.frm_Clc, becomes the time text of both the
        // notification and the activity.
        val kSsc = gTools.frm_Clc.format(suan)
        almSaat = intent.getLongExtra("Vkt_Clc", 0)
        krh_Vkt = intent.getStringExtra("Vkt_Adi") ?: ""

        val krh_Ses = intent.getBooleanExtra("Krh_Ses", true)
        // krh_Tit lives in the companion object so that any instance's Kapatt can clear it.
        krh_Tit = intent.getBooleanExtra("Krh_Tit", false)
        val krh_Ozet = intent.getStringExtra("Krh_Ozt")  ?: ""
        val krh_Mesj = intent.getStringExtra("Krh_Ack") ?: ""
        AuidMn = contxt.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Sound plays only if the intent asks for it and the device is not in silent mode.
        ses_Drm = if (gTools.isDeviceSoundSilent(contxt)) false else krh_Ses
        titresim = gTools.isVibrate(contxt, krh_Tit)

        if (shd.krh_UyrTipi == "Ntf") {
            // This instance is registered as the flip listener and stored in aktif. A different
            // instance's Kapatt, such as the one created by NotifiKerahetKapat, can then
            // unregister it.
            if (shd.tersCevSus) {
                senMng = contxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                senMng.registerListener(this, senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
                aktif = this
            }
            //Kapat dugmesi için intent
            val broadcastIntent = Intent(contxt, NotifiKerahetKapat::class.java)
            //Kapat dugmesi için allarm....
            val btnKapatPin = PendingIntent.getBroadcast(contxt, 0, broadcastIntent, gTools.penFlg)

            // Kapatt resets this flag, so it marks the alert as active.
            gTools.mediaPlayer = true

            // On API 26 and above a notification needs its channel created before notify is
            // called.
            if (gTools.isAndroid26())
                ntfMan.createNotificationChannel(gTools.getChannel("K"))

            val bld = gTools.Notifi_Builder(contxt, "K", 0, kSsc, krh_Ozet, krh_Mesj, btnKapatPin)
            // Kapatt cancels this same id, gTools.pen_RcvKrh.
            ntfMan.notify(gTools.pen_RcvKrh, bld.build())

            if (titresim) {
                    ContextCompat.startForegroundService(contxt, Intent(contxt, Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 10))
            }
            if (ses_Drm) {
                gTools.kPlayer = gTools.Medya_Play(contxt, shd.krhSes, "K", shd.krh_Vol)
                gTools.kPlayer!!.start()
                // The alert ends when the sound finishes playing.
                gTools.kPlayer!!.setOnCompletionListener { Kapatt() }
            } else {
                // Without sound, the notification stays for 10000 ms before Kapatt runs; the 1000
                // ms ticks do nothing.
                cdt = object : CountDownTimer(10000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        Kapatt()
                    }
                }.start()
            }
            // This return keeps notification mode from also opening the activity.
            return
        }

        // Any other alert type opens a full-screen activity from this non-activity context, so
        // NEW_TASK is required; if starting it fails, the error is ignored.
        try {
            val alarmIntent = Intent(contxt, Kerahet_Uyari::class.java)
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            alarmIntent.putExtra("Vkt_Adı", krh_Ozet)
            alarmIntent.putExtra("Vkt_Clc", kSsc)
            alarmIntent.putExtra("Krh_Ack", krh_Mesj)
            alarmIntent.putExtra("Alm_Ses", ses_Drm)
            alarmIntent.putExtra("Alm_Tit", krh_Tit)
            contxt.startActivity(alarmIntent)
        } catch (e: Exception) {
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // values[2] is acceleration along the z axis; its sign flips when the screen turns
            // from facing up to facing down.
            val aKvm = event.values[2]
            // telefon ters çevrildiğinde (z ekseninin işareti değiştiğinde) bekleyip kapat
            if (senZ * aKvm < 0) {
                // The alert closes gTools.tersCevBek ms after the flip.
                object : CountDownTimer(gTools.tersCevBek.toLong(), gTools.tersCevBek.toLong()) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        Kapatt()
                    }
                }.start()
            }
            // senZ starts at 0, so the first reading gives a product of 0 and does not count as a
            // flip.
            senZ = aKvm
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {

    }

    /**
     * Stops playback, vibration, the sensor listener and the notification, then refreshes the
     * widget notification through Widget_Notifi.
     */
    fun Kapatt() {
        //gereksiz titreşimi iptal etsin...
        gTools.mediaPlayer = false
        krh_Tit = false
        if (cdt != null) cdt!!.cancel()
        try {
            if (gTools.kPlayer != null && gTools.kPlayer!!.isPlaying)
                gTools.kPlayer!!.stop()
        } catch (e: Exception) {
        }

        gTools.Titresim_Iptal(contxt)

        // The listener is unregistered through aktif rather than this, because the caller may be a
        // new instance that never registered.
        aktif?.let { it.senMng.unregisterListener(it) }
        aktif = null
        ntfMan.cancel(gTools.pen_RcvKrh)
        Widget_Notifi().Notifi_Goster(contxt, true)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var contxt: Context
        lateinit var ntfMan: NotificationManagerCompat
        var cdt: CountDownTimer? = null
        /**
         * Instance whose accelerometer listener is registered, so any Kapatt call can unregister it.
         */
        var aktif: Receiver_Kerahet? = null
        var krh_Tit: Boolean = false
    }
    /**
     * Target of the notification's Kapat button. It builds a fresh Receiver_Kerahet, and Kapatt
     * still works because its state is in the companion object.
     */
    class NotifiKerahetKapat : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            contxt = context
            Receiver_Kerahet().Kapatt()
        }
    }
}
