/*
 * Drives the Quran reader's translation screen, Meal_Islem, under Robolectric. Each test starts
 * the reader with KuranBaslat.okuyucu and opens the screen in one of three ways: from the search
 * or favourites button, from a sura row in Sureler_Info, or from a page's menu in Kurani_Kerim. It
 * then checks the toolbar subtitle, the item list adapArray and the drawn rows. Taps on rows and
 * menu items change the Favori and Yerimi flags in the Ayet table of Anakuran.dbKk, and bayrak
 * reads those flags back, so each check covers both the screen and the stored data. Tests that
 * need other data change that table with SQL before the screen is opened.
 */
package com.cyleren.vaktisalat.kuran

import android.view.View
import android.widget.TextView
import com.cyleren.vaktisalat.Kullanici.bekle
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.satir
import com.cyleren.vaktisalat.Kullanici.satirSec
import com.cyleren.vaktisalat.Kullanici.sonraki
import com.cyleren.vaktisalat.Kullanici.tamam
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.kuran.KuranBaslat.numpad
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.activity.Meal_Islem
import com.cyleren.vaktisalat.kuran.activity.Sureler_Info
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The translation viewer: search, favourites and bookmarks of verses, sura and page meal. */
@RunWith(RobolectricTestRunner::class)
class MealIslemTest {

    /**
     * Returns the sura heading of the row at position i of the meal list; the row is fetched
     * through satir, so i must be a position the list holds.
     */
    private fun sureBasligi(mi: Meal_Islem, i: Int) =
        satir(mi.bd.rcwMeal, i).findViewById<TextView>(R.id.txt_MealSure).text.toString()

