package com.cyleren.vaktisalat.namaz

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Ezan
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Uyari
import com.cyleren.vaktisalat.tools.gTools.DialogAnimeShow
import com.cyleren.vaktisalat.tools.gTools.imgAlmBck
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf
import com.cyleren.vaktisalat.tools.gTools.showDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class Ananamaz : AppCompatActivity(),
    ColorPickerDialogListener,
    GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick,
    GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {


    private var uyrBckSec : String = ""
    private lateinit var timerclock : Handler
    private lateinit var updateStatus : Runnable
    private lateinit var sharedPrefs : Shared_Pref

    companion object {
        private var AnaFrmOpen : Boolean = false
        private var ekrAcikmi : Boolean = false
    }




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
        // Defaults 6 and 12 are imgAlmBck indices used until a background is saved. Any saved
        // value must stay within imgAlmBck.
        imgUyr.setBackgroundResource(imgAlmBck[loadShrPrf(contxt,"Uyarı Alarmı Back",6)])
        imgEzn.setBackgroundResource(imgAlmBck[loadShrPrf(contxt,"Ezan Alarmı Back",12)])
        swcEznBack.isChecked = loadShrPrf(contxt,"EznAlrBack_Random",false) // Background rastgele mi
        swcUyrBack.isChecked = loadShrPrf(contxt,"UyrAlrBack_Random",false)
        // The change link is hidden while the random background option is on and shown while it is
        // off.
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
        imgEzn.setOnClickListener {
            // Set before opening the picker so that NmzUyrBack_Set knows which alarm background to
            // update.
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
        txtEznTest.setOnClickListener {
            // "tum_Uyarilar" defaults to true, so a test is only blocked after all alerts have
            // been explicitly turned off.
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
            // The choice is saved on every switch click, not when the dialog closes.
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

        // Tapping the title closes the dialog, the same as the "Kapat" button.
        dlgTit.setOnClickListener {
            dlg!!.dismiss()
        }

        DialogAnimeShow(contxt,dlg)


    }
    /**
     * Opens a picker of twenty images with baslik as its title. Every image routes its tap to
     * NmzUyrBack_Set.
     */
    fun Alarm_Arkaplan_Setting(baslik : String){
        val inflater = LayoutInflater.from(contxt)
        @SuppressLint("InflateParams")
        val dlgView = inflater.inflate(R.layout.dlg_imagelist,null)
        val txtTit = dlgView.findViewById<TextView>(R.id.txt_almBckTit)
        txtTit.text = baslik
        // dlg is reassigned to this picker, so the image clicks below dismiss the picker rather
        // than the background settings dialog.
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
     * Applies the tapped image as the chosen background, stores its index under the matching
     * preference key, then closes the picker dialog passed in.
     */
    fun NmzUyrBack_Set(it : View, dlgx : AlertDialog){
        // Each picker image's tag holds its index into imgAlmBck. A tag that is not a plain
        // integer throws NumberFormatException here, and an index outside imgAlmBck throws when
        // the background is set.
        val bckNumara = Integer.parseInt(it.tag.toString())
        // The target comes from uyrBckSec, which the caller sets before opening the picker. Any
        // other value, including the initial empty one, saves nothing and only closes the picker.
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
        super.onStart()
        // ekrAcikmi lives in the companion object, so the keep-screen-on choice is shared by every
        // instance of this activity. It is reapplied on each start.
        if (ekrAcikmi){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // AnaFrmOpen is true only between onStart and onStop, meaning while this screen is
        // visible.
        AnaFrmOpen = true

    }

    override fun onStop() {
        super.onStop()
        AnaFrmOpen = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // The screen is marked closed in preferences only on destroy, not on stop.
        saveShrPrf(contxt,"Anafrm_Acik",false)
        // Removes pending updateStatus runs so the handler does not keep calling into a destroyed
        // activity.
        timerclock.removeCallbacks(updateStatus)
        // The dragged view's position is saved on every destroy, including ones caused by
        // configuration changes.
        saveShrPrf(contxt,"Drag_Img_Gen",drgView.view.x)
        saveShrPrf(contxt,"Drag_Img_Yuk",drgView.view.y)
    }
}
