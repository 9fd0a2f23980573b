package com.cyleren.vaktisalat.namaz.model

/**
 * Not a data class, so equal fields still compare unequal; numbers start at zero and texts empty.
 */
class Model_VKalan(var vkt_Ack: String = "", // vakit açıklama
                   var vkt_Adi: String = "", // vakit adı
                   var txt_Kalan: String = "", // vaktin kalan süresi
                   var txt_KrhKln: String = "", // karihe içinde kalan süre
                   var txt_KrhClr: String = "", // kareh süresi rengi
                   var nmz_Vakti: Long = 0, // namazın saat miliseri
                   var nmz_Farki: Int = 0, // namaza kalan süreinin farkı
                   var kln_Minut: Int = 0) // kalan süreinin dakkikası
{

}
