package com.cyleren.vaktisalat.namaz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
import com.cyleren.vaktisalat.databinding.AyarEzuyssBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {
    lateinit var contxt: Context
    lateinit var vw: TextView
    var mpt: MediaPlayer? = null
    var imsakPaneliAcik: Int = 0
    var shd = Shared_Pref()
    var gunBck = false
    var eusBtnKnt = false
    private var dtb: AyarEzuyssBinding? = null
    private var dbims: AyarImsakBinding? = null
    private var dbogl: AyarOgleBinding? = null
    private var dbyat: AyarYatsiBinding? = null
    private var dbaks: AyarAksamBinding? = null
    private var dbsbh: AyarSabahBinding? = null
    private var dbcum: AyarCumaBinding? = null
    private var dbikn: AyarIkindiBinding? = null
    var eusExp = false
    var eusImg = true
    var chb_ = false

    var eznUyr: String = ""

    var sev: String = ""

    var sesSevKnt: String = ""

    var scm: String = ""

    var oztImgSes = arrayOf(R.drawable.vek_sespsf, R.drawable.vek_sesakt)
    var oztImgTit = arrayOf(R.drawable.vek_titpsf, R.drawable.vek_titakt)
    var oztImgSsz = arrayOf(R.drawable.vek_sszpsf, R.drawable.vek_sszakt)
    var hftGun = arrayOf(R.drawable.btnpress_grey, R.drawable.btnpress_ysl)

    var imgUpDw = arrayOf(R.drawable.img_yuk, R.drawable.img_asg)

    var uyrVkt_ = "";var sesAdi_ = "";var tamYol_ = ""
    var sVkt_ = "";var kod_ = "";var scm_ = ""

    /**
     * Launchers are registered as property initializers so they exist before the activity starts,
     * which registerForActivityResult requires.
     */
    private var regPermReadStorage: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            Izin_Tamam()
        } else {
            // contxt must already be initialised when this callback runs, or the lateinit access
            // throws.
            Diyalog().Init(contxt).setIcon(R.drawable.img_info48).setColor(
                Diyalog().BEYAZ, Diyalog().KIRMIZI
            ).setTitle("Bilgilendirme").setMesaj(gTools.iznAck).setPozBtn("İzin Ekr").setNegBtn(
                "Vazgeç"
            ).setResult { onay ->
                // Opens the app's settings screen so the permission can be granted there
                if (onay) {
                    resFilePerm.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + packageName)))
                }
            }.Show()
        }
    }

    /**
     * The settings screen returns no permission result, so the permission is checked again here
     * when the user comes back.
     */
    private val resFilePerm: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (gTools.check_FileReadPerm(contxt)) SistemdenSesDosyasi()
    }

    /**
     * A picker result other than RESULT_OK is ignored, so cancelling keeps the saved sound.
     */
    private var ringToneResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The non-null assertion throws if the picker reports RESULT_OK without returning an
            // Intent.
            val uri = result.data!!.getParcelableExtra<Uri?>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // The picker returns a null URI when its silent option is chosen, so nothing is saved
            // then.
            if (uri != null) Alarm_Sesi_Kaydet(uri)
            gTools.getFileNameFromUri(contxt, uri.toString())
        }
    }
}
