/*
 * Walks the general settings screen, Ayarlar_Genel, opened from the main screen's switch button.
 * It calls the screen's click handlers directly and checks both the text it shows and the
 * preference it stores. The checks cover the alarm sound stream, the location sound chosen from a
 * dialog list, and the notification switch together with its style. The notification part reads
 * the notification manager's shadow, so it sees the prayer-time notification under
 * gTools.pen_WidNtf appear and disappear.
 */
package com.cyleren.vaktisalat.alarm

import android.app.NotificationManager
import android.content.DialogInterface
import android.media.AudioManager
import android.view.View
import android.widget.TextView

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.Kullanici.bekle
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Genel
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Job: the general settings: the alarm sound stream, the location sound list and the notification switches. */
@RunWith(RobolectricTestRunner::class)
class GenelAyarlarTest {

    @Test
    fun sesTuruKonumSesiVeBildirimAyarlari() {
        // Every sound reports one minute, so any sound the list dialog may try to play can
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val ana = Kullanici.sehirSecilmis()
        ana.img_MainEUSClick(ana.findViewById(R.id.img_MainSwc))
        // sonraki hands back the activity the main screen started, so its views can be reached.
        val ga = Kullanici.sonraki(ana).get() as Ayarlar_Genel
        val ntf = shadowOf(ctx.getSystemService(NotificationManager::class.java))

        // Sound type: Alarm, then Medya; the alarms then play on the media stream.
        val sesTip = ga.findViewById<TextView>(R.id.txtSesAyrBtn)
        assertEquals("Ses : Alarm", sesTip.text.toString())
        // One tap moves the type from "Alarm" to "Medya", and gTools.Ses_Tipi then reports the
        // media stream.
        ga.txt_SesMaxTipClick(sesTip)
        assertEquals("Ses : Medya", sesTip.text.toString())
        assertEquals(AudioManager.STREAM_MUSIC, gTools.Ses_Tipi(ctx))

        // Location sound: Tamam with no row picked saves nothing; "Sala" picked is saved.
        ga.txt_KnmSesTnmClick(ga.findViewById(R.id.txtKnmDgsSes)); bekle()
        // Pressing Tamam with no row chosen only shows the "Seçim yapılmadı" toast. Konum_Sesi is
        // first checked after the second pass.
        diyalog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); bekle()
        assertEquals("Seçim yapılmadı", ShadowToast.getTextOfLatestToast())
        ga.txt_KnmSesTnmClick(ga.findViewById(R.id.txtKnmDgsSes)); bekle()
        // Position 2 is the third row of the list, and the test expects that row to be stored as
        // "Sala".
        diyalog().listView.performItemClick(null, 2, 2L)
        diyalog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); bekle()
        assertEquals("Sala", gTools.loadShrPrf(ctx, "Konum_Sesi", ""))
        assertEquals("Sala", ga.findViewById<TextView>(R.id.txtKnmDgsSes).text.toString())

        // Notification switch: off removes the prayer-time notification and its panel, on brings them back.
        assertNotNull(ntf.getNotification(gTools.pen_WidNtf))
        // Switching it off stores false in Ntf_Bil, cancels the pen_WidNtf notification, hides the
        // panel and marks the header "(Kapalı)". The second click turns it back on.
        ga.findViewById<View>(R.id.swcNtfBldAkt).performClick()
        assertFalse(gTools.loadShrPrf(ctx, "Ntf_Bil", true))
        assertNull(ntf.getNotification(gTools.pen_WidNtf))
        assertEquals(View.GONE, ga.findViewById<View>(R.id.lnlGnlAyrNtf).visibility)
        assertEquals("Bildirim ayarları (Kapalı)", ga.findViewById<TextView>(R.id.btn_GnlAyrBil).text.toString())
        ga.findViewById<View>(R.id.swcNtfBldAkt).performClick()
        assertNotNull(ntf.getNotification(gTools.pen_WidNtf))
        // Notification style cycles 1 Vakit → Grafik → 5 Vakit.
        val tbg = ga.findViewById<TextView>(R.id.txtBilGstTBG)
        val once = tbg.text.toString()
        ga.swc_TBGGosterClick(tbg)
        // Each tap moves one step around the three styles, so the expected text depends on
        // whichever style was showing first.
        assertEquals(mapOf("1 Vakit" to "Grafik", "Grafik" to "5 Vakit", "5 Vakit" to "1 Vakit")[once], tbg.text.toString())
        // The stored code is the first letter of the shown text, with "1" written as "T" and "5"
        // as "B". For example, "Grafik" is stored as "G", "1 Vakit" as "T" and "5 Vakit" as "B".
        assertEquals(tbg.text.toString().substring(0, 1).replace("1", "T").replace("5", "B"), gTools.loadShrPrf(ctx, "Ntf_WidGost", ""))
    }
}
