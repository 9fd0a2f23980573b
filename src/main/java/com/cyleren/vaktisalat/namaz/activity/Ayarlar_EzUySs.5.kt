package com.cyleren.vaktisalat.namaz.activity

import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    private lateinit var dbims: AyarImsakBinding

    private lateinit var dbsbh: AyarSabahBinding

    // Alert time = prayer time minus the chosen number of minutes
    fun Imsak_Sabah_Uyari_Saati() {
        dbims.txtImsEznVkt.text = Ananamaz.imsEznZmn
        var Imszmn = gTools.frm_Clc.parse(dbims.txtImsEznVkt.text.toString())!!.time
            .minus(Integer.parseInt(dbims.txtEusBilIms.text.toString()) * 60 * 1000)
        dbims.txtImsUyrVkt.text = gTools.frm_Clc.format(Imszmn)

        dbsbh.txtGnsEznVkt.text = Ananamaz.gnsEznZmn
        var snggz = Integer.parseInt(dbsbh.txtEusSbhOnc.text.toString())
        var Sbhzmn = gTools.frm_Clc.parse(dbsbh.txtGnsEznVkt.text.toString())!!.time
            .minus(snggz * 60 * 1000)
        // Sabah time is sunrise minus txtEusSbhOnc minutes, and its alert subtracts txtEusBilSbh
        // more. The format/parse round trip drops any fields frm_Clc does not keep. For example,
        // sunrise 06:30 with 45 and 10 gives 05:45 and 05:35.
        var Nsnzmn = gTools.frm_Clc.parse(
            gTools.frm_Clc.format(Sbhzmn)
        )!!.time
            .minus(Integer.parseInt(dbsbh.txtEusBilSbh.text.toString()) * 60 * 1000)
        dbsbh.txtSbhEznVkt.text = gTools.frm_Clc.format(Sbhzmn)
        dbsbh.txtSbhUyrVkt.text = gTools.frm_Clc.format(Nsnzmn)

    }

    fun Sesi_Bul(ses: String, gln: String): String {
        // A value without a slash is already a bare file name.
        if (ses.indexOf("/") == -1)
            return ses
        try {
            if (ses.indexOf("content") != -1)
                return gTools.getFileNameFromUri(getContxt(), ses)
            else if (ses.indexOf("/") != -1)
                return ses.substring(ses.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            return if (gln == "E") "Ezan_Segah.mp3" else "Sala.mp3"
        }
        return ses
    }

}
