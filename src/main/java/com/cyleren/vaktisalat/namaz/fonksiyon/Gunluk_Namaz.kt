/*
 * Turns today's stored prayer-time row into display strings and millisecond clock times, then
 * finds which interval the current moment is in and how long is left. Get reads the vakit table
 * row for today's date and derives the Sabah, Teheccüd, kerahet, israk and duha bounds from minute
 * values in the preferences. It also writes the Teheccüd start and end to shared prefs. Yenile
 * takes the Model_Vakit that Get filled, compares gTools.Saat_Time() against its ordered times,
 * and returns the next vakit, the time remaining and a kerahet countdown, which it also copies
 * into gTools.krhKalan. Get must run before Yenile, because Yenile reads only the times Get filled
 * in.
 */
package com.cyleren.vaktisalat.namaz.fonksiyon

import android.content.Context
import android.widget.Toast

import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.gTools

class Gunluk_Namaz {

    /**
     * Builds today's times from the vakit row whose Nmz_Tar equals today in frm_DMY form. With no
     * row it returns empty = true and no times. Each call also overwrites the stored Teheccüd
     * prefs.
     */
    fun Get(contxt: Context): Model_Vakit {
        // The lookup works only if this text matches the stored Nmz_Tar text exactly, since the
        // date goes straight into the SQL string.
        val bugun = gTools.frm_DMY.format(System.currentTimeMillis())
        val vakit = Model_Vakit()

        val dbase = DbaseVsalat(contxt)
        val vktTable = dbase.queryVakit("Select * From " + gTools.tbVakit + " Where Nmz_Tar='$bugun'")
        // A null result is treated as no row for today, and only the first row is used below.
        if (vktTable == null) {
            // The update hint appears only when the İlç_AdıDib pref is non-empty.
            if (gTools.loadShrPrf(contxt, "İlç_AdıDib", "") != "")
                Toast.makeText(contxt, "Lütfen Çeşitli İşlemler menüsünden Namaz Vakitlerini güncelleyiniz", Toast.LENGTH_LONG).show()
            vakit.empty = true
            return vakit
        } else
            vakit.empty = false

        // Minutes before Güneş that mark Sabah, converted to ms: the default of 60 gives
        // 3,600,000.
        val vktOnc = gTools.loadShrPrf(contxt, "Sbh_Onc", 60) * 60 * 1000  //dk ye cevir ms e cevir
        // This value is an Int, unlike the two below; the default of 45 minutes gives 2,700,000
        // ms.
        val krhSbh2 = gTools.loadShrPrf(contxt, "Sabah Kerahet Süresi2", "45").toInt() * 60 * 1000 //dk ye cevir ms e cevir
        val krhOgl = gTools.loadShrPrf(contxt, "Öğle Kerahet Süresi", "45").toLong() * 60 * 1000 //dk ye cevir ms e cevir
        val krhAks = gTools.loadShrPrf(contxt, "Akşam Kerahet Süresi", "45").toLong() * 60 * 1000 //dk ye cevir ms e cevir

        vakit.txt_Hicri = vktTable[0].nmz_Hic
        vakit.txt_MbGun = vktTable[0].nmz_Mub
        if (vakit.txt_MbGun.contains("Ramazanın 1. Günü")) vakit.txt_MbGun = ""

        vakit.txt_Imsak = vktTable[0].nmz_Ims
        vakit.txt_Gunes = vktTable[0].nmz_Gns
        // Sabah is Güneş minus vktOnc, so Güneş 06:30 with the default 60 gives 05:30; the parse
        // throws if the text does not fit frm_Clc.
        vakit.txt_Sabah = gTools.frm_Clc.format(gTools.frm_Clc.parse(vakit.txt_Gunes)!!.time - vktOnc)
        vakit.txt_Oglen = vktTable[0].nmz_Ogl
        vakit.txt_Ikind = vktTable[0].nmz_Ikn
        vakit.txt_Aksam = vktTable[0].nmz_Aks
        vakit.txt_Yatsi = vktTable[0].nmz_Yat
        vakit.txt_Kible = vktTable[0].nmz_Kbs

        // These are parsed from clock text only, so they work as ms offsets within one day and are
        // compared with each other in Yenile.
        vakit.vkt_Ims = gTools.frm_Clc.parse(vakit.txt_Imsak)!!.time
        vakit.vkt_Sbh = gTools.frm_Clc.parse(vakit.txt_Sabah)!!.time
        vakit.vkt_Gns = gTools.frm_Clc.parse(vakit.txt_Gunes)!!.time
        vakit.vkt_Ogl = gTools.frm_Clc.parse(vakit.txt_Oglen)!!.time
        vakit.vkt_Ikn = gTools.frm_Clc.parse(vakit.txt_Ikind)!!.time
        vakit.vkt_Aks = gTools.frm_Clc.parse(vakit.txt_Aksam)!!.time
        vakit.vkt_Yat = gTools.frm_Clc.parse(vakit.txt_Yatsi)!!.time

        // teheccüd: gecenin son üçte biri
        val txtVkt1Lng = ((gTools.g24 - vakit.vkt_Aks) + vakit.vkt_Ims) / 3 * 2 + vakit.vkt_Aks
        // The night runs from Akşam over g24 to İmsak, and Teheccüd starts two thirds into it. If
        // g24 is 24 h, then Akşam 19:00 and İmsak 04:00 give a 9 h night and a start at 01:00.
        vakit.txt_TehN1 = gTools.frm_Clc.format(txtVkt1Lng)
        vakit.txt_TehN2 = gTools.frm_Clc.format(vakit.vkt_Ims)
        // These prefs are overwritten on every call, even if the values are unchanged.
        gTools.saveShrPrf(contxt, "Teheccüd_Baş", vakit.txt_TehN1)
        gTools.saveShrPrf(contxt, "Teheccüd_Bit", vakit.txt_TehN2)
        // The kerahet windows are Güneş to Güneş+krhSbh2, Öğle−krhOgl to Öğle, and Akşam−krhAks to
        // Akşam.
        vakit.txt_KrSb1 = vakit.txt_Gunes
        vakit.txt_KrSb2 = gTools.frm_Clc.format(vakit.vkt_Gns + krhSbh2)
        vakit.txt_KrOg1 = gTools.frm_Clc.format(vakit.vkt_Ogl - krhOgl)
        vakit.txt_KrOg2 = vakit.txt_Oglen
        vakit.txt_KrAk1 = gTools.frm_Clc.format(vakit.vkt_Aks - krhAks)
        vakit.txt_KrAk2 = vakit.txt_Aksam

        // israk
        vakit.vkt_Is1 = vakit.vkt_Gns + krhSbh2
        // Israk starts where Sabah kerahet ends and lasts gTools.israkSuresi.
        vakit.vkt_Is2 = vakit.vkt_Gns + krhSbh2 + gTools.israkSuresi
        vakit.txt_Isrbs = gTools.frm_Clc.format(vakit.vkt_Is1)
        vakit.txt_Isrbt = gTools.frm_Clc.format(vakit.vkt_Is2)

        // duha
        vakit.vkt_Dh1 = vakit.vkt_Is2
        // Duha fills the gap from the end of israk to the start of Öğle kerahet.
        vakit.vkt_Dh2 = vakit.vkt_Ogl - krhOgl
        vakit.txt_Duhbs = gTools.frm_Clc.format(vakit.vkt_Dh1)
        vakit.txt_Duhbt = gTools.frm_Clc.format(vakit.vkt_Dh2)

        if (gTools.isDayCuma())
            vakit.lbl_OglCm = "Cuma"
        else
            vakit.lbl_OglCm = "Öğle"

        return vakit
    }

