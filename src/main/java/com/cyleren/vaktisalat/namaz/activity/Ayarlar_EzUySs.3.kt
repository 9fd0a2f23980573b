package com.cyleren.vaktisalat.namaz.activity

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    private lateinit var dbims: AyarImsakBinding
    private var eusExp: Boolean = false
    private var imsakPaneliAcik: Int = 0
    private var sharedPref: Shared_Pref = Shared_Pref()
    // Index 0: panel expanded icon, index 1: panel collapsed icon
    private var imgUpDw = arrayOf(R.drawable.img_yuk, R.drawable.img_asg)

    /**
     * Starts a chain of hints: each tooltip's dismiss opens the next, ending with
     * Show_Hint_ImsakGun2, so the order of calls is fixed here.
     */
    fun Show_Hint_EznUyrSSz() {
        // Stores the panel's visibility before forcing it visible, so the hints can anchor to
        // views inside it; the last hint puts this value back.
        imsakPaneliAcik = dbims.lnlImsTumAyr.visibility
        if (dbims.lnlImsTumAyr.visibility == View.GONE)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE

        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.img_EusIms))
            .text("Vakte ait ayrıntılı ayarları gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener { ss.Show_Hint_ImsakUpDwn() }
            .build()
        galibiyet.show()
    }

    fun Show_Hint_ImsakUpDwn() {
        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.img_ImsUpDwn))
            .text("Vakte ait ayrıntılı ayarları gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener { ss.Show_Hint_ImsakGun1() }
            .build()
        galibiyet.show()
    }

    fun Show_Hint_ImsakGun1() {
        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.lbl_ImsVakEzn))
            .text("Ezan ve ezandan önce uyarı yapılacak günleri gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener { ss.Show_Hint_ImsakGun2() }
            .build()
        galibiyet.show()
    }

    fun Show_Hint_ImsakGun2() {
        val ss = this
        val galibiyet = gTools.toolTip(getContxt(), false).anchorView(findViewById(R.id.lbl_ImsVakUyr))
            .text("Ezan ve ezandan önce uyarı yapılacak günleri gösterir/gizler.").gravity(Gravity.BOTTOM)
            .onDismissListener {
                // The flag is written only when the final hint is dismissed.
                ss.sharedPref.setSharedPref(ss.getContxt(), "EUS_Hint_Show", true)
                // Restore the panel's original visibility once the hint chain ends
                if (!ss.eusExp) ss.dbims.lnlImsTumAyr.visibility = ss.imsakPaneliAcik
            }.build()
        galibiyet.show()
    }

    /**
     * When ack is true the detail panel shows, the summary panel oztPnl hides, and the expanded
     * icon is used; false does the reverse.
     */
    fun Lnl_Vakits_Gorunum(lnl: View, img: View, oztPnl: LinearLayout, ack: Boolean) {
        if (ack) {
            lnl.visibility = View.VISIBLE;
            oztPnl.visibility = View.GONE
            img.setBackgroundResource(imgUpDw[0])
        } else {
            lnl.visibility = View.GONE;
            oztPnl.visibility = View.VISIBLE
            img.setBackgroundResource(imgUpDw[1])
        }
        sharedPref.getSharedPref(getContxt(), "EUS_TitPnlAlt_Back", -1)
        // The background is set to white in both states.
        lnl.setBackgroundColor(getColor(R.color.rnk_beyaz))
    }

}
