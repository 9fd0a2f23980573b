/*
 * Handles the time chosen for Teheccüd. If the hour and minute equal saat and dakk, only a message
 * appears. Otherwise the time is built as "s:d" in the shared tehZmn holder. If it lies within
 * tehBas..tehBit, it is shown, saved under "Teheccüd_Saatı" and rescheduled when a switch is on;
 * if not, a warning dialog names the allowed range.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.app.TimePickerDialog
import android.widget.TimePicker

import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.gTools

import kotlin.jvm.internal.Ref

class TehSaatiTpd1(private val saat: Int, private val dakk: Int, private val frag: Frag_KrhTeh, private val tehZmn: Ref.ObjectRef<String>) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        if (saat == hour && dakk == minute)
            frag.Mesaj("Alarm Saatı değişmemiş")
        else
        {
            val s = gTools.IkiRkm(hour.toString())
            val d = gTools.IkiRkm(minute.toString())
            tehZmn.element = "$s:$d"
            // These are string comparisons, so the range check holds only when all three values
            // share one fixed-width form, for example "03:05" < "04:00".
            if (tehZmn.element >= frag.tehBas && tehZmn.element <=frag.tehBit) {
                frag.tehSaat = tehZmn.element
                frag.dtb.txtTehZmn.text = frag.tehSaat
                gTools.saveShrPrf(frag.contxt, "Teheccüd_Saatı", frag.tehSaat)

                // The time is saved first, so it is already stored when Teheccud_Ayarla runs; that
                // call happens only if swcTehZil or swcTehTit is checked.
                if (frag.dtb.swcTehZil.isChecked || frag.dtb.swcTehTit.isChecked)
                    Receiver_Init().Teheccud_Ayarla(frag.contxt, "Frag_KrhTeh")

            } else gTools.showDialog(frag.contxt, "Uyarı", "Teheccüd saatı " + frag.tehBas + " ile " + frag.tehBit + " arasında olmalıdır.")
        }
    }
}
