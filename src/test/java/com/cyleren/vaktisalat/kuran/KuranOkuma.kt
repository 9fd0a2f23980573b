package com.cyleren.vaktisalat.kuran

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.tools.gTools
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.io.ByteArrayOutputStream
import java.io.File

/** From the program's start to the Quran screens, and the taps the reader and meal tests share. */
object KuranOkuma {
    /** Main screen (a city chosen before), its menu, "Kur'an-ı Kerim"; the Hüsrev pages in place. */
    fun anakuran(): Anakuran {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("İlç_KodDib", 9541).putString("İll_AdıDib", "ISTANBUL").putString("İlç_AdıDib", "ISTANBUL")
            //--- Okuyucu ayarları ilk kurulumdaki gibi (gTools'un ortak değişkenleri testler arasında kalır)
            .putString("defHatKls", gTools.husKlasor).putString("defOkmKls", gTools.ishDnsKls)
            .putBoolean("Sayfa Sonunda Bekle", true).commit()
        //--- Cihazın ivmeölçeri (okuyucu eğerek kaydırma için ister)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val ana = Baslat.baslat(Ananamaz::class.java, false).get() as Ananamaz
        ana.img_GnlMenuClick(View(ana))
        sonDiyalog().findViewById<View>(R.id.lnl_GenMnKrnKrm)!!.performClick()
        val ak = ac(ana) as Anakuran
        //--- İndirmenin bıraktığı gibi 000.png ... 604.png (küçük, düz renk)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        for (s in 0..604) File(gTools.getPagePath(ak, gTools.husKlasor) + String.format("%03d.png", s)).writeBytes(png)
        return ak
    }

    /** The activity [from] started last, created as Android would. */
    fun ac(from: Activity): Activity {
        val ii = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(ii.component!!.className) as Class<Activity>, ii).setup().get()
    }

    fun sonDiyalog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun bosalt() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks row [i] of the list dialog on screen. */
    fun satir(i: Int) { sonDiyalog().listView.performItemClick(null, i, i.toLong()); bosalt() }

    fun dugme(hangi: Int) { sonDiyalog().getButton(hangi).performClick(); bosalt() }

    fun tamam() = dugme(DialogInterface.BUTTON_POSITIVE)

    /** Types [sayi] on the number pad on screen and confirms. */
    fun numpad(sayi: String) {
        val d = sonDiyalog()
        val tus = intArrayOf(R.id.btn_Num00, R.id.btn_Num01, R.id.btn_Num02, R.id.btn_Num03, R.id.btn_Num04,
                             R.id.btn_Num05, R.id.btn_Num06, R.id.btn_Num07, R.id.btn_Num08, R.id.btn_Num09)
        for (c in sayi) d.findViewById<View>(tus[c - '0'])!!.performClick()
        d.findViewById<View>(R.id.btn_NumTm)!!.performClick()
        bosalt()
    }

    /** Row [pos] of a list on screen, laid out. */
    fun satirGoruntusu(rv: RecyclerView, pos: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The texts a dialog shows, joined. */
    fun yazi(v: View): String {
        val sb = StringBuilder()
        fun gez(x: View) {
            if (x is TextView) sb.append(x.text).append('\n')
            if (x is ViewGroup) for (i in 0 until x.childCount) gez(x.getChildAt(i))
        }
        gez(v)
        return sb.toString()
    }
}
