package com.cyleren.vaktisalat.namaz.activity

import android.media.MediaPlayer
import android.view.View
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

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {
    /**
     * All eight bindings are lateinit, so any method here throws
     * UninitializedPropertyAccessException if it runs before they are assigned.
     */
    private lateinit var dtb: AyarEzuyssBinding
    private lateinit var dbims: AyarImsakBinding
    private lateinit var dbsbh: AyarSabahBinding
    private lateinit var dbogl: AyarOgleBinding
    private lateinit var dbcum: AyarCumaBinding
    private lateinit var dbikn: AyarIkindiBinding
    private lateinit var dbaks: AyarAksamBinding
    private lateinit var dbyat: AyarYatsiBinding
    /**
     * Index 0 is shown while the panels are expanded and index 1 while they are collapsed.
     */
    private val imgUpDw = arrayOf(R.drawable.img_yuk,R.drawable.img_asg)
    private var eusExp: Boolean = false

    /**
     * Every header panel gets the same colour from gTools.getActivityExtraColor, so the seven
     * headers always match.
     */
    fun Title_PnlUst_Back() {
        dbims.pnlVktBslIms.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbsbh.pnlVktBslSbh.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbogl.pnlVktBslOgl.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbcum.pnlVktBslCum.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbikn.pnlVktBslIkn.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbaks.pnlVktBslAks.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        dbyat.pnlVktBslYat.setBackgroundColor(gTools.getActivityExtraColor(contxt))

    }
    /**
     * Switches all seven prayer-time panels together. deg true shows the full settings and hides
     * the summaries, and false does the reverse. kyt decides whether the seven per-panel
     * lnl_*TumAyr keys are also saved to match.
     */
    fun Ezn_Uyr_Ssz_ExpPanel(deg: Boolean,kyt:Boolean) {
        if (deg) {

            dbims.lnlImsTumAyr.visibility = View.VISIBLE
            dbsbh.lnlSbhTumAyr.visibility = View.VISIBLE
            dbogl.lnlOglTumAyr.visibility = View.VISIBLE
            dbcum.lnlCumTumAyr.visibility = View.VISIBLE
            dbikn.lnlIknTumAyr.visibility = View.VISIBLE
            dbaks.lnlAksTumAyr.visibility = View.VISIBLE
            dbyat.lnlYatTumAyr.visibility = View.VISIBLE

            dbims.lnlOzetAyrIms.visibility = View.GONE
            dbsbh.lnlOzetAyrSbh.visibility = View.GONE
            dbogl.lnlOzetAyrOgl.visibility = View.GONE
            dbcum.lnlOzetAyrCum.visibility = View.GONE
            dbikn.lnlOzetAyrIkn.visibility = View.GONE
            dbaks.lnlOzetAyrAks.visibility = View.GONE
            dbyat.lnlOzetAyrYat.visibility = View.GONE

            dbims.imgImsUpDwn.setBackgroundResource(imgUpDw[0])
            dbsbh.imgSbhUpDwn.setBackgroundResource(imgUpDw[0])
            dbogl.imgOglUpDwn.setBackgroundResource(imgUpDw[0])
            dbcum.imgCumUpDwn.setBackgroundResource(imgUpDw[0])
            dbikn.imgIknUpDwn.setBackgroundResource(imgUpDw[0])
            dbaks.imgAksUpDwn.setBackgroundResource(imgUpDw[0])
            dbyat.imgYatUpDwn.setBackgroundResource(imgUpDw[0])
            // Only when kyt is true is each panel's own key overwritten, so a call with kyt false
            // changes the screen but leaves the saved per-panel choices as they were.
            if (kyt) {
                shd.setSharedPref(contxt, "lnl_ImsTumAyr", true)
                shd.setSharedPref(contxt, "lnl_SbhTumAyr", true)
                shd.setSharedPref(contxt, "lnl_OglTumAyr", true)
                shd.setSharedPref(contxt, "lnl_CumTumAyr", true)
                shd.setSharedPref(contxt, "lnl_IknTumAyr", true)
                shd.setSharedPref(contxt, "lnl_AksTumAyr", true)
                shd.setSharedPref(contxt, "lnl_YatTumAyr", true)
            }

        } else {

            dbims.lnlImsTumAyr.visibility = View.GONE
            dbsbh.lnlSbhTumAyr.visibility = View.GONE
            dbogl.lnlOglTumAyr.visibility = View.GONE
            dbcum.lnlCumTumAyr.visibility = View.GONE
            dbikn.lnlIknTumAyr.visibility = View.GONE
            dbaks.lnlAksTumAyr.visibility = View.GONE
            dbyat.lnlYatTumAyr.visibility = View.GONE

            dbims.lnlOzetAyrIms.visibility = View.VISIBLE
            dbsbh.lnlOzetAyrSbh.visibility = View.VISIBLE
            dbogl.lnlOzetAyrOgl.visibility = View.VISIBLE
            dbcum.lnlOzetAyrCum.visibility = View.VISIBLE
            dbikn.lnlOzetAyrIkn.visibility = View.VISIBLE
            dbaks.lnlOzetAyrAks.visibility = View.VISIBLE
            dbyat.lnlOzetAyrYat.visibility = View.VISIBLE

            dbims.imgImsUpDwn.setBackgroundResource(imgUpDw[1])
            dbsbh.imgSbhUpDwn.setBackgroundResource(imgUpDw[1])
            dbogl.imgOglUpDwn.setBackgroundResource(imgUpDw[1])
            dbcum.imgCumUpDwn.setBackgroundResource(imgUpDw[1])
            dbikn.imgIknUpDwn.setBackgroundResource(imgUpDw[1])
            dbaks.imgAksUpDwn.setBackgroundResource(imgUpDw[1])
            dbyat.imgYatUpDwn.setBackgroundResource(imgUpDw[1])
            if (kyt) {
                shd.setSharedPref(contxt, "lnl_ImsTumAyr", false)
                shd.setSharedPref(contxt, "lnl_SbhTumAyr", false)
                shd.setSharedPref(contxt, "lnl_OglTumAyr", false)
                shd.setSharedPref(contxt, "lnl_CumTumAyr", false)
                shd.setSharedPref(contxt, "lnl_IknTumAyr", false)
                shd.setSharedPref(contxt, "lnl_AksTumAyr", false)
                shd.setSharedPref(contxt, "lnl_YatTumAyr", false)
            }

        }

        // EUS_ExpPanel is written on every call, even when kyt is false, so the saved master state
        // always matches the last deg passed in.
        shd.setSharedPref(contxt, "EUS_ExpPanel", deg)

    }
    /**
     * Flips the shared flag and saves both the master and per-panel keys. With eusExp declared
     * false, the first click expands the panels.
     */
    fun img_EUSExpandClick(view: View) {
        eusExp = !eusExp
        Ezn_Uyr_Ssz_ExpPanel(eusExp,true)
    }
    fun img_AlmAyrIpucuClick(view: View) {
        Show_Hint_EznUyrSSz()
    }
    /**
     * When all alerts are on, the unmuted speaker icon is shown and lnlEUSAllAlm is hidden.
     * Otherwise the muted icon is shown and that row becomes visible.
     */
    fun Tum_Alarm_Show(){
        val tum_Uyarilar:Boolean = shd.getTum_Uyarilar()
        if (tum_Uyarilar) {
            dtb.imgEUSAllAlm.setBackgroundResource(android.R.drawable.ic_lock_silent_mode_off)
            dtb.lnlEUSAllAlm.visibility = View.GONE
        } else {
            dtb.imgEUSAllAlm.setBackgroundResource(android.R.drawable.ic_lock_silent_mode)
            dtb.lnlEUSAllAlm.visibility = View.VISIBLE
        }
    }

    private var mpt: MediaPlayer? = null


    private var shd: Shared_Pref = Shared_Pref()

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback only when a player exists and is playing. A null mpt does nothing.
        mpt?.let { if (it.isPlaying) it.stop() }
    }


}
