package com.cyleren.vaktisalat.namaz.activity

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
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
import com.cyleren.vaktisalat.tools.gTools

class Ayarlar_EzUySs : AppCompatActivity(), NumerikBar.NumBar_OnClick {
    private var mpt: MediaPlayer? = null

    private val shd = Shared_Pref()

    private lateinit var dbims: AyarImsakBinding
    private lateinit var dbogl: AyarOgleBinding
    private lateinit var dbyat: AyarYatsiBinding
    private lateinit var dbikn: AyarIkindiBinding
    private lateinit var dbaks: AyarAksamBinding
    private lateinit var dbsbh: AyarSabahBinding
    private lateinit var dbcum: AyarCumaBinding


    /**
     * When tmm is true, scm is applied to all six prayer volumes and kod is ignored; otherwise
     * only the entry whose kod matches is changed. Each entry updates the shd field, saves it
     * under the same key and then shows it on the label, so memory, storage and screen stay in
     * step. Cuma has no ezan volume here.
     */
    fun Ezan_Ses_Sev_Uygula(kod: String, scm: String, tmm: Boolean) {
        //burası seçime göre listeye göre tek yada gurup ses ürveriyor.
        if (tmm || kod == "Ims_EznSvy") {
            shd.ims_Esv = "$scm"
            shd.setSharedPref(contxt, "ims_Esv", shd.ims_Esv)
            dbims.txtImsEznSvy.text = "$scm"
        }
        if (tmm || kod == "Sbh_EznSvy") {
            shd.sbh_Esv = "$scm"
            shd.setSharedPref(contxt, "sbh_Esv", shd.sbh_Esv)
            dbsbh.txtSbhEznSvy.text = "$scm"
        }
        if (tmm || kod == "Ogc_EznSvy") {
            shd.ogc_Esv = "$scm"
            shd.setSharedPref(contxt, "ogc_Esv", shd.ogc_Esv)
            dbogl.txtOglEznSvy.text = "$scm"
        }
        if (tmm || kod == "Ikn_EznSvy") {
            shd.ikn_Esv = "$scm"
            shd.setSharedPref(contxt, "ikn_Esv", shd.ikn_Esv)
            dbikn.txtIknEznSvy.text = "$scm"
        }
        if (tmm || kod == "Aks_EznSvy") {
            shd.aks_Esv = "$scm"
            shd.setSharedPref(contxt, "aks_Esv", shd.aks_Esv)
            dbaks.txtAksEznSvy.text = "$scm"
        }
        if (tmm || kod == "Yat_EznSvy") {
            shd.yat_Esv = "$scm"
            shd.setSharedPref(contxt, "yat_Esv", shd.yat_Esv)
            dbyat.txtYatEznSvy.text = "$scm"
        }

        //TODO her eklenenlerde buraya bakılacak++
    }

