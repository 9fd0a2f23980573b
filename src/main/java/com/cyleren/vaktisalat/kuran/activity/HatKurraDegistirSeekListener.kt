/*
 * Reading-speed seek bar listener: each progress change stores the value in gTools.kkOkmHizi,
 * relabels it via gTools.mpOkumaHizi and, while gTools.medPlay is playing, calls
 * kerim.MedyaPlayer_Hiz; the preference is written only when touch ends.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.widget.SeekBar
import android.widget.TextView

import com.cyleren.vaktisalat.tools.gTools

class HatKurraDegistirSeekListener(private val lblOkh: TextView, private val kerim: Kurani_Kerim): SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        gTools.kkOkmHizi=seekBar.progress
        lblOkh.text = "Okuma hızı: " + gTools.mpOkumaHizi(gTools.kkOkmHizi).toString()
        if (gTools.medPlay.isPlaying) kerim.MedyaPlayer_Hiz()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        gTools.saveShrPrf(kerim.contxt, "KK_Okuma_Hızı", seekBar.progress)
    }
}
