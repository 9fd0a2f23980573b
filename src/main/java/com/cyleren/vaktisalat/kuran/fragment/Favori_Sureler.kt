/*
 * Lists the suras marked Favori=1 in SureBilgileri, ordered by id, and opens the reading screen
 * for a chosen one. The binding and context are set in onCreateView, then the list, adapter and
 * first load in onViewCreated. The floating button opens Sureler_Info with Kontrol "F", and on
 * every return the list is re-queried. Adapter callbacks either reload after a delete or launch
 * Kurani_Kerim at the sura's first page.
 */
package com.cyleren.vaktisalat.kuran.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.databinding.FragFavsureBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.activity.Sureler_Info
import com.cyleren.vaktisalat.kuran.adapter.Fsure_Adapter
import com.cyleren.vaktisalat.kuran.model.Model_Sure
import com.cyleren.vaktisalat.tools.gTools
import java.util.ArrayList

/**
 * Receives the adapter's onFsureDataChange callbacks.
 */
class Favori_Sureler : Fragment(), Fsure_Adapter.DataKontrol {
    lateinit var bd: FragFavsureBinding
    lateinit var ctxt: Context
    lateinit var sureAdapt: Fsure_Adapter
    /**
     * Shared by reference with sureAdapt; FavoriSure_Listesi refills it in place so the adapter
     * sees the new rows.
     */
    lateinit var adapArray: ArrayList<Model_Sure>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bd = FragFavsureBinding.inflate(layoutInflater, container, false)
        ctxt = bd.root.context
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapArray = ArrayList()
        sureAdapt = Fsure_Adapter(ctxt, adapArray, this)
        bd.rcwFavSure.layoutManager = LinearLayoutManager(ctxt)
        bd.rcwFavSure.setHasFixedSize(true)
        bd.rcwFavSure.setAdapter(sureAdapt)

        FavoriSure_Listesi()

        // Opens the sura list with Kontrol "F"; the result launcher reloads the favourites
        // afterwards.
        bd.fabFsure.setOnClickListener {
            val intent = Intent(ctxt, Sureler_Info::class.java)
            intent.putExtra("Kontrol", "F")
            launchSurelerInfo.launch(intent)
        }
    }

    fun fabonClick(v: View) {
        Mesaj("Tamam hacı")
    }

    /**
     * Registered at construction as the result API requires, and reloads regardless of the result
     * code.
     */
    val launchSurelerInfo: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        FavoriSure_Listesi()
    }

    /**
     * Clears and refills adapArray from favourite rows only; the cursor is closed whether or not
     * rows exist.
     */
    fun FavoriSure_Listesi() {
        val cursor = Anakuran.dbKk.rawQuery("Select * From SureBilgileri Where Favori=1 Order By SureBilgileriId", null)
        adapArray.clear()
        // The adapter is notified even with no rows, so the previously shown items disappear.
        if (cursor.getCount() == 0) {
            sureAdapt.notifyDataSetChanged()
            cursor.close() //Cursor Kapat
            return
        }

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                val sure = Model_Sure()
                sure.sureNum = (cursor.getInt(cursor.getColumnIndexOrThrow("SureBilgileriId")))
                sure.sureAdi = (cursor.getString(cursor.getColumnIndexOrThrow("Adi")))
                sure.sureAyt = (cursor.getInt(cursor.getColumnIndexOrThrow("AyetSayisi")))
                sure.sureBas = (cursor.getInt(cursor.getColumnIndexOrThrow("SayfaBas")))
                sure.sureBit = (cursor.getInt(cursor.getColumnIndexOrThrow("SayfaBit")))
                sure.sureYer = (cursor.getInt(cursor.getColumnIndexOrThrow("MekkiMi")))
                sure.inisSno = (cursor.getInt(cursor.getColumnIndexOrThrow("SureBilgileriId")))
                sure.alfbSno = (cursor.getInt(cursor.getColumnIndexOrThrow("Adi")))
                var temp = cursor.getString(cursor.getColumnIndexOrThrow("SonOkuma"))
                // A NULL SonOkuma is stored as an empty string.
                if (temp == null) temp = ""
                sure.okumaZm = (temp)
                // The juz shown for a sura comes from its start page, not its end page.
                sure.cuzzNum = gTools.SayfadanCuz(sure.sureBas)
                adapArray.add(sure)
                cursor.moveToNext()
            }

            sureAdapt.notifyDataSetChanged()
            // Returns to the top of the list after each reload.
            bd.rcwFavSure.scrollToPosition(0)
        }
        cursor.close() //Cursor Kapat
    }

    /**
     * Any islem other than "Silme" or "Act_KK" is ignored.
     */
    override fun onFsureDataChange(model: Model_Sure, poz: Int, islem: String) {
        if (islem == "Silme") {
            FavoriSure_Listesi()
        } else if (islem == "Act_KK") {
            val intent = Intent(ctxt, Kurani_Kerim::class.java)
            // Opens at the sura's first page and passes the sura number as the record id under the
            // "Favori" module.
            intent.putExtra("Sayfa_Num", model.sureBas)
            intent.putExtra("Kayıt_Idn", model.sureNum)
            intent.putExtra("Modül", "Favori")
            launchKKActivity.launch(intent)
        }
    }

    /**
     * Reloads only when the reading screen reports RESULT_OK.
     */
    val launchKKActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) FavoriSure_Listesi()
    }

    fun Mesaj(msg: String, bck: String = "K") {
        gTools.ToastMesaj(ctxt, msg)
    }
}
