package com.cyleren.vaktisalat.namaz.dbase

//Namaz Vakit Veritabanı İçin Data Class Yapısı (Table)
data class Tablo_Vakit (
    var Nmz_Tar: String = "",  //Miladi Tarih
    var Nmz_Gun: String = "",  //Tarihe gelen Miladi Gün
    var Nmz_Hic: String = "",  //Tarihe gelen Hicri Tarih
    var Nmz_Mub: String = "",  //Tarihe gelen Hicri Yıl
    var Nmz_Kbs: String = "",  //Kuşluk Başlama Saati
    var Nmz_Ims: String = "",  //İmsak Sabah Namazı
    var Nmz_Gns: String = "",  //Güneş (Kerahat) Öğle Vakti
    var Nmz_Ogl: String = "",  //Öğle Namazı
    var Nmz_Ikn: String = "",  //İkindi Namazı
    var Nmz_Aks: String = "",  //Akşam Namazı
    var Nmz_Yat: String = ""  //Yatsı Namazı
)
