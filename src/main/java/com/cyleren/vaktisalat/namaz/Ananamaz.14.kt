package com.cyleren.vaktisalat.namaz

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

// Bottom menu buttons (click and long-click) and the general menu dialog that
// lets the user pick a screen or run an action, either directly or by assigning
// it to a bottom menu button.
class Ananamaz : AppCompatActivity(),
    ColorPickerDialogListener,
    GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick,
    GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {

    private lateinit var aldMenu: AlertDialog
    private lateinit var imgSSzPng: Array<Int>

    /*****************Bottom Menu********************/
    fun img_BottomMenuClick(view: View) {
        // Runs the action stored for the tapped bottom button under "Bottom_Menu_1" to
        // "Bottom_Menu_5". Each button falls back to its own default key when nothing is stored.
        // Nothing happens until isSehirOk() passes.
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
     * Maps a stored menu key to its action. Keys must match, character for character, the ones
     * Genel_Menu passes to Bottom_Menu_Duzenle, including the Turkish letters (Ş, ü, Ç, İ). An
     * unknown or empty key falls into the else branch and does nothing.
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
                // The handler is given a null view, so it must not rely on its view argument.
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

    /**
     * A long press on bottom button N opens Genel_Menu(N), where the user can assign a new action
     * to that button.
     */
    fun Buttom_Menu_Long() {
        dtb.lnlBttMenu01.setOnLongClickListener {
            Genel_Menu(1)
            // Returning true consumes the long press, so the normal click handler does not also
            // run.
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
     * With sec == 0, each entry runs its action directly. With sec from 1 to 5, the entry's key is
     * saved to that bottom button instead and the action is not run.
     */
    fun Genel_Menu(sec: Int) {
        if (!isSehirOk()) return
        // No parent is passed because the dialog supplies the container. Any layout params on the
        // root of dlg_gnlmenu are therefore ignored.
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
        // An empty "Sessizlik Sonu" selects image 0, and any stored value selects image 1.
        // imgSSzPng must hold at least two entries.
        if (tarih == "") {
            imgSzs.setBackgroundResource(imgSSzPng[0])
        } else {
            imgSzs.setBackgroundResource(imgSSzPng[1])
        }
        val mBuilder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
        var baslik = "Genel Menü"
        // The title tells the user whether a tap will run the entry or assign it to a button.
        if (sec > 0) baslik = "Hızlı Buton Tanımlama"
        val dialogTitle: View = gTools.DialogTitle(getContxt(), baslik)
        mBuilder.setCustomTitle(dialogTitle)
        mBuilder.setView(view)
        lnlLstSeh.setOnClickListener {
            // The dialog is dismissed before the TumAlamAktifMi check. A failed check closes the
            // menu without running or assigning anything.
            aldMenu.dismiss()
            // This check gates the list, location and favourite city entries, plus AlmEkrBck and
            // AlmYnlEkr. In this dialog those entries can only be run or assigned once it passes.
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
        // aldMenu is created only after every listener is set. The listeners read the field when
        // they are clicked, not when they are built, so they see this dialog. Each call replaces
        // the previous aldMenu.
        aldMenu = mBuilder.create()
        gTools.DialogAnimeShow(getContxt(), aldMenu)
    }

}
