package com.cyleren.vaktisalat.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)   //--- tools.App henüz derlenmiyor
class KuranHesapTest {

    @Test
    fun sayfadanCuz_cuzBaslariIleUyumlu() {
        //--- Cüze git: n. cüz n*20-19 sayfasında başlar; 1. cüz 0-20, 30. cüz 604'e kadar
        assertEquals("1", gTools.SayfadanCuz(0))
        for (n in 2..30) {
            assertEquals(n.toString(), gTools.SayfadanCuz(n * 20 - 19))
            assertEquals((n - 1).toString(), gTools.SayfadanCuz(n * 20 - 20))
        }
        assertEquals("30", gTools.SayfadanCuz(604))
    }

    @Test
    fun mekkiMi_86Mekki28Medeni() {
        assertEquals(86, (1..114).count { gTools.MekkiMi(it) })
        assertTrue(gTools.MekkiMi(1))
        assertFalse(gTools.MekkiMi(2))
        assertFalse(gTools.MekkiMi(110))
        assertTrue(gTools.MekkiMi(114))
    }

    @Test
    fun sayfaResimleri_sayfaAdedindeSayilir() {
        val ctx = RuntimeEnvironment.getApplication()
        gTools.defHatKls = gTools.dibKlasor
        for (s in 0..604) File(gTools.getSyfImage(ctx, s)).writeBytes(ByteArray(1))
        assertEquals(605, gTools.getPageCount(ctx, gTools.dibKlasor))
        assertEquals(0, gTools.getPageCount(ctx, gTools.husKlasor))
    }
}
