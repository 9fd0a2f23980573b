/*
 * A data class holding X, Y, W and H, with value equality and copy.
 */
package com.cyleren.vaktisalat.kuran.model

data class Model_Konum (
    var X: Int = 0,
    var Y: Int = 0,
    var W: Int = 0,
    var H: Int = 0,
)
