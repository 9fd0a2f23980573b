package com.cyleren.vaktisalat.namaz.araclar

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The version and announcement check, from the menu "Çeşitli İşlemler". */
@RunWith(RobolectricTestRunner::class)
class GuncellemeTest {

    private fun menudenKontrol(ana: com.cyleren.vaktisalat.namaz.Ananamaz) {
        ana.Cesitli_Islemler()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lnlCstIsGunKnt).performClick()
        Kullanici.bekle(3000) { true }
    }

    @Test
    fun duyuruBirKezOnaylanirSunucuYoksaUyarir() {
        val ana = Kullanici.sehirSecilmis()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        menudenKontrol(ana)
        val duyuru = Kullanici.acikDiyalog("Yerel sunucudan deneme duyurusu.") as AlertDialog
        assertNotNull(Kullanici.acikDiyalog("Bilgilendirme"))
        duyuru.getButton(DialogInterface.BUTTON_POSITIVE).performClick()              // Anladım
        Kullanici.bekle(3000) { true }
        assertEquals(1, gTools.loadShrPrf<Int>(ana, "WebMesaj_Num", 0))
        assertEquals(System.getProperty("vaktisalat.sunucu") + "/canli/kabe.m3u8", gTools.loadShrPrf(ana, "Haremeyn_Kabe", ""))

        // Asked again: the same note as plain information, no longer a new message.
        menudenKontrol(ana)
        assertEquals(null, Kullanici.acikDiyalog("Bilgilendirme"))
        assertNotNull(Kullanici.acikDiyalog("Yerel sunucudan deneme duyurusu."))

        Kullanici.sunucusuz { menudenKontrol(ana) }
        assertNotNull(Kullanici.acikDiyalog("Güncelleme bilgisi/bilgi notu alınamadı"))
    }
}
