package com.cyleren.vaktisalat.namaz

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

/**
 * Main screen activity. It handles the callbacks of the colour picker and of the GunlukBilgi,
 * Konumdata, GetKonum, GetNamaz and NumerikBar components.
 */
class Ananamaz : AppCompatActivity(),
        ColorPickerDialogListener,
        GunlukBilgi.Gunluk_OnClick,
        Konumdata.KnmNmz_OnClick,
        GetKonum.Locates_OnClick,
        GetNamaz.GetNmz_OnClick,
        NumerikBar.NumBar_OnClick
{
    private lateinit var sharedPrefs: Shared_Pref
    private lateinit var vktData: Model_Vakit
    private var anaTema: String = ""
    private var gezginButtonY: Int = 0
    private var screenHeight: Int = 0
    // Each launcher is written only inside this class. Calling launch before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var backupSaveLaunch: ActivityResultLauncher<Intent>
        private set
    lateinit var backupOpenLaunch: ActivityResultLauncher<Intent>
        private set
    lateinit var launchAyarlarEzUySs: ActivityResultLauncher<Intent>
        private set
    lateinit var launchKrhVakDegisti: ActivityResultLauncher<Intent>
        private set
    lateinit var launchLstKnmSehSec: ActivityResultLauncher<Intent>
        private set
    lateinit var launchGrfWidget: ActivityResultLauncher<Intent>
        private set

    // Start of the intro tour. Each tooltip's dismiss listener opens the next one, and
    // ShowHint_Sonu ends the chain. When anaTema is not "Normal", the first tooltip is skipped and
    // the tour starts at the theme panel.
    fun ShowHint_SbhNmz() {
        if (anaTema != "Normal") {
            // A theme value other than these three ends the tour here, so ShowHint_Sonu does not
            // run.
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
                    // This when has no else branch. An unknown theme value ends the tour at this
                    // point as well.
                    when (sharedPrefs.getSharedPref(contxt, "Ana Tema", "Normal")) {
                        "Normal" -> ShowHint_AylNmz(R.id.lnl_VktStd, true)
                        "Images" -> ShowHint_AylNmz(R.id.lnl_VktImg, true)
                        "Grafik" -> ShowHint_AylNmz(R.id.lnl_VktGrf, false)
                    }
                }.build().show()
        }
    }

    fun ShowHint_AylNmz(lnlGovde: Int, knt: Boolean) {
        // Only the Grafik panel passes false, so its hint does not mention the long press.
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
        // Hidden sections are skipped, but the next step is still called so the chain is not
        // broken.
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
        // Only INVISIBLE is checked here. Splash_Show_Hide(true) uses that state.
        if (dtb.drgImg.visibility == View.INVISIBLE) {
            ShowHint_Sonu()
        } else {
            // A button in the upper half gets its tooltip below it, and otherwise above it. For
            // example, with screenHeight 2000 and Y 800, 800 < 1000 gives BOTTOM. When both values
            // are 0, the tooltip goes on TOP.
            val grvty = if (gezginButtonY < screenHeight / 2) Gravity.BOTTOM else Gravity.TOP
            gTools.toolTip(contxt, true).anchorView(findViewById(R.id.drg_Img))
                .text("Gezgin buton genel menüyü açar, ekranın istenilen yerine taşınabilir, arkaplanda günlük hilali gösterebilir, istenirse gizlenebilir, bunun için bir sonraki arkaplan ayarlar menüsüne bakınız.")
                .gravity(grvty)
                .onDismissListener {
                    ShowHint_Sonu()
                }.build().show()
        }
    }

    fun ShowHint_Sonu() {
        // The flag is saved before the Xiaomi branch, so the tour counts as done in both cases.
        gTools.saveShrPrf(contxt, "Giriş_Tanıtım", true)
        if (gTools.ifXiaomi()) Xiaomi_Cihaz_Uyari(true) else Namaz_Vakitleri_Sonu()
    }

    fun Setting_Save() {
        // The user picks where the file is created. EXTRA_TITLE gives the suggested file name, and
        // backupSaveLaunch receives the result.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_TITLE, gTools.bckFile)
        backupSaveLaunch.launch(intent)
    }

    fun Setting_Load() {
        // Loading stops silently when TumAlamAktifMi returns false.
        if (!gTools.TumAlamAktifMi(contxt)) return
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_TITLE, gTools.bckFile)
        backupOpenLaunch.launch(intent)
        // launch returns at once, so this message is shown while the picker opens.
        Mesaj("Geri yükleme dosyasını seçiniz")
    }

    fun Splash_Show_Hide(gst: Boolean) {
        if (gst) {
            dtb.drgImg.visibility = View.INVISIBLE
            dtb.lnlAnaMain.visibility = View.GONE
            dtb.lnlMainBottom.visibility = View.GONE
        } else {
            dtb.lnlAnaMain.visibility = View.VISIBLE
            // When the splash ends, drgImg is not shown again here. Only the bottom menu follows
            // the "Alt_Menü_Gizle" setting.
            if (sharedPrefs.getSharedPref(contxt, "Alt_Menü_Gizle", false)) {
                dtb.lnlMainBottom.visibility = View.GONE
            } else {
                dtb.lnlMainBottom.visibility = View.VISIBLE
            }
        }
    }

    fun Kible_Saati_Show(chbKbs: Boolean) {
        if (chbKbs) {
            dtb.lnlKibleInfo.visibility = View.VISIBLE
            dtb.crwMainKibGns.visibility = View.VISIBLE
        } else {
            dtb.lnlKibleInfo.visibility = View.GONE
            // crwMainKibGns holds both the qibla row and the sun row. It is hidden only when both
            // rows are GONE.
            if (dtb.lnlGnsDgsBts.visibility == View.GONE) {
                dtb.crwMainKibGns.visibility = View.GONE
            }
        }
        if (dtb.lnlKibleInfo.visibility == View.VISIBLE) {
            dtb.txtKibleSaat.text = vktData.txt_Kible
            // All four labels use the same "Ana_Kıble_Güneş" colour, which defaults to black.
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
            val dibKbsAcs = gTools.loadShrPrf(contxt, "Kıble AçısıDib", 0)
            // A stored value of 0 or less counts as not stored, and the angle is then computed. A
            // stored value of 150 is shown as "154".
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
            // This is the same shared-container rule as in Kible_Saati_Show.
            if (dtb.lnlKibleInfo.visibility == View.GONE) {
                dtb.crwMainKibGns.visibility = View.GONE
            }
        }
        if (dtb.lnlGnsDgsBts.visibility == View.VISIBLE) {
            dtb.txtAnaGnsDgs.text =
                gTools.frm_Clc.format(vktData.vkt_Gns + 420000L) //7 dakika sonra
            // vkt_Aks minus 7 minutes. For example, 19:40 is shown as 19:33.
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

    fun Veda_Hutbesi() {
        try {
            // use closes the reader even if readText throws.
            val fileContent = assets.open("veda_hutbesi.html").bufferedReader().use { it.readText() }
            // All double quotes are removed from the HTML before it goes to the dialog.
            val hutbe = fileContent.replace("\"", "")
            Diyalog().Init(contxt)
                .setTitle("Veda Hutbesi").setMesaj(hutbe).setPozBtn("Kapat").Show()
        } catch (e: Exception) {
            Mesaj("Veda hutbesi bilgisi alınamadı")
        }
    }
}
