package com.cyleren.vaktisalat.namaz.fonksiyon

import android.content.Context
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

/**
 * Holds one in-memory snapshot of the app's default SharedPreferences. Each instance has its own
 * copy, so a value changed through setSharedPref shows up in these fields only after Bilgiler runs
 * again on this instance.
 */
class Shared_Pref {
    /**
     * Copies every stored setting into its field. Each read passes the field's current value as
     * the default, so a missing key leaves the field unchanged. On a first launch that means the
     * declared initializer; on a repeat call it means whatever the field already held.
     */
    fun Bilgiler(contxt: Context){
        // Field initializers have already run by the time any method is called, so the defaults
        // below are in place even though they are declared after this method.
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)

        // The key strings are the persisted identifiers and often differ from the field names.
        // Renaming a key orphans the stored value and silently falls back to the default.
        gnAyWidPAck = sh.getBoolean("gnAyWidPAck", gnAyWidPAck)
        ntfKrhKrm = sh.getBoolean("NtfWid_Ysk_Kerahat", ntfKrhKrm)
        ntfVktCrc = sh.getBoolean("Ntf Vkt.Çrç.", ntfVktCrc)
        besVktCrc = sh.getBoolean("Beş Vkt.Çrç.", besVktCrc)
        wy5Aktcrc = sh.getBoolean("Beş Vkt.Akt.Çrç.", wy5Aktcrc)
        ntfWidBck = sh.getBoolean("NtfWid.Widget Back", ntfWidBck)
        ntfWidFrm = sh.getBoolean("WidNtf_Icon_Frame", ntfWidFrm)
        ntfUstGzl = sh.getBoolean("NtfWid.ÜstPnl Göster", ntfUstGzl)
        ntfSubTxt = sh.getBoolean("NtfWid.SubTxt Göster", ntfSubTxt)
        ntfSbhNmz = sh.getBoolean("Ntf.Sbh.Nmz.", ntfSbhNmz)
        widSbhNmz = sh.getBoolean("Wid.Sbh.Nmz.", widSbhNmz)
        anaSbhNmz = sh.getBoolean("Ana.Sbh.Nmz.", anaSbhNmz)
        ntfWAktCr = sh.getBoolean("ntfWidAktCerc", ntfWAktCr)
        slntMode = sh.getBoolean("Telefon_Silent", slntMode)
        mvVktGst = sh.getBoolean("Seçili Vakit Hangisi", mvVktGst)
        pBarGost = sh.getBoolean("Widget ProgresBar", pBarGost)
        wdDisCrc = sh.getBoolean("Widget Dış Çerçeve", wdDisCrc)
        otoKonum = sh.getBoolean("otoKonum", otoKonum)
        // getInt, like getBoolean, throws ClassCastException if the key was stored with another
        // type. Every key must be written through the setSharedPref overload that matches the type
        // read here.
        knmPeryd = sh.getInt("Konum Periyodu", knmPeryd)
        eusTextImg = sh.getBoolean("EUS TextView Image", eusTextImg)
        eusExPanel = sh.getBoolean("EUS_ExpPanel", eusExPanel)
        ulkeFiltre = sh.getBoolean("Ülke Filtresi", ulkeFiltre)
        // For an absent key getString returns the non-null field value, so !! only guards against
        // the platform's nullable signature.
        ytyWidGst = sh.getString("Yty.Wid.Gst.Türü", ytyWidGst)!!
        YtyWidLbl = sh.getBoolean("Yty.Wid.Rsm.Vak.Gst", YtyWidLbl)
        ezn_UyrTipi = sh.getString("Ezn Uyarı Tipi", ezn_UyrTipi)!!
        bil_UyrTipi = sh.getString("Bil Uyarı Tipi", bil_UyrTipi)!!
        krh_UyrTipi = sh.getString("Krh Uyarı Tipi", krh_UyrTipi)!!
        eks_UyrTipi = sh.getString("Eks Uyarı Tipi", eks_UyrTipi)!!
        Ntf_WidGost = sh.getString("Ntf_WidGost", Ntf_WidGost)!!
        sehArmTur = sh.getString("sehArmTur", sehArmTur)!!
        xiaomiKnt = sh.getBoolean("Xiaomi_Knt", xiaomiKnt)
        secondClr = sh.getString("Second Color", secondClr)!!
        vktSuresi = sh.getBoolean("Vakit Süresi", vktSuresi)
        ezanDuasi = sh.getBoolean("Ezan Duası Oku", ezanDuasi)
        anaTema = sh.getString("Ana Tema", anaTema)!!
        grfSaatBck = sh.getInt("grfSaatBck", grfSaatBck)
        ntfFontByt = sh.getInt("ntfFontByt", ntfFontByt)
        wvk5FontByt = sh.getInt("wvk5FontByt", wvk5FontByt)
        wytyFontByt = sh.getInt("wytyFontByt", wytyFontByt)
        tekVktIft = sh.getBoolean("tekVktIft", tekVktIft)
        grfWidTeh = sh.getBoolean("grfWidTeh", grfWidTeh)

