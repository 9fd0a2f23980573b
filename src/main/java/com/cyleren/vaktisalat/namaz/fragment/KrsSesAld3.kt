/*
 * Cancel path for the sound dialog. It stops and releases any preview, then sets the shared mp
 * holder to null before dismissing, so later handlers find no released player there.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.DialogInterface
import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class KrsSesAld3(private var mp: Ref.ObjectRef<MediaPlayer?>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (mp.element != null && mp.element!!.isPlaying) {
            mp.element!!.stop()
        }
        mp.element?.release()
        mp.element = null
        dialog.dismiss()
    }
}
