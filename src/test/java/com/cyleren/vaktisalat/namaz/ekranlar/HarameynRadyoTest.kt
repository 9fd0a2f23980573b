/*
 * Checks the Harameyn live view and the radio through what the shadows record: the VideoView path,
 * started activities and services, toasts, the notification and the shared gTools.radPlayer.
 * Harameyn plays a saved "Haremeyn_Kabe" address before the built-in one and switches streams from
 * a row list. Without a network it is not opened from the menu. The radio starts Servis_Radyo with
 * the station URL in "Kanal"; the test runs that service itself, makes the player prepare, and
 * stops it from the notification. An unreachable URL or no network ends the service with a toast.
 */
package com.cyleren.vaktisalat.namaz.ekranlar

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.VideoView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Harameyn
import com.cyleren.vaktisalat.namaz.activity.Radyolar
import com.cyleren.vaktisalat.Kullanici.satirSec
import com.cyleren.vaktisalat.Kullanici.tamam
import com.cyleren.vaktisalat.namaz.services.Servis_Radyo
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The Mecca/Medina live view and the radio, from the general menu. */
@RunWith(RobolectricTestRunner::class)
class HarameynRadyoTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the path the activity last gave the VideoView, as recorded by its shadow.
     */
    private fun video(h: Harameyn) = shadowOf(h.findViewById<VideoView>(R.id.vp)).videoPath

    private fun internetYok() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // With no active network info, the app's connection checks find no internet.
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    @Test
    fun harameyn_menudenNotlaAcilirMekkeOynarMedineyeGecer() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnMekMed)
        assertTrue(Kullanici.yazilar(Kullanici.diyalog()).contains("Mekke/Medine canlı yayınını"))
        tamam()
        val h = Kullanici.sonraki(ana).get() as Harameyn
        assertEquals(gTools.getCanliMek(), video(h))
        h.findViewById<View>(R.id.vp).performClick()
        satirSec(1)
        assertEquals(gTools.getCanliMdn(), video(h))
        h.findViewById<View>(R.id.vp).performClick()
        satirSec(2)
        assertTrue(h.isFinishing)
    }

    @Test
    fun harameyn_kayitliAdresOnceGelirInternetsizAcilmaz() {
        // This is the key the announcement check fills. Port 1 is never served; only the path
        // handed to the VideoView is checked.
        gTools.saveShrPrf(app, "Haremeyn_Kabe", "http://127.0.0.1:1/kabe.m3u8")
        gTools.saveShrPrf(app, "Harameyn_Uyarı", true)
        val h = Robolectric.buildActivity(Harameyn::class.java).setup().get()
        assertEquals("http://127.0.0.1:1/kabe.m3u8", video(h))

        val ana = Kullanici.sehirSecilmis()
        internetYok()
        Kullanici.menu(ana, R.id.lnl_GenMnMekMed)
        assertEquals(gTools.intBagYok, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(ana).nextStartedActivity)
    }

    private fun servisiCalistir(i: Intent): Servis_Radyo =
        Robolectric.buildService(Servis_Radyo::class.java, i).create().startCommand(0, 1).get()

    @Test
    fun radyo_menudenIstasyonCalarBildirimdenDurur() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnRadyom)
        val rad = Kullanici.sonraki(ana).get() as Radyolar
        val lst = rad.findViewById<ListView>(R.id.lsw_Radyo)
        val ad = lst.adapter.getItem(0).toString()
        lst.performItemClick(lst, 0, 0L)
        // The click starts Servis_Radyo, and the station URL is read from that intent's "Kanal"
        // extra.
        val istek = shadowOf(app).nextStartedService
        val url = istek.getStringExtra("Kanal")!!
        // ShadowMediaPlayer needs info for a data source before it can play it; this URL is
        // registered with zero duration and zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(0, 0))
        val servis = servisiCalistir(istek)
        // gTools.radPlayer is the player the service made. Firing its prepared listener by hand is
        // what lets playback start.
        shadowOf(gTools.radPlayer).invokePreparedListener()

        val bildirim = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(gTools.pen_RadNtf)
        assertEquals(ad, bildirim.extras.getString("android.title"))
        assertEquals(3, bildirim.actions.size)
        assertTrue(gTools.radPlayer!!.isPlaying)
        assertEquals("$ad çalışıyor", rad.findViewById<TextView>(R.id.txtRadyoAdi).text.toString())
        assertEquals(url, gTools.loadShrPrf(app, "Radyo_Url", ""))

        // Action 1 of the three is the stop action; sending its PendingIntent stops the player and
        // relabels the screen.
        bildirim.actions[1].actionIntent.send()                     // "Stop"
        Baslat.bekle(300) { false }
        assertFalse(gTools.radPlayer!!.isPlaying)
        assertEquals("$ad kapatıldı", rad.findViewById<TextView>(R.id.txtRadyoAdi).text.toString())
        servis.onDestroy()
    }

    @Test
    fun radyo_acilmayanAdresVeInternetsizlikServisiKapatir() {
        val rad = Robolectric.buildActivity(Radyolar::class.java).setup().get()
        val i = Intent(app, Servis_Radyo::class.java).putExtra("Kanal", "http://127.0.0.1:1/yok").putExtra("Radyo", "Deneme")
        // No media info is registered for this URL, so the service cannot play it, reports the
        // failure and stops.
        servisiCalistir(i)
        assertEquals("Deneme Radyo linki çalıştırılamadı, lütfen daha sonra tekrar deneyiniz", ShadowToast.getTextOfLatestToast())
        assertEquals("Deneme kapatıldı", rad.findViewById<TextView>(R.id.txtRadyoAdi).text.toString())
        assertTrue(shadowOf(app).nextStoppedService != null)

        internetYok()
        // radPlayer is cleared so the null check after the second start shows that no player was
        // made without a network.
        gTools.radPlayer = null
        servisiCalistir(i)
        assertEquals("Lütfen internet bağlantınızı kontrol ediniz.", ShadowToast.getTextOfLatestToast())
        assertNull(gTools.radPlayer)
    }
}
