/*
 * Tests the Quran lists reached from the home screen. These are the sura info list with its
 * filters, sorting and search; the favourite-sura, khatm and bookmark tabs of Kuran_Fragm; the cüz
 * list; the khatm prayer pager; and the prostration-verse list. Screens launched for a result are
 * built by hand with Robolectric from the captured intent. Their result is then fed back through
 * receiveResult, which makes the calling list reload. Reading progress is written straight into
 * Anakuran.dbKk with SQL before the list's reload method is called, so no trip through the reader
 * is needed.
 */
package com.cyleren.vaktisalat.kuran

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.cyleren.vaktisalat.Baslat
import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.dugme
import com.cyleren.vaktisalat.Kullanici.pencere
import com.cyleren.vaktisalat.Kullanici.satir
import com.cyleren.vaktisalat.Kullanici.satirSec
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.kuran.activity.CuzListesi
import com.cyleren.vaktisalat.kuran.activity.Hatim_Duasi
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.activity.Sureler_Info
import com.cyleren.vaktisalat.kuran.fragment.Ayrac_Takip
import com.cyleren.vaktisalat.kuran.fragment.Favori_Sureler
import com.cyleren.vaktisalat.kuran.fragment.Hatim_Takip
import com.cyleren.vaktisalat.kuran.fragment.Kuran_Fragm
import com.cyleren.vaktisalat.tools.gTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The sura list, the cüz list, the favourite/khatm/bookmark tabs, the khatm prayer and the prostration verses. */
@RunWith(RobolectricTestRunner::class)
class KuranListeTest {

    /** The home screen with a calligraphy in place (the download is KuranIndirmeTest's). */
    private fun anakuran(): Anakuran = KuranBaslat.anakuran().also { KuranBaslat.sayfalariKoy(it, gTools.husKlasor) }

