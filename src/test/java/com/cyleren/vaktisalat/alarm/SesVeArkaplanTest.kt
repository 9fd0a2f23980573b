package com.cyleren.vaktisalat.alarm

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.TextView

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.alarm.AlarmOrtam.ctx
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_EzUySs
import com.cyleren.vaktisalat.namaz.activity.Namaz_Vakti
import com.cyleren.vaktisalat.Kullanici.bekle
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Job: a prayer's sound from the system ringtone picker, and the alarm screens' background picker. */
@RunWith(RobolectricTestRunner::class)
class SesVeArkaplanTest {

    /** Sound row [id]: "change the file", then "Sistem"; the picker answers with [ses]. */
    private fun sistemden(eus: Activity, id: Int, ses: Uri) {
        eus.findViewById<View>(id).performClick(); bekle()
        diyalog().listView.performItemClick(null, 0, 0L); bekle()
        diyalog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); bekle()
        val istek = shadowOf(eus).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, istek.intent.action)
        shadowOf(eus).receiveResult(istek.intent, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ses)); bekle()
    }

    @Test
    fun vaktinSesiSistemSecicidenKisaSesSorulur() {
        shadowOf(ctx as android.app.Application).grantPermissions(gTools.readExtStrg)
        val ana = Kullanici.sehirSecilmis()
        ana.img_MainEUSClick(ana.findViewById(R.id.img_MainEUS))
        val eus = Kullanici.sonraki(ana).get() as Ayarlar_EzUySs
        bekle()
        // Öğle adhan: the picked sound is stored by its address and shown by its name.
        val ogle = Uri.parse("content://media/external/audio/media/Hicaz.mp3")
        sistemden(eus, R.id.txt_OglEznMp3, ogle)
        assertEquals(ogle.toString(), gTools.loadShrPrf(ctx, "Ses_Ogl", ""))
        assertEquals("Hicaz.mp3", eus.findViewById<TextView>(R.id.txt_OglEznMp3).text.toString())
        // İmsak adhan: a 30 s sound may not wake the user; saved only once confirmed.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30000, 0) }
        val kisa = Uri.parse("content://media/external/audio/media/Kisa.mp3")
        val once = gTools.loadShrPrf(ctx, "Ses_Ims", "")
        sistemden(eus, R.id.txt_ImsEznMp3, kisa)
        assertTrue(yazilar(diyalog()).contains("1 dakikadan az (30 sn.)"))
        assertEquals(once, gTools.loadShrPrf(ctx, "Ses_Ims", ""))
        diyalog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); bekle()
        assertEquals(kisa.toString(), gTools.loadShrPrf(ctx, "Ses_Ims", ""))
        assertEquals("Kisa.mp3", eus.findViewById<TextView>(R.id.txt_ImsEznMp3).text.toString())
    }

    @Test
    fun alarmEkraniArkaplaniSecilirVeEzanEkranindaGorunur() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val ana = Kullanici.sehirSecilmis()
        // General menu, "Alarm arkaplan": the adhan screen's image, then the seventh picture.
        Kullanici.menu(ana, R.id.lnl_GenMnAlmBck)
        val ayar = diyalog()
        ayar.findViewById<View>(R.id.img_BackEzn)!!.performClick(); bekle()
        val secici = diyalog()
        assertEquals("Ezan Alarmı Arkaplan", secici.findViewById<TextView>(R.id.txt_almBckTit)!!.text.toString())
        secici.findViewById<View>(R.id.imageView23)!!.performClick(); bekle()
        assertTrue(!secici.isShowing)
        assertEquals(6, gTools.loadShrPrf<Int>(ctx, "Ezan Alarmı Back", 12))
        // Its test shows the adhan screen on that picture.
        ayar.findViewById<View>(R.id.txt_EznBckTest)!!.performClick(); bekle()
        val nv = Kullanici.sonraki(ctx as android.app.Application).get() as Namaz_Vakti
        assertEquals(gTools.imgAlmBck[6], shadowOf(nv.lnl_Mainn.background).createdFromResId)
        // "Rastgele" hides the change link and is kept.
        ayar.findViewById<View>(R.id.swc_ABckEznRan)!!.performClick()
        assertTrue(gTools.loadShrPrf(ctx, "EznAlrBack_Random", false))
        assertEquals(View.INVISIBLE, ayar.findViewById<View>(R.id.txt_EznBckDegs)!!.visibility)
    }
}
