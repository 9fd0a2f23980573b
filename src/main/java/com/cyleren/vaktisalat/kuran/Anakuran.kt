/*
 * Runs the main menu of the Kuran module. onCreate loads the global settings, opens the SQLite
 * database held in the companion object and rebuilds the page model lists. Each menu button then
 * passes a page-existence check before it opens another activity or dialog. The settings dialog
 * counts the files in two page-script folders and two audio folders, treats a set with exactly 605
 * files as installed, and saves the chosen default folders to shared preferences. An audio
 * download reports progress in the lnlMainDwn panel and hands the zip to UnzipFile, which extracts
 * it on a background task. The prgress flag is shared by the download, the extraction and
 * onBackPressed.
 */
package com.cyleren.vaktisalat.kuran

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.KkanaformBinding
import com.cyleren.vaktisalat.kuran.activity.CuzListesi
import com.cyleren.vaktisalat.kuran.activity.Hakkinda
import com.cyleren.vaktisalat.kuran.activity.Hatim_Duasi
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.activity.Meal_Islem
import com.cyleren.vaktisalat.kuran.activity.Sureler_Info
import com.cyleren.vaktisalat.kuran.fragment.Kuran_Fragm
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgClick
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgShow
import com.cyleren.vaktisalat.kuran.model.Model_Kuran
import com.cyleren.vaktisalat.tools.Backgr_Task
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Implements NumpadDlgClick, so this instance is passed as the listener whenever a numpad dialog
 * is shown and gets the entered number back in onNumPadDlgClicked.
 */
class Anakuran : AppCompatActivity(), NumpadDlgClick {

    //region --------------- GLOBAL Değişkenler -------------------
    lateinit var dlg: AlertDialog
    /**
     * Set to true once a download has received bytes or extraction has passed its first entry.
     * onBackPressed refuses to leave while it is true.
     */
    var prgress = false
    /**
     * Refers to this activity itself. Every dialog, intent and gTools call in the class uses it.
     */
    var contxt: Context = this
    lateinit var bd: KkanaformBinding
    //endregion --------------------------------------------------

