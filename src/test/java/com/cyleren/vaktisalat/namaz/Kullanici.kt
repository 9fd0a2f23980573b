package com.cyleren.vaktisalat.namaz

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.PowerManager
import android.view.View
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
        shadowOf(ust).receiveResult(alt.intent, shadowOf(alt).resultCode, shadowOf(alt).resultIntent)
        Baslat.bekle(300) { false }
    }

    /** Row [i] of a list screen's RecyclerView, laid out as on a phone. */
    fun satir(rv: RecyclerView, i: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** In the city list the main screen opened: types [ara] in the search box, taps the first row and confirms. */
    fun listedenSec(ana: Ananamaz, ara: String): Sehir_Listesi {
        val lst = sonrakiEkran(ana).get() as Sehir_Listesi
        lst.findViewById<android.widget.EditText>(R.id.edtSehirAra).setText(ara)
        satir(lst.findViewById(R.id.rswSehirr), 0).findViewById<View>(R.id.lnlRowSehLst).performClick()
        tamam()
        sonucuVer(ana, lst)
        return lst
    }
}
