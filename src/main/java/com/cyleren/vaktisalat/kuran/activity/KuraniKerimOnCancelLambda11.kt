/*
 * Cancel listener holding four integers and a Kurani_Kerim, passing them unchanged with the dialog
 * to Kurani_Kerim.onCancelDialog.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.content.DialogInterface

class KuraniKerimOnCancelLambda11(val value: Int, val kerim: Kurani_Kerim, val firstValue: Int, val secondValue: Int, val thirdValue: Int): DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        Kurani_Kerim.onCancelDialog(value, kerim, firstValue, secondValue, thirdValue, di)
    }

}
