/*
 * Backs a settings screen for the reprehended-time (kerahat) and night-prayer (teheccüd) alarms.
 * On creation it fills the views from stored values and from times held on Ananamaz, then wires
 * every control to a handler. Each handler stores the new value, updates its label and then calls
 * Receiver_Init to reschedule the matching alarm. Three launchers registered at construction chain
 * a storage-permission request, a settings screen and the system ringtone picker; zilModulu
 * carries "K" or "T" through that chain so the picked sound is saved to the right setting. One
 * MediaPlayer, mpt, is shared by the two sound-preview labels and released in onDestroy.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.FragKrhtehBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import java.util.Date

/**
 * Fragment that also receives the result callback of every NumerikBar it opens, passing itself as
 * the listener.
 */
class Frag_KrhTeh : Fragment(), NumerikBar.NumBar_OnClick {

    // Veri ve Nesneler
    var mpt: MediaPlayer? = null
    /**
     * Two background drawables for the weekday toggles: index 0 when a day is off, index 1 when it
     * is on.
     */
    var hftGun: Array<Int> = arrayOf<Int>(R.drawable.btnpress_ayr, R.drawable.btnpress_ysl)
    /**
     * Scratch flag reused for each weekday, both while loading in onViewCreated and when a toggle
     * is clicked; it holds only the most recently read or flipped day.
     */
    var gunBck: Boolean = false
    /**
     * Stored night-prayer alarm time, shown in txtTehZmn and later parsed by txt_TehSaatiClick,
     * which expects digits on both sides of a colon.
     */
    var tehSaat: String = ""

    // Çağrılacak sınıflar
    var shd = Shared_Pref()
    /**
     * Taken from the inflated root in onCreateView, so any method that uses it must not run before
     * the view exists.
     */
    lateinit var contxt: Context

    /**
     * Set in onCreateView; every handler reaches its views through it.
     */
    lateinit var dtb: FragKrhtehBinding

