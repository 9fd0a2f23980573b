/*
 * Builds the prayer-time home-screen widget and pushes it to every placed instance of this
 * provider. onUpdate hands off to Widget_Goster, which stops early when the widget is inactive or
 * no daily times exist. Otherwise it copies colors from Shared_Pref into fields and fills one
 * RemoteViews with dates, the next time, its remaining text and an optional kerahat row. It then
 * sets sizes through FontChange and click targets, and sends the result. The fields carry values
 * between steps of a single call, and each call overwrites them.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_WidHom
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.gTools

class Widget_Ytyks : AppWidgetProvider() {
    /**
     * Base text size in sp, read from "wyt2FontByt" with a default of 12. FontChange adds a
     * per-view offset, so 12 gives 14 for the times and 15 for the city name, or 22 for the clock.
     */
    var fnt : Float = 0.0f
    var clrBck: Int = Color.TRANSPARENT  // Arka Plan Rengi
    var clrHic: Int = Color.TRANSPARENT  // Hicri Tarih Rengi
    var clrTrh: Int = Color.TRANSPARENT  // Miladi Tarih Rengi
    var clrClc: Int = Color.TRANSPARENT  // Saat Rengi
    var clrSeh: Int = Color.TRANSPARENT  // Şehir Rengi
    var clrVLb: Int = Color.TRANSPARENT  // Vakit Adı ve Krh Kal Yazi Rengi
    var clrVTx: Int = Color.TRANSPARENT  // Vakit Saat Yazi Rengi
    var clrKln: Int = Color.TRANSPARENT  // Vaklt Kalan Zaman Yazi Rengi
    var clrKrY: Int = Color.TRANSPARENT  // Kerahat Yasak Yazi Rengi
    var clrKrK : Int = Color.TRANSPARENT // Kerahat Kalan Zaman Yazi Rengi

    var lbl_vktAdi = ""
    var txt_klnZmn = ""
    var txt_vktClc = ""
    var hicmub=""

    val shrPrf = Shared_Pref()
    /**
     * appWidId and winMan are not used, because Widget_Goster updates all instances through a
     * ComponentName.
     */
    override fun onUpdate(contxt: Context, winMan: AppWidgetManager, appWidId: IntArray) {
        Widget_Goster(contxt)
    }

    fun Widget_Goster(contxt: Context) {
         // Nothing is pushed when this check fails, so the widget keeps whatever views it last
         // received.
         if(!gTools.WidgetAktifmi(contxt,"Saat")){
             return
         }
        val namaz = Gunluk_Namaz()
        val vakit : Model_Vakit = namaz.Get(contxt)
        if(vakit.empty){
            return
        }
        // Yenile runs only after the empty check above, so it always gets a filled Model_Vakit.
        val kalan : Model_VKalan = namaz.Yenile(contxt,vakit)

        shrPrf.Bilgiler(contxt)
        clrTrh = shrPrf.wcTar
        clrHic = shrPrf.wcHic
        clrClc = shrPrf.wcClc
        clrVLb = shrPrf.wcVLb
        clrVTx = shrPrf.wcVTx
        clrKln = shrPrf.wcKln
        clrSeh = shrPrf.wcKnm
        clrBck = shrPrf.wcBck
        clrKrK = shrPrf.wcKrK
        clrKrY = shrPrf.wcKrY

        val updView = RemoteViews(contxt.packageName, R.layout.widget_ytyks)

        //region <Sway Texts>
        //-------------------------
        if(gTools.loadShrPrf(contxt,"Widget Dış Çerçeve",false)) {
            // The "Widget Dış Çerçeve" preference set to true clears the frame, because resource 0
            // removes the background. False, the default, applies bg_boscerc.
            updView.setInt(R.id.lnl_wClcCrc, "setBackgroundResource", 0)
        }else{
            updView.setInt(R.id.lnl_wClcCrc, "setBackgroundResource", R.drawable.bg_boscerc)
        }

        updView.setInt(R.id.lnl_wClcAna, "setBackgroundColor", clrBck)
        // The lower panel gets its drawable only when the user picked a non-transparent background
        // color, and is cleared otherwise.
        if(clrBck != Color.TRANSPARENT) {
             updView.setInt(R.id.lnl_wClcAlt, "setBackgroundResource",gTools.widAktSffBck2)
        }else{
            updView.setInt(R.id.lnl_wClcAlt, "setBackgroundResource",0)
        }
        updView.setTextColor(R.id.txt_wVkt2MTar, clrTrh)
        updView.setTextColor(R.id.txt_wVkt2HTar, clrHic)
        updView.setTextColor(R.id.lbl_wVkt2Vsol, clrVLb)
        updView.setTextColor(R.id.txt_wVkt2Kln2, clrKln)
        updView.setTextColor(R.id.txt_wVkt2Nmz2, clrVTx)
        // The default "Ş" shows the city name, and any other stored value shows the current time
        // in its place. FontChange reads the same key, so the text and its size always switch
        // together.
        if(gTools.loadShrPrf(contxt,"Ytyks_ŞehClc","Ş") =="Ş") {
            updView.setTextColor(R.id.txt_wVkt2KSeh, clrSeh)
            updView.setTextViewText(R.id.txt_wVkt2KSeh, shrPrf.ilcAdiDb)
        }else{
            updView.setTextColor(R.id.txt_wVkt2KSeh, clrClc)
            updView.setTextViewText(R.id.txt_wVkt2KSeh, gTools.frm_Clc.format(System.currentTimeMillis()))
        }

        // An empty kerahat text hides the kerahat row and shows the date instead. With "K" the row
        // is only recolored and filled, and its visibility is left to the layout defaults.
        // Otherwise "NtfWid_Ysk_Kerahat" (default true) picks between hiding the row for a date
        // and showing it in the kerahat-forbidden color.
        if (kalan.txt_KrhKln != "") {
            updView.setTextColor(R.id.txt_wVkt2KrhL, clrVLb)
            if(kalan.txt_KrhClr == "K") {
                updView.setTextColor(R.id.txt_wVkt2KrhK, clrKrK)
                updView.setTextViewText(R.id.txt_wVkt2KrhK, kalan.txt_KrhKln)
            }else{
                if(shrPrf.getSharedPref(contxt,"NtfWid_Ysk_Kerahat",true)) {
                    updView.setViewVisibility(R.id.lnl_wVkt2Krh, View.GONE)
                    updView.setViewVisibility(R.id.txt_wVkt2MTar, View.VISIBLE)
                    updView.setTextViewText(R.id.txt_wVkt2MTar, gTools.frm_dme.format(System.currentTimeMillis()))
                }else {
                    updView.setViewVisibility(R.id.lnl_wVkt2Krh, View.VISIBLE)
                    updView.setViewVisibility(R.id.txt_wVkt2MTar, View.GONE)
                    updView.setTextColor(R.id.txt_wVkt2KrhK, clrKrY)
                    updView.setTextViewText(R.id.txt_wVkt2KrhK, kalan.txt_KrhKln)
                }
            }
        }else {
            // frm_dMe is used here, while the hidden-kerahat branch above formats with frm_dme.
            updView.setTextViewText(R.id.txt_wVkt2MTar, gTools.frm_dMe.format(System.currentTimeMillis()))
            updView.setViewVisibility(R.id.lnl_wVkt2Krh, View.GONE)
            updView.setViewVisibility(R.id.txt_wVkt2MTar, View.VISIBLE)
        }

        //Hicri Mübarek Gün Label Gösterme
        val mubdate = gTools.getMubCurrentDate(contxt)
        // An empty result means no special day, so the shortened Hijri date is shown. A
        // special-day name is shortened instead, for example "Kurban Bayramı" becomes "Kurban
        // Bay.", and "Kandili" becomes "Kan.".
        if(mubdate =="") {
            hicmub = gTools.Hicri_Kisalt(vakit.txt_Hicri)
            updView.setTextViewText(R.id.txt_wVkt2HTar,hicmub)
        }else {
            hicmub = mubdate
            if(hicmub.contains("Bayramı"))hicmub = hicmub.replace("Bayramı","Bay.")
            hicmub = hicmub.replace("Kandili","Kan.")
            updView.setTextViewText(R.id.txt_wVkt2HTar,hicmub)
        }

        //Vakit Label ve Kalan Label wıdget DA Gösterme
        if (kalan.vkt_Adi == "Sabah"){
            // The text is taken from sunrise and the current time. When it is empty, the regular
            // next-time values below are used.
            val tmrhNmz=gTools.Saat_Farki_Text(vakit.vkt_Gns, gTools.Saat_Time())
            if (tmrhNmz==""){
                this.lbl_vktAdi = kalan.vkt_Adi
                this.txt_klnZmn = kalan.txt_Kalan
                this.txt_vktClc = gTools.frm_Clc.format(kalan.nmz_Vakti)
            }else{
                // With widSbhNmz false and a non-empty difference, the widget shows "Güneş", the
                // time left until sunrise and the sunrise time instead of the morning prayer.
                if (shrPrf.widSbhNmz==false) {
                    this.lbl_vktAdi = "Güneş"
                    this.txt_klnZmn = tmrhNmz
                    this.txt_vktClc = gTools.frm_Clc.format(vakit.vkt_Gns)
                }else{
                    this.lbl_vktAdi = kalan.vkt_Adi
                    this.txt_klnZmn = kalan.txt_Kalan
                    this.txt_vktClc = gTools.frm_Clc.format(kalan.nmz_Vakti)
                }
            }
        }else {
            this.lbl_vktAdi = kalan.vkt_Adi
            this.txt_klnZmn = kalan.txt_Kalan
            this.txt_vktClc = gTools.frm_Clc.format(kalan.nmz_Vakti)
        }
        updView.setTextViewText(R.id.lbl_wVkt2Vsol, lbl_vktAdi)
        updView.setTextViewText(R.id.txt_wVkt2Kln2, txt_klnZmn)
        updView.setTextViewText(R.id.txt_wVkt2Nmz2, txt_vktClc)
        // fnt must be set before FontChange, which reads it for every size.
        this.fnt = gTools.loadShrPrf(contxt,"wyt2FontByt",12).toFloat()
        this.FontChange(updView,contxt)

        // Tapping the whole widget opens Ananamaz with request code 0.
        var pfgPtnInt = Intent(contxt, Ananamaz::class.java)
        var penIntent = PendingIntent.getActivity(contxt, 0, pfgPtnInt, gTools.penFlg)
        updView.setOnClickPendingIntent(R.id.lnl_wClcAna, penIntent)

        pfgPtnInt = Intent(contxt, Ayarlar_WidHom::class.java).putExtra("Modül", "YtyKısa")
        // Request codes 10 and 3 keep these two PendingIntents apart. Their Intents are otherwise
        // equal, because extras do not count in PendingIntent matching. With one shared code, both
        // taps would share a single PendingIntent.
        penIntent = PendingIntent.getActivity(contxt, 10, pfgPtnInt, gTools.penFlg)
        updView.setOnClickPendingIntent(R.id.txt_wVkt2KSeh, penIntent)

        pfgPtnInt = Intent(contxt, Ayarlar_WidHom::class.java).putExtra("Modül", "YtyKısa")
        penIntent = PendingIntent.getActivity(contxt, 3, pfgPtnInt, gTools.penFlg)
        updView.setOnClickPendingIntent(R.id.lnl_wClcTar, penIntent)

       // Updating by ComponentName replaces the views of every instance of this provider at once.
       val thisWidget = ComponentName(contxt, Widget_Ytyks::class.java)
        val manager = AppWidgetManager.getInstance(contxt)
        manager.updateAppWidget(thisWidget, updView)
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so every size here scales with the user's font
     * setting.
     */
    fun FontChange(updView: RemoteViews,contxt: Context){
        updView.setTextViewTextSize(R.id.lbl_wVkt2Vsol, 2, this.fnt + 0f);
        updView.setTextViewTextSize(R.id.txt_wVkt2Kln2, 2, this.fnt + 2f);
        updView.setTextViewTextSize(R.id.txt_wVkt2Nmz2, 2, this.fnt + 2f);
        if(gTools.loadShrPrf(contxt,"Ytyks_ŞehClc","Ş") =="Ş") {
            updView.setTextViewTextSize(R.id.txt_wVkt2KSeh, 2, this.fnt + 3);
        }else {
            updView.setTextViewTextSize(R.id.txt_wVkt2KSeh, 2, this.fnt + 10);
        }
        updView.setTextViewTextSize(R.id.txt_wVkt2HTar, 2, this.fnt + 2f);
        updView.setTextViewTextSize(R.id.txt_wVkt2MTar, 2, this.fnt + 2f);
        updView.setTextViewTextSize(R.id.txt_wVkt2KrhL, 2, this.fnt + 0f);
        updView.setTextViewTextSize(R.id.txt_wVkt2KrhK, 2, this.fnt + 0f);
    }
    //endregion
    fun Mesaj(contxt: Context, msg: String) {
        gTools.ToastMesaj(contxt,msg)
    }
    /**
     * Thin wrapper that forwards the message to gTools.Logd.
     */
    fun Logmsg(msg : String){
        gTools.Logd(msg)
    }

}
