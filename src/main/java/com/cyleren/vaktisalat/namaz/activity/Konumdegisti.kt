/*
 * Shows a short notice with the new province and district taken from the starting intent, keeping
 * the screen on. If the ringer is not in vibrate mode and the saved option allows it, the screen
 * plays the saved location sound through the shared gTools.kPlayer. A five-second CountDownTimer
 * then shows the remaining seconds, vibrates on its first three ticks when that is enabled, and
 * closes the screen when it runs out. Every exit goes through Kapatt, which cancels the timer and
 * stops the player before finishing.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.cyleren.vaktisalat.databinding.KonumdegistiBinding
import com.cyleren.vaktisalat.tools.gTools

class Konumdegisti : AppCompatActivity() {

    private lateinit var dtb: KonumdegistiBinding
    var cdt: CountDownTimer? = null
    /**
     * Refers to the activity itself and is set when the object is constructed.
     */
    val contxt: Context = this@Konumdegisti

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = KonumdegistiBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        gTools.Screen_Open(contxt)

        dtb.txtKnmIll.setText(intent.getStringExtra("İl"))
        dtb.txtKnmIlc.setText(intent.getStringExtra("İlçe"))

        // Sound plays only when the ringer is not in vibrate mode and the "Yeni Konum Ses" option,
        // which defaults to true, is on.
        if (gTools.isRingerModeVibrate(contxt) == false && gTools.loadShrPrf(contxt, "Yeni Konum Ses",true)) {
            var Krh_Vol = gTools.loadShrPrf(contxt, "Krh_Vol", 50)
            val xVol = gTools.loadShrPrf(contxt, "Konum_Sesi", "Konum_Sesi")
            gTools.kPlayer = gTools.Medya_Play(contxt, xVol, "K", Krh_Vol)
            gTools.kPlayer!!.start()
        }

        val Titret = gTools.loadShrPrf(contxt, "Yeni Konum Titre",true)
        val titresimb = gTools.isVibrate(contxt, Titret)
        var titSay = 0
        // Runs five seconds with one-second ticks; the number shown is whole seconds left, so 3400
        // ms shows 3.
        cdt = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dtb.txtKnmDgsKln.setText((millisUntilFinished / 1000).toString())
                if (titresimb) {
                    // titSay counts every tick, so vibration happens only on ticks 0, 1 and 2.
                    if (titSay < 3) {
                        gTools.Titrex(contxt, gTools.nus_Titr)
                    }
                }
                titSay++
            }
            override fun onFinish() {
                Kapatt()
            }
        }.start()
    }

    /**
     * Kapatt already calls finish, so super runs on an activity that is already finishing.
     */
    override fun onBackPressed() {
        Kapatt()
        super.onBackPressed()
    }

    fun btn_KnmDgsKptClick(view: View) {
        Kapatt()
    }

    override fun onDestroy() {
        cdt?.cancel()
        super.onDestroy()
    }

    fun Kapatt() {
        if (cdt != null) { cdt!!.cancel() }
        // kPlayer belongs to gTools, so it is checked even when this screen did not start it.
        if (gTools.kPlayer != null && gTools.kPlayer!!.isPlaying) { gTools.kPlayer!!.stop() }
        finish()
    }

    fun Mesaj(contxt: Context, msg: String) { gTools.ToastMesaj(contxt, msg) }

    fun Logmsg(msg: String) { gTools.Logd(msg) }
}
