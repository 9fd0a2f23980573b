/*
 * Holds one record of text fields and Long fields in a plain mutable class with no logic, so the
 * code that fills and reads it must keep the fields consistent.
 */
package com.cyleren.vaktisalat.namaz.model

class Model_Vakit(
    var empty: Boolean = false,
    var txt_Imsak: String = "",
    var txt_Sabah: String = "",
    var txt_Gunes: String = "",
    var txt_Oglen: String = "",
    var txt_Ikind: String = "",
    var txt_Aksam: String = "",
    var txt_Yatsi: String = "",
    var txt_TehN1: String = "",
    var txt_TehN2: String = "",
    var txt_KrSb1: String = "",
    var txt_KrSb2: String = "",
    var txt_KrOg1: String = "",
    var txt_KrOg2: String = "",
    var txt_KrAk1: String = "",
    var txt_KrAk2: String = "",
    var txt_Isrbs: String = "",
    var txt_Isrbt: String = "",
    var txt_Duhbs: String = "",
    var txt_Duhbt: String = "",
    var txt_Hicri: String = "",
    var txt_MbGun: String = "",
    var lbl_OglCm: String = "",
    var txt_Kible: String = "",
    var vkt_Ims: Long = 0,
    var vkt_Sbh: Long = 0,
    var vkt_Gns: Long = 0,
    var vkt_Ogl: Long = 0,
    var vkt_Ikn: Long = 0,
    var vkt_Aks: Long = 0,
    var vkt_Yat: Long = 0,
    var vkt_Is1: Long = 0,
    var vkt_Is2: Long = 0,
    var vkt_Dh1: Long = 0,
    var vkt_Dh2: Long = 0,
    )
