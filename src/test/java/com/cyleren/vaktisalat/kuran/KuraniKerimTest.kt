/*
 * Tests the Kurani_Kerim page reader, starting from a home screen that KuranBaslat.okuyucu
 * prepares with Hüsrev pages, an accelerometer and first-install reader settings. The reader is
 * reached either the user's way, through a menu and the number pad, or built directly from an
 * intent carrying Sayfa_Num, Kayıt_Idn and Modül. The header text, which shows sura, cüz and page,
 * is the main thing checked. On leaving, the reader saves progress to the Cuz, Hatim or Ayrac
 * table of Anakuran.dbKk, depending on the module, and the tests read it back with SQL. Recitation
 * plays through ShadowMediaPlayer with registered durations, and the looper is advanced so that
 * tracks end.
 */
package com.cyleren.vaktisalat.kuran

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.cyleren.vaktisalat.Kullanici.bekle
import com.cyleren.vaktisalat.Kullanici.diyalog
import com.cyleren.vaktisalat.Kullanici.dugme
import com.cyleren.vaktisalat.Kullanici.satir
import com.cyleren.vaktisalat.Kullanici.satirSec
import com.cyleren.vaktisalat.Kullanici.sonraki
import com.cyleren.vaktisalat.Kullanici.tamam
import com.cyleren.vaktisalat.Kullanici.yazilar
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.kuran.KuranBaslat.numpad
import com.cyleren.vaktisalat.kuran.activity.CuzListesi
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.tools.gTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The page reader: going to a page, bookmarks, cüz/hatim progress, recitation, auto-scroll. */
@RunWith(RobolectricTestRunner::class)
class KuraniKerimTest {

    /**
     * The reader's header, in the form "sura s.  C:cüz  S:page".
     */
    private fun ust(kk: Kurani_Kerim) = kk.bd.txtYtySure.text.toString()

    private fun sayfayaGit(ak: Anakuran, sayfa: String): Kurani_Kerim {
        ak.findViewById<View>(R.id.btn_MenuASCgt).performClick()
        // The first menu item asks for a page number, and numpad types it and confirms.
        satirSec(0)                                    //--- İstenilen sayfaya git
        numpad(sayfa)
        // Returns the reader that the home screen started.
        return sonraki(ak).get() as Kurani_Kerim
    }

    @Test
    fun sayfayaGidilirAyracEklenir() {
        val ak = KuranBaslat.okuyucu()
        val kk = sayfayaGit(ak, "5")
        assertEquals("Bakara s.  C:1  S:5", ust(kk))

        //--- Kur'an Menü → Sayfayı ayraç listesine ekle → ad → Tamam
        kk.bd.btnKKuranMenu.performClick()
        satirSec(1)
        // Saved as "Sabahın": the apostrophe is removed, as with khatm names.
        diyalog().findViewById<EditText>(R.id.edt_GirisData)!!.setText("Sabah'ın")
        tamam()
        Anakuran.dbKk.rawQuery("Select AyracAdi, SureNum, SureAdi, SayfaNum From Ayrac", null).use { c ->
            assertTrue(c.moveToFirst())
            // The bookmark stores sura 2 Bakara and page 5, taken from the page being read.
            assertEquals("Sabahın,2,Bakara,5", "${c.getString(0)},${c.getInt(1)},${c.getString(2)},${c.getInt(3)}")
            // Exactly one row, so the bookmark was not saved twice.
            assertEquals(1, c.count)
        }
    }