    /**
     * Start and end of the night-prayer window, used only for the range label and the info dialog.
     */
    var tehBas: String = ""
    var tehBit: String = ""
    /**
     * Set to "K" or "T" just before the ringtone picker is opened, and read again when its result
     * comes back, since the launcher callback has no other way to tell the two alarms apart.
     */
    var zilModulu: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToParent false because the fragment returns the root
        // itself and the container attaches it.
        dtb = FragKrhtehBinding.inflate(layoutInflater, container, false)
        contxt = dtb.root.context
        return dtb.root
    }

    /**
     * Loads every stored setting into the views first and attaches the listeners only afterwards,
     * so setting isChecked and text during the load does not start any handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bilgileri yükle
        shd.Bilgiler(contxt)

        dtb.lnlFragKrhTehBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        // "03:00" is the default when nothing is stored; the value must keep the HH:mm shape
        // because txt_TehSaatiClick splits it on ":".
        tehSaat = gTools.loadShrPrf(contxt, "Teheccüd_Saatı", "03:00")
        dtb.txtTehZmn.setText(tehSaat)

        tehBas = gTools.loadShrPrf(contxt, "Teheccüd_Baş", "02:30")
        // When no end time is stored, the imsak time held on Ananamaz is used as the default end.
        tehBit = gTools.loadShrPrf(contxt, "Teheccüd_Bit", Ananamaz.imsEznZmn)
        dtb.lblTehSaatArl.setText("Teheccüd saatı : $tehBas - $tehBit")

        dtb.lblKrhGnsBas.setText(Ananamaz.krhSbhGns)

        // Mirrors the two stored night-prayer switch states into companion fields, so other code
        // can read them without holding this fragment.
        Companion.tehZilAkt = shd.tehZil
        Companion.tehTitAkt = shd.tehTit

        // Ayarları ekrana yükle
        dtb.swcTehZil.isChecked = shd.tehZil
        dtb.swcTehTit.isChecked = shd.tehTit

        dtb.txtTehSes.setText(Teheccud_Sesi(shd.tehSes))

        // A stored volume of 0 is treated as unset and shown as 50; only the in-memory field is
        // changed here, nothing is written back.
        if (shd.teh_Vol == 0) shd.teh_Vol = 50
        dtb.txtTehSsvy.setText(shd.teh_Vol.toString())

        // Computes the three derived kerahat labels from the stored minute counts; these calls
        // need Ananamaz times that gTools.frm_Clc can parse, or the !! inside them throws.
        Sabah_Kerahat_Vakti(shd.kr2SbhZmn)
        Ogle_Kerahat_Vakti(shd.oglKrhZmn)
        Aksam_Kerahat_Vakti(shd.aksKrhZmn)

        dtb.swcKr1SbhZil.isChecked = shd.kr1SbhZil
        dtb.swcKr2SbhZil.isChecked = shd.kr2SbhZil
        dtb.swcKr1SbhTit.isChecked = shd.kr1SbhTit
        dtb.swcKr2SbhTit.isChecked = shd.kr2SbhTit
        dtb.swcKrhZilOgl.isChecked = shd.krhZilOgl
        dtb.swcKrhTitOgl.isChecked = shd.krhTitOgl
        dtb.swcKrhZilAks.isChecked = shd.krhZilAks
        dtb.swcKrhTitAks.isChecked = shd.krhTitAks
        dtb.btnKr1SbhZmn.text = shd.Kr1SbhZmn
        dtb.btnKr2SbhZmn.text = shd.kr2SbhZmn
        dtb.btnOglKrhZmn.text = shd.oglKrhZmn
        dtb.btnAksKrhZmn.text = shd.aksKrhZmn

        // Kerahat alarm ses değerlerini göster
        dtb.txtKrhSes.setText(Kerahet_Sesi(shd.krhSes))

        dtb.swcKrhtGstYty.isChecked = shd.krhGstYty
        dtb.swcKrhtGstNtf.isChecked = shd.krhGstNtf

        if (shd.krh_Vol == 0) shd.krh_Vol = 50
        dtb.txtKrhSsvy.setText(shd.krh_Vol.toString())

        // Alarm ayarlarına göre başlıkları güncelle
        Kerahat_OnOf_Show()
        Teheccud_OnOf_Show()

        // Each weekday flag defaults to false, so a day that has never been set shows the "off"
        // drawable.
        gunBck = shd.getSharedPref(contxt, "Teh_Pzt", false)
        dtb.chbTehEznPzt.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )

        gunBck = shd.getSharedPref(contxt, "Teh_Sal", false)
        dtb.chbTehEznSal.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )

        gunBck = shd.getSharedPref(contxt, "Teh_Çar", false)
        dtb.chbTehEznCar.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )

        gunBck = shd.getSharedPref(contxt, "Teh_Per", false)
        dtb.chbTehEznPer.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )

        gunBck = shd.getSharedPref(contxt, "Teh_Cum", false)
        dtb.chbTehEznCum.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )

        gunBck = shd.getSharedPref(contxt, "Teh_Cmt", false)
        dtb.chbTehEznCmt.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )

        gunBck = shd.getSharedPref(contxt, "Teh_Paz", false)
        dtb.chbTehEznPzr.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )


        // Controls li metodları bağla
        // Butonlar
        dtb.btnKr1SbhZmn.setOnClickListener { it -> btn_KerVaktiClick(it) }
        dtb.btnKr2SbhZmn.setOnClickListener { it -> btn_KerVaktiClick(it) }
        dtb.btnOglKrhZmn.setOnClickListener { it -> btn_KerVaktiClick(it) }
        dtb.btnAksKrhZmn.setOnClickListener { it -> btn_KerVaktiClick(it) }

        // Switchler
        dtb.swcKr1SbhZil.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKr2SbhZil.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKr1SbhTit.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKr2SbhTit.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKrhZilOgl.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKrhTitOgl.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKrhZilAks.setOnClickListener { it -> swc_KrhAlarmClick(it) }
        dtb.swcKrhTitAks.setOnClickListener { it -> swc_KrhAlarmClick(it) }

        dtb.swcKrhtGstYty.setOnClickListener { it -> swc_WidKrhGstClick(it) }
        dtb.swcKrhtGstNtf.setOnClickListener { it -> swc_WidKrhGstClick(it) }

        // Textler
        dtb.txtKrhSes.setOnClickListener { it -> txt_KrsSesClick(it) }
        dtb.txtKrhSsvy.setOnClickListener { it -> txt_KrhSesSevClick(it) }
        dtb.lblKrhSes.setOnClickListener { it -> txt_KrhPlyDeneme(it) }

        dtb.txtTehZmn.setOnClickListener { it -> txt_TehSaatiClick(it) }
        dtb.swcTehZil.setOnClickListener { it -> swc_TehAlarmClick(it) }
        dtb.swcTehTit.setOnClickListener { it -> swc_TehAlarmClick(it) }
        dtb.txtTehSes.setOnClickListener { it -> txt_TehSesClick(it) }
        dtb.txtTehSsvy.setOnClickListener { it -> txt_TehSesSevClick(it) }

        // Cheks
        dtb.chbTehEznPzt.setOnClickListener { it -> ezn_ImsGunleriClick(it) }
        dtb.chbTehEznSal.setOnClickListener { it -> ezn_ImsGunleriClick(it) }
        dtb.chbTehEznCar.setOnClickListener { it -> ezn_ImsGunleriClick(it) }
        dtb.chbTehEznPer.setOnClickListener { it -> ezn_ImsGunleriClick(it) }
        dtb.chbTehEznCum.setOnClickListener { it -> ezn_ImsGunleriClick(it) }
        dtb.chbTehEznCmt.setOnClickListener { it -> ezn_ImsGunleriClick(it) }
        dtb.chbTehEznPzr.setOnClickListener { it -> ezn_ImsGunleriClick(it) }

        // Resimler
        dtb.imgTehAck.setOnClickListener { Teheccud_Aciklama() }

        // Labellar
        dtb.lblTehSes.setOnClickListener { it -> txt_TehPlyDeneme(it) }

    }

    /**
     * Shows the end of the morning kerahat as the stored sunrise time plus the given number of
     * minutes. Example: "45" gives 45 × 60000 = 2,700,000 ms, so a sunrise of 06:10 is shown as
     * 06:55. A value that is not an integer makes toInt throw.
     */
    fun Sabah_Kerahat_Vakti(sbhKrh: String) {
        val frm_Clc = gTools.frm_Clc
        val zmn: Long = (sbhKrh.toInt() * 60000).toLong()
        val d1: Date = gTools.frm_Clc.parse(Ananamaz.krhSbhGns)!!

        var Vjk: String = frm_Clc.format(d1.time.plus(zmn))
        dtb.lblKrhGnsBts.setText(Vjk)
    }

    /**
     * Unlike the morning case, this subtracts: the label shows the midday prayer time minus the
     * given minutes. For example, "15" against a midday time of 13:05 shows 12:50.
     */
    fun Ogle_Kerahat_Vakti(oglKrh: String) {
        val frm_Clc = gTools.frm_Clc
        val d1: Date = gTools.frm_Clc.parse(Ananamaz.oglEznZmn)!!

        val zmn: Long = (oglKrh.toInt() * 60000).toLong()

        var Vjk: String = frm_Clc.format(d1.time.minus(zmn))
        dtb.lblKrhVktOgl.setText(Vjk)
    }

    /**
     * Same subtraction as the midday case, applied to the evening prayer time from Ananamaz and
     * written to lblKrhVktAks.
     */
    fun Aksam_Kerahat_Vakti(aksKrh: String) {
        val frm_Clc = gTools.frm_Clc
        val d1: Date = gTools.frm_Clc.parse(Ananamaz.aksEznZmn)!!

        val zmn: Long = (aksKrh.toInt() * 60000).toLong()

        var Vjk: String = frm_Clc.format(d1.time.minus(zmn))
        dtb.lblKrhVktAks.setText(Vjk)
    }

    /**
     * The message joins the stored window with a fixed explanation: the window is the last third
     * of the time between the evening prayer and imsak.
     */
    fun Teheccud_Aciklama() {
        gTools.showDialog(
            contxt, "Bilgilendirme", "Teheccüd saatı : $tehBas - $tehBit" +
                    "\nAkşam namazı ile İmsak vakti arasındaki süreyi üç eşit parçaya bölerseniz son üçte birlik kısmıdır."
        )
    }

    /**
     * Chooses the text and colour of the kerahat group header. It is green and "Aktif" only when
     * at least one of the eight switches is on, "Kadin_Özel" is stored as an empty string and
     * "tum_Uyarilar" is true. In every other case it is red, with the text naming the reason that
     * applies.
     */
    fun Kerahat_OnOf_Show() {
        if (dtb.swcKr1SbhZil.isChecked || dtb.swcKr1SbhTit.isChecked ||
            dtb.swcKr2SbhZil.isChecked || dtb.swcKr2SbhTit.isChecked ||
            dtb.swcKrhZilOgl.isChecked || dtb.swcKrhTitOgl.isChecked ||
            dtb.swcKrhZilAks.isChecked || dtb.swcKrhTitAks.isChecked
        ) {
            // Both stored settings are read again on each call, so the header follows any change
            // made elsewhere as soon as this method runs again.
            if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") == ""
                && gTools.loadShrPrf(contxt, "tum_Uyarilar", true)
            ) {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı (Aktif)")
                dtb.txtKrhGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.green_700)
                )
            } else if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "") {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı Kapalı (K. Özel)")
                dtb.txtKrhGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.rnk_kirmizi)
                )
            } else if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı (Tümü Kapalı)")
                dtb.txtKrhGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.rnk_kirmizi)
                )
            } else {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı (Kapalı)")
                dtb.txtKrhGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.rnk_kirmizi)
                )
            }

        } else {
            // With no switch on, the text still names the override that is set ("K. Özel" first,
            // then all alerts off), but the colour is always red.
            if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "") {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı Kapalı (K. Özel)")
            } else if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı (Tümü Kapalı)")
            } else {
                dtb.txtKrhGrpBas.setText("Kerahat Alarmı (Kapalı)")
            }
            dtb.txtKrhGrpBas.setBackgroundColor(
                contxt.getColor(R.color.rnk_kirmizi)
            )
        }
    }

    /**
     * Works the same way as Kerahat_OnOf_Show, but only the two night-prayer switches are checked
     * and the result is written to txtTehGrpBas.
     */
    fun Teheccud_OnOf_Show() {
        if (dtb.swcTehZil.isChecked || dtb.swcTehTit.isChecked) {

            if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") == ""
                && gTools.loadShrPrf(contxt, "tum_Uyarilar", true)
            ) {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı (Aktif)")
                dtb.txtTehGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.green_700)
                )
            } else if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "") {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı Kapalı (K. Özel)")
                dtb.txtTehGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.rnk_kirmizi)
                )
            } else if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı (Tümü Kapalı)")
                dtb.txtTehGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.rnk_kirmizi)
                )
            } else {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı (Kapalı)")
                dtb.txtTehGrpBas.setBackgroundColor(
                    contxt.getColor(R.color.rnk_kirmizi)
                )
            }

        } else {
            if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "") {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı Kapalı (K. Özel)")
            } else if (!gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı (Tümü Kapalı)")
            } else {
                dtb.txtTehGrpBas.setText("Teheccüd Alarmı (Kapalı)")
            }
            dtb.txtTehGrpBas.setBackgroundColor(
                contxt.getColor(R.color.rnk_kirmizi)
            )
        }
    }

    /**
     * Toggles a preview of the stored kerahat sound. A tap while mpt is playing stops it and
     * brings back the "Ses" label. Otherwise it builds a new player at the volume shown in
     * txtKrhSsvy and swaps the label text for gTools.imgSesKont until playback ends.
     */
    fun txt_KrhPlyDeneme(view: View) {
        // Ses adını oynat
        var txt = view as TextView

        // Eğer mediaplayer varsa ve çalıyorsa durdur.
        if (mpt != null && mpt!!.isPlaying) {
            // The player is only stopped here, not released; it is released before the next
            // preview or in onDestroy.
            mpt!!.stop()
            txt.text = "Ses"
            txt.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.setBackgroundResource(0)
            return
        }

        // These stay empty or zero unless the view is lbl_KrhSes, which is the only view wired to
        // this method.
        var snd: String = ""
        var vol: Float = 0.0f
        var tip: String = ""
        when (txt.id) {
            R.id.lbl_KrhSes -> {
                snd = shd.getSharedPref(contxt, "Krh_Ses", shd.krhSes)
                vol = dtb.txtKrhSsvy.text.toString().toFloat()
                tip = "K"
            }//Kerahat sesi
        }
        // Releasing the previous player first keeps at most one preview player alive, whichever of
        // the two preview methods created it.
        mpt?.release()
        // The volume comes from the text of the on-screen volume view, so that view must hold a
        // number or toFloat throws.
        mpt = gTools.Medya_Play(contxt, snd, tip, vol)
        // Oynat
        mpt!!.start()

        // Bitince ses yazısını geri koy, çalarken ses image göster
        mpt!!.setOnCompletionListener {
            // Runs when playback ends naturally, and restores the same label state as the stop
            // branch above.
            txt.text = "Ses"
            txt.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.setBackgroundResource(0)
        }
        // Set after start so the playing state shows at once, while the completion listener undoes
        // it later.
        txt.text = ""
        txt.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        txt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        txt.setBackgroundResource(gTools.imgSesKont)
    }

    /**
     * Turns a stored sound value into a display name. A value without "/" is returned as it is. A
     * value containing "content" is resolved through gTools.getFileNameFromUri. Any other path is
     * cut after its last slash, e.g. "/sdcard/Music/ezan.mp3" gives "ezan.mp3". If resolving
     * fails, the fixed fallback name is returned.
     */
    fun Kerahet_Sesi(ses: String): String {
        var sonuc: String = ses
        // Dosya yolu veya content uri ise sadece dosya adını göster
        if (ses.indexOf("/") != -1) {
            try {
                // content uri
                if (ses.indexOf("content") != -1) {
                    sonuc = gTools.getFileNameFromUri(contxt, ses)
                } else if (ses.indexOf("/") != -1) {
                    // File Path
                    sonuc = ses.substring(ses.lastIndexOf("/") + 1)
                }
            } catch (e: Exception) {
                // Any exception from resolving the URI is turned into this fixed name, so the view
                // always receives some text.
                sonuc = "Melodi.mp3"
            }
        }
        return sonuc
    }

    /**
     * Same rules as Kerahet_Sesi, differing only in the fallback name used when resolution throws.
     */
    fun Teheccud_Sesi(ses: String): String {
        var sonuc: String = ses
        // Dosya yolu veya content uri ise sadece dosya adını göster
        if (ses.indexOf("/") != -1) {
            try {
                // content uri
                if (ses.indexOf("content") != -1) {
                    sonuc = gTools.getFileNameFromUri(contxt, ses)
                } else if (ses.indexOf("/") != -1) {
                    // File Path
                    sonuc = ses.substring(ses.lastIndexOf("/") + 1)
                }
            } catch (e: Exception) {
                sonuc = "Kus_Sesi.mp3"
            }
        }
        return sonuc
    }

    /**
     * Opens a NumerikBar seeded with the current volume text; the "Krh_Ssv" code identifies the
     * result when it returns through onNumCircleClick.
     */
    fun txt_KrhSesSevClick(v: View) {
        var tv = v as TextView
        val SevVal = tv.text.toString()

        NumerikBar(contxt, "Kerahat Alarmı Ses Seviyesi", SevVal, "Krh_Ssv", 100, 5, false, this)
            .Show()
    }

    /**
     * Night-prayer counterpart; the "Teh_Ssv" code sends the result to txtTehSsvy and teh_Vol.
     */
    fun txt_TehSesSevClick(v: View) {
        var tv = v as TextView
        val SevVal = tv.text.toString()

        NumerikBar(contxt, "Teheccüd Alarmı Ses Seviyesi", SevVal, "Teh_Ssv", 100, 5, false, this)
            .Show()
    }

    /**
     * Opens a NumerikBar seeded with the button's current minute text. Each button's id decides
     * the code ("Sbh_Kr1", "Sbh_Kr2", "Ogl_Krh", "Aks_Krh") that onNumCircleClick routes to
     * Uygula. The last flag passed here is true, unlike in the volume pickers.
     */
    fun btn_KerVaktiClick(v: View) {
        var btn = v as Button
        val ItsZmn = btn.text.toString()

        when (btn.id) {
            R.id.btn_Kr1SbhZmn -> NumerikBar(contxt, "Sabah Kerahat Vakti Baş.(Güneş)", ItsZmn, "Sbh_Kr1", 90, 15, true, this).Show()
            R.id.btn_Kr2SbhZmn -> NumerikBar(contxt, "Sabah Kerahat Vakti Bitiş Süresi", ItsZmn, "Sbh_Kr2", 90, 15, true, this).Show()
            R.id.btn_OglKrhZmn -> NumerikBar(contxt, "Öğle Kerahat Vakti Süresi", ItsZmn, "Ogl_Krh", 90, 15, true, this).Show()
            R.id.btn_AksKrhZmn -> NumerikBar(contxt, "Akşam Kerahat Vakti Süresi", ItsZmn, "Aks_Krh", 90, 15, true, this).Show()
        }

    }

    /**
     * Callback for every NumerikBar opened by this fragment. A result with isEvet false is
     * ignored. Otherwise the value is normalised through gTools.IkiRkm and dispatched by kod.
     * Volumes are stored directly, while kerahat minutes go through Uygula together with chb.
     */
    override fun onNumCircleClick(isEvet: Boolean, sure: String, kod: String, chb: Boolean) {
        var scm: String = ""

        if (isEvet) {
            scm = gTools.IkiRkm(sure)

            when (kod) {
                "Krh_Ssv" -> {
                    // The normalised text must be an integer, because toInt throws on anything
                    // else.
                    shd.krh_Vol = scm.toInt()
                    shd.setSharedPref(contxt, "Krh_Vol", shd.krh_Vol)
                    dtb.txtKrhSsvy.setText(scm)
                }
                "Teh_Ssv" -> {
                    shd.teh_Vol = scm.toInt()
                    shd.setSharedPref(contxt, "Teh_Vol", shd.teh_Vol)
                    dtb.txtTehSsvy.setText(scm)
                }
                "Sbh_Kr1" -> Uygula(kod, scm, chb)
                "Sbh_Kr2" -> Uygula(kod, scm, chb)
                "Ogl_Krh" -> Uygula(kod, scm, chb)
                "Aks_Krh" -> Uygula(kod, scm, chb)
            }
        }

    }

    /**
     * Applies one kerahat minute value. When chb is true, all four blocks run, so all four
     * durations get the same value and all four alarms are rescheduled. When chb is false, only
     * the block matching kod runs. Each block updates its button, stores the value, refreshes
     * widgets and reschedules through Receiver_Init.
     */
    fun Uygula(kod: String, scm: String, chb: Boolean) {

        if (chb || kod == "Sbh_Kr1") {
            dtb.btnKr1SbhZmn.setText(scm)
            shd.setSharedPref(contxt, "Sabah Kerahet Süresi", scm)
            Widget_Refresh()
            Receiver_Init().Kerahets_Ayarla(contxt, "Sabah1", "Frag_KrhTeh")
        }

        if (chb || kod == "Sbh_Kr2") {
            dtb.btnKr2SbhZmn.setText(scm)
            shd.setSharedPref(contxt, "Sabah Kerahet Süresi2", scm)
            // The label is recomputed from the button text just set, so it always matches what the
            // button shows.
            Sabah_Kerahat_Vakti(dtb.btnKr2SbhZmn.text.toString())
            Widget_Refresh()
            Receiver_Init().Kerahets_Ayarla(contxt, "Sabah2", "Frag_KrhTeh")
        }

        if (chb || kod == "Ogl_Krh") {
            dtb.btnOglKrhZmn.setText(scm)
            shd.setSharedPref(contxt, "Öğle Kerahet Süresi", scm)
            Ogle_Kerahat_Vakti(dtb.btnOglKrhZmn.text.toString())
            Widget_Refresh()
            Receiver_Init().Kerahets_Ayarla(contxt, "Öğle", "Frag_KrhTeh")
        }

        if (chb || kod == "Aks_Krh") {
            dtb.btnAksKrhZmn.setText(scm)
            shd.setSharedPref(contxt, "Akşam Kerahet Süresi", scm)
            Aksam_Kerahat_Vakti(dtb.btnAksKrhZmn.text.toString())
            Widget_Refresh()
            Receiver_Init().Kerahets_Ayarla(contxt, "Akşam", "Frag_KrhTeh")
        }
    }

    // Kerahat alarm ayarları
    fun swc_KrhAlarmClick(v: View) {
        // Each switch stores its new checked state under its own key and then reschedules only the
        // alarm group it belongs to (Sabah1, Sabah2, Öğle or Akşam).
        when (v.id) {
            R.id.swc_Kr1SbhTit -> {
                shd.setSharedPref(contxt, "Krh_TitSbh", dtb.swcKr1SbhTit.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Sabah1", "Frag_KrhTeh")
            }

            R.id.swc_Kr1SbhZil -> {
                shd.setSharedPref(contxt, "Krh_ZilSbh", dtb.swcKr1SbhZil.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Sabah1", "Frag_KrhTeh")
            }

            R.id.swc_Kr2SbhTit -> {
                shd.setSharedPref(contxt, "Krh_TitSbh2", dtb.swcKr2SbhTit.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Sabah2", "Frag_KrhTeh")
            }

            R.id.swc_Kr2SbhZil -> {
                shd.setSharedPref(contxt, "Krh_ZilSbh2", dtb.swcKr2SbhZil.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Sabah2", "Frag_KrhTeh")
            }

            R.id.swc_KrhTitAks -> {
                shd.setSharedPref(contxt, "Krh_TitAks", dtb.swcKrhTitAks.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Akşam", "Frag_KrhTeh")
            }

            R.id.swc_KrhTitOgl -> {
                shd.setSharedPref(contxt, "Krh_TitOgl", dtb.swcKrhTitOgl.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Öğle", "Frag_KrhTeh")
            }

            R.id.swc_KrhZilAks -> {
                shd.setSharedPref(contxt, "Krh_ZilAks", dtb.swcKrhZilAks.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Akşam", "Frag_KrhTeh")
            }

            R.id.swc_KrhZilOgl -> {
                shd.setSharedPref(contxt, "Krh_ZilOgl", dtb.swcKrhZilOgl.isChecked)
                Receiver_Init().Kerahets_Ayarla(contxt, "Öğle", "Frag_KrhTeh")
            }
        }

        // The header is refreshed after every change. When the "Kadin_Özel" or "tum_Uyarilar"
        // override is in force, a toast also says that all alarms are off, even though the switch
        // state was saved.
        Kerahat_OnOf_Show()
        if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != ""
            || !gTools.loadShrPrf(contxt, "tum_Uyarilar", true)
        ) {
            Mesaj("Tüm alarmlar kapalı durmdadır.")
        }
    }

    // Teheccüd alarm ayarları
    fun swc_TehAlarmClick(v: View) {
        // Unlike the kerahat switches, these also update the companion mirrors, and a single
        // Teheccud_Ayarla call covers both switches.
        when (v.id) {
            R.id.swc_TehTit -> {
                shd.setSharedPref(contxt, "Teh_Tit", dtb.swcTehTit.isChecked)
                Companion.tehTitAkt = dtb.swcTehTit.isChecked
            }

            R.id.swc_TehZil -> {
                shd.setSharedPref(contxt, "Teh_Zil", dtb.swcTehZil.isChecked)
                Companion.tehZilAkt = dtb.swcTehZil.isChecked
            }
        }

        Teheccud_OnOf_Show()
        Receiver_Init().Teheccud_Ayarla(contxt, "Frag_KrhTeh")
        if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != ""
            || !gTools.loadShrPrf(contxt, "tum_Uyarilar", true)
        ) {
            Mesaj("Tüm alarmlar kapalı durmdadır.")
        }
    }


    // Widget göster
    fun swc_WidKrhGstClick(v: View) {
        // Stores one of the two kerahat display switches in both storage and the in-memory shd
        // field, then refreshes widgets so the change shows.
        when (v.id) {
            R.id.swc_KrhtGstNtf -> {
                shd.setSharedPref(contxt, "Krh_Gst_Ntf", dtb.swcKrhtGstNtf.isChecked)
                shd.krhGstNtf = dtb.swcKrhtGstNtf.isChecked
            }

            R.id.swc_KrhtGstYty -> {
                shd.setSharedPref(contxt, "Krh_Gst_Yty", dtb.swcKrhtGstYty.isChecked)
                shd.krhGstYty = dtb.swcKrhtGstYty.isChecked
            }
        }

        Widget_Refresh()
    }


    // Kerahat uyarı sesi
    fun txt_KrsSesClick(view: View) {
        // Stays empty until a list item is tapped, so pressing OK without choosing leaves the
        // stored sound unchanged.
        var ss1 = ""
        val lst1 = dtb.txtKrhSes.text.toString()
        // Seçilen sesi dinletmek için
        var mpSec: MediaPlayer? = null
        val adp1 = ArrayAdapter(contxt, R.layout.row_listrbut, gTools.zilSesleri)

        // If the current label text is not in gTools.zilSesleri, indexOf returns -1 and the list
        // opens with nothing checked.
        val ald = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(contxt, "Kerahat Uyarı Sesi"))
            .setCancelable(true)
            .setOnDismissListener {
                // Dismissal runs after any button, and also after cancelling, so the preview
                // player is always released here.
                mpSec?.release()
                mpSec = null
            }
            .setSingleChoiceItems(
                adp1,
                gTools.zilSesleri.indexOf(lst1)
            ) { _, whichButton: Int ->
                ss1 = gTools.zilSesleri[whichButton]
                // Every tap stops and releases the previous preview before starting a new one, so
                // quick taps never leave two players running.
                if (mpSec?.isPlaying == true) mpSec?.stop()
                mpSec?.release()
                mpSec = gTools.Medya_Play(contxt, ss1, "K", dtb.txtKrhSsvy.text.toString().toFloat())
                mpSec?.start()
            }

            .setPositiveButton(
                "Tamam"
            ) { _, _ ->
                if (mpSec?.isPlaying == true) mpSec?.stop()
                // Choosing the "Sistem" list item behaves like the neutral button: the sound comes
                // from the ringtone picker, with a permission request first if needed.
                if (ss1 == "Sistem") {
                    zilModulu = "K"
                    if (gTools.check_FileReadPerm(contxt)) SistemdenSesDosyasi() else Okuma_Izni()
                } else if (ss1 != "") {
                    // A fixed list entry is stored by its name, not by path or URI, and
                    // Kerahet_Sesi later shows such a value unchanged.
                    shd.setSharedPref(contxt, "Krh_Ses", ss1)
                    dtb.txtKrhSes.setText(ss1)
                }
            }

            .setNegativeButton(
                "Vazgeç"
            ) { _, _ ->
                if (mpSec?.isPlaying == true) mpSec?.stop()
            }
            .setNeutralButton(
                "Sistem"
            ) { _, _ ->
                if (mpSec?.isPlaying == true) mpSec?.stop()
                // zilModulu must be set before the picker opens, because the result callback reads
                // it to decide where to save.
                zilModulu = "K"
                if (gTools.check_FileReadPerm(contxt)) SistemdenSesDosyasi() else Okuma_Izni()
            }

        // The dialog is created here, and showing it is left to gTools.DialogAnimeShow.
        val dialog: AlertDialog = ald.create()
        gTools.DialogAnimeShow(contxt, dialog)
    }

    /**
     * Registered as a property initializer, so it runs while the fragment is being constructed;
     * the Activity Result API requires registration before the fragment is started.
     */
    var regPermReadStorage: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { b: Boolean ->
            if (b == true) Izin_Tamam()
            else Izin_Verilmedi()
        }

    /**
     * The permission name comes from gTools.readExtStrg; the result goes to Izin_Tamam or
     * Izin_Verilmedi.
     */
    fun Okuma_Izni() {
        regPermReadStorage.launch(gTools.readExtStrg)
    }

    /**
     * Permission granted, so continue straight to the ringtone picker.
     */
    fun Izin_Tamam() {
        SistemdenSesDosyasi()
    }

    /**
     * Permission refused: a dialog explains why access is needed and, if the user chooses the
     * positive button, opens this app's system details page.
     */
    fun Izin_Verilmedi() {
        Diyalog().Init(contxt)
            .setIcon(R.drawable.img_info48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Bilgilendirme")
            .setMesaj(gTools.iznAck)
            .setPozBtn("İzin Ekr")
            .setNegBtn("Vazgeç")
            .setResult { result: String ->
                if (result == "OK") {
                    // Uygulama izin ayarları ekranını aç
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    // The "package:" scheme makes the details page open for this app only.
                    val uri = Uri.parse("package:" + contxt.packageName)
                    intent.setData(uri)
                    resFilePerm.launch(intent)
                }
            }
            .Show()
    }

    /**
     * Called when the user comes back from the settings page. Permission is checked again and the
     * picker opens only if access is now granted. The result code is ignored, since that page has
     * no meaningful result.
     */
    val resFilePerm: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (gTools.check_FileReadPerm(contxt)) {
                SistemdenSesDosyasi()
            }
        }

    /**
     * Opens the system ringtone picker for all sound types, with the default and silent entries
     * hidden. The title depends on zilModulu: "K" gives the kerahat title, and any other value
     * gives the night-prayer title.
     */
    fun SistemdenSesDosyasi() {

        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_TITLE,
            if (zilModulu == "K") "Kerahat Uyarı Sesi" else "Teheccüd Uyarı Sesi"
        )
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        ringToneResult.launch(intent)
    }

    /**
     * Only an OK result that carries a picked URI is saved. A cancelled picker, or an OK without a
     * URI, leaves the setting unchanged.
     */
    var ringToneResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val uri = data!!.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                if (uri != null) {
                    Teh_Krh_Sesi_Kayit(uri, zilModulu)
                }
            }
        }

    /**
     * Saves a picked ringtone by URI string for the alarm named by rCode, and shows its resolved
     * file name. Any other rCode is ignored. If resolving the name throws, nothing is stored,
     * because the view and the stored value are written only after resolution succeeds.
     */
    fun Teh_Krh_Sesi_Kayit(uri: Uri, rCode: String) {
        if (rCode == "K") {
            // Kaydet
            try {
                val selectedUri = uri.toString()
                val sonuc = gTools.getFileNameFromUri(contxt, selectedUri)
                dtb.txtKrhSes.setText(sonuc)
                shd.setSharedPref(contxt, "Krh_Ses", selectedUri)
            } catch (ignored: java.lang.Exception) {
            }
        } else if (rCode == "T") {
            // Teheccüd
            try {
                val selectedUri = uri.toString()
                val sonuc = gTools.getFileNameFromUri(contxt, selectedUri)
                dtb.txtTehSes.setText(sonuc)
                shd.setSharedPref(contxt, "Teh_Ses", selectedUri)
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    /**
     * Opens a 24-hour time picker preset to the shown night-prayer time. The text is split on its
     * first colon, so "03:00" gives hour 3 and minute 0; text without a colon or with non-digits
     * throws.
     */
    fun txt_TehSaatiClick(view: View?) {
        var dialog: TimePickerDialog
        var saat = dtb.txtTehZmn.text.toString()

        val sStnd = saat.substring(0, saat.indexOf(":"))
        val iStnd = sStnd.toInt()
        val dkStnd = saat.substring(saat.indexOf(":") + 1)
        val idkStnd = dkStnd.toInt()

        // The callback compares against the preset values captured at open time, so choosing the
        // same time writes nothing and does not reschedule.
        dialog = TimePickerDialog(
            contxt,
            { _, hour, minute ->
                // Saat değiştiyse kaydet ve alarmı yeniden kur
                if (hour != iStnd || minute != idkStnd) {
                    // Zero-padded so the stored value keeps the HH:mm shape; for example, 4 and 5
                    // become "04:05".
                    saat = "%02d:%02d".format(hour, minute)
                    dtb.txtTehZmn.setText(saat)
                    shd.setSharedPref(contxt, "Teheccüd_Saatı", saat)
                    Receiver_Init().Teheccud_Ayarla(contxt, "Frag_KrhTeh")
                }
            }, iStnd, idkStnd, true
        )
        dialog.show()
    }

    // Teheccüd uyarı sesi
    fun txt_TehSesClick(view: View) {
        // Same flow as txt_KrsSesClick, but for the night-prayer sound: it previews with type "T"
        // at the volume in txtTehSsvy, stores under "Teh_Ses" and sets zilModulu to "T" before any
        // system pick.
        var ss1 = ""
        val lst1 = dtb.txtTehSes.text.toString()
        // Seçilen sesi dinletmek için
        var mpSec: MediaPlayer? = null
        val adp1 = ArrayAdapter(contxt, R.layout.row_listrbut, gTools.zilSesleri)

        val ald = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(contxt, "Teheccüd Uyarı Sesi"))
            .setCancelable(true)
            .setOnDismissListener {
                mpSec?.release()
                mpSec = null
            }
            .setSingleChoiceItems(
                adp1,
                gTools.zilSesleri.indexOf(lst1)
            ) { _, whichButton: Int ->
                ss1 = gTools.zilSesleri[whichButton]
                if (mpSec?.isPlaying == true) mpSec?.stop()
                mpSec?.release()
                mpSec = gTools.Medya_Play(contxt, ss1, "T", dtb.txtTehSsvy.text.toString().toFloat())
                mpSec?.start()
            }

            .setPositiveButton(
                "Tamam"
            ) { _, _ ->
                if (mpSec?.isPlaying == true) mpSec?.stop()
                if (ss1 == "Sistem") {
                    zilModulu = "T"
                    if (gTools.check_FileReadPerm(contxt)) SistemdenSesDosyasi() else Okuma_Izni()
                } else if (ss1 != "") {
                    shd.setSharedPref(contxt, "Teh_Ses", ss1)
                    dtb.txtTehSes.setText(ss1)
                }
            }

            .setNegativeButton(
                "Vazgeç"
            ) { _, _ ->
                if (mpSec?.isPlaying == true) mpSec?.stop()
            }
            .setNeutralButton(
                "Sistem"
            ) { _, _ ->
                if (mpSec?.isPlaying == true) mpSec?.stop()
                zilModulu = "T"
                if (gTools.check_FileReadPerm(contxt)) SistemdenSesDosyasi() else Okuma_Izni()
            }

        val dialog: AlertDialog = ald.create()
        gTools.DialogAnimeShow(contxt, dialog)
    }

    // Teheccüd uyarı gün seçimleri
    fun ezn_ImsGunleriClick(view: View) {
        var txt = view as TextView

        when (txt.id) {
            R.id.chb_TehEznCar -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Çar", false)
                shd.setSharedPref(contxt, "Teh_Çar", gunBck)
            }

            R.id.chb_TehEznCmt -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Cmt", false)
                shd.setSharedPref(contxt, "Teh_Cmt", gunBck)
            }

            R.id.chb_TehEznCum -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Cum", false)
                shd.setSharedPref(contxt, "Teh_Cum", gunBck)
            }

            R.id.chb_TehEznPer -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Per", false)
                shd.setSharedPref(contxt, "Teh_Per", gunBck)
            }

            R.id.chb_TehEznPzr -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Paz", false)
                shd.setSharedPref(contxt, "Teh_Paz", gunBck)
            }

            R.id.chb_TehEznPzt -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Pzt", false)
                shd.setSharedPref(contxt, "Teh_Pzt", gunBck)
            }

            R.id.chb_TehEznSal -> {
                gunBck = !gTools.loadShrPrf(contxt, "Teh_Sal", false)
                shd.setSharedPref(contxt, "Teh_Sal", gunBck)
            }
        }

        // The clicked view itself gets the new background; a view not matched above gets the
        // drawable for whatever gunBck last held.
        txt.setBackgroundResource(
            if (!gunBck) hftGun[0] else hftGun[1]
        )
    }

    /**
     * Static mirrors of the two night-prayer switches, shared across instances. They are written
     * in onViewCreated and in swc_TehAlarmClick.
     */
    companion object {
        var tehZilAkt: Boolean = false
        var tehTitAkt: Boolean = false
    }

    /**
     * Same toggle logic as txt_KrhPlyDeneme, but it reads "Teh_Ses" and the night-prayer volume.
     * Because both methods share mpt, tapping either label while the other's preview plays stops
     * that preview instead of starting this one.
     */
    fun txt_TehPlyDeneme(view: View) {
        // Ses adını oynat
        var txt = view as TextView

        // Eğer mediaplayer varsa ve çalıyorsa durdur.
        if (mpt != null && mpt!!.isPlaying) {
            mpt!!.stop()
            txt.text = "Ses"
            txt.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.setBackgroundResource(0)
            return
        }

        var snd: String = ""
        var vol: Float = 0.0f
        var tip: String = ""
        when (txt.id) {
            R.id.lbl_TehSes -> {
                snd = shd.getSharedPref(contxt, "Teh_Ses", shd.tehSes)
                vol = dtb.txtTehSsvy.text.toString().toFloat()
                tip = "T"
            }//Teheccüd sesi
        }
        mpt?.release()
        mpt = gTools.Medya_Play(contxt, snd, tip, vol)
        mpt!!.start() //oynat

        // Bitince ses yazısını geri koy, çalarken ses image göster
        mpt!!.setOnCompletionListener {
            txt.text = "Ses"
            txt.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            txt.setBackgroundResource(0)
        }
        txt.text = ""
        txt.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        txt.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        txt.setBackgroundResource(gTools.imgSesKont)
    }

    /**
     * Asks gTools to refresh widgets, then marks the host activity's result as OK. This assumes
     * contxt is the hosting Activity; any other context makes the cast throw.
     */
    fun Widget_Refresh() {
        gTools.Widget_Yenile(contxt, "Ayarlar_Genel")
        (contxt as Activity).setResult(Activity.RESULT_OK)
    }

    /**
     * Stops and releases the shared preview player, and clears it, when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mpt?.isPlaying == true)
            mpt!!.stop()
        mpt?.release()
        mpt = null
    }

    // Toast mesajı göster
    fun Mesaj(msg: String) {
        // Shows msg through gTools.ToastMesaj, using the fragment's stored context.
        gTools.ToastMesaj(contxt, msg)
    }

    /**
     * Passes msg to gTools.Logd; no code shown here calls this method.
     */
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

}
