/*
 * Switches the phone's silent mode from a scheduled broadcast while alerts are enabled. With
 * Onc_Snr "Ö", it parses the Ssz_Bas and Ssz_Bit texts with gTools.frm_Clc and passes their epoch
 * milliseconds to Telefon_Sessiz with true. With "S", it calls Telefon_Sessiz with false and zero
 * times; any other value does nothing.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyleren.vaktisalat.tools.gTools

import java.util.Date

class Receiver_Sessiz : BroadcastReceiver() {
    override fun onReceive(contxt: Context, intent: Intent) {

        //eğer alarmlar aktif edilmemişse çalışmasın...
        if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true))
            return

        val bSaat: Date
        val sSaat: Date
        val bSaatl: Long
        val sSaatl: Long

        // All three extras are required; a missing one throws at the !! operator.
        val ssz_Onc_Snr = intent.getStringExtra("Onc_Snr")!!
        val ssz_Bas_Saat = intent.getStringExtra("Ssz_Bas")!!
        val ssz_Bit_Saat = intent.getStringExtra("Ssz_Bit")!!

        if (ssz_Onc_Snr == "Ö") {
            bSaat = gTools.frm_Clc.parse(ssz_Bas_Saat)!!
            bSaatl = bSaat.time
            sSaat = gTools.frm_Clc.parse(ssz_Bit_Saat)!!
            sSaatl = sSaat.time
            gTools.Telefon_Sessiz(contxt, true, bSaatl, sSaatl, 0)
        } else if (ssz_Onc_Snr == "S") {
            gTools.Telefon_Sessiz(contxt, false, 0, 0, 0)
        }

    }

    fun Mesaj(contxt: Context, msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String){gTools.Logd(msg)}

}