        // These durations are kept as Strings, not Ints. Writers must use the String overload, and
        // readers must parse them.
        Kr1SbhZmn = sh.getString("Sabah Kerahet Süresi", Kr1SbhZmn)!!
        Kr2SbhZmn = sh.getString("Sabah Kerahet Süresi2", Kr2SbhZmn)!!
        OglKrhZmn = sh.getString("Öğle Kerahet Süresi", OglKrhZmn)!!
        AksKrhZmn = sh.getString("Akşam Kerahet Süresi", AksKrhZmn)!!
        Kr1SbhZil = sh.getBoolean("Krh_ZilSbh", Kr1SbhZil)
        Kr2SbhZil = sh.getBoolean("Krh_ZilSbh2", Kr2SbhZil)
        Kr1SbhTit = sh.getBoolean("Krh_TitSbh", Kr1SbhTit)
        Kr2SbhTit = sh.getBoolean("Krh_TitSbh2", Kr2SbhTit)
        KrhZilOgl = sh.getBoolean("Krh_ZilOgl", KrhZilOgl)
        KrhTitOgl = sh.getBoolean("Krh_TitOgl", KrhTitOgl)
        KrhZilAks = sh.getBoolean("Krh_ZilAks", KrhZilAks)
        KrhTitAks = sh.getBoolean("Krh_TitAks", KrhTitAks)
        KrhSes = sh.getString("Krh_Ses", KrhSes)!!
        KrhGstYty = sh.getBoolean("Krh_Gst_Yty", KrhGstYty)
        KrhGstNtf = sh.getBoolean("Krh_Gst_Ntf", KrhGstNtf)

        TehZil = sh.getBoolean("Teh_Zil", TehZil)
        TehTit = sh.getBoolean("Teh_Tit", TehTit)
        TehSes = sh.getString("Teh_Ses", TehSes)!!
        teh_UyrTipi = sh.getString("Teh Uyarı Tipi", teh_UyrTipi)!!

        // Int settings. Their declared defaults are 0 unless stated otherwise below.
        eznPlyImsKps = sh.getInt("İmsak Ezn Kpt Srs", eznPlyImsKps)
        eznPlySbhKps = sh.getInt("Sabah Ezn Kpt Srs", eznPlySbhKps)
        uyrPlyImsKps = sh.getInt("İmsak Uyr Kpt Srs", uyrPlyImsKps)
        uyrPlySbhKps = sh.getInt("Sabah Uyr Kpt Srs", uyrPlySbhKps)
        eznPlyKptZmn = sh.getInt("Ezan Max Süre", eznPlyKptZmn)
        uyrPlyKptZmn = sh.getInt("Uyarı Max Süre", uyrPlyKptZmn)
        krhPlyKptZmn = sh.getInt("Kerahet Max Süre", krhPlyKptZmn)
        tehPlyKptZmn = sh.getInt("Teheccüd Max Süre", tehPlyKptZmn)
        eksPlyKptZmn = sh.getInt("Extalarm Max Süre", eksPlyKptZmn)

        KnmDgsSes = sh.getBoolean("Yeni Konum Ses", KnmDgsSes)
        KnmDgsTit = sh.getBoolean("Yeni Konum Titre", KnmDgsTit)
        KnmDgsGst = sh.getBoolean("Yeni Konum Göster", KnmDgsGst)
        tersCevSus = sh.getBoolean("Ters Çevirince Sustur", tersCevSus)
        ekrAcik = sh.getBoolean("Ekran Açık", ekrAcik)
        gezgGiz = sh.getBoolean("Gez_Btn Gizle", gezgGiz)
        GzgBck_Moon = sh.getBoolean("GzgBck_Moon", GzgBck_Moon)

