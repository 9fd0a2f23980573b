/*
 * Lists the 30 cüz rows stored in the Cuz table, together with their reading progress. Cuz_Olustur
 * rebuilds and seeds that table, and Cuz_Listesi reloads it into the model list that the
 * RecyclerView adapter shares. Through onCuzIslem, the adapter either opens the reading screen for
 * a cüz or asks to reset its progress. A result of RESULT_OK from the reading screen triggers a
 * reload so that changed progress shows.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.CuzListesiBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.adapter.Cuz_Adapter
import com.cyleren.vaktisalat.kuran.model.Model_Cuz
import com.cyleren.vaktisalat.tools.Backgr_Task
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

class CuzListesi : AppCompatActivity(), Cuz_Adapter.CuzIslem {

    /**
     * Used as the context for dialogs, preferences, intents and the adapter.
     */
    val contxt: Context = this
    lateinit var bd: CuzListesiBinding
    lateinit var adapt: Cuz_Adapter
    /**
     * This same list instance is handed to the adapter, so Cuz_Listesi must clear and refill it in
     * place rather than replace it.
     */
    lateinit var model: ArrayList<Model_Cuz>

    /**
     * Registered while the activity is constructed, which registerForActivityResult requires to
     * happen before the activity starts.
     */
    val launchCuzActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Cuz_Listesi()
            }

        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = CuzListesiBinding.inflate(layoutInflater)
        setContentView(bd.root)

        title = "Cüz Listesi"

        model = ArrayList()

        adapt = Cuz_Adapter(contxt, model, this)

        bd.rswCuzLst.layoutManager = LinearLayoutManager(this)
        bd.rswCuzLst.adapter = adapt

        // Reads the Cuz table directly, so the table must already exist when the screen opens.
        Cuz_Listesi()
    }

    /**
     * Drops and recreates the Cuz table, which erases all stored progress, then seeds it with 30
     * rows and reloads the list.
     */
    fun Cuz_Olustur(){

        Anakuran.dbKk.execSQL("Drop Table If Exists Cuz")

        var syfBas = 0
        var syfBit = 0

        try {
            Anakuran.dbKk.execSQL("Create Table If Not Exists Cuz (Cuz_Idn Integer Primary Key Autoincrement," +
                    "Cuz_Num Integer,Cuz_Bas Integer,Cuz_Bit Integer,Cuz_Okp Integer,Cuz_Prg Integer,Cuz_Okd Text," +
                    "Cuz_Oks Text)")
        }
        catch (e: Exception){
            // On failure, the error is shown and no rows are inserted or reloaded.
            gTools.showDialog(contxt, "Hata", "Cüz table oluşturma hatası : $e")
            return
        }

        val cwr: Cursor = Anakuran.dbKk.rawQuery("Select * From Cuz", null)
        cwr.moveToFirst()
        // After the drop and create above, the table is empty, so the count is 0 and seeding runs.
        if(cwr.count < 30) {
            cwr.close()

            object : Backgr_Task(contxt as Activity) {
                override fun doInBackground() {
                    for (i in 1..30) {
                        // Cüz 1 covers pages 0 to 20, and each later cüz covers 20 pages starting
                        // one after the previous end. For example, cüz 2 covers 21 to 40 and cüz
                        // 29 covers 561 to 580. Cüz 30 is fixed to pages 581 to 604.
                        syfBas = when {
                            i < 30 -> {
                                if (i == 1)
                                    i * 20 - 20
                                else
                                    (i * 20 - 20) + 1
                            }
                            else -> 581
                        }

                        syfBit = when {
                            i < 30 -> i * 20
                            else -> 604
                        }

                        // SQLite's integer affinity stores the quoted numbers as integers.
                        // Progress starts at 0, and both text fields start empty.
                        Anakuran.dbKk.execSQL(
                            "Insert Into Cuz (Cuz_Num, Cuz_Bas, Cuz_Bit, Cuz_Okp, Cuz_Prg, Cuz_Okd, Cuz_Oks) " +
                                    "Values('$i','$syfBas','$syfBit','0',0,'','')"
                        )
                    }
                }

                // Reloads the list once all inserts are done.
                override fun onPostExecute() {
                    Cuz_Listesi()
                }
            }.execute()
        }
        else{
            cwr.close()
            Cuz_Listesi()
        }
    }

    /**
     * Rebuilds the model from every Cuz row, refreshes the adapter and scrolls to a position
     * derived from completed rows.
     */
    fun Cuz_Listesi() {

        val cwr: Cursor = Anakuran.dbKk.rawQuery("Select * From Cuz", null)
        // On an empty table, isAfterLast is already true, so the loop is skipped and the list ends
        // up empty.
        cwr.moveToFirst()

        model.clear()

        // listview'de tamamlanan cüz sayısı kadar ilerideki pozisyon
        var ramPos: Int = 0
        var cuz: Model_Cuz

        while(!cwr.isAfterLast) {

            cuz = Model_Cuz()

            cuz.cuzIdn = cwr.getInt(cwr.getColumnIndexOrThrow("Cuz_Idn"))
            cuz.cuzNum = cwr.getInt(cwr.getColumnIndexOrThrow("Cuz_Num"))
            cuz.cuzBas = cwr.getInt(cwr.getColumnIndexOrThrow("Cuz_Bas"))
            cuz.cuzBit = cwr.getInt(cwr.getColumnIndexOrThrow("Cuz_Bit"))
            cuz.okPage = cwr.getInt(cwr.getColumnIndexOrThrow("Cuz_Okp"))
            cuz.czProg = cwr.getInt(cwr.getColumnIndexOrThrow("Cuz_Prg"))
            cuz.okDate = cwr.getString(cwr.getColumnIndexOrThrow("Cuz_Okd"))
            cuz.okSure = cwr.getString(cwr.getColumnIndexOrThrow("Cuz_Oks"))

            // Counts the rows whose Cuz_Prg equals 20. For example, three such rows give a scroll
            // position of 3.
            if(cuz.czProg == 20) ramPos++

            model.add(cuz)
            cwr.moveToNext()
        }

        cwr.close()

        adapt.notifyDataSetChanged()

        bd.rswCuzLst.scrollToPosition(ramPos)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_kapat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The activity finishes, and the item is still passed on to super.
            R.id.mnk_Kapat -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The "Krk_Act" branch stores the cüz number and page range in shared preferences and then
     * opens Kurani_Kerim through the launcher. Reading starts from the saved page when there is
     * one, otherwise from the cüz's first page. For example, okPage 35 gives page 35, and okPage 0
     * with cuzBas 21 gives page 21.
     */
    override fun onCuzIslem(kont: String, mdl: Model_Cuz, pos: Int) {
        if(kont == "Krk_Act"){
            gTools.saveShrPrf(contxt,"Okunan Cüz", mdl.cuzNum)
            gTools.saveShrPrf(contxt,"Cüz Sayfa Başı", mdl.cuzBas)
            gTools.saveShrPrf(contxt,"Cüz Sayfa Sonu", mdl.cuzBit)
            val sayDon = when{
                mdl.okPage > 0 -> mdl.okPage
                else -> mdl.cuzBas
            }
            val intent = Intent(contxt, Kurani_Kerim::class.java)
            intent.putExtra("Sayfa_Num", sayDon)
            // The row id and module name are also passed, so the reading screen knows which record
            // this is.
            intent.putExtra("Kayıt_Idn", mdl.cuzIdn)
            intent.putExtra("Modül", "Cüz")
            launchCuzActivity.launch(intent)
        }
        else if(kont == "Cuz_Sfr"){
            // A result of "OK" resets only this row by Cuz_Idn. A result of "DB" opens a second
            // confirmation that resets every row. Any other result leaves the data unchanged. Each
            // reset is followed by a reload.
            Diyalog().Init(contxt)
                .setTitle("Cüz Sıfırlama")
                .setMesaj("${mdl.cuzNum}. Cüz okuması sıfırlanacak, onaylıyor musunuz ?")
                .setNegBtn("Hayır")
                .setPozBtn("Evet")
                .setDgrBtn("Tümü")
                .setResult {
                    if (it == "OK") {
                        Anakuran.dbKk.execSQL(
                            "Update Cuz Set Cuz_Okp=0, Cuz_Prg=0, Cuz_Okd='', Cuz_Oks='' Where Cuz_Idn=${mdl.cuzIdn}"
                        )
                        Cuz_Listesi()
                    }
                    else{
                        if(it == "DB"){
                            Diyalog().Init(contxt)
                                .setTitle("Tümünü Sıfırla")
                                .setMesaj("Tüm cüzlerin okuma bilgisi sıfırlanacak, onaylıyor musunuz ?")
                                .setNegBtn("Vazgeç")
                                .setPozBtn("Sıfırla")
                                .setResult {
                                    if (it == "OK") {
                                        Anakuran.dbKk.execSQL("Update Cuz Set Cuz_Okp=0, Cuz_Prg=0, Cuz_Okd='', Cuz_Oks=''")
                                        Cuz_Listesi()
                                    }
                                }.Show()
                        }
                    }
                }.Show()
        }
    }

    fun Logmsg(msg: String) = gTools.Logd(msg)

    fun Mesaj(msg: String, bck: String = "K") = gTools.ToastMesaj(contxt, msg)

}
