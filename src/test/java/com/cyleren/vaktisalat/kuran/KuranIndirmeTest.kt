/*
 * Exercises the Quran home screen's settings dialog against the download server. The Hüsrev
 * calligraphy downloads through Hakkinda, the İshak Danış recitation downloads on the home screen
 * itself, and installed items are chosen while missing ones are refused. Results are checked by
 * counting files under gTools paths and by reading the choices back from shared preferences.
 * Baslat.bekle polls a condition up to a timeout while background work finishes. The failure tests
 * point the server property at a closed port, or unpack a file that is not a zip. They check that
 * no zip or partial content is left and that the screen returns to its idle state.
 */
package com.cyleren.vaktisalat.kuran

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.Kullanici.pencere
import com.cyleren.vaktisalat.Kullanici.tamam
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.kuran.activity.Hakkinda
import com.cyleren.vaktisalat.tools.gTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Quran home screen's settings: downloading a calligraphy and a reciter, and choosing them. */
@RunWith(RobolectricTestRunner::class)
class KuranIndirmeTest {

    @Test
    fun hatVeKurraIndirilirAcilirSecilir() {
        // The home screen is opened with no page images installed yet.
        val ak = KuranBaslat.anakuran()
        //--- Sayfalar yokken Kur'an düğmesi uyarır, ekran açmaz
        ak.findViewById<View>(R.id.btn_MenuKuran).performClick()
        // The button only warns here: no activity has been started.
        assertNull(shadowOf(ak).nextStartedActivity)

        //--- Ayarlar → Hüsrev hattını indir → onay → Hakkinda indirir, açar, kapanır
        ak.findViewById<View>(R.id.btn_MenuSettg).performClick()
        pencere().findViewById<View>(R.id.txt_HatHusDwn).performClick()
        tamam()
        val hk = Kullanici.sonraki(ak).get() as Hakkinda
        // Hakkinda downloads and unpacks the pages, then finishes itself. The test waits up to 60
        // s for that.
        Baslat.bekle(60000) { hk.isFinishing }
        // 605 pages, 000 to 604.
        assertEquals(605, gTools.getPageCount(ak, gTools.husKlasor))
        // The last page must hold real image data of over 100 bytes.
        assertTrue(File(gTools.getSyfImage(ak, 604)).length() > 100)
        // Once unpacked, the downloaded zip has been removed.
        assertFalse(File(gTools.getUzipPath(ak) + gTools.fileZipHusHat).exists())

        //--- Ayarlar → İshak Danış kıraatini indir → ana ekranda iner, açılır, seçilir
        ak.findViewById<View>(R.id.btn_MenuSettg).performClick()
        val ayar = pencere()
        // After the download, the Hüsrev calligraphy is the selected one and its download link is
        // gone.
        assertTrue(ayar.findViewById<RadioButton>(R.id.rdb_HatHusDrm).isChecked)
        assertEquals(View.GONE, ayar.findViewById<View>(R.id.txt_HatHusDwn).visibility)
        ayar.findViewById<View>(R.id.txt_IshDnsDwn).performClick()
        tamam()
        // Both conditions are needed: the recitation files must all be there and the main buttons
        // must be visible again, or the checks below could run before the work has finished.
        Baslat.bekle(60000) { gTools.getReadCount(ak, gTools.ishDnsKls) == 605 && ak.bd.lnlMainBtn.visibility == View.VISIBLE }
        assertEquals(605, gTools.getReadCount(ak, gTools.ishDnsKls))
        // A newly downloaded recitation becomes the default reciter.
        assertEquals(gTools.ishDnsKls, gTools.loadShrPrf(ak, "defOkmKls", ""))
        assertEquals("İshak Danış'na ait kıraat dosyası yüklendi", ShadowToast.getTextOfLatestToast())

        //--- İndirilmemiş Diyanet hattı seçilemez; sayfalar varken Kur'an düğmesi sure listesini açar
        ak.findViewById<View>(R.id.btn_MenuSettg).performClick()
        val dib = pencere().findViewById<RadioButton>(R.id.rdb_HatDibDrm)
        dib.performClick()
        // A radio button for a calligraphy with no pages on disk does not stay checked, and the
        // saved choice stays Hüsrev.
        assertFalse(dib.isChecked)
        assertEquals(gTools.husKlasor, gTools.loadShrPrf(ak, "defHatKls", ""))
        ak.findViewById<View>(R.id.btn_MenuKuran).performClick()
        // With pages present, the Kuran button starts a screen with Kontrol "K".
        assertEquals("K", shadowOf(ak).nextStartedActivity.getStringExtra("Kontrol"))
    }

