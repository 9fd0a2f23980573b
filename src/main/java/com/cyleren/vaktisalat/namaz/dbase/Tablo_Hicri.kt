package com.cyleren.vaktisalat.namaz.dbase

/**
 * Every field is a string defaulting to empty, so no-argument construction works.
 */
data class Tablo_Hicri (
    var hic_Tar: String = "",  //Miladi Tarih
    var hic_Gun: String = "",  //Tarihe gelen Miladi Gün
    var hic_Hic: String = "",  //Hicri Gün
    var hic_Myy: String = "",  //Hicri Ay
    var hic_Mub: String = ""   //Hicri Yıl
)
