/*
 * Shows a full-screen kerahat alert built from intent extras, optionally playing a sound and
 * vibrating, then closes itself. onCreate loads the Shared_Pref settings, fills the layout and
 * registers an accelerometer listener when tersCevSus is set. It then starts either the sound with
 * a countdown of its length or a fixed 10-second countdown through Bekleme_Durumu. That countdown,
 * the buttons, back press and a flipped device all end in Kapatt, which stops the shared player,
 * cancels every timer and finishes the activity.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.cyleren.vaktisalat.databinding.NmzvakKerahetBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fonksiyon.Touch_Listener
import com.cyleren.vaktisalat.tools.gTools

class Kerahet_Uyari : AppCompatActivity(), SensorEventListener {
    private lateinit var dtb: NmzvakKerahetBinding
    lateinit var senMng : SensorManager
    var mplUzun = 0L
    var cdt : CountDownTimer? = null
    var titVarmi = false
    var sesVarmi = false
    var maxSure = 0L
    var senZ = 0.0f
    private val tersCdt = mutableListOf<CountDownTimer>()
    lateinit var contxt: Context
    var shd = Shared_Pref()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = NmzvakKerahetBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Görüntüyü aç
        shd.Bilgiler(contxt)
        gTools.Screen_Open(contxt)

        val vaktAd = intent.getStringExtra("Vkt_Adı")
        val vaktClc = intent.getStringExtra("Vkt_Clc")
        val krhAck = intent.getStringExtra("Krh_Ack")
        sesVarmi = intent.getBooleanExtra("Alm_Ses",false)
        titVarmi = intent.getBooleanExtra("Alm_Tit",false)
        dtb.txtKrhVkt.text= vaktClc
        dtb.txtKrhMsg.text = vaktAd
        dtb.txtKrhAck.text = krhAck

        dtb.lblKrhSesTip.text = "Cihaz ses sev. (".plus(gTools.GetSesTuru(contxt)[0]).plus(")")
        dtb.lblKrhSesVol.text = "Kerahat ses seviyesi"
        dtb.prbKrhSesVol.max = 100
        dtb.prbKrhSesVol.progress = shd.krh_Vol
        gTools.Ses_Max_Vol(contxt,dtb.prbKrhSesTip)
        //Audio oynatıcı progress
        dtb.prbPlyrKrh.progress = 0
        // krhPlyKptZmn is taken as seconds and turned into milliseconds; a value of 0 leaves
        // playback uncapped below.
        maxSure = shd.krhPlyKptZmn*1000L

        // senMng is initialized only under this flag, and Kapatt checks the same flag before
        // unregistering, so both checks must stay in step or the lateinit access throws.
        if (shd.tersCevSus){
            senMng = getSystemService(SENSOR_SERVICE) as SensorManager
            senMng.registerListener(this,senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL)
        }

        //------- Touch listener -----------
        val maxVol = gTools.Volum_Max(contxt)
        dtb.lnlKrhUyrAck.setOnTouchListener(object : Touch_Listener(this,maxVol) {
            override fun onTouch(view : View,mev: MotionEvent): Boolean {
                // Volume swipes write into txtKrhMsg, so lifting the finger puts the vakit name
                // back.
                if (mev.action == MotionEvent.ACTION_UP) dtb.txtKrhMsg.text = vaktAd
                return super.onTouch(view, mev)
            }
            override fun onSwipeVolR(madd : Int) {gTools.Volume_Kontrol(contxt, dtb.txtKrhMsg, madd)
            }
            override fun onSwipeVolL(madd : Int) {gTools.Volume_Kontrol(contxt, dtb.txtKrhMsg, madd)
            }
        })

//---- Ses mesajı okutuluyor ----------
        if (sesVarmi){
            gTools.kPlayer = gTools.Medya_Play(contxt,shd.krhSes,"K",shd.krh_Vol)
            val mplAna = gTools.kPlayer!!.duration.toLong()
            // The countdown uses the shorter of the clip length and the cap, for example a 45000
            // ms clip with maxSure 30000 gives 30000, while maxSure 0 keeps 45000.
            mplUzun = if (maxSure>0){
                if (mplAna<maxSure){
                    mplAna
                }else{ maxSure }
            }else{ mplAna }
            gTools.kPlayer!!.start()
            Bekleme_Durumu(mplUzun)
        }else Bekleme_Durumu(10000)

        //------- Ses ayarları -----------
        val audio = contxt.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (shd.sesMaxx) {
            "Z" -> {
                val fr = audio.getStreamMaxVolume(AudioManager.STREAM_RING)
                val fs = audio.getStreamVolume(AudioManager.STREAM_RING)     //Current volume index
            }
            "M" -> {
                val mr = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val ms = audio.getStreamVolume(AudioManager.STREAM_MUSIC)       //Current volume index
            }
            "A" -> {
                val ar = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                val aas = audio.getStreamVolume(AudioManager.STREAM_ALARM)   }   //Current volume index
        }
    }

    fun Bekleme_Durumu(uzunluk: Long){
        var titSay = 0
        // The bar works in milliseconds, so uzunluk must fit in an Int.
        dtb.prbPlyrKrh.max = uzunluk.toInt()
        // Whether to vibrate is decided once, when the timer is built.
        val titresim = gTools.isVibrate(contxt,titVarmi)
        cdt = object : CountDownTimer(uzunluk, 1000) {
            override fun onTick(syc : Long) {
                ++titSay
                // One vibration per one-second tick, limited to the first 10 ticks.
                if (titresim&&titSay<=10) {
                    gTools.Titrex(contxt, gTools.nus_Titr)
                }
                // Elapsed time fills the bar, for example uzunluk 10000 with syc 7000 gives
                // progress 3000.
                dtb.prbPlyrKrh.progress = (uzunluk-syc).toInt()
            }
            override fun onFinish() {
                Kapatt()
            }
        }.start()
    }

    fun btn_KrhAcyTmamClick(view : View){
        Kapatt()
    }

    override fun onBackPressed() {
        // Kapatt already calls finish, and the default back handling still runs after it.
        Kapatt()
        super.onBackPressed()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val z = event.values[2]
            // A sign change of the z axis between two readings means the device turned over, and
            // it starts a delayed close of tersCevBek ms. Because senZ starts at 0, the first
            // reading never triggers.
            if (senZ*z<0){
                // Each flip adds its own timer. All of them are kept so Kapatt can cancel any that
                // are still pending.
                tersCdt.add(object : CountDownTimer(gTools.tersCevBek, gTools.tersCevBek) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        Kapatt()
                    }
                }.start())
            }
            senZ = z
        }
    }

    fun btn_krhSesAyariClick(view : View){
        startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))
    }

    fun Kapatt(){
        // The player lives in gTools and is shared, so stopping it goes through that reference,
        // and any exception from stop is ignored.
        titVarmi = false
        try {
            if (gTools.kPlayer!=null){
                if (gTools.kPlayer!!.isPlaying){
                    gTools.kPlayer!!.stop()
                }
            }
        }catch (ex : Exception){}
        // Cancelling the countdown here keeps onFinish from calling Kapatt a second time after a
        // manual close.
        if (cdt!=null) cdt!!.cancel()
        // Pending flip timers are cancelled and dropped for the same reason, since each one would
        // call Kapatt again.
        tersCdt.forEach { it.cancel() }
        tersCdt.clear()
        if (shd.tersCevSus) senMng.unregisterListener(this)
        finish()
    }

    fun Logmsg(msg: String){gTools.Logd(msg)}
}
