/*
 * Runs the screen where the user colours and previews the app's home-screen widgets and its
 * notification widget, saves and loads colour templates, pins widgets to the home screen and steps
 * through click hints. Colours live in two parallel field sets: wc* for the normal widgets and nc*
 * for the notification widget. They are seeded in onCreate, changed through the colour picker,
 * written to default SharedPreferences by Norm_WidgetSave or Notf_WidgetSave, and redrawn into
 * preview views inflated from the widgets' own layouts. The picker callback finds its target
 * through selButton and clrWidHangi, so a settings dialog must set clrWidHangi and Renkler must
 * record the button before a colour comes back. Template files mirror the preference keys line by
 * line, and loading one refills the fields and saves them as if each colour had been picked by
 * hand.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.AyarWidgetBinding
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import kotlin.jvm.internal.Ref
import com.cyleren.vaktisalat.namaz.model.Model_Widgrf
import com.cyleren.vaktisalat.namaz.widget.Widget_Grafik
import com.cyleren.vaktisalat.namaz.widget.Widget_Gunluk
import com.cyleren.vaktisalat.namaz.widget.Widget_Notifi
import com.cyleren.vaktisalat.namaz.widget.Widget_Vakit1
import com.cyleren.vaktisalat.namaz.widget.Widget_Vakit5
import com.cyleren.vaktisalat.namaz.widget.Widget_Yatay
import com.cyleren.vaktisalat.namaz.widget.Widget_Ytyks
import com.cyleren.vaktisalat.namaz.widget.Widget_Zessiz
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.jaredrummler.android.colorpicker.ColorShape
import java.io.File
import java.io.FileWriter

/**
 * Implements ColorPickerDialogListener so the picker opened by Renkler reports back through
 * onColorSelected and onDialogDismissed on this activity.
 */
class Ayarlar_Widget : AppCompatActivity(), ColorPickerDialogListener {

    /**
     * View binding for the activity layout; its lnl*Gst containers receive the preview views, and
     * scwWidAyr is the scroll view the last hint scrolls.
     */
    private lateinit var dtb : AyarWidgetBinding

    var mdl = Model_Widgrf()
    var shd = Shared_Pref()
    lateinit var contxt: Context
    /**
     * Set only by Widget_Grafik_Goster: grClc is the timeline strip and resim the graphic image,
     * both built by gTools. As lateinit fields, reading them before the first successful graphic
     * preview throws.
     */
    lateinit var grClc: Bitmap
    lateinit var resim: Bitmap
    /**
     * Drawable resource id used as the per-prayer frame in the notification and horizontal
     * previews; each of those previews recomputes it from shd.besVktCrc, and 0 clears the
     * background.
     */
    var lytCrc = 0

    /**
     * Normal-widget colour ints (ARGB as stored by setBackgroundColor/setTextColor). All five
     * normal previews read them, and Norm_WidgetSave persists them under "WidNorm ..." keys. The
     * five after the blank line have no notification counterpart.
     */
    var wcAkt = 0
    var wcGva = 0
    var wcLbl = 0
    var wctxt = 0
    var wcClc = 0
    var wcKln = 0
    var wcBck = 0
    var wcKnm = 0
    var wcKrK = 0
    var wcKrY = 0

    var wcVLb = 0
    var wcVTx = 0
    var wcTar = 0
    var wcHic = 0
    var wcKrh = 0

    /**
     * Notification-widget colour ints, persisted under "WidNorm"'s sibling keys "WidNotf ..." by
     * Notf_WidgetSave and read by Widget_Notifi_Goster. There are eleven here against fifteen wc*
     * fields.
     */
    var ncAkt = 0
    var ncGva = 0
    var ncLbl = 0
    var nctxt = 0
    var ncClc = 0
    var ncKln = 0
    var ncBck = 0
    var ncKnm = 0
    var ncHic = 0
    var ncKrK = 0
    var ncKrY = 0

    /**
     * Tells onColorSelected which id table to match selButton against: 1 is set by
     * NotfWidgetAyarla, 2 by NormWidgetAyarla, and 3 selects the graphic-widget buttons that write
     * straight to preferences.
     */
    var clrWidHangi = 0
    /**
     * The swatch button the colour picker is editing. Renkler sets it, and onColorSelected reads
     * its id and repaints it, so it must be assigned before any picker result arrives.
     */
    lateinit var selButton : Button
    /**
     * Holds the most recently built dialog. The save and cancel listeners dismiss through this
     * field, so they act on whatever dialog it holds when they are clicked.
     */
    lateinit var dlg : AlertDialog
    /**
     * Default row names for empty template slots. Index i-1 holds slot i, filled in onCreate.
     */
    var sabArr = ArrayList<String>()

    //========================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = AyarWidgetBinding.inflate(layoutInflater)
        setContentView(dtb.root)

        contxt = this@Ayarlar_Widget

