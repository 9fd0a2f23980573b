/*
 * Shows a modal dialog for choosing a whole number between minnum and maxnum with a circular seek
 * bar, plus and minus icons and an optional reset-to-zero link, then reports the choice through
 * NumBar_OnClick. Show inflates the layout, sets the title and checkbox text from glkod, and seeds
 * a local counter num from sure. Every listener reads and writes that same counter. Saving checks
 * the range and, for the media-duration codes, refuses 1 or 2 before reporting; cancelling reports
 * false with empty strings.
 */
package com.cyleren.vaktisalat.namaz.interfeyz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.tools.gTools
import io.feeeei.circleseekbar.CircleSeekBar

/**
 * sure must parse as an Int, because Show calls toInt on it and would throw otherwise; bUygula
 * decides whether the "apply to all" checkbox is visible at all.
 */
class NumerikBar(
    var contxt: Context,
    var title: String,
    var sure: String,
    var glkod: String,
    var maxnum: Int,
    var minnum: Int,
    var bUygula: Boolean,
    var lstnr: NumBar_OnClick
) {
    interface NumBar_OnClick{
        /**
         * On save isEvet is true, sure is the formatted value, kod echoes glkod and chb is the
         * checkbox state; on cancel the call is (false, "", "", false).
         */
        fun onNumCircleClick(isEvet : Boolean, sure : String, kod : String, chb : Boolean)
    }

    fun Show() {
        // Shared by the seek bar, the plus and minus icons, the reset link and the save button, so
        // each of them sees the last value any other set; it is overwritten from sure further
        // down.
        var num = 0
        val mDialogView =
            LayoutInflater.from(contxt).inflate(R.layout.dlg_circslider,null)
            val txtBaslik = mDialogView.findViewById<TextView>(R.id.txt_numCrcTit)
            val numSeek = mDialogView.findViewById<CircleSeekBar>(R.id.crc_SeekBar)
            val btnIptal = mDialogView.findViewById<Button>(R.id.btn_numCrcVaz)
            val btnKaydet = mDialogView.findViewById<Button>(R.id.btn_numCrcKyd)
            val txtVal = mDialogView.findViewById<TextView>(R.id.txt_crcValue)
            val txtMin = mDialogView.findViewById<TextView>(R.id.txt_MinDgr)
            val txtMax = mDialogView.findViewById<TextView>(R.id.txt_MaxDgr)
            val chclapply = mDialogView.findViewById<CheckBox>(R.id.chb_CircSld)
            val imgPls = mDialogView.findViewById<ImageView>(R.id.img_NumAdd)
            val imgMns = mDialogView.findViewById<ImageView>(R.id.img_NumEks)
            val txtReset = mDialogView.findViewById<TextView>(R.id.txt_SesTmm)
            if(bUygula) {
                chclapply.visibility = View.VISIBLE
            } else {
                chclapply.visibility = View.GONE
            }
        // The marker text is stripped from the shown title and turns on the reset link, e.g.
        // "Sessizlik (Tamamı için 0 yapınız)" is displayed as "Sessizlik".
        if (title.contains("(Tamamı için 0 yapınız)")){
            title = title.replace(" (Tamamı için 0 yapınız)","")
            txtReset.visibility = View.VISIBLE
            // Resets the value to 0
            txtReset.setOnClickListener{
                num = 0
                txtVal.text = "$num/$maxnum"
                numSeek.curProcess = num
            }
        }else{
            txtReset.visibility = View.GONE
        }
        // Every branch sets the same title and differs only in the checkbox label; ExaMed_Muz,
        // Ayt_Num, Pry_Knm, Krh_Ssv and Teh_Ssv leave the label as the layout gives it.
        when (glkod) {
            "Bildirim" -> {
                txtBaslik.text = title
                chclapply.text = "Tüm vakitlere uygula"
            }
            "Sessizlik" -> {
                txtBaslik.text = title
                chclapply.text = "Tüm vakitlere uygula"
            }
            "KrhMed_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "SbhEzn_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "SbhUyr_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "ImsEzn_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "ImsUyr_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "DgrEzn_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "DgrUyr_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "ExaMed_Muz" -> {
                txtBaslik.text = title
            }
            "TehMed_Muz" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "Ayt_Num" -> {
                txtBaslik.text = title
            }
            "Pry_Knm" -> {
                txtBaslik.text = title
            }
            "Sbh_Krh" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "Ogl_Krh" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "Aks_Krh" -> {
                txtBaslik.text = title
                chclapply.text = "Tümüne uygula"
            }
            "Krh_Ssv" -> {
                txtBaslik.text = title
            }
            "Teh_Ssv" -> {
                txtBaslik.text = title
            }
            else -> {
                txtBaslik.text = title
                chclapply.text = "Tüm vakitlere uygula"
            }
        }

        // The minimum label is passed through gTools.IkiRkm while the maximum is shown as a plain
        // number.
        txtMin!!.text = "Min: " + gTools.IkiRkm(minnum.toString())
        txtMax!!.text = "Max: $maxnum"
        // sure is parsed here and on the next two lines, so a non-numeric sure fails before the
        // dialog is built.
        txtVal!!.text = "${sure.toInt()}/$maxnum"
        numSeek.maxProcess = maxnum
        numSeek.curProcess = sure.toInt()
        num = sure.toInt()
        val mBuilder =
            AlertDialog.Builder(contxt, R.style.myDlgThemeNorm).setView(mDialogView)
        val mAlertDialog = mBuilder.create()
        // Dragging the bar updates num and the "value/max" label, with the bar's range capped by
        // maxProcess set above.
        numSeek!!.setOnSeekBarChangeListener(object : CircleSeekBar.OnSeekBarChangeListener {
            override fun onChanged( seekbar: CircleSeekBar, curValue: Int) {
                txtVal!!.text = "$curValue/$maxnum"
                num = curValue
            }
        })
        btnIptal!!.setOnClickListener {
            lstnr.onNumCircleClick(false,"","",false);
            mAlertDialog.dismiss()
        }
        // The minus icon never goes below minnum: with minnum 1 and num 1, num drops to 0, is put
        // back to 1 and a toast is shown.
        imgMns!!.setOnClickListener{
            num--
            if (num < minnum){
                num = minnum
                gTools.ToastMesaj(contxt,"En düşük değer $minnum olmalıdır")
            }
            txtVal!!.text = "$num/$maxnum"
            numSeek.curProcess = num
        }
        // The plus icon mirrors the minus icon, clamping at maxnum with a toast.
        imgPls!!.setOnClickListener{
            num++
            if (num > maxnum){
                num = maxnum
                gTools.ToastMesaj(contxt,"En büyük değer $maxnum olmalıdır")
            }
            txtVal!!.text = "$num/$maxnum"
            numSeek.curProcess = num
        }
        btnKaydet!!.setOnClickListener{
            // The text to send is built from num before the range check; codes containing "Kaza_"
            // send the bare number, all others send it through gTools.IkiRkm.
            val sndnum = if(glkod.contains("Kaza_")){
                num.toString()
            }else gTools.IkiRkm(num.toString())

            // A value outside the range is clamped and shown again, and the dialog stays open, so
            // the user has to press save a second time to confirm the corrected value.
            if (num < minnum){
                num = minnum
                gTools.ToastMesaj(contxt,"En düşük değer $minnum olmalıdır")
                txtVal.text = "$num/$maxnum"
                numSeek.curProcess = num
                return@setOnClickListener
            }
            if (num > maxnum){
                num = maxnum
                gTools.ToastMesaj(contxt,"En yüksek değer $maxnum olmalıdır")
                txtVal.text = "$num/$maxnum"
                numSeek.curProcess = num
                return@setOnClickListener
            }
            // For the media codes, 1 or 2 opens a warning and keeps the dialog open, while 0 or 3
            // and above fall through to the report below; every other code reports and closes
            // right here.
            when (glkod) {
                "ImsEzn_Muz", "SbhUyr_Muz", "ImsUyr_Muz", "DgrEzn_Muz", "DgrUyr_Muz", "SbhEzn_Muz", "ExaMed_Muz", "KrhMed_Muz", "TehMed_Muz" -> {
                    if (num>0 && num<3){
                    gTools.showDialog(
                        contxt,
                        "Uyarı",
                        "Medya kapatma süresi çok kısa, bildirimler farkedilmez, en az 3 sn olmalıdır."
                    );
                    return@setOnClickListener;
                    }
                }
                else -> {
                    lstnr.onNumCircleClick(true,sndnum,glkod, chclapply.isChecked);
                    mAlertDialog.dismiss();
                    return@setOnClickListener;
                }
            }
            // Only the media codes reach this point.
            lstnr.onNumCircleClick(true, sndnum, glkod, chclapply.isChecked)
            mAlertDialog.dismiss()
        }
        // All listeners are attached before the dialog is shown through gTools.DialogAnimeShow.
        gTools.DialogAnimeShow(contxt, mAlertDialog);
    }
}
