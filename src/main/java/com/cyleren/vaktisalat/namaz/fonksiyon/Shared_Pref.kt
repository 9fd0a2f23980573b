/*
 * Loads a large set of app settings from the default SharedPreferences into mutable fields of one
 * Shared_Pref object. Each field starts at its declared default when the object is built, and
 * Bilgiler then overwrites it with whatever is stored under its key. Fields hold defaults until
 * Bilgiler has run. The overloaded setSharedPref and getSharedPref read or write a single key
 * directly and never touch the fields, so a value written with setSharedPref shows up in a field
 * only after Bilgiler is called again. Many numeric settings are kept as Strings, so the type used
 * for a key must stay the same wherever it is read or written.
 */
package com.cyleren.vaktisalat.namaz.fonksiyon

import android.content.Context
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

/**
 * State lives in instance fields, so two Shared_Pref objects keep separate copies, and one
 * object's Bilgiler call does not refresh another object.
 */
class Shared_Pref {
    /**
     * Each key is read with the field's current value as the fallback, so a missing key leaves the
     * field unchanged. A field changed in code before a repeat call therefore keeps that change
     * when its key is absent. The reads do not depend on each other, so their order does not
     * matter. A key that is stored with a different type than the getter here expects makes
     * SharedPreferences throw ClassCastException, which aborts the rest of the load.
     */
    fun Bilgiler(contxt: Context){
        // All reads and writes in this class go through the default preferences file for the given
        // context.
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)

        // Key strings often differ from field names and contain spaces, dots and Turkish letters.
        // Changing one here but not where it is written orphans the stored value, and the field
        // silently falls back to its default.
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
        // knmPeryd is stored as an Int. Writing it through the String overload of setSharedPref
        // would make this getInt throw.
        knmPeryd = sh.getInt("Konum Periyodu", knmPeryd)
        eusTextImg = sh.getBoolean("EUS TextView Image", eusTextImg)
        eusExPanel = sh.getBoolean("EUS_ExpPanel", eusExPanel)
        ulkeFiltre = sh.getBoolean("Ülke Filtresi", ulkeFiltre)
        // The fallback passed is a non-null field value, so getString returns null only if a null
        // String is stored. In that case the !! throws a NullPointerException.
        ytyWidGst = sh.getString("Yty.Wid.Gst.Türü", ytyWidGst)!!
        YtyWidLbl = sh.getBoolean("Yty.Wid.Rsm.Vak.Gst", YtyWidLbl)
        ezn_UyrTipi = sh.getString("Ezn Uyarı Tipi", ezn_UyrTipi)!!
        bil_UyrTipi = sh.getString("Bil Uyarı Tipi", bil_UyrTipi)!!
        krh_UyrTipi = sh.getString("Krh Uyarı Tipi", krh_UyrTipi)!!
        eks_UyrTipi = sh.getString("Eks Uyarı Tipi", eks_UyrTipi)!!
        ntf_WidGost = sh.getString("Ntf_WidGost", ntf_WidGost)!!
        sehArmTur = sh.getString("sehArmTur", sehArmTur)!!
        xiaomiKnt = sh.getBoolean("Xiaomi_Knt", xiaomiKnt)
        secondClr = sh.getString("Second Color", secondClr)!!
        vktSuresi = sh.getBoolean("Vakit Süresi", vktSuresi)
        ezanDuasi = sh.getBoolean("Ezan Duası Oku", ezanDuasi)
        anaTema = sh.getString("Ana Tema", anaTema)!!
        // These three font sizes and grfSaatBck are Ints, while most other choice settings in this
        // class are Strings.
        grfSaatBck = sh.getInt("grfSaatBck", grfSaatBck)
        ntfFontByt = sh.getInt("ntfFontByt", ntfFontByt)
        wvk5FontByt = sh.getInt("wvk5FontByt", wvk5FontByt)
        wytyFontByt = sh.getInt("wytyFontByt", wytyFontByt)
        tekVktIft = sh.getBoolean("tekVktIft", tekVktIft)
        grfWidTeh = sh.getBoolean("grfWidTeh", grfWidTeh)

