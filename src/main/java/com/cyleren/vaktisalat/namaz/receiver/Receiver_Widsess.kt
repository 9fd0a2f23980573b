/*
 * Turns a broadcast into an update of the Widget_Zessiz home-screen widget. On every broadcast it
 * first calls gTools.Telefon_Sessiz with false and zero arguments. It then rebuilds the widget
 * only when the stored "Widgetten" preference is true. The rebuild clears "Sessizlik Sonu", builds
 * a fresh RemoteViews from two stored preferences, pushes it to the widget and finishes the
 * Sessiz_Sure activity if its static flag says it is open.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Sessiz_Sure
import com.cyleren.vaktisalat.namaz.widget.Widget_Zessiz
import com.cyleren.vaktisalat.tools.gTools

class Receiver_Widsess : BroadcastReceiver() {
    lateinit var contxt: Context
    lateinit var remView: RemoteViews
    lateinit var comName: ComponentName
    lateinit var appWman: AppWidgetManager

    override fun onReceive(context: Context, intent: Intent?) {
        contxt = context

        // The default of false means a missing key skips the widget refresh.
        val wctTlf = gTools.loadShrPrf(context, "Widgetten", false)
        // This call sits before the flag check, so it runs on every broadcast whether or not the
        // widget is refreshed afterwards.
        gTools.Telefon_Sessiz(context, false, 0, 0, 0)
        if (wctTlf == true) {
            Widget_Guncelle(context)
        }
    }

    @SuppressLint("RemoteViewLayout")
    fun Widget_Guncelle(contxt: Context) {
        // The parameter contxt shadows the field, so this method works even when called without
        // onReceive having set the field.
        gTools.saveShrPrf(contxt, "Sessizlik Sonu", "")
        // Falls back to 15 when the key is unset, which the widget then shows as "15 dak".
        val sszKayt = gTools.loadShrPrf(contxt, "Sessizlik Süresi", 15)
        val wviTema = gTools.loadShrPrf(contxt, "WidNorm Vakitler", gTools.wctxt)

        remView = RemoteViews(contxt.packageName, R.layout.widget_zessiz)
        comName = ComponentName(contxt, Widget_Zessiz::class.java)

        remView.setTextViewText(R.id.txt_wSessizSure, "$sszKayt dak")
        remView.setTextColor(R.id.txt_wSessizAkt, wviTema)
        remView.setInt(R.id.lnl_wSessizAkt, "setBackgroundResource", R.drawable.bg_boscerc)
        remView.setTextViewText(R.id.txt_wSessizAkt, "Tel. Sessize Al")

        appWman = AppWidgetManager.getInstance(contxt)
        // Updating by ComponentName replaces the views of every placed instance of Widget_Zessiz
        // at once.
        appWman.updateAppWidget(comName, remView)

        try {
            // Any exception from reading Sessiz_Sure's static state or casting its contxt to
            // Activity is caught and logged, so the widget update above still stands.
            if (Sessiz_Sure.sszAyrEkrAcik) {
                (Sessiz_Sure.contxt as Activity).finish()
            }
        } catch (ex: Exception) {
            Logmsg("Receiver_Widsess: Widget_Guncelle-> ${ex.localizedMessage}")
        }
    }

    /*** UYARI MESAJI ****************************************************************************/
    fun Mesaj(msg: String) {
        gTools.ToastMesaj(contxt, msg)
    }

    /*** LOG MESAJI ******************************************************************************/
    fun Logmsg(msg: String) {
        gTools.Logd(msg)
    }
}