        val dlgClr = gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this)
        dtb.lnlTBarWidAyr.setBackgroundColor(dlgClr)
        dtb.lnlWidAyarBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))

        // Bilgiler fills shd from the context and must run before any shd.* field is copied below;
        // otherwise the copies get shd's initial values.
        shd.Bilgiler(contxt)
        wcGva = shd.wcGva
        wcLbl = shd.wcLbl
        wctxt = shd.wctxt
        wcClc = shd.wcClc
        wcKln = shd.wcKln
        wcAkt = shd.wcAkt
        wcBck = shd.wcBck
        wcKnm = shd.wcKnm
        wcKrK = shd.wcKrK
        wcKrY = shd.wcKrY

        wcVLb = shd.wcVLb
        wcVTx = shd.wcVTx
        wcTar = shd.wcTar
        wcHic = shd.wcHic
        wcKrh = shd.wcKrh

        ncGva = shd.ncGva
        ncLbl = shd.ncLbl
        // The notification time-text colour comes from a shd field named ncvkt, not nctxt.
        nctxt = shd.ncvkt
        ncClc = shd.ncClc
        ncKln = shd.ncKln
        ncAkt = shd.ncAkt
        ncKnm = shd.ncKnm
        ncHic = shd.ncHic
        ncBck = shd.ncBck
        ncKrK = shd.ncKrK
        ncKrY = shd.ncKrY

        // Produces "Şablon-1" to "Şablon-5". WidgetKayit_Click uses sabArr[i-1] for slot i
        // whenever that slot's file does not exist yet.
        for(i in 1..5){sabArr.add( "Şablon-" + i)}

        // Each preview call inflates a fresh layout and replaces the contents of its container.
        // Calling them again later, as the save methods do, redraws rather than stacks.
        Widget_Notifi_Goster()
        Widget_Yatayy_Goster()
        Widget_Vakit1_Goster()
        Widget_Vakit5_Goster()
        Widget_YtyKsa_Goster()
        Widget_Grafik_Goster()

        // When the screen-on setting is enabled in shd, the flag keeps the display awake only
        // while this window is showing.
        if(shd.ekrAcik) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    //========================================================================================
    fun btn_RenkSecWidClick(v: View) {
        // Click handler for the preview containers and the two colour buttons. The notification
        // preview and button open the notification colour dialog, and any of the four normal
        // previews or their button open the normal one.
        when (v.id) {
            R.id.btn_ntfRnkAyr    ,
            R.id.lnl_ntfWidGst    -> NotfWidgetAyarla()

            R.id.lnl_widClcGst    ,
            R.id.btn_nrmRnkAyr    ,
            R.id.lnl_widVk1Gst    ,
            R.id.lnl_widVk5Gst    ,
            R.id.lnl_widYtyGst    -> NormWidgetAyarla()

            // The graphic preview has no colour dialog here; it only shows a hint saying its
            // settings are made on the home-screen graphic widget itself.
            R.id.lnl_widGrfGst    -> gTools.showDialog(contxt, "",
                "Grafik widget ayarlarını telefonun ana ekranındaki grafik widget üzerinde Vakit/Kalan vakit ve Alt satır üzerine tıklayarak yapabilirsiniz.")
        }
    }
    //========================================================================================
    fun Widgetleri_Yenile(){

        // Redraws the live notification and graphic widgets from the values just stored. RESULT_OK
        // lets a caller that started this activity for a result know something changed.
        Widget_Notifi().Notifi_Goster(contxt, true)
        Widget_Grafik().Widget_Goster(contxt)

        setResult(Activity.RESULT_OK)
    }
    //========================================================================================
    fun WidgetKayit_Click(v: View) {
        // The prefix chooses the file family: the notification save button gives "Ntf", and every
        // other caller gives "Wid". It is reused in the file name and passed on to
        // Widget_Sablon_Kaydet.
        val araSablon = when (v.id) {
            R.id.btn_ntfSabKyt -> "Ntf"
            else -> "Wid"
        }
        // One row per slot 1..5, so the row index always equals slot-1. A slot whose file exists
        // is shown as "Şablon-N (Dolu)" so the user knows saving will overwrite it.
        val adi = ArrayList<String>()
        for(i in 1..5){
            val dsyLoc = File(gTools.getFilesPath(contxt), "${araSablon}color$i.txt")
            if(dsyLoc.exists()){adi.add("Şablon-$i (Dolu)")}
            else {adi.add(sabArr[i-1])}
        }
        val dtr = "Şablon Olarak Kaydet"
        val adp = ArrayAdapter(contxt,R.layout.row_listtext, adi)
        Diyalog().Init(contxt).setIcon(android.R.drawable.ic_menu_save)
            .setTitle(dtr).setAdapter(adp).setNegBtn("Kapat").setResult {
                // The dialog result is the tapped row index as a string, or "NO" for the close
                // button. Row 0 becomes slot 1 and row 4 becomes slot 5.
                if(it != "NO") Widget_Sablon_Kaydet(it.toInt()+1, araSablon)
            }.Show()
    }
    //========================================================================================
    fun Widget_Sablon_Kaydet(sec: Int, yuk: String) {

        // For example, sec 2 with yuk "Ntf" targets Ntfcolor2.txt in the files path, the same name
        // WidgetYukle_Click checks for and Widget_Sablon_Yukle reads.
        val loc = File(gTools.getFilesPath(contxt), "${yuk}color$sec.txt")
        // The old file is removed first, so the append-mode writer below starts from an empty file
        // instead of adding to the previous template.
        if (loc.exists()) loc.delete()
        val writer = FileWriter(loc, true)

        try {
            // Each line is "key=value", and the keys must match the cases in Widget_Sablon_Yukle
            // exactly, including the Turkish characters, or the value is skipped on load.
            // Notification templates write eleven lines and normal templates fifteen.
            if (yuk == "Ntf") {
                writer.append("WidNotf GlcBck=" + ncGva).append('\n')
                writer.append("WidNotf Label=" + ncLbl).append('\n')
                writer.append("WidNotf Vakitler=" + nctxt).append('\n')
                writer.append("WidNotf Saat=" + ncClc).append('\n')
                writer.append("WidNotf Kalan=" + ncKln).append('\n')
                writer.append("WidNotf GVakit=" + ncAkt).append('\n')
                writer.append("WidNotf Konum=" + ncKnm).append('\n')
                writer.append("WidNotf Hicri=" + ncHic).append('\n')
                writer.append("WidNotf Arkaplan=" + ncBck).append('\n')
                writer.append("WidNotf Krh.Kırmz=" + ncKrK).append('\n')
                writer.append("WidNotf Krh.Yeşil=" + ncKrY).append('\n')
            } else {
                writer.append("WidNorm GlcBck=" + wcGva).append('\n')
                writer.append("WidNorm Label=" + wcLbl).append('\n')
                writer.append("WidNorm Vakitler=" + wctxt).append('\n')
                writer.append("WidNorm Saat=" + wcClc).append('\n')
                writer.append("WidNorm Kalan=" + wcKln).append('\n')
                writer.append("WidNorm Vkt.Adı=" + wcVLb).append('\n')
                writer.append("WidNorm Vkt.Saatı=" + wcVTx).append('\n')
                writer.append("WidNorm Tarih=" + wcTar).append('\n')
                writer.append("WidNorm Hicri=" + wcHic).append('\n')
                writer.append("WidNorm GVakit=" + wcAkt).append('\n')
                writer.append("WidNorm Krh.Yazı=" + wcKrh).append('\n')
                writer.append("WidNorm Konum=" + wcKnm).append('\n')
                writer.append("WidNorm Arkaplan=" + wcBck).append('\n')
                writer.append("WidNorm Krh.Kırmz=" + wcKrK).append('\n')
                writer.append("WidNorm Krh.Yeşil=" + wcKrY).append('\n')
            }
            // The success toast is reached only after every append, the flush and the close have
            // finished without an exception.
            writer.flush()
            writer.close()
            Mesaj("Renk ayarları Şablon-$sec dosyasına kaydedildi")
        } catch (ex: Exception) {
            Mesaj("Şablon kaydında hata meydana geldi\n$ex")
        }
    }
    //========================================================================================
    fun WidgetYukle_Click(v: View) {
        // Same prefix rule as saving: only the notification load button reads "Ntf" files.
        val araSablon = if (v.id == R.id.btn_ntfSabYuk) "Ntf" else "Wid"
        // Unlike the save list, only existing slots are listed, so the row index no longer matches
        // the slot. With files for slots 2 and 5, adi is ["Şablon-2", "Şablon-5"] and row 1 loads
        // slot 5.
        val adi = ArrayList<String>()
        for(i in 1..5){
            val dsyLoc = File(gTools.getFilesPath(contxt), "${araSablon}color$i.txt")
            if(dsyLoc.exists()) adi.add("Şablon-$i")
        }
        // With no template files of this kind, no dialog is shown; a toast explains why.
        if(adi.isEmpty()){Mesaj("Şablon dosyası oluşturulmamış"); return}

        val dtr = "Şablon Dosyasından Yükle"
        val adp = ArrayAdapter(contxt,R.layout.row_listtext, adi)
        Diyalog().Init(contxt).setIcon(android.R.drawable.ic_menu_upload)
            .setTitle(dtr).setAdapter(adp).setNegBtn("Kapat").setResult {
                // Only existing slots are listed, so the chosen row's name gives the slot number.
                if(it != "NO") Widget_Sablon_Yukle(adi[it.toInt()].substringAfter("-").toInt(), araSablon)
            }.Show()
    }
    //========================================================================================
    fun Widget_Sablon_Yukle(sec: Int, yuk: String) {

        // The existence check is repeated here because the file may have been removed between
        // listing it and choosing it.
        val loc = File(gTools.getFilesPath(contxt), "${yuk}color$sec.txt")
        if (loc.exists()) {
            if (yuk == "Ntf") {
                var itm: List<String>
                // Reads line by line and splits on "=": itm[0] is the key and itm[1] the colour
                // int in decimal. Negative ARGB values such as "-16777216" parse as well. Unknown
                // keys match no case and are ignored, and keys absent from the file leave their
                // fields unchanged.
                loc.forEachLine {
                    itm = it.split("=")
                    when (itm[0]) {
                        "WidNotf GlcBck"    -> ncGva = itm[1].toInt()
                        "WidNotf Label"     -> ncLbl = itm[1].toInt()
                        "WidNotf Vakitler"  -> nctxt = itm[1].toInt()
                        "WidNotf Saat"      -> ncClc = itm[1].toInt()
                        "WidNotf Kalan"     -> ncKln = itm[1].toInt()
                        "WidNotf GVakit"    -> ncAkt = itm[1].toInt()
                        "WidNotf Konum"     -> ncKnm = itm[1].toInt()
                        "WidNotf Hicri"     -> ncHic = itm[1].toInt()
                        "WidNotf Arkaplan"  -> ncBck = itm[1].toInt()
                        "WidNotf Krh.Kırmz" -> ncKrK = itm[1].toInt()
                        "WidNotf Krh.Yeşil" -> ncKrY = itm[1].toInt()
                    }
                }
                // Loaded values are persisted and the notification preview is refreshed, exactly
                // as if the colours had been picked in the dialog.
                Notf_WidgetSave()
                Widget_Notifi_Goster()
            } else {
                var itm: List<String>
                loc.forEachLine {
                    itm = it.split("=")

                    when (itm[0]) {

                        "WidNorm GlcBck"    -> wcGva = itm[1].toInt()
                        "WidNorm Label"     -> wcLbl = itm[1].toInt()
                        "WidNorm Vakitler"  -> wctxt = itm[1].toInt()
                        "WidNorm Saat"      -> wcClc = itm[1].toInt()
                        "WidNorm Kalan"     -> wcKln = itm[1].toInt()
                        "WidNorm GVakit"    -> wcAkt = itm[1].toInt()
                        "WidNorm Konum"     -> wcKnm = itm[1].toInt()
                        "WidNorm Arkaplan"  -> wcBck = itm[1].toInt()
                        "WidNorm Krh.Kırmz" -> wcKrK = itm[1].toInt()
                        "WidNorm Krh.Yeşil" -> wcKrY = itm[1].toInt()
                        "WidNorm Vkt.Adı"   -> wcVLb = itm[1].toInt()
                        "WidNorm Vkt.Saatı" -> wcVTx = itm[1].toInt()
                        "WidNorm Tarih"     -> wcTar = itm[1].toInt()
                        "WidNorm Hicri"     -> wcHic = itm[1].toInt()
                        "WidNorm Krh.Yazı"  -> wcKrh = itm[1].toInt()
                    }
                }
                // Norm_WidgetSave both persists the fields and redraws every normal preview and
                // widget, so no separate refresh is called here.
                Norm_WidgetSave()
            }
        } else Mesaj("Şablon-$sec dosyası bulunamadı")
    }
    //========================================================================================
    fun NotfWidgetAyarla() {
        // A mutable int cell shared by the scheme list's single-choice listener and its "Tamam"
        // listener, so both work on the same value across the two callbacks.
        val secRnk = Ref.IntRef()
        // Set before any swatch can be clicked, so onColorSelected matches the picked colour
        // against the ntf_* ids.
        clrWidHangi = 1
        val p = PreferenceManager.getDefaultSharedPreferences(contxt)
        // The dialog content is inflated without a parent, because AlertDialog.setView attaches it
        // below.
        val vie = LayoutInflater.from(this).inflate(R.layout.dlg_widayntf, null)
        val ntfGlcBck  = vie.findViewById<Button>(R.id.ntf_GlcBgclr)
        val ntfGlcCrc  = vie.findViewById<Button>(R.id.ntf_GlcColor)
        val ntfSaatCrc = vie.findViewById<Button>(R.id.ntf_ClcColor)
        val ntfKalnCrc = vie.findViewById<Button>(R.id.ntf_KlnColor)
        val ntfVktCrc  = vie.findViewById<Button>(R.id.ntf_LblColor)
        val ntfTxtCrc  = vie.findViewById<Button>(R.id.ntf_VktColor)
        val ntfKnmCrc  = vie.findViewById<Button>(R.id.ntf_KnmColor)
        val ntfHicCrc  = vie.findViewById<Button>(R.id.ntf_HicColor)
        val ntfBckCrc  = vie.findViewById<Button>(R.id.ntf_BckColor)
        val ntfKrhKlKrm = vie.findViewById<Button>(R.id.ntf_KrhKlKrm)
        val ntfKrhKlYsl = vie.findViewById<Button>(R.id.ntf_KrhKlYsl)
        val btnSab     = vie.findViewById<Button>(R.id.ntf_BtnSab)
        val btnVaz     = vie.findViewById<Button>(R.id.ntf_BtnVaz)
        val btnKyt     = vie.findViewById<Button>(R.id.ntf_BtnKyt)

        // Fields are reloaded from preferences each time the dialog opens, and gTools supplies the
        // defaults for keys never saved. Any unsaved in-memory edits from an earlier cancelled
        // dialog are therefore discarded.
        ncGva = p.getInt("WidNotf GlcBck", gTools.getNcGva())
        ncAkt = p.getInt("WidNotf GVakit", gTools.getNcAkt())
        ncClc = p.getInt("WidNotf Saat", gTools.getNcClc())
        ncKln = p.getInt("WidNotf Kalan", gTools.getNcKln())
        ncLbl = p.getInt("WidNotf Label", gTools.getNcLbl())
        nctxt = p.getInt("WidNotf Vakitler", gTools.getNctxt())
        ncKnm = p.getInt("WidNotf Konum", gTools.getNcKnm())
        ncHic = p.getInt("WidNotf Hicri", gTools.getNcHic())
        ncBck = p.getInt("WidNotf Arkaplan", gTools.getNcBck())
        ncKrK = p.getInt("WidNotf Krh.Kırmz", gTools.getNcKrK())
        ncKrY = p.getInt("WidNotf Krh.Yeşil", gTools.getNcKrY())

        // Each swatch shows its colour as a plain background. Renkler later reads it back as a
        // ColorDrawable to seed the picker, so these calls must run before any swatch is clicked.
        ntfGlcBck.setBackgroundColor(ncGva)
        ntfGlcCrc.setBackgroundColor(ncAkt)
        ntfSaatCrc.setBackgroundColor(ncClc)
        ntfKalnCrc.setBackgroundColor(ncKln)
        ntfVktCrc.setBackgroundColor(ncLbl)
        ntfTxtCrc.setBackgroundColor(nctxt)
        ntfKnmCrc.setBackgroundColor(ncKnm)
        ntfHicCrc.setBackgroundColor(ncHic)
        ntfBckCrc.setBackgroundColor(ncBck)
        ntfKrhKlKrm.setBackgroundColor(ncKrK)
        ntfKrhKlYsl.setBackgroundColor(ncKrY)

        // Every swatch opens the picker for itself. The first two cast the clicked view, while the
        // rest capture their own button; both forms pass the same button to Renkler.
        ntfGlcBck.setOnClickListener { v: View -> Renkler(v as Button) }
        ntfGlcCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        ntfSaatCrc.setOnClickListener { v: View? -> Renkler(ntfSaatCrc) }
        ntfKalnCrc.setOnClickListener { v: View? -> Renkler(ntfKalnCrc) }
        ntfVktCrc.setOnClickListener { v: View? -> Renkler(ntfVktCrc) }
        ntfTxtCrc.setOnClickListener { v: View? -> Renkler(ntfTxtCrc) }
        ntfKnmCrc.setOnClickListener { v: View? -> Renkler(ntfKnmCrc) }
        ntfHicCrc.setOnClickListener { v: View? -> Renkler(ntfHicCrc) }
        ntfBckCrc.setOnClickListener { v: View? -> Renkler(ntfBckCrc) }
        ntfKrhKlKrm.setOnClickListener { v: View? -> Renkler(ntfKrhKlKrm) }
        ntfKrhKlYsl.setOnClickListener { v: View? -> Renkler(ntfKrhKlYsl) }

        // Opens an eight-item theme list. The notification list has no "Şeffaf" entry, unlike the
        // normal widget's list. The chosen index travels through secRnk to NotfColorSchemeListener
        // along with all eleven swatch buttons.
        btnSab.setOnClickListener { v: View? ->
            val arr = arrayOf("Mavi", "Sarı", "Toprak", "Turkuaz", "Yeşil", "Açık gri", "Siyah", "Beyaz")
            val adp = ArrayAdapter(contxt, R.layout.row_listrbut, arr)
            val btn = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm).setCustomTitle(gTools.DialogTitle(contxt, "Arkaplan Tema"))
                .setNegativeButton("Vazgeç", NotfDismissListener())
                .setPositiveButton("Tamam", NotfColorSchemeListener(this, secRnk, ntfGlcBck, ntfGlcCrc, ntfSaatCrc, ntfKalnCrc,
                    ntfVktCrc, ntfTxtCrc, ntfBckCrc, ntfKnmCrc, ntfHicCrc, ntfKrhKlKrm, ntfKrhKlYsl))
                .setSingleChoiceItems(adp, -1, NotfSecRankListener(secRnk)).create()
            gTools.DialogAnimeShow(contxt, btn)
        }
        // Assigned before the save and cancel listeners are attached, so their dlg.dismiss() calls
        // refer to this dialog.
        dlg = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm).setView(vie).create()
        // Saving dismisses first and then persists all eleven nc* fields, including any set by the
        // theme list or the picker while the dialog was open.
        btnKyt.setOnClickListener { v: View? ->
            dlg.dismiss()
            Notf_WidgetSave()
        }
        // Cancel only closes the dialog. The changed fields stay in memory until the next
        // NotfWidgetAyarla reloads them from preferences.
        btnVaz.setOnClickListener { v: View? -> dlg.dismiss() }

        gTools.DialogAnimeShow(contxt, dlg)
    }
    //========================================================================================
    fun Notf_WidgetSave() {
        // One editor is reused for every key. Each apply() commits everything put so far, so after
        // the last call all eleven keys are stored.
        val e = PreferenceManager.getDefaultSharedPreferences(contxt).edit()
        e.putInt("WidNotf GlcBck", ncGva).apply()
        e.putInt("WidNotf GVakit", ncAkt).apply()
        e.putInt("WidNotf Saat", ncClc).apply()
        e.putInt("WidNotf Kalan", ncKln).apply()
        e.putInt("WidNotf Label", ncLbl).apply()
        e.putInt("WidNotf Vakitler", nctxt).apply()
        e.putInt("WidNotf Konum", ncKnm).apply()
        e.putInt("WidNotf Hicri", ncHic).apply()
        e.putInt("WidNotf Arkaplan", ncBck).apply()
        e.putInt("WidNotf Krh.Kırmz", ncKrK).apply()
        e.putInt("WidNotf Krh.Yeşil", ncKrY).apply()

        // Redraws the in-activity preview and then the real notification widget from the same
        // values.
        Widget_Notifi_Goster()
        Widget_Notifi().Notifi_Goster(contxt, true)

        // When the general setting makes the notification widget background transparent, the user
        // is warned that the background colour just saved will not be visible.
        if(gTools.loadShrPrf(contxt, "NtfWid.Widget Back", true)){
            gTools.showDialog(contxt, "Uyarı",
                "Genel Ayarlardan arkaplan şeffaf olarak ayarlandığı için arkaplan rengi gözükmez.")
        }
    }
    //========================================================================================
    fun NormWidgetAyarla() {

        // Same structure as NotfWidgetAyarla, with fifteen swatches and clrWidHangi 2, so picked
        // colours land in the wc* fields.
        val secRnk = Ref.IntRef()
        clrWidHangi = 2
        val p = PreferenceManager.getDefaultSharedPreferences(contxt)
        val vie = LayoutInflater.from(this).inflate(R.layout.dlg_widaynrm, null)
        val nrmGlcBck  = vie.findViewById<Button>(R.id.nrm_GlcBgclr)
        val nrmGlcCrc  = vie.findViewById<Button>(R.id.nrm_GlcColor)
        val nrmSaatCrc = vie.findViewById<Button>(R.id.nrm_ClcColor)
        val nrmKalnCrc = vie.findViewById<Button>(R.id.nrm_KlnColor)
        val nrmVktCrc  = vie.findViewById<Button>(R.id.nrm_LblColor)
        val nrmTxtCrc  = vie.findViewById<Button>(R.id.nrm_VktColor)
        val nrmTarCrc  = vie.findViewById<Button>(R.id.nrm_TarColor)
        val nrmHicCrc  = vie.findViewById<Button>(R.id.nrm_HicColor)
        val nrmVLbCrc  = vie.findViewById<Button>(R.id.nrm_VLbColor)
        val nrmVTxCrc  = vie.findViewById<Button>(R.id.nrm_VTxColor)
        val nrmKrhCrc  = vie.findViewById<Button>(R.id.nrm_KrhColor)
        val nrmKnmCrc  = vie.findViewById<Button>(R.id.nrm_KnmColor)
        val nrmBckCrc  = vie.findViewById<Button>(R.id.nrm_BckColor)
        val nrmKrhKlKrm = vie.findViewById<Button>(R.id.nrm_KrhKlKrm)
        val nrmKrhKlYsl = vie.findViewById<Button>(R.id.nrm_KrhKlYsl)
        val btnSab     =  vie.findViewById<Button>(R.id.nrm_BtnSab)
        val btnVaz     =  vie.findViewById<Button>(R.id.nrm_BtnVaz)
        val btnKyt     =  vie.findViewById<Button>(R.id.nrm_BtnKyt)

        // Reloaded from preferences with gTools defaults each time, which discards edits from a
        // previously cancelled dialog.
        wcGva = p.getInt("WidNorm GlcBck", gTools.getWcGva())
        wcAkt = p.getInt("WidNorm GVakit", gTools.getWcAkt())
        wcClc = p.getInt("WidNorm Saat", gTools.getWcClc())
        wcKln = p.getInt("WidNorm Kalan", gTools.getWcKln())
        wcLbl = p.getInt("WidNorm Label", gTools.getWcLbl())
        wctxt = p.getInt("WidNorm Vakitler", gTools.getWctxt())
        wcTar = p.getInt("WidNorm Tarih", gTools.getWcTar())
        wcHic = p.getInt("WidNorm Hicri", gTools.getWcHic())
        wcVLb = p.getInt("WidNorm Vkt.Adı", gTools.getWcVLb())
        wcVTx = p.getInt("WidNorm Vkt.Saatı", gTools.getWcVTx())
        wcKrh = p.getInt("WidNorm Krh.Yazı", gTools.getWcKrh())
        wcKnm = p.getInt("WidNorm Konum", gTools.getWcKnm())
        wcBck = p.getInt("WidNorm Arkaplan", gTools.getWcBck())
        wcKrK = p.getInt("WidNorm Krh.Kırmz", gTools.getWcKrK())
        wcKrY = p.getInt("WidNorm Krh.Yeşil", gTools.getWcKrY())

        // The swatches are painted before listeners are attached, so Renkler's ColorDrawable read
        // always finds a colour.
        nrmGlcBck.setBackgroundColor(wcGva)
        nrmGlcCrc.setBackgroundColor(wcAkt)
        nrmSaatCrc.setBackgroundColor(wcClc)
        nrmKalnCrc.setBackgroundColor(wcKln)
        nrmVktCrc.setBackgroundColor(wcLbl)
        nrmTxtCrc.setBackgroundColor(wctxt)
        nrmTarCrc.setBackgroundColor(wcTar)
        nrmHicCrc.setBackgroundColor(wcHic)
        nrmVLbCrc.setBackgroundColor(wcVLb)
        nrmVTxCrc.setBackgroundColor(wcVTx)
        nrmKrhCrc.setBackgroundColor(wcKrh)
        nrmKnmCrc.setBackgroundColor(wcKnm)
        nrmBckCrc.setBackgroundColor(wcBck)
        nrmKrhKlKrm.setBackgroundColor(wcKrK)
        nrmKrhKlYsl.setBackgroundColor(wcKrY)

        nrmGlcBck.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmGlcCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmSaatCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmKalnCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmVktCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmTxtCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmTarCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmHicCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmVLbCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmVTxCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmKrhCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmKnmCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmBckCrc.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmKrhKlKrm.setOnClickListener { v: View -> Renkler(v as Button) }
        nrmKrhKlYsl.setOnClickListener { v: View -> Renkler(v as Button) }

        // The theme button delegates to WidgetColorClickListener, which receives this activity,
        // the shared secRnk and all fifteen swatches in the order onWidgetColorClick declares
        // them.
        btnSab.setOnClickListener(WidgetColorClickListener(this, secRnk, nrmGlcBck, nrmGlcCrc, nrmSaatCrc, nrmKalnCrc,
            nrmVktCrc, nrmTxtCrc, nrmTarCrc, nrmHicCrc, nrmVLbCrc, nrmVTxCrc, nrmKrhCrc, nrmKnmCrc, nrmBckCrc, nrmKrhKlKrm, nrmKrhKlYsl))
        dlg = AlertDialog.Builder(contxt, R.style.myDlgThemeNorm).setView(vie).create()
        // Dismiss first, then persist and redraw every normal preview and home-screen widget.
        btnKyt.setOnClickListener { v: View? -> dlg.dismiss(); Norm_WidgetSave() }
        btnVaz.setOnClickListener { v: View? -> dlg.dismiss() }
        gTools.DialogAnimeShow(contxt, dlg)
    }
    //========================================================================================
    // Opens the "Arkaplan Tema" list of the normal widget dialog; the chosen scheme is applied to
    // all fifteen swatches.
    fun onWidgetColorClick(secRnk: Ref.IntRef, btnGva: Button, btnGlc: Button, btnClc: Button, btnKln: Button,
                           btnLbl: Button, btnVkt: Button, btnTar: Button, btnHic: Button, btnVLb: Button,
                           btnVTx: Button, btnKrh: Button, btnKnm: Button, btnBck: Button, btnKrK: Button,
                           btnKrY: Button, view: View) {
        // Nine entries, one more than the notification list; the extra last one is "Şeffaf".
        val arr = arrayOf("Mavi", "Sarı", "Toprak", "Turkuaz", "Yeşil", "Açık gri", "Siyah", "Beyaz", "Şeffaf")
        val adp = ArrayAdapter(contxt, R.layout.row_listrbut, arr)
        // secRnk is shared between the single-choice listener and NormColorSchemeListener, so the
        // index chosen in the list is what the positive button applies to the fifteen buttons.
        val btn = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(contxt, "Arkaplan Tema"))
            .setNegativeButton("Vazgeç", NormDismissListener())
            .setPositiveButton("Tamam", NormColorSchemeListener(this, secRnk, btnGva, btnGlc, btnClc, btnKln, btnLbl,
                btnVkt, btnTar, btnHic, btnVLb, btnVTx, btnKrh, btnKnm, btnBck, btnKrK, btnKrY))
            .setSingleChoiceItems(adp, -1, NormSecRankListener(secRnk)).create()
        gTools.DialogAnimeShow(contxt, btn)
    }
    //========================================================================================
    fun Norm_WidgetSave() {
        // Same one-editor, apply-after-each-put pattern as Notf_WidgetSave, covering all fifteen
        // wc* keys.
        val e = PreferenceManager.getDefaultSharedPreferences(contxt).edit()
        e.putInt("WidNorm GlcBck", wcGva).apply()
        e.putInt("WidNorm GVakit", wcAkt).apply()
        e.putInt("WidNorm Saat", wcClc).apply()
        e.putInt("WidNorm Kalan", wcKln).apply()
        e.putInt("WidNorm Label", wcLbl).apply()
        e.putInt("WidNorm Vakitler", wctxt).apply()
        e.putInt("WidNorm Tarih", wcTar).apply()
        e.putInt("WidNorm Hicri", wcHic).apply()
        e.putInt("WidNorm Vkt.Adı", wcVLb).apply()
        e.putInt("WidNorm Vkt.Saatı", wcVTx).apply()
        e.putInt("WidNorm Krh.Yazı", wcKrh).apply()
        e.putInt("WidNorm Konum", wcKnm).apply()
        e.putInt("WidNorm Arkaplan", wcBck).apply()
        e.putInt("WidNorm Krh.Kırmz", wcKrK).apply()
        e.putInt("WidNorm Krh.Yeşil", wcKrY).apply()

        // All five normal previews are rebuilt because every one reads some of the wc* fields.
        Widget_Yatayy_Goster()
        Widget_Vakit1_Goster()
        Widget_Vakit5_Goster()
        Widget_YtyKsa_Goster()
        Widget_Grafik_Goster()

        // Hands the refresh of the home-screen widgets to gTools, tagged with this activity's
        // name.
        gTools.Widget_Yenile(contxt,"Ayarlar_Widget")
    }
    //========================================================================================
    fun Widget_Notifi_Goster() {
        // Builds a static mock-up of the notification widget from the nc* fields. The noon row
        // stands in for the active prayer time, and the clock slot shows placeholder text.
        val inf = LayoutInflater.from(contxt)
        val vie = inf.inflate(R.layout.widget_notifi, null)
        val lblWnClock = vie.findViewById<TextView>(R.id.lbl_wnClock)
        val txtWnClock = vie.findViewById<TextView>(R.id.txt_wnClock)

        // The "SSH Göster" setting chooses what the top slot shows: "Ş" shows a city placeholder
        // in the location colour, "S" (also the default) shows "Saat : 00:00" in the clock colour,
        // and "H" shows a Hijri placeholder. Any other stored value leaves the layout's own text
        // and colours.
        when(gTools.loadShrPrf(contxt, "SSH Göster", "S")){
            "Ş" -> {
                lblWnClock.setTextColor(ncLbl)
                txtWnClock.setTextColor(ncKnm)
                lblWnClock.text = ""
                txtWnClock.text = "Şehir"
            }
            "S" -> {
                lblWnClock.setTextColor(ncLbl)
                txtWnClock.setTextColor(ncClc)
                lblWnClock.text = "Saat : "
                txtWnClock.text = "00:00"
            }
            "H" -> {
                lblWnClock.setTextColor(ncLbl)
                txtWnClock.setTextColor(ncHic)
                lblWnClock.text = ""
                txtWnClock.text = "Hicri"
            }
        }

        // The remaining-time line is coloured with the green karahat colour.
        vie.findViewById<TextView>(R.id.txt_wnKrhvk).setTextColor(ncKrY)

        vie.findViewById<TextView>(R.id.lbl_wnKalan).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.txt_wnKalan).setTextColor(ncKln)

        // All seven labels and times take the general colours first. The two noon lines afterwards
        // must stay after these loops so the active-time colour overrides them.
        vie.findViewById<TextView>(R.id.lbl_wnImsak).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.lbl_wnSabah).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.lbl_wnGunes).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.lbl_wnOgCum).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.lbl_wnIkind).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.lbl_wnAksam).setTextColor(ncLbl)
        vie.findViewById<TextView>(R.id.lbl_wnYatsi).setTextColor(ncLbl)

        vie.findViewById<TextView>(R.id.txt_wnImsak).setTextColor(nctxt)
        vie.findViewById<TextView>(R.id.txt_wnSabah).setTextColor(nctxt)
        vie.findViewById<TextView>(R.id.txt_wnGunes).setTextColor(nctxt)
        vie.findViewById<TextView>(R.id.txt_wnOgCum).setTextColor(nctxt)
        vie.findViewById<TextView>(R.id.txt_wnIkind).setTextColor(nctxt)
        vie.findViewById<TextView>(R.id.txt_wnAksam).setTextColor(nctxt)
        vie.findViewById<TextView>(R.id.txt_wnYatsi).setTextColor(nctxt)

        // The noon row is recoloured as the sample active time, overriding the colours just set
        // above.
        vie.findViewById<TextView>(R.id.lbl_wnOgCum).setTextColor(ncAkt)
        vie.findViewById<TextView>(R.id.txt_wnOgCum).setTextColor(ncAkt)

        val lnlNwOglen = vie.findViewById<LinearLayout>(R.id.lnl_nwOglen)
        val lnlWNtfCrc = vie.findViewById<LinearLayout>(R.id.lnl_wNtfCrc)
        val lnlWNtfAna = vie.findViewById<LinearLayout>(R.id.lnl_wNtfAna)
        val lnlWNtfUst = vie.findViewById<LinearLayout>(R.id.lnl_wNtfUst)

        lnlWNtfAna.setBackgroundColor(ncBck)
        // The top strip takes a fixed colour resource from gTools, not a user colour.
        lnlWNtfUst.setBackgroundColor(contxt.getColor(gTools.getWidAktClrBack()))

        // The frame is forced to full width and wrapped height so the mock-up fits its container
        // regardless of the layout's own size.
        lnlWNtfCrc.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        // With the five-times frame option on, every row gets gTools' frame drawable; otherwise
        // resource 0 removes any row background.
        val bbv = shd.besVktCrc
        if (bbv) lytCrc = gTools.getBBosCrc() else lytCrc = 0

        vie.findViewById<LinearLayout>(R.id.lnl_nwImsak).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_nwSabah).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_nwGunes).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_nwOglen).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_nwIkind).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_nwAksam).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_nwYatsi).setBackgroundResource(lytCrc)

        val lnlNwSabah = vie.findViewById<LinearLayout>(R.id.lnl_nwSabah)
        // The morning-prayer row is shown or hidden according to the shd.widSbhNmz setting, as on
        // the real widget.
        if (shd.widSbhNmz) lnlNwSabah.visibility = LinearLayout.VISIBLE
        else lnlNwSabah.visibility = LinearLayout.GONE

        // The active-row highlight is drawn when "ntfWidAktCerc" is false, the default, and
        // removed when it is true.
        lnlNwOglen.setBackgroundResource(
            if (!gTools.loadShrPrf(contxt,"ntfWidAktCerc", false)) gTools.getBAktVkt()
            else 0)

        // The noon text views get the active background colour on top of their row's frame.
        vie.findViewById<TextView>(R.id.lbl_wnOgCum).setBackgroundColor(ncGva)
        vie.findViewById<TextView>(R.id.txt_wnOgCum).setBackgroundColor(ncGva)

        // Clearing first keeps exactly one preview in the container however often this runs.
        dtb.lnlNtfWidGst.removeAllViews()
        dtb.lnlNtfWidGst.addView(vie)
    }
    //========================================================================================
    fun Widget_Yatayy_Goster() {

        // Mock-up of the horizontal five-times widget using wc* colours. The noon column again
        // stands in for the active time.
        val inf = LayoutInflater.from(contxt)
        val vie = inf.inflate(R.layout.widget_yatay, null)
        val wyImsak = vie.findViewById<ImageView>(R.id.img_wyImsak)
        val wySabah = vie.findViewById<ImageView>(R.id.img_wySabah)
        val wyGunes = vie.findViewById<ImageView>(R.id.img_wyGunes)
        val wyOglen = vie.findViewById<ImageView>(R.id.img_wyOglen)
        val wyIkind = vie.findViewById<ImageView>(R.id.img_wyIkind)
        val wyAksam = vie.findViewById<ImageView>(R.id.img_wyAksam)
        val wyYatsi = vie.findViewById<ImageView>(R.id.img_wyYatsi)
        val lblWyImsak = vie.findViewById<TextView>(R.id.lbl_wyImsak)
        val lblWySabah = vie.findViewById<TextView>(R.id.lbl_wySabah)
        val lblWyGunes = vie.findViewById<TextView>(R.id.lbl_wyGunes)
        val lblWyOgCum = vie.findViewById<TextView>(R.id.lbl_wyOgCum)
        val lblWyIkind = vie.findViewById<TextView>(R.id.lbl_wyIkind)
        val lblWyAksam = vie.findViewById<TextView>(R.id.lbl_wyAksam)
        val lblWyYatsi = vie.findViewById<TextView>(R.id.lbl_wyYatsi)
        vie.findViewById<TextView>(R.id.lbl_wyKalan).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.txt_wyKalan).setTextColor(wcKln)
        vie.findViewById<TextView>(R.id.txt_wyKonum).setTextColor(wcKnm)

        vie.findViewById<TextView>(R.id.txt_wyTarih).setTextColor(wcTar)
        vie.findViewById<TextView>(R.id.txt_wyHicri).setTextColor(wcHic)

        vie.findViewById<TextView>(R.id.lbl_wyImsak).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wySabah).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wyGunes).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wyOgCum).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wyIkind).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wyAksam).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wyYatsi).setTextColor(wcLbl)

        vie.findViewById<TextView>(R.id.txt_wyImsak).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wySabah).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wyGunes).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wyOgCum).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wyIkind).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wyAksam).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wyYatsi).setTextColor(wctxt)

        // These must follow the general label and time loops so the active-time colour wins on the
        // noon column.
        vie.findViewById<TextView>(R.id.lbl_wyOgCum).setTextColor(wcAkt)
        vie.findViewById<TextView>(R.id.txt_wyOgCum).setTextColor(wcAkt)

        val lnlWyOglen = vie.findViewById<LinearLayout>(R.id.lnl_wyOglen)
        // The summary rows use the normal-only colour roles: VLb and VTx for the next-time name
        // and hour, Krh for the karahat label, and the green KrY for its values.
        vie.findViewById<TextView>(R.id.lbl_wyTopKln).setTextColor(wcVLb)
        vie.findViewById<TextView>(R.id.txt_wyTopKln).setTextColor(wcVTx)
        vie.findViewById<TextView>(R.id.lbl_wyTopKrh).setTextColor(wcKrh)
        vie.findViewById<TextView>(R.id.txt_wyTopKrh).setTextColor(wcKrY)
        vie.findViewById<TextView>(R.id.txt_wyKrhvk).setTextColor(wcKrY)

        val lnlWYtyCrc = vie.findViewById<LinearLayout>(R.id.lnl_wYtyCrc)
        val lnlWYtyAna = vie.findViewById<LinearLayout>(R.id.lnl_wYtyAna)
        val lnlWYtyUstGns = vie.findViewById<LinearLayout>(R.id.lnl_wYtyUstGns)
        val lnlWYtyAltGst = vie.findViewById<LinearLayout>(R.id.lnl_wYtyAltGst)

        // The "Txt" setting shows the prayers as text labels and hides the icons; any other value
        // shows the icons and hides the labels.
        val widYty = shd.ytyWidGst.equals("Txt")

        if(widYty) {
            wyImsak.visibility = ImageView.GONE
            wySabah.visibility = ImageView.GONE
            wyGunes.visibility = ImageView.GONE
            wyOglen.visibility = ImageView.GONE
            wyIkind.visibility = ImageView.GONE
            wyAksam.visibility = ImageView.GONE
            wyYatsi.visibility = ImageView.GONE

            lblWyImsak.visibility = TextView.VISIBLE
            lblWySabah.visibility = TextView.VISIBLE
            lblWyGunes.visibility = TextView.VISIBLE
            lblWyOgCum.visibility = TextView.VISIBLE
            lblWyIkind.visibility = TextView.VISIBLE
            lblWyAksam.visibility = TextView.VISIBLE
            lblWyYatsi.visibility = TextView.VISIBLE
        } else{
            wyImsak.visibility = ImageView.VISIBLE
            wySabah.visibility = ImageView.VISIBLE
            wyGunes.visibility = ImageView.VISIBLE
            wyOglen.visibility = ImageView.VISIBLE
            wyIkind.visibility = ImageView.VISIBLE
            wyAksam.visibility = ImageView.VISIBLE
            wyYatsi.visibility = ImageView.VISIBLE

            lblWyImsak.visibility = TextView.GONE
            lblWySabah.visibility = TextView.GONE
            lblWyGunes.visibility = TextView.GONE
            lblWyOgCum.visibility = TextView.GONE
            lblWyIkind.visibility = TextView.GONE
            lblWyAksam.visibility = TextView.GONE
            lblWyYatsi.visibility = TextView.GONE
        }

        // With a non-zero background colour, the top and bottom strips get gTools' overlay
        // drawables. A colour of 0, fully transparent, clears them so nothing is drawn over an
        // invisible background.
        lnlWYtyAna.setBackgroundColor(wcBck)
        if(wcBck != 0){
            lnlWYtyUstGns.setBackgroundResource(gTools.getWidAktSffBck1())
            lnlWYtyAltGst.setBackgroundResource(gTools.getWidAktSffBck2())
        }else{
            lnlWYtyUstGns.setBackgroundResource(0)
            lnlWYtyAltGst.setBackgroundResource(0)
        }

        lnlWYtyCrc.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        // The same frame choice as in the notification preview, written as an expression.
        lytCrc = if (shd.besVktCrc) gTools.getBBosCrc() else 0

        vie.findViewById<LinearLayout>(R.id.lnl_wyImsak).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wySabah).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wyGunes).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wyOglen).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wyIkind).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wyAksam).setBackgroundResource(lytCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wyYatsi).setBackgroundResource(lytCrc)

        val lnlWySabah = vie.findViewById<LinearLayout>(R.id.lnl_wySabah)
        if (shd.widSbhNmz) lnlWySabah.visibility = LinearLayout.VISIBLE
        else lnlWySabah.visibility = LinearLayout.GONE

        // The highlight follows "Beş Vkt.Akt.Çrç." here, a different key from the notification
        // preview's. It overrides the frame set on the noon row just above.
        lnlWyOglen.setBackgroundResource(
            if (!gTools.loadShrPrf(contxt,"Beş Vkt.Akt.Çrç.", false)) gTools.getBAktVkt()
            else 0)

        vie.findViewById<TextView>(R.id.lbl_wyOgCum).setBackgroundColor(wcGva)
        vie.findViewById<TextView>(R.id.txt_wyOgCum).setBackgroundColor(wcGva)

        // Replaces the previous horizontal preview in its container.
        dtb.lnlWidYtyGst.removeAllViews()
        dtb.lnlWidYtyGst.addView(vie)
    }
    //========================================================================================
    fun Widget_Vakit5_Goster() {
        // Mock-up of the vertical five-times widget. The structure matches the horizontal preview,
        // but without icons, and with a top slot that switches between date and city.
        val inf = LayoutInflater.from(contxt)
        val vie = inf.inflate(R.layout.widget_vakit5, null)
        val txtWVkt5Tar = vie.findViewById<TextView>(R.id.txt_wVkt5Tar)
        val txtWVkt5Hic = vie.findViewById<TextView>(R.id.txt_wVkt5Hic)
        txtWVkt5Hic.setTextColor(wcHic)
        // "W5VkGst" equal to "T", the default, shows a date placeholder in the date colour; any
        // other value shows a city placeholder in the location colour.
        if(gTools.loadShrPrf(contxt,"W5VkGst", "T") == "T") {
            txtWVkt5Tar.text = "Tarih"
            txtWVkt5Tar.setTextColor(wcTar)
        } else {
            txtWVkt5Tar.text = "Şehir"
            txtWVkt5Tar.setTextColor(wcKnm)
        }

        vie.findViewById<TextView>(R.id.lbl_wVkt5Ims).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Sbh).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Gns).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Ogc).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Ikd).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Aks).setTextColor(wcLbl)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Yat).setTextColor(wcLbl)

        vie.findViewById<TextView>(R.id.txt_wVkt5Ims).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Sbh).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Gns).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Ogc).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Ikd).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Aks).setTextColor(wctxt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Yat).setTextColor(wctxt)

        vie.findViewById<TextView>(R.id.txt_wVkt5Clc).setTextColor(wcClc)
        vie.findViewById<TextView>(R.id.txt_wVkt5Kln).setTextColor(wcKln)

        // The noon pair is recoloured after the general loops so the active colour wins.
        vie.findViewById<TextView>(R.id.lbl_wVkt5Ogc).setTextColor(wcAkt)
        vie.findViewById<TextView>(R.id.txt_wVkt5Ogc).setTextColor(wcAkt)

        val lnlWVkt5Ogl = vie.findViewById<LinearLayout>(R.id.lnl_wVkt5Ogl)
        val lnlWVkt5Crc = vie.findViewById<LinearLayout>(R.id.lnl_wVkt5Crc)
        val lnlWVkt5Ana = vie.findViewById<LinearLayout>(R.id.lnl_wVkt5Ana)
        val lnlWVkt5Ust = vie.findViewById<LinearLayout>(R.id.lnl_wVkt5Ust)
        val lnlWVkt5Alt = vie.findViewById<LinearLayout>(R.id.lnl_wVkt5Alt)

        // Non-zero background colours get the overlay strips; 0 clears them, as in the horizontal
        // preview.
        lnlWVkt5Ana.setBackgroundColor(wcBck)
        if(wcBck != 0){
            lnlWVkt5Ust.setBackgroundResource(gTools.getWidAktSffBck1())
            lnlWVkt5Alt.setBackgroundResource(gTools.getWidAktSffBck2())
        }else{
            lnlWVkt5Ust.setBackgroundResource(0)
            lnlWVkt5Alt.setBackgroundResource(0)
        }

        // The same "Beş Vkt.Akt.Çrç." key controls the active-row frame here.
        lnlWVkt5Ogl.setBackgroundResource(
            if (!gTools.loadShrPrf(contxt,"Beş Vkt.Akt.Çrç.", false)) gTools.getBAktVkt()
            else 0)
        vie.findViewById<TextView>(R.id.lbl_wVkt5Ogc).setBackgroundColor(wcGva)
        vie.findViewById<TextView>(R.id.txt_wVkt5Ogc).setBackgroundColor(wcGva)

        lnlWVkt5Crc.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        // The morning row's visibility follows the same shd.widSbhNmz flag as the other previews.
        val lnlWVkt5Sbh = vie.findViewById<LinearLayout>(R.id.lnl_wVkt5Sbh)
        if (shd.widSbhNmz) lnlWVkt5Sbh.visibility = LinearLayout.VISIBLE
        else lnlWVkt5Sbh.visibility = LinearLayout.GONE

        // Replaces the previous vertical preview.
        dtb.lnlWidVk5Gst.removeAllViews()
        dtb.lnlWidVk5Gst.addView(vie)
    }
    //========================================================================================
    fun Widget_YtyKsa_Goster() {

        // Mock-up of the short horizontal widget. Its karahat row is always hidden in this
        // preview.
        val inf = LayoutInflater.from(contxt)
        val vie = inf.inflate(R.layout.widget_ytyks, null)
        vie.findViewById<LinearLayout>(R.id.lnl_wVkt2Krh).visibility = LinearLayout.GONE
        val txtWVkt2KSeh = vie.findViewById<TextView>(R.id.txt_wVkt2KSeh)
        vie.findViewById<TextView>(R.id.txt_wVkt2MTar).setTextColor(wcTar)
        vie.findViewById<TextView>(R.id.txt_wVkt2HTar).setTextColor(wcHic)

        vie.findViewById<TextView>(R.id.lbl_wVkt2Vsol).setTextColor(wcVLb)
        vie.findViewById<TextView>(R.id.txt_wVkt2Nmz2).setTextColor(wcVTx)
        vie.findViewById<TextView>(R.id.txt_wVkt2Kln2).setTextColor(wcKln)

        // "Ytyks_ŞehClc" equal to "Ş", the default, shows a 14sp city placeholder; otherwise a
        // 20sp clock placeholder in the clock colour.
        if (gTools.loadShrPrf(contxt,"Ytyks_ŞehClc", "Ş") == "Ş") {
            txtWVkt2KSeh.textSize = 14f
            txtWVkt2KSeh.text = "Şehir"
            txtWVkt2KSeh.setTextColor(wcKnm)
        } else {
            txtWVkt2KSeh.textSize = 20f
            txtWVkt2KSeh.text = "00:00"
            txtWVkt2KSeh.setTextColor(wcClc)
        }
        val lnlWClcCrc = vie.findViewById<LinearLayout>(R.id.lnl_wClcCrc)
        vie.findViewById<LinearLayout>(R.id.lnl_wClcAna).setBackgroundColor(wcBck)
        // Unlike the five-times previews, this frame fills its container in both directions.
        lnlWClcCrc.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)

        // Replaces the previous short-widget preview.
        dtb.lnlWidClcGst.removeAllViews()
        dtb.lnlWidClcGst.addView(vie)
    }
    //========================================================================================
    fun Widget_Vakit1_Goster() {

        // Mock-up of the single-time widget, which shows only the next-time name, its hour and the
        // remaining time on the background colour.
        val inf = LayoutInflater.from(contxt)
        val vie = inf.inflate(R.layout.widget_vakit1, null)
        vie.findViewById<TextView>(R.id.lbl_wVkt1Vkt).setTextColor(wcVLb)
        vie.findViewById<TextView>(R.id.txt_wVkt1Nmv).setTextColor(wcKln)
        vie.findViewById<TextView>(R.id.txt_wVkt1Kln).setTextColor(wcVTx)

        val lnlWVkt1Crc = vie.findViewById<LinearLayout>(R.id.lnl_wVkt1Crc)
        vie.findViewById<LinearLayout>(R.id.lnl_wVkt1Ana).setBackgroundColor(wcBck)
        lnlWVkt1Crc.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)

        // Replaces the previous single-time preview.
        dtb.lnlWidVk1Gst.removeAllViews()
        dtb.lnlWidVk1Gst.addView(vie)
    }
    //========================================================================================
    fun Widget_Grafik_Goster() {

        // Draws the graphic widget preview from today's prayer data. Unlike the other previews, it
        // uses the saved background preference rather than the wcBck field.
        val gunNmz = Gunluk_Namaz()
        val vkt = gunNmz.Get(contxt)
        // Without prayer data, nothing is drawn and the container keeps whatever preview it
        // already had.
        if(vkt.empty) return

        val kln = gunNmz.Yenile(contxt, vkt)
        val stm = gTools.Saat_Time()

        // The current time is formatted with gTools' clock format and compared as text with
        // txt_Imsak and txt_Oglen. This ordering holds only while all three strings share the same
        // zero-padded layout.
        val tm =
            gTools.getFrm_Clc().format(System.currentTimeMillis())
        // Picks which half-day the graphic covers: 1 from imsak up to and including noon, 2
        // otherwise, which also covers the hours after midnight before imsak.
        val akt = if(tm >= vkt.txt_Imsak && tm <= vkt.txt_Oglen) 1 else 2

        lateinit var violet: ArrayList<Model_Widgrf>
        val inf = LayoutInflater.from(contxt)
        val vie = inf.inflate(R.layout.widget_nmzgrf, null)
        val lnlNrgrUst = vie.findViewById<LinearLayout>(R.id.lnl_wNrgrUst)
        val lnlNrgrAlt = vie.findViewById<LinearLayout>(R.id.lnl_wNrgrAlt)
        lnlNrgrUst.setBackgroundColor(wcClc)
        lnlNrgrAlt.setBackgroundColor(wcClc)

        val topla: Long
        val farki: Long
        // Both branches build the same two bitmaps. They differ only in the total span, topla1 or
        // topla2, and in where elapsed time is measured from.
        if(akt == 1){
            val vakits = gTools.Vakit_Sure("Ana", contxt, vkt)
            topla = vakits.topla1
            violet = gTools.Get_GrfWidget_Vakit(contxt,akt, vakits, vkt)
            // In the morning half, the elapsed time is measured from imsak to now.
            farki = gTools.Saat_Farki_Long(vkt.vkt_Ims, stm)
            grClc = gTools.CreateImageTimerLine("Ana", contxt, violet, topla)
            resim = gTools.CreateImageFromArray(
                "Ana", contxt, violet, vakits.aktVkt, kln, vkt)
        } else{
            val vakits = gTools.Vakit_Sure("Ana", contxt, vkt)
            topla = vakits.topla2
            violet = gTools.Get_GrfWidget_Vakit(contxt,akt, vakits, vkt)
            // In the afternoon half, elapsed time is measured from noon. From noon until gece24()
            // the times are compared directly; after midnight, getG24() is added to now so the
            // difference carries over the day boundary. Math.abs keeps the result non-negative.
            farki = Math.abs(if(stm >= vkt.vkt_Ogl && stm < gTools.gece24()) gTools.Saat_Farki_Long(vkt.vkt_Ogl, stm)
                else gTools.Saat_Farki_Long(vkt.vkt_Ogl, gTools.getG24() + stm))
            grClc = gTools.CreateImageTimerLine("Ana", contxt, violet, topla)
            resim = gTools.CreateImageFromArray(
                "Ana", contxt, violet, vakits.aktVkt, kln, vkt)
        }

        // The background colour comes from the stored "WidNorm Arkaplan" preference with a fixed
        // fallback. Unsaved picker changes to wcBck therefore do not show here until
        // Norm_WidgetSave stores them.
        val clr = gTools.loadShrPrf(contxt,"WidNorm Arkaplan", Color.parseColor("#FF0BC6B6"))
        vie.findViewById<LinearLayout>(R.id.lnl_wNrgrAna).setBackgroundColor(clr)
        vie.findViewById<ImageView>(R.id.img_wNrgrTml).setImageBitmap(grClc)
        vie.findViewById<ImageView>(R.id.img_wNrgrClc).setImageBitmap(resim)

        vie.findViewById<TextView>(R.id.txt_wNrgrTar).setTextColor(wcTar)
        vie.findViewById<TextView>(R.id.txt_wNrgrHic).setTextColor(wcHic)

        // The clock marker position is farki scaled to the graphic width: with farki one quarter
        // of topla and getWidGrfGen() equal to 600, the marker lands at 150. Integer division
        // truncates the result.
        val ust = vie.findViewById<LinearLayout>(R.id.lnl_wNrgrUst)
        val alt = vie.findViewById<LinearLayout>(R.id.lnl_wNrgrAlt)
        ust.setBackgroundResource(gTools.getWidAktSffBck1())
        alt.setBackgroundResource(gTools.getWidAktSffBck2())

        // Geçen süre grafik genişliğine oranlanarak saat konumu bulunur
        gTools.SaatPozisyonu(contxt, resim, (farki * gTools.getWidGrfGen() / topla).toInt())
        // Replaces the previous graphic preview.
        dtb.lnlWidGrfGst.removeAllViews()
        dtb.lnlWidGrfGst.addView(vie)
    }
    //========================================================================================
    fun Renkler(btn: Button){

        // Stored so onColorSelected knows which swatch the result belongs to.
        selButton = btn
        // The cast needs a colour-only background, which holds because every swatch was painted
        // with setBackgroundColor before its listener was attached.
        val clr = (selButton.background as ColorDrawable).color
        // Dialog id 0 is what onColorSelected checks; the picker opens on the swatch's current
        // colour and allows alpha, shades, presets and custom colours.
        ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setDialogId(0)
            .setDialogTitle(0)
            .setColor(clr)
            .setShowColorShades(true)
            .setShowAlphaSlider(true)
            .setColorShape(ColorShape.SQUARE)
            .setAllowPresets(true)
            .setAllowCustom(true)
            .show(this)
    }
    //========================================================================================
    override fun onColorSelected(dialogId: Int, color: Int) {

        // Only results from the id-0 picker opened by Renkler are handled.
        if (dialogId == 0) {

            // The same colour goes to the field whose swatch id matches selButton in the table
            // chosen by clrWidHangi. Nothing is persisted for tables 1 and 2 until the dialog's
            // save button runs.
            when (clrWidHangi) {
                1 -> when (selButton.id) {
                    R.id.ntf_GlcBgclr   -> ncGva = color
                    R.id.ntf_GlcColor   -> ncAkt = color
                    R.id.ntf_ClcColor   -> ncClc = color
                    R.id.ntf_KlnColor   -> ncKln = color
                    R.id.ntf_LblColor   -> ncLbl = color
                    R.id.ntf_VktColor   -> nctxt = color
                    R.id.ntf_KnmColor   -> ncKnm = color
                    R.id.ntf_HicColor   -> ncHic = color
                    R.id.ntf_BckColor   -> ncBck = color
                    R.id.ntf_KrhKlKrm   -> ncKrK = color
                    R.id.ntf_KrhKlYsl   -> ncKrY = color
                }
                2 -> when (selButton.id) {
                    R.id.nrm_GlcBgclr   -> wcGva = color
                    R.id.nrm_GlcColor   -> wcAkt = color
                    R.id.nrm_ClcColor   -> wcClc = color
                    R.id.nrm_KlnColor   -> wcKln = color
                    R.id.nrm_LblColor   -> wcLbl = color
                    R.id.nrm_VktColor   -> wctxt = color
                    R.id.nrm_TarColor   -> wcTar = color
                    R.id.nrm_HicColor   -> wcHic = color
                    R.id.nrm_VLbColor   -> wcVLb = color
                    R.id.nrm_VTxColor   -> wcVTx = color
                    R.id.nrm_KrhColor   -> wcKrh = color
                    R.id.nrm_KnmColor   -> wcKnm = color
                    R.id.nrm_BckColor   -> wcBck = color
                    R.id.nrm_KrhKlKrm   -> wcKrK = color
                    R.id.nrm_KrhKlYsl   -> wcKrY = color
                }
                // Table 3 writes the colour straight into its graphic-widget preference and
                // refreshes the live widgets, without any save step.
                3 -> when (selButton.id) {
                    R.id.btn_WgrClrGst -> {
                        gTools.saveShrPrf(contxt,"WidGrfNmz_Gst_Clr", color)
                        Widgetleri_Yenile()
                    }
                    R.id.btn_WgrClrTxt -> {
                        gTools.saveShrPrf(contxt,"WidGrfNmz_Txt_Clr", color)
                        Widgetleri_Yenile()
                    }
                    R.id.btn_WgrClrBck -> {
                        gTools.saveShrPrf(contxt,"WidGrfNmz_Bck_Clr", color)
                        Widgetleri_Yenile()
                    }
                }
            }
            // Repainting the swatch keeps it in step with the field, and it seeds the picker with
            // the new colour if the swatch is clicked again.
            selButton.setBackgroundColor(color)
        }
    }
    //========================================================================================
    fun NtfSabWidgete_Aktar(view: View){

        // Asks for confirmation; only an "OK" result copies the notification colours onto the
        // normal widgets.
        Diyalog().Init(contxt).setIcon(R.drawable.img_help48).setColor(Diyalog().getBEYAZ(), Diyalog().getKIRMIZI())
            .setTitle("Uyarı").setMesaj("Bildirim widgeti renkleri aşağıdaki normal widgetlere uygulanacak, onaylıyor musunuz ?")
            .setPozBtn("Evet").setNegBtn("Hayır").setResult {
                if (it == "OK") Notifi_To_Widget_Tema()
            }.Show()
    }
    //========================================================================================
    fun Notifi_To_Widget_Tema(){

        // The ten roles both widgets share are copied one to one.
        wcGva = ncGva
        wcLbl = ncLbl
        wctxt = nctxt
        wcClc = ncClc
        wcKln = ncKln
        wcAkt = ncAkt
        wcBck = ncBck
        wcKnm = ncKnm
        wcKrK = ncKrK
        wcKrY = ncKrY

        // The normal widget has four colour roles that the notification widget lacks. They are
        // filled from the notification label and time colours: VLb, Tar and Krh take ncLbl, while
        // VTx takes nctxt. Hic takes the notification's own Hijri colour.
        wcVLb = ncLbl
        wcVTx = nctxt
        wcTar = ncLbl
        wcHic = ncHic
        wcKrh = ncLbl

        // Persists the copied values and redraws all normal previews and home-screen widgets.
        Norm_WidgetSave()
    }
    //========================================================================================
    fun WidSabNotifi_Aktar(view: View){

        // Confirmation step for the opposite copy; only "OK" proceeds.
        Diyalog().Init(contxt).setIcon(R.drawable.img_help48).setColor(Diyalog().getBEYAZ(), Diyalog().getKIRMIZI())
            .setTitle("Uyarı").setMesaj("Normal widget renkleri yukardaki bildirim widgetine uygulanacak, onaylıyor musunuz ?")
            .setPozBtn("Evet").setNegBtn("Hayır").setResult {
                if (it == "OK") Widget_To_Notifi_Tema()
            }.Show()
    }
    //========================================================================================
    fun Widget_To_Notifi_Tema(){

        // All eleven nc* roles take their wc* counterparts. The four normal-only roles (VLb, VTx,
        // Tar, Krh) have no target and are dropped.
        ncGva = wcGva
        ncLbl = wcLbl
        nctxt = wctxt
        ncClc = wcClc
        ncKln = wcKln
        ncAkt = wcAkt
        ncBck = wcBck
        ncKnm = wcKnm
        ncHic = wcHic
        ncKrK = wcKrK
        ncKrY = wcKrY

        // Persists the copied values and redraws the notification preview and live notification.
        Notf_WidgetSave()
    }
    //========================================================================================
    fun Widget_Ekle(){

        // Pinning widgets from an app needs Android 8 (API 26); below that, only an explanation is
        // shown.
        if(!gTools.isAndroid26()){
            gTools.showDialog(contxt, "", "Maalesef bu özellik Android 8 den düşük versiyonlarda çalışmamaktadır.")
            return
        }
        // Shows one image per widget type. Each image calls the two-argument Widget_Ekle with an
        // index from 0 to 6 and a display name for the confirmation toast.
        val view = layoutInflater.inflate(R.layout.dlg_widimg, null)
        val imgWEklYty = view.findViewById<ImageView>(R.id.img_WEklYty)
        val imgWEklTek = view.findViewById<ImageView>(R.id.img_WEklTek)
        val imgWEklSsz = view.findViewById<ImageView>(R.id.img_WEklSsz)
        val imgWEklBes = view.findViewById<ImageView>(R.id.img_WEklBes)
        val imgWEklYtt = view.findViewById<ImageView>(R.id.img_WEklYtt)
        val imgWEklGun = view.findViewById<ImageView>(R.id.img_WEklGun)
        val imgWEklGrf = view.findViewById<ImageView>(R.id.img_WEklGrf)

        dlg = AlertDialog.Builder(this, R.style.myDlgThemeNorm)
            .setCustomTitle(gTools.DialogTitle(contxt,"Telefon Ekranına Widget Ekle"))
            .setView(view).setNegativeButton("Kapat") { di, _ -> di.dismiss() }.create()

        imgWEklTek.setOnClickListener{ Widget_Ekle(0, "Tek vakit widget")}
        imgWEklBes.setOnClickListener{ Widget_Ekle(1, "Beş vakit widget")}
        imgWEklYtt.setOnClickListener{ Widget_Ekle(2, "Yatay tek vakit widget")}
        imgWEklYty.setOnClickListener{ Widget_Ekle(3, "Yatay beş vakit widget")}
        imgWEklSsz.setOnClickListener{ Widget_Ekle(4, "Sessizlik widgeti")}
        imgWEklGun.setOnClickListener{ Widget_Ekle(5, "Ayet-Hadis-Dua widgeti")}
        imgWEklGrf.setOnClickListener{ Widget_Ekle(6, "Grafik widget")}
        // The dialog is kept in dlg; its "Kapat" button dismisses it directly.
        gTools.DialogAnimeShow(contxt, dlg)
    }
    //========================================================================================
    fun Widget_Ekle(sec: Int, wid: String){

        // Maps the index to its widget provider class. The else branch covers 6 and any other
        // value, so an unexpected index falls back to the graphic widget.
        val c = when(sec){
            0 -> Widget_Vakit1::class.java
            1 -> Widget_Vakit5::class.java
            2 -> Widget_Ytyks::class.java
            3 -> Widget_Yatay::class.java
            4 -> Widget_Zessiz::class.java
            5 -> Widget_Gunluk::class.java
            else -> Widget_Grafik::class.java
        }
        // Stored in the companion object because Widget_Add is a separate receiver instance that
        // runs later and reads the name from there.
        widName = wid

        // AppWidgetManager is fetched as a system service by class, a form that needs API 23 or
        // later; the API 26 checks here are stricter.
        val appWidgetManager = contxt.getSystemService(AppWidgetManager::class.java)
        val componentName = ComponentName(contxt, c)
        // requestPinAppWidget itself needs API 26, so the call is guarded again here even though
        // Widget_Ekle() already checked.
        if (gTools.isAndroid26())
            try {
                // The launcher must support pin requests. Otherwise the user gets a toast and no
                // request is made.
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    // When gTools.ifXiaomi() is true, the success toast is shown immediately
                    // instead of waiting for the Widget_Add broadcast.
                    if(gTools.ifXiaomi()) Mesaj("$widName başarıyla eklendi")
                    // The success callback is a broadcast to Widget_Add. Android sends it only
                    // after the user confirms and the widget is placed, so the toast there
                    // confirms a real addition.
                    val pendingIntent =
                        PendingIntent.getBroadcast(contxt, 0,
                            Intent(contxt, Widget_Add::class.java), gTools.getPenFlg())
                    // No configuration extras are passed; the launcher shows its own confirmation
                    // for the given provider.
                    appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
                } else
                    Mesaj("Üzgünüm cihazınız widget ekleme özelliğini desteklemiyor")
            }catch (e: Exception){
                // Any exception from the pin request ends in a generic failure toast.
                Mesaj("Widget eklemede hata meydana geldi")
            }
        else Mesaj("Üzgünüm cihazınız widget ekleme özelliğini desteklemiyor")
    }
    //========================================================================================
    fun Ipucu_Dialog() {
        // Entry point of the hint tour: pressing "Tamam" starts a chain of tooltips, each opening
        // the next from its dismiss listener.
        Diyalog().Init(contxt).setIcon(R.drawable.img_info48).setColor(Diyalog().getBEYAZ(), Diyalog().getKIRMIZI())
            .setTitle("Bilgilendirme")
            .setMesaj("Bazı widgetlerde tıklama olayları/özellikleri bulunmaktadır, tamam butonuna bastığınızda bunlarla ilgili ipuçlarını göreceksiniz.")
            .setPozBtn("Tamam")
            .setResult { if(it == "OK") Widget5Vakit_Ipucu() }.Show()
    }
    //========================================================================================
    fun Widget5Vakit_Ipucu() {
        // Tooltips anchor to views inside the inflated previews found through the activity's
        // hierarchy, so the previews built in onCreate must already be in their containers.
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wYtyKln))
            .text("Buraya tıkladığınızda;\nWidget ayarlar paneli açılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Imsak() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Imsak() {
        // Second link: each step's onDismissListener calls the next, so the tour order is set only
        // by these listener calls.
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wyImsak))
            .text("Buraya tıkladığınızda;\nSabah namazını gösterir/gizler")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Gunes() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Gunes() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wyGunes))
            .text("Buraya tıkladığınızda;\nWidget ayarlar paneli açılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Ogle() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Ogle() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wyOglen))
            .text("Buraya tıkladığınızda;\nVakitleri resimli/resimsiz gösterir")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Ikindi() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Ikindi() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wyIkind))
            .text("Buraya tıkladığınızda;\nVakitleri resimli/resimsiz gösterir")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Aksam() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Aksam() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wyAksam))
            .text("Buraya tıkladığınızda;\nResimli vakitlerde vakit adını gösterir/gizler")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Yatsi() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Yatsi() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wyYatsi))
            .text("Buraya tıkladığınızda;\nVakitleri çerçeveli/çerçevesiz gösterir")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Widget5Vakit_Alt() }
            .build().show()
    }
    //========================================================================================
    fun Widget5Vakit_Alt() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wYtyAltGst))
            .text("Buraya tıkladığınızda;\nWidget ayarlar paneli açılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Dikey5Vakit_SehirTarih() }
            .build().show()
    }
    //========================================================================================
    fun Dikey5Vakit_SehirTarih() {
        // Moves from the horizontal widget's hints to the vertical five-times preview's top slot.
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_wVkt5Tar))
            .text("Buraya tıkladığınızda;\nŞehir/Tarih gösterimini değiştirir")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Dikey5Vakit_Alt() }
            .build().show()
    }
    //========================================================================================
    fun Dikey5Vakit_Alt() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wVkt5Alt))
            .text("Buraya tıkladığınızda;\nyazı fontu ayar paneli açılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Yataykisa_SehirTarih() }
            .build().show()
    }
    //========================================================================================
    fun Yataykisa_SehirTarih() {
        // Hints for the short horizontal widget begin here, anchored to its city/clock slot.
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_wVkt2KSeh))
            .text("Buraya tıkladığınızda;\nŞehir/Saat gösterimini değiştirir")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { Yataykisa_Alt() }
            .build().show()
    }
    //========================================================================================
    fun Yataykisa_Alt() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wClcTar))
            .text("Buraya tıkladığınızda;\nyazı fontu ayar paneli açılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { WidgetTek_VktIft() }
            .build().show()
    }
    //========================================================================================
    fun WidgetTek_VktIft() {
        // Hints for the single-time preview, followed by the graphic preview's three hints.
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lbl_wVkt1Vkt))
            .text("Buraya tıkladığınızda;\nTek vakit widget<->İftar-Sahur widget değişimi olur")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { WidgetTek_Alt() }
            .build().show()
    }
    //========================================================================================
    fun WidgetTek_Alt() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.txt_wVkt1Nmv))
            .text("Buraya tıkladığınızda;\nyazı fontu ayar paneli açılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {  Grafik_Widget1_Hint() }
            .build().show()
    }
    //========================================================================================
    fun Grafik_Widget1_Hint() {
        // Graphic hints anchor to views from widget_nmzgrf, which exist only if
        // Widget_Grafik_Goster found prayer data and added its preview.
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wNrgrVkt))
            .text("Buraya tıkladığınızda;\nGrafik widgetle ilgili ayarlar yapılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {  Grafik_Widget2_Hint() }
            .build().show()
    }
    //========================================================================================
    fun Grafik_Widget2_Hint() {
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wNrgrSeh))
            .text("Buraya tıkladığınızda;\nŞehir/Saat/Tarih/Hicri tarih gösterimini değiştirir")
            .gravity(Gravity.BOTTOM)
            .onDismissListener {  Grafik_Widget3_Hint() }
            .build().show()
    }
    //========================================================================================
    fun Grafik_Widget3_Hint() {
        // Last step of the tour. It first scrolls to the bottom so the graphic's lower strip is on
        // screen, and its empty dismiss listener ends the chain.
        val widAyr : ScrollView = dtb.scwWidAyr
        widAyr.scrollTo(0, dtb.scwWidAyr.height)
        gTools.toolTip(contxt, false)
            .anchorView(findViewById(R.id.lnl_wNrgrAlt))
            .text("Buraya tıkladığınızda;\nGrafik widgetle ilgili ayarlar yapılır")
            .gravity(Gravity.BOTTOM)
            .onDismissListener { }
            .build().show()
    }
    //========================================================================================
    fun Mesaj(msg: String) = gTools.ToastMesaj(contxt, msg)
    //========================================================================================
    override fun onDialogDismissed(dialogId: Int) = Unit
    //========================================================================================
    fun Logmsg(msg: String) = gTools.Logd(msg)
    //========================================================================================
    fun img_WidAyrWidgetClick(view: View) = Widget_Ekle()
    //========================================================================================
    fun img_WidAyrIpucuClick(view: View) = Ipucu_Dialog()
    //========================================================================================
    fun img_WidAyrKapatClick(view: View) = finish()

    /**
     * Shared between the activity and Widget_Add: Widget_Ekle writes the display name and the
     * receiver reads it when the pin succeeds.
     */
    companion object {
        // Holds the name of the most recently requested widget, so a later request overwrites it
        // before an earlier confirmation arrives.
        var widName = ""
    }

    /**
     * Target of the PendingIntent passed to requestPinAppWidget; it receives the system's
     * broadcast after a successful pin.
     */
    class Widget_Add : BroadcastReceiver() {
        /**
         * Shows a toast using widName as last set by Widget_Ekle.
         */
        override fun onReceive(contxt: Context, intent: Intent) {
            gTools.ToastMesaj(contxt, "$widName başarıyla eklendi")
        }
    }

}