        // The four durations in this group are Strings such as "45", so callers must parse them
        // before doing arithmetic.
        Kr1SbhZmn = sh.getString("Sabah Kerahet Süresi", Kr1SbhZmn)!!
        kr2SbhZmn = sh.getString("Sabah Kerahet Süresi2", kr2SbhZmn)!!
        oglKrhZmn = sh.getString("Öğle Kerahet Süresi", oglKrhZmn)!!
        aksKrhZmn = sh.getString("Akşam Kerahet Süresi", aksKrhZmn)!!
        kr1SbhZil = sh.getBoolean("Krh_ZilSbh", kr1SbhZil)
        kr2SbhZil = sh.getBoolean("Krh_ZilSbh2", kr2SbhZil)
        kr1SbhTit = sh.getBoolean("Krh_TitSbh", kr1SbhTit)
        kr2SbhTit = sh.getBoolean("Krh_TitSbh2", kr2SbhTit)
        krhZilOgl = sh.getBoolean("Krh_ZilOgl", krhZilOgl)
        krhTitOgl = sh.getBoolean("Krh_TitOgl", krhTitOgl)
        krhZilAks = sh.getBoolean("Krh_ZilAks", krhZilAks)
        krhTitAks = sh.getBoolean("Krh_TitAks", krhTitAks)
        krhSes = sh.getString("Krh_Ses", krhSes)!!
        krhGstYty = sh.getBoolean("Krh_Gst_Yty", krhGstYty)
        krhGstNtf = sh.getBoolean("Krh_Gst_Ntf", krhGstNtf)

        tehZil = sh.getBoolean("Teh_Zil", tehZil)
        tehTit = sh.getBoolean("Teh_Tit", tehTit)
        tehSes = sh.getString("Teh_Ses", tehSes)!!
        teh_UyrTipi = sh.getString("Teh Uyarı Tipi", teh_UyrTipi)!!

        // Ints in this group all default to 0, so a fresh install without stored values reads 0
        // for each of them.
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

        // Widget colour fields are Ints, with defaults copied from gTools when the object is
        // built, e.g. wcGva starts as gTools.wcGva.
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

        // This group uses "WidNotf" keys and mirrors the "WidNorm" group, but it has no keys for
        // the Tarih, Vkt.Adı, Vkt.Saatı or Krh.Yazı variants.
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

        // sessizSure is an Int, but sessizSonu is a String that defaults to empty.
        sessizAcik = sh.getBoolean("Sessize Al", sessizAcik)
        sessizSure = sh.getInt("Sessizlik Süresi", sessizSure)
        sessizSonu = sh.getString("Sessizlik Sonu", sessizSonu)!!

        gunAyt = sh.getString("Günün Ayeti", gunAyt)!!
        gunHds = sh.getString("Günün Hadisi", gunHds)!!
        gunDua = sh.getString("Günün Duası", gunDua)!!

        // Until a value is stored, ilcKodDb stays 0 and both names stay empty strings.
        ilcKodDb = sh.getInt("İlç_KodDib", ilcKodDb)
        illAdiDb = sh.getString("İll_AdıDib", illAdiDb)!!
        ilcAdiDb = sh.getString("İlç_AdıDib", ilcAdiDb)!!

        tum_Uyarilar = sh.getBoolean("tum_Uyarilar",tum_Uyarilar)
        // animeIndex is read as an Int and defaults to 1.
        animeIndex = sh.getInt("animeIndex",animeIndex)

