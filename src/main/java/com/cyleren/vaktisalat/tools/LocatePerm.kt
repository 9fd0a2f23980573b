/*
 * Guides the user through granting location access and enabling location, then finishes with
 * RESULT_OK or RESULT_CANCELED for the caller. start picks a path on gTools.isAndroid29(). On that
 * branch the fine permission (gTools.accFine) is requested first and then the background one
 * (gTools.accBack); otherwise only the fine permission is needed. A denial either cancels the
 * activity or, when a rationale should be shown, leads to the app's settings screen through
 * Program_Ayarlari. Every granting path ends in Gps_Konum_Izni, which checks
 * gTools.check_GpsProvPerm and opens location settings if needed before setting the final result.
 */
package com.cyleren.vaktisalat.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R

class LocatePerm : AppCompatActivity() {
    var contxt: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An outside touch cannot finish the activity, so it ends only through one of the paths
        // that set a result.
        setFinishOnTouchOutside(false)
        start()
    }

    fun start() {
        if (gTools.isAndroid29()) {
            if (!gTools.check_AccFinePerm(contxt)) {
                Diyalog().Init(contxt)
                    .setTitle("Arkaplan Konum İzni")
                    .setMesaj("Mevcut konumunuza/şehre göre namaz vakitlerinin otomatik olarak alınabilmesi için konumun arkaplanda çalışmasına izin vermeniz gerekmektedir. Bunun için Tamam butonuna bastıktan sonraki ekranda her zaman izin ver seçeneğini işaretleyiniz.")
                    .setPozBtn("Tamam")
                    .setNegBtn("Vazgeç")
                    .setResult {
                        if (it == "OK") {
                            // A rationale means the user has already denied once, so the flow goes
                            // to app settings instead of asking again; true makes the instruction
                            // name the always-allow option.
                            if (shouldShowRequestPermissionRationale(gTools.accFine))
                                Program_Ayarlari(true)
                            else
                                launchAccesFineBack.launch(gTools.accFine)
                        }
                        else {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                    .Show()
            }
            else {
                // Fine access is already held, so only the background permission is requested;
                // launchAccesBack continues from there.
                launchAccesBack.launch(gTools.accBack)
            }
        }
        else {
            if (!gTools.check_AccFinePerm(contxt)) {
                if (shouldShowRequestPermissionRationale(gTools.accFine))
                    Program_Ayarlari(false)
                else
                    launchAccesFine.launch(gTools.accFine)
            }
            else
                Gps_Konum_Izni()
        }
    }

    /**
     * is29 only chooses the instruction text; on "OK" this app's details page opens and
     * launcManuelKonumIzni re-checks the permission on return.
     */
    fun Program_Ayarlari(is29: Boolean) {
        val str = when(is29) {
            true -> "<font color='red'><b>her zaman izin ver</b></font> seçeneğini işaretleyiniz."
            false -> "konum seçeneğini aktif ediniz."
        }
        Diyalog().Init(contxt)
            .setIcon(R.drawable.konum48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Uyarı")
            .setMesaj("Lütfen sonraki ekranda izinler/konum izni bölümünden $str")
            .setPozBtn("Tamam")
            .setNegBtn("Vazgeç")
            .setResult {
                when(it) {
                    "OK" -> {
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The "package:" URI points the details screen at this app.
                        intent.data = Uri.parse("package:${contxt.packageName}")
                        launcManuelKonumIzni.launch(intent)
                    }
                    else -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
            .Show()
    }

    /**
     * Final step of every granting path: it finishes with RESULT_OK at once if the check passes,
     * otherwise offers location settings and leaves the verdict to launchGpsKontrol.
     */
    fun Gps_Konum_Izni() {
        if (gTools.check_GpsProvPerm(contxt)) {
            setResult(RESULT_OK)
            finish()
        }
        else {
            Diyalog().Init(contxt)
                .setIcon(R.drawable.konum48)
                .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
                .setTitle("Konum Erişimi")
                .setMesaj("GPS konum erişimi aktif değil, lütfen sonraki ekranda aktif ediniz.")
                .setPozBtn("Ayarlar")
                .setNegBtn("Vazgeç")
                .setResult {
                    when(it) {
                        "OK" -> {
                            val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            launchGpsKontrol.launch(intent)
                        }
                        else -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }
                .Show()
        }
    }

    /**
     * Launchers are registered as property initializers, during construction and before the
     * activity starts, as the Activity Result API requires.
     */
    val launchAccesFine: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Gps_Konum_Izni()
            }
            else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    /**
     * A refused background permission does not cancel; it falls back to the app-settings route.
     */
    val launchAccesBack: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) { // Background izni
                Gps_Konum_Izni()
            }
            else
                Program_Ayarlari(true)
        }

    /**
     * Once fine access is granted on the isAndroid29 branch, an info dialog tells the user which
     * option to pick before the background request.
     */
    val launchAccesFineBack: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Diyalog().Init(contxt)
                    .setIcon(R.drawable.img_info48)
                    .setTitle("Uyarı")
                    .setMesaj("Lütfen sonraki ekranda <font color='red'><b>her zaman izin ver</b></font> seçeneğini işaretleyiniz")
                    .setPozBtn("Tamam")
                    .setResult {
                        // The dialog result is ignored, so closing it in any way proceeds to the
                        // background request.
                        launchAccesBack.launch(gTools.accBack)
                    }
                    .Show()
            }
            else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    /**
     * The settings screen gives no usable result, so the permission itself is re-checked:
     * background access on the isAndroid29 branch, fine access otherwise.
     */
    val launcManuelKonumIzni: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (gTools.isAndroid29()) {
                if (gTools.check_AccBackPerm(contxt))
                    Gps_Konum_Izni()
                else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
            else {
                if (gTools.check_AccFinePerm(contxt))
                    Gps_Konum_Izni()
                else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }

    /**
     * The provider check is repeated after returning, and its outcome becomes the activity's final
     * result.
     */
    val launchGpsKontrol: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (gTools.check_GpsProvPerm(contxt)) {
                setResult(RESULT_OK)
                finish()
            }
            else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    fun Mesaj(msg:String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
