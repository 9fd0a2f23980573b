/*
 * Runs radio playback as a foreground service, with one MediaPlayer kept in gTools.radPlayer and a
 * notification offering Play, Stop and Kapat actions. onStartCommand stores the "Kanal" URL and
 * "Radyo" name in the companion fields, builds the notification, goes foreground and calls
 * Radyo_Play. Radyo_Play prepares the stream asynchronously and updates the static views of the
 * Radyolar activity once playback starts. The nested ServisReceiver handles the notification
 * buttons by calling Radyo_Play or Radyo_Stop on a new Servis_Radyo object. State is shared
 * through the companion fields, gTools.radPlayer and the Radyolar views.
 */
package com.cyleren.vaktisalat.namaz.services

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.IBinder
import android.text.Html

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Radyolar
import com.cyleren.vaktisalat.tools.gTools

class Servis_Radyo : Service() {
    lateinit var contxt: Context
    lateinit var ntfMan: NotificationManagerCompat

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        contxt = applicationContext
        ntfMan = NotificationManagerCompat.from(contxt)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The !! operators throw if either extra is absent, so every start intent must carry both
        // "Kanal" and "Radyo".
        Radyo_Url = intent.getStringExtra("Kanal")!!
        Radyo_Adi = intent.getStringExtra("Radyo")!!

        val actionIntent = PendingIntent.getActivity(
            contxt, 0,
            Intent(contxt, Ananamaz::class.java).putExtra("Modül", "Radyo"), gTools.penFlg)
        // PendingIntent identity ignores extras, so the three broadcasts use request codes 0, 1
        // and 2 to stay distinct; with equal codes the later "Komut" extras would collide with the
        // earlier ones.
        val playIntent = PendingIntent.getBroadcast(
            contxt, 0, Intent(contxt, ServisReceiver::class.java)
                .putExtra("Komut", "Play"), gTools.penFlg)
        val stopIntent = PendingIntent.getBroadcast(
            contxt, 1, Intent(contxt, ServisReceiver::class.java)
                .putExtra("Komut", "Stop"), gTools.penFlg)
        // clseIntent serves both as the delete intent and as the Kapat action, so swiping the
        // notification away acts like pressing Kapat.
        val clseIntent = PendingIntent.getBroadcast(
            contxt, 2, Intent(contxt, ServisReceiver::class.java)
                .putExtra("Komut", "Kapa"), gTools.penFlg)

        if (gTools.isAndroid26()) {
            ntfMan.createNotificationChannel(gTools.getChannel("R"))
        }

        val ntfBldr = NotificationCompat.Builder(contxt, gTools.CHNL_NOTIFI)
            .setSmallIcon(R.drawable.img_radsyh722)
            .setContentIntent(actionIntent).setDeleteIntent(clseIntent)

        if (Radyo_Adi != "") {
            ntfBldr.setContentTitle(Radyo_Adi)
        }

        // Html.FROM_HTML_MODE_LEGACY needs API 24, so older devices get plain-text labels instead.
        if (gTools.isAndroid24()) {
            val plyTxt = Html.fromHtml("(>)  <font color='#098509'><b>Play</font>", Html.FROM_HTML_MODE_LEGACY)
            val stpTxt = Html.fromHtml("(#)  <font color='#0000ff'><b>Stop</font>", Html.FROM_HTML_MODE_LEGACY)
            val clsTxt = Html.fromHtml("(X)  <font color='#ff0000'><b>Kapat</font>", Html.FROM_HTML_MODE_LEGACY)
            with(ntfBldr) {
                addAction(0, plyTxt, playIntent)
                addAction(0, stpTxt, stopIntent)
                addAction(0, clsTxt, clseIntent)
            }
        } else {
            ntfBldr.addAction(0, "(>)  Play", playIntent)
            ntfBldr.addAction(0, "(#)  Stop", stopIntent)
            ntfBldr.addAction(0, "(X)  Kapat", clseIntent)
        }