        // Settings here follow a prefix plus a suffix (Ims, Sbh, Ogl, Ikn, Aks, Yat). Some groups
        // add Cum or Gns, and the Ssz group has no Ims key.
        imsOku = sh.getBoolean("Ezn_Ims", imsOku)
        sbhOku = sh.getBoolean("Ezn_Sbh", sbhOku)
        oglOku = sh.getBoolean("Ezn_Ogl", oglOku)
        iknOku = sh.getBoolean("Ezn_Ikn", iknOku)
        aksOku = sh.getBoolean("Ezn_Aks", aksOku)
        yatOku = sh.getBoolean("Ezn_Yat", yatOku)
        imsTit = sh.getBoolean("Tit_Ims", imsTit)
        sbhTit = sh.getBoolean("Tit_Sbh", sbhTit)
        oglTit = sh.getBoolean("Tit_Ogl", oglTit)
        iknTit = sh.getBoolean("Tit_Ikn", iknTit)
        aksTit = sh.getBoolean("Tit_Aks", aksTit)
        yatTit = sh.getBoolean("Tit_Yat", yatTit)
        sesIms = sh.getString("Ses_Ims", sesIms)!!
        sesSbh = sh.getString("Ses_Sbh", sesSbh)!!
        sesOgl = sh.getString("Ses_Ogl", sesOgl)!!
        sesIkn = sh.getString("Ses_Ikn", sesIkn)!!
        sesAks = sh.getString("Ses_Aks", sesAks)!!
        sesYat = sh.getString("Ses_Yat", sesYat)!!
        sbhSsz = sh.getBoolean("Ssz_Sbh", sbhSsz)
        oglSsz = sh.getBoolean("Ssz_Ogl", oglSsz)
        cumSsz = sh.getBoolean("Ssz_Cum", cumSsz)
        iknSsz = sh.getBoolean("Ssz_Ikn", iknSsz)
        aksSsz = sh.getBoolean("Ssz_Aks", aksSsz)
        yatSsz = sh.getBoolean("Ssz_Yat", yatSsz)
        // Onc and Snr values come in pairs per suffix and are Strings, e.g. Onc_Cum "10" and
        // Snr_Cum "45" by default.
        oncSbh = sh.getString("Onc_Sbh", oncSbh)!!
        snrSbh = sh.getString("Snr_Sbh", snrSbh)!!
        oncOgl = sh.getString("Onc_Ogl", oncOgl)!!
        snrOgl = sh.getString("Snr_Ogl", snrOgl)!!
        oncCum = sh.getString("Onc_Cum", oncCum)!!
        snrCum = sh.getString("Snr_Cum", snrCum)!!
        oncIkn = sh.getString("Onc_Ikn", oncIkn)!!
        snrIkn = sh.getString("Snr_Ikn", snrIkn)!!
        oncAks = sh.getString("Onc_Aks", oncAks)!!
        snrAks = sh.getString("Snr_Aks", snrAks)!!
        oncYat = sh.getString("Onc_Yat", oncYat)!!
        snrYat = sh.getString("Snr_Yat", snrYat)!!
        bluIms = sh.getBoolean("Blu_Ims", bluIms)
        bluSbh = sh.getBoolean("Blu_Sbh", bluSbh)
        // BluGns, BltGns, UyrGns and BilGns start with a capital letter, unlike their siblings.
        // Any code using these names must match the case exactly.
        BluGns = sh.getBoolean("Blu_Gns", BluGns)
        bluOgl = sh.getBoolean("Blu_Ogl", bluOgl)
        bluCum = sh.getBoolean("Blu_Cum", bluCum)
        bluIkn = sh.getBoolean("Blu_Ikn", bluIkn)
        bluAks = sh.getBoolean("Blu_Aks", bluAks)
        bluYat = sh.getBoolean("Blu_Yat", bluYat)
        bltIms = sh.getBoolean("Blt_Ims", bltIms)
        bltSbh = sh.getBoolean("Blt_Sbh", bltSbh)
        BltGns = sh.getBoolean("Blt_Gns", BltGns)
        bltOgl = sh.getBoolean("Blt_Ogl", bltOgl)
        bltCum = sh.getBoolean("Blt_Cum", bltCum)
        bltIkn = sh.getBoolean("Blt_Ikn", bltIkn)
        bltAks = sh.getBoolean("Blt_Aks", bltAks)
        bltYat = sh.getBoolean("Blt_Yat", bltYat)
        eksZil = sh.getBoolean("Exa_Zil", eksZil)
        eksTit = sh.getBoolean("Exa_Tit", eksTit)
        eksSes = sh.getString("Exa_Ses", eksSes)!!
        // eks_Vol is an Int, whereas the per-time Esv and Usv volumes read below are Strings.
        eks_Vol = sh.getInt("Exa_Vol", eks_Vol)
        // EksZmn defaults to "10:00", an hours:minutes String, and is not parsed here.
        EksZmn = sh.getString("Extra_Alarm Saatı", EksZmn)!!
        KonumSes = sh.getString("Konum_Sesi", KonumSes)!!
        uyrIms = sh.getString("Uyr_Ims", uyrIms)!!
        uyrSbh = sh.getString("Uyr_Sbh", uyrSbh)!!
        UyrGns = sh.getString("Uyr_Gns", UyrGns)!!
        uyrOgl = sh.getString("Uyr_Ogl", uyrOgl)!!
        uyrCum = sh.getString("Uyr_Cum", uyrCum)!!
        uyrIkn = sh.getString("Uyr_Ikn", uyrIkn)!!
        uyrAks = sh.getString("Uyr_Aks", uyrAks)!!
        uyrYat = sh.getString("Uyr_Yat", uyrYat)!!
        bilIms = sh.getString("Bil_Ims", bilIms)!!
        bilSbh = sh.getString("Bil_Sbh", bilSbh)!!
        BilGns = sh.getString("Bil_Gns", BilGns)!!
        bilOgl = sh.getString("Bil_Ogl", bilOgl)!!
        bilCum = sh.getString("Bil_Cum", bilCum)!!
        bilIkn = sh.getString("Bil_Ikn", bilIkn)!!
        bilAks = sh.getString("Bil_Aks", bilAks)!!
        bilYat = sh.getString("Bil_Yat", bilYat)!!
        // sbhOnc is an Int with default 60, unlike the String-typed Onc_ values above.
        sbhOnc = sh.getInt("Sbh_Onc", sbhOnc)
        SbhNmzGun = sh.getBoolean("LLayout SbhNmzGun", SbhNmzGun)
        SbhUyrGun = sh.getBoolean("LLayout SbhUyrGun", SbhUyrGun)
        // Only these two Ints are persisted. The qib_Zmn and qib_Isr arrays are never read or
        // written by this class.
        kibZmn = sh.getInt("Kib_Zmn", kibZmn)
        kibIsr = sh.getInt("Kib_Isr", kibIsr)
        ims_Esv = sh.getString("ims_Esv", ims_Esv)!!
        sbh_Esv = sh.getString("sbh_Esv", sbh_Esv)!!
        ogc_Esv = sh.getString("ogc_Esv", ogc_Esv)!!
        ikn_Esv = sh.getString("ikn_Esv", ikn_Esv)!!
        aks_Esv = sh.getString("aks_Esv", aks_Esv)!!
        yat_Esv = sh.getString("yat_Esv", yat_Esv)!!
        cum_Esv = sh.getString("cum_Esv", cum_Esv)!!
        ims_Usv = sh.getString("ims_Usv", ims_Usv)!!
        sbh_Usv = sh.getString("sbh_Usv", sbh_Usv)!!
        ogl_Usv = sh.getString("ogl_Usv", ogl_Usv)!!
        cum_Usv = sh.getString("cum_Usv", cum_Usv)!!
        ikn_Usv = sh.getString("ikn_Usv", ikn_Usv)!!
        aks_Usv = sh.getString("aks_Usv", aks_Usv)!!
        yat_Usv = sh.getString("yat_Usv", yat_Usv)!!

