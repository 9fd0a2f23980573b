package com.cyleren.vaktisalat.tools

import kotlin.jvm.internal.Ref

// Sets bul when the fourth comma-separated field of an entry equals sehKod
internal class FavoriEkleCallback(private val sehKod: String, private val bul: Ref.BooleanRef) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // Each entry must have at least four comma-separated fields. bul is only ever set to true,
        // so the caller must start it false.
        if (it.split(",")[3] == this.sehKod)
            this.bul.element = true
    }
}