    /**
     * Picks the upcoming vakit from half-open (previous, next] intervals. The first test covers
     * the wrap around midnight, so with ascending times exactly one block matches. nmz_Farki holds
     * the whole interval length, not the time remaining.
     */
    fun Yenile(contxt: Context, nmz: Model_Vakit): Model_VKalan {
        val krhSbh2 = gTools.loadShrPrf(contxt, "Sabah Kerahet Süresi2", "45").toLong() * 60 * 1000 //dk ye cevir ms e cevir
        val krhOgl = gTools.loadShrPrf(contxt, "Öğle Kerahet Süresi", "45").toLong() * 60 * 1000 //dk ye cevir ms e cevir
        val krhAks = gTools.loadShrPrf(contxt, "Akşam Kerahet Süresi", "45").toLong() * 60 * 1000 //dk ye cevir ms e cevir

        val result = Model_VKalan()
        // This is the default until the kerahet checks below replace it.
        result.txt_KrhKln = "00:00"
        val simdi = gTools.Saat_Time()

        if (simdi <= nmz.vkt_Ims || simdi > nmz.vkt_Yat) {
            result.nmz_Vakti = nmz.vkt_Ims
            result.vkt_Ack = "İmsaka kalan"
            result.vkt_Adi = "İmsak"
            // The interval here is Yatsı to İmsak across midnight, so it cannot be a plain
            // difference.
            val imsaka = gTools.Imsaka_Kadar_Sure(nmz.vkt_Yat, nmz.vkt_Ims)
            result.nmz_Farki = gTools.ClockToMinute(gTools.frm_Clc.format(imsaka))
        }

        if (simdi > nmz.vkt_Ims && simdi <= nmz.vkt_Sbh) {
            result.nmz_Farki = gTools.Saat_Farki_Long(nmz.vkt_Ims, nmz.vkt_Sbh).toInt()
            result.nmz_Vakti = nmz.vkt_Sbh
            result.vkt_Ack = "Sabaha kalan"
            result.vkt_Adi = "Sabah"
        }

        if (simdi > nmz.vkt_Sbh && simdi <= nmz.vkt_Gns) {
            result.nmz_Vakti = nmz.vkt_Gns
            result.vkt_Ack = "Güneşe kalan"
            result.vkt_Adi = "Güneş"
            result.nmz_Farki = gTools.Saat_Farki_Long(nmz.vkt_Sbh, nmz.vkt_Gns).toInt()
        }

        if (simdi > nmz.vkt_Gns && simdi <= nmz.vkt_Ogl) {
            result.nmz_Vakti = nmz.vkt_Ogl
            if (gTools.isDayCuma()) {
                result.vkt_Ack = "Cumaya kalan"
                result.vkt_Adi = "Cuma"
            } else {
                result.vkt_Ack = "Öğleye kalan"
                result.vkt_Adi = "Öğle"
            }
            result.nmz_Farki = gTools.Saat_Farki_Long(nmz.vkt_Gns, nmz.vkt_Ogl).toInt()
        }

        if (simdi > nmz.vkt_Ogl && simdi <= nmz.vkt_Ikn) {
            result.nmz_Vakti = nmz.vkt_Ikn
            result.vkt_Ack = "İkindiye kalan"
            result.vkt_Adi = "İkindi"
            result.vkt_Adi = "İkindi"
            result.nmz_Farki = gTools.Saat_Farki_Long(nmz.vkt_Ogl, nmz.vkt_Ikn).toInt()
        }

        if (simdi > nmz.vkt_Ikn && simdi <= nmz.vkt_Aks) {
            result.nmz_Vakti = nmz.vkt_Aks
            result.vkt_Ack = "Akşama kalan"
            result.vkt_Adi = "Akşam"
            result.nmz_Farki = gTools.Saat_Farki_Long(nmz.vkt_Ikn, nmz.vkt_Aks).toInt()
        }

        if (simdi > nmz.vkt_Aks && simdi <= nmz.vkt_Yat) {
            result.nmz_Vakti = nmz.vkt_Yat
            result.vkt_Ack = "Yatsıya kalan"
            result.vkt_Adi = "Yatsı"
            result.nmz_Farki = gTools.Saat_Farki_Long(nmz.vkt_Aks, nmz.vkt_Yat).toInt()
        }

        var KalanZmn = 0L

        // After Yatsı the time left is counted from the real clock to İmsak. Before İmsak it falls
        // to the else branch, which uses nmz_Vakti, here İmsak.
        if (simdi > nmz.vkt_Yat) {
            KalanZmn = gTools.Imsaka_Kadar_Sure(System.currentTimeMillis(), nmz.vkt_Ims)
        } else {
            KalanZmn = gTools.frm_Clc.parse(gTools.Saat_Farki_Text(result.nmz_Vakti, simdi))!!.time

        }

        // An İmsak of "00:00" is treated as missing data, so the time left is zeroed and the name
        // is shown as "Vakit".
        if (nmz.txt_Imsak != "00:00") {
            result.txt_Kalan = gTools.frm_Clc.format(KalanZmn)
        } else {
            result.txt_Kalan = "00:00"
            result.vkt_Adi = "Vakit"
        }
        // kln_Minut is derived from the displayed text, so it matches exactly what is shown.
        result.kln_Minut = gTools.ClockToMinute(result.txt_Kalan)

        // Kerahet Vakti hesaplaması
        // Sabah
        if (simdi >= nmz.vkt_Gns && simdi < (nmz.vkt_Gns + krhSbh2)) {
            // Inside Sabah kerahet, it counts down to the end of the window and is marked "K".
            result.txt_KrhKln = gTools.Saat_Farki_Text((nmz.vkt_Gns + krhSbh2), simdi)
            result.txt_KrhClr = "K"
            // Öğle
        } else if (simdi >= (nmz.vkt_Gns + krhSbh2) && simdi < nmz.vkt_Ogl) {
            // Before Öğle kerahet, it counts down to its start and is marked "Y"; once inside, it
            // shows the time left to Öğle and is marked "K". With Öğle 13:00 and 45 min, 12:00
            // shows 15 minutes "Y", and 12:30 shows the time to Öğle with "K".
            result.txt_KrhKln = gTools.Saat_Farki_Text((nmz.vkt_Ogl - krhOgl), simdi)
            result.txt_KrhClr = "Y"
            if (simdi >= (nmz.vkt_Ogl - krhOgl)) {
                result.txt_KrhKln = result.txt_Kalan
                result.txt_KrhClr = "K"
            }
            // Akşam
        } else if (simdi >= nmz.vkt_Ikn && simdi < nmz.vkt_Aks) {
            // This is the same two-stage logic for Akşam, checked from İkindi onward. Öğle to
            // İkindi and the night fall to the empty-text branch.
            result.txt_KrhKln = gTools.Saat_Farki_Text((nmz.vkt_Aks - krhAks), simdi)
            result.txt_KrhClr = "Y"
            if (simdi >= (nmz.vkt_Aks - krhAks)) {
                result.txt_KrhKln = result.txt_Kalan
                result.txt_KrhClr = "K"
            }

        } else
            result.txt_KrhKln = ""

        // The countdown is shared through gTools.krhKalan and is empty outside every
        // kerahet-related window.
        gTools.krhKalan = result.txt_KrhKln
        return result
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

}
