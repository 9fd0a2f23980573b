/*
 * Downloads a city's prayer-time table with Volley, either as a JSON array or as an HTML page.
 * Each day becomes one Tablo_Vakit row, and the rows replace the whole vakit table in DbaseVsalat.
 * Each row gets a Hijri date and label looked up in the local tbHicri table. GetVolleyNamaz builds
 * the request and sends the response to Json_Parse or Html_Parse. These report through
 * GetNmz_OnClick and close prgDialog, so they need GetVolleyNamaz to have created the dialog
 * first. The String fields are shared scratch space for the row being built.
 */
package com.cyleren.vaktisalat.namaz.interfeyz

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Vakit
import com.cyleren.vaktisalat.namaz.fonksiyon.VolSingleton
import com.cyleren.vaktisalat.tools.gTools
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import org.json.JSONArray
import org.jsoup.Jsoup

class GetNamaz {

    var urlAdr = ""
    var veri = ""
    /**
     * Each of these is overwritten for every row, so after a parse they hold the values of the
     * last row.
     */
    var tar= ""
    var gun= ""
    var hic= ""
    var mub= ""
    var kbs= ""
    var ims= ""
    var gns= ""
    var ogl= ""
    var ikn= ""
    var aks= ""
    var yat= ""
    /**
     * A new dialog is created on every GetVolleyNamaz call, even when it is not shown; callbacks
     * dismiss it only when prgShow is true.
     */
    lateinit var prgDialog : AlertDialog

    /**
     * dns is true with an empty kod on success; on failure kod is "Json_Err" on the JSON path and
     * "" on the HTML path.
     */
    interface GetNmz_OnClick { fun onNamazData(dns : Boolean, kod : String)}

    fun GetVolleyNamaz(contxt: Context, sehKod: Int, sehUrl : String,
                       aslLnk : Boolean,prgShow: Boolean, infNmz : GetNmz_OnClick) {

            prgDialog = gTools.setProgressDialog(contxt)
            if (prgShow) {prgDialog.show()}

        // aslLnk picks the source: the city code appended to gTools.herOkuUrl for JSON, or sehUrl
        // appended to gTools.urlDibHtm for HTML.
        if (aslLnk) {
            // JsonDizi
            urlAdr = gTools.herOkuUrl + sehKod

            val jsonArrayRequest = JsonArrayRequest(urlAdr,
                { response ->
                    Json_Parse(contxt,aslLnk,response,prgShow,infNmz)
                }, { error ->
                    if (prgShow) {prgDialog.dismiss()}
                    infNmz.onNamazData(false,"Json_Err" ) })
            // The safe call means the request is not queued, and no callback fires, if getInstance
            // returns null.
            VolSingleton.getInstance(contxt)?.addToRequestQueue(jsonArrayRequest)

        } else {
            // Html
            urlAdr = gTools.urlDibHtm + sehUrl
            // Like the JSON path, this uses the shared VolSingleton request queue.
            val stringRequest = StringRequest(Request.Method.GET, urlAdr,
                { response ->
                    Html_Parse(contxt,response,prgShow,infNmz)
                },
                { error ->
                    if (prgShow) {prgDialog.dismiss()}
                    infNmz.onNamazData(false,"" ) })
            VolSingleton.getInstance(contxt)?.addToRequestQueue(stringRequest)
        }

    }