    fun txt_SesPlyDeneme(view: View) {
        val btn = (view as TextView)

        // A second tap while a sound plays only stops it and restores the label, then returns so
        // the sound is not started again. After stop, mpt stays non-null but is no longer playing,
        // so the next tap goes on to create a new player.
        if ((mpt != null) && (mpt!!.isPlaying)) {
            mpt!!.stop() //stoplanacak ve temizlenecek onlar yapılcak buraya
            btn.text = "Ses"
            btn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.setBackgroundResource(0)
            return
        }

        var kod = ""
        var vlm = 0f
        // "E" ezan sesi, "U" uyarı sesi
        var tip = "E"

        when (btn.id) {
            (R.id.lbl_ImsEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Ims", shd.sesIms)
                // The volume comes from the label text, so the label must always hold a number
                // such as "0.7". Any other text makes toFloat throw here.
                vlm = dbims.txtImsEznSvy.text.toString().toFloat()
            }

            (R.id.lbl_ImsUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Ims", shd.uyrIms)
                vlm = dbims.txtImsUyrSvy.text.toString().toFloat()
                tip = "U"
            }
            (R.id.lbl_OglEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Ogl", shd.sesOgl)
                vlm = dbogl.txtOglEznSvy.text.toString().toFloat()
            }

            (R.id.lbl_OglUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Ogl", shd.uyrOgl)
                vlm = dbogl.txtOglUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            (R.id.lbl_IknEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Ikn", shd.sesIkn)
                vlm = dbikn.txtIknEznSvy.text.toString().toFloat()
            }
            (R.id.lbl_IknUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Ikn", shd.uyrIkn)
                vlm = dbikn.txtIknUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            (R.id.lbl_AksEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Aks", shd.sesAks)
                vlm = dbaks.txtAksEznSvy.text.toString().toFloat()
            }

            (R.id.lbl_AksUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Aks", shd.uyrAks)
                vlm = dbaks.txtAksUyrSvy.text.toString().toFloat()
                tip = "U"
            }
            (R.id.lbl_YatEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Yat", shd.sesYat)
                vlm = dbyat.txtYatEznSvy.text.toString().toFloat()
            }
            (R.id.lbl_YatUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Yat", shd.uyrYat)
                vlm = dbyat.txtYatUyrSvy.text.toString().toFloat()
                tip = "U"
            }
            (R.id.lbl_SbhEznSes) -> {
                kod = shd.getSharedPref(contxt, "Ses_Sbh", shd.sesSbh)
                vlm = dbsbh.txtSbhEznSvy.text.toString().toFloat()
            }
            (R.id.lbl_SbhUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Sbh", shd.uyrSbh)
                vlm = dbsbh.txtSbhUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            (R.id.lbl_CumUyrSes) -> {
                kod = shd.getSharedPref(contxt, "Uyr_Cum", shd.uyrCum)
                vlm = dbcum.txtCumUyrSvy.text.toString().toFloat()
                tip = "U"
            }

            else -> {
                vlm = 0f
                kod = ""
                tip = ""
            }
        }

        // mpt!! expects Medya_Play to return a player here.
        mpt = gTools.Medya_Play(contxt, kod, tip, vlm.toFloat())
        mpt!!.start()
        // When playback ends by itself, the button gets back its "Ses" text and loses its image,
        // as it does after a manual stop.
        mpt!!.setOnCompletionListener {
            btn.text = "Ses"
            btn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            btn.setBackgroundResource(0)
        }
        btn.text = ""
        btn.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        btn.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // While playing, the button shows an image and no text.
        btn.setBackgroundResource(gTools.imgSesKont)

    }

    @Suppress("UNUSED_PARAMETER")
    fun img_EusKapatClick(view: View) {
        // Leaving is allowed only when both checks pass. The ezan check comes first, so only one
        // dialog is shown, and the imsak settings panel is opened to fix it.
        var ryzPnt = Cikis_Sbh_Ezn_Kontrol()
        var ryrPnt = Cikis_Sbh_Uyr_Kontrol()
        if (!ryzPnt) {
            gTools.showDialog(contxt, "", gTools.imsEznUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else if (!ryrPnt) {
            gTools.showDialog(contxt, "", gTools.imsUyrUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else finish()
    }

    override fun onBackPressed() {
        // Same exit rule as img_EusKapatClick, so the back key cannot skip it.
        var ryzPnt = Cikis_Sbh_Ezn_Kontrol()
        var ryrPnt = Cikis_Sbh_Uyr_Kontrol()
        if (!ryzPnt) {
            gTools.showDialog(contxt, "", gTools.imsEznUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else if (!ryrPnt) {
            gTools.showDialog(contxt, "", gTools.imsUyrUyr)
            dbims.lnlImsTumAyr.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("LocalVariableName")
    fun Cikis_Sbh_Ezn_Kontrol(): Boolean {
        //Burası seçilen sabah ve hoaftiçinde ezan var mı yok mu ona bakıyor.

        if (dbims.swcEusEznIms.isChecked == false) if (dbims.swcEusTitIms.isChecked == false) return true

        // If either ezan switch is on, at least one day flag must be saved as true. Missing keys
        // read as false, so with no saved days this returns false and blocks exit.
        val pts = gTools.loadShrPrf(contxt, "Nmz_Pzt", false)
        val sal = gTools.loadShrPrf(contxt, "Nmz_Sal", false)
        val çar = gTools.loadShrPrf(contxt, "Nmz_Çar", false)
        val per = gTools.loadShrPrf(contxt, "Nmz_Per", false)
        val cum = gTools.loadShrPrf(contxt, "Nmz_Cum", false)
        val cmt = gTools.loadShrPrf(contxt, "Nmz_Cmt", false)
        val pzr = gTools.loadShrPrf(contxt, "Nmz_Paz", false)

        return pts || sal || çar || per || cum || cmt || pzr
    }


    @Suppress("LocalVariableName")
    fun Cikis_Sbh_Uyr_Kontrol(): Boolean {
        //Burası seçilen sabah ve hoaftiçinde uyarı var mı yok mu ona bakıyor.

        if (dbims.swcEusBluIms.isChecked == false) if (dbims.swcEusBltIms.isChecked == false) return true


        val pts = gTools.loadShrPrf(contxt, "Uyr_Pzt", false)
        val sal = gTools.loadShrPrf(contxt, "Uyr_Sal", false)
        val çar = gTools.loadShrPrf(contxt, "Uyr_Çar", false)
        val per = gTools.loadShrPrf(contxt, "Uyr_Per", false)
        // The Friday key here is "Uyr_Cma", not "Uyr_Cum", so it must match the key the day is
        // saved under.
        val cum = gTools.loadShrPrf(contxt, "Uyr_Cma", false)
        val cmt = gTools.loadShrPrf(contxt, "Uyr_Cmt", false)
        val pzr = gTools.loadShrPrf(contxt, "Uyr_Paz", false)
        return pts || sal || çar || per || cum || cmt || pzr
    }

    @Suppress("UNUSED_PARAMETER")
    fun img_EUSAllAlmClick(view: View) {
        //Burası tüm uyarıların almları dorultu yönünden açıp kapanmasını sağlıyor.
        if (gTools.loadShrPrf(contxt, "Kadin_Özel", "") != "") {
            gTools.showDialog(
                contxt, "Uyarı",
                "Tüm alarmlar K. Özel durumundan dolayı kapatıldı, alarmları aktif etmek için Çeşitli İşlemler menüsünden K.Özel'i pasif yapınız."
            )
        } else {
            // A non-empty "Kadin_Özel" blocks this branch. Otherwise the flag is flipped, saved
            // and shown again through Tum_Alarm_Show.
            shd.tum_Uyarilar = !shd.tum_Uyarilar
            shd.setSharedPref(contxt, "tum_Uyarilar", shd.tum_Uyarilar)
            Tum_Alarm_Show()
        }
    }
}
