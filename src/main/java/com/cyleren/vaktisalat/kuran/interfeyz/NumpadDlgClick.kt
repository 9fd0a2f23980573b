/*
 * Receives the numpad dialog's result: a number and mode, or -1 when closed.
 */
package com.cyleren.vaktisalat.kuran.interfeyz

interface NumpadDlgClick {
    fun onNumPadDlgClicked(num: Int, kontKrk: String)
}
