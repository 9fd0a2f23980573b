package com.cyleren.vaktisalat.namaz.activity

import android.view.View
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
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

//Ezan & Uyarı & Sessizlik
class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {

    private lateinit var dbaks: AyarAksamBinding  //Akşam Namazı Ayarları
    private lateinit var dbims: AyarImsakBinding  //İmsak Vakti Ayarları
    private lateinit var dbogl: AyarOgleBinding  //Öğle Namazı Ayarları
    private lateinit var dbyat: AyarYatsiBinding  //Yatsı Namazı Ayarları
    private lateinit var dbcum: AyarCumaBinding  //Cuma Namazı Ayarları
    private lateinit var dbsbh: AyarSabahBinding  //Sabah Namazı Ayarları
    private lateinit var dbikn: AyarIkindiBinding

    var eznUyr = ""
    var uyrVkt_ = ""  //Hangi vakti seçtiğimizi tutacağız .
    var sesAdi_ = ""
    var tamYol_ = ""

    var shd = Shared_Pref()

    /**
     * The arguments are copied into fields because the dialog result callback reads them later,
     * after this method has returned.
     */
    fun Sure_Kontrol(uyrVkt: String, sesAdi: String, tamYol: String, sesTime: Int) {
        uyrVkt_ = uyrVkt
        sesAdi_ = sesAdi
        tamYol_ = tamYol
        if (eznUyr == "Ezan") {
        }
        Diyalog().Init(contxt).setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Uyarı")
            .setMesaj(sesAdi + " ses dosyasının süresi 1 dakikadan az (" + sesTime + " sn.) bu süre sizi uyandırmayabilir yine de kaydetmek istiyor musunuz ?")
            .setPozBtn("Kaydet")
            .setNegBtn("Geri Dön")
            .setResult { result: String ->
                if (result == "OK") { // Kullanıcı Kaydet ' i Seçtiğinde...
                    // Only "İmsak" and "Sabah" are matched; for any other uyrVkt_ the Kaydet
                    // choice changes no label and no preference.
                    if (uyrVkt_ == "İmsak") {
                        // eznUyr set to "Ezan" stores the sound under the Ses_ key; any other
                        // value, including the empty default, stores it under the Uyr_ key.
                        if (eznUyr == "Ezan") {
                            dbims.txtImsEznMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Ses_Ims", tamYol_)
                        } else {
                            dbims.txtImsUyrMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Uyr_Ims", tamYol_)
                        }
                    } else if (uyrVkt_ == "Sabah") {
                        if (eznUyr == "Ezan") {
                            dbsbh.txtSbhEznMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Ses_Sbh", tamYol_)
                        } else {
                            dbsbh.txtSbhUyrMp3.text = sesAdi_
                            shd.setSharedPref(contxt, "Uyr_Sbh", tamYol_)
                        }
                    }
                }
            }.Show()
    }


    fun txt_EzanOncBilClick(v: View) {

        vw = v as TextView
        val veri = vw.text.toString()
        // Notification lead times are limited to 60 minutes, except the two İmsak fields, which
        // allow up to 99.
        var maxVer = 60
        if ((vw.id == R.id.txt_EusBilIms) || (vw.id == R.id.txt_EusOztImsOnc)) {
            maxVer = 99
        }
        // The tapped view's tag becomes the first line of the dialog title, so each field's tag
        // must hold its vakit name.
        NumerikBar(
            contxt, "${vw.tag} Öncesi" + "\nUyarı Süresi", veri
            , "Bildirim", maxVer, 3, true, this
        ).Show()
    }


    fun txt_EzanOncSnrClick(view: View) {

        vw = view as TextView
        val veri = vw.text.toString()

        NumerikBar(
            contxt, "${vw.tag}\nSessizlik Süresi", veri, "Sessizlik", 90, 3, true, this
        ).Show()
    }


    // güneşten önce
    fun txt_GunesOnceClick(view: View) {
        vw = view as TextView
        val veri = vw.text.toString()

        NumerikBar(
            contxt,
            "Sabah Ezanı Güneşten Kaç Dakika Önce Okunacak"
            , veri
            , "SabahNmz"
            , 60, 15, false,
            this
        ).Show()
    }



