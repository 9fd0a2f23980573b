package com.cyleren.vaktisalat.namaz

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaTemagrfBinding
import com.cyleren.vaktisalat.databinding.AnaTemaimgBinding
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
import com.cyleren.vaktisalat.databinding.AnaformBinding
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Gunluk
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import io.github.hyuwah.draggableviewlib.DraggableListener
import io.github.hyuwah.draggableviewlib.DraggableView

/**
 * Callbacks from the color picker and the listed click interfaces are delivered to this activity.
 */
class Ananamaz : AppCompatActivity(),  ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {
    private var ekg = 0
    private var gzgBtnY = 0
    private var eky = 0
    private var fabImgX = 0f
    private var fabImgY = 0f
    lateinit var drgView: DraggableView<ImageView>
    private lateinit var update_Status: UpdateStatus
    private lateinit var drgViewListener: DraggableListener
    private lateinit var gnl: Gunluk_Namaz
    private  var clcAktRnk = 0
    lateinit var imgUyr: ImageView
    lateinit var imgEzn: ImageView
    private lateinit var listenerVp: Adapter_Gunluk.ViewPager_Click
    private var bmy = 0
    private var prgDialog : AlertDialog? = null
    private var aldMenu : AlertDialog? = null
    lateinit var dlg: AlertDialog
    lateinit var contxt: Context
    private var nmz: Model_Vakit? = null
    private var kln: Model_VKalan? = null
    private var txtAnaBckImg: TextView?=null
    private var txtAnaBckExt: TextView?=null
    private var twColorDeg: TextView?=null
    private var txtAnaBckClr: TextView?=null
    private var lnlBackDeg: LinearLayout?=null
    /**
     * The same registration rule applies here as for the launchers declared further down.
     */
    private lateinit var registerActResultOverlay: ActivityResultLauncher<Intent>
    private lateinit var launcNotifiPermission: ActivityResultLauncher<String>
    private var shd: Shared_Pref? = null
    private lateinit var b: String
    private lateinit var sheduleExaxtAlarm: ActivityResultLauncher<Intent>
    private lateinit var normalBataryaIzni: ActivityResultLauncher<Intent>
    private lateinit var xiaomiBataryaIzni: ActivityResultLauncher<Intent>
    private var aktMubGun = ""
    private var gunTar = ""
    private var second_clr: String? = null
    private var uyrBckSec: String? = null

    private lateinit var imgSSzPng: Array<Int>

    private var timerclock: Handler? = null
    private var grfSaat_Bck = 0
    private var sbhVakGst = true
    private var saatx: String? = null
    private var hintTntmIpc = true
    private var anaTema = ""

    /**
     * Launchers must be registered with registerForActivityResult before the activity reaches
     * STARTED. Reading any lateinit launcher before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launchLokasyon: ActivityResultLauncher<Intent>
    private lateinit var AnaformToSliendLaunc: ActivityResultLauncher<Intent>
    private lateinit var backupSaveLaunch: ActivityResultLauncher<Intent>
    private lateinit var backupOpenLaunch: ActivityResultLauncher<Intent>
    private lateinit var launchAyarlarEzUySs: ActivityResultLauncher<Intent>
    private lateinit var launchKrhVakDegisti: ActivityResultLauncher<Intent>
    private lateinit var launchLstKnmSehSec: ActivityResultLauncher<Intent>
    private lateinit var launchGrfWidget: ActivityResultLauncher<Intent>
    private lateinit var launchVktGosterim: ActivityResultLauncher<Intent>
    private var ilceKodu = 0


    /**
     * Each theme binding is nullable and stays null until set, so every use needs a null check.
     */
    private var dtg : com.cyleren.vaktisalat.databinding.AnaTemagrfBinding?=null
    private var dtn : com.cyleren.vaktisalat.databinding.AnaTemanrmBinding?=null
    private var dti : com.cyleren.vaktisalat.databinding.AnaTemaimgBinding?=null



    /**
     * These fields belong to the class, not an instance, so every Ananamaz instance shares them
     * and their values outlive any single activity.
     */
    companion object
    {
        private var ekrAcikmi = false
        private var otoKnmDeg = false
        private var kalanSure = ""
        private var ilceSecim = ""
        private var krhSbhGns = ""
        // @JvmField exposes this as a plain static field to Java callers. It stays null until a
        // binding is assigned.
        @JvmField var dtb : AnaformBinding?=null
        var AnaFrmOpen = false

        // The five times read "00:00" until they are assigned. Being in the companion, they are
        // shared across instances.
        var imsEznZmn= "00:00"
        var sbhEznZmn= "00:00"
        var gnsEznZmn= "00:00"
        var oglEznZmn= "00:00"
        var aksEznZmn= "00:00"

        // Holds exactly two drawable ids, so valid indexes are 0 and 1.
        private val imgAlarim = arrayOf(R.drawable.tbar_alarm, R.drawable.tbar_almipt)


    }




}