    /**
     * Reads one integer column of one verse straight from the database. The column name is pasted
     * into the SQL, while the sura and verse numbers are bound as strings, since AyetNu can hold a
     * range such as '6-7'. The row is read without checking moveToFirst, so the verse must exist.
     */
    private fun bayrak(alan: String, sure: Int, ayet: String) =
        Anakuran.dbKk.rawQuery("Select $alan From Ayet Where SureNu=? And AyetNu=?", arrayOf("$sure", ayet)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun mealdeArananAyetFavorilereEklenir() {
        val ak = KuranBaslat.okuyucu()
        ak.findViewById<View>(R.id.btn_MenuArama).performClick()
        val mi = sonraki(ak).get() as Meal_Islem
        // The assertions run right after setText with no wait, so the search runs as the text
        // changes.
        mi.bd.edtMealAra.setText("Rabbine")
        //--- Felak 1 ve Nâs 1: iki ayrı ayet
        assertEquals(" 2 adet", mi.bd.mealToolbar.subtitle.toString())
        assertEquals("Felak Suresi/1", sureBasligi(mi, 0))
        assertEquals("Nâs Suresi/1", sureBasligi(mi, 1))
        // The matched word is wrapped in «» inside the meal text of the hit.
        assertTrue(mi.adapArray[1].ayetMea.contains("«Rabbine»"))

        // Row 1 is Nâs 1; tapping its favourite icon sets Favori=1 for sura 114, verse "1" and
        // shows the toast.
        satir(mi.bd.rcwMeal, 1).findViewById<View>(R.id.imgFavori).performClick()
        assertEquals(1, bayrak("Favori", 114, "1"))
        assertEquals("Ayet favorilere eklendi", ShadowToast.getTextOfLatestToast())

        ak.findViewById<View>(R.id.btn_MenuFavor).performClick()
        // The favourites list is a second Meal_Islem; it counts only the one verse flagged above.
        val fv = sonraki(ak).get() as Meal_Islem
        assertEquals("Tamamı 1 adet", fv.bd.mealToolbar.subtitle.toString())
        assertEquals("Nâs Suresi/1", sureBasligi(fv, 0))
    }

    @Test
    fun aramaUcHarftenBaslarKesmeSilinirBulunamazsaBosListe() {
        val ak = KuranBaslat.okuyucu()
        ak.findViewById<View>(R.id.btn_MenuArama).performClick()
        val mi = sonraki(ak).get() as Meal_Islem
        // "Rab" is three letters, enough to search, and finds four verses where "Rabbine" found
        // two.
        mi.bd.edtMealAra.setText("Rab")
        assertEquals(4, mi.adapArray.size)                //--- Fâtiha 2, Bakara 5, Felak 1, Nâs 1
        mi.bd.edtMealAra.setText("Al")                    //--- üç harften kısa: liste kalır
        assertEquals(4, mi.adapArray.size)
        // The apostrophe is removed from the search box text itself, so "Allah'ın" is left as
        // "Allahın".
        mi.bd.edtMealAra.setText("Allah'ın")
        assertEquals("Allahın", mi.bd.edtMealAra.text.toString())
        mi.bd.edtMealAra.setText("Yokyok")
        // A search with no hit empties the list rather than keeping the old one, and shows the
        // not-found toast.
        assertEquals(0, mi.adapArray.size)
        assertEquals("Kayıt  bulunamadı", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sureMealiAyetAraligiBirlesirAyeteGidilir() {
        val ak = KuranBaslat.okuyucu()
        // Two rows share Bakara's verse label '6-7'. The sura view joins them into one item, so
        // five single verses plus the range give the six items checked below.
        Anakuran.dbKk.execSQL("Insert Into Ayet (AyetId, SureNu, AyetNu, SureAdi, SayfaNu, Meal) Values (28,2,'6-7','Bakara',2,'İnkâr edenler'),(29,2,'6-7','Bakara',2,'uyarsan da uyarmasan da')")
        ak.findViewById<View>(R.id.btn_MenuMealx).performClick()
        val si = sonraki(ak).get() as Sureler_Info
        // Row 1 of the sura list is Bakara, the second sura.
        satir(si.bd.rcwSureler, 1).findViewById<View>(R.id.lnlRowSureBody).performClick()
        val mi = sonraki(si).get() as Meal_Islem
        // The subtitle shows the sura's full verse count of 286, not the six rows loaded.
        assertEquals("Bakara Suresi/286 ayet", mi.bd.mealToolbar.subtitle.toString())
        assertEquals(6, mi.adapArray.size)
        assertEquals("Ayet: 6-7", sureBasligi(mi, 5))
        assertTrue(mi.adapArray[5].ayetMea.contains("İnkâr edenler") && mi.adapArray[5].ayetMea.contains("uyarmasan"))
        //--- Ayete git: aralığın ucu bulunur, olmayan ayet uyarır
        shadowOf(mi).clickMenuItem(R.id.mnm_Arama)
        // Going to verse 7 finds the item "6-7" that contains it. The numpad dialog is then still
        // the latest dialog, so no not-found dialog opened.
        numpad("7")
        bekle()
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_NumTm) != null)
        shadowOf(mi).clickMenuItem(R.id.mnm_Arama)
        // Verse 9 is not among the loaded items, so a dialog containing "Bulunamadı" opens.
        numpad("9")
        bekle()
        assertTrue(yazilar(diyalog()).contains("Bulunamadı"))
    }

    @Test
    fun sayfaMealiOkuyucudanAcilir() {
        val ak = KuranBaslat.okuyucu()
        ak.findViewById<View>(R.id.btn_MenuASCgt).performClick()
        // Row 0 of the go-to menu asks for a page; 603 on the numpad opens the reader at that
        // page.
        satirSec(0); numpad("603")
        val kk = sonraki(ak).get() as Kurani_Kerim
        kk.bd.btnKKuranMenu.performClick()
        satirSec(0)                                            //--- Sayfanın meali
        val mi = sonraki(kk).get() as Meal_Islem
        // The subtitle names the last sura on the page and the page number.
        assertEquals("Nâs suresi/114 - Sayfa: 603", mi.bd.mealToolbar.subtitle.toString())
        assertEquals(15, mi.adapArray.size)                 //--- İhlâs 4, Felak 5, Nâs 6
        assertEquals("İhlâs Suresi/1", sureBasligi(mi, 0))
    }

    @Test
    fun favoriVeYerImiSuzulurTopluSilinir() {
        val ak = KuranBaslat.okuyucu()
        // Seeds two favourites in sura 1 and one bookmark at Nâs 3, so the combined view "Tamamı"
        // counts 3.
        Anakuran.dbKk.execSQL("Update Ayet Set Favori=1 Where SureNu=1 And AyetNu In ('1','2')")
        Anakuran.dbKk.execSQL("Update Ayet Set Yerimi=1 Where SureNu=114 And AyetNu='3'")
        ak.findViewById<View>(R.id.btn_MenuFavor).performClick()
        val fv = sonraki(ak).get() as Meal_Islem
        assertEquals("Tamamı 3 adet", fv.bd.mealToolbar.subtitle.toString())
        // The bookmarks filter leaves only Nâs 3.
        shadowOf(fv).clickMenuItem(R.id.mfy_Yimi)
        assertEquals("Yer İmleri 1 adet", fv.bd.mealToolbar.subtitle.toString())
        //--- Satırdan yer imini kaldırınca liste boşalır
        satir(fv.bd.rcwMeal, 0).findViewById<View>(R.id.imgYerImi).performClick()
        assertEquals(0, bayrak("Yerimi", 114, "3"))
        assertEquals(0, fv.adapArray.size)
        //--- Favoriler → Menü → Favorileri sil → Sil: hepsi kalkar
        shadowOf(fv).clickMenuItem(R.id.mfy_Favo)
        assertEquals("Favoriler 2 adet", fv.bd.mealToolbar.subtitle.toString())
        shadowOf(fv).clickMenuItem(R.id.mfy_Menu)
        // The first menu row, confirmed, clears every favourite. Both flags then read 0 and the
        // list is empty.
        satirSec(0)
        tamam()
        assertEquals(0, bayrak("Favori", 1, "1") + bayrak("Favori", 1, "2"))
        assertEquals(0, fv.adapArray.size)
    }
}
