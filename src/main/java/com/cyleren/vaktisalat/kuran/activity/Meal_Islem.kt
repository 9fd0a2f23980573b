/*
 * Shows verse translations read from the Ayet table of Anakuran.dbKk in one of four modes, chosen
 * by the "Gönderen" intent extra: search, flagged verses, one sure, or one page. onCreate reads
 * the extras, wires the adapter, the toolbar and the search watcher, loads the display settings,
 * and then calls AramaPaneli. AramaPaneli loads the list at once in every mode but search; in
 * search mode the list loads once at least three characters are typed. MealListesi is the single
 * loader, and it merges adjacent rows of the same verse into one Model_Meal entry. Menu items, the
 * numpad dialog callback and the adapter callbacks all end in a reload, a scroll or the detail
 * dialog. Font size, Arabic visibility and button-panel visibility live in companion fields; they
 * are saved to shared preferences on each change, and the list is then rebound.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.MealIslemBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.adapter.Meal_Adapter
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgClick
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgShow
import com.cyleren.vaktisalat.kuran.model.Model_Meal
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

/**
 * Implements NumpadDlgClick to receive the verse number picked in the numpad dialog. Implements
 * Meal_Adapter.RefreshAdapter so the list adapter can ask for reloads and toolbar or panel
 * toggles.
 */
@Suppress("DEPRECATION")
class Meal_Islem : AppCompatActivity(), NumpadDlgClick, Meal_Adapter.RefreshAdapter {

    lateinit var bd: MealIslemBinding
    /**
     * Assigned at construction to the activity itself, and used as the Context for preferences,
     * dialogs, inflation and drawables.
     */
    var ctxt: Context = this
    lateinit var mealAdapt: Meal_Adapter
    lateinit var adapArray: ArrayList<Model_Meal>

    /**
     * Current search text, trimmed and with apostrophes removed. It feeds the LIKE pattern in
     * MealListesi and the « » marking, and it is copied into every model built.
     */
    var aranan = ""
    var aktSureNum = 0 //Aktif Sure No
    var aktSureAdi = "" //Aktif Sure Adı
    var aktAyetAdd = 0 // Ayet Adedi
    var aktSayfaNo = 0 // Sayfa No
    /**
     * Counts merged verse entries, not cursor rows, so three rows of one verse add 1. It is shown
     * in the subtitle in modes A and F.
     */
    var kytAdedi = 0 // Listeye gelen kayıt sayısı
    /**
     * Set only in onCreateOptionsMenu; cbx_MealArapca reads it, so the toggle only works after the
     * options menu exists.
     */
    lateinit var armMenu: Menu

    /**
     * Whether MealListesi scrolls to the top after loading. It is true for new searches and
     * filters, and false for in-place refreshes after a flag toggle, so the scroll position is
     * kept.
     */
    var refreshRsw = false

    /**
     * SQL condition used only by the "F" query. The three filter menu items replace it before
     * reloading.
     */
    var filtre = ""

    /**
     * Holds "F" or "Y" between the confirm dialog and its result callback, so the callback clears
     * the kind that was chosen.
     */
    var silKrk = ""
    /**
     * Subtitle prefix in mode F. MealListesi appends the entry count to it, for example "Favoriler
     * 12 adet".
     */
    var subTitle = ""

    /**
     * Index 0 is the favorite icon and index 1 the bookmark icon; imgPsf holds the matching
     * inactive images at the same indexes.
     */
    val imgAkt: Array<Int> = arrayOf(R.drawable.favori_aktif, R.drawable.yerimi_aktif)
    val imgPsf: Array<Int> = arrayOf(R.drawable.favori_pasif, R.drawable.yerimi_pasif)

    /**
     * Holds the most recently opened verse detail dialog.
     */
    lateinit var dlg: AlertDialog

    /**
     * Mode code taken from the intent: "A", "F", "M" or "P". Every query, title and menu choice
     * switches on it.
     */
    var gondActivt = ""

