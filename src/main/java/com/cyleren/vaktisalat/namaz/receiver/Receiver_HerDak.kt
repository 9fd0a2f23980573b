/*
 * Runs on each broadcast but acts at most once per distinct `gTools.frm_Clc` clock value, which it
 * stores under "Son Saat". It makes sure today's prayer times are in `DbaseVsalat`, downloading
 * them when missing, then refreshes widgets and, if auto-location is on, may look up the device
 * position. The location path is a callback chain: `Start_Location` → `onChangeLocate` →
 * `GetAdress` → `Konumdata` → `onKonumSonuc`, which re-schedules alarms and tells the user.
 * `contxt` is set first thing in `onReceive`, and every later step reads it.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.media.MediaPlayer
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Konumdegisti
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.model.Model_Adres
import com.cyleren.vaktisalat.namaz.model.Model_Locate
import com.cyleren.vaktisalat.namaz.services.Servis_Titresim
import com.cyleren.vaktisalat.namaz.widget.Widget_Gunluk
import com.cyleren.vaktisalat.tools.gTools
import java.util.Locale

class Receiver_HerDak : BroadcastReceiver(), Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick {

    /**
     * Assigned at the top of `onReceive`; any method or callback reached before that would throw
     * on this uninitialized property.
     */
    lateinit var contxt: Context
    var cdt: CountDownTimer? = null

    override fun onReceive(context: Context, intent: Intent) {
        contxt = context

        val simdi = "" + gTools.frm_Clc.format(System.currentTimeMillis())
        val songun: String = gTools.loadShrPrf(context, "Son Saat", "")
        // Several broadcasts with the same formatted clock value do the work once; only the first
        // one, whose value differs from the stored one, continues.
        if (songun != simdi) {
            gTools.saveShrPrf(context, "Son Saat", simdi)
            // False only when today's times are missing and there is no internet, so widgets and
            // location checks wait for data.
            if (Gunluk_Namaz_Kontrol()) {

                gTools.Widget_Yenile(context, "Receiver_HerDak")
                if (gTools.WidgetAktifmi(context, "Günlük")) {
                    Wid_Gunluk_Kontrol()
                }
                if (gTools.loadShrPrf(context, "otoKonum", false)) {
                    Otomat_Konum_Kontrol()
                }
            }

        }
    }

    fun Gunluk_Namaz_Kontrol(): Boolean {

        val simdi = gTools.frm_DMY.format(System.currentTimeMillis())
        val dbvs = DbaseVsalat(contxt)

        if (dbvs.queryVakitIsDate(simdi)) return true

        if (!gTools.Internet_Varmi(contxt)) {
            Mesaj(gTools.intBagYok)
            return false
        }

        // The download is asynchronous; returning true here does not mean the data has arrived,
        // which is reported in `onNamazData`.
        Namaz_Vakits_Guncelle(true)

        return true
    }

    fun Namaz_Vakits_Guncelle(aslLnk: Boolean) {

        val ilcKodDib: Int = gTools.loadShrPrf(contxt, "İlç_KodDib", 0)
        val adres: String = gTools.loadShrPrf(contxt, "İlç_UrlPth", "")

        // The stored default of 0 means no district code is saved, so nothing is requested.
        if (ilcKodDib > 0) {
            GetNamaz().GetVolleyNamaz(contxt, ilcKodDib, adres, aslLnk, false, this)
        }
    }

    override fun onNamazData(dns: Boolean, kod: String) {

        if (dns) {
            Mesaj("Namaz vakitleri yenilendi.")
        } else {
            // On a "Json_Err" failure the request is sent again with `aslLnk` false; other
            // failures are silent.
            if (kod.equals("Json_Err")) Namaz_Vakits_Guncelle(false)
        }

    }

    fun Wid_Gunluk_Kontrol() {

        // Only the two-digit minute strings below show the widget. For example, "35" shows it with
        // "H", and a minute not listed, such as "07", shows nothing.
        val dk: String = gTools.frm_Clc.format(System.currentTimeMillis()).substring(3)

        when (dk) {
            "00", "15", "30", "45" -> Widget_Gunluk().Widget_Goster(contxt, "A")
            "05", "20", "35", "50" -> Widget_Gunluk().Widget_Goster(contxt, "H")
            "10", "25", "40", "55" -> Widget_Gunluk().Widget_Goster(contxt, "D")
        }
    }

    fun Otomat_Konum_Kontrol() {

        val simdi: Long = System.currentTimeMillis()
        val saat = Integer.parseInt(gTools.frm_mmm.format(simdi))
        val perd: Int = gTools.loadShrPrf(contxt, "Konum Periyodu", 3)
        // The check runs only when the value is a multiple of the period. With `perd` 3, a value
        // of 9 gives 0 and continues, while 10 gives 1 and returns.
        val mod = saat % perd

        if (mod != 0) return

        if (!gTools.check_AccFinePerm(contxt)) {
            // Plays a sound as well as the toast, since the user enabled auto-location without
            // granting permission.
            MedyaPlayer(R.raw.oo_ooo, "Otomatik konum açık ama konum izni verilmemiş")
            return
        }

        if (!gTools.Internet_Varmi(contxt)) {
            Mesaj(gTools.intBagYok)
            return
        }

        Start_Location()
    }

    fun Start_Location() {

        // Both providers report back through `onChangeLocate`.
        if (gTools.konumKont == "Fused") {
            GetKonum(contxt, "Receive_HerDak", this).Fused()
        } else {
            GetKonum(contxt, "Receive_HerDak", this).Prov()
        }

    }

    override fun onChangeLocate(ok: Boolean, loc: Location?) {
        // A true `ok` is taken to carry a non-null location.
        if (ok) GetAdress(loc!!.latitude, loc.longitude)
    }

    fun GetAdress(lat: Double, lon: Double) {

        val sftIlcAd: String = gTools.loadShrPrf(contxt, "İlç_AdıDib", "")
        val sftIllAd: String = gTools.loadShrPrf(contxt, "İll_AdıDib", "")

        // Does nothing if no address is found for the coordinates.
        val mlocate: Model_Adres = gTools.getModelLocat(contxt, lat, lon) ?: return
        val iAdIll: String = mlocate.adrIll.toUpperCase(Locale.getDefault())
        var iAdIlc: String
        // A district containing "Merkez" is compared under the province name instead.
        if (mlocate.adrIlc.contains("Merkez")) {
            iAdIlc = mlocate.adrIll.toUpperCase(Locale.getDefault())
        } else {
            iAdIlc = mlocate.adrIlc.toUpperCase(Locale.getDefault())
        }

        // The lookup starts only when the district or province differs from the saved one; its
        // outcome comes to `onKonumSonuc`.
        if (!sftIlcAd.equals(iAdIlc) || !sftIllAd.equals(iAdIll)) {
            Konumdata(contxt, iAdIll, iAdIlc, false, this).Get()
        }
    }

    override fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String) {

        if (!dns) {
            Mesaj(msg)
            return
        }

        // These static fields are set only while the main screen reports itself open.
        if (gTools.loadShrPrf(contxt, "Anafrm_Acik", false)) {
            Ananamaz.ilceSecim = model.ilcAdi
            Ananamaz.otoKnmDeg = true
        }

        gTools.Widget_Yenile(contxt, "Konum_Yenile:Receiver_HerDak")

        // Daily alarms are rebuilt for the new location before the user is notified.
        Receiver_Init().GunlukAlarmlar(contxt, true, "Receiver_HerDak")

        // Showing the activity returns early, so sound and vibration are skipped.
        if (gTools.loadShrPrf(contxt, "Yeni Konum Göster", true)) {

            val intent = Intent(contxt, Konumdegisti::class.java)
            intent.putExtra("İl", model.illAdi)
            intent.putExtra("İlçe", model.ilcAdi)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            contxt.startActivity(intent)

            return
        }

        // Sound plays only when the ringer is not in vibrate mode and the sound preference is on.
        if (!gTools.isRingerModeVibrate(contxt) && gTools.loadShrPrf(contxt,"Yeni Konum Ses",true)) {
            val kVol: Int = gTools.loadShrPrf(contxt, "Krh_Vol", 50)
            val kse = gTools.loadShrPrf(contxt,"Konum_Sesi","Konum_Sesi")
            gTools.kPlayer = gTools.Medya_Play(contxt, kse,"K",kVol)
            gTools.kPlayer!!.start()
            gTools.kPlayer!!.setOnCompletionListener { }
        }

        val ttrs = gTools.loadShrPrf(contxt,"Yeni Konum Titre",true)
        if (gTools.isVibrate(contxt, ttrs)) {

            // Asks the vibration service for 3 pulses.
            ContextCompat.startForegroundService(contxt, Intent(contxt, Servis_Titresim::class.java).putExtra("Titreşim_Adedi", 3))

        }

    }

    fun MedyaPlayer(ses: Int, msg: String) {
        // An empty message plays the sound without a toast.
        if (!msg.equals("")) Mesaj(msg)
        // Any exception from creating or starting the player is caught and ignored, so the
        // receiver carries on.
        try {
            val md = MediaPlayer.create(contxt, ses)
            md.setOnCompletionListener { it.release() }
            md.start()
        } catch (e: Exception) {
        }
    }

    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, "" + msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
