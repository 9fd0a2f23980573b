/*
 * Settings screen that shows and edits stored alarm durations for nine codes and an on-screen
 * versus notification-bar display toggle for five alarm kinds, saving each change through
 * Shared_Pref. onCreateView inflates the binding and captures its context, then onViewCreated
 * loads shd, colors the panels, fills the duration fields and switches from shd, and wires their
 * click listeners. A switch click writes "Act" or "Ntf" under that switch's own key and relabels
 * it. A duration click opens a NumerikBar seeded with the field's current text and a code string,
 * and the dialog answers through onNumCircleClick, which sends the value to Uygula for one code or
 * for a whole group.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.FragBldayrBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.gTools

/**
 * Implements NumerikBar.NumBar_OnClick so that each NumerikBar opened below can pass `this` and
 * report back through onNumCircleClick.
 */
class Frag_BldAyr : Fragment(), NumerikBar.NumBar_OnClick {

    /**
     * Set in onCreateView; any method that touches dtb before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dtb: FragBldayrBinding
    /**
     * Taken from the inflated root view rather than requireContext(), so it is only valid from
     * onCreateView onward.
     */
    lateinit var contxt: Context
    /**
     * Shared state for the whole screen: onViewCreated reads its fields for display, and Uygula
     * updates the same fields before saving them.
     */
    var shd: Shared_Pref = Shared_Pref()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view: View

        // Inflates with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        dtb = FragBldayrBinding.inflate(layoutInflater, container, false)

        view = dtb.root
        contxt = dtb.root.context

        return view

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any shd field is read below, because the texts and switch states are all
        // filled from shd.
        shd.Bilgiler(contxt)

        // The body and the five panel headers take their colors from gTools with the same context,
        // so the screen follows the colors that gTools returns.
        dtb.lnlFragBilAyrBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.txtEznAyrPnl.setBackgroundColor(gTools.getPanelColor(contxt))
        dtb.txtUyrAyrPnl.setBackgroundColor(gTools.getPanelColor(contxt))
        dtb.txtKrhAyrPnl.setBackgroundColor(gTools.getPanelColor(contxt))
        dtb.txtTehAyrPnl.setBackgroundColor(gTools.getPanelColor(contxt))
        dtb.txtEksAyrPnl.setBackgroundColor(gTools.getPanelColor(contxt))

        // Each of the nine duration fields shows its shd value passed through gTools.IkiRkm, the
        // same helper onNumCircleClick applies to new values.
        dtb.txtImsEznKps.setText(gTools.IkiRkm(shd.eznPlyImsKps.toString()))
        dtb.txtSbhEznKps.setText(gTools.IkiRkm(shd.eznPlySbhKps.toString()))
        dtb.txtEznKptKps.setText(gTools.IkiRkm(shd.eznPlyKptZmn.toString()))

        dtb.txtImsUyrKps.setText(gTools.IkiRkm(shd.uyrPlyImsKps.toString()))
        dtb.txtSbhUyrKps.setText(gTools.IkiRkm(shd.uyrPlySbhKps.toString()))
        dtb.txtUyrKptKps.setText(gTools.IkiRkm(shd.uyrPlyKptZmn.toString()))

        dtb.txtKrhKptKps.setText(gTools.IkiRkm(shd.krhPlyKptZmn.toString()))

        dtb.txtTehKptKps.setText(gTools.IkiRkm(shd.tehPlyKptZmn.toString()))

        dtb.txtEksKptKps.setText(gTools.IkiRkm(shd.eksPlyKptZmn.toString()))


        Sure_Durum_Aciklama(dtb.txtImsEznKps)
        Sure_Durum_Aciklama(dtb.txtSbhEznKps)
        Sure_Durum_Aciklama(dtb.txtEznKptKps)

        Sure_Durum_Aciklama(dtb.txtImsUyrKps)
        Sure_Durum_Aciklama(dtb.txtSbhUyrKps)
        Sure_Durum_Aciklama(dtb.txtUyrKptKps)

        Sure_Durum_Aciklama(dtb.txtKrhKptKps)

        Sure_Durum_Aciklama(dtb.txtTehKptKps)

