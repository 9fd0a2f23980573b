/*
 * Runs the app's main screen: it shows today's prayer times in one of three themes ("Normal",
 * "Images", "Grafik"), a live clock, the remaining time and kerahat state, upcoming holy days, and
 * optional qibla, sun and daily verse panels. onCreate reads the saved settings and then starts a
 * chain of permission screens (Batarya_Dialog, then Uygulama_Uzerinde, then
 * Post_Notifi_Permission). Each step continues through an activity-result launcher, and the chain
 * ends in Buradan_Basla, which loads the times and starts a one-second clock loop on timerclock.
 * State is shared through fields such as nmz (today's times), kln (remaining time and kerahat) and
 * anaTema, and through companion fields that other components read. On the first full load,
 * Namaz_Vakitleri sets alarms and starts the tooltip tour. The tour, or its skip, leads to
 * Namaz_Vakitleri_Sonu, which shows a Friday or holy-day greeting and then checks the server for
 * an update notice.
 */
package com.cyleren.vaktisalat.namaz

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.StrictMode
import android.provider.Settings
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.StringRequest
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AnaTemagrfBinding
import com.cyleren.vaktisalat.databinding.AnaTemaimgBinding
import com.cyleren.vaktisalat.databinding.AnaTemanrmBinding
import com.cyleren.vaktisalat.databinding.AnaformBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.namaz.activity.Alarm_Bilgi
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_EzUySs
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Genel
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Widget
import com.cyleren.vaktisalat.namaz.activity.Aylik_Namaz
import com.cyleren.vaktisalat.namaz.activity.Dini_Gunler
import com.cyleren.vaktisalat.namaz.activity.HakkNamaz
import com.cyleren.vaktisalat.namaz.activity.Harameyn
import com.cyleren.vaktisalat.namaz.activity.Kaza_Takibi
import com.cyleren.vaktisalat.namaz.activity.Kible_Pusulasi
import com.cyleren.vaktisalat.namaz.activity.Masa_Saati
import com.cyleren.vaktisalat.namaz.activity.Radyolar
import com.cyleren.vaktisalat.namaz.activity.Sehir_Konum
import com.cyleren.vaktisalat.namaz.activity.Sehir_Listesi
import com.cyleren.vaktisalat.namaz.activity.Sessiz_Sure
import com.cyleren.vaktisalat.namaz.activity.Zikirmatik
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Gunluk
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Bayram
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.fonksiyon.VolSingleton
import com.cyleren.vaktisalat.namaz.fragment.Ayar_Fragmen
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_Gunluk
import com.cyleren.vaktisalat.namaz.model.Model_Locate
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ezan
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Uyari
import com.cyleren.vaktisalat.tools.Backgr_Task
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.LocatePerm
import com.cyleren.vaktisalat.tools.gTools
import com.cyleren.vaktisalat.tools.gTools.DialogAnimeShow
import com.cyleren.vaktisalat.tools.gTools.Internet_Varmi
import com.cyleren.vaktisalat.tools.gTools.getActivityBodyColor
import com.cyleren.vaktisalat.tools.gTools.getActivityExtraColor
import com.cyleren.vaktisalat.tools.gTools.getTBarColor
import com.cyleren.vaktisalat.tools.gTools.imgAlmBck
import com.cyleren.vaktisalat.tools.gTools.intBagYok
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.mainBckImg
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf
import com.cyleren.vaktisalat.tools.gTools.showDialog
import com.cyleren.vaktisalat.tools.gTools.urlDibHtm
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape
import io.github.hyuwah.draggableviewlib.DraggableListener
import io.github.hyuwah.draggableviewlib.DraggableView
import io.github.hyuwah.draggableviewlib.setupDraggable
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.net.URL
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import kotlin.math.abs
import org.json.JSONObject
import org.jsoup.Jsoup

/**
 * Main screen activity. It handles the callbacks of the colour picker and of the GunlukBilgi,
 * Konumdata, GetKonum, GetNamaz and NumerikBar components.
 * Callbacks from the color picker and the listed click interfaces are delivered to this activity.
 */
@SuppressLint("SetTextI18n")
class Ananamaz : AppCompatActivity(),  ColorPickerDialogListener, GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick, GetKonum.Locates_OnClick, GetNamaz.GetNmz_OnClick, NumerikBar.NumBar_OnClick {

    /**
     * Value from gTools.getEkrGen(), used as the horizontal limit for the draggable button; a
     * saved X larger than it is reset to ekg - 200 in onCreate.
     */
    private var ekg = 0
    /**
     * Last vertical position of the draggable button in pixels, kept current by drgViewListener;
     * Gezgin_Buton_Hints compares it with half of eky to choose the side its tooltip opens on.
     */
    private var gzgBtnY = 0
    /**
     * Value from gTools.getEkrYuk(), the vertical limit for the draggable button; bmy is derived
     * from it.
     */
    private var eky = 0
    /**
     * Live X and Y of the draggable button, written on every drag; onDestroy saves drgView.view.x
     * and .y directly, not these fields.
     */
    private var fabImgX = 0f
    private var fabImgY = 0f
    /**
     * Built in onCreate with setupDraggable; onDestroy reads its view position, so it must be
     * initialised before the activity can be destroyed.
     */
    lateinit var drgView: DraggableView<ImageView>
    /**
     * Highlight colour (rnk_kirmizi) for the selected prayer row, set at the start of each
     * non-graphic refresh in Vakit_Text_Yenile.
     */
    private  var clcAktRnk = 0
    /**
     * Assigned only when Uyari_Ekrani_Back inflates its dialog; NmzUyrBack_Set writes into them
     * for the "Ezn" and "Uyr" choices, so that dialog must have been opened before an image is
     * picked for those choices.
     */
    lateinit var imgUyr: ImageView
    lateinit var imgEzn: ImageView
    /**
     * Height kept free for the bottom menu: 14% of eky. For example, eky 2000 gives bmy 280, so
     * the draggable button may not go below y = 1720.
     */
    private var bmy = 0
    /**
     * Progress dialog created in onCreate; later methods use prgDialog!!, so none of them may run
     * before onCreate.
     */
    private var prgDialog : AlertDialog? = null
    /**
     * Shared by Uyari_Ekrani_Back and Alarm_Arkaplan_Setting. The second one overwrites it, so
     * once the image list opens, dlg refers to the image list, not to the alarm background dialog.
     */
    lateinit var dlg: AlertDialog
    /**
     * Today's prayer times; prayerTimes and vktData are aliases of this same field, so writing
     * through prayerTimes replaces nmz.
     */
    private var nmz: Model_Vakit = Model_Vakit()
    /**
     * Holy-day text from gTools.getMubCurrentDate for today; an empty string means no holy day,
     * and the substrings "Arefe", "+2", "+3", "Yarın" and "Kurban Bayramı" choose later branches.
     */
    private var aktMubGun = ""
    /**
     * Today's date in gTools.frm_DMY, set once in onCreate; it is compared with the "Cuma-Kandil
     * Uyarı" preference to show the greeting once a day and is passed to gTools.getMoonImage.
     */
    private var gunTar = ""
    /**
     * Whether the Sabah row is shown, reread from "Ana.Sbh.Nmz." on each Vakit_Text_Yenile;
     * Kalan_Vakit_Show and the highlight choice depend on it.
     */
    private var sbhVakGst = true
    private var hintTntmIpc = true
    /**
     * District code read from shd.ilcKodDb in onCreate.
     */
    private var ilceKodu = 0
    /**
     * Dialog shared by Genel_Menu and Cesitli_Islemler. Their item listeners call
     * aldMenu.dismiss(), so each builder assigns it with create() before the dialog is shown.
     */
    private lateinit var aldMenu: AlertDialog
    /**
     * Bindings of the three included time-list layouts (normal, image and graphic themes), taken
     * from dtb in onCreate; all three exist at once and Tema_Getir only toggles which container is
     * visible.
     */
    private lateinit var dtn       : AnaTemanrmBinding
    private lateinit var dti       : AnaTemaimgBinding
    private lateinit var dtg       : AnaTemagrfBinding
    val b: String = ""
    /**
     * Read-only aliases over the short-named fields above; each getter returns the backing field
     * on every read, so no value is copied.
     */
    private val normalThemeBinding: AnaTemanrmBinding get() = dtn
    private val imagesThemeBinding: AnaTemaimgBinding get() = dti
    private val sharedPrefs: Shared_Pref get() = shd
    private val updateStatus: Runnable get() = update_Status
    private val gezginButtonY: Int get() = gzgBtnY
    private val screenHeight: Int get() = eky
    private val vktData: Model_Vakit get() = nmz
    /**
     * The JvmName is needed because the lateinit property contxt already produces a JVM getter
     * named getContxt(); without the rename the two signatures would clash.
     */
    @JvmName("getContxtFn") fun getContxt(): Context = contxt
    /**
     * Renamed for the same reason: a Boolean property called isSehirOk gets a JVM getter
     * isSehirOk(), which would clash with the function of that name. The property simply calls the
     * function.
     */
    private val isSehirOk: Boolean @JvmName("isSehirOkProp") get() = isSehirOk()


    /**
     * Set to this in onCreate; the launcher callbacks and helpers use it as their Context, so they
     * may only run after that assignment.
     */
    lateinit var contxt:Context
    private var anaTema: String = ""
    private val label = "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0"
    private var second_clr: String = ""
    private var uyrBckSec: String = ""
    /**
     * Current time in gTools.frm_Hms, refreshed each second by update_Status; its exact text is
     * matched against "00:00:00" and "00:02:00".
     */
    var saatx: String = "00:00:00"
    private var grfSaat_Bck:Int = 1
    /**
     * Source of the day's data: Get loads today's times and Yenile computes the remaining-time and
     * kerahat model from them.
     */
    private var gnl: Gunluk_Namaz = Gunluk_Namaz()
    private var prayerTimes: Model_Vakit get() = nmz; set(v) { nmz = v }
    /**
     * Remaining-time model from gnl.Yenile; its vkt_Adi picks the highlighted row, and txt_KrhKln
     * and txt_KrhClr drive KerahatGoster and colour picker id 6.
     */
    private var kln: Model_VKalan = Model_VKalan()
    /**
     * Preference holder; Bilgiler loads its fields (theme, district, offsets, alert switch) and is
     * called again in Namaz_Vakitleri so the fields follow changed settings.
     */
    var shd:Shared_Pref = Shared_Pref()
    /**
     * Handler on the main looper that drives update_Status; the loop re-posts itself, and only
     * removeCallbacks in onDestroy stops it.
     */
    var timerclock:Handler = Handler(Looper.getMainLooper())
    /**
     * Icons for the silence entry: index 0 when "Sessizlik Sonu" is empty, index 1 when a silence
     * end is stored.
     */
    private val imgSSzPng:Array<Int> = arrayOf(R.drawable.img_vaknrm48, R.drawable.img_vakssz48)


