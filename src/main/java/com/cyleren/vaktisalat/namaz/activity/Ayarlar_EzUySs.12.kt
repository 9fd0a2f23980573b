package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.gTools

/**
 * Settings screen for each prayer time, with one view binding per time; it also takes taps from
 * NumerikBar.
 */
class Ayarlar_EzUySs: AppCompatActivity(), NumerikBar.NumBar_OnClick {
    private val shd = Shared_Pref()
    /**
     * Must be set before any handler runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contxt                     : Context
    /**
     * All seven bindings must be inflated before Swic_Kontrol or swc_SessizClick is called, since
     * both read them without checks.
     */
    private lateinit var dbaks              : AyarAksamBinding
    private lateinit var dbcum              : AyarCumaBinding
    private lateinit var dbikn              : AyarIkindiBinding
    private lateinit var dbims              : AyarImsakBinding
    private lateinit var dbogl              : AyarOgleBinding
    private lateinit var dbsbh              : AyarSabahBinding
    private lateinit var dbyat              : AyarYatsiBinding

    // Unchecks both switches of every prayer time whose value text is "00"
    fun Swic_Kontrol(){
        // Only the exact text "00" counts; "0" or "000" leaves the switches as they are.
        if(dbims.txtEusBilIms.text.toString() == "00")
            { dbims.swcEusBluIms.isChecked = false; dbims.swcEusBltIms.isChecked = false }
        if(dbsbh.txtEusBilSbh.text.toString() == "00")
            { dbsbh.swcEusBluSbh.isChecked = false; dbsbh.swcEusBltSbh.isChecked = false }
        if(dbogl.txtEusBilOgl.text.toString() == "00")
            { dbogl.swcEusBluOgl.isChecked = false; dbogl.swcEusBltOgl.isChecked = false }
        if(dbcum.txtEusBilCum.text.toString() == "00")
            { dbcum.swcEusBluCum.isChecked = false; dbcum.swcEusBltCum.isChecked = false }
        if(dbikn.txtEusBilIkn.text.toString() == "00")
            { dbikn.swcEusBluIkn.isChecked = false; dbikn.swcEusBltIkn.isChecked = false }
        if(dbaks.txtEusBilAks.text.toString() == "00")
            { dbaks.swcEusBluAks.isChecked = false; dbaks.swcEusBltAks.isChecked = false }
        if(dbyat.txtEusBilYat.text.toString() == "00")
            { dbyat.swcEusBluYat.isChecked = false; dbyat.swcEusBltYat.isChecked = false }
    }
    // A tap on an image toggles the matching silent switch; the switch state is saved and silent mode is set up again
    fun swc_SessizClick(v: View){
        var vakit = ""  ;   var sesl_StNm = ""
        when(v.id){
            R.id.swc_EusSszSbh,
            R.id.img_EusOztSbhSsz   ->  {
                // A tap on a switch has already flipped it, so only a tap on the image flips it
                // here; flipping both would undo the user's change.
                if(v.id == R.id.img_EusOztSbhSsz)   dbsbh.swcEusSszSbh.isChecked = !dbsbh.swcEusSszSbh.isChecked
                shd.setSharedPref(contxt,"Ssz_Sbh",dbsbh.swcEusSszSbh.isChecked)
                vakit = "Sabah"
            }
            R.id.swc_EusSszOgl,
            R.id.img_EusOztOglSsz   ->  {
                if(v.id == R.id.img_EusOztOglSsz)   dbogl.swcEusSszOgl.isChecked = !dbogl.swcEusSszOgl.isChecked
                shd.setSharedPref(contxt,"Ssz_Ogl",dbogl.swcEusSszOgl.isChecked)
                vakit = "Öğle"
            }
            R.id.swc_EusSszCum,
            R.id.img_EusOztCumSsz   ->  {
                if(v.id == R.id.img_EusOztCumSsz)   dbcum.swcEusSszCum.isChecked = !dbcum.swcEusSszCum.isChecked
                shd.setSharedPref(contxt,"Ssz_Cum",dbcum.swcEusSszCum.isChecked)
                vakit = "Cuma"
            }
            R.id.swc_EusSszIkn,
            R.id.img_EusOztIknSsz   ->  {
                if(v.id == R.id.img_EusOztIknSsz)   dbikn.swcEusSszIkn.isChecked = !dbikn.swcEusSszIkn.isChecked
                shd.setSharedPref(contxt,"Ssz_Ikn",dbikn.swcEusSszIkn.isChecked)
                vakit = "İkindi"
            }
            R.id.swc_EusSszAks,
            R.id.img_EusOztAksSsz   ->  {
                if(v.id == R.id.img_EusOztAksSsz)   dbaks.swcEusSszAks.isChecked = !dbaks.swcEusSszAks.isChecked
                shd.setSharedPref(contxt,"Ssz_Aks",dbaks.swcEusSszAks.isChecked)
                vakit = "Akşam"
            }
            R.id.swc_EusSszYat,
            R.id.img_EusOztYatSsz   ->  {
                if(v.id == R.id.img_EusOztYatSsz)   dbyat.swcEusSszYat.isChecked = !dbyat.swcEusSszYat.isChecked
                shd.setSharedPref(contxt,"Ssz_Yat",dbyat.swcEusSszYat.isChecked)
                vakit = "Yatsı"
            }
            // İmsak has no silent option, so only a notice is shown and no preference is written;
            // vakit stays unchanged.
            R.id.img_EusOztImsSsz   ->  {gTools.showDialog(contxt,"","İmsak vaktinde sessize alma özelliği yoktur.")}
            else    ->  {}
        }
        // The preference is written before the summary images are redrawn and silent mode is set
        // up, so both see the new state.
        Ozet_Images_Show()
        Receiver_Init().Sessizal_Ayarla(contxt,vakit,sesl_StNm)
    }
}
