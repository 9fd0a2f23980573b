package com.cyleren.vaktisalat.namaz

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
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
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import io.github.hyuwah.draggableviewlib.DraggableListener
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.util.HashMap

@SuppressLint("SetTextI18n")
class Ananamaz : AppCompatActivity(), ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {

    /**
     * Launchers use contxt, so it must be set before any result can arrive.
     */
    lateinit var contxt:Context
    private lateinit var dtn: AnaTemanrmBinding
    private var anaTema: String = ""
    /**
     * Six non-breaking spaces.
     */
    private val label = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0"
    private var second_clr: String = ""
    private var uyrBckSec: String = ""
    var saatx: String = "00:00:00"
    private var grfSaat_Bck:Int = 1
    private var gnl: Gunluk_Namaz = Gunluk_Namaz()
    private var prayerTimes: Model_Vakit = Model_Vakit()
    private var kln: Model_VKalan = Model_VKalan()
    var shd:Shared_Pref = Shared_Pref()
    var timerclock:Handler = Handler(Looper.getMainLooper())
    private val imgSSzPng:Array<Int> = arrayOf(R.drawable.img_vaknrm48, R.drawable.img_vakssz48)
    private val imgAlarim:Array<Int> = arrayOf(R.drawable.tbar_alarm, R.drawable.tbar_almipt)

