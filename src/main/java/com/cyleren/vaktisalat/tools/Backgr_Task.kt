/*
 * Runs doInBackground on a new thread, then posts onPostExecute to the activity's UI thread once
 * it returns.
 */
package com.cyleren.vaktisalat.tools

import android.app.Activity

abstract class Backgr_Task(val activity: Activity) {
    fun execute() {
        startBackground()
    }

    private fun startBackground() {
        Thread {
            doInBackground()
            activity.runOnUiThread { onPostExecute() }
        }.start()
    }

    abstract fun onPostExecute()
    abstract fun doInBackground()
}
