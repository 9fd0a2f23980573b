/*
 * Shows a full-screen alarm, either the Teheccüd alarm or the user's extra alarm, depending on the
 * "Modül" intent extra. onCreate reads the intent extras and the Shared_Pref settings, then fills
 * in the texts, colours and volume bars. It attaches a swipe listener that changes the device
 * volume and, when tersCevSus is set, registers an accelerometer listener. It then plays the sound
 * through the shared gTools.tPlayer with a matching countdown, or starts a 10 s silent countdown.
 * Every way out goes through Kapatt, which stops playback, cancels the countdown, unregisters the
 * sensor and finishes.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.NmzvakTeheksBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fonksiyon.Touch_Listener
import com.cyleren.vaktisalat.tools.gTools

class TehEks_Uyari : AppCompatActivity(), SensorEventListener {
    /**
     * cdt keeps the main countdown so Kapatt can cancel it; it stays null until Bekleme_Durumu
     * runs.
     */
    lateinit var contxt: Context;   private lateinit var dtb: NmzvakTeheksBinding; var cdt       : CountDownTimer?     = null
    /**
     * Wait time in milliseconds: the sound's duration, cut down to maxSure when that is shorter.
     */
    var mplUzun       : Long    = 0
    var vkt_Adi       = ""
    var vkt_Clc       = ""
    /**
     * sen_Sor is the previous z-axis acceleration and starts at 0, so the first reading can never
     * trigger a close. maxSure is the stored play limit in milliseconds; 0 means no limit.
     */
    var sen_Sor       = 0F; lateinit var senMng       : SensorManager; var maxSure       : Long    = 0
    var ses_Drm       = true;     var tit_Drm       = false
    var ses_Vlm       = 0; var modul = ""
    var shd           = Shared_Pref()
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = NmzvakTeheksBinding.inflate(layoutInflater);       val view = dtb.root
        setContentView(view);       contxt = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        shd.Bilgiler(contxt)
        gTools.Screen_Open(contxt);

        // The "Modül" extra must be present, because !! throws if it is missing.
        modul = intent.getStringExtra("Modül")!!
        vkt_Clc = intent.getStringExtra("Vkt_Clc") ?: ""
        ses_Drm = intent.getBooleanExtra("Ses_Drm", false)
        tit_Drm = intent.getBooleanExtra("Tit_Drm", false)
        ses_Vlm = intent.getIntExtra("Volüm", 25)
        if (modul == "Teheccüd") {          //Alarm zamanı bilgileri okunuyor,
            vkt_Adi = "Teheccüd vakti girmiştir."
            dtb.txtTehExtTit.setText("Teheccüd Alarmı")
            dtb.txtTehExtAck.setText(vkt_Adi)
            dtb.txtTehExtTit.setTextColor(getColor(R.color.rnk_lime))
            dtb.txtTehExtTit.setBackgroundColor(getColor(R.color.green_800))
            dtb.lnlTehEksAck.setBackgroundResource(R.drawable.btnpress_ysl)
        } else {        //Ekstra alarm saati için
            val ekstraBas = gTools.loadShrPrf(
                contxt,
                "Extra_Alarm_Bas",
                "Ekstra Alarm"
            ); vkt_Adi = gTools.loadShrPrf(contxt, "Extra_Alarm_Ack", "Alarm zamanı geldi")
            // An empty stored title falls back to "Hatırlatma".
            if (ekstraBas != "") dtb.txtTehExtTit.setText(ekstraBas) else dtb.txtTehExtTit.setText("Hatırlatma")
            dtb.txtTehExtAck.setText(vkt_Adi);
            dtb.txtTehExtTit.setTextColor(getColor(R.color.rnk_aqua))
            dtb.txtTehExtTit.setBackgroundColor(getColor(R.color.blue_700))
            dtb.lnlTehEksAck.setBackgroundResource(R.drawable.btnpress_mavi)
        }
        dtb.txtTehExtVkt.setText(vkt_Clc);
        var txtTeh = "Ekstra alarm ses sev."
        // This uses contains, while the branches above and below use exact equality, so the label
        // and the colours can disagree for a modul value that only contains "Teheccüd".
        if (modul.contains("Teheccüd")) {
            txtTeh = "Teh. alarmı ses sev."
        }
        val txtSesTipi = gTools.GetSesTuru(contxt)
        dtb.lblTheSesTip.setText("Cihaz ses sev. (" + txtSesTipi[0] + ")");
        dtb.lblTheSesVol.setText(txtTeh);
        dtb.prbTheSesVol.max = 100;
        // The 0..100 bar shows the volume passed in the intent, which defaults to 25.
        dtb.prbTheSesVol.progress = ses_Vlm;
        gTools.Ses_Max_Vol(contxt, dtb.prbTheSesTip);
        dtb.prbPlyrTeh.progress = 0
        var mplSes = "";
        var mplVol = 0
        if (modul == "Teheccüd") {
            mplSes = shd.tehSes;        mplVol = shd.teh_Vol;
            // The stored limit is in seconds and is turned into milliseconds here, so 30 becomes
            // 30000.
            maxSure =
                shd.tehPlyKptZmn.toLong() * 1000
        } else { mplSes = shd.eksSes;   mplVol = shd.eks_Vol
            maxSure =
                shd.eksPlyKptZmn.toLong() * 1000
        }
        // The listener is registered only under this flag, and Kapatt checks the same flag,
        // because senMng is lateinit and is only set on this path.
        if (shd.tersCevSus) {
            //Sensor Servis algılayıcısı oluşturuluyor
            senMng = getSystemService(SENSOR_SERVICE) as SensorManager
            senMng.registerListener(
                this,
                senMng.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        //------------------------------------------Swipe ile cihaz ses seviyesi ayarlanıyor veya beklemey alıyor
        val orj_Ses = gTools.Volum_Max(contxt)
        dtb.lnlTehEksAck.setOnTouchListener(object : Touch_Listener(this, orj_Ses) {
            override fun onSwipeVolR(vol: Int) {
                gTools.Volume_Kontrol(contxt, dtb.txtTehExtAck, vol) //Sağa Swipe ses artırıyor
            }

            override fun onSwipeVolL(vol: Int) {
                gTools.Volume_Kontrol(contxt, dtb.txtTehExtAck, vol) //Sola Swipe ses azaltıyor
            }

            // When the finger lifts, this restores the alarm message that Volume_Kontrol may have
            // replaced during a swipe. It still passes the event to super so swipe detection keeps
            // working.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) dtb.txtTehExtAck.setText(
                    vkt_Adi
                ) // Eğer dokunma bitmişse istenen mesaja geri dönüyor
                return super.onTouch(
                    v,
                    event
                ) // onTouch metodunun üst sınıfı (bizim örnekte TouchListener) kullanmasını sağlıyor.
            }
        })
        //------------------------------------------Ses dosyası çalınacak mı ona bakılıyor
        if (ses_Drm) {
            // The module code passed to Medya_Play is "T" for Teheccüd and "X" otherwise.
            var ses = "X"
            if (modul == "Teheccüd") {
                ses = "T"
            }
            gTools.tPlayer = gTools.Medya_Play(contxt, mplSes, ses, mplVol)
            mplUzun = gTools.tPlayer!!.duration.toLong() //Ses uzunluğu bulunuyor
            // With a 45000 ms sound and maxSure 30000, the wait becomes 30000; when maxSure is 0,
            // the full sound length is kept.
            if (maxSure > 0) { //maxSure değişkeni milisaniye tutuyor
                if (mplUzun > maxSure) mplUzun =
                    maxSure // Ses kayıtlı süreden uzunsa yalnızca kayıtlı süre kadar bekleniyor
            }
            gTools.tPlayer!!.start();
            Bekleme_Durumu(mplUzun)
        } else {
            //----------------------------------------Sessiz takday alma durumlarında 10 sn süre veriliyor
            Bekleme_Durumu(10000L)
        }
    }

    //===================================================================================================================================Timer
    fun Bekleme_Durumu(uzunluk: Long) {
        var titSay = 0;
        // The bar's max is the total in milliseconds and each tick sets the elapsed time; with
        // uzunluk 30000 and 20000 ms left, progress is 10000.
        dtb.prbPlyrTeh.max = uzunluk.toInt()
        val vibrate =
            gTools.isVibrate(contxt, tit_Drm) // Titreşim verilmesidurumunu belirliyor....
        cdt = object : CountDownTimer(uzunluk, 1000) { //Durum çubuğunun güncellenmesi için sürekli çalışıyor
            // When the wait runs out, the alarm closes itself through Kapatt.
            override fun onFinish() {
                Kapatt()
            }

            override fun onTick(millisUntilFinished: Long) {
                titSay++
                if (vibrate) {
                    // Vibration happens only on the first 10 ticks, which is about the first 10
                    // seconds with 1000 ms ticks.
                    if (titSay <= 10) gTools.Titrex(contxt, gTools.nus_Titr)
                }
                dtb.prbPlyrTeh.progress = (uzunluk - millisUntilFinished).toInt()
            }
        }.start()
    }

    /**
     * This button closes the alarm the same way as the timer, the sensor and the back key.
     */
    fun btn_TehAcyTmamClick(view: View) {
        Kapatt()
    }

    public override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val curr = event.values[2]
            // The product is negative only when the z acceleration changes sign between two
            // readings, meaning the device was turned over. That starts a one-shot timer that
            // closes the alarm after gTools.tersCevBek milliseconds.
            if (sen_Sor * curr < 0) { // Ters çevirme işlemi eski ivme değerini 0 geçer
                object : CountDownTimer(gTools.tersCevBek, gTools.tersCevBek) {
                    override fun onFinish() {
                        Kapatt()
                    }

                    override fun onTick(millisUntilFinished: Long) {}
                }.start()
            }
            // The current value is saved so the next reading can be compared against it.
            sen_Sor = curr
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onBackPressed() {
        // Kapatt already calls finish; super.onBackPressed runs afterwards.
        Kapatt();         super.onBackPressed()
    }

    //----------------------------------------------------------------------------Araç Metotlar
    fun Kapatt() {
        tit_Drm = false
        // Any exception from checking or stopping the player is swallowed, so closing still goes
        // on to cancel the timer and finish.
        try {
            if (gTools.tPlayer != null && gTools.tPlayer!!.isPlaying) {
                gTools.tPlayer!!.stop()
            }
        } catch (e: Exception) {
        }
        if (cdt != null) cdt!!.cancel()
        // This depends on tersCevSus still having the value it had in onCreate; otherwise senMng
        // may not be initialized.
        if (shd.tersCevSus) senMng.unregisterListener(this)
        finish()
    }

    /**
     * Shows a toast through gTools with the activity as context.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Passes the message to gTools.Logd for logging.
     */
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
