package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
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

// Settings activity for the prayer-time alarms. swc_UyrTitClick handles clicks on the alarm
// toggles and their summary images: an image click flips its toggle, the clicked toggle's state
// is saved, and for İmsak and Sabah a warning is shown when the alarm sound is too short.
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {
    /**
     * This must be set before any click reaches swc_UyrTitClick, which passes it to every
     * preference, dialog and notification call.
     */
    lateinit var contxt: Context
    private lateinit var bindingAksam: AyarAksamBinding
    private lateinit var bindingCuma: AyarCumaBinding
    private lateinit var bindingIkindi: AyarIkindiBinding
    private lateinit var bindingImsak: AyarImsakBinding
    private lateinit var bindingOgle: AyarOgleBinding
    private lateinit var bindingSabah: AyarSabahBinding
    private lateinit var bindingYatsi: AyarYatsiBinding
    private val sharedPref = Shared_Pref()

    /**
     * Shared click handler for the alarm switches and their summary images. An image id ending in
     * Uyr flips that prayer's Blu switch, and one ending in Uzt flips its Blt switch. Each branch
     * writes to the preference key named after its switch.
     */
    fun swc_UyrTitClick(v: View) {
        // Each branch sets this to the prayer whose setting changed. If no branch matches, it
        // stays empty but is still passed to the notification refresh below.
        var Vakit = ""
        when (v.id) {
            R.id.img_EusOztImsUyr -> {
                // The switch is flipped before saving so that the stored value is the new state,
                // not the state shown before the image was tapped.
                bindingImsak.swcEusBluIms.isChecked = !bindingImsak.swcEusBluIms.isChecked
                Vakit = "İmsak"
                // The setting is saved before the length check, so the new state is kept whether
                // or not the warning appears.
                sharedPref.setSharedPref(contxt, "Blu_Ims", bindingImsak.swcEusBluIms.isChecked)
                // "Sala" is the sound choice used when Uyr_Ims has never been saved.
                val Slt_Ims: String = gTools.loadShrPrf(contxt, "Uyr_Ims", "Sala")
                val Alm_Ims: String = Sesi_Bul(Slt_Ims, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Ims, Slt_Ims, Vakit)
                // The warning appears only when the alarm is on after this click and the sound
                // length is below 60. Turning the alarm off never shows it. The dialog's result
                // handler is empty, so closing the dialog changes no setting.
                if (bindingImsak.swcEusBluIms.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Ims, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztImsUzt -> {
                bindingImsak.swcEusBltIms.isChecked = !bindingImsak.swcEusBltIms.isChecked
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blt_Ims", bindingImsak.swcEusBltIms.isChecked)
            }

            // A tapped switch has already changed its own checked state, so switch branches only
            // save it and do not flip it.
            R.id.swc_EusBltIms -> {
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blt_Ims", bindingImsak.swcEusBltIms.isChecked)
            }

            // This repeats the image branch's check, so the warning appears whether the alarm is
            // turned on from the switch or from its image.
            R.id.swc_EusBluIms -> {
                Vakit = "İmsak"
                sharedPref.setSharedPref(contxt, "Blu_Ims", bindingImsak.swcEusBluIms.isChecked)

                //Ses süresi uyarısı
                val Slt_Ims: String = gTools.loadShrPrf(contxt, "Uyr_Ims", "Sala")
                val Alm_Ims: String = Sesi_Bul(Slt_Ims, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Ims, Slt_Ims, Vakit)
                if (bindingImsak.swcEusBluIms.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Ims, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztOglUyr -> {
                bindingOgle.swcEusBluOgl.isChecked = !bindingOgle.swcEusBluOgl.isChecked
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blu_Ogl", bindingOgle.swcEusBluOgl.isChecked)
            }

            R.id.img_EusOztOglUzt -> {
                bindingOgle.swcEusBltOgl.isChecked = !bindingOgle.swcEusBltOgl.isChecked
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blt_Ogl", bindingOgle.swcEusBltOgl.isChecked)
            }

            R.id.swc_EusBltOgl -> {
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blt_Ogl", bindingOgle.swcEusBltOgl.isChecked)
            }

            R.id.swc_EusBluOgl -> {
                Vakit = "Öğle"
                sharedPref.setSharedPref(contxt, "Blu_Ogl", bindingOgle.swcEusBluOgl.isChecked)
            }

            R.id.img_EusOztIknUyr -> {
                bindingIkindi.swcEusBluIkn.isChecked = !bindingIkindi.swcEusBluIkn.isChecked
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blu_Ikn", bindingIkindi.swcEusBluIkn.isChecked)
            }

            R.id.img_EusOztIknUzt -> {
                bindingIkindi.swcEusBltIkn.isChecked = !bindingIkindi.swcEusBltIkn.isChecked
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blt_Ikn", bindingIkindi.swcEusBltIkn.isChecked)
            }

            R.id.swc_EusBltIkn -> {
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blt_Ikn", bindingIkindi.swcEusBltIkn.isChecked)
            }

            R.id.swc_EusBluIkn -> {
                Vakit = "İkindi"
                sharedPref.setSharedPref(contxt, "Blu_Ikn", bindingIkindi.swcEusBluIkn.isChecked)
            }

            R.id.img_EusOztAksUyr -> {
                bindingAksam.swcEusBluAks.isChecked = !bindingAksam.swcEusBluAks.isChecked
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blu_Aks", bindingAksam.swcEusBluAks.isChecked)
            }

            R.id.img_EusOztAksUzt -> {
                bindingAksam.swcEusBltAks.isChecked = !bindingAksam.swcEusBltAks.isChecked
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blt_Aks", bindingAksam.swcEusBltAks.isChecked)
            }

            R.id.swc_EusBltAks -> {
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blt_Aks", bindingAksam.swcEusBltAks.isChecked)
            }

            R.id.swc_EusBluAks -> {
                Vakit = "Akşam"
                sharedPref.setSharedPref(contxt, "Blu_Aks", bindingAksam.swcEusBluAks.isChecked)
            }

            R.id.img_EusOztYatUyr -> {
                bindingYatsi.swcEusBluYat.isChecked = !bindingYatsi.swcEusBluYat.isChecked
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blu_Yat", bindingYatsi.swcEusBluYat.isChecked)
            }

            R.id.img_EusOztYatUzt -> {
                bindingYatsi.swcEusBltYat.isChecked = !bindingYatsi.swcEusBltYat.isChecked
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blt_Yat", bindingYatsi.swcEusBltYat.isChecked)
            }

            R.id.swc_EusBltYat -> {
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blt_Yat", bindingYatsi.swcEusBltYat.isChecked)
            }

            R.id.swc_EusBluYat -> {
                Vakit = "Yatsı"
                sharedPref.setSharedPref(contxt, "Blu_Yat", bindingYatsi.swcEusBluYat.isChecked)
            }

            // This follows the same steps as the İmsak image branch but reads Uyr_Sbh. Only İmsak
            // and Sabah run the sound length check.
            R.id.img_EusOztSbhUyr -> {
                bindingSabah.swcEusBluSbh.isChecked = !bindingSabah.swcEusBluSbh.isChecked
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blu_Sbh", bindingSabah.swcEusBluSbh.isChecked)
                val Slt_Sbh: String = gTools.loadShrPrf(contxt, "Uyr_Sbh", "Sala")
                val Alm_Sbh: String = Sesi_Bul(Slt_Sbh, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Sbh, Slt_Sbh, Vakit)
                if (bindingSabah.swcEusBluSbh.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Sbh, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztSbhUzt -> {
                bindingSabah.swcEusBltSbh.isChecked = !bindingSabah.swcEusBltSbh.isChecked
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blt_Sbh", bindingSabah.swcEusBltSbh.isChecked)
            }

            R.id.swc_EusBltSbh -> {
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blt_Sbh", bindingSabah.swcEusBltSbh.isChecked)
            }

            R.id.swc_EusBluSbh -> {
                Vakit = "Sabah"
                sharedPref.setSharedPref(contxt, "Blu_Sbh", bindingSabah.swcEusBluSbh.isChecked)

                //Ses süresi uyarısı
                val Slt_Sbh: String = gTools.loadShrPrf(contxt, "Uyr_Sbh", "Sala")
                val Alm_Sbh: String = Sesi_Bul(Slt_Sbh, "U")
                val Ses_Sure: Int = gTools.Ses_Suresi(contxt, Alm_Sbh, Slt_Sbh, Vakit)
                if (bindingSabah.swcEusBluSbh.isChecked && Ses_Sure < 60) Diyalog().Init(contxt).setTitle("Uyarı").setMesaj(gTools.SesSure_Uyarisi(Alm_Sbh, Ses_Sure)).setPozBtn("Tamam").setResult { }.Show()
            }

            R.id.img_EusOztCumUyr -> {
                bindingCuma.swcEusBluCum.isChecked = !bindingCuma.swcEusBluCum.isChecked
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blu_Cum", bindingCuma.swcEusBluCum.isChecked)
            }

            R.id.img_EusOztCumUzt -> {
                bindingCuma.swcEusBltCum.isChecked = !bindingCuma.swcEusBltCum.isChecked
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blt_Cum", bindingCuma.swcEusBltCum.isChecked)
            }

            R.id.swc_EusBltCum -> {
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blt_Cum", bindingCuma.swcEusBltCum.isChecked)
            }

            R.id.swc_EusBluCum -> {
                Vakit = "Cuma"
                sharedPref.setSharedPref(contxt, "Blu_Cum", bindingCuma.swcEusBluCum.isChecked)
            }
        }
        // Runs after every branch, even for an id no branch matches, so the summary images always
        // follow the switches. The notification refresh that follows gets the prayer name set
        // above and this activity's name as the caller tag.
        Ozet_Images_Show()

        //Bildirim ayarları güncelleniyor
        Receiver_Init().Bildirim_Ayarla(contxt, Vakit, "Ayarlar_EzUySs")
    }
}
