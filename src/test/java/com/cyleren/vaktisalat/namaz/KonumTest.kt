package com.cyleren.vaktisalat.namaz

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.TextView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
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

/** Job 4: the city from the device's position (LocationManager fix, Geocoder address, city database). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KonumTest.Adresler::class])
class KonumTest {
    /** Geocoder's answer for any position: the address the test sets (Robolectric's own keeps one per instance). */
    @Implements(Geocoder::class)
    class Adresler {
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
        Adresler.adres = Address(Locale.GERMANY).apply { adminArea = "Berlin"; subAdminArea = "Spandau" }
    }

    /** The first start's offer "Konumdan şehir seç", through the permission screen, up to the position search. */
    private fun konumAranir(): Ananamaz {
        val ana = Kullanici.anaEkran()
        Kullanici.satirSec(1)
        Kullanici.sonucuVer(ana, Kullanici.sonraki(ana).get())   // LocatePerm: permissions and GPS are on
        return ana
    }

    private fun fix(lat: Double, lon: Double) =
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })

    @Test
    fun konumdanBulunanIlceninVakitleriYuklenir() {
        val ana = konumAranir()
        fix(52.536, 13.2)
        val sehir = ana.findViewById<TextView>(R.id.txt_AnaSehir)
        Baslat.bekle { sehir.text.toString() == "SPANDAU" }
        assertEquals("SPANDAU", sehir.text.toString())
        assertEquals(10775, gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0))
        assertTrue(File(ctx.filesDir, "Favsehir.txt").readText().contains("SPANDAU,BERLIN,10775/spandau-icin-namaz-vakti,10775"))
        assertTrue(DbaseVsalat(ctx).queryVakitIsDate(gTools.frm_DMY.format(System.currentTimeMillis())))
    }

    @Test
    fun gecersizKonumdaListeOnerilir() {
        val ana = konumAranir()
        fix(-33.87, 151.21)   // only positive coordinates count as a fix
        Baslat.bekle(500) { false }
        assertEquals("Otomatik konumdan şehir adı alınamadı, lütfen listeden seçiniz.",
            Kullanici.diyalog().findViewById<TextView>(android.R.id.message)?.text.toString())
        Kullanici.tamam()
        assertEquals("L", shadowOf(ana).nextStartedActivity.getStringExtra("Kod"))
    }

    @Test
    fun listedeOlmayanIlceIlMerkezineDuser_olmayanIlBildirilir() {
        Kullanici.anaEkran()   // the city database is in place
        val sonuclar = ArrayList<String>()
        val cb = object : Konumdata.KnmNmz_OnClick {
            override fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String) { sonuclar.add("$dns $msg") }
        }
        Konumdata(ctx, "BERLIN", "MITTE", false, cb).Get()
        Baslat.bekle { sonuclar.isNotEmpty() }
        assertEquals(10774, gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0))
        assertEquals("MITTE", gTools.loadShrPrf(ctx, "İlç_AdıDib", ""))
        Konumdata(ctx, "HAMBURG", "ALTONA", false, cb).Get()
        assertEquals(listOf("true Yeni konum MITTE olarak değiştirildi", "false ALTONA şehri listede bulunamadı"), sonuclar)
    }
}
