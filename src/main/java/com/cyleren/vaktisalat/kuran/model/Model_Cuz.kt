/*
 * A mutable per-cüz record of bounds, reading page, progress and date, all defaulting to zero or
 * empty.
 */
package com.cyleren.vaktisalat.kuran.model

class Model_Cuz(var cuzIdn: Int = 0,
                var cuzNum: Int = 0, var cuzBas: Int = 0,
                var cuzBit: Int = 0, var okPage: Int = 0,
                var czProg: Int = 0, var okDate: String = "",
                var okSure: String = "")
