package com.cyleren.vaktisalat.namaz.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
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
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {
    private lateinit var bindingImsak: AyarImsakBinding
    private lateinit var bindingSabah: AyarSabahBinding
    private lateinit var bindingCuma: AyarCumaBinding
    private lateinit var bindingIkindi: AyarIkindiBinding
    private lateinit var bindingOgle: AyarOgleBinding
    private lateinit var bindingAksam: AyarAksamBinding
    private lateinit var bindingYatsi: AyarYatsiBinding

    private var sharedPref: Shared_Pref = Shared_Pref()
    /**
     * The selected time name, such as "İmsak" or "Cuma"; it chooses which binding and which
     * preference key are read and written.
     */
    private var sev = ""
    /**
     * Set by EzanUyari_Sesi to "Ezan" or "Uyar" and read later by SistemdenSesDosyasi and
     * SecSesi_Kaydet, so the dialog must run before the system picker.
     */
    private var alertType = ""
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    var ringToneResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {   // Alarm sesi seçili geldi
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // From API 33 the typed getParcelableExtra overload is used; older releases only
                // have the untyped one.
                val ringUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
                } else {
                    data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                }
                Alarm_Sesi_Kaydet(ringUri!!)
            } else {
                gTools.ToastMesaj(getContxt(), "Sistemden seçim yapılmadı")
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Must be assigned before Okuma_Izni runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var regPermReadStorage: ActivityResultLauncher<String>
    val resFilePerm = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        try {   // Okuma izni yapıldı geldi
            if (result.resultCode == Activity.RESULT_OK) {
                gTools.ToastMesaj(getContxt(), "İzin alındı!")
            } else {
                gTools.ToastMesaj(getContxt(), "İzin alınamadı")
            }
        } catch (e: Exception) {
            gTools.showDialog(getContxt(), "Hata", e.toString())
        }
    }
    /**
     * Shows a single-choice list of built-in sounds for the current time; tapping an item plays a
     * preview. gln "E" means ezan and any other value means alert.
     */
    fun EzanUyari_Sesi(ses: String, gln: String) {
        var secim = ""
        var mp: MediaPlayer? = null
        // Cuma has no ezan entry, so for "E" it yields "" and no list item starts checked.
        val sesname = when (gln) {      // Gelen String Ezan ise
            "E" -> {
                when (sev) {
                    "İmsak" -> bindingImsak.txtImsEznMp3.text.toString()
                    "Sabah" -> bindingSabah.txtSbhEznMp3.text.toString()
                    "Öğle" -> bindingOgle.txtOglEznMp3.text.toString()
                    "İkindi" -> bindingIkindi.txtIknEznMp3.text.toString()
                    "Akşam" -> bindingAksam.txtAksEznMp3.text.toString()
                    "Yatsı" -> bindingYatsi.txtYatEznMp3.text.toString()
                    else -> ""
                }
            }
            else -> {           // Öbür durumlarda uyarı olarak
                when (sev) {
                    "İmsak" -> bindingImsak.txtImsUyrMp3.text.toString()
                    "Sabah" -> bindingSabah.txtSbhUyrMp3.text.toString()
                    "Cuma" -> bindingCuma.txtCumUyrMp3.text.toString()
                    "Öğle" -> bindingOgle.txtOglUyrMp3.text.toString()
                    "İkindi" -> bindingIkindi.txtIknUyrMp3.text.toString()
                    "Akşam" -> bindingAksam.txtAksUyrMp3.text.toString()
                    "Yatsı" -> bindingYatsi.txtYatUyrMp3.text.toString()
                    else -> ""
                }
            }
        }       // Vakte göre veya uyarı olarak ayarlama
        alertType = if (gln == "E") "Ezan" else "Uyar"
        val builder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(getContxt(), sev + " " + alertType + "ı Sesi"))
            .setCancelable(true)
        val lst = gTools.zilSesleri
        val lstAdpr: ArrayAdapter<String?> = ArrayAdapter<String?>(getContxt(), R.layout.row_listrbut, lst)
        // indexOf gives -1 when the current name is not in the list, which leaves every item
        // unchecked.
        builder.setSingleChoiceItems(lstAdpr, lst.indexOf(sesname)) { dialogInterface: DialogInterface?, i: Int ->
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
            // Only the last tapped item is kept; it stays "" when nothing was tapped.
            secim = lst.get(i)
            mp = MediaPlayer.create(getContxt(), gTools.Get_Raw_Music(getContxt(), secim, gln))
            mp!!.start()
        }
        builder.setPositiveButton("Tamam") { dialogInterface: DialogInterface?, i: Int ->
            if (secim != "") {
                // A built-in sound is stored with its name as both display text and path.
                SecSesi_Kaydet(secim, secim)
            } else {
                gTools.ToastMesaj(getContxt(), "Seçim yapılmadı")
            }
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
        }
        builder.setNegativeButton("Vazgeç") { dlgInterface: DialogInterface, i: Int ->
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
            dlgInterface.dismiss()
        }
        builder.setNeutralButton("Sistem") { dlgInterface: DialogInterface, i: Int ->
            if (mp != null) {
                if (mp!!.isPlaying) {
                    mp!!.stop()
                }
            }
            dlgInterface.dismiss()
            // Tapping "Sistem" does not open the picker directly; it first launches the
            // read-permission request.
            Okuma_Izni()
        }
        val dlg = builder.create()
        gTools.DialogAnimeShow(getContxt(), dlg)
    }
    fun Okuma_Izni() {
        regPermReadStorage.launch(gTools.readExtStrg)
    }
    fun Izin_Tamam() {
        SistemdenSesDosyasi()
    }
    fun SistemdenSesDosyasi() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, sev + " " + alertType + "ı Sesi")
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_TYPE,
            RingtoneManager.TYPE_ALL
        )
        // Hiding the default and silent entries means a pick always refers to a concrete sound.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        ringToneResult.launch(intent)
    }
    fun Alarm_Sesi_Kaydet(uri: Uri) {
        try {
            val stringUri = uri.toString()
            // The display name comes from the URI, while the full URI string is what gets stored.
            val resPth = gTools.getFileNameFromUri(getContxt(), stringUri)
            SecSesi_Kaydet(resPth, stringUri)
        } catch (e: Exception) {
            gTools.showDialog(getContxt(), "Hata", e.toString())
        }
    }
    /**
     * Writes the display name into the matching text field and the path under "Ses_" for ezan or
     * "Uyr_" for alert, plus the time's short code, e.g. "Uyr_Ims".
     */
    fun SecSesi_Kaydet(sesAdi: String, tamPth: String) {
        when (sev) {
            "İmsak" -> {
                val ImsUyrMp3 = gTools.Ses_Suresi(getContxt(), sesAdi, tamPth, alertType)
                // Only İmsak and Sabah measure the sound. A value above 60 is saved at once;
                // otherwise the choice goes to Sure_Kontrol with the measured value.
                if (ImsUyrMp3 > 60) {
                    if (alertType == "Ezan") {
                        bindingImsak.txtImsEznMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Ses_Ims", tamPth)
                    } else {
                        bindingImsak.txtImsUyrMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Uyr_Ims", tamPth)
                    }
                } else {
                    Sure_Kontrol(sev, sesAdi, tamPth, ImsUyrMp3)
                }
            }

            "Sabah" -> {
                val sbhUyrMp3 = gTools.Ses_Suresi(getContxt(), sesAdi, tamPth, alertType)
                if (sbhUyrMp3 > 60) {
                    if (alertType == "Ezan") {
                        bindingSabah.txtSbhEznMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Ses_Sbh", tamPth)
                    } else {
                        bindingSabah.txtSbhUyrMp3.setText(sesAdi)
                        sharedPref.setSharedPref(getContxt(), "Uyr_Sbh", tamPth)
                    }
                } else {
                    Sure_Kontrol(sev, sesAdi, tamPth, sbhUyrMp3)
                }
            }

            "Cuma" -> if (alertType == "Ezan") {
                bindingOgle.txtOglEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Ogl", tamPth)
            } else {
                bindingCuma.txtCumUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Cum", tamPth) //Uyarı
            }

            "Öğle" -> if (alertType == "Ezan") {
                bindingOgle.txtOglEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Ogl", tamPth)
            } else {
                bindingOgle.txtOglUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Ogl", tamPth)
            }

            "İkindi" -> if (alertType == "Ezan") {
                bindingIkindi.txtIknEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Ikn", tamPth)
            } else {
                bindingIkindi.txtIknUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Ikn", tamPth)
            }

            "Akşam" -> if (alertType == "Ezan") {
                bindingAksam.txtAksEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Aks", tamPth)
            } else {
                bindingAksam.txtAksUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Aks", tamPth)
            }

            "Yatsı" -> if (alertType == "Ezan") {
                bindingYatsi.txtYatEznMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Ses_Yat", tamPth)
            } else {
                bindingYatsi.txtYatUyrMp3.setText(sesAdi)
                sharedPref.setSharedPref(getContxt(), "Uyr_Yat", tamPth)
            }

            else -> {}
        }       // Switch
    }       // SecSesi_Kaydet

}
