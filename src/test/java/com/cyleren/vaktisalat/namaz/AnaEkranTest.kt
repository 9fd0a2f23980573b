/*
 * Checks the prayer-times main screen, Ananamaz, after Kullanici.sehirSecilmis has chosen a city.
 * The screen is compared against today's row, read back from the times table through DbaseVsalat.
 * Times are "HH:mm" strings; dk and ss turn them into minutes of the day and back, so the
 * countdown and kerahat windows are worked out in the test itself. Other tests follow taps into
 * the monthly table and religious days activities, cycle the three display themes and the colour
 * picker, and refresh the times from the menu, once normally and once inside Kullanici.sunucusuz,
 * where the update fails.
 */
package com.cyleren.vaktisalat.namaz

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Aylik_Namaz
import com.cyleren.vaktisalat.namaz.activity.Dini_Gunler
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

/** Jobs 5-7: the main screen, the monthly table and religious days, refreshing the times. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR")
class AnaEkranTest {
    /**
     * The Robolectric application, used as the context for the database, the shared preferences
     * and the files.
     */
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * The times table is keyed by the date as text in frm_DMY format. The !![0] needs a row for
     * today to exist; otherwise the test fails here.
     */
    private fun bugun(): Tablo_Vakit =
        DbaseVsalat(ctx).queryVakit("Select * From ${gTools.tbVakit} Where Nmz_Tar='${gTools.frm_DMY.format(System.currentTimeMillis())}'")!![0]

    private fun Ananamaz.yazi(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Turns "HH:mm" into minutes of the day by fixed positions, so hours must have two digits:
     * "05:30" gives 5*60+30 = 330.
     */
    private fun dk(s: String) = s.substring(0, 2).toInt() * 60 + s.substring(3, 5).toInt()
    /**
     * Turns minutes back into "HH:mm" after folding any value, even a negative one or one past a
     * day, into 0..1439. For example, -30 becomes 1410, "23:30", and 1500 becomes 60, "01:00".
     */
    private fun ss(d: Int) = "%02d:%02d".format(((d % 1440) + 1440) % 1440 / 60, ((d % 1440) + 1440) % 1440 % 60)

    @Test
    fun anaEkran_sonrakiVakteKalan_kerahat_hicriTarih() {
        // The clock minute is taken before the screen is built. The screen may be drawn in any
        // minute between this one and the one after it, so every minute in between is accepted.
        val once = dk(gTools.frm_Clc.format(System.currentTimeMillis()))
        val ana = Kullanici.sehirSecilmis()
        val v = bugun()
        // The screen was drawn at some minute from [once] to now.
        val dakikalar = once..dk(gTools.frm_Clc.format(System.currentTimeMillis())).let { if (it < once) it + 1440 else it }
        // The next time after now (Sabah = Güneş - 60 min), and what is left until it.
        val sira = listOf("İmsaka" to v.nmz_Ims, "Sabaha" to ss(dk(v.nmz_Gns) - 60), "Güneşe" to v.nmz_Gns,
            (if (gTools.isDayCuma()) "Cumaya" else "Öğleye") to v.nmz_Ogl, "İkindiye" to v.nmz_Ikn,
            "Akşama" to v.nmz_Aks, "Yatsıya" to v.nmz_Yat)
        // Sunrise, Öğle and Akşam in minutes, the edges of the three kerahat windows.
        val gns = dk(v.nmz_Gns); val ogl = dk(v.nmz_Ogl); val aks = dk(v.nmz_Aks)
        // For each candidate minute, the first time at or after now is picked. After Yatsı none is
        // left, so sira[0], İmsak, is used and ss folds the negative gap: at 1400 with İmsak 330,
        // 330-1400 = -1070 folds to 370, "06:10".
        val beklenen = dakikalar.map { it % 1440 }.map { simdi ->
            val (ad, saat) = sira.firstOrNull { dk(it.second) >= simdi } ?: sira[0]
            // The kerahat panel: shown inside a window (45 min after sunrise, 45 min before Öğle and Akşam).
            val kerahat = simdi in gns until gns + 45 || simdi in ogl - 45 until ogl || simdi in aks - 45 until aks
            // The three things the screen should show for that minute: the label, the time left
            // and whether the kerahat panel is visible.
            listOf("$ad kalan", ss(dk(saat) - simdi), kerahat)
        }
        // What the screen shows, in the same three-part shape, so it can be matched against the
        // expected value for any of the candidate minutes.
        val gorulen = listOf(ana.yazi(R.id.lblKlnMainn), ana.yazi(R.id.txtKlnMainn),
            ana.findViewById<View>(R.id.lnlAnaKrh).visibility == View.VISIBLE)
        assertTrue("$gorulen, beklenen $beklenen", gorulen in beklenen)
        // The hijri line shows nmz_Mub when it has text, otherwise nmz_Hic.
        assertEquals(if (v.nmz_Mub == "") v.nmz_Hic else v.nmz_Mub, ana.yazi(R.id.txt_AnaHicri))
        assertEquals(gTools.frm_dME.format(System.currentTimeMillis()), ana.yazi(R.id.txt_AnaTarih))
    }

    @Test
    fun ucTema_ve_renkSecimi() {
        val ana = Kullanici.sehirSecilmis()
        val v = bugun()
        // Each tap on the visible layout switches to the next one: standard to image, image to
        // graph, graph back to standard.
        ana.findViewById<View>(R.id.lnl_VktStd).performClick()
        assertEquals(View.VISIBLE, ana.findViewById<View>(R.id.lnl_VktImg).visibility)
        assertEquals(v.nmz_Ims, ana.yazi(R.id.txtXImsak))
        ana.findViewById<View>(R.id.lnl_VktImg).performClick()
        assertEquals(View.VISIBLE, ana.findViewById<View>(R.id.lnl_VktGrf).visibility)
        // The graph theme draws its timer into a bitmap set on the image view.
        assertTrue(ana.findViewById<ImageView>(R.id.imgAnaGrfTmr).drawable is BitmapDrawable)
        ana.findViewById<View>(R.id.lnl_VktGrf).performClick()
        assertEquals(View.VISIBLE, ana.findViewById<View>(R.id.lnl_VktStd).visibility)
        // After the full cycle the saved "Ana Tema" preference is back to "Normal".
        assertEquals("Normal", gTools.loadShrPrf(ctx, "Ana Tema", ""))
        // A long press on the city opens the colour picker; the colour chosen colours it and is kept.
        val sehir = ana.findViewById<TextView>(R.id.txt_AnaSehir)
        sehir.performLongClick()
        // The condition is never true, so this only lets 200 ms pass for the picker fragment to be
        // added.
        Baslat.bekle(200) { false }
        assertTrue(ana.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ColorPickerDialog" })
        // Calls the picker's callback directly. The colour is applied to the city text and saved
        // under the key "txt_AnaSehir".
        ana.onColorSelected(1, Color.GREEN)
        assertEquals(Color.GREEN, sehir.currentTextColor)
        assertEquals(Color.GREEN, gTools.loadShrPrf(ctx, "txt_AnaSehir", 0))
    }

    @Test
    fun aylikNamazTablosu_ve_diniGunler() {
        val ana = Kullanici.sehirSecilmis()
        // Tapping the date opens the monthly table, with one row for each of the 30 stored days.
        ana.findViewById<View>(R.id.txt_AnaTarih).performClick()
        val ayl = Kullanici.sonraki(ana).get() as Aylik_Namaz
        val rv = ayl.findViewById<RecyclerView>(R.id.rcwAylNmz)
        assertEquals(30, rv.adapter!!.itemCount)
        // The rows are the days the service sent; today's is marked.
        val sira = DbaseVsalat(ctx).queryVakit("Select * From ${gTools.tbVakit}")!!.indexOfFirst { it.nmz_Tar == bugun().nmz_Tar }
        val bugunku = Kullanici.satir(rv, sira)
        assertEquals(bugun().nmz_Gun + " (Bugün)", bugunku.findViewById<TextView>(R.id.txt_AnmTar).text.toString())
        assertEquals(bugun().nmz_Ims, bugunku.findViewById<TextView>(R.id.txt_AnmIms).text.toString())

        ana.findViewById<View>(R.id.txt_AnaHicri).performClick()
        val dini = Kullanici.sonraki(ana).get() as Dini_Gunler
        val drv = dini.findViewById<RecyclerView>(R.id.rcw_DiniGun)
        val yil = java.util.Calendar.getInstance()[java.util.Calendar.YEAR]
        // Moves the religious-days list to next year; satir on row 0 gets the list laid out, so
        // view holders exist.
        dini.btn_SnrYilClick(dini.findViewById(R.id.btn_SnrYil))
        Kullanici.satir(drv, 0)
        // Only rows that were laid out have a holder, so mapNotNull drops the others, and the
        // count checks below are loose.
        val gunler = (0 until drv.adapter!!.itemCount).mapNotNull { drv.findViewHolderForAdapterPosition(it)?.itemView }
        assertTrue(drv.adapter!!.itemCount > 5 && gunler.size > 3)
        assertTrue(gunler.all { it.findViewById<TextView>(R.id.txtGunTar).text.endsWith("${yil + 1}") })
        // Days from today: the first day of next year is that many days away.
        val ocak1 = gTools.frm_DMY.parse("01.01.${yil + 1}")!!.time
        // Today is formatted and parsed back to drop the time of day, so the difference below is
        // counted from midnight.
        val bugunMs = gTools.frm_DMY.parse(gTools.frm_DMY.format(System.currentTimeMillis()))!!.time
        val ilkGun = gTools.frm_DMY.parse(gunler[0].findViewById<TextView>(R.id.txtGunTar).text.toString())!!.time
        // The days-left column is the millisecond gap from today to the listed day, divided by
        // gTools.g24 with the remainder dropped.
        assertEquals(((ilkGun - bugunMs) / gTools.g24).toString(), gunler[0].findViewById<TextView>(R.id.txtGunSnr).text.toString())
        assertTrue(ilkGun >= ocak1)
    }

    @Test
    fun menudenVakitlerGuncellenir_sunucuYoksaHataGosterilir() {
        val ana = Kullanici.sehirSecilmis()
        // Opens the menu, taps the update row, confirms, then waits until a toast starting with
        // "Namaz vakitleri" appears, whether it reports success or failure.
        fun guncelle() {
            Kullanici.menu(ana, R.id.lnl_GenMnCstIsl)
            Kullanici.diyalog().findViewById<View>(R.id.lnlCstIsNmzGun)!!.performClick()
            Kullanici.tamam()                                   // "Vakitleri Güncelle"
            Baslat.bekle { ShadowToast.getTextOfLatestToast()?.startsWith("Namaz vakitleri") == true }
        }
        // The toast is reset first, so an earlier toast cannot end the wait before the update
        // answers.
        ShadowToast.reset()
        guncelle()
        assertEquals("Namaz vakitleri başarıyla güncellendi", ShadowToast.getTextOfLatestToast())

        Kullanici.sunucusuz {
            ShadowToast.reset()
            guncelle()
        }
        assertEquals("Namaz vakitleri alınamadı, WebServis hatası", ShadowToast.getTextOfLatestToast())
        // The failed update leaves the 30 stored days as they were, and the screen still shows
        // today's İmsak.
        assertEquals(30, DbaseVsalat(ctx).queryVakit("Select * From ${gTools.tbVakit}")!!.size)   // old times kept
        assertEquals(bugun().nmz_Ims, ana.yazi(R.id.txtImsak))
    }
}
