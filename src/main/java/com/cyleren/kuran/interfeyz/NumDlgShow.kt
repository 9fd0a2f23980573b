/*
 * Shows a number pad dialog for entering a page, cüz or ayet number and reports the result through
 * NumDlgClick. Show() inflates the layout and wires ten digit buttons that append to the text
 * field, plus a backspace, a cancel and a confirm button, and then displays the dialog. Cancelling
 * reports -1 with an empty string. Confirming reports the parsed number together with kontKrk.
 * maxDeg sets the upper bound, and kontKrk picks the warning text.
 */
package com.cyleren.kuran.interfeyz

import android.content.Context
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools

class NumDlgShow(
    val contxt: Context, val kontKrk: String, val baslik: String,
    val maxDeg: Int, val sureAdi: String, val listener: NumDlgClick
) {

    fun Show(){
        val wm = contxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dispSize: Display = wm.defaultDisplay

        val inflater = LayoutInflater.from(contxt)
        val subview: View = inflater.inflate(R.layout.numpad, null)

        val txtTls: TextView = subview.findViewById(R.id.lbl_NumTitle)
        txtTls.text = baslik

        // Only the backspace handler uses this holder; the digit buttons read and write the text
        // field directly.
        var grsNum = ""

        val edtNum: TextView = subview.findViewById(R.id.edt_NumGrs)
        val imgBc: ImageView = subview.findViewById(R.id.btn_NumBc)
        val imgVg: ImageView = subview.findViewById(R.id.btn_NumVg)
        val imgTm: ImageView = subview.findViewById(R.id.btn_NumTm)

        val btn00: Button = subview.findViewById(R.id.btn_Num00)
        val btn01: Button = subview.findViewById(R.id.btn_Num01)
        val btn02: Button = subview.findViewById(R.id.btn_Num02)
        val btn03: Button = subview.findViewById(R.id.btn_Num03)
        val btn04: Button = subview.findViewById(R.id.btn_Num04)
        val btn05: Button = subview.findViewById(R.id.btn_Num05)
        val btn06: Button = subview.findViewById(R.id.btn_Num06)
        val btn07: Button = subview.findViewById(R.id.btn_Num07)
        val btn08: Button = subview.findViewById(R.id.btn_Num08)
        val btn09: Button = subview.findViewById(R.id.btn_Num09)

        // Cancelling the dialog, for example with the back button, reaches the listener with the
        // same -1 result as the cancel button.
        val dialog = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setCancelable(true)
            .setOnCancelListener { listener.onNumPadDlgClicked(-1, "") }
            .setView(subview).create()

        // Removes the last character. For example, "123" becomes "12", while "1" or an empty field
        // becomes "".
        imgBc.setOnClickListener {
            grsNum = edtNum.text.toString()
            if(grsNum.length > 1) {
                grsNum = grsNum.substring(0, grsNum.length - 1)
                edtNum.text = grsNum
            }
            else
                edtNum.setText("")
        }

        // Digits are appended with no length limit; input too long for an Int is handled at
        // confirm time.
        btn00.setOnClickListener { edtNum.text = edtNum.text.toString() + "0" }
        btn01.setOnClickListener { edtNum.text = edtNum.text.toString() + "1" }
        btn02.setOnClickListener { edtNum.text = edtNum.text.toString() + "2" }
        btn03.setOnClickListener { edtNum.text = edtNum.text.toString() + "3" }
        btn04.setOnClickListener { edtNum.text = edtNum.text.toString() + "4" }
        btn05.setOnClickListener { edtNum.text = edtNum.text.toString() + "5" }
        btn06.setOnClickListener { edtNum.text = edtNum.text.toString() + "6" }
        btn07.setOnClickListener { edtNum.text = edtNum.text.toString() + "7" }
        btn08.setOnClickListener { edtNum.text = edtNum.text.toString() + "8" }
        btn09.setOnClickListener { edtNum.text = edtNum.text.toString() + "9" }

        // dismiss() does not fire the OnCancelListener, so the listener gets exactly one -1 call
        // on this path.
        imgVg.setOnClickListener {
            dialog.dismiss()
            listener.onNumPadDlgClicked(-1, "")
        }

        imgTm.setOnClickListener {
            val grs: String = edtNum.text.toString()
            // With empty input, a known kontKrk shows a warning and the dialog stays open; any
            // other kontKrk does nothing.
            if(grs == ""){
                when(kontKrk) {
                    "#" -> Mesaj("Sayfa Numarası boş geçilemez")
                    "C" -> Mesaj("Cüz Numarası boş geçilemez")
                    "A" -> Mesaj("Ayet Numarası boş geçilemez")
                }
            }
            else{
                // The field holds only digits, so parsing fails only on overflow. For example,
                // "99999999999" becomes Int.MAX_VALUE, which exceeds maxDeg and is rejected for
                // the three known codes.
                val gst = grs.toIntOrNull() ?: Int.MAX_VALUE
                // Only the upper limit maxDeg is compared here; the value must be strictly greater
                // to be refused.
                if(gst > maxDeg){
                    // bilinmeyen kontrol karakterinde sınır uyarısı verilmez, değer yine döndürülür
                    when(kontKrk) {
                        "#" -> { Mesaj("Lütfen 0-604 arası bir sayfa numarası giriniz"); return@setOnClickListener }
                        "C" -> { Mesaj("Lütfen 1-30 arası bir cüz numarası giriniz"); return@setOnClickListener }
                        "A" -> { Mesaj("$sureAdi suresinde $maxDeg ayet vardır"); return@setOnClickListener }
                    }
                }
                // The dialog closes before the listener runs, so the callback works with the
                // keypad already gone.
                dialog.dismiss()
                listener.onNumPadDlgClicked(gst, kontKrk)
            }
        }

        dialog.show()
        // The window is sized after show(). Its width is 65% of the display, so a 1080 px display
        // gives 702 px, and its height wraps the content.
        dialog.window!!.setLayout((dispSize.width * 0.65).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Shows msg as a toast; bck is not passed on.
     */
    fun Mesaj(msg: String, bck: String = "K") = gTools.ToastMesaj(contxt, msg)
}
