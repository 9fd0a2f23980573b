/*
 * Tests the Sehir_Konum screen for nearby mosques, the Farewell Sermon dialog and the About
 * screen, through their views, intents, toasts and the clipboard. AdresGeocoder replaces
 * Geocoder's lookup only in the test that declares it, so every Geocoder there gets the address
 * set by adresVer. With permission granted and GPS on, a location fix must fill the address, build
 * the map and share intents, and copy the address. Without an address, the buttons must only show
 * toasts. On the About screen the tests check the version line, the minimum length of the e-mail
 * text, and the privacy text and link copy.
 */
package com.cyleren.vaktisalat.namaz.ekranlar

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.HakkNamaz
import com.cyleren.vaktisalat.namaz.activity.Sehir_Konum
import com.cyleren.vaktisalat.tools.LocatePerm
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.toast
import com.cyleren.vaktisalat.Kullanici.yazilar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

import java.util.Locale

/** The geocoding service's answer for every Geocoder the app makes (Robolectric's own is per instance). */
@Implements(Geocoder::class)
class AdresGeocoder {
    /**
     * Kept in the companion so that one list reaches every shadowed instance; it must be set
     * before the app does its lookup.
     */
    companion object { var adresler: List<Address> = emptyList() }

    @Implementation
    protected fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> = adresler
}

/** Nearby mosques and sharing the place, the Farewell Sermon, and About. */
@RunWith(RobolectricTestRunner::class)
class CamiHutbeHakkindaTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun adresVer() {
        val a = Address(Locale.getDefault())
        a.setAddressLine(0, "Moda Cd. 5, Kadıköy, İstanbul, Türkiye")
        // The country is set as well, but it does not appear in the expected address text.
        a.subAdminArea = "Kadıköy"; a.adminArea = "İstanbul"; a.countryName = "Türkiye"
        AdresGeocoder.adresler = listOf(a)
    }

    @Test
    @Config(shadows = [AdresGeocoder::class])
    fun yakindakiCamiler_konumBulununcaHaritaVePaylasim() {
        val ana = Kullanici.sehirSecilmis()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        adresVer()
        Kullanici.menu(ana, R.id.lnl_GenMnYakCam)
        val knm = Kullanici.sonraki(ana).get() as Sehir_Konum
        assertEquals(" Yakındaki Camiler", knm.findViewById<TextView>(R.id.txtTitKnmSeh).text.toString())
        knm.findViewById<View>(R.id.btnKnmBul).performClick()
        // The find button starts a permission activity. The test waits up to 2000 ms for it to
        // finish, then passes its result code and intent back to Sehir_Konum by hand.
        val izin = Kullanici.sonraki(knm).get()
        Baslat.bekle(2000) { izin.isFinishing }
        shadowOf(knm).receiveResult(izin.intent, shadowOf(izin).resultCode, shadowOf(izin).resultIntent)
        // The fused provider's answer: a fix in Kadıköy.
        knm.onChangeLocate(true, Location("").apply { latitude = 40.99; longitude = 29.029 })

        assertEquals("Moda Cd. 5\nKadıköy\nİstanbul", knm.findViewById<TextView>(R.id.txtKnmAdr).text.toString())
        knm.btn_CamiBulClick(knm.findViewById(R.id.btnKnmBul))
        val harita = shadowOf(knm).nextStartedActivity
        // The map intent is a geo URI at the fix with zoom 15 and a mosque query, aimed at a fixed
        // maps package.
        assertEquals("geo:40.99,29.029?z=15&q=mosque", harita.dataString)
        assertEquals("com.google.android.apps.maps", harita.`package`)
        knm.btn_KonumPayClick(knm.findViewById(R.id.btnKnmBul))
        // Sharing goes through a chooser, so the text sits on the inner intent carried in
        // EXTRA_INTENT.
        val paylas = shadowOf(knm).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://maps.google.com/maps?q=40.99,29.029&iwloc=A", paylas.getStringExtra(Intent.EXTRA_TEXT))
        knm.btn_AdresCpyClick(knm.findViewById(R.id.btnKnmBul))
        assertEquals("Moda Cd. 5\nKadıköy\nİstanbul", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun konumYokkenHaritaVePaylasimYapilmaz() {
        // Started directly with "Modül" set to "C" and without the shadowed Geocoder, so the fix
        // below finds no address.
        val knm = Robolectric.buildActivity(Sehir_Konum::class.java, Intent(app, Sehir_Konum::class.java).putExtra("Modül", "C")).setup().get()
        knm.KonumIzni_Tmm()   // LocatePerm's OK: the read starts
        knm.onChangeLocate(true, Location("").apply { latitude = 40.99; longitude = 29.029 })  // no address found
        assertEquals("Adres bilgisi alınamadı", toast())
        // Each of these buttons only shows a toast here; no activity is started.
        knm.btn_CamiBulClick(knm.findViewById(R.id.btnKnmBul))
        assertEquals("Konum bilgileri alınamadı", toast())
        knm.btn_KonumCpyClick(knm.findViewById(R.id.btnKnmBul))
        assertEquals("Konum bilgisi yok", toast())
        knm.btn_AdresPayClick(knm.findViewById(R.id.btnKnmBul))
        assertEquals("Adres bilgisi yok", toast())
        assertEquals(null, shadowOf(knm).nextStartedActivity)
        // The read is over, so "Konum bul" asks for the location again.
        knm.txt_KonumBulClick(knm.findViewById(R.id.btnKnmBul))
        assertEquals(LocatePerm::class.java.name, shadowOf(knm).nextStartedActivity.component!!.className)
    }

    @Test
    fun vedaHutbesi_menudenTirnaksizGosterilir() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnVedHut)
        val metin = yazilar(diyalog())
        assertTrue(metin.startsWith("Veda Hutbesi"))
        assertTrue(metin.length > 200)
        assertTrue(!metin.contains("\""))
    }

    @Test
    fun hakkinda_menudenSurumEpostaVeGizlilik() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnHakInf)
        val hak = Kullanici.sonraki(ana).get() as HakkNamaz
        assertEquals("Ver.: " + hak.getString(R.string.app_vers), hak.findViewById<TextView>(R.id.txtInfVers).text.toString())

        hak.img_HakEmailClick(hak.findViewById(R.id.txtAutMail))
        val dlg = diyalog()
        // This text is eight characters with its spaces and four without, both under the required
        // 10, so the dialog stays open.
        dlg.findViewById<EditText>(R.id.edt_EmailTxt)!!.setText("  kısa  ")
        dlg.findViewById<View>(R.id.btn_EmailGon)!!.performClick()
        assertEquals("Mesaj yazılmamış yada çok kısa (en az 10 karakter girmelisiniz)", toast())
        assertTrue(dlg.isShowing)
        dlg.findViewById<EditText>(R.id.edt_EmailTxt)!!.setText("Vakitler çok güzel olmuş")
        // Text of at least 10 characters sends an ACTION_SENDTO mailto intent and closes the
        // dialog.
        dlg.findViewById<View>(R.id.btn_EmailGon)!!.performClick()
        val eposta = shadowOf(hak).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, eposta.action)
        assertTrue(eposta.dataString!!.startsWith("mailto:"))
        assertTrue(!dlg.isShowing)

        hak.txt_GizPolClick(hak.findViewById(R.id.txtAppName))
        Kullanici.bekle()
        val giz = yazilar(diyalog())
        assertTrue(giz.startsWith("Gizlilik Politikası") && giz.length > 100)
        hak.img_HakKopyalaClick(hak.findViewById(R.id.txtAppName))
        assertEquals(hak.getString(R.string.app_pslink), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}
