/*
 * Shows a scrollable month list of stored prayer times for the saved district, read from the local
 * database. onCreate styles the screen, binds an empty list to Adapter_Anmz and calls VakitlerGet.
 * VakitlerGet turns each database row into a Model_Anmz, refreshes the adapter and scrolls near
 * today's date. The crescent button flips a saved flag and rebuilds the list; the close button
 * ends the screen.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.databinding.AylikNamazBinding
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Anmz
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Vakit
import com.cyleren.vaktisalat.namaz.model.Model_Anmz
import com.cyleren.vaktisalat.tools.gTools

class Aylik_Namaz:AppCompatActivity() {
    lateinit var contxt: Context
    private lateinit var dtb: AylikNamazBinding
    lateinit var adpModel: ArrayList<Model_Anmz>
    lateinit var adpClass: Adapter_Anmz
    /**
     * Each loop step overwrites these fields, so after VakitlerGet they hold the last row's
     * values.
     */
    var tarih = ""; var hicri = ""; var hfgun = ""; var mbgun = ""
    var Imsak = ""; var Gunes = ""; var Sabah = ""; var Oglen = ""
    var Ikind = ""; var Aksam = ""; var Yatsi = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = AylikNamazBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this
        val tBarColor = gTools.getTBarColor(contxt)
        
        gTools.setBildCubugu(contxt, this)
        dtb.lnlTBarAylNmz.setBackgroundColor(tBarColor)
        dtb.rllAylNmzBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.txtTitAylNmz.text = " Aylık Namaz (" + gTools.loadShrPrf(contxt, "İlç_AdıDib", "") + ")"
        // Keeps the display awake only when the stored setting is true; it is treated as false
        // when unset.
        if (gTools.loadShrPrf(contxt, "Ekran Açık", false))
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        adpModel = ArrayList()
        adpClass = Adapter_Anmz(contxt, adpModel)
        dtb.rcwAylNmz.layoutManager = LinearLayoutManager(this)
        dtb.rcwAylNmz.setHasFixedSize(true)
        dtb.rcwAylNmz.adapter = adpClass
        
        dtb.prgBarAnm.visibility = View.INVISIBLE
        VakitlerGet()
    }

    /**
     * Stores the opposite of the current flag (true when unset), then reloads the list. This file
     * never reads the flag itself.
     */
    fun img_AylNmzHilalClick(view: View) {
        gTools.saveShrPrf(contxt, "Aylık_Namaz_Hilal",
            !gTools.loadShrPrf(contxt, "Aylık_Namaz_Hilal", true))
        VakitlerGet()
    }

    fun VakitlerGet() {
        // A null result shows a toast and leaves the current list as it is.
        val lstSatr: ArrayList<Tablo_Vakit>? = DbaseVsalat(contxt).queryVakit("Select * From " + gTools.tbVakit)
        if (lstSatr == null) Mesaj("Kayıt bulunamadı")
        else {
            // Clearing first stops rows from doubling when the crescent button reloads the list.
            adpModel.clear()
            var szL = 0; var ndx = 0
            dtb.prgBarAnm.visibility = View.VISIBLE

            for (gVakit in lstSatr) {
                tarih = gVakit.nmz_Tar
                hicri = gVakit.nmz_Hic
                hfgun = gVakit.nmz_Gun
                mbgun = gVakit.nmz_Mub
                Imsak = gVakit.nmz_Ims
                Gunes = gVakit.nmz_Gns
                Oglen = gVakit.nmz_Ogl
                Ikind = gVakit.nmz_Ikn
                Aksam = gVakit.nmz_Aks
                Yatsi = gVakit.nmz_Yat
                // Only the short Hijri text reaches the model.
                hicri = gTools.Hicri_Kisalt(hicri)

                val mdl = Model_Anmz()
                mdl.anmTar = tarih
                mdl.anmHic = hicri
                mdl.anmHfg = hfgun
                mdl.anmMub = mbgun
                mdl.anmIms = Imsak
                mdl.anmGns = Gunes
                mdl.anmOgl = Oglen
                mdl.anmIkn = Ikind
                mdl.anmAks = Aksam
                mdl.anmYat = Yatsi
                adpModel.add(mdl)
                ndx++

                val aylik = gTools.getYMD(tarih)
                val hftdr = gTools.frm_YMD.format(System.currentTimeMillis())
                // The two dates are compared as strings, so both must share the frm_YMD layout.
                // szL takes the 1-based position of the first row dated today or later, once only.
                if (aylik.compareTo(hftdr) >= 0 && szL == 0)     // Bugünden itibaren ilk günün sırası
                    szL = ndx
            }
            dtb.prgBarAnm.visibility = View.INVISIBLE
            adpClass.notifyDataSetChanged()
            // This scrolls one row above that match. Example: yesterday at index 0 and today at
            // index 1 give szL = 2, so the list scrolls to position 0.
            dtb.rcwAylNmz.scrollToPosition(szL-2)
        }
    }

    fun Mesaj(msg: String) {gTools.ToastMesaj(contxt, msg)}

    fun img_AylNmzKapatClick(view: View) {finish()}
}
