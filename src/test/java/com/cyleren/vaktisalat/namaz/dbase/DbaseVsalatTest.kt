/*
 * Checks DbaseVsalat on a fresh database for each test, opened in setUp over the Robolectric
 * application and closed in tearDown. Each test writes rows through the insert methods and reads
 * them back through query methods, with raw selects built from gTools table names. The empty reads
 * checked here return null, not an empty list.
 */
package com.cyleren.vaktisalat.namaz.dbase

import org.robolectric.RuntimeEnvironment
import com.cyleren.vaktisalat.tools.gTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbaseVsalatTest {
    private lateinit var db: DbaseVsalat

    @Before
    fun setUp() {
        db = DbaseVsalat(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun vakitAndHicriTablesAreCreatedWithTheDatabase() {
        // The date string is the key queryVakitIsDate matches on, so any other day reads false.
        db.insertVakit(Tablo_Vakit("05.03.2024", "Salı", "24 Şaban 1445", "", "10:41",
            "05:58", "07:25", "13:16", "16:28", "18:57", "20:17"))
        assertTrue(db.queryVakitIsDate("05.03.2024"))
        assertFalse(db.queryVakitIsDate("06.03.2024"))
        val vakit = db.queryVakit("Select * From " + gTools.tbVakit)!!
        assertEquals("13:16", vakit[0].nmz_Ogl)

        // A new database starts with an empty Hicri table, so the count is 0.
        assertEquals(0, db.hicriCount)
        db.insertHicri(Tablo_Hicri("2024-03-05", "Salı", "24 Şaban 1445", "Şaban 1445", ""))
        db.insertHicri(Tablo_Hicri("2024-03-06", "Çarşamba", "25 Şaban 1445", "Şaban 1445", ""))
        assertEquals(2, db.hicriCount)
        // updateHicriMub fills a row only while its Hic_Mub is still empty
        db.updateHicriMub("Yarın X", "2024-03-05")
        db.updateHicriMub("+2 Y", "2024-03-05")
        assertEquals("Yarın X", db.queryHicri("Select * From " + gTools.tbHicri + " Where Hic_Tar='2024-03-05'")!![0].hic_Mub)
    }

    @Test
    fun kazaRowIsWrittenUpdatedAndReadBack() {
        db.execSqlKaza()
        // A second call on an existing table must not throw, and with no row inserted kazaAll is
        // still null.
        db.execSqlKaza()   // runs on every Kaza_Takibi start
        assertNull(db.kazaAll)
        db.insertKaza(Tablo_Kaza("Sabah", "0", "0", "0"))
        db.insertKaza(Tablo_Kaza("Öğle", "0", "0", "0"))
        db.updateKaza("Sabah", "30", "5", "25")
        val kaza = db.kazaAll!!
        assertEquals(2, kaza.size)
        // assertEquals compares with equals, so this needs Tablo_Kaza to compare by value.
        // updateKaza finds the row by its name, and the other row keeps its zeros.
        assertEquals(Tablo_Kaza("Sabah", "30", "5", "25"), kaza[0])
        assertEquals("0", kaza[1].kzn_Kln)
    }

    @Test
    fun zikirRowIsWrittenUpdatedAndReadBack() {
        db.execSqlZikir()
        db.execSqlZikir()  // runs on every Zikirmatik start
        // The id given inside Tablo_Zikir is 0; the real id is returned by insertZikir, and the
        // later calls take it as a string.
        val idn = db.insertZikir(Tablo_Zikir(0, "Sübhanallah", 0, 33, "namaz sonrası"))
        assertTrue(idn > 0)
        assertTrue(db.getZikirFromAdi("Sübhanallah"))
        db.updateZikirTop(12, idn.toString())
        val zikir = db.getZikirFromIdn(idn.toString())
        assertNotNull(zikir)
        assertEquals(12, zikir!!.zkr_Top)
        assertEquals(33, zikir.zkr_Per)
        assertEquals(idn.toInt(), db.zikirAll!![0].zkr_Idn)
        assertTrue(db.deleteZikirWidhIdn(idn.toString()))
        // Deleting the only row leaves zikirAll null.
        assertNull(db.zikirAll)
    }

    @Test
    fun bayramTableIsRecreatedEmpty() {
        // This also runs first on a fresh database, so it must work when there is nothing yet to
        // delete.
        db.deleteTabBayram()
        db.insertBayram(Tablo_Bayram("2024", "9541", "ÇANKAYA", "ANKARA", "10.04.2024", "1 Şevval 1445", "07:19",
            "16.06.2024", "10 Zilhicce 1445", "06:01", "", "", ""))
        assertEquals("07:19", db.queryBayram("Select * From " + gTools.tbByrnm + " Order By Rmz_Clc")!![0].rmz_Clc)
        db.deleteTabBayram()
        assertNull(db.queryBayram("Select * From " + gTools.tbByrnm))
    }
}
