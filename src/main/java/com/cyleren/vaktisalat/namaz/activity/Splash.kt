/*
 * Prepares local data before the main screen opens, in a fixed chain. It copies the city database
 * from assets if its file is missing, then the Hayrat database, then makes sure the hijri calendar
 * table is filled, and finally starts Ananamaz and closes. Each step calls the next only on
 * success; a failed asset copy shows a toast and leaves the splash open. The hijri step launches
 * Hicritakvim for a result and continues to the main screen whether or not that succeeds.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.cyleren.vaktisalat.databinding.SplashNamazBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.tools.Hicritakvim
import com.cyleren.vaktisalat.tools.gTools

import java.io.File

class Splash : AppCompatActivity() {
    lateinit var contxt: Context
    private lateinit var dtb: SplashNamazBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = SplashNamazBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        dtb.prbSplBkl.visibility = View.INVISIBLE
        contxt = this
        Sehir_Db_Kontrol()
    }

    fun Sehir_Db_Kontrol() {
        val db = File(gTools.getdbSehir(contxt))
        if (!db.exists()) {
            try {
                dtb.lblSplLutBekle.text = "Lütfen bekleyiniz\nŞehir listesi yükleniyor"
                val dbs = contxt.assets.open("data/" + gTools.dbSehir)
                // Reads the whole asset into memory and writes it to the target path; use closes
                // the asset stream even if the write throws.
                dbs.use { db.writeBytes(it.readBytes()) }
                Hayrat_Db_Kontrol()
            } catch(ex:Exception) {
                gTools.ToastMesaj(contxt, "Şehir listesi veri transferinde hata meydana geldi\nlütfen daha sonra tekrar deneyiniz")
            }
        } else {
            Hayrat_Db_Kontrol()
        }
    }

    fun Hayrat_Db_Kontrol() {
        val db = File(gTools.getdbHayrat(contxt))
        if (!db.exists()) {
            try {
                dtb.lblSplLutBekle.text = "Lütfen bekleyiniz\nK.K. Verileri yükleniyor"
                val dbs = contxt.assets.open("data/" + gTools.dbHayrat)
                dbs.use { db.writeBytes(it.readBytes()) }
                Hicri_Takvim_Yukle()
            } catch(ex:Exception) {
                Logmsg(ex.localizedMessage ?: ex.toString())
                Mesaj("K.K. veri transferinde hata meydana geldi\nlütfen daha sonra tekrar deneyiniz")
            }
        } else {
            Hicri_Takvim_Yukle()
        }
    }

    /**
     * More than 1000 hijri rows count as already loaded; otherwise Hicritakvim is started to fill
     * them.
     */
    fun Hicri_Takvim_Yukle() {
        val vDb = DbaseVsalat(contxt)
        if (vDb.hicriCount > 1000) {
            Formu_Kapat()
        } else {
            launchHicriTakvim.launch(Intent(contxt, Hicritakvim::class.java))
        }
    }
    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    val launchHicriTakvim =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            dtb.imageView.visibility = View.VISIBLE
            dtb.lnlSplBkl.visibility = View.INVISIBLE
            // Any result other than RESULT_OK, including a cancelled one, still goes on to the
            // main screen after a toast.
            if (result.resultCode == Activity.RESULT_OK) {
                Formu_Kapat()
            } else {
                Mesaj("Hicri takvim bilgileri alınamadı")
                Formu_Kapat()
            }
        }

    fun Formu_Kapat() {
        // Opens the main screen and removes the splash, so back does not return here.
        startActivity(Intent(contxt, Ananamaz::class.java))
        finish()
    }

    fun Mesaj(msg: String) = gTools.ToastMesaj(contxt, msg)

    fun Logmsg(msg: String) = gTools.Logd(msg)
}