        // krh_Vol and teh_Vol are Ints and default to 50 and 75.
        krh_Vol = sh.getInt("Krh_Vol", krh_Vol)
        teh_Vol = sh.getInt("Teh_Vol", teh_Vol)

        ntfBild = sh.getBoolean("Ntf_Bil", ntfBild)
        AHDGost = sh.getBoolean("AHD Göster", AHDGost)
        sSHGost = sh.getString("SSH Göster", sSHGost)!!
        klsrBck = sh.getString("Bil.Sim. Arkaplan", klsrBck)!!
        W5VkGst = sh.getString("W5VkGst", W5VkGst)!!
        sesMaxx = sh.getString("SesMaxx", sesMaxx)!!
        // gece24 is read as a String with the default "00.00.0000" and is not parsed here.
        gece24 = sh.getString("Yirmidört Saat", gece24)!!
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     * It does not update any field of this object, so call Bilgiler again to see the new value
     * there.
     */
    fun setSharedPref(contxt: Context, key: String, deg: String) {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        val editor = sh.edit()
        editor.putString(key, deg).apply()
    }

    /**
     * Kotlin picks the overload from the static type of deg. Storing an Int under a key that
     * Bilgiler reads with getString, such as "Bil_Ims", would make the next Bilgiler call throw.
     */
    fun setSharedPref(contxt: Context, key: String, deg: Int) {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        val editor = sh.edit()
        editor.putInt(key, deg).apply()
    }

    /**
     * The Boolean overload follows the same pattern, replacing any previous value of any type
     * under that key.
     */
    fun setSharedPref(contxt: Context, key: String, deg: Boolean) {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        val editor = sh.edit()
        editor.putBoolean(key, deg).apply()
    }

