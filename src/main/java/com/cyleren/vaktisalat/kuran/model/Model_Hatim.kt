/*
 * A mutable record of one hatim's name, date, sura, page, progress and last reading; cuzzNum is a
 * String here, unlike Model_Cuz's Int.
 */
package com.cyleren.vaktisalat.kuran.model

class Model_Hatim (var hatmIdn: Int = 0,
                   var hatmAdi: String = "",
                   var hatmTar: String = "",
                   var sureAdi: String = "",
                   var sayfNum: Int = 0,
                   var sureNum: Int = 0,
                   var htmProg: Int = 0,
                   var cuzzNum: String = "",
                   var sonOkuma: String = "")
