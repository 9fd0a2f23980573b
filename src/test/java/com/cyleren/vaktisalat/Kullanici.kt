package com.cyleren.vaktisalat

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi
import com.cyleren.vaktisalat.tools.gTools

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

import java.time.Duration

/** What the user does, from the program's start, through the app's own views, lists and dialogs. */
object Kullanici {

    /**
     * Starts the program (Baslat) up to the main screen, what the main screen asks for already given
     * (battery exemption, overlay, notifications) and the intro tour already seen.
     */
    fun anaEkran(): Ananamaz {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        gTools.saveShrPrf(app, "Giriş_Tanıtım", true)
        return Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
    }

    /** The main screen with district [ilce] chosen from the list it offers on the first start, its times loaded. */
    fun sehirSecilmis(ilce: String = "KADIKÖY"): Ananamaz {
        val ana = anaEkran()
        listedenSec(ana, ilce)
        Baslat.bekle(15000) { ana.findViewById<View>(R.id.lnlAnaMain).visibility == View.VISIBLE }
        return ana
    }

    /** From the first start's offer: "Listeden şehir seç", all countries, the search box, the first row found. */
    fun listedenSec(ana: Ananamaz, ara: String) {
        satirSec(0)
        val lst = sehirListesi(ana)
        lst.findViewById<View>(R.id.txtSehListTR).performClick()
        lst.findViewById<EditText>(R.id.edtSehirAra).setText(ara)
        sehriSec(ana, lst, 0)
    }

    /** The city list (or favourites) screen the main screen has just opened. */
    fun sehirListesi(ana: Ananamaz): Sehir_Listesi = sonraki(ana).get() as Sehir_Listesi

    fun sehirSatirlari(lst: Sehir_Listesi): List<String> {
        val rv = lst.findViewById<RecyclerView>(if (Sehir_Listesi.aktLyt == "F") R.id.rswFavori else R.id.rswSehirr)
        return (0 until rv.adapter!!.itemCount).map { satir(rv, it).findViewById<TextView>(R.id.txtSehLstIlc).text.toString() }
    }

    /** Taps row [i] of the list shown and confirms the city; the main screen gets the result. */
    fun sehriSec(ana: Ananamaz, lst: Sehir_Listesi, i: Int) {
        val rv = lst.findViewById<RecyclerView>(if (Sehir_Listesi.aktLyt == "F") R.id.rswFavori else R.id.rswSehirr)
        satir(rv, i).findViewById<View>(R.id.lnlRowSehLst).performClick()
        tamam()
        sonucuVer(ana, lst)
    }

    /** The general menu from the draggable button, then its row [satir]. */
    fun menu(ana: Ananamaz, satir: Int) {
        ana.findViewById<View>(R.id.drg_Img).performClick()
        diyalog().findViewById<View>(satir)!!.performClick()
        bekle()
    }

    /** The dialog on top. */
    fun pencere(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    fun diyalog(): AlertDialog = pencere() as AlertDialog

    /** The last dialog still showing whose texts hold [metin]. */
    fun acikDiyalog(metin: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && yazilar(it).contains(metin) }

    /** Picks row [i] of the list dialog on top. */
    fun satirSec(i: Int) { diyalog().listView.let { it.performItemClick(it, i, i.toLong()) }; Baslat.bekle(100) { false } }

    fun dugme(hangi: Int) { diyalog().getButton(hangi).performClick(); Baslat.bekle(100) { false } }

    fun tamam() = dugme(DialogInterface.BUTTON_POSITIVE)

    /** Sets the time dialog on top to [saat] ("HH:mm") and confirms it. */
    fun saatSec(saat: String) {
        val tpd = ShadowDialog.getLatestDialog() as TimePickerDialog
        tpd.updateTime(saat.substring(0, 2).toInt(), saat.substring(3).toInt())
        tpd.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); bekle()
    }

    fun tikla(act: Activity, id: Int) { act.findViewById<View>(id).performClick(); Baslat.bekle(100) { false } }

    /** The screen [ust] (an activity, or the app for a receiver) has just started, built as Android would. */
    fun sonraki(ust: ContextWrapper): ActivityController<out Activity> {
        val i = shadowOf(ust).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<out Activity>, i).setup()
    }

    /** Waits for [alt] to finish and hands its result to [ust], which started it for a result. */
    fun sonucuVer(ust: Activity, alt: Activity) {
        Baslat.bekle(15000) { alt.isFinishing }
        check(alt.isFinishing) { "${alt.javaClass.simpleName} kapanmadı; son bildirim: ${toast()}" }
        shadowOf(ust).receiveResult(alt.intent, shadowOf(alt).resultCode, shadowOf(alt).resultIntent)
        Baslat.bekle(300) { false }
    }

    /** Row [i] of a list screen's RecyclerView, scrolled to and laid out as on a phone. */
    fun satir(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Lets what the last step started run a little (background threads, the main looper). */
    fun bekle() = Baslat.bekle(200) { false }

    /** Runs the main looper, its clock moving on (timers, Volley answers), until [bitti] holds; fails if it doesn't. */
    fun bekle(ms: Long = 15000, bitti: () -> Boolean) {
        val son = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < son) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (bitti()) return
            Thread.sleep(10)
        }
        check(bitti()) { "beklenen olmadı" }
    }

    /** Runs [iş] with the address setting pointed at [adres], then back at the local server. */
    fun sunucuyla(adres: String, iş: () -> Unit) {
        val eski = System.getProperty("vaktisalat.sunucu")
        System.setProperty("vaktisalat.sunucu", adres)
        try { iş() } finally { System.setProperty("vaktisalat.sunucu", eski) }
    }

    /** Runs [iş] with the address setting pointed at a port nobody listens on (the server unreachable). */
    fun sunucusuz(iş: () -> Unit) = sunucuyla(java.net.ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }, iş)

    /** Every text shown in the window of [d]. */
    fun yazilar(d: Dialog): String = yazilar(d.window!!.decorView)

    /** Every text shown in [v] and the views inside it. */
    fun yazilar(v: View): String = Baslat.metinler(v).joinToString("") { "$it\n" }

    /** The text of view [id] of [a]. */
    fun yazi(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
}
