/*
 * Data holder for four string fields, each defaulting to empty, so a no-argument instance is
 * valid.
 */
package com.cyleren.vaktisalat.namaz.dbase

data class Tablo_Kaza (
    var kzn_Ack: String = "",  //Kaza_Açıklama
    var kzn_Mik: String = "",  //Kaza_Miktarı
    var kzn_Tmm: String = "",  //Kaza_Tamamlanan
    var kzn_Kln: String = ""   //Kaza_Kalan
)
