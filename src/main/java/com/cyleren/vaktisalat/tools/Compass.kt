/*
 * Turns accelerometer and magnetometer readings into a compass heading. start registers this
 * listener for both sensors, and each event smooths the matching vector. Once a rotation matrix
 * can be built, the azimuth in degrees goes to the CompassListener together with filtered
 * magnitudes. setListener must be called before the first successful event, and stop unregisters
 * both sensors.
 */
package com.cyleren.vaktisalat.tools

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.cyleren.vaktisalat.tools.gTools.Logd

class Compass(val sm: SensorManager) : SensorEventListener {
    lateinit var mSensor: Sensor
    lateinit var aSensor: Sensor
    private var accelY: Int = 0
    private var accelX: Int = 0
    private var accelZ: Int = 0
    private var magX: Int = 0
    private var magY: Int = 0
    private var magZ: Int = 0
    private var angle: Float = 0.toFloat()
    private val mGravitiy = FloatArray(3)
    private val mMagnetic = FloatArray(3)
    private val rot_array = FloatArray(9)
    private val idn_array = FloatArray(9)
    private lateinit var listener: CompassListener
    fun start() {
        // Throws NullPointerException when the device lacks either sensor.
        aSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!
        mSensor = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)!!
        sm.registerListener(this, aSensor, SensorManager.SENSOR_DELAY_GAME)
        sm.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sm.unregisterListener(this)
    }

    fun setListener(lstnr: CompassListener) {
        listener = lstnr
    }

    override fun onSensorChanged(event: SensorEvent) {
        synchronized(this) {
            // Low-pass filter on the raw sensor values
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Each new sample contributes 3%, so the filtered value follows changes slowly and
                // starts near zero.
                val alf = 0.97F
                mGravitiy[0] = alf * mGravitiy[0] + (1 - alf) * event.values[0]
                mGravitiy[1] = alf * mGravitiy[1] + (1 - alf) * event.values[1]
                mGravitiy[2] = alf * mGravitiy[2] + (1 - alf) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                val alf = 0.97F
                mMagnetic[0] = alf * mMagnetic[0] + (1 - alf) * event.values[0]
                mMagnetic[1] = alf * mMagnetic[1] + (1 - alf) * event.values[1]
                mMagnetic[2] = alf * mMagnetic[2] + (1 - alf) * event.values[2]
            }
            accelX = Math.abs(mGravitiy[0]).toInt()
            accelY = Math.abs(mGravitiy[1]).toInt()
            accelZ = Math.abs(mGravitiy[2]).toInt()
            magX = Math.abs(mMagnetic[0]).toInt()
            magY = Math.abs(mMagnetic[1]).toInt()
            magZ = Math.abs(mMagnetic[2]).toInt()
            // Returns false while the vectors are degenerate, as at start when both are still near
            // zero, and nothing is reported then.
            val success = SensorManager.getRotationMatrix(rot_array, idn_array, mGravitiy, mMagnetic)
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rot_array, orientation)
                angle = Math.toDegrees(orientation[0].toDouble()).toFloat()
                // The azimuth from getOrientation lies in -180..180 degrees; adding 360 and taking
                // the remainder maps it to 0..360, e.g. -90 becomes 270, and toInt then truncates.
                val aci = (angle + 360) % 360
                // The last three arguments are the truncated absolute filtered magnetic X and Y
                // and gravity Y.
                listener.onKiblaAcisi(aci.toInt(), magX, magY, accelY)
            }
        }
    }

    fun Logmsg(msg: String) {
        Logd(msg)
    }

    interface CompassListener {
        fun onKiblaAcisi(aci: Int, m1: Int, m2: Int, m3: Int)
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }
}