        // The notification is shown before playback begins. START_REDELIVER_INTENT asks the system
        // to recreate the service with its last intent if it is killed.
        startForeground(gTools.pen_RadNtf, ntfBldr.build())
        Radyo_Play(contxt)
        return START_REDELIVER_INTENT
    }

    /*** RADYO OYNAT *****************************************************************************/
    fun Radyo_Play(contxt: Context) {
        // Without a connection it only shows a toast and returns, leaving any existing player and
        // the foreground notification in place.
        if (!gTools.Internet_Varmi(contxt)) {
            Mesaj("Lütfen internet bağlantınızı kontrol ediniz.")
            return
        } else if (gTools.radPlayer != null) {
            if (gTools.radPlayer!!.isPlaying) gTools.radPlayer!!.stop()
            gTools.radPlayer!!.release()
            gTools.radPlayer = null
        }

        // durum records whether setDataSource succeeded; when it is false, the else branch reports
        // the failure and stops the service.
        var durum = true
        // An invalid link makes setDataSource throw, and the catch reports it.
        try {
            gTools.radPlayer = MediaPlayer()
            gTools.radPlayer!!.setDataSource(contxt, Uri.parse(Radyo_Url))
        } catch (_: Exception) { durum = false }

        if (durum) {
            try {
                // prepareAsync returns at once, and this listener runs only after preparation.
                // Playback, the Radyolar updates and the saving of name and URL therefore happen
                // only for a stream that actually prepared.
                gTools.radPlayer!!.setOnPreparedListener { player ->
                    player.start()
                    Radyolar.txtRadyoAdi.text = Radyo_Adi + " çalışıyor"
                    Radyolar.lnlRadyoAdi.setBackgroundColor(
                        contxt.getColor(Radyolar.renkTitle[1]))
                    Radyolar.imgMedButon.setBackgroundResource(Radyolar.plyButton[0])
                    Radyolar.lnlRadyoAdi.setBackgroundColor(
                        contxt.getColor(Radyolar.renkTitle[1]))

                    // With an empty name nothing is saved, so the Play action keeps replaying the
                    // previously saved station.
                    if (Radyo_Adi != "") {
                        gTools.saveShrPrf(contxt, "Radyo_Adi", Radyo_Adi)
                        gTools.saveShrPrf(contxt, "Radyo_Url", Radyo_Url)
                    }
                }

                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                gTools.radPlayer!!.setOnErrorListener { _, _, _ ->
                    Mesaj("$Radyo_Adi Radyo linki çalıştırılamadı, lütfen daha sonra tekrar deneyiniz")
                    // Passing true stops the service, and onDestroy then releases the player.
                    Radyo_Stop(contxt, true)
                    true
                }
                gTools.radPlayer!!.prepareAsync()
            } catch (_: Exception) {
                Mesaj("$Radyo_Adi Radyo linki çalıştırılamadı, lütfen daha sonra tekrar deneyiniz")
                Radyo_Stop(contxt, true)
            }
        } else {
            Mesaj("$Radyo_Adi Radyo linki çalıştırılamadı, lütfen daha sonra tekrar deneyiniz")
            Radyo_Stop(contxt, true)
        }
    }

    /*** RADYO DURDUR ****************************************************************************/
    fun Radyo_Stop(contxt: Context, srv: Boolean) {
        // This only stops playback. The player is released later by onDestroy or by the next
        // Radyo_Play.
        if (gTools.radPlayer != null && gTools.radPlayer!!.isPlaying) {
            gTools.radPlayer!!.stop()
        }

        // The index pair plyButton[1] and renkTitle[0] is the stopped state, mirroring
        // plyButton[0] and renkTitle[1] in the play path.
        Radyolar.imgMedButon.setBackgroundResource(Radyolar.plyButton[1])
        Radyolar.txtRadyoAdi.text = "$Radyo_Adi kapatıldı"
        Radyolar.lnlRadyoAdi.setBackgroundColor(
            contxt.getColor(Radyolar.renkTitle[0]))

        // The Stop action passes false, which keeps the service and its notification alive so Play
        // can resume; Kapat and errors pass true.
        if (srv) contxt.stopService(Intent(contxt, Servis_Radyo::class.java))
    }

    /*** GÖREV KALDIRILDIĞINDA SERVİSİ DURDUR ****************************************************/
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task stops playback and the service, and onDestroy then releases the
        // player.
        if (gTools.radPlayer != null && gTools.radPlayer!!.isPlaying) {
            gTools.radPlayer!!.stop()
        }
        contxt.stopService(Intent(contxt, Servis_Radyo::class.java))
    }

    /*** SERVİS SONLANDIĞINDA ********************************************************************/
    override fun onDestroy() {
        super.onDestroy()
        if (gTools.radPlayer != null) {
            if (gTools.radPlayer!!.isPlaying) gTools.radPlayer!!.stop()
            gTools.radPlayer!!.release()
            // Setting the field to null lets Radyo_Play and later onDestroy calls skip an already
            // released player.
            gTools.radPlayer = null
        }
    }

    /*** UYARI MESAJI ****************************************************************************/
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /*** LOG MESAJI ******************************************************************************/
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    /*** RECEIVER ********************************************************************************/
    class ServisReceiver : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent) {
            when (intent.getStringExtra("Komut")) {
                "Play" -> {
                    // Play reloads the name and URL last saved by the prepared listener, with
                    // empty strings when nothing was saved.
                    Radyo_Adi = gTools.loadShrPrf(contxt, "Radyo_Adi", "")
                    Radyo_Url = gTools.loadShrPrf(contxt, "Radyo_Url", "")
                    val srvRadyo = Servis_Radyo()
                    // A Service built with its constructor gets no onCreate call, so contxt is set
                    // here because Mesaj needs it on failure.
                    srvRadyo.contxt = contxt.applicationContext
                    srvRadyo.Radyo_Play(contxt)
                }
                "Stop" -> Servis_Radyo().Radyo_Stop(contxt, false)
                "Kapa" -> Servis_Radyo().Radyo_Stop(contxt, true)
            }
        }
    }

    companion object {
        /**
         * These are companion fields, so the service and ServisReceiver share the current station
         * name and URL.
         */
        var Radyo_Url: String = ""
        var Radyo_Adi: String = ""
    }
}
