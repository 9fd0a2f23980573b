/*
 * Shows the rows of the Hatim table from dbKk in a RecyclerView and lets the user add new rows.
 * Hatim_Listesi is the single reload path: it refills adapArray in place and notifies sureAdapt,
 * and it runs on view creation, after each insert, after the adapter reports a change, and when
 * the reader activity returns RESULT_OK. The floating button opens a name dialog whose OK button
 * leads to Hatim_Ekle. onCreateView must run first, because bd and ctxt are used by every other
 * method.
 */
package com.cyleren.vaktisalat.kuran.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.FragHatimBinding
import com.cyleren.vaktisalat.kuran.Anakuran.Companion.dbKk
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.adapter.Hatim_Adapter
import com.cyleren.vaktisalat.kuran.model.Model_Hatim
import com.cyleren.vaktisalat.tools.gTools.SayfadanCuz
import com.cyleren.vaktisalat.tools.gTools.ShowDialog
import com.cyleren.vaktisalat.tools.gTools.ToastMesaj
import java.text.SimpleDateFormat
import java.util.Locale

class Hatim_Takip : Fragment(), Hatim_Adapter.DataKontrol {

    lateinit var bd: FragHatimBinding
    lateinit var ctxt: Context
    lateinit var dlg: AlertDialog

