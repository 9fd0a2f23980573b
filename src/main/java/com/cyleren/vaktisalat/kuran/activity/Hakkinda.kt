/*
 * Downloads one of two zipped sets of Quran page images, chosen by the "Kontrol" intent extra,
 * unpacks the PNG pages into a page folder and saves that folder name as "defHatKls". onCreate
 * picks the server URL, local zip path, target folder and code, then calls Internetten_Yukle. Its
 * DownloadListener shows progress in the binding's views and, on success, hands off to UnzipFile.
 * UnzipFile extracts on a Backgr_Task, then deletes the zip, saves the folder and finishes the
 * activity. The prgress flag is shared by both stages and read by onBackPressed to keep the user
 * on screen while work runs.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.KksplashBinding
import com.cyleren.vaktisalat.tools.Backgr_Task
import com.cyleren.vaktisalat.tools.gTools
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.zip.ZipFile

class Hakkinda : AppCompatActivity() {

    lateinit var bd : KksplashBinding

    companion object{
        /**
         * Static reference to the most recently created instance, set in onCreate before the
         * download and unzip callbacks use it.
         */
        lateinit var ctxt: Context
    }

    lateinit var dlg: AlertDialog
    /**
     * Set once download bytes arrive or an entry is extracted, cleared on failure and when the
     * unzip stage starts or ends; onBackPressed refuses to leave while it is true.
     */
    var prgress = false
    var glnMod = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = KksplashBinding.inflate(layoutInflater)
        setContentView(bd.root)

        ctxt = this@Hakkinda

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        title = " Dosya İndirme"

        bd.txtPrgTit.text = getString(R.string.app_name)

        // The extra must be present, since !! throws otherwise; any value other than the two modes
        // below starts nothing and leaves the screen idle.
        glnMod = intent.getStringExtra("Kontrol")!!

        bd.lnlHakkDwn.visibility = View.VISIBLE
        bd.prbHakkDwn.visibility = View.INVISIBLE

        bd.lnlSplAck.visibility = View.GONE

        if (glnMod == "Hüs_Zip_Dwn") {
            val url = gTools.sunucuAdresi(ctxt.getString(R.string.urlWebHus)) + gTools.fileZipHusHat
            Internetten_Yukle(gTools.getUzipPath(ctxt) + gTools.fileZipHusHat, url, gTools.husKlasor, "HH")
        }
        else if (glnMod == "Dib_Zip_Dwn") {
            val url = gTools.sunucuAdresi(ctxt.getString(R.string.urlWebDib)) + gTools.fileZipDibHat
            Internetten_Yukle(gTools.getUzipPath(ctxt) + gTools.fileZipDibHat, url, gTools.dibKlasor, "Dİ")
        }
    }

    fun Internetten_Yukle(zipFile: String, url: String, hdfKls: String, hatt: String){

        val fl = File(zipFile)

        // Display label used only in the progress text; an unknown code gives an empty label.
        val khatti = if (hatt == "HH") "Hüsrev Hattı" else if (hatt == "Dİ") "Diyanet Hattı" else ""

        bd.lnlHakkDwn.visibility = View.VISIBLE
        bd.prbHakkDwn.visibility = View.VISIBLE

        bd.txtHakkDwn.text = "Lütfen bekleyiniz\nKur'an dosyası yükleniyor..."

        val downloadManager: DownloadManager = DownloadService.getDownloadManager(ctxt!!)
        val info = DownloadInfo.Builder().setUrl(url).setPath(fl.path).build()
        info.setDownloadListener(object : DownloadListener {
            override fun onStart() {
                bd.txtHakkDwn.text = "Dosya indirme başladı"
            }

            override fun onWaited() {
                bd.txtHakkDwn.text = "Dosya indirme bekliyor"
            }

            override fun onPaused() {
                bd.txtHakkDwn.text = "Dosya indirme duraklad\u0131"
            }

            override fun onDownloading(pos: Long, size: Long) {

                // Becomes true only once at least one byte has been reported.
                prgress = (pos.toInt() > 0)

                // The bar counts in units of 1000 bytes so Long sizes fit Int values; a size of
                // 25,000,000 gives max 25000.
                bd.prbHakkDwn.max = (size / 1000).toInt()
                bd.prbHakkDwn.progress = (pos / 1000).toInt()

                // Below 1,000,000 bytes the downloaded amount is shown in kb, above it in mb; pos
                // 2,500,000 shows "2.5 mb", while the total is always in mb.
                val ekl = if (pos / 1000 < 1000) "kb" else "mb"

                // Percent uses Long integer division: 2,500,000 * 100 / 25,000,000 = 10.
                bd.txtHakkDwn.text = "Dosya indiriliyor : % " + (pos * 100 / size) +
                        "\n\n" + khatti + " Kur'an-ı Kerim" +
                        "\n" + DecimalFormat("#,###.##").format(if (ekl == "kb") pos / 1000.0 else pos / 1000000.0) + " " + ekl +
                        " / " + DecimalFormat("#,###.##").format(size / 1000000.0) + " mb"
            }

            override fun onDownloadSuccess() {
                // hdfKls picks the destination folder and is passed on so UnzipFile can save it
                // after a successful extraction.
                UnzipFile(zipFile, gTools.getPagePath(ctxt, hdfKls), hdfKls)
            }

            override fun onDownloadFailed(exception: DownloadException) {
                prgress = false
                // Removes the partial file so a later attempt starts from an empty path.
                if (fl.exists()){
                    try { fl.delete() } catch (ex: Exception) {}
                }
                gTools.ShowDialog(ctxt,"Uyarı","Dosya indirmede hata meydana geldi, lütfen daha sonra tekrar deneyiniz yada wifi bağlantısı ile indiriniz.")
            }

            override fun onRemoved() { }
        })
        downloadManager.download(info)

    }

    fun UnzipFile(zipFile:String, destDir: String, defKls:String) {

        // Set to true only after every entry is processed without an exception; onPostExecute
        // decides between cleanup and the error dialog from it.
        var kont = false

        prgress = false

        bd.lnlHakkDwn.visibility = View.VISIBLE
        bd.prbHakkDwn.visibility = View.VISIBLE

        bd.txtHakkDwn.text = "Dosyalar açılıyor..."
        // Fixed maximum; each extracted PNG adds one step.
        bd.prbHakkDwn.max = 605
        bd.prbHakkDwn.progress = 0

        object : Backgr_Task(ctxt as Activity) {

            var filename = ""

            override fun doInBackground() {
                try {
                    ZipFile(zipFile).use { zip ->
                    zip.entries().iterator().forEach { entry ->
                        filename = entry.name
                        // Only entries whose name contains ".png" are written; other entries are
                        // skipped.
                        if (entry.name.contains(".png")) {
                            // The target is destDir joined with the entry name minus its first 8
                            // characters.
                            val entryDestination = File(destDir + filename.substring(8))
                            val baseDir = File(destDir).canonicalPath
                            // Any entry whose resolved path is not inside destDir is skipped
                            // without error, so names with ".." segments cannot write elsewhere.
                            if (!entryDestination.canonicalPath.startsWith(baseDir + File.separator)) {
                                return@forEach
                            }
                            // Each entry is read fully into memory before writing.
                            zip.getInputStream(entry).use { input ->
                                FileOutputStream(entryDestination).use { output ->
                                    output.write(input.readBytes())
                                }
                            }
                            bd.prbHakkDwn.progress = bd.prbHakkDwn.progress + 1
                        }
                        prgress = true
                    }
                    }
                    // Reached only if the whole loop finished.
                    kont = true
                }
                catch (e: java.lang.Exception) {
                    prgress = false
                    kont = false
                    gTools.ShowDialog(ctxt, "Uyarı", "Unzip Error : " + e.localizedMessage)
                }
            }

            override fun onPostExecute() {

                prgress = false

                // On failure the panel is hidden and the zip is left on disk.
                if (!kont) {
                    bd.lnlHakkDwn.visibility = View.GONE
                    gTools.ShowDialog(ctxt, "Uyarı", "Dosya açılamadı")
                }
                else {
                    // The zip is deleted only after a successful extraction; a failed delete is
                    // only logged.
                    try { File(zipFile).delete() }
                    catch (c: java.lang.Exception) {
                        Logmsg("Zip dosyası silinemedi : " + c.localizedMessage)
                    }
                    // The folder name is saved so the selected page set is remembered as the
                    // default.
                    gTools.saveShrPrf(ctxt, "defHatKls", defKls)
                }

                // The activity closes whether extraction succeeded or not.
                finish()
            }

        }.execute()
    }

    override fun onBackPressed() {
        // While work is in progress, back only shows a toast.
        if (prgress) {
            Mesaj("Dosya indiriliyor, lütfen bekleyiniz...","Y")
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the flag added in onCreate.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun Mesaj(msg: String, bck: String="K"){
        gTools.ToastMesaj(ctxt!!,msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

}
