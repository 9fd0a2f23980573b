package com.cyleren.vaktisalat.namaz.araclar

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView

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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

import java.time.Duration

/**
 * The main screen as a user reaches it on the first start: permissions already granted and the
 * tour already seen, then the city picked from the list the app offers (Sehir_Listesi, search
 * "KADIKOY"), its prayer times fetched from the stand-in server.
 */
object AnaEkran {

    fun sehirSecilmis(): Ananamaz {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        gTools.saveShrPrf(app, "Giriş_Tanıtım", true)

        val ana = Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
        // "Şehir Seçimi": Listeden şehir seç
        satirSec(0)
        val istek = shadowOf(ana).nextStartedActivityForResult
        shadowOf(ana).nextStartedActivity
        val liste = Robolectric.buildActivity(Sehir_Listesi::class.java, istek.intent).setup().get()
        liste.findViewById<View>(R.id.txtSehListTR).performClick()   // country filter off
        liste.findViewById<TextView>(R.id.edtSehirAra).text = "KADIKOY"
        val rsw = liste.findViewById<RecyclerView>(R.id.rswSehirr)
        rsw.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rsw.layout(0, 0, 1080, 1920)
        rsw.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lnlRowSehLst).performClick()
        dugme(DialogInterface.BUTTON_POSITIVE)                                  // "Vakit Ayarla": Tamam
        bekle { liste.isFinishing }
        shadowOf(ana).receiveResult(istek.intent, shadowOf(liste).resultCode, shadowOf(liste).resultIntent)
        bekle { ana.findViewById<View>(R.id.lnlAnaMain).visibility == View.VISIBLE }
        return ana
    }

    /** Runs the main looper, its clock moving on (timers, Volley answers), until [bitti] holds. */
    fun bekle(ms: Long = 15000, bitti: () -> Boolean) {
        val son = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < son) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (bitti()) return
            Thread.sleep(10)
        }
        check(bitti()) { "beklenen olmadı" }
    }

    fun sonDiyalog(): Dialog = ShadowDialog.getLatestDialog()

    fun satirSec(sira: Int) {
        val lst = (sonDiyalog() as AlertDialog).listView
        lst.performItemClick(lst.getChildAt(sira), sira, sira.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dugme(hangi: Int) {
        (sonDiyalog() as AlertDialog).getButton(hangi).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last dialog still showing whose texts hold [metin]. */
    fun acikDiyalog(metin: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && yazilar(it).contains(metin) }

    /** Runs [iş] with the address setting pointed at a port nobody listens on (the server unreachable). */
    fun sunucusuz(iş: () -> Unit) {
        val adres = System.getProperty("vaktisalat.sunucu")
        System.setProperty("vaktisalat.sunucu", java.net.ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" })
        try { iş() } finally { System.setProperty("vaktisalat.sunucu", adres) }
    }

    /** Every text shown in the window of [d]. */
    fun yazilar(d: Dialog): String {
        val sb = StringBuilder()
        fun gez(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) sb.append(v.text).append('\n')
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) gez(v.getChildAt(i))
        }
        gez(d.window!!.decorView)
        return sb.toString()
    }

}
