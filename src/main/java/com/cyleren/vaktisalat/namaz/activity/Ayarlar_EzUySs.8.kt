package com.cyleren.vaktisalat.namaz.activity

import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarAksamBinding
import com.cyleren.vaktisalat.databinding.AyarCumaBinding
import com.cyleren.vaktisalat.databinding.AyarIkindiBinding
import com.cyleren.vaktisalat.databinding.AyarImsakBinding
import com.cyleren.vaktisalat.databinding.AyarOgleBinding
import com.cyleren.vaktisalat.databinding.AyarSabahBinding
import com.cyleren.vaktisalat.databinding.AyarYatsiBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.tools.Diyalog

/**
 * One activity holds the settings bindings for all seven times, so a change made from one page can
 * update the labels on every page.
 */
class Ayarlar_EzUySs: AppCompatActivity(), NumerikBar.NumBar_OnClick {

    var shd = Shared_Pref()
    private lateinit var dbims:AyarImsakBinding
    private lateinit var dbsbh:AyarSabahBinding
    private lateinit var dbogl:AyarOgleBinding
    private lateinit var dbikn:AyarIkindiBinding
    private lateinit var dbaks:AyarAksamBinding
    private lateinit var dbyat:AyarYatsiBinding
    private lateinit var dbcum:AyarCumaBinding
    /**
     * This holds the name of the time whose sound is being changed. It is set just before each
     * EzanUyari_Sesi call.
     */
    private var sev = ""

    fun txt_EznUyrSesiClick(view: View) {
        //Seçili vakit(txt_ / UyrMp3_...) uyumlu saat sesini uygular.
        val vv:TextView = view as TextView
        // The resource entry name must start with a four-character prefix such as "txt_", followed
        // by the time code. For example, "txt_CumUyrMp3".substring(4,7) gives "Cum". An id name
        // shorter than seven characters throws StringIndexOutOfBoundsException.
        val vvname = vv.resources.getResourceEntryName(vv.id)

        var vakit = ""; var vakitS = vvname.substring(4,7)
        // The clicked field's hint decides the kind. Text containing "Ezan" selects the Ses_ keys,
        // and any other hint selects the Uyr_ keys. Each field bound to this handler therefore
        // needs a hint.
        var secilensaat = ""; var secilenEzanUyari = if (vv.hint.contains("Ezan")) "Ezan" else "Uyarı"

        //Seçili vaktin kayıtlı ezan veya uyarı sesini ve başlıktaki vakit adını alır.
        when(secilenEzanUyari){
            "Ezan" ->{
                // Ezan sounds have no Cuma entry, because Cuma exists only under Uyarı. A time
                // code matched by no branch leaves both vakit and secilensaat empty.
                when(vakitS){
                    "Ims" -> {
                        secilensaat = "İmsak"
                        vakit = shd.getSharedPref(contxt, "Ses_Ims", Shared_Pref().sesIms)
                    }
                    "Sbh" ->{
                        secilensaat = "Sabah"
                        vakit = shd.getSharedPref(contxt, "Ses_Sbh", Shared_Pref().sesSbh)
                    }
                    "Ogl" ->{
                        secilensaat = "Öğle"
                        vakit = shd.getSharedPref(contxt, "Ses_Ogl", Shared_Pref().sesOgl)
                    }
                    "Ikn" ->{
                        secilensaat = "İkindi"
                        vakit = shd.getSharedPref(contxt, "Ses_Ikn", Shared_Pref().sesIkn)
                    }
                    "Aks" ->{
                        secilensaat = "Akşam"
                        vakit = shd.getSharedPref(contxt, "Ses_Aks", Shared_Pref().sesAks)
                    }
                    "Yat" ->{
                        secilensaat = "Yatsı"
                        vakit = shd.getSharedPref(contxt, "Ses_Yat", Shared_Pref().sesYat)
                    }
                }
            }
            "Uyarı" ->{
                when(vakitS){
                    "Ims" -> {
                        secilensaat = "İmsak"
                        vakit = shd.getSharedPref(contxt, "Uyr_Ims", Shared_Pref().uyrIms)
                    }
                    "Sbh" ->{
                        secilensaat = "Sabah"
                        vakit = shd.getSharedPref(contxt, "Uyr_Sbh", Shared_Pref().uyrSbh)
                    }
                    "Ogl" ->{
                        secilensaat = "Öğle"
                        vakit = shd.getSharedPref(contxt, "Uyr_Ogl", Shared_Pref().uyrOgl)
                    }
                    "Cum" ->{
                        secilensaat = "Cuma"
                        vakit = shd.getSharedPref(contxt, "Uyr_Cum", Shared_Pref().uyrCum)
                    }
                    "Ikn" ->{
                        secilensaat = "İkindi"
                        vakit = shd.getSharedPref(contxt, "Uyr_Ikn", Shared_Pref().uyrIkn)
                    }
                    "Aks" ->{
                        secilensaat = "Akşam"
                        vakit = shd.getSharedPref(contxt, "Uyr_Aks", Shared_Pref().uyrAks)
                    }
                    "Yat" ->{
                        secilensaat = "Yatsı"
                        vakit = shd.getSharedPref(contxt, "Uyr_Yat", Shared_Pref().uyrYat)
                    }
                }
            }
        }

        //Secilenezanuyari: ses sadece o vakte mi yoksa aynı ezan veya aynı uyarı sesini kullanan tüm vakitlere mi uygulanacak?
        val listEzanMesaj = arrayOf(if (vv.hint.contains("Ezan")) "Ezan ses dosyasını değiştir" else "Uyarı ses dosyasını değiştir","Bu sesi tüm vakitlere uygula")
        val listAdapter = ArrayAdapter<String>( contxt,R.layout.row_listtext, listEzanMesaj)
        Diyalog().Init(contxt).setTitle("$secilensaat Vakti $secilenEzanUyari Sesi").setNegBtn("Vazgeç").setAdapter(listAdapter).
        setResult {
            // The result is the row index as a string, so the order of listEzanMesaj must stay "0"
            // = change file, "1" = apply to all.
            if(it == "0"){ Ezan_Uyari_Sesi_Ayarla(vv)
            } else if(it == "1"){
                // "Apply to all" copies this time's stored sound, read above, into every key of
                // the same kind. Ezan writes six keys, and Uyarı writes seven including Uyr_Cum.
                // For example, choosing it on the Öğle warning copies Uyr_Ogl into all Uyr_ keys.
                if (secilenEzanUyari == "Ezan"){
                    shd.setSharedPref(contxt,"Ses_Ims",vakit)
                    shd.setSharedPref(contxt,"Ses_Sbh",vakit)
                    shd.setSharedPref(contxt,"Ses_Ogl",vakit)
                    shd.setSharedPref(contxt,"Ses_Ikn",vakit)
                    shd.setSharedPref(contxt,"Ses_Aks",vakit)
                    shd.setSharedPref(contxt,"Ses_Yat",vakit)
                    // The labels are refreshed right after the writes so each page shows the value
                    // now stored. "E" and "U" must match the kind that was written.
                    dbims.txtImsEznMp3.text = Sesi_Bul(vakit,"E")
                    dbsbh.txtSbhEznMp3.text = Sesi_Bul(vakit,"E")
                    dbogl.txtOglEznMp3.text = Sesi_Bul(vakit,"E")
                    dbikn.txtIknEznMp3.text = Sesi_Bul(vakit,"E")
                    dbaks.txtAksEznMp3.text = Sesi_Bul(vakit,"E")
                    dbyat.txtYatEznMp3.text = Sesi_Bul(vakit,"E")
                } else {
                    shd.setSharedPref(contxt,"Uyr_Ims",vakit)
                    shd.setSharedPref(contxt,"Uyr_Sbh",vakit)
                    shd.setSharedPref(contxt,"Uyr_Ogl",vakit)
                    shd.setSharedPref(contxt,"Uyr_Cum",vakit)
                    shd.setSharedPref(contxt,"Uyr_Ikn",vakit)
                    shd.setSharedPref(contxt,"Uyr_Aks",vakit)
                    shd.setSharedPref(contxt,"Uyr_Yat",vakit)
                    dbims.txtImsUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbsbh.txtSbhUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbogl.txtOglUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbcum.txtCumUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbikn.txtIknUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbaks.txtAksUyrMp3.text = Sesi_Bul(vakit,"U")
                    dbyat.txtYatUyrMp3.text = Sesi_Bul(vakit,"U")
                }
            }
        }.Show()
    }

