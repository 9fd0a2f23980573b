/*
 * Shows the saved bookmarks from the Ayrac table in a RecyclerView and lets the user add or open
 * them. onCreateView inflates the binding and takes the context. onViewCreated then builds the
 * list, the adapter and the first load, so Ayrac_Listesi must not run before both have finished.
 * The floating button opens a dialog whose result reaches Ayrac_Kontrol, which either asks for a
 * page or juz number in a numpad dialog or opens Sureler_Info. Returns from those screens and
 * adapter callbacks re-query the table and refill the shared adapArray in place.
 */
package com.cyleren.vaktisalat.kuran.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.FragAyracBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.activity.Sureler_Info
import com.cyleren.vaktisalat.kuran.adapter.Ayrac_Adapter
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgClick
import com.cyleren.vaktisalat.kuran.interfeyz.NumpadDlgShow
import com.cyleren.vaktisalat.kuran.model.Model_Ayrac
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import java.util.ArrayList

/**
 * Serves as the adapter's DataKontrol listener and as the NumpadDlgClick receiver for the juz
 * dialog; the page dialog uses its own anonymous listener instead.
 */
class Ayrac_Takip : Fragment(), Ayrac_Adapter.DataKontrol, NumpadDlgClick {
    lateinit var bd: FragAyracBinding
    lateinit var ctxt: Context
    lateinit var ayracAdapt: Ayrac_Adapter
    /**
     * The adapter is given this same list instance, so Ayrac_Listesi clears and refills it rather
     * than assigning a new list, which the adapter would never see.
     */
    lateinit var adapArray: ArrayList<Model_Ayrac>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bd = FragAyracBinding.inflate(layoutInflater, container, false)
        ctxt = bd.root.context
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapArray = ArrayList()
        ayracAdapt = Ayrac_Adapter(ctxt, adapArray, this)
        bd.rcwAyrac.layoutManager = LinearLayoutManager(ctxt)
        bd.rcwAyrac.setHasFixedSize(true)
        bd.rcwAyrac.setAdapter(ayracAdapt)

        Ayrac_Listesi()

        bd.fabAyrac.setOnClickListener { v: View? ->
            val ss = arrayOf<String?>(gTools.EmjEkle("De\u011f") + "  Sayfadan ayra\u00e7 ekle", gTools.EmjEkle("C\u00fcz") + "  C\u00fczden ayra\u00e7 ekle", gTools.EmjEkle("Ayt") + "  Ayetten ayra\u00e7 ekle")
            val adapter: ArrayAdapter<String?> = ArrayAdapter(ctxt, R.layout.row_text1, ss)
            Diyalog().Init(ctxt)
                .setTitle("Ayra\u00e7 Ekleme")
                .setAdapter(adapter)
                .setNegBtn("Vazge\u00e7")
                .setResult { islem: String -> Ayrac_Kontrol(islem) }
                .Show()
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the AndroidX result API requires. The list reloads
     * whatever the result code is.
     */
    val launchSurelerInfo: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        Ayrac_Listesi()
    }