    /** The Quran home screen's khatm menu, on the tab that [sec] picks; gives that tab's fragment. */
    private inline fun <reified T : Fragment> sekme(sec: (Kuran_Fragm) -> View): T {
        // Every call opens a fresh home screen, with Hüsrev pages written on it.
        val ak = anakuran()
        ak.findViewById<View>(R.id.btn_MenuHatim).performClick()
        val kf = Kullanici.sonraki(ak).get() as Kuran_Fragm
        // The tab is chosen by calling the click handler with the tab view that sec picks.
        kf.txt_FavHtmAyrClick(sec(kf))
        Kullanici.bekle()
        // single() fails unless exactly one fragment of type T is attached.
        return kf.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun sureListesiSuzulurSiralanirSecimKalir() {
        val ak = anakuran()
        ak.findViewById<View>(R.id.btn_MenuSurex).performClick()
        val ii = shadowOf(ak).nextStartedActivity
        var si = Robolectric.buildActivity(Sureler_Info::class.java, ii).setup().get()
        // Unfiltered, all 114 suras are listed.
        assertEquals(114, si.adapArray.size)
        si.btnSureInfoPanelClcik(View(si))
        pencere().findViewById<View>(R.id.rdb_Mekk).performClick()
        pencere().findViewById<View>(R.id.rdb_Alfb).performClick()
        // Mekki suras in alphabetical order: 86 rows, with suras 80 and 100 first, in that order.
        assertEquals(86, si.adapArray.size)
        assertEquals(listOf(80, 100), si.adapArray.take(2).map { it.sureNum })
        //--- Ayet sayısına göre sıralama kaydedilmez; arama adın bir parçasıyla süzer
        pencere().findViewById<View>(R.id.rdb_ByKc).performClick()
        // Sorting by verse count puts sura 2 first.
        assertEquals(2, si.adapArray[0].sureNum)
        si.btnSureInfoAramaClcik(View(si))
        si.bd.edtSureAra.setText("YAS")
        assertEquals(listOf(36), si.adapArray.map { it.sureNum })
        satir(si.bd.rcwSureler, 0).findViewById<View>(R.id.lnlRowSureBody).performClick()
        // Confirming the sura's dialog puts its info text on the clipboard, starting with the
        // sura's name.
        dugme(DialogInterface.BUTTON_POSITIVE)
        val pano = si.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(pano.primaryClip!!.getItemAt(0).text.startsWith("Yâsîn Suresi :\nYâsîn suresi"))
        //--- Yeniden açılışta kaydedilen iniş yeri ve sıralama, açık arama paneli gelir
        si = Robolectric.buildActivity(Sureler_Info::class.java, ii).setup().get()
        // Rebuilt from the same intent, the screen comes back with the saved Mekki filter and
        // alphabetical order, not the verse-count sort, and with the search panel still open.
        assertEquals("Alfabetik sıralı Mekki sureler", si.bd.txtSureInfSub.text.toString())
        assertEquals(86, si.adapArray.size)
        assertEquals(View.VISIBLE, si.bd.lnlSureInfoArama.visibility)
    }

    @Test
    fun favoriSureEklenirListelenirCikarilir() {
        val fs = sekme<Favori_Sureler> { it.bd.txtKtkpFav }
        val kf = fs.requireActivity() as Kuran_Fragm
        fs.bd.fabFsure.performClick()
        val ii = shadowOf(kf).nextStartedActivityForResult
        // Opened from the favourites tab, the sura list receives Kontrol "F".
        assertEquals("F", ii.intent.getStringExtra("Kontrol"))
        val si = Robolectric.buildActivity(Sureler_Info::class.java, ii.intent).setup().get()
        si.bd.edtSureAra.setText("yasin")
        satir(si.bd.rcwSureler, 0).findViewById<View>(R.id.lnlRowSureBody).performClick()
        dugme(DialogInterface.BUTTON_POSITIVE)
        // A second tap on the same sura must be refused with the "already added" message.
        satir(si.bd.rcwSureler, 0).findViewById<View>(R.id.lnlRowSureBody).performClick()
        // The condition never holds, so this only lets the 50 ms pass while the looper runs.
        Baslat.bekle(50) { false }
        assertTrue(yazilar(pencere()).contains("daha önce favori listesine eklenmiş"))
        // Even with result code 0 the favourites list reloads from the database.
        shadowOf(kf).receiveResult(ii.intent, 0, null)
        assertEquals(listOf(36), fs.adapArray.map { it.sureNum })
        val row = satir(fs.bd.rcwFavSure, 0)
        // Yâsîn is shown as lying in cüz 22, on page 439.
        assertEquals("Cüz: 22,   Sayfa: 439", row.findViewById<android.widget.TextView>(R.id.txtFavSureAyt).text.toString())
        //--- Satır okuyucuyu surenin ilk sayfasında açar; uzun basış favoriden çıkarır
        row.findViewById<View>(R.id.lnlRowFavSureBody).performClick()
        // Tapping the row opens the reader on the sura's first page.
        assertEquals(439, shadowOf(kf).nextStartedActivityForResult.intent.getIntExtra("Sayfa_Num", -1))
        row.findViewById<View>(R.id.lnlRowFavSureBody).performLongClick()
        dugme(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, fs.adapArray.size)
    }

    @Test
    fun hatimEklenirAcilirSifirlanir() {
        val ht = sekme<Hatim_Takip> { it.bd.txtKtkpHtm }
        val kf = ht.requireActivity() as Kuran_Fragm
        // Two names are tried. The three-letter "Ali" is not added, and the apostrophe is removed
        // from the other before it is saved.
        for (ad in listOf("Ali", "Ramazan'ın Hatmi")) {
            ht.bd.fabHatim.performClick()
            pencere().findViewById<EditText>(R.id.edt_GirisData).setText(ad)
            dugme(DialogInterface.BUTTON_POSITIVE)
        }
        assertEquals(listOf("Ramazanın Hatmi"), ht.adapArray.map { it.hatmAdi })
        //--- Okuyucuda 245. sayfaya gelinmiş hatim: 13. cüz, sıfırlanınca Fâtiha'ya döner
        Anakuran.dbKk.execSQL("Update Hatim Set SayfaNum=245, SureNum=12, SureAdi='Yûsuf'")
        // Progress was set just above with an Update that has no Where clause; there is only one
        // khatm row, so that row alone changes. The list is then reloaded from the table.
        ht.Hatim_Listesi()
        val row = satir(ht.bd.rcwHatim, 0)
        // Page 245 is shown as cüz 13 next to the khatm name.
        assertEquals("Ramazanın Hatmi (C: 13)", row.findViewById<android.widget.TextView>(R.id.txtHatimAdi).text.toString())
        row.findViewById<View>(R.id.lnlRowHatimBody).performClick()
        val kk = shadowOf(kf).nextStartedActivityForResult.intent
        assertEquals(245, kk.getIntExtra("Sayfa_Num", -1))
        // The reader is told which module opened it, so it knows which table to save progress
        // into.
        assertEquals("Hatim", kk.getStringExtra("Modül"))
        row.findViewById<View>(R.id.lnlRowHatimBody).performLongClick()
        // The third menu item followed by confirmation resets the khatm to page 0, Fâtiha.
        satirSec(2)
        dugme(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, ht.adapArray.single().sayfNum)
        assertEquals("Fâtiha", ht.adapArray.single().sureAdi)
    }

    @Test
    fun cuzListesiSayfaAraliklariOkumaVeSifirlama() {
        val ak = anakuran()
        ak.findViewById<View>(R.id.btn_MenuCuzls).performClick()
        val cl = Kullanici.sonraki(ak).get() as CuzListesi
        assertEquals((1..30).toList(), cl.model.map { it.cuzNum })
        for (c in cl.model) {
            assertEquals(c.cuzNum.toString(), gTools.SayfadanCuz(c.cuzBas))
            assertEquals(c.cuzNum.toString(), gTools.SayfadanCuz(c.cuzBit))
            // Every cüz starts on the page after the previous one ends, and each start and end
            // page maps back to its own number through SayfadanCuz.
            if (c.cuzNum > 1) assertEquals(cl.model[c.cuzNum - 2].cuzBit + 1, c.cuzBas)
        }
        // Together the 30 cüz cover pages 0 to 604 without a gap.
        assertEquals(0 to 604, cl.model.first().cuzBas to cl.model.last().cuzBit)
        //--- Okunmuş cüz kaldığı sayfadan açılır; sıfırlanınca başından
        Anakuran.dbKk.execSQL("Update Cuz Set Cuz_Okp=47, Cuz_Prg=7, Cuz_Okd='01.03.2025 21:10:00', Cuz_Oks='Bakara' Where Cuz_Num=3")
        // Cüz 3 was given page 47 just above; reloading shows it.
        cl.Cuz_Listesi()
        val row = satir(cl.bd.rswCuzLst, 2)
        // Row index 2 is cüz 3.
        assertEquals("Bakara s. (s: 47)", row.findViewById<android.widget.TextView>(R.id.txtCzPage).text.toString())
        row.findViewById<View>(R.id.lnlRowCuzBody).performClick()
        assertEquals(47, shadowOf(cl).nextStartedActivityForResult.intent.getIntExtra("Sayfa_Num", -1))
        // Opening the cüz stores its last page for the reader: cüz 3 spans 41 to 60, since 3 × 20
        // - 19 = 41 and it ends at 3 × 20 = 60.
        assertEquals(60, gTools.loadShrPrf<Int>(cl, "Cüz Sayfa Sonu", 0))
        row.findViewById<View>(R.id.lnlRowCuzBody).performLongClick()
        dugme(DialogInterface.BUTTON_NEUTRAL)
        // The neutral button and then confirmation reset the cüz, so the next open starts at its
        // first page, 41.
        dugme(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, cl.model[2].okPage)
        row.findViewById<View>(R.id.lnlRowCuzBody).performClick()
        assertEquals(41, shadowOf(cl).nextStartedActivityForResult.intent.getIntExtra("Sayfa_Num", -1))
    }

    @Test
    fun hatimDuasiDortSayfaSecdeAyetiSayfasinaGider() {
        val ak0 = anakuran()
        // A second Anakuran is built from the first one's intent, so the Quran screen is entered
        // twice.
        val ak = Robolectric.buildActivity(Anakuran::class.java, ak0.intent).setup().get()     //--- Kur'an ekranına ikinci kez girilir
        ak.findViewById<View>(R.id.btn_MenuHtDua).performClick()
        val hd = Kullanici.sonraki(ak).get() as Hatim_Duasi
        // The khatm prayer spans 4 pages.
        assertEquals(4, hd.bd.vpgHtmDua.adapter!!.itemCount)
        hd.bd.vpgHtmDua.currentItem = 3
        // The pager position is 0-based while the label is 1-based: item 3 shows "Sayfa (4/4)".
        assertEquals("Sayfa (4/4)", hd.bd.txtHtmDuaSyf.text.toString())
        //--- Secde ayetleri: 14 ayet, seçilen ayetin sayfası açılır
        ak.findViewById<View>(R.id.btn_MenuSecde).performClick()
        val lst: ListView = diyalog().listView
        // 14 prostration verses. Item 8 is Secde 15, on page 415.
        assertEquals(14, lst.adapter.count)
        assertEquals("Secde s. 15. ayet,  sayfa: 415", lst.adapter.getItem(8))
        // The click passes a null view, so the list's listener has to work from the position
        // alone.
        lst.performItemClick(null, 8, 8L)
        Baslat.bekle(50) { false }
        val kk = shadowOf(ak).nextStartedActivity
        assertEquals(415, kk.getIntExtra("Sayfa_Num", -1))
        assertEquals("Secde", kk.getStringExtra("Modül"))
    }

    @Test
    fun ayracSayfadanEklenirAdiDegisirSilinir() {
        val at = sekme<Ayrac_Takip> { it.bd.txtKtkpAyr }
        val kf = at.requireActivity() as Kuran_Fragm
        //--- Sayfadan ayraç ekle → 175. sayfa → okuyucu adı sorar, kaydeder, kapanır
        at.bd.fabAyrac.performClick()
        satirSec(0)
        val np = pencere()
        // Presses 1, 7, 5 and then confirms, giving page 175.
        for (b in listOf(R.id.btn_Num01, R.id.btn_Num07, R.id.btn_Num05, R.id.btn_NumTm)) np.findViewById<View>(b).performClick()
        val ii = shadowOf(kf).nextStartedActivityForResult
        val sm = kf.getSystemService(Context.SENSOR_SERVICE) as SensorManager     //--- cihazın ivmeölçeri
        // The reader asks for an accelerometer, as in KuranBaslat.okuyucu.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val kk = Robolectric.buildActivity(Kurani_Kerim::class.java, ii.intent).setup().get()
        // Lets the reader's delayed name prompt appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        pencere().findViewById<EditText>(R.id.edt_GirisData).setText("Secde yeri")
        dugme(DialogInterface.BUTTON_POSITIVE)
        // After the name is entered, the reader saves and finishes within this extra time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(kk.isFinishing)
        // The reader's own result code is handed back, and that refreshes the bookmark list.
        shadowOf(kf).receiveResult(ii.intent, shadowOf(kk).resultCode, null)
        val ayr = at.adapArray.single()
        assertEquals("Secde yeri" to 175, ayr.ayracAdi to ayr.sayfNum)
        // Page 175 lies in cüz 9, which spans 161 to 180 because 9 × 20 - 19 = 161.
        assertEquals("9", ayr.cuzzNum)
        //--- Uzun basış: 3 harfli ad kabul edilmez, sonra silinir
        satir(at.bd.rcwAyrac, 0).findViewById<View>(R.id.lnlRowAyracBody).performLongClick()
        satirSec(0)
        pencere().findViewById<EditText>(R.id.edt_GirisData).setText("abc")
        dugme(DialogInterface.BUTTON_POSITIVE)
        // "abc" is refused and the name stays as it was.
        assertEquals("Secde yeri", at.adapArray.single().ayracAdi)
        satir(at.bd.rcwAyrac, 0).findViewById<View>(R.id.lnlRowAyracBody).performLongClick()
        // The second menu item followed by confirmation deletes the bookmark.
        satirSec(1)
        dugme(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, at.adapArray.size)
    }
}
