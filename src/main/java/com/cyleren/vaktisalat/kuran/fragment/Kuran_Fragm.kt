/*
 * Hosts three tabs in a ViewPager2 (Favori_Sureler, Hatim_Takip, Ayrac_Takip) with three text
 * labels acting as the tab headers. The selected index lives in the gTools value pgrHatim. It is
 * restored from shared preferences in onCreate and saved in onDestroy. Swipes and label clicks
 * both write pgrHatim and call set_Title, which highlights the matching label. The help entries
 * read pgrHatim to choose their hint text.
 */
package com.cyleren.vaktisalat.kuran.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.KuranIslemBinding
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools.Ayarlari_Oku
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.pgrHatim
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf

class Kuran_Fragm : AppCompatActivity() {

    lateinit var bd: KuranIslemBinding
    lateinit var ctxt: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = KuranIslemBinding.inflate(layoutInflater)
        setContentView(bd.root)

        ctxt = this
        title = " Kur'an Takip"
        Ayarlari_Oku(ctxt)
        with(bd) {
            vpgAyarAyar.adapter = Tabs_Adapter(this@Kuran_Fragm)
        }

        // Reads the index that onDestroy saved under the same key, so the last used tab reopens.
        pgrHatim = loadShrPrf(ctxt, "Kuran İşlem", pgrHatim)
        bd.vpgAyarAyar.currentItem = pgrHatim // Son açılan sekmeyi yükle
        // The page callback is registered only after this point, so the initial highlight is
        // applied directly here.
        set_Title(pgrHatim) // son açılan sekmeyi göster

        bd.vpgAyarAyar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps pgrHatim in step with swipes, so onDestroy saves the page that was
                // actually visible.
                pgrHatim = position
                set_Title(pgrHatim)
            }
        })
    }

    /**
     * Resets all three labels to grey text on a transparent background first, then highlights only
     * the label for the given position. A position outside 0..2 leaves no label highlighted.
     * Positions follow the order used in Tabs_Adapter.createFragment.
     */
    fun set_Title(position: Int) {
        bd.txtKtkpFav.setTextColor(getColor(R.color.grey_700))
        bd.txtKtkpHtm.setTextColor(getColor(R.color.grey_700))
        bd.txtKtkpAyr.setTextColor(getColor(R.color.grey_700))

        bd.txtKtkpFav.setBackgroundColor(getColor(R.color.transpran0))
        bd.txtKtkpHtm.setBackgroundColor(getColor(R.color.transpran0))
        bd.txtKtkpAyr.setBackgroundColor(getColor(R.color.transpran0))

        when (position) {
            0 -> {
                bd.txtKtkpFav.setTextColor(getColor(R.color.rnk_beyaz))
                bd.txtKtkpFav.setBackgroundResource(R.drawable.button_press_sari)
            }
            1 -> {
                bd.txtKtkpHtm.setTextColor(getColor(R.color.rnk_beyaz))
                bd.txtKtkpHtm.setBackgroundResource(R.drawable.button_press_sari)
            }
            2 -> {
                bd.txtKtkpAyr.setTextColor(getColor(R.color.rnk_beyaz))
                bd.txtKtkpAyr.setBackgroundResource(R.drawable.button_press_sari)
            }
        }
    }

    /**
     * Each label sets the pager to its own fixed index, 0, 1 or 2. These must stay in step with
     * createFragment and set_Title.
     */
    fun txt_FavHtmAyrClick(view: View) {
        when (view.id) {
            R.id.txt_KtkpFav -> {
                pgrHatim = 0
                bd.vpgAyarAyar.currentItem = pgrHatim
                set_Title(pgrHatim)
            }
            R.id.txt_KtkpHtm -> {
                pgrHatim = 1
                bd.vpgAyarAyar.currentItem = pgrHatim
                set_Title(pgrHatim)
            }
            R.id.txt_KtkpAyr -> {
                pgrHatim = 2
                bd.vpgAyarAyar.currentItem = pgrHatim
                set_Title(pgrHatim)
            }
        }
    }

    fun Kuran_Fragm_Ipucu() {
        // Any index above 2 shows the same hint text as index 2.
        val GecerliSekme = when (pgrHatim) {
            0 -> "Favori sureler"
            1 -> "Hatim takip"
            2 -> "Ayraç sayfalar"
            else -> "Ayraç sayfalar"
        }
        Diyalog().Init(ctxt)
            .setIcon(R.drawable.info_32)
            .setTitle("İpucu")
            .setMesaj("$GecerliSekme hakkında işlem yapmak için üzerine uzun basınız.")
            .setNegBtn("Kapat")
            .setResult { }
            .Show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saved on destroy, so the next onCreate can restore the tab through loadShrPrf.
        saveShrPrf(ctxt, "Kuran İşlem", pgrHatim)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_frag, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mnf_Yardim -> Kuran_Fragm_Ipucu()
            R.id.mnf_Kapat -> finish()
        }
        // Both menu actions still pass the item to the superclass and return its result.
        return super.onOptionsItemSelected(item)
    }

    fun img_KKIslHelpClick(view: View) { Kuran_Fragm_Ipucu() }

    fun img_KKIslKapatClick(view: View) { finish() }

    /**
     * Supplies one new fragment per pager position.
     */
    class Tabs_Adapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * createFragment returns a new instance of the type at each position of this list. Their
         * order defines the tab indices used by set_Title.
         */
        val frgList = mutableListOf<Fragment>(
            Favori_Sureler(),
            Hatim_Takip(),
            // yeni sekme eklemek Kuran_Fragm dosyaası dan zincirleme değişkenlerde de gerekir
            Ayrac_Takip()
        )
        /**
         * The tab count is the size of frgList, which is 3. If an entry is added there without a
         * matching branch in createFragment, that position falls to the else branch and gets an
         * Ayrac_Takip.
         */
        override fun getItemCount(): Int { return frgList.size }
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> Favori_Sureler()
                1 -> Hatim_Takip()
                else -> Ayrac_Takip()
            }
        }

    }
}
