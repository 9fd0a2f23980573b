/*
 * Shows the rows of the SureBilgileri table in a RecyclerView and lets the user filter them by
 * MekkiMi, search them by name and choose their sort order. onCreate reads the stored settings
 * into the fields inzal and index, then loads the first list. SureListesi builds a query from
 * those fields, refills the adapter's list and writes the subtitle. The dialog from Paneller and
 * the search box change those fields and then call SureListesi again. Filter and sort choices made
 * in the dialog are saved back through gTools.saveShrPrf.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.SureInfoBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.adapter.Sure_Adapter
import com.cyleren.vaktisalat.kuran.model.Model_Sure
import com.cyleren.vaktisalat.tools.gTools
import java.util.Locale

class Sureler_Info : AppCompatActivity() {
    val ctxt: Context = this
    /**
     * This is the same list instance given to Sure_Adapter; SureListesi clears and refills it in
     * place and never assigns a new list.
     */
    lateinit var adapArray: ArrayList<Model_Sure>
    lateinit var sureAdapt: Sure_Adapter
    lateinit var bd: SureInfoBinding
    lateinit var dlg: AlertDialog

    // Listeleme Yontemi
    var inzal = 0

    /**
     * The name of a column that is put straight into ORDER BY. The code sets it only to
     * SureBilgileriId, NuzulSira or AlfabSira.
     */
    var index = ""
    var aranan = ""
    /**
     * inisYeri and sureSira are labels only; they are joined into the subtitle and never used in a
     * query.
     */
    var inisYeri = ""
    var sureSira = ""

    companion object {
        /**
         * Held in the companion, so it stays reachable as Sureler_Info.mainActGln apart from any
         * instance. It keeps the "Kontrol" extra this screen was opened with.
         */
        var mainActGln = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = SureInfoBinding.inflate(layoutInflater)
        setContentView(bd.root)

        // The !! throws NullPointerException if the intent has no "Kontrol" extra. A code that is
        // not listed below leaves the title as the layout set it.
        mainActGln = intent.getStringExtra("Kontrol")!!
        when (mainActGln) {
            "?" -> bd.txtSureInfTit.text = "Sure Bilgileri"
            "F" -> bd.txtSureInfTit.text = "Favori Ekle ->"
            "K" -> bd.txtSureInfTit.text = "Kur'an-ı Kerim ->"
            "M" -> bd.txtSureInfTit.text = "Sure Meali ->"
            "G" -> bd.txtSureInfTit.text = "Ayete Git ->"
            "*" -> bd.txtSureInfTit.text = "Ayraç Ekleme ->"
        }

        // The adapter is attached before any data loads, so the first SureListesi call only has to
        // fill adapArray and notify.
        adapArray = ArrayList()
        sureAdapt = Sure_Adapter(ctxt, adapArray)
        bd.rcwSureler.layoutManager = LinearLayoutManager(this@Sureler_Info)
        bd.rcwSureler.setHasFixedSize(true)
        bd.rcwSureler.adapter = sureAdapt


        // Runs before gTools.pnlArama, rbtInzal and rbtIndex are read below.
        gTools.Ayarlari_Oku(ctxt)
        bd.lnlSureInfoArama.visibility = gTools.pnlArama
        inzal = gTools.rbtInzal
        index = gTools.rbtIndex

        // A stored inzal of 3 or 4 has no label here and gives "". The subtitle then starts from
        // sureSira alone.
        inisYeri = when (inzal) {
            0 -> "tüm"
            1 -> "Mekki"
            2 -> "Medeni"
            else -> ""
        }

        sureSira = when (index) {
            "SureBilgileriId" -> "Tertip sıralı"
            "NuzulSira" -> "Nüzul sıralı"
            "AlfabSira" -> "Alfabetik sıralı"
            else -> ""
        }

        // For example, index "NuzulSira" with inzal 1 gives "Nüzul sıralı Mekki sureler".
        bd.txtSureInfSub.text = "$sureSira $inisYeri sureler"

        bd.edtSureAra.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit runs a new query using the trimmed, lowercased text. kyt is false, so
            // typing never saves settings.
            override fun afterTextChanged(s: Editable) {
                aranan = bd.edtSureAra.text.toString().trim().lowercase(Locale.getDefault())
                SureListesi(aranan, false)
            }
        })

        // The first load has no search text and shows every row allowed by the stored inzal.
        SureListesi("", false)

    }

    /**
     * Runs one query chosen by inzal and ara, then turns each row into a Model_Sure. With kyt true
     * it also saves inzal and index. Any inzal outside 0 to 4 returns before the list is touched.
     */
    fun SureListesi(ara: String, kyt: Boolean) {
        if (kyt) {
            gTools.saveShrPrf(ctxt, "İniş Yeri", inzal)
            gTools.saveShrPrf(ctxt, "Sıralama", index)
        }

        // Refreshed here because onInisyeriTertipClick changes the labels just before calling this
        // method.
        bd.txtSureInfSub.text = "$sureSira $inisYeri sureler"

        // Aranan metin sorguya parametre olarak verilir
        val cursor: Cursor = when (inzal) {
            // 0 applies no MekkiMi filter, 1 keeps MekkiMi=1 and 2 keeps MekkiMi=0. All three sort
            // by the index column.
            0 -> {
                if (ara == "") {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Order By $index", null)
                } else {
                    // The % wildcards turn the search into a substring match, so ara "fat" becomes
                    // "%fat%". SQLite LIKE ignores ASCII case by default.
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where TemizAdi Like ? Order By $index", arrayOf("%$ara%"))
                }
            }

            1 -> {
                if (ara == "") {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where MekkiMi=1 Order By $index", null)
                } else {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where MekkiMi=1 And " + "TemizAdi Like ? Order By $index", arrayOf("%$ara%"))
                }
            }

            2 -> {
                if (ara == "") {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where MekkiMi=0 Order By $index", null)

                } else {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where MekkiMi=0 And " + "TemizAdi Like ? Order By $index", arrayOf("%$ara%"))
                }
            }

            // Cases 3 and 4 ignore index and sort only by AyetSayisi, ascending or descending.
            3 -> {
                if (ara == "") {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Order By AyetSayisi Asc", null)

                } else {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where TemizAdi Like ? Order By AyetSayisi Asc", arrayOf("%$ara%"))
                }
            }

            4 -> {
                if (ara == "") {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Order By AyetSayisi Desc", null)

                } else {
                    Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where TemizAdi Like ? Order By AyetSayisi Desc", arrayOf("%$ara%"))
                }
            }

            else -> return
        }

        // Clearing and notifying before the read is needed because the later notify runs only when
        // rows exist. Without this, an empty result would leave the old rows on screen.
        adapArray.clear()
        sureAdapt.notifyDataSetChanged()

        // moveToFirst returns false for an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                val sure = Model_Sure()
                sure.sureNum = cursor.getInt(cursor.getColumnIndexOrThrow("SureBilgileriId"))
                val adi = cursor.getString(cursor.getColumnIndexOrThrow("Adi"))
                sure.sureAdi = adi

                val arapca = cursor.getString(cursor.getColumnIndexOrThrow("Arapca"))
                sure.sureArp = arapca
                sure.sureAyt = cursor.getInt(cursor.getColumnIndexOrThrow("AyetSayisi"))
                sure.sureBas = cursor.getInt(cursor.getColumnIndexOrThrow("SayfaBas"))
                sure.sureBit = cursor.getInt(cursor.getColumnIndexOrThrow("SayfaBit"))
                sure.sureYer = cursor.getInt(cursor.getColumnIndexOrThrow("MekkiMi"))
                sure.inisSno = cursor.getInt(cursor.getColumnIndexOrThrow("NuzulSira"))
                sure.alfbSno = cursor.getInt(cursor.getColumnIndexOrThrow("AlfabSira"))
                sure.sureFav = cursor.getInt(cursor.getColumnIndexOrThrow("Favori"))
                // The cüz number comes from the start page through gTools.SayfadanCuz, not from a
                // column.
                sure.cuzzNum = gTools.SayfadanCuz(sure.sureBas)
                adapArray.add(sure)
                cursor.moveToNext()
            }
            sureAdapt.notifyDataSetChanged()
            // After a new filter or order, the view returns to the first item.
            bd.rcwSureler.scrollToPosition(0)

        }
        cursor.close();
    }

    /**
     * Builds a new dialog on each call and stores it in dlg. The radio buttons are pre-set from
     * the current inzal and index.
     */
    fun Paneller() {
        // Sıralama, İniş yeri onay için panel açılacak
        val dlg_View: View = LayoutInflater.from(ctxt).inflate(R.layout.sure_siradlg, null)
        val tamm = dlg_View.findViewById<RadioButton>(R.id.rdb_Tamm)
        val mekk = dlg_View.findViewById<RadioButton>(R.id.rdb_Mekk)
        val medn = dlg_View.findViewById<RadioButton>(R.id.rdb_Medn)
        val tert = dlg_View.findViewById<RadioButton>(R.id.rdb_Tert)
        val alfb = dlg_View.findViewById<RadioButton>(R.id.rdb_Alfb)
        val inis = dlg_View.findViewById<RadioButton>(R.id.rdb_Inis)

        val kc_by = dlg_View.findViewById<RadioButton>(R.id.rdb_KcBy)
        val by_kc = dlg_View.findViewById<RadioButton>(R.id.rdb_ByKc)

        // Only the button matching the current value is checked. With inzal 3 or 4, none of these
        // three is checked.
        when (inzal) {
            0 -> {
                inisYeri = "tüm"; tamm.isChecked = true
            }

            1 -> {
                inisYeri = "Mekki"; mekk.isChecked = true
            }

            2 -> {
                inisYeri = "Medeni"; medn.isChecked = true
            }

        }

        when (index) {
            "SureBilgileriId" -> {
                sureSira = "Tertip sıralı"; tert.isChecked = true
            }

            "NuzulSira" -> {
                sureSira = "Nüzul sıralı"; inis.isChecked = true
            }

            "AlfabSira" -> {
                sureSira = "Alfabetik sıralı"; alfb.isChecked = true
            }

        }

        // All eight buttons share one handler, which tells them apart by view id.
        tert.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        alfb.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        inis.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        tamm.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        mekk.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        medn.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        kc_by.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }
        by_kc.setOnClickListener { v: View -> onInisyeriTertipClick(v.id) }

        dlg = AlertDialog.Builder(ctxt, R.style.myDlgThemeNorm).setView(dlg_View).setNegativeButton("Kapat") { dii, _ -> dii.dismiss() }.create()

        val win = dlg.window
        // The animation style is set on the window before show so that it applies when the dialog
        // appears.
        win!!.attributes.windowAnimations = R.style.Animate_InOutp
        dlg.show()

    }


    /**
     * Each choice updates the matching field and its label, then reloads the list with an empty
     * search. Location and order choices pass kyt true, so they are saved.
     */
    fun onInisyeriTertipClick(radButton: Int) {
        when (radButton) {
            R.id.rdb_Tamm -> {
                inisYeri = "tüm"
                inzal = 0
                SureListesi("", true)
            }

            R.id.rdb_Mekk -> {
                inisYeri = "Mekki"
                inzal = 1
                SureListesi("", true)
            }

            R.id.rdb_Medn -> {
                inisYeri = "Medeni"
                inzal = 2
                SureListesi("", true)
            }


            // Choosing an order changes only index and leaves the current inzal filter as it was.
            R.id.rdb_Tert -> {
                sureSira = "Tertip sıralı"
                index = "SureBilgileriId"
                SureListesi("", true)
            }

            R.id.rdb_Alfb -> {
                sureSira = "Alfabetik sıralı"
                index = "AlfabSira"
                SureListesi("", true)
            }

            R.id.rdb_Inis -> {
                sureSira = "Nüzul sıralı"
                index = "NuzulSira"
                SureListesi("", true)
            }

            // Sizes reuse inzal with values 3 and 4 and put their label in inisYeri with sureSira
            // blank. The subtitle becomes " Küçükten büyüğe sureler". kyt is false, so this choice
            // is not saved.
            R.id.rdb_KcBy -> {
                inzal = 3
                sureSira = ""
                inisYeri = "Küçükten büyüğe"
                SureListesi("", false)
            }

            R.id.rdb_ByKc -> {
                inzal = 4
                sureSira = ""
                inisYeri = "Büyükten küçüğe"
                SureListesi("", false)
            }
        }
    }

    /**
     * Toggles the search panel. On show, setText("") fires the TextWatcher, which reloads the full
     * list before focus moves to the box.
     */
    fun Arama_Layout() {
        if (bd.lnlSureInfoArama.visibility == View.VISIBLE) {
            bd.lnlSureInfoArama.visibility = View.GONE
        } else {
            bd.lnlSureInfoArama.visibility = View.VISIBLE
            bd.edtSureAra.setText("")
            bd.edtSureAra.requestFocus()
        }
        // Saves the visibility integer (VISIBLE or GONE) after the toggle.
        gTools.saveShrPrf(ctxt, "Panel Arama", bd.lnlSureInfoArama.visibility)
    }

    /**
     * These four View-taking methods are thin handlers. Two toggle the search panel, one opens the
     * dialog and one closes the activity.
     */
    fun btn_SureAraPnlKapat(view: View) {
        Arama_Layout()
    }

    fun btnSureInfoPanelClcik(view: View) {
        Paneller()
    }

    fun btnSureInfoAramaClcik(view: View) {
        Arama_Layout()
    }

    fun btnSureInfoKapatClcik(view: View) {
        finish()
    }

}