        // Colors for the regular widget. If nothing is stored, they start from the gTools values
        // copied at construction.
        wcGva = sh.getInt("WidNorm GlcBck", wcGva)
        wcAkt = sh.getInt("WidNorm GVakit", wcAkt)
        wcClc = sh.getInt("WidNorm Saat", wcClc)
        wcKln = sh.getInt("WidNorm Kalan", wcKln)
        wcLbl = sh.getInt("WidNorm Label", wcLbl)
        wctxt = sh.getInt("WidNorm Vakitler", wctxt)
        wcTar = sh.getInt("WidNorm Tarih", wcTar)
        wcHic = sh.getInt("WidNorm Hicri", wcHic)
        wcVLb = sh.getInt("WidNorm Vkt.Adı", wcVLb)
        wcVTx = sh.getInt("WidNorm Vkt.Saatı", wcVTx)
        wcBck = sh.getInt("WidNorm Arkaplan", wcBck)
        wcKnm = sh.getInt("WidNorm Konum", wcKnm)
        wcKrh = sh.getInt("WidNorm Krh.Yazı", wcKrh)
        wcKrK = sh.getInt("WidNorm Krh.Kırmz", wcKrK)
        wcKrY = sh.getInt("WidNorm Krh.Yeşil", wcKrY)

        // Same set for the notification widget, under the "WidNotf" prefix. The field ncvkt is
        // backed by the key "WidNotf Vakitler" and defaults from gTools.nctxt.
        ncGva = sh.getInt("WidNotf GlcBck", ncGva)
        ncAkt = sh.getInt("WidNotf GVakit", ncAkt)
        ncClc = sh.getInt("WidNotf Saat", ncClc)
        ncKln = sh.getInt("WidNotf Kalan", ncKln)
        ncLbl = sh.getInt("WidNotf Label", ncLbl)
        ncvkt = sh.getInt("WidNotf Vakitler", ncvkt)
        ncBck = sh.getInt("WidNotf Arkaplan", ncBck)
        ncKnm = sh.getInt("WidNotf Konum", ncKnm)
        ncHic = sh.getInt("WidNotf Hicri", ncHic)
        ncKrK = sh.getInt("WidNotf Krh.Kırmz", ncKrK)
        ncKrY = sh.getInt("WidNotf Krh.Yeşil", ncKrY)

        // sessizSure is an Int, while sessizSonu is a String.
        sessizAcik = sh.getBoolean("Sessize Al", sessizAcik)
        sessizSure = sh.getInt("Sessizlik Süresi", sessizSure)
        sessizSonu = sh.getString("Sessizlik Sonu", sessizSonu)!!

        gunAyt = sh.getString("Günün Ayeti", gunAyt)!!
        gunHds = sh.getString("Günün Hadisi", gunHds)!!
        gunDua = sh.getString("Günün Duası", gunDua)!!

        // ilcKodDb is an Int, while the two names beside it are Strings.
        ilcKodDb = sh.getInt("İlç_KodDib", ilcKodDb)
        illAdiDb = sh.getString("İll_AdıDib", illAdiDb)!!
        ilcAdiDb = sh.getString("İlç_AdıDib", ilcAdiDb)!!

        tum_Uyarilar = sh.getBoolean("tum_Uyarilar",tum_Uyarilar)
        animeIndex = sh.getInt("animeIndex",animeIndex)

