package com.cyleren.vaktisalat.namaz

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaTemaimgBinding
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class Ananamaz : AppCompatActivity(),
    ColorPickerDialogListener,
    GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick,
    GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {

    /*
    region Global Tanimlamalar
     */
    private lateinit var shd: Shared_Pref
    private lateinit var gnl: Gunluk_Namaz
    private lateinit var nmz: Model_Vakit
    private lateinit var kln: Model_VKalan

    private lateinit var dtn: AnaTemanrmBinding
    private lateinit var dti: AnaTemaimgBinding

    private var sbhVakGst = true
    private var clcAktRnk: Int = 0


    /**
     * Highlights the current or previous prayer row for the selected theme, then refreshes the
     * remaining-time and kerahat displays. Nothing happens until a city is chosen.
     */
    fun Vakit_Text_Yenile() {
        if (!isSehirOk()) {
            return
        }

        val secTema = shd.getSharedPref(getContxt(), "Ana Tema", "Normal")

        // Vakitler bos ise yeniden yuklenir, yine bos ise cikilir
        if (nmz.txt_Imsak == "00:00" || nmz.txt_Gunes == "00:00") {
            // "00:00" for İmsak or Güneş marks times that were never loaded, so they are fetched
            // again. If they are still empty, the method stops before any view is touched.
            nmz = gnl.Get(getContxt())
            if (nmz.empty) {
                return
            }
        }

        kln = gnl.Yenile(getContxt(), nmz)
        sbhVakGst = gTools.loadShrPrf(getContxt(), "Ana.Sbh.Nmz.", true)

        // txt_Gunes must be in the frm_Clc format, because a failed parse throws here.
        val sbhOnce = gTools.frm_Clc.parse(nmz.txt_Gunes)!!
        // sbhOnc is in minutes and is converted to milliseconds. For example, Güneş 06:30 with
        // sbhOnc 45 gives 05:45, which is shown as the Sabah time.
        val sOnce = (sbhOnce.time - (shd.sbhOnc * 60 * 1000))

        // Secili temaya gore arka planlar sifirlanir
        when (secTema) {
            "Normal" -> {
                // Text colours and backgrounds are reset first, so only the row chosen below stays
                // highlighted after a change of vakit.
                Namaz_Vak_Text_Color()
                dtn.lnlAnaVktIms.setBackgroundResource(0)
                dtn.lnlAnaVktSbh.setBackgroundResource(0)
                dtn.lnlAnaVktGns.setBackgroundResource(0)
                dtn.lnlAnaVktOgc.setBackgroundResource(0)
                dtn.lnlAnaVktIkn.setBackgroundResource(0)
                dtn.lnlAnaVktAks.setBackgroundResource(0)
                dtn.lnlAnaVktYat.setBackgroundResource(0)
                // The Sabah row follows the "Ana.Sbh.Nmz." setting. Later branches check sbhVakGst
                // so they never highlight a hidden row.
                if (sbhVakGst)
                    dtn.lnlAnaVktSbh.visibility = View.VISIBLE
                else
                    dtn.lnlAnaVktSbh.visibility = View.GONE
            }
            "Images" -> {
                Namaz_Vak_Text_Color()
                dti.lnlAnaImgIms.setBackgroundResource(0)
                dti.lnlAnaImgGns.setBackgroundResource(0)
                dti.lnlAnaImgOgc.setBackgroundResource(0)
                dti.lnlAnaImgIkn.setBackgroundResource(0)
                dti.lnlAnaImgAks.setBackgroundResource(0)
                dti.lnlAnaImgYat.setBackgroundResource(0)
            }
            "Grafik" -> {
                Grafik_Tema()
            }
        }

        // The Grafik theme draws its own state, so it skips the row highlighting but still reaches
        // the remaining-time update at the end.
        if (secTema != "Grafik") {
            clcAktRnk = getContxt().getColor(R.color.rnk_kirmizi)
            // Ayar acik ise bir onceki vakit, degilse kalan vaktin adi secilir
            val sVkt: String =
                if (gTools.loadShrPrf(getContxt(), "Seçili Vakit Hangisi", false))
                    // Each vakit maps to the one before it. On Fridays İkindi maps back to Cuma
                    // instead of Öğle, and Güneş maps to Sabah only while the Sabah row is shown.
                    // Unknown names give "", which matches no branch below, so no row is
                    // highlighted.
                    when (kln.vkt_Adi) {
                        "İmsak" -> "Yatsı"
                        "İkindi" ->
                            when (gTools.isDayCuma()) {
                                true -> "Cuma"
                                false -> "Öğle"
                            }
                        "Öğle"   -> "Güneş"
                        "Akşam"  -> "İkindi"
                        "Güneş"  ->
                            if (sbhVakGst) "Sabah"

                            else "İmsak"
                        "Sabah"  -> "İmsak"
                        "Yatsı"  -> "Akşam"
                        "Cuma"   -> "Güneş"
                        else -> ""
                    }

                else
                    kln.vkt_Adi

            // Only the "Normal" and "Images" themes are handled here. Öğle and Cuma share one row
            // in both themes.
            when (sVkt) {
                "İmsak" ->
                    if (secTema == "Normal") {
                        dtn.lblImsak.setTextColor(clcAktRnk)
                        dtn.txtImsak.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktIms.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXImsak.text = "İmsak"
                        dti.txtXImsak.text = nmz.txt_Imsak
                        dti.lblXImsak.setTextColor(clcAktRnk)
                        dti.txtXImsak.setTextColor(clcAktRnk)
                        dti.lnlAnaImgIms.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Güneş" ->
                    if (secTema == "Normal") {
                        dtn.lblGunes.setTextColor(clcAktRnk)
                        dtn.txtGunes.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktGns.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXImsak.text = "İmsak"
                        dti.txtXImsak.text = nmz.txt_Imsak
                        dti.lblXGunes.setTextColor(clcAktRnk)
                        dti.txtXGunes.setTextColor(clcAktRnk)
                        dti.lnlAnaImgGns.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Öğle", "Cuma" ->
                    if (secTema == "Normal") {
                        dtn.lblOglCm.setTextColor(clcAktRnk)
                        dtn.txtOglCm.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktOgc.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXOglCm.setTextColor(clcAktRnk)
                        dti.txtXOglCm.setTextColor(clcAktRnk)
                        dti.lnlAnaImgOgc.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "İkindi" ->
                    if (secTema == "Normal") {
                        dtn.lblIkind.setTextColor(clcAktRnk)
                        dtn.txtIkind.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktIkn.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXIkind.setTextColor(clcAktRnk)
                        dti.txtXIkind.setTextColor(clcAktRnk)
                        dti.lnlAnaImgIkn.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Akşam" ->
                    if (secTema == "Normal") {
                        dtn.lblAksam.setTextColor(clcAktRnk)
                        dtn.txtAksam.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktAks.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXAksam.setTextColor(clcAktRnk)
                        dti.txtXAksam.setTextColor(clcAktRnk)
                        dti.lnlAnaImgAks.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Yatsı" ->
                    if (secTema == "Normal") {
                        dtn.lblYatsi.setTextColor(clcAktRnk)
                        dtn.txtYatsi.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktYat.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXYatsi.setTextColor(clcAktRnk)
                        dti.txtXYatsi.setTextColor(clcAktRnk)
                        dti.lnlAnaImgYat.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Sabah" ->
                    if (secTema == "Normal")
                        // When the Sabah row is hidden, the Güneş row is highlighted in its place.
                        if (sbhVakGst) {
                            dtn.lblSabah.setTextColor(clcAktRnk)
                            dtn.txtSabah.setTextColor(clcAktRnk)
                            dtn.lnlAnaVktSbh.setBackgroundResource(R.drawable.bg_transp2)
                            // The Sabah text is rewritten on every refresh, so it follows any
                            // change to sbhOnc.
                            dtn.txtSabah.text = gTools.frm_Clc.format(sOnce)
                        } else {
                            dtn.lblGunes.setTextColor(clcAktRnk)
                            dtn.txtGunes.setTextColor(clcAktRnk)
                            dtn.lnlAnaVktGns.setBackgroundResource(R.drawable.bg_transp2)
                        }
                    else if (secTema == "Images") {
                        // The Images theme has no Sabah row, so Sabah is shown on the İmsak row.
                        dti.lblXImsak.text = "İmsak"
                        dti.txtXImsak.text = nmz.txt_Imsak
                        dti.lblXImsak.setTextColor(clcAktRnk)
                        dti.txtXImsak.setTextColor(clcAktRnk)
                        dti.lnlAnaImgIms.setBackgroundResource(R.drawable.bg_transp2)
                    }
            }
        }

        // This runs after the highlighting for every theme, including Grafik.
        Kalan_Vakit_Show(kln)
        KerahatGoster()
    }

}
