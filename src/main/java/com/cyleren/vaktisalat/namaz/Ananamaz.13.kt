package com.cyleren.vaktisalat.namaz

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.GetNamaz
import com.cyleren.vaktisalat.namaz.interfeyz.GunlukBilgi
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.interfeyz.NumerikBar
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.tools.gTools.getActivityBodyColor
import com.cyleren.vaktisalat.tools.gTools.getActivityExtraColor
import com.cyleren.vaktisalat.tools.gTools.getTBarColor
import com.cyleren.vaktisalat.tools.gTools.imgAlmBck
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.mainBckImg
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape

class Ananamaz : AppCompatActivity(), ColorPickerDialogListener,
    GunlukBilgi.Gunluk_OnClick,
    Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick,
    GetNamaz.GetNmz_OnClick,
    NumerikBar.NumBar_OnClick {
	private var anaTema: String? = ""

	private var uyrBckSec: String? = null
	private lateinit var sharedPrefs: Shared_Pref
	private lateinit var txtAnaBckClr: TextView
	private lateinit var txtAnaBckImg: TextView
	private lateinit var txtAnaBckExt: TextView
	private lateinit var lnlBackDeg: LinearLayout
	private lateinit var twColorDeg: TextView
	private lateinit var kln: Model_VKalan
	/**
	 * The three swatch fields are reassigned every time the sheet is built. Handlers that run
	 * later use the views from the latest sheet.
	 */
	fun Bottom_Sheet_Show() {
		val dialog = BottomSheetDialog(this, R.style.Bottom_Sheet_Theme)
		@SuppressLint("InflateParams") val vew = LayoutInflater.from(contxt).inflate(R.layout.bottom_sheet, null)
		val lnlSetTitl = vew.findViewById<LinearLayout>(R.id.lnlBotSetTit)
		val lnlSetBody = vew.findViewById<LinearLayout>(R.id.lnlBotSetBdy)
		val chb_GzgBckHll = vew.findViewById<CheckBox>(R.id.chb_GzgBckHll)
		val chb_AnaGzbGzl = vew.findViewById<CheckBox>(R.id.chb_AnaGzbGzl)
		val chb_AnaKibClc = vew.findViewById<CheckBox>(R.id.chb_AnaKibClc)
		val chb_AnaAstGns = vew.findViewById<CheckBox>(R.id.chb_AnaAstGns)
		val chb_AnaGunBil = vew.findViewById<CheckBox>(R.id.chb_AnaGunBil)
		val chb_AnaBtmGzl = vew.findViewById<CheckBox>(R.id.chb_AnaBtmGzl)
		val chb_AnaYakMub = vew.findViewById<CheckBox>(R.id.chb_AnaYakMub)
		val chb_AnaGunGGT = vew.findViewById<CheckBox>(R.id.chb_AnaGunGGT)
		val txtSetClos = vew.findViewById<TextView>(R.id.txt_AnaBtsClc)
		val lnlAnaBImg = vew.findViewById<LinearLayout>(R.id.lnl_AnaBckImg)
		val lnlAnaBClr = vew.findViewById<LinearLayout>(R.id.lnl_AnaBckClr)
		lnlSetTitl.setBackgroundColor(getTBarColor(contxt))
		lnlSetBody.setBackgroundColor(getActivityExtraColor(contxt))
		txtAnaBckClr = vew.findViewById(R.id.txt_AnaBckClr)
		txtAnaBckImg = vew.findViewById(R.id.txt_AnaBckImg)
		txtAnaBckExt = vew.findViewById(R.id.txt_ExtBckClr)
		chb_GzgBckHll.isChecked = loadShrPrf(contxt, "GzgBck_Moon", false)
		chb_AnaGzbGzl.isChecked = loadShrPrf(contxt, "Gez_Btn Gizle", false)
		chb_AnaBtmGzl.isChecked = loadShrPrf(contxt, "Alt_Menü_Gizle", false)
		chb_AnaYakMub.isChecked = loadShrPrf(contxt, "Yak_Müb_Gün_Göster", true)
		chb_AnaKibClc.isChecked = loadShrPrf(contxt, "chb_AnaKibClc", false)
		chb_AnaAstGns.isChecked = loadShrPrf(contxt, "chb_AnaAstGns", false)
		chb_AnaGunBil.isChecked = loadShrPrf(contxt, "chb_AnaGunBil", false)
		// The saved value indexes imgAlmBck, so it must stay within that array. mainBckImg is used
		// when nothing is saved.
		val rsmCnt = sharedPrefs.getSharedPref(contxt, "Ana_Body_Image", mainBckImg)
		txtAnaBckImg.setBackgroundResource(imgAlmBck[rsmCnt])
		txtAnaBckClr.setBackgroundColor(getActivityBodyColor(contxt))
		txtAnaBckExt.setBackgroundColor(getActivityExtraColor(contxt))
		// The active background mode is shown in red and the other in grey. When nothing is saved,
		// "Resim" counts as active.
		if (sharedPrefs.getSharedPref(contxt, "Ana_Body_Tur", "Resim") == "Resim") {
			lnlAnaBImg.setBackgroundColor(getColor(R.color.rnk_kirmizi))
			lnlAnaBClr.setBackgroundColor(getColor(R.color.grey_400))
		} else {
			lnlAnaBClr.setBackgroundColor(getColor(R.color.rnk_kirmizi))
			lnlAnaBImg.setBackgroundColor(getColor(R.color.grey_400))
		}
		// The moon checkbox is hidden whenever the drag button is hidden. INVISIBLE keeps its
		// space in the layout, and the click handler below applies the same rule.
		if (chb_AnaGzbGzl.isChecked) {
			chb_GzgBckHll.visibility = View.INVISIBLE
		} else {
			chb_GzgBckHll.visibility = View.VISIBLE
		}
		chb_GzgBckHll.setOnClickListener { sharedPrefs.setSharedPref(contxt, "GzgBck_Moon", chb_GzgBckHll.isChecked); Gezgin_Buton_Back(chb_GzgBckHll.isChecked) }
		chb_AnaGzbGzl.setOnClickListener {
			sharedPrefs.setSharedPref(contxt, "Gez_Btn Gizle", chb_AnaGzbGzl.isChecked)
			if (chb_AnaGzbGzl.isChecked) {
				chb_GzgBckHll.visibility = View.INVISIBLE
			} else {
				chb_GzgBckHll.visibility = View.VISIBLE
			}
			Drag_Button_Show()
		}
		chb_AnaKibClc.setOnClickListener { sharedPrefs.setSharedPref(contxt, "chb_AnaKibClc", chb_AnaKibClc.isChecked); Kible_Saati_Show(chb_AnaKibClc.isChecked) }
		chb_AnaAstGns.setOnClickListener { sharedPrefs.setSharedPref(contxt, "chb_AnaAstGns", chb_AnaAstGns.isChecked); Astrn_Gunes_Show(chb_AnaAstGns.isChecked) }
		chb_AnaGunBil.setOnClickListener { sharedPrefs.setSharedPref(contxt, "chb_AnaGunBil", chb_AnaGunBil.isChecked); Gunluk_Bilgiler_Kontrol() }
		chb_AnaBtmGzl.setOnClickListener {
			saveShrPrf(contxt, "Alt_Menü_Gizle", chb_AnaBtmGzl.isChecked)
			if (chb_AnaBtmGzl.isChecked) {
				dtb.lnlMainBottom.visibility = View.GONE
			} else {
				dtb.lnlMainBottom.visibility = View.VISIBLE
			}
		}
		chb_AnaYakMub.setOnClickListener {
			saveShrPrf(contxt, "Yak_Müb_Gün_Göster", chb_AnaYakMub.isChecked)
			if (chb_AnaYakMub.isChecked) {
				dtb.crwMainAltAck.visibility = View.VISIBLE
			} else {
				dtb.crwMainAltAck.visibility = View.GONE
			}
		}
		// "Renk" is stored as soon as the swatch is tapped, before any color is chosen. The sheet
		// is closed first so the picker is not stacked on it.
		txtAnaBckClr.setOnClickListener {
			dialog.dismiss()
			saveShrPrf(contxt, "Ana_Body_Tur", "Renk")
			TextView_ColorPicker(it, 21)
		}
		// uyrBckSec is set to "Ana" before the image chooser opens, and "Resim" is stored at the
		// moment of the tap.
		txtAnaBckImg.setOnClickListener {
			dialog.dismiss()
			saveShrPrf(contxt, "Ana_Body_Tur", "Resim")
			uyrBckSec = "Ana"
			Alarm_Arkaplan_Setting("Ana Ekran Arkaplan")
		}
		// Unlike the other two swatches, this one leaves the sheet open.
		txtAnaBckExt.setOnClickListener { TextView_ColorPicker(it, 0) }
		txtSetClos.setOnClickListener { dialog.dismiss() }
		dialog.setContentView(vew)
		dialog.show()
	}

	fun TextView_ColorPicker(v: View?, id: Int) {
		var currentClr = 0
		// Under the "Grafik" theme, id 7 opens no picker at all, so that text color cannot be
		// changed there.
		if (anaTema == "Grafik" && id == 7) return
		// id 22 must be given a LinearLayout and every other id a TextView; a wrong view type
		// throws ClassCastException here, outside the try blocks below.
		if (id == 22) lnlBackDeg = v as LinearLayout else twColorDeg = v as TextView
		when (id) {
			in 1..20 -> try {
				currentClr = twColorDeg.currentTextColor
			} catch (ignored: Exception) {
				currentClr = -0xf4394a
			}
			// If the background is not a plain ColorDrawable (an image, for example), the cast
			// fails and the fixed fallback color is shown instead.
			0, 21 -> try {
				currentClr = (twColorDeg.background as ColorDrawable).color
			} catch (ignored: Exception) {
				currentClr = -0xf4394a
			}
			// For id 22 the starting color comes from the toolbar, not from the view passed in.
			// lnlBackDeg is only stored.
			22 -> try {
				currentClr = (dtb.lnlMainTBar.background as ColorDrawable).color
			} catch (ignored: Exception) {
				currentClr = -0xf4394a
			}
		}
		val titleDeg: Int = when (id) {
			0 -> R.string.Ana_UstBack
			1 -> R.string.txt_AnaSehir
			2 -> R.string.txt_AnaClock
			3 -> R.string.txt_AnaTarih
			4 -> R.string.txt_AnaHicri
			5 -> R.string.txt_KlnMainn
			// Uses the same K/Y test as onColorSelected, so the title matches the key the chosen
			// color is saved under.
			6 -> if (kln.txt_KrhClr == "K") R.string.txt_KrhMainK else R.string.txt_KrhMainY
			7 -> R.string.Ana_NmzVkt
			8 -> R.string.Ana_YakMub
			9 -> R.string.Ana_KibAck
			10 -> R.string.Ana_GnsAck
			20 -> R.string.Ana_GunAHD
			21 -> R.string.Ana_AltBack
			22 -> R.string.Ana_Toolbar
			else -> 0
		}
		ColorPickerDialog.newBuilder().
		setDialogType(1).
		setDialogId(id).
		setDialogTitle(titleDeg).
		setColor(currentClr).
		setShowColorShades(true).
		setShowAlphaSlider(true).
		setColorShape(ColorShape.SQUARE).
		setAllowPresets(true).
		setAllowCustom(true).
		show(this)
	}

	/**
	 * dialogId is the id given to setDialogId above. twColorDeg is the view from the last
	 * TextView_ColorPicker call, so it must not change while the picker is open.
	 */
	override fun onColorSelected(dialogId: Int, ClrVl: Int) {
		when (dialogId) {
			0 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Body_Ekstra", ClrVl)
				twColorDeg.setBackgroundColor(ClrVl)
				BackGround_Settings(dialogId)
			}
			1 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaSehir", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			2 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaClock", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			3 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaTarih", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			4 -> {
				sharedPrefs.setSharedPref(contxt, "txt_AnaHicri", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			5 -> {
				sharedPrefs.setSharedPref(contxt, "txt_KlnMainn", ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			6 -> {
				// The key gets the current txt_KrhClr suffix, so the K and Y variants keep
				// separate colors.
				sharedPrefs.setSharedPref(contxt, "txt_KrhMainn_" + kln.txt_KrhClr, ClrVl)
				twColorDeg.setTextColor(ClrVl)
			}
			7 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_NmzVak_Text", ClrVl)
				Namaz_Vak_Text_Color()
			}
			8 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_YakMub_Text", ClrVl)
				Yak_Mub_Text_Color()
			}
			// Ids 9 and 10 share one key. The edited view is forced on, and the other is redrawn
			// with its saved checkbox state so it picks up the new color.
			9 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Kıble_Güneş", ClrVl)
				Kible_Saati_Show(true)
				Astrn_Gunes_Show(loadShrPrf(contxt, "chb_AnaAstGns", false))
			}
			10 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Kıble_Güneş", ClrVl)
				Astrn_Gunes_Show(true)
				Kible_Saati_Show(loadShrPrf(contxt, "chb_AnaKibClc", false))
			}
			20 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_GunAHD_Text", ClrVl)
				Gunluk_Bilgileri_Al()
			}
			21 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Body_Back", ClrVl)
				twColorDeg.setBackgroundColor(ClrVl)
				BackGround_Settings(dialogId)
			}
			22 -> {
				sharedPrefs.setSharedPref(contxt, "Ana_Toolbar_Back", ClrVl)
				dtb.lnlMainTBar.setBackgroundColor(ClrVl)
				BackGround_Settings(dialogId)
			}
		}
	}

	fun Yak_Mub_Text_Color() {
		// This default applies until a color is saved under id 8. All three lines share one color.
		val sPrf = sharedPrefs.getSharedPref(contxt, "Ana_YakMub_Text", -0x1000000)
		dtb.txtAnaHatMub.setTextColor(sPrf)
		dtb.txtAnaHatTar.setTextColor(sPrf)
		dtb.txtAnaHatGun.setTextColor(sPrf)
	}
}
