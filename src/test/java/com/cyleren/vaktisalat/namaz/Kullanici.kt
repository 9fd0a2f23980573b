package com.cyleren.vaktisalat.namaz

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** What the user does on the prayer-time screens, through the app's own views and dialogs. */
object Kullanici {

    /** Starts the program with the start-up permissions already given, up to the main screen. */
    fun anaEkran(): Ananamaz {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
    }

    fun diyalog(): AlertDialog = ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog

    fun satirSec(i: Int) { diyalog().listView.let { it.performItemClick(it, i, i.toLong()) }; Baslat.bekle(100) { false } }

    fun tamam() { diyalog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Baslat.bekle(100) { false } }

    /** The screen [ust] has just started. */
    fun sonrakiEkran(ust: Activity): ActivityController<out Activity> {
        val i = shadowOf(ust).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<out Activity>, i).setup()
    }

    /** Waits for [alt] to finish and hands its result to [ust], which started it for a result. */
    fun sonucuVer(ust: Activity, alt: Activity) {
        Baslat.bekle(15000) { alt.isFinishing }
        check(alt.isFinishing) { "${alt.javaClass.simpleName} kapanmadı; son bildirim: ${ShadowToast.getTextOfLatestToast()}" }
        shadowOf(ust).receiveResult(alt.intent, shadowOf(alt).resultCode, shadowOf(alt).resultIntent)
        Baslat.bekle(300) { false }
    }

    /** Row [i] of a list screen's RecyclerView, laid out as on a phone. */
    fun satir(rv: RecyclerView, i: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The city list (or favourites) screen the main screen has just opened. */
    fun sehirListesi(ana: Ananamaz): Sehir_Listesi = sonrakiEkran(ana).get() as Sehir_Listesi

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

    /** From the first start's offer: the list, the search box, the first row found. */
    fun listedenSec(ana: Ananamaz, ara: String) {
        satirSec(0)
        val lst = sehirListesi(ana)
        lst.findViewById<EditText>(R.id.edtSehirAra).setText(ara)
        sehriSec(ana, lst, 0)
    }
}
