package com.cyleren.vaktisalat.alarm

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings

/** The program from its start to the main screen, with İstanbul chosen through Sehir_Listesi. */
object AlarmOrtam {
    val ctx: Context get() = RuntimeEnvironment.getApplication()

    fun anaEkran(): ActivityController<out Activity> {
        Baslat.baslat(Ananamaz::class.java, false)
        // The city row the user taps in Sehir_Listesi, then its "Tamam" (Sehir_Degistir).
        val seh = Robolectric.buildActivity(Sehir_Listesi::class.java,
            Intent(ctx, Sehir_Listesi::class.java).putExtra("Kod", "F")).setup().get()
        seh.sehKod = 9541; seh.sehUrl = "9541/istanbul-icin-namaz-vakti"; seh.sehIlc = "ISTANBUL"; seh.sehIli = "ISTANBUL"
        seh.Sehir_Degistir(true)
        Baslat.bekle { seh.isFinishing }
        check(shadowOf(seh).resultCode == Activity.RESULT_OK) { "şehir seçilemedi" }
        // The user has allowed what the main screen asks for (battery, overlay, notifications), so
        // it goes on to load the day (Buradan_Basla).
        shadowOf(ctx.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(ctx.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(ctx as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val ana = Baslat.baslat(Ananamaz::class.java, false)
        Baslat.bekle { Ananamaz.krhSbhGns != "" }
        check(Ananamaz.krhSbhGns != "") { "ana ekran günün vakitlerini yüklemedi" }
        return ana
    }

    fun alarmlar(): List<ShadowAlarmManager.ScheduledAlarm> =
        shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /** The alarm a receiver class gets under a request code, or null. */
    fun alarm(sinif: Class<*>, req: Int) = alarmlar().firstOrNull {
        val pi = shadowOf(it.operation ?: it.showIntent)
        pi.requestCode == req && pi.savedIntent.component?.className == sinif.name
    }
}
