/*
 * Forwards a view click to Ayarlar_Widget.onWidgetColorClick. It passes the shared scheme index,
 * the fifteen preview buttons in the same order NormColorSchemeListener takes them, and the
 * clicked view.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.view.View
import android.widget.Button
import kotlin.jvm.internal.Ref

class WidgetColorClickListener(
    private val widget: Ayarlar_Widget,
    private val secRnk: Ref.IntRef,
    private val btnGva: Button,
    private val btnGlc: Button,
    private val btnClc: Button,
    private val btnKln: Button,
    private val btnLbl: Button,
    private val btnVkt: Button,
    private val btnTar: Button,
    private val btnHic: Button,
    private val btnVLb: Button,
    private val btnVTx: Button,
    private val btnKrh: Button,
    private val btnKnm: Button,
    private val btnBck: Button,
    private val btnKrK: Button,
    private val btnKrY: Button
) : View.OnClickListener {

    /**
     * All the behavior lives in onWidgetColorClick. This object only holds the references it was
     * given at construction and hands them over unchanged on each click.
     */
    override fun onClick(view: View) {
        widget.onWidgetColorClick(
            secRnk,
            btnGva,
            btnGlc,
            btnClc,
            btnKln,
            btnLbl,
            btnVkt,
            btnTar,
            btnHic,
            btnVLb,
            btnVTx,
            btnKrh,
            btnKnm,
            btnBck,
            btnKrK,
            btnKrY,
            view
        )
    }
}
