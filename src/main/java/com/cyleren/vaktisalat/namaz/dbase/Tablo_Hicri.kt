package com.cyleren.vaktisalat.namaz.dbase

/**
 * Every field is a string defaulting to empty, so no-argument construction works.
 */
data class Tablo_Hicri (
    var Hic_Tar: String = "",  //Miladi Tarih
    var Hic_Gun: String = "",  //Tarihe gelen Miladi Gün
    var Hic_Hic: String = "",  //Hicri Gün
    var Hic_Myy: String = "",  //Hicri Ay
    var Hic_Mub: String = ""   //Hicri Yıl
)
