/*
 * Lets the user pick the location whose prayer times the app uses, either from a favorites file or
 * from a searchable SQLite place table, then fetches times for that choice and finishes with a
 * result. The intent extra "Kod" picks the starting view: "F" shows favorites read from
 * Favsehir.txt, and any other value shows the database list filtered by search text, country and
 * search mode. Both adapters are built on the same adpModel list, so every loader clears and
 * refills that one list and then notifies. A click copies the row into the sehIlc, sehIli, sehKod
 * and sehUrl fields, a confirmation dialog calls Sehir_Degistir, and onNamazData stores the choice
 * and closes the screen.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.SehirListesiBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Ilce
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Sehir
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.model.Model_Sehir
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.nio.charset.Charset
import java.util.Locale

@Suppress("DEPRECATION")
class Sehir_Listesi : AppCompatActivity(), GetNamaz.GetNmz_OnClick, Adapter_Sehir.IntfSehirDec, Adapter_Ilce.ListeSehirDec {

    private lateinit var dtb: SehirListesiBinding
    lateinit var adpClass: Adapter_Sehir
    lateinit var adpIlce: Adapter_Ilce
    /**
     * Backing list for both adapters; loaders change it in place rather than replacing it, so the
     * adapters keep seeing the same instance.
     */
    lateinit var adpModel : ArrayList<Model_Sehir>
    /**
     * Opened in onCreate before the first list load and closed in onDestroy; every list query
     * reads from it.
     */
    lateinit var dbSeh: SQLiteDatabase
    lateinit var contxt: Context
    var shd = Shared_Pref()
    /**
     * The selected row is held here between the click, the confirmation dialog and the
     * asynchronous onNamazData callback that saves it.
     */
    var sehIli = ""
    var sehIlc = ""
    var sehUrl = ""
    /**
     * ulkeAdi is the normalized device country name compared with the Ulk_Adi column when the
     * country filter is on; ulkePlk is the locale's country code shown on the filter button.
     */
    var ulkeAdi = ""
    var ulkePlk = ""
    /**
     * Current search text, either empty or a trimmed string of at least three characters; it is
     * reused when the country filter is toggled.
     */
    var arama=""
    var sehKod = 0
    /**
     * pos_, list_ and file_ capture the long-pressed row for the delete dialog's callback, which
     * runs after sehirSecClick has returned.
     */
    var pos_ = 0
    var list_ : ArrayList<Model_Sehir> = ArrayList()
    lateinit var file_: File

    /**
     * These live in the companion, so they last as long as the process and are shared by every
     * instance of this screen; onCreate reloads ulkeFlt and sehArmTur from preferences.
     */
    companion object {
        var ulkeFlt = false
        var aktLyt="F"
        var sehArmTur = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = SehirListesiBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this
        val tbar =gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt,this)
        dtb.lnlTBarSehLst.setBackgroundColor(tbar)

        dtb.rllSehirLstBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.lnlSehListArmPnl.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.lnlSehListSehPnl.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        dtb.prgBarSeh.visibility = ProgressBar.INVISIBLE

        shd.Bilgiler(contxt)
        // The extra is required; if "Kod" is missing, the !! throws and the activity fails to
        // start.
        aktLyt =intent.getStringExtra("Kod")!!
        arama=""
        ulkeFlt=shd.ulkeFiltre
        sehArmTur =shd.sehArmTur
        adpModel = ArrayList()
        adpIlce = Adapter_Ilce(contxt,adpModel,this)
        adpClass = Adapter_Sehir(contxt,adpModel,this)
        dtb.rswSehirr.layoutManager = LinearLayoutManager(this)
        // Favorites always use adpClass in rswFavori, while rswSehirr gets its adapter assigned on
        // each load.
        dtb.rswFavori.layoutManager = LinearLayoutManager(this)
        dtb.rswFavori.adapter =adpClass

        // Country information and the search-mode button are only set up for the "L" view.
        if(aktLyt == "L") {
            dtb.imgSehArmTur.visibility = ImageButton.VISIBLE
            //Kullanıcı ülkesini al
            if (gTools.isAndroid24()) {
                // On API 24 and later the first entry of the locale list is the primary locale;
                // older versions read the single deprecated locale.
                ulkePlk = this.resources.configuration.locales[0].country
                ulkeAdi = this.resources.configuration.locales[0].displayCountry
            } else {
                @Suppress("DEPRECATION")
                ulkePlk = this.resources.configuration.locale.country
                @Suppress("DEPRECATION")
                ulkeAdi = this.resources.configuration.locale.displayCountry
            }
            // The name is compared with Ulk_Adi. For example "Türkiye" becomes "TÜRKIYE" under
            // ROOT uppercasing and then "TURKIYE" after the letter replacements. The when below
            // rewrites a few names into other spellings, and any name it does not match stays as
            // it is.
            ulkeAdi = ulkeAdi.uppercase(Locale.ROOT)
                .replace("Ğ","G").replace("Ü","U").replace("Ş","S").replace("İ","I").replace("Ö","O").replace("Ç","C")
            when(ulkeAdi){
                "NETHERLANDS" -> ulkeAdi = "HOLLANDA"
                "US" -> ulkeAdi = "BELCIKA"
                "AUSTRIA" -> ulkeAdi = "AVUSTURYA"
                "AZERBAIJAN" -> ulkeAdi = "AZERBAYCAN"
                "BELGIUM" -> ulkeAdi = "BELCIKA"
                "DEUTSCHLAND" -> ulkeAdi = "ALMANYA"
                "FRANCE" -> ulkeAdi = "FRANSA"
            }
            dtb.txtSehListTR.text = ulkePlk
            if(ulkeFlt){
                dtb.txtSehListTR.setBackgroundResource(R.drawable.btnpress_sari)
                dtb.txtSehFavUlk.text = ulkeAdi
                // A locale without a country gives an empty name, so the label is hidden and the
                // title is centred instead.
                if(ulkeAdi != ""){
                    dtb.txtSehFavUlk.visibility = TextView.VISIBLE
                }else{
                    dtb.txtSehFavUlk.visibility = TextView.GONE
                    dtb.txtSehFavTit.gravity = Gravity.CENTER_VERTICAL
                }
            }else {
                dtb.txtSehListTR.setBackgroundResource(R.drawable.btnpress_ayr)
                dtb.txtSehFavUlk.visibility = TextView.GONE
                dtb.txtSehFavTit.gravity = Gravity.CENTER_VERTICAL
            }
        }else{
            dtb.imgSehArmTur.visibility = ImageButton.INVISIBLE
            dtb.txtSehFavTit.gravity = Gravity.CENTER_VERTICAL
            dtb.txtSehFavUlk.visibility = TextView.GONE
        }
        //Şehir arama
        dtb.edtSehirAra.addTextChangedListener(object : TextWatcher {
            // Every keystroke reloads the list. Input shorter than three trimmed characters clears
            // the search and lists everything: "ad" shows all rows, while "ada" filters with LIKE
            // %ADA%.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().length >= 3) {
                    arama = s.toString().trim()
                    UlkeIlIlce_Listesi(arama)
                }else{
                    arama=""
                    UlkeIlIlce_Listesi(arama)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        // Must be opened before Layout_Degistir, because that method runs the first query.
        dbSeh = openOrCreateDatabase(gTools.getdbSehir(contxt), MODE_PRIVATE, null)
        Layout_Degistir(aktLyt)
        // Keeps the screen on while this activity is visible if the saved preference asks for it.
        if(shd.ekrAcik){ window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)}
    }

    /**
     * Switches which panel is visible and loads its data. "F" shows favorites; any other code
     * shows the list with an empty search, and the previous arama text is not reapplied.
     */
    fun Layout_Degistir(kod:String){
        aktLyt =kod
        if(aktLyt=="F"){
            dtb.txtSehFavTit.text = "Favori Şehirler"
            dtb.lnlSehirFav.visibility = LinearLayoutCompat.VISIBLE
            dtb.lnlSehirLst.visibility = LinearLayoutCompat.GONE
            // Shows the name of the currently selected location, read from preferences.
            dtb.txtFavSehir.text =shd.ilcAdiDb
            Favori_Listesi()
        }else{
            dtb.txtSehFavTit.text = "Şehir Listesi"
            dtb.lnlSehirFav.visibility = LinearLayoutCompat.GONE
            dtb.lnlSehirLst.visibility = LinearLayoutCompat.VISIBLE
            UlkeIlIlce_Listesi("")
        }
    }

     /**
      * Flips the shared country filter, saves it to preferences, and reruns the query with the
      * current search text.
      */
     fun btn_SehListTRClick(view: View) {
         ulkeFlt =!ulkeFlt
         if (ulkeFlt){
             dtb.txtSehListTR.setBackgroundResource(R.drawable.btnpress_ysl)
             dtb.txtSehFavUlk.text = ulkeAdi
             dtb.txtSehFavUlk.visibility = TextView.VISIBLE
         }else{
             dtb.txtSehListTR.setBackgroundResource(R.drawable.btnpress_ayr)
             dtb.txtSehFavUlk.visibility = TextView.GONE
             dtb.txtSehFavTit.gravity = Gravity.CENTER_VERTICAL
         }
         gTools.saveShrPrf(contxt, "Ülke Filtresi", ulkeFlt)
         UlkeIlIlce_Listesi(arama)
    }

    /**
     * Each line is read as ilce,il,url,code, the same order the delete handler writes. forEachLine
     * closes the reader when it finishes. A line needs at least four comma-separated fields and an
     * integer fourth field, otherwise split indexing or toInt throws, so names cannot contain
     * commas.
     */
    fun Favori_Listesi(){
        val file = File(gTools.getFilesPath(contxt), "Favsehir.txt")
        // With no file, the list is only notified and not cleared before the message is shown.
        if(!file.exists()){
            adpClass.notifyDataSetChanged()
            Mesaj("Favori listesinde kayıt yok")
            return
        }
        adpModel.clear()
        val charset = Charset.forName("UTF-8")
        val reader: BufferedReader = file.reader(charset).buffered()
        reader.forEachLine {
            val line = it.split(",")
            val ilcAdi = line[0]
            val sehAdi = line[1]
            val sehUrl = line[2]
            val sehKod = line[3].toInt()
            val model = Model_Sehir()
            model.sehIli =sehAdi
            model.sehIlc =ilcAdi
            model.sehUrl =sehUrl
            model.sehKod =sehKod
            adpModel.add(model)
        }
        // A file that exists but has no lines also ends up with an empty list and the same
        // message.
        if(adpModel.isEmpty()){
            adpClass.notifyDataSetChanged()
            Mesaj("Favori listesinde kayıt yok")
            return
        }
        adpClass.notifyDataSetChanged()
    }

    //Şehir tıklama ve uzun basma
    override fun sehirSecClick(mdlSeh: Model_Sehir, pos: Int, key: String) {
        // A "Klik" key selects the row and a "Long" key offers to delete it. In list mode with
        // sehArmTur "Genel" the row is picked directly; in the il mode a click opens that il's
        // ilce list instead. In favorites mode the stored name is used without stripping.
        if(key == "Klik"){
            if(aktLyt =="L") {
                if (sehArmTur == "Genel"){
                    sehIlc = mdlSeh.sehIlc
                    if (sehIlc.contains("(")){
                        // Drops a parenthesized suffix before trimming, for example "ABC (XYZ)"
                        // becomes "ABC".
                        sehIlc = sehIlc.substring(0,sehIlc.indexOf("("))
                    }
                    sehIlc = sehIlc.trim()
                    sehIli =mdlSeh.sehIli
                    sehKod =mdlSeh.sehKod
                    sehUrl =mdlSeh.sehUrl
                    SehirDegis_Onay()
                }else {
                    IlinSehirListesi(mdlSeh.sehIli)
                }
            }else{
                sehIlc = mdlSeh.sehIlc
                sehIli =mdlSeh.sehIli
                sehKod =mdlSeh.sehKod
                sehUrl =mdlSeh.sehUrl
                SehirDegis_Onay()
            }
        }else if(key == "Long"){
            //Favori şehirdeki bir listeden silme mesajı
            pos_ = pos
            file_ = File(gTools.getFilesPath(contxt), "Favsehir.txt")
            // This is the same instance as adpModel, so removeAt also removes the row from the
            // adapter's list before the file is rewritten.
            list_ = adpModel
            val msj = "<font color='red'><b>"+mdlSeh.sehIlc+"</b></font>"
            Diyalog().Init(contxt).setIcon(R.drawable.img_cop48)
                .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
                .setTitle("Uyarı")
                .setMesaj(msj+" şehri\nfavori listesinden silinecek onaylıyor musunuz ?")
                .setPozBtn("  Sil  ").setNegBtn("Vazgeç")
                .setResult {
                    if (it == "OK"){
                        list_.removeAt(pos_)
                        // The whole file is rewritten, with append set to false, in the field
                        // order Favori_Listesi expects. When the last entry is removed the file is
                        // deleted, so the reload shows the empty-list message.
                        if (list_.size > 0){
                            val fileWriter = FileWriter(file_,false)
                            for (item in list_){
                                fileWriter.append(item.sehIlc+","+item.sehIli+","+item.sehUrl+","+item.sehKod+"\n")
                            }
                            fileWriter.flush()
                            fileWriter.close()
                        }else{
                            file_.delete()
                        }
                        // Reloads from the file so the displayed list matches what was saved.
                        Favori_Listesi()
                    }
                }.Show()
        }
    }

    //Şehir değiştirme onayı
    fun SehirDegis_Onay(){
        // Hides the soft keyboard so it does not cover the dialog.
        gTools.KeyboardHide(contxt,dtb.edtSehirAra)
        val mesaj = "<font color='red'><b>"+sehIlc+"</b></font>"
        Diyalog().Init(contxt).setIcon(R.drawable.img_info48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Vakit Ayarla")
            .setMesaj("Namaz vakitleri;\n"+mesaj+" şehrine göre ayarlanacak, onaylıyor musunuz?")
            .setPozBtn("Tamam").setNegBtn("Vazgeç")
            .setResult {
                // Only "OK" continues; the first attempt passes aslLnk as true.
                if (it == "OK"){
                    Sehir_Degistir(true)
                }
            }.Show()
    }

    fun Sehir_Degistir(aslLnk:Boolean){
        // Without an internet connection a toast is shown and no request is made, so the progress
        // bar stays hidden.
        if(!gTools.Internet_Varmi(contxt)) {
            Mesaj(gTools.intBagYok); return
        }
        dtb.prgBarSeh.visibility = ProgressBar.VISIBLE
        // This activity is passed as the listener, so the result arrives in onNamazData.
        GetNamaz().GetVolleyNamaz(contxt,sehKod,sehUrl,aslLnk,false, this)
    }

    //Namaz vakitlerinin alınıp alınmadığını kontrol eder
    override fun onNamazData(dns:Boolean, kod:String) {
        // On failure, a "Json_Err" code repeats the request with aslLnk false, and any other code
        // cancels and closes the screen.
        if (!dns) {
            dtb.prgBarSeh.visibility = ProgressBar.INVISIBLE
            if(kod == "Json_Err"){
                Sehir_Degistir(false)//ana linkten değil yedek linkten al
            }else{
                Mesaj("Namaz vakitleri alınamadı, WebServis hatası")
                setResult(RESULT_CANCELED)
                finish()
            }
        } else {
            // On success the choice is saved under these preference keys, BayramNmz_İlçeKodu is
            // reset to 0, the location is added to favorites, the widget is refreshed and the
            // daily alarm setup runs; the screen then finishes with RESULT_OK.
            gTools.saveShrPrf(contxt, "İlç_KodDib", sehKod)
            gTools.saveShrPrf(contxt, "İlç_AdıDib", sehIlc)
            gTools.saveShrPrf(contxt, "İll_AdıDib", sehIli)
            gTools.saveShrPrf(contxt, "İlç_UrlPth", sehUrl)
            gTools.saveShrPrf(contxt, "BayramNmz_İlçeKodu", 0)//default bayram ilçesi
            Ananamaz.ilceSecim = sehIlc
            gTools.Favori_Ekle(contxt, sehIlc, sehIli, sehUrl, sehKod.toString())
            gTools.Widget_Yenile(contxt, "Sehir_Listesi:($aktLyt)")
            Receiver_Init().GunlukAlarmlar(contxt, true, "Sehir_Listesi")
            dtb.prgBarSeh.visibility = ProgressBar.INVISIBLE
            setResult(RESULT_OK)
            finish()
        }
    }

    //Sorgu yap ve listele
    fun UlkeIlIlce_Listesi(s:String){
        // Chooses one of eight queries based on search mode, search text and country filter.
        // "Genel" mode returns one row per ilce, matched on Tam_Adi and ordered by Ilc_Adi. The
        // other mode groups by Ill_Adi for one row per il, and SQLite fills the ungrouped columns
        // from one row of each group. The search text is bound as a parameter with % on both
        // sides.
        var sorgu:Cursor
        // Uses the device locale, so under a Turkish locale "i" becomes the dotted capital "İ" and
        // matching follows the device language.
        val ara = s.uppercase(Locale.getDefault())
        // Setting adpClass here also takes rswSehirr back out of the ilce view.
        dtb.rswSehirr.adapter =adpClass
        if(sehArmTur == "Genel"){
            if(ara ==""){
                if (ulkeFlt){
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Where Ulk_Adi=? Order By Ilc_Adi collate localized",arrayOf(ulkeAdi))
                }else{
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Order By Ilc_Adi collate localized",null)
                }
            }else{
                if (ulkeFlt){
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Where Ulk_Adi=? And Tam_Adi Like ? Order By Ilc_Adi collate localized", arrayOf(ulkeAdi, "%" + ara + "%"))
                }else{
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir()+ " Where Tam_Adi Like ? Order By Ilc_Adi collate localized", arrayOf("%" + ara + "%"))
                }
            }
        }else{
            if(ara ==""){
                if (ulkeFlt){
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Where  Ulk_Adi=? Group By Ill_Adi Order By Ill_Adi collate localized",arrayOf(ulkeAdi))
                }else{
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Group By Ill_Adi Order By Ill_Adi collate localized",null)
                }
            }else{
                if (ulkeFlt){
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Where Ulk_Adi=? And Ill_Adi Like ? Group By Ill_Adi Order By Ill_Adi collate localized",arrayOf(ulkeAdi, "%" + ara + "%"))
                }else{
                    sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Where Ill_Adi Like ? Group By Ill_Adi Order By Ill_Adi collate localized",arrayOf("%" + ara + "%"))
                }
            }
        }
         sorgu.moveToFirst()
         // When nothing matches, adpModel is left as it was, so the previous list stays visible
         // under the toast.
         if (sorgu.count == 0){
             sorgu.close()
             Mesaj("Kayıt bulunamadı") ;return
         }
         adpModel.clear()
         while (!sorgu.isAfterLast){
             // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks one of
             // these columns.
             val idn = sorgu.getInt(sorgu.getColumnIndexOrThrow("Seh_Idn"))
             val ulk = sorgu.getString(sorgu.getColumnIndexOrThrow("Ulk_Adi"))
             val sehIli = sorgu.getString(sorgu.getColumnIndexOrThrow("Ill_Adi"))
             val sehIlc = sorgu.getString(sorgu.getColumnIndexOrThrow("Ilc_Adi"))
             val url = sorgu.getString(sorgu.getColumnIndexOrThrow("Url_Pth"))
             val model = Model_Sehir()
             model.sehUlk =ulk
             model.sehIli =sehIli
             model.sehIlc =sehIlc
             model.sehUrl =url
             model.sehKod =idn
             adpModel.add(model)
             sorgu.moveToNext()
         }
        adpClass.notifyDataSetChanged()
        sorgu.close()
     }

    //İlçe listesi tıklama
    override fun listeSehirClick(mdlSeh: Model_Sehir, pos: Int) {
        // Called by the ilce adapter; it strips the parenthesized suffix the same way as a direct
        // click in "Genel" mode.
        sehIlc = mdlSeh.sehIlc
        if (sehIlc.contains("(")){
            sehIlc = sehIlc.substring(0,sehIlc.indexOf("("))
        }
        sehIlc = sehIlc.trim()
        sehIli =mdlSeh.sehIli
        sehKod =mdlSeh.sehKod
        sehUrl =mdlSeh.sehUrl
        SehirDegis_Onay()
    }

    //Seçilen ile ait ilçeleri listele
    fun IlinSehirListesi(sehIli:String) {
        // Lists every ilce row of the given il, with no country filter or search text, and puts
        // adpIlce on rswSehirr; onBackPressed checks for that adapter to return to the il list.
        dtb.rswSehirr.adapter =adpIlce
        var sorgu = dbSeh.rawQuery("Select * From " + gTools.getTbSehir() + " Where Ill_Adi=? Order By Ilc_Adi collate localized", arrayOf(sehIli))
        sorgu.moveToFirst()
        if (sorgu.count == 0){
            sorgu.close()
            Mesaj("Kayıt bulunamadı") ;return
        }
        adpModel.clear()
        while (!sorgu.isAfterLast){
            val idn = sorgu.getInt(sorgu.getColumnIndexOrThrow("Seh_Idn"))
            val sehIli = sorgu.getString(sorgu.getColumnIndexOrThrow("Ill_Adi"))
            val sehIlc = sorgu.getString(sorgu.getColumnIndexOrThrow("Ilc_Adi"))
            val url = sorgu.getString(sorgu.getColumnIndexOrThrow("Url_Pth"))
            val model = Model_Sehir()
            model.sehIli =sehIli
            model.sehIlc =sehIlc
            model.sehUrl =url
            model.sehKod =idn
            adpModel.add(model)
            sorgu.moveToNext()
        }
        adpClass.notifyDataSetChanged()
        sorgu.close()
    }

    //Arama türünü değiştir
    fun btn_AramaTuruClick(view: View) {
        // The dialog reports the chosen row index as a string, "0" or "1".
        val item = arrayOf("Genel listeden ara","İl->İlçe bazında ara")
        val adapter = ArrayAdapter<String>(contxt,R.layout.row_listtext,item)
        Diyalog().Init(contxt)
            .setIcon(android.R.drawable.ic_menu_search)
            .setTitle("Arama Türü")
            .setAdapter(adapter)
            .setNegBtn("Vazgeç")
            .setResult {
                if (it == "0"){
                    sehArmTur ="Genel"
                }else if (it == "1"){
                    sehArmTur ="İlçe"
                }
                // Any other result keeps the current mode, but it is still saved and the list
                // reloads with an empty search, whatever arama holds.
                gTools.saveShrPrf(contxt,"sehArmTur", sehArmTur)
                UlkeIlIlce_Listesi("")
            }.Show()
    }

    fun btn_SehYardimClick(view: View) {
        // The help text depends on which view is active.
        if (aktLyt == "L"){
            gTools.showDialog(contxt,"","Eğer aradığınız ilçe listede yoksa D.İ.B. verilerine göre merkez ilçe olduğundan, onun yerine bulunduğu ilin adını seçiniz. (Örnek : Seyhan, Yüreğir, Sarıçam yerine  -> Adana)")
        }else{
            gTools.showDialog(contxt,"","Favori listesinden şehir silmek için şehrin üzerine uzun basınız.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the database only if it is still open.
        if(dbSeh.isOpen){
            dbSeh.close()
        }
    }

    override fun onBackPressed() {
        // While the ilce list is showing, Back returns to the il list instead of leaving the
        // screen.
        if (dtb.rswSehirr.adapter == adpIlce){
            UlkeIlIlce_Listesi("")
        }else {
            super.onBackPressed()
        }
    }

    fun btn_SehKapatClick(view: View) {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED.
        finish()
    }

    fun Mesaj(msg:String){
        // Short toast helper used for all user messages in this screen.
        gTools.ToastMesaj(contxt,msg)
    }

        fun Logmsg(msg: String){
        // Debug log helper that forwards to gTools.
        gTools.Logd(msg)
    }
}
