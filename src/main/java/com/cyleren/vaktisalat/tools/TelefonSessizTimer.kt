/*
 * Runs one half-second countdown, then calls gTools.Titresim_Iptal and refreshes Widget_Zessiz
 * through Widget_Goster; onTick does nothing.
 */
package com.cyleren.vaktisalat.tools

import android.content.Context
import android.os.CountDownTimer
import com.cyleren.vaktisalat.namaz.widget.Widget_Zessiz

class TelefonSessizTimer(private val contxt: Context) : CountDownTimer(500, 500) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        gTools.Titresim_Iptal(contxt)
        Widget_Zessiz().Widget_Goster(contxt)
    }
}
