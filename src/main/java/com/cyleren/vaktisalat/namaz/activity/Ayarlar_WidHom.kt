/*
 * Lets the user edit how the prayer-time widgets look, saving each choice to shared preferences
 * through gTools and redrawing the affected widget right away. onCreate reads the "Modül" intent
 * extra to pick which panels show and which preference keys load. Vakit1, Vakit5, Yatay and
 * YtyKısa get only a font-size control and return early. Grafik and NtfGrf also load colours,
 * sizes, flags and a top-right label. The click handlers take a View and branch on its id; colour
 * edits go through ColorPickerDialog, and selButton records which button opened it until
 * onColorSelected runs.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarlarWidhomBinding
import com.cyleren.vaktisalat.namaz.widget.Widget_Grafik
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.namaz.widget.Widget_Vakit1
import com.cyleren.vaktisalat.namaz.widget.Widget_Vakit5
import com.cyleren.vaktisalat.namaz.widget.Widget_Yatay
import com.cyleren.vaktisalat.namaz.widget.Widget_Ytyks
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape

class Ayarlar_WidHom : AppCompatActivity(), ColorPickerDialogListener {
    lateinit var contxt: Context
    private lateinit var dtb: AyarlarWidhomBinding
    /**
     * In-memory copies of the graphic widget flags; onCreate overwrites them from preferences only
     * for Grafik/NtfGrf, and the toggle handlers flip them and save the new value.
     */
    var renkli = true
    var fntbld = false
    var clcCiz = true
    var altStr = true
    var clrBck = Color.parseColor("#ff607d8b")
    var clrTxt = 0
    var clrSny = 0
    var nmvFnt = 0
    var snyKln = 0
    var modul = ""
    /**
     * Set by Grafik_Widget_Renkler before the picker opens and read in onColorSelected; being
     * lateinit, reading it first would throw.
     */
    lateinit var selButton: Button
    /**
     * One field serves every module; the preference key it loads from and saves to depends on
     * modul.
     */
    var fontByt = 0
    var ytyTopVal = ""
    var grfTopVal = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = AyarlarWidhomBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        contxt = this@Ayarlar_WidHom
        // The `!!` throws if the activity is started without a "Modül" extra.
        modul = intent.getStringExtra("Modül")!!//Activity çağıran formun ismini aldık

        if (modul == "Yatay") dtb.lnlWidHomYty.visibility = View.VISIBLE
        else dtb.lnlWidHomYty.visibility = View.GONE

        // Only "Grafik" and "NtfGrf" continue to the graphic setup below; the four text widgets
        // return after loading their font size, and any other value returns with the layout as
        // inflated.
        when (modul) {
            "Grafik", "NtfGrf" -> {}
            "Vakit1", "Vakit5", "YtyKısa", "Yatay" -> {
                dtb.lnlWidAyarGrf.visibility = View.GONE
                dtb.lnlwGrfSagUst.visibility = View.GONE
                when (modul) {
                    "Vakit1" -> {
                        dtb.lblWidAyrTit.text = "Tek Vakit Widget Ayarları"
                        // 14 is used when no size has been saved yet; each module has its own key
                        // and default.
                        fontByt = gTools.loadShrPrf(contxt, "wvk1FontByt", 14)
                        dtb.txtWidFntByt.text = fontByt.toString()
                    }

                    "Vakit5" -> {
                        dtb.lblWidAyrTit.text = "Beş Vakit Widget Ayarları"
                        fontByt = gTools.loadShrPrf(contxt, "wvk5FontByt", 13)
                        dtb.txtWidFntByt.text = fontByt.toString()
                    }

                    "Yatay" -> {
                        dtb.lblWidAyrTit.text = "Yatay Widget Ayarları"
                        ytyTopVal = gTools.loadShrPrf(contxt, "Widget_Yatay_TopVal", "Saat")
                        dtb.btnWidSagUst.text = ytyTopVal
                        fontByt = gTools.loadShrPrf(contxt, "wytyFontByt", 13)
                        dtb.txtWidFntByt.text = fontByt.toString()
                        // This switch gates btn_wYtySagUstClick, which refuses to cycle the top
                        // value while it is off.
                        dtb.swcWidDarGst.isChecked = gTools.loadShrPrf(contxt, "Widget_Yatay_Dar", true)
                    }

                    "YtyKısa" -> {
                        dtb.lblWidAyrTit.text = "Yatay2 Widget Ayarları"
                        fontByt = gTools.loadShrPrf(contxt, "wyt2FontByt", 12)
                        dtb.txtWidFntByt.text = fontByt.toString()
                    }
                }

                return
            }

            else -> return
        }


        // The notification variant hides the clock-drawing and lower-line checkboxes and the
        // top-right selector; Grafik shows all three.
        if (modul == "NtfGrf") {
            dtb.chbWgrSaatCz.visibility = View.INVISIBLE
            dtb.chbWgrAltStr.visibility = View.INVISIBLE
            dtb.lnlwGrfSagUst.visibility = View.GONE
        } else {
            dtb.chbWgrSaatCz.visibility = View.VISIBLE
            dtb.chbWgrAltStr.visibility = View.VISIBLE
            dtb.lnlwGrfSagUst.visibility = View.VISIBLE
        }

        dtb.lblWidAyrTit.text = "Grafik Widget Ayarları"
        fontByt = gTools.loadShrPrf(contxt, "wgrfFontByt", 15)
        dtb.txtWidFntByt.text = fontByt.toString()

        dtb.lnlWidAyarGrf.visibility = View.VISIBLE
        // Colours are stored as ARGB ints; the same keys are written by onColorSelected.
        clrBck = gTools.loadShrPrf(contxt, "WidGrfNmz_Bck_Clr", Color.parseColor("#ff607d8b"))
        clrTxt = gTools.loadShrPrf(contxt, "WidGrfNmz_Txt_Clr", gTools.gwTxtClr)
        clrSny = gTools.loadShrPrf(contxt, "WidGrfNmz_Gst_Clr", gTools.gwSnyClr)

        nmvFnt = gTools.loadShrPrf(contxt, "WidGrfNmz_Nmv_Fnt", 27)
        snyKln = gTools.loadShrPrf(contxt, "WidGrfNmz_Sny_Kln", 5)
        renkli = gTools.loadShrPrf(contxt, "WidGrfNmz_Grf_Clr", true)
        fntbld = gTools.loadShrPrf(contxt, "WidGrfNmz_Fnt_Bld", false)
        clcCiz = gTools.loadShrPrf(contxt, "WidGrfNmz_Clc_Ciz", false)
        altStr = gTools.loadShrPrf(contxt, "WidGrfNmz_Alt_Str", true)

        // The choice is stored as one letter (the first letter of the button text, saved at 426),
        // so "Ş" maps back to "Şehir"; an unknown letter leaves the button text from the layout.
        when (gTools.loadShrPrf(contxt, "GrfWid_SehClc", "Ş")) {
            "H" -> dtb.btnWGrfSagUst.text = "Hicri"
            "S" -> dtb.btnWGrfSagUst.text = "Saat"
            "T" -> dtb.btnWGrfSagUst.text = "Tarih"
            "Ş" -> dtb.btnWGrfSagUst.text = "Şehir"
        }

        dtb.txtWgrClcFnt.text = nmvFnt.toString()
        dtb.txtWgrGstFnt.text = snyKln.toString()

        dtb.chbWgrRenkli.isChecked = renkli
        dtb.chbWgrFntBld.isChecked = fntbld
        dtb.chbWgrSaatCz.isChecked = clcCiz
        dtb.chbWgrAltStr.isChecked = altStr

        // Grafik_Widget_Renkler casts these backgrounds to ColorDrawable to read the current
        // colour, which would throw ClassCastException for any other drawable.
        dtb.btnWgrClrBck.setBackgroundColor(clrBck)
        dtb.btnWgrClrTxt.setBackgroundColor(clrTxt)
        dtb.btnWgrClrGst.setBackgroundColor(clrSny)
    }

    /**
     * Flips the field instead of reading the checkbox, so field and checkbox match only because
     * onCreate set both from the same saved value.
     */
    fun chb_WidGrfSwichClick(view: View) {
        when (view.id) {

            R.id.chb_WgrFntBld -> {
                fntbld = !fntbld
                Widget_Kaydet_Yenile("Bold", fntbld)
            }

            R.id.chb_WgrRenkli -> {
                renkli = !renkli
                Widget_Kaydet_Yenile("Renk", renkli)
            }

            R.id.chb_WgrSaatCz -> {
                clcCiz = !clcCiz
                Widget_Kaydet_Yenile("Cciz", clcCiz)
            }

            R.id.chb_WgrAltStr -> {
                altStr = !altStr
                Widget_Kaydet_Yenile("Astr", altStr)
            }
        }
    }

    /**
     * value arrives as Any and is converted through its string form, e.g. 27 becomes "27" and then
     * 27, or true becomes "true" and then true; an unknown key saves nothing but still redraws.
     */
    fun Widget_Kaydet_Yenile(key: String, value: Any) {
        when (key) {
            "Renk" -> gTools.saveShrPrf(contxt, "WidGrfNmz_Grf_Clr", value.toString().toBoolean())
            "Bold" -> gTools.saveShrPrf(contxt, "WidGrfNmz_Fnt_Bld", value.toString().toBoolean())
            "Cciz" -> gTools.saveShrPrf(contxt, "WidGrfNmz_Clc_Ciz", value.toString().toBoolean())
            "Astr" -> gTools.saveShrPrf(contxt, "WidGrfNmz_Alt_Str", value.toString().toBoolean())
            "Font" -> gTools.saveShrPrf(contxt, "WidGrfNmz_Nmv_Fnt", value.toString().toInt())
            "Göst" -> gTools.saveShrPrf(contxt, "WidGrfNmz_Sny_Kln", value.toString().toInt())
        }

        Widgetleri_Yenile()
    }

    fun btn_WgrClrBckClick(view: View) {
        Grafik_Widget_Renkler(dtb.btnWgrClrBck)
    }

    fun btn_WgrClrTxtClick(view: View) {
        Grafik_Widget_Renkler(dtb.btnWgrClrTxt)
    }

    fun btn_WgrClrGstClick(view: View) {
        Grafik_Widget_Renkler(dtb.btnWgrClrGst)

    }

    /**
     * Remembers the button, reads its current colour as the picker's start value and picks the
     * title resource from the button id; a different id would leave the title at 0.
     */
    fun Grafik_Widget_Renkler(btn: Button) {
        selButton = btn
        val deger: Int = (btn.background as ColorDrawable).color
        var metin = 0

        when (btn.id) {
            R.id.btn_WgrClrBck -> {
                metin = R.string.Wgr_Back_Color
            }

            R.id.btn_WgrClrTxt -> {
                metin = R.string.Wgr_Text_Color
            }

            R.id.btn_WgrClrGst -> {
                metin = R.string.Wgr_Clok_Color
            }
        }
        // Dialog id 0 is the only id onColorSelected accepts.
        ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setDialogId(0)
            .setDialogTitle(metin)
            .setColor(deger)
            .setShowColorShades(true)
            .setShowAlphaSlider(true)
            .setColorShape(ColorShape.SQUARE)
            .setAllowPresets(true)
            .setAllowCustom(true)
            .show(this)
    }

    /**
     * Saves the picked colour under the key for the button that opened the picker, redraws, then
     * paints the button so it shows the new colour next time.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        if (dialogId == 0) {
            when (selButton.id) {
                R.id.btn_WgrClrBck -> {
                    gTools.saveShrPrf(contxt, "WidGrfNmz_Bck_Clr", color)
                    Widgetleri_Yenile()
                }

                R.id.btn_WgrClrTxt -> {
                    gTools.saveShrPrf(contxt, "WidGrfNmz_Txt_Clr", color)
                    Widgetleri_Yenile()
                }

                R.id.btn_WgrClrGst -> {
                    gTools.saveShrPrf(contxt, "WidGrfNmz_Gst_Clr", color)
                    Widgetleri_Yenile()
                }
            }
            selButton.setBackgroundColor(color)

        }
    }

    /**
     * Nothing to undo on dismissal; selButton keeps its last value.
     */
    override fun onDialogDismissed(dialogId: Int) {
    }

    /**
     * Raises or lowers nmvFnt by one within gTools.wGrFntMin..wGrFntMax, clamping and showing a
     * message at a bound; the clamped value is saved in either case.
     */
    fun img_WidGrfFontClick(view: View) {
        fun Font_Sec(sec: Int) {
            when (sec) {
                1 -> {
                    // Example: at the maximum, the increment overshoots by one, is reset to the
                    // maximum, and "En yüksek değerde" is shown.
                    nmvFnt++
                    if (nmvFnt > gTools.wGrFntMax) {
                        nmvFnt = gTools.wGrFntMax
                        Mesaj("En yüksek değerde")
                    }
                }

                2 -> {
                    nmvFnt--
                    if (nmvFnt < gTools.wGrFntMin) {
                        nmvFnt = gTools.wGrFntMin
                        Mesaj("En düşük değerde")
                    }
                }
            }

            Widget_Kaydet_Yenile("Font", nmvFnt)
        }

        when (view.id) {
            R.id.img_WgrClcArt -> Font_Sec(1)
            R.id.img_WgrClcEks -> Font_Sec(2)
        }
        // Updates the label after the save so it shows the clamped value.
        dtb.txtWgrClcFnt.text = nmvFnt.toString()
    }

    /**
     * Same pattern as the font control, with snyKln kept in 3..10 and saved under "Göst".
     */
    fun img_WidGrfSnyKlnClick(view: View) {
        fun KsFnt_Sec(sec: Int) {
            when (sec) {
                1 -> {
                    snyKln++
                    if (snyKln > 10) {
                        snyKln = 10
                        Mesaj("En yüksek değerde")
                    }
                }

                2 -> {
                    // Example: 4 → 3 hits the `<= 3` test, so the value stays 3 and the low-limit
                    // message appears.
                    snyKln--
                    if (snyKln <= 3) {
                        snyKln = 3
                        Mesaj("En düşük değerde")
                    }
                }
            }

            Widget_Kaydet_Yenile("Göst", snyKln)
        }

        when (view.id) {
            R.id.img_WgrGstArt -> KsFnt_Sec(1)
            R.id.img_WgrGstEks -> KsFnt_Sec(2)
        }
        dtb.txtWgrGstFnt.text = snyKln.toString()
    }

    /**
     * Changes the text widgets' font size: the cap is 90 for Vakit1 and 40 for the others, and the
     * floor is 5. Because the tests use >= and <=, reaching a bound also shows the message, e.g.
     * Vakit5 going 39 → 40.
     */
    fun img_WidYaziFontuClick(view: View) {
        fun KsFnt_Sec(sec: Int) {
            when (sec) {
                1 -> {
                    fontByt++
                    if (modul == "Vakit1") {
                        if (fontByt >= 90) {
                            fontByt = 90
                            Mesaj("En büyük değer")
                        }
                    } else {
                        if (fontByt >= 40) {
                            fontByt = 40
                            Mesaj("En büyük değer")
                        }
                    }
                }

                2 -> {
                    fontByt--
                    if (fontByt <= 5) {
                        fontByt = 5
                        Mesaj("En küçük değer")
                    }
                }
            }

            // Saves under the current module's key and redraws only that widget; the graphic
            // modules also redraw the notification.
            when (modul) {
                "Vakit1" -> {
                    dtb.txtWidFntByt.text = fontByt.toString()
                    gTools.saveShrPrf(contxt,"wvk1FontByt", fontByt)
                    Widget_Vakit1().Widget_Goster(contxt)
                }

                "Vakit5" -> {
                    dtb.txtWidFntByt.text = fontByt.toString()
                    gTools.saveShrPrf(contxt,"wvk5FontByt", fontByt)
                    Widget_Vakit5().Widget_Goster(contxt)
                }

                "Yatay" -> {
                    dtb.txtWidFntByt.text = fontByt.toString()
                    gTools.saveShrPrf(contxt,"wytyFontByt", fontByt)
                    Widget_Yatay().Widget_Goster(contxt)
                }

                "YtyKısa" -> {
                    dtb.txtWidFntByt.text = fontByt.toString()
                    gTools.saveShrPrf(contxt,"wyt2FontByt", fontByt)
                    Widget_Ytyks().Widget_Goster(contxt)
                }

                "Grafik", "NtfGrf" -> {
                    dtb.txtWidFntByt.text = fontByt.toString()
                    gTools.saveShrPrf(contxt,"wgrfFontByt", fontByt)
                    Widget_Grafik().Widget_Goster(contxt)
                    Widget_Notifi().Notifi_Goster(contxt, true)
                }
            }
        }

        // Any other id calls KsFnt_Sec(0), which leaves fontByt unchanged but still saves and
        // redraws.
        when (view.id) {
            R.id.img_WidFntArt -> KsFnt_Sec(1)
            R.id.img_WidFntEks -> KsFnt_Sec(2)
            else -> KsFnt_Sec(0)
        }
    }

    /**
     * Cycles the Yatay widget's top value Saat → Kerahat → Tarih → Hicri → Şehir → Saat; any
     * unknown text resets to "Saat".
     */
    fun btn_wYtySagUstClick(view: View) {
        if (!dtb.swcWidDarGst.isChecked) {
            Mesaj("Bu özellik widgetin daha az gösterimi için geçerlidir")
            return
        }

        // Overwritten in every branch of the when below, so only the assignment there matters.
        var buDeg = dtb.btnWidSagUst.text.toString()

        ytyTopVal = dtb.btnWidSagUst.text.toString()

        when (ytyTopVal) {
            "Saat" -> buDeg = "Kerahat"
            "Kerahat" -> buDeg = "Tarih"
            "Hicri" -> buDeg = "Şehir"
            "Tarih" -> buDeg = "Hicri"

            else -> buDeg = "Saat"
        }

        dtb.btnWidSagUst.text = buDeg
        gTools.saveShrPrf(contxt, "Widget_Yatay_TopVal", buDeg)

        Widget_Yatay().Widget_Goster(contxt)
        // An empty gTools.krhKalan means no kerahat time is running right now, so the user is told
        // the city is shown instead.
        if (buDeg == "Kerahat") {
            if (gTools.krhKalan.isEmpty())
                Toast.makeText(
                    contxt,
                    "Şimdi kerahat vakti olmadığından şehir gösteriliyor",
                    Toast.LENGTH_LONG
                ).show()
        }


    }

    /**
     * Cycles Şehir → Saat → Tarih → Hicri → Şehir; only the first letter is saved, which is the
     * form onCreate maps back at 121.
     */
    fun btn_wGrfSagUstClick(view: View) {
        grfTopVal = dtb.btnWGrfSagUst.text.toString()
        var buDeg = "Şehir"

        when (grfTopVal) {
            "Saat" -> buDeg = "Tarih"
            "Hicri" -> buDeg = "Şehir"
            "Tarih" -> buDeg = "Hicri"
            "Şehir" -> buDeg = "Saat"

            else -> buDeg = "Saat"
        }

        dtb.btnWGrfSagUst.text = buDeg
        gTools.saveShrPrf(contxt, "GrfWid_SehClc", buDeg.substring(0, 1))

        Widget_Grafik().Widget_Goster(contxt)


    }


    /**
     * Saves the switch's current checked state and redraws the Yatay widget.
     */
    fun swc_WidYtyAyarClick(view: View) {
        gTools.saveShrPrf(contxt, "Widget_Yatay_Dar", dtb.swcWidDarGst.isChecked)
        Widget_Yatay().Widget_Goster(contxt)

    }

    /**
     * Redraws both the notification and the graphic widget; every graphic-setting change goes
     * through here, whichever variant is being edited.
     */
    fun Widgetleri_Yenile() {
        Widget_Notifi().Notifi_Goster(contxt, true)
        Widget_Grafik().Widget_Goster(contxt)


    }

    fun btn_WidGrfKapatClick(view: View) {
        finish()
    }

    /**
     * Routes all short messages through gTools.ToastMesaj.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

}
