/*
 * Robolectric tests that drive the settings screens from a chosen city's main screen and check
 * both the saved preference and the alarm AlarmOrtam.alarm finds for a receiver and request code.
 * Each screen is opened through the main screen's own click handler and then built with
 * Kullanici.sonraki, so the click must come before the build. The first test goes from per-prayer
 * switches to the master switch to the extra alarm time. The second sets the image theme first and
 * checks that Sabah is computed from Güneş once the settings screen returns its result.
 */
package com.cyleren.vaktisalat.alarm

import android.app.Activity
import android.os.Looper
import android.view.View

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.alarm
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_EzUySs
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ekstra
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ezan
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/** Job: the per-prayer settings and the extra alarm settings reschedule the alarms they change. */
@RunWith(RobolectricTestRunner::class)
class AlarmAyarlariTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The handler records the started intent on the main screen, and Kullanici.sonraki takes that
     * intent and builds the activity; idle then runs what its setup posted.
     */
    private fun ac(ana: Activity, id: Int): Activity {
        (ana as Ananamaz).img_MainEUSClick(ana.findViewById(id))
        val act = Kullanici.sonraki(ana).get()
        idle()
        return act
    }

    @Test
    fun ogleEzaniVeEkstraAlarmAyarlardanKurulur() {
        val simdi = System.currentTimeMillis()
        // Comparing zero-padded "HH:mm" strings orders them like times, so the later
        // now-plus-five-minutes target stays on today, e.g. 23:48 gives 23:53.
        assumeTrue(gTools.frm_Clc.format(simdi) < "23:50")
        val ana = Kullanici.sehirSecilmis()
        // The Öğle adhan alarm is looked up under request code 24 on Fridays and 23 on other days.
        val ogle = if (gTools.isDayCuma()) 24 else 23
        // An Öğle alarm is expected only if today's Öğle time, to the minute, has not passed yet.
        val ileride = gTools.frm_Clc.format(Gunluk_Namaz().Get(ctx).vkt_Ogl) >= gTools.frm_Clc.format(simdi)

        // Per-prayer settings: the Öğle adhan switch off, then on again.
        val eus = ac(ana, R.id.img_MainEUS) as Ayarlar_EzUySs
        eus.findViewById<View>(R.id.swc_EusEznOgl).performClick()
        assertFalse(gTools.loadShrPrf(ctx, "Ezn_Ogl", true))
        // Switching the adhan off must also remove its scheduled alarm, not just save the
        // preference.
        assertNull(alarm(Receiver_Ezan::class.java, ogle))
        eus.findViewById<View>(R.id.swc_EusEznOgl).performClick()
        assertTrue(gTools.loadShrPrf(ctx, "Ezn_Ogl", false))
        assertEquals(ileride, alarm(Receiver_Ezan::class.java, ogle) != null)
        // The master switch turns every alert off, but not while "Kadın özel" holds them.
        eus.img_EUSAllAlmClick(eus.findViewById(R.id.imgEUSAllAlm))
        assertFalse(gTools.loadShrPrf(ctx, "tum_Uyarilar", true))
        // The date is set before the second tap, so that tap runs while "Kadın özel" is set.
        gTools.saveShrPrf(ctx, "Kadin_Özel", "01.01.2099")
        eus.img_EUSAllAlmClick(eus.findViewById(R.id.imgEUSAllAlm))
        assertFalse(gTools.loadShrPrf(ctx, "tum_Uyarilar", true))

        // Extra alarm page (once the first-visit tour has begun on page 0): sound on, then its time from the time picker.
        val ayr = ac(ana, R.id.img_MainAyr)
        // Advancing the looper clock by a second lets the delayed tour start before the
        // extra-alarm tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ayr.findViewById<View>(R.id.txt_GnlAyrExt).performClick(); idle()
        ayr.findViewById<View>(R.id.swc_ExaZil).performClick()
        assertTrue(gTools.loadShrPrf(ctx, "Exa_Zil", false))
        ayr.findViewById<View>(R.id.txtExaZmn).performClick()
        val hedef = gTools.frm_Clc.format(simdi + 5 * 60000)
        Kullanici.saatSec(hedef)
        assertEquals(hedef, gTools.loadShrPrf(ctx, "Extra_Alarm Saatı", ""))
        // The extra alarm sits under request code 65, and its trigger formatted as "HH:mm" must
        // equal the picked time.
        assertEquals(hedef, gTools.frm_Clc.format(alarm(Receiver_Ekstra::class.java, 65)!!.triggerAtMs))
    }

    @Test
    fun resimliTemadaAyarDonusundeSabahGunestenHesaplanir() {
        gTools.saveShrPrf(ctx, "Ana Tema", "Images")
        val ana = Kullanici.sehirSecilmis()
        val eus = ac(ana, R.id.img_MainEUS) as Ayarlar_EzUySs
        Kullanici.tikla(eus, R.id.txtEusSbhOnc)
        Kullanici.pencere().findViewById<View>(R.id.btn_numCrcKyd).performClick()   // kept: 60 min before Güneş
        eus.finish()
        Kullanici.sonucuVer(ana, eus)
        // The private field is read by reflection because the screen does not expose its computed
        // times.
        val nmz = Ananamaz::class.java.getDeclaredField("nmz").apply { isAccessible = true }.get(ana) as Model_Vakit
        // For example, Güneş "06:30" parsed minus 3,600,000 ms must equal vkt_Sbh exactly, on the
        // same scale frm_Clc.parse uses.
        assertEquals(gTools.frm_Clc.parse(nmz.txt_Gunes)!!.time - 60 * 60000L, nmz.vkt_Sbh)
    }
}
