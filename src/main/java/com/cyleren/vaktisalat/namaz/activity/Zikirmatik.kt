/*
 * Runs a tap counter over stored records, each with a name, a period and a running total. onCreate
 * loads the feedback settings from shared preferences, opens the database and then calls
 * Bilgileri_Getir, which fetches the record whose id is saved under "Zikir_Idn". Each counter tap
 * raises top_Zikir, writes it back through Zikir_Toplam_Update and plays a button or periodic
 * vibration and sound. Dialogs add, edit, delete and pick records or change the feedback settings,
 * and each one saves its choice to preferences at once. The fields zkr_IdNum, per_Zikir and
 * top_Zikir hold the current record's state for all of these paths.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.ZikirmatikBinding
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Zikir
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import java.text.DecimalFormat

/**
 * Each *Click method takes a View and branches on its id, so one method serves two or four views,
 * and an id it does not list is ignored.
 */
class Zikirmatik : AppCompatActivity() {

    /**
     * Pads to at least three digits: 7 gives "007" and 33 gives "033", while 1234 prints in full.
     */
    val frm_3Sf            = DecimalFormat("000")

    lateinit var contxt    : Context
    lateinit var db        : DbaseVsalat
    private lateinit var dtb       : ZikirmatikBinding
    /**
     * Holds whichever dialog was built last, because every dialog method reassigns it and its
     * buttons dismiss through it.
     */
    lateinit var dlg        : AlertDialog
    /**
     * Each Ses_Play call replaces this with a new player, and that player releases itself when it
     * completes.
     */
    var mp         : MediaPlayer? = null
    /**
     * Decides whether lnlZkrAyr is shown, and Zikir_Ayar stores it under "is_LnlAck".
     */
    var is_LnlAck  : Boolean= false
    var is_btnSes  : Boolean= false
    var is_perSes  : Boolean= false
    var is_btnTit  : Boolean= false
    var is_perTit  : Boolean= false

    /**
     * Button vibration length in milliseconds, handed to Titrex; perTitMik goes to gTools.Titrex
     * for the periodic tap.
     */
    var btnTitMik  : Int = 0
    var perTitMik  : Int = 0
    /**
     * A period of 0 or less turns off periodic feedback, so every tap then gets the button
     * feedback.
     */
    var per_Zikir  : Int = 0
    var top_Zikir  : Int = 0

    /**
     * "0" together with an empty zkr_Adi means no record is selected, and the edit and delete
     * handlers refuse to act in that state.
     */
    var zkr_IdNum  : String = ""
    var zkr_Adi    : String = ""
    var zkr_Ack    : String = ""
    /**
     * These names must match the labels in Ses_Play, because any other value plays buton1.
     */
    var perSesDos  : String = ""
    var btnSesDos  : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any dtb access below.
        dtb    = ZikirmatikBinding.inflate(layoutInflater) ; setContentView(dtb.root)
        contxt = this
        val tBarColor = gTools.getTBarColor(contxt)

        gTools.setBildCubugu(contxt , this)
        dtb.lnlTBarZkrMtk.setBackgroundColor(tBarColor)
        dtb.lnlZkrMtkBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.lnlZikirPanel.setBackgroundColor(gTools.getActivityExtraColor(contxt))

        // The defaults apply when a key has never been saved: button vibration 50, periodic 200,
        // and both vibrations on but both sounds off.
        is_LnlAck   = gTools.loadShrPrf(contxt ,"is_LnlAck"  ,  false)
        btnTitMik   = gTools.loadShrPrf(contxt  ,"btnTitMik" , 50).toInt()
        perTitMik   = gTools.loadShrPrf(contxt , "perTitMik" , 200).toInt()
        btnSesDos   = gTools.loadShrPrf(contxt , "btnSesDos" , "Ses dosyası-1")
        perSesDos   = gTools.loadShrPrf(contxt , "perSesDos" , "Ses dosyası-4")
        is_btnSes   = gTools.loadShrPrf(contxt , "is_btnSes" , false)
        is_perSes   = gTools.loadShrPrf(contxt , "is_perSes" , false)
        is_btnTit   = gTools.loadShrPrf(contxt , "is_btnTit" , true)
        is_perTit   = gTools.loadShrPrf(contxt , "is_perTit" , true)

