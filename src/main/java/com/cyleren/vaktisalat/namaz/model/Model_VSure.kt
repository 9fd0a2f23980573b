/*
 * Holds seven text values that start empty and twenty-five Long values that start at zero, as
 * mutable properties with no logic, so callers set and read each field directly.
 */
package com.cyleren.vaktisalat.namaz.model

/**
 * Every parameter has a default, so an instance can be built with no arguments and filled in
 * later; as a plain class, it gets no generated equals, hashCode or copy.
 */
class Model_VSure(
    var sbhKrh: String = "",
    var oglKrh: String = "",
    var aksKrh: String = "",
    var duhVkt: String = "",
    var isrVkt: String = "",
    var tehVkt: String = "",
    var aktVkt: String = "",
    var isrDha: Long = 0L,
    var gnsKrh: Long = 0L,
    var dhaKrh: Long = 0L,
    var krhOgl: Long = 0L,
    var iknKrh: Long = 0L,
    var krhAks: Long = 0L,
    var kr1Gen: Long = 0L,
    var kr2Gen: Long = 0L,
    var kr3Gen: Long = 0L,
    var imsGns: Long = 0L,
    var oglIkn: Long = 0L,
    var aksYat: Long = 0L,
    var yatTeh: Long = 0L,
    var tehIms: Long = 0L,
    var topla1: Long = 0L,
    var topla2: Long = 0L,
    var imsGen: Long = 0L,
    var isrGen: Long = 0L,
    var duhGen: Long = 0L,
    var og1Gen: Long = 0L,
    var og2Gen: Long = 0L,
    var iknGen: Long = 0L,
    var aksGen: Long = 0L,
    var yatGen: Long = 0L,
    var thiGen: Long = 0L
)
