package com.cyleren.vaktisalat.namaz.activity

import android.widget.TextView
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

/**
 * The layout bindings are lateinit, so they must be assigned before Bildirim_Uygula or
 * Bildirim_Kaydet is called.
 */
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    private lateinit var bindingAksam: AyarAksamBinding
    private lateinit var bindingCuma: AyarCumaBinding
    private lateinit var bindingIkindi: AyarIkindiBinding
    private lateinit var bindingImsak: AyarImsakBinding
    private lateinit var bindingOgle: AyarOgleBinding
    private lateinit var bindingSabah: AyarSabahBinding
    private lateinit var bindingYatsi: AyarYatsiBinding
    private var sharedPref = Shared_Pref()

    fun Bildirim_Uygula(vktAdi: String, tmm: Boolean, scm: String) {

        val init = Receiver_Init()

        // When tmm is true every one of the seven blocks runs with the same scm, so vktAdi is
        // ignored; otherwise only the block whose name matches vktAdi exactly, Turkish letters
        // included, runs.
        if (tmm || vktAdi == "İmsak") {
            // The new value is stored, and shown in both the Bil view and the summary view, before
            // Bildirim_Ayarla is called for this time.
            sharedPref.setSharedPref(getContxt(), "Bil_Ims", scm)
            bindingImsak.txtEusBilIms.text = scm
            bindingImsak.txtEusOztImsOnc.text = scm
            // A value of "00" turns this time's notice off, so both the Blu_ and Blt_ flags are
            // cleared with it. The text was just set from scm, so this compares scm itself.
            if (bindingImsak.txtEusBilIms.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Ims", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Ims", false)
            }
            init.Bildirim_Ayarla(getContxt(), "İmsak", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Sabah") {
            sharedPref.setSharedPref(getContxt(), "Bil_Sbh", scm)
            bindingSabah.txtEusBilSbh.text = scm
            bindingSabah.txtEusOztSbhOnc.text = scm
            if (bindingSabah.txtEusBilSbh.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Sbh", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Sbh", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Sabah", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Öğle") {
            sharedPref.setSharedPref(getContxt(), "Bil_Ogl", scm)
            bindingOgle.txtEusBilOgl.text = scm
            bindingOgle.txtEusOztOglOnc.text = scm
            if (bindingOgle.txtEusBilOgl.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Ogl", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Ogl", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Öğle", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Cuma") {
            sharedPref.setSharedPref(getContxt(), "Bil_Cum", scm)
            bindingCuma.txtEusBilCum.text = scm
            bindingCuma.txtEusOztCumOnc.text = scm
            if (bindingCuma.txtEusBilCum.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Cum", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Cum", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Cuma", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "İkindi") {
            sharedPref.setSharedPref(getContxt(), "Bil_Ikn", scm)
            bindingIkindi.txtEusBilIkn.text = scm
            bindingIkindi.txtEusOztIknOnc.text = scm
            if (bindingIkindi.txtEusBilIkn.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Ikn", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Ikn", false)
            }
            init.Bildirim_Ayarla(getContxt(), "İkindi", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Akşam") {
            sharedPref.setSharedPref(getContxt(), "Bil_Aks", scm)
            bindingAksam.txtEusBilAks.text = scm
            bindingAksam.txtEusOztAksOnc.text = scm
            if (bindingAksam.txtEusBilAks.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Aks", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Aks", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Akşam", "Ayarlar_EzUySs")
        }

        if (tmm || vktAdi == "Yatsı") {
            sharedPref.setSharedPref(getContxt(), "Bil_Yat", scm)
            bindingYatsi.txtEusBilYat.text = scm
            bindingYatsi.txtEusOztYatOnc.text = scm
            if (bindingYatsi.txtEusBilYat.text.toString() == "00") {
                sharedPref.setSharedPref(getContxt(), "Blu_Yat", false)
                sharedPref.setSharedPref(getContxt(), "Blt_Yat", false)
            }
            init.Bildirim_Ayarla(getContxt(), "Yatsı", "Ayarlar_EzUySs")
        }

        // The summary images and switches are refreshed once, after every selected time has been
        // updated.
        Ozet_Images_Show()
        Swic_Kontrol()
    }

    /**
     * When tmm is false, scm is ignored and the value comes from the Bil text view of the clicked
     * time. An id that matches no branch does nothing.
     */
    fun Bildirim_Kaydet(v: TextView, scm: String, tmm: Boolean) {
        if (tmm) {
            Imsak_Sabah_Uyari_Saati()
            // The name is empty because Bildirim_Uygula ignores it when tmm is true.
            Bildirim_Uygula("", tmm, scm)
        } else
            when (v.id) {
                R.id.txt_EusBilIms ,R.id.txt_EusOztImsOnc -> {
                    // A click on the summary view first copies its text into the Bil view, so both
                    // views pass the same value on.
                    if (v.id == R.id.txt_EusOztImsOnc) {
                        bindingImsak.txtEusBilIms.text = bindingImsak.txtEusOztImsOnc.text.toString()
                    }
                    // Only İmsak and Sabah (and the apply-to-all path) run
                    // Imsak_Sabah_Uyari_Saati, and always before the new value is applied.
                    Imsak_Sabah_Uyari_Saati()
                    Bildirim_Uygula("İmsak", tmm, bindingImsak.txtEusBilIms.text.toString())
                }

                R.id.txt_EusBilSbh,R.id.txt_EusOztSbhOnc -> {
                    if (v.id == R.id.txt_EusOztSbhOnc) {
                        bindingSabah.txtEusBilSbh.text = bindingSabah.txtEusOztSbhOnc.text.toString()
                    }
                    Imsak_Sabah_Uyari_Saati()
                    Bildirim_Uygula("Sabah", tmm, bindingSabah.txtEusBilSbh.text.toString())
                }

                R.id.txt_EusBilOgl,R.id.txt_EusOztOglOnc -> {
                    if (v.id == R.id.txt_EusOztOglOnc) {
                        bindingOgle.txtEusBilOgl.text = bindingOgle.txtEusOztOglOnc.text.toString()
                    }
                    Bildirim_Uygula("Öğle", tmm, bindingOgle.txtEusBilOgl.text.toString())
                }

                R.id.txt_EusBilCum,R.id.txt_EusOztCumOnc -> {
                    if (v.id == R.id.txt_EusOztCumOnc) {
                        bindingCuma.txtEusBilCum.text = bindingCuma.txtEusOztCumOnc.text.toString()
                    }
                    Bildirim_Uygula("Cuma", tmm, bindingCuma.txtEusBilCum.text.toString())
                }

                R.id.txt_EusBilIkn,R.id.txt_EusOztIknOnc -> {
                    if (v.id == R.id.txt_EusOztIknOnc) {
                        bindingIkindi.txtEusBilIkn.text = bindingIkindi.txtEusOztIknOnc.text.toString()
                    }
                    Bildirim_Uygula("İkindi", tmm, bindingIkindi.txtEusBilIkn.text.toString())
                }

                R.id.txt_EusBilAks,R.id.txt_EusOztAksOnc -> {
                    if (v.id == R.id.txt_EusOztAksOnc) {
                        bindingAksam.txtEusBilAks.text = bindingAksam.txtEusOztAksOnc.text.toString()
                    }
                    Bildirim_Uygula("Akşam", tmm, bindingAksam.txtEusBilAks.text.toString())
                }

                R.id.txt_EusBilYat,R.id.txt_EusOztYatOnc -> {
                    if (v.id == R.id.txt_EusOztYatOnc) {
                        bindingYatsi.txtEusBilYat.text = bindingYatsi.txtEusOztYatOnc.text.toString()
                    }
                    Bildirim_Uygula("Yatsı", tmm, bindingYatsi.txtEusBilYat.text.toString())
                }
            }
    }




}
