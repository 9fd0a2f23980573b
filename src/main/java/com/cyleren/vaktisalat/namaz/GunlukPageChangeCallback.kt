/*
 * On each ViewPager2 page selection, copies the selected position into
 * Ananamaz.dtb.indAnaView.currentPage.
 */
package com.cyleren.vaktisalat.namaz

import androidx.viewpager2.widget.ViewPager2

class GunlukPageChangeCallback(): ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(pos: Int) {
        super.onPageSelected(pos)
        Ananamaz.dtb.indAnaView.currentPage = pos
    }
}
