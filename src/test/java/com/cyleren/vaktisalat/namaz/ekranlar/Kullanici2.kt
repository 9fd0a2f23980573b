package com.cyleren.vaktisalat.namaz.ekranlar

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.R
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

/** What the user does on the tool screens: the main screen with a city, its menus and dialogs. */
object Kullanici2 {

    /** The program from its start, permissions given and tour seen, the city picked from the list it offers. */
    fun anaEkran(): Ananamaz {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        gTools.saveShrPrf(app, "Giriş_Tanıtım", true)
        val ana = Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
        satirSec(0)                                                  // "Listeden şehir seç"
        val lst = sonraki(ana).get() as Sehir_Listesi
        lst.findViewById<View>(R.id.txtSehListTR).performClick()     // country filter off
        lst.findViewById<EditText>(R.id.edtSehirAra).setText("KADIKOY")
        val rv = lst.findViewById<RecyclerView>(R.id.rswSehirr)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lnlRowSehLst).performClick()
        tamam()
        Baslat.bekle(15000) { lst.isFinishing }
        shadowOf(ana).receiveResult(lst.intent, shadowOf(lst).resultCode, shadowOf(lst).resultIntent)
        Baslat.bekle(15000) { ana.findViewById<View>(R.id.lnlAnaMain).visibility == View.VISIBLE }
        return ana
    }

    /** The general menu from the draggable button, then its row [satir]; returns the screen it opens, if any. */
    fun menu(ana: Ananamaz, satir: Int) {
        ana.img_GnlMenuClick(ana.findViewById(R.id.drg_Img))
        diyalog().findViewById<View>(satir)!!.performClick()
        Baslat.bekle(200) { false }
    }

    fun diyalog(): AlertDialog = ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog

    fun satirSec(i: Int) { diyalog().listView.let { it.performItemClick(it, i, i.toLong()) }; Baslat.bekle(100) { false } }

    fun tamam() { diyalog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Baslat.bekle(100) { false } }

    /** The screen [ust] has just started, built as Android would. */
    fun sonraki(ust: Activity): ActivityController<out Activity> {
        val i = shadowOf(ust).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<out Activity>, i).setup()
    }

    fun tikla(act: Activity, id: Int) { act.findViewById<View>(id).performClick(); Baslat.bekle(100) { false } }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun bekle() = Baslat.bekle(200) { false }

    /** Every text shown in the window of [d]. */
    fun yazilar(d: android.app.Dialog): String {
        val sb = StringBuilder()
        fun gez(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView) sb.append(v.text).append('\n')
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) gez(v.getChildAt(i))
        }
        gez(d.window!!.decorView)
        return sb.toString()
    }
}
