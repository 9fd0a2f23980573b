/*
 * A RecyclerView adapter that shows one page image per list item: when mdl is "KRK" it loads an
 * image URI from gTools.getSyfImage, otherwise it uses a drawable from gTools.htmDuaSayfa. Each
 * bind sizes the image from the orientation and panel state and hands the view to the listener.
 * Taps go to the listener only after a one-time info dialog has been acknowledged through shared
 * preferences.
 */
package com.cyleren.vaktisalat.kuran.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.cyleren.vaktisalat.databinding.KuranPagerBinding
import com.cyleren.vaktisalat.kuran.activity.Hatim_Duasi
import com.cyleren.vaktisalat.kuran.activity.Kurani_Kerim
import com.cyleren.vaktisalat.kuran.model.Model_Kuran
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.gTools

import java.util.ArrayList

class Kuran_Adapter(val ctxt:Context,val mdl:String, val list:ArrayList<Model_Kuran>, val lstn: Intf) : RecyclerView.Adapter<Kuran_Adapter.Show_Holder>() {
    /**
     * Panel height subtracted in portrait; it changes only in "KRK" mode, so other modes keep 0.
     */
    var ckr: Int = 0
    var yatay: Boolean = false
   /**
    * Holds the most recently bound page image; each bind overwrites it.
    */
   lateinit var img: ImageView

    class Show_Holder(var row: KuranPagerBinding) : RecyclerView.ViewHolder(row.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Show_Holder {
        val binding = KuranPagerBinding.inflate(LayoutInflater.from(ctxt), parent, false)
        return Show_Holder(binding)
    }

    override fun onBindViewHolder(holder: Show_Holder, position: Int) {
        val pos = holder.bindingAdapterPosition
        val syf=list[pos].syf
        // Shared static field on Kurani_Kerim, so it points to the scroll view of the last bound
        // page.
        Kurani_Kerim.scw = holder.row.scwPagerx
        img = holder.row.imgPagerx
        if (mdl == "KRK") {
            yatay=Kurani_Kerim.yatay
            holder.row.imgPagerx.setImageURI(Uri.parse(gTools.getSyfImage(ctxt, syf)))
        } else {
            yatay=Hatim_Duasi.yatay
            holder.row.imgPagerx.setBackgroundResource(gTools.htmDuaSayfa[syf])
        }
        if (yatay) img.layoutParams.height = gTools.ytyEkrYuk
        else {
            // For example, with KrkPnlDgs true, pnlYuk 100 and ekr_Yuk 1800, the height becomes
            // 1700.
            if (mdl=="KRK") ckr=if(!Kurani_Kerim.KrkPnlDgs) 0 else gTools.pnlYuk
            img.layoutParams.height = gTools.ekr_Yuk - ckr
        }
        lstn.getKuranImageView(img,pos)
        // Sayfaya dokunma
        img.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Only finger-up reacts; returning true for every event keeps the gesture so the
                // up event arrives.
                if (event.action == MotionEvent.ACTION_UP) {
                    // Until the dialog's result stores true, taps show the help text instead of
                    // reaching the listener.
                    if (!gTools.loadShrPrf(ctxt, "Kuran_Page_İnfo", false)) {
                        Diyalog().Init(ctxt)
                            .setTitle("Bilgilendirme")
                            .setMesaj("Sayfanın dörde bölümü ile her bir parçasına tıkladığınızda farklı özellik çalışır:\nÜst-Sol: Kaydırma Ayarları menüsü, Üst-Sağ: Hat, Kurra ve Renk Ayarları, Alt-Sol: Alt-Üst Panelleri gizler/gösterir, Alt-Sağ: Ses ayar menüsü.")
                            .setNegBtn("Kapat")
                            .setResult{gTools.saveShrPrf(ctxt, "Kuran_Page_İnfo", true) }
                            .Show()
                    } else lstn.onKuranPageClick(holder.row.imgPagerx,pos, event)
                }
                return true
            }
        })
    }

    override fun getItemCount(): Int = list.size
    fun Mesaj(msg:String){gTools.ToastMesaj(ctxt,msg)}
    fun Logmsg(msg: String){gTools.Logd(msg)}
    /**
     * getKuranImageView runs on every bind, onKuranPageClick on acknowledged taps.
     */
    interface Intf{
        fun onKuranPageClick(img:ImageView,pos: Int,event: MotionEvent)
        fun getKuranImageView(img:ImageView,pos:Int)
    }

}
