package com.cyleren.vaktisalat.namaz.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RadyolarBinding
import com.cyleren.vaktisalat.namaz.services.Servis_Radyo
import com.cyleren.vaktisalat.tools.gTools

/**
 * Radyo istasyonları listesi: seçilen istasyon Servis_Radyo ile çalınır, düğme çalanı durdurur
 * ya da son istasyonu yeniden başlatır, çubuk sesi ayarlar.
 */
class Radyolar : AppCompatActivity() {
    lateinit var bd: RadyolarBinding

    private val radyoAdlari = arrayOf("Diyanet Radyo", "Kur'an Radyo", "Risale Radyo")
    private val radyoLinkleri = arrayOf(
        gTools.sunucuAdresi("https://example.org/vaktisalat/radyo/diyanet"),
        gTools.sunucuAdresi("https://example.org/vaktisalat/radyo/kuran"),
        gTools.sunucuAdresi("https://example.org/vaktisalat/radyo/risale"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = RadyolarBinding.inflate(layoutInflater)
        setContentView(bd.root)
        title = "Radyolar"

        txtRadyoAdi = bd.txtRadyoAdi
        lnlRadyoAdi = bd.lnlRadyoInf
        imgMedButon = bd.imgMedButon

        val calisiyor = gTools.radPlayer != null && gTools.radPlayer!!.isPlaying
        txtRadyoAdi.text = if (calisiyor) Servis_Radyo.Radyo_Adi + " çalışıyor" else "Bir radyo seçiniz"
        lnlRadyoAdi.setBackgroundColor(getColor(renkTitle[if (calisiyor) 1 else 0]))
        imgMedButon.setBackgroundResource(plyButton[if (calisiyor) 0 else 1])

        bd.lswRadyo.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, radyoAdlari)
        bd.lswRadyo.setOnItemClickListener { _, _, pos, _ -> Radyo_Baslat(radyoAdlari[pos], radyoLinkleri[pos]) }

        imgMedButon.setOnClickListener {
            if (gTools.radPlayer != null && gTools.radPlayer!!.isPlaying) {
                sendBroadcast(Intent(this, Servis_Radyo.ServisReceiver::class.java).putExtra("Komut", "Stop"))
            } else {
                val ad: String = gTools.loadShrPrf(this, "Radyo_Adi", "")
                val url: String = gTools.loadShrPrf(this, "Radyo_Url", "")
                if (url != "") Radyo_Baslat(ad, url)
            }
        }

        bd.seekBar.max = 100
        bd.seekBar.progress = gTools.loadShrPrf(this, "Radyo_Ses", 100)
        bd.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                gTools.radPlayer?.setVolume(progress / 100f, progress / 100f)
                gTools.saveShrPrf(this@Radyolar, "Radyo_Ses", progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun Radyo_Baslat(ad: String, url: String) {
        txtRadyoAdi.text = "$ad açılıyor"
        ContextCompat.startForegroundService(this,
            Intent(this, Servis_Radyo::class.java).putExtra("Kanal", url).putExtra("Radyo", ad))
    }

    companion object {
        lateinit var txtRadyoAdi: TextView
        lateinit var lnlRadyoAdi: LinearLayout
        lateinit var imgMedButon: ImageView
        // [0] kapalı, [1] çalıyor
        val renkTitle = arrayOf(R.color.grey_700, R.color.green_700)
        // [0] çalarken gösterilen durdur düğmesi, [1] dururken gösterilen çal düğmesi
        val plyButton = arrayOf(R.drawable.mp_stop0, R.drawable.mp_play1)
    }
}