    /**
     * Display settings kept on the class rather than the instance. They are loaded in onCreate and
     * written back to preferences whenever they change.
     */
    companion object {
        var mealFont = 0
        var mealArap = false
        var showButPanel = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = MealIslemBinding.inflate(layoutInflater)
        setContentView(bd.root)

        //Gelen bilgiler
        aktSureNum = intent.getIntExtra("Sure Num", 1)
        // The !! makes a missing "Sure Adı" extra throw here, so every caller must send it, even
        // in search and favorite modes.
        aktSureAdi = intent.getStringExtra("Sure Adı")!!
        aktAyetAdd = intent.getIntExtra("Ayet Add", 0)
        aktSayfaNo = intent.getIntExtra("Sayfa No", 0)
        //gelen bilgi ile ne yapılacak
        // F  (favoriler)
        // A  (arama)
        // M  (sure meali)
        // P  (sayfa meali)
        gondActivt = intent.getStringExtra("Gönderen")!!

        adapArray = ArrayList()
        // The adapter is given this same list instance. MealListesi clears and refills it in place
        // and then notifies, so adapArray must never be reassigned.
        mealAdapt = Meal_Adapter(ctxt, adapArray, this as Meal_Adapter.RefreshAdapter)
        bd.rcwMeal.layoutManager = LinearLayoutManager(this)
        // The progress bar and the font panel start hidden; MealListesi and the font menu item
        // show them as needed.
        bd.prbMeal.visibility = View.INVISIBLE
        bd.lnlMealFont.visibility = View.INVISIBLE

        // Sets the title per mode. For "P" with sure name X, sure 2 and page 5, the subtitle reads
        // "X suresi/2 - Sayfa: 5". An unknown code leaves the toolbar titles unset.
        when (gondActivt) {
            "P" -> {
                bd.mealToolbar.title = "Sayfa Meali"
                bd.mealToolbar.subtitle = aktSureAdi + " suresi/" + aktSureNum + " - Sayfa: " + aktSayfaNo
            }
            "M" -> {
                bd.mealToolbar.title = "Sure Meali"
                bd.mealToolbar.subtitle = aktSureAdi + " Suresi/" + aktAyetAdd + " ayet"
            }
            "A" -> {
                bd.mealToolbar.title = "Meal Arama"
                bd.mealToolbar.subtitle = "Meal İçinde Arama"
            }
            "F" -> {
                bd.mealToolbar.title = "Seçili Ayetler"
                bd.mealToolbar.subtitle = "Tamamı"
                subTitle = "Tamamı"
            }
        }
        // Must come after the titles are set, and before any menu is created, so the toolbar acts
        // as the action bar.
        setSupportActionBar(bd.mealToolbar)
        bd.rcwMeal.setHasFixedSize(true)
        bd.rcwMeal.adapter = mealAdapt

        //Aranacak metni düzenleme
        bd.edtMealAra.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Calling setText inside the watcher fires it again. The second pass finds no
            // apostrophe, so it does not loop; the selection is moved back to the end.
            override fun afterTextChanged(s: Editable?) {
                aranan = bd.edtMealAra.text.toString().trim()
                //Arama metni içinde ' varsa siliniyor
                if (aranan.contains("'")) {
                    aranan = aranan.replace("'", "")
                    bd.edtMealAra.setText(aranan)
                    bd.edtMealAra.setSelection(bd.edtMealAra.length())
                }
                // Each edit that leaves three or more characters runs a new query and scrolls to
                // the top. With "ab" nothing happens; with "abc" the list loads.
                if (aranan.length >= 3) MealListesi(true)
            }
        })

        // The settings are loaded before AramaPaneli, so the first list load already uses the
        // saved Arabic, font and panel values.
        gTools.Ayarlari_Oku(ctxt)
        mealArap = gTools.loadShrPrf(ctxt, "Arapça Metin", true)
        mealFont = gTools.loadShrPrf(ctxt, "Meal Font", gTools.fntMeall)
        showButPanel = gTools.loadShrPrf(ctxt, "Meal Button Panel", true)

        //liste için filtre (favori ve yerimi varsa)
        filtre = "Favori=1 Or Yerimi=1"

        //arama panelini göster/gizle
        AramaPaneli()
    }


    //arama paneli kontrolü
    fun AramaPaneli() {
        // The net result is that "A" shows the bottom search panel without loading anything, while
        // "F", "M" and "P" hide it and load the list. Any other code leaves grb empty, so the
        // panel is hidden.
        var grb = ""
        when (gondActivt) {
            "A" -> {  //Ara
                grb = "Arama"
                bd.lnlMealBottom.visibility = View.VISIBLE
            }
            "F", "M", "P" -> {  //Favori ve yerimi, sure ve sayfa meali
                grb = "Font"
                bd.lnlMealBottom.visibility = View.GONE
                MealListesi(true)
            }
        }

        //arama paneli görünürlüğü
        if (grb != "Arama") {
            bd.lnlMealBottom.visibility = View.GONE
        }
        else bd.lnlMealBottom.visibility = View.VISIBLE
    }

    //-------- meal font değişimi --------------------
    fun btn_FontDegisClick(view: View) {
        // The font size is clamped to 8..40. At 40, pressing the increase button gives 41, which
        // is reset to 40 with a message. The value is saved and the rows are rebound on every
        // press.
        when (view.id) {
            R.id.btn_FontArt -> {
                if (++mealFont > 40) {
                    mealFont = 40
                    Mesaj("En büyük değer")
                }
                mealAdapt.notifyDataSetChanged()
                gTools.saveShrPrf(ctxt, "Meal Font", mealFont)
                bd.txtMealFont.text = "" + mealFont
            }
            R.id.btn_FontEks -> {
                if (--mealFont < 8) {
                    mealFont = 8
                    Mesaj("En küçük değer")
                }
                mealAdapt.notifyDataSetChanged()
                gTools.saveShrPrf(ctxt, "Meal Font", mealFont)
                bd.txtMealFont.text = "" + mealFont
            }
            // The close button only hides the panel; the size has already been saved on each
            // change.
            R.id.btn_FontKpt -> bd.lnlMealFont.visibility = View.INVISIBLE
        }
    }


    //---------Arapça metin göster/gizle-----------------------

    fun cbx_MealArapca(menuIndex: Int) {
        // menuIndex is the position of the Arabic item in the current menu: 0 for menu_smeali and
        // 1 for the others, as chosen in onOptionsItemSelected. The toggled state is saved and the
        // icon changes from gray to colored.
        mealArap = !mealArap
        mealAdapt.notifyDataSetChanged()
        gTools.saveShrPrf(ctxt, "Arapça Metin", mealArap)
        if (mealArap) {
            armMenu.getItem(menuIndex).icon = ContextCompat.getDrawable(ctxt, R.drawable.harfysl_a)
        } else {
            armMenu.getItem(menuIndex).icon = ContextCompat.getDrawable(ctxt, R.drawable.harfgri_a)
        }

    }

    //---------Adapter  item Menu-----------------------

    @SuppressLint("InflateParams")
    fun AdapterdenMenu(data: Model_Meal) {

        // Builds a detail dialog for one merged verse entry, with copy, share, favorite and
        // bookmark buttons. Inflating with a null root is allowed because AlertDialog supplies the
        // parent.
        val view = LayoutInflater.from(ctxt).inflate(R.layout.meal_info, null)
        val txtBas: TextView = view.findViewById(R.id.txt_MealInfoBas)
        val txtSure: TextView = view.findViewById(R.id.txt_MealSure)
        val txtArpc: TextView = view.findViewById(R.id.txt_MealArpc)
        val txtInfo: TextView = view.findViewById(R.id.txt_MealInfo)

        val btnCopy: Button = view.findViewById(R.id.btn_MealCopy)
        val btnPayl: Button = view.findViewById(R.id.btn_MealPayl)
        val btnYimi: Button = view.findViewById(R.id.btn_MealYimi)
        val btnFavr: Button = view.findViewById(R.id.btn_MealFavr)

        //Button background resimlerinin ayarı
        if (data.mealFav == 1) btnFavr.setBackgroundResource(imgAkt[0]) else btnFavr.setBackgroundResource(imgPsf[0])
        if (data.mealYer == 1) btnYimi.setBackgroundResource(imgAkt[1]) else btnYimi.setBackgroundResource(imgPsf[1])

        // metindeki * işaretleri siliniyor
        val ayetKC = data.ayetMea.toString()
        txtSure.text = data.sureAdi + " Suresi/Ayt:" + data.ayetNum + "  Syf:" + data.sayfNum
        val konKC = ayetKC.replace("*", "")
        txtBas.text = "Ayet Meali"
        if (mealArap) {
            txtArpc.text = data.arapTxt
            txtArpc.setTypeface(gTools.tyFace, Typeface.NORMAL)
        } else {
            txtArpc.visibility = View.GONE
        }
        // On API 24 and above, the marker strings are swapped for the gTools font tags and
        // rendered as HTML. Older versions get the same replaced string as plain text, without
        // rendering.
        if (Build.VERSION.SDK_INT >= 24) {
            txtInfo.text = Html.fromHtml(konKC.replace(gTools.mealAykKrk1, gTools.fntMeal1).replace(gTools.mealAykKrk2, gTools.fntMeal2), Html.FROM_HTML_MODE_LEGACY)
        } else {
            txtInfo.text = konKC.replace(gTools.mealAykKrk1, gTools.fntMeal1).replace(gTools.mealAykKrk2, gTools.fntMeal2)
        }

        //Copy
        btnCopy.setOnClickListener {

            //Kopyalanacak metin
            val kytl = if (mealArap) {
                // The copied text takes the translation from txtInfo after rendering, so it has
                // the markers replaced; the Arabic text is added only when it is shown.
                data.arapTxt + "\n" + txtInfo.text + "\n" + txtSure.text
            } else {
                txtInfo.text.toString() + "\n" + txtSure.text
            }
            val clipboard = ctxt.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copy_text", kytl)
            clipboard.setPrimaryClip(clip)
            Mesaj("Meal metni kopyalandı", "Y")
        }
        //Paylas
        btnPayl.setOnClickListener {
            // Builds the same text as the copy button and passes it to a system chooser as
            // text/plain.
            val kytl = if (mealArap) {
                data.arapTxt + "\n" + txtInfo.text + "\n" + txtSure.text
            } else {
                txtInfo.text.toString() + "\n" + txtSure.text
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, kytl)
            ctxt.startActivity(Intent.createChooser(shareIntent, "Ayet Meali Paylaş"))
        }
        //Favori
        btnFavr.setOnClickListener {
            // The toggle updates this dialog button in place and reloads the list behind the open
            // dialog.
            FavoriDegistir(data.sureNum, data.ayetNum, btnFavr)
        }
        //Yer İmi
        btnYimi.setOnClickListener {
            YerImiDegistir(data.sureNum, data.ayetNum, btnYimi)
        }
        val adb = AlertDialog.Builder(ctxt, R.style.myDlgThemeNorm)
            .setView(view)
            .setNegativeButton("Tamam") { dii, _ ->
                dii.dismiss()
            }
            .create()

        dlg = adb
        // The window exists once create() has run, so the animation style can be set before
        // show().
        dlg.window!!.attributes.windowAnimations = R.style.Animate_InOutp
        dlg.show()
    }

    //----------------------Favori Değiştir-Yerimi Değiştir-Silme---------------------------------------------------------

    fun FavoriDegistir(sureNum: Int, ayetSno: String, btnFavo: Button) {

        val deger = FavoriYerimiDegistir("Favori", sureNum, ayetSno)
        if (deger == -1) return
        //Değeri tersine çevir
        val dgrr = if (deger == 0) 1 else 0
        try {
            Anakuran.dbKk.execSQL("Update Ayet Set Favori=$dgrr Where SureNu=$sureNum And AyetNu='$ayetSno'")

            //Buttonda gösterilen resim
            if (dgrr == 1) btnFavo.setBackgroundResource(imgAkt[0])
            else btnFavo.setBackgroundResource(imgPsf[0])
            //Meal listesini yenile
            MealListesi(false)
            if (dgrr == 1) Mesaj("Ayet favorilere eklendi", "Y") else Mesaj("Ayet favorilerden çıkartıldı", "Y")

        } catch (e: Exception) {
            gTools.ShowDialog(ctxt, "Hata", e.toString())
        }
    }

    /**
     * Same flow as FavoriDegistir, but on the Yerimi column and the bookmark icon at index 1.
     */
    fun YerImiDegistir(sureNum: Int, ayetSno: String, btnYimi: Button) {

        val deger = FavoriYerimiDegistir("Yerimi", sureNum, ayetSno)
        if (deger == -1) return
        //Değeri tersine çevir
        val dgrr = if (deger == 0) 1 else 0
        try {
            Anakuran.dbKk.execSQL("Update Ayet Set Yerimi=$dgrr Where SureNu=$sureNum And AyetNu='$ayetSno'")

            //Buttonda gösterilen resim
            if (dgrr == 1) btnYimi.setBackgroundResource(imgAkt[1])
            else btnYimi.setBackgroundResource(imgPsf[1])

            //Meal listesini yenile
            MealListesi(false)
            if (dgrr == 1) Mesaj("Ayet yer imlerine eklendi", "Y") else Mesaj("Ayet yer imlerinden çıkartıldı", "Y")

        } catch (e: Exception) {
            gTools.ShowDialog(ctxt, "Hata", e.toString())
        }
    }

    /**
     * Only reads: it returns the value of column alan for the first row matching the sure and
     * verse. It returns -1 when no row matches or the query throws; the caller does the writing.
     */
    fun FavoriYerimiDegistir(alan: String, sureNum: Int, ayetSno: String): Int {
        var sonuc = -1
        try {
            val dsKontrol = Anakuran.dbKk.rawQuery("Select $alan From Ayet Where SureNu=$sureNum And AyetNu='$ayetSno'", null)
            if (dsKontrol.count == 0) {
                dsKontrol.close()
                Mesaj("Aranan kayıt bulunamadı")
            }
            if (dsKontrol.moveToFirst()) {
                sonuc = dsKontrol.getInt(dsKontrol.getColumnIndexOrThrow(alan))
                dsKontrol.close()
            } else {
                Mesaj("Aranan kayıt bulunamadı")
            }
        } catch (e: Exception) {
            gTools.ShowDialog(ctxt, "Hata", e.toString())
        }
        return sonuc
    }

    //----------------------arama panelini kapat---------------------------------------------------------

    fun txt_MealBottomClick(view: View) {
        // Hides the bottom search panel; the menu item arm_ArmPnl can show it again.
        bd.lnlMealBottom.visibility = View.GONE
    }

    //arama dialogunu göster
    fun Ayet_Ara() {
        // Opens the numpad limited to the verse count of the current sure. The chosen number comes
        // back through onNumPadDlgClicked.
        NumpadDlgShow(ctxt, "A", "Ayet Ara (${aktAyetAdd} a.)", aktAyetAdd, aktSureAdi, this).Show()
    }

    //dlg geri gelen
    override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
        // -1 means the dialog was cancelled. Otherwise every entry is scanned, and an entry
        // numbered like "3-5" matches if any part equals num exactly. With the list "1", "2-3",
        // "4" and num 3, it scrolls to position 1. If several entries match, the last one wins.
        if (num == -1) return
        var adapPrs = 0
        var konum = -1
        adapArray.forEach {
            if (it.ayetNum.contains("-")) {
                val liste: List<String> = it.ayetNum.split("-")
                liste.forEach { ayt ->
                    if (ayt == "" + num) {
                        konum = adapPrs
                    }
                }
            } else {
                if (it.ayetNum == "" + num) {
                    konum = adapPrs
                }
            }
            adapPrs++
        }
        if (konum != -1) bd.rcwMeal.scrollToPosition(konum) else gTools.ShowDialog(ctxt, "Hata", "Bulunamadı")
    }


    //-------------------------Favori/Yerimi Silme----------------------------------------------------------------

    fun Menuler() {

        // The handler below treats result "0" as the first row (favorites) and "1" as the second
        // (bookmarks), so this order must match it.
        val lst = arrayOf(gTools.EmjEkle("Fav") + "  Favorileri sil", gTools.EmjEkle("Atç") + "  Yer imlerini sil")
        val adapt = ArrayAdapter(this, R.layout.row_text1, lst)

        Diyalog().Init(this)
            .setTitle("Favori/Yer İmleri Silme")
            .setAdapter(adapt)
            .setNegBtn("Vazgeç")
            .setResult { vrbKontrol ->
                when (vrbKontrol) {
                    "0" -> FavoriYerimi_SilOnay("F")
                    "1" -> FavoriYerimi_SilOnay("Y")
                }
            }.Show()

    }

    fun FavoriYerimi_SilOnay(sil: String) {

        var mesaj = ""
        var resimId = 0
        // The empty check uses the list currently shown, not the database, so an empty filter view
        // blocks the delete.
        if (adapArray.size == 0) {
            if (sil == "F") mesaj = "Favori listesinde kayıt yok" else mesaj = "Yer İmi listesinde kayık yok"
            Mesaj(mesaj)
            return
        }
        //Favoriler mi siliniyor ?
        if (sil == "F") {
            mesaj = "Bütün favoriler silinecek emin misiniz ?"
            resimId = R.drawable.favori_aktif
        } else {
            mesaj = "Bütün yer imleri silinecek emin misiniz ?"
            resimId = R.drawable.yerimi_aktif
        }
        // The choice is stored in a field for the confirm callback, which runs only on the "OK"
        // result.
        silKrk = sil
        Diyalog().Init(this)
            .setIcon(resimId)
            .setTitle(if (silKrk == "F") "Favorileri Sil" else "Yer İmlerini Sil")
            .setMesaj(mesaj)
            .setPozBtn("Sil").setNegBtn("Vazgeç")
            .setResult { vrbKontrol ->
                when (vrbKontrol) {
                    "OK" -> FavoriYerimi_Sil(silKrk)
                }
            }.Show()
    }

    /**
     * Clears the flag on every row of the Ayet table, not just the rows shown. It then reloads and
     * scrolls to the top.
     */
    fun FavoriYerimi_Sil(sil: String) {
        try {
            if (sil == "F") {
                Anakuran.dbKk.execSQL("Update Ayet Set Favori=0 Where Favori=1")
            } else {
                Anakuran.dbKk.execSQL("Update Ayet Set Yerimi=0 Where Yerimi=1")
            }
            MealListesi(true)
            Mesaj("Silme işlemi tamamlandı", "Y")
        } catch (ex: Exception) {
            gTools.ShowDialog(ctxt, "Hata", ex.toString())
        }
    }

    //Meal okuma rutini

    @SuppressLint("SetTextI18n")
    fun MealListesi(yenile: Boolean) {

        // Saved in a field so the final scroll step at the end of this method can read it.
        refreshRsw = yenile
        lateinit var ds: Cursor
        bd.prbMeal.visibility = View.VISIBLE
        // In mode F the subtitle is reset to its prefix first; the count is appended after
        // loading.
        if (gondActivt == "F") bd.mealToolbar.subtitle = subTitle
        when (gondActivt) {
            "A" -> ds = Anakuran.dbKk.rawQuery("Select * From Ayet Where ${gTools.mealMetin} Like ? Order By SureNu, AyetNu", arrayOf("%$aranan%"))
            "F" -> ds = Anakuran.dbKk.rawQuery("Select * From Ayet Where $filtre Order By SureNu, AyetNu", null)
            "M" -> ds = Anakuran.dbKk.rawQuery("Select * From Ayet Where SureNu=$aktSureNum Order By SureNu, AyetNu", null)
            "P" -> ds = Anakuran.dbKk.rawQuery("Select * From Ayet Where SayfaNu=$aktSayfaNo Order By SureNu, AyetNu", null)
        }
        kytAdedi = 0

        //Adapter listesini temizle
        adapArray.clear()
        if (ds.count == 0) {
            ds.close()
            // Notifying on an empty result removes the previous rows from the screen before the
            // message is shown.
            mealAdapt.notifyDataSetChanged()
            bd.prbMeal.visibility = View.INVISIBLE
            Mesaj("Kayıt  bulunamadı")
            return
        }
        var aykNo = ""
        var meal = ""
        var mealTxt = ""
        var sure = 0
        var sureAd = ""
        var arapc = ""
        var arapArapc = ""
        var favo = 0
        var yerm = 0
        var sayf = 0
        var aktv = ""

        var liste: List<String>

        if (ds.moveToFirst()) {

            // The cursor is sorted by SureNu, AyetNu, so rows of one verse (same SureNu and AyetNu) are adjacent.
            // Their meal and Arabic texts are accumulated into one entry.
            while (!ds.isAfterLast) {

                aykNo = ds.getString(ds.getColumnIndexOrThrow("AyetNu"))
                meal = ds.getString(ds.getColumnIndexOrThrow(gTools.mealMetin))
                sure = ds.getInt(ds.getColumnIndexOrThrow("SureNu"))
                sureAd = ds.getString(ds.getColumnIndexOrThrow("SureAdi"))
                favo = ds.getInt(ds.getColumnIndexOrThrow("Favori"))
                yerm = ds.getInt(ds.getColumnIndexOrThrow("Yerimi"))
                sayf = ds.getInt(ds.getColumnIndexOrThrow("SayfaNu"))
                arapc = ds.getString(ds.getColumnIndexOrThrow("Arapca"))
                aktv = gondActivt

                //Aranan metni işaretle
                if (aktv == "A") meal = meal.replace(aranan, "«$aranan»", true)

                // Each row's text is wrapped in the gTools start and end markers; AdapterdenMenu
                // later turns these into font tags. A blank line separates the rows of one verse.
                mealTxt += gTools.mealAykKrk1 + meal + gTools.mealAykKrk2 + "\n\n"
                // Non-empty Arabic fragments are joined with a leading space, so the merged Arabic
                // text starts with a space.
                if (arapc != "") arapArapc += " " + arapc

                // The cursor is advanced here and not at the end of the loop. An entry is emitted
                // only when the next row's verse differs, and the accumulators are then reset.
                if (ds.moveToNext()) {
                    try {
                        // Worked case: the rows (2,"5"), (2,"5"), (2,"6"). The first row is
                        // followed by the same verse, so it keeps accumulating. The second is
                        // followed by "6", so an entry holding two texts is emitted and the
                        // accumulators reset. The third row's moveToNext fails, which ends the
                        // loop. Flags and page come from the last row of each group.
                        if (aykNo != ds.getString(ds.getColumnIndexOrThrow("AyetNu")) || sure != ds.getInt(ds.getColumnIndexOrThrow("SureNu"))) {

                            val mdl = Model_Meal()
                            mdl.ayetMea = mealTxt.trim().toString()
                            mdl.sureNum = sure
                            // ayetSno is always 0 here; code that needs the verse number should
                            // use ayetNum, which can be a range like "2-3".
                            mdl.ayetSno = 0
                            mdl.ayetNum = aykNo
                            mdl.mealFav = favo
                            mdl.mealYer = yerm
                            mdl.sayfNum = sayf
                            mdl.actvKnt = aktv
                            mdl.arnnTxt = aranan
                            mdl.arapTxt = arapArapc
                            // In sure mode the name passed in the intent is used; the other modes
                            // take the name from each row.
                            mdl.sureAdi = if (gondActivt == "M") aktSureAdi else sureAd

                            adapArray.add(mdl)
                            kytAdedi++

                            if (aykNo.contains("-")) {
                                val liste = aykNo.split("-")
                                liste.forEach {
                                }
                            }
                            mealTxt = ""
                            arapArapc = ""
                        }
                    } catch (ex: Exception) {
                        gTools.Logd("Meal Sorgu: $ex")
                        Mesaj("Hata:\n${ex.localizedMessage}")
                        return
                    }
                }
            }
            // The last group is never followed by a different verse, so the loop never emits it.
            // It is emitted here.
            val mdl = Model_Meal()
            mdl.ayetMea = mealTxt.trim().toString()
            mdl.sureNum = sure
            mdl.ayetSno = 0
            mdl.ayetNum = aykNo
            mdl.mealFav = favo
            mdl.mealYer = yerm
            mdl.sayfNum = sayf
            mdl.actvKnt = aktv
            mdl.arnnTxt = aranan
            mdl.arapTxt = arapArapc
            mdl.sureAdi = if (gondActivt == "M") aktSureAdi else sureAd

            adapArray.add(mdl)
            if (aykNo.contains("-")) {
                liste = aykNo.split("-")
                liste.forEach {
                }
            }
            kytAdedi++
        }
        ds.close()
        bd.prbMeal.visibility = View.INVISIBLE
        mealAdapt.notifyDataSetChanged()
        // For example, in mode F with "Favoriler" and 12 entries, the subtitle reads "Favoriler 12
        // adet". In search mode subTitle is empty, so only the count shows.
        if ((gondActivt == "A") || (gondActivt == "F")) bd.mealToolbar.subtitle = "$subTitle $kytAdedi adet"
        // New searches, filters and deletes jump to the first entry; flag toggles and adapter
        // refreshes keep the position.
        if (refreshRsw) bd.rcwMeal.scrollToPosition(0)
    }

    //Menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // num is the position of the Arabic toggle in the inflated menu: 1 in most menus but 0 in
        // menu_smeali. This matches the indexes passed to cbx_MealArapca.
        var num = 0
        when (gondActivt) {
            "A" -> {
                armMenu = menu
                num = 1
                menuInflater.inflate(R.menu.menu_arama, menu)
            }
            "F" -> {
                armMenu = menu
                num = 1
                menuInflater.inflate(R.menu.menu_favyer, menu)
            }
            "P" -> {
                armMenu = menu
                menuInflater.inflate(R.menu.menu_smeali, menu)
            }
            "M" -> {
                armMenu = menu
                num = 1
                menuInflater.inflate(R.menu.menu_meal, menu)
            }
        }
        if (mealArap) {
            armMenu.getItem(num).icon = ContextCompat.getDrawable(ctxt, R.drawable.harfysl_a)
        } else {
            armMenu.getItem(num).icon = ContextCompat.getDrawable(ctxt, R.drawable.harfgri_a)
        }
        return super.onCreateOptionsMenu(menu)
    }

    //Menu secim islemleri
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Each of the four menus has its own close and font item IDs, so all of them share one
            // branch.
            R.id.mnm_Kapat, R.id.mns_Kapat, R.id.arm_Kapat, R.id.mfy_Kapat -> finish()
            R.id.mnm_Font, R.id.mns_Font, R.id.arm_Font, R.id.mfy_Font -> {
                // Shows the font panel with the saved size re-read from preferences, or hides it
                // if it is already visible.
                if (bd.lnlMealFont.visibility == View.INVISIBLE) {
                    bd.lnlMealFont.visibility = View.VISIBLE
                    //font ayarını göster
                    mealFont = gTools.loadShrPrf(ctxt, "Meal Font", gTools.fntMeall)
                    bd.txtMealFont.text = "" + mealFont
                } else {
                    bd.lnlMealFont.visibility = View.INVISIBLE
                }
            }
            R.id.mnm_Arapca -> cbx_MealArapca(1)
            R.id.mns_Arapca -> cbx_MealArapca(0)
            R.id.arm_Arapca -> cbx_MealArapca(1)
            R.id.mfy_Arapca -> cbx_MealArapca(1)
            // These three items only exist in the F menu; each replaces the SQL filter and
            // subtitle, then reloads from the top.
            R.id.mfy_Tamm -> {
                subTitle = "Tamamı"
                filtre = "Favori=1 Or Yerimi=1"
                MealListesi(true)
            }
            R.id.mfy_Favo -> {
                subTitle = "Favoriler"
                filtre = "Favori=1"
                MealListesi(true)
            }
            R.id.mfy_Yimi -> {
                subTitle = "Yer İmleri"
                filtre = "Yerimi=1"
                MealListesi(true)
            }
            R.id.mnm_Arama -> {
                Ayet_Ara()
            }
            R.id.mfy_Menu -> {
                Menuler()
            }
            R.id.arm_ArmPnl -> {
                // Toggles the search panel in mode A; it is the reverse of txt_MealBottomClick.
                if (bd.lnlMealBottom.visibility == View.VISIBLE) {
                    bd.lnlMealBottom.visibility = View.GONE
                } else bd.lnlMealBottom.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //Listeyi yenile
    override fun RefreshMeal() {
        // Called by the adapter; reloads without scrolling so the user's place is kept.
        MealListesi(false)
    }

    override fun lnlButtonsShowHide() {
        // The flag is flipped and saved, then the list is reloaded so the rows are rebound with
        // the new panel state.
        showButPanel = !showButPanel
        gTools.saveShrPrf(ctxt, "Meal Button Panel", showButPanel)
        //liste yenilenecek
        MealListesi(false)
    }

    override fun MealToolBarShowHide() {
        if (bd.mealToolbar.visibility == View.VISIBLE) bd.mealToolbar.visibility = View.GONE else bd.mealToolbar.visibility = View.VISIBLE
    }

    //Geri tuşu durumu
    override fun onBackPressed() {
        // Back first closes an open font panel, and only leaves the activity when the panel is
        // hidden.
        if (bd.lnlMealFont.visibility == View.VISIBLE) {
            bd.lnlMealFont.visibility = View.INVISIBLE
        } else {
            super.onBackPressed()
        }
    }

    fun Mesaj(msg: String, bck: String = "K") {
        // Every message goes out as a toast through gTools, whatever value bck has.
        gTools.ToastMesaj(ctxt, msg)
    }
}
