/*
 * Drives the missed-prayer tracker, the dhikr counter and the desk clock through Robolectric as a
 * user would. Each screen is opened either from the general menu of a main screen whose city is
 * already chosen, or by building the activity directly. Each test acts through the Kullanici
 * helpers and then reads texts, toasts and dialogs. Saving is proven by building a fresh activity
 * of the same class after the changes and reading its fields. Those reads see only what earlier
 * steps stored, so the steps in each test must run in their written order.
 */
package com.cyleren.vaktisalat.namaz.ekranlar

import android.view.View
import android.widget.EditText

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.Kullanici.yazi
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Kaza_Takibi
import com.cyleren.vaktisalat.namaz.activity.Masa_Saati
import com.cyleren.vaktisalat.namaz.activity.Zikirmatik
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.tamam
import com.cyleren.vaktisalat.Kullanici.tikla
import com.cyleren.vaktisalat.Kullanici.toast
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The missed-prayer tracker, the dhikr counter and the desk clock, from the general menu. */
@RunWith(RobolectricTestRunner::class)
class KazaZikirSaatTest {


    /**
     * After tikla on the amount field satir, types miktar into the dialog's entry field and clicks
     * its save button. When an entry is refused the dialog stays open, and the caller must close
     * it itself.
     */
    private fun kazaGir(kaza: Kaza_Takibi, satir: Int, miktar: String) {
        tikla(kaza, satir)
        diyalog().findViewById<EditText>(R.id.edt_KazaDlgGrs)!!.setText(miktar)
        diyalog().findViewById<View>(R.id.btn_KazaDlgKyt)!!.performClick()
    }

