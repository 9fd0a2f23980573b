/*
 * Records the clicked item index in the shared Ref.IntRef for NotfColorSchemeListener to read
 * later, and leaves the dialog open.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class NotfSecRankListener(
    private val secRnk: Ref.IntRef
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, sec: Int) {
        secRnk.element = sec
    }
}
