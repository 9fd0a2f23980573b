/*
 * Holds thirteen mutable fields for one record, filled by a constructor that copies each argument
 * into its matching field.
 */
package com.cyleren.vaktisalat.kuran.model

class Model_Sure {
    var sureAdi : String = ""
    var sureArp : String = ""
    var sureNum : Int = 0
    var alfbSno : Int = 0
    var inisSno : Int = 0
    var sureAyt : Int = 0
    var sureBas : Int = 0
    var sureBit : Int = 0
    var sureYer : Int = 0
    var sureTmz : String = ""
    var okumaZm : String = ""
    var sureFav : Int = 0
    /**
     * cuzzNum is a String, while sureNum, alfbSno and the other counters are Int.
     */
    var cuzzNum : String = ""

    /**
     * There is no primary constructor, so this is the only way to build an instance. Every
     * argument defaults to an empty string or zero, so Model_Sure() works. The property
     * initializers run first and are then overwritten here.
     */
    constructor(
        _sureAdi:String = "",
        _sureArp:String = "",
        _sureNum:Int = 0,
        _alfbSno:Int = 0,
        _inisSno:Int = 0,
        _sureAyt:Int = 0,
        _sureBas:Int = 0,
        _sureBit:Int = 0,
        _sureYer:Int = 0,
        _sureTmz:String = "",
        _okumaZm:String = "",
        _sureFav:Int = 0,
        _cuzzNum:String = ""
    ){
        sureAdi = _sureAdi;
        sureArp = _sureArp;
        sureNum = _sureNum;
        alfbSno = _alfbSno;
        inisSno = _inisSno;
        sureAyt = _sureAyt;
        sureBas = _sureBas;
        sureBit = _sureBit;
        sureYer = _sureYer;
        sureTmz = _sureTmz;
        okumaZm = _okumaZm;
        sureFav = _sureFav;
        cuzzNum = _cuzzNum;
    }

}
