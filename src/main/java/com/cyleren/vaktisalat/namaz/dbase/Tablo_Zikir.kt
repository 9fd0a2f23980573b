/*
 * Holds one zikir table row in mutable fields with defaults, so a row can start empty and be
 * filled field by field.
 */
package com.cyleren.vaktisalat.namaz.dbase

data class Tablo_Zikir(
    var zkr_Idn: Int = 0,
    var zkr_Adi: String = "",
    var zkr_Top: Int = 0,
    var zkr_Per: Int = 0,
    var zkr_Ack: String = ""
)
