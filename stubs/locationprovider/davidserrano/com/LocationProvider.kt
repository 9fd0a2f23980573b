// Stand-in for locationprovider.davidserrano.com.LocationProvider (with its Builder and
// LocationCallback), a library no registry these machines reach serves. Written from the app's own
// calls (GetKonum.Prov): the Builder setters, create(), requestLocation() and the five callbacks.
package locationprovider.davidserrano.com

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

/**
 * Asks Android's LocationManager once for the device's position, through GPS and the network
 * provider at the same time, each for at most its timeout. The first fix from either goes to
 * onNewLocationAvailable, then both stop. The caller must hold the location permission.
 */
class LocationProvider private constructor(private val b: Builder) {

    /**
     * Called on the main thread. updateLocationInBackground is never called: this stand-in stops
     * at the first fix.
     */
    interface LocationCallback {
        fun onNewLocationAvailable(lat: Float, lon: Float)
        fun updateLocationInBackground(lat: Float, lon: Float)
        fun networkListenerInitialised()
        fun locationServicesNotEnabled()
        fun locationRequestStopped()
    }

    class Builder {
        internal var context: Context? = null
        internal var listener: LocationCallback? = null
        internal var gpsTime = 0L
        internal var netTime = 0L
        internal var gpsTimeout = 0L
        internal var netTimeout = 0L
        internal var gpsDistance = 0
        internal var netDistance = 0

        fun setContext(context: Context): Builder { this.context = context; return this }
        fun setListener(listener: LocationCallback): Builder { this.listener = listener; return this }
        fun setMinimumGpsUpdateTime(ms: Long): Builder { gpsTime = ms; return this }
        fun setMinimumNetworkUpdateTime(ms: Long): Builder { netTime = ms; return this }
        fun setGPSTimeout(ms: Long): Builder { gpsTimeout = ms; return this }
        fun setNetworkTimeout(ms: Long): Builder { netTimeout = ms; return this }
        fun setMinimumGpsUpdateDistance(metres: Int): Builder { gpsDistance = metres; return this }
        fun setMinimumNetworkUpdateDistance(metres: Int): Builder { netDistance = metres; return this }
        fun create(): LocationProvider = LocationProvider(this)
    }

    private val manager = b.context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val handler = Handler(Looper.getMainLooper())
    private val active = HashMap<String, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val net = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gps && !net) {
            b.listener!!.locationServicesNotEnabled()
            return
        }
        if (gps) listen(LocationManager.GPS_PROVIDER, b.gpsTime, b.gpsDistance, b.gpsTimeout)
        if (net) {
            listen(LocationManager.NETWORK_PROVIDER, b.netTime, b.netDistance, b.netTimeout)
            b.listener!!.networkListenerInitialised()
        }
    }

    @SuppressLint("MissingPermission")
    private fun listen(provider: String, time: Long, distance: Int, timeout: Long) {
        val l = LocationListener { loc: Location ->
            // A fix already queued when the request stopped is dropped.
            if (!active.containsKey(provider)) return@LocationListener
            stopAll()
            b.listener!!.onNewLocationAvailable(loc.latitude.toFloat(), loc.longitude.toFloat())
            b.listener!!.locationRequestStopped()
        }
        active[provider] = l
        manager.requestLocationUpdates(provider, time, distance.toFloat(), l, Looper.getMainLooper())
        handler.postDelayed({ stop(provider) }, timeout)
    }

    /** A provider's time is up: it stops; when none is left, the request has ended without a fix. */
    private fun stop(provider: String) {
        val l = active.remove(provider) ?: return
        manager.removeUpdates(l)
        if (active.isEmpty()) b.listener!!.locationRequestStopped()
    }

    private fun stopAll() {
        handler.removeCallbacksAndMessages(null)
        for (l in active.values) manager.removeUpdates(l)
        active.clear()
    }
}
