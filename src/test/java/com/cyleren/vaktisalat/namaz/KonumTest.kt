/*
 * Runs city choice by position. The device's fix comes from Robolectric's LocationManager shadow,
 * and the Geocoder is replaced by the Adresler shadow, which answers with a shared address set
 * before each test. konumAcik first grants the permissions, enables GPS and sets that address.
 * konumAranir then follows the first-start offer up to the point where a position is awaited, and
 * fix supplies the position. The tests then check what was stored (district code and name in
 * shared preferences, the favourites file, today's times) or, for a bad position or an unknown
 * district, the messages and the next screen.
 */
package com.cyleren.vaktisalat.namaz

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.TextView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Konumdegisti
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.model.Model_Locate
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

import java.io.File
import java.util.Locale

/**
 * Job 4: the city from the device's position (LocationManager fix, Geocoder address, city database), on a
 * Turkish phone: the address's names are upper-cased the Turkish way ("Kadıköy" -> "KADIKÖY", "İstanbul").
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR", shadows = [KonumTest.Adresler::class])
class KonumTest {
    /** Geocoder's answer for any position: the address the test sets (Robolectric's own keeps one per instance). */
    @Implements(Geocoder::class)
    class Adresler {
        /**
         * Kept in the companion, so every Geocoder instance sees the same address. When it is
         * null, every lookup returns an empty list.
         */
        companion object { var adres: Address? = null }
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> = listOfNotNull(adres)
    }

    private val ctx = RuntimeEnvironment.getApplication()
    private val lm = ctx.getSystemService(LocationManager::class.java)

    @Before
    fun konumAcik() {
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A Turkish-locale address with province İstanbul and district Kadıköy, reset before each
        // test.
        Adresler.adres = Address(Locale("tr", "TR")).apply { adminArea = "İstanbul"; subAdminArea = "Kadıköy" }
    }

    /** The first start's offer "Konumdan şehir seç", through the permission screen, up to the position search. */
    private fun konumAranir(): Ananamaz {
        val ana = Kullanici.anaEkran()
        // Row 1 of the first-start list is the choice by position.
        Kullanici.satirSec(1)
        Kullanici.sonucuVer(ana, Kullanici.sonraki(ana).get())   // LocatePerm: permissions and GPS are on
        return ana
    }

    private fun fix(lat: Double, lon: Double) =
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })

    @Test
    fun konumdanBulunanIlceninVakitleriYuklenir() {
        val ana = konumAranir()
        fix(40.99, 29.029)
        val sehir = ana.findViewById<TextView>(R.id.txt_AnaSehir)
        // Waits until the main screen shows the district, upper-cased the Turkish way.
        Baslat.bekle { sehir.text.toString() == "KADIKÖY" }
        assertEquals("KADIKÖY", sehir.text.toString())
        // 9552 is the code that pairs with KADIKÖY in the favourites line checked below.
        assertEquals(9552, gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0))
        // A favourites line holds district, province, page path and code, separated by commas.
        assertTrue(File(ctx.filesDir, "Favsehir.txt").readText().contains("KADIKÖY,İSTANBUL,9552/kadikoy-icin-namaz-vakti,9552"))
        assertTrue(DbaseVsalat(ctx).queryVakitIsDate(gTools.frm_DMY.format(System.currentTimeMillis())))
    }

    @Test
    fun gecersizKonumdaListeOnerilir() {
        val ana = konumAranir()
        fix(0.0, 0.0)   // 0,0 is no fix
        // The condition is never true, so this only waits 500 ms for the dialog.
        Baslat.bekle(500) { false }
        assertEquals("Otomatik konumdan şehir adı alınamadı, lütfen listeden seçiniz.",
            Kullanici.diyalog().findViewById<TextView>(android.R.id.message)?.text.toString())
        Kullanici.tamam()
        // Confirming the message starts the list choice, marked by the "Kod" extra "L".
        assertEquals("L", shadowOf(ana).nextStartedActivity.getStringExtra("Kod"))
    }

    @Test
    fun listedeOlmayanIlceIlMerkezineDuser_olmayanIlBildirilir() {
        Kullanici.anaEkran()   // the city database is in place
        val sonuclar = ArrayList<String>()
        // Records each callback as "dns msg", so the two answers can be compared in order.
        val cb = object : Konumdata.KnmNmz_OnClick {
            override fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String) { sonuclar.add("$dns $msg") }
        }
        Konumdata(ctx, "BERLİN", "MITTE", false, cb).Get()
        Baslat.bekle { sonuclar.isNotEmpty() }
        // The district found for BERLİN/MITTE has its code and name saved as the current city.
        assertEquals(10774, gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0))
        assertEquals("MITTE", gTools.loadShrPrf(ctx, "İlç_AdıDib", ""))
        // The second lookup is checked with no wait after it, so its not-found answer arrives
        // while Get is still running; a province not in the database gives false and its message.
        Konumdata(ctx, "HAMBURG", "ALTONA", false, cb).Get()
        assertEquals(listOf("true Yeni konum MITTE olarak değiştirildi", "false ALTONA şehri listede bulunamadı"), sonuclar)
    }

    @Test
    fun otomatikKonum_yeniIlceyeGecer() {
        // Starts from Spandau with automatic location on every minute. "Son Saat" is emptied so no
        // earlier time is stored.
        Kullanici.sehirSecilmis("spandau")
        gTools.saveShrPrf(ctx, "otoKonum", true)
        gTools.saveShrPrf(ctx, "Konum Periyodu", 1)   // every minute
        gTools.saveShrPrf(ctx, "Son Saat", "")
        shadowOf(ctx).clearNextStartedActivities()
        ctx.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))   // the app's minute receiver
        Baslat.bekle(500) { false }
        // A fix in Kadıköy arrives after the tick, while Spandau is still the chosen city.
        fix(40.99, 29.029)
        Baslat.bekle { gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0) == 9552 }
        assertEquals("KADIKÖY", gTools.loadShrPrf(ctx, "İlç_AdıDib", ""))
        // The change opens Konumdegisti, with the new district name in the "İlçe" extra.
        val yeni = shadowOf(ctx).nextStartedActivity
        assertEquals(Konumdegisti::class.java.name, yeni.component!!.className)
        assertEquals("KADIKÖY", yeni.getStringExtra("İlçe"))
    }
}
