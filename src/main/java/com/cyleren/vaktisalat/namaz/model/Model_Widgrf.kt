/*
 * Plain mutable holder for two strings, a Long and an Int.
 */
package com.cyleren.vaktisalat.namaz.model

class Model_Widgrf(
    var vktAdi: String = "",
    var vktZmn: String = "",
    var vktGen: Long = 0,
    var vktRnk: Int = 0,
    )
