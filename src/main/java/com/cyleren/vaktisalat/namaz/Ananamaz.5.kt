package com.cyleren.vaktisalat.namaz

import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.databinding.AnaTemagrfBinding
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import kotlin.math.abs

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick, Konumdata.KnmNmz_OnClick
    , GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {
    private lateinit var dtg: AnaTemagrfBinding
    private var sbhVakGst = true
    private var anaTema = ""
    private lateinit var nmz: Model_Vakit
    private lateinit var kln: Model_VKalan

    fun Grafik_Tema() {
        // Nothing is drawn until a city is set, since nmz holds no times before that.
        if (!isSehirOk) {
            return
        }
        val saat = gTools.Saat_Time()
        val time = gTools.frm_Clc.format(System.currentTimeMillis())
        val vt: Int
        // Between Imsak and Oglen the first half of the day is drawn, otherwise the second
        if (time >= nmz.txt_Imsak && time <= nmz.txt_Oglen)
            vt = 1
        else
            vt = 2
        val vsure = gTools.Vakit_Sure("Ana", contxt, nmz)
        val topla = if (vt == 1) vsure.topla1 else vsure.topla2
        val widgetGrafik = gTools.Get_GrfWidget_Vakit(contxt, vt, vsure, nmz)
        // Measures elapsed time from Imsak in the first half, or from Oglen in the second.
        val saatFrk = if (vt == 1) {
            gTools.Saat_Farki_Long(nmz.vkt_Ims, saat)
        } else {
            abs(
                if (saat >= nmz.vkt_Ogl && saat < gTools.gece24())
                    gTools.Saat_Farki_Long(nmz.vkt_Ogl, saat)
                else
                    gTools.Saat_Farki_Long(nmz.vkt_Ogl, gTools.g24 + saat)
            )
        }
        val widgetTimer = gTools.CreateImageTimerLine("Ana", contxt, widgetGrafik, topla)
        val widgetClock = gTools.CreateImageFromArray("Ana", contxt, widgetGrafik, vsure.aktVkt, kln, nmz)
        dtg.imgAnaGrfTmr.setImageBitmap(widgetTimer)
        dtg.imgAnaGrfClc.setImageBitmap(widgetClock)
        // Converts elapsed time into a pixel offset along the graph width: with widGrfGen 400 and
        // half of topla elapsed, the clock sits at 200.
        gTools.SaatPozisyonu(contxt, widgetClock, (saatFrk * gTools.widGrfGen / topla).toInt())
    }

    fun Kalan_Vakit_Show(kln: Model_VKalan) {
        // Defaults to the countdown to sunrise; the next vakit's countdown replaces it only under
        // the rules below.
        var txtKalan = gTools.Saat_Farki_Text(nmz.vkt_Gns, gTools.Saat_Time())
        var txtVakAck = "Güneşe kalan"
        if (anaTema == "Normal") {
            if (kln.vkt_Adi == "Sabah") {
                // In the Normal theme the Sabah countdown shows only when sbhVakGst is on.
                if (sbhVakGst) {
                    txtVakAck = kln.vkt_Ack
                    txtKalan = kln.txt_Kalan
                }
            } else {
                txtVakAck = kln.vkt_Ack
                txtKalan = kln.txt_Kalan
            }
        }
        else {
            // Other themes never show Sabah and keep the sunrise countdown instead.
            if (kln.vkt_Adi != "Sabah") {
                txtVakAck = kln.vkt_Ack
                txtKalan = kln.txt_Kalan
            }
        }
        dtb.lblKlnMainn.text = txtVakAck
        dtb.txtKlnMainn.text = txtKalan
        kalanSure = dtb.txtKlnMainn.text.toString()
    }
}
