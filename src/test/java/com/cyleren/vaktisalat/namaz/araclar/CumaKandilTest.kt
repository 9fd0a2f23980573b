/*
 * Drives the greeting dialog through Ananamaz.Cuma_Kandil_Mesaji and checks it by its views: the
 * holy-night title and text, then the hide box, whose confirmation stores today's date under
 * "Cuma-Kandil Uyarı". A second call on the same day, of the Friday kind, must add no greeting
 * dialog.
 */
package com.cyleren.vaktisalat.namaz.araclar

import android.app.Dialog
import android.widget.CheckBox
import android.widget.TextView

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The Friday and holy-night greeting, and "don't show again today". */
@RunWith(RobolectricTestRunner::class)
class CumaKandilTest {

    /**
     * Only dialogs holding the greeting's title view count, so other dialogs opened by the launch
     * chain do not change the size compared on the last lines.
     */
    private fun tebrikler(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(R.id.txt_HayCumBas) != null }

    @Test
    fun kandilTebrigiGosterilirBugunGizlenirSonraDuyuruGelir() {
        val ana = Kullanici.sehirSecilmis()
        ana.Cuma_Kandil_Mesaji("Kandil", "", "Berat Kandili")
        val d = tebrikler().last()
        assertEquals("Berat Kandili", d.findViewById<TextView>(R.id.txt_HayCumBas).text.toString())
        assertTrue(d.findViewById<TextView>(R.id.txt_HayCumAck).text.contains("Berat Kandilinizi tebrik eder"))

        d.findViewById<CheckBox>(R.id.chb_HayCumGiz).isChecked = true
        d.findViewById<TextView>(R.id.txt_HayCumKpt).performClick()
        // The stored value is today's date in gTools.frm_DMY form, so the hiding is tied to the
        // calendar day and not to the kind of greeting.
        assertEquals(gTools.frm_DMY.format(System.currentTimeMillis()), gTools.loadShrPrf(ana, "Cuma-Kandil Uyarı", ""))
        // The chain goes on to the announcement check.
        Kullanici.bekle { Kullanici.acikDiyalog("Yerel sunucudan deneme duyurusu.") != null }

        // Today no greeting any more, Friday's neither.
        val sayi = tebrikler().size
        ana.Cuma_Kandil_Mesaji("Cuma", "", "")
        assertEquals(sayi, tebrikler().size)
    }
}