    /**
     * Registered as a property initializer, so it runs during construction, which the Activity
     * Result API requires to happen before the fragment is started.
     */
    val launchKKActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) Hatim_Listesi()
    }

    /**
     * This is the same instance handed to Hatim_Adapter at construction. Hatim_Listesi clears and
     * refills it rather than replacing it, so it must not be reassigned once the adapter exists.
     */
    lateinit var adapArray : ArrayList<Model_Hatim>
    lateinit var sureAdapt : Hatim_Adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bd = FragHatimBinding.inflate(layoutInflater, container, false)
        ctxt = bd.root.context
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sure adaptörünü hazırla
        adapArray = arrayListOf()
        sureAdapt = Hatim_Adapter(ctxt, adapArray, this)
        bd.rcwHatim.layoutManager = LinearLayoutManager(ctxt)
        bd.rcwHatim.setHasFixedSize(true)
        bd.rcwHatim.adapter = sureAdapt

        Hatim_Listesi()

        bd.fabHatim.setOnClickListener { HatimEkle_Onay() }
    }

    fun Hatim_Listesi() {

        // HatimTar is stored as dd.MM.yyyy. The substr calls take the characters at 7-10, 4-5 and
        // 1-2 and join them as yyyyMMdd, so a plain text sort gives oldest first. Rows from the
        // same day have no defined order.
        val Crs = dbKk.rawQuery("Select * From Hatim Order By substr(HatimTar,7,4) || substr(HatimTar,4,2) || substr(HatimTar,1,2)", null)
        adapArray.clear()
        // An empty table still notifies the adapter so previously shown rows disappear, and the
        // cursor is closed before the early return.
        if (Crs.count == 0) {
            sureAdapt.notifyDataSetChanged()
            Crs.close()
            return
        }
        var EntModel: Model_Hatim
        if (Crs.moveToFirst()) {
            while (!Crs.isAfterLast) {
                EntModel = Model_Hatim()
                EntModel.hatmIdn = Crs.getInt(Crs.getColumnIndexOrThrow("HatimId"))
                EntModel.hatmAdi = Crs.getString(Crs.getColumnIndexOrThrow("HatimAdi"))
                EntModel.hatmTar = Crs.getString(Crs.getColumnIndexOrThrow("HatimTar"))
                EntModel.sureNum = Crs.getInt(Crs.getColumnIndexOrThrow("SureNum"))
                EntModel.sureAdi = Crs.getString(Crs.getColumnIndexOrThrow("SureAdi"))
                EntModel.sayfNum = Crs.getInt(Crs.getColumnIndexOrThrow("SayfaNum"))
                // A NULL SonOkuma column comes back as null and is stored as an empty string.
                EntModel.sonOkuma = Crs.getString(Crs.getColumnIndexOrThrow("SonOkuma")) ?: ""
                EntModel.cuzzNum = SayfadanCuz(EntModel.sayfNum) // mevcut sayfa cüz
                // Progress is the page number itself, so a newly inserted row, which starts at
                // page 0, shows no progress.
                EntModel.htmProg = EntModel.sayfNum // sayfa bazlı ilerleme

                adapArray.add(EntModel)
                Crs.moveToNext()
            }
            sureAdapt.notifyDataSetChanged()
            // After a reload the list jumps back to the first, oldest row.
            bd.rcwHatim.scrollToPosition(0)
        }
        Crs.close()
    }

    fun HatimEkle_Onay() {
        val dialogView = LayoutInflater.from(ctxt).inflate(R.layout.dlg_giris, null)
        with(dialogView) {
            findViewById<TextView>(R.id.lbl_DlgTitle).text = "Hatim Tanımlama"
            findViewById<TextView>(R.id.txt_GrsBilgi).text = "Hatim Adı : "
        }
        val GrsEdit = dialogView.findViewById<EditText>(R.id.edt_GirisData)
        with(GrsEdit) {
            inputType = InputType.TYPE_CLASS_TEXT
            requestFocus()
        }

        dlg = AlertDialog.Builder(ctxt, R.style.myDlgThemeNorm)
            .setView(dialogView)
            .setNegativeButton("Vazgeç") { dii: DialogInterface, _: Int -> dii.dismiss() }
            .setPositiveButton("Tamam") { _: DialogInterface, _: Int ->
                var GirilenAd = GrsEdit.text.toString().trim()
                // The length is checked after trimming, so names of 3 or fewer characters are
                // rejected, for example "abc", while "abcd" passes.
                if (GirilenAd.length <= 3) Mesaj("Hatim adı yazılmamış yada çok kısa")
                else {
                    // Single quotes are removed before the name is stored.
                    if (GirilenAd.contains("'")) GirilenAd = GirilenAd.replace("'", "")
                    Hatim_Ekle(GirilenAd)
                }
            }.create()
        with(dlg) {
            // The window exists after create(), and the animation is set before show() so it
            // applies to the opening.
            window!!.attributes.windowAnimations = R.style.Animate_InOutp
            show()
        }
    }

    fun Hatim_Ekle(htmAdi: String) {
        try {
            // Şimdiki tarihi al
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val Tarih = sdf.format(System.currentTimeMillis())

            // Every new row starts at sure 1 (Fâtiha), page 0, with an empty last-reading text.
            // Only the name and date are bound parameters.
            val ParmSQL = "Insert Into Hatim " +
                    "(HatimAdi, HatimTar, SureNum, SureAdi, SayfaNum, SonOkuma) " +
                    "Values (?,?,'1','Fâtiha','0','')"
            dbKk.execSQL(ParmSQL, arrayOf<Any>(htmAdi, Tarih))

            Hatim_Listesi() // listeyi yenile

        } catch (ex: Exception) {
            // Any failure, including the insert, is shown in a dialog, and in that case the list
            // is not reloaded.
            ShowDialog(ctxt, "Uyarı", "Hata: $ex")
        }
    }

    fun Mesaj(msg: String, bck: String = "K") { ToastMesaj(ctxt, msg) }

    /**
     * "Değişim", "Silme" and "Sıfırla" do nothing except fall through to the reload at the end.
     * "Act_KK" opens the reader and returns without reloading; the launcher reloads later on
     * RESULT_OK. Any other value returns without a reload.
     */
    override fun onHatimDataChange(model: Model_Hatim, poz: Int, islem: String) {
        when (islem) {
            "Değişim" -> {}
            "Silme" -> {}
            "Sıfırla" -> {}
            "Act_KK" -> {
                val klrIntent = Intent(ctxt, Kurani_Kerim::class.java).apply {
                    putExtra("Sayfa_Num", model.sayfNum) // sayfa numarası
                    putExtra("Kayıt_Idn", model.hatmIdn) // hatim kaydı id’si
                    putExtra("Modül", "Hatim") // modül adı
                }
                launchKKActivity.launch(klrIntent)
                return
            }
            else -> return
        }
        Hatim_Listesi()
    }

}
