/*
 * An about screen that fills its header with the app name, author, version and contact address
 * from string resources, and offers actions for sending an email, copying or sharing the program
 * link, opening that link, showing the privacy text from assets and showing a thanks note. The
 * click handlers take a View, the signature used by layout onClick attributes, and each one
 * forwards to a worker method. onCreate must run first, because contxt, mail and prgLink are set
 * there and every action reads them. The dlg field holds the current email dialog, so both its
 * listeners and Send_Email can dismiss it.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.HakknamazBinding
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import de.cketti.mailto.EmailIntentBuilder
import java.io.BufferedReader
import java.io.InputStreamReader

class HakkNamaz : AppCompatActivity() {
    var mail = ""
    var auth = ""
    var prgLink = ""
    lateinit var contxt: Context
    lateinit var dlg: AlertDialog
    private lateinit var dtb: HakknamazBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = HakknamazBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = (this)

        val tBarCor = gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this) // การตั้งค่า StatusBar ตามธีม
        dtb.lnlTBarHakkinda.setBackgroundColor(tBarCor)
        dtb.lnlHakkindaBody.setBackgroundColor(gTools.getActivityExtraColor(contxt))
        // These fields stay empty until this line runs, and the share, copy, open and email
        // methods all read them.
        prgLink = getString(R.string.app_pslink); auth = getString(R.string.app_auth); mail = getString(R.string.app_mail)
        dtb.txtAutName.text = (auth);  dtb.txtAppName.text = (getString(R.string.app_name))
        dtb.txtInfVers.text = ("Ver.: " + (getString(R.string.app_vers)));  dtb.txtAutMail.text = (mail)
        val prefs = PreferenceManager.getDefaultSharedPreferences(contxt)
        // The preference key defaults to false, so the keep-screen-on flag is added only after it
        // was switched on, and only for this window.
        val ekranAcik = prefs.getBoolean("Ekran Açık", false)
        if (ekranAcik) { // คงการแสดงผลของหน้าจอ
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // ส่งข้อความทาง Email
    fun Eposta() {
        val view = LayoutInflater.from(contxt).inflate(R.layout.dlg_email, null)
        val btnGon = view.findViewById<Button>(R.id.btn_EmailGon)
        val btnKapat = view.findViewById<Button>(R.id.btn_EmailKpt)
        val edtTxt = view.findViewById<EditText>(R.id.edt_EmailTxt)
        val builder = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm)
            .setView(view)
        // The dialog is kept in the field rather than a local, because the button listeners read
        // dlg when they are clicked.
        dlg = builder.create()
        btnKapat.setOnClickListener {
            dlg.dismiss()
        }
        btnGon.setOnClickListener {
            // The text is trimmed here, so leading and trailing spaces never count toward the
            // length check in Send_Email.
            Send_Email(edtTxt.text.toString().trim(), dlg)
        }
        gTools.DialogAnimeShow(contxt, dlg)
    }

    // ฟังก์ชั่นสำหรับรับข้อความสำหรับ Email
    fun Send_Email(metin: String, dlg: AlertDialog) {
        // A message needs at least 10 characters; for example "hello" has 5, so a toast is shown
        // and the dialog stays open with the text intact.
        if (metin != "" && metin.length >= 10) {
            try {
                val builder = EmailIntentBuilder.from(this)
                    .to(mail)
                    .subject(getString(R.string.app_name))
                    .body(metin)
                // start() reports whether an email activity was launched, and the dialog closes
                // only in that case, so the typed text survives a failed launch.
                if (builder.start()) {
                    dlg.dismiss()
                }
            } catch (ex: Exception) {
                // Any exception while building or starting the intent ends up in this toast, with
                // the exception text appended.
                gTools.ToastMesaj(contxt, "Email göndermede hata meydana geldi\n$ex")
            }
        } else {
            gTools.ToastMesaj(contxt, "Mesaj yazılmamış yada çok kısa (en az 10 karakter girmelisiniz)")
        }
    }

    // ฟังก์ชั่นสำหรับ Copy ลิงค์ Program
    fun Prog_Linki_Kopyala() {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        val clipboard = (getSystemService("clipboard") as ClipboardManager)
        // The first argument is only the clip's label; the copied content is prgLink.
        val clip = ClipData.newPlainText("Program linkini kopyala", prgLink)
        clipboard.setPrimaryClip(clip)
        gTools.ToastMesaj(contxt, "Uygulama linki kopyalandı")
    }

    // ฟังก์ชั่นสำหรับการแชร์
    fun Prog_Linki_Paylas() {
        val paylas = Intent(android.content.Intent.ACTION_SEND)
        paylas.type = "text/plain"
        paylas.putExtra(Intent.EXTRA_TEXT, prgLink)
        // createChooser makes the app picker appear on every share instead of using a default
        // target.
        startActivity(Intent.createChooser(paylas, "Uygulama linkini paylaş"))
    }

    // ฟังก์ชั่นสำหรับเปิก PlayStore
    fun Play_Storede_Ac() {
        try {
            // If no app can open prgLink, startActivity throws and the catch block retries with a
            // market: URI for the app's package id.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(prgLink))
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cyleren.vaktisalat"))
            startActivity(intent)
        }
    }

    fun txt_GizPolClick(view: View) {
        Gizlilik_Politikasi()
    }


    // ฟังก์ชั่นสำหรับการแสดงหน้าจอ นโยบายความเป็นส่วนตัว
    fun Gizlilik_Politikasi() {
        try {
            // The whole asset is read as UTF-8 text, and use() closes the reader and the asset
            // stream even when reading fails.
            val isStream = assets.open("gizlilik_politikası.txt")
            val rdr = BufferedReader(InputStreamReader(isStream, Charsets.UTF_8))
            val gizPol = rdr.use { it.readText() }
            Diyalog().Init(contxt)
                .setTitle("Gizlilik Politikası")
                .setMesaj(gizPol)
                .setPozBtn("Kapat")
                .Show()
        } catch (ex: Exception) {
            // A missing asset or a read error only produces a toast, and no dialog is shown.
            Mesaj("Gizlilik politikaları bilgisi alınamadı\n${ex.localizedMessage}")
        }
    }


    fun txt_OzelTskClick(view: View) {
        // The thanks text is a fixed string and is not loaded from resources.
        val ozTood = "Uygulamanın geliştirilmesi sürecinde gerek hata ve eksiklikleri bildirirek ve gerekse yayından önce test yaparak bana yardımcı olan aşağıda isimlerini belirttiğim kardeşlerime teşekkür ederim." +
                "\n\nAli Demir - Ankara\n Veli Kaya - Hamburg/Almanya"
        gTools.showDialog(contxt, "Teşekkür", ozTood)
    }

    // Toast mesaj Göster
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    fun img_HakKopyalaClick(view: View) {
        Prog_Linki_Kopyala()
    }

    fun img_HakEmailClick(view: View) {
        Eposta()
    }

    fun img_HakPlayStrClick(view: View) {
        Play_Storede_Ac()
    }

    fun img_HakPaylasClick(view: View) {
        Prog_Linki_Paylas()
    }

    fun img_HakKapatClick(view: View) {
        // finish() closes only this screen and returns to the one below it.
        finish()
    }
}// class HakkNamaz : AppCompatActivity()
