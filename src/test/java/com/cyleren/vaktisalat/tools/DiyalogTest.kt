/*
 * Checks what Diyalog reports through its setResult callback. The positive button gives "OK", the
 * neutral button gives "DB", a list row gives its index as text, and a cancel with no choice gives
 * "NO". Each test builds the dialog on a plain Activity wrapped in an AppCompat theme and acts on
 * the latest AlertDialog. It then idles the main looper so the result reaches sonuclar, and
 * expects exactly one entry.
 */
package com.cyleren.vaktisalat.tools

import android.app.Activity
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DiyalogTest {
    private lateinit var ctx: ContextThemeWrapper
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val sonuclar = mutableListOf<String>()

    @Before
    fun setUp() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AppCompat's AlertDialog needs a Theme.AppCompat theme, which the plain Activity does not
        // have.
        ctx = ContextThemeWrapper(act, androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    private fun sonDiyalog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun olumluButon_OK_verir() {
        // The message contains HTML markup, which must not stop the dialog from showing.
        Diyalog().Init(ctx).setTitle("Uyarı").setMesaj("<b>Sil</b>?").setPozBtn("Evet").setNegBtn("Hayır")
            .setResult { sonuclar.add(it) }.Show()
        sonDiyalog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("OK"), sonuclar)
    }

    @Test
    fun digerButon_DB_verir() {
        Diyalog().Init(ctx).setTitle("Cüz").setPozBtn("Evet").setNegBtn("Hayır").setDgrBtn("Tümü")
            .setResult { sonuclar.add(it) }.Show()
        sonDiyalog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("DB"), sonuclar)
    }

    @Test
    fun listeSatiri_siraNumarasiniVerir() {
        val adp = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, arrayOf("a", "b", "c"))
        Diyalog().Init(ctx).setTitle("Seç").setAdapter(adp).setNegBtn("Kapat")
            .setResult { sonuclar.add(it) }.Show()
        val lst = sonDiyalog().listView
        lst.performItemClick(null, 2, 2L)
        ShadowLooper.idleMainLooper()
        // Row position 2 comes back as the string "2", not as the row's text "c".
        assertEquals(listOf("2"), sonuclar)
    }

    @Test
    fun secimsizKapanma_NO_verir() {
        Diyalog().Init(ctx).setTitle("Seç").setMesaj("m").setPozBtn("Tamam")
            .setResult { sonuclar.add(it) }.Show()
        // cancel() closes the dialog without touching any button, which is the case reported as
        // "NO".
        sonDiyalog().cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("NO"), sonuclar)
    }
}
