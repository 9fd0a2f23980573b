/*
 * Confirms the pending choice. A non-empty secim is shown in txtKrhSes and saved under "Krh_Ses",
 * while an empty one only shows a message. In both cases a playing preview is stopped but not
 * released, so mp still holds its player.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.DialogInterface
import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class KrsSesAld2(private var secim: Ref.ObjectRef<String>, private var frag: Frag_KrhTeh, private var mp: Ref.ObjectRef<MediaPlayer?>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (secim.element != "") {
            frag.dtb.txtKrhSes.text = secim.element
            frag.shd.setSharedPref(frag.contxt, "Krh_Ses", secim.element)
        } else {
            frag.Mesaj("Seçim yapılmadı")
        }
        if (mp.element != null && mp.element!!.isPlaying) {
            mp.element!!.stop()
        }
    }
}