    @Test
    fun sayfaCuzAyetHesabiVeSecdeUyarisi() {
        val ak = KuranBaslat.okuyucu()
        val kk = sayfayaGit(ak, "0")
        assertEquals("Fâtiha s.  C:1  S:0", ust(kk))
        //--- Sayfanın cüzü: 20 → 1, 21 → 2, 580 → 29, 581 → 30
        for ((syf, cuz) in listOf(20 to 1, 21 to 2, 40 to 2, 41 to 3, 580 to 29, 581 to 30, 604 to 30)) {
            // "#" jumps straight to the page. Cüz n ends on page 20n and the next one starts on
            // the page after, so 20 → 1, 21 → 2, 41 → 3, 581 → 30. Cüz 30 runs on to page 604.
            // After the loop the reader is on 604, and its header names the last sura on that
            // page, Nâs.
            kk.onNumPadDlgClicked(syf, "#")
            assertTrue(ust(kk), ust(kk).endsWith("C:$cuz  S:$syf"))
        }
        //--- Sayfada birden çok sure varsa sonuncusu: 603 İhlâs, Felak, Nâs
        assertTrue(ust(kk).startsWith("Nâs s."))
        //--- Cüze git: n. cüz n*20-19; ayete git: surenin ayetinin sayfası
        kk.bd.btnKKuranMenu.performClick()
        // Going to cüz 3 lands on 3 × 20 - 19 = 41.
        satirSec(3); numpad("3")
        assertEquals("Bakara s.  C:3  S:41", ust(kk))
        kk.bd.btnKKuranMenu.performClick()
        satirSec(4); numpad("287")                     //--- Bakara 286 ayet: reddedilir, numpad açık kalır
        // Verse 287 is past Bakara's 286, so the reader stays put and the number pad stays open.
        assertEquals("Bakara s.  C:3  S:41", ust(kk))
        diyalog().findViewById<View>(R.id.btn_NumBc)!!.performClick()
        // Three backspaces clear "287" so that "5" can be typed in its place.
        diyalog().findViewById<View>(R.id.btn_NumBc)!!.performClick()
        diyalog().findViewById<View>(R.id.btn_NumBc)!!.performClick()
        numpad("5")
        // Bakara's verse 5 is on page 1.
        assertEquals("Bakara s.  C:1  S:1", ust(kk))
        //--- Secde ayeti olan sayfa uyarır (A'râf 206, sayfa 175)
        kk.onNumPadDlgClicked(175, "#")
        bekle()
        // Page 175 holds a prostration verse, and the warning names verse 206.
        assertTrue(yazilar(diyalog()).contains("Ayet Numarası: 206"))
    }

    @Test
    fun cuzOkumasiAralikteKalirVeKaydedilir() {
        val ak = KuranBaslat.okuyucu()
        ak.findViewById<View>(R.id.btn_MenuCuzls).performClick()
        val cl = sonraki(ak).get() as CuzListesi
        // Row index 1 is cüz 2, pages 21 to 40.
        satir(cl.bd.rswCuzLst, 1).findViewById<View>(R.id.lnlRowCuzBody).performClick()          //--- 2. cüz (21-40)
        val ii = shadowOf(cl).nextStartedActivity
        val kk = Robolectric.buildActivity(Kurani_Kerim::class.java, ii).setup().get()
        assertEquals("Bakara s.  C:2  S:21", ust(kk))
        //--- Cüzün dışına çıkınca uyarır, cüz sonuna döner
        kk.onNumPadDlgClicked(45, "#")
        // Page 45 is outside the cüz, so the reader warns with the cüz's last page and then goes
        // back to page 40.
        assertTrue(yazilar(diyalog()).contains("sayfa sonu : 40"))
        tamam()
        assertTrue(ust(kk).endsWith("S:40"))
        //--- Geri → Kaydet: okunan sayfa, ilerleme, sure, tarih
        kk.onBackPressed()
        // Confirming the exit prompt saves and finishes with RESULT_OK.
        tamam()
        assertTrue(kk.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(kk).resultCode)
        Anakuran.dbKk.rawQuery("Select Cuz_Okp, Cuz_Prg, Cuz_Oks, Cuz_Okd From Cuz Where Cuz_Num=2", null).use { c ->
            c.moveToFirst()
            // Last page 40, progress 20 (pages 21 to 40), sura Bakara; the date must not be empty.
            assertEquals("40,20,Bakara", "${c.getInt(0)},${c.getInt(1)},${c.getString(2)}")
            assertTrue(c.getString(3).isNotEmpty())
        }
        shadowOf(cl).receiveResult(ii, Activity.RESULT_OK, null)
        // Feeding the result back reloads the cüz row with its new page.
        assertEquals("Bakara s. (s: 40)", (satir(cl.bd.rswCuzLst, 1)
            .findViewById<android.widget.TextView>(R.id.txtCzPage)).text.toString())
    }

