/*
 * Holds one table row as thirteen mutable string fields, each empty by default; as a data class it
 * gets value equality and copy.
 */
package com.cyleren.vaktisalat.namaz.dbase

data class Tablo_Bayram(
    var byr_Yil: String = "", var ilc_Kod: String = "", var ilc_Adi: String = "", var ill_Adi: String = "",
    var rmz_Tar: String = "", var rmz_Hic: String = "", var rmz_Clc: String = "",
    var kur_Tar: String = "", var kur_Hic: String = "", var kur_Clc: String = "",
    var kib_Aci: String = "", var kib_Cog: String = "", var kbe_Uzk: String = ""
)
