package com.cyleren.vaktisalat.namaz.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    private lateinit var dbims: AyarImsakBinding




    fun txt_CumaEznAlmClick(view: View) {
        Mesaj("Cuma vakti ezan alarmı öğle vaktine göredir.")
    }
    fun txt_CumaTitAlmClick(view: View) {
        Mesaj("Cuma vakti titreşim alarmı öğle vaktine göredir.")
    }

    // imsak ezan uyarıları ....
    fun lnl_ImsEznUyrGunClick(view: View) {
        // Any state other than VISIBLE, including INVISIBLE, opens the panel.
        if (dbims.lnlImsEznUyrGun.getVisibility() == View.VISIBLE) dbims.lnlImsEznUyrGun.setVisibility(View.GONE)
        else dbims.lnlImsEznUyrGun.setVisibility(View.VISIBLE)
        // The divider copies the panel's new state, so both show or hide together.
        dbims.czgImsEznUyrGun.setVisibility(dbims.lnlImsEznUyrGun.getVisibility())
        // Saves the View visibility constant itself, VISIBLE or GONE, under the panel's id name.
        gTools.saveShrPrf(getContxt(),"lnl_ImsEznUyrGun",dbims.lnlImsEznUyrGun.getVisibility())
    }


    fun Mesaj(msg : String) { gTools.ToastMesaj(getContxt(), msg) }
    fun Logmsg(msg : String) { gTools.Logd(msg) }

}
