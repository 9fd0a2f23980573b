package com.cyleren.vaktisalat.namaz.activity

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

/**
 * Settings screen with one collapsible section per prayer time (Sabah, Imsak, Ogle, Cuma, Ikindi,
 * Aksam, Yatsi), and also the receiver for NumerikBar.NumBar_OnClick callbacks.
 */
class Ayarlar_EzUySs : AppCompatActivity(),
    NumerikBar.NumBar_OnClick {


    /**
     * These bindings are lateinit, so a click that arrives before they are assigned throws
     * UninitializedPropertyAccessException instead of being ignored.
     */
    private lateinit var bindingSabah: AyarSabahBinding
    private lateinit var bindingImsak: AyarImsakBinding
    private lateinit var bindingOgle: AyarOgleBinding
    private lateinit var bindingCuma: AyarCumaBinding
    private lateinit var bindingIkindi: AyarIkindiBinding
    private lateinit var bindingAksam: AyarAksamBinding
    private lateinit var bindingYatsi: AyarYatsiBinding


    /**
     * One helper is shared by every section, and each write passes getContxt() as the context.
     */
    private val sharedPref = Shared_Pref()


    /**
     * Click handler for each section's UpDwn image and its Eus image. Both ids in a pair toggle
     * the same panel, and any other view id falls through with no effect.
     */
    fun img_AnaVktPanelClick(view: View) {
        when (view.id) {
            //*Sabah Img Click
            R.id.img_SbhUpDwn, R.id.img_EusSbh -> {
                // The panel's current visibility sets the direction, so repeated clicks alternate.
                // INVISIBLE is treated as not shown, so the next click expands the panel.
                if (bindingSabah.lnlSbhTumAyr.visibility == View.VISIBLE) {
                    bindingSabah.lnlSbhTumAyr.visibility = View.GONE
                    // Each section keeps its own key, written right after the visibility change,
                    // so the stored flag matches the new state.
                    sharedPref.setSharedPref(getContxt(), "lnl_SbhTumAyr", false)
                    // Receives the same boolean that was just stored, along with this section's
                    // UpDwn image and its Ozet summary layout.
                    Lnl_Vakits_Gorunum(bindingSabah.lnlSbhTumAyr, bindingSabah.imgSbhUpDwn, bindingSabah.lnlOzetAyrSbh, false)
                } else {
                    bindingSabah.lnlSbhTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_SbhTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingSabah.lnlSbhTumAyr, bindingSabah.imgSbhUpDwn, bindingSabah.lnlOzetAyrSbh, true)

                }
            }
            //*Cuma Img Click
            R.id.img_CumUpDwn, R.id.img_EusCum -> {
                // Same collapse and expand pattern as Sabah, with the Cuma views and the
                // lnl_CumTumAyr key.
                if (bindingCuma.lnlCumTumAyr.visibility == View.VISIBLE) {
                    bindingCuma.lnlCumTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_CumTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingCuma.lnlCumTumAyr, bindingCuma.imgCumUpDwn, bindingCuma.lnlOzetAyrCum, false)
                } else {
                    bindingCuma.lnlCumTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_CumTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingCuma.lnlCumTumAyr, bindingCuma.imgCumUpDwn, bindingCuma.lnlOzetAyrCum, true)

                }
            }
            //*Ogle Img Click
            R.id.img_OglUpDwn, R.id.img_EusOgl -> {
                if (bindingOgle.lnlOglTumAyr.visibility == View.VISIBLE) {
                    bindingOgle.lnlOglTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_OglTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingOgle.lnlOglTumAyr, bindingOgle.imgOglUpDwn, bindingOgle.lnlOzetAyrOgl, false)
                } else {
                    bindingOgle.lnlOglTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_OglTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingOgle.lnlOglTumAyr, bindingOgle.imgOglUpDwn, bindingOgle.lnlOzetAyrOgl, true)

                }
            }
            //*Ikindi Img Click
            R.id.img_IknUpDwn, R.id.img_EusIkn -> {
                if (bindingIkindi.lnlIknTumAyr.visibility == View.VISIBLE) {
                    bindingIkindi.lnlIknTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_IknTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingIkindi.lnlIknTumAyr, bindingIkindi.imgIknUpDwn, bindingIkindi.lnlOzetAyrIkn, false)
                } else {
                    sharedPref.setSharedPref(getContxt(), "lnl_IknTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingIkindi.lnlIknTumAyr, bindingIkindi.imgIknUpDwn, bindingIkindi.lnlOzetAyrIkn, true)

                }
            }
            //*Aksam Img Click
            R.id.img_AksUpDwn, R.id.img_EusAks -> {
                if (bindingAksam.lnlAksTumAyr.visibility == View.VISIBLE) {
                    bindingAksam.lnlAksTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_AksTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingAksam.lnlAksTumAyr, bindingAksam.imgAksUpDwn, bindingAksam.lnlOzetAyrAks, false)
                } else {
                    bindingAksam.lnlAksTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_AksTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingAksam.lnlAksTumAyr, bindingAksam.imgAksUpDwn, bindingAksam.lnlOzetAyrAks, true)

                }
            }
            //*Yatsı Img Click
            R.id.img_YatUpDwn, R.id.img_EusYat -> {
                if (bindingYatsi.lnlYatTumAyr.visibility == View.VISIBLE) {
                    bindingYatsi.lnlYatTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_YatTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingYatsi.lnlYatTumAyr, bindingYatsi.imgYatUpDwn, bindingYatsi.lnlOzetAyrYat, false)
                } else {
                    bindingYatsi.lnlYatTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_YatTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingYatsi.lnlYatTumAyr, bindingYatsi.imgYatUpDwn, bindingYatsi.lnlOzetAyrYat, true)

                }
            }
            //*Imsak Img Click
            R.id.img_ImsUpDwn, R.id.img_EusIms -> {
                if (bindingImsak.lnlImsTumAyr.visibility == View.VISIBLE) {
                    bindingImsak.lnlImsTumAyr.visibility = View.GONE
                    sharedPref.setSharedPref(getContxt(), "lnl_ImsTumAyr", false)
                    Lnl_Vakits_Gorunum(bindingImsak.lnlImsTumAyr, bindingImsak.imgImsUpDwn, bindingImsak.lnlOzetAyrIms, false)
                } else {
                    bindingImsak.lnlImsTumAyr.visibility = View.VISIBLE
                    sharedPref.setSharedPref(getContxt(), "lnl_ImsTumAyr", true)
                    Lnl_Vakits_Gorunum(bindingImsak.lnlImsTumAyr, bindingImsak.imgImsUpDwn, bindingImsak.lnlOzetAyrIms, true)

                }
            }
        }
    }



}