        ImsOku = sh.getBoolean("Ezn_Ims", ImsOku)
        SbhOku = sh.getBoolean("Ezn_Sbh", SbhOku)
        OglOku = sh.getBoolean("Ezn_Ogl", OglOku)
        IknOku = sh.getBoolean("Ezn_Ikn", IknOku)
        AksOku = sh.getBoolean("Ezn_Aks", AksOku)
        YatOku = sh.getBoolean("Ezn_Yat", YatOku)
        ImsTit = sh.getBoolean("Tit_Ims", ImsTit)
        SbhTit = sh.getBoolean("Tit_Sbh", SbhTit)
        OglTit = sh.getBoolean("Tit_Ogl", OglTit)
        IknTit = sh.getBoolean("Tit_Ikn", IknTit)
        AksTit = sh.getBoolean("Tit_Aks", AksTit)
        YatTit = sh.getBoolean("Tit_Yat", YatTit)
        SesIms = sh.getString("Ses_Ims", SesIms)!!
        SesSbh = sh.getString("Ses_Sbh", SesSbh)!!
        SesOgl = sh.getString("Ses_Ogl", SesOgl)!!
        SesIkn = sh.getString("Ses_Ikn", SesIkn)!!
        SesAks = sh.getString("Ses_Aks", SesAks)!!
        SesYat = sh.getString("Ses_Yat", SesYat)!!
        SbhSsz = sh.getBoolean("Ssz_Sbh", SbhSsz)
        OglSsz = sh.getBoolean("Ssz_Ogl", OglSsz)
        CumSsz = sh.getBoolean("Ssz_Cum", CumSsz)
        IknSsz = sh.getBoolean("Ssz_Ikn", IknSsz)
        AksSsz = sh.getBoolean("Ssz_Aks", AksSsz)
        YatSsz = sh.getBoolean("Ssz_Yat", YatSsz)
        OncSbh = sh.getString("Onc_Sbh", OncSbh)!!
        SnrSbh = sh.getString("Snr_Sbh", SnrSbh)!!
        OncOgl = sh.getString("Onc_Ogl", OncOgl)!!
        SnrOgl = sh.getString("Snr_Ogl", SnrOgl)!!
        OncCum = sh.getString("Onc_Cum", OncCum)!!
        SnrCum = sh.getString("Snr_Cum", SnrCum)!!
        OncIkn = sh.getString("Onc_Ikn", OncIkn)!!
        SnrIkn = sh.getString("Snr_Ikn", SnrIkn)!!
        OncAks = sh.getString("Onc_Aks", OncAks)!!
        SnrAks = sh.getString("Snr_Aks", SnrAks)!!
        OncYat = sh.getString("Onc_Yat", OncYat)!!
        SnrYat = sh.getString("Snr_Yat", SnrYat)!!
        BluIms = sh.getBoolean("Blu_Ims", BluIms)
        BluSbh = sh.getBoolean("Blu_Sbh", BluSbh)
        BluGns = sh.getBoolean("Blu_Gns", BluGns)
        BluOgl = sh.getBoolean("Blu_Ogl", BluOgl)
        BluCum = sh.getBoolean("Blu_Cum", BluCum)
        BluIkn = sh.getBoolean("Blu_Ikn", BluIkn)
        BluAks = sh.getBoolean("Blu_Aks", BluAks)
        BluYat = sh.getBoolean("Blu_Yat", BluYat)
        BltIms = sh.getBoolean("Blt_Ims", BltIms)
        BltSbh = sh.getBoolean("Blt_Sbh", BltSbh)
        BltGns = sh.getBoolean("Blt_Gns", BltGns)
        BltOgl = sh.getBoolean("Blt_Ogl", BltOgl)
        BltCum = sh.getBoolean("Blt_Cum", BltCum)
        BltIkn = sh.getBoolean("Blt_Ikn", BltIkn)
        BltAks = sh.getBoolean("Blt_Aks", BltAks)
        BltYat = sh.getBoolean("Blt_Yat", BltYat)
        EksZil = sh.getBoolean("Exa_Zil", EksZil)
        EksTit = sh.getBoolean("Exa_Tit", EksTit)
        EksSes = sh.getString("Exa_Ses", EksSes)!!
        Eks_Vol = sh.getInt("Exa_Vol", Eks_Vol)
        EksZmn = sh.getString("Extra_Alarm Saatı", EksZmn)!!
        KonumSes = sh.getString("Konum_Sesi", KonumSes)!!
        UyrIms = sh.getString("Uyr_Ims", UyrIms)!!
        UyrSbh = sh.getString("Uyr_Sbh", UyrSbh)!!
        UyrGns = sh.getString("Uyr_Gns", UyrGns)!!
        UyrOgl = sh.getString("Uyr_Ogl", UyrOgl)!!
        UyrCum = sh.getString("Uyr_Cum", UyrCum)!!
        UyrIkn = sh.getString("Uyr_Ikn", UyrIkn)!!
        UyrAks = sh.getString("Uyr_Aks", UyrAks)!!
        UyrYat = sh.getString("Uyr_Yat", UyrYat)!!
        BilIms = sh.getString("Bil_Ims", BilIms)!!
        BilSbh = sh.getString("Bil_Sbh", BilSbh)!!
        BilGns = sh.getString("Bil_Gns", BilGns)!!
        BilOgl = sh.getString("Bil_Ogl", BilOgl)!!
        BilCum = sh.getString("Bil_Cum", BilCum)!!
        BilIkn = sh.getString("Bil_Ikn", BilIkn)!!
        BilAks = sh.getString("Bil_Aks", BilAks)!!
        BilYat = sh.getString("Bil_Yat", BilYat)!!
        SbhOnc = sh.getInt("Sbh_Onc", SbhOnc)
        SbhNmzGun = sh.getBoolean("LLayout SbhNmzGun", SbhNmzGun)
        SbhUyrGun = sh.getBoolean("LLayout SbhUyrGun", SbhUyrGun)
        KibZmn = sh.getInt("Kib_Zmn", KibZmn)
        KibIsr = sh.getInt("Kib_Isr", KibIsr)
        ims_Esv = sh.getString("ims_Esv", ims_Esv)!!
        sbh_Esv = sh.getString("sbh_Esv", sbh_Esv)!!
        ogc_Esv = sh.getString("ogc_Esv", ogc_Esv)!!
        ikn_Esv = sh.getString("ikn_Esv", ikn_Esv)!!
        aks_Esv = sh.getString("aks_Esv", aks_Esv)!!
        yat_Esv = sh.getString("yat_Esv", yat_Esv)!!
        ims_Usv = sh.getString("ims_Usv", ims_Usv)!!
        sbh_Usv = sh.getString("sbh_Usv", sbh_Usv)!!
        ogl_Usv = sh.getString("ogl_Usv", ogl_Usv)!!
        cum_Usv = sh.getString("cum_Usv", cum_Usv)!!
        ikn_Usv = sh.getString("ikn_Usv", ikn_Usv)!!
        aks_Usv = sh.getString("aks_Usv", aks_Usv)!!
        yat_Usv = sh.getString("yat_Usv", yat_Usv)!!