    @Test
    fun hatimKaydedilirAyracVazgecilinceYazilmaz() {
        val ak = KuranBaslat.okuyucu()
        // Rows are inserted by hand with ids 7 and 3, which the reader receives through Kayıt_Idn.
        Anakuran.dbKk.execSQL("Insert Into Hatim (HatimId, HatimAdi, HatimTar, SureNum, SureAdi, SayfaNum, SonOkuma) Values (7,'Ramazan','',1,'Fâtiha',0,'')")
        Anakuran.dbKk.execSQL("Insert Into Ayrac (AyracId, AyracAdi, SureNum, SureAdi, AyetNum, SayfaNum, SonOkuma) Values (3,'Akşam',1,'Fâtiha',0,0,'')")
        fun oku(modul: String, id: Int, sayfa: Int) = Robolectric.buildActivity(Kurani_Kerim::class.java,
            Intent(ak, Kurani_Kerim::class.java).putExtra("Sayfa_Num", sayfa).putExtra("Kayıt_Idn", id).putExtra("Modül", modul)).setup().get()

        val hk = oku("Hatim", 7, 49)
        hk.onBackPressed(); tamam()
        assertEquals(Activity.RESULT_OK, shadowOf(hk).resultCode)
        Anakuran.dbKk.rawQuery("Select SureAdi, SureNum, SayfaNum, SonOkuma From Hatim Where HatimId=7", null).use { c ->
            c.moveToFirst()
            // Page 49 falls in sura 3, Âl-i İmrân, and that is saved with the page and a read
            // time.
            assertEquals("Âl-i İmrân,3,49", "${c.getString(0)},${c.getInt(1)},${c.getInt(2)}")
            assertTrue(c.getString(3).isNotEmpty())
        }
        val ay = oku("Ayraç", 3, 5)
        // The negative button leaves without saving: RESULT_CANCELED, and SonOkuma stays empty.
        ay.onBackPressed(); dugme(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(ay.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ay).resultCode)
        Anakuran.dbKk.rawQuery("Select SonOkuma From Ayrac Where AyracId=3", null).use { c ->
            c.moveToFirst(); assertEquals("", c.getString(0))
        }
    }

    @Test
    fun kiraatBitinceSonrakiSayfaOkunurDosyaYoksaUyarir() {
        val ak = KuranBaslat.okuyucu()
        val ses = gTools.getReadPath(ak, gTools.ishDnsKls) + "005.mp3"
        File(ses).writeBytes(ByteArray(1))
        // Page 5's track is given 3500 ms and page 6's, below, 2000 ms, so the looper advances
        // below cross each track's end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ses), ShadowMediaPlayer.MediaInfo(3500, 0))
        //--- Page 6's recitation ends on a whole second, as the timer checks it
        val ses6 = gTools.getReadPath(ak, gTools.ishDnsKls) + "006.mp3"
        File(ses6).writeBytes(ByteArray(1))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ses6), ShadowMediaPlayer.MediaInfo(2000, 0))
        val kk = sayfayaGit(ak, "5")
        kk.findViewById<View>(R.id.btnPlay).performClick()
        assertTrue(gTools.medPlay.isPlaying)
        assertFalse(kk.bd.vpgKuran.isUserInputEnabled)    //--- okurken sayfa çevrilmez
        // 3500 ms shows as "00:03", in whole seconds.
        assertEquals("00:03", kk.bd.txtSesMax.text.toString())
        // 4 s passes the 3.5 s track, so the reader moves on to page 6 and plays it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        //--- Sayfa bitti: sonraki sayfa okunuyor
        assertEquals("Bakara s.  C:1  S:6", kk.bd.txtYtySure.text.toString())
        assertTrue(gTools.medPlay.isPlaying)
        // 3 more seconds pass page 6's 2 s track. Page 7 has no file, so playback stops, paging is
        // enabled again and a warning is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        //--- O da bitti: sonraki sayfanın dosyası yok
        assertEquals("Bakara s.  C:1  S:7", kk.bd.txtYtySure.text.toString())
        assertTrue(kk.bd.vpgKuran.isUserInputEnabled)
        assertTrue(yazilar(diyalog()).contains("İshak Danış'a ait kıraat dosyası bulunamadı"))
    }

    /**
     * The landscape qualifier gives the long header, with the sura's full name and verse count.
     */
    @Test
    @Config(qualifiers = "land")
    fun otomatikKaydirmaSayfaSonundaSonrakiSayfayaGecer() {
        val ak = KuranBaslat.okuyucu()
        val kk = sayfayaGit(ak, "5")
        assertEquals("Bakara suresi (286 a.)  C:1  S:5", ust(kk))
        //--- Ayarlar → Sayfa kaydırma ayarları: sayfa sonunda bekleme kapalı
        kk.findViewById<View>(R.id.lnlKKAyarBut).performClick()
        satirSec(0)
        val ayar = diyalog()
        // The wait at the end of a page is turned off, and the setting is saved as false.
        ayar.findViewById<View>(R.id.chb_SsnBek)!!.performClick()
        ayar.findViewById<View>(R.id.btn_KkDlgKpt)!!.performClick()
        assertFalse(gTools.loadShrPrf(kk, "Sayfa Sonunda Bekle", true))

        // Tapping the page image starts auto-scrolling.
        kk.bd.imgPageScr.performClick()
        val son = System.currentTimeMillis() + 60000
        // Advances the looper a second at a time until the page changes, with a 60 s real-time
        // limit; akt_Syf is read from Kurani_Kerim's companion.
        while (Kurani_Kerim.akt_Syf == 5 && System.currentTimeMillis() < son)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(6, Kurani_Kerim.akt_Syf)
        assertTrue(ust(kk).endsWith("S:6"))
    }
}
