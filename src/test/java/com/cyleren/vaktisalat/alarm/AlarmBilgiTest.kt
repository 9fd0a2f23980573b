package com.cyleren.vaktisalat.alarm

import android.app.Activity
import android.view.View

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.Kullanici.yazi
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.activity.Alarm_Bilgi
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: the alarm status screen reports what the settings screens it opens have changed. */
@RunWith(RobolectricTestRunner::class)
class AlarmBilgiTest {

    /** The settings screen [ust] opened, where the user taps [id]. */
    private fun ayarda(ust: Activity, id: Int) {
        val a = Kullanici.sonraki(ust).get()
        Kullanici.bekle()
        a.findViewById<View>(id).performClick()
        a.finish()
    }

    @Test
    fun durumEkraniAyarDegisikliklerinigosterir() {
        val ana = Kullanici.sehirSecilmis()
        ana.findViewById<View>(R.id.lnl_AnaKlnKrh).performClick()
        val ctrl = Robolectric.buildActivity(Alarm_Bilgi::class.java, shadowOf(ana).nextStartedActivity).setup()
        val bil = ctrl.get()
        // On a fresh install only the İmsak adhan is off.
        assertEquals("İmsak ezan sesi aktif değil", yazi(bil, R.id.txtSisEzn))
        assertEquals("Alarm sesi aktif değil", yazi(bil, R.id.txtSisTeh))
        assertEquals("Ses ayarı (Alarm) : ", yazi(bil, R.id.txtAlmSesTur))
        // Battery optimisation and overlay were allowed: no "Git".
        assertEquals("", yazi(bil, R.id.txtCntPil))
        assertEquals("", yazi(bil, R.id.txtCntOvr))

        // Teheccüd sound switched on from its button, Öğle adhan off from the adhan button.
        bil.txt_SisBilAyrClick(bil.findViewById(R.id.btn_AlmInfTeh))
        ayarda(bil, R.id.swc_TehZil)
        bil.txt_SisBilAyrClick(bil.findViewById(R.id.btn_AlmInfEzn))
        ayarda(bil, R.id.swc_EusEznOgl)
        ctrl.pause().stop().restart().start().resume()
        assertEquals("Ses aktif fakat gün seçili değil", yazi(bil, R.id.txtSisTeh))
        assertEquals("İmsak ezan sesi aktif değil\nÖğle ezan sesi aktif değil", yazi(bil, R.id.txtSisEzn))

        // Every adhan muted gives one summary line; a level under 20 is listed, else the lowest level.
        for (v in listOf("Sbh", "Ikn", "Aks", "Yat")) gTools.saveShrPrf(ctx, "Ezn_$v", false)
        gTools.saveShrPrf(ctx, "ogc_Esv", "10")
        bil.Bilgileri_Oku()
        assertEquals("Hiç bir vakit sesi aktif değil (!)", yazi(bil, R.id.txtSisEzn))
        assertEquals("Öğle ezanı ses sev. düşük 10", yazi(bil, R.id.txtSisEss))
        for (v in listOf("ims", "sbh", "ogc", "ikn", "aks", "yat")) gTools.saveShrPrf(ctx, "${v}_Esv", "75")
        bil.Bilgileri_Oku()
        assertEquals("Ses seviyesi 71-80 arasında", yazi(bil, R.id.txtSisEss))
    }
}
