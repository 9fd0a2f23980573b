package com.cyleren.vaktisalat.namaz.model

/**
 * Data class, so two entries differing only in sehUrl are unequal.
 */
data class Model_Locate(var ilcKod: String = "", // ilçe kodu
                        var ilcAdi: String = "", // ilçe adı
                        var illAdi: String = "", // ili adı
                        var sehUrl: String = "") { // şehir url

}
