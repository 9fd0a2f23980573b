package com.cyleren.vaktisalat.tools

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Bilgi, uyarı ve seçenek diyaloğu: Diyalog().Init(ctx).setTitle(..).setMesaj(..).setPozBtn(..).setResult{..}.Show()
 * Sonuç: "OK" olumlu buton, "NO" olumsuz buton veya seçimsiz kapanma, "DB" diğer buton, "0".."n" listeden seçilen satır.
 * setResult dinleyicisi diyalog kapanınca bir kez çağrılır.
 */
class Diyalog {
    @JvmField val BEYAZ: Int = Color.WHITE
    @JvmField val KIRMIZI: Int = Color.rgb(198, 40, 40)
    @JvmField val MAVI: Int = Color.rgb(21, 101, 192)
    @JvmField val SARI: Int = Color.rgb(249, 168, 37)

    fun getBEYAZ(): Int = BEYAZ
    fun getKIRMIZI(): Int = KIRMIZI

    private lateinit var contxt: Context
    private var ikon = 0
    private var yaziRenk = Color.WHITE
    private var zeminRenk = Color.rgb(69, 90, 100)
    private var baslik = ""
    private var mesaj: String? = null
    private var adapter: ListAdapter? = null
    private var pozBtn: String? = null
    private var negBtn: String? = null
    private var dgrBtn: String? = null
    private var sonuc: ((String) -> Unit)? = null

    fun Init(ctx: Context): Diyalog {
        contxt = ctx
        return this
    }

    fun setIcon(icon: Int): Diyalog {
        ikon = icon
        return this
    }

    fun setColor(yazi: Int, zemin: Int): Diyalog {
        yaziRenk = yazi
        zeminRenk = zemin
        return this
    }

    fun setTitle(baslik: String): Diyalog {
        this.baslik = baslik
        return this
    }

    fun setMesaj(mesaj: String): Diyalog {
        this.mesaj = mesaj
        return this
    }

    fun setAdapter(adapter: ListAdapter): Diyalog {
        this.adapter = adapter
        return this
    }

    fun setPozBtn(text: String): Diyalog {
        pozBtn = text
        return this
    }

    fun setNegBtn(text: String): Diyalog {
        negBtn = text
        return this
    }

    fun setDgrBtn(text: String): Diyalog {
        dgrBtn = text
        return this
    }

    fun setResult(listener: (String) -> Unit): Diyalog {
        sonuc = listener
        return this
    }

    fun Show() {
        // Kapanışta verilecek sonuç; buton veya satır seçilmeden kapanırsa "NO" kalır
        var kod = "NO"
        val builder = AlertDialog.Builder(contxt).setCustomTitle(Baslik_View())
        if (mesaj != null) builder.setMessage(Html.fromHtml(mesaj!!.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY))
        if (adapter != null) builder.setAdapter(adapter) { _, which -> kod = which.toString() }
        if (pozBtn != null) builder.setPositiveButton(pozBtn) { _, _ -> kod = "OK" }
        if (negBtn != null) builder.setNegativeButton(negBtn) { _, _ -> kod = "NO" }
        if (dgrBtn != null) builder.setNeutralButton(dgrBtn) { _, _ -> kod = "DB" }
        builder.setOnDismissListener { sonuc?.invoke(kod) }
        gTools.DialogAnimeShow(contxt, builder.create())
    }

    internal fun Baslik_View(): LinearLayout {
        val dp = contxt.resources.displayMetrics.density
        val lnl = LinearLayout(contxt)
        lnl.orientation = LinearLayout.HORIZONTAL
        lnl.gravity = Gravity.CENTER_VERTICAL
        lnl.setBackgroundColor(zeminRenk)
        lnl.setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (12 * dp).toInt())
        if (ikon != 0) {
            val img = ImageView(contxt)
            img.setImageResource(ikon)
            img.layoutParams = LinearLayout.LayoutParams((32 * dp).toInt(), (32 * dp).toInt()).apply { marginEnd = (12 * dp).toInt() }
            lnl.addView(img)
        }
        val txt = TextView(contxt)
        txt.text = baslik
        txt.setTextColor(yaziRenk)
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        txt.setTypeface(txt.typeface, Typeface.BOLD)
        lnl.addView(txt)
        return lnl
    }
}
