/*
 * Callback that ignores its String argument and has the given Ananamaz start an activity named by
 * an explicit package and class.
 */
package com.cyleren.vaktisalat.namaz

import android.content.ComponentName
import android.content.Intent

@Suppress("CanBeParameter")
internal class XiaomiAutoStartCallback(private val ananamaz: Ananamaz) : (String) -> Unit {
    override fun invoke(it: String) {
        // The intent has no action, so only the component set below decides which activity opens.
        val intent = Intent()
        intent.component = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.autostart.AutoStartManagementActivity"
        )
        ananamaz.startActivity(intent)
    }
}
