/*
 * Checks gTools helpers under Robolectric, which supplies the Application context that the
 * preference and database tests need. Clock inputs are built with clc from frm_Clc, so inputs and
 * expected outputs share one encoding. Dates are checked in both dd.MM.yyyy and yyyy-MM-dd forms.
 * The last test fills the Hicri table with five days, lets MubGun_Oncesi mark the days before a
 * holiday, and reads the marks back in date order.
 */
package com.cyleren.vaktisalat.tools

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Hicri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class gToolsTest {
    /**
     * Robolectric's application instance, used as the Context for shared preferences and for
     * DbaseVsalat.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Parses an "HH:mm" string with frm_Clc and returns its epoch milliseconds; the !! fails the
     * test at once on an unparsable string.
     */
    private fun clc(s: String) = gTools.frm_Clc.parse(s)!!.time

    @Test
    fun clockArithmeticSharesTheFrmClcEncoding() {
        // remaining time as "HH:mm", "" once the target has passed
        assertEquals("02:15", gTools.Saat_Farki_Text(clc("12:30"), clc("10:15")))
        assertEquals("00:00", gTools.Saat_Farki_Text(clc("12:30"), clc("12:30")))
        // The target has already passed, so the result is an empty string rather than a negative
        // difference.
        assertEquals("", gTools.Saat_Farki_Text(clc("10:15"), clc("12:30")))
        // it is parsed back with frm_Clc (Gunluk_Namaz.Yenile)
        assertEquals("02:15", gTools.frm_Clc.format(gTools.frm_Clc.parse(gTools.Saat_Farki_Text(clc("12:30"), clc("10:15")))!!))
        // from Yatsı over midnight to the next İmsak
        assertEquals("07:00", gTools.frm_Clc.format(gTools.Imsaka_Kadar_Sure(clc("22:00"), clc("05:00"))))
        // Before İmsak on the same night the plain difference is used: 05:00 minus 03:30 is 90
        // minutes, shown as "01:30".
        assertEquals("01:30", gTools.frm_Clc.format(gTools.Imsaka_Kadar_Sure(clc("03:30"), clc("05:00"))))
        assertEquals(85, gTools.ClockToMinute("01:25"))
        // Only the sum is checked: 60 plus 80 is 140 minutes. So a span ending at "24:00" and the
        // next one starting at "00:00" join without a gap.
        assertEquals(60 + 80, gTools.Namaz_Farki("23:00", "24:00") + gTools.Namaz_Farki("00:00", "01:20"))
        // now lies between midnight and gece24()
        val simdi = gTools.Saat_Time()
        // Saat_Time keeps only the time of day, so it falls between 00:00 and gece24().
        assertTrue(simdi >= clc("00:00") && simdi < gTools.gece24())
        assertEquals(gTools.frm_Clc.format(System.currentTimeMillis()), gTools.frm_Clc.format(simdi))
        assertEquals("İmsaka", "İmsak" + gTools.Vakit_Ek("İmsak"))
        assertEquals("Öğleye", "Öğle" + gTools.Vakit_Ek("Öğle"))
        assertEquals("e", gTools.Rakam_Ek("07:15"))
        assertEquals("ye", gTools.Rakam_Ek("12:00"))
    }

    @Test
    fun dateFormatsConvertAndSortAsText() {
        assertEquals("2024-03-05", gTools.getYMD("05.03.2024"))
        assertEquals("05.03.2024", gTools.getDMY("2024-03-05"))
        // yyyy-MM-dd strings compare as text in date order, which is what the Hicri table's Order
        // By Hic_Tar relies on.
        assertTrue(gTools.getYMD("31.12.2023") < gTools.getYMD("01.01.2024"))
        // 8 March 2024 is a Friday. Only the date fields are set; the time of day stays current.
        val cuma = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 8) }.timeInMillis
        assertEquals("Cuma", gTools.frm_Wek.format(cuma))
        assertTrue(gTools.frm_dme.format(cuma).endsWith("Cum"))
        assertEquals("05", gTools.IkiRkm("5"))
        assertEquals("007", gTools.fillZero(7, 3))
    }

    @Test
    fun preferencesKeepTheirType() {
        gTools.saveShrPrf(ctx, "Sehir", "ANKARA")
        gTools.saveShrPrf(ctx, "Sbh_Onc", 45)
        gTools.saveShrPrf(ctx, "Ntf_Bil", false)
        gTools.saveShrPrf(ctx, "Drag_Img_Gen", 12.5f)
        assertEquals("ANKARA", gTools.loadShrPrf(ctx, "Sehir", ""))
        // The declared Int type fixes the generic result type, so an Int that was stored must come
        // back as an Int.
        val sbhOnc: Int = gTools.loadShrPrf(ctx, "Sbh_Onc", 60)   // read as callers do
        assertEquals(45, sbhOnc)
        assertEquals(false, gTools.loadShrPrf(ctx, "Ntf_Bil", gTools.notfBld))
        assertEquals(12.5f, gTools.loadShrPrf(ctx, "Drag_Img_Gen", 0f), 0f)
        assertEquals("yok", gTools.loadShrPrf(ctx, "Yok", "yok"))
    }

    @Test
    fun religiousDaysAndTheirEvesAreMarked() {
        // 1 Şevval 1445 = 10.04.2024: the bayram, its eve and the days before
        assertEquals("Ramazan Bayramı 1. Günü", gTools.MubarekGun(ctx, "10.04.2024", "01 Şevval 1445", "2024-04-10"))
        assertEquals("Mevlid Kandili", gTools.MubarekGun(ctx, "14.09.2024", "11 Rebiülevvel 1446", "2024-09-14"))
        assertEquals(".....", gTools.MubarekGun(ctx, "04.10.2024", "01 Rebiülahir 1446", "2024-10-04"))
        assertEquals("", gTools.MubarekGun(ctx, "05.10.2024", "02 Rebiülahir 1446", "2024-10-05"))
        // moon icon of the monthly list: new moon 08.04.2024, full moon 23.04.2024
        assertEquals(R.drawable.ay_evre0, gTools.getMoonImage("08.04.2024"))
        assertEquals(R.drawable.ay_evre4, gTools.getMoonImage("23.04.2024"))
        val db = DbaseVsalat(ctx)
        // Removes earlier rows, so the list compared below holds exactly these five days.
        db.deleteHicriAll()
        for (g in 6..10) db.insertHicri(Tablo_Hicri("2024-04-%02d".format(g), "", "", "",
            if (g == 10) "Ramazan Bayramı 1. Günü" else ""))
        gTools.MubGun_Oncesi(ctx, "Ramazan Bayramı 1. Günü", "2024-04-10")
        val mub = db.queryHicri("Select * From " + gTools.tbHicri + " Order By Hic_Tar")!!.map { it.hic_Mub }
        db.close()
        // Counting back from 10 April, the 9th is the eve and the 8th and 7th get +2 and +3. The
        // 6th stays empty.
        assertEquals(listOf("", "+3 Ramazan Bayramı", "+2 Ramazan Bayramı", "Ramazan Bayramı Arefesi", "Ramazan Bayramı 1. Günü"), mub)
    }
}
