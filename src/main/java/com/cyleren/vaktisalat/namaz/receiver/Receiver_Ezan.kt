/*
 * Handles a scheduled prayer-time alarm broadcast. It reads each prayer's sound, vibration and
 * volume settings, then either posts a notification and plays the call to prayer (optionally
 * followed by a supplication) with vibration, or passes the same details to the Namaz_Vakti
 * activity. In notification mode, several events lead to Kapatt, which stops sound, vibration,
 * sensor and notification: playback ending, a ten-second timer, a phone flip seen by the
 * accelerometer, or the notification's stop intent handled by NotifiEzanKapat. Android creates a
 * new receiver object per broadcast, so the context, notification manager, timer and
 * sensor-holding instance live in the companion object, and onReceive must run first to set them.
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

class Receiver_Ezan : BroadcastReceiver(), SensorEventListener {

    var ses_Drm = false
    var titresim = true

    var shd = Shared_Pref()

    override fun onReceive(context: Context, intent: Intent) {

        // Stored in the companion before anything else, because Kapatt and NotifiEzanKapat later
        // read contxt from other instances.
        contxt = context

        // vaktiyle uyari verilmediyse resaderi donduruyoruz
        if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) return

        // Loads the settings into shd; every shd property read below depends on this call.
        shd.Bilgiler(contxt)
        ntfMan = NotificationManagerCompat.from(contxt)
        saat = gTools.frm_Clc.format(System.currentTimeMillis())
        eznDuasi = shd.ezanDuasi

        hafGunu = Calendar.getInstance()[Calendar.DAY_OF_WEEK]

        val ezn_Ses: Boolean
        // A test broadcast reuses the noon prayer's settings and time; on a Friday it is labelled
        // Cuma instead of Öğle.
        if (intent.getStringExtra("Alm_Tipi") == "Test") {
            vkt_Adi = if (gTools.isDayCuma) "Cuma" else "Öğle"
            almSaat = gTools.frm_Clc.parse(Ananamaz.oglEznZmn)!!.time
            ezn_Ses = shd.oglOku
            ezn_Tit = shd.oglTit
            ezn_Mp3 = shd.sesOgl
            ezn_Vol = shd.ogc_Esv
        } else {

            vkt_Adi = intent.getStringExtra("Vkt_Adi") ?: ""
            // A missing time extra defaults to 0 and a missing name to an empty string.
            almSaat = intent.getLongExtra("Vkt_Clc", 0)
            ezn_Ses = intent.getBooleanExtra("Ezn_Ses", true)
            ezn_Tit = intent.getBooleanExtra("Ezn_Tit", false)

            // Cuma shares Öğle's sound and volume; a name not listed here leaves ezn_Mp3 and
            // ezn_Vol at their empty defaults.
            when (vkt_Adi) {
                
                "Cuma" -> {
                    ezn_Mp3 = shd.sesOgl
                    ezn_Vol = shd.ogc_Esv
                }
                "Öğle" -> {
                    ezn_Mp3 = shd.sesOgl
                    ezn_Vol = shd.ogc_Esv
                }
                "Akşam" -> {
                    ezn_Mp3 = shd.sesAks
                    ezn_Vol = shd.aks_Esv
                }
                "Sabah" -> {
                    ezn_Mp3 = shd.sesSbh
                    ezn_Vol = shd.sbh_Esv
                }
                "Yatsı" -> {
                    ezn_Mp3 = shd.sesYat
                    ezn_Vol = shd.yat_Esv
                }
                "İkindi" -> {
                    ezn_Mp3 = shd.sesIkn
                    ezn_Vol = shd.ikn_Esv
                }
                "İmsak" -> {
                    ezn_Mp3 = shd.sesIms
                    ezn_Vol = shd.ims_Esv
                }
            }
        }

        // İmsak Vakti için Sadece Hergün, Günler Seçili ise devam edebilir diğer durumlarda durumlarda iptal edilir
        if (vkt_Adi == "İmsak" && (ezn_Ses || ezn_Tit)) {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives
            // 4 and reads Nmz_Çar; an unset key counts as not selected and stops the alarm. The
            // check runs only when sound or vibration was requested.
            val durum = when (hafGunu) {
                1 -> shd.getSharedPref(contxt, "Nmz_Paz", false) // Pazar
                2 -> shd.getSharedPref(contxt, "Nmz_Pzt", false) // Pazartesi
                3 -> shd.getSharedPref(contxt, "Nmz_Sal", false) // Salı
                4 -> shd.getSharedPref(contxt, "Nmz_Çar", false) // Çarşamba
                5 -> shd.getSharedPref(contxt, "Nmz_Per", false) // Perşembe
                6 -> shd.getSharedPref(contxt, "Nmz_Cum", false) // Cuma
                7 -> shd.getSharedPref(contxt, "Nmz_Cmt", false) // Cumartesi
                else -> false
            }
            if (!durum) return
        }

        // ses modu sessiz ise sesi kapat
        ses_Drm = if (gTools.isDeviceSoundSilent(contxt)) false else ezn_Ses
        titresim = gTools.isVibrate(contxt, ezn_Tit)

        if (shd.ezn_UyrTipi == "Ntf") {

            // telefon ters çevrilince ezanı susturmak için ivme sensörü dinleniyor
            if (shd.tersCevSus) {
                senMng = contxt.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                senMng.registerListener(
                    this, senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL
                )
                // aktif remembers this instance so that a Kapatt on another instance can
                // unregister the listener registered here.
                aktif = this
            }

            val vkt_Bsl = if (vkt_Adi == "İmsak") "İmsak Vakti" else "$vkt_Adi Namazı"
            // İmsak has no branch here, so sszBas and sszSrs keep whatever an earlier alarm stored
            // in the companion.
            when (vkt_Adi) {
                "Sabah" -> {
                    sszBas = shd.oncSbh
                    sszSrs = shd.snrSbh
                }
                "Öğle" -> {
                    sszBas = shd.oncOgl
                    sszSrs = shd.snrOgl
                }
                "İkindi" -> {
                    sszBas = shd.oncIkn
                    sszSrs = shd.snrIkn
                }
                "Akşam" -> {
                    sszBas = shd.oncAks
                    sszSrs = shd.snrAks
                }
                "Yatsı" -> {
                    sszBas = shd.oncYat
                    sszSrs = shd.snrYat
                }
                "Cuma" -> {
                    sszBas = shd.oncCum
                    sszSrs = shd.snrCum
                }
            }
            val intent2 =
                Intent(contxt, NotifiEzanKapat::class.java).putExtra("Komut", "Kapat")
            // The same intent with request code 0 means every alarm shares one PendingIntent
            // identity for the stop command.
            val piiInt2 = PendingIntent.getBroadcast(contxt, 0, intent2, gTools.penFlg)

            gTools.mediaPlayer = true

            // Channel "E" must exist on Android 8 and later before anything can be posted to it.
            if (gTools.isAndroid26()) ntfMan.createNotificationChannel(gTools.getChannel("E"))
            val saat = gTools.frm_Clc.format(almSaat)

            val notification = gTools.Notifi_Builder(
                contxt, "E", 0, saat, vkt_Bsl,
                "Amellerin en faziletlisi, vaktinde kılınan namazdır. (H.Ş.)", piiInt2
            )
            // Posted under pen_RcvEzn, the same id that Kapatt cancels.
            ntfMan.notify(gTools.pen_RcvEzn, notification.build())

            // SERVICE BASLAT TITRESIM EZAN
            if (titresim) ContextCompat.startForegroundService(
                contxt,
                Intent(contxt, Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 10)
            )

            // ses açıksa ezanı çal, değilse 10 sn sonra kapat
            if (ses_Drm) {

                // The volume text is parsed as a float, so "0.8" becomes 0.8f; on completion,
                // playback moves on to the supplication or closes directly.
                gTools.mPlayer = gTools.Medya_Play(contxt, ezn_Mp3, "E", ezn_Vol.toFloat())
                gTools.mPlayer!!.start()
                gTools.mPlayer!!.setOnCompletionListener {
                    if (eznDuasi) Ezan_Duasi() else Kapatt()
                }
            } else
                cdt = object : CountDownTimer(10000, 1000) {
                    // Without sound, the notification stays for 10000 ms (ticks ignored) and is
                    // then closed; the timer is kept in cdt so that an earlier Kapatt can cancel
                    // it.
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        Kapatt()
                    }
                }.start()

        } else {
            try {

                // Activity mode: any exception from starting the activity is swallowed, so the
                // broadcast ends without an error.
                val intent3 = Intent(contxt, Namaz_Vakti::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent3.putExtra("Modül", "Ezan")
                intent3.putExtra("Vkt_Adı", vkt_Adi)
                intent3.putExtra("Vkt_Clc", gTools.frm_Clc.format(almSaat))
                intent3.putExtra("Alm_Ses", ses_Drm)
                intent3.putExtra("Alm_Tit", ezn_Tit)
                intent3.putExtra("Ses_Mp3", ezn_Mp3)
                intent3.putExtra("Uyr_Onc", "0")
                intent3.putExtra("Ses_Vlm", ezn_Vol)
                // Ezn_Hic is passed through unchanged, as an empty string if it is absent.
                intent3.putExtra("Hic_Tak", intent.getStringExtra("Ezn_Hic") ?: "")
                contxt.startActivity(intent3)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Runs after the call to prayer ends. A muted alarm closes at once. If NotifiEzanKapat has
     * cleared eznDuasi, it returns without playing, since that path has already closed everything.
     * Otherwise it plays "Dua" at the same volume on channel "D" and closes when that finishes.
     */
    fun Ezan_Duasi() {
        if (!ses_Drm) {
            Kapatt()
            return
        }
        if (!eznDuasi) return

        gTools.mPlayer = gTools.Medya_Play(contxt, "Dua", "D", ezn_Vol.toFloat())
        gTools.mPlayer!!.start()
        gTools.mPlayer!!.setOnCompletionListener {
            Kapatt()
        }

    }

    /**
     * A sign change of the z-axis acceleration between two readings is treated as the phone being
     * turned over. For example, 9.8 followed by -9.6 gives a negative product and starts a
     * tersCevBek-ms timer that ends in Kapatt. sen_Sor starts at 0, so the first reading never
     * triggers; each later flip starts another timer.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val degisen = event.values[2]
            if (sen_Sor * degisen < 0) {
                object : CountDownTimer(gTools.tersCevBek, gTools.tersCevBek) {
                    override fun onFinish() { Kapatt() }
                    override fun onTick(millisUntilFinished: Long) {}
                }.start()
            }
            sen_Sor = degisen
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Target of the notification's pending intent; only the "Kapat" command has any effect.
     */
    class NotifiEzanKapat : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            contxt = context
            if (intent.getStringExtra("Komut") == "Kapat") {
                eznDuasi = false
                // Kapatt runs on a new instance and relies on the companion fields (contxt,
                // ntfMan, cdt, aktif) set by the last onReceive. eznDuasi is cleared first so
                // Ezan_Duasi returns early afterwards.
                Receiver_Ezan().Kapatt()
            }
        }
    }

    /**
     * Resets the media flag and cancels the silent timer. It then stops the player if it is still
     * playing and cancels vibration. Next it unregisters the sensor through aktif rather than
     * this, which may be a fresh instance. Finally it removes the notification and refreshes the
     * Widget_Notifi notification. contxt and ntfMan are lateinit, so onReceive must already have
     * run in this process.
     */
    fun Kapatt() {

        gTools.mediaPlayer = false

        ezn_Tit = false
        if (cdt != null) cdt!!.cancel()
        try {
            // Errors from a player in an unusable state are ignored, so the remaining teardown
            // still runs.
            if (gTools.mPlayer != null && gTools.mPlayer!!.isPlaying) gTools.mPlayer!!.stop()
        } catch (_: Exception) {
        }

        gTools.Titresim_Iptal(contxt)

        // senseor dinleme iptal
        aktif?.let { it.senMng.unregisterListener(it) }
        aktif = null

        ntfMan.cancel(gTools.pen_RcvEzn)

        Widget_Notifi().Notifi_Goster(contxt, true)

    }

    /**
     * Thin wrappers over gTools for toast and debug-log output, using the shared contxt.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    /**
     * Shared by all instances; each new alarm overwrites the values left by the previous one.
     */
    companion object {
        lateinit var contxt: Context
        var cdt: CountDownTimer? = null
        var aktif: Receiver_Ezan? = null

        lateinit var ntfMan: NotificationManagerCompat

        var saat = ""

        var sszBas = ""
        var sszSrs = ""

        var ezn_Tit = false
        var eznDuasi = false
    }

    /**
     * Set only when flip-to-silence is enabled; it is read only through aktif, which is assigned
     * in the same step.
     */
    lateinit var senMng: SensorManager

    /**
     * Per-broadcast values taken from the intent or the test settings; ezn_Vol holds the volume as
     * text.
     */
    var vkt_Adi = ""
    var ezn_Mp3 = ""
    var ezn_Vol = ""
    /**
     * Last z-axis reading, 0 until the first sensor event arrives.
     */
    var sen_Sor = 0f
    var hafGunu = 0
    var almSaat = 0L

}
