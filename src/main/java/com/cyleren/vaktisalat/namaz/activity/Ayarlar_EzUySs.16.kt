package com.cyleren.vaktisalat.namaz.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar

// Holds the view bindings for the prayer-time settings screens and the image arrays used for
// their on/off icons, and refreshes the summary icons and texts from the current switch states.
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    /**
     * Ozet_Images_Show reads all seven bindings, so calling it before every one is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dbyat: AyarYatsiBinding
    private lateinit var dbaks: AyarAksamBinding
    private lateinit var dbims: AyarImsakBinding
    private lateinit var dbogl: AyarOgleBinding
    private lateinit var dbsbh: AyarSabahBinding
    private lateinit var dbikn: AyarIkindiBinding
    private lateinit var dbcum: AyarCumaBinding

    // pasif - aktif
    private var oztImgSes = arrayOf(R.drawable.vek_sespsf, R.drawable.vek_sesakt)
    /**
     * Each of these pairs must hold exactly two entries, the unchecked image first, because the
     * summary picks index 1 when a switch is checked and index 0 otherwise.
     */
    private var oztImgTit = arrayOf(R.drawable.vek_titpsf, R.drawable.vek_titakt)
    private var oztImgSsz = arrayOf(R.drawable.vek_sszpsf, R.drawable.vek_sszakt)

    /**
     * This only mirrors the current switch states and texts into the summary views and stores
     * nothing, so it has to run again after any switch or text changes.
     */
    fun Ozet_Images_Show(){
        // The text is copied as a String snapshot, so later edits to the source view do not reach
        // the summary until this method runs again.
        dbims.txtEusOztImsOnc.text = dbims.txtEusBilIms.text.toString()
        dbsbh.txtEusOztSbhOnc.text = dbsbh.txtEusSbhOnc.text.toString()
        dbogl.txtEusOztOglOnc.text = dbogl.txtEusBilOgl.text.toString()
        dbcum.txtEusOztCumOnc.text = dbcum.txtEusBilCum.text.toString()
        dbikn.txtEusOztIknOnc.text = dbikn.txtEusBilIkn.text.toString()
        dbaks.txtEusOztAksOnc.text = dbaks.txtEusBilAks.text.toString()
        dbyat.txtEusOztYatOnc.text = dbyat.txtEusBilYat.text.toString()

        // The oztImgSes pair serves both the Ezn and Uyr images, and oztImgTit serves both Ezt and
        // Uzt. This block has no Ssz image, so only four icons are set here.
        dbims.imgEusOztImsEzn.setImageResource(if(dbims.swcEusEznIms.isChecked) oztImgSes[1] else oztImgSes[0])
        dbims.imgEusOztImsUyr.setImageResource(if(dbims.swcEusBluIms.isChecked) oztImgSes[1] else oztImgSes[0])
        dbims.imgEusOztImsEzt.setImageResource(if(dbims.swcEusTitIms.isChecked) oztImgTit[1] else oztImgTit[0])
        dbims.imgEusOztImsUzt.setImageResource(if(dbims.swcEusBltIms.isChecked) oztImgTit[1] else oztImgTit[0])

        dbsbh.imgEusOztSbhEzn.setImageResource(if(dbsbh.swcEusEznSbh.isChecked) oztImgSes[1] else oztImgSes[0])
        dbsbh.imgEusOztSbhUyr.setImageResource(if(dbsbh.swcEusBluSbh.isChecked) oztImgSes[1] else oztImgSes[0])
        dbsbh.imgEusOztSbhEzt.setImageResource(if(dbsbh.swcEusTitSbh.isChecked) oztImgTit[1] else oztImgTit[0])
        dbsbh.imgEusOztSbhUzt.setImageResource(if(dbsbh.swcEusBltSbh.isChecked) oztImgTit[1] else oztImgTit[0])
        dbsbh.imgEusOztSbhSsz.setImageResource(if(dbsbh.swcEusSszSbh.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbogl.imgEusOztOglEzn.setImageResource(if(dbogl.swcEusEznOgl.isChecked) oztImgSes[1] else oztImgSes[0])
        dbogl.imgEusOztOglUyr.setImageResource(if(dbogl.swcEusBluOgl.isChecked) oztImgSes[1] else oztImgSes[0])
        dbogl.imgEusOztOglEzt.setImageResource(if(dbogl.swcEusTitOgl.isChecked) oztImgTit[1] else oztImgTit[0])
        dbogl.imgEusOztOglUzt.setImageResource(if(dbogl.swcEusBltOgl.isChecked) oztImgTit[1] else oztImgTit[0])
        dbogl.imgEusOztOglSsz.setImageResource(if(dbogl.swcEusSszOgl.isChecked) oztImgSsz[1] else oztImgSsz[0])

        // This block sets only the Uyr, Uzt and Ssz icons, because the Cuma summary has no Ezn or
        // Ezt image.
        dbcum.imgEusOztCumUyr.setImageResource(if(dbcum.swcEusBluCum.isChecked) oztImgSes[1] else oztImgSes[0])
        dbcum.imgEusOztCumUzt.setImageResource(if(dbcum.swcEusBltCum.isChecked) oztImgTit[1] else oztImgTit[0])
        dbcum.imgEusOztCumSsz.setImageResource(if(dbcum.swcEusSszCum.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbikn.imgEusOztIknEzn.setImageResource(if(dbikn.swcEusEznIkn.isChecked) oztImgSes[1] else oztImgSes[0])
        dbikn.imgEusOztIknUyr.setImageResource(if(dbikn.swcEusBluIkn.isChecked) oztImgSes[1] else oztImgSes[0])
        dbikn.imgEusOztIknEzt.setImageResource(if(dbikn.swcEusTitIkn.isChecked) oztImgTit[1] else oztImgTit[0])
        dbikn.imgEusOztIknUzt.setImageResource(if(dbikn.swcEusBltIkn.isChecked) oztImgTit[1] else oztImgTit[0])
        dbikn.imgEusOztIknSsz.setImageResource(if(dbikn.swcEusSszIkn.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbaks.imgEusOztAksEzn.setImageResource(if(dbaks.swcEusEznAks.isChecked) oztImgSes[1] else oztImgSes[0])
        dbaks.imgEusOztAksUyr.setImageResource(if(dbaks.swcEusBluAks.isChecked) oztImgSes[1] else oztImgSes[0])
        dbaks.imgEusOztAksEzt.setImageResource(if(dbaks.swcEusTitAks.isChecked) oztImgTit[1] else oztImgTit[0])
        dbaks.imgEusOztAksUzt.setImageResource(if(dbaks.swcEusBltAks.isChecked) oztImgTit[1] else oztImgTit[0])
        dbaks.imgEusOztAksSsz.setImageResource(if(dbaks.swcEusSszAks.isChecked) oztImgSsz[1] else oztImgSsz[0])

        dbyat.imgEusOztYatEzn.setImageResource(if(dbyat.swcEusEznYat.isChecked) oztImgSes[1] else oztImgSes[0])
        dbyat.imgEusOztYatUyr.setImageResource(if(dbyat.swcEusBluYat.isChecked) oztImgSes[1] else oztImgSes[0])
        dbyat.imgEusOztYatEzt.setImageResource(if(dbyat.swcEusTitYat.isChecked) oztImgTit[1] else oztImgTit[0])
        dbyat.imgEusOztYatUzt.setImageResource(if(dbyat.swcEusBltYat.isChecked) oztImgTit[1] else oztImgTit[0])
        dbyat.imgEusOztYatSsz.setImageResource(if(dbyat.swcEusSszYat.isChecked) oztImgSsz[1] else oztImgSsz[0])
    }

}