        Sure_Durum_Aciklama(dtb.txtEksKptKps)

        // A switch is on only when its stored type is exactly "Act"; any other stored value,
        // including "Ntf", leaves it off.
        dtb.swcEznBildrm.isChecked = (shd.ezn_UyrTipi == "Act")
        dtb.swcUyrBildrm.isChecked = (shd.bil_UyrTipi == "Act")
        dtb.swcKrhBildrm.isChecked = (shd.krh_UyrTipi == "Act")
        dtb.swcTehBildrm.isChecked = (shd.teh_UyrTipi == "Act")
        dtb.swcEksBildrm.isChecked = (shd.eks_UyrTipi == "Act")

        // All five switches share one handler, which tells them apart by view id.
        dtb.swcEznBildrm.setOnClickListener { swc_GosterimiClick(it) }
        dtb.swcUyrBildrm.setOnClickListener { swc_GosterimiClick(it) }
        dtb.swcKrhBildrm.setOnClickListener { swc_GosterimiClick(it) }
        dtb.swcTehBildrm.setOnClickListener { swc_GosterimiClick(it) }
        dtb.swcEksBildrm.setOnClickListener { swc_GosterimiClick(it) }

        // All nine duration fields share one handler; the current text becomes the default value
        // of the dialog it opens.
        dtb.txtImsEznKps.setOnClickListener { txt_MUzunluguClick(it) }
        dtb.txtSbhEznKps.setOnClickListener { txt_MUzunluguClick(it) }
        dtb.txtEznKptKps.setOnClickListener { txt_MUzunluguClick(it) }

        dtb.txtImsUyrKps.setOnClickListener { txt_MUzunluguClick(it) }
        dtb.txtSbhUyrKps.setOnClickListener { txt_MUzunluguClick(it) }
        dtb.txtUyrKptKps.setOnClickListener { txt_MUzunluguClick(it) }

        dtb.txtKrhKptKps.setOnClickListener { txt_MUzunluguClick(it) }

        dtb.txtTehKptKps.setOnClickListener { txt_MUzunluguClick(it) }

        dtb.txtEksKptKps.setOnClickListener { txt_MUzunluguClick(it) }

