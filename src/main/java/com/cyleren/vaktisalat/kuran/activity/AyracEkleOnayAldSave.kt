/*
 * Dialog button listener that reads a typed bookmark name and hands it to Kurani_Kerim.Ayrac_Ekle.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.content.DialogInterface
import android.widget.EditText

import com.cyleren.vaktisalat.tools.gTools

class AyracEkleOnayAldSave(private val edtGiris: EditText, private val kerim: Kurani_Kerim) : DialogInterface.OnClickListener {

    override fun onClick(dii: DialogInterface, which: Int) {
        val ayr = edtGiris.text.toString().trim()
        // Trimmed names under three characters, such as "ab", get a warning; otherwise single
        // quotes are stripped before saving.
        if(ayr.length<3){
            gTools.ShowDialog(kerim.contxt,"Uyarı", "Ayraç adı yazılmamış yada çok kısa")
        }else{
            kerim.Ayrac_Ekle(if(ayr.contains("'")) ayr.replace("'","") else ayr)
        }
    }
}
