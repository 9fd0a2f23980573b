package com.cyleren.vaktisalat.namaz.araclar

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Eid prayer times: the province's districts from the Eid service, kept in tbByrnm, shown in a list. */
@RunWith(RobolectricTestRunner::class)
class BayramNamaziTest {

    private fun liste(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
        it.isShowing && it.listView?.adapter?.let { a -> a.count > 0 && a.getItem(0).toString().startsWith("Ramazan Bayramı") } == true
    }

    private fun satirlar(d: AlertDialog) = (0 until d.listView.adapter.count).map { d.listView.adapter.getItem(it).toString() }

    @Test
    fun ilinIlceleriListelenirSonraTablodanOkunur() {
        val ana = Kullanici.sehirSecilmis()
        ana.txt_BayramNmzClick(ana.findViewById(R.id.txtAnaBayram))
        Kullanici.bekle { liste() != null }
        val liste = liste()!!
        val ilk = satirlar(liste)
        // Heading, then one line a district of İstanbul ("07:12  :  KADIKÖY"), for each Eid.
        assertEquals(6, ilk.size)
        assertTrue(ilk[0].startsWith("Ramazan Bayramı - ") && ilk[3].startsWith("Kurban Bayramı - "))
        assertTrue(ilk[1].matches(Regex("\\d\\d:\\d\\d  :  (İSTANBUL|KADIKÖY)")))
        assertEquals(539, gTools.loadShrPrf<Int>(ana, "BayramNmz_İlçeKodu", 0))
        liste.dismiss()

        // Asked again, the list comes from the table, the server not needed.
        Kullanici.sunucusuz { ana.txt_BayramNmzClick(ana.findViewById(R.id.txtAnaBayram)) }
        assertEquals(ilk, satirlar(liste()!!))

        // After a city change (code 0) with the server unreachable: the user is told, the table emptied.
        gTools.saveShrPrf(ana, "BayramNmz_İlçeKodu", 0)
        Kullanici.sunucusuz {
            ana.txt_BayramNmzClick(ana.findViewById(R.id.txtAnaBayram))
            Kullanici.bekle { ShadowToast.getTextOfLatestToast() == "Bayram namazı bilgileri alınamadı" }
        }
        assertEquals(null, DbaseVsalat(ana).queryBayram("Select * From ${gTools.tbByrnm}"))
    }
}
