/*
 * Closes the dialog without changing any notification color fields.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.DialogInterface

class NotfDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