    companion object {
        /**
         * Kept in the companion so it can be reached as Anakuran.dbKk without an instance. It is
         * opened in onCreate and closed in onDestroy, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var dbKk: SQLiteDatabase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = KkanaformBinding.inflate(layoutInflater)
        setContentView(bd.root)
        // The screen stays on while this activity is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        bd.txtAnaTit.text = getString(R.string.app_name)
        // INVISIBLE rather than GONE, so the download panel keeps its layout space until a
        // download or unzip shows it.
        bd.lnlMainDwn.visibility = View.INVISIBLE

        // Settings must be loaded before any gTools value below is read or copied.
        gTools.Ayarlari_Oku(contxt)     //--- Global ayarları yükle
        // Copies the freshly loaded ekrGen and ekrYuk into ekr_Gen and ekr_Yuk, so those fields
        // start from the stored values.
        gTools.ekr_Gen = gTools.ekrGen
        gTools.ekr_Yuk = gTools.ekrYuk

        //--- Varsayılan hat ve kıraat klasörlerini yükle
        gTools.defHatKls = gTools.loadShrPrf(contxt,"defHatKls",gTools.defHatKls)
        // loadShrPrf receives the current value as its fallback, so a missing preference leaves
        // the built-in default in place.
        gTools.defOkmKls = gTools.loadShrPrf(contxt,"defOkmKls",gTools.defOkmKls)

        bd.mainToolbar.logo = ContextCompat.getDrawable(contxt,R.drawable.medine_48)
        bd.mainToolbar.title = "  " + getString(R.string.app_name)
        bd.mainToolbar.subtitle = "   İkra Kur'an"
        setSupportActionBar(bd.mainToolbar)

        // openOrCreateDatabase creates an empty file if none exists under this name. Later queries
        // such as the Secde list depend on the file already holding its tables.
        val defDbNam = gTools.getdbHayrat(contxt)
        dbKk = openOrCreateDatabase(defDbNam, MODE_PRIVATE, null)

        // Runs on every creation, so the shared page lists are rebuilt each time the menu opens.
        Sayfalari_Yukle()
    }

    //region ============= Sayfalari_Yukle() =============
    fun Sayfalari_Yukle() {
        // The lists live in gTools and outlive this activity, so they are cleared first to stop
        // them growing by 605 and 4 entries on each recreation.
        gTools.mdlKuran.clear(); gTools.mdlHtmDua.clear()     //--- Anakuran her açılışta listeleri yeniden doldurur
        // The range 0..604 is inclusive, giving 605 models indexed 0 to 604. This matches the
        // 605-file count used to decide that a page set is complete.
        for (e in 0..604) gTools.mdlKuran.add(Model_Kuran(e))
        for (e in 0..3) gTools.mdlHtmDua.add(Model_Kuran(e))
    }
    //endregion --------------------------------------------------

    //region ============= btn_MenuButtonsClick(view:View) =============
    fun btn_MenuButtonsClick(view:View){
        // Settings and Close work even with no pages installed. Because of short-circuiting,
        // Sayfalar_Varmi runs only for the other buttons; it shows its own warning and blocks the
        // action when neither script folder is complete.
        if (view.id == R.id.btn_MenuSettg || view.id == R.id.btn_MenuKapat || Sayfalar_Varmi()){
            // Most buttons go through Aktiviteler with a one- or two-letter code. That method
            // checks pages again before it dispatches.
            when(view.id){
                R.id.btn_MenuSettg -> { Ayarlar() }
                R.id.btn_MenuKuran -> { Aktiviteler("K") }  //--- Kuran-ı Kerim
                R.id.btn_MenuMealx -> { Aktiviteler("M") }  //--- Meal yerine sure başlıkları
                R.id.btn_MenuSurex -> { Aktiviteler("?") }  //--- Sure bilgileri
                R.id.btn_MenuFavor -> Aktiviteler("F")      //--- Favoriler
                R.id.btn_MenuArama -> Aktiviteler("A")      //--- Arama
                R.id.btn_MenuCuzls -> Aktiviteler("CL")     //--- Cüz listesi
                R.id.btn_MenuASCgt -> AyetSayfa_Git()       //--- Ayet/Sayfaya git
                R.id.btn_MenuHatim -> Aktiviteler("H")      //--- Hatimdesin, oku
                R.id.btn_MenuHtDua -> { Hatim_Duasi() }     //--- Hatim duası oku, dinle
                R.id.btn_MenuSecde -> { Secde_Ayetleri() }  //--- Secde ayetleri
                R.id.btn_MenuKapat -> { finish() }
            }
        }
    }
    //endregion --------------------------------------------------

    //============= Hatim_Duasi() ==========
    fun Hatim_Duasi(){
        // Opens the Hatim_Duasi screen.
        startActivity(Intent(contxt, Hatim_Duasi::class.java))
    }

    //region ============= Ayarlar() =============
    fun Ayarlar() {
        // All views are looked up from the inflated layout. Each status row has a checkbox icon, a
        // radio button and a download link.
        val dlgView = LayoutInflater.from(contxt).inflate(R.layout.dlg_setting, null)
        val txtHatHusDrm = dlgView.findViewById<TextView>(R.id.txt_HatHusDrm)
        val txtHatDibDrm = dlgView.findViewById<TextView>(R.id.txt_HatDibDrm)
        val txtOkmIshDns = dlgView.findViewById<TextView>(R.id.txt_OkmIshDns)
        val txtOkmBnyTpc = dlgView.findViewById<TextView>(R.id.txt_OkmBnyTpc)

        val rdbHatHusDrm = dlgView.findViewById<RadioButton>(R.id.rdb_HatHusDrm)
        val rdbHatDibDrm = dlgView.findViewById<RadioButton>(R.id.rdb_HatDibDrm)
        val rdbOkmIshDns = dlgView.findViewById<RadioButton>(R.id.rdb_OkmIshDns)
        val rdbOkmBnyTpc = dlgView.findViewById<RadioButton>(R.id.rdb_OkmBnyTpc)

        val txtHatHusDwn = dlgView.findViewById<TextView>(R.id.txt_HatHusDwn)
        val txtHatDibDwn = dlgView.findViewById<TextView>(R.id.txt_HatDibDwn)
        val txtIshDnsDwn = dlgView.findViewById<TextView>(R.id.txt_IshDnsDwn)
        val txtBnyTpcDwn = dlgView.findViewById<TextView>(R.id.txt_BnyTpcDwn)

        val lnlHatYukle = dlgView.findViewById<LinearLayout>(R.id.lnl_HatYukle)
        val lnlOkuYukle = dlgView.findViewById<LinearLayout>(R.id.lnl_OkuYukle)

        //--- local path araştır, simge durumunu ayarla
        val husOk = gTools.getPageCount(contxt, gTools.husKlasor) == 605
        val dibOk = gTools.getPageCount(contxt, gTools.dibKlasor) == 605
        val ishOk = gTools.getReadCount(contxt, gTools.ishDnsKls) == 605
        val bnyOk = gTools.getReadCount(contxt, gTools.bunTopKls) == 605

        // Sets a checked or unchecked checkbox icon on the left of each status label, according to
        // its completeness flag.
        if (husOk) txtHatHusDrm.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_on_background,0,0,0)
        else txtHatHusDrm.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_off_background,0,0,0)

        if (dibOk) txtHatDibDrm.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_on_background,0,0,0)
        else txtHatDibDrm.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_off_background,0,0,0)

        if (ishOk) txtOkmIshDns.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_on_background,0,0,0)
        else txtOkmIshDns.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_off_background,0,0,0)

        if (bnyOk) txtOkmBnyTpc.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_on_background,0,0,0)
        else txtOkmBnyTpc.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.checkbox_off_background,0,0,0)

        //--- local path yoksa download imajlarını göster --------------------
        if (husOk && dibOk) { lnlHatYukle.visibility = View.GONE
        } else {
            if (husOk) {txtHatHusDwn.visibility = View.GONE}
            if (dibOk) {txtHatDibDwn.visibility = View.GONE}
        }

        if (ishOk && bnyOk) {lnlOkuYukle.visibility = View.GONE
        } else {
            if (ishOk) {txtIshDnsDwn.visibility = View.GONE}
            if (bnyOk) {txtBnyTpcDwn.visibility = View.GONE}
        }

        //--- Hüsrev/Diyanet hattı ayarla
        gTools.defHatKls = gTools.loadShrPrf(contxt,"defHatKls",gTools.defHatKls)
        gTools.defOkmKls = gTools.loadShrPrf(contxt,"defOkmKls",gTools.defOkmKls)

        // A radio is checked only when its folder is the saved default and its set is complete. A
        // saved default whose files were later lost therefore appears unchecked.
        rdbHatHusDrm.isChecked = gTools.defHatKls == gTools.husKlasor && husOk
        rdbHatDibDrm.isChecked = gTools.defHatKls == gTools.dibKlasor && dibOk

        rdbOkmIshDns.isChecked = gTools.defOkmKls == gTools.ishDnsKls && ishOk
        rdbOkmBnyTpc.isChecked = gTools.defOkmKls == gTools.bunTopKls && bnyOk

        // Stored in the dlg field so the download handlers can dismiss it before they open a
        // confirmation dialog. The negative button only closes it.
        dlg = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DlgTitle(contxt,"Ayarlar"))
            .setView(dlgView)
            .setNegativeButton("Kapat"){dialog, _ -> dialog.dismiss() }
            .create()

        //--- Tıklama olaylarını tanımla
        rdbHatHusDrm.setOnClickListener{
            if (!husOk) {
                rdbHatHusDrm.isChecked = false
                Mesaj("Hüsrev Kur'an Hattı indirilmemiş")
            }
            else{
                gTools.defHatKls = gTools.husKlasor
                gTools.saveShrPrf(contxt,"defHatKls",gTools.defHatKls)
                rdbHatDibDrm.isChecked = false
                Mesaj("Hüsrev Hattı seçildi","Y")
            }
        }
        rdbHatDibDrm.setOnClickListener{
            if (!dibOk) {
                rdbHatDibDrm.isChecked = false
                Mesaj("Diyanet Kur'an Hattı indirilmemiş")
            }
            else{
                gTools.defHatKls = gTools.dibKlasor
                gTools.saveShrPrf(contxt,"defHatKls",gTools.defHatKls)
                rdbHatHusDrm.isChecked = false
                Mesaj("Diyanet Hattı seçildi","Y")
            }
        }

        rdbOkmIshDns.setOnClickListener{
            if (!ishOk) {
                rdbOkmIshDns.isChecked = false
                Mesaj("İshak Danış ses dosyası indirilmemiş")
            }
            else{
                gTools.defOkmKls = gTools.ishDnsKls
                gTools.saveShrPrf(contxt,"defOkmKls",gTools.defOkmKls)
                rdbOkmBnyTpc.isChecked = false
                Mesaj("İshak Danış seçildi","Y")
            }
        }
        rdbOkmBnyTpc.setOnClickListener{
            if (!bnyOk) {
                rdbOkmBnyTpc.isChecked = false
                Mesaj("B.Topçuoğlu ses dosyası indirilmemiş")
            }
            else{
                gTools.defOkmKls = gTools.bunTopKls
                gTools.saveShrPrf(contxt,"defOkmKls",gTools.defOkmKls)
                rdbOkmIshDns.isChecked = false
                Mesaj("Bünyamin Topçuoğlu seçildi","Y")
            }
        }

        // Page-script downloads are not run here. After the user confirms, the Hakkinda activity
        // is started with the Kontrol extra "Hüs_Zip_Dwn", or "Dib_Zip_Dwn" for the second script.
        txtHatHusDwn.setOnClickListener{
            // With no connection, only a warning is shown and the settings dialog stays open.
            if (!gTools.Internet_Varmi(contxt)) {
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.info_32)
                    .setTitle("Uyarı")
                    .setMesaj("İnternet bağlantısı yok, lütfen wifi/mobil internet bağlantınızı kontrol ediniz.")
                    .setPozBtn("Tamam").setResult {}
                    .Show()
            }
            else{
                // The settings dialog closes before the confirmation so the two dialogs do not
                // stack. A result of "OK" comes from the positive "İndir" button.
                dlg.dismiss()
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.hatim_pembe)
                    .setTitle("Kur'an-ı Kerim Yükleme")
                    .setMesaj("Kur'an-ı Kerim Hüsrev Hattı indirilecek, onaylıyor musunuz ?")
                    .setPozBtn("İndir").setNegBtn("Vazgeç")
                    .setResult { res ->
                        if (res == "OK") contxt.startActivity(Intent(contxt, Hakkinda::class.java).putExtra("Kontrol","Hüs_Zip_Dwn"))
                    }.Show()
            }
        }

        txtHatDibDwn.setOnClickListener{
            if (!gTools.Internet_Varmi(contxt)) {
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.info_32)
                    .setTitle("Uyarı")
                    .setMesaj("İnternet bağlantısı yok, lütfen wifi/mobil internet bağlantınızı kontrol ediniz.")
                    .setPozBtn("Tamam").setResult {}
                    .Show()
            }
            else{
                dlg.dismiss()
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.hatim_pembe)
                    .setTitle("Kur'an-ı Kerim Yükleme")
                    .setMesaj("Kur'an-ı Kerim Diyanet Hattı indirilecek, onaylıyor musunuz ?")
                    .setPozBtn("İndir").setNegBtn("Vazgeç")
                    .setResult { res ->
                        if (res == "OK") contxt.startActivity(Intent(contxt, Hakkinda::class.java).putExtra("Kontrol","Dib_Zip_Dwn"))
                    }.Show()
            }
        }

        // The zip target is getUzipPath plus the archive file name. It is computed on every click,
        // before the connection check.
        txtIshDnsDwn.setOnClickListener{
            val zipFile = File(gTools.getUzipPath(contxt) + gTools.fileZipIshDns)

            if (!gTools.Internet_Varmi(contxt)) {
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.info_32)
                    .setTitle("Uyarı")
                    .setMesaj("İnternet bağlantısı yok, lütfen wifi/mobil internet bağlantınızı kontrol ediniz.")
                    .setPozBtn("Tamam").setResult {}
                    .Show()
            }
            else{
                dlg.dismiss()
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.speaker)
                    .setTitle("Kuran Okuma")
                    .setMesaj("Kurra İshak Danış'a ait kıraat dosyası indirilecek, onaylıyor musunuz?")
                    .setPozBtn("İndir").setNegBtn("Vazgeç")
                    .setResult { res ->
                        if (res == "OK")
                            // Passes the zip target, the download URL, the folder the files are
                            // extracted into, and the code "İD". That code picks the label and the
                            // default folder saved after extraction.
                            Ses_Dosyasi_Indir(zipFile, gTools.dwnIshDns, gTools.ishDnsKls, "İD")
                    }.Show()
            }
        }

        // Same flow as the audio set above, but with this set's zip name, URL, folder and the code
        // "BT".
        txtBnyTpcDwn.setOnClickListener{
            val zipFile = File(gTools.getUzipPath(contxt) + gTools.fileZipBnyTpc)

            if (!gTools.Internet_Varmi(contxt)) {
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.info_32)
                    .setTitle("Uyarı")
                    .setMesaj("İnternet bağlantısı yok, lütfen wifi/mobil internet bağlantınızı kontrol ediniz.")
                    .setPozBtn("Tamam").setResult {}
                    .Show()
            }
            else{
                dlg.dismiss()
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.speaker)
                    .setTitle("Kuran Okuma")
                    .setMesaj("Kurra Bünyamin Topçuoğlu'na ait kıraat dosyası indirilecek, onaylıyor musunuz?")
                    .setPozBtn("İndir").setNegBtn("Vazgeç")
                    .setResult { res ->
                        if (res == "OK")
                            Ses_Dosyasi_Indir(zipFile, gTools.dwnBnyTpc, gTools.bunTopKls, "BT")
                    }.Show()
            }
        }

        //--- Dialog animasyonunu ayarla
        val win = dlg.window
        // create() has already built the window, so it is not null here. The animation must be set
        // before show() for it to apply to the entrance.
        win!!.attributes.windowAnimations = R.style.Animate_InOutp

        //--- Dialog göster
        dlg.show()

    }
    //endregion --------------------------------------------------

    //region ============= Ses_Dosyasi_Indir() =============
    fun Ses_Dosyasi_Indir(zipFile: File, url:String, hdfKls:String, knt:String) {

        // Queues a single download with the library's manager. The listener callbacks update the
        // download panel, and a successful download starts UnzipFile with hdfKls's read path as
        // the destination. Any knt other than "İD" or "BT" leaves the progress label empty.
        val downloadManager = DownloadService.getDownloadManager(contxt)
        val kurra = if (knt == "İD") "İshak Danış" else if(knt == "BT") "B.Topçuoğlu" else ""

        val downloadInfo = DownloadInfo.Builder().setUrl(url).setPath(zipFile.path).build()

        // The menu buttons are swapped out for the download panel while the file is fetched.
        bd.lnlMainBtn.visibility = View.GONE
        bd.lnlMainDwn.visibility = View.VISIBLE

        downloadInfo.setDownloadListener(object : DownloadListener {

            override fun onStart() { bd.txtMainDwn.text = "Dosya indirme başladı" }
            override fun onWaited() { bd.txtMainDwn.text = "Dosya indirme bekliyor" }
            override fun onPaused() { bd.txtMainDwn.text = "Dosya indirme durakladı" }
            override fun onRemoved() { }

            override fun onDownloading(pos: Long, size: Long) {
                // Any received byte marks work in progress, so the back button is blocked from
                // then on.
                prgress = pos.toInt() > 0
                // The bar counts in units of 1000 bytes to keep the values within Int. For
                // example, a size of 52,340,000 bytes gives a max of 52340.
                bd.prbMainDwn.max = (size / 1000).toInt()
                bd.prbMainDwn.progress = (pos / 1000).toInt()

                val boy1 = (pos / 1000).toInt()
                val boy2 = (size / 1000).toInt()
                // boy1 is the amount received in 1000-byte units. Below 1000 it is shown as kb;
                // otherwise it is divided by 1000 and shown as mb. For example, 734,000 bytes
                // reads "734 kb" and 12,300,000 bytes reads "12.3 mb", with the default locale's
                // separators.
                val birim = if (boy1 < 1000) "kb" else "mb"

                // The percentage uses Long integer division and truncates. For example, 12,300,000
                // * 100 / 41,000,000 gives 30.
                bd.txtMainDwn.text = "Dosya indiriliyor : % " + (pos*100)/size + "\n" +
                        "\nKurra $kurra" + "\n" +
                        DecimalFormat("#,###.##").format(if (boy1 < 1000) boy1.toDouble() else boy1 / 1000.0) + " $birim" + " / " +
                        DecimalFormat("#,###.##").format(boy2 / 1000.0) + " mb"
            }

            override fun onDownloadSuccess() {
                // Extraction starts from the file the library just wrote to zipFile's path.
                val path = zipFile.path.toString()
                UnzipFile(path, gTools.getReadPath(contxt, hdfKls), knt)
            }

            // The partial zip is deleted so the next attempt starts clean. Errors while deleting
            // are ignored, and the user sees a retry warning.
            override fun onDownloadFailed(e: DownloadException) {
                prgress = false
                if (zipFile.exists()) {
                    try { zipFile.delete() }
                    catch (ex:Exception) {  }
                }
                gTools.ShowDialog(contxt,"Uyarı","Dosya indirmede hata meydana geldi, lütfen daha sonra tekrar deneyiniz, yada wifi bağlantısı ile indiriniz.")
            }
        })
        downloadManager.download(downloadInfo)
    }
    //endregion --------------------------------------------------

    //region ============= UnzipFile() ===============>
    fun UnzipFile(zipFile: String, destDir: String, knt:String) {

        // Records whether the whole archive was walked without an exception. onPostExecute reads
        // it to choose between the error and success paths.
        var kont = false
        prgress = false

        // Extraction can also follow a download that already hid the buttons, so they are hidden
        // only if still visible.
        if (bd.lnlMainBtn.visibility == View.VISIBLE) bd.lnlMainBtn.visibility = View.GONE
        bd.lnlMainDwn.visibility = View.VISIBLE
        bd.txtMainDwn.text = "Dosyalar açılıyor..."
        // The max of 605 matches the expected file count. Progress grows by one for each audio
        // entry written.
        bd.prbMainDwn.max = 605
        bd.prbMainDwn.progress = 0

        // doInBackground does the extraction and onPostExecute finishes the UI work. The cast
        // works because contxt is this activity.
        object : Backgr_Task(contxt as Activity) {
            /**
             * Holds the entry name being processed.
             */
            var filename = ""
            override fun doInBackground() {
                try {
                    ZipFile(zipFile).use { zf ->
                    val entries = zf.entries()

                    while (entries.hasMoreElements()) {
                        val entry: ZipEntry = entries.nextElement() as ZipEntry
                        filename = entry.name

                        // Only entries whose names contain ".ses" or ".mp3" are written, so
                        // directories and other files are skipped. For example,
                        // "abcdefg/001001.ses" loses its 8-character prefix and ".ses" becomes
                        // ".mp3", giving "001001.mp3".
                        if (filename.contains(".ses") || filename.contains(".mp3")) {
                            //--- İlk 8 karakter zip içindeki klasör öneki
                            var fn = filename.substring(8)
                            if (fn.contains(".ses")) fn = fn.replace(".ses", ".mp3")

                            // Each entry is read fully into memory before it is written. The name
                            // is appended directly to destDir, so the read path must end with a
                            // separator.
                            zf.getInputStream(entry).use { input ->
                                FileOutputStream(destDir + fn).use { file ->
                                    file.write(input.readBytes())
                                }
                            }
                            bd.prbMainDwn.progress = bd.prbMainDwn.progress + 1
                        }
                        // Set after every entry, matching or not, so back stays blocked while
                        // extraction runs.
                        prgress = true
                    }
                    }
                    // Reached only if the loop and the zip close finished without throwing.
                    kont = true
                }
                catch (e : Exception) {
                    prgress = false
                    kont = false
                    // The button row is restored through post, which queues the change on the
                    // view's message queue.
                    bd.lnlMainBtn.post { bd.lnlMainBtn.visibility = View.VISIBLE }
                    gTools.ShowDialog(contxt,"Uyarı","Unzip Error : " + e.localizedMessage)
                }
            }

            /**
             * Runs after both outcomes. It always clears the flag and brings back the menu
             * buttons.
             */
            override fun onPostExecute() {
                prgress = false
                bd.lnlMainBtn.visibility = View.VISIBLE

                if (!kont) {
                    bd.lnlMainDwn.visibility = View.INVISIBLE
                    gTools.ShowDialog(contxt,"Uyarı","Dosya açılamadı")
                }
                else {
                    bd.lnlMainDwn.visibility = View.INVISIBLE

                    var kurra = ""
                    // Only the codes "İD" and "BT" change the default audio folder. Any other code
                    // keeps the old default and shows the toast with an empty name.
                    when (knt) {
                        "İD" -> { kurra = "İshak Danış"; gTools.defOkmKls = gTools.ishDnsKls }
                        "BT" -> { kurra = "Bünyamin Topçuoğlu"; gTools.defOkmKls = gTools.bunTopKls }
                    }
                    // The zip is removed only after a successful extraction. A failed delete just
                    // logs the message.
                    try { File(zipFile).delete() }
                    catch (ex:Exception) { Logmsg("Zip Dosyası silinemedi : " + ex.localizedMessage) }

                    // Saved so the next launch and the settings dialog both pick the newly
                    // installed audio folder.
                    gTools.saveShrPrf(contxt,"defOkmKls",gTools.defOkmKls)

                    Toast.makeText(contxt, kurra + "'na ait kıraat dosyası yüklendi", Toast.LENGTH_SHORT).show()
                }

            }

        }.execute()
    }
    //endregion --------------------------------------------------

    //region ============= AyetSayfa_Git =============
    fun AyetSayfa_Git(){
        // The item positions map to the result codes "0" and "1" returned by the Diyalog adapter.
        val items = arrayOf(
            gTools.EmjEkle("Syf") + "  İstenilen sayfaya git",
            gTools.EmjEkle("Ayt") + "  İstenilen ayete git"
        )

        val adapter = ArrayAdapter(contxt, R.layout.row_text1, items)
        Diyalog().Init(contxt)
            .setTitle("Sayfa-Ayet")
            .setAdapter(adapter).setNegBtn("Vazgeç")
            .setResult { kod ->
                when (kod) {
                    "0" -> Aktiviteler("#")     //--- Istenilen sayfaya git
                    "1" -> Aktiviteler("G")     //--- Istenilen ayete git
                }
            }.Show()
    }
    //endregion --------------------------------------------------

    //region ============= Meal_Krk_Temizle_Onay() =============
    fun Meal_Krk_Temizle_Onay() {
        // Meal_Krk_Temizle runs only for the positive "OK" result.
        Diyalog().Init(contxt)
            .setTitle("Uyarı")
            .setMesaj("Meal içindeki özel karakterler temizlenecek, onaylıyor musunuz")
            .setPozBtn("Tamam").setNegBtn("Vazgeç")
            .setResult {
                if (it == "OK") Meal_Krk_Temizle()
            }.Show()
    }
    //endregion --------------------------------------------------

    //region ============= Meal_Krk_Temizle() =============
    fun Meal_Krk_Temizle(){
        // Opens a second handle on the same database name as dbKk and closes it in finally,
        // leaving dbKk untouched.
        var dbHayrat = gTools.getdbHayrat(contxt)
        var db = openOrCreateDatabase(dbHayrat, MODE_PRIVATE, null)
        var hatayok = false

        // Every verse row is read and rewritten one at a time. No transaction wraps the updates.
        var qry = "Select * From Ayet Order By SureNu, AyetNu"
        var c = db.rawQuery(qry,null)
        // An empty table closes everything and returns without any message.
        if (c.count == 0) {
            c.close()
            db.close()
            return
        }

        Mesaj("Lütfen bekleyiniz...")
        try {
            c.moveToFirst()
            while (!c.isAfterLast) {
                // AyetId is the update key. The column being cleaned is chosen at runtime by
                // gTools.mealMetin.
                val mtn = c.getInt(c.getColumnIndexOrThrow("AyetId")).toString()
                var mealsor = c.getString(c.getColumnIndexOrThrow(gTools.mealMetin))
                // Each listed accented letter becomes its plain form and the quote mark is
                // removed. For example, "âyet" becomes "ayet".
                if (mealsor.contains("â")) mealsor = mealsor.replace("â","a")
                if (mealsor.contains("î")) mealsor = mealsor.replace("î","i")
                if (mealsor.contains("û")) mealsor = mealsor.replace("û","u")
                if (mealsor.contains("ū")) mealsor = mealsor.replace("ū","u")
                if (mealsor.contains("‘")) mealsor = mealsor.replace("‘","")
                // The cleaned text is bound as a parameter, while the column name and id are
                // joined into the SQL string.
                qry = "Update Ayet Set " + gTools.mealMetin + "=?" + " Where AyetId=" + mtn
                db.execSQL(qry, arrayOf<Any>(mealsor))
                c.moveToNext()
            }
        }
        catch (e: java.lang.Exception) {
            // Set when an exception stops the loop. Rows updated before the failure keep their new
            // text, since no transaction is used.
            hatayok = true
            gTools.ShowDialog(contxt,"Hata",e.localizedMessage.toString())
        }
        finally {
            c.close()
            db.close()
            if (hatayok) Mesaj("Hata oluştu")
            else Mesaj("İşlem tamamlandı","Y")
        }

    }
    //endregion --------------------------------------------------

    //region ============= Aktiviteler() =============
    //--- Sayfa : M=Meal, C=Cüze Git, #=Sayfaya Git (Kuran-ı Kerim)
    fun Aktiviteler(krk:String){
        // Checks for pages again, so a direct call with no script set installed shows the warning
        // and opens nothing.
        if (!Sayfalar_Varmi()) return

        when(krk){
            "#" -> { NumpadDlgShow(contxt,"#", "Sayfaya Git (0-604)", 604,"", this).Show() }

            "F" -> { //--- Favoriler
                // The "F" and "A" intents carry the same empty sure and page extras. They differ
                // only in the Gönderen value, which passes on krk.
                val ii = Intent(contxt, Meal_Islem::class.java)
                ii.putExtra("Sure Num", "")
                ii.putExtra("Sure Adı", "")
                ii.putExtra("Ayet Add", 0)
                ii.putExtra("Sayfa No", 0)
                ii.putExtra("Gönderen", krk)
                startActivity(ii)
            }

            "A" -> { //--- Arama
                val ii = Intent(contxt, Meal_Islem::class.java)
                ii.putExtra("Sure Num", "")
                ii.putExtra("Sure Adı", "")
                ii.putExtra("Ayet Add", 0)
                ii.putExtra("Sayfa No", 0)
                ii.putExtra("Gönderen", krk)
                startActivity(ii)
            }

            "C", "K", "M", "G", "?" -> { //--- Cüze git veya sure listesi
                // "C" opens a numpad limited to 30. "K", "M", "G" and "?" all open Sureler_Info,
                // with the code in the Kontrol extra; "?" also shows a hint toast first.
                if (krk == "C") NumpadDlgShow(contxt,"C","Cüze Git (1-30)", 30,"", this).Show()
                else {
                    if (krk == "?") Mesaj("Bilgi için herhangi bir sureyi tıklayınız","Y")
                    startActivity(Intent(contxt, Sureler_Info::class.java).putExtra("Kontrol",krk))
                }
            }

            "CL" -> { startActivity(Intent(contxt, CuzListesi::class.java)) } //--- Cüz listesi göster

            "H" -> {    //--- Hatimdesin oku
                // Kuran_Fragm is started as an activity.
                startActivity(Intent(contxt, Kuran_Fragm::class.java))
            }

            "İ" -> { }
        }
    }
    //endregion --------------------------------------------------

    //region ============= numPadDlgClicked =================
    override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
        // kontKrk echoes the code given to NumpadDlgShow, so the page and juz numpads share this
        // callback.
        when (kontKrk) {
            "C" -> {
                val ii = Intent(contxt, Kurani_Kerim::class.java)
                // Assumes 20 pages per juz. Juz 1 gives page 1, juz 2 gives 21 and juz 30 gives
                // 581.
                ii.putExtra("Sayfa_Num", num * 20 - 19)
                ii.putExtra("Kayıt_Idn", 0)
                ii.putExtra("Modül", "Anaform")
                contxt.startActivity(ii)
            }

            "#" -> {
                val ii = Intent(contxt, Kurani_Kerim::class.java)
                // The page number is passed through as entered, within the 0 to 604 limit given to
                // the numpad.
                ii.putExtra("Sayfa_Num", num)
                ii.putExtra("Kayıt_Idn", 0)
                ii.putExtra("Modül", "Anaform")
                contxt.startActivity(ii)
            }
        }
    }
    //endregion --------------------------------------------------

    //region ============= Kontrol() =============
    fun Kontrol(): Boolean {
        // Returns false with a warning when the shared handle has been closed.
        if (!dbKk.isOpen) {
            gTools.ShowDialog(contxt,"Uyarı","Veritabanı dosyası açık değil")
            return false
        }
        return true
    }
    //endregion -------------------------------------------------

    //region ************ Base işlemleri ******************
    override fun onBackPressed() {
        // While a download or extraction is flagged, back only shows a wait message and the
        // activity stays open.
        if (prgress) {
            Mesaj("Dosya indiriliyor, lütfen bekleyiniz...","Y")
            return
        }
        // Calls finish before the superclass handler.
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the shared handle only if it is still open, since another path may already have
        // closed it.
        if (dbKk.isOpen) dbKk.close()
    }

    //================== MENU işlemleri ==================>
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_kapat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes for the close item, then still returns the superclass result.
        if (item.itemId == R.id.mnk_Kapat) finish()
        return super.onOptionsItemSelected(item)
    }
    //endregion ----------------------------------------------

    //region ============= Secde_Ayetleri() =============
    fun Secde_Ayetleri(){

        // The sajda rows are listed in page order. An empty result shows no dialog and only closes
        // the cursor.
        val c = dbKk.rawQuery("Select * From Secde Order By SayfaNu",null)
        if (c.moveToFirst()) {
            val items = mutableListOf<String>()
            while (!c.isAfterLast) {
                val sureisim = c.getString(c.getColumnIndexOrThrow("SureIsim"))
                val ayetnu = c.getString(c.getColumnIndexOrThrow("AyetNu"))
                val sayfanu = c.getString(c.getColumnIndexOrThrow("SayfaNu"))
                items.add("$sureisim s. $ayetnu. ayet,  sayfa: $sayfanu")
                c.moveToNext()
            }

            val adapter = ArrayAdapter(contxt, R.layout.row_text1, items)
            Diyalog().Init(contxt).setIcon(R.drawable.info_32)
                .setTitle("Secde Ayetleri")
                .setAdapter(adapter).setNegBtn("Kapat")
                .setResult { res ->
                    if (res != "NO") {
                        // Any result other than "NO" is the clicked index. The page is taken from
                        // the text after the first ":" of that row. For example, "X s. 15. ayet,
                        // sayfa: 176" gives 176, provided the sure name holds no colon.
                        val st = items[res.toInt()].substring(items[res.toInt()].indexOf(":") + 1).trim()
                        val ii = Intent(contxt, Kurani_Kerim::class.java)
                        ii.putExtra("Sayfa_Num", st.toInt())
                        ii.putExtra("Kayıt_Idn", 0)
                        ii.putExtra("Modül", "Secde")
                        contxt.startActivity(ii)
                    }
                }.Show()
        }
        // The cursor is closed whether or not rows were found.
        c.close()
    }
    //endregion --------------------------------------------------

    //region ============= Sayfalar_Varmi() =============
    fun Sayfalar_Varmi(): Boolean {
        // Either complete script set is enough to allow reading.
        val husSayfa = gTools.getPageCount(contxt, gTools.husKlasor) == 605
        val dibSayfa = gTools.getPageCount(contxt, gTools.dibKlasor) == 605

        if (!husSayfa && !dibSayfa) {
            Diyalog().Init(contxt)
                .setTitle("Uyarı")
                .setMesaj("Kuran sayfaları bulunamadı, Ayarlar butonuna basarak Hüsrev/Diyanet hatlarından birini indiriniz.")
                .setPozBtn("Tamam").setResult {}.Show()
            return false
        }
        return true
    }
    //endregion --------------------------------------------------

    //region ============= Mesaj() =============
    fun Mesaj(msg : String, bck:String="K"){
        // Shows the message as a toast through gTools.ToastMesaj.
        gTools.ToastMesaj(contxt,msg)
    }
    //endregion --------------------------------------------------

    //region *********** Logmsg (Logcat mesajı) ***************
    fun Logmsg(msg: String) {
        // Passes the message to gTools.Logd.
        gTools.Logd(msg)
    }
    //endregion --------------------------------------------------

}
