/*
 * Callback contract through which the number pad dialog reports its result.
 */
package com.cyleren.kuran.interfeyz

interface NumDlgClick {
    fun onNumPadDlgClicked(num: Int, kontKrk: String?)
}
