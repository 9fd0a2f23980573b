/*
 * Holds four mutable text fields and one Int field, all with defaults.
 */
package com.cyleren.vaktisalat.namaz.model

data class Model_Dini(
    var dngTar: String = "",
    var dngGun: String = "",
    var dngHic: String = "",
    var dngAck: String = "",
    var dngKac: Int = 0
)
