/*
 * Provides a settings screen for one extra daily alarm: its title and message text, ring and
 * notification switches, sound, volume, time and weekdays, each written to shared preferences as
 * soon as it changes. onViewCreated loads the stored values through the Shared_Pref instance and
 * preference lookups, paints the controls and wires every click handler. Switch and time changes
 * are followed by Receiver_Init.ExtAlarm_Ayarla with this fragment's name, so the alarm is set up
 * again from the new values. Picking a system sound runs a chain of launchers registered in init:
 * a permission request, the app's settings page when refused, then the ringtone picker whose URI
 * becomes the stored sound. Two MediaPlayer references are kept apart: a local one for previews
 * inside the sound list dialog, and the mpt field for the test button.
 */
package com.cyleren.vaktisalat.namaz.fragment

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.TimePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.FragExtalmBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

/**
 * Implements NumerikBar.NumBar_OnClick so the volume bar opened by txt_ExtraAlmSesSevClick reports
 * its choice back through onNumCircleClick.
 */
class Frag_ExtAlm : Fragment(),NumerikBar.NumBar_OnClick{
    lateinit var contxt:Context
    lateinit var dtb: FragExtalmBinding
    var shd= Shared_Pref()
    /**
     * Scratch value shared by the weekday load and the weekday toggle; it only decides which
     * hftGun background a day button gets.
     */
    var gunBck=false
    var mpt: MediaPlayer?=null
    /**
     * All three launchers are created in init because AndroidX requires result launchers to be
     * registered before the fragment reaches the started state.
     */
    lateinit var regPermReadStorage: ActivityResultLauncher<String>
    val launchUygAyarlari: ActivityResultLauncher<Intent>
    lateinit var ringToneResult: ActivityResultLauncher<Intent>
    companion object{
        // Kept in the companion so they are shared across instances; they are set on load and
        // again on every switch click.
        var extZilAkt=false
        var extTitAkt=false
    }
    /**
     * Index 0 is the background for a day that is off, index 1 for a day that is on.
     */
    var hftGun= arrayOf(
        R.drawable.btnpress_ayr, R.drawable.btnpress_ysl)
    init {
        //izin alma saklama
        regPermReadStorage=registerForActivityResult(ActivityResultContracts.RequestPermission()){grntd->
            if(grntd) Izin_Tamam() else Izin_Verilmedi()
        }
        // On return from the app settings page the ringtone picker opens only if read permission
        // is now held; otherwise nothing happens.
        launchUygAyarlari=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(gTools.check_FileReadPerm(contxt)) SistemdenSesDosyasi()
        }
        //sistem alarm menüsü
        ringToneResult=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){if(it.resultCode== Activity.RESULT_OK){
                val res=it.data !!
                // Only a RESULT_OK return with a non-null picked URI is stored; a cancel or an
                // empty pick keeps the previous sound.
                val uri2=res.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                if(uri2!=null) Alarm_Sesi_Kaydet(uri2)
            }
        }
    }//init
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dtb= FragExtalmBinding.inflate(layoutInflater, container,false)
        // contxt comes from the root view, so it exists only after onCreateView; every handler
        // below depends on it.
        contxt=dtb.root.context
        return dtb.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The eksZil, eksTit, eksSes, eks_Vol and EksZmn fields are read after this call, so it
        // has to run first.
        shd.Bilgiler(contxt)
        dtb.lnlFragExtAyrBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.edtExaBas.setText(gTools.loadShrPrf(contxt,"Extra_Alarm_Bas",""))
        dtb.edtExaAck.setText(gTools.loadShrPrf(contxt,"Extra_Alarm_Ack",""))
        extZilAkt=shd.eksZil
        extTitAkt=shd.eksTit
        dtb.swcExaZil.isChecked=shd.eksZil
        dtb.swcExaTit.isChecked=shd.eksTit
        dtb.txtExaSesMp3.text = Sesi_Bul(shd.eksSes)
        // A stored volume of 0 is shown as 50; the substitute is kept in memory only and not
        // written back.
        if(shd.eks_Vol==0){
            shd.eks_Vol = 50
        }
        dtb.txtExaSsvy.text=shd.eks_Vol.toString()
        dtb.txtExaZmn.text=shd.EksZmn

        // Has to run after the switches are set, because it reads their isChecked state.
        Ekstra_OnOf_Show()
        // Each weekday key is read in turn into gunBck, so after this block gunBck holds the
        // Sunday ("Exa_Paz") value.
        gunBck=shd.getSharedPref(contxt,"Exa_Pzt",false)!!
        dtb.chbExaAlmPzt.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        gunBck=shd.getSharedPref(contxt,"Exa_Sal",false)!!
        dtb.chbExaAlmSal.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        gunBck=shd.getSharedPref(contxt,"Exa_Çar",false)!!
        dtb.chbExaAlmCar.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        gunBck=shd.getSharedPref(contxt,"Exa_Per",false)!!
        dtb.chbExaAlmPer.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        gunBck=shd.getSharedPref(contxt,"Exa_Cum",false)!!
        dtb.chbExaAlmCum.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        gunBck=shd.getSharedPref(contxt,"Exa_Cmt",false)!!
        dtb.chbExaAlmCmt.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        gunBck=shd.getSharedPref(contxt,"Exa_Paz",false)!!
        dtb.chbExaAlmPzr.setBackgroundResource(if(!gunBck)hftGun[0] else hftGun[1])
        dtb.txtAlmBasAck.setOnClickListener{txt_ExtAlmKayitClick(it)}
        dtb.swcExaZil.setOnClickListener{swc_ExaAlarmClick(it)}
        dtb.swcExaTit.setOnClickListener{swc_ExaAlarmClick(it)}
        dtb.txtExaSesMp3.setOnClickListener{txt_ExtraAlmSesiClick(it)}
        dtb.lblExaSes.setOnClickListener{txt_ExaSesPlyDeneme(it)}
        dtb.txtExaSsvy.setOnClickListener{txt_ExtraAlmSesSevClick(it)}
        dtb.txtExaZmn.setOnClickListener{txt_AlarmSaatiClick(it)}
        dtb.chbExaAlmPzt.setOnClickListener{ezn_ExaGunleriClick(it)}
        dtb.chbExaAlmSal.setOnClickListener{ezn_ExaGunleriClick(it)}
        dtb.chbExaAlmCar.setOnClickListener{ezn_ExaGunleriClick(it)}
        dtb.chbExaAlmPer.setOnClickListener{ezn_ExaGunleriClick(it)}
        dtb.chbExaAlmCum.setOnClickListener{ezn_ExaGunleriClick(it)}
        dtb.chbExaAlmCmt.setOnClickListener{ezn_ExaGunleriClick(it)}
        dtb.chbExaAlmPzr.setOnClickListener{ezn_ExaGunleriClick(it)}
    }//onViewCreated
    fun Ekstra_OnOf_Show(){
        // The header turns green as "Aktif" only when at least one switch is on, Kadin_Özel is
        // empty and tum_Uyarilar is true. Otherwise it turns red, and the reason is chosen in
        // order: a non-empty Kadin_Özel wins over tum_Uyarilar being false, then plain off.
        // Example: ring on with Kadin_Özel set gives "Ekstra Alarm Kapalı (K. Özel)".
        if((dtb.swcExaZil.isChecked || dtb.swcExaTit.isChecked) && gTools.loadShrPrf(contxt,"Kadin_Özel","")==""
            && gTools.loadShrPrf(contxt,"tum_Uyarilar",true)==true
        ){
            dtb.txtExtGrpBas.text="Ekstra Alarm (Aktif)"
            dtb.txtExtGrpBas.setBackgroundColor(contxt.getColor(R.color.green_700))
        }else{
            if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "")
                dtb.txtExtGrpBas.text = "Ekstra Alarm Kapalı (K. Özel)"
            else{
                if (gTools.loadShrPrf(contxt,"tum_Uyarilar",true)==false){
                    dtb.txtExtGrpBas.text="Ekstra Alarm (Tümü Kapalı)"
                }else{
                    dtb.txtExtGrpBas.text="Ekstra Alarm (Kapalı)"
                }
            }
            dtb.txtExtGrpBas.setBackgroundColor(contxt.getColor(R.color.rnk_kirmizi))
        }
    }
    //1 Açıklama Bilgi Kaydet
    fun txt_ExtAlmKayitClick(v: View) {
        var exa1=dtb.edtExaBas.text.toString().trim()
        var exa2=dtb.edtExaAck.text.toString().trim()
        // A blank title or message is replaced by its default text both in the field and in the
        // stored value.
        if(exa1.isEmpty()){
            dtb.edtExaBas.setText("Ekstra Alarm")
            exa1="Ekstra Alarm"
        }
        if(exa2.isEmpty()){
            dtb.edtExaAck.setText("Alarm Zamanı Geldi")
            exa2="Alarm Zamanı Geldi"
        }
        shd.setSharedPref(contxt, "Extra_Alarm_Bas", exa1.toString())
        shd.setSharedPref(contxt, "Extra_Alarm_Ack", exa2.toString())
        Mesaj("Açıklama bilgileri kaydedildi")
    }
    //3 label ses bul
    fun Sesi_Bul(ses:String):String{
        // A value without "/" is a bundled sound name and is returned unchanged. A value
        // containing "content" is resolved to a display name; any other path returns its last
        // segment, e.g. "/a/b/c.mp3" gives "c.mp3". An exception falls back to "Kus_Sesi.mp3".
        if(ses.indexOf("/")==-1) return ses
        var erg=""
        try{
            if(ses.indexOf("content")!=-1)  return gTools.getFileNameFromUri(contxt, ses)
            else if(ses.indexOf("/")!=-1) erg=ses.substring(ses.lastIndexOf("/")+1)
        }catch (e:Exception){
            erg="Kus_Sesi.mp3"
        }
        return erg
    }
    //********************* S W C
    fun swc_ExaAlarmClick(v: View){
        when(v.id){
            // Each switch writes only its own key and flag; the header and the alarm setup are
            // then refreshed for both.
            R.id.swc_ExaZil->{shd.setSharedPref(contxt, "Exa_Zil", dtb.swcExaZil.isChecked);extZilAkt=dtb.swcExaZil.isChecked}
            R.id.swc_ExaTit->{shd.setSharedPref(contxt, "Exa_Tit", dtb.swcExaTit.isChecked);extTitAkt=dtb.swcExaTit.isChecked}
        }//when
        Ekstra_OnOf_Show()
        val ri=Receiver_Init()
        ri.ExtAlarm_Ayarla(contxt,"Frag_ExtAlm")
        // The switch state is still stored; this only warns that the global or Kadin_Özel setting
        // keeps the alarm off.
        if(gTools.loadShrPrf(contxt,"Kadin_Özel","")!="" || gTools.loadShrPrf(contxt,"tum_Uyarilar",true)==false){
            Mesaj("Tüm alarmlar kapalı durmdadır.")
        }
    }//swcChecked
    //** SES AREA **
    //1H Ekstra Bildirim Sesi
    fun txt_ExtraAlmSesiClick(v: View){
        // secim stays empty until a list item is tapped, so pressing OK without a tap shows "Seçim
        // yapılmadı" and keeps the old sound.
        var secim=""; var mp3Pozis=0
        var ses=dtb.txtExaSesMp3.text.toString();var mp3: MediaPlayer?=null
        val adaptSec= ArrayAdapter(contxt,R.layout.row_listrbut, gTools.getZilSesleri())
        // The dismiss listener releases the preview player whichever button closes the dialog, so
        // the buttons only need to stop it.
        val alt=AlertDialog.Builder(contxt, R.style.myDlgThemeNorm).setCustomTitle(gTools.DialogTitle(contxt,"Alarm Sesi"))
            .setCancelable(true)
            .setOnDismissListener{ mp3?.release(); mp3=null }
            .setSingleChoiceItems(adaptSec, gTools.getZilSesleri().indexOf(ses)){dlg, sec->
                secim=gTools.getZilSesleri()[sec]
                // Each tap stops and releases the previous preview before creating the next one,
                // so at most one preview plays at a time.
                if(mp3 !=null){
                    if(mp3!!.isPlaying) mp3!!.stop()
                    mp3!!.release()
                }
                mp3Pozis=gTools.Get_Raw_Music(contxt,secim,"X")
                mp3= MediaPlayer.create(contxt, mp3Pozis)
                mp3!!.start()
            }.setPositiveButton("Tamam"){dlg, _->dlg.dismiss()
                if(secim !=""){
                    dtb.txtExaSesMp3.text=secim;shd.setSharedPref(contxt,"Exa_Ses",secim)
                }
                else Mesaj("Seçim yapılmadı")//else
                //Dinleme varsa kapat
                if(mp3 !=null){
                    if(mp3!!.isPlaying) mp3!!.stop()
                }
            }//positive
            .setNegativeButton("Vazgeç") { dlg, i ->
                dlg.dismiss()
                //Dinleme varsa kapat
                if(mp3 !=null){
                    if(mp3!!.isPlaying) mp3!!.stop()
                }
            }
            .setNeutralButton("Sistem") { dlg, i ->
                dlg.dismiss()
                //Dinleme varsa kapat
                if(mp3 !=null){
                    if(mp3!!.isPlaying) mp3!!.stop()
                }
                // Starts the permission request, whose result leads to Izin_Tamam or
                // Izin_Verilmedi.
                Okuma_Izni()
            }
        val diyalog=alt.create()
        gTools.DialogAnimeShow(contxt,diyalog)
    }//txt_ExtraAlmSesiClick
    //3U
    fun Okuma_Izni() {
        regPermReadStorage.launch(gTools.getReadExtStrg())
    }
    //iznAlindi
    fun Izin_Tamam(){SistemdenSesDosyasi()}
    //İzin Verilmedi ise uyarı ayar
    //3V
    fun Izin_Verilmedi(){
        val dlg=Diyalog().Init(contxt).setIcon(R.drawable.img_info48).setColor(Diyalog().getBEYAZ(),Diyalog().getKIRMIZI())
            .setTitle("Bilgilendirme").setMesaj(gTools.getIznAck()).setPozBtn("İzin Ekr").setNegBtn("Vazgeç")
            .setResult{if(it=="OK"){
                val intent= Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri=Uri.parse("package:"+contxt.packageName)
                intent.setData(uri)
                launchUygAyarlari.launch(intent)
            }}
        dlg.Show()
    }//izin Verilmedi
    //3W
    fun SistemdenSesDosyasi() {
        // The picker lists all sound types and hides the default and silent entries, so neither of
        // them can be chosen.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Alarm Sesi") // Başlık
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL) // Tüm ses türleri
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false) // Varsayılan sesi gösterme
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false) // Sessiz seçeneğini gösterme
        }
        ringToneResult.launch(intent)
    }//alarm Sistem
    //3X secilen Sesin Name
    fun Alarm_Sesi_Kaydet(uri2:Uri){
        // Any failure while reading the file name is swallowed and nothing is stored.
        try {
            val sonraki=uri2.toString()
            SecSesi_Kaydet(gTools.getFileNameFromUri(contxt,sonraki),sonraki)
        }catch (e:Exception){}
    }
    //3Y
    fun SecSesi_Kaydet(sesAdi:String,TamYol:String){
        // The label shows the display name while the preference keeps the full URI string, which
        // Sesi_Bul turns back into a name on the next load.
        dtb.txtExaSesMp3.text=sesAdi
        shd.setSharedPref(contxt, "Exa_Ses", TamYol)
    }
    //Ses deneme
    fun txt_ExaSesPlyDeneme(v:View){
        val tv=v as TextView
        // A second tap while a sound is playing stops it and restores the "Ses" label, so the
        // label works as a play/stop toggle.
        if(mpt!=null&&mpt!!.isPlaying){
            mpt!!.stop();tv.text="Ses";tv.layoutParams.width=WRAP_CONTENT;tv.layoutParams.height=WRAP_CONTENT;tv.setBackgroundResource(0);return
        }
        // Falls back to shd.eksSes when "Exa_Ses" is not stored; the volume is the label text
        // parsed as a float, e.g. "50" gives 50f.
        var exaSes=shd.getSharedPref(contxt,"Exa_Ses",shd.eksSes)
        var Volume=dtb.txtExaSsvy.text.toString().toFloat()
        // Any earlier test player is released before a new one is created.
        mpt?.release()
        mpt= gTools.Medya_Play(contxt,exaSes,"X",Volume)
        mpt!!.start()
        // When playback ends on its own, the label is restored the same way as on a manual stop.
        mpt!!.setOnCompletionListener{ tv.text="Ses";tv.layoutParams.width=WRAP_CONTENT;tv.layoutParams.height=WRAP_CONTENT;tv.setBackgroundResource(0)}
        tv.text=""
        tv.layoutParams.width=WRAP_CONTENT
        tv.layoutParams.height=WRAP_CONTENT
        tv.setBackgroundResource(gTools.getImgSesKont())
    }//dinle
    //********************* T X T
    //1D Ekstra Alarm Ses Seviyesi
    fun txt_ExtraAlmSesSevClick(v:View){
        val mesaj=(v as TextView).text.toString()
        // The code "Exa_Ssv" is what routes the chosen value back into the matching branch of
        // onNumCircleClick.
        NumerikBar(contxt,"Ekstra Alarm Ses Seviyesi",mesaj,"Exa_Ssv",100,5,false,this).Show()
    }//txtExtarSesSevClick
    override fun onNumCircleClick(isEvet:Boolean,sure:String,kod:String,chb:Boolean){
        // A cancelled bar is ignored. The IkiRkm result serves both as the integer volume and as
        // the label text, and "Exa_Ssv" is the only code handled.
        if(!isEvet)return
        var say=gTools.IkiRkm(sure)
        when(kod){
            "Exa_Ssv"->{shd.eks_Vol = say.toInt();shd.setSharedPref(contxt,"Exa_Vol", shd.eks_Vol);dtb.txtExaSsvy.text=say}
        }
    }//NumClick
    //1F
    fun txt_AlarmSaatiClick(v:View){
        var saatStr=dtb.txtExaZmn.text.toString()
        // The label is expected as "HH:mm" and split at the colon, e.g. "07:05" gives 7 and 5, the
        // picker's initial values in 24-hour mode.
        val saat=saatStr.substring(0, saatStr.indexOf(":")).toInt()
        val dkka=saatStr.substring(saatStr.indexOf(":")+1).toInt()
        TimePickerDialog(contxt,object :TimePickerDialog.OnTimeSetListener{
            override fun onTimeSet(view: TimePicker, hour: Int, mint: Int) {
                // An unchanged time only shows a message and skips both saving and the alarm
                // setup.
                if(saat==hour && dkka==mint){Mesaj("Alarm Saatı değişmemiş"); return}
                val saat2=gTools.IkiRkm(hour.toString())
                val dkka2=gTools.IkiRkm(mint.toString())
                saatStr="$saat2:$dkka2"
                dtb.txtExaZmn.text=saatStr
                // This key is written through gTools.saveShrPrf, not through shd like the other
                // settings.
                gTools.saveShrPrf(contxt, "Extra_Alarm Saatı", saatStr)
                val ri=Receiver_Init()
                ri.ExtAlarm_Ayarla(contxt,"Frag_ExtAlm")
            }
        },saat,dkka,true).show()
    }//txtSaatClick
    //********************* C H B
    //Ekstra Alarm Gunleri
    fun ezn_ExaGunleriClick(v:View){
        var tv=v as TextView
        when(tv.id){
            // Each day reads its stored flag, stores the negation and keeps it in gunBck for the
            // background; e.g. "Exa_Sal" false becomes true and gets hftGun[1].
            R.id.chb_ExaAlmPzt->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Pzt",false);shd.setSharedPref(contxt, "Exa_Pzt", gunBck)}
            R.id.chb_ExaAlmSal->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Sal",false);shd.setSharedPref(contxt, "Exa_Sal", gunBck)}
            R.id.chb_ExaAlmCar->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Çar",false);shd.setSharedPref(contxt, "Exa_Çar", gunBck)}
            R.id.chb_ExaAlmPer->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Per",false);shd.setSharedPref(contxt, "Exa_Per", gunBck)}
            R.id.chb_ExaAlmCum->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Cum",false);shd.setSharedPref(contxt, "Exa_Cum", gunBck)}
            R.id.chb_ExaAlmCmt->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Cmt",false);shd.setSharedPref(contxt, "Exa_Cmt", gunBck)}
            R.id.chb_ExaAlmPzr->{gunBck=!gTools.loadShrPrf(contxt,"Exa_Paz",false);shd.setSharedPref(contxt, "Exa_Paz", gunBck)}
        }//when
        tv.setBackgroundResource(if(!gunBck) hftGun[0] else hftGun[1])
    }//ezn_ExaGunleriClick
    override fun onDestroy() {
        // Only the test player is stopped and released here, because the list previews belong to the dialog.
        super.onDestroy();if(mpt!=null)if(mpt!!.isPlaying) mpt!!.stop()
        mpt?.release();mpt=null
    }
    /**
     * Short toast helper used by every handler for user feedback.
     */
    fun Mesaj(konu:String) {gTools.ToastMesaj(contxt, konu)}
    fun Logmsg(msj: String) {gTools.Logd(msj)}
}//Class