        krh_Vol = sh.getInt("Krh_Vol", krh_Vol)
        teh_Vol = sh.getInt("Teh_Vol", teh_Vol)

        NtfBild = sh.getBoolean("Ntf_Bil", NtfBild)
        AHDGost = sh.getBoolean("AHD Göster", AHDGost)
        SSHGost = sh.getString("SSH Göster", SSHGost)!!
        KlsrBck = sh.getString("Bil.Sim. Arkaplan", KlsrBck)!!
        W5VkGst = sh.getString("W5VkGst", W5VkGst)!!
        SesMaxx = sh.getString("SesMaxx", SesMaxx)!!
        gece24 = sh.getString("Yirmidört Saat", gece24)!!
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously. No
     * write failure is reported to the caller.
     */
    fun setSharedPref(contxt: Context, key: String, deg: String) {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        val editor = sh.edit()
        editor.putString(key, deg).apply()
    }

    /**
     * Writing a key with a different type than Bilgiler reads it makes the next Bilgiler call
     * throw ClassCastException.
     */
    fun setSharedPref(contxt: Context, key: String, deg: Int) {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        val editor = sh.edit()
        editor.putInt(key, deg).apply()
    }

    /**
     * Writes only to storage; the fields of this object are not touched.
     */
    fun setSharedPref(contxt: Context, key: String, deg: Boolean) {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        val editor = sh.edit()
        editor.putBoolean(key, deg).apply()
    }

    /**
     * Reads straight from storage, so the result can be newer than the snapshot held in the
     * fields.
     */
    fun getSharedPref(contxt: Context, key: String, def: String): String {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        // def is non-null and is returned for a missing key, so !! does not throw on absence.
        return sh.getString(key, def)!!
    }

    /**
     * Throws ClassCastException if the key holds a non-Int value.
     */
    fun getSharedPref(contxt: Context, key: String, def: Int): Int {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        return sh.getInt(key, def)
    }

    /**
     * Throws ClassCastException if the key holds a non-Boolean value.
     */
    fun getSharedPref(contxt: Context, key: String, def: Boolean): Boolean {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        return sh.getBoolean(key, def)
    }

