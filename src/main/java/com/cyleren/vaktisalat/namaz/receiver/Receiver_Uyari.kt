/*
 * Handles a warning broadcast sent before a prayer time. onReceive takes the prayer name, time,
 * lead minutes and sound and vibration choices from Shared_Pref in test mode, or from intent
 * extras otherwise, and stops early for İmsak on weekdays that are not enabled. It then either
 * raises a notification with optional sound, vibration and flip-to-silence, or starts Namaz_Vakti
 * with the same values. Kapatt ends the warning: it stops the player, vibration, sensor listener
 * and notification, then refreshes the widget. Companion fields hold the context, notification
 * manager, timer and listening instance, so a new instance created by NotifiUyariKapat can run
 * Kapatt after onReceive has set them.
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
import android.os.CountDownTimer
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Namaz_Vakti
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.services.Servis_Titresim
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.tools.gTools
import java.util.Calendar

@Suppress("DEPRECATION")
class Receiver_Uyari : BroadcastReceiver(), SensorEventListener {

    /**
     * Sound that will actually play: the requested sound, forced off when the device is in silent
     * mode.
     */
    var ses_Drm = false
    var titresim = true
    var shd = Shared_Pref()

    /**
     * Lead time in minutes as text; the notification path parses it with toInt, so it has to be
     * numeric there.
     */
    var uyr_Mp3 = ""
    var uyr_Vol = ""
    var uyr_Onc = ""

    var hafGunu = 0
    var almSaat = 0L

    lateinit var senMng: SensorManager
    /**
     * Last z-axis reading. It starts at 0, so the first sensor event can never count as a flip.
     */
    var senZ = 0f

    var vkt_Adi = ""

    override fun onReceive(context: Context, intent: Intent) {

        contxt = context

        // Master switch "tum_Uyarilar" defaults to true; when it is off nothing else runs.
        if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) return

        shd.Bilgiler(contxt)

        ntfMan = NotificationManagerCompat.from(contxt)

        val clnd = Calendar.getInstance()
        // Calendar counts days from 1 for Sunday to 7 for Saturday; the İmsak weekday check below
        // relies on this.
        hafGunu = clnd[Calendar.DAY_OF_WEEK]

        var sssUyr = true

        //Test
        if (intent.getStringExtra("Alm_Tipi") == "Test") {

            // Test broadcasts ignore the extras and use the Friday settings on Fridays, otherwise
            // the Öğle settings.
            if (gTools.isDayCuma()) {

                vkt_Adi = "Cuma"

                val oglDtm = gTools.frm_Clc.parse(Ananamaz.oglEznZmn)
                // Warning time is the Öğle adhan time minus 600000 ms; for example, 12:30 gives
                // 12:20.
                almSaat = oglDtm!!.time - 600000

                sssUyr = shd.bluCum
                uyr_Tit = shd.bltCum
                uyr_Mp3 = shd.uyrCum
                uyr_Vol = shd.cum_Usv
                uyr_Onc = shd.bilCum

            } else {

                vkt_Adi = "Öğle"

                val oglDtm = gTools.frm_Clc.parse(Ananamaz.oglEznZmn)
                almSaat = oglDtm!!.time - 600000

                sssUyr = shd.bluOgl
                uyr_Tit = shd.bltOgl
                uyr_Mp3 = shd.uyrOgl
                uyr_Vol = shd.ogl_Usv
                uyr_Onc = shd.bilOgl
            }

        } else {

            // Defaults when an extra is missing: empty name, time 0, sound on, vibration off, lead
            // "10".
            vkt_Adi = intent.getStringExtra("Vkt_Adi") ?: ""
            almSaat = intent.getLongExtra("Vkt_Clc", 0)
            sssUyr = intent.getBooleanExtra("Uyr_Ses", true)
            uyr_Tit = intent.getBooleanExtra("Uyr_Tit", false)
            uyr_Onc = intent.getStringExtra("Uyr_Onc") ?: "10"

            // Only the sound file and volume come from preferences here; a name that matches no
            // branch leaves both unchanged.
            when (vkt_Adi) {
                "İmsak" -> {
                    uyr_Mp3 = shd.uyrIms
                    uyr_Vol = shd.ims_Usv
                }
                "İkindi" -> {
                    uyr_Mp3 = shd.uyrIkn
                    uyr_Vol = shd.ikn_Usv
                }
                "Öğle"   -> {
                    uyr_Mp3 = shd.uyrOgl
                    uyr_Vol = shd.ogl_Usv
                }
                "Akşam"  -> {
                    uyr_Mp3 = shd.uyrAks
                    uyr_Vol = shd.aks_Usv
                }
                "Yatsı"  -> {
                    uyr_Mp3 = shd.uyrYat
                    uyr_Vol = shd.yat_Usv
                }
                "Sabah"  -> {
                    uyr_Mp3 = shd.uyrSbh
                    uyr_Vol = shd.sbh_Usv
                }
                "Cuma"   -> {
                    uyr_Mp3 = shd.uyrCum
                    uyr_Vol = shd.cum_Usv
                }
                else     -> {}
            }
        }

        // İmsak alarm only fires on the weekdays enabled in the settings
        if (vkt_Adi == "İmsak" && (sssUyr || uyr_Tit)) {
            // Checked only when sound or vibration is requested. A weekday key that was never
            // saved reads as false, so the broadcast is dropped.
            val intSSS = when (hafGunu) {
                1    -> shd.getSharedPref(contxt, "Uyr_Paz", false)
                2    -> shd.getSharedPref(contxt, "Uyr_Pzt", false)
                3    -> shd.getSharedPref(contxt, "Uyr_Sal", false)
                4    -> shd.getSharedPref(contxt, "Uyr_Çar", false)
                5    -> shd.getSharedPref(contxt, "Uyr_Per", false)
                6    -> shd.getSharedPref(contxt, "Uyr_Cma", false)
                7    -> shd.getSharedPref(contxt, "Uyr_Cmt", false)
                else -> false
            }

            if (!intSSS) return
        }

        ses_Drm = if (gTools.isDeviceSoundSilent(contxt)) false else sssUyr
        // isVibrate decides the effective vibration from the requested uyr_Tit.
        titresim = gTools.isVibrate(contxt, uyr_Tit)

        // "Ntf" selects the notification path; any other value opens the activity instead.
        if (shd.bil_UyrTipi == "Ntf") {

            if (shd.tersCevSus) {
                senMng = contxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                // Kapatt unregisters the instance kept in aktif, so registering and
                // unregistering must stay paired.
                senMng.registerListener(this, senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
                // Stored in the companion so that Kapatt, run from another instance, can
                // unregister this exact listener.
                aktif = this
            }

            // Lead minutes go into the text; for example, uyr_Onc "15" gives "Namaza 15 dakika
            // kaldı".
            val iic = when (vkt_Adi) {
                "İmsak" -> "İmsaka $uyr_Onc dakika kaldı"
                "Cuma"  -> "Namaza $uyr_Onc dakika kaldı.<br>Ey iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış veriş bırakın. (Cuma s. 9)"
                else    -> "Namaza $uyr_Onc dakika kaldı"
            }

            val iiB = if (vkt_Adi == "İmsak") "İmsak Vakti yaklaştı" else vkt_Adi + " Namazı yaklaştı"

            val intent = Intent(contxt, NotifiUyariKapat::class.java)
            // The pending broadcast targets NotifiUyariKapat, which runs Kapatt in a new instance.
            val pIntent = PendingIntent.getBroadcast(contxt, 0, intent, gTools.penFlg)
            // Marks a warning as active; Kapatt sets it back to false.
            gTools.mediaPlayer = true

            // Android 8 and later need the channel before notify.
            if (gTools.isAndroid26()) ntfMan.createNotificationChannel(gTools.getChannel("U"))

            // A fixed id means a new warning replaces the old one, and Kapatt can cancel it by the
            // same id.
            ntfMan.notify(
                    gTools.pen_RcvUyr,
                    gTools.Notifi_Builder(contxt, "U", uyr_Onc.toInt(), gTools.frm_Clc.format(almSaat), iiB, iic, pIntent).build()
                     )

            if (titresim) {
                // Starts a foreground vibration service with a count of 10.
                ContextCompat.startForegroundService(contxt, Intent(contxt, Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 10))
            }

            if (ses_Drm) {

                gTools.gPlayer = gTools.Medya_Play(contxt, uyr_Mp3, "U", uyr_Vol.toFloat())
                gTools.gPlayer!!.start()
                // With sound on, the warning clears itself when playback completes.
                gTools.gPlayer!!.setOnCompletionListener { Kapatt() }

            } else {

                // With no sound, the warning clears after 10 s. The timer is kept in cdt so that
                // an earlier Kapatt can cancel it.
                cdt = object : CountDownTimer(10000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        Kapatt()
                    }
                }.start()
            }

        } else {

            try {
                // Here intent is the received broadcast. The activity gets the effective sound but
                // the requested vibration, uyr_Tit, not titresim.
                val vktIntent = Intent(contxt, Namaz_Vakti::class.java)
                vktIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                vktIntent.putExtra("Modül", "Uyarı")
                vktIntent.putExtra("Vkt_Adı", vkt_Adi)
                vktIntent.putExtra("Vkt_Clc", gTools.frm_Clc.format(almSaat))
                vktIntent.putExtra("Alm_Ses", ses_Drm)
                vktIntent.putExtra("Alm_Tit", uyr_Tit)
                vktIntent.putExtra("Ses_Mp3", uyr_Mp3)
                vktIntent.putExtra("Uyr_Onc", uyr_Onc)
                vktIntent.putExtra("Ses_Vlm", uyr_Vol)
                vktIntent.putExtra("Hic_Tak", intent.getStringExtra("Uyr_Hic") ?: "")
                // If starting the activity throws, the exception is swallowed and no warning
                // appears.
                contxt.startActivity(vktIntent)
            } catch (e: Exception) {}

        }

    }

    override fun onSensorChanged(event: SensorEvent) {

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

            // values[2] is the z-axis acceleration, despite the variable's name.
            val senX = event.values[2]

            // Sign change on the z axis means the device was turned over
            if ((senZ * senX) < 0) {

                object : CountDownTimer(gTools.tersCevBek, gTools.tersCevBek) {
                    override fun onFinish() {
                        Kapatt()
                    }

                    override fun onTick(millisUntilFinished: Long) {}
                }.start()
            }

            senZ = senX
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Uses only companion and gTools state, so it works from any instance. Player errors are
     * ignored, and the sensor is unregistered only if a listener was registered.
     */
    fun Kapatt() {

        gTools.mediaPlayer = false

        uyr_Tit = false

        cdt?.cancel()

        try {
            if (gTools.gPlayer != null) if (gTools.gPlayer!!.isPlaying) gTools.gPlayer!!.stop()
        } catch (e: Exception) {}

        gTools.Titresim_Iptal(contxt)

        aktif?.let { it.senMng.unregisterListener(it) }
        aktif = null

        ntfMan.cancel(gTools.pen_RcvUyr)

        Widget_Notifi().Notifi_Goster(contxt, true)
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    companion object {

        lateinit var contxt: Context
        lateinit var ntfMan: NotificationManagerCompat
        var uyr_Tit = false

        /**
         * Pending no-sound timer from the last notification; it is null until one starts.
         */
        var cdt: CountDownTimer? = null

        /**
         * Instance whose accelerometer listener is registered; it is null when none is.
         */
        var aktif: Receiver_Uyari? = null
    }

    class NotifiUyariKapat : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            contxt = context

            // The new instance's own fields are unset, but Kapatt reads none of them.
            Receiver_Uyari().Kapatt()
        }
    }
}