        // Sets the four toggle icons to match the loaded flags.
        Resim_Degistir("Ses" ,dtb.imgBtnSes , is_btnSes)
        Resim_Degistir("Ses" ,dtb.imgPerSes , is_perSes)
        Resim_Degistir("Tit" ,dtb.imgBtnTit , is_btnTit)
        Resim_Degistir("Tit" ,dtb.imgPerTit , is_perTit)

        dtb.txtBtnTitMik .text = btnTitMik.toString()
        dtb.txtPerTitMik .text = perTitMik.toString()
        dtb.txtBtnSesDos .text = btnSesDos
        dtb.txtPerSesDos .text = perSesDos

        // Applies the panel visibility and writes the flag back.
        Zikir_Ayar()
        // The database is created and execSqlZikir runs before Bilgileri_Getir, which needs db for
        // its lookup.
        db = DbaseVsalat(contxt)
        db.execSqlZikir()
        Bilgileri_Getir()
    }

    fun Mesaj(msg:String ) { gTools.ToastMesaj(contxt , msg) }
    fun Logmsg(msg:String) { gTools.Logd(msg)    }

    /**
     * Reads the saved id, with "0" when none is saved, and looks up its record. When nothing is
     * found it resets the name, id and counters and hides the edit and delete labels. For example,
     * a period of 33 shows as "033".
     */
    fun Bilgileri_Getir(){
        zkr_IdNum  = gTools.loadShrPrf(contxt , "Zikir_Idn" , "0")
        val zkr = db.getZikirFromIdn(zkr_IdNum)
        if(zkr == null) {
            zkr_Adi    = "" ; zkr_IdNum = "0"
            per_Zikir  = 0
            top_Zikir  = 0
            dtb.txtZkrSil.visibility = View.INVISIBLE
            dtb.txtZkrDgs.visibility = View.INVISIBLE
        }else{
            zkr_Adi    = zkr.zkr_Adi
            zkr_Ack    = zkr.zkr_Ack
            per_Zikir  = zkr.zkr_Per
            top_Zikir  = zkr.zkr_Top
            dtb.txtZkrSil.visibility = View.VISIBLE
            dtb.txtZkrDgs.visibility = View.VISIBLE
        }
        dtb.txtTesbihAdi.text = zkr_Adi
        dtb.txtPerZkrMik.text = frm_3Sf.format(per_Zikir).toString()
        dtb.txtTopZkrMik.text = top_Zikir.toString()
    }

    /**
     * Loads every record, packs each one as a text row and shows them in a single-choice dialog,
     * and a selection makes that record current.
     */
    fun Zikir_Listesi(){
        val liste = ArrayList<String>()
        val zkr   = db.zikirAll
        // A null list only shows a toast and opens no dialog.
        if(zkr == null){
            Mesaj("Zikir listesi boş, lütfen yeni kayıt açınız")
            return
        }

        for (kyt in zkr){
            val idn = kyt.zkr_Idn
            val adi = kyt.zkr_Adi
            val per = kyt.zkr_Per
            val top = kyt.zkr_Top
            // Each row is packed as "id,name,period,total". getView and the selection handler
            // read fields 0 to 3 by position.
            liste.add("$idn,$adi,$per,$top")
        }
        // The name may hold commas itself, so it is everything between the id and the last two fields.
        fun alanlar(satir: String) = satir.split(",").let { it.take(1) + it.drop(1).dropLast(2).joinToString(",") + it.takeLast(2) }

        // Shows each packed row on two lines: the name, then the padded period and the total.
        val adaptor = object : ArrayAdapter<String>(contxt, R.layout.row_listtext, liste) {
            override fun getView(pos: Int, view: View?, parent: ViewGroup): View {
                var cnvtView = view
                // Inflates the row layout only when no view is available for reuse.
                if(cnvtView == null) { cnvtView = LayoutInflater.from(contxt).inflate(R.layout.row_listtext, null)}
                val itmView   = cnvtView!!.findViewById<TextView>(android.R.id.text1)
                val adyPerTop = alanlar(liste[pos])
                val zkrAdi    = adyPerTop[1]
                val zkrPer    = frm_3Sf.format(adyPerTop[2].toInt()).toString()
                val zkrTop    = adyPerTop[3]
                itmView.text  = zkrAdi+"\nPeriyot : "+zkrPer+"        Çekilen : "+zkrTop
                return cnvtView
            }
        }
        dlg = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
                .setCustomTitle(gTools.DialogTitle(contxt , "Zikir Listesi"))
                .setSingleChoiceItems(adaptor, -1) { dialog: DialogInterface, selected: Int ->
                    dialog.dismiss()
                    // selected indexes liste, which has the same order as the adapter rows.
                    val secAdyPerTop = alanlar(liste[selected])
                    zkr_IdNum = secAdyPerTop[0]
                    per_Zikir = secAdyPerTop[2].toInt()
                    top_Zikir = secAdyPerTop[3].toInt()
                    dtb.txtTesbihAdi .text = secAdyPerTop[1]
                    dtb.txtPerZkrMik .text = per_Zikir.toString()
                    dtb.txtTopZkrMik .text = top_Zikir.toString()
                    // The id must be saved before Bilgileri_Getir runs, because that method reads
                    // the id from preferences; otherwise the earlier record would be reloaded over
                    // these values.
                    gTools.saveShrPrf(contxt , "Zikir_Idn", zkr_IdNum)
                    // Choosing a record opens the panel, and Zikir_Ayar stores that state.
                    if(!is_LnlAck) {is_LnlAck = true}
                    Zikir_Ayar()
                    Bilgileri_Getir()
                }.setNegativeButton("Kapat") { dialog, _ -> dialog.dismiss() }.create()

        gTools.DialogAnimeShow(contxt , dlg)
    }

    /**
     * Shows or hides lnlZkrAyr from is_LnlAck and saves the flag, so the state carries into the
     * next onCreate.
     */
    fun Zikir_Ayar(){
        if(is_LnlAck){ dtb.lnlZkrAyr.visibility = View.VISIBLE }
        else         { dtb.lnlZkrAyr.visibility = View.GONE    }
        gTools.saveShrPrf(contxt , "is_LnlAck"  ,  is_LnlAck)
    }

    /**
     * Both actions need a current record, meaning a non-empty name and an id other than "0".
     */
    fun txt_ZkrDegistirClick(view: View) {
        when(view.id){
            R.id.txt_ZkrDgs -> { if(zkr_Adi != "" && zkr_IdNum != "0"){ Zikir_Ekle_Degis("Değiş") } else { Mesaj("Seçili zikir yok, işlem yapılamaz")} }
            R.id.txt_ZkrSil -> { if(zkr_Adi != "" && zkr_IdNum != "0"){ Zikir_Silme() }            else { Mesaj("Seçili zikir yok, işlem yapılamaz")} }
        }
    }

    /**
     * Asks for confirmation, and only the "OK" result deletes the current id.
     */
    fun Zikir_Silme(){
        Diyalog().Init(contxt).setIcon(R.drawable.img_cop48).setColor(Diyalog().BEYAZ , Diyalog().KIRMIZI)
            .setTitle("Zikir Sil")
            .setMesaj("$zkr_Adi Zikri silinecek\nonaylıyor musunuz ?")
            .setPozBtn("  Sil  ").setNegBtn("Vazgeç")
            .setResult {
                // After a successful delete it reloads from the saved id and collapses the panel;
                // a failed delete only shows a toast.
                if (it == "OK") { if(Zikir_Delete(zkr_IdNum)) { Mesaj("$zkr_Adi Zikri silindi"); Bilgileri_Getir() ; is_LnlAck=false ; Zikir_Ayar()}
                                  else { Mesaj("$zkr_Adi Zikri silinemedi") } }
            }.Show()
    }

    /**
     * A tur of "Değiş" pre-fills the fields and updates the current id, while any other tur
     * inserts a new record.
     */
    fun Zikir_Ekle_Degis(tur:String){
        val view  = LayoutInflater.from(contxt).inflate(R.layout.dlg_zikirgrs, null)
        val edtAdi: EditText = view.findViewById(R.id.edt_ZkrAdi)
        val edtPer: EditText = view.findViewById(R.id.edt_ZkrPer)
        val edtTop: EditText = view.findViewById(R.id.edt_ZkrTop)
        val btnKyt: Button   = view.findViewById(R.id.btn_ZkrKyt)
        val btnVaz: Button   = view.findViewById(R.id.btn_ZkrVaz)
        if(tur == "Değiş") {
            edtAdi .setText(zkr_Adi)
            edtPer .setText(per_Zikir.toString())
            edtTop .setText(top_Zikir.toString())
        }
        val etkText = if(tur == "Değiş") "Zikir Değiştirme" else "Zikir Ekleme"
        dlg = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
                        .setCustomTitle(gTools.DialogTitle(contxt , etkText))
                        .setView(view) .create()

        btnVaz.setOnClickListener{ dlg.dismiss() }
        // Checks the input, then either updates or inserts, and reloads the shown record either
        // way.
        btnKyt.setOnClickListener{
            val zTxt  = edtAdi.text.toString().trim()
            var zPer  = edtPer.text.toString().trim()
            var zTop  = edtTop.text.toString().trim()
            if(zTxt ==  "")        { Mesaj("Zikir adı boş geçilemez"); edtAdi.requestFocus(); return@setOnClickListener }
            // A name of 1 to 3 characters after trimming is rejected here.
            if(zTxt.length < 4)    { Mesaj("Zikir adı çok kısa, en az 3 karakter olmalıdır"); edtAdi.requestFocus(); return@setOnClickListener }
            // An empty period or total counts as 0.
            if(zPer == "")         { zPer = "0" }
            if(zTop == "")         { zTop = "0" }
            if(tur == "Değiş") {
                // dlg is dismissed before parsing, so non-numeric text such as "12a" throws in
                // toInt() and ends with only the failure toast.
                try {
                    dlg.dismiss()
                    // The argument order is total, then period, and the description is passed
                    // empty.
                    Zikir_Update( zTxt , zTop.toInt() , zPer.toInt() , "" , zkr_IdNum)
                    Mesaj("$zTxt zikri değiştirildi")
                    Bilgileri_Getir()
                }catch (e:Exception){ Mesaj("$zTxt zikri değiştirilemedi")   }
            }else{
                // The duplicate-name check runs only when adding, not when editing.
                if(Zikir_Varmi(zTxt)) { Mesaj("$zTxt zikri daha önce girilmiş, lütfen adını değiştiriniz");
                                      return@setOnClickListener }
                try {
                    dlg.dismiss()
                    val idn  = Zikir_Insert( zTxt , zTop.toInt() , zPer.toInt() , "")
                    Mesaj("$zTxt zikri kaydedildi")
                    // The new row id becomes the saved current id, so Bilgileri_Getir shows the
                    // record just inserted.
                    zkr_IdNum = idn.toString()
                    gTools.saveShrPrf(contxt , "Zikir_Idn", zkr_IdNum)
                    Bilgileri_Getir()
                }catch (e:Exception){ Mesaj("$zTxt zikri kaydedilemedi")   }
            }
        }
        gTools.DialogAnimeShow(contxt , dlg)
    }

    /**
     * Fills a Tablo_Zikir and returns whatever insertZikir returns, which the add path uses as the
     * new id.
     */
    fun  Zikir_Insert( adi:String , top : Int , per:Int , ack:String) : Long {
        val tblZikir  = Tablo_Zikir()
        tblZikir.zkr_Adi = adi
        tblZikir.zkr_Ack = ack
        tblZikir.zkr_Per = per
        tblZikir.zkr_Top = top
        return db.insertZikir(tblZikir)
    }

    fun  Zikir_Update( adi:String , top : Int , per:Int , ack:String , idn:String) {
        db.updateZikir( adi , top , per , ack , idn )
    }

    /**
     * Returns deleteZikirWidhIdn's result, and Zikir_Silme uses it to pick the success or failure
     * path.
     */
    fun  Zikir_Delete( idn:String ) : Boolean {
        return db.deleteZikirWidhIdn(idn)
    }

    fun  Zikir_Varmi( adi:String ) : Boolean {
        return db.getZikirFromAdi(adi)
    }

    /**
     * Called on every counter tap with the new total for the current id.
     */
    fun  Zikir_Toplam_Update( idn:String ,top:Int ) {
        db.updateZikirTop( top , idn )
    }

    /**
     * Maps the five names offered by Ses_Dosyasi_Sec to raw resources, and any unknown name falls
     * back to buton1.
     */
    fun  Ses_Play(sesDos:String){
        val sesNumara = when(sesDos){
            "Ses dosyası-1" -> R.raw.buton1
            "Ses dosyası-2" -> R.raw.buton2
            "Ses dosyası-3" -> R.raw.buton3
            "Ses dosyası-4" -> R.raw.konum
            "Ses dosyası-5" -> R.raw.beep
            else            -> R.raw.buton1
        }
        // A new player is made on every call, so quick taps can play sounds over each other.
        mp = MediaPlayer.create(contxt , sesNumara)
        mp!!.start()
        mp!!.setOnCompletionListener { mp -> mp.release() }
    }

    /**
     * Flips the flag, saves it and redraws its icon.
     */
    fun btn_TitVarmiClick(v: View) {
        when(v.id){
            R.id.img_BtnTit  -> {is_btnTit = !is_btnTit ; gTools.saveShrPrf(contxt , "is_btnTit" , is_btnTit); Resim_Degistir("Tit" ,dtb.imgBtnTit , is_btnTit)  }
            R.id.img_PerTit  -> {is_perTit = !is_perTit ; gTools.saveShrPrf(contxt , "is_perTit" , is_perTit); Resim_Degistir("Tit" ,dtb.imgPerTit , is_perTit)  }
        }
    }

    /**
     * ses_tit picks the icon pair, either "Ses" or "Tit", and drm picks the active or the plain
     * icon; any other kind changes nothing.
     */
    fun Resim_Degistir(ses_tit:String , img:ImageView , drm:Boolean){
        when(ses_tit){
            "Ses" -> { if(drm) { img.setBackgroundResource(R.drawable.vek_sesakt)} else { img.setBackgroundResource(R.drawable.vek_sound)} }
            "Tit" -> { if(drm) { img.setBackgroundResource(R.drawable.vek_titakt)} else { img.setBackgroundResource(R.drawable.vek_vibrate)} }
        }
    }

    fun btn_SesVarmiClick(v: View) {
        when(v.id){
            R.id.img_BtnSes  -> {is_btnSes = !is_btnSes ; gTools.saveShrPrf(contxt , "is_btnSes" , is_btnSes); Resim_Degistir("Ses" ,dtb.imgBtnSes , is_btnSes)}
            R.id.img_PerSes  -> {is_perSes = !is_perSes ; gTools.saveShrPrf(contxt , "is_perSes" , is_perSes); Resim_Degistir("Ses" ,dtb.imgPerSes , is_perSes)}
        }
    }

    fun btn_TitMikClick(v: View) {
        when(v.id){
            R.id.txt_BtnTitMik  -> {Titresim_Miktari("Btn")}
            R.id.txt_PerTitMik  -> {Titresim_Miktari("Per")}
        }
    }
    /**
     * Offers seven lengths from 50 to 200. A gln of "Btn" sets the button value, and any other gln
     * sets the periodic one; the choice is stored as an Int.
     */
    fun Titresim_Miktari(gln:String) {
        val ust_Tit = if(gln == "Btn"){"Buton"} else {"Periyodik"}
        val miktar  = arrayOf("50", "75", "100", "125", "150", "175", "200")
        val adaptor = ArrayAdapter(contxt, R.layout.row_listtext, miktar)
        dlg = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
                .setCustomTitle(gTools.DialogTitle(contxt , "$ust_Tit Titreşim Süresi"))
                .setSingleChoiceItems(adaptor, -1) { dialog: DialogInterface, selected: Int ->
                    if(gln == "Btn"){ btnTitMik = miktar[selected].toInt() ; dtb.txtBtnTitMik.text = miktar[selected] ; gTools.saveShrPrf(contxt , "btnTitMik" , btnTitMik) }
                    else            { perTitMik = miktar[selected].toInt() ; dtb.txtPerTitMik.text = miktar[selected] ; gTools.saveShrPrf(contxt , "perTitMik" , perTitMik) }
                    dialog.dismiss()
                }.setNegativeButton("Vazgeç") { dialog, _ -> dialog.dismiss() }.create()
        gTools.DialogAnimeShow(contxt , dlg)
    }

    fun btn_SesDosClick(v: View) {
        when(v.id){
            R.id.txt_BtnSesDos  -> {Ses_Dosyasi_Sec("Btn")}
            R.id.txt_PerSesDos  -> {Ses_Dosyasi_Sec("Per")}
        }
    }
    /**
     * Offers the five names that Ses_Play recognizes, and updates the button sound for "Btn" or
     * the periodic sound otherwise.
     */
    fun Ses_Dosyasi_Sec(gln:String) {
        val ust_ses = if(gln == "Btn"){"Buton"} else {"Periyodik"}
        val dosyalar= arrayOf("Ses dosyası-1", "Ses dosyası-2", "Ses dosyası-3", "Ses dosyası-4", "Ses dosyası-5")
        val adaptor = ArrayAdapter(contxt, R.layout.row_listtext, dosyalar)
        dlg = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(contxt , "$ust_ses Ses Dosyası"))
            .setSingleChoiceItems(adaptor, -1) { dialog: DialogInterface, selected: Int ->
                if(gln == "Btn") {btnSesDos  = dosyalar[selected] ; dtb.txtBtnSesDos .text = btnSesDos ; gTools.saveShrPrf(contxt , "btnSesDos" , btnSesDos) }
                else             {perSesDos  = dosyalar[selected] ; dtb.txtPerSesDos .text = perSesDos ; gTools.saveShrPrf(contxt , "perSesDos" , perSesDos) }
                dialog.dismiss()
            }.setNegativeButton("Vazgeç") { dialog, _ -> dialog.dismiss() }.create()
        gTools.DialogAnimeShow(contxt , dlg)
    }

    /**
     * Checks whether a record is selected by looking at the shown name, not at zkr_IdNum.
     */
    fun btn_ZikirButtonClick(view: View) {
        if(dtb.txtTesbihAdi.text.toString() == ""){
            gTools.showDialog(contxt  , "" , "Zikir tanımı yapılmamış, lütfen yeni bir zikir tanımlayınız yada listeden seçiniz")
            return
        }
        // The total goes up before the period test. With a period of 33, totals 33 and 66 get the
        // periodic feedback, while 34 gets the button feedback.
        top_Zikir++
        dtb.txtTopZkrMik.text = top_Zikir.toString()
        // Every per_Zikir-th count uses the periodic vibration/sound settings instead of the button ones
        if(per_Zikir > 0) {
            if (top_Zikir % per_Zikir != 0)    { if(is_btnTit){Titrex()} ; if(is_btnSes){Ses_Play(btnSesDos)} }
            else                               { if(is_perTit){gTools.Titrex(contxt, perTitMik.toLong())} ; if(is_perSes){Ses_Play(perSesDos)} }
        }else                                  { if(is_btnTit){Titrex()} ; if(is_btnSes){Ses_Play(btnSesDos)} }

        // The new total is written to the database on every tap, not only when leaving the screen.
        Zikir_Toplam_Update(zkr_IdNum , top_Zikir)
    }

    /**
     * Vibrates for btnTitMik milliseconds. When gTools.isAndroid26() is true it uses a
     * VibrationEffect one-shot at default amplitude, and otherwise it uses the vibrate call that
     * takes only a duration.
     */
    fun  Titrex(){
        if(gTools.isAndroid26()) {
            val ses = VibrationEffect.createOneShot(btnTitMik.toLong(), VibrationEffect.DEFAULT_AMPLITUDE)
            gTools.Vibratex(contxt).vibrate(ses)
        }else{
            gTools.Vibratex(contxt).vibrate(btnTitMik.toLong())
        }
    }

    override fun onStart() {
        super.onStart()
        // Keeps the screen on while the counter is in use; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The menu icons add a record, toggle the settings panel, close the screen or open the list.
     */
    fun  img_ZikirMenuClick(view: View){
        when(view.id){
            R.id.img_ZikirAdd     -> { Zikir_Ekle_Degis("Ekle") }
            R.id.img_ZikirAyr     -> { is_LnlAck = !is_LnlAck; Zikir_Ayar()}
            R.id.img_ZikirKpt     -> { finish() }
            R.id.img_ZikirLst     -> { Zikir_Listesi() }
        }
    }


}
