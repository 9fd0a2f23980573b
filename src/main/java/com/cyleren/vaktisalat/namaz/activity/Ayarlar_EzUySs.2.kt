package com.cyleren.vaktisalat.namaz.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
import com.cyleren.vaktisalat.databinding.AyarEzuyssBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.gTools

/**
 * Settings screen that loads each prayer time's stored choices into seven included layouts and
 * answers NumerikBar clicks.
 */
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    /**
     * Initial values of these flags are overwritten in onCreate, except gunBck, which is
     * reassigned for each day.
     */
    private var gunBck = false
    private var eusExp = false
    private var eusImg = true

    /**
     * Indexed by a boolean flag: 0 is the grey inactive background and 1 is the active one.
     */
    private val hftGun = arrayOf(
        R.drawable.btnpress_grey,                                               // Pasif
        R.drawable.btnpress_ysl                                                 // Aktif
    )

    /**
     * Its fields are only meaningful after Bilgiler(contxt) has been called.
     */
    private val sharedPref = Shared_Pref()

    /**
     * Set in onCreate. Touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mainBinding    : AyarEzuyssBinding
    private lateinit var bindingImsak   : AyarImsakBinding
    private lateinit var bindingSabah   : AyarSabahBinding
    private lateinit var bindingOgle    : AyarOgleBinding
    private lateinit var bindingCuma    : AyarCumaBinding
    private lateinit var bindingIkindi  : AyarIkindiBinding
    private lateinit var bindingAksam   : AyarAksamBinding
    private lateinit var bindingYatsi   : AyarYatsiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainBinding = AyarEzuyssBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        // contxt must be assigned here, before gTools and sharedPref use it below.
        contxt = this

        val tBarColor = gTools.getTBarColor(contxt)

        gTools.setBildCubugu(contxt, this)
        mainBinding.lnlTBarEUS.setBackgroundColor(tBarColor)
        mainBinding.cslEUSBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        bindingImsak = mainBinding.incNmzIms
        bindingSabah = mainBinding.incNmzSbh
        bindingOgle = mainBinding.incNmzOgl
        bindingCuma = mainBinding.incNmzCum
        bindingIkindi = mainBinding.incNmzIkn
        bindingAksam = mainBinding.incNmzAks
        bindingYatsi = mainBinding.incNmzYat

        // Fills the Shared_Pref fields. Every sharedPref.x read below depends on this call coming
        // first.
        sharedPref.Bilgiler(contxt)

        eusExp = sharedPref.eusExPanel
        eusImg = sharedPref.eusTextImg

        // sbhOnc is converted to a string before IkiRkm, while the other values are passed as
        // stored.
        bindingSabah.txtEusSbhOnc.text = gTools.IkiRkm(sharedPref.sbhOnc.toString())

        // No ezan switch or ezan volume is set for Cuma. Only the warning, silence and related
        // rows include it.
        bindingImsak.swcEusEznIms.isChecked = sharedPref.imsOku                     // Ezan 'İmsak' okunsun mu
        bindingSabah.swcEusEznSbh.isChecked = sharedPref.sbhOku                     // Ezan 'Sabah' okunsun mu
        bindingOgle.swcEusEznOgl.isChecked = sharedPref.oglOku                      // Ezan 'Öğle' okunsun mu
        bindingIkindi.swcEusEznIkn.isChecked = sharedPref.iknOku                    // Ezan 'İkindi' okunsun mu
        bindingAksam.swcEusEznAks.isChecked = sharedPref.aksOku                     // Ezan 'Akşam' okunsun mu
        bindingYatsi.swcEusEznYat.isChecked = sharedPref.yatOku                     // Ezan 'Yatsı' okunsun mu

        bindingImsak.swcEusTitIms.isChecked = sharedPref.imsTit
        bindingSabah.swcEusTitSbh.isChecked = sharedPref.sbhTit
        bindingOgle.swcEusTitOgl.isChecked = sharedPref.oglTit
        bindingIkindi.swcEusTitIkn.isChecked = sharedPref.iknTit
        bindingAksam.swcEusTitAks.isChecked = sharedPref.aksTit
        bindingYatsi.swcEusTitYat.isChecked = sharedPref.yatTit

        bindingImsak.swcEusBluIms.isChecked = sharedPref.bluIms
        bindingSabah.swcEusBluSbh.isChecked = sharedPref.bluSbh
        bindingOgle.swcEusBluOgl.isChecked = sharedPref.bluOgl
        bindingCuma.swcEusBluCum.isChecked = sharedPref.bluCum
        bindingIkindi.swcEusBluIkn.isChecked = sharedPref.bluIkn
        bindingAksam.swcEusBluAks.isChecked = sharedPref.bluAks
        bindingYatsi.swcEusBluYat.isChecked = sharedPref.bluYat

        bindingImsak.swcEusBltIms.isChecked = sharedPref.bltIms
        bindingSabah.swcEusBltSbh.isChecked = sharedPref.bltSbh
        bindingOgle.swcEusBltOgl.isChecked = sharedPref.bltOgl
        bindingCuma.swcEusBltCum.isChecked = sharedPref.bltCum
        bindingIkindi.swcEusBltIkn.isChecked = sharedPref.bltIkn
        bindingAksam.swcEusBltAks.isChecked = sharedPref.bltAks
        bindingYatsi.swcEusBltYat.isChecked = sharedPref.bltYat

        // The silence switch, the before/after fields and txtEusSbhOnc exist for every time except
        // İmsak.
        bindingSabah.swcEusSszSbh.isChecked = sharedPref.sbhSsz
        bindingOgle.swcEusSszOgl.isChecked = sharedPref.oglSsz
        bindingCuma.swcEusSszCum.isChecked = sharedPref.cumSsz
        bindingIkindi.swcEusSszIkn.isChecked = sharedPref.iknSsz
        bindingAksam.swcEusSszAks.isChecked = sharedPref.aksSsz
        bindingYatsi.swcEusSszYat.isChecked = sharedPref.yatSsz

        bindingImsak.txtEusBilIms.text = gTools.IkiRkm(sharedPref.bilIms)
        bindingSabah.txtEusBilSbh.text = gTools.IkiRkm(sharedPref.bilSbh)
        bindingOgle.txtEusBilOgl.text = gTools.IkiRkm(sharedPref.bilOgl)
        bindingCuma.txtEusBilCum.text = gTools.IkiRkm(sharedPref.bilCum)
        bindingIkindi.txtEusBilIkn.text = gTools.IkiRkm(sharedPref.bilIkn)
        bindingAksam.txtEusBilAks.text = gTools.IkiRkm(sharedPref.bilAks)
        bindingYatsi.txtEusBilYat.text = gTools.IkiRkm(sharedPref.bilYat)

        bindingSabah.txtEusOncSbh.text = gTools.IkiRkm(sharedPref.oncSbh)
        bindingSabah.txtEusSnrSbh.text = gTools.IkiRkm(sharedPref.snrSbh)

        bindingOgle.txtEusOncOgl.text = gTools.IkiRkm(sharedPref.oncOgl)
        bindingOgle.txtEusSnrOgl.text = gTools.IkiRkm(sharedPref.snrOgl)

        bindingCuma.txtEusOncCum.text = gTools.IkiRkm(sharedPref.oncCum)
        bindingCuma.txtEusSnrCum.text = gTools.IkiRkm(sharedPref.snrCum)

        bindingIkindi.txtEusOncIkn.text = gTools.IkiRkm(sharedPref.oncIkn)
        bindingIkindi.txtEusSnrIkn.text = gTools.IkiRkm(sharedPref.snrIkn)

        bindingAksam.txtEusOncAks.text = gTools.IkiRkm(sharedPref.oncAks)
        bindingAksam.txtEusSnrAks.text = gTools.IkiRkm(sharedPref.snrAks)

        bindingYatsi.txtEusOncYat.text = gTools.IkiRkm(sharedPref.oncYat)
        bindingYatsi.txtEusSnrYat.text = gTools.IkiRkm(sharedPref.snrYat)

        bindingImsak.txtImsEznSvy.text = gTools.IkiRkm(sharedPref.ims_Esv)          // 'İmsak' Ezanı Ses Seviyesi
        bindingSabah.txtSbhEznSvy.text = gTools.IkiRkm(sharedPref.sbh_Esv)          // 'Sabah' Ezanı Ses Seviyesi
        bindingOgle.txtOglEznSvy.text = gTools.IkiRkm(sharedPref.ogc_Esv)           // 'Öğle' Ezanı Ses Seviyesi
        bindingIkindi.txtIknEznSvy.text = gTools.IkiRkm(sharedPref.ikn_Esv)         // 'İkindi' Ezanı Ses Seviyesi
        bindingAksam.txtAksEznSvy.text = gTools.IkiRkm(sharedPref.aks_Esv)          // 'Akşam' Ezanı Ses Seviyesi
        bindingYatsi.txtYatEznSvy.text = gTools.IkiRkm(sharedPref.yat_Esv)          // 'Yatsı' Ezanı Ses Seviyesi

        bindingImsak.txtImsUyrSvy.text = gTools.IkiRkm(sharedPref.ims_Usv)          // 'İmsak' Uyarısı Ses Seviyesi
        bindingSabah.txtSbhUyrSvy.text = gTools.IkiRkm(sharedPref.sbh_Usv)          // 'Sabah' Uyarısı Ses Seviyesi
        bindingOgle.txtOglUyrSvy.text = gTools.IkiRkm(sharedPref.ogl_Usv)           // 'Öğle' Uyarısı Ses Seviyesi
        bindingCuma.txtCumUyrSvy.text = gTools.IkiRkm(sharedPref.cum_Usv)           // 'Cuma' Uyarısı Ses Seviyesi
        bindingIkindi.txtIknUyrSvy.text = gTools.IkiRkm(sharedPref.ikn_Usv)         // 'İkindi' Uyarısı Ses Seviyesi
        bindingAksam.txtAksUyrSvy.text = gTools.IkiRkm(sharedPref.aks_Usv)          // 'Akşam' Uyarısı Ses Seviyesi
        bindingYatsi.txtYatUyrSvy.text = gTools.IkiRkm(sharedPref.yat_Usv)          // 'Yatsı' Uyarısı Ses Seviyesi

        // "E" and "U" select which sound list Sesi_Bul searches: ezan sounds for "E" and warning
        // sounds for "U".
        bindingImsak.txtImsEznMp3.text = Sesi_Bul(sharedPref.sesIms, "E")           // 'İmsak' Ezanı Adı
        bindingSabah.txtSbhEznMp3.text = Sesi_Bul(sharedPref.sesSbh, "E")           // 'Sabah' Ezanı Adı
        bindingOgle.txtOglEznMp3.text = Sesi_Bul(sharedPref.sesOgl, "E")            // 'Öğle' Ezanı Adı
        bindingIkindi.txtIknEznMp3.text = Sesi_Bul(sharedPref.sesIkn, "E")          // 'İkindi' Ezanı Adı
        bindingAksam.txtAksEznMp3.text = Sesi_Bul(sharedPref.sesAks, "E")           // 'Akşam' Ezanı Adı
        bindingYatsi.txtYatEznMp3.text = Sesi_Bul(sharedPref.sesYat, "E")           // 'Yatsı' Ezanı Adı

        bindingImsak.txtImsUyrMp3.text = Sesi_Bul(sharedPref.uyrIms, "U")           // 'İmsak' Uyarısı Adı
        bindingSabah.txtSbhUyrMp3.text = Sesi_Bul(sharedPref.uyrSbh, "U")           // 'Sabah' Uyarısı Adı
        bindingOgle.txtOglUyrMp3.text = Sesi_Bul(sharedPref.uyrOgl, "U")            // 'Öğle' Uyarısı Adı
        bindingCuma.txtCumUyrMp3.text = Sesi_Bul(sharedPref.uyrCum, "U")            // 'Cuma' Uyarısı Adı
        bindingIkindi.txtIknUyrMp3.text = Sesi_Bul(sharedPref.uyrIkn, "U")          // 'İkindi' Uyarısı Adı
        bindingAksam.txtAksUyrMp3.text = Sesi_Bul(sharedPref.uyrAks, "U")           // 'Akşam' Uyarısı Adı
        bindingYatsi.txtYatUyrMp3.text = Sesi_Bul(sharedPref.uyrYat, "U")           // 'Yatsı' Uyarısı Adı

        // gunBck is reused as scratch for each day's flag. Day keys must match the stored keys
        // character for character, including "Ç", or the lookup silently falls back to false
        // (grey).
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Pzt", false)
        // All fourteen day buttons live in the İmsak include, even though they are the weekly ezan
        // and warning day choices.
        bindingImsak.chbEusEznPzt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Sal", false)
        bindingImsak.chbEusEznSal.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Çar", false)
        bindingImsak.chbEusEznCar.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Per", false)
        bindingImsak.chbEusEznPer.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Cum", false)
        bindingImsak.chbEusEznCum.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Cmt", false)
        bindingImsak.chbEusEznCmt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Nmz_Paz", false)
        bindingImsak.chbEusEznPzr.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])

        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Pzt", false)
        bindingImsak.chbEusUyrPzt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Sal", false)
        bindingImsak.chbEusUyrSal.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Çar", false)
        bindingImsak.chbEusUyrCar.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Per", false)
        bindingImsak.chbEusUyrPer.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        // The warning Friday key is "Uyr_Cma" while the ezan one is "Nmz_Cum", so the two prefixes
        // do not share day suffixes.
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Cma", false)
        bindingImsak.chbEusUyrCum.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Cmt", false)
        bindingImsak.chbEusUyrCmt.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])
        gunBck = sharedPref.getSharedPref(contxt, "Uyr_Paz", false)
        bindingImsak.chbEusUyrPzr.setBackgroundResource(if (!gunBck) hftGun[0] else hftGun[1])

        // Runs after eusExp has been replaced by the stored value. Before that, the field only
        // holds its initial false.
        Ezn_Uyr_Ssz_ExpPanel(eusExp, false)

        // Each time panel's expanded state is restored from its own "lnl_…TumAyr" key. When the
        // key is missing, it defaults to false.
        Lnl_Vakits_Gorunum(bindingImsak.lnlImsTumAyr, bindingImsak.imgImsUpDwn, bindingImsak.lnlOzetAyrIms, sharedPref.getSharedPref(contxt, "lnl_ImsTumAyr", false))
        Lnl_Vakits_Gorunum(bindingSabah.lnlSbhTumAyr, bindingSabah.imgSbhUpDwn, bindingSabah.lnlOzetAyrSbh, sharedPref.getSharedPref(contxt, "lnl_SbhTumAyr", false))
        Lnl_Vakits_Gorunum(bindingOgle.lnlOglTumAyr, bindingOgle.imgOglUpDwn, bindingOgle.lnlOzetAyrOgl, sharedPref.getSharedPref(contxt, "lnl_OglTumAyr", false))
        Lnl_Vakits_Gorunum(bindingCuma.lnlCumTumAyr, bindingCuma.imgCumUpDwn, bindingCuma.lnlOzetAyrCum, sharedPref.getSharedPref(contxt, "lnl_CumTumAyr", false))
        Lnl_Vakits_Gorunum(bindingIkindi.lnlIknTumAyr, bindingIkindi.imgIknUpDwn, bindingIkindi.lnlOzetAyrIkn, sharedPref.getSharedPref(contxt, "lnl_IknTumAyr", false))
        Lnl_Vakits_Gorunum(bindingAksam.lnlAksTumAyr, bindingAksam.imgAksUpDwn, bindingAksam.lnlOzetAyrAks, sharedPref.getSharedPref(contxt, "lnl_AksTumAyr", false))
        Lnl_Vakits_Gorunum(bindingYatsi.lnlYatTumAyr, bindingYatsi.imgYatUpDwn, bindingYatsi.lnlOzetAyrYat, sharedPref.getSharedPref(contxt, "lnl_YatTumAyr", false))

        // Both views read the same key, so the day row and its divider are always shown or hidden
        // together. When the key is missing, they default to VISIBLE.
        bindingImsak.lnlImsEznUyrGun.visibility = gTools.loadShrPrf(contxt, "lnl_ImsEznUyrGun", View.VISIBLE)
        bindingImsak.czgImsEznUyrGun.visibility = gTools.loadShrPrf(contxt, "lnl_ImsEznUyrGun", View.VISIBLE)

        // These run only after every view above has received its stored value.
        Title_PnlUst_Back()
        Ozet_Images_Show()
        Imsak_Sabah_Uyari_Saati()
        Tum_Alarm_Show()

        // Ekran açık kalsın istendi ise
        if (sharedPref.ekrAcik) { window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }

        // The hint appears on every open until "EUS_Hint_Show" is stored as true. This method only
        // reads that key and never writes it.
        if (!sharedPref.getSharedPref(contxt, "EUS_Hint_Show", false)) {
            // A one-shot timer used only as a one-second delay before the hint. onTick stays empty
            // because only onFinish matters. The callback still fires if the screen is left within
            // that second.
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    Show_Hint_EznUyrSSz()
                }
            }.start()
        }
    }

}
