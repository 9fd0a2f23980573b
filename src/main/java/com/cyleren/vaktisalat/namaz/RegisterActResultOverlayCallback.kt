/*
 * Callback that calls Post_Notifi_Permission only when given exactly "OK"; any other string is
 * ignored.
 */
package com.cyleren.vaktisalat.namaz

@Suppress("CanBeParameter")
internal class RegisterActResultOverlayCallback(private val ananamaz: Ananamaz) : (String) -> Unit {
    override fun invoke(it: String) {
        if(it=="OK")
            ananamaz.Post_Notifi_Permission()
    }
}
