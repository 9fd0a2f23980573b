package com.cyleren.vaktisalat.namaz

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.StrictMode
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaTemagrfBinding
import com.cyleren.vaktisalat.databinding.AnaTemaimgBinding
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
import com.cyleren.vaktisalat.databinding.AnaformBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import io.github.hyuwah.draggableviewlib.DraggableListener
import io.github.hyuwah.draggableviewlib.DraggableView
import io.github.hyuwah.draggableviewlib.setupDraggable

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick, Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {
    private lateinit var dtn       : AnaTemanrmBinding
    private lateinit var dti       : AnaTemaimgBinding
    private lateinit var dtg       : AnaTemagrfBinding
    var clcAktRnk = 0
    var gzgBtnY    = 0
    private var ekrAcikmi  = false
    var ekg        = 0
    var eky        = 0
    var ilceKodu   = 0
    private var ilceSecim = ""
    var anaTema = ""
    lateinit var second_clr : String
    var sbhVakGst = true
    var hintTntmIpc = true

    val imgSSzPng: Array<Int> = arrayOf()

    // Alarm Imageview
    private val imgAlarim : Array<Int> = arrayOf( R.drawable.tbar_alarm, R.drawable.tbar_almipt )

    // Time Clock
    lateinit var timerclock: Handler
    var bmy = 0
    var fabImgX = 0f
    var fabImgY = 0f
    lateinit var drgView   : DraggableView<ImageView>
    lateinit var gnl       : Gunluk_Namaz
    lateinit var nmz       : Model_Vakit
    lateinit var kln       : Model_VKalan
    var shd       : Shared_Pref = Shared_Pref()
    var prgDialog: AlertDialog? = null
    lateinit var saatx             : String
    lateinit var uyrBckSec         : String
    lateinit var imgEzn            : ImageView
    lateinit var imgUyr            : ImageView

    // Keeps the dragged button's position up to date
    private val drgViewListener: DraggableListener = object : DraggableListener {
        // Only the in-memory coordinates are updated here; they are not written to preferences.
        override fun onPositionChanged(view: View) {
            fabImgX = view.x
            fabImgY = view.y
        }
    }

    // İş bitince kontrol etmemiz gereken ekranlar, Özel İzinlerin Verilmesinde gerekecek.
    val sheduleExaxtAlarm : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the user chose on the exact-alarm screen, the flow goes on to the battery
            // check, so the permission screens always appear in that order.
            Batarya_Dialog()
        }

    // Diğer izinler için.
    val normalBataryaIzni: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result is not inspected; the battery check is not repeated, and the flow moves
            // on to Uygulama_Uzerinde either way.
            Uygulama_Uzerinde()
        }
    val xiaomiBataryaIzni: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Uygulama_Uzerinde()
        }

    var aktMubGun = ""
    var gunTar    = ""
    lateinit var contxt   : Context

    lateinit var dlg: AlertDialog

    val b: String = ""

    var grfSaat_Bck = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        dtb = AnaformBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        contxt = this
        prgDialog = gTools.setProgressDialog(contxt)

        dtn = dtb.incTmaAna
        dti = dtb.incTmaImg
        dtg = dtb.incTmaGrf

        // Gun_Ay güncelleme...
        gunTar = gTools.frm_DMY.format(System.currentTimeMillis())

        shd.Bilgiler(contxt)
        // Index 0 is the icon for all warnings on, index 1 is the icon for warnings off.
        if (shd.tum_Uyarilar)
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[0])
        else
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[1])

        gTools.saveShrPrf(contxt,"Anafrm_Acik", true)

        dtb.txtAutPrg.setText(getString(R.string.app_name))
        dtb.txtAutUsr.setText("Namaz Vakitleri")
        anaTema    = shd.anaTema
        ilceKodu   = shd.ilcKodDb
        second_clr = shd.secondClr
        ekrAcikmi  = shd.ekrAcik
        ilceSecim  = shd.ilcAdiDb
        grfSaat_Bck = shd.grfSaatBck
        // Shows the placeholder "Şehir" until isSehirOk accepts the stored district.
        dtb.txtAnaSehir.text = if (isSehirOk()) ilceSecim else "Şehir"
        dtb.txtAnaSehir.setTextColor(shd.getSharedPref(contxt, "txt_AnaSehir",Color.parseColor("#0000FF")))
        dtb.txtAnaClock.setTextColor(shd.getSharedPref(contxt, "txt_AnaClock",Color.RED))
        dtb.txtAnaTarih.setTextColor(shd.getSharedPref(contxt, "txt_AnaTarih",Color.parseColor("#000000")))
        dtb.txtAnaHicri.setTextColor(shd.getSharedPref(contxt, "txt_AnaHicri",Color.parseColor("#ff006064")))
        dtb.txtKlnMainn.setTextColor(shd.getSharedPref(contxt, "txt_KlnMainn",Color.RED))
        ekg = gTools.getEkrGen()
        eky = gTools.getEkrYuk()
        // Height of the bottom band kept clear of the button: 14% of the screen height, e.g. 2000
        // px gives 280.
        bmy = (eky * 0.14).toInt()

        drgView = dtb.drgImg.setupDraggable()
            .setStickyMode(DraggableView.Mode.NON_STICKY)
            .setListener(drgViewListener)
            .setAnimated(true).build()
        // With no saved position, the button sits 200 px left of the right edge and just above the
        // bottom band, e.g. ekg=1080, eky=2000 gives 880, 1720.
        fabImgX = gTools.loadShrPrf(contxt, "Drag_Img_Gen", (ekg - 200).toFloat())
        fabImgY = gTools.loadShrPrf(contxt, "Drag_Img_Yuk", (eky - bmy).toFloat())
        // A saved position beyond the current screen width or the bottom band is pulled back to
        // the default.
        if (fabImgX > ekg) fabImgX = (ekg - 200).toFloat()
        if (fabImgY > (eky - bmy)) fabImgY = (eky - bmy).toFloat()
        gzgBtnY = fabImgY.toInt()
        drgView.setViewPosition(fabImgX,fabImgY)

        Bottom_Menu_Getir()

        Buttom_Menu_Long()

        Splash_Show_Hide(true)


        // Renk Ayarlama...

        dtb.txtAnaSehir.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 1)
            // Returning true consumes the long press, so a normal click does not also fire.
            true
        }

        dtb.txtAnaClock.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 2)
            true
        }

        dtb.txtAnaTarih.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 3)
            true
        }

        dtb.txtAnaHicri.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 4)
            true
        }

        dtb.txtKlnMainn.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 5)
            true
        }

        dtb.txtKrhMainn.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 6)
            true
        }

        // A long press on the whole block passes a label inside it as the sample view, with ids 7
        // to 10 for the blocks.
        dtb.lnlAnaNmzVkt.setOnLongClickListener { v ->
            TextView_ColorPicker(dtn.lblImsak, 7)
            true
        }

        dtb.lnlAnaYakMbg.setOnLongClickListener { v ->
            TextView_ColorPicker(dtb.txtAnaHatMub, 8)
            true
        }

        dtb.lnlKibleInfo.setOnLongClickListener { v ->
            TextView_ColorPicker(dtb.lblKibleAcis, 9)
            true
        }

        dtb.lnlGnsDgsBts.setOnLongClickListener { v ->
            TextView_ColorPicker(dtb.lblAnaGnsDgs, 10)
            true
        }

        // Starts the permission chain on every creation, after the layout and stored settings are
        // in place.
        Batarya_Dialog()
    }

    fun Shedule_Exact_Alarm() {
        // The package URI makes the settings screen open on this app; on other versions the step
        // is skipped.
        if (gTools.isAndroid34()) {
            val i = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            i.data = Uri.parse("package:$packageName")
            sheduleExaxtAlarm.launch(i)
        } else
            Batarya_Dialog()
    }

    fun Batarya_Dialog() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The dialog is shown only while the app is not yet exempt; an exempt app goes straight to
        // Uygulama_Uzerinde.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            // The Xiaomi text asks for the "Kısıtlama yok" option on that vendor's own screen; the
            // message carries font and bold markup.
            val label = if (gTools.ifXiaomi())
                "\n<font color='red'><b>Kısıtlama yok</b></font> seçeneğini işaretleyiniz."
            else
                "<font color='red'><b>pil optimizasyonuna</b></font> izin verilmesi gerekmektedir."

            Diyalog().Init(contxt)
                .setIcon(R.drawable.img_batt48)
                .setColor(Diyalog().BEYAZ, Diyalog().MAVI)
                .setTitle("Uyarı")
                .setMesaj("Alarm ve uyarıların düzgün olarak çalışabilmesi için bu dialog ekranı kapandıktan sonra çıkacak ekranda $label")
                .setPozBtn("Tamam")
                .setNegBtn("Vazgeç")
                .setResult { result ->
                    if (result == "OK") {
                        if (gTools.ifXiaomi()) {
                            Xiaomi_Batarya_Izni()
                        } else {
                            Normal_Batarya_Izni()
                        }
                    } else {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }.Show()
        } else
            Uygulama_Uzerinde()
    }

    fun Normal_Batarya_Izni() {
        // The platform asks the user directly for this package, which requires the
        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission.
        val i = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) // Batterie Optimizasyonunu aç
        i.data = Uri.parse("package:$packageName")
        normalBataryaIzni.launch(i)
    }

    fun Xiaomi_Batarya_Izni() {
        val i = Intent() // Xiaomi için açılacak ekran...
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Explicit activity in the MIUI power keeper; the package name and label are passed as
        // extras so it opens on this app.
        i.component = ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        i.putExtra("package_name", packageName)
        i.putExtra("package_label", getText(R.string.app_name))
        xiaomiBataryaIzni.launch(i)
    }

}
