/*
 * Checks the graphic widget's time slices against a fixed Model_Vakit. gTools.Vakit_Sure gives the
 * length of each half of the day as topla1 and topla2. gTools.Get_GrfWidget_Vakit then splits half
 * 1 or half 2 into named slices whose widths add up to widGrfGen. The second test turns the
 * grfWidTeh preference off and expects Teheccüd to be dropped from the second half.
 */
package com.cyleren.vaktisalat.tools

import androidx.preference.PreferenceManager
import android.content.Context
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GtoolsGrafikTest {
    private val ctx = RuntimeEnvironment.getApplication() as Context
    private val frm = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Parses only the hour and minute onto the epoch date in the default zone; just the
     * differences between times are used.
     */
    private fun ms(s: String) = frm.parse(s)!!.time

    // İmsak 05:00, Güneş 06:30, Öğle 13:00, İkindi 16:30, Akşam 19:30, Yatsı 21:00, kerahetler 45 dk, işrak 30 dk
    private fun vakit() = Model_Vakit(
        txt_Imsak = "05:00", txt_Gunes = "06:30", txt_Oglen = "13:00", txt_Ikind = "16:30", txt_Aksam = "19:30",
        txt_Yatsi = "21:00", txt_TehN1 = "01:50", txt_KrSb1 = "06:30", txt_KrOg1 = "12:15", txt_KrAk1 = "18:45",
        txt_Isrbs = "07:15", txt_Duhbs = "07:45", lbl_OglCm = "Öğle",
        vkt_Ims = ms("05:00"), vkt_Sbh = ms("05:30"), vkt_Gns = ms("06:30"), vkt_Ogl = ms("13:00"), vkt_Ikn = ms("16:30"),
        vkt_Aks = ms("19:30"), vkt_Yat = ms("21:00"), vkt_Is1 = ms("07:15"), vkt_Is2 = ms("07:45"),
        vkt_Dh1 = ms("07:45"), vkt_Dh2 = ms("12:15"))

    @Test
    fun dilimlerYarimlariKaplarVeSaatKonumuylaHizalanir() {
        val nmz = vakit()
        val vs = gTools.Vakit_Sure("Ana", ctx, nmz)
        // From 05:00 to 13:00 is 8 h; the rest of the day, from 13:00 to 05:00 the next day, is 16
        // h.
        assertEquals(8 * 3600000L, vs.topla1)
        assertEquals(16 * 3600000L, vs.topla2)

        val ilk = gTools.Get_GrfWidget_Vakit(ctx, 1, vs, nmz)
        assertEquals(listOf("İmsak", "Güneş", "İşrak", "Duha", "Kerahat"), ilk.map { it.vktAdi })
        assertEquals(listOf("05:00", "06:30", "07:15", "07:45", "12:15"), ilk.map { it.vktZmn })
        assertEquals(gTools.widGrfGen.toLong(), ilk.sumOf { it.vktGen })
        // 12:15'te saat göstergesinin düştüğü x, Kerahat diliminin başıdır
        val x = (ms("12:15") - nmz.vkt_Ims) * gTools.widGrfGen / vs.topla1
        // The first four slices end exactly where Kerahat begins at 12:15.
        assertEquals(x, ilk.take(4).sumOf { it.vktGen })

        val ikinci = gTools.Get_GrfWidget_Vakit(ctx, 2, vs, nmz)
        assertEquals(listOf("Öğle", "İkindi", "Kerahat", "Akşam", "Yatsı", "Teheccüd"), ikinci.map { it.vktAdi })
        assertEquals(gTools.widGrfGen.toLong(), ikinci.sumOf { it.vktGen })
    }

    @Test
    fun teheccudKapaliyken_widgetteYatsiImsagaKadarSurer() {
        // commit() writes synchronously, so Vakit_Sure below sees the preference turned off.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("grfWidTeh", false).commit()
        val nmz = vakit()
        val vs = gTools.Vakit_Sure("Wgr", ctx, nmz)
        val ikinci = gTools.Get_GrfWidget_Vakit(ctx, 2, vs, nmz)
        assertEquals(listOf("Öğle", "İkindi", "Kerahat", "Akşam", "Yatsı"), ikinci.map { it.vktAdi })
        assertEquals(8 * 3600000L, vs.yatTeh) // 21:00 → 05:00
    }
}
