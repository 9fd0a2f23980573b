package com.cyleren.vaktisalat

import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.io.File

/** The start command: `mvn -B test -Dtest=BaslatTest` prints each screen from the launcher to the main screen. */
@RunWith(RobolectricTestRunner::class)
class BaslatTest {
    @Test
    fun ilkAcilistaSplashAnaEkranaVarir() {
        val ctx = RuntimeEnvironment.getApplication()
        Baslat.baslat(Ananamaz::class.java)
        assertTrue(File(gTools.getdbSehir(ctx)).exists())
        assertTrue(File(gTools.getdbHayrat(ctx)).exists())
        assertTrue(DbaseVsalat(ctx).hicriCount > 1000)
    }
}
