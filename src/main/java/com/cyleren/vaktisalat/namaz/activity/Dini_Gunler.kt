/*
 * Shows a yearly list of dated entries from the local database's Hicri table, with three buttons
 * for the previous, current and next year. onCreate sets the colors, the year buttons and today's
 * date in datex, then loads the current year through Liste_Getir. The year buttons and the reload
 * path also call Liste_Getir. It refills the shared adpModel list that Adapter_Dini displays,
 * works out each entry's offset from today and scrolls near the first entry not before today. The
 * refresh icon asks for confirmation and launches Hicritakvim for a result; on success it reloads
 * the current year.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.DiniGunlerBinding
import com.cyleren.vaktisalat.namaz.adapter.Adapter_Dini
import com.cyleren.vaktisalat.namaz.dbase.DbaseVsalat
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.model.Model_Dini
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.Hicritakvim
import com.cyleren.vaktisalat.tools.gTools
import java.util.Calendar

class Dini_Gunler : AppCompatActivity() {
    private lateinit var dtb: DiniGunlerBinding
    lateinit var contxt: Context
    lateinit var db: DbaseVsalat
    lateinit var adpModel: ArrayList<Model_Dini>
    lateinit var adpClass: Adapter_Dini
    var datex: Long = 0
    var Yil = 0
    /**
     * Year most recently loaded by Liste_Getir.
     */
    var xYil = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = DiniGunlerBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this
        gTools.setBildCubugu(contxt, this)
        dtb.lnlTBarDinGun.setBackgroundColor(gTools.getTBarColor(contxt))
        dtb.lnlDiniGunPnl.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.rllDiniGunBody.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        db = DbaseVsalat(contxt)
        Yil = Calendar.getInstance()[Calendar.YEAR]
        xYil = Yil
        dtb.btnOncYil.text = (Yil - 1).toString()
        dtb.btnMevYil.text = Yil.toString()
        dtb.btnSnrYil.text = (Yil + 1).toString()
        // Formatting and reparsing drops the time of day, so datex holds today's date at the start
        // of the day, which entry dates are measured against.
        val cal = gTools.frm_DMY.parse(gTools.frm_DMY.format(System.currentTimeMillis()))
        datex = cal!!.time
        dtb.prgBarDin.visibility = View.INVISIBLE
        val shared = Shared_Pref()
        shared.Bilgiler(contxt)
        adpModel = ArrayList()
        adpClass = Adapter_Dini(contxt, adpModel)
        dtb.rcwDiniGun.setLayoutManager(LinearLayoutManager(this))
        dtb.rcwDiniGun.setHasFixedSize(true)
        // The keep-screen-on preference is read by Bilgiler just above.
        if (shared.ekrAcik) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        Liste_Getir(Yil, "M")
    }

    fun btn_OncYilClick(v: View) {
        // The year comes from the button label set in onCreate and shadows the Yil field; the
        // letter code only picks which button is highlighted.
        val Yil = dtb.btnOncYil.text.toString().toInt()
        Liste_Getir(Yil, "Ö")
    }

    fun btn_MevYilClick(view: View) {
        val Yil = dtb.btnMevYil.text.toString().toInt()
        Liste_Getir(Yil, "M")
    }

    fun btn_SnrYilClick(v: View) {
        val Yil = dtb.btnSnrYil.text.toString().toInt()
        Liste_Getir(Yil, "S")
    }

    fun Liste_Getir(diniYil: Int, tip: String) {
        xYil = diniYil
        dtb.rcwDiniGun.setAdapter(adpClass)
        // All three buttons are reset first, so only the chosen one keeps the highlighted
        // background.
        dtb.btnOncYil.setBackgroundResource(R.drawable.btnpress_ayr)
        dtb.btnMevYil.setBackgroundResource(R.drawable.btnpress_ayr)
        dtb.btnSnrYil.setBackgroundResource(R.drawable.btnpress_ayr)
        when (tip) {
            "Ö" -> dtb.btnOncYil.setBackgroundResource(R.drawable.btnpress_ysl)
            "M" -> dtb.btnMevYil.setBackgroundResource(R.drawable.btnpress_ysl)
            "S" -> dtb.btnSnrYil.setBackgroundResource(R.drawable.btnpress_ysl)
        }
        adpModel.clear()
        // Matches rows whose Hic_Tar contains the year digits anywhere, sorted by Hic_Tar.
        val sql = "Select * From " + gTools.tbHicri + " Where Hic_Tar Like '%" + xYil + "%' Order By Hic_Tar"
        val liste = db.queryHicri(sql)
        if (liste == null) {
            dtb.prgBarDin.visibility = View.INVISIBLE
            Mesaj("Hicri takvim bilgisi bulunamadı")
            return
        }
        var sayac = 0
        var bugunSira = 0
        for (dd in liste) {
            val hicAcik = dd.hic_Mub
            // Rows with an empty description, or one containing "+" or "Yarın", are left out of
            // the list.
            if (hicAcik == "") continue
            if (hicAcik.contains("+") || hicAcik.contains("Yarın")) continue
            val hicMiladi = dd.hic_Tar
            val hicTarih = dd.hic_Hic
            val sGun = dd.hic_Gun
            val xTarih = gTools.getDMY(hicMiladi)
            val cal = gTools.frm_DMY.parse(xTarih)
            val datex = cal!!.time
            val olayx = Model_Dini()
            olayx.dngTar = xTarih
            olayx.dngHic = hicTarih
            olayx.dngGun = sGun
            olayx.dngAck = hicAcik
            // The gap between the entry date and today is divided by gTools.g24 and truncated
            // toward zero, so past entries get negative values.
            val kysGun = ((datex - this.datex) / gTools.g24).toInt()
            if (datex == this.datex) olayx.dngKac = 0 else olayx.dngKac = kysGun
            adpModel.add(olayx)
            sayac++
            val aTar = gTools.getYMD(xTarih)
            // The two dates are compared as YMD strings; bugunSira keeps the 1-based count of the
            // first kept entry not before today.
            val iTar = gTools.frm_YMD.format(System.currentTimeMillis())
            // first entry dated today or later
            if (aTar.compareTo(iTar) >= 0 && bugunSira == 0) bugunSira = sayac
        }
        adpClass.notifyDataSetChanged()
        dtb.prgBarDin.visibility = View.INVISIBLE
        // Aims two rows before the target. If the third kept entry is the first upcoming one,
        // bugunSira is 3 and position 1 is brought into view, leaving one earlier entry above it.
        dtb.rcwDiniGun.scrollToPosition(bugunSira - 2)
    }

    fun Dini_Gunler_Yenile() {
        Diyalog().Init(contxt)
            .setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ, Diyalog().KIRMIZI)
            .setTitle("Uyarı")
            .setMesaj("Dini günler yenilenecek onaylıyor musunuz ?")
            .setPozBtn("Evet")
            .setNegBtn("Hayır")
            .setResult { sonuc: String ->
                if (sonuc == "OK") {
                    // Only the "OK" result from the dialog starts the reload.
                    HicriTakvim_Yukle()
                }
            }
            .Show()
    }

    fun HicriTakvim_Yukle() {
        // The list is emptied and the progress bar shown while Hicritakvim runs; both callback
        // branches hide the bar again, the success branch through Liste_Getir.
        adpModel.clear()
        adpClass.notifyDataSetChanged()
        dtb.prgBarDin.visibility = View.VISIBLE
        val gjt = Intent(contxt, Hicritakvim::class.java)
        launchHicriTakvim.launch(gjt)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. On success it reloads the year in Yil, not the last viewed
     * xYil.
     */
    val launchHicriTakvim: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            Liste_Getir(Yil, "M")
        } else {
            dtb.prgBarDin.visibility = View.INVISIBLE
            Mesaj("Hicri takvim bilgileri alınamadı")
        }
    }

    fun img_DinGunYenileClick(view: View) {
        Dini_Gunler_Yenile()
    }

    fun img_DinGunKapatClick(view: View) {
        finish()
    }

    /**
     * Short toast through gTools, used for load failures.
     */
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
