package com.cyleren.vaktisalat.namaz.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_WidHom
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.model.Model_VKalan
import com.cyleren.vaktisalat.namaz.model.Model_Vakit
import com.cyleren.vaktisalat.tools.gTools.Hicri_Kisalt
import com.cyleren.vaktisalat.tools.gTools.Logd
import com.cyleren.vaktisalat.tools.gTools.Saat_Farki_Text
import com.cyleren.vaktisalat.tools.gTools.Saat_Time
import com.cyleren.vaktisalat.tools.gTools.ToastMesaj
import com.cyleren.vaktisalat.tools.gTools.WidgetAktifmi
import com.cyleren.vaktisalat.tools.gTools.getBAktVkt
import com.cyleren.vaktisalat.tools.gTools.getFrm_Clc
import com.cyleren.vaktisalat.tools.gTools.getFrm_dMe
import com.cyleren.vaktisalat.tools.gTools.getMubCurrentDate
import com.cyleren.vaktisalat.tools.gTools.getPenFlg
import com.cyleren.vaktisalat.tools.gTools.getSBckClr
import com.cyleren.vaktisalat.tools.gTools.getSBckRes
import com.cyleren.vaktisalat.tools.gTools.getWidAktSffBck1
import com.cyleren.vaktisalat.tools.gTools.getWidAktSffBck2
import com.cyleren.vaktisalat.tools.gTools.isDayCuma
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf

class Widget_Vakit5:AppWidgetProvider()
{
    /**
     * These fields hold settings for one render only. Widget_Goster overwrites them on every call
     * before they are read.
     */
    var fnt:Float=0.0F
    var sbhVGost:Boolean=false
    var lnlAkt: Int=0
    var clrLbl: Int=0
    var clrTxt: Int=0
    var clrClc: Int=0
    var clrKln: Int=0
    var clrAkt: Int=0
    var clrTar: Int=0
    var clrHic: Int=0
    var clrBck: Int=0
    var clrKnm: Int=0
    var hicmub:String=""

    val shrPrf = Shared_Pref()



    /**
     * appWidId is not used. Widget_Goster redraws all instances together.
     */
    override fun onUpdate(contxt: Context, winMan: AppWidgetManager, appWidId: IntArray)
    {
        Widget_Goster (contxt)
    }

