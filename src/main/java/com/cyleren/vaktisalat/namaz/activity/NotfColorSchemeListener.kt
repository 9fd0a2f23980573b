/*
 * Applies a preset notification color scheme in the same way as NormColorSchemeListener, but it
 * writes the widget's nc* fields and repaints eleven preview buttons. The index comes from the
 * Ref.IntRef that NotfSecRankListener fills as items are clicked. After the fields are set, each
 * button is repainted from its field.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.content.DialogInterface
import android.widget.Button
import kotlin.jvm.internal.Ref

class NotfColorSchemeListener(
    private val widget: Ayarlar_Widget,
    private val secRnk: Ref.IntRef,
    private val btnGva: Button,
    private val btnGlc: Button,
    private val btnClc: Button,
    private val btnKln: Button,
    private val btnLbl: Button,
    private val btnVkt: Button,
    private val btnBck: Button,
    private val btnKnm: Button,
    private val btnHic: Button,
    private val btnKrK: Button,
    private val btnKrY: Button
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        // Six fields get a base value first. ncBck, ncAkt and ncGva are set only inside the
        // branches, and this listener never sets ncKrK or ncKrY.
        widget.ncLbl = -16777216
        widget.nctxt = -16777216
        widget.ncClc = -256
        widget.ncKln = -65536
        widget.ncKnm = -65536
        widget.ncHic = -16777216

        // Only indexes 0..7 are handled, so any other index keeps the previous ncBck, ncAkt and
        // ncGva. Example: index 6 gives ncBck and ncGva -16777216, ncAkt -16711936, ncLbl, nctxt
        // and ncHic -1, and ncClc -16320007.
        when (secRnk.element) {
            0 -> {
                widget.ncBck = -8666922
                widget.ncClc = -16776961
                widget.ncAkt = -1
                widget.ncGva = -16542506
            }
            1 -> {
                widget.ncAkt = -1
                widget.ncBck = -18611
                widget.ncGva = -26624
            }
            2 -> {
                widget.ncBck = -220675165
                widget.ncAkt = -1
                widget.ncGva = -26624
            }
            3 -> {
                widget.ncBck = -16005450
                widget.ncAkt = -1
                widget.ncGva = -16743561
            }
            4 -> {
                widget.ncBck = -8604804
                widget.ncAkt = -1
                widget.ncGva = -13008068
            }
            5 -> {
                widget.ncBck = -2695722
                widget.ncAkt = -16153335
                widget.ncClc = -16776961
                widget.ncAkt = -1
                widget.ncLbl = -16777216
                widget.nctxt = -16777216
                widget.ncHic = -16777216
                widget.ncGva = -16777216
            }
            6 -> {
                widget.ncBck = -16777216
                widget.ncLbl = -1
                widget.nctxt = -1
                widget.ncClc = -16320007
                widget.ncAkt = -16711936
                widget.ncHic = -1
                widget.ncGva = -16777216
            }
            7 -> {
                widget.ncBck = -1
                widget.ncClc = -16776961
                widget.ncAkt = -16777216
                widget.ncHic = -16777216
                widget.ncGva = -3947581
            }
        }

        btnGva.setBackgroundColor(widget.ncGva)
        btnGlc.setBackgroundColor(widget.ncAkt)
        btnClc.setBackgroundColor(widget.ncClc)
        btnKln.setBackgroundColor(widget.ncKln)
        btnLbl.setBackgroundColor(widget.ncLbl)
        btnVkt.setBackgroundColor(widget.nctxt)
        btnBck.setBackgroundColor(widget.ncBck)
        btnKnm.setBackgroundColor(widget.ncKnm)
        btnHic.setBackgroundColor(widget.ncHic)
        // ncKrK and ncKrY are painted with whatever values the widget already held, because this
        // listener never changes them.
        btnKrK.setBackgroundColor(widget.ncKrK)
        btnKrY.setBackgroundColor(widget.ncKrY)
    }
}
