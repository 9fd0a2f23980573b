package com.cyleren.vaktisalat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.net.ServerSocket

/**
 * Starts the app here as Android would, under Robolectric (which has already created the
 * Application, tools.App, from the manifest): the launcher activity the manifest names, then each
 * activity the app itself starts, delivering results to the activities that asked for them. The
 * stand-in web server (stubs/server) is started first and the address setting pointed at it.
 * Each screen reached is printed: the activity and the texts it shows.
 */
object Baslat {
    private var sunucu: Process? = null

    /** Starts stubs/server/YerelSunucu.java once per test JVM and points vaktisalat.sunucu at it. */
    fun sunucuBaslat(): String {
        System.getProperty("vaktisalat.sunucu")?.let { if (sunucu != null) return it }
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val p = ProcessBuilder(java, "stubs/server/YerelSunucu.java", port.toString())
            .redirectErrorStream(true).start()
        val satir = p.inputStream.bufferedReader().readLine()
        check(satir != null && satir.contains("$port")) { "YerelSunucu başlamadı: $satir" }
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        sunucu = p
        val adres = "http://127.0.0.1:$port"
        System.setProperty("vaktisalat.sunucu", adres)
        return adres
    }

    /** Runs the main looper until [bitti] holds (background threads post back to it), at most [ms]. */
    fun bekle(ms: Long = 10000, bitti: () -> Boolean) {
        val son = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (bitti()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < son)
    }

    /** The launcher activity, then the ones the app starts, until [hedef] is reached; returns its controller. */
    fun baslat(hedef: Class<out Activity>, yaz: Boolean = true): ActivityController<out Activity> {
        sunucuBaslat()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var ctrl = kur(launcher)
        val yigin = ArrayList<ActivityController<out Activity>>()
        val gosterilen = HashSet<Activity>()
        while (true) {
            val act = ctrl.get()
            bekle(15000) { shadowOf(act).peekNextStartedActivity() != null || act.isFinishing || act.javaClass == hedef }
            if (yaz && gosterilen.add(act)) ekranYaz(act)
            if (act.javaClass == hedef) return ctrl
            // An activity started for a result is recorded in both lists: take it from both.
            val sonuc = shadowOf(act).nextStartedActivityForResult
            val sonraki = shadowOf(act).nextStartedActivity
            if (sonraki != null) {
                if (sonuc != null) yigin.add(ctrl)
                ctrl = kur(sonraki)
                continue
            }
            check(act.isFinishing && yigin.isNotEmpty()) { "${act.javaClass.simpleName} başka ekran açmadı" }
            // The finished activity's result goes back to the one that started it for a result.
            val ust = yigin.removeAt(yigin.size - 1)
            shadowOf(ust.get()).receiveResult(act.intent, shadowOf(act).resultCode, shadowOf(act).resultIntent)
            ctrl = ust
        }
    }

    private fun kur(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val sinif = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(sinif, intent).setup()
    }

    /** The texts of the visible TextViews in [v] and the views inside it, in layout order. */
    fun metinler(v: View): List<CharSequence> {
        val liste = ArrayList<CharSequence>()
        fun gez(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is TextView) liste.add(x.text)
            if (x is ViewGroup) for (i in 0 until x.childCount) gez(x.getChildAt(i))
        }
        gez(v)
        return liste
    }

    fun ekranYaz(act: Activity) {
        fun yaz(v: View, girinti: String) =
            metinler(v).filter { it.isNotBlank() }.forEach { println(girinti + it.toString().replace("\n", " / ")) }
        println("== Ekran: ${act.javaClass.simpleName}")
        yaz(act.window.decorView, "   ")
        for (d in ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity in listOf(null, act) }) {
            println("   -- Pencere")
            yaz(d.window!!.decorView, "      ")
        }
    }
}
