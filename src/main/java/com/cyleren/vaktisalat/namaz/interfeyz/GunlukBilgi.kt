/*
 * Supplies the daily verse, hadith and prayer texts to a Gunluk_OnClick listener. If the texts
 * saved under preference keys carry today's date it reuses them; otherwise it downloads a web page
 * with Volley and parses it with Jsoup. The constructor reads the saved texts and their date once,
 * and Get then picks one of three paths: the saved copy, an offline failure or a network request.
 * Every path that reaches the listener makes one getGunluk call, whose first argument says whether
 * real texts were delivered. A successful fetch also saves the texts with today's date and redraws
 * the Widget_Gunluk widget.
 */
package com.cyleren.vaktisalat.namaz.interfeyz

import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.namaz.fonksiyon.VolSingleton
import com.cyleren.vaktisalat.namaz.widget.Widget_Gunluk
import com.cyleren.vaktisalat.tools.gTools
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

import org.jsoup.Jsoup
import org.jsoup.select.Elements

class GunlukBilgi(val contxt: Context, val mesaj: Boolean, prgBar: Boolean, donus: Gunluk_OnClick) {
    val donus: Gunluk_OnClick = donus
    /**
     * These hold the untrimmed texts read in init; the network path overwrites them with parsed
     * text before it decides whether the fetch succeeded.
     */
    var gun_Ayt: String
    var gun_Hds: String
    var gun_Dua: String
    val prgBar: Boolean
    /**
     * mTar is today's date formatted with frm_DMY, and gTar is the date saved by the last
     * successful fetch; equal strings mean the saved texts belong to today.
     */
    val mTar: String
    val gTar: String

    interface Gunluk_OnClick {
        fun getGunluk(dns: Boolean, gAyt: String, gHds: String, gDua: String)
    }

    fun Get() {
        // Today's texts are already stored: reuse them instead of fetching again
        if (mTar == gTar &&
            gun_Ayt != "" &&
            gun_Hds != "" &&
            gun_Dua != ""
        ) {
            // Read again and trimmed so that a saved entry such as "text\n", whose source line was
            // empty, reaches the listener as "text".
            gun_Ayt = gTools.loadShrPrf(contxt, "Günün Ayeti", "").trim()
            gun_Hds = gTools.loadShrPrf(contxt, "Günün Hadisi", "").trim()
            gun_Dua = gTools.loadShrPrf(contxt, "Günün Duası", "").trim()
            donus.getGunluk(true, gun_Ayt, gun_Hds, gun_Dua)
        } else {
            if (!gTools.Internet_Varmi(contxt)) {
                if (mesaj) {
                    Mesaj(gTools.intBagYok)
                }
                // Offline, the listener still receives whatever init loaded, which may be an older
                // day's texts or empty strings, flagged false.
                donus.getGunluk(false, gun_Ayt, gun_Hds, gun_Dua)
            } else {
                val dialog: AlertDialog = gTools.setProgressDialog(contxt)
                if (prgBar) dialog.show()
                lateinit var ahd: Elements
                var dns = false
                val request = StringRequest(
                    Request.Method.GET,
                    gTools.urlDibNmz,
                    { s ->
                        val html = s
                        // A page whose combined block text is under 10 characters is treated as
                        // having no content.
                        ahd = Jsoup.parse(html).select("div[class=ayet-hadis-dua]")
                        dns = if (ahd.text().length < 10) false else {
                            val ayt = ahd.select("div[class=ayet]")
                                .select("p[class=ahd-content-text]")
                                .text().trim()
                            val hds = ahd.select("div[class=hadis]")
                                .select("p[class=ahd-content-text]")
                                .text().trim()
                            val dua = ahd.select("div[class=dua]")
                                .select("p[class=ahd-content-text]")
                                .text().trim()
                            val ack = ahd.select("div[class=aht-bottom]")
                            // Each section's text is joined by a newline to the aht-bottom block
                            // at the same position: 0 for the verse, 1 for the hadith, 2 for the
                            // prayer. A missing block adds an empty string, so with only two
                            // blocks the prayer ends in a bare newline.
                            gun_Ayt = ayt + "\n" + (ack.getOrNull(0)?.text()?.trim() ?: "")
                            gun_Hds = hds + "\n" + (ack.getOrNull(1)?.text()?.trim() ?: "")
                            gun_Dua = dua + "\n" + (ack.getOrNull(2)?.text()?.trim() ?: "")
                            // Success depends on the verse alone: an empty verse gives false even
                            // if hadith and prayer were found, and nothing is saved. Saving mTar
                            // as the date lets later instances on the same day take the cached
                            // branch.
                            if (ayt == "") false else {
                                gTools.saveShrPrf(contxt, "Günün Ayeti", gun_Ayt)
                                gTools.saveShrPrf(contxt, "Günün Hadisi", gun_Hds)
                                gTools.saveShrPrf(contxt, "Günün Duası", gun_Dua)
                                gTools.saveShrPrf(contxt, "Günün Tarihi", mTar)
                                true
                            }
                        }
                        // The dialog is dismissed before the listener runs, on both the success
                        // and the failure path.
                        if (prgBar) dialog.dismiss()
                        if (dns) {
                            donus.getGunluk(true, gun_Ayt, gun_Hds, gun_Dua)
                            Widget_Gunluk().Widget_Goster(contxt, "A")
                            if (mesaj) {
                                Toast.makeText(
                                    contxt,
                                    "Günlük bilgiler başarıyla güncellendi.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // On failure the listener gets fixed placeholder messages, not the
                            // partly parsed fields.
                            donus.getGunluk(
                                false,
                                "D.İ.B. sitesinden günlük ayet yayınlanmamıştır",
                                "D.İ.B. sitesinden günlük hadis yayınlanmamıştır",
                                "D.İ.B. sitesinden günlük dua yayınlanmamıştır"
                            )
                            if (mesaj) {
                                Mesaj("D.İ.B. web sayfasından bilgi alınamadı ,lütfen daha sonra tekrar deneyiniz...")
                            }
                        }
                    },
                    { error ->
                        if (prgBar) dialog.dismiss()
                        // Network or HTTP errors give the same placeholders as an empty page, but
                        // they are reported with a dialog instead of a toast.
                        donus.getGunluk(
                            false,
                            "D.İ.B. sitesinden günlük ayet yayınlanmamıştır",
                            "D.İ.B. sitesinden günlük hadis yayınlanmamıştır",
                            "D.İ.B. sitesinden günlük dua yayınlanmamıştır"
                        )
                        if (mesaj) {
                            gTools.showDialog(
                                contxt,
                                "",
                                "D.İ.B. web sayfasından bilgi alınamadı, lütfen daha sonra tekrar deneyiniz..."
                            )
                        }
                    }
                )
                // If getInstance returns null the request is not queued, and no callback or
                // dismissal follows.
                VolSingleton.Companion.getInstance(contxt)?.addToRequestQueue(request)
            }
        }
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Loads the saved date and texts at construction, because Get's cache test reads them.
     */
    init {
        this.prgBar = prgBar
        mTar = gTools.frm_DMY.format(System.currentTimeMillis())
        gTar = gTools.loadShrPrf(contxt, "Günün Tarihi", "")
        gun_Ayt = gTools.loadShrPrf(contxt, "Günün Ayeti", "")
        gun_Hds = gTools.loadShrPrf(contxt, "Günün Hadisi", "")
        gun_Dua = gTools.loadShrPrf(contxt, "Günün Duası", "")
    }
}