    /**
     * Acts on the string passed back through the dialog's setResult callback: "0" asks for a page,
     * "1" asks for a juz, "2" opens Sureler_Info, and any other value does nothing.
     */
    fun Ayrac_Kontrol(it: String) {
        when (it) {
            "0" -> {
                NumpadDlgShow(ctxt, "#", "Sayfaya Git (0-604)", 604, "", object : NumpadDlgClick {
                    override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
                        // A result of -1 from the numpad launches nothing.
                        if (num == -1) return
                        val intent = Intent(ctxt, Kurani_Kerim::class.java)
                        intent.putExtra("Sayfa_Num", num)
                        // Record id 0 is passed here, unlike Act_KK, which passes the bookmark's
                        // own id.
                        intent.putExtra("Kay\u0131t_Idn", 0)
                        intent.putExtra("Mod\u00fcl", "*Ayra\u00e7")
                        launchSurelerInfo.launch(intent)
                    }
                }).Show()
            }

            "1" -> NumpadDlgShow(ctxt, "C", "C\u00fcze Git (1-30)", 30, "aktSureAdi", this).Show()

            "2" -> {
                val intent = Intent(ctxt, Sureler_Info::class.java)
                intent.putExtra("Kontrol", "*")
                launchSurelerInfo.launch(intent)
            }
        }
    }

    override fun onNumPadDlgClicked(num: Int, kontKrk: String) {
        if (num == -1) return
        val intent = Intent(ctxt, Kurani_Kerim::class.java)
        // Maps a juz to its first page at 20 pages per juz: juz 1 gives page 1, juz 3 gives 41 and
        // juz 30 gives 581.
        intent.putExtra("Sayfa_Num", num * 20 - 19)
        intent.putExtra("Kay\u0131t_Idn", 0)
        intent.putExtra("Mod\u00fcl", "*C\u00fcz")
        launchSurelerInfo.launch(intent)
    }

    /**
     * Rebuilds adapArray from every Ayrac row, sorted by AyracAdi, and closes the cursor on both
     * paths.
     */
    fun Ayrac_Listesi() {
        val cursor = Anakuran.dbKk.rawQuery("Select * From Ayrac Order By AyracAdi", null)
        adapArray.clear()
        // With no rows, the adapter is still notified so the cleared list shows as empty.
        if (cursor.getCount() == 0) {
            ayracAdapt.notifyDataSetChanged()
            cursor.close() //Cursor Kapat
            return
        }

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                val ayrac = Model_Ayrac()
                ayrac.ayracIdn = cursor.getInt(cursor.getColumnIndexOrThrow("AyracId"))
                ayrac.ayracAdi = cursor.getString(cursor.getColumnIndexOrThrow("AyracAdi"))
                ayrac.sureNum = cursor.getInt(cursor.getColumnIndexOrThrow("SureNum"))
                ayrac.sureAdi = cursor.getString(cursor.getColumnIndexOrThrow("SureAdi"))
                ayrac.ayetNum = cursor.getInt(cursor.getColumnIndexOrThrow("AyetNum"))
                ayrac.sayfNum = cursor.getInt(cursor.getColumnIndexOrThrow("SayfaNum"))
                var temp = cursor.getString(cursor.getColumnIndexOrThrow("SonOkuma"))
                // A NULL SonOkuma column becomes an empty string, so the model never holds null
                // here.
                if (temp == null) temp = ""
                ayrac.sonOkuma = (temp)
                // The juz is not stored in the table; it is derived from the bookmark's page.
                ayrac.cuzzNum = (gTools.SayfadanCuz(ayrac.sayfNum))
                adapArray.add(ayrac)
                cursor.moveToNext()
            }

            ayracAdapt.notifyDataSetChanged()
            // After each reload the list jumps back to the first bookmark.
            bd.rcwAyrac.scrollToPosition(0)
        }
        cursor.close() //Cursor Kapat
    }

    /**
     * Called by the adapter. "Değişim" and "Silme" re-query the table; "Act_KK" opens the reading
     * screen at the bookmark's page with its id.
     */
    override fun onAyracDataChange(model: Model_Ayrac, poz: Int, islem: String) {
        when (islem) {
            "Değişim" -> Ayrac_Listesi()
            "Silme" -> Ayrac_Listesi()
            "Act_KK" -> {
                val intent = Intent(ctxt, Kurani_Kerim::class.java)
                intent.putExtra("Sayfa_Num", model.sayfNum)
                intent.putExtra("Kayıt_Idn", model.ayracIdn)
                intent.putExtra("Modül", "Ayraç")
                launchKKActivity.launch(intent)
            }
        }
    }

    /**
     * Unlike launchSurelerInfo, this launcher reloads only when the reading screen returns
     * RESULT_OK.
     */
    val launchKKActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) Ayrac_Listesi()
    }

    fun Mesaj(msg: String, bck: String = "K") {
        gTools.ToastMesaj(ctxt, msg)
    }
}
