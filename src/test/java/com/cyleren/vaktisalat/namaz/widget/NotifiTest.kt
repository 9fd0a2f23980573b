/*
 * Checks the ongoing notification that choosing a city posts under gTools.pen_WidNtf. By default
 * its layout shows the day's six times. The notification-type setting in Ayarlar_Genel first
 * switches it to a single-time layout and then to a graphic one, and the on/off switch removes it.
 * gorunum looks up the notification in Robolectric's NotificationManager shadow, requires the
 * ongoing flag, and inflates the RemoteViews into real views so their texts can be read.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Genel
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotifiTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow again and sees the current notification list.
     */
    private val nm get() = shadowOf(ctx.getSystemService(NotificationManager::class.java))
    private fun View.yazi(id: Int) = findViewById<TextView>(id).text.toString()

    /** The ongoing notification as the status bar draws it. */
    private fun gorunum(): View {
        val n = nm.getNotification(gTools.pen_WidNtf)
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // RemoteViews.apply inflates the layout with its pending text settings under a throwaway
        // parent.
        return n.contentView.apply(ctx, FrameLayout(ctx))
    }

    @Test
    fun sehirSecilinceKaliciBildirim_ucGorunum_kapatilinca_kalkar() {
        val ana = Kullanici.sehirSecilmis("ÇANKAYA")
        // The times stored for the chosen city; the notification has to show exactly these
        // strings.
        val vakit = Gunluk_Namaz().Get(ctx)
        // Choosing the city posted it (Widget_Yenile): the five-time layout by default.
        assertEquals(listOf(vakit.txt_Imsak, vakit.txt_Gunes, vakit.txt_Oglen, vakit.txt_Ikind, vakit.txt_Aksam, vakit.txt_Yatsi),
            listOf(R.id.txt_wnImsak, R.id.txt_wnGunes, R.id.txt_wnOgCum, R.id.txt_wnIkind, R.id.txt_wnAksam, R.id.txt_wnYatsi).map { gorunum().yazi(it) })

        // General settings, "notification type": 5 times -> 1 time -> graphic.
        ana.img_MainEUSClick(ana.findViewById(R.id.img_MainSwc))
        // Ayarlar_Genel is reached from the main screen's switch image, just as a user would open
        // it.
        val ayar = Kullanici.sonraki(ana).get() as Ayarlar_Genel
        val tur = ayar.findViewById<View>(R.id.txtBilGstTBG)
        tur.performClick()
        val kalan = Gunluk_Namaz().Yenile(ctx, vakit)
        val tek = gorunum()
        // Either the name of the next time from Yenile or "Güneş" is accepted for the single-time
        // line.
        assertTrue(tek.yazi(R.id.txt_NtfTekVkt) in listOf(kalan.vkt_Adi, "Güneş"))
        assertEquals("ÇANKAYA", tek.yazi(R.id.lbl_NtfTekKnm))
        tur.performClick()
        // A second click moves on to the graphic layout, whose time reads as HH:mm.
        assertTrue(gorunum().yazi(R.id.txt_NtgrNmz).matches(Regex("\\d\\d:\\d\\d")))

        // Switching the notification off removes it.
        val swc = ayar.findViewById<android.widget.CompoundButton>(R.id.swcNtfBldAkt)
        swc.isChecked = false
        // The switch is set off before the handler is called directly, so the handler finds it
        // off.
        ayar.swc_NtfBildirimClick(swc)
        assertNull(nm.getNotification(gTools.pen_WidNtf))
    }
}
