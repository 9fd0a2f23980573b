/*
 * Confirms the pending choice. A non-empty secim is shown in txtTehSes and saved under "Teh_Ses",
 * while an empty one only shows a message. A playing preview is then stopped, but the player stays
 * in mp unreleased.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.DialogInterface
import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class TehSesAld2(private var secim: Ref.ObjectRef<String>, private var frag: Frag_KrhTeh, private var mp: Ref.ObjectRef<MediaPlayer?>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (secim.element != "") {
            frag.dtb.txtTehSes.text = secim.element
            frag.shd.setSharedPref(frag.contxt, "Teh_Ses", secim.element)
        } else {
            frag.Mesaj("Seçim yapılmadı")
        }
        if (mp.element != null && mp.element!!.isPlaying) {
            mp.element!!.stop()
        }
    }
}
