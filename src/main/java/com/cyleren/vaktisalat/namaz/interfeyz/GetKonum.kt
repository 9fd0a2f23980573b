/*
 * Gets one device location by either of two routes and reports it to the caller through
 * Locates_OnClick. Prov uses the LocationProvider library, which listens to both GPS and network.
 * Fused uses the Google Play services fused client and stops listening once the first result
 * arrives. Both routes treat exactly 0,0 or a missing location as a failure. On a failure they
 * show a toast through Mesaj and then call onChangeLocate(false, null).
 */
package com.cyleren.vaktisalat.namaz.interfeyz

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.cyleren.vaktisalat.tools.gTools
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import locationprovider.davidserrano.com.LocationProvider

/**
 * The MissingPermission lint check is suppressed, so location permission must already be granted
 * before Prov or Fused is called.
 */
@SuppressLint("MissingPermission")
class GetKonum(val contxt: Context,
               val mdl: String, val listn: Locates_OnClick) {

    /**
     * Only Fused sets this, and the Fused callback checks it for null before it removes updates.
     */
    var fusLoc: FusedLocationProviderClient? = null
    /**
     * Fused assigns this and callBack; reading either before Fused runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locReq: LocationRequest
    lateinit var callBack: LocationCallback

    interface Locates_OnClick {
        /**
         * ok is true only together with a non-null loc; every failure path sends false with null.
         */
        fun onChangeLocate(ok: Boolean, loc: Location?)
    }

    fun Prov() {

        // Only onNewLocationAvailable and locationServicesNotEnabled reach the listener; the other
        // overrides do nothing or pass text to the empty Logmsg.
        val locationCallback: LocationProvider.LocationCallback = object : LocationProvider.LocationCallback {
            override fun updateLocationInBackground(lat: Float, lon: Float) {}
            override fun onNewLocationAvailable(lat: Float, lon: Float) {
                // The Location has an empty provider name and carries only the coordinates, with
                // the Float values widened to Double.
                val klk = Location("")
                klk.latitude = lat.toDouble()
                klk.longitude = lon.toDouble()
                // Any coordinates other than exactly 0,0 count as a fix. A 0,0 pair takes the
                // failure path.
                if (klk.latitude != 0.0 || klk.longitude != 0.0) {
                    listn.onChangeLocate(true,klk)
                } else {
                    Mesaj("Konum bilgisi alınamıyor.")
                    listn.onChangeLocate(false,null)
                }
            }
            override fun networkListenerInitialised() {Logmsg("Ağ dinleyici başlatıldı")}
            override fun locationServicesNotEnabled() {
                Mesaj("Konum hizmetleri etkin değil.")
                listn.onChangeLocate(false,null)
            }
            override fun locationRequestStopped() {}
        }
        // Updates are allowed every 1000 ms at a distance of 0 m, so any movement counts; GPS and
        // network each time out after 10 * 1000 = 10000 ms.
        val locationProvider = LocationProvider.Builder()
            .setContext(contxt)
            .setMinimumGpsUpdateTime(1000)
            .setMinimumNetworkUpdateTime(1000)
            .setGPSTimeout((10 * 1000).toLong())
            .setNetworkTimeout((10 * 1000).toLong())
            .setMinimumGpsUpdateDistance(0)
            .setMinimumNetworkUpdateDistance(0)
            .setListener(locationCallback)
            .create()
        // The result comes later and asynchronously through locationCallback.
        locationProvider.requestLocation()
    }

    fun Fused() {
        callBack = object  : LocationCallback()  {
            override fun onLocationResult(knm: LocationResult) {
                // lastLocation is the newest fix in the batch and can be null, which takes the
                // failure path.
                val locs = knm.lastLocation
                if(locs!=null) {
                    // Same coordinates rule as in Prov.
                    if (locs.latitude != 0.0 || locs.longitude != 0.0) {
                        listn.onChangeLocate(true,locs)
                    } else {
                        Mesaj("Konum bilgisi alınamıyor.")
                        listn.onChangeLocate(false,null)
                    }
                } else {
                    Mesaj("Konum bilgisi alınamıyor.")
                    listn.onChangeLocate(false,null)
                }
                // Removing callBack after the first result makes Fused a one-shot request, even
                // when that result was a failure.
                if (fusLoc != null) {
                    fusLoc!!.removeLocationUpdates(callBack)
                }
            }
            // This is a separate failure route that fires when the provider says no location is
            // available, apart from onLocationResult.
            override fun onLocationAvailability(avl: LocationAvailability) {
                super.onLocationAvailability(avl)
                if (!avl.isLocationAvailable) {
                    Mesaj("Konum bilgisi alınamıyor.")
                    listn.onChangeLocate(false,null)
                }
            }
        }
        fusLoc = LocationServices.getFusedLocationProviderClient(contxt)
        // Asks for high accuracy with a 1000 ms update interval.
        locReq = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()
        // Callbacks run on the main looper, so the toasts in Mesaj are shown from the UI thread.
        fusLoc!!.requestLocationUpdates(locReq,callBack,Looper.getMainLooper())
    }

    fun Logmsg(msg: String) {}

    /**
     * Shows msg to the user as a toast through gTools.
     */
    fun Mesaj(msg: String) {gTools.ToastMesaj(contxt,msg)}

}
