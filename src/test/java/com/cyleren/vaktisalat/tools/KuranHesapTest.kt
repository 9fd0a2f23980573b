/*
 * Checks gTools' Quran helpers. SayfadanCuz is tested at every cüz boundary, MekkiMi by its count
 * of Mekki surahs, and getPageCount by counting page images written into a folder. Ayetten_Sayfa
 * is tested on a small Ayet table in the database at getdbHayrat, where AyetNu may hold a range.
 */
package com.cyleren.vaktisalat.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KuranHesapTest {

    @Test
    fun sayfadanCuz_cuzBaslariIleUyumlu() {
        //--- Cüze git: n. cüz n*20-19 sayfasında başlar; 1. cüz 0-20, 30. cüz 604'e kadar
        assertEquals("1", gTools.SayfadanCuz(0))
        for (n in 2..30) {
            // For n = 2, page 21 gives "2" and page 20 gives "1"; for n = 30, page 581 gives "30".
            assertEquals(n.toString(), gTools.SayfadanCuz(n * 20 - 19))
            assertEquals((n - 1).toString(), gTools.SayfadanCuz(n * 20 - 20))
        }
        assertEquals("30", gTools.SayfadanCuz(604))
    }

    @Test
    fun mekkiMi_86Mekki28Medeni() {
        // 86 of the 114 surahs, leaving 28 Medeni.
        assertEquals(86, (1..114).count { gTools.MekkiMi(it) })
        assertTrue(gTools.MekkiMi(1))
        assertFalse(gTools.MekkiMi(2))
        assertFalse(gTools.MekkiMi(110))
        assertTrue(gTools.MekkiMi(114))
    }

    @Test
    fun sayfaResimleri_sayfaAdedindeSayilir() {
        val ctx = RuntimeEnvironment.getApplication()
        // getSyfImage builds its paths from defHatKls, so this makes the files below land in
        // dibKlasor.
        gTools.defHatKls = gTools.dibKlasor
        // Writes one-byte images for pages 0 to 604, 605 files in all.
        for (s in 0..604) File(gTools.getSyfImage(ctx, s)).writeBytes(ByteArray(1))
        assertEquals(605, gTools.getPageCount(ctx, gTools.dibKlasor))
        assertEquals(0, gTools.getPageCount(ctx, gTools.husKlasor))
    }

    @Test
    fun ayettenSayfa_araliktakiAyet() {
        val ctx = RuntimeEnvironment.getApplication()
        // The folder has to exist before openOrCreateDatabase can create a file at a full path.
        File(gTools.getdbHayrat(ctx)).parentFile!!.mkdirs()
        val db = ctx.openOrCreateDatabase(gTools.getdbHayrat(ctx), 0, null)
        db.execSQL("Create Table Ayet (AyetId Integer Primary Key, SureNu Integer, AyetNu Text, SayfaNu Integer)")
        db.execSQL("Insert Into Ayet Values (1,2,'1',1),(2,2,'2-9',1),(3,2,'10',2),(4,2,'10',2),(5,3,'1',49)")
        db.close()
        // Verse 5 falls inside the range "2-9", whose row is on page 1.
        assertEquals(1, gTools.Ayetten_Sayfa(ctx, 2, 5))
        // Two rows both hold verse 10, and both are on page 2.
        assertEquals(2, gTools.Ayetten_Sayfa(ctx, 2, 10))
        assertEquals(49, gTools.Ayetten_Sayfa(ctx, 3, 1))
    }
}
