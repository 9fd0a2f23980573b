package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

// Ayarlar_EzUySs activity: the click handler for the Ezn_/Tit_ toggle switches
// and their icons, which saves each setting and then refreshes the summary
// images and the prayer-time alarms.
// Used members declared elsewhere in the class:
//   fun Sesi_Bul(ses: String, gln: String): String
//   fun Ozet_Images_Show()
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    lateinit var contxt: Context
    private lateinit var dbims: AyarImsakBinding
    private lateinit var dbogl: AyarOgleBinding
    private lateinit var dbaks: AyarAksamBinding
    private lateinit var dbyat: AyarYatsiBinding
    private lateinit var dbikn: AyarIkindiBinding
    private lateinit var dbsbh: AyarSabahBinding

    private val sharedPref = Shared_Pref()

    //region İİ) A C T I V I T Y   F O N K S İ Y O N L A R I
    fun swc_EznTitClick(v: View) {
        //region İİ.1) Seçim Durumuna göre ayarları aktar
        // Yatsı branches keep this initial value
        var s = "Yatsı"
        when (v.id) {
            R.id.swc_EusEznSbh, R.id.img_EusOztSbhEzn -> {
                // An icon click does not change the switch by itself, so the switch is flipped
                // here. A click on the switch itself has already toggled it, and the saved value
                // below is always read back from the switch.
                if (v.id == R.id.img_EusOztSbhEzn)
                    dbsbh.swcEusEznSbh.isChecked = !dbsbh.swcEusEznSbh.isChecked

                s = "Sabah"
                sharedPref.setSharedPref(contxt, "Ezn_Sbh", dbsbh.swcEusEznSbh.isChecked)
                // If no sound has been stored, "Sabah_Ezanı" is used as the default. İmsak falls
                // back to the same sound.
                val sesByk = gTools.loadShrPrf(contxt, "Ses_Sbh", "Sabah_Ezanı")
                val sesKsk = Sesi_Bul(sesByk, "E")
                val ses = gTools.Ses_Suresi(contxt, sesKsk, sesByk, "Sabah")
                // The warning only informs: the setting is already saved above, and the dialog's
                // result handler does nothing. Only Sabah and İmsak check the sound length when
                // their ezan is turned on.
                if (dbsbh.swcEusEznSbh.isChecked && ses < 60)
                    Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(sesKsk, ses)).setPozBtn("Tamam").setResult { }.Show()
            }
            R.id.swc_EusTitSbh, R.id.img_EusOztSbhEzt -> {
                // This follows the same rule as the ezan switch: only an icon click needs the
                // manual flip.
                if (v.id == R.id.img_EusOztSbhEzt)
                    dbsbh.swcEusTitSbh.isChecked = !dbsbh.swcEusTitSbh.isChecked

                s = "Sabah"
                sharedPref.setSharedPref(contxt, "Tit_Sbh", dbsbh.swcEusTitSbh.isChecked)
            }
            R.id.swc_EusEznIms, R.id.img_EusOztImsEzn -> {
                if (v.id == R.id.img_EusOztImsEzn)
                    dbims.swcEusEznIms.isChecked = !dbims.swcEusEznIms.isChecked

                s = "İmsak"
                sharedPref.setSharedPref(contxt, "Ezn_Ims", dbims.swcEusEznIms.isChecked)
                val sesByk = gTools.loadShrPrf(contxt, "Ses_Ims", "Sabah_Ezanı")
                val sesKsk = Sesi_Bul(sesByk, "E")
                val ses = gTools.Ses_Suresi(contxt, sesKsk, sesByk, "İmsak")
                if (dbims.swcEusEznIms.isChecked && ses < 60)
                    Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(sesKsk, ses)).setPozBtn("Tamam").setResult { }.Show()
            }
            R.id.swc_EusTitIms, R.id.img_EusOztImsEzt -> {
                if (v.id == R.id.img_EusOztImsEzt)
                    dbims.swcEusTitIms.isChecked = !dbims.swcEusTitIms.isChecked

                s = "İmsak"
                sharedPref.setSharedPref(contxt, "Tit_Ims", dbims.swcEusTitIms.isChecked)
            }
            R.id.swc_EusEznOgl, R.id.img_EusOztOglEzn -> {
                if (v.id == R.id.img_EusOztOglEzn)
                    dbogl.swcEusEznOgl.isChecked = !dbogl.swcEusEznOgl.isChecked

                s = "Öğle"
                sharedPref.setSharedPref(contxt, "Ezn_Ogl", dbogl.swcEusEznOgl.isChecked)
            }
            R.id.swc_EusTitOgl, R.id.img_EusOztOglEzt -> {
                if (v.id == R.id.img_EusOztOglEzt)
                    dbogl.swcEusTitOgl.isChecked = !dbogl.swcEusTitOgl.isChecked

                s = "Öğle"
                sharedPref.setSharedPref(contxt, "Tit_Ogl", dbogl.swcEusTitOgl.isChecked)
            }
            // The Cuma icons have no setting of their own, so nothing is saved here. The empty
            // name is passed on just as in the fallback branch.
            R.id.img_EusOztCumEzn, R.id.img_EusOztCumEzt -> {
                gTools.showDialog(contxt, "", "Bu ayarlar öğle ezanında yapılmaktadır.")
                s = ""
            }
            R.id.swc_EusEznAks, R.id.img_EusOztAksEzn -> {
                if (v.id == R.id.img_EusOztAksEzn)
                    dbaks.swcEusEznAks.isChecked = !dbaks.swcEusEznAks.isChecked

                s = "Akşam"
                sharedPref.setSharedPref(contxt, "Ezn_Aks", dbaks.swcEusEznAks.isChecked)
            }
            R.id.swc_EusTitAks, R.id.img_EusOztAksEzt -> {
                if (v.id == R.id.img_EusOztAksEzt)
                    dbaks.swcEusTitAks.isChecked = !dbaks.swcEusTitAks.isChecked

                s = "Akşam"
                sharedPref.setSharedPref(contxt, "Tit_Aks", dbaks.swcEusTitAks.isChecked)
            }
            R.id.swc_EusEznIkn, R.id.img_EusOztIknEzn -> {
                if (v.id == R.id.img_EusOztIknEzn)
                    dbikn.swcEusEznIkn.isChecked = !dbikn.swcEusEznIkn.isChecked

                s = "İkindi"
                sharedPref.setSharedPref(contxt, "Ezn_Ikn", dbikn.swcEusEznIkn.isChecked)
            }
            R.id.swc_EusTitIkn, R.id.img_EusOztIknEzt -> {
                if (v.id == R.id.img_EusOztIknEzt)
                    dbikn.swcEusTitIkn.isChecked = !dbikn.swcEusTitIkn.isChecked

                s = "İkindi"
                sharedPref.setSharedPref(contxt, "Tit_Ikn", dbikn.swcEusTitIkn.isChecked)
            }
            R.id.swc_EusEznYat, R.id.img_EusOztYatEzn -> {
                if (v.id == R.id.img_EusOztYatEzn)
                    dbyat.swcEusEznYat.isChecked = !dbyat.swcEusEznYat.isChecked
                sharedPref.setSharedPref(contxt, "Ezn_Yat", dbyat.swcEusEznYat.isChecked)
            }
            R.id.swc_EusTitYat, R.id.img_EusOztYatEzt -> {
                if (v.id == R.id.img_EusOztYatEzt)
                    dbyat.swcEusTitYat.isChecked = !dbyat.swcEusTitYat.isChecked
                sharedPref.setSharedPref(contxt, "Tit_Yat", dbyat.swcEusTitYat.isChecked)
            }
            else -> s = ""
        }
        //endregion
        Ozet_Images_Show()

        // This runs after the preference write, so the alarms are rebuilt from the new value. It
        // is also reached with an empty name from the Cuma icons and from unknown views.
        Receiver_Init().Ezanlari_Ayarla(contxt, s, "Ayarlar_EzUySs")
    }

    //endregion
}