    @Test
    fun kazaTakibi_menudenGirilenVeKilinanlarSaklanir() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnKazaNm)
        val kaza = Kullanici.sonraki(ana).get() as Kaza_Takibi
        // The Sbh total is 10; two increments and one decrement leave completed at 2 - 1 = 1 and
        // remaining at 10 - 1 = 9.
        kazaGir(kaza, R.id.txt_KazaMikSbh, "10")
        tikla(kaza, R.id.img_KazaArtSbh); tikla(kaza, R.id.img_KazaArtSbh); tikla(kaza, R.id.img_KazaEksSbh)

        // A new Kaza_Takibi has only stored values to show, so matching numbers prove the first
        // screen saved them.
        val yeni = Robolectric.buildActivity(Kaza_Takibi::class.java).setup().get()
        assertEquals(listOf("10", "1", "9"),
            listOf(yazi(yeni, R.id.txt_KazaMikSbh), yazi(yeni, R.id.txtKazaTmmSbh), yazi(yeni, R.id.txtKazaKlnSbh)))
    }

    @Test
    fun kaza_sinirlarVeSifirlama() {
        val kaza = Robolectric.buildActivity(Kaza_Takibi::class.java).setup().get()
        // No total yet: the step is refused.
        tikla(kaza, R.id.img_KazaArtOgl)
        // The step is refused with this message while the Ogl total is still unset, and completed
        // stays at 0.
        assertEquals("Lütfen Öğle namazı kaza miktarını belirleyiniz", toast())
        assertEquals("0", yazi(kaza, R.id.txtKazaTmmOgl))
        // An empty entry keeps the dialog open.
        kazaGir(kaza, R.id.txt_KazaMikOgl, "")
        assertTrue(diyalog().isShowing)
        // Closes the refused dialog with its other button so that no dialog is left open before
        // the next entry.
        diyalog().findViewById<View>(R.id.btn_KazaDlgVaz)!!.performClick()
        // Completed stays within 0..total.
        kazaGir(kaza, R.id.txt_KazaMikOgl, "1")
        tikla(kaza, R.id.img_KazaArtOgl); tikla(kaza, R.id.img_KazaArtOgl)
        // With a total of 1, the second increment is ignored: completed is 1 and remaining is 0.
        assertEquals(listOf("1", "0"), listOf(yazi(kaza, R.id.txtKazaTmmOgl), yazi(kaza, R.id.txtKazaKlnOgl)))
        tikla(kaza, R.id.img_KazaEksOgl); tikla(kaza, R.id.img_KazaEksOgl)
        // The first decrement gives 0 and the second stops at 0, so remaining goes back to the
        // whole total of 1.
        assertEquals(listOf("0", "1"), listOf(yazi(kaza, R.id.txtKazaTmmOgl), yazi(kaza, R.id.txtKazaKlnOgl)))
        // A total below the completed count brings the completed count down to it.
        kazaGir(kaza, R.id.txt_KazaMikOgl, "3")
        repeat(3) { tikla(kaza, R.id.img_KazaArtOgl) }
        kazaGir(kaza, R.id.txt_KazaMikOgl, "2")
        // Completed was 3 out of 3; lowering the total to 2 clamps completed to 2, leaving 0
        // remaining.
        assertEquals(listOf("2", "0"), listOf(yazi(kaza, R.id.txtKazaTmmOgl), yazi(kaza, R.id.txtKazaKlnOgl)))
        // Resetting the prayers leaves the fasts.
        kaza.findViewById<View>(R.id.txtKazaMikOrc).performClick()
        diyalog().findViewById<EditText>(R.id.edt_KazaDlgGrs)!!.setText("30")
        diyalog().findViewById<View>(R.id.btn_KazaDlgKyt)!!.performClick()
        // Calls the reset handler directly with the toolbar view; the next tamam() accepts its
        // confirmation.
        kaza.img_KazaNmzTmzClick(kaza.findViewById(R.id.lnlTBarKazaTk))
        tamam()
        val yeni = Robolectric.buildActivity(Kaza_Takibi::class.java).setup().get()
        // After the reset, a fresh screen reads Ogl as 0 while Orc keeps its 30.
        assertEquals(listOf("0", "30"), listOf(yazi(yeni, R.id.txt_KazaMikOgl), yazi(yeni, R.id.txtKazaMikOrc)))
    }

    /**
     * Adds a dhikr with name ad and period periyot, which may be empty, then presses save. If save
     * is refused because the name is short or already used, the dialog stays open and the caller
     * closes it with btn_ZkrVaz.
     */
    private fun zikirEkle(zkr: Zikirmatik, ad: String, periyot: String) {
        tikla(zkr, R.id.img_ZikirAdd)
        diyalog().findViewById<EditText>(R.id.edt_ZkrAdi)!!.setText(ad)
        diyalog().findViewById<EditText>(R.id.edt_ZkrPer)!!.setText(periyot)
        diyalog().findViewById<View>(R.id.btn_ZkrKyt)!!.performClick()
    }

    @Test
    fun zikirmatik_menudenZikirEklenirVeSayilanlarSaklanir() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnZkrMtk)
        val zkr = Kullanici.sonraki(ana).get() as Zikirmatik
        zikirEkle(zkr, "Sübhanallah", "33")
        // Three presses with a period of 33; a fresh screen shows the period zero-padded to three
        // digits ("033") and a total of 3.
        repeat(3) { zkr.btn_ZikirButtonClick(zkr.findViewById(R.id.txtTesbihAdi)) }

        val yeni = Robolectric.buildActivity(Zikirmatik::class.java).setup().get()
        assertEquals(listOf("Sübhanallah", "033", "3"),
            listOf(yazi(yeni, R.id.txtTesbihAdi), yazi(yeni, R.id.txtPerZkrMik), yazi(yeni, R.id.txtTopZkrMik)))
    }

    @Test
    fun zikir_periyotKendiTitresimSuresiyleVirgulluAdListedenSecilir() {
        val zkr = Robolectric.buildActivity(Zikirmatik::class.java).setup().get()
        zikirEkle(zkr, "Sübhanallah, Elhamdülillah", "2")
        tikla(zkr, R.id.txt_PerTitMik)
        Kullanici.satirSec(2)                                          // periodic: 100 ms, the button keeps 50
        // The shadow of the vibrator returned by gTools.Vibratex reports the length of the most
        // recent vibration.
        val titresim = shadowOf(gTools.Vibratex(zkr))
        zkr.btn_ZikirButtonClick(zkr.findViewById(R.id.txtTesbihAdi))
        // The first press is count 1 of period 2, so it uses the button's own 50 ms.
        assertEquals(50L, titresim.milliseconds)
        zkr.btn_ZikirButtonClick(zkr.findViewById(R.id.txtTesbihAdi))
        // The second press completes the period of 2, so it uses the 100 ms picked from row 2.
        assertEquals(100L, titresim.milliseconds)
        // The record list shows the name with its comma, and picking it loads it.
        tikla(zkr, R.id.img_ZikirLst); Kullanici.bekle()
        assertTrue(Kullanici.yazilar(diyalog()).contains("Sübhanallah, Elhamdülillah\nPeriyot : 002"))
        // Picking row 0 loads the record back: its name, the padded period "002" and its saved
        // total of 2.
        Kullanici.satirSec(0)
        assertEquals(listOf("Sübhanallah, Elhamdülillah", "002", "2"),
            listOf(yazi(zkr, R.id.txtTesbihAdi), yazi(zkr, R.id.txtPerZkrMik), yazi(zkr, R.id.txtTopZkrMik)))
    }

    @Test
    fun zikir_tanimsizSayilmazKisaVeAyniAdReddedilirSilinenBosalir() {
        val zkr = Robolectric.buildActivity(Zikirmatik::class.java).setup().get()
        zkr.btn_ZikirButtonClick(zkr.findViewById(R.id.txtTesbihAdi))
        Kullanici.bekle()
        // A press with no dhikr defined counts nothing and opens a dialog with this message;
        // tamam() closes it.
        assertTrue(Kullanici.yazilar(diyalog()).contains("Zikir tanımı yapılmamış"))
        tamam()
        zikirEkle(zkr, "Hu", "")
        // "Hu" has 2 characters, one fewer than the 3 that are required.
        assertEquals("Zikir adı çok kısa, en az 3 karakter olmalıdır", toast())
        diyalog().findViewById<View>(R.id.btn_ZkrVaz)!!.performClick()
        zikirEkle(zkr, "Elhamdülillah", "")
        zikirEkle(zkr, "Elhamdülillah", "")
        // The second save of the same name is refused, while the first one went through.
        assertEquals("Elhamdülillah zikri daha önce girilmiş, lütfen adını değiştiriniz", toast())
        diyalog().findViewById<View>(R.id.btn_ZkrVaz)!!.performClick()
        tikla(zkr, R.id.txt_ZkrSil)
        tamam()
        assertEquals("", yazi(zkr, R.id.txtTesbihAdi))
        // Confirming the delete clears the shown name and hides the delete button.
        assertEquals(View.INVISIBLE, zkr.findViewById<View>(R.id.txt_ZkrSil).visibility)
    }

    @Test
    fun masaSaati_menudenAcilirSiradakiVaktiGosterirGorunumSaklanir() {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnMsSaat)
        val saat = Kullanici.sonraki(ana).get() as Masa_Saati
        // Compares the clock text with the current time formatted by frm_Clc.
        assertEquals(gTools.frm_Clc.format(System.currentTimeMillis()), yazi(saat, R.id.txtMSaatiDgtClc))
        assertTrue(yazi(saat, R.id.txtMsVktLbl1).endsWith(" :"))
        assertTrue(yazi(saat, R.id.txtMsHicTar1).isNotBlank())
        saat.findViewById<View>(R.id.txtMSaatiDgtClc).performClick()
        assertEquals(View.GONE, saat.findViewById<View>(R.id.lnlMSaatiDgUst).visibility)
        val gosterim: Int = gTools.loadShrPrf(RuntimeEnvironment.getApplication(), "MasaSaati_Gösterimi", 1)
        // Tapping the clock hides the top section and stores display mode 2; the default of 1 is
        // used only when nothing is stored.
        assertEquals(2, gosterim)
    }
}