    /**
     * Reads straight from preferences on each call and ignores the fields. The !! fails only if a
     * null String is stored under the key.
     */
    fun getSharedPref(contxt: Context, key: String, def: String): String {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        return sh.getString(key, def)!!
    }

    /**
     * Returns def when the key is absent. It throws ClassCastException if the key holds a non-Int
     * value.
     */
    fun getSharedPref(contxt: Context, key: String, def: Int): Int {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        return sh.getInt(key, def)
    }

    /**
     * Returns def when the key is absent, and it throws ClassCastException in the same way if the
     * stored value is not a Boolean.
     */
    fun getSharedPref(contxt: Context, key: String, def: Boolean): Boolean {
        val sh = PreferenceManager.getDefaultSharedPreferences(contxt)
        return sh.getBoolean(key, def)
    }

    /**
     * These initializers run when the object is constructed, before any Bilgiler call, and
     * Bilgiler uses them as fallbacks.
     */
    var knmPeryd = 3
    var grfWidTeh = true
    var gnAyWidPAck = true
    var pBarGost = true
    var anaSbhNmz = true
    var ntfKrhKrm = true
    /**
     * ntfSubTxt and ntfUstGzl default to the result of gTools.isAndroid31(), evaluated once for
     * each new instance.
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
    /**
     * ncvkt takes its default from gTools.nctxt, and its key is "WidNotf Vakitler".
     */
    var ncvkt = gTools.nctxt
    var ncKnm = gTools.ncKnm
    var ncHic = gTools.ncHic
    var ncBck = gTools.ncBck
    var ncKrK = gTools.ncKrK
    var ncKrY = gTools.ncKrY

    /**
     * All five alert-type Strings default to "Act".
     */
    var ezn_UyrTipi = "Act"
    var bil_UyrTipi = "Act"
    var krh_UyrTipi = "Act"
    var eks_UyrTipi = "Act"
    var teh_UyrTipi = "Act"
    var ntf_WidGost = "Beş"

    var widSbhNmz = false
    var ntfSbhNmz = false
    var mvVktGst = false
    var aksSsz = false
    var eksZil = false
    var eksTit = false
    var bltIms = false
    var bltSbh = false
    var BltGns = false
    var bltOgl = false
    var bltCum = false
    var bltIkn = false
    var bltAks = false
    var bltYat = false
    var cumSsz = true
    var iknSsz = false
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
    var tehZil = false
    var tehTit = false
    var sessizAcik = false
    /**
     * The four Kps values and the five Max Süre limits all start at 0.
     */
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
    var bluIms = false
    /**
     * Of the Blu flags only bluIms defaults to false, whereas every Blt flag defaults to false.
     */
    var bluSbh = true
    var BluGns = true
    var bluOgl = true
    var bluCum = true
    var bluIkn = true
    var bluAks = true
    var bluYat = true
    /**
     * klsrBck, W5VkGst, sesMaxx and sSHGost are stored as short Strings. Their defaults here are
     * "Ş", "T", "A" and "S".
     */
    var animeIndex = 1
    var klsrBck = "Ş"
    var otoKonum = false
    var ntfFontByt = 12
    var wvk5FontByt = 12
    var wytyFontByt = 12
    /**
     * ntfBild takes its default from gTools.notfBld when the object is built.
     */
    var ntfBild = gTools.notfBld
    var W5VkGst = "T"
    var sesMaxx = "A"
    var AHDGost = false
    var sSHGost = "S"
    var KnmDgsSes = true
    var KnmDgsTit = true
    var KnmDgsGst = true
    var GzgBck_Moon = false
    var gece24 = "00.00.0000"