    fun Json_Parse(contxt: Context,aslLnk : Boolean, spl: JSONArray,prgShow: Boolean, infNmz : GetNmz_OnClick) {
        val dB1 = DbaseVsalat(contxt)
        // The table is emptied before parsing, so a failure partway leaves only the rows inserted
        // before the exception.
        dB1.deleteVakitAll()
        try {

            for (i in 0 until spl.length()) {
            val jObj = spl.getJSONObject(i)
            tar = jObj.getString("MiladiTarihKisa")
            // The weekday comes from parsing tar with frm_DMY and formatting it again with
            // frm_Wek; a parse returning null throws through !! into the catch.
            gun = gTools.frm_Wek.format(gTools.frm_DMY.parse(tar)!!.time)
                kbs = jObj.getString("KibleSaati")
                ims = jObj.getString("Imsak")
                gns = jObj.getString("Gunes")
                ogl = jObj.getString("Ogle")
                ikn = jObj.getString("Ikindi")
                aks = jObj.getString("Aksam")
                yat = jObj.getString("Yatsi")

            // These are reset for each row, so a date with no Hijri match is stored with empty
            // strings.
            hic = ""
            mub = ""
            // The lookup key is tar converted by getYMD and escaped with sqlLiteral; each row
            // opens its own DbaseVsalat for the query.
            val lst = DbaseVsalat(contxt).queryHicri("Select * From ${gTools.tbHicri} " +
                    "Where Hic_Tar='${sqlLiteral(gTools.getYMD(tar))}' Order By Hic_Tar")
            // Only the first matching row is used.
            if (lst != null) {
                hic = lst[0].hic_Hic
                mub = lst[0].hic_Mub
            }
                val dVakit = Tablo_Vakit(tar, gun, hic, mub, kbs, ims, gns, ogl, ikn, aks, yat)
                dB1.insertVakit(dVakit)
            }
            dB1.close()

            // On success, 0 is saved under the key "Kıble AçısıDib" before the caller is told.
            gTools.saveShrPrf(contxt, "Kıble AçısıDib", 0)
            if (prgShow) {prgDialog.dismiss()}
            infNmz.onNamazData(true, "" )

        } catch (e: Exception) {
            dB1.close()
            if (prgShow) {prgDialog.dismiss()}
            infNmz.onNamazData(false,"Json_Err")
        }
    }

    fun Html_Parse(contxt: Context,it: String, prgShow: Boolean, infNmz : GetNmz_OnClick) {

        val dB1 = DbaseVsalat(contxt)
        dB1.deleteVakitAll()
        try {

            val doc = Jsoup.parse(it)
            // text() joins the cells of the tab-1 table body with single spaces, so the rows
            // become one space-separated string.
            val divid = doc.select("div[id=tab-1]")
            veri = divid.select("tbody").text().trim()
                .replace(" Ocak ",".01.")
                .replace(" Şubat ",".02.")
                .replace(" Mart ",".03.")
                .replace(" Nisan ",".04.")
                .replace(" Mayıs ",".05.")
                .replace(" Haziran ",".06.")
                .replace(" Temmuz ",".07.")
                .replace(" Ağustos ",".08.")
                .replace(" Eylül ",".09.")
                .replace(" Ekim ",".10.")
                .replace(" Kasım ",".11.")
                .replace(" Aralık ",".12.")

            // Each row must give exactly 11 tokens: 0 is the date, 1 the weekday, 2 to 4 are
            // skipped, and 5 to 10 are the six times. Integer division drops a partial row, so 34
            // tokens give 3 rows and the last token is ignored.
            val spl = veri.split(" ").toTypedArray()
            for (i in 0 until spl.size/11) {
                val m = i * 11
                tar = spl[m + 0]
                gun = spl[m + 1]
                ims = spl[m + 5]
                gns = spl[m + 6]
                ogl = spl[m + 7]
                ikn = spl[m + 8]
                aks = spl[m + 9]
                yat = spl[m + 10]

                Logmsg("Tarih: $tar  $gun")
                Logmsg("Namaz: $ims  $gns  $ogl  $ikn  $aks  $yat")
                hic = ""
                mub = ""
                val lst = DbaseVsalat(contxt).queryHicri("Select * From ${gTools.tbHicri} " +
                        "Where Hic_Tar='${sqlLiteral(gTools.getYMD(tar))}' Order By Hic_Tar")
                if (lst != null) {
                    hic = lst[0].hic_Hic
                    mub = lst[0].hic_Mub
                }
                // The HTML table has no KibleSaati column, so "00:00" is stored in its place.
                val dVakit = Tablo_Vakit(tar, gun, hic,mub, "00:00",ims, gns, ogl, ikn, aks, yat)
                dB1.insertVakit(dVakit)
            }
            dB1.close()

            gTools.saveShrPrf(contxt, "Kıble AçısıDib", 0)
            if (prgShow) {prgDialog.dismiss()}
            infNmz.onNamazData(true, "" )

        } catch (e: Exception) {
            dB1.close()
            if (prgShow) {prgDialog.dismiss()}
            infNmz.onNamazData(false,"" )
        }
    }

    fun Logmsg(msg: String) {
    }

    /**
     * Doubling every single quote keeps a value such as a date containing ' inside the quoted SQL
     * string literal.
     */
    private fun sqlLiteral(value: String): String = value.replace("'", "''")
}
