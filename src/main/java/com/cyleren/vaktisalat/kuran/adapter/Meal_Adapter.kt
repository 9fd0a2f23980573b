/*
 * Shows a list of Quran verse translations in a RecyclerView, one row per Model_Meal item. Each
 * row is built from its item and from the shared flags Meal_Islem.showButPanel and
 * Meal_Islem.mealArap, which are read only when the row is bound. The favorite and bookmark
 * buttons work in three steps: read the current Favori or Yerimi value from the Ayet table in
 * Anakuran.dbKk, write back the opposite value, then call lstn.RefreshMeal(). Other taps and long
 * presses are passed to the RefreshAdapter listener, which changes those flags and redraws the
 * list.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.RowMealBinding
import com.cyleren.vaktisalat.kuran.Anakuran
import com.cyleren.vaktisalat.kuran.activity.Meal_Islem
import com.cyleren.vaktisalat.kuran.model.Model_Meal
import com.cyleren.vaktisalat.tools.gTools

/**
 * ctxt is used for inflating rows, colors, preferences, the clipboard and starting the share
 * chooser. data is read by adapter position, and lstn gets every toolbar, button panel and refresh
 * request.
 */
class Meal_Adapter(
    val ctxt: Context,
    val data: ArrayList<Model_Meal>,
    var lstn: RefreshAdapter,
) : RecyclerView.Adapter<Meal_Adapter.ShowHolder>() {

    /**
     * Indexed by the item's mealFav value, so that value must be 0 (inactive icon) or 1 (active
     * icon); any other value throws when the row is bound.
     */
    val imgFav = arrayOf(
        R.drawable.favori_pasif,
        R.drawable.favori_aktif,
    )

    /**
     * Indexed by mealYer in the same way: 0 selects the inactive bookmark icon and 1 the active
     * one.
     */
    val imgYer = arrayOf(
        R.drawable.yerimi_pasif,
        R.drawable.yerimi_aktif,
    )

    class ShowHolder(var row: RowMealBinding) : RecyclerView.ViewHolder(row.root)

    /**
     * Rows never change the list themselves; they ask the host through these callbacks to reload
     * the data, toggle the toolbar or toggle the per-row button panels.
     */
    interface RefreshAdapter {
        fun RefreshMeal()
        fun MealToolBarShowHide()
        fun lnlButtonsShowHide()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowHolder {

        val itemBinding = RowMealBinding.inflate(LayoutInflater.from(ctxt), parent, false)

        return ShowHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ShowHolder, pos: Int) {

        val sureNum: Int = data[pos].sureNum
        val sureAdi: String = data[pos].sureAdi
        val ayetNum: String = data[pos].ayetNum
        val ayetMea: String = data[pos].ayetMea
        val sayfNum: Int = data[pos].sayfNum
        val ayetSno: String = data[pos].ayetSno.toString()
        val mealFav: Int = data[pos].mealFav
        val mealYer: Int = data[pos].mealYer
        val actvKnt: String = data[pos].actvKnt
        val arapTxt: String = data[pos].arapTxt

        // Only the modes "A", "F" and "M" set a color; any other value keeps whatever color the
        // recycled view already had.
        when (actvKnt) {
            "A" -> {
                holder.row.txtMealSure.setTextColor(ctxt.getColor(R.color.rnk_kirmizi))
            }
            "F" -> {
                holder.row.txtMealSure.setTextColor(ctxt.getColor(R.color.orange_active))
            }
            "M" -> {
                holder.row.txtMealSure.setTextColor(ctxt.getColor(R.color.rnk_kirmizi))
            }
        }

        holder.row.imgFavori.setImageResource(imgFav[mealFav])
        holder.row.imgYerImi.setImageResource(imgYer[mealYer])

        // Ayıraç durumuna göre tool barı göster gizle
        // -------------------------------------------
        if (Meal_Islem.showButPanel) {
            // When the panel is shown, the row buttons take the place of the verse number label,
            // so only one of them is visible at a time.
            holder.row.lnlMealButtons.visibility = View.VISIBLE
            holder.row.txtMealAytNum.visibility = View.GONE
        } else {
            holder.row.lnlMealButtons.visibility = View.GONE
            holder.row.txtMealAytNum.visibility = View.VISIBLE
            holder.row.txtMealAytNum.text = "Ayet: $ayetNum"
        }

        // In every mode except "M" the title includes the surah name, for example "Bakara
        // Suresi/255"; in "M" mode it is only "Ayet: 255".
        if (actvKnt != "M") {
            holder.row.txtMealSure.text = sureAdi + " Suresi/" + ayetNum
        } else {
            holder.row.txtMealSure.text = "Ayet: $ayetNum"
        }
        holder.row.txtMealSayfa.text = gTools.fillZero(sayfNum, 3)

        // Text font boyutları
        // -------------------
        val tExtBoyu: Int = gTools.loadShrPrf(ctxt, "Meal Font", gTools.fntMeall)
        holder.row.txtMealAck.textSize = tExtBoyu.toFloat()

        // Arabic text is shown only when the item has some and the mealArap flag was on at bind
        // time; otherwise the view is hidden so a recycled row does not show the previous item's
        // text.
        if ((arapTxt != "") && (Meal_Islem.mealArap)) {
            holder.row.txtMealArap.textSize = (tExtBoyu + 10).toFloat()
            holder.row.txtMealArap.setTypeface(gTools.tyFace, Typeface.NORMAL)
            holder.row.txtMealArap.text = arapTxt
            holder.row.txtMealArap.visibility = View.VISIBLE
        } else {
            holder.row.txtMealArap.visibility = View.GONE
        }

        // Removes every "*" and the markers "(1)" to "(9)" from the translation. Only single-digit
        // markers match, so "(10)" is left as it is.
        var yazi: String = ayetMea

        if (ayetMea.contains("*")) {
            yazi = ayetMea.replace("*", "")
        }

        if (yazi.contains("(1)")) {
            yazi = yazi.replace("(1)", "")
        }

        if (yazi.contains("(2)")) {
            yazi = yazi.replace("(2)", "")
        }

        if (yazi.contains("(3)")) {
            yazi = yazi.replace("(3)", "")
        }

        if (yazi.contains("(4)")) {
            yazi = yazi.replace("(4)", "")
        }

        if (yazi.contains("(5)")) {
            yazi = yazi.replace("(5)", "")
        }

        if (yazi.contains("(6)")) {
            yazi = yazi.replace("(6)", "")
        }

        if (yazi.contains("(7)")) {
            yazi = yazi.replace("(7)", "")
        }

        if (yazi.contains("(8)")) {
            yazi = yazi.replace("(8)", "")
        }

        if (yazi.contains("(9)")) {
            yazi = yazi.replace("(9)", "")
        }

        // In every mode except "A", the mealAykKrk1/2 markers are replaced with fntMeal1/2 and the
        // result is parsed as HTML. In "A" mode the mealAykKrk markers are removed and the
        // mealArmKrk1/2 markers are replaced with fntAram1/2 instead.
        if (actvKnt != "A") {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.row.txtMealAck.text = Html.fromHtml(
                    yazi.replace(gTools.mealAykKrk1, gTools.fntMeal1).replace(gTools.mealAykKrk2, gTools.fntMeal2),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                // Below API 24 the replaced string is set as plain text, without HTML parsing.
                holder.row.txtMealAck.text = yazi.replace(gTools.mealAykKrk1, gTools.fntMeal1).replace(gTools.mealAykKrk2, gTools.fntMeal2)
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.row.txtMealAck.text = Html.fromHtml(
                    yazi.replace(gTools.mealAykKrk1, "").replace(gTools.mealAykKrk2, "").replace(gTools.mealArmKrk1, gTools.fntAram1).replace(gTools.mealArmKrk2, gTools.fntAram2),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                holder.row.txtMealAck.text = yazi.replace(gTools.mealAykKrk1, "").replace(gTools.mealAykKrk2, "").replace(gTools.mealArmKrk1, gTools.fntAram1).replace(gTools.mealArmKrk2, gTools.fntAram2)
            }

        }

        // Tapping the title or the verse number label asks the host to show or hide the toolbar.
        holder.row.txtMealSure.setOnClickListener {
            lstn.MealToolBarShowHide()
        }

        holder.row.txtMealAytNum.setOnClickListener {
            lstn.MealToolBarShowHide()
        }

        // Meal metnini panoya kopyalar
        // ----------------------------
        holder.row.imgMealCopy.setOnClickListener {

            // The message is built when the button is tapped, from the text currently shown in
            // txtMealAck. The Arabic line is added only if mealArap is on at that moment.
            var msj: String

            if (Meal_Islem.mealArap) {
                msj = arapTxt + "\n" +
                        holder.row.txtMealAck.text + "\n" +
                        sureAdi + " suresi/Ayt: " + ayetNum +
                        "  Syf: " + sayfNum
            } else {
                msj = holder.row.txtMealAck.text.toString() + "\n" +
                        sureAdi + " suresi/Ayt: " + ayetNum +
                        "  Syf: " + sayfNum
            }

            // Puts the message on the clipboard as plain text under the label "copy_text", then
            // shows a confirmation toast.
            val clipboard = ctxt.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copy_text", msj)
            clipboard.setPrimaryClip(clip)
            Mesaj("Meal metni kopyalandı", "Y")
        }

        // Ayet yazısını başkalarına gönderir veya paylaşır
        // ------------------------------------------------
        holder.row.imgMealPayl.setOnClickListener {

            var msj: String

            // Builds the same message as the copy button; in the version without Arabic, "Syf:" is
            // preceded by one space instead of two.
            if (Meal_Islem.mealArap) {
                msj = arapTxt + "\n" +
                        holder.row.txtMealAck.text + "\n" +
                        sureAdi + " suresi/Ayt: " + ayetNum +
                        "  Syf: " + sayfNum
            } else {
                msj = holder.row.txtMealAck.text.toString() + "\n" +
                        sureAdi + " suresi/Ayt: " + ayetNum +
                        " Syf: " + sayfNum
            }

            // Sends the message as text/plain through a chooser, so the user picks the app that
            // receives it.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, msj)
            ctxt.startActivity(Intent.createChooser(intent, "Ayet Meali Paylaş"))
        }

        // Meali favori olarak işaretler
        // -----------------------------
        holder.row.imgFavori.setOnClickListener {
            // The verse is found in the database by its surah number and ayetNum, not by its
            // position in the list.
            FavoriDegistir(pos, sureNum, ayetNum)
        }

        // Meali yer imi olarak işaretler
        // -----------------------------
        holder.row.imgYerImi.setOnClickListener {
            YerImiDegistir(pos, sureNum, ayetNum)
        }

        // Uzun basıldığında aıraç barlarını gösterir veya gizler
        // -------------------------------------------------------
        holder.row.lnlRowMealBody.setOnLongClickListener {
            // Returning false means the long press is not consumed by this listener.
            lstn.lnlButtonsShowHide()
            return@setOnLongClickListener false
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Meali favori olarak işaretler
    // -------------------------------
    fun FavoriDegistir(pos: Int, sureNum: Int, ayetSno: String) {

        // A result of -1 means the lookup failed and already showed a message, so nothing is
        // written. Otherwise the value is flipped: 0 becomes 1, and any other value becomes 0.
        var krdArr: Int = FavoriYerimiDegistir("Favori", sureNum, ayetSno)
        if (krdArr == -1) {
            return
        } else {
            krdArr = if (krdArr == 0) {
                1
            } else {
                0
            }
        }

        try {

            // The verse number is bound as a query argument, while the new value and the surah
            // number are added to the SQL string as integers.
            Anakuran.dbKk.execSQL(
                "Update Ayet Set Favori=" + krdArr +
                        " Where SureNu=" + sureNum +
                        " And AyetNu=?",
                arrayOf<Any>(ayetSno)
            )
            if (krdArr == 1) {
                Mesaj("Ayet favorilere eklendi", "Y")
            } else {
                Mesaj("Ayet favorilerden çıkartıldı", "Y")
            }

            // The refresh runs only after a successful update. If the update fails, an error
            // dialog is shown and the list is not reloaded.
            lstn.RefreshMeal()

        } catch (e: Exception) {
            gTools.ShowDialog(ctxt, "Hata", e.toString())
        }

    }

    // Meali yer imi olarak işaretler
    // -------------------------------
    fun YerImiDegistir(pos: Int, sureNum: Int, ayetSno: String) {

        // Works like FavoriDegistir but on the Yerimi column: -1 aborts, 0 becomes 1, and any
        // other value becomes 0.
        var krdArr: Int = FavoriYerimiDegistir("Yerimi", sureNum, ayetSno)
        if (krdArr == -1) {
            return
        } else {
            krdArr = if (krdArr == 0) {
                1
            } else {
                0
            }
        }

        try {

            Anakuran.dbKk.execSQL(
                "Update Ayet Set Yerimi=" + krdArr +
                        " Where SureNu=" + sureNum +
                        " And AyetNu=?",
                arrayOf<Any>(ayetSno)
            )
            if (krdArr == 1) {
                Mesaj("Ayet yer imlerine eklendi", "Y")
            } else {
                Mesaj("Ayet yer imlerinden çıkartıldı", "Y")
            }

            lstn.RefreshMeal()

        } catch (e: Exception) {
            gTools.ShowDialog(ctxt, "Hata", e.toString())
        }

    }

    // Ayetin verilen alandaki (Favori/Yerimi) değerini döndürür, bulunamazsa -1
    // --------------------------------------------------------------------------
    fun FavoriYerimiDegistir(alan: String, sureNum: Int, ayetSno: String): Int {

        // alan is inserted into the SQL as the column name, so it must be a real column of Ayet,
        // either "Favori" or "Yerimi". The result stays -1 unless a row is read.
        var krdArr = -1
        var cursor: Cursor

        try {

            cursor = Anakuran.dbKk.rawQuery(
                "Select " + alan + " From Ayet" +
                        " Where SureNu=" + sureNum +
                        " And AyetNu=?",
                arrayOf(ayetSno)
            )

            // No matching verse: the cursor is closed, a toast is shown and -1 is returned.
            if (cursor.count == 0) {
                cursor.close()
                Mesaj("Aranan kayıt bulunamadı")
                return krdArr
            }

            if (cursor.moveToFirst()) {
                // Reads the first matching row. If the column cannot be found the call throws, the
                // catch below shows the error dialog, and -1 is returned.
                krdArr = cursor.getInt(cursor.getColumnIndexOrThrow(alan))
                cursor.close()
            } else {
                Mesaj("Aranan kayıt bulunamadı")
            }
        } catch (e: Exception) {
            gTools.ShowDialog(ctxt, "Hata", e.toString())
        }

        return krdArr
    }

    // ekrana toast ile mesaj basar
    // ---------------------------
    @Suppress("UNUSED_PARAMETER")
    fun Mesaj(msg: String, bck: String = "K") {
        // Every message is shown as a toast; bck has no effect.
        gTools.ToastMesaj(ctxt, msg)
    }

}
