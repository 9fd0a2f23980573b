/*
 * Runs the version and announcement check from the "Çeşitli İşlemler" dialog against the test
 * server and finds its results by dialog text. On the first run the announcement comes with a
 * "Bilgilendirme" dialog, and confirming it stores the message number and the live stream address.
 * A later run shows the same note without that dialog, and a run with no server reports the
 * failure. The second test points the app at a socket that never answers. The click must return
 * quickly, and the failure must still show once the timeout has passed.
 */
package com.cyleren.vaktisalat.namaz.araclar

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

import java.net.ServerSocket

/** The version and announcement check, from the menu "Çeşitli İşlemler". */
@RunWith(RobolectricTestRunner::class)
class GuncellemeTest {

    /** The menu's check, then a wait until a dialog that holds [beklenen] shows. */
    private fun menudenKontrol(ana: com.cyleren.vaktisalat.namaz.Ananamaz, beklenen: String) {
        ana.Cesitli_Islemler()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnlCstIsGunKnt).performClick()
        Kullanici.bekle { Kullanici.acikDiyalog(beklenen) != null }
    }

    @Test
    fun duyuruBirKezOnaylanirSunucuYoksaUyarir() {
        val ana = Kullanici.sehirSecilmis()
        // Dialogs left over from the launch, which can already include this announcement, are
        // closed first so the lookups below find only the ones this check opens.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        menudenKontrol(ana, "Yerel sunucudan deneme duyurusu.")
        val duyuru = Kullanici.acikDiyalog("Yerel sunucudan deneme duyurusu.") as AlertDialog
        assertNotNull(Kullanici.acikDiyalog("Bilgilendirme"))
        duyuru.getButton(DialogInterface.BUTTON_POSITIVE).performClick()              // Anladım
        Kullanici.bekle(3000) { true }
        assertEquals(1, gTools.loadShrPrf<Int>(ana, "WebMesaj_Num", 0))
        // The expected stream address is the server named by the "vaktisalat.sunucu" system
        // property plus a fixed path.
        assertEquals(System.getProperty("vaktisalat.sunucu") + "/canli/kabe.m3u8", gTools.loadShrPrf(ana, "Haremeyn_Kabe", ""))

        // Asked again: the same note as plain information, no longer a new message.
        menudenKontrol(ana, "Yerel sunucudan deneme duyurusu.")
        assertEquals(null, Kullanici.acikDiyalog("Bilgilendirme"))
        assertNotNull(Kullanici.acikDiyalog("Yerel sunucudan deneme duyurusu."))

        Kullanici.sunucusuz { menudenKontrol(ana, "Güncelleme bilgisi/bilgi notu alınamadı") }
    }

    @Test
    fun sunucuYanitVermezkenEkranDonmaz() {
        val ana = Kullanici.sehirSecilmis()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Port 0 lets the system choose a free port, and use closes the socket when the block
        // ends.
        ServerSocket(0).use { sessiz ->                 // takes the connection, never answers
            Kullanici.sunucuyla("http://127.0.0.1:${sessiz.localPort}") {
                val bas = System.currentTimeMillis()
                ana.Cesitli_Islemler()
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnlCstIsGunKnt).performClick()
                // The click must return in under half of gTools.guncTimeOut, so the request cannot
                // be blocking the main thread while it waits on the silent socket.
                assertTrue(System.currentTimeMillis() - bas < gTools.guncTimeOut / 2)
                Kullanici.bekle(gTools.guncTimeOut + 5000L) { Kullanici.acikDiyalog("Güncelleme bilgisi/bilgi notu alınamadı") != null }
            }
        }
    }
}
