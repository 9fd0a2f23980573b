/*
 * A full-screen player that streams live video into the binding's vp view, with the screen kept on
 * and the navigation bar hidden. Each time the activity becomes visible, onStart loads the first
 * stream's URL from shared preferences, falling back to a default from gTools, and plays it.
 * onStop and onDestroy stop playback. Tapping the video opens a list that switches between the two
 * streams or closes the screen, and every switch goes through Playy.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.HarameynBinding
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

class Harameyn : AppCompatActivity() {
    private lateinit var dtb: HarameynBinding

    lateinit var contxt: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = HarameynBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = (this)
        // The screen is always kept on here, unlike the about screen, where this depends on a
        // preference.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // API 30 and newer hide the bar through insetsController. Older versions use the sticky
        // immersive flags, so a swipe shows the bar briefly and then it hides again.
        if (gTools.isAndroid30()) {
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        } else {
            // Hide the navigation bar in sticky immersive mode
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every return to the foreground, the first stream restarts each
        // time, even if the other one was chosen before.
        val mekke = gTools.loadShrPrf(contxt, "Haremeyn_Kabe", gTools.getCanliMek())
        Playy(mekke)
    }

    override fun onStop() {
        super.onStop()
        // Playback is stopped while the screen is hidden, and onStart starts it again.
        if (dtb.vp.isPlaying) {
            dtb.vp.stopPlayback()
        }
    }

    // ***** Video Click
    fun vid_KabeClick(view: View) {
        Yayin_Degistir()
    }

    // ฟังก์ชั่นในการแสดงรายการสำหรับดูสถานที่
    fun Yayin_Degistir() {
        // The row order matters, because setResult matches the chosen row by its index text: "0"
        // for the first stream, "1" for the second and "2" for closing.
        val arr = arrayOf("Mekke canlı yayın", "Medine canlı yayın", "Modülü kapat")
        val listAdapter = ArrayAdapter(contxt, R.layout.row_listtext, arr)

        Diyalog().Init(contxt)
            .setTitle("Harameyn Canlı Yayın")
            .setAdapter(listAdapter)
            .setNegBtn("Kapat")
            .setResult {
                when (it) {
                    "0" -> {
                        val mekke = gTools.loadShrPrf(contxt, "Haremeyn_Kabe", gTools.getCanliMek())
                        Playy(mekke)
                    }
                    "1" -> {
                        val medina = gTools.loadShrPrf(contxt, "Haremeyn_Medine", gTools.getCanliMdn())
                        Playy(medina)
                    }
                    "2" -> finish()
                    else -> {}
                }
            }
            .Show()
    }

    // ฟังก์ชั่นในการรับข้อมูลเพื่อเล่น Play Video
    fun Playy(url: String) {
        try {
            // The current stream is stopped before the new path is set, so the two streams never
            // overlap.
            if (dtb.vp.isPlaying) dtb.vp.stopPlayback()
            dtb.vp.setVideoPath(url)
            dtb.vp.start()
        } catch (ex: Exception) {
            // Errors from setting the path or starting playback are shown as a toast, and the
            // screen stays open.
            Mesaj("Hata: $ex")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dtb.vp.stopPlayback()
    }

    // Toast mesaj Göster
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

}// class Harameyn : AppCompatActivity()
