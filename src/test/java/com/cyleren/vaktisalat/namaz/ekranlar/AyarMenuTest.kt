/*
 * Drives settings backup and restore through the system document picker. The test answers the
 * picker itself with a content URI whose streams are registered on the shadow ContentResolver. A
 * backup is captured into a byte stream and fed back after a change; it must restore the
 * preferences exactly and restart Ananamaz. A stream that is not a backup must leave the
 * preferences unchanged. Other tests assign screens to bottom-bar buttons by long press, open the
 * system settings rows, and walk the intro tour's popups until its flag is saved.
 */
package com.cyleren.vaktisalat.namaz.ekranlar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Aylik_Namaz
import com.cyleren.vaktisalat.namaz.activity.Radyolar
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** Settings backup and restore, the bottom bar and its customisation, the "Çeşitli işlemler" dialog and the tour. */
@RunWith(RobolectricTestRunner::class)
class AyarMenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The same URI serves as both the backup target and the restore source.
     */
    private val belge = Uri.parse("content://belgeler/Ayarlar_Yedek.bak")

    /** "Çeşitli işlemler" from the general menu, then its row [satir]. */
    private fun cesitli(ana: Ananamaz, satir: Int) {
        Kullanici.menu(ana, R.id.lnl_GenMnCstIsl)
        diyalog().findViewById<View>(satir)!!.performClick()
        Baslat.bekle(200) { false }
    }

    /** The document picker the app opened answers with [belge]. */
    private fun belgeSecildi(ana: Ananamaz, eylem: String) {
        // nextStartedActivityForResult takes the request off the shadow's queue, so each call
        // answers the next picker the app opened.
        val istek = shadowOf(ana).nextStartedActivityForResult
        assertEquals(eylem, istek.intent.action)
        // receiveResult hands the activity RESULT_OK with the chosen URI as the data, as a real
        // picker would.
        shadowOf(ana).receiveResult(istek.intent, Activity.RESULT_OK, Intent().setData(belge))
        Baslat.bekle(300) { false }
    }

    @Test
    fun yedek_kaydedilenAyarlarGeriYuklenir() {
        val ana = Kullanici.sehirSecilmis()
        val dosya = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(belge, dosya)
        cesitli(ana, R.id.lnlCstIsAyrKyd)
        belgeSecildi(ana, Intent.ACTION_CREATE_DOCUMENT)
        // The snapshot is taken after the backup and before the change, so equality afterwards
        // shows that the restore undid the change.
        val once = HashMap(prefs.all)

        gTools.saveShrPrf(app, "Bottom_Menu_1", "Radyolarx")
        shadowOf(app.contentResolver).registerInputStream(belge, ByteArrayInputStream(dosya.toByteArray()))
        cesitli(ana, R.id.lnlCstIsGriYuk)
        belgeSecildi(ana, Intent.ACTION_OPEN_DOCUMENT)
        assertEquals(once, HashMap(prefs.all))
        assertTrue(ana.isFinishing)
        assertEquals(Ananamaz::class.java.name, shadowOf(ana).nextStartedActivity.component!!.className)
    }

    @Test
    fun geriYukleme_yedekOlmayanDosyaAyarlariDegistirmez() {
        val ana = Kullanici.sehirSecilmis()
        val baska = ByteArrayOutputStream()
        // A valid Java serialisation of a plain list, not a backup written by the app. Restoring
        // it must report an error and change nothing.
        ObjectOutputStream(baska).use { it.writeObject(arrayListOf("Bottom_Menu_1")) }
        shadowOf(app.contentResolver).registerInputStream(belge, ByteArrayInputStream(baska.toByteArray()))
        val once = HashMap(prefs.all)
        cesitli(ana, R.id.lnlCstIsGriYuk)
        belgeSecildi(ana, Intent.ACTION_OPEN_DOCUMENT)
        assertTrue(yazilar(diyalog()).contains("Geri yükleme esnasında hata oluştu"))
        assertEquals(once, HashMap(prefs.all))
        assertTrue(!ana.isFinishing)
    }

    @Test
    fun altMenu_uzunBasilanButonaEkranAtanir() {
        val ana = Kullanici.sehirSecilmis()
        ana.findViewById<View>(R.id.lnl_BttMenu01).performClick()
        assertEquals(Aylik_Namaz::class.java.name, shadowOf(ana).nextStartedActivity.component!!.className)

        ana.findViewById<View>(R.id.lnl_BttMenu01).performLongClick()
        assertTrue(yazilar(diyalog()).contains("Hızlı Buton Tanımlama"))
        diyalog().findViewById<View>(R.id.lnl_GenMnRadyom)!!.performClick()
        assertEquals("Radyolar", ana.findViewById<TextView>(R.id.txtBttMenu01).text.toString())
        // nextStartedActivity pops the intent it returns, so after the Aylik_Namaz one was read,
        // null here means that choosing a screen in the dialog only relabels the button.
        assertEquals(null, shadowOf(ana).nextStartedActivity)
        ana.findViewById<View>(R.id.lnl_BttMenu01).performClick()
        assertEquals(Radyolar::class.java.name, shadowOf(ana).nextStartedActivity.component!!.className)

        // With the alarms switched off the city entries can't be assigned.
        gTools.saveShrPrf(app, "tum_Uyarilar", false)
        ana.findViewById<View>(R.id.lnl_BttMenu02).performLongClick()
        diyalog().findViewById<View>(R.id.lnl_GenMnLstSeh)!!.performClick()
        // After the choice the label reads "Widget", not the city entry.
        assertEquals("Widget", ana.findViewById<TextView>(R.id.txtBttMenu02).text.toString())
    }

    @Test
    fun cesitliIslemler_sistemEkranlariVeTanitimTuru() {
        val ana = Kullanici.sehirSecilmis()
        cesitli(ana, R.id.lnlCstIsChzAyr)
        // Each row is checked by the intent it started: the general settings action, the app's
        // details screen by its package URI, and the Do Not Disturb access screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(ana).nextStartedActivity.action)
        cesitli(ana, R.id.lnlCstIsUygAyr)
        assertEquals("package:" + app.packageName, shadowOf(ana).nextStartedActivity.dataString)
        cesitli(ana, R.id.lnlCstIsDndAyr)
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(ana).nextStartedActivity.action)

        cesitli(ana, R.id.lnlCstIsTntIpc)
        val balonlar = ArrayList<String>()
        // Each pass takes the newest popup, records its text and dismisses it so the tour moves
        // on. The loop ends when "Giriş_Tanıtım" becomes true, when no popup is showing, or after
        // 40 balloons, so a tour that never sets its flag cannot loop forever.
        while (!gTools.loadShrPrf(app, "Giriş_Tanıtım", false) && balonlar.size < 40) {
            val p = shadowOf(app).latestPopupWindow ?: break
            if (!p.isShowing) break
            balonlar.add((p.contentView as TextView).text.toString())
            p.dismiss()
            Baslat.bekle(200) { false }
        }
        assertEquals("Hakkında modülünü açar.", balonlar.first())
        assertTrue(balonlar.last().startsWith("Gezgin buton genel menüyü açar"))
        assertTrue(gTools.loadShrPrf(app, "Giriş_Tanıtım", false))
    }
}