    /**
     * Declared defaults. Bilgiler keeps these whenever a key has never been stored.
     */
    var knmPeryd = 3
    var grfWidTeh = true
    var gnAyWidPAck = true
    var pBarGost = true
    var anaSbhNmz = true
    var ntfKrhKrm = true
    /**
     * This default depends on the device's API level and is evaluated once, when the instance is
     * built.
     */
    var ntfSubTxt = gTools.isAndroid31()
    var ntfUstGzl = gTools.isAndroid31()
    var ntfWidBck = true
    var grfSaatBck = 1
    var eusTextImg = true
    var ulkeFiltre = true
    var sehArmTur = "Genel"
    var ytyWidGst = "Txt"
    var secondClr = "Yeşil"
    var anaTema = "Normal"
    /**
     * Copied from gTools at construction. A later change to the gTools value does not reach an
     * existing instance.
     */
    var wcGva = gTools.wcGva
    var wcAkt = gTools.wcAkt
    var wcLbl = gTools.wcLbl
    var wctxt = gTools.wctxt
    var wcClc = gTools.wcClc
    var wcKln = gTools.wcKln
    var wcVLb = gTools.wcVLb
    var wcVTx = gTools.wcVTx
    var wcTar = gTools.wcTar
    var wcHic = gTools.wcHic
    var wcKrh = gTools.wcKrh
    var wcKnm = gTools.wcKnm
    var wcBck = gTools.wcBck
    var wcKrK = gTools.wcKrK
    var wcKrY = gTools.wcKrY

    var ncGva = gTools.ncGva
    var ncAkt = gTools.ncAkt
    var ncClc = gTools.ncClc
    var ncKln = gTools.ncKln
    var ncLbl = gTools.ncLbl
    var ncvkt = gTools.nctxt
    var ncKnm = gTools.ncKnm
    var ncHic = gTools.ncHic
    var ncBck = gTools.ncBck
    var ncKrK = gTools.ncKrK
    var ncKrY = gTools.ncKrY

    /**
     * "Act" is the shared default for every alert-type String. All five keys start out equal.
     */
    var ezn_UyrTipi = "Act"
    var bil_UyrTipi = "Act"
    var krh_UyrTipi = "Act"
    var eks_UyrTipi = "Act"
    var teh_UyrTipi = "Act"
    var Ntf_WidGost = "Beş"

    var widSbhNmz = false
    var ntfSbhNmz = false
    var mvVktGst = false
    var AksSsz = false
    var EksZil = false
    var EksTit = false
    var BltIms = false
    var BltSbh = false
    var BltGns = false
    var BltOgl = false
    var BltCum = false
    var BltIkn = false
    var BltAks = false
    var BltYat = false
    var CumSsz = true
    var IknSsz = false
    var SbhNmzGun = false
    var SbhUyrGun = false
    var eusExPanel = false
    var ntfWAktCr = false
    var ntfVktCrc = false
    var besVktCrc = false
    var wy5Aktcrc = false
    var ntfWidFrm = false
    var YtyWidLbl = false
    var xiaomiKnt = false
    var ekrAcik = false
    var tekVktIft = false
    var TehZil = false
    var TehTit = false
    var sessizAcik = false
    var eznPlyImsKps = 0
    var eznPlySbhKps = 0
    var uyrPlyImsKps = 0
    var uyrPlySbhKps = 0
    var eksPlyKptZmn = 0
    var eznPlyKptZmn = 0
    var uyrPlyKptZmn = 0
    var krhPlyKptZmn = 0
    var tehPlyKptZmn = 0
    var vktSuresi = false
    var ezanDuasi = false
    var slntMode = false
    var gezgGiz = false
    var wdDisCrc = false
    var BluIms = false
    var BluSbh = true
    var BluGns = true
    var BluOgl = true
    var BluCum = true
    var BluIkn = true
    var BluAks = true
    var BluYat = true
    var animeIndex = 1
    var KlsrBck = "Ş"
    var otoKonum = false
    var ntfFontByt = 12
    var wvk5FontByt = 12
    var wytyFontByt = 12
    /**
     * Taken from gTools at construction, like the color defaults.
     */
    var NtfBild = gTools.notfBld
    var W5VkGst = "T"
    var SesMaxx = "A"
    var AHDGost = false
    var SSHGost = "S"
    var KnmDgsSes = true
    var KnmDgsTit = true
    var KnmDgsGst = true
    var GzgBck_Moon = false
    /**
     * Stored and read back as a String, not as a date type.
     */
    var gece24 = "00.00.0000"