    fun Widget_Goster(contxt:Context)
    {
        // An early return leaves whatever the widget last showed untouched.
        if (!WidgetAktifmi (contxt, "Vakit5")) return
        val namaz = Gunluk_Namaz ()
        val vakit : Model_Vakit = namaz.Get (contxt)
        // With no prayer times available, nothing is drawn.
        if (vakit.getEmpty ()) return

        val kalan : Model_VKalan = namaz.Yenile (contxt, vakit)
        shrPrf.Bilgiler (contxt)
        this.lnlAkt = shrPrf.getWcGva ()
        this.clrLbl = shrPrf.getWcLbl ()
        this.clrTxt = shrPrf.getWctxt ()
        this.clrClc = shrPrf.getWcClc ()
        this.clrKln = shrPrf.getWcKln ()
        this.clrAkt = shrPrf.getWcAkt ()
        this.clrTar = shrPrf.getWcTar ()
        this.clrHic = shrPrf.getWcHic ()
        this.clrBck = shrPrf.getWcBck ()
        this.clrKnm = shrPrf.getWcKnm ()
        // Goes through toString() so the stored value ends up as a Float. A non-numeric string
        // throws NumberFormatException.
        this.fnt = shrPrf.getWvk5FontByt ().toString ().toFloat ()

        val views = RemoteViews(contxt.packageName, R.layout.widget_vakit5)
        views.setInt (R.id.lnl_wVkt5Ana, "setBackgroundColor", this.clrBck)
        // When "Widget Dış Çerçeve" is true, the frame drawable is removed.
        if (loadShrPrf (contxt, "Widget Dış Çerçeve", false))
            views.setInt (R.id.lnl_wVkt5Crc, "setBackgroundResource", 0)
        else
            views.setInt (R.id.lnl_wVkt5Crc, "setBackgroundResource", R.drawable.bg_boscerc)

        // The Sabah row adds a line, so the base font shrinks by one. For example, 14 becomes 13
        // for the rows, and the clock and countdown get 14 through fnt+1 in FontChange.
        if (shrPrf.getWidSbhNmz ()) {
            this.fnt--
            views.setViewVisibility (R.id.lnl_wVkt5Sbh, View.VISIBLE)
        } else
            views.setViewVisibility (R.id.lnl_wVkt5Sbh, View.GONE)

        // A background color of 0 is fully transparent, so the upper and lower section backgrounds
        // are removed with it.
        if (this.clrBck!=0) {
            views.setInt (R.id.lnl_wVkt5Ust, "setBackgroundResource", getWidAktSffBck1 ())
            views.setInt (R.id.lnl_wVkt5Alt, "setBackgroundResource", getWidAktSffBck2 ())
        } else {
            views.setInt (R.id.lnl_wVkt5Ust, "setBackgroundResource", 0)
            views.setInt (R.id.lnl_wVkt5Alt, "setBackgroundResource", 0)
        }

        views.setTextColor (R.id.txt_wVkt5Tar, this.clrTar)
        views.setTextColor (R.id.txt_wVkt5Hic, this.clrHic)
        views.setTextColor (R.id.txt_wVkt5Clc, this.clrClc)
        views.setTextColor (R.id.txt_wVkt5Kln, this.clrKln)

        views.setTextColor (R.id.lbl_wVkt5Ims, this.clrLbl)
        views.setTextColor (R.id.lbl_wVkt5Sbh, this.clrLbl)
        views.setTextColor (R.id.lbl_wVkt5Gns, this.clrLbl)
        views.setTextColor (R.id.lbl_wVkt5Ogc, this.clrLbl)
        views.setTextColor (R.id.lbl_wVkt5Ikd, this.clrLbl)
        views.setTextColor (R.id.lbl_wVkt5Aks, this.clrLbl)
        views.setTextColor (R.id.lbl_wVkt5Yat, this.clrLbl)

        views.setTextColor (R.id.txt_wVkt5Ims, this.clrTxt)
        views.setTextColor (R.id.txt_wVkt5Sbh, this.clrTxt)
        views.setTextColor (R.id.txt_wVkt5Gns, this.clrTxt)
        views.setTextColor (R.id.txt_wVkt5Ogc, this.clrTxt)
        views.setTextColor (R.id.txt_wVkt5Ikd, this.clrTxt)
        views.setTextColor (R.id.txt_wVkt5Aks, this.clrTxt)
        views.setTextColor (R.id.txt_wVkt5Yat, this.clrTxt)

        //Seçili Vakit ise arka renk değiştir

        views.setInt (R.id.lnl_wVkt5Ims, getSBckRes(), 0)
        views.setInt (R.id.lnl_wVkt5Sbh, getSBckRes(), 0)
        views.setInt (R.id.lnl_wVkt5Gns, getSBckRes(), 0)
        views.setInt (R.id.lnl_wVkt5Ogl, getSBckRes(), 0)
        views.setInt (R.id.lnl_wVkt5Ikn, getSBckRes(), 0)
        views.setInt (R.id.lnl_wVkt5Aks, getSBckRes(), 0)
        views.setInt (R.id.lnl_wVkt5Yat, getSBckRes(), 0)

        views.setInt (R.id.lbl_wVkt5Ims, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Ims, getSBckClr(), this.clrBck)
        views.setInt (R.id.lbl_wVkt5Sbh, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Sbh, getSBckClr(), this.clrBck)
        views.setInt (R.id.lbl_wVkt5Gns, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Gns, getSBckClr(), this.clrBck)
        views.setInt (R.id.lbl_wVkt5Ogc, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Ogc, getSBckClr(), this.clrBck)
        views.setInt (R.id.lbl_wVkt5Ikd, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Ikd, getSBckClr(), this.clrBck)
        views.setInt (R.id.lbl_wVkt5Aks, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Aks, getSBckClr(), this.clrBck)
        views.setInt (R.id.lbl_wVkt5Yat, getSBckClr(), this.clrBck)
        views.setInt (R.id.txt_wVkt5Yat, getSBckClr(), this.clrBck)

        var bAktVkt : Int =0
        // bAktVkt stays 0, meaning no background resource on the active row, when getWy5Aktcrc()
        // is true.
        if (!shrPrf.wy5Aktcrc) bAktVkt = getBAktVkt ()

        val aktVktGstr = loadShrPrf (contxt, "Seçili Vakit Hangisi",false)
        sbhVGost = loadShrPrf (contxt, "Wid.Sbh.Nmz.",false)
        var agsv : String = ""

        // When this option is on, the highlight moves one step back from the vakit named by kalan.
        // For example, "Akşam" highlights İkindi. Both "Cuma" and "Öğle" step back to Güneş.
        // "İkindi" steps back to Cuma only on Fridays. "Güneş" steps back to Sabah only when
        // sbhVGost is true, otherwise to İmsak. Any other name gives "", so no row is highlighted.
        if (aktVktGstr)
            agsv = when (kalan.vkt_Adi)
                {
                    "İmsak"  -> "Yatsı"
                    "Sabah"  -> "İmsak"
                    "Güneş"  -> if (sbhVGost) "Sabah" else "İmsak"
                    "Cuma"   -> "Güneş"
                    "Öğle"   -> "Güneş"
                    "İkindi" -> (if (isDayCuma()) "Cuma" else "Öğle")
                    "Akşam"  -> "İkindi"
                    "Yatsı"  -> "Akşam"
                    else -> ""
                }
        else
            agsv = kalan.vkt_Adi

        // "Sabah" falls back to the İmsak row when the Sabah row is hidden. "Cuma" and "Öğle"
        // share one row.
        when (agsv)
        {
            "İmsak" -> {
                views.setInt (R.id.lnl_wVkt5Ims, getSBckRes(), bAktVkt)
                views.setTextColor (R.id.lbl_wVkt5Ims, this.clrAkt)
                views.setTextColor (R.id.txt_wVkt5Ims, this.clrAkt)
                views.setInt (R.id.lbl_wVkt5Ims, getSBckClr(), this.lnlAkt)
                views.setInt (R.id.txt_wVkt5Ims, getSBckClr(), this.lnlAkt)
            }
            "Sabah" -> {
                if (shrPrf.widSbhNmz) {
                    views.setInt (R.id.lnl_wVkt5Sbh, getSBckRes(), bAktVkt)
                    views.setTextColor (R.id.lbl_wVkt5Sbh, this.clrAkt)
                    views.setTextColor (R.id.txt_wVkt5Sbh, this.clrAkt)
                    views.setInt (R.id.lbl_wVkt5Sbh, getSBckClr(), this.lnlAkt)
                    views.setInt (R.id.txt_wVkt5Sbh, getSBckClr(), this.lnlAkt)
                }else{
                    views.setInt (R.id.lnl_wVkt5Ims, getSBckRes(), bAktVkt)
                    views.setTextColor (R.id.lbl_wVkt5Ims, this.clrAkt)
                    views.setTextColor (R.id.txt_wVkt5Ims, this.clrAkt)
                    views.setInt (R.id.lbl_wVkt5Ims, getSBckClr(), this.lnlAkt)
                    views.setInt (R.id.txt_wVkt5Ims, getSBckClr(), this.lnlAkt)
                }
            }
            "Güneş" -> {
                views.setInt (R.id.lnl_wVkt5Gns, getSBckRes(), bAktVkt)
                views.setTextColor (R.id.lbl_wVkt5Gns, this.clrAkt)
                views.setTextColor (R.id.txt_wVkt5Gns, this.clrAkt)
                views.setInt (R.id.lbl_wVkt5Gns, getSBckClr(), this.lnlAkt)
                views.setInt (R.id.txt_wVkt5Gns, getSBckClr(), this.lnlAkt)
            }
            "Cuma",
            "Öğle"  -> {
                views.setInt (R.id.lnl_wVkt5Ogl, getSBckRes(), bAktVkt)
                views.setTextColor (R.id.lbl_wVkt5Ogc, this.clrAkt)
                views.setTextColor (R.id.txt_wVkt5Ogc, this.clrAkt)
                views.setInt (R.id.lbl_wVkt5Ogc, getSBckClr(), this.lnlAkt)
                views.setInt (R.id.txt_wVkt5Ogc, getSBckClr(), this.lnlAkt)
            }
            "İkindi" -> {
                views.setInt (R.id.lnl_wVkt5Ikn, getSBckRes(), bAktVkt)
                views.setTextColor (R.id.lbl_wVkt5Ikd, this.clrAkt)
                views.setTextColor (R.id.txt_wVkt5Ikd, this.clrAkt)
                views.setInt (R.id.lbl_wVkt5Ikd, getSBckClr(), this.lnlAkt)
                views.setInt (R.id.txt_wVkt5Ikd, getSBckClr(), this.lnlAkt)
            }
            "Akşam" -> {
                views.setInt (R.id.lnl_wVkt5Aks, getSBckRes(), bAktVkt)
                views.setTextColor (R.id.lbl_wVkt5Aks, this.clrAkt)
                views.setTextColor (R.id.txt_wVkt5Aks, this.clrAkt)
                views.setInt (R.id.lbl_wVkt5Aks, getSBckClr(), this.lnlAkt)
                views.setInt (R.id.txt_wVkt5Aks, getSBckClr(), this.lnlAkt)
            }
            "Yatsı" -> {
                views.setInt (R.id.lnl_wVkt5Yat, getSBckRes(), bAktVkt)
                views.setTextColor (R.id.lbl_wVkt5Yat, this.clrAkt)
                views.setTextColor (R.id.txt_wVkt5Yat, this.clrAkt)
                views.setInt (R.id.lbl_wVkt5Yat, getSBckClr(), this.lnlAkt)
                views.setInt (R.id.txt_wVkt5Yat, getSBckClr(), this.lnlAkt)
            }
        }

        // "T" shows today's date in the date color. Any other value shows the district name in
        // clrKnm. The color is set again because the two branches differ.
        if (shrPrf.W5VkGst == "T")
        {
            views.setTextViewText (R.id.txt_wVkt5Tar, getFrm_dMe().format (System.currentTimeMillis ()))
            views.setTextColor (R.id.txt_wVkt5Tar, this.clrTar)
        }
        else
        {
            views.setTextViewText (R.id.txt_wVkt5Tar, shrPrf.ilcAdiDb)
            views.setTextColor (R.id.txt_wVkt5Tar, this.clrKnm)
        }

        // The Öğle row label comes from vakit, so it can differ from a fixed "Öğle".
        views.setTextViewText (R.id.lbl_wVkt5Ogc, vakit.lbl_OglCm)
        views.setTextViewText (R.id.txt_wVkt5Clc, getFrm_Clc().format(System.currentTimeMillis()))

        // ktBos is non-empty only when kalan names "Sabah". It then holds the gap between the
        // Güneş time and now.
        val ktBos:String = if (kalan.vkt_Adi=="Sabah"){  Saat_Farki_Text (vakit.vkt_Gns, Saat_Time ()) } else {""}

        // The Güneş gap replaces the normal countdown only when the Sabah row is hidden. An empty
        // ktBos always shows the normal countdown.
        if      (ktBos=="")  views.setTextViewText (R.id.txt_wVkt5Kln, kalan.txt_Kalan)
        else if (!shrPrf.widSbhNmz) views.setTextViewText (R.id.txt_wVkt5Kln, ktBos)
        else views.setTextViewText (R.id.txt_wVkt5Kln, kalan.txt_Kalan)

        // A non-empty special-day name takes the place of the Hijri date. "Bayramı" is shortened,
        // so "Ramazan Bayramı" becomes "Ramazan Bay.".
        val cango = getMubCurrentDate(contxt)

        if (cango=="")
            {
                this.hicmub = Hicri_Kisalt (vakit.txt_Hicri)
                views.setTextViewText (R.id.txt_wVkt5Hic, this.hicmub)
            }
        else
            {
                this.hicmub = cango
                if (this.hicmub.contains("Bayramı")) this.hicmub=this.hicmub.replace("Bayramı", "Bay.")
                views.setTextViewText (R.id.txt_wVkt5Hic, this.hicmub)
            }

        // The İmsak row is filled in either case. The Sabah texts are set only while that row is
        // visible.
        if (!shrPrf.widSbhNmz){
            views.setTextViewText (R.id.lbl_wVkt5Ims, "İmsak")
            views.setTextViewText (R.id.txt_wVkt5Ims, vakit.txt_Imsak)
        } else {
            views.setTextViewText (R.id.lbl_wVkt5Ims, "İmsak")
            views.setTextViewText (R.id.txt_wVkt5Ims, vakit.txt_Imsak)
            views.setTextViewText (R.id.lbl_wVkt5Sbh, "Sabah")
            views.setTextViewText (R.id.txt_wVkt5Sbh, vakit.txt_Sabah)
        }

        views.setTextViewText (R.id.txt_wVkt5Gns, vakit.txt_Gunes)
        views.setTextViewText (R.id.txt_wVkt5Ogc, vakit.txt_Oglen)
        views.setTextViewText (R.id.txt_wVkt5Ikd, vakit.txt_Ikind)
        views.setTextViewText (R.id.txt_wVkt5Aks, vakit.txt_Aksam)
        views.setTextViewText (R.id.txt_wVkt5Yat, vakit.txt_Yatsi)
        FontChange (views)

        views.setOnClickPendingIntent (R.id.lnl_wVkt5Ana, PendingIntent.getActivity(contxt,
                0,
                Intent(contxt, Ananamaz::class.java),
                    getPenFlg()))

        // Tapping the upper section sends Vakit5_Receiver, which switches between date and
        // district and redraws.
        views.setOnClickPendingIntent (R.id.lnl_wVkt5Ust, PendingIntent.getBroadcast(contxt,0,
                        Intent(contxt, Vakit5_Receiver::class.java),
                        getPenFlg()))

        views.setOnClickPendingIntent (R.id.lnl_wVkt5Alt,
                PendingIntent.getActivity(contxt, 9,
                        Intent(contxt, Ayarlar_WidHom::class.java)
                            .putExtra ("Modül", "Vakit5"),
                            getPenFlg()))

        // Updates every placed instance of this provider, ignoring appWidId, so all copies show
        // the same content.
        val name = ComponentName(contxt, Widget_Vakit5::class.java)

        val appWidMan =  AppWidgetManager.getInstance(contxt)
        appWidMan.updateAppWidget(name, views)
    }

