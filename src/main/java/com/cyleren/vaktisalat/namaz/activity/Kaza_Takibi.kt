/*
 * Tracks owed (kaza) prayers for the five daily times and owed fasting days. Each row keeps three
 * counts as strings: total, completed and remaining. onCreate opens DbaseVsalat, seeds six zero
 * rows when the table is empty, and copies every row into the text views. After that, the text
 * views hold the working state. The entry dialog and the plus/minus images read counts back from
 * the views with Sayiya_Cevir, change them, and write all three through Kaza_Update. The views
 * must therefore hold the stored integers before any handler runs.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.KazaTakibiBinding
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.dbase.Tablo_Kaza
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

class Kaza_Takibi : AppCompatActivity() {
	/**
	 * Set to the activity itself in onCreate and passed to every gTools and Diyalog call.
	 */
	lateinit var contxt: Context
	private lateinit var dtb: KazaTakibiBinding
	/**
	 * Holds the entry dialog built last in Kaza_Giris; its button listeners dismiss through this
	 * property.
	 */
	lateinit var dlg: AlertDialog
	lateinit var db: DbaseVsalat
	/**
	 * Scratch values shared by the plus/minus handlers: the tapped row's total and its new
	 * completed count. They are overwritten on every tap.
	 */
	var kzMik: Int = 0
	var tmMik: Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		dtb = KazaTakibiBinding.inflate(layoutInflater)
		setContentView(dtb.root)

		contxt = this
		val tBarColor = gTools.getTBarColor(contxt)

		gTools.setBildCubugu(contxt, this)
		dtb.lnlTBarKazaTk.setBackgroundColor(tBarColor)
		dtb.lnlKazalarBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
		dtb.lnlKazaPnlNmz.setBackgroundColor(gTools.getPanelColor(contxt))
		dtb.lnlKazaPnlOrc.setBackgroundColor(gTools.getPanelColor(contxt))
		dtb.lnlKazaPnlNmzAln.setBackgroundColor(gTools.getActivityExtraColor(contxt))
		dtb.lnlKazaPnlOrcAln.setBackgroundColor(gTools.getActivityExtraColor(contxt))

		// The helper is created and execSqlKaza is called before Get_Database, because every later
		// read and write goes through db.
		db = DbaseVsalat(contxt)
		db.execSqlKaza()
		Get_Database()

	}

	/**
	 * Seeds one row per label only when kazaAll returns null, then loads the views. These six
	 * labels must match the when branches in Kaza_Getir and Kaza_Giris_Kayit and the names passed
	 * to updateKaza, or that row is never shown or updated.
	 */
	fun Get_Database() {
		if (db.kazaAll == null) {
			Kaza_Insert("Sabah")
			Kaza_Insert("Öğle")
			Kaza_Insert("İkindi")
			Kaza_Insert("Akşam")
			Kaza_Insert("Yatsı")
			Kaza_Insert("Oruç")
			Bilgileri_Getir()
		} else
			Bilgileri_Getir()
	}

	/**
	 * Each seeded row starts with total, completed and remaining all "0". The "0" lets
	 * Sayiya_Cevir and mik.toInt() parse the views before the user enters anything.
	 */
	fun Kaza_Insert(ack: String) {
		val kazaVakit = Tablo_Kaza(ack, "0", "0", "0")
		db.insertKaza(kazaVakit)
	}

	/**
	 * Copies every stored row into its text views. It also runs after resets, so the screen shows
	 * what the database now holds rather than stale view text.
	 */
	fun Bilgileri_Getir() {
		val kazaList = db.kazaAll
		if (kazaList == null)
			Mesaj("Kaza namazı/orucu bilgisi bulunamadı")
		else {
			for (kazaVakit in kazaList)
				Kaza_Getir(kazaVakit.kzn_Ack, kazaVakit.kzn_Mik, kazaVakit.kzn_Tmm, kazaVakit.kzn_Kln)
		}
	}

	/**
	 * Maps a row label to its three text views. A label outside the six cases matches no branch
	 * and changes nothing.
	 */
	fun Kaza_Getir(ack: String, Kzn_Mik: String, Kzn_Tmm: String, Kzn_Kln: String) {
		when (ack) {
			"Sabah" -> {
				dtb.txtKazaMikSbh.text = Kzn_Mik
				dtb.txtKazaTmmSbh.text = Kzn_Tmm
				dtb.txtKazaKlnSbh.text = Kzn_Kln
			}
			"Öğle" -> {
				dtb.txtKazaMikOgl.text = Kzn_Mik
				dtb.txtKazaTmmOgl.text = Kzn_Tmm
				dtb.txtKazaKlnOgl.text = Kzn_Kln
			}
			"İkindi" -> {
				dtb.txtKazaMikIkn.text = Kzn_Mik
				dtb.txtKazaTmmIkn.text = Kzn_Tmm
				dtb.txtKazaKlnIkn.text = Kzn_Kln
			}
			"Akşam" -> {
				dtb.txtKazaMikAks.text = Kzn_Mik
				dtb.txtKazaTmmAks.text = Kzn_Tmm
				dtb.txtKazaKlnAks.text = Kzn_Kln
			}
			"Yatsı" -> {
				dtb.txtKazaMikYat.text = Kzn_Mik
				dtb.txtKazaTmmYat.text = Kzn_Tmm
				dtb.txtKazaKlnYat.text = Kzn_Kln
			}
			"Oruç" -> {
				dtb.txtKazaMikOrc.text = Kzn_Mik
				dtb.txtKazaTmmOrc.text = Kzn_Tmm
				dtb.txtKazaKlnOrc.text = Kzn_Kln
			}
		}
	}

	/**
	 * Both the label and the value view of each prayer's total open the entry dialog with the
	 * total currently shown. Any other view id falls through and does nothing.
	 */
	fun btn_KazaTanimlaClick(v: View) {
		when (v.id) {
		    R.id.lbl_KazaMikSbh, R.id.txt_KazaMikSbh ->
                Kaza_Giris("Sabah", dtb.txtKazaMikSbh.text.toString())
			R.id.lbl_KazaMikOgl, R.id.txt_KazaMikOgl ->
			    Kaza_Giris("Öğle", dtb.txtKazaMikOgl.text.toString())
			R.id.lbl_KazaMikAks, R.id.txt_KazaMikAks ->
			    Kaza_Giris("Akşam", dtb.txtKazaMikAks.text.toString())
			R.id.lbl_KazaMikIkn, R.id.txt_KazaMikIkn ->
			    Kaza_Giris("İkindi", dtb.txtKazaMikIkn.text.toString())
			R.id.lbl_KazaMikYat, R.id.txt_KazaMikYat ->
			    Kaza_Giris("Yatsı", dtb.txtKazaMikYat.text.toString())
		}
	}

	/**
	 * The fasting row has a handler of its own and always opens the dialog for "Oruç".
	 */
	fun btn_OrucTanimlaClick(v: View) {
		Kaza_Giris("Oruç", dtb.txtKazaMikOrc.text.toString())
	}

	@SuppressLint("SetTextI18n", "ResourceType")
	fun Kaza_Giris(vkt: String, mik: String) {
		// Chooses the word used in the dialog title: "Orucu" for fasting and "Namazı" for prayers.
		val URNADI = if (vkt == "Oruç") "Orucu" else "Namazı"
		var dlgGrs = "Girişi"
		val dlgView = this.layoutInflater.inflate(R.layout.dlg_kazalar, null)

		val lblKazaDlgBas = dlgView.findViewById<TextView>(R.id.lbl_KazaDlgBas)
		val edtKazaDlgGrs = dlgView.findViewById<EditText>(R.id.edt_KazaDlgGrs)
		val btnKazaDlgSil = dlgView.findViewById<Button>(R.id.btn_KazaDlgSil)
		val btnKazaDlgVaz = dlgView.findViewById<Button>(R.id.btn_KazaDlgVaz)  // Vazgeç
		val btnKazaDlgKyt = dlgView.findViewById<Button>(R.id.btn_KazaDlgKyt)  // Kayıt
		if (vkt == "Oruç")
			lblKazaDlgBas.text = "Kaza orucu miktarı"
		else
            lblKazaDlgBas.text = "$vkt namazı kaza miktarı"

		// A positive total puts the dialog in edit mode: the field is pre-filled and the reset
		// button is shown. For example, a total of "12" gives the title "Kaza Namazı Düzenleme". A
		// total of "0" leaves the field empty, hides the reset button and gives "Kaza Namazı
		// Girişi". INVISIBLE keeps the button's space in the layout.
		if (mik.toInt() > 0) {
			dlgGrs = "Düzenleme"
			edtKazaDlgGrs.setText(mik)
            btnKazaDlgSil.visibility = View.VISIBLE
		}
		else {
			edtKazaDlgGrs.setText("")
			btnKazaDlgSil.visibility = View.INVISIBLE
		}
		edtKazaDlgGrs.requestFocus()
		val dlgBlder = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
			.setCustomTitle(gTools.DialogTitle(contxt, "Kaza $URNADI $dlgGrs"))
			.setView(dlgView)
		val builder = dlgBlder.create()
		dlg = builder

		// The listeners read the dlg property when clicked, not when created, so they dismiss
		// whichever dialog was assigned last.
		btnKazaDlgVaz.setOnClickListener {
			dlg.dismiss()
		}
		btnKazaDlgSil.setOnClickListener {
			dlg.dismiss()
			val scm = edtKazaDlgGrs.text.toString().trim()
			// The check uses the field's current text, not the stored total. Because of
			// short-circuit evaluation, toInt runs only on non-empty text.
			if (scm == "" || scm.toInt() == 0)
				Mesaj("Sıfırlanacak bilgi yok")
			else
				Kaza_Bilgi_Sifirla(vkt)
		}

		btnKazaDlgKyt.setOnClickListener {
			val scm = edtKazaDlgGrs.text.toString().trim()
			// Empty or zero input keeps the dialog open and refocuses the field. Only a positive
			// amount closes the dialog and is saved.
			if (scm == "" || scm.toInt() == 0) {
				Mesaj("Lütfen kaza miktarını giriniz")
				edtKazaDlgGrs.requestFocus()
			}
			else {
				dlg.dismiss()
				Kaza_Giris_Kayit(vkt, scm)
			}
		}
		// The dialog shown is the one created here and assigned to dlg.
		val dlgFnl = dlgBlder.create()
		dlg = dlgFnl
		// Anchors the dialog to the bottom of the window and lifts it 200 pixels from that edge.
		dlg.window!!.attributes.gravity = Gravity.BOTTOM
		dlg.window!!.attributes.y = 200
		gTools.DialogAnimeShow(contxt, dlg)
	}

	/**
	 * Asks for confirmation first. Only an "OK" result clears the row.
	 */
	fun Kaza_Bilgi_Sifirla(vkt: String) {
		val mesaj = vkt + " Kazasına ait bilgiler sıfırlanacak, onaylıyor musunuz ?"
		Diyalog().Init(contxt)
			.setIcon(R.drawable.img_help48)
			.setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
			.setTitle("Uyarı")
			.setMesaj(mesaj)
			.setPozBtn("Sıfırla")
			.setNegBtn("Hayır")
			.setResult { it ->
				if (it == "OK") {
					KazaBilSfr_Donus(vkt)
				}
			}.Show()
	}

	/**
	 * Writes zeros for the row, then reloads every row so its views show the cleared values.
	 */
	fun KazaBilSfr_Donus(vkt: String) {
		val mik = "0"
		val tmm = "0"
		val kln = "0"
        Kaza_Update(vkt, mik, tmm, kln)
		Bilgileri_Getir()
	}

	/**
	 * Saves a new total. Completed is clamped to the new total, remaining is recomputed, and all
	 * three view values are written to the database. The six branches run the same steps on
	 * different views.
	 */
	fun Kaza_Giris_Kayit(vkt: String, scm: String) {
		when (vkt) {
			"Sabah" -> {
				dtb.txtKazaMikSbh.text = scm.toString()
				// Clamping keeps remaining from going negative. Example: a total lowered from 10
				// to 5 with 7 completed sets completed to 5 and remaining to 0.
				if (Sayiya_Cevir(dtb.txtKazaTmmSbh) > scm.toInt()) dtb.txtKazaTmmSbh.text = scm
				// Remaining is recomputed from the new total and the completed count, capped at the total.
				// Example: a total of 10 with 4 completed stores a remaining of 6.
				dtb.txtKazaKlnSbh.text = (scm.toInt() - Sayiya_Cevir(dtb.txtKazaTmmSbh)).toString()
				// The stored strings are read back from the views, so the database receives
				// exactly what is displayed.
				val mik = dtb.txtKazaMikSbh.text.toString()
				val tmm = dtb.txtKazaTmmSbh.text.toString()
				val kln = dtb.txtKazaKlnSbh.text.toString()
                Kaza_Update(vkt, mik, tmm, kln)
			}
			"Öğle" -> {
				// Same steps as the Sabah branch, applied to the Öğle views.
				dtb.txtKazaMikOgl.text = scm.toString()
				if (Sayiya_Cevir(dtb.txtKazaTmmOgl) > scm.toInt()) dtb.txtKazaTmmOgl.text = scm
				dtb.txtKazaKlnOgl.text = (scm.toInt() - Sayiya_Cevir(dtb.txtKazaTmmOgl)).toString()
				val mik = dtb.txtKazaMikOgl.text.toString()
				val tmm = dtb.txtKazaTmmOgl.text.toString()
				val kln = dtb.txtKazaKlnOgl.text.toString()
                Kaza_Update(vkt, mik, tmm, kln)
			}
			"İkindi" -> {
				dtb.txtKazaMikIkn.text = scm.toString()
				if (Sayiya_Cevir(dtb.txtKazaTmmIkn) > scm.toInt()) dtb.txtKazaTmmIkn.text = scm
				dtb.txtKazaKlnIkn.text = (scm.toInt() - Sayiya_Cevir(dtb.txtKazaTmmIkn)).toString()
				val mik = dtb.txtKazaMikIkn.text.toString()
				val tmm = dtb.txtKazaTmmIkn.text.toString()
				val kln = dtb.txtKazaKlnIkn.text.toString()
                Kaza_Update(vkt, mik, tmm, kln)
			}
			"Akşam" -> {
				dtb.txtKazaMikAks.text = scm.toString()
				if (Sayiya_Cevir(dtb.txtKazaTmmAks) > scm.toInt()) dtb.txtKazaTmmAks.text = scm
				dtb.txtKazaKlnAks.text = (scm.toInt() - Sayiya_Cevir(dtb.txtKazaTmmAks)).toString()
				val mik = dtb.txtKazaMikAks.text.toString()
				val tmm = dtb.txtKazaTmmAks.text.toString()
				val kln = dtb.txtKazaKlnAks.text.toString()
                Kaza_Update(vkt, mik, tmm, kln)
			}
			"Yatsı" -> {
				dtb.txtKazaMikYat.text = scm.toString()
				if (Sayiya_Cevir(dtb.txtKazaTmmYat) > scm.toInt()) dtb.txtKazaTmmYat.text = scm
				dtb.txtKazaKlnYat.text = (scm.toInt() - Sayiya_Cevir(dtb.txtKazaTmmYat)).toString()
				val mik = dtb.txtKazaMikYat.text.toString()
				val tmm = dtb.txtKazaTmmYat.text.toString()
				val kln = dtb.txtKazaKlnYat.text.toString()
                Kaza_Update(vkt, mik, tmm, kln)
			}
			"Oruç" -> {
				dtb.txtKazaMikOrc.text = scm.toString()
				if (Sayiya_Cevir(dtb.txtKazaTmmOrc) > scm.toInt()) dtb.txtKazaTmmOrc.text = scm
				dtb.txtKazaKlnOrc.text = (scm.toInt() - Sayiya_Cevir(dtb.txtKazaTmmOrc)).toString()
				val mik = dtb.txtKazaMikOrc.text.toString()
				val tmm = dtb.txtKazaTmmOrc.text.toString()
				val kln = dtb.txtKazaKlnOrc.text.toString()
                Kaza_Update(vkt, mik, tmm, kln)
			}
		}
	}

	/**
	 * Undoes one completed prayer for the tapped time. Completed drops by one but never below
	 * zero, and remaining is total minus completed.
	 */
	fun img_KazaEksiClick(v: View) {
		when ((v as ImageView).id) {
		    R.id.img_KazaEksSbh -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikSbh)
				// A row with no total cannot be counted down; a toast asks for the total first and
				// nothing is saved.
				if (kzMik == 0) {
					Mesaj("Lütfen Sabah namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmSbh) - 1
				// Floor at zero. Example: total 5 with 0 completed stays at 0 completed and 5
				// remaining.
				if (tmMik < 0) tmMik = 0
				dtb.txtKazaTmmSbh.text = tmMik.toString()
				dtb.txtKazaKlnSbh.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikSbh.text.toString()
				val tmm = dtb.txtKazaTmmSbh.text.toString()
				val kln = dtb.txtKazaKlnSbh.text.toString()
				Kaza_Update("Sabah", mik, tmm, kln)

				// Logs total, completed and remaining for the Sabah row only.
				Logmsg("Namaz İşlem: $kzMik - $tmMik   ${kzMik - tmMik}")
			}
		    R.id.img_KazaEksOgl -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikOgl)
				if (kzMik == 0) {
					Mesaj("Lütfen Öğle namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmOgl) - 1
				if (tmMik < 0) tmMik = 0
				dtb.txtKazaTmmOgl.text = tmMik.toString()
				dtb.txtKazaKlnOgl.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikOgl.text.toString()
				val tmm = dtb.txtKazaTmmOgl.text.toString()
				val kln = dtb.txtKazaKlnOgl.text.toString()
				Kaza_Update("Öğle", mik, tmm, kln)
			}
		    R.id.img_KazaEksIkn -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikIkn)
				if (kzMik == 0) {
					Mesaj("Lütfen İkindi namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmIkn) - 1
				if (tmMik < 0) tmMik = 0
				dtb.txtKazaTmmIkn.text = tmMik.toString()
				dtb.txtKazaKlnIkn.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikIkn.text.toString()
				val tmm = dtb.txtKazaTmmIkn.text.toString()
				val kln = dtb.txtKazaKlnIkn.text.toString()
				Kaza_Update("İkindi", mik, tmm, kln)
			}
		    R.id.img_KazaEksAks -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikAks)
				if (kzMik == 0) {
					Mesaj("Lütfen Akşam namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmAks) - 1
				if (tmMik < 0) tmMik = 0
				dtb.txtKazaTmmAks.text = tmMik.toString()
				dtb.txtKazaKlnAks.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikAks.text.toString()
				val tmm = dtb.txtKazaTmmAks.text.toString()
				val kln = dtb.txtKazaKlnAks.text.toString()
				Kaza_Update("Akşam", mik, tmm, kln)
			}
		    R.id.img_KazaEksYat -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikYat)
				if (kzMik == 0) {
					Mesaj("Lütfen Yatsı namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmYat) - 1
				if (tmMik < 0) tmMik = 0
				dtb.txtKazaTmmYat.text = tmMik.toString()
				dtb.txtKazaKlnYat.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikYat.text.toString()
				val tmm = dtb.txtKazaTmmYat.text.toString()
				val kln = dtb.txtKazaKlnYat.text.toString()
				Kaza_Update("Yatsı", mik, tmm, kln)
			}
		}
	}
	/**
	 * Records one more completed prayer for the tapped time. Completed never exceeds the total,
	 * and remaining is recalculated and saved.
	 */
	fun img_KazaArtiClick(v: View) {
		when ((v as ImageView).id) {
			R.id.img_KazaArtSbh -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikSbh)
				if (kzMik == 0) {
					Mesaj("Lütfen Sabah namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmSbh) + 1
				// Cap at the total. Example: total 3 with 3 completed stays at 3 completed and 0
				// remaining.
				if (tmMik > kzMik) tmMik = kzMik
				dtb.txtKazaTmmSbh.text = tmMik.toString()
				dtb.txtKazaKlnSbh.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikSbh.text.toString()
				val tmm = dtb.txtKazaTmmSbh.text.toString()
				val kln = dtb.txtKazaKlnSbh.text.toString()
				Kaza_Update("Sabah", mik, tmm, kln)

				Logmsg("Namaz İşlem: $kzMik - $tmMik   ${kzMik - tmMik}")
			}
			R.id.img_KazaArtOgl -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikOgl)
				if (kzMik == 0) {
					Mesaj("Lütfen Öğle namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmOgl) + 1
				if (tmMik > kzMik) tmMik = kzMik
				dtb.txtKazaTmmOgl.text = tmMik.toString()
				dtb.txtKazaKlnOgl.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikOgl.text.toString()
				val tmm = dtb.txtKazaTmmOgl.text.toString()
				val kln = dtb.txtKazaKlnOgl.text.toString()
				Kaza_Update("Öğle", mik, tmm, kln)
			}
			R.id.img_KazaArtIkn -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikIkn)
				if (kzMik == 0) {
					Mesaj("Lütfen İkindi namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmIkn) + 1
				if (tmMik > kzMik) tmMik = kzMik
				dtb.txtKazaTmmIkn.text = tmMik.toString()
				dtb.txtKazaKlnIkn.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikIkn.text.toString()
				val tmm = dtb.txtKazaTmmIkn.text.toString()
				val kln = dtb.txtKazaKlnIkn.text.toString()
				Kaza_Update("İkindi", mik, tmm, kln)
			}
			R.id.img_KazaArtAks -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikAks)
				if (kzMik == 0) {
					Mesaj("Lütfen Akşam namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmAks) + 1
				if (tmMik > kzMik) tmMik = kzMik
				dtb.txtKazaTmmAks.text = tmMik.toString()
				dtb.txtKazaKlnAks.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikAks.text.toString()
				val tmm = dtb.txtKazaTmmAks.text.toString()
				val kln = dtb.txtKazaKlnAks.text.toString()
				Kaza_Update("Akşam", mik, tmm, kln)
			}
			R.id.img_KazaArtYat -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikYat)
				if (kzMik == 0) {
					Mesaj("Lütfen Yatsı namazı kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmYat) + 1
				if (tmMik > kzMik) tmMik = kzMik
				dtb.txtKazaTmmYat.text = tmMik.toString()
				dtb.txtKazaKlnYat.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikYat.text.toString()
				val tmm = dtb.txtKazaTmmYat.text.toString()
				val kln = dtb.txtKazaKlnYat.text.toString()
				Kaza_Update("Yatsı", mik, tmm, kln)
			}
		}
	}

	/**
	 * The fasting row handles both plus and minus in one method, branching on the tapped image's
	 * id. It uses the same zero-total guard, floor, cap and save steps as the prayer rows.
	 */
	fun img_OrucEksArtClick(v: View) {
		when ((v as ImageView).id) {
		    R.id.img_KazaArtOrc -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikOrc)
				if (kzMik == 0) {
					Mesaj("Lütfen Oruç kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmOrc) + 1
				if (tmMik > kzMik) tmMik = kzMik
				dtb.txtKazaTmmOrc.text = tmMik.toString()
				dtb.txtKazaKlnOrc.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikOrc.text.toString()
				val tmm = dtb.txtKazaTmmOrc.text.toString()
				val kln = dtb.txtKazaKlnOrc.text.toString()
				Kaza_Update("Oruç", mik, tmm, kln)

				Logmsg("Oruç İşlem: $kzMik - $tmMik   ${kzMik - tmMik}")
			}
		    R.id.img_KazaEksOrc -> {
				kzMik = Sayiya_Cevir(dtb.txtKazaMikOrc)
				if (kzMik == 0) {
					Mesaj("Lütfen Oruç kaza miktarını belirleyiniz")
					return
				}
				tmMik = Sayiya_Cevir(dtb.txtKazaTmmOrc) - 1
				if (tmMik < 0) tmMik = 0
				dtb.txtKazaTmmOrc.text = tmMik.toString()
				dtb.txtKazaKlnOrc.text = (kzMik - tmMik).toString()
				val mik = dtb.txtKazaMikOrc.text.toString()
				val tmm = dtb.txtKazaTmmOrc.text.toString()
				val kln = dtb.txtKazaKlnOrc.text.toString()
				Kaza_Update("Oruç", mik, tmm, kln)

				Logmsg("Oruç İşlem: $kzMik - $tmMik   ${kzMik - tmMik}")
			}
		}
	}

	/**
	 * The single write path for every change. The label selects the row, and the three counts are
	 * passed as the strings shown in the views.
	 */
	fun Kaza_Update(ack: String, mik: String, tmm: String, kln: String) {
        db.updateKaza(ack, mik, tmm, kln)
	}

	/**
	 * Clears the five prayer rows after confirmation; the fasting row is not touched.
	 */
	fun img_KazaNmzTmzClick(view: View) {
		val mesaj = "Kazaya kalan namaz vakitlerinin tamamı sıfırlanacak, onaylıyor musunuz ?"
		Diyalog().Init(contxt)
			.setIcon(R.drawable.img_cop48)
			.setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
			.setTitle("Uyarı")
			.setMesaj(mesaj)
			.setPozBtn("Sıfırla")
			.setNegBtn("Hayır")
			.setResult { it ->
				if (it == "OK") {
                    Kaza_Update("Sabah", "0", "0", "0")
                    Kaza_Update("Öğle", "0", "0", "0")
                    Kaza_Update("İkindi", "0", "0", "0")
                    Kaza_Update("Akşam", "0", "0", "0")
                    Kaza_Update("Yatsı", "0", "0", "0")
				}
				// Reload runs whatever the dialog result, so the views are redrawn from the
				// database either way.
				Bilgileri_Getir()
			}.Show()
	}
	/**
	 * Clears only the fasting row. Unlike the prayer reset, the views are reloaded only after
	 * "OK".
	 */
	fun img_KazaOrcTmzClick(view: View) {
		val mesaj = "Kazaya kalan oruç kaydı sıfırlanacak, onaylıyor musunuz ?"
		Diyalog().Init(contxt)
			.setIcon(R.drawable.img_cop48)
			.setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
			.setTitle("Uyarı")
			.setMesaj(mesaj)
			.setPozBtn("Sıfırla")
			.setNegBtn("Hayır")
			.setResult { it ->
				if (it == "OK") {
                    Kaza_Update("Oruç", "0", "0", "0")
					Bilgileri_Getir()
				}
			}.Show()
	}

	/**
	 * Parses a view's whole text with String.toInt, which throws NumberFormatException on empty or
	 * non-digit text. Callers rely on the views always holding integer strings from the database
	 * or from the computed counts.
	 */
	fun Sayiya_Cevir(view: TextView): Int {
		val stn = view.text.toString()
		return stn.toInt()
	}

	override fun onDestroy() {
		super.onDestroy()
	}
	/**
	 * Shows a short toast through gTools with the activity as context.
	 */
	fun Mesaj(msg: String) { gTools.ToastMesaj(contxt, msg) }
	/**
	 * Sends a debug message through gTools.Logd.
	 */
	fun Logmsg(msg: String) {  gTools.Logd(msg) }

	/**
	 * Closes the screen. Every change has already been saved by Kaza_Update, so nothing is written
	 * here.
	 */
	fun img_KazaTkKapatClick(view: View) {
		finish()
	}

}