        // Runs after isChecked has been restored above, so each label matches the stored state
        // rather than the layout default.
        GosterimTipiText(dtb.swcEznBildrm)
        GosterimTipiText(dtb.swcUyrBildrm)
        GosterimTipiText(dtb.swcKrhBildrm)
        GosterimTipiText(dtb.swcTehBildrm)
        GosterimTipiText(dtb.swcEksBildrm)
    }

    /**
     * Switch clicks are delivered after the switch has already toggled, so isChecked here is the
     * new state. Checked stores "Act" and unchecked stores "Ntf", the values onViewCreated
     * compares against when the screen opens again.
     */
    fun swc_GosterimiClick(v: View) {
        when (v.id) {
            R.id.swc_EznBildrm -> {
                if (dtb.swcEznBildrm.isChecked)
                    shd.setSharedPref(contxt, "Ezn Uyarı Tipi", "Act")
                else
                    shd.setSharedPref(contxt, "Ezn Uyarı Tipi", "Ntf")
            }
            R.id.swc_UyrBildrm -> {
                if (dtb.swcUyrBildrm.isChecked)
                    shd.setSharedPref(contxt, "Bil Uyarı Tipi", "Act")
                else
                    shd.setSharedPref(contxt, "Bil Uyarı Tipi", "Ntf")
            }
            R.id.swc_KrhBildrm -> {
                if (dtb.swcKrhBildrm.isChecked)
                    shd.setSharedPref(contxt, "Krh Uyarı Tipi", "Act")
                else
                    shd.setSharedPref(contxt, "Krh Uyarı Tipi", "Ntf")
            }
            R.id.swc_TehBildrm -> {
                if (dtb.swcTehBildrm.isChecked)
                    shd.setSharedPref(contxt, "Teh Uyarı Tipi", "Act")
                else
                    shd.setSharedPref(contxt, "Teh Uyarı Tipi", "Ntf")
            }
            R.id.swc_EksBildrm -> {
                if (dtb.swcEksBildrm.isChecked)
                    shd.setSharedPref(contxt, "Eks Uyarı Tipi", "Act")
                else
                    shd.setSharedPref(contxt, "Eks Uyarı Tipi", "Ntf")
            }
        }

        // Relabels the clicked switch after its value is saved; ids outside the five cases skip
        // the save but are still relabeled.
        GosterimTipiText(v)
    }

    /**
     * Casts without a check, so it must only receive a Switch; every call in this class passes one
     * of the five switches.
     */
    fun GosterimTipiText(v: View) {
        var swc = v as Switch
        if (swc.isChecked)
            swc.text = "Alarm gösterimi : Ekran"
        else
            swc.text = "Alarm gösterimi : Bildirim çubuğu"
    }

    /**
     * Each case passes NumerikBar the field's text, a title, a code string and the numbers 90 and
     * 0. The code string later comes back as kod in onNumCircleClick and must be one that Uygula
     * recognizes. A click on any other view id opens nothing.
     */
    fun txt_MUzunluguClick(v: View) {
        var txt = v as TextView
        var defsure = txt.text.toString()

        when (v.id) {

            R.id.txt_ImsEznKps -> {
                NumerikBar(
                    contxt,
                    "İmsak Ezan Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "ImsEzn_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_SbhEznKps -> {
                NumerikBar(
                    contxt,
                    "Sabah Ezan Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "SbhEzn_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_EznKptKps -> {
                NumerikBar(
                    contxt,
                    "Diğer Vakitler Ezan Alarmı Kapatma (Tamamı için 0 yapınız)",
                    defsure,
                    "DgrEzn_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_ImsUyrKps -> {
                NumerikBar(
                    contxt,
                    "İmsak Uyarı Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "ImsUyr_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_SbhUyrKps -> {
                NumerikBar(
                    contxt,
                    "Sabah Uyarı Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "SbhUyr_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_UyrKptKps -> {
                NumerikBar(
                    contxt,
                    "Diğer Vakitler Uyarı Alarmı Kapatma (Tamamı için 0 yapınız)",
                    defsure,
                    "DgrUyr_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_KrhKptKps -> {
                NumerikBar(
                    contxt,
                    "Kerahat Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "KrhMed_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_TehKptKps -> {
                NumerikBar(
                    contxt,
                    "Teheccüd Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "TehMed_Muz",90,0, bUygula = true, this
                ).Show()
            }

            R.id.txt_EksKptKps -> {
                NumerikBar(
                    contxt,
                    "Ekstra Alarmı Kapatma Süresi (Tamamı için 0 yapınız)",
                    defsure,
                    "EksMed_Muz",90,0, bUygula = true, this
                ).Show()
            }
        }
    }


    /**
     * Callback from NumerikBar. isEvet false discards the result, and chb picks between updating a
     * whole group and updating only the reporting code.
     */
    override fun onNumCircleClick(
        isEvet: Boolean,
        sure: String,
        kod: String,
        chb: Boolean
    ) {

        if (!isEvet) return

        // Computed once so that every Uygula call below stores the same text.
        var deger: String = gTools.IkiRkm(sure)

        if (chb) {
            // Other-times group applies to all of its members; anything else goes to the morning group
            if (kod == "DgrEzn_Muz" ||
                kod == "EksMed_Muz" ||
                kod == "DgrUyr_Muz" ||
                kod == "KrhMed_Muz" ||
                kod == "TehMed_Muz"
            ) {
                // Example: kod "KrhMed_Muz", chb true, sure "5": deger is gTools.IkiRkm("5"), and
                // all five codes in this branch are saved with it and their fields refreshed.
                Uygula("DgrEzn_Muz", deger)
                Uygula("DgrUyr_Muz", deger)
                Uygula("KrhMed_Muz", deger)
                Uygula("TehMed_Muz", deger)
                Uygula("EksMed_Muz", deger)
            } else {
                // Any other kod reaches this branch while chb is true, even an unknown code, so
                // the four morning codes get the value.
                Uygula("ImsEzn_Muz", deger)
                Uygula("SbhEzn_Muz", deger)
                Uygula("ImsUyr_Muz", deger)
                Uygula("SbhUyr_Muz", deger)
            }
        } else {
            // Without chb only the nine known codes are applied; an unknown kod changes nothing.
            if (kod == "ImsEzn_Muz" ||
                kod == "SbhEzn_Muz" ||
                kod == "ImsUyr_Muz" ||
                kod == "SbhUyr_Muz" ||
                kod == "DgrEzn_Muz" ||
                kod == "DgrUyr_Muz" ||
                kod == "KrhMed_Muz" ||
                kod == "TehMed_Muz" ||
                kod == "EksMed_Muz"
            ) {
                Uygula(kod, deger)
            }
        }
    }

    /**
     * Maps one code to its shd field, preference key and text view. The nine checks are
     * independent ifs, so a code matching none of them only runs the integer parse.
     */
    fun Uygula(uyg: String, scm: String) {

        var s: String = scm

        // Throws NumberFormatException when scm is not a plain integer, and that happens before
        // any field or preference is written.
        val ss: Int = s.toInt()

        if (uyg == "ImsEzn_Muz") {
            // The field is assigned first because the next line saves the field itself, not ss;
            // reversing the two would store the old value.
            shd.eznPlyImsKps = ss
            shd.setSharedPref(contxt, "İmsak Ezn Kpt Srs", shd.eznPlyImsKps)
            // The view shows scm as received, while shd and the preference hold its integer value.
            dtb.txtImsEznKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtImsEznKps)
        }

        if (uyg == "SbhEzn_Muz") {
            shd.eznPlySbhKps = ss
            shd.setSharedPref(contxt, "Sabah Ezn Kpt Srs", shd.eznPlySbhKps)
            dtb.txtSbhEznKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtSbhEznKps)
        }

        if (uyg == "DgrEzn_Muz") {
            shd.eznPlyKptZmn = ss
            // The three "Dgr" and "Med" style codes from here on write to shd fields named
            // ...KptZmn and to preference keys ending in "Max Süre", unlike the four morning codes
            // above.
            shd.setSharedPref(contxt, "Ezan Max Süre", shd.eznPlyKptZmn)
            dtb.txtEznKptKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtEznKptKps)
        }

        if (uyg == "ImsUyr_Muz") {
            shd.uyrPlyImsKps = ss
            shd.setSharedPref(contxt, "İmsak Uyr Kpt Srs", shd.uyrPlyImsKps)
            dtb.txtImsUyrKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtImsUyrKps)
        }

        if (uyg == "SbhUyr_Muz") {
            shd.uyrPlySbhKps = ss
            shd.setSharedPref(contxt, "Sabah Uyr Kpt Srs", shd.uyrPlySbhKps)
            dtb.txtSbhUyrKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtSbhUyrKps)
        }

        if (uyg == "DgrUyr_Muz") {
            shd.uyrPlyKptZmn = ss
            shd.setSharedPref(contxt, "Uyarı Max Süre", shd.uyrPlyKptZmn)
            dtb.txtUyrKptKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtUyrKptKps)
        }

        if (uyg == "KrhMed_Muz") {
            shd.krhPlyKptZmn = ss
            shd.setSharedPref(contxt, "Kerahet Max Süre", shd.krhPlyKptZmn)
            dtb.txtKrhKptKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtKrhKptKps)
        }

        if (uyg == "TehMed_Muz") {
            shd.tehPlyKptZmn = ss
            shd.setSharedPref(contxt, "Teheccüd Max Süre", shd.tehPlyKptZmn)
            dtb.txtTehKptKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtTehKptKps)
        }

        if (uyg == "EksMed_Muz") {
            shd.eksPlyKptZmn = ss
            shd.setSharedPref(contxt, "Extalarm Max Süre", shd.eksPlyKptZmn)
            dtb.txtEksKptKps.setText(s)
            Sure_Durum_Aciklama(dtb.txtEksKptKps)
        }
    }

    fun Sure_Durum_Aciklama(v: TextView) {
    }

    /**
     * Shows msg as a toast through gTools, using the context captured in onCreateView.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Passes msg on to gTools.Logd.
     */
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

}
