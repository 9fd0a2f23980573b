/*
 * Callback that ignores its String argument and calls Buradan_Basla on the given Ananamaz.
 */
package com.cyleren.vaktisalat.namaz

@Suppress("CanBeParameter")
internal class LaunchNotifiPermissionCallback(private val ananamaz: Ananamaz) : (String) -> Unit {
    override fun invoke(it: String) {
        ananamaz.Buradan_Basla()
    }
}
