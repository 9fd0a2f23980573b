package com.cyleren.vaktisalat.namaz.dbase

/**
 * Amounts are stored as text; convert them before doing any arithmetic.
 */
data class Tablo_Kaza (
    var Kzn_Ack: String = "",  //Kaza_Açıklama
    var Kzn_Mik: String = "",  //Kaza_Miktarı
    var Kzn_Tmm: String = "",  //Kaza_Tamamlanan
    var Kzn_Kln: String = ""   //Kaza_Kalan
)
