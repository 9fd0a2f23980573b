package com.cyleren.vaktisalat.alarm

import android.app.AlarmManager
import android.content.Context

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The alarms the app has set, as Robolectric's AlarmManager holds them. */
object AlarmOrtam {
    val ctx: Context get() = RuntimeEnvironment.getApplication()

    fun alarmlar(): List<ShadowAlarmManager.ScheduledAlarm> =
        shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /** The alarm a receiver class gets under a request code, or null. */
    fun alarm(sinif: Class<*>, req: Int) = alarmlar().firstOrNull {
        val pi = shadowOf(it.operation ?: it.showIntent)
        pi.requestCode == req && pi.savedIntent.component?.className == sinif.name
    }
}
