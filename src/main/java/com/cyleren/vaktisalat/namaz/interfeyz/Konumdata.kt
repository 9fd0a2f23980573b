/*
 * Resolves a province and district name to a city row in a local SQLite table, then asks GetNamaz
 * for that city's prayer times. When the times arrive, it saves the city as the current location
 * and adds it to favourites. Get fills sehKod, sehIli, sehIlc and sehUrl from the database before
 * GetNamazFromApi reads them. As the registered listener, onNamazData receives GetNamaz's result.
 * The KnmNmz_OnClick listener is then told either the chosen location or an error message.
 */
package com.cyleren.vaktisalat.namaz.interfeyz

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.cyleren.vaktisalat.namaz.model.Model_Locate
import com.cyleren.vaktisalat.tools.gTools

class Konumdata(
    val contxt: Context,
    adrIll: String,
    adrIlc: String,
    pbShow: Boolean,
    model: KnmNmz_OnClick
) :
    GetNamaz.GetNmz_OnClick {
    val adrIll: String
    val adrIlc: String
    val pbShow: Boolean
    val model: KnmNmz_OnClick
    /**
     * These stay 0 and empty until Get finds a row; GetNamazFromApi and onNamazData both read
     * them.
     */
    var sehKod: Int
    var sehIli: String
    var sehIlc: String
    var sehUrl: String

    interface KnmNmz_OnClick {
        fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String)
    }

    fun Get() {
        try {
            val kons: SQLiteDatabase = contxt.openOrCreateDatabase(gTools.getdbSehir(contxt), 0, null)
            // The province must match exactly, while the district only has to contain adrIlc; the
            // first returned row is used.
            @SuppressLint("Recycle") var cursor: Cursor = kons.rawQuery(
                "SELECT * FROM " + gTools.tbSehir + " WHERE Ill_Adi=? And Ilc_Adi Like ?",
                arrayOf(adrIll, "%$adrIlc%")
            )
            if (cursor.moveToFirst()) {
                sehKod = cursor.getInt(cursor.getColumnIndexOrThrow("Seh_Idn"))
                sehIli = cursor.getString(cursor.getColumnIndexOrThrow("Ill_Adi"))
                sehIlc = cursor.getString(cursor.getColumnIndexOrThrow("Ilc_Adi"))
                sehUrl = cursor.getString(cursor.getColumnIndexOrThrow("Url_Pth"))
                GetNamazFromApi(true)
            } else {
                // Fall back to the province centre, whose district row carries the province name
                cursor.close()
                cursor = kons.rawQuery(
                    "SELECT * FROM " + gTools.tbSehir + " WHERE Ill_Adi=? And Ilc_Adi=?",
                    arrayOf(adrIll, adrIll)
                )
                if (cursor.moveToFirst()) {
                    sehKod = cursor.getInt(cursor.getColumnIndexOrThrow("Seh_Idn"))
                    sehIli = cursor.getString(cursor.getColumnIndexOrThrow("Ill_Adi"))
                    sehIlc = cursor.getString(cursor.getColumnIndexOrThrow("Ilc_Adi"))
                    sehUrl = cursor.getString(cursor.getColumnIndexOrThrow("Url_Pth"))
                    GetNamazFromApi(true)
                } else {
                    // Both lookups failed; the message names the district that was asked for.
                    model.onKonumSonuc(
                        false,
                        Model_Locate("", "", "", ""),
                        "$adrIlc şehri listede bulunamadı"
                    )
                }
            }
            cursor.close()
            kons.close()
        } catch (e: Exception) {
            model.onKonumSonuc(
                false,
                Model_Locate("", "", "", ""),
                "Şehir bilgisi alınamadı:\n$e"
            )
        }
    }

    fun GetNamazFromApi(aslLnk: Boolean) {
        // Passes this object as the listener, so the result comes back through onNamazData.
        GetNamaz().GetVolleyNamaz(contxt, sehKod, sehUrl, aslLnk, pbShow, this)
    }

    override fun onNamazData(dns: Boolean, kod: String) {
        if (!dns) {
            // A Json_Err failure is retried with aslLnk false; any other failure ends with an
            // error result.
            if (kod == "Json_Err") GetNamazFromApi(false) else model.onKonumSonuc(
                false,
                Model_Locate("", "", "", ""),
                "Namaz vakitleri alınamadı"
            )
        } else {
            gTools.saveShrPrf(contxt, "İlç_KodDib", sehKod)
            gTools.saveShrPrf(contxt, "İll_AdıDib", sehIli)
            // The requested district name adrIlc is stored and returned, while the favourite entry
            // uses the database name sehIlc.
            gTools.saveShrPrf(contxt, "İlç_AdıDib", adrIlc)
            gTools.saveShrPrf(contxt, "İlç_UrlPth", sehUrl)
            // Set to 0 on every successful location change.
            gTools.saveShrPrf(contxt, "BayramNmz_İlçeKodu", 0)
            gTools.Favori_Ekle(contxt, sehIlc, sehIli, sehUrl, sehKod.toString())
            model.onKonumSonuc(
                true,
                Model_Locate(sehKod.toString(), adrIlc, sehIli, sehUrl),
                "Yeni konum $adrIlc olarak değiştirildi"
            )
        }
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    init {
        this.adrIll = adrIll
        this.adrIlc = adrIlc
        this.pbShow = pbShow
        this.model = model
        sehKod = 0
        sehIli = ""
        sehIlc = ""
        sehUrl = ""
    }
}
