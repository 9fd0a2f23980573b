/*
 * Shows a numeric keypad dialog, checks the typed number and reports it to a NumpadDlgClick
 * listener. Show inflates the layout, wires the digit, backspace, close and accept buttons to one
 * text field, then shows the dialog at 65% of the display width. On accept, empty or too-large
 * input is refused with a toast from Mesaj, and the dialog stays open. The close and accept
 * buttons dismiss the dialog before calling the listener; cancelling with back or an outside tap
 * calls no listener.
 */
package com.cyleren.vaktisalat.kuran.interfeyz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

/**
 * kontKrk picks the mode, and "#", "C" and "A" each get their own messages; maxDeg is the highest
 * number accepted; sureAdi appears only in the "A" message.
 */
class NumpadDlgShow
    (val ctxt: Context,
     val kontKrk: String,
     val baslik: String,
     val maxDeg: Int,
     val sureAdi: String,
     val listener: NumpadDlgClick)
{
    // Each call inflates a fresh view and builds a new dialog, so typed digits are not kept
    // between calls.
    fun Show()
    {
        val wm = ctxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dlgView: View = LayoutInflater.from(ctxt).inflate(R.layout.numpad, null)

        (dlgView.findViewById<View>(R.id.lbl_NumTitle) as TextView).text = baslik
        // A scratch copy used only by the backspace handler.
        var grsNum = ""
        val edtNumGrs = dlgView.findViewById<View>(R.id.edt_NumGrs) as TextView
        val btnNumBc = dlgView.findViewById<View>(R.id.btn_NumBc) as ImageView
        val btnNumVg = dlgView.findViewById<View>(R.id.btn_NumVg) as ImageView
        val btnNumTm = dlgView.findViewById<View>(R.id.btn_NumTm) as ImageView

        val btnNum00 = dlgView.findViewById<View>(R.id.btn_Num00) as Button
        val btnNum01 = dlgView.findViewById<View>(R.id.btn_Num01) as Button
        val btnNum02 = dlgView.findViewById<View>(R.id.btn_Num02) as Button
        val btnNum03 = dlgView.findViewById<View>(R.id.btn_Num03) as Button
        val btnNum04 = dlgView.findViewById<View>(R.id.btn_Num04) as Button
        val btnNum05 = dlgView.findViewById<View>(R.id.btn_Num05) as Button
        val btnNum06 = dlgView.findViewById<View>(R.id.btn_Num06) as Button
        val btnNum07 = dlgView.findViewById<View>(R.id.btn_Num07) as Button
        val btnNum08 = dlgView.findViewById<View>(R.id.btn_Num08) as Button
        val btnNum09 = dlgView.findViewById<View>(R.id.btn_Num09) as Button

        // Build the dialog
        val dialog = AlertDialog.Builder(ctxt, R.style.myDlgThemeNorm)
            .setCancelable(true).setView(dlgView).create()

        // Tool Bar BackSpace Button Click
        btnNumBc.setOnClickListener {
            grsNum = edtNumGrs.text.toString()
            // Drops the last character, e.g. "123" becomes "12"; a single character or an empty
            // field ends up empty.
            if (grsNum.length > 1) {
                grsNum = grsNum.substring(0, grsNum.length - 1)
                edtNumGrs.text = grsNum
            } else {
                edtNumGrs.text = ""
            }
        }

        // Digits are appended as text with no length limit; leading zeros stay, so "007" is later
        // parsed as 7.
        btnNum00.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "0" }
        btnNum01.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "1" }
        btnNum02.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "2" }
        btnNum03.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "3" }
        btnNum04.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "4" }
        btnNum05.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "5" }
        btnNum06.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "6" }
        btnNum07.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "7" }
        btnNum08.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "8" }
        btnNum09.setOnClickListener { edtNumGrs.text = edtNumGrs.text.toString() + "9" }

        // Tool Bar Kapat Button Click
        btnNumVg.setOnClickListener {
            // Dismisses before reporting; -1 with an empty mode tells the listener that no number
            // was chosen.
            dialog.dismiss()
            listener.onNumPadDlgClicked(-1, "")
        }

        // Tool Bar Tamam Button Click
        btnNumTm.setOnClickListener {
            val kns: Int
            val txt = edtNumGrs.text.toString()
            if (txt == "") {
                // Empty input shows a message only for the three known modes; the dialog stays
                // open either way.
                when (kontKrk) {
                    "#" -> Mesaj("Sayfa Numarası boş geçilemez")
                    "C" -> Mesaj("Cüz Numarası boş geçilemez")
                    "A" -> Mesaj("Ayet Numarası boş geçilemez")
                }
                return@setOnClickListener
            } else {
                // Input too long for an Int counts as above maxDeg.
                kns = txt.toIntOrNull() ?: Int.MAX_VALUE
                // Only the upper bound is checked, e.g. with maxDeg 30, input "31" keeps the
                // dialog open.
                if (kns > maxDeg) {
                    when (kontKrk) {
                        "#" -> {
                            Mesaj("Lütfen 0-604 arası bir sayfa numarası giriniz")
                            return@setOnClickListener
                        }
                        "C" -> {
                            Mesaj("Lütfen 1-30 arası bir cüz numarası giriniz")
                            return@setOnClickListener
                        }
                        "A" -> {
                            Mesaj("$sureAdi suresinde $maxDeg ayet vardır")
                            return@setOnClickListener
                        }
                    }
                }
            }
            // Reached only with a parsed value, because the empty branch has already returned, so
            // kns is always assigned here.
            dialog.dismiss()
            listener.onNumPadDlgClicked(kns, kontKrk)
        }
        dialog.show()
        // The width is set after show(), at 65% of the display width, e.g. 1080 px gives 702 px;
        // the height wraps the content.
        dialog.window!!.setLayout((display.width * 0.65).toInt(), LayoutParams.WRAP_CONTENT)
    }

    // Every validation message is shown as a toast through gTools.ToastMesaj.
    fun Mesaj(msg: String, bck: String = "K") {
        gTools.ToastMesaj(ctxt, msg)
    }
}
