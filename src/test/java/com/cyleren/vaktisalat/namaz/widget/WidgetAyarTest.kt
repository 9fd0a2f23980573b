/*
 * Tests the widget settings against widgets placed through Robolectric's AppWidgetManager shadow.
 * SaglayiciWidgetYonetici is installed so that provider-addressed updates reach the placed ids,
 * and getViewFor can show the drawn result. Settings are reached from a main screen with a city
 * chosen. Colours are picked through renkSec, notification colour templates are saved as files and
 * loaded back, a tap on a widget opens its own settings, and a pin request adds a widget. After
 * each dialog choice the main looper is idled so that posted work runs before the checks.
 */
package com.cyleren.vaktisalat.namaz.widget

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

import com.cyleren.vaktisalat.Kullanici
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_WidHom
import com.cyleren.vaktisalat.namaz.activity.Ayarlar_Widget
import com.cyleren.vaktisalat.tools.gTools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SaglayiciWidgetYonetici::class])
class WidgetAyarTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use re-reads the shadow of the current AppWidgetManager.
     */
    private val wm get() = shadowOf(AppWidgetManager.getInstance(ctx))
    /**
     * The hex literals are Longs in Kotlin; toInt keeps the same 32 bits as an opaque ARGB colour,
     * which comes out negative as an Int.
     */
    private val KIRMIZI = 0xFFCC0000.toInt()
    private val MAVI = 0xFF0000CC.toInt()
    private val YESIL = 0xFF00AA00.toInt()

    private fun sonDiyalog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun satirSec(sira: Int) {
        // Clicks row sira of the latest dialog's list; with a null view, only the position and id
        // reach the listener.
        sonDiyalog().listView.performItemClick(null, sira, sira.toLong())
        ShadowLooper.idleMainLooper()
    }

    /** Main screen, city chosen, then the widget settings screen the way the bottom key opens it. */
    private fun widgetAyarlari(): Ayarlar_Widget {
        val ana = Kullanici.sehirSecilmis("ÇANKAYA")
        ana.Widget_Setting()
        return Kullanici.sonraki(ana).get() as Ayarlar_Widget
    }

    /** Colour dialog: the swatch opens the picker, the picker reports [renk], Kaydet saves. */
    private fun renkSec(ayar: Ayarlar_Widget, ac: Int, swatch: Int, kaydet: Int, renk: Int) {
        // Order matters: the open button shows the dialog, the swatch picks which colour slot is
        // being edited, the activity's onColorSelected is called directly in place of the picker,
        // and Kaydet stores the colour.
        ayar.btn_RenkSecWidClick(ayar.findViewById(ac))
        val dlg = sonDiyalog()
        dlg.findViewById<View>(swatch)!!.performClick()
        ayar.onColorSelected(0, renk)
        dlg.findViewById<View>(kaydet)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun renkler_widgetVeBildirimdeGorunur_sablonKaydedilipYuklenir() {
        // The widget is placed before the colours change, so the new label colour can only reach
        // it through a redraw.
        val ses = wm.createWidget(Widget_Zessiz::class.java, R.layout.widget_zessiz)
        val ayar = widgetAyarlari()

        // Normal widgets: the label colour reaches the widget on the home screen.
        renkSec(ayar, R.id.btn_nrmRnkAyr, R.id.nrm_LblColor, R.id.nrm_BtnKyt, KIRMIZI)
        assertEquals(KIRMIZI, gTools.loadShrPrf(ctx, "WidNorm Label", 0))
        assertEquals(KIRMIZI, wm.getViewFor(ses).findViewById<TextView>(R.id.txt_wSessizSure).currentTextColor)

        // Notification widget: red saved as template 4, blue as template 5, green chosen; the load
        // list holds Şablon-4 and Şablon-5, and its second row brings blue back.
        for ((renk, sira) in listOf(KIRMIZI to 3, MAVI to 4)) {
            renkSec(ayar, R.id.btn_ntfRnkAyr, R.id.ntf_LblColor, R.id.ntf_BtnKyt, renk)
            ayar.findViewById<View>(R.id.btn_ntfSabKyt).performClick()
            satirSec(sira)
        }
        // The saved template is a text file in the files folder, holding the label colour as a
        // key=value line.
        assertTrue(File(gTools.getFilesPath(ctx), "Ntfcolor4.txt").readText().contains("WidNotf Label=$KIRMIZI"))
        renkSec(ayar, R.id.btn_ntfRnkAyr, R.id.ntf_LblColor, R.id.ntf_BtnKyt, YESIL)
        assertEquals(YESIL, gTools.loadShrPrf(ctx, "WidNotf Label", 0))
        ayar.findViewById<View>(R.id.btn_ntfSabYuk).performClick()
        // Only two templates were saved, so the second row of the load list is Şablon-5.
        assertEquals("Şablon-5", sonDiyalog().listView.getItemAtPosition(1))
        satirSec(1)
        assertEquals(MAVI, gTools.loadShrPrf(ctx, "WidNotf Label", 0))
        val onizleme = ayar.findViewById<View>(R.id.lnl_ntfWidGst)
        // Loading the template redraws the preview on the settings screen as well as the posted
        // notification.
        assertEquals(MAVI, onizleme.findViewById<TextView>(R.id.lbl_wnKalan).currentTextColor)
        val ntf = shadowOf(ctx.getSystemService(NotificationManager::class.java)).getNotification(gTools.pen_WidNtf)
        val gorunum = ntf.contentView.apply(ctx, FrameLayout(ctx))
        assertEquals(MAVI, gorunum.findViewById<TextView>(R.id.lbl_wnKalan).currentTextColor)
    }

    @Test
    fun widgetinSaatineDokununcaAyarlariAcilir_yaziBuyur() {
        Kullanici.sehirSecilmis("ÇANKAYA")
        val v1 = wm.createWidget(Widget_Vakit1::class.java, R.layout.widget_vakit1)
        wm.getViewFor(v1).findViewById<View>(R.id.txt_wVkt1Nmv).performClick()
        val istek = shadowOf(ctx).nextStartedActivity
        // Tapping the widget's clock starts a settings activity, and the intent names the module
        // "Vakit1".
        assertEquals("Vakit1", istek.getStringExtra("Modül"))
        // Builds Ayarlar_WidHom from that same intent, so it opens the Vakit1 settings.
        val hom = Robolectric.buildActivity(Ayarlar_WidHom::class.java, istek).setup().get()
        hom.findViewById<View>(R.id.img_WidFntArt).performClick()
        // One press of the font-increase button stores 15 under "wvk1FontByt".
        assertEquals(15, gTools.loadShrPrf<Int>(ctx, "wvk1FontByt", 0))
        val etiket = wm.getViewFor(v1).findViewById<TextView>(R.id.lbl_wVkt1Vkt)
        // textSize is in pixels; dividing by scaledDensity turns it back into sp, for example 30
        // px at a scaledDensity of 2 gives 15.
        assertEquals(15f, etiket.textSize / ctx.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test
    fun widgetEkle_anaEkranaSabitlemeIster() {
        val ayar = widgetAyarlari()
        // Without this flag the shadow would report that pinning is not supported.
        wm.setRequestPinAppWidgetSupported(true)
        ayar.img_WidAyrWidgetClick(View(ayar))
        sonDiyalog().findViewById<View>(R.id.img_WEklTek)!!.performClick()
        ShadowLooper.idleMainLooper()
        // After the single-time option is chosen and the looper idled, exactly one Widget_Vakit1
        // id exists.
        assertEquals(1, AppWidgetManager.getInstance(ctx).getAppWidgetIds(ComponentName(ctx, Widget_Vakit1::class.java)).size)
        assertEquals("Tek vakit widget başarıyla eklendi", ShadowToast.getTextOfLatestToast())
    }
}
