package com.cyleren.vaktisalat.namaz.dbase

/**
 * Every field has a default, so an empty row can be built and filled in later.
 */
data class Tablo_Zikir(
    var Zkr_Idn: Int = 0,
    var Zkr_Adi: String = "",
    var Zkr_Top: Int = 0,
    var Zkr_Per: Int = 0,
    var Zkr_Ack: String = ""
)
