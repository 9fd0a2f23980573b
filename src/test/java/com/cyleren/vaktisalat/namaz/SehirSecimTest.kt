/*
 * Tests city choice on a Turkish-locale device: the first-start dialog and its two rows, choosing
 * from the city list with its country filter and search box, choosing by province then district,
 * the favourite cities file and the case where no server answers. Each test starts at
 * Kullanici.anaEkran. Results are read back from the shared preferences "İlç_AdıDib" and
 * "İlç_KodDib", from the times table through DbaseVsalat, from the favourites file and from the
 * main screen's text views. One test changes a district's Seh_Idn in the city database before the
 * list opens, so the times come from the web page instead.
 */
package com.cyleren.vaktisalat.namaz

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Vakit
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

import java.io.File

/** Jobs 1-2: the first start offers the two ways to choose a city; choosing from the list downloads the times. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR")
class SehirSecimTest {
    /**
     * The Robolectric application, used as the context for the database, the shared preferences
     * and the files.
     */
    private val ctx = RuntimeEnvironment.getApplication()

    private fun bugun(): Tablo_Vakit =
        DbaseVsalat(ctx).queryVakit("Select * From ${gTools.tbVakit} Where Nmz_Tar='${gTools.frm_DMY.format(System.currentTimeMillis())}'")!![0]

    @Test
    fun ilkAcilistaSehirSecimiSunulur_KapatUygulamayiKapatir() {
        val ana = Kullanici.anaEkran()
        val dlg = Kullanici.diyalog()
        // The dialog's rows are read from its list adapter in display order.
        val satirlar = (0 until dlg.listView.adapter.count).map { dlg.listView.adapter.getItem(it) }
        assertEquals(listOf("Listeden şehir seç", "Konumdan şehir seç"), satirlar)
        assertEquals("Şehir", ana.findViewById<TextView>(R.id.txt_AnaSehir).text.toString())
        // The negative button closes the app rather than only the dialog, so the activity is
        // finishing after a short wait.
        dlg.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        Baslat.bekle(100) { false }
        assertTrue(ana.isFinishing)
    }

    @Test
    fun listedenSecilenSehrinVakitleriAnaEkrandaGorunur() {
        val ana = Kullanici.anaEkran()
        // Row 0 of the first-start list opens the city list.
        Kullanici.satirSec(0)
        val lst = Kullanici.sehirListesi(ana)
        // The device's country (Türkiye) filters the list; the search box narrows it, upper-cased as
        // a Turkish phone does ("ist" becomes "İST").
        assertEquals(listOf("ANKARA", "ÇANKAYA", "İSTANBUL", "KADIKÖY"), Kullanici.sehirSatirlari(lst))
        lst.findViewById<EditText>(R.id.edtSehirAra).setText("ist")
        assertEquals(listOf("İSTANBUL", "KADIKÖY"), Kullanici.sehirSatirlari(lst))
        // Choosing row 0, İSTANBUL, saves its name and code 9541 and loads its times onto the main
        // screen.
        Kullanici.sehriSec(ana, lst, 0)
        val v = bugun()
        assertEquals("İSTANBUL", gTools.loadShrPrf(ctx, "İlç_AdıDib", ""))
        assertEquals(9541, gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0))
        assertTrue(v.nmz_Kbs != "00:00")   // the JSON path carries the qibla time
        assertEquals("İSTANBUL", ana.findViewById<TextView>(R.id.txt_AnaSehir).text.toString())
        assertEquals(v.nmz_Ims, ana.findViewById<TextView>(R.id.txtImsak).text.toString())
        assertEquals(v.nmz_Yat, ana.findViewById<TextView>(R.id.txtYatsi).text.toString())
    }

    @Test
    fun ilIlceAramasi_JsonServisiIlceyiTanimazsaVakitlerSayfadanAlinir() {
        val ana = Kullanici.anaEkran()
        // A district the JSON service does not know (it answers 404), whose web page exists.
        SQLiteDatabase.openDatabase(gTools.getdbSehir(ctx), null, 0).use {
            it.execSQL("Update ${gTools.tbSehir} Set Seh_Idn=1 Where Ilc_Adi='SPANDAU'")
        }
        Kullanici.satirSec(0)
        val lst = Kullanici.sehirListesi(ana)
        lst.findViewById<View>(R.id.txtSehListTR).performClick()   // all countries
        lst.findViewById<View>(R.id.imgSehArmTur).performClick()
        Kullanici.satirSec(1)                                          // province -> district
        assertEquals(listOf("ANKARA", "BERLİN", "İSTANBUL"), Kullanici.sehirSatirlari(lst))
        // Row 1 of the province list is BERLİN; tapping it shows the province followed by its
        // districts.
        Kullanici.satir(lst.findViewById(R.id.rswSehirr), 1).findViewById<View>(R.id.lnlRowSehLst).performClick()
        assertEquals(listOf("BERLİN", "SPANDAU"), Kullanici.sehirSatirlari(lst))
        // Row 1 is SPANDAU; its times come from the web page, since the JSON service does not know
        // the changed id.
        Kullanici.sehriSec(ana, lst, 1)
        assertEquals("00:00", bugun().nmz_Kbs)   // the page has no qibla time
        // The page still gives a full 30 days of times.
        assertEquals(30, DbaseVsalat(ctx).queryVakit("Select * From ${gTools.tbVakit}")!!.size)
        assertEquals("SPANDAU", ana.findViewById<TextView>(R.id.txt_AnaSehir).text.toString())
    }

    @Test
    fun favoriSehirler_eklenir_listelenir_silinir_secilir() {
        val fav = File(ctx.filesDir, "Favsehir.txt")
        // The file is written before the app starts, one favourite per line: district, province,
        // page path and code.
        fav.writeText("SPANDAU,BERLİN,10775/spandau-icin-namaz-vakti,10775\n")   // from an earlier choice
        val ana = Kullanici.anaEkran()
        // Picking Kadıköy through the search adds it after the entry already in the file.
        Kullanici.listedenSec(ana, "kad")                          // a chosen city joins the favourites
        ana.findViewById<View>(R.id.txt_AnaSehir).performClick()
        val lst = Kullanici.sehirListesi(ana)
        assertEquals(listOf("SPANDAU", "KADIKÖY"), Kullanici.sehirSatirlari(lst))
        // The long press is taken by the delete offer, so no tap (city choice) follows it on release.
        assertTrue(Kullanici.satir(lst.findViewById(R.id.rswFavori), 1).findViewById<View>(R.id.lnlRowSehLst).performLongClick())
        // Confirms the delete offer, which removes Kadıköy from the list.
        Kullanici.tamam()
        assertEquals(listOf("SPANDAU"), Kullanici.sehirSatirlari(lst))
        // Choosing Spandau again from the favourites does not append a second line for it.
        Kullanici.sehriSec(ana, lst, 0)
        assertEquals("SPANDAU", ana.findViewById<TextView>(R.id.txt_AnaSehir).text.toString())
        // The file keeps only Spandau: Kadıköy's line went with the delete, and Spandau's line was
        // not added twice.
        assertEquals(listOf("SPANDAU,BERLİN,10775/spandau-icin-namaz-vakti,10775"), fav.readLines())   // not added twice
    }

    @Test
    fun sunucuYoksaSehirKaydedilmez_secimYenidenSunulur() {
        val ana = Kullanici.anaEkran()
        Kullanici.sunucusuz {
            Kullanici.satirSec(0)
            val lst = Kullanici.sehirListesi(ana)
            lst.findViewById<EditText>(R.id.edtSehirAra).setText("kad")
            Kullanici.sehriSec(ana, lst, 0)   // JSON, then the page: both fail
        }
        assertEquals("Namaz vakitleri alınamadı, WebServis hatası", ShadowToast.getTextOfLatestToast())
        // No district code was saved, so the stored code is still 0.
        assertEquals(0, gTools.loadShrPrf<Int>(ctx, "İlç_KodDib", 0))
        // With no city saved, the first-start dialog is offered again.
        assertEquals("Listeden şehir seç", Kullanici.diyalog().listView.adapter.getItem(0))   // offered again
    }
}
