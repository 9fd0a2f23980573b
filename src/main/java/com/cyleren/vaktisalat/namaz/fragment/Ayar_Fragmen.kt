/*
 * Shows a three-page settings screen in a ViewPager2 and keeps a custom tab strip of three text
 * views matched to the current page, whether that page was set by a swipe, a tab click, the
 * launching intent or the hint tour. When the intro flag is not yet saved in shared preferences, a
 * half-second timer starts a chain of tooltips. Each tooltip opens the next one from its dismiss
 * listener, moves through pages 0, 1 and 2, and saves the flag at the end. Back navigation is held
 * back while the Teheccüd or extra alarm is on but no weekday is stored, and the user is sent to
 * that alarm's page instead.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarFragmenBinding
import com.cyleren.vaktisalat.tools.gTools

/**
 * An activity, despite the name; it holds the binding, the pager and the hint timer for its whole
 * lifetime.
 */
class Ayar_Fragmen : AppCompatActivity() {
    /**
     * Set to this in onCreate; every helper uses it, so none of them may run before onCreate.
     */
    lateinit var contxt: Context
    private lateinit var dtb: AyarFragmenBinding
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could reach into views of a destroyed
     * activity.
     */
    private var hintTimer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = AyarFragmenBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        contxt = this

        val aktRnk: Int = gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this)
        dtb.lnlTBarCstAyr.setBackgroundColor(aktRnk)
        dtb.lnlCstAyrTabPnl.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        // Chooses the opening page and defaults to 0; only 0 to 2 get a highlighted tab in
        // set_Title.
        val nmzKod = intent.getIntExtra("Page", 0)


        val top5Adapter = Tabs_Adapter(this)
        dtb.vpgAyarAyar.adapter = top5Adapter
        dtb.vpgAyarAyar.setCurrentItem(nmzKod)
        // Called by hand because the page callback below is registered only after this first
        // setCurrentItem.
        set_Title(nmzKod)


        // Keeps the tab strip in step with swipes, which bypass the click handlers.
        dtb.vpgAyarAyar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                set_Title(PageKod = position)
            }
        })

        // Introductory hints are shown once, shortly after the screen opens
        if (!gTools.loadShrPrf(contxt, "Ayarlar Tanıtım", false))
            // A single 500 ms interval, so onTick does nothing and only onFinish matters: it goes
            // back to page 0 and starts the tooltip chain.
            hintTimer = object : CountDownTimer(500, 500) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    dtb.vpgAyarAyar.setCurrentItem(0)
                    set_Title(0)
                    ShowHint_BilAyrKontrol()
                }
            }.start()

        // Keeps the display awake only when the "Ekran Açık" preference is set.
        if (gTools.loadShrPrf(contxt, "Ekran Açık", false))
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onDestroy() {
        hintTimer?.cancel()
        hintTimer = null
        super.onDestroy()
    }


    /**
     * Resets all three tabs to a transparent background with black text, then paints the selected
     * one white on the yellow drawable. The help image shows only on page 0; any value other than
     * 0 to 2 leaves every tab plain and the image unchanged.
     */
    fun set_Title(PageKod: Int) {
        dtb.txtGnlAyrBil.setBackgroundResource(R.drawable.bg_transp2)
        dtb.txtGnlAyrKrh.setBackgroundResource(R.drawable.bg_transp2)
        dtb.txtGnlAyrExt.setBackgroundResource(R.drawable.bg_transp2)
        dtb.txtGnlAyrBil.setTextColor(contxt.getColor(R.color.rnk_siyah))
        dtb.txtGnlAyrKrh.setTextColor(contxt.getColor(R.color.rnk_siyah))
        dtb.txtGnlAyrExt.setTextColor(contxt.getColor(R.color.rnk_siyah))
        when (PageKod) {
            0 -> {
                dtb.txtGnlAyrBil.setTextColor(contxt.getColor(R.color.rnk_beyaz))
                dtb.txtGnlAyrBil.setBackgroundResource(R.drawable.btnpress_sari)
                dtb.imgAyrFrgAck.visibility = View.VISIBLE
            }
            1 -> {
                dtb.txtGnlAyrKrh.setTextColor(contxt.getColor(R.color.rnk_beyaz))
                dtb.txtGnlAyrKrh.setBackgroundResource(R.drawable.btnpress_sari)
                dtb.imgAyrFrgAck.visibility = View.INVISIBLE
            }
            2 -> {
                dtb.txtGnlAyrExt.setTextColor(contxt.getColor(R.color.rnk_beyaz))
                dtb.txtGnlAyrExt.setBackgroundResource(R.drawable.btnpress_sari)
                dtb.imgAyrFrgAck.visibility = View.INVISIBLE
            }

        }
    }

    fun txt_BilAyrClick(view: View) {
        // The guard skips redundant work when the tab clicked is already the current page.
        if (dtb.vpgAyarAyar.currentItem != 0) {
            dtb.vpgAyarAyar.setCurrentItem(0)
            set_Title(0)
        }
    }

    fun txt_KrhAlmClick(view: View) {
        if (dtb.vpgAyarAyar.currentItem != 1) {
            dtb.vpgAyarAyar.setCurrentItem(1)
            set_Title(1)
        }
    }

    fun txt_ExtAlmClick(view: View) {
        if (dtb.vpgAyarAyar.currentItem != 2) {
            dtb.vpgAyarAyar.setCurrentItem(2)
            set_Title(2)
        }
    }

    /**
     * First link of the tour: this, Alarm_Gost_Sekli, Alarm_Sure_Aciklama, ShowHint_KrhAyrKontrol,
     * ShowHint_ExtAyrGoster. findViewById searches the whole activity, so anchors inside the shown
     * pager page can be found.
     */
    fun ShowHint_BilAyrKontrol() {
        gTools.toolTip(contxt, false).anchorView(findViewById<View>(R.id.txt_GnlAyrBil))
            .text("Alarm gösterim şekli ve kapatma sürelerini bu modülden ayarlayabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {
                Alarm_Gost_Sekli()
            }
            .build()
            .show()
    }

    fun Alarm_Gost_Sekli() {
        gTools.toolTip(contxt, false).anchorView(findViewById<View>(R.id.swc_EznBildrm))
            .text("Alarm gösterim şekli; kilit ekranda olsa dahi tam ekran gösterim yada bildirim çubuğunda gösterim.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {
                Alarm_Sure_Aciklama()
            }
            .build()
            .show()
    }

    fun Alarm_Sure_Aciklama() {
        gTools.toolTip(contxt, false).anchorView(findViewById<View>(R.id.txt_ImsEznKps))
            .text("Alarm kapatma süreleri 90 saniyeye kadar ayarlanabilir kısıtlı süreler içindir. Sesin tamamını değil de az bir kısmını ayarlamınıza yardımcı olur, sesin tamamını dinlemek isterseniz süreyi 0 yapınız.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {
                ShowHint_KrhAyrKontrol()
            }
            .build()
            .show()
    }

    fun ShowHint_KrhAyrKontrol() {
        // Changing the page here fires onPageSelected, which updates the tab highlight before the
        // tooltip is anchored.
        dtb.vpgAyarAyar.currentItem = 1
        gTools.toolTip(contxt, false).anchorView(findViewById<View>(R.id.txt_GnlAyrKrh))
            .text("Kerahat ve Teheccüd ayarlarını bu modülden yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {
                ShowHint_ExtAyrGoster()
            }
            .build()
            .show()
    }

    fun ShowHint_ExtAyrGoster() {
        dtb.vpgAyarAyar.currentItem = 2
        gTools.toolTip(contxt, false).anchorView(findViewById<View>(R.id.txt_GnlAyrExt))
            .text("Ekstra alarm ayarlarını bu modülden yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {
                // The flag is saved only when the last tooltip is dismissed, so closing the screen
                // mid-tour makes the tour run again on the next open.
                gTools.saveShrPrf(contxt, "Ayarlar Tanıtım", true)
                dtb.vpgAyarAyar.currentItem = 0
            }
            .build()
            .show()
    }

    fun btn_FrgAyrYardimClick(view: View) {
        // Shows a static help text with an empty title.
        gTools.showDialog(
            contxt, "",
            "Kapatma süreleri : Alarm ses dosyalarının 90 saniyeye kadar ayarlanabilir kısıtlı süreleri içindir, sesin tamamını dinlemek isterseniz süreyi 0 yapınız."
        )
    }

    /**
     * Builds its three fragments once, when the adapter is constructed; createFragment hands back
     * the same instance for a position instead of making a new one.
     */
    class Tabs_Adapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        val frgList: MutableList<Fragment> = mutableListOf(Frag_BldAyr(), Frag_KrhTeh(), Frag_ExtAlm())

        override fun getItemCount(): Int {
            return frgList.size
        }

        override fun createFragment(position: Int): Fragment {
            return frgList[position]
        }

    }

    override fun onBackPressed() {

        // Both checks run before any branch; the Teheccüd problem is reported first when both
        // fail.
        val durum1 = Cikis_Teh_Kontrol()
        val durum2 = Cikis_Ext_Kontrol()

        if (!durum1) {
            dtb.vpgAyarAyar.setCurrentItem(1)
            set_Title(1)
            gTools.showDialog(
                contxt, "",
                "Teheccüd alarmı kurulu ancak gün seçilmemiş, haftanın en az bir gününü işaretlemelisiniz."
            )
        } else if (!durum2) {
            dtb.vpgAyarAyar.setCurrentItem(2)
            set_Title(2)
            gTools.showDialog(
                contxt, "",
                "Ekstra alarmı kurulu ancak gün seçilmemiş, haftanın en az bir gününü işaretlemelisiniz."
            )
        } else
            super.onBackPressed()
    }

    // False when the alarm is active but no weekday is selected
    fun Cikis_Teh_Kontrol(): Boolean {

        // Reads the alarm flags from Frag_KrhTeh's shared members and the weekdays from
        // preferences. Example: tehZilAkt is true and only Teh_Cum is true, so the chain of
        // negations fails and the method returns true.
        if (Frag_KrhTeh.tehZilAkt || Frag_KrhTeh.tehTitAkt) {

            // The seven keys cover Monday to Sunday; a missing key counts as unchecked.
            if (!gTools.loadShrPrf(
                    contxt,
                    "Teh_Pzt",
                    false
                ) && !gTools.loadShrPrf(contxt, "Teh_Sal", false) &&
                !gTools.loadShrPrf(
                    contxt,
                    "Teh_Çar",
                    false
                ) && !gTools.loadShrPrf(contxt, "Teh_Per", false) &&
                !gTools.loadShrPrf(
                    contxt,
                    "Teh_Cum",
                    false
                ) && !gTools.loadShrPrf(contxt, "Teh_Cmt", false) &&
                !gTools.loadShrPrf(
                    contxt,
                    "Teh_Paz",
                    false
                )
            ) {
                return false
            }
        }
        return true
    }

    // False when the alarm is active but no weekday is selected
    fun Cikis_Ext_Kontrol(): Boolean {

        // Same rule as Cikis_Teh_Kontrol, using Frag_ExtAlm's flags and the Exa_ preference keys.
        if (Frag_ExtAlm.extZilAkt || Frag_ExtAlm.extTitAkt) {

            if (!gTools.loadShrPrf(
                    contxt,
                    "Exa_Pzt",
                    false
                ) && !gTools.loadShrPrf(contxt, "Exa_Sal", false) &&
                !gTools.loadShrPrf(
                    contxt,
                    "Exa_Çar",
                    false
                ) && !gTools.loadShrPrf(contxt, "Exa_Per", false) &&
                !gTools.loadShrPrf(
                    contxt,
                    "Exa_Cum",
                    false
                ) && !gTools.loadShrPrf(contxt, "Exa_Cmt", false) &&
                !gTools.loadShrPrf(
                    contxt,
                    "Exa_Paz",
                    false
                )
            ) {
                return false
            }
        }
        return true
    }

    fun img_CstAyrKapatClick(view: View) {
        // Closes the screen directly, without the weekday checks that onBackPressed makes.
        finish()
    }

    fun img_CstAyrIpucuClick(view: View) {
        // Replays the tour on request; the intro flag is saved again when the last tooltip is
        // dismissed.
        dtb.vpgAyarAyar.setCurrentItem(0)
        set_Title(0)
        ShowHint_BilAyrKontrol()
    }
}
