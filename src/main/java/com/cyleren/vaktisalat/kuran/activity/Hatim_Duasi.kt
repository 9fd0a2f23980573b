/*
 * Shows the hatim prayer as swipeable pages in a ViewPager2 fed by Kuran_Adapter in "DUA" mode,
 * with a "Sayfa (n/4)" counter. Page changes update akt_Syf and the counter. A tap on a page,
 * reported back through Kuran_Adapter.Intf, toggles the top and bottom panels. Orientation is kept
 * in the static flag yatay, and both rotation and the end of a swipe rebind every page.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.HatimDuasiBinding
import com.cyleren.vaktisalat.kuran.adapter.Kuran_Adapter
import com.cyleren.vaktisalat.tools.gTools

//hatim duasi modlari
//DUA : Hatim duasi

class Hatim_Duasi : AppCompatActivity(), Kuran_Adapter.Intf {

    lateinit var bd : HatimDuasiBinding

    companion object{
        /**
         * Static landscape flag, set in onCreate and onConfigurationChanged.
         */
        var yatay = false
    }

    /**
     * Fixed at construction to this activity.
     */
    var contxt: Context = this@Hatim_Duasi

    lateinit var adp: Kuran_Adapter

    /**
     * 0 hides both panels and 1 shows them; any other value changes nothing in Paneller_Show_Hide.
     */
    var KrkPnlDgs = 0 // ekran panellerinin gorunum durumu

    /**
     * Zero-based index of the current page.
     */
    var akt_Syf = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = HatimDuasiBinding.inflate(layoutInflater)
        setContentView(bd.root)

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Set before the adapter is created, so it is in place for its first bind.
        gTools.ytyEkrYuk = gTools.ekr_Gen * 3

        yatay = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        akt_Syf = 0

        adp = Kuran_Adapter(contxt,"DUA",  gTools.mdlHtmDua, this@Hatim_Duasi)
        bd.vpgHtmDua.adapter = adp

        // Jumps without animation; at start this is page 0.
        ViewPager_Page(akt_Syf)

        SayfaBilgisi()

        // Panels start visible.
        KrkPnlDgs = 1
        Paneller_Show_Hide(KrkPnlDgs)

        bd.vpgHtmDua.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                akt_Syf = pos
                SayfaBilgisi()
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE){
                    // Rebinds all pages once a swipe settles.
                    adp.notifyDataSetChanged()
                }
            }
        })
    }

    fun ViewPager_Page(aktSyf: Int) {
        bd.vpgHtmDua.setCurrentItem(aktSyf, false)
    }

    fun SayfaBilgisi() {
        // The total is fixed at 4; index 0 shows "Sayfa (1/4)".
        bd.txtHtmDuaSyf.text = "Sayfa (" + (akt_Syf + 1).toString() + "/4)"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // yatay is updated before the rebind so the new orientation is already stored when pages
        // are redrawn.
        yatay = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        adp.notifyDataSetChanged()
        SayfaBilgisi()
    }

    fun Paneller_Show_Hide(knt: Int) {

        when(knt) {
            0 -> {
                bd.lnlHtmDuaTop.visibility = View.GONE
                bd.lnlHtmDuaBot.visibility = View.GONE
            }
            1 -> {
                bd.lnlHtmDuaTop.visibility = View.VISIBLE
                bd.lnlHtmDuaBot.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Intentionally empty: this screen needs no per-page image handling.
     */
    override fun getKuranImageView(img: ImageView, pos: Int) {
    }

    override fun onKuranPageClick(img: ImageView, pos: Int, event: MotionEvent) {
        // Flips between 0 and 1 on each tap.
        KrkPnlDgs = if (KrkPnlDgs == 0) 1 else 0
        Paneller_Show_Hide(KrkPnlDgs)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_kapat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mnk_Kapat) {
            finish()
        }
        // Falls through to super even after finish().
        return super.onOptionsItemSelected(item)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    fun Mesaj(msg: String, bck: String="K"){
        gTools.ToastMesaj(contxt!!,msg)
    }

}
