/*
 * A mutable record of a named reading position; every field defaults to zero or an empty string.
 */
package com.cyleren.vaktisalat.kuran.model

class Model_Ayrac(
    var ayracIdn: Int = 0,
    var ayracAdi: String = "",
    var sonOkuma: String = "",
    var sureAdi: String = "",
    var sureNum: Int = 0,
    var ayetNum: Int = 0,
    var sayfNum: Int = 0,
    var cuzzNum: String = "")
