/*
 * Tests the qibla screens with the test page and Robolectric's sensor shadows. The stored "Kıble
 * AçısıDib" angle comes from the district page, and the compass activity shows the adjusted value.
 * cevir then sends accelerometer and magnetic readings so the compass image and the on-target mark
 * can be checked at two headings. When no sensors are registered, tapping the clock shows a sensor
 * dialog and does not open the compass. A page that writes the angle with a degree sign must still
 * give the number.
 */
package com.cyleren.vaktisalat.namaz.araclar

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Kible_Pusulasi
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

import kotlin.math.cos
import kotlin.math.sin

/** The qibla: its angle read from the district's page, then the compass turned by the sensors. */
@RunWith(RobolectricTestRunner::class)
class KibleTest {

    private val sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
    /**
     * Both sensors reach the SensorManager only in the test that adds them; the sensorless test
     * relies on them being absent.
     */
    private val ivme = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val manyetik = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    /** The phone lying flat, its top turned [yon] degrees from north. */
    private fun cevir(yon: Int) {
        // Gravity lies along z, so the phone is flat. The magnetic field has horizontal strength
        // 30 turned by the heading and a z part of -40. For yon 126, x = -30·sin 126° ≈ -24.3 and
        // y = 30·cos 126° ≈ -17.6.
        val r = Math.toRadians(yon.toDouble())
        repeat(300) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(ivme, floatArrayOf(0f, 0f, 9.81f)).build())
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(manyetik,
                floatArrayOf((-30 * sin(r)).toFloat(), (30 * cos(r)).toFloat(), -40f)).build())
        }
    }

    @Test
    fun pusulaSayfadakiAciylaKibleyiGosterir() {
        shadowOf(sm).addSensor(ivme)
        shadowOf(sm).addSensor(manyetik)
        val ana = Kullanici.sehirSecilmis()
        ana.findViewById<View>(R.id.txt_AnaClock).performClick()
        // The tap starts the angle read; the wait ends once the compass activity has been started.
        Kullanici.bekle { shadowOf(ana).peekNextStartedActivity() != null }
        // Kadıköy's qibla angle on the page is 152; the app adds 4.
        assertEquals(152, gTools.loadShrPrf<Int>(ana, "Kıble AçısıDib", 0))
        val pusula = Kullanici.sonraki(ana).get() as Kible_Pusulasi
        assertEquals("Kıble Açısı : 156", pusula.findViewById<TextView>(R.id.txtKibAci).text.toString())

        cevir(126)
        assertEquals(View.INVISIBLE, pusula.findViewById<View>(R.id.imgPslHdf).visibility)
        // At heading 126 the image is turned 156 - 126 = 30 degrees, within 1. The target mark
        // shows only once the heading reaches the qibla angle of 156.
        assertEquals(30f, pusula.findViewById<ImageView>(R.id.imgPslImg).rotation, 1f)
        cevir(156)
        assertEquals(View.VISIBLE, pusula.findViewById<View>(R.id.imgPslHdf).visibility)
        pusula.finish()
    }

    @Test
    fun anaEkrandaAciGosterilirSensorsuzCihazdaPusulaAcilmaz() {
        val ana = Kullanici.sehirSecilmis()
        ana.lnl_KibleInfClick(ana.findViewById(R.id.lnlKibleInfo))
        // Ticking this box is what makes the main screen fill txtKibleAcis with the angle.
        ShadowDialog.getShownDialogs().last().findViewById<CheckBox>(R.id.chb_AnaKibClc).performClick()
        Kullanici.bekle { ana.findViewById<TextView>(R.id.txtKibleAcis).text.toString() == "156" }

        ana.findViewById<View>(R.id.txt_AnaClock).performClick()
        Kullanici.bekle { Kullanici.acikDiyalog("İvmeölçer Sensor") != null }
        // This test adds no sensors, so the tap shows the accelerometer dialog and starts no
        // activity.
        assertNull(shadowOf(ana).nextStartedActivity)
    }

    @Test
    fun dereceIsaretliAciOkunur() {
        val ana = Kullanici.sehirSecilmis()
        // The district's page writes the angle with a degree sign.
        val sayfa = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of 0 in sendResponseHeaders makes the body chunked and of any length. The body
        // holds only the container div and the time div with the angle.
        sayfa.createContext("/") { it.responseHeaders.add("Content-Type", "text/html; charset=utf-8"); it.sendResponseHeaders(200, 0)
            it.responseBody.use { o -> o.write("<div class=\"today-day-info-container\"><div class=\"tpt-time\">152°</div></div>".toByteArray()) } }
        sayfa.start()
        Kullanici.sunucuyla("http://127.0.0.1:${sayfa.address.port}") {
            ana.findViewById<View>(R.id.txt_AnaClock).performClick()
            // A stored 152 shows that the degree sign was dropped before the number was saved.
            Kullanici.bekle { gTools.loadShrPrf<Int>(ana, "Kıble AçısıDib", 0) == 152 }
        }
        sayfa.stop(0)
    }
}
