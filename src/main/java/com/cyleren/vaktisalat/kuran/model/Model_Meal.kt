/*
 * Holds eleven mutable fields for one record. The single constructor copies each argument into its
 * matching field, and every argument defaults to an empty string or zero, so Model_Meal() or calls
 * naming only some arguments both work.
 */
package com.cyleren.vaktisalat.kuran.model

class Model_Meal {
    var sureAdi : String = ""
    var sureNum : Int = 0
    /**
     * ayetNum is a String, unlike the Int fields sureNum and ayetSno.
     */
    var ayetNum : String = ""
    var sayfNum : Int = 0
    var ayetMea : String = ""
    var mealFav : Int = 0
    var mealYer : Int = 0
    var actvKnt : String = ""
    var ayetSno : Int = 0
    var arapTxt : String = ""
    var arnnTxt : String = ""

    constructor(_sureAdi:String = "",_sureNum:Int = 0,_ayetNum:String = "",_sayfNum:Int = 0,_ayetMea:String = "",_mealFav:Int = 0,_mealYer:Int = 0,_actvKnt:String = "",_ayetSno:Int = 0,_arapTxt:String = "",_arnnTxt:String = ""){
        sureAdi = _sureAdi;
        sureNum = _sureNum;
        ayetNum = _ayetNum;
        sayfNum = _sayfNum;
        ayetMea = _ayetMea;
        mealFav = _mealFav;
        mealYer = _mealYer;
        actvKnt = _actvKnt;
        ayetSno = _ayetSno;
        arapTxt = _arapTxt;
        arnnTxt = _arnnTxt;
    }

}
