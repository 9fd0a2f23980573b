/*
 * Handles a tap on a sound in a choice dialog. It puts the gTools.zilSesleri entry at that index
 * into secim, then stops and releases the old player in mp and stores a new one that plays the
 * sound with the "T" argument.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.DialogInterface
import android.media.MediaPlayer

import com.cyleren.vaktisalat.tools.gTools

import kotlin.jvm.internal.Ref

class TehSesAld1(private var secim: Ref.ObjectRef<String>, private var mp: Ref.ObjectRef<MediaPlayer?>, private var frag: Frag_KrhTeh) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, sec: Int) {
        secim.element = gTools.zilSesleri[sec]
        if (mp.element != null && mp.element!!.isPlaying) {
            mp.element!!.stop()
        }
        mp.element?.release()
        val uri = gTools.Get_Raw_Music(frag.contxt, secim.element, "T")
        mp.element = MediaPlayer.create(frag.contxt, uri)
        mp.element!!.start()
    }
}
