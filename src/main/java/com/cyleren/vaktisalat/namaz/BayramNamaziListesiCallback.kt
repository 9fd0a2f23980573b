/*
 * Callback object that takes a String and does nothing with it.
 */
package com.cyleren.vaktisalat.namaz

internal object BayramNamaziListesiCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