    var tum_Uyarilar = true
    /**
     * Not backed by any preference key. This array mixes drawable and color resource IDs, so its
     * entries are not all of one resource type.
     */
    var qib_Zmn =
        arrayOf(
            R.drawable.yildizlar,
            R.drawable.yatsi_img,
            R.color.rnk_yesil,
            R.color.rnk_navi,
            R.color.rnk_siyah,
            R.color.cl_02
        )
    /**
     * Also not backed by a preference key. It holds five drawable IDs.
     */
    var qib_Isr =
        arrayOf(
            R.drawable.seccade,
            R.drawable.pusula0,
            R.drawable.pusula1,
            R.drawable.pusula2,
            R.drawable.pusula3,
        )

    var tersCevSus = false
    var ImsOku = false
    var SbhOku = true
    var OglOku = true
    var IknOku = true
    var AksOku = true
    var YatOku = true
    var ImsTit = false
    var SbhTit = false
    var OglTit = false
    var IknTit = false
    var AksTit = false
    var YatTit = false
    var SesIms = "Sabah_Ezanı"
    var SesSbh = "Sabah_Ezanı"
    var SesOgl = "Ezan_Segah"
    var SesIkn = "Ezan_Segah"
    var SesAks = "Ezan_Segah"
    var SesYat = "Ezan_Segah"
    var SbhSsz = false
    var OglSsz = false
    var YatSsz = false
    var UyrIms = "Sala"
    var UyrSbh = "Sala"
    var UyrGns = "Sala"
    var UyrOgl = "Sala"
    var UyrCum = "Sala"
    var UyrIkn = "Sala"
    var UyrAks = "Sala"
    var UyrYat = "Sala"
    /**
     * Numeric-looking defaults such as "10" are Strings and must stay Strings to match the
     * getString calls in Bilgiler.
     */
    var BilIms = "10"
    var BilSbh = "10"
    var BilGns = "20"
    var BilOgl = "10"
    var BilCum = "15"
    var BilIkn = "10"
    var BilAks = "10"
    var BilYat = "10"
    var OncSbh = "5"
    var SnrSbh = "25"
    var OncOgl = "5"
    var SnrOgl = "25"
    var OncCum = "10"
    var SnrCum = "45"
    var OncIkn = "5"
    var SnrIkn = "25"
    var OncAks = "5"
    var SnrAks = "25"
    var OncYat = "5"
    var SnrYat = "35"
    var SbhOnc = 60
    var Kr1SbhZmn = "45"
    var Kr2SbhZmn = "45"
    var OglKrhZmn = "45"
    var AksKrhZmn = "45"
    var KrhGstYty = true
    var KrhGstNtf = true
    var Kr1SbhZil = true
    var Kr2SbhZil = true
    var KrhZilOgl = true
    var KrhZilAks = true
    var Kr1SbhTit = false
    var Kr2SbhTit = false
    var KrhTitOgl = false
    var KrhTitAks = false
    var KrhSes = "Melodi"
    var krh_Vol = 50
    var TehSes = "Kus_Sesi"
    var teh_Vol = 75
    var Eks_Vol = 25
    /**
     * Kept as an "HH:mm"-shaped String, e.g. "10:00". Callers split and parse it themselves.
     */
    var EksZmn = "10:00"
    var EksSes = "Kus_Sesi"
    var KonumSes = "Konum_Sesi"
    var KibZmn = 1
    var KibIsr = 0
    /**
     * The Esv/Usv volumes are Strings, while krh_Vol, teh_Vol and Eks_Vol are Ints. The getter
     * must match each key's type.
     */
    var ims_Esv = "75"
    var sbh_Esv = "75"
    var ogc_Esv = "25"
    var ikn_Esv = "25"
    var aks_Esv = "25"
    var yat_Esv = "25"
    var ims_Usv = "75"
    var sbh_Usv = "75"
    var ogl_Usv = "25"
    var cum_Usv = "25"
    var ikn_Usv = "25"
    var aks_Usv = "25"
    var yat_Usv = "25"
    var sessizSonu = ""
    var sessizSure = 25

    var gunAyt = ""
    var gunHds = ""
    var gunDua = ""

    var ilcKodDb = 0
    var illAdiDb = ""
    var ilcAdiDb = ""
}
