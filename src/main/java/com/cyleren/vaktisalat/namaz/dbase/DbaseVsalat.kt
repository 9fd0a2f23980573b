/*
 * Keeps one SQLite database through SQLiteOpenHelper and maps rows of the Vakit, Hicri, Bayram,
 * Kaza and Zikir tables to and from the matching Tablo_ objects. Table names and schema strings
 * come from gTools. onCreate runs only the Vakit and Hicri schema strings. The Kaza and Zikir
 * strings run only when execSqlKaza or execSqlZikir is called, and the Bayram string only in
 * deleteTabBayram. Inserts copy each object field into a ContentValues keyed by column name.
 * Queries walk a cursor from the first row to the last, build one object per row, and return null
 * rather than an empty list when nothing matches.
 */
package com.cyleren.vaktisalat.namaz.dbase

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.cyleren.vaktisalat.tools.gTools

/**
 * The database file name comes from gTools.getdbDbase and the version is fixed at 1. Raising the
 * version would call the empty onUpgrade, which changes nothing in the stored tables.
 */
class DbaseVsalat(val context: Context) : SQLiteOpenHelper(
    context,
    gTools.getdbDbase(context),
    null,
    1
) {
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so tables added
     * here later will not appear on devices that already have the file.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL(gTools.tbVakitStr)
        sqLiteDatabase.execSQL(gTools.tbHicriStr)
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    /**
     * Runs the Kaza schema string each time it is called. Whether a repeated call succeeds depends
     * on how that string is written.
     */
    fun execSqlKaza() {
        val dbWrite = this.writableDatabase
        dbWrite.execSQL(gTools.tbKazaoStr)
    }

    fun execSqlZikir() {
        val dbWrite = this.writableDatabase
        dbWrite.execSQL(gTools.tbZikirStr)
    }

    /**
     * Drops the Bayram table and rebuilds it empty, so it must run before insertBayram on a
     * database where that table has not been created yet.
     */
    fun deleteTabBayram() {
        val dbWrite = this.writableDatabase
        dbWrite.execSQL("Drop Table if Exists " + gTools.tbByrnm)
        dbWrite.execSQL(gTools.tbBayramStr)
        dbWrite.close()
    }

    /**
     * Writes thirteen columns, including Byr_Yil, which queryBayram never reads back. The row id
     * or -1 returned by insert is discarded, so a failed insert passes silently.
     */
    fun insertBayram(tab: Tablo_Bayram) {
        val dbWrite = this.writableDatabase
        val cv = ContentValues()
        cv.put("Byr_Yil", tab.byr_Yil)
        cv.put("Ilc_Kod", tab.ilc_Kod)
        cv.put("Ilc_Adi", tab.ilc_Adi)
        cv.put("Ill_Adi", tab.ill_Adi)
        cv.put("Rmz_Tar", tab.rmz_Tar)
        cv.put("Rmz_Hic", tab.rmz_Hic)
        cv.put("Rmz_Clc", tab.rmz_Clc)
        cv.put("Kur_Tar", tab.kur_Tar)
        cv.put("Kur_Hic", tab.kur_Hic)
        cv.put("Kur_Clc", tab.kur_Clc)
        cv.put("Kib_Aci", tab.kib_Aci)
        cv.put("Kib_Cog", tab.kib_Cog)
        cv.put("Kbe_Uzk", tab.kbe_Uzk)
        dbWrite.insert(gTools.tbByrnm, null, cv)
        dbWrite.close()
    }

    /**
     * Runs the caller's whole SQL text. The result must include all twelve columns read below, or
     * getColumnIndexOrThrow throws IllegalArgumentException. A query with zero rows returns null.
     */
    fun queryBayram(sqlStr: String): ArrayList<Tablo_Bayram>? {
        val dbRead = this.readableDatabase
        val c = dbRead.rawQuery(sqlStr, null)
        if (c.moveToFirst()) {
            val arrBay = ArrayList<Tablo_Bayram>()
            while (!c.isAfterLast) {
                val tab = Tablo_Bayram()
                tab.ilc_Kod = c.getString(c.getColumnIndexOrThrow("Ilc_Kod"))
                tab.ilc_Adi = c.getString(c.getColumnIndexOrThrow("Ilc_Adi"))
                tab.ill_Adi = c.getString(c.getColumnIndexOrThrow("Ill_Adi"))
                tab.rmz_Tar = c.getString(c.getColumnIndexOrThrow("Rmz_Tar"))
                tab.rmz_Hic = c.getString(c.getColumnIndexOrThrow("Rmz_Hic"))
                tab.rmz_Clc = c.getString(c.getColumnIndexOrThrow("Rmz_Clc"))
                tab.kur_Tar = c.getString(c.getColumnIndexOrThrow("Kur_Tar"))
                tab.kur_Hic = c.getString(c.getColumnIndexOrThrow("Kur_Hic"))
                tab.kur_Clc = c.getString(c.getColumnIndexOrThrow("Kur_Clc"))
                tab.kib_Aci = c.getString(c.getColumnIndexOrThrow("Kib_Aci"))
                tab.kib_Cog = c.getString(c.getColumnIndexOrThrow("Kib_Cog"))
                tab.kbe_Uzk = c.getString(c.getColumnIndexOrThrow("Kbe_Uzk"))
                arrBay.add(tab)
                c.moveToNext()
            }
            c.close()
            return arrBay
        }
        c.close()
        return null
    }

    /**
     * Unlike insertHicri and insertBayram, this does not close the database, so a run of inserts
     * reuses the same open handle.
     */
    fun insertVakit(tab: Tablo_Vakit) {
        val dbWrite = this.writableDatabase
        val cv = ContentValues()
        cv.put("Nmz_Tar", tab.nmz_Tar)
        cv.put("Nmz_Gun", tab.nmz_Gun)
        cv.put("Nmz_Hic", tab.nmz_Hic)
        cv.put("Nmz_Mub", tab.nmz_Mub)
        cv.put("Nmz_Kbs", tab.nmz_Kbs)
        cv.put("Nmz_Ims", tab.nmz_Ims)
        cv.put("Nmz_Gns", tab.nmz_Gns)
        cv.put("Nmz_Ogl", tab.nmz_Ogl)
        cv.put("Nmz_Ikn", tab.nmz_Ikn)
        cv.put("Nmz_Aks", tab.nmz_Aks)
        cv.put("Nmz_Yat", tab.nmz_Yat)
        dbWrite.insert(gTools.tbVakit, null, cv)
    }

    /**
     * Drops every Vakit row by dropping the table and running its schema string again, which
     * leaves an empty table.
     */
    fun deleteVakitAll() {
        val dbWrite = this.writableDatabase
        dbWrite.execSQL("Drop Table if Exists " + gTools.tbVakit)
        dbWrite.execSQL(gTools.tbVakitStr)
        dbWrite.close()
    }

    /**
     * The date is bound as a parameter and compared with Nmz_Tar as plain text, so the format must
     * match the stored values exactly. One matching row is enough to return true.
     */
    fun queryVakitIsDate(tar: String): Boolean {
        var sonuc = false
        val dbRead = this.readableDatabase
        val c = dbRead.rawQuery("Select * From " + gTools.tbVakit + " Where Nmz_Tar=?", arrayOf(tar))
        if (c.moveToFirst()) {
            sonuc = true
        }
        c.close()
        return sonuc
    }

    /**
     * Works like queryBayram. The caller's SQL must return the eleven Nmz_ columns, and no rows
     * yields null.
     */
    fun queryVakit(sqlVakit: String): ArrayList<Tablo_Vakit>? {
        val dbRead = this.readableDatabase
        val c = dbRead.rawQuery(sqlVakit, null)
        if (c.moveToFirst()) {
            val arrVak = ArrayList<Tablo_Vakit>()
            while (!c.isAfterLast) {
                val tab = Tablo_Vakit()
                tab.nmz_Tar = c.getString(c.getColumnIndexOrThrow("Nmz_Tar"))
                tab.nmz_Gun = c.getString(c.getColumnIndexOrThrow("Nmz_Gun"))
                tab.nmz_Hic = c.getString(c.getColumnIndexOrThrow("Nmz_Hic"))
                tab.nmz_Mub = c.getString(c.getColumnIndexOrThrow("Nmz_Mub"))
                tab.nmz_Kbs = c.getString(c.getColumnIndexOrThrow("Nmz_Kbs"))
                tab.nmz_Ims = c.getString(c.getColumnIndexOrThrow("Nmz_Ims"))
                tab.nmz_Gns = c.getString(c.getColumnIndexOrThrow("Nmz_Gns"))
                tab.nmz_Ogl = c.getString(c.getColumnIndexOrThrow("Nmz_Ogl"))
                tab.nmz_Ikn = c.getString(c.getColumnIndexOrThrow("Nmz_Ikn"))
                tab.nmz_Aks = c.getString(c.getColumnIndexOrThrow("Nmz_Aks"))
                tab.nmz_Yat = c.getString(c.getColumnIndexOrThrow("Nmz_Yat"))
                arrVak.add(tab)
                c.moveToNext()
            }
            c.close()
            return arrVak
        }
        c.close()
        return null
    }

    /**
     * Writes five columns. Passing an empty Hic_Mub here leaves the row open for a later
     * updateHicriMub.
     */
    fun insertHicri(tab: Tablo_Hicri) {
        val dbWrite = this.writableDatabase
        val c = ContentValues()
        c.put("Hic_Tar", tab.hic_Tar)
        c.put("Hic_Gun", tab.hic_Gun)
        c.put("Hic_Hic", tab.hic_Hic)
        c.put("Hic_Myy", tab.hic_Myy)
        c.put("Hic_Mub", tab.hic_Mub)
        dbWrite.insert(gTools.tbHicri, null, c)
        dbWrite.close()
    }

    /**
     * Empties the Hicri table by dropping it and running the same schema string onCreate uses.
     */
    fun deleteHicriAll() {
        val dbWrite = this.writableDatabase
        dbWrite.execSQL("Drop Table if Exists " + gTools.tbHicri)
        dbWrite.execSQL(gTools.tbHicriStr)
        dbWrite.close()
    }

    /**
     * The Hic_Mub='' condition means only rows whose Hic_Mub is still empty are changed. For
     * example, calling with "A" and then "B" for the same date keeps "A". A NULL Hic_Mub does not
     * equal '' in SQL, so such rows are not updated either.
     */
    fun updateHicriMub(mub: String, tar: String) {
        val dbWrite = this.writableDatabase
        val uSql = "Update " + gTools.tbHicri + " Set "
        dbWrite.execSQL(uSql + "Hic_Mub=? Where Hic_Tar=? And Hic_Mub=''", arrayOf<Any?>(mub, tar))
    }

    fun queryHicri(sqlHicri: String): ArrayList<Tablo_Hicri>? {
        val dbRead = this.readableDatabase
        val c = dbRead.rawQuery(sqlHicri, null)
        if (c.moveToFirst()) {
            val arrHic = ArrayList<Tablo_Hicri>()
            while (!c.isAfterLast) {
                val tab = Tablo_Hicri()
                tab.hic_Tar = c.getString(c.getColumnIndexOrThrow("Hic_Tar"))
                tab.hic_Gun = c.getString(c.getColumnIndexOrThrow("Hic_Gun"))
                tab.hic_Hic = c.getString(c.getColumnIndexOrThrow("Hic_Hic"))
                tab.hic_Myy = c.getString(c.getColumnIndexOrThrow("Hic_Myy"))
                tab.hic_Mub = c.getString(c.getColumnIndexOrThrow("Hic_Mub"))
                arrHic.add(tab)
                c.moveToNext()
            }
            c.close()
            return arrHic
        }
        c.close()
        return null
    }

    /**
     * Count(*) always yields exactly one row, so moveToFirst needs no check. An empty table gives
     * 0.
     */
    val hicriCount: Int
        get() {
            val dbRead = this.readableDatabase
            val c = dbRead.rawQuery("Select Count(*) as Adet From " + gTools.tbHicri, null)
            c.moveToFirst()
            val num = c.getInt(c.getColumnIndexOrThrow("Adet"))
            c.close()
            return num
        }

    /**
     * Inserts without any uniqueness check on Kzn_Ack, so updateKaza later changes every row that
     * shares that value.
     */
    fun insertKaza(tab: Tablo_Kaza) {
        val dbWrite = this.writableDatabase
        val c = ContentValues()
        c.put("Kzn_Ack", tab.kzn_Ack)
        c.put("Kzn_Mik", tab.kzn_Mik)
        c.put("Kzn_Tmm", tab.kzn_Tmm)
        c.put("Kzn_Kln", tab.kzn_Kln)
        dbWrite.insert(gTools.tbKazao, null, c)
        dbWrite.close()
    }

    /**
     * Matches rows by Kzn_Ack only. If no row has that value, nothing changes and no error is
     * raised.
     */
    fun updateKaza(ack: String, mik: String, tmm: String, kln: String) {
        val dbWrite = this.writableDatabase
        val uSql = "Update " + gTools.tbKazao + " Set "
        dbWrite.execSQL(uSql + "Kzn_Mik=?,Kzn_Tmm=?,Kzn_Kln=? Where Kzn_Ack=?", arrayOf<Any?>(mik, tmm, kln, ack))
    }

    /**
     * Rows come back in Kzn_Idn order, but Kzn_Idn itself is not copied into the Tablo_Kaza
     * objects.
     */
    val kazaAll: ArrayList<Tablo_Kaza>?
        get() {
            val dbRead = this.readableDatabase
            val c = dbRead.rawQuery("Select * From " + gTools.tbKazao + " Order By Kzn_Idn", null)
            if (c.moveToFirst()) {
                val arrKaza = ArrayList<Tablo_Kaza>()
                while (!c.isAfterLast) {
                    val tab = Tablo_Kaza()
                    tab.kzn_Ack = c.getString(c.getColumnIndexOrThrow("Kzn_Ack"))
                    tab.kzn_Mik = c.getString(c.getColumnIndexOrThrow("Kzn_Mik"))
                    tab.kzn_Tmm = c.getString(c.getColumnIndexOrThrow("Kzn_Tmm"))
                    tab.kzn_Kln = c.getString(c.getColumnIndexOrThrow("Kzn_Kln"))
                    arrKaza.add(tab)
                    c.moveToNext()
                }
                c.close()
                return arrKaza
            }
            c.close()
            return null
        }

    /**
     * Returns the row id from insert, or -1 if the insert failed. Callers can use it as the
     * Zkr_Idn for the update and delete methods.
     */
    fun insertZikir(tab: Tablo_Zikir): Long {
        val dbWrite = this.writableDatabase
        val cv = ContentValues()
        cv.put("Zkr_Adi", tab.zkr_Adi)
        cv.put("Zkr_Ack", tab.zkr_Ack)
        cv.put("Zkr_Per", tab.zkr_Per)
        cv.put("Zkr_Top", tab.zkr_Top)
        val nId = dbWrite.insert(gTools.tbZikir, null, cv)
        dbWrite.close()
        return nId
    }

    /**
     * top and idn are placed into the SQL text as written instead of being bound. idn must
     * therefore be a numeric literal such as "12", or the statement fails to parse.
     */
    fun updateZikirTop(top: Int, idn: String) {
        val uSql = "Update " + gTools.tbZikir + " Set "
        val dbWrite = this.writableDatabase
        dbWrite.execSQL("${uSql}Zkr_Top=$top Where Zkr_Idn=$idn")
    }

    /**
     * adi and ack are bound through the two ? markers in order. top, per and idn are concatenated
     * into the text. Every row whose Zkr_Idn equals idn receives all four new values.
     */
    fun updateZikir(adi: String, top: Int, per: Int, ack: String, idn: String) {
        val uSql = "Update " + gTools.tbZikir + " Set Zkr_Adi=?, Zkr_Top=" + top + ", Zkr_Per=" + per + ", Zkr_Ack=?"
        val dbWrite = this.writableDatabase
        dbWrite.execSQL("$uSql Where Zkr_Idn=$idn", arrayOf<Any?>(adi, ack))
    }

    /**
     * Ordered by Zkr_Adi. This is the only reader that fills zkr_Idn, which callers pass back as
     * the idn string.
     */
    val zikirAll: ArrayList<Tablo_Zikir>?
        get() {
            val dbRead = this.readableDatabase
            val c = dbRead.rawQuery("Select * From " + gTools.tbZikir + " Order By Zkr_Adi", null)
            if (c.moveToFirst()) {
                val arrZikir = ArrayList<Tablo_Zikir>()
                while (!c.isAfterLast) {
                    val maz = Tablo_Zikir()
                    maz.zkr_Adi = c.getString(c.getColumnIndexOrThrow("Zkr_Adi"))
                    maz.zkr_Ack = c.getString(c.getColumnIndexOrThrow("Zkr_Ack"))
                    maz.zkr_Per = c.getInt(c.getColumnIndexOrThrow("Zkr_Per"))
                    maz.zkr_Top = c.getInt(c.getColumnIndexOrThrow("Zkr_Top"))
                    maz.zkr_Idn = c.getInt(c.getColumnIndexOrThrow("Zkr_Idn"))
                    arrZikir.add(maz)
                    c.moveToNext()
                }
                c.close()
                return arrZikir
            }
            c.close()
            return null
        }

    /**
     * Reads from the literal table name Zikirler, not gTools.tbZikir, and splices idn into the
     * text. Only the first matching row is used. zkr_Idn is not filled in on the returned object.
     */
    fun getZikirFromIdn(idn: String): Tablo_Zikir? {
        val dbRead = this.readableDatabase
        var query = "Select * From Zikirler"
        query += " Where Zkr_Idn="
        query += idn
        val c = dbRead.rawQuery(query, null)
        val maz = Tablo_Zikir()
        if (c.moveToFirst()) {
            maz.zkr_Adi = c.getString(c.getColumnIndexOrThrow("Zkr_Adi"))
            maz.zkr_Ack = c.getString(c.getColumnIndexOrThrow("Zkr_Ack"))
            maz.zkr_Per = c.getInt(c.getColumnIndexOrThrow("Zkr_Per"))
            maz.zkr_Top = c.getInt(c.getColumnIndexOrThrow("Zkr_Top"))
            c.close()
            return maz
        }
        c.close()
        return null
    }

    /**
     * Exact, bound match on Zkr_Adi against Zikirler. Any matching row gives true, which makes it
     * usable as a duplicate-name check before insertZikir.
     */
    fun getZikirFromAdi(adi: String): Boolean {
        var isCheck: Boolean
        val dbRead = this.readableDatabase
        val c = dbRead.rawQuery("Select * From Zikirler Where Zkr_Adi=?", arrayOf(adi))
        if (c.moveToFirst()) {
            isCheck = true
        } else {
            isCheck = false
        }
        c.close()
        return isCheck
    }

    /**
     * delete returns the number of rows removed, so the result is true when at least one row had
     * that Zkr_Idn. idn is spliced into the where clause as text.
     */
    fun deleteZikirWidhIdn(idn: String): Boolean {
        val dbWrite = this.writableDatabase
        return dbWrite.delete(gTools.tbZikir, "Zkr_Idn=$idn", null) > 0
    }
}
