/*
 * Shares one Volley request queue per process, built on the first getInstance call from the
 * application context rather than the caller's context. Requests added through addToRequestQueue
 * all get the same retry policy.
 */
package com.cyleren.vaktisalat.namaz.fonksiyon

import android.content.Context
import com.cyleren.vaktisalat.tools.gTools
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolSingleton private constructor(context: Context) {
    val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    fun <T> addToRequestQueue(req: Request<T>) {
        // Timeout from gTools, one retry, backoff multiplier 1, so the retry keeps the same
        // timeout.
        req.retryPolicy = DefaultRetryPolicy(gTools.vollTimeOut, 1, 1f)
        requestQueue.add(req)
    }

    companion object {
        private var instance: VolSingleton? = null

        /**
         * Synchronized so concurrent first calls cannot build two queues.
         */
        @Synchronized
        fun getInstance(context: Context): VolSingleton {
            if (instance == null) {
                instance = VolSingleton(context)
            }
            return instance!!
        }

    }
}