    @Test
    fun ayarlardaHatVeKurraSecilir() {
        val ak = KuranBaslat.anakuran()
        KuranBaslat.sayfalariKoy(ak, gTools.husKlasor)
        KuranBaslat.sayfalariKoy(ak, gTools.dibKlasor)
        for (s in 0..604) File(gTools.getReadPath(ak, gTools.bunTopKls) + String.format("%03d.mp3", s)).writeBytes(ByteArray(1))
        ak.findViewById<View>(R.id.btn_MenuSettg).performClick()
        val ayar = pencere()
        // With both calligraphies installed, the download panel is hidden.
        assertEquals(View.GONE, ayar.findViewById<View>(R.id.lnl_HatYukle).visibility)
        // Both calligraphies are installed: their download links go with the hidden panel.
        assertFalse(ayar.findViewById<View>(R.id.txt_HatHusDwn).isShown || ayar.findViewById<View>(R.id.txt_HatDibDwn).isShown)
        ayar.findViewById<View>(R.id.rdb_HatDibDrm).performClick()
        assertFalse(ayar.findViewById<RadioButton>(R.id.rdb_HatHusDrm).isChecked)
        assertEquals(gTools.dibKlasor, gTools.loadShrPrf(ak, "defHatKls", ""))
        // The page path follows the new choice; page 7 is formatted as 007.png.
        assertTrue(gTools.getSyfImage(ak, 7).endsWith("/" + gTools.dibKlasor + "/007.png"))
        //--- İndirilmiş kurra seçilir, indirilmemiş olan seçilemez
        ayar.findViewById<View>(R.id.rdb_OkmBnyTpc).performClick()
        assertEquals(gTools.bunTopKls, gTools.loadShrPrf(ak, "defOkmKls", ""))
        val ish = ayar.findViewById<RadioButton>(R.id.rdb_OkmIshDns)
        ish.performClick()
        assertFalse(ish.isChecked)
        assertEquals("İshak Danış ses dosyası indirilmemiş", ShadowToast.getTextOfLatestToast())
        // The refused choice leaves the earlier default reciter in place.
        assertEquals(gTools.bunTopKls, gTools.loadShrPrf(ak, "defOkmKls", ""))
    }

    @Test
    fun sunucuYoksaIndirmeUyarirZipKalmaz() {
        // The server is started before its address property is read, so that a value exists to
        // restore afterwards.
        Baslat.sunucuBaslat()
        val adres = System.getProperty("vaktisalat.sunucu")
        // A free port is taken and closed at once, so any connection to it is refused.
        val kapali = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("vaktisalat.sunucu", "http://127.0.0.1:$kapali")
        try {
            val ii = Intent(RuntimeEnvironment.getApplication(), Hakkinda::class.java).putExtra("Kontrol", "Dib_Zip_Dwn")
            val hk = Robolectric.buildActivity(Hakkinda::class.java, ii).setup().get()
            // Waits up to 15 s for the download's error dialog.
            Baslat.bekle(15000) { ShadowDialog.getLatestDialog() != null }
            assertTrue(yazilar(ShadowDialog.getLatestDialog()).contains("Dosya indirmede hata"))
            assertFalse(File(gTools.getUzipPath(hk) + gTools.fileZipDibHat).exists())
            assertEquals(0, gTools.getPageCount(hk, gTools.dibKlasor))
            // The progress flag is cleared again after the failure.
            assertFalse(hk.prgress)
        } finally {
            // Restored even when an assertion fails, because System properties stay set for later
            // tests in the same JVM.
            System.setProperty("vaktisalat.sunucu", adres)
        }
    }

    @Test
    fun zipBozuksaAcilamadiUyarisi() {
        val ak = KuranBaslat.anakuran()
        val zip = File(gTools.getUzipPath(ak) + gTools.fileZipBnyTpc)
        // Plain text, so unpacking it must fail.
        zip.writeText("zip değil")
        ak.UnzipFile(zip.path, gTools.getReadPath(ak, gTools.bunTopKls), "BT")
        // Waits until the main buttons are back and the download panel is hidden, which marks the
        // end of the failed unpack.
        Baslat.bekle(10000) { ak.bd.lnlMainBtn.visibility == View.VISIBLE && ak.bd.lnlMainDwn.visibility == View.INVISIBLE }
        assertTrue(ShadowDialog.getShownDialogs().any { yazilar(it).contains("Dosya açılamadı") })
        assertEquals(0, gTools.getReadCount(ak, gTools.bunTopKls))
        // A failed unpack neither installs files nor sets a default reciter.
        assertEquals("", gTools.loadShrPrf(ak, "defOkmKls", ""))
    }
}
