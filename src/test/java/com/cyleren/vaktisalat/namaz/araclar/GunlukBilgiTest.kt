package com.cyleren.vaktisalat.namaz.araclar

import android.view.View
import android.widget.CheckBox

import androidx.viewpager2.widget.ViewPager2

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.time.LocalDate

/** The verse, hadith and prayer of the day: the card on the main screen, ticked on in the bottom sheet. */
@RunWith(RobolectricTestRunner::class)
class GunlukBilgiTest {

    @Test
    fun gununAyetHadisDuasiKarttaGosterilirGunIcindeTekrarCekilmez() {
        val ana = Kullanici.sehirSecilmis()
        val kart = ana.findViewById<View>(R.id.crwMainGunAHD)
        ana.lnl_KibleInfClick(kart)
        val chb = ShadowDialog.getShownDialogs().last().findViewById<CheckBox>(R.id.chb_AnaGunBil)

        // The server unreachable: the card stays hidden and the user is told.
        Kullanici.sunucusuz {
            chb.performClick()
            Kullanici.bekle { ShadowToast.getTextOfLatestToast() == "Günlük bilgiler alınamadı" }
        }
        assertEquals(View.GONE, kart.visibility)

        chb.performClick(); chb.performClick()
        Kullanici.bekle { kart.visibility == View.VISIBLE }
        assertEquals(3, ana.findViewById<ViewPager2>(R.id.vpGunlukAHD).adapter!!.itemCount)
        // Today's line of the stand-in's texts: ayet|source|hadis|source|dua|source
        val satirlar = File("stubs/server/gunluk.txt").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        val g = satirlar[LocalDate.now().dayOfYear % satirlar.size].split("|")
        assertEquals(g[0] + "\n" + g[1], gTools.loadShrPrf(ana, "Günün Ayeti", ""))
        assertEquals(g[4] + "\n" + g[5], gTools.loadShrPrf(ana, "Günün Duası", ""))

        // Later the same day the stored texts are shown without the server.
        kart.visibility = View.GONE
        Kullanici.sunucusuz { ana.Gunluk_Bilgiler_Kontrol() }
        assertEquals(View.VISIBLE, kart.visibility)
    }
}
