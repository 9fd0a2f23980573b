package com.cyleren.vaktisalat.kuran

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.io.ByteArrayOutputStream
import java.io.File

/** From the program's start to the Quran home screen: main screen with a city, its menu, "Kur'an-ı Kerim". */
object KuranBaslat {
    fun anakuran(): Anakuran {
        val ana = Kullanici.sehirSecilmis()
        Kullanici.menu(ana, R.id.lnl_GenMnKrnKrm)
        return Kullanici.sonraki(ana).get() as Anakuran
    }

    /** The home screen for the reader tests: reader settings as on first install, an accelerometer, the Hüsrev pages in place. */
    fun okuyucu(): Anakuran {
        val app = RuntimeEnvironment.getApplication()
        //--- Okuyucu ayarları ilk kurulumdaki gibi (gTools'un ortak değişkenleri testler arasında kalır)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("defHatKls", gTools.husKlasor).putString("defOkmKls", gTools.ishDnsKls)
            .putBoolean("Sayfa Sonunda Bekle", true).commit()
        //--- Cihazın ivmeölçeri (okuyucu eğerek kaydırma için ister)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        return anakuran().also { sayfalariKoy(it, gTools.husKlasor) }
    }

    /** The pages of a calligraphy as the download leaves them (000.png ... 604.png; small, one colour). */
    fun sayfalariKoy(act: Anakuran, klasor: String) {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        for (s in 0..604) File(gTools.getPagePath(act, klasor) + String.format("%03d.png", s)).writeBytes(png)
    }

    /** Types [sayi] on the number pad on screen and confirms. */
    fun numpad(sayi: String) {
        val d = Kullanici.pencere()
        val tus = intArrayOf(R.id.btn_Num00, R.id.btn_Num01, R.id.btn_Num02, R.id.btn_Num03, R.id.btn_Num04,
                             R.id.btn_Num05, R.id.btn_Num06, R.id.btn_Num07, R.id.btn_Num08, R.id.btn_Num09)
        for (c in sayi) d.findViewById<View>(tus[c - '0'])!!.performClick()
        d.findViewById<View>(R.id.btn_NumTm)!!.performClick()
        Kullanici.bekle()
    }
}
