/*
 * Applies a preset widget color scheme when this dialog button is pressed. The scheme index comes
 * from a Ref.IntRef shared with NormSecRankListener, which writes it as the user picks an item, so
 * the pick must happen before this listener fires. The chosen colors are written into the
 * Ayarlar_Widget's wc* fields. Each preview button is then repainted from those fields, so the
 * buttons match the stored values.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.DialogInterface
import android.widget.Button
import kotlin.jvm.internal.Ref

/**
 * Takes fifteen preview buttons, and each one is painted from a single wc* field at the end of
 * onClick; btnGlc shows wcAkt and btnVkt shows wctxt.
 */
class NormColorSchemeListener(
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
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        // Twelve fields are reset to a common base before the switch, so a scheme only lists the
        // values it changes. wcAkt, wcBck and wcGva are not part of this base and are set only
        // inside the branches.
        widget.wcKrY = -16711936
        widget.wcKrK = -5434348
        widget.wcLbl = -16777216
        widget.wctxt = -16777216
        widget.wcClc = -256
        widget.wcKln = -65536
        widget.wcVLb = -16777216
        widget.wcVTx = -16776961
        widget.wcTar = -16777216
        widget.wcHic = -1
        widget.wcKnm = -65536
        widget.wcKrh = -16777216

        // An index outside 0..8 matches no branch, so the base colors apply while wcAkt, wcBck and
        // wcGva keep the values they had before. Example: index 3 gives wcBck -16005450, wcGva
        // -16743561 and wcAkt -1, with wcClc left at the base -256.
        when (secRnk.element) {
            0 -> {
                widget.wcClc = -16776961
                widget.wcAkt = -1
                widget.wcBck = -8666922
                widget.wcGva = -16542506
            }
            1 -> {
                widget.wcAkt = -1
                widget.wcBck = -18611
                widget.wcGva = -26624
            }
            2 -> {
                widget.wcAkt = -1
                widget.wcBck = -220675165
                widget.wcGva = -26624
            }
            3 -> {
                widget.wcAkt = -1
                widget.wcBck = -16005450
                widget.wcGva = -16743561
            }
            4 -> {
                widget.wcKrY = -16711936
                widget.wcVTx = -5434348
                widget.wcAkt = -1
                widget.wcBck = -8604804
                widget.wcGva = -13008068
            }
            5 -> {
                widget.wcAkt = -16153335
                widget.wcHic = -16153335
                widget.wcClc = -16776961
                widget.wcAkt = -1
                widget.wcBck = -2695722
                widget.wcGva = -10855078
            }
            6 -> {
                widget.wcLbl = -1
                widget.wctxt = -1
                widget.wcTar = -1
                widget.wcHic = -16153335
                widget.wcVLb = -18611
                widget.wcVTx = -1
                widget.wcClc = -16320007
                widget.wcKrh = -1
                widget.wcAkt = -16711936
                widget.wcBck = -16777216
                widget.wcGva = -16777216
            }
            7 -> {
                widget.wcKrY = -11751600
                widget.wcHic = -16153335
                widget.wcAkt = -16153335
                widget.wcClc = -16776961
                widget.wcAkt = -16777216
                widget.wcBck = -1
                widget.wcGva = -3947581
            }
            // Scheme 8 is the only one that sets wcGva and wcBck to 0.
            8 -> {
                widget.wcLbl = -1
                widget.wctxt = -1
                widget.wcTar = -1
                widget.wcHic = -1
                widget.wcVLb = -1
                widget.wcVTx = -1
                widget.wcClc = -16320007
                widget.wcKrh = -1
                widget.wcAkt = -16711936
                widget.wcGva = 0
                widget.wcBck = 0
            }
        }

        // Repainting reads back from the widget fields rather than from the constants, so every
        // button shows its stored value, including buttons whose field the scheme did not touch.
        btnGva.setBackgroundColor(widget.wcGva)
        btnGlc.setBackgroundColor(widget.wcAkt)
        btnClc.setBackgroundColor(widget.wcClc)
        btnKln.setBackgroundColor(widget.wcKln)
        btnLbl.setBackgroundColor(widget.wcLbl)
        btnVkt.setBackgroundColor(widget.wctxt)
        btnTar.setBackgroundColor(widget.wcTar)
        btnHic.setBackgroundColor(widget.wcHic)
        btnVLb.setBackgroundColor(widget.wcVLb)
        btnVTx.setBackgroundColor(widget.wcVTx)
        btnKrh.setBackgroundColor(widget.wcKrh)
        btnKnm.setBackgroundColor(widget.wcKnm)
        btnBck.setBackgroundColor(widget.wcBck)
        btnKrK.setBackgroundColor(widget.wcKrK)
        btnKrY.setBackgroundColor(widget.wcKrY)
    }
}