    /**
     * This maps each sound field to its time name and dialog title, then opens the picker for that
     * kind ("E" for ezan, "U" for warning). Imsak is titled "Vakti" while the others are titled
     * "Namazı". An id not listed here does nothing.
     */
    fun Ezan_Uyari_Sesi_Ayarla(vv:TextView){
        when (vv.id) {
            //Ezan sesi seçenekleri...
            R.id.txt_ImsEznMp3 -> {
                sev = "İmsak"
                EzanUyari_Sesi("İmsak Vakti","E")
            }
            R.id.txt_SbhEznMp3 -> {
                sev = "Sabah"
                EzanUyari_Sesi("Sabah Namazı","E")
            }
            R.id.txt_OglEznMp3 -> {
                sev = "Öğle"
                EzanUyari_Sesi("Öğle Namazı","E")
            }
            R.id.txt_IknEznMp3 -> {
                sev = "İkindi"
                EzanUyari_Sesi("İkindi Namazı","E")
            }
            R.id.txt_AksEznMp3 -> {
                sev = "Akşam"
                EzanUyari_Sesi("Akşam Namazı","E")
            }
            R.id.txt_YatEznMp3 -> {
                sev = "Yatsı"
                EzanUyari_Sesi("Yatsı Namazı","E")
            }

            //Uyarı sesi seçenekleri....
            R.id.txt_ImsUyrMp3 -> {
                sev = "İmsak"
                EzanUyari_Sesi("İmsak Vakti","U")
            }
            R.id.txt_SbhUyrMp3 -> {
                sev = "Sabah"
                EzanUyari_Sesi("Sabah Namazı","U")
            }
            R.id.txt_OglUyrMp3 -> {
                sev = "Öğle"
                EzanUyari_Sesi("Öğle Namazı","U")
            }
            R.id.txt_CumUyrMp3 -> {
                sev = "Cuma"
                EzanUyari_Sesi("Cuma Namazı","U")
            }
            R.id.txt_IknUyrMp3 -> {
                sev = "İkindi"
                EzanUyari_Sesi("İkindi Namazı","U")
            }
            R.id.txt_AksUyrMp3 -> {
                sev = "Akşam"
                EzanUyari_Sesi("Akşam Namazı","U")
            }
            R.id.txt_YatUyrMp3 -> {
                sev = "Yatsı"
                EzanUyari_Sesi("Yatsı Namazı","U")
            }
        }
    }

}