    fun Sabah_Namazi_Guncelle() {

        // toInt() throws if the field is empty or not a whole number, so the field must always
        // hold digits.
        val veri = dbsbh.txtEusSbhOnc.text.toString()
        // This offset is stored as an Int, while the silence values are stored as Strings.
        shd.setSharedPref(contxt, "Sbh_Onc", veri.toInt())
        Ozet_Images_Show()

        // After the new offset is saved, the ezan, notification and silence schedules for Sabah
        // are set again and the widget is refreshed.
        var init = Receiver_Init()
        init.Ezanlari_Ayarla(contxt, "Sabah", "")
        init.Bildirim_Ayarla(contxt, "Sabah", "")
        init.Sessizal_Ayarla(contxt, "Sabah", "")
        gTools.Widget_Yenile(contxt,"Ayarlar_EzUySs") // vakitler ayarladığında
        // RESULT_OK tells the calling activity that the settings changed.
        this.setResult(RESULT_OK)
    }

    /**
     * When tmm is true, scm is applied to every vakit. Otherwise the tapped field's own text is
     * used and scm is ignored. A view id not listed below changes nothing.
     */
    fun Sessizlik_Kaydet(vv: TextView, scm: String, tmm: Boolean) {
        // A tag containing "Önce" selects the before-vakit value ("Ö"); any other tag selects the
        // after-vakit value ("S"). For example, "Öğle Öncesi" gives "Ö".
        var t = if (vv.tag.toString().contains("Önce")) "Ö" else "S"
        if (tmm) {
            Sessizlik_Uygula("", tmm, t, scm)
        } else {
            when (vv.id) {
                R.id.txt_EusOncSbh -> {Sessizlik_Uygula("Sabah", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrSbh -> {Sessizlik_Uygula("Sabah", tmm,  t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncOgl -> {Sessizlik_Uygula("Öğle", tmm,  t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrOgl -> { Sessizlik_Uygula("Öğle", tmm, t, vv.text.toString() )
                    return
                }

                R.id.txt_EusOncCum ->{Sessizlik_Uygula("Cuma", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusSnrCum -> {Sessizlik_Uygula("Cuma", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncIkn -> {Sessizlik_Uygula("İkindi", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrIkn -> {Sessizlik_Uygula("İkindi", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncAks -> {Sessizlik_Uygula("Akşam", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrAks -> {Sessizlik_Uygula("Akşam", tmm, t, vv.text.toString())
                    return
                }

                R.id.txt_EusOncYat -> {Sessizlik_Uygula("Yatsı", tmm, t, vv.text.toString())
                    return
                }
                R.id.txt_EusSnrYat -> {Sessizlik_Uygula("Yatsı", tmm, t, vv.text.toString())
                    return
                }
            }
        }
    }

    /**
     * vktAdi must match exactly, Turkish letters included ("Öğle", "İkindi"). With tmm true, all
     * six blocks run, so each vakit gets the same value and its silence is set again.
     */
    fun Sessizlik_Uygula(vktAdi: String, tmm: Boolean, t: String, scm: String) {

        var init = Receiver_Init()

        // The preference keys are Onc_ or Snr_ plus the vakit suffix, and each matches the label
        // updated next to it.
        if (tmm || vktAdi == "Sabah") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Sbh", scm)
                dbsbh.txtEusOncSbh.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Sbh", scm)
                dbsbh.txtEusSnrSbh.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Sabah", "")
        }


        if (tmm || vktAdi == "Öğle") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Ogl", scm)
                dbogl.txtEusOncOgl.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Ogl", scm)
                dbogl.txtEusSnrOgl.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Öğle", "")

        }

        if (tmm || vktAdi == "Cuma") {

            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Cum", scm)
                dbcum.txtEusOncCum.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Cum", scm)
                dbcum.txtEusSnrCum.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Cuma", "")

        }

        if (tmm || vktAdi == "İkindi") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Ikn", scm)
                dbikn.txtEusOncIkn.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Ikn", scm)
                dbikn.txtEusSnrIkn.text = scm
            }
            init.Sessizal_Ayarla(contxt, "İkindi", "")

        }

        if (tmm || vktAdi == "Akşam") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Aks", scm)
                dbaks.txtEusOncAks.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Aks", scm)
                dbaks.txtEusSnrAks.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Akşam", "")
        }

        if (tmm || vktAdi == "Yatsı") {
            if (t == "Ö") {
                shd.setSharedPref(contxt, "Onc_Yat", scm)
                dbyat.txtEusOncYat.text = scm
            } else {
                shd.setSharedPref(contxt, "Snr_Yat", scm)
                dbyat.txtEusSnrYat.text = scm
            }
            init.Sessizal_Ayarla(contxt, "Yatsı", "")
        }
    }
}
