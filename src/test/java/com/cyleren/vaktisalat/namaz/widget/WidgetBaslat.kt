package com.cyleren.vaktisalat.namaz.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RemoteViews
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowDialog

/**
 * Robolectric's AppWidgetManager drops updates addressed by provider (ComponentName), the way every
 * widget here is drawn; the home screen applies them to each id bound to that provider.
 */
@Implements(AppWidgetManager::class)
class SaglayiciWidgetYonetici : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
        updateAppWidget(getAppWidgetIds(provider), views)
    }
}

/** The program's start to the main screen, then a district chosen from the city list as the user does. */
object WidgetBaslat {
    fun sehirSecili(ilce: String = "CANKAYA"): Ananamaz {
        val ana = Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
        ana.Listeden_Sehir_Sec("L")
        val istek = shadowOf(ana).nextStartedActivityForResult
        val liste = Robolectric.buildActivity(Sehir_Listesi::class.java, istek.intent).setup().get()
        // The country filter starts on (device country); the user turns it off, then searches.
        liste.findViewById<View>(R.id.txtSehListTR).performClick()
        liste.findViewById<EditText>(R.id.edtSehirAra).setText(ilce)
        val rsw = liste.findViewById<RecyclerView>(R.id.rswSehirr)
        rsw.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rsw.layout(0, 0, 800, 1200)
        rsw.findViewHolderForAdapterPosition(0)!!.itemView.let { satir ->
            (satir.findViewById<View>(R.id.lnlRowSehLst) ?: satir).performClick()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Baslat.bekle(15000) { liste.isFinishing }
        check(shadowOf(liste).resultCode == Activity.RESULT_OK) { "Şehir seçilemedi" }
        shadowOf(ana).receiveResult(istek.intent, Activity.RESULT_OK, shadowOf(liste).resultIntent)
        return ana
    }
}
