/*
 * Dialog button listener that only closes its dialog, changing nothing else.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.content.DialogInterface

class AyracEkleOnayAldDismiss : DialogInterface.OnClickListener{

    override fun onClick(dii: DialogInterface, which: Int) {
        dii.dismiss()
    }
}