    /**
     * Launchers must be registered with registerForActivityResult before the activity reaches
     * STARTED.
     */
    // İş bitince kontrol etmemiz gereken ekranlar, Özel İzinlerin Verilmesinde gerekecek.
    @SuppressLint("SetTextI18n")
    private val sheduleExaxtAlarm = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs whatever the exact-alarm settings screen returns, then moves on to the battery
        // step.
        Batarya_Dialog()
    }

    // Diğer izinler için.
    @SuppressLint("SetTextI18n")
    private val normalBataryaIzni = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Checks the exemption again after the system screen closes, because the result code does
        // not say whether the user granted it.
        val pwrManager = (getSystemService(Context.POWER_SERVICE)) as PowerManager
        if (pwrManager.isIgnoringBatteryOptimizations(this.packageName)) {
            Uygulama_Uzerinde()
        } else {
            // Without the exemption, "İzin Ekr" goes back to Batarya_Dialog, which shows its
            // explanation and the system screen again; any other answer continues the chain
            // without it.
            Diyalog().Init(contxt).setIcon(R.drawable.info_48)
                .setColor(Diyalog().BEYAZ, Diyalog().MAVI).setTitle("Uyarı")
                .setMesaj("Pil optimizasyonuna izin verilmezse alarmlar düzgün çalışmaz ve bildirim ikonu gözükmeyebilir.")
                .setPozBtn("İzin Ekr").setNegBtn("Vazgeç").setResult { isPositive ->
                    if (isPositive == "OK") Batarya_Dialog() else Uygulama_Uzerinde()
                }
                .Show()
        }
    }

    /**
     * The vendor power screen reports nothing useful, so the chain always continues with the
     * overlay step.
     */
    private val xiaomiBataryaIzni = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Uygulama_Uzerinde()
    }

    /**
     * Both branches reach Post_Notifi_Permission; a missing overlay permission only adds a warning
     * whose button continues the chain.
     */
    private val registerActResultOverlay = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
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

    /**
     * Granted or not, the chain ends in Buradan_Basla; a refusal only shows a note first.
     */
    private val launcNotifiPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            Buradan_Basla()
        } else
            Diyalog().Init(this).setTitle("Uyarı")
                .setMesaj("İzin verilmezse bildirim çubuğunda ve kilit ekranda namaz vakitleri gözükmeyecektir.")
                .setPozBtn("Tamam").setResult { Buradan_Basla() }.Show()
    }

    // Saat/durum güncellemesi, her saniye yeniden kuruluyor
    @SuppressLint("SetTextI18n")
    private val update_Status = object : Runnable {
        // One tick per second: show the clock, then do at most one piece of minute work, then post
        // itself again.
        override fun run() {

            // The ticks are posted with postDelayed, so each run reads the real time itself
            // instead of counting ticks.
            saatx = gTools.frm_Hms.format(System.currentTimeMillis())
            dtb.txtAnaClock.text = saatx
            // Seconds sit at index 6 of "HH:mm:ss": "14:05:00" gives "00", which is 0.
            val second = saatx.substring(6).toInt()

            // otoKnmDeg is a companion flag that other code can raise. When it is set, this tick
            // reloads the times with alarm refresh, clears the flag, re-posts and skips the minute
            // work.
            if (otoKnmDeg) {
                Namaz_Vakitleri(true, false)
                otoKnmDeg = false
                timerclock.postDelayed(this, 1000)
                return
            }

            // The minute work happens only on the tick whose text ends in ":00". At midnight the
            // moon icon and the times (with alarms) are reloaded; at 00:02:00 the daily verse,
            // hadith and prayer are fetched; every other minute only the highlight and countdown
            // are refreshed. The match is on the exact string, so a tick must land on that second.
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
            // Re-posting at the end keeps the loop going; Buradan_Basla starts it with a 1000 ms
            // delay.
            timerclock.postDelayed(this, 1000)
        }
    }

    // Keeps the dragged button above the bottom menu and its position up to date
    private val drgViewListener: DraggableListener = object : DraggableListener {
        // The library moves the view freely (NON_STICKY); this callback records the position and
        // pushes the view back when it enters the bottom menu band.
        override fun onPositionChanged(view: View) {
            fabImgX = view.x
            fabImgY = view.y
            gzgBtnY = view.y.toInt()
            // With eky 2000 and bmy 280, a drop at y = 1900 is moved back to y = 1720, just above
            // the bottom menu.
            if (view.y > eky - bmy) {
                drgView.setViewPosition(view.x, (eky - bmy).toFloat())
            }
        }
    }

    // Günlük ayet, hadis, dua sayfalarının tıklama dinleyicisi
    private val listenerVp: Adapter_Gunluk.ViewPager_Click = object : Adapter_Gunluk.ViewPager_Click {
        // A tap on a daily verse, hadith or prayer page opens the background and visibility bottom
        // sheet.
        override fun Ana_ViewPager_OnClick() {
            Bottom_Sheet_Show()
        }

        override fun Ana_ViewPager_LongClick(view: View) {
            // A long press passes the page's view with picker id 20; TextView_ColorPicker casts it
            // to TextView to read its current colour.
            TextView_ColorPicker(view, 20)
        }
    }

    // ============================================================================================================
    private val launchVktGosterim = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK from the general settings screen redraws the highlight and countdown.
        if (it.resultCode == RESULT_OK) {
            Vakit_Text_Yenile()
        }
    }

    // ============================================================================================================
    private val launchLokasyon = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // RESULT_OK from LocatePerm means location may be used, so the search starts; anything
        // else falls back to the list-or-location choice.
        if (it.resultCode == RESULT_OK) {
            KonumIzni_Tmm()
        } else {
            KonumIzni_Yok()
        }
    }

    // ============================================================================================================
    private val AnaformToSliendLaunc = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The silence screen can change "Sessizlik Sonu", which decides the "SessizeAl" icon, so
        // the bottom menu is redrawn whatever the result.
        Bottom_Menu_Getir()
    }

    // ============================================================================================================
    // Writes all default shared preferences to the chosen file
    private val backupSaveLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Writes the whole default SharedPreferences map with Java serialization to the document
        // the user created; backupOpenLaunch reads the same format.
        if (it.resultCode == RESULT_OK) {
            // A cancelled picker gives a result code other than RESULT_OK, so nothing is written.
            val uri = it.data!!.data
            if (uri != null) {
                try {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(contxt)
                    // If openOutputStream returns null, the ObjectOutputStream constructor throws
                    // NullPointerException, which the catch below reports in the error dialog.
                    val stream = ObjectOutputStream(contentResolver.openOutputStream(uri))
                    stream.writeObject(prefs.all)
                    stream.flush()
                    stream.close()
                    // Only for the success toast: the display name of the chosen document.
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
        // Reads a map written by backupSaveLaunch and replaces the current preferences with it,
        // then restarts the screen so every field is read again.
        if (it.resultCode == RESULT_OK) {
            val uri = it.data!!.data
            if (uri != null) {
                try {
                    // The stream goes through backupInputStream, so a file with any class outside
                    // that list fails here or at readObject and lands in the catch.
                    val stream = backupInputStream(contentResolver.openInputStream(uri))
                    val editor = PreferenceManager.getDefaultSharedPreferences(contxt).edit()
                    // clear() only takes effect when apply() runs. If the file fails to read,
                    // apply is never reached and the old preferences stay unchanged.
                    editor.clear()
                    // A file whose top object is not a HashMap throws ClassCastException here and
                    // is reported like an unreadable file.
                    val entries = stream.readObject() as HashMap<*, *>
                    for ((key, value) in entries) {
                        val name = key.toString()
                        // Each value is written back with the put method of its own type; values
                        // of any other type match no branch and are not written.
                        when (value) {
                            is Boolean -> editor.putBoolean(name, value)
                            is Float -> editor.putFloat(name, value)
                            is Int -> editor.putInt(name, value)
                            is Long -> editor.putLong(name, value)
                            is String -> editor.putString(name, value)
                        }
                    }
                    // apply() saves in the background; the widget refresh and restart below read
                    // the edited in-memory values.
                    editor.apply()
                    stream.close()
                    gTools.Widget_Yenile(contxt, "Anaform")
                    Mesaj("Ayarlar başarıyla geri yüklendi")
                    // finish() followed by startActivity(intent) recreates the screen so onCreate
                    // reads the restored settings; overridePendingTransition(0, 0) removes the
                    // transition animation.
                    finish()
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                } catch (e: Exception) {
                    // Uses the last segment of the URI path as the file name in the message; for
                    // example ".../doc/backup.dat" gives "backup.dat".
                    val path = uri.path!!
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
        // After the alarm settings screen, only RESULT_OK recomputes Sabah, because that screen
        // can change the offset stored as "Sbh_Onc".
        if(it.resultCode == RESULT_OK) {
            shd.sbhOnc = gTools.loadShrPrf(contxt, "Sbh_Onc", 60)
            var date = gTools.frm_Clc.parse(prayerTimes.txt_Gunes)!!
            // Sbh_Onc is in minutes. The default 60 becomes 60 * 60 * 1000 = 3,600,000 ms,
            // subtracted from the Güneş time.
            var time = date.time - (shd.sbhOnc * 60 * 1000)
            dtn.txtSabah.text = gTools.frm_Clc.format(time)
            // The Sabah time is parsed back from its own formatted text so that vkt_Sbh is on the
            // same clock-only basis as the other vkt_ fields, which Namaz_Vakitleri also parses
            // from text.
            date = gTools.frm_Clc.parse(dtn.txtSabah.text.toString())!!
            prayerTimes.vkt_Sbh = date.time
            Vakit_Text_Yenile()
        }
        // Runs whatever the result: the toolbar alarm icon always follows "tum_Uyarilar" (index 0
        // when all alerts are on, index 1 when off).
        if (gTools.loadShrPrf(contxt, "tum_Uyarilar", true)) {
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[0])
        } else {
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[1])
        }
    }

    // ============================================================================================================
    private val launchKrhVakDegisti: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK from the settings fragment screen redraws the kerahat line.
            if (it.resultCode == RESULT_OK) {
                KerahatGoster()
                Mesaj("Kerahat vakti ayarları değişti")
            }
        }
    // ============================================================================================================
    private val launchLstKnmSehSec = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A GONE main area means the splash is still up, so no city has been set up yet: a
        // successful pick starts the full chain, and a cancel asks again. Once the main area is
        // visible, either result just reloads the times.
        if (it.resultCode == RESULT_OK) {
            if (dtb.lnlAnaMain.visibility == View.GONE) {
                Buradan_Basla()
            } else Namaz_Vakitleri(false, false)
        } else if (dtb.lnlAnaMain.visibility == View.GONE) {
            Liste_Konum_SehirSec()
        } else Namaz_Vakitleri(false, false)
    }

    // ============================================================================================================
    private val launchGrfWidget = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The graphic widget settings only matter to this screen when the "Grafik" theme is
        // active, so only then is the picture redrawn.
        if (it.resultCode == RESULT_OK && anaTema == "Grafik") {
            Grafik_Tema()
            Mesaj("Grafik widget ayarları değişti")
        }
    }

    // Reads only the classes a shared preferences map can contain
    private fun backupInputStream(input: InputStream?): ObjectInputStream {
        // Class names that a serialized preference map can contain: the map, string sets, strings
        // and the boxed value types, with Number as their superclass.
        val allowed = setOf(
            "java.util.HashMap", "java.util.HashSet", "java.lang.String", "java.lang.Number",
            "java.lang.Boolean", "java.lang.Integer", "java.lang.Long", "java.lang.Float"
        )
        // resolveClass is called for every class descriptor in the stream before that class is
        // loaded, so the check covers nested values as well as the top map.
        return object : ObjectInputStream(input) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                // Any other name throws InvalidClassException; backupOpenLaunch catches it and
                // shows its "may not be a backup file" message.
                if (desc.name !in allowed) throw InvalidClassException(desc.name, "Unexpected class")
                return super.resolveClass(desc)
            }
        }
    }

    /**
     * Builds the screen, reads the settings into fields, places the draggable button and binds the
     * long-press colour pickers, then starts the permission chain; the times themselves are loaded
     * later, in Buradan_Basla.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a thread policy that permits every operation on this thread, so disk and network
        // work on the main thread is not flagged by StrictMode.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // dtb is a companion field, so the binding is visible to other classes through
        // Ananamaz.dtb while this screen exists.
        dtb = AnaformBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        // Must come before setProgressDialog and every helper below, because they all take contxt.
        contxt = this
        prgDialog = gTools.setProgressDialog(contxt)

        // The three theme layouts are included in the main layout, so their bindings come from dtb
        // rather than being inflated separately.
        dtn = dtb.incTmaAna
        dti = dtb.incTmaImg
        dtg = dtb.incTmaGrf

        // Gun_Ay güncelleme...
        gunTar = gTools.frm_DMY.format(System.currentTimeMillis())

        // Loads the preference fields that are read right after (tum_Uyarilar, anaTema, ilcKodDb,
        // secondClr, ekrAcik, ilcAdiDb, grfSaatBck).
        shd.Bilgiler(contxt)
        if (shd.tum_Uyarilar)
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[0])
        else
            dtb.imgMainEUS.setBackgroundResource(imgAlarim[1])

        // Set here and cleared in onDestroy, so the preference reports whether this screen is
        // alive.
        gTools.saveShrPrf(contxt,"Anafrm_Acik", true)

        dtb.txtAutPrg.setText(getString(R.string.app_name))
        dtb.txtAutUsr.setText("Namaz Vakitleri")
        anaTema    = shd.anaTema
        ilceKodu   = shd.ilcKodDb
        second_clr = shd.secondClr
        ekrAcikmi  = shd.ekrAcik
        ilceSecim  = shd.ilcAdiDb
        grfSaat_Bck = shd.grfSaatBck
        // isSehirOk tests ilceSecim, which is assigned two lines above; with no district the label
        // reads "Şehir".
        dtb.txtAnaSehir.text = if (isSehirOk()) ilceSecim else "Şehir"
        dtb.txtAnaSehir.setTextColor(shd.getSharedPref(contxt, "txt_AnaSehir",Color.parseColor("#0000FF")))
        dtb.txtAnaClock.setTextColor(shd.getSharedPref(contxt, "txt_AnaClock",Color.RED))
        dtb.txtAnaTarih.setTextColor(shd.getSharedPref(contxt, "txt_AnaTarih",Color.parseColor("#000000")))
        dtb.txtAnaHicri.setTextColor(shd.getSharedPref(contxt, "txt_AnaHicri",Color.parseColor("#ff006064")))
        dtb.txtKlnMainn.setTextColor(shd.getSharedPref(contxt, "txt_KlnMainn",Color.RED))
        // Screen bounds for the draggable button; bmy is 14% of the height, reserved for the
        // bottom menu.
        ekg = gTools.getEkrGen()
        eky = gTools.getEkrYuk()
        bmy = (eky * 0.14).toInt()

        // NON_STICKY lets the button stay wherever it is dropped instead of snapping to an edge;
        // drgViewListener enforces the bottom limit.
        drgView = dtb.drgImg.setupDraggable()
            .setStickyMode(DraggableView.Mode.NON_STICKY)
            .setListener(drgViewListener)
            .setAnimated(true).build()
        // Defaults put the button 200 px from the right edge and on top of the bottom menu band. A
        // saved value beyond the current bounds is clamped, for example a saved X of 1200 with ekg
        // 1080 becomes 880.
        fabImgX = gTools.loadShrPrf(contxt, "Drag_Img_Gen", (ekg - 200).toFloat())
        fabImgY = gTools.loadShrPrf(contxt, "Drag_Img_Yuk", (eky - bmy).toFloat())
        if (fabImgX > ekg) fabImgX = (ekg - 200).toFloat()
        if (fabImgY > (eky - bmy)) fabImgY = (eky - bmy).toFloat()
        gzgBtnY = fabImgY.toInt()
        drgView.setViewPosition(fabImgX,fabImgY)

        // Draws the five bottom buttons from their stored keys, then binds their long-press
        // reassignment.
        Bottom_Menu_Getir()

        Buttom_Menu_Long()

        // Hides the main area, bottom menu and draggable button until Sehir_Secilmismi confirms a
        // district.
        Splash_Show_Hide(true)


        // Renk Ayarlama...

        dtb.txtAnaSehir.setOnLongClickListener { v ->
            TextView_ColorPicker(v, 1)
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

        // Start of the permission chain; every path through it ends in Buradan_Basla unless the
        // user cancels the battery dialog, which closes the screen.
        Batarya_Dialog()
    }

    /**
     * On devices where gTools.isAndroid34() holds, opens the exact-alarm settings for this
     * package; the launcher's callback then goes on to Batarya_Dialog, which is called directly on
     * other versions.
     */
    fun Shedule_Exact_Alarm() {
        if (gTools.isAndroid34()) {
            val i = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            i.data = Uri.parse("package:$packageName")
            sheduleExaxtAlarm.launch(i)
        } else
            Batarya_Dialog()
    }

    /**
     * If the app is already exempt from battery optimisation, the chain moves straight to the
     * overlay step. Otherwise a dialog explains the request, and its text and the screen opened
     * afterwards depend on gTools.ifXiaomi().
     */
    fun Batarya_Dialog() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            // A local label that shadows the field of the same name; its HTML markup is rendered
            // by the dialog message.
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
                        // Cancelling closes the main screen with RESULT_CANCELED; the rest of the
                        // chain does not run.
                        finish()
                    }
                }.Show()
        } else
            Uygulama_Uzerinde()
    }

    fun Normal_Batarya_Izni() {
        // Opens the system request for this package; normalBataryaIzni checks the outcome when it
        // returns.
        val i = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) // Batterie Optimizasyonunu aç
        i.data = Uri.parse("package:$packageName")
        normalBataryaIzni.launch(i)
    }

    fun Xiaomi_Batarya_Izni() {
        // Opens a vendor power settings activity by explicit component and passes the package name
        // and label as extras; xiaomiBataryaIzni continues the chain when it returns.
        val i = Intent() // Xiaomi için açılacak ekran...
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.component = ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        i.putExtra("package_name", packageName)
        i.putExtra("package_label", getText(R.string.app_name))
        xiaomiBataryaIzni.launch(i)
    }


    // Fonksiyonlar

    fun Uygulama_Uzerinde() {
        // The overlay check runs only where gTools.isAndroid29() holds; elsewhere, or when the
        // permission is already granted, the chain goes to the notification step.
        if (gTools.isAndroid29()) {
            if (!Settings.canDrawOverlays(this)) {
                val dlg = Diyalog().Init(getContxt()).setIcon(R.drawable.img_over48).setColor(Diyalog().BEYAZ, Diyalog().SARI)
                    .setTitle("Uyarı")
                    .setMesaj("Alarmların düzgün olarak çalışabilmesi için VaktiSalat uygulamasının <font color='red'><b>diğer uygulamaların üzerinde</b></font> çalışma özelliğini aktif etmeniz gerekmektedir.")
                    .setPozBtn("Tamam").setResult(){ secim -> if(secim == "OK")
                        // The settings screen's result is handled by registerActResultOverlay,
                        // which always continues to Post_Notifi_Permission.
                        registerActResultOverlay.launch(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").setData(Uri.parse("package:${packageName}")))
                }
                dlg.Show()
            }
            else
                Post_Notifi_Permission()
        }
        else
            Post_Notifi_Permission()
    }

    fun Post_Notifi_Permission() {
        // Only where gTools.isAndroid33() holds does POST_NOTIFICATIONS need a runtime request;
        // with it granted, or on older versions, the chain ends in Buradan_Basla right away.
        if(gTools.isAndroid33()) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                Buradan_Basla()
            else {
                val dlg = Diyalog().Init(this).setTitle("Uyarı")
                    .setMesaj("Android 13 ve üzeri telefonlarda bildirim mesajları için izin zorunluluğu getirilmiştir." +
                            "İzin verilmediği taktirde bildirim çubuğu ve kilit ekranda namaz vakitleri gözükmeyecektir.")
                    .setPozBtn("Tamam").setResult {
                        // The request result is handled by launcNotifiPermission, which reaches
                        // Buradan_Basla either way.
                        launcNotifiPermission.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    }
                dlg.Show()
            }
        }
        else
            Buradan_Basla()
    }

    /**
     * Tapping the empty part of the toolbar opens the picker with id 22. onColorSelected then
     * stores "Ana_Toolbar_Back", and BackGround_Settings(22) derives the body and card colours
     * from it.
     */
    fun lnlMainTBarBosClick(view: View) {
        // One-time hint. The result code is not checked, so the flag is saved however the dialog
        // closes.
        if(!gTools.loadShrPrf(getContxt(), "ToolBar_Renk_Uyari", false)) {
            Diyalog().Init(getContxt()).setTitle("Bilgilendirme")
                .setMesaj("Koyu bir renk seçmeniz tavsiye edilir, bildirim çubuğu ve ana ekran arkaplan rengi bu rengin bir-iki tık açık tonları olacak şekilde ayarlanacaktır.\nEğer isterseniz Anasayfa ayarlarından arkaplan rengini değiştirebilirsiniz.")
                .setPozBtn("Anladım").setResult {
                    gTools.saveShrPrf(getContxt(), "ToolBar_Renk_Uyari", true)
                    TextView_ColorPicker(view, 22)
                }
                .Show()
        }
        else
            TextView_ColorPicker(view, 22)
    }

    /**
     * Common end point of the permission chain and of a new location. It applies the theme and
     * background, loads the times with ilk = true (which schedules alarms and starts the
     * tooltips), fetches the daily texts and starts the clock loop one second later.
     */
    fun Buradan_Basla() { //Dummy Permission de olsa hepsi izinden buraya return yapıyor
        // Reads the stored theme, so a theme changed elsewhere is picked up on every restart of
        // the chain.
        anaTema = sharedPrefs.getSharedPref(getContxt(), "Ana Tema", "Normal")
        BackGround_Settings(-1)
        Gezgin_Buton_Back(sharedPrefs.getSharedPref(getContxt(), "GzgBck_Moon", false))
        Namaz_Vakitleri(false, true)
        Gunluk_Bilgiler_Kontrol()
        timerclock.postDelayed(update_Status, 1000)
    }

    /**
     * Without a district there are no times to tie the daily texts to, so nothing is fetched.
     */
    fun Gunluk_Bilgiler_Kontrol() {
        if (! isSehirOk()) return
        Gunluk_Bilgileri_Al()
    } // Sehir ayarlanmamış ise

    /**
     * The menu icon opens the general menu with sec 0, which runs the chosen item instead of
     * assigning it to a button.
     */
    fun img_GnlMenuClick(v: View) { Genel_Menu(0) }

    /**
     * With the moon option on, the draggable button shows the phase image for gunTar from
     * gTools.getMoonImage; otherwise it shows the default icon.
     */
    fun Gezgin_Buton_Back(gzgbckMoon: Boolean) { if (gzgbckMoon) dtb.drgImg.setImageResource(gTools.getMoonImage(gunTar)) else dtb.drgImg.setImageResource(R.drawable.fab_mag48) }

    /**
     * Applies toolbar, body and card colours. dialogId is -1 for a plain refresh, 0 or 21 after a
     * body colour pick, and 22 after a toolbar pick. Only with 22, and only while the body mode is
     * not "Resim", are new body and extra colours derived from the toolbar colour and saved.
     */
    fun BackGround_Settings(dialogId: Int) {
        val bodyTur = gTools.loadShrPrf(getContxt(), "Ana_Body_Tur", "Renk")
        val resBck = gTools.loadShrPrf(getContxt(), "Ana_Body_Image", gTools.mainBckImg)
        val tbColor = gTools.getTBarColor(getContxt())
        gTools.setBildCubugu(getContxt(), this@Ananamaz)
        dtb.lnlMainTBar.setBackgroundColor(tbColor)
        // An image body ("Resim") takes precedence, so picking a toolbar colour does not override
        // a chosen background image.
        when {
            bodyTur == "Resim" -> dtb.lnlAnaBody.setBackgroundResource(gTools.imgAlmBck[resBck])
            dialogId == 22 -> {
                sharedPrefs.setSharedPref(getContxt(), "Ana_Body_Back", gTools.Color_Contrast(tbColor, gTools.clrBckFac))
                sharedPrefs.setSharedPref(getContxt(), "Ana_Body_Ekstra", gTools.Color_Contrast(tbColor, gTools.clrExtFac))
                dtb.lnlAnaBody.setBackgroundColor(gTools.getActivityBodyColor(getContxt()))
            }
            else -> dtb.lnlAnaBody.setBackgroundColor(gTools.getActivityBodyColor(getContxt()))
        }
        // The four cards share the extra colour, and the bottom menu uses a contrast shade of the
        // toolbar colour with factor 0.30f.
        dtb.crwMainNmzVak.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.crwMainKibGns.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.crwMainAltAck.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.crwMainGunAHD.setCardBackgroundColor(gTools.getActivityExtraColor(getContxt()))
        dtb.lnlMainBottom.setBackgroundColor(gTools.Color_Contrast(gTools.getTBarColor(getContxt()), 0.30f))
    }

    /**
     * Asks for confirmation before rescheduling every alarm; only "OK" calls
     * Receiver_Init().GunlukAlarmlar with the refresh flag set.
     */
    fun Alarmlari_Yenile() {
        if (! isSehirOk()) return
        val dlg = Diyalog().Init(getContxt()).setIcon(R.drawable.img_help48).setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI).setTitle("Alarmları Yenile")
            .setMesaj("Tüm alarmlar yenilenecek, onaylıyor musunuz ?").setPozBtn("Yenile").setNegBtn("Vazgeç").setResult(){
                secim -> if(secim == "OK") Receiver_Init().GunlukAlarmlar(getContxt(), true, "Anaform")
            }
        dlg.Show()
    }

    /**
     * Opens the missed-prayer tracking screen only once a district is set.
     */
    fun KazaNmzOrc_Takibi(){
        if (! isSehirOk()) return
        startActivity(Intent(getContxt(), Kaza_Takibi::class.java))
    }

    /**
     * Applies "Ana_NmzVak_Text" to every label and time of the active list theme; the graphic
     * theme has no such text views, so it is left alone.
     */
    fun Namaz_Vak_Text_Color(){
        val clrText = sharedPrefs.getSharedPref(getContxt(), "Ana_NmzVak_Text", Color.BLACK)
        if (anaTema == "Normal") {
            val tema = normalThemeBinding
            tema.lblImsak.setTextColor(clrText); tema.lblSabah.setTextColor(clrText); tema.lblGunes.setTextColor(clrText);
            tema.lblOglCm.setTextColor(clrText); tema.lblIkind.setTextColor(clrText); tema.lblAksam.setTextColor(clrText);
            tema.lblYatsi.setTextColor(clrText);
            tema.txtImsak.setTextColor(clrText) ; tema.txtSabah.setTextColor(clrText) ; tema.txtGunes.setTextColor(clrText);
            tema.txtOglCm.setTextColor(clrText) ; tema.txtIkind.setTextColor(clrText) ; tema.txtAksam.setTextColor(clrText);
            tema.txtYatsi.setTextColor(clrText)
        } else if (anaTema == "Images") {
            imagesThemeBinding.lblXImsak.setTextColor(clrText); imagesThemeBinding.lblXGunes.setTextColor(clrText);
            imagesThemeBinding.lblXOglCm.setTextColor(clrText); imagesThemeBinding.lblXIkind.setTextColor(clrText); imagesThemeBinding.lblXAksam.setTextColor(clrText);
            imagesThemeBinding.lblXYatsi.setTextColor(clrText);
            imagesThemeBinding.txtXImsak.setTextColor(clrText); imagesThemeBinding.txtXGunes.setTextColor(clrText);
            imagesThemeBinding.txtXOglCm.setTextColor(clrText); imagesThemeBinding.txtXIkind.setTextColor(clrText); imagesThemeBinding.txtXAksam.setTextColor(clrText);
            imagesThemeBinding.txtXYatsi.setTextColor(clrText)
        }
    }

    /**
     * Starts from the stored theme rather than anaTema, so the cycle continues from what was last
     * saved.
     */
    fun  lnl_TemaDegClick(v : View) { Tema_Degistir(sharedPrefs.getSharedPref(getContxt(), "Ana Tema", "Normal")) }

    /**
     * An unknown stored value leaves anaTema unchanged, and the screen is redrawn in the old
     * theme. Namaz_Vakitleri(false, false) then switches containers and refills them without
     * touching alarms or hints.
     */
    fun Tema_Degistir(tema: String) {
        if (! isSehirOk()) return

        // Temalar sırayla döner: Normal -> Images -> Grafik -> Normal
        when(tema){
            "Normal" -> anaTema = "Images"
            "Images" -> anaTema = "Grafik"
            "Grafik" -> anaTema = "Normal"
        }
        sharedPrefs.setSharedPref(getContxt(), "Ana Tema", anaTema)
        Namaz_Vakitleri(false, false)
    }


    /**
     * Draws the graphic theme: a timeline bitmap and a clock bitmap for the current half of the
     * day, and places the clock at the position that matches the elapsed time.
     */
    fun Grafik_Tema() {
        if (!isSehirOk) {
            return
        }
        val saat = gTools.Saat_Time()
        val time = gTools.frm_Clc.format(System.currentTimeMillis())
        val vt: Int
        // Between Imsak and Oglen the first half of the day is drawn, otherwise the second
        if (time >= nmz.txt_Imsak && time <= nmz.txt_Oglen)
            vt = 1
        else
            vt = 2
        // vsure holds the span totals for both halves (topla1, topla2) and the active time; the
        // half chosen by vt decides which total scales the picture.
        val vsure = gTools.Vakit_Sure("Ana", contxt, nmz)
        val topla = if (vt == 1) vsure.topla1 else vsure.topla2
        val widgetGrafik = gTools.Get_GrfWidget_Vakit(contxt, vt, vsure, nmz)
        // Elapsed time within the half: counted from İmsak in the first half, and from Öğle in the
        // second. After midnight the current time is moved forward by one day (g24), so 01:00 with
        // Öğle at 12:30 counts as 12 h 30 min after Öğle.
        val saatFrk = if (vt == 1) {
            gTools.Saat_Farki_Long(nmz.vkt_Ims, saat)
        } else {
            abs(
                if (saat >= nmz.vkt_Ogl && saat < gTools.gece24())
                    gTools.Saat_Farki_Long(nmz.vkt_Ogl, saat)
                else
                    gTools.Saat_Farki_Long(nmz.vkt_Ogl, gTools.g24 + saat)
            )
        }
        val widgetTimer = gTools.CreateImageTimerLine("Ana", contxt, widgetGrafik, topla)
        val widgetClock = gTools.CreateImageFromArray("Ana", contxt, widgetGrafik, vsure.aktVkt, kln, nmz)
        dtg.imgAnaGrfTmr.setImageBitmap(widgetTimer)
        dtg.imgAnaGrfClc.setImageBitmap(widgetClock)
        // The offset is a fraction of the widget width: if saatFrk is half of topla, the clock is
        // placed at widGrfGen / 2.
        gTools.SaatPozisyonu(contxt, widgetClock, (saatFrk * gTools.widGrfGen / topla).toInt())
    }

    /**
     * Chooses the caption and countdown. The default is the time left until sunrise. In the Normal
     * theme the Sabah countdown is used only while the Sabah row is shown; in the other themes a
     * Sabah entry is never shown, so sunrise is used instead.
     */
    fun Kalan_Vakit_Show(kln: Model_VKalan) {
        var txtKalan = gTools.Saat_Farki_Text(nmz.vkt_Gns, gTools.Saat_Time())
        var txtVakAck = "Güneşe kalan"
        if (anaTema == "Normal") {
            if (kln.vkt_Adi == "Sabah") {
                if (sbhVakGst) {
                    txtVakAck = kln.vkt_Ack
                    txtKalan = kln.txt_Kalan
                }
            } else {
                txtVakAck = kln.vkt_Ack
                txtKalan = kln.txt_Kalan
            }
        }
        else {
            if (kln.vkt_Adi != "Sabah") {
                txtVakAck = kln.vkt_Ack
                txtKalan = kln.txt_Kalan
            }
        }
        dtb.lblKlnMainn.text = txtVakAck
        dtb.txtKlnMainn.text = txtKalan
        // kalanSure is a companion field, so other classes can read the countdown text as last
        // shown here.
        kalanSure = dtb.txtKlnMainn.text.toString()
    }

    /**
     * Reloads today's times and fills the active theme. alarmYnl is passed to the alarm scheduler,
     * and ilk marks the first load after the permission chain: only then are alarms scheduled and
     * the tooltip tour started.
     */
    @SuppressLint("SetTextI18n")
    fun Namaz_Vakitleri(alarmYnl: Boolean, ilk: Boolean){
        // Sehir_Secilmismi has side effects: with no district it opens the list-or-location
        // dialog, otherwise it hides the splash and shows the draggable button.
        if (!Sehir_Secilmismi()) return
        Tema_Getir(anaTema)
        prayerTimes = gnl.Get(contxt)
        // Empty data leaves the screen as it was; no alarms or hints are started.
        if (prayerTimes.empty) return
        sharedPrefs.Bilgiler(contxt)

        // Companion fields that other components read as today's ezan times; krhSbhGns gets the
        // sunrise time.
        imsEznZmn = prayerTimes.txt_Imsak
        sbhEznZmn = prayerTimes.txt_Sabah
        gnsEznZmn = prayerTimes.txt_Gunes
        oglEznZmn = prayerTimes.txt_Oglen
        aksEznZmn = prayerTimes.txt_Aksam
        krhSbhGns = prayerTimes.txt_Gunes

        dtb.txtAnaSehir.text = sharedPrefs.ilcAdiDb
        dtb.txtAnaTarih.text = gTools.frm_dME.format(System.currentTimeMillis())
        aktMubGun = gTools.getMubCurrentDate(contxt)
        // On a holy day the hijri line is replaced by its name. An "Arefe" day instead keeps the
        // hijri date, shows a shortened banner and starts Bayram_Namazi_Kontrol, which shows a
        // progress dialog and then the prayer list. For example, "Ramazan Bayramı Arefe" becomes
        // "Ramazan Bay. Arefe".
        if (aktMubGun != ""){
            var aktMbSzl = aktMubGun
            if (aktMubGun.contains("Arefe") || aktMubGun.contains("+"))
                aktMbSzl = aktMbSzl.replace("Bayramı", "Bay.")

            dtb.txtAnaHicri.text = prayerTimes.txt_Hicri
            if (aktMubGun.contains("Arefe")){
                dtb.txtAnaBayram.text = aktMbSzl
                dtb.txtAnaBayram.visibility = View.VISIBLE
                Bayram_Namazi_Kontrol()
            }
            else {
                dtb.txtAnaBayram.visibility = View.GONE
                dtb.txtAnaHicri.text = aktMubGun
            }
        }
        else {
            dtb.txtAnaHicri.text = prayerTimes.txt_Hicri
            dtb.txtAnaBayram.visibility = View.GONE
        }
        // Any day whose text contains "Kurban Bayramı" shows the teşrik reminder line.
        if (aktMubGun.contains("Kurban Bayramı")) {
            dtb.txtTesTekHat.text = "Teşrik tekbirlerini unutmayalım, " +
                    "arefe günü sabah namazı ile başlar bayramın 4. günü ikindi(dahil) namazına kadar devam eder."
            dtb.txtTesTekHat.visibility = View.VISIBLE
        }
        else  dtb.txtTesTekHat.visibility = View.GONE

        Yaklasan_Mubarek_Gunler()
        if (anaTema == "Grafik")
            Grafik_Tema()
        else {
            // Sabah time: sunrise minus the configured offset in minutes
            val lS = gTools.frm_Clc.parse(prayerTimes.txt_Gunes)!!.time - sharedPrefs.sbhOnc * 60 * 1000

            if (anaTema == "Normal") {
                normalThemeBinding.txtImsak.text = prayerTimes.txt_Imsak
                normalThemeBinding.txtGunes.text = prayerTimes.txt_Gunes

                // "Ana.Sbh.Nmz." decides whether the Sabah row is filled and shown;
                // lnl_anaVktImsClick toggles it.
                if(gTools.loadShrPrf(contxt, "Ana.Sbh.Nmz.", true)){
                    normalThemeBinding.txtSabah.text = gTools.frm_Clc.format(lS)
                    // Parsing the formatted text back keeps vkt_Sbh on the same clock-only basis
                    // as the other vkt_ values below.
                    prayerTimes.vkt_Sbh = gTools.frm_Clc.parse(normalThemeBinding.txtSabah.text.toString())!!.time

                    normalThemeBinding.lnlAnaVktSbh.visibility = View.VISIBLE
                } else
                    normalThemeBinding.lnlAnaVktSbh.visibility = View.GONE

                normalThemeBinding.txtOglCm.text = prayerTimes.txt_Oglen
                normalThemeBinding.txtIkind.text = prayerTimes.txt_Ikind
                normalThemeBinding.txtAksam.text = prayerTimes.txt_Aksam
                normalThemeBinding.txtYatsi.text = prayerTimes.txt_Yatsi

                // All vkt_ values are parsed from the text just set, so countdowns, the sun panel
                // and the graphic theme work from the displayed minutes.
                prayerTimes.vkt_Ims = gTools.frm_Clc.parse(normalThemeBinding.txtImsak.text.toString())!!.time
                prayerTimes.vkt_Gns = gTools.frm_Clc.parse(normalThemeBinding.txtGunes.text.toString())!!.time
                prayerTimes.vkt_Ogl = gTools.frm_Clc.parse(normalThemeBinding.txtOglCm.text.toString())!!.time
                prayerTimes.vkt_Ikn = gTools.frm_Clc.parse(normalThemeBinding.txtIkind.text.toString())!!.time
                prayerTimes.vkt_Aks = gTools.frm_Clc.parse(normalThemeBinding.txtAksam.text.toString())!!.time
                prayerTimes.vkt_Yat = gTools.frm_Clc.parse(normalThemeBinding.txtYatsi.text.toString())!!.time
            }
            else if (anaTema == "Images") {
                imagesThemeBinding.txtXImsak.text = prayerTimes.txt_Imsak
                imagesThemeBinding.txtXGunes.text = prayerTimes.txt_Gunes
                imagesThemeBinding.txtXOglCm.text = prayerTimes.txt_Oglen
                imagesThemeBinding.txtXIkind.text = prayerTimes.txt_Ikind
                imagesThemeBinding.txtXAksam.text = prayerTimes.txt_Aksam
                imagesThemeBinding.txtXYatsi.text = prayerTimes.txt_Yatsi

                // The Images theme has no Sabah row, so vkt_Sbh keeps its previous value there.
                prayerTimes.vkt_Ims = gTools.frm_Clc.parse(imagesThemeBinding.txtXImsak.text.toString())!!.time
                prayerTimes.vkt_Gns = gTools.frm_Clc.parse(imagesThemeBinding.txtXGunes.text.toString())!!.time
                prayerTimes.vkt_Ogl = gTools.frm_Clc.parse(imagesThemeBinding.txtXOglCm.text.toString())!!.time
                prayerTimes.vkt_Ikn = gTools.frm_Clc.parse(imagesThemeBinding.txtXIkind.text.toString())!!.time
                prayerTimes.vkt_Aks = gTools.frm_Clc.parse(imagesThemeBinding.txtXAksam.text.toString())!!.time
                prayerTimes.vkt_Yat = gTools.frm_Clc.parse(imagesThemeBinding.txtXYatsi.text.toString())!!.time
            }
            // Both bindings get the noon label (lbl_OglCm), whichever theme is showing.
            normalThemeBinding.lblOglCm.text = prayerTimes.lbl_OglCm
            imagesThemeBinding.lblXOglCm.text = prayerTimes.lbl_OglCm
        }
        // These panels read vktData, so they must run after the times are stored above.
        Kible_Saati_Show(gTools.loadShrPrf(contxt, "chb_AnaKibClc", false))
        Astrn_Gunes_Show(gTools.loadShrPrf(contxt, "chb_AnaAstGns", false))

        if (gTools.loadShrPrf(contxt, "Yak_Müb_Gün_Göster", true))
            dtb.crwMainAltAck.visibility = View.VISIBLE
        else dtb.crwMainAltAck.visibility = View.GONE

        Vakit_Text_Yenile()

        // Later reloads stop here; alarm scheduling and the tooltip tour run only on the first
        // load.
        if (!ilk) return
        Receiver_Init().GunlukAlarmlar(contxt, alarmYnl, "Anaform")
        hintTntmIpc = true
        // With the tour already seen, Show_Hints goes straight to Namaz_Vakitleri_Sonu; otherwise
        // it starts the tour after one second.
        Show_Hints(true, true)
    }

    fun Yaklasan_Mubarek_Gunler() {
        try {
            // Each upcoming day takes three comma-separated fields
            val mubGun = Yaklasan_Mubarek_Gun().split(",")
            // Number of triples minus one, the last loop index. "A,d1,k1,B,d2,k2" has 6 fields,
            // giving 1, so i runs over 0 and 1. An empty source splits into one field, giving -1:
            // the loop does not run and the substring below throws, which the catch turns into
            // empty texts.
            val mbSzlk = (mubGun.size / 3) - 1

            var mbHcr = ""
            var mbTrh = ""
            var mbGnn = ""
            for (i in 0..mbSzlk){
                mbHcr += mubGun[0 + i * 3] + "\n"
                mbTrh += mubGun[1 + i * 3] + "\n"
                mbGnn += mubGun[2 + i * 3] + "\n"
            }
            Yak_Mub_Text_Color()
            // Each column is built line by line; the last character, the trailing "\n", is cut
            // off.
            dtb.txtAnaHatMub.text = mbHcr.substring(0, mbHcr.length - 1)
            dtb.txtAnaHatTar.text = mbTrh.substring(0, mbTrh.length - 1)
            dtb.txtAnaHatGun.text = mbGnn.substring(0, mbGnn.length - 1)
        } catch (e: Exception) {
            dtb.txtAnaHatMub.text = ""
            dtb.txtAnaHatTar.text = ""
            dtb.txtAnaHatGun.text = ""
        }
    }

    /**
     * Runs after the tooltip tour, or instead of it. A "+3" day or a plain day shows the Friday
     * greeting on Fridays and otherwise only checks for updates. A "+2" or "Yarın" day adds that
     * coming holy day's details from gTools.getMubarekEkle. Any other holy day shows its greeting
     * with no extra details.
     */
    fun Namaz_Vakitleri_Sonu() {
        aktMubGun = gTools.getMubCurrentDate(contxt)
        if(aktMubGun != ""){
            if (aktMubGun.contains("+3")){
                if (gTools.isDayCuma())
                    Cuma_Kandil_Bekle("Cuma","", "")
                else Guncelleme_Kontrol()
            } else {
                var iki = 0
                if (aktMubGun.contains("+2")) iki = 2
                else if (aktMubGun.contains("Yarın")) iki = 1

                // iki is 2 for a "+2" day and 1 for "Yarın", and it is passed to
                // gTools.getMubarekEkle as that day offset.
                if (iki > 0) {
                    val mubEkl = gTools.getMubarekEkle(contxt, iki)
                    if (mubEkl == "") Cuma_Kandil_Bekle(
                        "Kandil",
                        "",
                        aktMubGun
                    )
                    else {
                        // The extra text is read as at least three comma-separated fields, shown
                        // one per line above the greeting.
                        val dizMub = mubEkl.split(",")
                        Cuma_Kandil_Bekle(
                            "Kandil", "${dizMub[0]}\n" +
                                    "${dizMub[1]}\n" +
                                    dizMub[2], aktMubGun
                        )
                    }
                }
                else Cuma_Kandil_Bekle("Kandil","", aktMubGun)
            }
        }
        else {
            if (gTools.isDayCuma())
                Cuma_Kandil_Bekle("Cuma","", "")
            else Guncelleme_Kontrol()
        }
    }

    // GÜNLÜK AYET, HADİS VE DUA ÇEKİLİYOR ------------------------------------------------------------------
    fun Gunluk_Bilgileri_Al(){
        // Only when the "chb_AnaGunBil" option is on; the result arrives asynchronously in
        // getGunluk. The progress dialog is only re-shown if it is already visible; otherwise the
        // fetch runs without it.
        if(gTools.loadShrPrf(contxt, "chb_AnaGunBil", false)){
            if(prgDialog!!.isShowing) { prgDialog!!.dismiss(); prgDialog!!.show();}
            val gnAHD = GunlukBilgi(contxt, false, true, this);
            gnAHD.Get();
        }else
            dtb.crwMainGunAHD.visibility = View.GONE
    }

    /**
     * Receives the daily verse, hadith and prayer. A failure or any empty text closes the progress
     * dialog; the failure also hides the card and shows a message. Each text is split at its first
     * newline into a heading and a body: "Heading\nBody" gives "Heading" and "Body".
     */
    override fun getGunluk(dns: Boolean, gAyt: String, gHds: String, gDua: String) {
        if (dns) {
            if (gAyt.isEmpty() || gHds.isEmpty() || gDua.isEmpty()) {
                prgDialog!!.dismiss()
                return
            }
            val colorFC = sharedPrefs.getSharedPref(contxt, "Ana_GunAHD_Text", Color.BLACK)
            val gunAHDAdp: Adapter_Gunluk
            val ayetBas = gAyt.substring(0, gAyt.indexOf("\n"))
            val ayetAck = gAyt.substring(gAyt.indexOf("\n") + 1)
            val hadisBas = gHds.substring(0, gHds.indexOf("\n"))
            val hadisAcik = gHds.substring(gHds.indexOf("\n") + 1)
            val duaBas = gDua.substring(0, gDua.indexOf("\n"))
            val duaAcik = gDua.substring(gDua.indexOf("\n") + 1)
            val vPgeri = ArrayList<Model_Gunluk>()
            vPgeri.add(Model_Gunluk("Günün Ayeti", ayetBas, ayetAck))
            vPgeri.add(Model_Gunluk("Günün Hadisi", hadisBas, hadisAcik))
            vPgeri.add(Model_Gunluk("Günün Duası", duaBas, duaAcik))
            gunAHDAdp = Adapter_Gunluk(contxt, vPgeri, colorFC, listenerVp)
            dtb.vpGunlukAHD.adapter = gunAHDAdp
            // The pager gets a fixed height of 430 px.
            dtb.vpGunlukAHD.layoutParams.height = 430
            // Three indicators for the three pages added above.
            dtb.indAnaView.setPageIndicators(3)
            dtb.vpGunlukAHD.registerOnPageChangeCallback(GunlukPageChangeCallback())
            dtb.vpGunlukAHD.setCurrentItem(0)
            prgDialog!!.dismiss()
            dtb.crwMainGunAHD.visibility = View.VISIBLE
        } else {
            prgDialog!!.dismiss()
            dtb.crwMainGunAHD.visibility = View.GONE
            Mesaj("Günlük bilgiler alınamadı")
        }
    }

    // CUMA-KANDİL BEKLE -------------------------------------------------------------
    fun Cuma_Kandil_Bekle(uyr: String, hatTar: String, mub: String){
        // Waits 500 ms before showing the greeting; CountDownTimer calls onFinish on the thread
        // that started it, here the main thread.
        object : CountDownTimer(500, 500) {
            override fun onTick(l: Long) {}
            override fun onFinish() {  Cuma_Kandil_Mesaji(uyr, hatTar, mub) }
        }.start()
    }

    // CUMA-KANDİL MESAJI --------------------------------------------------------------------------
    fun Cuma_Kandil_Mesaji(uyr:String, hatTar: String, mubGun: String){
        Logmsg("Cuma-Kandil: $mubGun")

        val msg: String
        // If "Bugün bir daha gösterme" was checked earlier today, the stored date equals gunTar
        // and the greeting is skipped.
        if(gTools.loadShrPrf(contxt, "Cuma-Kandil Uyarı", "") == gunTar)
            { Guncelleme_Kontrol(); return; }

        val view = layoutInflater.inflate(R.layout.dlg_hyrcuma, null)
        val txtHayCumBas = view.findViewById<TextView>(R.id.txt_HayCumBas)           // Hayırlı Cumalar...
        val txtHayCumAck = view.findViewById<TextView>(R.id.txt_HayCumAck)           // ... Açıklamalar
        val chbHayCumGiz = view.findViewById<CheckBox>(R.id.chb_HayCumGiz)           // Bugün bir daha gösterme
        val txtHayCumKpt = view.findViewById<TextView>(R.id.txt_HayCumKpt)            // Kapat

        txtHayCumAck.movementMethod = ScrollingMovementMethod()

        if(uyr == "Kandil") {
            txtHayCumBas.text = mubGun
            // The first name found in mubGun picks the message; an unlisted day leaves it empty.
            msg = when {
                mubGun.contains("Hicri Yılbaşı") -> "Bütün İslâm aleminin yeni Hicri yılını tebrik eder, hayırlara vesile olmasını yüce Mevla'mızdan niyaz ederim."
                mubGun.contains("Aşure Günü") -> "Her kim Aşure gününde ailesine ve ev halkına ikramda bulunursa Cenâb-ı Hak da senenin tamamında onun rızkına bereket ve genişlik ihsan eder. Hadis-i Şerif"
                mubGun.contains("Mevlid Kandili") -> "Mevlid Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim."
                mubGun.contains("Üç Aylar") -> "Af ve Mağfiret mevsiminin başlangıcı olan Üç Aylar Başladı.\nAllahım Receb ve Şabanı bize mübarek eyle ve bizi Ramazana ulaştır. Üç aylarınız mübarek olsun"
                mubGun.contains("Regaib Kandili") -> "Regaib Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim."
                mubGun.contains("Mirac Kandili") -> "Mirac Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim."
                mubGun.contains("Berat Kandili") -> "Berat Kandilinizi tebrik eder, size ve tüm İslâm alemine hayırlar getirmesinin yüce Mevlamızdan niyaz ederim.\nRabbim beratını alanlardan eylesin."
                mubGun.contains("Ramazanın 1. Günü") -> "Mübarek Ramazan ayı başladı, Rabbim tüm ibadetlerinizi kabul ve makbul eylesin. Ramazan bayramına kavuşmamızı nasib eylesin."
                mubGun.contains("Kadir Gecesi") -> "Kur'an-ı Kerimin indirildiği bin aydan daha hayırlı olan bu mübarek gecenin tüm İslâm alemine hayırlar getirmesini niyaz ederim. İbadetleriniz kabul, dualarınız makbul olsun."
                mubGun.contains("Ramazan Bayramı") -> "Ramazan bayramınızı tebrik eder, size ve tüm İslâm alemine hayırlar getirmesini yüce Mevla'mızdan niyaz ederim."
                mubGun.contains("Kurban Bayramı") -> "Kurban bayramınızı tebrik eder, size ve tüm İslâm alemine hayırlar getirmesini yüce Mevla'mızdan niyaz ederim, Rabbim kurbanlarınızı kabul eylesin, lütfen kurban kesmeyen komşularınızı/yakınlarınızı unutmayınız."
                else -> ""
            }
            // On a Friday the holy-day message is followed by the Friday blessing and hatTar is
            // not shown; on other days hatTar comes first.
            if (gTools.isDayCuma())
                txtHayCumAck.text = "$msg\n\nCumanız mübarek olsun"
            else
                txtHayCumAck.text = "$hatTar\n\n$msg"
        } else {  // CUMA
            txtHayCumBas.text = "Hayırlı Cumalar"

            // Burada Cuma mesajları ve günlük ayet, hadis, dua döndürülebilir
            val rndSayi = Random().nextInt(3)
            when (rndSayi) {
                0 -> if (sharedPrefs.gunAyt != "")
                        gTools.setGunlukAHDHtml(txtHayCumAck, "GÜNÜN AYETİ", "${sharedPrefs.gunAyt}\n\nCumamız Mübarek Olsun", "red")
                    else
                        txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"

                1 -> if (sharedPrefs.gunHds != "")
                        gTools.setGunlukAHDHtml(txtHayCumAck, "GÜNÜN HADİSİ", "${sharedPrefs.gunHds}\n\nCumamız Mübarek Olsun", "red")
                    else
                        txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"

                2 -> if (sharedPrefs.gunDua != "")
                        gTools.setGunlukAHDHtml(txtHayCumAck, "GÜNÜN DUASI", "${sharedPrefs.gunDua}\n\nCumamız Mübarek Olsun", "red")
                    else
                        txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"

                else -> txtHayCumAck.text = "\n\nCumamız Mübarek Olsun\n\nEy iman edenler! Cuma günü namaz için çağrı yapıldığı zaman, hemen Allah'ın zikrine koşun ve alış verişi bırakın. Eğer bilirseniz bu sizin için daha hayırlıdır. (Cuma s. 9)"
            }
        }

        val dlgHayCum = AlertDialog.Builder(this, R.style.myDlgThemeNorm).setView(view)
        val dialog = dlgHayCum.show()

        // Only the close label records the "don't show again" choice and moves on to the update
        // check.
        txtHayCumKpt.setOnClickListener{
            dialog.dismiss()
            if(chbHayCumGiz.isChecked) gTools.saveShrPrf(contxt, "Cuma-Kandil Uyarı", gunTar)
            Guncelleme_Kontrol()
        }
    }

    fun txt_BayramNmzClick(view: View){
        Bayram_Namazi_Kontrol();
    }

    // BAYRAM NAMAZI KONTROL EDİLİYOR ---------------------------------------------------
    fun Bayram_Namazi_Kontrol() {
        // A stored district code of 0 means the table was never filled, so the data comes from the
        // network. Otherwise this year's rows are read from the local table, and a null result or
        // an error also falls back to the network.
        prgDialog!!.show()
        if(gTools.loadShrPrf(contxt, "BayramNmz_İlçeKodu", 0) == 0) {
            Bayram_Namazi_From_Net()
        }else{
            val db = DbaseVsalat(contxt)
            val yil = gTools.frm_Yil.format(System.currentTimeMillis())

            try {
                // Rows are ordered by the Ramazan prayer time, so the earliest district comes
                // first in the list.
                val arrBrm: ArrayList<Tablo_Bayram>? = db.queryBayram("Select * From ${gTools.tbByrnm} Where Byr_Yil=$yil Order By Rmz_Clc")
                if (arrBrm == null) { Bayram_Namazi_From_Net(); return; }
                db.close()
                Bayram_Namazi_Listesi(arrBrm)
            }catch(e: Exception) {  Bayram_Namazi_From_Net() }
        }
    }

    // BAYRAM NAMAZI İNTERNETTEN AL
    fun Bayram_Namazi_From_Net(){
        // Without internet the progress dialog closes with a message. Otherwise the local table is
        // emptied first, so a failed download leaves no stale rows.
        if(!gTools.Internet_Varmi(contxt)){ prgDialog!!.dismiss(); Mesaj(gTools.intBagYok); return}

        val db = DbaseVsalat(contxt)
        db.deleteTabBayram()

        val ilAdi = gTools.ilceKoduFromIlAdi(contxt, gTools.loadShrPrf(contxt, "İlç_KodDib", 0))
        val ananamaz = this
        // The city list is searched for an entry whose "SehirAdi" equals the local name. Its
        // "SehirID" is passed on, or an empty string when none matches, which
        // Il_Kodundan_Bayram_Namazi treats as failure.
        val jsonArrayRequest = JsonArrayRequest(gTools.sunucuAdresi("http://ezanvakti.herokuapp.com/sehirler/2"), { response ->
            var ilceKod = ""
            for(i in 0 until response.length())
                if(response.getJSONObject(i).getString("SehirAdi") == "$ilAdi") ilceKod = response.getJSONObject(i).getString("SehirID")
            db.close()
            ananamaz.Il_Kodundan_Bayram_Namazi(ilceKod)
        } , {
            db.close()
            ananamaz.prgDialog!!.dismiss()
            ananamaz.Mesaj("Bayram namazı bilgileri alınamadı")
        })
        VolSingleton.getInstance(contxt)?.addToRequestQueue(jsonArrayRequest)

    }

    /**
     * Downloads the bayram prayer times for every district of the city and stores each as a
     * Tablo_Bayram row tagged with the current year.
     */
    fun Il_Kodundan_Bayram_Namazi(ilKodu: String) {
        if (ilKodu == "") {
            prgDialog!!.dismiss()
            Mesaj("Bayram namazı bilgisi alınamadı")
            return
        }

        val url = gTools.sunucuAdresi("https://ezanvakti.herokuapp.com/bayram-namazi/$ilKodu")
        val arrTab = ArrayList<Tablo_Bayram>()
        val db = DbaseVsalat(contxt)

        val request = JsonArrayRequest(url, { response ->
            for (i in 0 until response.length()) {
                val obj: JSONObject = response.getJSONObject(i)
                val bayram = Tablo_Bayram()
                bayram.byr_Yil = gTools.frm_Yil.format(System.currentTimeMillis())
                bayram.ilc_Kod = obj.getJSONObject("ilceBilgisi").getString("IlceID")
                bayram.ilc_Adi = obj.getJSONObject("ilceBilgisi").getString("IlceAdi")
                bayram.ill_Adi = obj.getJSONObject("ilceBilgisi").getString("SehirAdi")
                bayram.kib_Aci = obj.getJSONObject("ilceBilgisi").getString("KibleAcisi")
                bayram.kib_Cog = obj.getJSONObject("ilceBilgisi").getString("CografiKibleAcisi")
                bayram.kbe_Uzk = obj.getJSONObject("ilceBilgisi").getString("KabeyeUzaklik")
                bayram.rmz_Tar = obj.getJSONObject("bayramNamazVakti").getString("RamazanBayramNamaziTarihi")
                bayram.rmz_Hic = obj.getJSONObject("bayramNamazVakti").getString("RamazanBayramNamaziHTarihi")
                bayram.rmz_Clc = obj.getJSONObject("bayramNamazVakti").getString("RamazanBayramNamaziSaati")
                bayram.kur_Tar = obj.getJSONObject("bayramNamazVakti").getString("KurbanBayramNamaziTarihi")
                bayram.kur_Hic = obj.getJSONObject("bayramNamazVakti").getString("KurbanBayramNamaziHTarihi")
                bayram.kur_Clc = obj.getJSONObject("bayramNamazVakti").getString("KurbanBayramNamaziSaati")
                arrTab.add(bayram)
                db.insertBayram(bayram)
            }
            db.close()
            // Storing the code means later checks read the local table instead of the network.
            gTools.saveShrPrf(contxt, "BayramNmz_İlçeKodu", ilKodu.toInt())
            Bayram_Namazi_Listesi(arrTab)
        }, {
            prgDialog!!.dismiss()
            Mesaj("Bayram namazı bilgileri alınamadı")
        })

        VolSingleton.getInstance(contxt)?.addToRequestQueue(request)
    }

    /**
     * Builds the two-part list from the rows: each section header takes the date from the first
     * row, and each row shows the first five characters of the time, so "07:12:00" becomes
     * "07:12". The dialog is titled with the province name from the first row.
     */
    fun Bayram_Namazi_Listesi(arrBay: ArrayList<Tablo_Bayram>) {
        val adp = ArrayList<String>()
        adp.add("Ramazan Bayramı - ${arrBay[0].rmz_Tar}")
        arrBay.forEach {
            adp.add("${it.rmz_Clc.substring(0,5)}  :  ${it.ilc_Adi}")
        }

        adp.add("Kurban Bayramı - ${arrBay[0].kur_Tar}")
        arrBay.forEach {
            adp.add("${it.kur_Clc.substring(0,5)}  :  ${it.ilc_Adi}")
        }


        val arrayAdpNamaz = ArrayAdapter<String>(this.contxt, R.layout.row_listbayr, adp)

        prgDialog!!.dismiss()
        Diyalog().Init(contxt)
            .setTitle(arrBay[0].ill_Adi).setNegBtn("Kapat")
            .setAdapter(arrayAdpNamaz).setResult { }
            .Show()
    }

    /**
     * Waits 500 ms, then runs the update check silently (msg = false).
     */
    fun Guncelleme_Kontrol() {
        object: CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                Guncelleme_Show(false)
            }
        }.start()
    }

    /**
     * Reads the server's notice text and shows an info note or an update prompt. msg is true when
     * the user asked from the menu; only then are "no internet", "up to date" and note-only
     * results reported.
     */
    fun Guncelleme_Show(msg:Boolean){

        if (gTools.Internet_Varmi(contxt).not()){
            if (msg){
                Mesaj(gTools.intBagYok)
            }
            return
        }

        prgDialog!!.show()

        var txtMsg = ""
        // The read waits up to guncTimeOut, so it runs in the background; its text, or the
        // exception that ended it, is then handled on the UI thread.
        var okunan: Result<String> = Result.success("")
        object : Backgr_Task(this) {
            override fun doInBackground() {
                okunan = runCatching {
                    val url = URL(gTools.sunucuAdresi(contxt.getString(R.string.app_www)) + gTools.verMsgTxt)
                    val connection = url.openConnection()
                    connection.connectTimeout = gTools.guncTimeOut
                    connection.readTimeout = gTools.guncTimeOut
                    connection.getInputStream().bufferedReader().use {
                        it.readText()
                    }
                }
            }

            override fun onPostExecute() {
                // Left while the read waited: no dialog can be shown on a closing screen.
                if (isFinishing) return
                try {
                    txtMsg = okunan.getOrThrow()


                    // Responses shorter than 10 characters are treated as no notice.
                    if (txtMsg.length < 10){
                        prgDialog!!.dismiss()
                        return
                    }

                    // Newlines are removed first, so a reply made only of line breaks becomes
                    // empty and is reported as unreadable.
                    txtMsg = txtMsg.replace("\n","")
                    if (txtMsg == ""){
                        prgDialog!!.dismiss()
                        if (msg){
                            gTools.showDialog(contxt,"Uyarı","Güncelleme bilgisi/bilgi notu alınamadı")
                        }
                        return
                    }

                    // Fields are separated by "#": index 1 is the notice number, 2 the mode ("M"
                    // info, "G" update), 3 and 4 are stored under "Haremeyn_Kabe" and
                    // "Haremeyn_Medine", 5 the note and 6 the version; index 0 is not read. Fewer
                    // than seven fields throw and end in the catch.
                    val txtArr = txtMsg.split("#")
                    val wMes_No = gTools.loadShrPrf(contxt, "WebMesaj_Num",0)
                    val web_Mno = txtArr[1].toInt()
                    val web_Dur =txtArr[2]
                    val web_Kab = txtArr[3]
                    val web_Med  = txtArr[4]
                    val msg_bilgi = txtArr[5].trim()
                    val msg_guncel = txtArr[6].trim()
                    val versDeger = getString(R.string.app_vers)
                    gTools.saveShrPrf(contxt, "Haremeyn_Kabe",web_Kab)
                    gTools.saveShrPrf(contxt, "Haremeyn_Medine",web_Med)

                    // A notice is shown only if its number is higher than the last one stored. An
                    // info notice stores its number only when "Anladım" is pressed, so closing it
                    // another way shows it again next time.
                    if (web_Mno > wMes_No ) {
                        prgDialog!!.dismiss()
                        if (web_Dur == "M") {
                            Diyalog().Init(contxt)
                                .setIcon(R.drawable.info_48).setTitle("Bilgilendirme")
                                .setMesaj(msg_bilgi).setNegBtn("Kapat").setPozBtn("Anladım")
                                .setResult { Btn-> if (Btn == "OK"){
                                    gTools.saveShrPrf(contxt,"WebMesaj_Num",web_Mno)
                                }}
                                .Show()
                        } else if (web_Dur == "G") {
                            // The versions are compared as strings, not as numbers.
                            if (msg_guncel > versDeger) {
                                Diyalog().Init(contxt)
                                    .setIcon(R.drawable.img_info48)
                                    .setColor(Diyalog().getBEYAZ(),Diyalog().getKIRMIZI())
                                    .setTitle("Güncelleme Var").setMesaj(msg_bilgi).setNegBtn("Vazgeç").setPozBtn("P.Store")
                                    .setResult { Btn-> if (Btn == "OK") {
                                        Guncelleme_Play_Store(web_Mno)
                                    }} .Show()
                            }else {
                                if (msg){
                                    gTools.showDialog(contxt, "", "Uygulamanın son sürümünü kullanıyorsunuz :)")
                                }
                            }
                        }
                    }else{
                        prgDialog!!.dismiss()
                        if (msg && web_Dur == "G" ){
                            gTools.showDialog(contxt, "", "Uygulamanın son sürümünü kullanıyorsunuz :)")
                        }else if (msg){
                            gTools.showDialog(contxt, "", msg_bilgi)
                        }
                    }
                }catch (ex:Exception){
                    prgDialog!!.dismiss()
                    gTools.showDialog(contxt,"Uyarı","Güncelleme bilgisi/bilgi notu alınamadı")
                }
            }
        }.execute()
    }


    /**
     * Stores the notice number first, so the same update prompt is not shown again, then opens the
     * store link from resources, with a market URI as the fallback if that start throws.
     */
    fun Guncelleme_Play_Store(webMno:Int) {
        gTools.saveShrPrf(contxt, "WebMesaj_Num",webMno)
        // google play store yönlendirme kodu
        try {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.app_pslink))))
        }catch (ex: Exception){
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.vaktisalat")))
        }
    }


    /**
     * Redraws the highlight and countdown; update_Status calls it every minute and the settings
     * launchers call it after changes.
     */
    fun Vakit_Text_Yenile() {
        if (!isSehirOk()) {
            return
        }

        val secTema = shd.getSharedPref(getContxt(), "Ana Tema", "Normal")

        // Vakitler bos ise yeniden yuklenir, yine bos ise cikilir
        if (nmz.txt_Imsak == "00:00" || nmz.txt_Gunes == "00:00") {
            nmz = gnl.Get(getContxt())
            if (nmz.empty) {
                return
            }
        }

        kln = gnl.Yenile(getContxt(), nmz)
        sbhVakGst = gTools.loadShrPrf(getContxt(), "Ana.Sbh.Nmz.", true)

        val sbhOnce = gTools.frm_Clc.parse(nmz.txt_Gunes)!!
        // Sabah time in the same millisecond basis as the parsed clock strings: Güneş minus sbhOnc
        // minutes.
        val sOnce = (sbhOnce.time - (shd.sbhOnc * 60 * 1000))

        // Secili temaya gore arka planlar sifirlanir
        when (secTema) {
            "Normal" -> {
                Namaz_Vak_Text_Color()
                dtn.lnlAnaVktIms.setBackgroundResource(0)
                dtn.lnlAnaVktSbh.setBackgroundResource(0)
                dtn.lnlAnaVktGns.setBackgroundResource(0)
                dtn.lnlAnaVktOgc.setBackgroundResource(0)
                dtn.lnlAnaVktIkn.setBackgroundResource(0)
                dtn.lnlAnaVktAks.setBackgroundResource(0)
                dtn.lnlAnaVktYat.setBackgroundResource(0)
                if (sbhVakGst)
                    dtn.lnlAnaVktSbh.visibility = View.VISIBLE
                else
                    dtn.lnlAnaVktSbh.visibility = View.GONE
            }
            "Images" -> {
                Namaz_Vak_Text_Color()
                dti.lnlAnaImgIms.setBackgroundResource(0)
                dti.lnlAnaImgGns.setBackgroundResource(0)
                dti.lnlAnaImgOgc.setBackgroundResource(0)
                dti.lnlAnaImgIkn.setBackgroundResource(0)
                dti.lnlAnaImgAks.setBackgroundResource(0)
                dti.lnlAnaImgYat.setBackgroundResource(0)
            }
            "Grafik" -> {
                Grafik_Tema()
            }
        }

        if (secTema != "Grafik") {
            clcAktRnk = getContxt().getColor(R.color.rnk_kirmizi)
            // Ayar acik ise bir onceki vakit, degilse kalan vaktin adi secilir
            val sVkt: String =
                if (gTools.loadShrPrf(getContxt(), "Seçili Vakit Hangisi", false))
                    // With "Seçili Vakit Hangisi" on, the row before the coming time is
                    // highlighted: before İkindi that is Öğle, or Cuma on a Friday; before Öğle it
                    // is Güneş. Before Güneş it is Sabah while that row is shown, otherwise İmsak.
                    when (kln.vkt_Adi) {
                        "İmsak" -> "Yatsı"
                        "İkindi" ->
                            when (gTools.isDayCuma()) {
                                true -> "Cuma"
                                false -> "Öğle"
                            }
                        "Öğle"   -> "Güneş"
                        "Akşam"  -> "İkindi"
                        "Güneş"  ->
                            if (sbhVakGst) "Sabah"

                            else "İmsak"
                        "Sabah"  -> "İmsak"
                        "Yatsı"  -> "Akşam"
                        "Cuma"   -> "Güneş"
                        else -> ""
                    }

                else
                    kln.vkt_Adi

            // Each branch colours one label and time and gives its row a background. The Images
            // theme has no Sabah row, so "Sabah" marks İmsak there.
            when (sVkt) {
                "İmsak" ->
                    if (secTema == "Normal") {
                        dtn.lblImsak.setTextColor(clcAktRnk)
                        dtn.txtImsak.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktIms.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXImsak.text = "İmsak"
                        dti.txtXImsak.text = nmz.txt_Imsak
                        dti.lblXImsak.setTextColor(clcAktRnk)
                        dti.txtXImsak.setTextColor(clcAktRnk)
                        dti.lnlAnaImgIms.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Güneş" ->
                    if (secTema == "Normal") {
                        dtn.lblGunes.setTextColor(clcAktRnk)
                        dtn.txtGunes.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktGns.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXImsak.text = "İmsak"
                        dti.txtXImsak.text = nmz.txt_Imsak
                        dti.lblXGunes.setTextColor(clcAktRnk)
                        dti.txtXGunes.setTextColor(clcAktRnk)
                        dti.lnlAnaImgGns.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Öğle", "Cuma" ->
                    if (secTema == "Normal") {
                        dtn.lblOglCm.setTextColor(clcAktRnk)
                        dtn.txtOglCm.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktOgc.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXOglCm.setTextColor(clcAktRnk)
                        dti.txtXOglCm.setTextColor(clcAktRnk)
                        dti.lnlAnaImgOgc.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "İkindi" ->
                    if (secTema == "Normal") {
                        dtn.lblIkind.setTextColor(clcAktRnk)
                        dtn.txtIkind.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktIkn.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXIkind.setTextColor(clcAktRnk)
                        dti.txtXIkind.setTextColor(clcAktRnk)
                        dti.lnlAnaImgIkn.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Akşam" ->
                    if (secTema == "Normal") {
                        dtn.lblAksam.setTextColor(clcAktRnk)
                        dtn.txtAksam.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktAks.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXAksam.setTextColor(clcAktRnk)
                        dti.txtXAksam.setTextColor(clcAktRnk)
                        dti.lnlAnaImgAks.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Yatsı" ->
                    if (secTema == "Normal") {
                        dtn.lblYatsi.setTextColor(clcAktRnk)
                        dtn.txtYatsi.setTextColor(clcAktRnk)
                        dtn.lnlAnaVktYat.setBackgroundResource(R.drawable.bg_transp2)
                    } else if (secTema == "Images") {
                        dti.lblXYatsi.setTextColor(clcAktRnk)
                        dti.txtXYatsi.setTextColor(clcAktRnk)
                        dti.lnlAnaImgYat.setBackgroundResource(R.drawable.bg_transp2)
                    }
                "Sabah" ->
                    if (secTema == "Normal")
                        // With the Sabah row hidden, the Normal theme highlights Güneş instead.
                        if (sbhVakGst) {
                            dtn.lblSabah.setTextColor(clcAktRnk)
                            dtn.txtSabah.setTextColor(clcAktRnk)
                            dtn.lnlAnaVktSbh.setBackgroundResource(R.drawable.bg_transp2)
                            // The Sabah text is rewritten from sOnce so a changed offset shows up
                            // without a full reload.
                            dtn.txtSabah.text = gTools.frm_Clc.format(sOnce)
                        } else {
                            dtn.lblGunes.setTextColor(clcAktRnk)
                            dtn.txtGunes.setTextColor(clcAktRnk)
                            dtn.lnlAnaVktGns.setBackgroundResource(R.drawable.bg_transp2)
                        }
                    else if (secTema == "Images") {
                        dti.lblXImsak.text = "İmsak"
                        dti.txtXImsak.text = nmz.txt_Imsak
                        dti.lblXImsak.setTextColor(clcAktRnk)
                        dti.txtXImsak.setTextColor(clcAktRnk)
                        dti.lnlAnaImgIms.setBackgroundResource(R.drawable.bg_transp2)
                    }
            }
        }

        // The countdown and kerahat line are refreshed on every call, in every theme.
        Kalan_Vakit_Show(kln)
        KerahatGoster()
    }


    /**
     * basKnm true starts the automatic location search; false opens the location screen with
     * module "K". Both need internet.
     */
    fun Konumdan_Sehir_Sec(basKnm: Boolean) {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else if (basKnm) Otomatik_Sehir_Bul()
        else Sehir_Konum_Activity("K")
    }
    /**
     * "L" and "F" open the city list with the code as "Kod"; any other code opens the location
     * screen as "Modül". Both results go to launchLstKnmSehSec.
     */
    fun Sehir_Konum_Activity(mdl: String) {
        if (mdl == "L" || mdl == "F") {
            val i = Intent(contxt, Sehir_Listesi::class.java).putExtra("Kod", mdl)
            launchLstKnmSehSec.launch(i)
        }
        else {
            val i = Intent(contxt, Sehir_Konum::class.java).putExtra("Modül", mdl)
            launchLstKnmSehSec.launch(i)
        }
    }

    /**
     * Stores the theme and shows only its container; an unknown name changes no visibility.
     */
    fun Tema_Getir(tema: String) {
        anaTema = tema
        when(tema) {
            "Normal" -> {
                dtb.lnlVktStd.visibility = View.VISIBLE; dtb.lnlVktGrf.visibility = View.GONE; dtb.lnlVktImg.visibility = View.GONE
            }
            "Grafik" -> {
                dtb.lnlVktGrf.visibility = View.VISIBLE; dtb.lnlVktImg.visibility = View.GONE; dtb.lnlVktStd.visibility = View.GONE
            }
            "Images" -> {
                dtb.lnlVktImg.visibility = View.VISIBLE; dtb.lnlVktGrf.visibility = View.GONE; dtb.lnlVktStd.visibility = View.GONE
            }
        }
    }
    /**
     * Fetches the qibla angle from the web page for the saved district path. With mtd "Act", a
     * valid angle opens the compass; otherwise it is written into the panel text as the stored
     * angle plus 4.
     */
    fun Get_Kible_Acisi(mtd: String) {
        if (!Internet_Varmi(contxt))
            Mesaj(intBagYok + "\nKıble açısı alınamadı")
        else {
            if (dtb.lnlKibleInfo.visibility == View.VISIBLE) dtb.lblKibleAcis.text = "Açı alınıyor..."
            else  Toast.makeText(contxt, "Kıble açısı alınıyor...", Toast.LENGTH_SHORT).show()

            val vkt = loadShrPrf(contxt, "İlç_UrlPth", "")
            val sReq = StringRequest(Request.Method.GET, urlDibHtm + vkt, {
                // The page is parsed with Jsoup, and the first element matching the nested class
                // selectors holds the angle text; no match shows "0".
                val kbl = Jsoup.parse(it).select("div[class=today-day-info-container]")
                    .select("div[class=tpt-time]")
                dtb.lblKibleAcis.text = "Kıble açısı"
                if (kbl.isNotEmpty()) {
                    val acis = kbl[0].text()
                    // Only the leading digits are read (a degree sign or decimal part is dropped),
                    // and only a positive value is saved, so a zero or missing angle leaves nothing
                    // stored and the compass button will fetch again next time.
                    var str = acis.takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                    if (str > 0) {
                        saveShrPrf(contxt, "Kıble AçısıDib", str)
                        if (mtd == "Act") Kible_Pusulasi_Activity() else dtb.txtKibleAcis.text = (str + 4).toString()
                    } else dtb.txtKibleAcis.text = "0"
                } else dtb.txtKibleAcis.text = "0"
            }, {
                dtb.lblKibleAcis.text = "Kıble açısı"
                Mesaj("Kıble açısı alınamadı lütfen daha sonra tekrar deneyiniz.")
            })
            VolSingleton.getInstance(contxt)?.addToRequestQueue(sReq)
        }
    }
    fun Yakindaki_Camiler() {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else Sehir_Konum_Activity("C")
    }
    fun txt_AylNmzVakClick(view: View) {
        Aylik_Namaz_Vakits()
    }
    /**
     * Like most entries here, it does nothing until a district is set.
     */
    fun Aylik_Namaz_Vakits() {
        if (isSehirOk)
            startActivity(Intent(contxt, Aylik_Namaz::class.java))
    }
    fun txt_KiblePusulasiClick(v: View?) {
        if (!isSehirOk) return
        // Kayıtlı kıble açısı varsa doğrudan pusulayı aç, yoksa önce açıyı al
        if (loadShrPrf(contxt, "Kıble AçısıDib", 0) > 0) Kible_Pusulasi_Activity()
        else Get_Kible_Acisi("Act")
    }
    fun lnl_AlmBilEkrClick(view: View?) {
        Alarm_Bilgi_Ekr()
    }
    /**
     * The first time, an info dialog explains the stream screen and sets "Harameyn_Uyarı", so
     * later calls open the screen directly.
     */
    fun Kabe_Canli_Yayin() {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else {
            if (!loadShrPrf(contxt, "Harameyn_Uyarı", false)) {
                Diyalog().Init(contxt).setTitle("Bilgilendirme")
                    .setMesaj("Canlı yayın ekranında herhangi bir yere tıklayarak Mekke/Medine canlı yayınını tercih edebilirsiniz.")
                    .setPozBtn("Tamam").setResult {
                        saveShrPrf(contxt, "Harameyn_Uyarı", true)
                        startActivity(Intent(contxt, Harameyn::class.java))
                    }.Show()
            }
            else startActivity(Intent(contxt, Harameyn::class.java))
        }
    }
    fun txt_AnaHakkClick(view: View) {
        Hakkinda_Mdl()
    }
    fun Hakkinda_Mdl(){
        startActivity(Intent(contxt, HakkNamaz::class.java))
    }
    /**
     * The compass needs both an accelerometer and a magnetic field sensor; if either default
     * sensor is missing, a dialog explains and the screen is not opened.
     */
    fun Kible_Pusulasi_Activity() {
        val sensorManager = contxt.getSystemService(SENSOR_SERVICE) as SensorManager
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            showDialog(contxt, "Uyarı", "Cihazınızın İvmeölçer Sensor özelliğini desteklemediğinden dolayı kıble pusulası çalışmamaktadır :(")
            return
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            showDialog(contxt, "Uyarı", "Cihazınızın Manyetik Alan Sensor özelliğini desteklemediğinden dolayı kıble pusulası çalışmamaktadır :(")
            return
        }
        this.startActivity(Intent(contxt, Kible_Pusulasi::class.java))
    }
    fun Listeden_Sehir_Sec(tur: String) {
        if (!Internet_Varmi(contxt)) Mesaj(intBagYok)
        else Sehir_Konum_Activity(tur)
    }
    /**
     * Opens the list in favourites mode ("F").
     */
    fun txt_SehirSecClick(view: View) {
        if (isSehirOk)
            Listeden_Sehir_Sec("F")
    }
    fun txt_DiniGunlerClick(v: View?) {
        if (isSehirOk)
            startActivity(Intent(contxt, Dini_Gunler::class.java))
    }
    fun Widget_Setting() {
        if (isSehirOk)
            launchGrfWidget.launch(Intent(contxt, Ayarlar_Widget::class.java))
    }
    fun KuraniKerimActv() {
        if (isSehirOk)
            this.startActivity(Intent(contxt, Anakuran::class.java))
    }
    fun Favori_Sehirler() {
        if (isSehirOk)
            Listeden_Sehir_Sec("F")
    }
    fun Uygulama_Ayarlari() {
        startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
            Uri.parse("package:$packageName")))
    }
    /**
     * Routes the three toolbar icons by view id. The settings fragment opens on page 0 and reports
     * kerahat changes, the alarm settings recompute Sabah, and the general settings refresh the
     * text.
     */
    fun img_MainEUSClick(view: View) {
        if (!isSehirOk) return
        when (view.id) {
            R.id.img_MainAyr -> launchKrhVakDegisti.launch(Intent(contxt, Ayar_Fragmen::class.java).putExtra("Page", 0))
            R.id.img_MainEUS -> launchAyarlarEzUySs.launch(Intent(contxt, Ayarlar_EzUySs::class.java))
            R.id.img_MainSwc -> launchVktGosterim.launch(Intent(contxt, Ayarlar_Genel::class.java))
        }
    }

    /**
     * The gate used by Namaz_Vakitleri: with no district it asks for one and returns false,
     * otherwise it reveals the main screen and returns true.
     */
    fun Sehir_Secilmismi(): Boolean {
        return if (!isSehirOk) {
            Liste_Konum_SehirSec()
            false
        } else {
            Splash_Show_Hide(false); Drag_Button_Show()
            true
        }
    }
    /**
     * INVISIBLE rather than GONE, so the button keeps its place in the layout while hidden.
     */
    fun Drag_Button_Show() {
        if (loadShrPrf(contxt, "Gez_Btn Gizle", false))
            dtb.drgImg.visibility = View.INVISIBLE
        else {
            dtb.drgImg.visibility = View.VISIBLE
        }
    }
    /**
     * The Diyalog result is the index of the tapped row as a string ("0" list, "1" location) or
     * "NO" for the close button, which finishes the screen.
     */
    fun Liste_Konum_SehirSec() {
        val adp = ArrayAdapter(contxt, R.layout.row_listtext, arrayOf("Listeden şehir seç", "Konumdan şehir seç"))
        Diyalog().Init(contxt).setIcon(R.drawable.img_knm48).setTitle("Şehir Seçimi").setAdapter(adp)
            .setNegBtn("Kapat").setResult {
                when (it) {
                    "0" -> {
                        // Listeden Şehir Seçme
                        Listeden_Sehir_Sec("L")
                    }
                    "1" -> {
                        Konumdan_Sehir_Sec(true)
                    }
                    "NO" -> finish()
                }
            }.Show()
    }
    fun img_KonumSehirClick(view: View) {
        Sehir_Konum_Activity("K")
    }
    /**
     * Shows the kerahat line. A "K" colour code always shows it; other codes show it only when
     * "NtfWid_Ysk_Kerahat" is false. The text colour comes from "txt_KrhMainn_" plus the code, so
     * each code keeps its own colour.
     */
    fun KerahatGoster() {
        if (kln.txt_KrhKln != "") {
            val krhClr = shd.getSharedPref(
                contxt, "txt_KrhMainn_" + kln.txt_KrhClr, Color.RED
            )
            val krhYkn = shd.getSharedPref(
                contxt, "txt_KrhMainn_" + kln.txt_KrhClr, -13008068
            )

            if (kln.txt_KrhClr == "K") {
                dtb.txtKrhMainn.setTextColor(krhClr); dtb.txtKrhMainn.text = kln.txt_KrhKln
                dtb.lnlAnaKrh.visibility = View.VISIBLE
            } else {
                if (shd.getSharedPref(contxt, "NtfWid_Ysk_Kerahat", true))
                    dtb.lnlAnaKrh.visibility = View.GONE
                else {
                    dtb.txtKrhMainn.setTextColor(krhYkn); dtb.txtKrhMainn.text = kln.txt_KrhKln
                    dtb.lnlAnaKrh.visibility = View.VISIBLE
                }
            }
        } else dtb.lnlAnaKrh.visibility = View.GONE
        // The separator follows the line's visibility.
        dtb.czgAnaKrk.visibility = dtb.lnlAnaKrh.visibility
    }

    /**
     * Builds the alarm screen background dialog: previews of the ezan and warning backgrounds,
     * random switches, change links and test buttons.
     */
    fun Uyari_Ekrani_Back(){
        // Uyarı Ekranı Tasarım
        if (!isSehirOk()) return
        val inflater = LayoutInflater.from(contxt)
        @SuppressLint("InflateParams")
        val dlgView = inflater.inflate(R.layout.dlg_uyrback,null)
        imgEzn = dlgView.findViewById(R.id.img_BackEzn)
        imgUyr = dlgView.findViewById(R.id.img_BackUyr)
        val dlgTit      = dlgView.findViewById<TextView>(R.id.txt_dlgUyrTit)
        val txtEznTest = dlgView.findViewById<TextView>(R.id.txt_EznBckTest)
        val txtUyrTest = dlgView.findViewById<TextView>(R.id.txt_UyrBckTest)
        val txtEznDegs = dlgView.findViewById<TextView>(R.id.txt_EznBckDegs)
        val txtUyrDegs = dlgView.findViewById<TextView>(R.id.txt_UyrBckDegs)
        val swcEznBack = dlgView.findViewById<Switch>(R.id.swc_ABckEznRan)
        val swcUyrBack = dlgView.findViewById<Switch>(R.id.swc_ABckUyrRan)
        // Stored values are indices into gTools.imgAlmBck; the defaults are 6 for the warning and
        // 12 for the ezan.
        imgUyr.setBackgroundResource(imgAlmBck[loadShrPrf(contxt,"Uyarı Alarmı Back",6)])
        imgEzn.setBackgroundResource(imgAlmBck[loadShrPrf(contxt,"Ezan Alarmı Back",12)])
        swcEznBack.isChecked = loadShrPrf(contxt,"EznAlrBack_Random",false) // Background rastgele mi
        swcUyrBack.isChecked = loadShrPrf(contxt,"UyrAlrBack_Random",false)
        // A random background leaves nothing to choose, so the change link is hidden.
        if (swcEznBack.isChecked){
            txtEznDegs.visibility = View.INVISIBLE
        }else{
            txtEznDegs.visibility = View.VISIBLE
        }
        if (swcUyrBack.isChecked){
            txtUyrDegs.visibility = View.INVISIBLE
        }else{
            txtUyrDegs.visibility = View.VISIBLE
        }
        // uyrBckSec tells NmzUyrBack_Set which preview and key the picked image belongs to; it
        // must be set before the image list opens.
        imgEzn.setOnClickListener {
            uyrBckSec = "Ezn"
            Alarm_Arkaplan_Setting("Ezan Alarmı Arkaplan")
        }
        imgUyr.setOnClickListener {
            uyrBckSec = "Uyr"
            Alarm_Arkaplan_Setting("Uyarı Alarmı Arkaplan")
        }
        txtEznDegs.setOnClickListener {
            uyrBckSec = "Ezn"
            Alarm_Arkaplan_Setting("Ezan Alarmı Arkaplan")
        }
        txtUyrDegs.setOnClickListener {
            uyrBckSec = "Uyr"
            Alarm_Arkaplan_Setting("Uyarı Alarmı Arkaplan")
        }
        // With all alerts switched off no test is sent; otherwise a broadcast with "Alm_Tipi" =
        // "Test" goes to the matching receiver.
        txtEznTest.setOnClickListener {
            if (!loadShrPrf(contxt,"tum_Uyarilar",true)){
                showDialog(contxt,"","Tüm alarm uyarıları kapalı olduğundan test yapılamıyor")
                return@setOnClickListener
            }
                sendBroadcast(Intent(contxt,Receiver_Ezan::class.java).putExtra("Alm_Tipi","Test"))
        }
        txtUyrTest.setOnClickListener {
            if (!loadShrPrf(contxt,"tum_Uyarilar",true)){
                showDialog(contxt,"","Tüm alarm uyarıları kapalı olduğundan test yapılamıyor")
                return@setOnClickListener
            }
            sendBroadcast(Intent(contxt,Receiver_Uyari::class.java).putExtra("Alm_Tipi","Test"))
        }
        // Ezan Alarmı - Rastgele mi seçilsin
        swcEznBack.setOnClickListener {
            saveShrPrf(contxt,"EznAlrBack_Random",swcEznBack.isChecked)
            if (swcEznBack.isChecked){
                txtEznDegs.visibility = View.INVISIBLE
            }else{
                txtEznDegs.visibility = View.VISIBLE
            }
        }
        // Uyarı Alarmı - Rastgele mi seçilsin
        swcUyrBack.setOnClickListener {
            saveShrPrf(contxt,"UyrAlrBack_Random",swcUyrBack.isChecked)
            if (swcUyrBack.isChecked){
                txtUyrDegs.visibility = View.INVISIBLE
            }else{
                txtUyrDegs.visibility = View.VISIBLE
            }
        }


        // AlertDialog
        dlg = AlertDialog.Builder(this,R.style.myDlgThemeNorm).setView(dlgView)
            .setNegativeButton("Kapat"){d,i->
                d.dismiss()
            }.create()

        // Tapping the title also closes the dialog.
        dlgTit.setOnClickListener {
            dlg!!.dismiss()
        }

        DialogAnimeShow(contxt,dlg)


    }
    /**
     * Shows the 20 background thumbnails. Each ImageView's tag holds its index into
     * gTools.imgAlmBck, and any tap passes the view to NmzUyrBack_Set with the dialog held in dlg.
     */
    fun Alarm_Arkaplan_Setting(baslik : String){
        val inflater = LayoutInflater.from(contxt)
        @SuppressLint("InflateParams")
        val dlgView = inflater.inflate(R.layout.dlg_imagelist,null)
        val txtTit = dlgView.findViewById<TextView>(R.id.txt_almBckTit)
        txtTit.text = baslik
        AlertDialog.Builder(this,R.style.myDlgThemeNorm)
            .setView(dlgView)
            .setNegativeButton("Kapat"){d,i->
                d.dismiss()
            }.create().also{dlg = it}

        dlgView.findViewById<ImageView>(R.id.imageView11).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView12).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView13).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView14).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView21).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView22).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView23).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView24).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView31).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView32).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView33).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView34).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView41).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView42).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView43).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView44).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView51).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView52).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView53).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }
        dlgView.findViewById<ImageView>(R.id.imageView54).setOnClickListener {
            NmzUyrBack_Set(it,dlg!!)
        }

        DialogAnimeShow(contxt,dlg)


    }

    /**
     * Parses the tapped view's tag as the image index and applies it according to uyrBckSec: the
     * ezan or warning preview and key, or "Ana" for the main background, which is then redrawn.
     * The list dialog closes in every case.
     */
    fun NmzUyrBack_Set(it : View, dlgx : AlertDialog){
        val bckNumara = Integer.parseInt(it.tag.toString())
        when(uyrBckSec){
            "Ezn"  -> {
                imgEzn.setBackgroundResource(imgAlmBck[bckNumara])
                sharedPrefs.setSharedPref(contxt,"Ezan Alarmı Back",bckNumara)
            }
            "Uyr" -> {
                imgUyr.setBackgroundResource(imgAlmBck[bckNumara])
                sharedPrefs.setSharedPref(contxt,"Uyarı Alarmı Back",bckNumara)
            }
            "Ana" -> {
                sharedPrefs.setSharedPref(contxt,"Ana_Body_Image",bckNumara)
                BackGround_Settings(-1)
            }
        }
        dlgx.dismiss()
    }


    /**
     * Ekran açık kalsın ayarına göre ekranı açık tutar
     */
    override fun onStart() {
        // The screen-on flag is set or cleared from ekrAcikmi on every start, so a changed setting
        // applies the next time the screen comes back.
        super.onStart()
        if (ekrAcikmi){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // AnaFrmOpen is true between onStart and onStop, so other components can tell whether this
        // screen is in the foreground.
        AnaFrmOpen = true

    }

    override fun onStop() {
        super.onStop()
        AnaFrmOpen = false
    }


    /**
     * Stops the clock loop and saves the button's current view position, which onCreate reads back
     * as "Drag_Img_Gen" and "Drag_Img_Yuk".
     */
    override fun onDestroy() {
        super.onDestroy()
        saveShrPrf(contxt,"Anafrm_Acik",false)
        timerclock.removeCallbacks(updateStatus)
        saveShrPrf(contxt,"Drag_Img_Gen",drgView.view.x)
        saveShrPrf(contxt,"Drag_Img_Yuk",drgView.view.y)
    }

    /**
     * Builds the miscellaneous actions menu. Every item closes aldMenu before it runs, and aldMenu
     * is assigned with create() before the dialog is shown, so the listeners find it set.
     */
    fun Cesitli_Islemler() {
        if (!isSehirOk()) return
        val layout: View = LayoutInflater.from(getContxt()).inflate(R.layout.dlg_cstmenu, null)

        val imgKdn = layout.findViewById<ImageView>(R.id.imgKadinOzel)
        val lnlChzAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsChzAyr)
        val lnlUygAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsUygAyr)
        val lnlXiaAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsXiaAyr)
        val lnlAyrKyd = layout.findViewById<LinearLayout>(R.id.lnlCstIsAyrKyd)
        val lnlGriYuk = layout.findViewById<LinearLayout>(R.id.lnlCstIsGriYuk)
        val lnlKdnOzl = layout.findViewById<LinearLayout>(R.id.lnlCstIsKdnOzl)
        val lnlTntIpc = layout.findViewById<LinearLayout>(R.id.lnlCstIsTntIpc)
        val lnlDndAyr = layout.findViewById<LinearLayout>(R.id.lnlCstIsDndAyr)
        val lnlGunKnt = layout.findViewById<LinearLayout>(R.id.lnlCstIsGunKnt)
        val lnlNmzGun = layout.findViewById<LinearLayout>(R.id.lnlCstIsNmzGun)
        val lnlDgUyUz = layout.findViewById<LinearLayout>(R.id.lnlCstIsDgUyUz)
        val lnlBayNmz = layout.findViewById<LinearLayout>(R.id.lnlCstIsBayNmz)

        // A non-empty "Kadin_Özel" date means alarms are silenced until that date, shown by the
        // alternate icon.
        if (gTools.loadShrPrf(getContxt(), "Kadin_Özel", "") != "")
            imgKdn.setBackgroundResource(R.drawable.img_women1)
        else
            imgKdn.setBackgroundResource(R.drawable.img_women0)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(getContxt(), "Çeşitli İşlemler Menüsü"))
            .setView(layout)

        lnlChzAyr.setOnClickListener {
            aldMenu.dismiss()
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        lnlUygAyr.setOnClickListener {
            aldMenu.dismiss()
            Uygulama_Ayarlari()
        }
        lnlXiaAyr.setOnClickListener {
            aldMenu.dismiss()
            Xiaomi_Kontrol()
        }
        lnlAyrKyd.setOnClickListener {
            aldMenu.dismiss()
            Setting_Save()
        }
        lnlGriYuk.setOnClickListener {
            aldMenu.dismiss()
            Setting_Load()
        }
        lnlKdnOzl.setOnClickListener {
            aldMenu.dismiss()
            Kadin_Ozel()
        }
        lnlTntIpc.setOnClickListener {
            aldMenu.dismiss()
            Tanitim_Balonlari()
        }
        lnlDndAyr.setOnClickListener {
            aldMenu.dismiss()
            gTools.DoNotDispAppList(getContxt())
        }
        lnlGunKnt.setOnClickListener {
            aldMenu.dismiss()
            Guncelleme_Show(true)
        }
        lnlNmzGun.setOnClickListener {
            aldMenu.dismiss()
            Namaz_Guncelle_Onay()
        }
        lnlDgUyUz.setOnClickListener {
            aldMenu.dismiss()
            Diger_Uyg_Uzerinde()
        }
        lnlBayNmz.setOnClickListener {
            aldMenu.dismiss()
            Bayram_Namazi_Kontrol()
        }

        aldMenu = builder.create()
        gTools.DialogAnimeShow(getContxt(), aldMenu)
    }

    /**
     * Needs internet; after confirmation it refreshes the times of the current district from the
     * main link.
     */
    fun Namaz_Guncelle_Onay() {
        if (!gTools.Internet_Varmi(getContxt())) {
            Mesaj(gTools.intBagYok)
            return
        }
        val set = "<font color='red'><b>$ilceSecim</b></font>"
        Diyalog().Init(getContxt())
            .setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Vakitleri Güncelle")
            .setMesaj("Namaz vakitleri $set şehrine göre yeniden güncellenecek, onaylıyor musunuz?")
            .setPozBtn("Tamam")
            .setNegBtn("Vazgeç")
            .setResult {
                if (it == "OK")
                    Namaz_Vakits_Guncelle(true)
            }
            .Show()
    }

    /**
     * A stored district code starts the download of its times, with the result in onNamazData;
     * with no code the city list opens instead. aslLnk selects the main (true) or backup (false)
     * source.
     */
    fun Namaz_Vakits_Guncelle(aslLnk: Boolean) {
        val kod = gTools.loadShrPrf(getContxt(), "İlç_KodDib", 0)
        val pth = gTools.loadShrPrf(getContxt(), "İlç_UrlPth", "")
        if (kod > 0)
            GetNamaz().GetVolleyNamaz(getContxt(), kod, pth, aslLnk, true, this)
        else
            Listeden_Sehir_Sec("L")
    }

    /**
     * Success only shows a toast. "Json_Err" calls Namaz_Vakits_Guncelle(false) to try the backup
     * source; any other error is shown with its code when one is given.
     */
    override fun onNamazData(dns: Boolean, kod: String) {
        if (dns) //Toast Yeterli
            Toast.makeText(getContxt(), "Namaz vakitleri başarıyla güncellendi", Toast.LENGTH_SHORT).show()
        else {
            if (kod == "Json_Err")
                Namaz_Vakits_Guncelle(false) //Yedek Linkten Namaz Güncellemeyi dene
            else
                Mesaj("Namaz vakitleri alınamadı, WebServis hatası" + if (kod.isNotEmpty()) "\n$kod" else "")
        }
    }

    /***Namaz Güncelleme Son */

    fun Diger_Uyg_Uzerinde() {
        // Opens the system overlay permission page for this package directly, with no result
        // handling.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }

    /***Diğer Uygulamalar Uzerinde Çalış Son */

    fun Xiaomi_Kontrol() {
        // Clears "Xiaomi_Knt" so Xiaomi_Cihaz_Uyari shows its dialog even if it was dismissed for
        // good earlier; chbGost false hides the "don't show again" box.
        if (gTools.ifXiaomi()) {
            gTools.saveShrPrf(getContxt(), "Xiaomi_Knt", false)
            Xiaomi_Cihaz_Uyari(false)
        } else
            gTools.showDialog(getContxt(), "", "Cihazınız Xiaomi marka değil :(")
    }

    fun Zikir_Matik() {
        if (!isSehirOk()) return
        startActivity(Intent(getContxt(), Zikirmatik::class.java))
    }

    fun Alarm_Bilgi_Ekr() {
        if (!isSehirOk()) return
        startActivity(Intent(getContxt(), Alarm_Bilgi::class.java))
    }

    /**
     * Location path: LocatePerm through launchLokasyon, then Start_Location, onChangeLocate,
     * GetAdress, Konumdata and finally onKonumSonuc.
     */
    fun Otomatik_Sehir_Bul() {
        Konum_Izni()
    }

    fun Konum_Izni() {
        val intent = Intent(getContxt(), LocatePerm::class.java).putExtra("Modül", "Anaform")
        launchLokasyon.launch(intent)
    }

    fun KonumIzni_Tmm() {
        Start_Location()
    }

    fun KonumIzni_Yok() {
        Liste_Konum_SehirSec()
    }

    fun Start_Location() {
        Toast.makeText(getContxt(), "Konum aranıyor...", Toast.LENGTH_SHORT).show()
        // gTools.konumKont chooses between the fused provider ("Fused") and the plain provider;
        // either reports to onChangeLocate.
        if (gTools.konumKont == "Fused")
            GetKonum(getContxt(), "Anaform", this).Fused()
        else
            GetKonum(getContxt(), "Anaform", this).Prov()
    }

    override fun onChangeLocate(ok: Boolean, loc: Location?) {
        if (ok)
            // ok true is treated as a non-null location.
            GetAdress(loc!!.latitude, loc.longitude)
        else
            Diyalog().Init(getContxt())
                .setIcon(R.drawable.info_48)
                .setTitle("Şehir Listesi")
                .setMesaj("Otomatik konumdan şehir adı alınamadı, lütfen listeden seçiniz.")
                .setPozBtn("Tamam")
                .setResult {
                    Sehir_Konum_Activity("L")
                }
                .Show()
    }

    /**
     * Turns coordinates into province and district names with gTools.getModelLocat and asks
     * Konumdata for the matching times, with the result in onKonumSonuc. A null result falls back
     * to the list-or-location choice.
     */
    fun GetAdress(lat: Double, lon: Double) {
        val mLocat = gTools.getModelLocat(getContxt(), lat, lon)
        if (mLocat == null) {
            Mesaj("Adres bilgisi alınamadı")
            Liste_Konum_SehirSec()
            return
        }
        val Sehir = mLocat.adrIll.uppercase(Locale.getDefault())
        // A district name containing "Merkez" is replaced by the province name, so province "X"
        // with district "Merkez" sends "X" as both. Both are upper-cased with the default locale.
        val Ilce = if (mLocat.adrIlc.contains("Merkez")) mLocat.adrIll.uppercase(Locale.getDefault()) else mLocat.adrIlc.uppercase(Locale.getDefault())
        // An empty district name stops here with no message.
        if (Ilce.isNotEmpty()) {
            Toast.makeText(getContxt(), "$Ilce için Namaz vakitleri yükleniyor...", Toast.LENGTH_SHORT).show()
            Konumdata(getContxt(), Sehir, Ilce, true, this).Get()
        }
    }

    /**
     * A failure only shows the message. Success stores the district name, which makes isSehirOk
     * pass, reruns the start path and refreshes the widgets.
     */
    override fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String) {
        if (!dns) {
            Mesaj(msg)
            return
        }
        ilceSecim = model.ilcAdi
        Buradan_Basla()
        gTools.Widget_Yenile(getContxt(), "Konum_Yenile:Anaform")
    }
    /***Otomatik Şehir Bulma Bitiş */

    fun lnl_AnaAltEksClick(view: View) {
        Bottom_Sheet_Show()
    }

    fun lnl_AnaYakMubClick(view: View) {
        Bottom_Sheet_Show()
    }

    fun lnl_KibleInfClick(view: View) {
        Bottom_Sheet_Show()
    }

    fun lnl_GnsDgsBtClick(view: View) {
        Bottom_Sheet_Show()
    }

	/**
	 * Assigned each time Bottom_Sheet_Show runs; twColorDeg and lnlBackDeg are also set by
	 * TextView_ColorPicker and read in onColorSelected.
	 */
	private lateinit var txtAnaBckClr: TextView
	private lateinit var txtAnaBckImg: TextView
	private lateinit var txtAnaBckExt: TextView
	private lateinit var lnlBackDeg: LinearLayout
	private lateinit var twColorDeg: TextView
	/**
	 * Opens the sheet of display options. Each checkbox starts from its preference, and a tap
	 * saves and applies the new value at once. Tapping the colour or image swatch closes the sheet
	 * and opens the matching picker.
	 */
	fun Bottom_Sheet_Show() {
		val dialog = BottomSheetDialog(this, R.style.Bottom_Sheet_Theme)
		@SuppressLint("InflateParams") val vew = LayoutInflater.from(contxt).inflate(R.layout.bottom_sheet, null)
		val lnlSetTitl = vew.findViewById<LinearLayout>(R.id.lnlBotSetTit)
		val lnlSetBody = vew.findViewById<LinearLayout>(R.id.lnlBotSetBdy)
		val chb_GzgBckHll = vew.findViewById<CheckBox>(R.id.chb_GzgBckHll)
		val chb_AnaGzbGzl = vew.findViewById<CheckBox>(R.id.chb_AnaGzbGzl)
		val chb_AnaKibClc = vew.findViewById<CheckBox>(R.id.chb_AnaKibClc)
		val chb_AnaAstGns = vew.findViewById<CheckBox>(R.id.chb_AnaAstGns)
		val chb_AnaGunBil = vew.findViewById<CheckBox>(R.id.chb_AnaGunBil)
		val chb_AnaBtmGzl = vew.findViewById<CheckBox>(R.id.chb_AnaBtmGzl)
		val chb_AnaYakMub = vew.findViewById<CheckBox>(R.id.chb_AnaYakMub)
		val chb_AnaGunGGT = vew.findViewById<CheckBox>(R.id.chb_AnaGunGGT)
		val txtSetClos = vew.findViewById<TextView>(R.id.txt_AnaBtsClc)
		val lnlAnaBImg = vew.findViewById<LinearLayout>(R.id.lnl_AnaBckImg)
		val lnlAnaBClr = vew.findViewById<LinearLayout>(R.id.lnl_AnaBckClr)
		lnlSetTitl.setBackgroundColor(getTBarColor(contxt))
		lnlSetBody.setBackgroundColor(getActivityExtraColor(contxt))
		txtAnaBckClr = vew.findViewById(R.id.txt_AnaBckClr)
		txtAnaBckImg = vew.findViewById(R.id.txt_AnaBckImg)
		txtAnaBckExt = vew.findViewById(R.id.txt_ExtBckClr)
		chb_GzgBckHll.isChecked = loadShrPrf(contxt, "GzgBck_Moon", false)
		chb_AnaGzbGzl.isChecked = loadShrPrf(contxt, "Gez_Btn Gizle", false)
		chb_AnaBtmGzl.isChecked = loadShrPrf(contxt, "Alt_Menü_Gizle", false)
		chb_AnaYakMub.isChecked = loadShrPrf(contxt, "Yak_Müb_Gün_Göster", true)
		chb_AnaKibClc.isChecked = loadShrPrf(contxt, "chb_AnaKibClc", false)
		chb_AnaAstGns.isChecked = loadShrPrf(contxt, "chb_AnaAstGns", false)
		chb_AnaGunBil.isChecked = loadShrPrf(contxt, "chb_AnaGunBil", false)
		val rsmCnt = sharedPrefs.getSharedPref(contxt, "Ana_Body_Image", mainBckImg)
		txtAnaBckImg.setBackgroundResource(imgAlmBck[rsmCnt])
		txtAnaBckClr.setBackgroundColor(getActivityBodyColor(contxt))
		txtAnaBckExt.setBackgroundColor(getActivityExtraColor(contxt))
		// The active body mode is outlined in red and the other in grey.
		if (sharedPrefs.getSharedPref(contxt, "Ana_Body_Tur", "Resim") == "Resim") {
			lnlAnaBImg.setBackgroundColor(getColor(R.color.rnk_kirmizi))
			lnlAnaBClr.setBackgroundColor(getColor(R.color.grey_400))
		} else {
			lnlAnaBClr.setBackgroundColor(getColor(R.color.rnk_kirmizi))
			lnlAnaBImg.setBackgroundColor(getColor(R.color.grey_400))
		}
		// The moon option only applies to a visible button, so it is hidden while the button is
		// hidden.
		if (chb_AnaGzbGzl.isChecked) {
			chb_GzgBckHll.visibility = View.INVISIBLE
		} else {
			chb_GzgBckHll.visibility = View.VISIBLE
		}
		chb_GzgBckHll.setOnClickListener { sharedPrefs.setSharedPref(contxt, "GzgBck_Moon", chb_GzgBckHll.isChecked); Gezgin_Buton_Back(chb_GzgBckHll.isChecked) }
		chb_AnaGzbGzl.setOnClickListener {
			sharedPrefs.setSharedPref(contxt, "Gez_Btn Gizle", chb_AnaGzbGzl.isChecked)
			if (chb_AnaGzbGzl.isChecked) {
				chb_GzgBckHll.visibility = View.INVISIBLE
			} else {
				chb_GzgBckHll.visibility = View.VISIBLE
			}
			Drag_Button_Show()
		}
		chb_AnaKibClc.setOnClickListener { sharedPrefs.setSharedPref(contxt, "chb_AnaKibClc", chb_AnaKibClc.isChecked); Kible_Saati_Show(chb_AnaKibClc.isChecked) }
		chb_AnaAstGns.setOnClickListener { sharedPrefs.setSharedPref(contxt, "chb_AnaAstGns", chb_AnaAstGns.isChecked); Astrn_Gunes_Show(chb_AnaAstGns.isChecked) }
		chb_AnaGunBil.setOnClickListener { sharedPrefs.setSharedPref(contxt, "chb_AnaGunBil", chb_AnaGunBil.isChecked); Gunluk_Bilgiler_Kontrol() }
		chb_AnaBtmGzl.setOnClickListener {
			saveShrPrf(contxt, "Alt_Menü_Gizle", chb_AnaBtmGzl.isChecked)
			if (chb_AnaBtmGzl.isChecked) {
				dtb.lnlMainBottom.visibility = View.GONE
			} else {
				dtb.lnlMainBottom.visibility = View.VISIBLE
			}
		}
		chb_AnaYakMub.setOnClickListener {
			saveShrPrf(contxt, "Yak_Müb_Gün_Göster", chb_AnaYakMub.isChecked)
			if (chb_AnaYakMub.isChecked) {
				dtb.crwMainAltAck.visibility = View.VISIBLE
			} else {
				dtb.crwMainAltAck.visibility = View.GONE
			}
		}
		// Stores "Renk" as the body mode before the picker opens, so the body switches to a colour
		// even if the picker is cancelled.
		txtAnaBckClr.setOnClickListener {
			dialog.dismiss()
			saveShrPrf(contxt, "Ana_Body_Tur", "Renk")
			TextView_ColorPicker(it, 21)
		}
		// Stores "Resim" and opens the shared image list with uyrBckSec "Ana", so NmzUyrBack_Set
		// saves "Ana_Body_Image".
		txtAnaBckImg.setOnClickListener {
			dialog.dismiss()
			saveShrPrf(contxt, "Ana_Body_Tur", "Resim")
			uyrBckSec = "Ana"
			Alarm_Arkaplan_Setting("Ana Ekran Arkaplan")
		}
		// Id 0 recolours the extra colour; the sheet stays open, and the swatch itself becomes
		// twColorDeg.
		txtAnaBckExt.setOnClickListener { TextView_ColorPicker(it, 0) }
		txtSetClos.setOnClickListener { dialog.dismiss() }
		dialog.setContentView(vew)
		dialog.show()
	}

	/**
	 * Opens the colour picker for a screen element. The id is sent to the dialog and returned in
	 * onColorSelected, which uses it to choose the preference key. The current colour comes from
	 * the text colour for ids 1 to 20, the background for 0 and 21, or the toolbar for 22; a fixed
	 * value is used when the background is not a ColorDrawable. Id 7 is ignored in the graphic
	 * theme, which has no list to recolour.
	 */
	fun TextView_ColorPicker(v: View?, id: Int) {
		var currentClr = 0
		if (anaTema == "Grafik" && id == 7) return
		// Id 22 expects the toolbar LinearLayout; every other id expects a TextView, and any other
		// view type throws ClassCastException here.
		if (id == 22) lnlBackDeg = v as LinearLayout else twColorDeg = v as TextView
		when (id) {
			in 1..20 -> try {
				currentClr = twColorDeg.currentTextColor
			} catch (ignored: Exception) {
				currentClr = -0xf4394a
			}
			0, 21 -> try {
				currentClr = (twColorDeg.background as ColorDrawable).color
			} catch (ignored: Exception) {
				currentClr = -0xf4394a
			}
			22 -> try {
				currentClr = (dtb.lnlMainTBar.background as ColorDrawable).color
			} catch (ignored: Exception) {
				currentClr = -0xf4394a
			}
		}
		val titleDeg: Int = when (id) {
			0 -> R.string.Ana_UstBack
			1 -> R.string.txt_AnaSehir
			2 -> R.string.txt_AnaClock
			3 -> R.string.txt_AnaTarih
			4 -> R.string.txt_AnaHicri
			5 -> R.string.txt_KlnMainn
			// The kerahat title follows the current colour code, because each code keeps its own
			// colour.
			6 -> if (kln.txt_KrhClr == "K") R.string.txt_KrhMainK else R.string.txt_KrhMainY
			7 -> R.string.Ana_NmzVkt
			8 -> R.string.Ana_YakMub
			9 -> R.string.Ana_KibAck
			10 -> R.string.Ana_GnsAck
			20 -> R.string.Ana_GunAHD
			21 -> R.string.Ana_AltBack
			22 -> R.string.Ana_Toolbar
			else -> 0
		}
		ColorPickerDialog.newBuilder().
		setDialogType(1).
		setDialogId(id).
		setDialogTitle(titleDeg).
		setColor(currentClr).
		setShowColorShades(true).
		setShowAlphaSlider(true).
		setColorShape(ColorShape.SQUARE).
		setAllowPresets(true).
		setAllowCustom(true).
		show(this)
	}

	/**
	 * Saves the picked colour under the key for the picker id and applies it. Ids 0, 21 and 22
	 * also rerun BackGround_Settings with the id; 22 is the id that derives body colours from the
	 * toolbar.
	 */
	override fun onColorSelected(dialogId: Int, ClrVl: Int) {
		when (dialogId) {
			0 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Body_Ekstra", ClrVl)
				twColorDeg.setBackgroundColor(ClrVl)
				BackGround_Settings(dialogId)
			}
			1 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaSehir", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			2 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaClock", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			3 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaTarih", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			4 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaHicri", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			5 -> {
				sharedPrefs.setSharedPref(contxt, "txt_KlnMainn", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			6 -> {
				sharedPrefs.setSharedPref(contxt, "txt_KrhMainn_" + kln.txt_KrhClr, ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			7 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_NmzVak_Text", ClrVl)
				Namaz_Vak_Text_Color()
			}
			8 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_YakMub_Text", ClrVl)
				Yak_Mub_Text_Color()
			}
			9 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Kıble_Güneş", ClrVl)
				// Ids 9 and 10 share "Ana_Kıble_Güneş", so both panels are recoloured. The edited
				// panel is shown by passing true, and the other keeps its checkbox state.
				Kible_Saati_Show(true)
				Astrn_Gunes_Show(loadShrPrf(contxt, "chb_AnaAstGns", false))
			}
			10 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Kıble_Güneş", ClrVl)
				Astrn_Gunes_Show(true)
				Kible_Saati_Show(loadShrPrf(contxt, "chb_AnaKibClc", false))
			}
			20 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_GunAHD_Text", ClrVl)
				// The page colour is passed into the adapter, so the pages are fetched and rebuilt
				// to apply it.
				Gunluk_Bilgileri_Al()
			}
			21 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Body_Back", ClrVl)
				twColorDeg.setBackgroundColor(ClrVl)
				BackGround_Settings(dialogId)
			}
			22 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Toolbar_Back", ClrVl)
				dtb.lnlMainTBar.setBackgroundColor(ClrVl)
				BackGround_Settings(dialogId)
			}
		}
	}

	/**
	 * Applies "Ana_YakMub_Text" to the three upcoming-day columns; Yaklasan_Mubarek_Gunler calls
	 * it on every fill.
	 */
	fun Yak_Mub_Text_Color() {
		val sPrf = sharedPrefs.getSharedPref(contxt, "Ana_YakMub_Text", -0x1000000)
		dtb.txtAnaHatMub.setTextColor(sPrf)
		dtb.txtAnaHatTar.setTextColor(sPrf)
		dtb.txtAnaHatGun.setTextColor(sPrf)
	}

    // Bottom menu buttons (click and long-click) and the general menu dialog that
    // lets the user pick a screen or run an action, either directly or by assigning
    // it to a bottom menu button.
    /*****************Bottom Menu********************/
    fun img_BottomMenuClick(view: View) {
        // Each of the five buttons runs the action key stored for its slot. These defaults must
        // match Bottom_Menu_Getir, or a button would show one action and run another.
        if (!isSehirOk()) return
        when (view.id) {
            R.id.lnl_BttMenu01 -> {
                val menu = gTools.loadShrPrf(getContxt(), "Bottom_Menu_1", "AylNmzEkr")
                Botttom_Menu_OnClick(menu)
            }
            R.id.lnl_BttMenu02 -> {
                val menu = gTools.loadShrPrf(getContxt(), "Bottom_Menu_2", "WidAyrEkr")
                Botttom_Menu_OnClick(menu)
            }
            R.id.lnl_BttMenu03 -> {
                val menu = gTools.loadShrPrf(getContxt(), "Bottom_Menu_3", "DinGünEkr")
                Botttom_Menu_OnClick(menu)
            }
            R.id.lnl_BttMenu04 -> {
                val menu = gTools.loadShrPrf(getContxt(), "Bottom_Menu_4", "SessizeAl")
                Botttom_Menu_OnClick(menu)
            }
            R.id.lnl_BttMenu05 -> {
                val menu = gTools.loadShrPrf(getContxt(), "Bottom_Menu_5", "AlmBilEkr")
                Botttom_Menu_OnClick(menu)
            }
        }
    }

    /**
     * Maps the stored key to its action; an unknown key does nothing.
     */
    fun Botttom_Menu_OnClick(menu: String) {
        when (menu) {
            "AylNmzEkr" -> {
                Aylik_Namaz_Vakits()
            }
            "SessizeAl" -> {
                Sessize_Alma()
            }
            "AlmYnlEkr" -> {
                Alarmlari_Yenile()
            }
            "FavŞehSeç" -> {
                Favori_Sehirler()
            }
            "YakCamBul" -> {
                Yakindaki_Camiler()
            }
            "ZkrTesEkr" -> {
                Zikir_Matik()
            }
            "KibPslEkr" -> {
                txt_KiblePusulasiClick(null)
            }
            "ÇeşİşlEkr" -> {
                Cesitli_Islemler()
            }
            "KnmŞehSeç" -> {
                Konumdan_Sehir_Sec(false)
            }
            "VedHutEkr" -> {
                Veda_Hutbesi()
            }
            "LstŞehSeç" -> {
                Listeden_Sehir_Sec("L")
            }
            "UygAyrEkr" -> {
                Uygulama_Ayarlari()
            }
            "WidAyrEkr" -> {
                Widget_Setting()
            }
            "KznOrçTkp" -> {
                KazaNmzOrc_Takibi()
            }
            "MekMedYay" -> {
                Kabe_Canli_Yayin()
            }
            "DinGünEkr" -> {
                txt_DiniGunlerClick(null)
            }
            "KrkMeaSor" -> {
                KuraniKerimActv()
            }
            "Radyolarx" -> {
                Radyolar_Play()
            }
            "PrgHakEkr" -> {
                Hakkinda_Mdl()
            }
            "MasaSaati" -> {
                Masa_Saati_Act()
            }
            "AlmBilEkr" -> {
                Alarm_Bilgi_Ekr()
            }
            "AlmEkrBck" -> {
                Uyari_Ekrani_Back()
            }
            else -> {
            }
        }
    }

    fun Buttom_Menu_Long() {
        // A long press opens the general menu with the slot number, so the chosen item is assigned
        // to that button instead of run.
        dtb.lnlBttMenu01.setOnLongClickListener {
            Genel_Menu(1)
            true
        }
        dtb.lnlBttMenu02.setOnLongClickListener {
            Genel_Menu(2)
            true
        }
        dtb.lnlBttMenu03.setOnLongClickListener {
            Genel_Menu(3)
            true
        }
        dtb.lnlBttMenu04.setOnLongClickListener {
            Genel_Menu(4)
            true
        }
        dtb.lnlBttMenu05.setOnLongClickListener {
            Genel_Menu(5)
            true
        }
    }

    /**
     * One menu for two uses: with sec 0 an item runs its action; with sec 1 to 5 it stores the
     * item's key for that bottom slot. Some items first call gTools.TumAlamAktifMi, and when it
     * returns false the item does nothing more here.
     */
    fun Genel_Menu(sec: Int) {
        if (!isSehirOk()) return
        val view = LayoutInflater.from(getContxt()).inflate(R.layout.dlg_gnlmenu, null)
        val lnlLstSeh = view.findViewById<LinearLayout>(R.id.lnl_GenMnLstSeh)
        val lnlKnmSeh = view.findViewById<LinearLayout>(R.id.lnl_GenMnKnmSeh)
        val lnlFavSeh = view.findViewById<LinearLayout>(R.id.lnl_GenMnFavSeh)
        val lnlAlmInf = view.findViewById<LinearLayout>(R.id.lnl_GenMnAlmInf)
        val lnlAlmBck = view.findViewById<LinearLayout>(R.id.lnl_GenMnAlmBck)
        val lnlKazaNm = view.findViewById<LinearLayout>(R.id.lnl_GenMnKazaNm)
        val lnlWidAyr = view.findViewById<LinearLayout>(R.id.lnl_GenMnWidAyr)
        val lnlDinGun = view.findViewById<LinearLayout>(R.id.lnl_GenMnDinGun)
        val lnlAylNmz = view.findViewById<LinearLayout>(R.id.lnl_GenMnAylNmz)
        val lnlkrnKrm = view.findViewById<LinearLayout>(R.id.lnl_GenMnKrnKrm)
        val lnlYakCam = view.findViewById<LinearLayout>(R.id.lnl_GenMnYakCam)
        val lnlKibPsl = view.findViewById<LinearLayout>(R.id.lnl_GenMnKibPsl)
        val lnlMekMed = view.findViewById<LinearLayout>(R.id.lnl_GenMnMekMed)
        val lnlVedHut = view.findViewById<LinearLayout>(R.id.lnl_GenMnVedHut)
        val lnlAlmYen = view.findViewById<LinearLayout>(R.id.lnl_GenMnAlmYen)
        val lnlHakInf = view.findViewById<LinearLayout>(R.id.lnl_GenMnHakInf)
        val lnlZkrMtk = view.findViewById<LinearLayout>(R.id.lnl_GenMnZkrMtk)
        val lnlCstIsl = view.findViewById<LinearLayout>(R.id.lnl_GenMnCstIsl)
        val lnlSszAlm = view.findViewById<LinearLayout>(R.id.lnl_GenMnSszAlm)
        val lnlRadyom = view.findViewById<LinearLayout>(R.id.lnl_GenMnRadyom)
        val lnlMsSaat = view.findViewById<LinearLayout>(R.id.lnl_GenMnMsSaat)
        val tarih = gTools.loadShrPrf(getContxt(), "Sessizlik Sonu", "")
        val imgSzs = view.findViewById<ImageView>(R.id.img_GnMenuSsszAl)
        // The silence item's icon follows "Sessizlik Sonu", as in the bottom menu.
        if (tarih == "") {
            imgSzs.setBackgroundResource(imgSSzPng[0])
        } else {
            imgSzs.setBackgroundResource(imgSSzPng[1])
        }
        val mBuilder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
        var baslik = "Genel Menü"
        // The title shows which mode is active.
        if (sec > 0) baslik = "Hızlı Buton Tanımlama"
        val dialogTitle: View = gTools.DialogTitle(getContxt(), baslik)
        mBuilder.setCustomTitle(dialogTitle)
        mBuilder.setView(view)
        lnlLstSeh.setOnClickListener {
            aldMenu.dismiss()
            if (!gTools.TumAlamAktifMi(getContxt())) return@setOnClickListener
            if (sec > 0) {
                Bottom_Menu_Duzenle("LstŞehSeç", sec)
            } else {
                Listeden_Sehir_Sec("L")
            }
        }
        lnlKnmSeh.setOnClickListener {
            aldMenu.dismiss()
            if (!gTools.TumAlamAktifMi(getContxt())) return@setOnClickListener
            if (sec > 0) {
                Bottom_Menu_Duzenle("KnmŞehSeç", sec)
            } else {
                Konumdan_Sehir_Sec(false)
            }
        }
        lnlFavSeh.setOnClickListener {
            aldMenu.dismiss()
            if (!gTools.TumAlamAktifMi(getContxt())) return@setOnClickListener
            if (sec > 0) {
                Bottom_Menu_Duzenle("FavŞehSeç", sec)
            } else {
                Favori_Sehirler()
            }
        }
        lnlAlmInf.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("AlmBilEkr", sec)
            } else {
                Alarm_Bilgi_Ekr()
            }
        }
        lnlAlmBck.setOnClickListener {
            aldMenu.dismiss()
            if (!gTools.TumAlamAktifMi(getContxt())) return@setOnClickListener
            if (sec > 0) {
                Bottom_Menu_Duzenle("AlmEkrBck", sec)
            } else {
                Uyari_Ekrani_Back()
            }
        }
        lnlKazaNm.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("KznOrçTkp", sec)
            } else {
                KazaNmzOrc_Takibi()
            }
        }
        lnlWidAyr.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("WidAyrEkr", sec)
            } else {
                Widget_Setting()
            }
        }
        lnlDinGun.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("DinGünEkr", sec)
            } else {
                txt_DiniGunlerClick(null)
            }
        }
        lnlAylNmz.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("AylNmzEkr", sec)
            } else {
                Aylik_Namaz_Vakits()
            }
        }
        lnlkrnKrm.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("KrkMeaSor", sec)
            } else {
                KuraniKerimActv()
            }
        }
        lnlYakCam.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("YakCamBul", sec)
            } else {
                Yakindaki_Camiler()
            }
        }
        lnlKibPsl.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("KibPslEkr", sec)
            } else {
                txt_KiblePusulasiClick(null)
            }
        }
        lnlMekMed.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("MekMedYay", sec)
            } else {
                Kabe_Canli_Yayin()
            }
        }
        lnlVedHut.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("VedHutEkr", sec)
            } else {
                Veda_Hutbesi()
            }
        }
        lnlAlmYen.setOnClickListener {
            aldMenu.dismiss()
            if (!gTools.TumAlamAktifMi(getContxt())) return@setOnClickListener
            if (sec > 0) {
                Bottom_Menu_Duzenle("AlmYnlEkr", sec)
            } else {
                Alarmlari_Yenile()
            }
        }
        lnlHakInf.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("PrgHakEkr", sec)
            } else {
                Hakkinda_Mdl()
            }
        }
        lnlZkrMtk.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("ZkrTesEkr", sec)
            } else {
                Zikir_Matik()
            }
        }
        lnlCstIsl.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("ÇeşİşlEkr", sec)
            } else {
                Cesitli_Islemler()
            }
        }
        lnlSszAlm.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("SessizeAl", sec)
            } else {
                Sessize_Alma()
            }
        }
        lnlRadyom.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("Radyolarx", sec)
            } else {
                Radyolar_Play()
            }
        }
        lnlMsSaat.setOnClickListener {
            aldMenu.dismiss()
            if (sec > 0) {
                Bottom_Menu_Duzenle("MasaSaati", sec)
            } else {
                Masa_Saati_Act()
            }
        }
        // Assigned before showing, since every item listener dismisses aldMenu first.
        aldMenu = mBuilder.create()
        gTools.DialogAnimeShow(getContxt(), aldMenu)
    }


    fun Sessize_Alma() {
        // The result goes to AnaformToSliendLaunc, which redraws the bottom menu so the silence
        // icon matches the new state.
        val intent = Intent(contxt, Sessiz_Sure::class.java).putExtra("Modül", "Anafrm")
        AnaformToSliendLaunc.launch(intent)
    }

    fun Radyolar_Play() {
        startActivity(Intent(contxt, Radyolar::class.java))
    }

    fun Masa_Saati_Act() {
        startActivity(Intent(contxt, Masa_Saati::class.java))
    }

    //#Bottom_Menu
    fun Bottom_Menu_Duzenle(menu: String, sec: Int) {
        // Stores the key under "Bottom_Menu_" plus the slot, so slot 3 writes "Bottom_Menu_3",
        // then redraws every button.
        gTools.saveShrPrf(contxt, "Bottom_Menu_$sec", menu)
        Bottom_Menu_Getir()
    }

    /**
     * The same defaults as img_BottomMenuClick, so an unassigned slot shows and runs the same
     * action.
     */
    fun Bottom_Menu_Getir() {
        Bottom_Menu_Show(1, gTools.loadShrPrf(contxt, "Bottom_Menu_1", "AylNmzEkr"))
        Bottom_Menu_Show(2, gTools.loadShrPrf(contxt, "Bottom_Menu_2", "WidAyrEkr"))
        Bottom_Menu_Show(3, gTools.loadShrPrf(contxt, "Bottom_Menu_3", "DinGünEkr"))
        Bottom_Menu_Show(4, gTools.loadShrPrf(contxt, "Bottom_Menu_4", "SessizeAl"))
        Bottom_Menu_Show(5, gTools.loadShrPrf(contxt, "Bottom_Menu_5", "AlmBilEkr"))
    }

    /**
     * Slots outside 1 to 5 change nothing.
     */
    fun Bottom_Menu_Show(x: Int, menu: String) {
        when (x) {
            1 -> {
                dtb.imgBttMenu01.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu01.text = getBottomMenuText(menu)
            }

            2 -> {
                dtb.imgBttMenu02.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu02.text = getBottomMenuText(menu)
            }

            3 -> {
                dtb.imgBttMenu03.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu03.text = getBottomMenuText(menu)
            }

            4 -> {
                dtb.imgBttMenu04.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu04.text = getBottomMenuText(menu)
            }

            5 -> {
                dtb.imgBttMenu05.setBackgroundResource(getBottomMenuDrawable(menu))
                dtb.txtBttMenu05.text = getBottomMenuText(menu)
            }
        }
    }

    fun getBottomMenuDrawable(menu: String): Int {
        // An unknown key returns 0, and setBackgroundResource(0) removes the icon.
        when (menu) {
            "ÇeşİşlEkr" -> return R.drawable.ks_ayarlar
            "AylNmzEkr" -> return R.drawable.ks_takvim
            "AlmEkrBck" -> return R.drawable.img_back48
            "AlmYnlEkr" -> return R.drawable.img_vakonc48
            "KznOrçTkp" -> return R.drawable.fab_mag48
            "WidAyrEkr" -> return R.drawable.ks_widget
            "Radyolarx" -> return R.drawable.img_radclr72
            "DinGünEkr" -> return R.drawable.ks_hilal
            "AlmBilEkr" -> return R.drawable.info_48
            "KibPslEkr" -> return R.drawable.ks_pusula
            "ZkrTesEkr" -> return R.drawable.fab_zikir48
            "FavŞehSeç" -> return R.drawable.favori_48
            "LstŞehSeç" -> return R.drawable.sehfav48
            "KnmŞehSeç" -> return R.drawable.konum48
            "YakCamBul" -> return R.drawable.ks_cami
            "MasaSaati" -> return R.drawable.masa_sati
            "MekMedYay" -> return R.drawable.ks_kabe
            "SessizeAl" -> return if (gTools.loadShrPrf(contxt, "Sessizlik Sonu", "") == "") {
                // The silence icon depends on whether "Sessizlik Sonu" holds a date.
                R.drawable.img_vaknrm48
            } else {
                R.drawable.img_vakssz48
            }
            "KrkMeaSor" -> return R.drawable.ks_kuran
            "PrgHakEkr" -> return R.drawable.ks_info
            "VedHutEkr" -> return R.drawable.mub_mevlid
        }
        return 0
    }

    fun getBottomMenuText(menu: String): String {
        // An unknown key gives an empty caption.
        when (menu) {
            "ÇeşİşlEkr" -> return "Çeşitli işl."
            "AylNmzEkr" -> return "Aylık namaz"
            "AlmEkrBck" -> return "Al.arkaplan"
            "AlmYnlEkr" -> return "Alarm yen."
            "KznOrçTkp" -> return "Kazalar"
            "WidAyrEkr" -> return "Widget"
            "Radyolarx" -> return "Radyolar"
            "DinGünEkr" -> return "Dini günler"
            "AlmBilEkr" -> return "Alarm bilgi"
            "KibPslEkr" -> return "Kıble pus."
            "ZkrTesEkr" -> return "Zikirmatik"
            "FavŞehSeç" -> return "Favori şeh."
            "LstŞehSeç" -> return "Liste şeh."
            "KnmŞehSeç" -> return "Konum şeh."
            "YakCamBul" -> return "Yak.camiler"
            "MasaSaati" -> return "Masa saati"
            "MekMedYay" -> return "Harameyn"
            "SessizeAl" -> return "Sessize al"
            "KrkMeaSor" -> return "K. Kerim"
            "PrgHakEkr" -> return "Hakkında"
            "VedHutEkr" -> return "Veda Hutb."
        }
        return ""
    }

    //////////////////////////// Xiaomi Yazılım ayarlarını kontrol;
    fun Xiaomi_Cihaz_Uyari(chbGost: Boolean) {
        // "Xiaomi_Knt" set means the user has dismissed this dialog for good, so the flow goes
        // straight to Namaz_Vakitleri_Sonu. chbGost shows the "don't show again" box when the
        // dialog comes from the tooltip tour.
        if (gTools.loadShrPrf(contxt, "Xiaomi_Knt", false)) {
            Namaz_Vakitleri_Sonu()
            return
        }

        var boslukXyss = "\n"
        var arizaXyss = "tüm izinleri"

        // Where gTools.isAndroid24() holds, the text uses HTML line breaks and red bold markup;
        // where gTools.isAndroid26() holds, it is rendered with Html.fromHtml.
        if (gTools.isAndroid24()) {
            boslukXyss = "<br>"
            arizaXyss = "<Font color='red'><b>tüm izinleri</b></font>"
        }
        val MesXyss =
            "Xiaomi cihazların yazılımı Android yazılımla birebir olarak uyuşmadığından bildirimler düzenli çalışmamaktadır." +
                    "\nBu tamamen cihazların yazılımından kaynaklanmaktadır. Bildirimlerin düzenli olarak çalışabilmesi için bazı izinlerin " +
                    "manuel olarak verilmesi gerekmektedir." +
                    boslukXyss + boslukXyss + "-> Otomatik Başlatma butonuna basarak otomatik başlatmayı aktif ediniz." +
                    boslukXyss + boslukXyss + "-> Ekstra Ayarlar butonuna basarak açılacak ekrandan $arizaXyss aktif ediniz." + boslukXyss

        val xyssForm = LayoutInflater.from(contxt).inflate(R.layout.dlg_xiaomi, null)

        val txtMesaj: TextView = xyssForm.findViewById(R.id.txt_xiaomiAck)
        val chbXiaomi: CheckBox = xyssForm.findViewById(R.id.chb_XiaGstrme)
        val txtVazgec: TextView = xyssForm.findViewById(R.id.txt_xiaomiVaz)
        val txtAyarlar: TextView = xyssForm.findViewById(R.id.txt_xiaomiAyr)
        val txtAci4lma: TextView = xyssForm.findViewById(R.id.txt_xiaomiBck)

        if (chbGost) chbXiaomi.visibility = View.VISIBLE else chbXiaomi.visibility =
            View.GONE

        if (gTools.isAndroid26()) {
            txtMesaj.text = Html.fromHtml(MesXyss, Html.FROM_HTML_MODE_LEGACY)
        } else {
            txtMesaj.text = MesXyss
        }

        val xyssDialog = AlertDialog.Builder(this@Ananamaz, R.style.myDlgThemeNorm)
            .setView(xyssForm).setCancelable(true).create()

        // chbXiaomi işaretlenirse mesaj artık gösterilmez.
        chbXiaomi.setOnClickListener {
            // Checking the box stores the flag at once; unchecking does not clear it.
            if (chbXiaomi.isChecked) {
                gTools.saveShrPrf(contxt, "Xiaomi_Knt", true)
            }
        }

        txtVazgec.setOnClickListener {
            xyssDialog.dismiss()
            // Without the checkbox, "Vazgeç" stores the flag itself; either way it continues with
            // Namaz_Vakitleri_Sonu.
            if (!chbGost) //allahaısmarladıktan sonra gösterilmemesi için;
                gTools.saveShrPrf(contxt, "Xiaomi_Knt", true)
            Namaz_Vakitleri_Sonu()
        }

        // uygulama ayarları ekranına direk gitme isteği.
        txtAci4lma.setOnClickListener {
            try {
                Diyalog().Init(contxt)
                    .setTitle("Uyarı")
                    .setMesaj("Bu diyalog ekranı kapandıktan sonraki açılacak olan listede VaktiSalat uygulamasına izin veriniz.")
                    .setPozBtn("Tamam")
                    .setResult { Uygulama_Ayarlari() }.Show()
            } catch (e: Exception) {
                // uygulama ayarlarını göster.
                Uygulama_Ayarlari()
            }
        }

        // izin düzenleme ekranına gitme isteği.
        txtAyarlar.setOnClickListener {
            // Opens the vendor permission editor by action and class name; if starting it throws,
            // the app details page opens instead.
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", this.packageName)
                startActivity(intent)
            } catch (e: Exception) {
                // uygulama ayarlarını göster.
                Uygulama_Ayarlari()
            }
        }

        gTools.DialogAnimeShow(contxt, xyssDialog)
    }

    // Şehir seçilmişse true döner
    fun isSehirOk(): Boolean {
        // The single district check behind most entries: true once ilceSecim holds a name.
        return ilceSecim != ""
    }

    /////////////////////////////////////////////[Tanıtım Balonları]
    fun Tanitim_Balonlari() {
        // Clears the "seen" flag and starts the tour at once; ShowHint_Sonu sets the flag again at
        // the end.
        hintTntmIpc = false
        gTools.saveShrPrf(contxt, "Giriş_Tanıtım", false)
        Show_Hints(false, false)
    }

    /**
     * If the tour has been seen it is skipped, and only with nmzvak true does the flow continue to
     * Namaz_Vakitleri_Sonu. bekle delays the first tooltip by one second.
     */
    fun Show_Hints(nmzvak: Boolean, bekle: Boolean) {
        if (gTools.loadShrPrf(contxt, "Giriş_Tanıtım", false)) {
            if (nmzvak) Namaz_Vakitleri_Sonu()
            return
        }
        if (bekle) object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Hint_Basla()
            }
        }.start()
        else Hint_Basla()
    }

    /**
     * First tooltip of the tour; each tooltip's dismiss listener opens the next, so they appear
     * one at a time and the chain ends in ShowHint_Sonu.
     */
    fun Hint_Basla() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_MainHak))
            .text("Hakkında modülünü açar.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_ToolBar() }
            .build()
            .show()
    }

    fun ShowHint_ToolBar() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnlTlbarBos))
            .text("Toolbar arkaplan rengini ayarlamak için tıklayınız, bununla birlikte bildirim çubuğu ve ana ekran arkaplan rengi de değişecektir, arkaplan rengini Anasayfa ayarlarından ayrıca değiştirebilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_EUS() }
            .build()
            .show()
    }

    fun ShowHint_EUS() {
        gTools.toolTip(contxt, true)
            .anchorView(findViewById(R.id.img_MainEUS))
            .text("Ezan, Uyarı ve Sessizlik Ayarları; Her bir vakit için ezan okuma, ezandan önce uyarı ve vakitten önce/sonra sessizlik ayarlarını buradan yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_Fragman() }
            .build()
            .show()
    }

    fun ShowHint_Fragman() {
        gTools.toolTip(contxt, true)
            .anchorView(findViewById(R.id.img_MainAyr))
            .text("Bildirim gösterimi ve süresi ile kerahat, teheccüd ve ekstra alarm ayarlarını buradan yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_GnlAyarlar() }
            .build()
            .show()
    }

    fun ShowHint_GnlAyarlar() {
        gTools.toolTip(contxt, true)
            .anchorView(findViewById(R.id.img_MainSwc))
            .text("Programla ilgili genel ayarları bu modülden yapabilirsiniz.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_AnaKonum() }
            .build()
            .show()
    }

    fun ShowHint_AnaKonum() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.imgAnaKonum))
            .text("Buraya tıklarsanız konuma göre namaz vakitlerini alma modülü açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_AnaSehir() }
            .build()
            .show()
    }

    fun ShowHint_AnaSehir() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaSehir))
            .text("Tek tıklama ile Favori şehirler modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_AnaSaat() }
            .build()
            .show()
    }

    fun ShowHint_AnaSaat() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaClock))
            .text("Tek tıklama ile Kıble Pusulası modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_MldTarih() }
            .build()
            .show()
    }

    fun ShowHint_MldTarih() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaTarih))
            .text("Tek tıklama ile Aylık namaz vakitleri modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_HicTarih() }
            .build()
            .show()
    }

    fun ShowHint_HicTarih() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_AnaHicri))
            .text("Tek tıklama ile Dini Günler modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { ShowHint_SbhNmz() }
            .build()
            .show()
    }

    /**
     * The Sabah toggle hint is shown only in the Normal theme; otherwise the tour goes to the
     * theme hint anchored on the stored theme's container. The graphic container gets the shorter
     * text because it has no colour picker.
     */
    fun ShowHint_SbhNmz() {
        if (anaTema != "Normal") {
            when (sharedPrefs.getSharedPref(contxt, "Ana Tema", "Normal")) {
                "Normal" -> {
                    ShowHint_AylNmz(R.id.lnl_VktStd, true)
                    return
                }

                "Images" -> {
                    ShowHint_AylNmz(R.id.lnl_VktImg, true)
                    return
                }

                "Grafik" -> {
                    ShowHint_AylNmz(R.id.lnl_VktGrf, false)
                    return
                }

                else -> return
            }
        } else {
            gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnl_anaVktIms))
                .text("Sabah namazını gizler/gösterir.").gravity(Gravity.BOTTOM)
                .onDismissListener {
                    when (sharedPrefs.getSharedPref(contxt, "Ana Tema", "Normal")) {
                        "Normal" -> ShowHint_AylNmz(R.id.lnl_VktStd, true)
                        "Images" -> ShowHint_AylNmz(R.id.lnl_VktImg, true)
                        "Grafik" -> ShowHint_AylNmz(R.id.lnl_VktGrf, false)
                    }
                }.build().show()
        }
    }

    fun ShowHint_AylNmz(lnlGovde: Int, knt: Boolean) {
        val text = if (knt) "Tek tıklama ile Namaz vakitleri teması değişir, uzun basılırsa renk değiştirme ekranı açılır."
                   else "Namaz vakitleri teması değişir."
        gTools.toolTip(contxt, false).anchorView(findViewById(lnlGovde))
            .text(text).gravity(Gravity.BOTTOM)
            .onDismissListener {
                ShowHint_LnlKln()
            }.build().show()
    }

    fun ShowHint_LnlKln() {
        gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnl_AnaKlnKrh))
            .text("Tek tıklama ile Alarm Ayarları Bilgi modülü açılır, uzun basılırsa renk değiştirme ekranı açılır.")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {
                ShowHint_YakGun()
            }.build().show()
    }

    fun ShowHint_YakGun() {
        // Tooltips for hidden sections are skipped so no tooltip is anchored to an invisible view.
        if (dtb.crwMainAltAck.visibility == View.VISIBLE) {
            gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnl_AnaAltAck))
                .text("Uzun basılırsa renk değiştirme ekranı açılır.").gravity(Gravity.BOTTOM)
                .onDismissListener {
                    ShowHint_KibleInfo()
                }.build().show()
        } else {
            ShowHint_KibleInfo()
        }
    }

    fun ShowHint_KibleInfo() {
        if (dtb.lnlKibleInfo.visibility == View.VISIBLE) {
            gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnlKibleInfo))
                .text("Uzun basılırsa renk değiştirme ekranı açılır.").gravity(Gravity.BOTTOM)
                .onDismissListener {
                    ShowHint_GunesInfo()
                }.build().show()
        } else {
            ShowHint_GunesInfo()
        }
    }

    fun ShowHint_GunesInfo() {
        if (dtb.lnlGnsDgsBts.visibility == View.VISIBLE) {
            gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnlGnsDgsBts))
                .text("Uzun basılırsa renk değiştirme ekranı açılır.").gravity(Gravity.BOTTOM)
                .onDismissListener {
                    ShowHint_GunAHD()
                }.build().show()
        } else {
            ShowHint_GunAHD()
        }
    }

    fun ShowHint_GunAHD() {
        if (dtb.crwMainGunAHD.visibility == View.VISIBLE) {
            gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnl_AnaGunAHD))
                .text("Uzun basılırsa renk değiştirme ekranı açılır.").gravity(Gravity.TOP)
                .onDismissListener {
                    Gunluk_Bilgiler_Hints()
                }.build().show()
        } else {
            Gunluk_Bilgiler_Hints()
        }
    }

    fun Gunluk_Bilgiler_Hints() {
        gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnl_AnaAltEks))
            .text("Bu alana tıklama yaparsanız arkaplan ayarlar menüsü açılır; burada ana ekran arkaplanı ile ilgili gerekli ayarlamaları yapabilirsiniz.")
            .gravity(Gravity.TOP)
            .onDismissListener {
                Bottom_Menu_Hint()
            }.build().show()
    }

    fun Bottom_Menu_Hint() {
        if (dtb.lnlMainBottom.visibility == View.VISIBLE) {
            gTools.toolTip(contxt, false).anchorView(findViewById(R.id.lnlMainBottom))
                .text("Hızlı menu butonları;\nbuton üzerine uzun basarak istenilen modül için tanımlama yapabilirsiniz.")
                .gravity(Gravity.TOP)
                .onDismissListener {
                    Gezgin_Buton_Hints()
                }.build().show()
        } else {
            Gezgin_Buton_Hints()
        }
    }

    fun Gezgin_Buton_Hints() {
        if (dtb.drgImg.visibility == View.INVISIBLE) {
            ShowHint_Sonu()
        } else {
            // The tooltip opens on the side with more room: with eky 2000, a button at y = 700 is
            // in the upper half and gets BOTTOM.
            val grvty = if (gezginButtonY < screenHeight / 2) Gravity.BOTTOM else Gravity.TOP
            gTools.toolTip(contxt, true).anchorView(findViewById(R.id.drg_Img))
                .text("Gezgin buton genel menüyü açar, ekranın istenilen yerine taşınabilir, arkaplanda günlük hilali gösterebilir, istenirse gizlenebilir, bunun için bir sonraki arkaplan ayarlar menüsüne bakınız.")
                .gravity(grvty)
                .onDismissListener {
                    ShowHint_Sonu()
                }.build().show()
        }
    }

    /**
     * Marks the tour as seen, then either shows the device notice (when gTools.ifXiaomi() is true)
     * or goes on to Namaz_Vakitleri_Sonu.
     */
    fun ShowHint_Sonu() {
        gTools.saveShrPrf(contxt, "Giriş_Tanıtım", true)
        if (gTools.ifXiaomi()) Xiaomi_Cihaz_Uyari(true) else Namaz_Vakitleri_Sonu()
    }

    fun Setting_Save() {
        // The system document picker creates the file, suggesting the name gTools.bckFile; the
        // chosen URI goes to backupSaveLaunch.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_TITLE, gTools.bckFile)
        backupSaveLaunch.launch(intent)
    }

    fun Setting_Load() {
        // Stops when gTools.TumAlamAktifMi returns false; otherwise the chosen file goes to
        // backupOpenLaunch, which replaces all preferences.
        if (!gTools.TumAlamAktifMi(contxt)) return
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_TITLE, gTools.bckFile)
        backupOpenLaunch.launch(intent)
        Mesaj("Geri yükleme dosyasını seçiniz")
    }

    /**
     * gst true hides the main area, bottom menu and draggable button; false shows the main area
     * and restores the bottom menu unless "Alt_Menü_Gizle" is set. The button is handled
     * separately by Drag_Button_Show.
     */
    fun Splash_Show_Hide(gst: Boolean) {
        if (gst) {
            dtb.drgImg.visibility = View.INVISIBLE
            dtb.lnlAnaMain.visibility = View.GONE
            dtb.lnlMainBottom.visibility = View.GONE
        } else {
            dtb.lnlAnaMain.visibility = View.VISIBLE
            if (sharedPrefs.getSharedPref(contxt, "Alt_Menü_Gizle", false)) {
                dtb.lnlMainBottom.visibility = View.GONE
            } else {
                dtb.lnlMainBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The shared card is hidden only when both the qibla and the sun panel are hidden.
     */
    fun Kible_Saati_Show(chbKbs: Boolean) {
        if (chbKbs) {
            dtb.lnlKibleInfo.visibility = View.VISIBLE
            dtb.crwMainKibGns.visibility = View.VISIBLE
        } else {
            dtb.lnlKibleInfo.visibility = View.GONE
            if (dtb.lnlGnsDgsBts.visibility == View.GONE) {
                dtb.crwMainKibGns.visibility = View.GONE
            }
        }
        if (dtb.lnlKibleInfo.visibility == View.VISIBLE) {
            dtb.txtKibleSaat.text = vktData.txt_Kible
            dtb.lblKibleSaat.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            dtb.lblKibleAcis.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            dtb.txtKibleSaat.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            dtb.txtKibleAcis.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            // A stored angle is shown as the stored value plus 4; with none stored it is fetched
            // and written by Get_Kible_Acisi("Txt").
            val dibKbsAcs = gTools.loadShrPrf(contxt, "Kıble AçısıDib", 0)
            if (dibKbsAcs > 0) {
                dtb.txtKibleAcis.text = (dibKbsAcs + 4).toString()
            } else {
                Get_Kible_Acisi("Txt")
            }
        }
    }

    fun Astrn_Gunes_Show(chbGns: Boolean) {
        if (chbGns) {
            dtb.lnlGnsDgsBts.visibility = View.VISIBLE
            dtb.crwMainKibGns.visibility = View.VISIBLE
        } else {
            dtb.lnlGnsDgsBts.visibility = View.GONE
            if (dtb.lnlKibleInfo.visibility == View.GONE) {
                dtb.crwMainKibGns.visibility = View.GONE
            }
        }
        if (dtb.lnlGnsDgsBts.visibility == View.VISIBLE) {
            dtb.txtAnaGnsDgs.text =
                gTools.frm_Clc.format(vktData.vkt_Gns + 420000L) //7 dakika sonra
            dtb.txtAnaGnsBts.text =
                gTools.frm_Clc.format(vktData.vkt_Aks - 420000L) //7 dakika önce
            dtb.lblAnaGnsDgs.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            dtb.lblAnaGnsBts.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            dtb.txtAnaGnsDgs.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
            dtb.txtAnaGnsBts.setTextColor(
                sharedPrefs.getSharedPref(
                    contxt,
                    "Ana_Kıble_Güneş",
                    Color.BLACK
                )
            )
        }
    }

    /**
     * Reads the HTML asset, removes every double quote and shows the text in a dialog; a read
     * failure shows a short message.
     */
    fun Veda_Hutbesi() {
        try {
            val fileContent = assets.open("veda_hutbesi.html").bufferedReader().use { it.readText() }
            val hutbe = fileContent.replace("\"", "")
            Diyalog().Init(contxt)
                .setTitle("Veda Hutbesi").setMesaj(hutbe).setPozBtn("Kapat").Show()
        } catch (e: Exception) {
            Mesaj("Veda hutbesi bilgisi alınamadı")
        }
    }

    /**
     * Required by ColorPickerDialogListener; closing the picker needs no action here.
     */
    override fun onDialogDismissed(dialogId: Int) {

    }
    /**
     * Turns the raw list from queryYakMubGun ("name#date#hijri" entries joined by "*") into
     * "name,date with weekday,(days)" triples joined by commas, the layout Yaklasan_Mubarek_Gunler
     * splits. Day counts of 0 and 1 become "Bugün" and "Yarın"; larger counts go through
     * gTools.fillZero.
     */
    fun Yaklasan_Mubarek_Gun(): String {
        var gnler = ""
        var ret = queryYakMubGun()
        try {
            if (!ret.equals("")) {
                var gunler = ret.split("*").toMutableList()
                for (i in 0 until gunler.size) {
                    var gun = gunler.get(i).split("#")
                    // Today is parsed back from its formatted date, which gives midnight, so the
                    // day difference counts whole days.
                    var nw = gTools.frm_DMY.parse(gTools.frm_DMY.format(System.currentTimeMillis()))!!.time
                    // The holy-day date minus today, divided by one day (g24), gives the day
                    // count.
                    var dy = (gTools.frm_DMY.parse(gun.get(1))!!.time - nw) / gTools.g24
                    var asi = gun.get(2)
                    var asi2 = gTools.frm_dme.format(gTools.frm_DMY.parse(gun.get(1))!!.time)
                    // Adds the missing letters to the Tuesday abbreviation "Sal".
                    if (asi2.contains("Sal")) asi2 = asi2.replace("Sal", "Salı")
                    var kun = when (dy.toInt()) {
                        0 -> " ("+"Bugün"+")"
                        1 -> " ("+"Yarın"+")"
                        else -> " ("+gTools.fillZero(dy.toInt(), 3)+" gün"+")"
                    }
                    var kk = gun.get(0)
                    // Long names are shortened to fit the column.
                    if (kk.contains("Bayramı 1")) kk = kk.replace("Bayramı 1","Bay")
                    else if (kk.contains("Bayramı 2")) kk = kk.replace("Bayramı 2","Bay")
                    else if (kk.contains("Bayramı 3")) kk = kk.replace("Bayramı 3","Bay")
                    else if (kk.contains("Ramazanın 1. Günü")) kk = kk.replace("Ramazanın 1. Günü","Ramazan Baş.")
                    else if (kk.contains("Başlangıcı")) kk = kk.replace("Başlangıcı","Baş.")
                    gnler += kk+","+asi2+","+kun+","
                }
                // Removes the trailing comma after the last triple.
                gnler = gnler.substring(0, gnler.length-1)
            }
        } catch (e: Exception) {}

        return gnler
    }

    /**
     * Reads the upcoming holy days from the hijri table: dates from today on with a non-empty
     * name, in date order. The result holds at most three entries in "name#date#hijri" form,
     * joined by "*".
     */
    fun queryYakMubGun(): String {
        var gnler = ""
        val db = openOrCreateDatabase(gTools.getdbDbase(contxt), 0, null)

        var current = gTools.frm_YMD.format(System.currentTimeMillis())
        // Dates are compared as yyyy-MM-dd strings (frm_YMD), which sort the same way as the
        // dates.
        var SQL = ("Select * From "+gTools.tbHicri+" Where Hic_Tar>='"+current+"' And Hic_Mub<>'' Order By Hic_Tar")
        gnler = ""
        var cr = db.rawQuery(SQL, null)
        if (cr.moveToFirst()) {
            var yksas = 0
            while (!cr.isAfterLast) {
                var isim = cr.getString(cr.getColumnIndexOrThrow("Hic_Mub"))
                // Helper rows (reminders such as "+2", "+3", "Yarın" and "Arefe", and the later
                // bayram days) are skipped, so each holiday appears once.
                if (isim.contains("+2") || isim.contains("+3") || isim.contains("Yarın") ||
                    isim.contains("Arefe") || isim.contains("Bayramı 2") || isim.contains("Bayramı 3") ||
                    isim.contains("Bayramı 4")) {
                    cr.moveToNext()
                    continue
                }
                var Mub_Tar = cr.getString(cr.getColumnIndexOrThrow("Hic_Tar"))
                var Mub_Has = cr.getString(cr.getColumnIndexOrThrow("Hic_Hic"))

                gnler += isim+"#"+gTools.getDMY(Mub_Tar)+"#"+Mub_Has+"*"
                yksas++
                if (yksas > 2) break

                cr.moveToNext()
            }
            // Removes the trailing "*"; with no rows the result stays empty.
            if (gnler.isNotEmpty()) gnler = gnler.substring(0, gnler.length-1)
            cr.close()
        } else cr.close()

        return gnler
    }

    fun lnl_anaVktImsClick(view: View) {
        // Flips the Sabah row setting and redraws; the next Namaz_Vakitleri also reads it.
        var ret = gTools.loadShrPrf(contxt, "Ana.Sbh.Nmz.", true)
        gTools.saveShrPrf(contxt, "Ana.Sbh.Nmz.", !ret)
        Vakit_Text_Yenile()
    }

    // Offers to cancel an active alarm silence, or asks for how many days to silence alarms.
    fun Kadin_Ozel() {
        // With a stored end date, confirming clears it and turns all alerts back on; without one,
        // a number picker asks for the day count and answers in onNumCircleClick.
        var hnkTar = gTools.loadShrPrf(contxt, "Kadin_Özel", "")
        if (hnkTar != "") {
            Diyalog().Init(contxt)
                .setTitle("Uyarı")
                .setMesaj(hnkTar+" tarihine kadar ayarlanan alarm iptali kaldırılarak normal alarm durumuna geçilecek ?")
                .setNegBtn("Vazgeç")
                .setPozBtn("Tamam")
                .setResult({
                    if (it.equals("OK")) {
                        gTools.saveShrPrf(contxt, "Kadin_Özel", "")
                        gTools.saveShrPrf(contxt, "tum_Uyarilar", true)
                        shd.tum_Uyarilar = true
                        if (shd.tum_Uyarilar)
                            dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(0))
                        else dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(1))
                    }
                })
                .Show()
        }
        else
        NumerikBar(contxt, "Telefon kaç gün sessize alınacak", "5", "KÖ",15,1,false,this).Show()
    }

    /**
     * A confirmed count stores today plus that many days as the end date and turns all alerts off:
     * a count of 5 on the 10th stores the 15th. The toolbar icon switches to the off image.
     */
    override fun onNumCircleClick(isEvet: Boolean, sure: String, kod: String, chb: Boolean) {
        if (isEvet) {
            var cal = Calendar.getInstance()
            cal.add(Calendar.DATE, sure.toInt())
            var hnkTar = gTools.frm_DMY.format(cal.getTimeInMillis())

            gTools.saveShrPrf(contxt, "Kadin_Özel", hnkTar)
            gTools.saveShrPrf(contxt, "tum_Uyarilar", false)
            shd.tum_Uyarilar = false
            if (shd.tum_Uyarilar)
                dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(0))
            else dtb.imgMainEUS.setBackgroundResource(imgAlarim.get(1))

            gTools.showDialog(contxt, "", "Bugünden itibaren "+hnkTar+" saat 00:01 'e kadar sessize alındı.")
        }
    }

    /**
     * All short user messages go through gTools.ToastMesaj.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt,msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }

    /**
     * Static state shared with other classes: the main binding, whether the screen is open,
     * screen-on and location-change flags, the last countdown, the chosen district and today's
     * ezan times.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var dtb: AnaformBinding
        /**
         * True between onStart and onStop.
         */
        var AnaFrmOpen = false
        var ekrAcikmi = false
        /**
         * Raised outside the screen and consumed by the next update_Status tick, which reloads the
         * times with alarms.
         */
        var otoKnmDeg = false
        var kalanSure: String = ""
        /**
         * The district name that every isSehirOk check tests; empty until a district is chosen or
         * loaded.
         */
        var ilceSecim: String = ""
        var krhSbhGns: String = ""
        /**
         * Today's times as "HH:mm" text, written by Namaz_Vakitleri; "00:00" until the first load.
         */
        var imsEznZmn: String = "00:00"
        var sbhEznZmn: String = "00:00"
        var gnsEznZmn: String = "00:00"
        var oglEznZmn: String = "00:00"
        var aksEznZmn: String = "00:00"
        /**
         * Toolbar alarm icons: index 0 while all alerts are on, index 1 while they are off.
         */
        val imgAlarim = arrayOf<Int>(
            R.drawable.tbar_alarm,
            R.drawable.tbar_almipt
        )
    }
}
