/*
 * Holds one record as nine mutable text fields and two Double fields, each with a default value.
 */
package com.cyleren.vaktisalat.namaz.model

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class Model_Adres (
    var adrAdr: String = "",
    var adrMah: String = "",
    var adrSok: String = "",
    var adrNum: String = "",
    var adrIlc: String = "",
    var adrIll: String = "",
    var adrUlk: String = "",
    var adrPsk: String = "",
    var adrYer: String = "",
    var adrEnl: Double = 0.0,
    var adrBoy: Double = 0.0
)