    var tum_Uyarilar = true
    /**
     * The array holds resource IDs that mix drawables and colors, so a consumer must know which
     * kind each index holds before using it. It is not loaded from preferences.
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
     * The array holds five drawable resource IDs. Like qib_Zmn, it is not persisted by this class.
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
    /**
     * imsOku defaults to false while the other five Oku flags default to true, and all six Tit
     * flags default to false.
     */
    var imsOku = false
    var sbhOku = true
    var oglOku = true
    var iknOku = true
    var aksOku = true
    var yatOku = true
    var imsTit = false
    var sbhTit = false
    var oglTit = false
    var iknTit = false
    var aksTit = false
    var yatTit = false
    /**
     * Sound names are Strings. Ims and Sbh default to "Sabah_Ezanı", and the rest to "Ezan_Segah".
     */
    var sesIms = "Sabah_Ezanı"
    var sesSbh = "Sabah_Ezanı"
    var sesOgl = "Ezan_Segah"
    var sesIkn = "Ezan_Segah"
    var sesAks = "Ezan_Segah"
    var sesYat = "Ezan_Segah"
    var sbhSsz = false
    var oglSsz = false
    var yatSsz = false
    /**
     * Every Uyr String defaults to "Sala".
     */
    var uyrIms = "Sala"
    var uyrSbh = "Sala"
    var UyrGns = "Sala"
    var uyrOgl = "Sala"
    var uyrCum = "Sala"
    var uyrIkn = "Sala"
    var uyrAks = "Sala"
    var uyrYat = "Sala"
    /**
     * Bil defaults are numeric Strings. BilGns is "20", bilCum is "15" and the rest are "10".
     */
    var bilIms = "10"
    var bilSbh = "10"
    var BilGns = "20"
    var bilOgl = "10"
    var bilCum = "15"
    var bilIkn = "10"
    var bilAks = "10"
    var bilYat = "10"
    var oncSbh = "5"
    var snrSbh = "25"
    var oncOgl = "5"
    var snrOgl = "25"
    var oncCum = "10"
    var snrCum = "45"
    var oncIkn = "5"
    var snrIkn = "25"
    var oncAks = "5"
    var snrAks = "25"
    var oncYat = "5"
    var snrYat = "35"
    /**
     * sbhOnc is declared as an Int here, so the Int overloads must be used for "Sbh_Onc".
     */
    var sbhOnc = 60
    /**
     * The four kerahat duration Strings all default to "45".
     */
    var Kr1SbhZmn = "45"
    var kr2SbhZmn = "45"
    var oglKrhZmn = "45"
    var aksKrhZmn = "45"
    var krhGstYty = true
    var krhGstNtf = true
    var kr1SbhZil = true
    var kr2SbhZil = true
    var krhZilOgl = true
    var krhZilAks = true
    var kr1SbhTit = false
    var kr2SbhTit = false
    var krhTitOgl = false
    var krhTitAks = false
    /**
     * krhSes, tehSes and eksSes hold sound names as Strings. tehSes and eksSes share the default
     * "Kus_Sesi".
     */
    var krhSes = "Melodi"
    var krh_Vol = 50
    var tehSes = "Kus_Sesi"
    var teh_Vol = 75
    var eks_Vol = 25
    var EksZmn = "10:00"
    var eksSes = "Kus_Sesi"
    var KonumSes = "Konum_Sesi"
    /**
     * kibZmn defaults to 1 and kibIsr to 0, and both are read from "Kib_Zmn" and "Kib_Isr".
     */
    var kibZmn = 1
    var kibIsr = 0
    /**
     * The Esv/Usv volumes are Strings, while krh_Vol, teh_Vol and eks_Vol are Ints. The getter
     * must match each key's type.
     */
    var ims_Esv = "75"
    var sbh_Esv = "75"
    /**
     * ogc_Esv is read from the key "ogc_Esv", while its Usv counterpart uses the key "ogl_Usv".
     */
    var ogc_Esv = "25"
    var ikn_Esv = "25"
    var aks_Esv = "25"
    var yat_Esv = "25"
    var cum_Esv = "25"
    var ims_Usv = "75"
    var sbh_Usv = "75"
    var ogl_Usv = "25"
    var cum_Usv = "25"
    var ikn_Usv = "25"
    var aks_Usv = "25"
    var yat_Usv = "25"
    /**
     * sessizSonu starts as an empty String, and sessizSure as the Int 25.
     */
    var sessizSonu = ""
    var sessizSure = 25

    /**
     * These three Strings start empty and stay empty until their "Günün" keys are stored.
     */
    var gunAyt = ""
    var gunHds = ""
    var gunDua = ""

    /**
     * ilcKodDb uses 0 and the two names use empty Strings until the "Dib" keys are written.
     */
    var ilcKodDb = 0
    var illAdiDb = ""
    var ilcAdiDb = ""
}
