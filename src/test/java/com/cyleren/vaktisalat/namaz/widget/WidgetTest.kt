/*
 * Places each widget type through Robolectric's AppWidgetManager shadow, with
 * SaglayiciWidgetYonetici installed, after a city is chosen. It checks that the widgets show
 * today's times from Gunluk_Namaz, and that gTools.Widget_Yenile redraws them after all their
 * texts have been wiped. A second test taps the single-time widget to switch it to the fasting
 * countdown, and taps the daily widget to move it on to the hadith. Baslat.bekle waits until the
 * daily widget's title reads "Günün Ayeti", which gives its asynchronous text time to arrive.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SaglayiciWidgetYonetici::class])
class WidgetTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val wm get() = shadowOf(AppWidgetManager.getInstance(ctx))

    private fun View.yazi(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Clears the text of every TextView in the tree, depth first, so that only a fresh redraw can
     * make the checks pass again.
     */
    private fun yaziSil(v: View) {
        if (v is TextView) v.text = ""
        if (v is ViewGroup) for (i in 0 until v.childCount) yaziSil(v.getChildAt(i))
    }

    @Test
    fun yediWidgetBugununVakitleriniGosterir_WidgetYenileTazeler() {
        Kullanici.sehirSecilmis("ÇANKAYA")
        val vakit = Gunluk_Namaz().Get(ctx)
        // Requires stored times for today; without them every comparison below would be against
        // empty values.
        assertFalse(vakit.empty)
        // denetle destructures the views by position, so this order fixes which widget each name
        // stands for.
        val idler = listOf(
            wm.createWidget(Widget_Vakit1::class.java, R.layout.widget_vakit1),
            wm.createWidget(Widget_Vakit5::class.java, R.layout.widget_vakit5),
            wm.createWidget(Widget_Ytyks::class.java, R.layout.widget_ytyks),
            wm.createWidget(Widget_Yatay::class.java, R.layout.widget_yatay),
            wm.createWidget(Widget_Zessiz::class.java, R.layout.widget_zessiz),
            wm.createWidget(Widget_Grafik::class.java, R.layout.widget_nmzgrf))
        val gunluk = wm.createWidget(Widget_Gunluk::class.java, R.layout.widget_gunluk)
        Baslat.bekle { wm.getViewFor(gunluk).yazi(R.id.txt_WidGunTit) == "Günün Ayeti" }

        fun denetle() {
            // Six names need component6, which is declared at the end of the class because
            // Kotlin's List stops at component5.
            val (v1, v5, ks, yt, ss, gr) = idler.map { wm.getViewFor(it) }
            val kalan = Gunluk_Namaz().Yenile(ctx, vakit)
            // Either the name of the next time from Yenile or "Güneş" is accepted.
            assertTrue(v1.yazi(R.id.lbl_wVkt1Vkt) in listOf(kalan.vkt_Adi, "Güneş"))
            assertTrue(v1.yazi(R.id.txt_wVkt1Nmv).matches(Regex("\\d\\d:\\d\\d")))
            assertEquals(listOf(vakit.txt_Imsak, vakit.txt_Gunes, vakit.txt_Oglen, vakit.txt_Ikind, vakit.txt_Aksam, vakit.txt_Yatsi),
                listOf(R.id.txt_wVkt5Ims, R.id.txt_wVkt5Gns, R.id.txt_wVkt5Ogc, R.id.txt_wVkt5Ikd, R.id.txt_wVkt5Aks, R.id.txt_wVkt5Yat).map { v5.yazi(it) })
            assertEquals(listOf(vakit.txt_Imsak, vakit.txt_Gunes, vakit.txt_Oglen, vakit.txt_Ikind, vakit.txt_Aksam, vakit.txt_Yatsi),
                listOf(R.id.txt_wyImsak, R.id.txt_wyGunes, R.id.txt_wyOgCum, R.id.txt_wyIkind, R.id.txt_wyAksam, R.id.txt_wyYatsi).map { yt.yazi(it) })
            assertEquals("ÇANKAYA", yt.yazi(R.id.txt_wyKonum))
            assertTrue(ks.yazi(R.id.txt_wVkt2Nmz2).matches(Regex("\\d\\d:\\d\\d")))
            assertEquals(gTools.frm_dMe.format(System.currentTimeMillis()), gr.yazi(R.id.txt_wNrgrTar))
            // The silent-mode widget shows fixed texts: its duration and its action label.
            assertEquals(listOf("15 dak", "Tel. Sessize Al"), listOf(ss.yazi(R.id.txt_wSessizSure), ss.yazi(R.id.txt_wSessizAkt)))
        }
        denetle()
        // The daily widget's text must equal what is stored under "Günün Ayeti".
        assertEquals(gTools.loadShrPrf(ctx, "Günün Ayeti", ""), wm.getViewFor(gunluk).yazi(R.id.txt_WidGunAHD))

        // The minute tick and every settings change redraw through Widget_Yenile.
        idler.forEach { yaziSil(wm.getViewFor(it)) }
        gTools.Widget_Yenile(ctx, "WidgetTest")
        denetle()
    }

    @Test
    fun dokunuslar_orucSayaci_siradakiGununSozu() {
        Kullanici.sehirSecilmis("ÇANKAYA")
        val v1 = wm.createWidget(Widget_Vakit1::class.java, R.layout.widget_vakit1)
        val gun = wm.createWidget(Widget_Gunluk::class.java, R.layout.widget_gunluk)
        Baslat.bekle { wm.getViewFor(gun).yazi(R.id.txt_WidGunTit) == "Günün Ayeti" }

        // Tapping the label switches the single-time widget to the fasting countdown.
        wm.getViewFor(v1).findViewById<View>(R.id.lbl_wVkt1Vkt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the tap and an idle looper, the label reads one of the two countdown names.
        assertTrue(wm.getViewFor(v1).yazi(R.id.lbl_wVkt1Vkt) in listOf("İftar", "Sahur"))

        // Tapping the text moves the daily widget on to the hadith.
        wm.getViewFor(gun).findViewById<View>(R.id.txt_WidGunAHD).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Günün Hadisi", wm.getViewFor(gun).yazi(R.id.txt_WidGunTit))
        // The text now equals what is stored under "Günün Hadisi".
        assertEquals(gTools.loadShrPrf(ctx, "Günün Hadisi", ""), wm.getViewFor(gun).yazi(R.id.txt_WidGunAHD))
    }

    private operator fun <T> List<T>.component6() = this[5]
}
