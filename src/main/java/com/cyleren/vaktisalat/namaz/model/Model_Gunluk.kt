package com.cyleren.vaktisalat.namaz.model

/**
 * Not a data class, so equality is by reference; every field defaults to empty.
 */
class Model_Gunluk(var gunTit: String = "", // gün adı
                   var gunAck: String = "", // gün açıklaması
                   var gunKyn: String = "") { // günün kaynağı
}