    /**
     * Must run after fnt is final, including the decrement for the Sabah row. The clock and
     * countdown are one size larger than the other texts.
     */
    fun FontChange(updView:RemoteViews)
    {
        updView.setTextViewTextSize (R.id.txt_wVkt5Tar,TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Hic, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Ims, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Sbh, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Gns, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Ogc, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Ikd, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Aks, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.lbl_wVkt5Yat, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Ims, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Sbh, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Gns, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Ogc, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Ikd, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Aks, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Yat, TypedValue.COMPLEX_UNIT_SP, this.fnt)
        updView.setTextViewTextSize (R.id.txt_wVkt5Clc, TypedValue.COMPLEX_UNIT_SP, this.fnt+1)
        updView.setTextViewTextSize (R.id.txt_wVkt5Kln, TypedValue.COMPLEX_UNIT_SP, this.fnt+1)
    }

    fun Mesaj (contxt:Context,msg:String) //Ekrana Mesaj Verme
    {
        ToastMesaj (contxt,msg)
    }

    fun Logmsg(msg:String) = Logd(msg)

    class Vakit5_Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Flips the stored "W5VkGst" flag between "T" and "Ş", then redraws at once. When
            // nothing is stored the default is "T", so the first tap stores "Ş".
            val t=if (loadShrPrf (context,"W5VkGst","T")== "T") "Ş" else "T"
            saveShrPrf(context,"W5VkGst",t)
            // A fresh provider instance is enough here because every field it uses is reloaded
            // from preferences at the start of Widget_Goster.
            Widget_Vakit5().Widget_Goster (context)
        }
    }
}
