/*
 * Stops a playing preview and dismisses the dialog. It then assigns "T" to the fragment's
 * zilModulu before calling Okuma_Izni, so the value is set by the time that call runs.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.DialogInterface
import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class TehSesAld4(private var mp: Ref.ObjectRef<MediaPlayer?>, private var frag: Frag_KrhTeh) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (mp.element != null && mp.element!!.isPlaying) {
            mp.element!!.stop()
        }

        dialog.dismiss()
        frag.zilModulu = "T"
        frag.Okuma_Izni()
    }
}
