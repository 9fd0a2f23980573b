package com.cyleren.vaktisalat.namaz.dbase

//Namaz Vakit Veritabanı İçin Data Class Yapısı (Table)
data class Tablo_Vakit (
    var nmz_Tar: String = "",  //Miladi Tarih
    var nmz_Gun: String = "",  //Tarihe gelen Miladi Gün
    var nmz_Hic: String = "",  //Tarihe gelen Hicri Tarih
    var nmz_Mub: String = "",  //Tarihe gelen Hicri Yıl
    var nmz_Kbs: String = "",  //Kuşluk Başlama Saati
    var nmz_Ims: String = "",  //İmsak Sabah Namazı
    var nmz_Gns: String = "",  //Güneş (Kerahat) Öğle Vakti
    var nmz_Ogl: String = "",  //Öğle Namazı
    var nmz_Ikn: String = "",  //İkindi Namazı
    var nmz_Aks: String = "",  //Akşam Namazı
    var nmz_Yat: String = ""  //Yatsı Namazı
)
