/*
 * Closes the dialog without changing any color settings.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.DialogInterface

class NormDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
