/*
 * Reads the device's position, turns it into a city and street address, and then either sets
 * prayer times for that city or opens nearby mosques in a map app. Permission is asked through
 * LocatePerm, and a granted result lets Location_Kontrol start GetKonum. Its onChangeLocate
 * callback feeds GetAdress, which fills the fields enl, boy, adresx, adrIll and knmShr that the
 * button handlers read. The texts of btnKnmBul and btnKnmSeh also act as the screen's state.
 * Applying a city goes through a dialog and Konumdata, whose onKonumSonuc answer closes the
 * activity with a result code.
 */
package com.cyleren.vaktisalat.namaz.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.cyleren.vaktisalat.R
import com.cyleren.vaktisalat.databinding.SehirKonumBinding
import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.namaz.interfeyz.GetKonum
import com.cyleren.vaktisalat.namaz.interfeyz.Konumdata
import com.cyleren.vaktisalat.namaz.model.Model_Locate
import com.cyleren.vaktisalat.namaz.receiver.Receiver_Init
import com.cyleren.vaktisalat.tools.Diyalog
import com.cyleren.vaktisalat.tools.LocatePerm
import com.cyleren.vaktisalat.tools.gTools
import java.util.Locale

class Sehir_Konum : AppCompatActivity(),
    Konumdata.KnmNmz_OnClick,
    GetKonum.Locates_OnClick {
    private lateinit var dtb: SehirKonumBinding
    lateinit var contxt: Context

    /**
     * Both flags start false and become true only in KonumIzni_Tmm; until then Location_Kontrol
     * never starts a read.
     */
    var knmIzn:Boolean = false
    var prvIzn:Boolean = false
    var adrIll:String=""
    /**
     * City sent to Konumdata: the district, or the province when the district contains "Merkez";
     * adrIll always holds the province.
     */
    var knmShr:String=""
    /**
     * Multi-line address for sharing and copying; it is set only by a successful GetAdress.
     */
    var adresx:String=""

    var modul: String = ""
    var shd: Shared_Pref = Shared_Pref()
    /**
     * Latitude and longitude stay 0.0 until GetAdress gets a geocoding result.
     */
    var enl:Double = 0.0
    var boy:Double = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dtb = SehirKonumBinding.inflate(layoutInflater)
        setContentView(dtb.root)
        contxt = this@Sehir_Konum

        val tBarColor=gTools.getTBarColor(contxt)
        gTools.setBildCubugu(contxt, this)
        dtb.lnlTBarSehKnm.setBackgroundColor(tBarColor)

        dtb.rllKonumBody.setBackgroundColor(gTools.getActivityBodyColor(contxt))
        dtb.lnlKonumPanel.setBackgroundColor(gTools.getActivityExtraColor(contxt))

        dtb.lnlKnmAdr.visibility=View.GONE
        dtb.prgBarLok.visibility= View.INVISIBLE

        // A missing extra falls back to "C", the mosque mode; only "K" shows the city buttons.
        modul = intent.getStringExtra("Modül") ?: "C"
        // Loads the stored settings into shd before ekrAcik is read below.
        shd.Bilgiler(contxt)

        if (modul=="K") {
            dtb.txtTitKnmSeh.text=" Konumdan Şehir Seç"
            dtb.lnlKnmButtons.visibility=View.VISIBLE
        }
        else {
            dtb.txtTitKnmSeh.text=" Yakındaki Camiler"
            dtb.lnlKnmButtons.visibility=View.GONE
        }

        if (shd.ekrAcik)  window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Each status call ends in Location_Kontrol, which with both flags still false only resets
        // the panel.
        konumPerText (gTools.check_AccFinePerm (contxt))
        konumPrvText (gTools.check_GpsProvPerm (contxt))
    }

    ///////////////////////////////////////////////////////////////
    // İzin durumu //
    ///////////////////////////////////////////////////////////////

    fun konumPerText(drm:Boolean) {
        if (drm) {
            dtb.txtPerIzn.text="Açık"
            dtb.txtPerIzn.setTextColor(getColor(R.color.rnk_yesil))
        }
        else {
            dtb.txtPerIzn.text="Kapalı"
            dtb.txtPerIzn.setTextColor(getColor(R.color.rnk_kirmizi))
        }

        Location_Kontrol()
    }

    fun konumPrvText(drm:Boolean) {
        if (drm) {
            dtb.txtLocIzn.text="Açık"
            dtb.txtLocIzn.setTextColor(getColor(R.color.rnk_yesil))
        }
        else {
            dtb.txtLocIzn.text="Kapalı"
            dtb.txtLocIzn.setTextColor(getColor(R.color.rnk_kirmizi))
        }

        Location_Kontrol()
    }

    fun Location_Kontrol() {
        // A missing flag puts the panel back to idle: empty city button, permission button shown,
        // address hidden.
        if (! knmIzn || !prvIzn) {
            dtb.btnKnmBul.text="Konum bul"
            dtb.btnKnmSeh.text=""
            dtb.btnKnmOpn.visibility = View.VISIBLE
            dtb.lnlKnmAdr.visibility=View.GONE
            dtb.prgBarLok.visibility= View.INVISIBLE
            return
        }

        dtb.btnKnmBul.text="Konum bul"
        // While btnKnmSeh contains "Okunuyor", the click handlers refuse new actions.
        dtb.btnKnmSeh.text="Okunuyor..."
        dtb.prgBarLok.visibility = View.VISIBLE
        dtb.btnKnmOpn.visibility = View.INVISIBLE

        Start_Location()
    }

    ///////////////////////////////////////////////////////////////
    // Konum dinle //
    ///////////////////////////////////////////////////////////////

    fun Start_Location() {

        // Any konumKont value other than "Fused" uses the Prov path; both report back through
        // onChangeLocate.
        if (gTools. konumKont == "Fused" )
        GetKonum(contxt,"Sehir_Konum",this)
            .Fused()
        else
        GetKonum(contxt,"Sehir_Konum",this)
            .Prov()
    }

    override fun onChangeLocate(ok: Boolean, loc: Location?) {
        // ok is taken to mean loc is non-null; a failure clears the city button so the next tap
        // asks for permission again.
        dtb.prgBarLok.visibility = View.INVISIBLE
        if (ok) {
            GetAdress(loc!!.latitude,loc.longitude)
        }
        else { dtb.btnKnmSeh.text=""; Mesaj  ("Adres bilgisi alınamadı") }
    }

    ///////////////////////////////////////////////////////////////
    // Konum izni //
    ///////////////////////////////////////////////////////////////

    fun txt_KnmIznClick(view: View) {
        if (!gTools.Internet_Varmi(contxt)) {
            Mesaj(gTools.intBagYok) ; return }
        Konum_Izni()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; RESULT_OK from LocatePerm counts as both permissions granted.
     */
    val launchLokasyon: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) KonumIzni_Tmm() else KonumIzni_Yok()
        }

    fun Konum_Izni() {
        // LocatePerm gets "Sehir_Cami" in mosque mode and "Sehir_Konum" in every other mode.
        val s = if (modul == "C") "Sehir_Cami" else "Sehir_Konum"
        val intent= Intent(contxt, LocatePerm::class.java).putExtra("Modül", s)
        launchLokasyon.launch(intent)
    }

    fun KonumIzni_Tmm() {
        // Both flags are set before the label calls, because each of those calls runs
        // Location_Kontrol, which only proceeds when both are true.
        knmIzn=true
        prvIzn=true
        konumPerText(true)
        konumPrvText(true)
        Location_Kontrol()
    }
    fun KonumIzni_Yok() {
        // Only knmIzn is cleared, which is enough for Location_Kontrol to reset the panel.
        knmIzn=false
        konumPerText(false)
    }

    ///////////////////////////////////////////////////////////////
    // Diğer //
    ///////////////////////////////////////////////////////////////

    fun txt_KonumBulClick(view: View) {
        if (!gTools.Internet_Varmi(contxt)) {
            Mesaj(gTools.intBagYok) ; return }

        // An "Uygula" label means a city is already read, so this button points to the apply
        // button instead.
        if (dtb.btnKnmBul.text.toString().contains("Uygula")) { Mesaj("Lütfen yandaki butona basınız"); return }
        if (dtb.btnKnmSeh.text.toString().contains("Okunuyor")) { Mesaj("İşlem devam ediyor..."); return }
        Konum_Izni()
    }

    fun txt_KnmGoreAyrClick(view: View) {
        if (!gTools.Internet_Varmi(contxt)) {
            Mesaj(gTools.intBagYok) ; return }

        // The checks run in this order: a running read blocks everything; a "Konum" label or an
        // empty city means nothing was read, so permission is asked; only a read city reaches the
        // dialog.
        if (dtb.btnKnmSeh.text.toString().contains("Okunuyor")) { Mesaj("İşlem devam ediyor..."); return }
        if (dtb.btnKnmBul.text.toString().contains("Konum")) { Konum_Izni(); return }
        if (dtb.btnKnmSeh.text.toString()=="") { Konum_Izni(); return }
        KonumaGoreVakitler()
    }

    fun KonumaGoreVakitler () {
        // The font tags make the city red and bold, so the dialog message is expected to render
        // markup.
        val ilAdi="<font color='red'><b>" + knmShr + "</b></font>"
        Diyalog().Init(contxt)
            .setIcon(R.drawable.img_help48)
            .setColor(Diyalog().BEYAZ,Diyalog().KIRMIZI)
            .setTitle("Vakit Ayarla")
            .setMesaj("Namaz vakitleri;\n$ilAdi şehrine göre ayarlanacak, onaylıyor musunuz?")
            .setPozBtn("Tamam")
            .setNegBtn("Vazgeç")
            .setResult {
                // Only "OK" acts; any other result leaves the screen unchanged.
                when (it) {
                    "OK" -> { Konum_Degisti_Abi() }
                }
            }
            .Show()
    }

    fun Konum_Degisti_Abi() {
        dtb.prgBarLok.visibility = View.VISIBLE
        // The answer arrives in onKonumSonuc.
        Konumdata(contxt, adrIll, knmShr, false, this)
            .Get()
    }

    override fun onKonumSonuc(dns: Boolean, model: Model_Locate, msg: String) {
        // On failure the activity closes with result code 0, RESULT_CANCELED.
        if (! dns) {
            Mesaj(msg)
            dtb.prgBarLok.visibility = View.INVISIBLE
            setResult (0)
            finish() ; return
        }
        // The main screen's district is updated only when the "Anafrm_Acik" flag says that screen
        // is open.
        if (gTools.loadShrPrf (contxt,"Anafrm_Acik",false))
            Ananamaz.ilceSecim = model.ilcAdi

        gTools.Widget_Yenile(contxt, "Konum_Yenile:Sehir_Lokasyon")

        // Widgets and daily alarms are refreshed before the activity returns -1, RESULT_OK.
        Receiver_Init().GunlukAlarmlar(contxt,true,"Sehir_Konum")

        dtb.prgBarLok.visibility= View.INVISIBLE
        setResult (-1)
        finish()
    }

    fun GetAdress(lat:Double, lon:Double) {

        // A null result returns before enl and boy change, so the old coordinates stay.
        val modelLocat = gTools.getModelLocat(contxt,lat,lon) ?: run {
            dtb.btnKnmSeh.text=""; Mesaj("Adres bilgisi alınamadı"); return
        }

        enl=lat
        boy=lon
        // Example: "Atatürk Cd., Konya, Türkiye" becomes "Atatürk Cd.\nKonya\n" after both
        // replacements and "Atatürk Cd.\nKonya" after trim.
        adresx = modelLocat.adrAdr.replace(", ","\n")
        if (adresx.contains("Türkiye")) adresx=adresx.replace("Türkiye", "")
        adresx = adresx.trim()
        // uppercase follows the device locale, so in a Turkish locale "i" becomes "İ".
        adrIll = modelLocat.adrIll.uppercase(Locale.getDefault())
        // Example: adrIll "Konya" with adrIlc "Merkez" gives "KONYA"; adrIlc "Selçuklu" gives
        // "SELÇUKLU".
        knmShr= if (modelLocat.adrIlc.contains("Merkez")) {
            modelLocat.adrIll.uppercase(Locale.getDefault())

        } else modelLocat.adrIlc.uppercase(Locale.getDefault())

        // With an empty name the city button is cleared, so the next tap asks for permission
        // again instead of applying.
        if (knmShr.isNotEmpty()) {
            dtb.btnKnmBul.text = "Uygula ->"
            dtb.btnKnmSeh.text=knmShr
            dtb.txtKnmAdr.text=adresx
            dtb.lnlKnmAdr.visibility=View.VISIBLE
            if (modul == "C") dtb.lnlCamiAra.visibility=View.VISIBLE
            else dtb.lnlCamiAra.visibility=View.GONE
        }
        else {
            dtb.btnKnmSeh.text=""
            dtb.lnlKnmAdr.visibility=View.INVISIBLE }
        dtb.prgBarLok.visibility = View.INVISIBLE
    }

    fun btn_CamiBulClick(view: View) {
        // Zero marks "no location read yet"; any other latitude or longitude passes this check.
        if (enl != 0.0 || boy != 0.0){
            // Builds a geo URI at zoom 15 with a "mosque" query; setPackage sends it to the Google
            // Maps app only.
            val strUri = "geo:"+enl+","+ boy + "?z=15&q=mosque"
            val uri = Uri.parse(strUri)
            val mapintent = Intent(Intent.ACTION_VIEW, uri)
            mapintent.setPackage("com.google.android.apps.maps")
            startActivity(mapintent)
        }
        else Mesaj("Konum bilgileri alınamadı")
    }

    fun btn_AdresPayClick(view: View) {
        // An empty adresx means no address has been read yet.
        if (adresx=="") { Mesaj("Adres bilgisi yok"); return }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, adresx)
        startActivity(Intent.createChooser(intent, "Adres Paylaş"))
    }

    fun btn_AdresCpyClick(view: View) {
        if (adresx=="") { Mesaj("Adres bilgisi yok"); return }
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Adres",adresx)
        clipboard.setPrimaryClip(clip)
        gTools.ToastMesaj(contxt,"Adres kopyalandı")
    }

    ///////////////////////////////////////////////////////////////
    //  Konum bilgileri
    ///////////////////////////////////////////////////////////////

    fun btn_KonumPayClick(view: View) {
        // Only the latitude is tested, and 0.0 is taken as no location read.
        if (enl==0.toDouble()) { Mesaj("Konum bilgisi yok"); return }
        // The shared text is a maps web link with the coordinates as its query.
        val konm= "http://maps.google.com/maps?q="+enl+","+ boy+"&iwloc=A"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, konm)
        startActivity(Intent.createChooser(intent, "Konum Paylaş"))
    }

    fun btn_KonumCpyClick(view: View) {
        if (enl==0.toDouble()) { Mesaj("Konum bilgisi yok"); return }
        val konm= "http://maps.google.com/maps?q="+enl+","+ boy+"&iwloc=A"
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Konum",konm)
        clipboard.setPrimaryClip(clip)
        gTools.ToastMesaj(contxt,"Konum kopyalandı")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the "SehLok_Acik" flag whenever this screen is destroyed.
        gTools.saveShrPrf (contxt,"SehLok_Acik",false)
    }

    fun Mesaj(msg:String) {
        gTools.ToastMesaj(contxt,msg)
    }

    fun Logmsg(msg:String) {
        gTools.Logd(msg)
    }

    fun img_KnmSehKapatClick(view: View) {
        finish()
    }
}
