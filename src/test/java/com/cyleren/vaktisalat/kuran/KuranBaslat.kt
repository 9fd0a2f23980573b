package com.cyleren.vaktisalat.kuran

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.tools.gTools
import androidx.preference.PreferenceManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** From the program's start to the Quran home screen: main screen, its menu, "Kur'an-ı Kerim". */
object KuranBaslat {
    fun anakuran(): Anakuran {
        //--- Daha önce İstanbul seçilmiş: ana ekranın menüsü şehir seçilmeden açılmaz
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("İlç_KodDib", 9541).putString("İll_AdıDib", "ISTANBUL").putString("İlç_AdıDib", "ISTANBUL").commit()
        val ana = Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
        ana.img_GnlMenuClick(View(ana))
        sonDiyalog().findViewById<View>(R.id.lnl_GenMnKrnKrm).performClick()
        val ii = shadowOf(ana).nextStartedActivity
        return Robolectric.buildActivity(Anakuran::class.java, ii).setup().get()
    }

    fun sonDiyalog(): Dialog = ShadowDialog.getLatestDialog()

    /** The pages of a calligraphy as the download leaves them (000.png ... 604.png). */
    fun sayfalariKoy(act: Anakuran, klasor: String) {
        for (s in 0..604) File(gTools.getPagePath(act, klasor) + String.format("%03d.png", s)).writeBytes(ByteArray(1))
    }

    /** The texts a dialog shows, joined. */
    fun yazi(d: Dialog): String {
        val sb = StringBuilder()
        fun gez(v: View) {
            if (v is TextView) sb.append(v.text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) gez(v.getChildAt(i))
        }
        gez(d.window!!.decorView)
        return sb.toString()
    }
}
