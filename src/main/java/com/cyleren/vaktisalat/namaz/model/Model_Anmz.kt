/*
 * Holds one record of ten mutable text fields, each defaulting to an empty string.
 */
package com.cyleren.vaktisalat.namaz.model

/**
 * As a data class, equality and copy() cover all ten fields.
 */
data class Model_Anmz (
    var anmTar: String = "",
    var anmHic: String = "",
    var anmHfg: String = "",
    var anmMub: String = "",
    var anmIms: String = "",
    var anmGns: String = "",
    var anmOgl: String = "",
    var anmIkn: String = "",
    var anmAks: String = "",
    var anmYat: String = ""
)
