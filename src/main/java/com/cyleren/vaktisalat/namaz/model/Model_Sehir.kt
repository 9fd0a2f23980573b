package com.cyleren.vaktisalat.namaz.model

// şehir bilgileri modeli
data class Model_Sehir(var sehUlk: String = "", // ülke adı, koltin için index:0
                       var sehIli: String = "", // ili adı, kotlin için index:1
                       var sehIlc: String = "", // ilçe adı, kotlin için index:2
                       var sehUrl: String = "", // ülke url, kotlin için index:3
                       var sehKod: Int = 0) // ülke kod, kotlin için index:4

{
}