    @SuppressLint("SetTextI18n")
    private val sheduleExaxtAlarm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Batarya_Dialog()
    }

    @SuppressLint("SetTextI18n")
    private val normalBataryaIzni = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val pwrManager = (getSystemService(Context.POWER_SERVICE)) as PowerManager
        // The battery whitelist is checked again after returning from settings, since the result
        // code does not report it.
        if (pwrManager.isIgnoringBatteryOptimizations(this.packageName)) {
            Uygulama_Uzerinde()
        } else {
            Diyalog().Init(contxt).setIcon(R.drawable.info_48)
                .setColor(Diyalog().BEYAZ, Diyalog().MAVI).setTitle("Uyarı")
                .setMesaj("Pil optimizasyonuna izin verilmezse alarmlar düzgün çalışmaz ve bildirim ikonu gözükmeyebilir.")
                .setPozBtn("İzin Ekr").setNegBtn("Vazgeç").setResult { isPositive ->
                    if (isPositive) Batarya_Dialog() else Uygulama_Uzerinde()
                }
                .Show()
        }
    }

    private val xiaomiBataryaIzni = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result is ignored, so setup continues whatever the user chose.
        Uygulama_Uzerinde()
    }

    private val registerActResultOverlay = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Both branches lead to the notification permission request. A refusal only adds a
        // warning.
        if (!Settings.canDrawOverlays(this)) {
            Diyalog().Init(contxt).setIcon(R.drawable.img_info48)
                .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI).setTitle("Uyarı")
                .setMesaj("İzin vermezseniz alamlar düzgün çalışmayabilir, bu izni daha sonra Uygulama ayarlarından,\n"+
                        "Gelişmiş bölümünde;\n* Diğer uygulamalar üzerinde görüntüleme,\n* Üstte görünebilen uygulamalar,\n* Üstte göster\n" +
                        "özelliklerinden aktif edebilirsiniz.")
                .setPozBtn("Tamam").setResult { Post_Notifi_Permission() }.Show()
        } else {
            Post_Notifi_Permission()
        }
    }

    private val launcNotifiPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // Buradan_Basla runs whether or not permission is granted; a refusal first shows a
            // warning.
            Buradan_Basla()
        } else
            Diyalog().Init(this).setTitle("Uyarı")
                .setMesaj("İzin verilmezse bildirim çubuğunda ve kilit ekranda namaz vakitleri gözükmeyecektir.")
                .setPozBtn("Tamam").setResult { Buradan_Basla() }.Show()
    }

    @SuppressLint("SetTextI18n")
    private val update_Status = object : Runnable {
        override fun run() {

            // The tick runs on the main looper, so it can update views directly. The string is
            // read back as HH:mm:ss, so the seconds start at index 6, e.g. "12:34:56" gives 56.
            saatx = gTools.frm_Hms.format(System.currentTimeMillis())
            dtb.txtAnaClock.text = saatx
            val second = saatx.substring(6).toInt()

            // otoKnmDeg is a static flag that other classes can set. It is handled once, then
            // cleared. The tick is re-posted before the early return; without that post the clock
            // would stop.
            if (otoKnmDeg) {
                Namaz_Vakitleri(true, false)
                otoKnmDeg = false
                timerclock.postDelayed(this, 1000)
                return
            }

            // Minute-level work runs only on the tick whose seconds read 0. At 00:00 and 00:02 the
            // else branch does not run, so Vakit_Text_Yenile is skipped on those ticks.
            if(second == 0) {
                when (saatx) {
                    "00:00:00" -> {
                        Gezgin_Buton_Back(shd.getSharedPref(contxt, "GzgBck_Moon", false))
                        Namaz_Vakitleri(true, false)
                    }
                    "00:02:00" -> Gunluk_Bilgiler_Kontrol()
                    else -> Vakit_Text_Yenile()
                }
            }
            timerclock.postDelayed(this, 1000)
        }
    }

    // Keeps the dragged button above the bottom menu
    private val drgViewListener: DraggableListener = object : DraggableListener {
        override fun onPositionChanged(view: View) {
            gzgBtnY = view.y.toInt()
            // The y position is clamped to eky - bmy.
            if (view.y > eky - bmy) {
                drgView.setViewPosition(view.x, (eky - bmy).toFloat())
            }
        }
    }

    private val listenerVp: Adapter_Gunluk.ViewPager_Click = object : Adapter_Gunluk.ViewPager_Click {
        override fun Ana_ViewPager_OnClick() {
            Bottom_Sheet_Show()
        }

        override fun Ana_ViewPager_LongClick(view: View) {
            TextView_ColorPicker(view, 20)
        }
    }

    // ============================================================================================================
    private val launchVktGosterim = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            Vakit_Text_Yenile()
        }
    }

    // ============================================================================================================
    private val launchLokasyon = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            KonumIzni_Tmm()
        } else {
            KonumIzni_Yok()
        }
    }

    // ============================================================================================================
    private val AnaformToSliendLaunc = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Bottom_Menu_Getir()
    }

    // ============================================================================================================
    // Writes all default shared preferences to the chosen file
    private val backupSaveLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val uri = it.data!!.data
            if (uri != null) {
                try {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(contxt)
                    // The whole preferences map is written with Java serialization;
                    // backupInputStream reads it back.
                    val stream = ObjectOutputStream(contentResolver.openOutputStream(uri))
                    stream.writeObject(prefs.all)
                    stream.flush()
                    stream.close()
                    val fileName = gTools.getFileNameFromUri(contxt, uri.toString())
                    Toast.makeText(contxt, "Ayarlar başarıyla kaydedildi\n$fileName", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    gTools.showDialog(contxt, "Uyarı", "Kayıt esnasında hata oluştu\n$e")
                }
            }
        }
    }

    // ============================================================================================================
    // Restores the default shared preferences from the chosen file and restarts the activity
    private val backupOpenLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val uri = it.data!!.data
            if (uri != null) {
                try {
                    // Only the classes a preferences map can hold are read. Any other class in the
                    // file fails before it is created.
                    val stream = backupInputStream(contentResolver.openInputStream(uri))
                    val editor = PreferenceManager.getDefaultSharedPreferences(contxt).edit()
                    // The clear is only staged. If reading fails before apply, the stored
                    // preferences are left untouched. Once apply runs, keys missing from the file
                    // are removed.
                    editor.clear()
                    val entries = stream.readObject() as HashMap<*, *>
                    for ((key, value) in entries) {
                        val name = key.toString()
                        // Values of any other type are dropped without an error.
                        when (value) {
                            is Boolean -> editor.putBoolean(name, value)
                            is Float -> editor.putFloat(name, value)
                            is Int -> editor.putInt(name, value)
                            is Long -> editor.putLong(name, value)
                            is String -> editor.putString(name, value)
                        }
                    }
                    editor.apply()
                    stream.close()
                    gTools.Widget_Yenile(contxt, "Anaform")
                    Mesaj("Ayarlar başarıyla geri yüklendi")
                    // The activity restarts so every screen reads the restored values. Passing 0,
                    // 0 to overridePendingTransition hides the restart animation.
                    finish()
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                } catch (e: Exception) {
                    val path = uri.path!!
                    // If there is no slash, lastIndexOf returns -1 and the whole path is shown.
                    val fileName = path.substring(path.lastIndexOf("/") + 1)
                    gTools.showDialog(contxt, "Uyarı",
                        "Geri yükleme esnasında hata oluştu\n" + fileName +
                                " dosyası yedekleme dosyası olmayabilir, kontrol ediniz.")
                }
            }
        }
    }

    // ============================================================================================================
    private val launchAyarlarEzUySs: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == RESULT_OK) {
            shd.sbhOnc = gTools.loadShrPrf(contxt, "Sbh_Onc", 60)
            var date = gTools.frm_Clc.parse(dtn.txtGunes.text.toString())!!
            // Sbh_Onc is in minutes. The default 60 becomes 60 * 60 * 1000 = 3,600,000 ms,
            // subtracted from the time shown in txtGunes.
            var time = date.time - (shd.sbhOnc * 60 * 1000)
            dtn.txtSabah.text = gTools.frm_Clc.format(time)
            // The formatted text is parsed again so that vkt_Sbh matches the time shown, at
            // frm_Clc precision.
            date = gTools.frm_Clc.parse(dtn.txtSabah.text.toString())!!
            prayerTimes.vkt_Sbh = date.time
            Vakit_Text_Yenile()
        }
        // This runs whatever the result code is, so the alarm icon always matches tum_Uyarilar.
        if (gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) {
            // Index 0 is used when tum_Uyarilar is true, index 1 when it is false.
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[0])
        } else {
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[1])
        }
    }

    // ============================================================================================================
    private val launchKrhVakDegisti: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                KerahatGoster()
                Mesaj("Kerahat vakti ayarları değişti")
            }
        }
    // ============================================================================================================
    private val launchLstKnmSehSec = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // While lnlAnaMain is GONE, a confirmed choice starts from Buradan_Basla and a cancel
            // reopens the city list. Otherwise the times are recomputed either way.
            if (dtb.lnlAnaMain.visibility == View.GONE) {
                Buradan_Basla()
            } else Namaz_Vakitleri(false, false)
        } else if (dtb.lnlAnaMain.visibility == View.GONE) {
            Liste_Konum_SehirSec()
        } else Namaz_Vakitleri(false, false)
    }

    // ============================================================================================================
    private val launchGrfWidget = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only redraws when the Grafik theme is active.
        if (it.resultCode == RESULT_OK && anaTema == "Grafik") {
            Grafik_Tema()
            Mesaj("Grafik widget ayarları değişti")
        }
    }

    // Reads only the classes a shared preferences map can contain
    private fun backupInputStream(input: InputStream?): ObjectInputStream {
        val allowed = setOf(
            "java.util.HashMap", "java.util.HashSet", "java.lang.String", "java.lang.Number",
            "java.lang.Boolean", "java.lang.Integer", "java.lang.Long", "java.lang.Float"
        )
        return object : ObjectInputStream(input) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                // resolveClass is called for every class descriptor, including superclasses. That
                // is why Number is allowed alongside Integer, Long and Float.
                if (desc.name !in allowed) throw InvalidClassException(desc.name, "Unexpected class")
                return super.resolveClass(desc)
            }
        }
    }

    companion object {
        /**
         * The static binding keeps the view hierarchy reachable from outside the activity.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var dtb: AnaTemanrmBinding
        var otoKnmDeg:Boolean = false
    }


}
