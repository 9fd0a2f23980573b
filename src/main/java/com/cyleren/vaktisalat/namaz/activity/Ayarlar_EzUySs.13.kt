package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(),
    NumerikBar.NumBar_OnClick {
    private var shd = Shared_Pref()
    private var scm=""
    private var gunBck=false
    lateinit var contxt: Context
    var sesSevKnt = ""
    /**
     * Index 0 is the background for an unset day and index 1 for a set one.
     */
    private var hftGun=arrayOf(R.drawable.btnpress_grey,R.drawable.btnpress_ysl)
    private lateinit var dbims: AyarImsakBinding
    private lateinit var dbsbh: AyarSabahBinding
    private lateinit var dbogl: AyarOgleBinding
    private lateinit var dbcum: AyarCumaBinding
    private lateinit var dbikn: AyarIkindiBinding
    private lateinit var dbaks: AyarAksamBinding
    private lateinit var dbyat: AyarYatsiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contxt = this@Ayarlar_EzUySs
        // Runs before any shd field is read below.
        shd.makeSettingSharedPref(contxt)
        setContentView(R.layout.ayar_ezan_uyari_ses)

        title=gTools.htmlTtl("Ayarları")

    //ezan
        dbims = DataBindingUtil.setContentView(this, R.layout.ayar_imsak)
        dbims.txtImsEznSvy.text = shd.ims_Esv
        dbsbh = DataBindingUtil.setContentView(this, R.layout.ayar_sabah)
        dbsbh.txtSbhEznSvy.text = shd.sbh_Esv
        dbogl = DataBindingUtil.setContentView(this, R.layout.ayar_ogle)
        dbogl.txtOglEznSvy.text = shd.ogc_Esv
        dbcum = DataBindingUtil.setContentView(this, R.layout.ayar_cuma)
        // On days whose name contains "Cuma", the Cuma ezan level keeps its layout default.
        if (!gTools.hafteninGunu().contains("Cuma")) dbcum.txtCumEznSvy.text = shd.cum_Esv
        dbikn = DataBindingUtil.setContentView(this, R.layout.ayar_ikindi)
        dbikn.txtIknEznSvy.text = shd.ikn_Esv
        dbaks = DataBindingUtil.setContentView(this, R.layout.ayar_aksam)
        dbaks.txtAksEznSvy.text = shd.aks_Esv
        dbyat = DataBindingUtil.setContentView(this, R.layout.ayar_yatsi)
        dbyat.txtYatEznSvy.text = shd.yat_Esv
        // The day toggles for both ezan and uyarı sit in the Sabah binding. The Friday keys differ
        // ("Nmz_Cum" and "Uyr_Cma"), and the click handler must use the same strings.
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Paz", false)
        dbsbh.chbEusEznPzr.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Pzt", false)
        dbsbh.chbEusEznPzt.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Sal", false)
        dbsbh.chbEusEznSal.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Çar", false)
        dbsbh.chbEusEznCar.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Per", false)
        dbsbh.chbEusEznPer.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Cmt", false)
        dbsbh.chbEusEznCmt.setBackgroundResource(if (!gunBck)
             hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Nmz_Cum", false)
        dbsbh.chbEusEznCum.setBackgroundResource(if (!gunBck)
             hftGun[0] else hftGun[1])

        //uyarı
        dbims.txtImsUyrSvy.text = shd.ims_Usv
        dbsbh.txtSbhUyrSvy.text = shd.sbh_Usv
        dbogl.txtOglUyrSvy.text = shd.ogl_Usv
        dbcum.txtCumUyrSvy.text = shd.cum_Usv
        dbikn.txtIknUyrSvy.text = shd.ikn_Usv
        dbaks.txtAksUyrSvy.text = shd.aks_Usv
        dbyat.txtYatUyrSvy.text = shd.yat_Usv
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Paz", false)
        dbsbh.chbEusUyrPzr.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Pzt", false)
        dbsbh.chbEusUyrPzt.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Sal", false)
        dbsbh.chbEusUyrSal.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Çar", false)
        dbsbh.chbEusUyrCar.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Per", false)
        dbsbh.chbEusUyrPer.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Cmt", false)
        dbsbh.chbEusUyrCmt.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
        gunBck = gTools.loadShrPrf(contxt, "Uyr_Cma", false)
        dbsbh.chbEusUyrCum.setBackgroundResource(if (!gunBck)
            hftGun[0] else hftGun[1])
    }

    /**
     * Flips the stored flag for the tapped day by reading the saved value and negating it, then
     * colours the view from the new value.
     */
    fun ezn_ImsGunleriClick(view: View){
        view as TextView
        when(view.id){
            R.id.chb_EusEznPzr->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Paz", false)
                shd.setSharedPref(contxt, "Nmz_Paz", gunBck)}
            R.id.chb_EusEznPzt->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Pzt", false)
                shd.setSharedPref(contxt, "Nmz_Pzt", gunBck)}
            R.id.chb_EusEznSal->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Sal", false)
                shd.setSharedPref(contxt, "Nmz_Sal", gunBck)}
            R.id.chb_EusEznCar->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Çar", false)
                shd.setSharedPref(contxt, "Nmz_Çar", gunBck)}
            R.id.chb_EusEznPer->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Per", false)
                shd.setSharedPref(contxt, "Nmz_Per", gunBck)}
            R.id.chb_EusEznCmt->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Cmt", false)
                shd.setSharedPref(contxt, "Nmz_Cmt", gunBck)}
            R.id.chb_EusEznCum->{gunBck=!gTools.loadShrPrf(contxt, "Nmz_Cum", false)
                shd.setSharedPref(contxt, "Nmz_Cum", gunBck)}
            R.id.chb_EusUyrPzr->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Paz", false)
                shd.setSharedPref(contxt, "Uyr_Paz", gunBck)}
            R.id.chb_EusUyrPzt->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Pzt", false)
                shd.setSharedPref(contxt, "Uyr_Pzt", gunBck)}
            R.id.chb_EusUyrSal->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Sal", false)
                shd.setSharedPref(contxt, "Uyr_Sal", gunBck)}
            R.id.chb_EusUyrCar->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Çar", false)
                shd.setSharedPref(contxt, "Uyr_Çar", gunBck)}
            R.id.chb_EusUyrPer->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Per", false)
                shd.setSharedPref(contxt, "Uyr_Per", gunBck)}
            R.id.chb_EusUyrCmt->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Cmt", false)
                shd.setSharedPref(contxt, "Uyr_Cmt", gunBck)}
            R.id.chb_EusUyrCum->{gunBck=!gTools.loadShrPrf(contxt, "Uyr_Cma", false)
                shd.setSharedPref(contxt, "Uyr_Cma", gunBck)}
        }
        view.setBackgroundResource(
            if(!gunBck) hftGun[0] else hftGun[1])
    }

    /**
     * vw and sesSevKnt are set before the bar opens, so the callback knows which view to update
     * and what to restore on cancel.
     */
    fun txt_EzanSesSevClick(view: View) {
        vw = view as TextView
        sesSevKnt = vw.text.toString()
        var e = ""; var k = ""
        when (vw.id) {
            // Ids outside this list leave e and k empty.
            R.id.txt_ImsEznSvy -> {e = "İmsak"; k = "Ims_EznSvy"}
            R.id.txt_SbhEznSvy -> {e = "Sabah"; k = "Sbh_EznSvy"}
            R.id.txt_OglEznSvy -> {e = "Öğle"; k = "Ogc_EznSvy"}
            R.id.txt_IknEznSvy -> {e = "İkindi"; k = "Ikn_EznSvy"}
            R.id.txt_AksEznSvy -> {e = "Akşam"; k = "Aks_EznSvy"}
            R.id.txt_YatEznSvy -> {e = "Yatsı"; k = "Yat_EznSvy"}
        }
        NumerikBar(contxt, "$e Ezanı Ses Seviyesi", sesSevKnt, k, 100, 5,true, this)
            .Show()
    }

    fun txt_UyariSesSevClick(view: View) {
        vw = view as TextView
        sesSevKnt = vw.text.toString()
        var e = ""; var k = ""
        when (vw.id) {
            R.id.txt_ImsUyrSvy -> {e = "İmsak"; k = "Ims_UyrSvy"}
            R.id.txt_SbhUyrSvy -> {e = "Sabah"; k = "Sbh_UyrSvy"}
            R.id.txt_OglUyrSvy -> {e = "Öğle"; k = "Ogl_UyrSvy"}
            R.id.txt_CumUyrSvy -> {e = "Cuma"; k = "Cum_UyrSvy"}
            R.id.txt_IknUyrSvy -> {e = "İkindi"; k = "Ikn_UyrSvy"}
            R.id.txt_AksUyrSvy -> {e = "Akşam"; k = "Aks_UyrSvy"}
            R.id.txt_YatUyrSvy -> {e = "Yatsı"; k = "Yat_UyrSvy"}
        }
        NumerikBar(contxt, "$e Uyarı Ses Seviyesi", sesSevKnt, k, 100, 5,true, this)
            .Show()
    }

    lateinit var vw: TextView

    /**
     * vw must already be set by one of the click handlers, or this throws
     * UninitializedPropertyAccessException.
     */
    override fun onNumCircleClick(
        isEvet: Boolean,
        sure: String,
        kod: String,
        chb: Boolean
    ) {
        // A cancelled bar changes nothing.
        if (!isEvet) return
        scm= gTools.IkiRkm(sure)
        vw.text=scm

        // These codes return early, so the volume handling below never sees them.
        when(kod){
            "Sessizlik"->{Sessizlik_Kaydet(vw,scm, chb);return}
            "Bildirim"->{Bildirim_Kaydet(vw,scm, chb);return}
            "SabahNmz"->{
                if(vw.id==R.id.txt_EusOztSbhOnc) dbsbh.txtEusSbhOnc.text =
                    dbsbh.txtEusOztSbhOnc.text.toString()
                dbsbh.txtEusSbhOnc.text=scm
                // Imsak_Sabah_Uyari_Saati runs before Sabah_Namazi_Guncelle.
                Imsak_Sabah_Uyari_Saati()
                Sabah_Namazi_Guncelle()
                return
            }
        }
        // When chb is true, the level goes to every prayer time, so kod is passed as "".
        if (chb) {
            if (kod.contains("EznSvy")) Ezan_Ses_Sev_Uygula("", scm,chb) else Uyar_Ses_Sev_Uygula("", scm,chb)
            return
        }
        // Only İmsak and Sabah ask for confirmation below 25. For example, 20 opens the dialog,
        // while 25 is saved at once. scm.toInt() throws if scm is not numeric.
        if (kod.contains("EznSvy")) {
            when (kod) {
                "Ims_EznSvy" -> if (scm.toInt() >= 25) Ezan_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("İmsak ezanı", kod, scm,chb)
                "Sbh_EznSvy" -> if (scm.toInt() >= 25) Ezan_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("Sabah ezanı", kod, scm,chb)
                "Ogc_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
                "Ikn_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
                "Aks_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
                "Yat_EznSvy" -> Ezan_Ses_Sev_Uygula(kod, scm,chb)
            }
        } else {
            when (kod) {
                "Ims_UyrSvy" -> if (scm.toInt() >= 25) Uyar_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("İmsak uyarısı", kod, scm,chb)
                "Sbh_UyrSvy" -> if (scm.toInt() >= 25) Uyar_Ses_Sev_Uygula(kod, scm,chb) else Ezan_Uyari_SesSev_Sor("Sabah uyarısı", kod, scm,chb)
                "Ogl_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Cum_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Ikn_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Aks_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
                "Yat_UyrSvy" -> Uyar_Ses_Sev_Uygula(kod, scm,chb)
            }
        }
    }

    /**
     * The dialog result arrives later, so the arguments are kept in fields for the callback to
     * read.
     */
    var sVkt_ = ""
    var kod_ = ""
    var scm_ = ""
    var chb_ = false
    /**
     * The choice between ezan and uyarı depends on sVkt containing "ezan". Callers pass "İmsak
     * ezanı" or "Sabah ezanı" for ezan and the "uyarısı" forms otherwise. On cancel, vw shows
     * sesSevKnt again, which undoes the text set in onNumCircleClick.
     */
    fun Ezan_Uyari_SesSev_Sor(sVkt: String, kod: String, scm: String, chb: Boolean) {
        sVkt_ = sVkt; kod_ = kod; scm_ = scm; chb_ = chb
        Diyalog().Init(contxt).setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI).setTitle("Uyarı")
            .setMesaj("$sVkt ses seviyesi çok az, bu ses seviyesi sizi uyandırmayabilir yine de kaydetmek istiyor musunuz ?")
            .setPozBtn("Kaydet").setNegBtn("Geri Dön")
            .setResult{if (it=="OK") {if (sVkt_.contains("ezan")) Ezan_Ses_Sev_Uygula(kod_, scm_,chb_) else Uyar_Ses_Sev_Uygula(kod_, scm_,chb_)} else vw.text = sesSevKnt}
            .Show()
    }

    /**
     * tmm true writes all seven times, including Cuma. Otherwise only the block whose kod matches
     * is written. Each block updates the shd field, the stored preference under its lowercase key,
     * and the view.
     */
    fun Ezan_Ses_Sev_Uygula(kod: String, scm: String, tmm: Boolean) {
        if (tmm || kod == "Ims_EznSvy") {
            shd.ims_Esv=scm
            shd.setSharedPref(contxt,"ims_Esv",shd.ims_Esv)
            dbims.txtImsEznSvy.text = scm}
        if (tmm || kod == "Sbh_EznSvy") {
            shd.sbh_Esv=scm
            shd.setSharedPref(contxt,"sbh_Esv",shd.sbh_Esv)
            dbsbh.txtSbhEznSvy.text = scm
        }
        if (tmm || kod == "Ogc_EznSvy"){
            shd.ogc_Esv=scm
            shd.setSharedPref(contxt,"ogc_Esv",shd.ogc_Esv)
            dbogl.txtOglEznSvy.text = scm
        }
        if (tmm || kod == "Cum_EznSvy") {
            shd.cum_Esv=scm
            shd.setSharedPref(contxt,"cum_Esv",shd.cum_Esv)
            dbcum.txtCumEznSvy.text = scm
        }
        if (tmm || kod == "Ikn_EznSvy") {
            shd.ikn_Esv=scm
            shd.setSharedPref(contxt,"ikn_Esv",shd.ikn_Esv)
            dbikn.txtIknEznSvy.text = scm
        }
        if (tmm || kod == "Aks_EznSvy") {
            shd.aks_Esv=scm
            shd.setSharedPref(contxt,"aks_Esv",shd.aks_Esv)
            dbaks.txtAksEznSvy.text = scm
        }
        if (tmm || kod == "Yat_EznSvy") {
            shd.yat_Esv=scm
            shd.setSharedPref(contxt,"yat_Esv",shd.yat_Esv)
            dbyat.txtYatEznSvy.text = scm
        }
    }

    /**
     * Same rule as Ezan_Ses_Sev_Uygula, applied to the uyarı levels and keys.
     */
    fun Uyar_Ses_Sev_Uygula(kod: String, scm: String, tmm: Boolean) {
        if (tmm || kod == "Ims_UyrSvy") {
            shd.ims_Usv=scm
            shd.setSharedPref(contxt,"ims_Usv",shd.ims_Usv)
            dbims.txtImsUyrSvy.text = scm
        }
        if (tmm || kod == "Sbh_UyrSvy") {
            shd.sbh_Usv=scm
            shd.setSharedPref(contxt,"sbh_Usv",shd.sbh_Usv)
            dbsbh.txtSbhUyrSvy.text = scm
        }
        if (tmm || kod == "Ogl_UyrSvy"){
            shd.ogl_Usv=scm
            shd.setSharedPref(contxt,"ogl_Usv",shd.ogl_Usv)
            dbogl.txtOglUyrSvy.text = scm
        }
        if (tmm || kod == "Cum_UyrSvy") {
            shd.cum_Usv=scm
            shd.setSharedPref(contxt,"cum_Usv",shd.cum_Usv)
            dbcum.txtCumUyrSvy.text = scm
        }
        if (tmm || kod == "Ikn_UyrSvy") {
            shd.ikn_Usv=scm
            shd.setSharedPref(contxt,"ikn_Usv",shd.ikn_Usv)
            dbikn.txtIknUyrSvy.text = scm
        }
        if (tmm || kod == "Aks_UyrSvy") {
            shd.aks_Usv=scm
            shd.setSharedPref(contxt,"aks_Usv",shd.aks_Usv)
            dbaks.txtAksUyrSvy.text = scm
        }
        if (tmm || kod == "Yat_UyrSvy") {
            shd.yat_Usv=scm
            shd.setSharedPref(contxt,"yat_Usv",shd.yat_Usv)
            dbyat.txtYatUyrSvy.text = scm
        }
    }
}
