/*
 * Runs a qibla compass screen. onCreate paints the bars with theme colours, loads the saved marker
 * and background choices through Shared_Pref, reads the stored qibla angle, and then starts a
 * Compass whose listener passes each reading to Pusula_Ciz. Pusula_Ciz switches between an upright
 * view that scrolls a background image and a flat view that rotates the marker, and it shows the
 * hidden target image when the heading is within one degree of kibAcs. The two picker dialogs
 * update shd's index and the saved preference together, and onDestroy stops the compass started in
 * Pusula_Setup.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.KiblepusulasiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.tools.Compass
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

import kotlin.math.abs

class Kible_Pusulasi : AppCompatActivity() {

    private lateinit var dtb: KiblepusulasiBinding
    var compass: Compass? = null
    /**
     * Target angle that each heading is compared with; it is set once in onCreate from the saved
     * value plus 4.
     */
    var kibAcs: Int = 0
    var shd: Shared_Pref = Shared_Pref()
    /**
     * Absolute value of the last listener argument from the latest reading, used to choose the
     * upright or flat layout.
     */
    var dikeyy: Int = 0
    lateinit var contxt: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = KiblepusulasiBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        contxt = this
        val tBarColor = gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this@Kible_Pusulasi)
        dtb.lnlTBarKibPsl.setBackgroundColor(tBarColor)

        val pnlColor = gTools.getPanelColor(contxt)
        dtb.lnlKibPusDrc.setBackgroundColor(pnlColor)

        // Called before the image lookups below, which read kibZmn, kibIsr and ekrAcik from shd.
        shd.Bilgiler(contxt)

        // The target image starts hidden, and Pusula_Ciz shows it only once the heading lines up.
        dtb.imgPslHdf.setVisibility(View.INVISIBLE)
        dtb.imgPslBck.setImageResource(shd.qib_Zmn[shd.kibZmn])
        dtb.imgPslImg.setImageResource(shd.qib_Isr[shd.kibIsr])

        if (shd.ekrAcik == true) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // A missing key yields 0, so kibAcs is then 4.
        kibAcs = gTools.loadShrPrf(contxt, "Kıble AçısıDib",0) + 4
        dtb.txtKibAci.setText("Kıble Açısı : $kibAcs")

        Pusula_Setup()

    }

    fun Pusula_Setup() {
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A new Compass is built on each call, and only the last one is kept for onDestroy to
        // stop.
        compass = Compass(sensorManager)
        compass!!.start() // start compass
        // Set the listener to get values in callback methods
        compass!!.setListener(object : Compass.CompassListener {
            override fun onKiblaAcisi(snrAcs: Int, magY: Int, magZ: Int, magX: Int) {
                Pusula_Ciz(snrAcs, magY, magZ, magX)
            }
        })
    }

    fun Pusula_Ciz(snrAcs: Int, magY: Int, magZ: Int, magX : Int) {
        dikeyy = abs(magX)
        dtb.txtDerece.setText("Yön: " + snrAcs)

        // The upright branch covers 8 to 10 inclusive. With kibAcs 150 and heading 140, it scrolls
        // the background by (150-140)*7 = 70 px, while the flat branch instead rotates the marker
        // by 10 degrees. Both branches reset image resources on every reading.
        if (dikeyy >= 8 && dikeyy <= 10) {// Cihaz dik konumdadır
            dtb.imgPslImg.setVisibility(View.INVISIBLE)
            dtb.imgPslBck.setImageResource(R.drawable.kabe_bg)
            dtb.imgPslHdf.setBackground(ContextCompat.getDrawable(contxt, R.drawable.ic_hilalbyz32))
            dtb.imgPslBck.scrollTo((kibAcs - snrAcs) * 7, 0)
        } else { // Cihaz yatay konumdadır
            dtb.imgPslImg.setVisibility(View.VISIBLE)
            dtb.imgPslBck.setImageResource(shd.qib_Zmn[shd.kibZmn])
            dtb.imgPslHdf.setBackground(ContextCompat.getDrawable(contxt, R.drawable.kabe_48))
            dtb.imgPslImg.rotation = (kibAcs - snrAcs).toFloat() // Oku Döndür
        }

        // The window is three whole degrees wide: with kibAcs 150, only headings 149, 150 and 151
        // show the target image.
        if (snrAcs >= kibAcs - 1 && snrAcs <= kibAcs + 1) { // Yön Kıblaya bakıyor
            dtb.imgPslHdf.setVisibility(View.VISIBLE)
        } else {
            dtb.imgPslHdf.setVisibility(View.INVISIBLE)
        }
    }

    fun Pusula_Simgesi() {
        val Isaretler = arrayOf("1-Seccade halı", "2-Kıble Pusulası", "3-Dairesel yeşil ok", "4-Kırlangıç mavi ok", "5-Dairesel mavi ok")
        val Simgeler = ArrayAdapter(contxt, R.layout.row_listtext, Isaretler)
        Diyalog().Init(contxt)
            .setTitle("Kıble İşareti")
            .setAdapter(Simgeler)
            .setNegBtn("Kapat")
            .setResult{
                // "NO" comes back when the dialog is closed; any other result is the chosen row
                // index as text.
                if (it != "NO") {
                    shd.kibIsr = it.toInt()
                    // The saved value is the label's leading digit minus 1, which equals the row
                    // index; for example, "3-Dairesel yeşil ok" at row 2 saves 2.
                    shd.setSharedPref(contxt, "Kib_Isr", (Isaretler[it.toInt()].substring(0,1)).toInt() - 1)
                    dtb.imgPslImg.setImageResource(shd.qib_Isr[it.toInt()])
                }
            }
            .Show()
    }

    fun Pusula_Zemin() {
        val Zeminler = arrayOf("1-Yıldızlar", "2-Gece durumu", "3-Yeşil zemin", "4-Mavi zemin", "5-Siyah zemin", "6-Beyaz zemin")
        val Gkonum = ArrayAdapter(contxt, R.layout.row_listtext, Zeminler)

        Diyalog().Init(contxt)
            .setTitle("Kıble Arkaplan")
            .setAdapter(Gkonum)
            .setNegBtn("Kapat")
            .setResult{
                if (it != "NO") {
                    shd.kibZmn=it.toInt()
                    // Same scheme as the marker picker: "4-Mavi zemin" at row 3 saves 3 and sets
                    // shd.kibZmn to 3.
                    shd.setSharedPref(contxt, "Kib_Zmn", (Zeminler[it.toInt()].substring(0,1)).toInt() - 1)
                    dtb.imgPslBck.setImageResource(shd.qib_Zmn[it.toInt()])
                }
            }
            .Show()
    }

    fun Yardim() {
        gTools.showDialog(contxt, "", "Kıble açısı ile Yön açısı aynı olana kadar telefonu çeviriniz. " +
                "Eğer kıble pusulası kararlı çalışmıyorsa yada tutukluk yapıyorsa telefonu manyetik alanlardan uzak tutunuz ve havada yatay sekiz işareti yaparak birkaç defa çeviriniz.")
    }

    /**
     * Stops the compass started in Pusula_Setup; it is still null if setup never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (compass != null) {
            compass!!.stop()
        }
    }

    fun Mesaj(msg: String) { gTools.ToastMesaj(contxt, msg) }

    fun Logmsg(msg: String) { gTools.Logd(msg) }

    /**
     * Each click handler takes the clicked View and forwards to one method above.
     */
    fun img_KibPslPusulaClick(view: View) { Pusula_Simgesi() }

    fun img_KibPslBackClick(view: View) { Pusula_Zemin() }

    fun img_KibPslYardimClick(view: View) { Yardim() }

    fun img_KibPslKapatClick(view: View) { finish() }
}
