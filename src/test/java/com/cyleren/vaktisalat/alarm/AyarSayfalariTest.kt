package com.cyleren.vaktisalat.alarm

import android.app.Activity
import android.content.DialogInterface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.Kullanici.yazi
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarm
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.Kullanici.bekle
import com.cyleren.vaktisalat.Kullanici.pencere
import com.cyleren.vaktisalat.Kullanici.tikla
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.namaz.fragment.Ayar_Fragmen
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Kerahet
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Teheccud
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

import java.time.Duration
import java.util.Calendar

/** Job: the alarm settings pages: kerahat/teheccüd (times, switches, sounds) and the display mode / shut-off durations. */
@RunWith(RobolectricTestRunner::class)
class AyarSayfalariTest {
    private val simdi = System.currentTimeMillis()

    @Before
    fun sesler() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }

    /** The main screen's alarm settings button, then (once the first-visit tour has begun on page 0) page [sayfa]. */
    private fun ayarlar(sayfa: Int): Ayar_Fragmen {
        val ana = Kullanici.sehirSecilmis()
        ana.img_MainEUSClick(ana.findViewById(R.id.img_MainAyr))
        val ayr = Kullanici.sonraki(ana).get() as Ayar_Fragmen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        if (sayfa == 1) ayr.txt_KrhAlmClick(ayr.window.decorView)
        bekle()
        return ayr
    }

    /** NumerikBar: [arti] taps on + (or, if negative, "0" then -arti taps), "Tümüne uygula" if [hepsi], then Kaydet. */
    private fun sayiSec(arti: Int, hepsi: Boolean = false) {
        val d = pencere()
        if (arti < 0) d.findViewById<View>(R.id.txt_SesTmm).performClick()
        repeat(Math.abs(arti)) { d.findViewById<View>(R.id.img_NumAdd).performClick() }
        if (hepsi) d.findViewById<View>(R.id.chb_CircSld).performClick()
        d.findViewById<View>(R.id.btn_numCrcKyd).performClick(); bekle()
    }

    @Test
    fun kerahatVeTeheccudAyarlariAlarmlariKurar() {
        assumeTrue(gTools.frm_Clc.format(simdi) < "23:40")
        val ayr = ayarlar(1)
        // Öğle kerahat one minute longer: its start moves and its alarm with it.
        val sure = yazi(ayr, R.id.btn_OglKrhZmn).toInt() + 1
        tikla(ayr, R.id.btn_OglKrhZmn); sayiSec(1)
        assertEquals(gTools.IkiRkm("$sure"), gTools.loadShrPrf(ctx, "Öğle Kerahet Süresi", ""))
        val bas = gTools.frm_Clc.format(gTools.frm_Clc.parse(Ananamaz.oglEznZmn)!!.time - sure * 60000L)
        assertEquals(bas, yazi(ayr, R.id.lblKrhVktOgl))
        if (bas >= gTools.frm_Clc.format(simdi)) assertEquals(bas, gTools.frm_Clc.format(alarm(Receiver_Kerahet::class.java, 53)!!.triggerAtMs))
        // Its sound switch off: no Öğle kerahat alarm.
        tikla(ayr, R.id.swc_KrhZilOgl)
        assertEquals(false, gTools.loadShrPrf(ctx, "Krh_ZilOgl", true))
        assertNull(alarm(Receiver_Kerahet::class.java, 53))

        // Teheccüd: sound on, time from the picker; its alarm is set for that time.
        tikla(ayr, R.id.swc_TehZil)
        assertEquals("Teheccüd Alarmı (Aktif)", yazi(ayr, R.id.txtTehGrpBas))
        tikla(ayr, R.id.txtTehZmn)
        val saat = gTools.frm_Clc.format(simdi + 10 * 60000)
        Kullanici.saatSec(saat)
        assertEquals(saat, gTools.loadShrPrf(ctx, "Teheccüd_Saatı", ""))
        assertEquals(saat, gTools.frm_Clc.format(alarm(Receiver_Teheccud::class.java, 60)!!.triggerAtMs))
        // Leaving with no weekday chosen is refused; with today chosen it closes.
        ayr.onBackPressed(); bekle()
        assertTrue(!ayr.isFinishing)
        assertTrue(yazilar(pencere()).contains("gün seçilmemiş"))
        pencere().dismiss()
        val gun = arrayOf("Pzr", "Pzt", "Sal", "Car", "Per", "Cum", "Cmt")[Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1]
        tikla(ayr, R.id::class.java.getField("chb_TehEzn$gun").getInt(null))
        ayr.onBackPressed()
        assertTrue(ayr.isFinishing)
    }

    @Test
    fun kerahatSesiListedenVeSistemSeciciden() {
        shadowOf(ctx as android.app.Application).grantPermissions(gTools.readExtStrg)
        val ayr = ayarlar(1)
        // From the list: "Sala".
        tikla(ayr, R.id.txtKrhSes)
        Kullanici.satirSec(2)
        Kullanici.tamam()
        assertEquals("Sala", gTools.loadShrPrf(ctx, "Krh_Ses", ""))
        assertEquals("Sala", yazi(ayr, R.id.txtKrhSes))
        // "Sistem": the system ringtone picker; the picked sound is stored by its address, shown by its name.
        tikla(ayr, R.id.txtKrhSes)
        Kullanici.dugme(DialogInterface.BUTTON_NEUTRAL)
        val istek = shadowOf(ayr).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, istek.intent.action)
        assertEquals("Kerahat Uyarı Sesi", istek.intent.getStringExtra(RingtoneManager.EXTRA_RINGTONE_TITLE))
        val ses = Uri.parse("content://media/external/audio/media/Yunus.mp3")
        shadowOf(ayr).receiveResult(istek.intent, Activity.RESULT_OK, android.content.Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ses)); bekle()
        assertEquals(ses.toString(), gTools.loadShrPrf(ctx, "Krh_Ses", ""))
        assertEquals("Yunus.mp3", yazi(ayr, R.id.txtKrhSes))
    }

    @Test
    fun bildirimKipiVeKapatmaSureleri() {
        val ayr = ayarlar(0)
        // Adhan display: screen → notification bar.
        tikla(ayr, R.id.swc_EznBildrm)
        assertEquals("Ntf", gTools.loadShrPrf(ctx, "Ezn Uyarı Tipi", ""))
        assertEquals("Alarm gösterimi : Bildirim çubuğu", yazi(ayr, R.id.swc_EznBildrm))
        // Shut-off after 1 s is refused; 3 s with "Tümüne uygula" goes to every other-times alarm.
        val ims = gTools.loadShrPrf<Int>(ctx, "İmsak Ezn Kpt Srs", -1)
        tikla(ayr, R.id.txt_EznKptKps); sayiSec(-1)
        assertTrue(yazilar(pencere()).contains("Medya kapatma süresi çok kısa"))
        pencere().dismiss()
        repeat(2) { pencere().findViewById<View>(R.id.img_NumAdd).performClick() }
        pencere().findViewById<View>(R.id.chb_CircSld).performClick()
        pencere().findViewById<View>(R.id.btn_numCrcKyd).performClick(); bekle()
        for (k in listOf("Ezan Max Süre", "Uyarı Max Süre", "Kerahet Max Süre", "Teheccüd Max Süre", "Extalarm Max Süre"))
            assertEquals(k, 3, gTools.loadShrPrf<Int>(ctx, k, 0))
        assertEquals("03", yazi(ayr, R.id.txt_KrhKptKps))
        assertEquals(ims, gTools.loadShrPrf<Int>(ctx, "İmsak Ezn Kpt Srs", -1))
    }
}
