/*
 * Rebuilds the app's alarms for today's prayer-related times, at most once per calendar day unless
 * a caller forces it. GunlukAlarmlar re-arms a daily repeating alarm pointing back at this
 * receiver, stores today's date and calls Alarmlari_Yenile, which runs the group methods
 * (*_Ayarla) in turn. Each group loads today's times from Gunluk_Namaz and the settings that
 * shd.Bilgiler loads, then calls a per-time method. That method builds an intent, turns the target
 * into an hour and minute on today's date, skips targets already past, and either schedules
 * through Alarm_Setup or cancels through Alarm_Iptal. Each per-time method overwrites the fields
 * vak_Saat and vak_Vakt.
 */
package com.cyleren.vaktisalat.namaz.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.widget.Toast

import com.cyleren.vaktisalat.namaz.Ananamaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Gunluk_Namaz
import com.cyleren.vaktisalat.namaz.fonksiyon.Shared_Pref
import com.cyleren.vaktisalat.tools.gTools
import com.cyleren.vaktisalat.tools.gTools.Logd
import com.cyleren.vaktisalat.tools.gTools.ToastMesaj
import com.cyleren.vaktisalat.tools.gTools.almExact
import com.cyleren.vaktisalat.tools.gTools.frm_Clc
import com.cyleren.vaktisalat.tools.gTools.frm_DMY
import com.cyleren.vaktisalat.tools.gTools.frm_YMD
import com.cyleren.vaktisalat.tools.gTools.getYMD
import com.cyleren.vaktisalat.tools.gTools.isDayCuma
import com.cyleren.vaktisalat.tools.gTools.loadShrPrf
import com.cyleren.vaktisalat.tools.gTools.penFlg
import com.cyleren.vaktisalat.tools.gTools.saveShrPrf

import java.util.Calendar

/**
 * The daily repeating alarm set in GunlukAlarmlar uses this class with request code 0, so its
 * deliveries come back to onReceive.
 */
class Receiver_Init : BroadcastReceiver() {
  /**
   * almGuncelle is false here, so a second delivery on the same date returns early. actvt is
   * non-empty, so a silence cancel started from here never changes the ringer mode.
   */
  override fun onReceive(context: Context, intent: Intent) {
    GunlukAlarmlar(context,false,"Receiver_Init")
  }

  /**
   * Runs only when the stored "Yirmidört Saat" date differs from today's frm_DMY text, or when
   * almGuncelle is true. The default "00.00.0000" never equals a formatted real date, so the first
   * run on a device always proceeds.
   */
  fun GunlukAlarmlar(contxt: Context, almGuncelle: Boolean, actvt: String) {
    val snrTrh = loadShrPrf(contxt,"Yirmidört Saat","00.00.0000")
    val bgnTrh = frm_DMY.format(System.currentTimeMillis())
    if (snrTrh!=bgnTrh || almGuncelle) {
      // The trigger is today's date at 00:01:00, not tomorrow's. The one-day interval carries the
      // alarm to later days.
      val clnNmz: Calendar = Calendar.getInstance()
      clnNmz.set(Calendar.HOUR_OF_DAY, 0)
      clnNmz.set(Calendar.MINUTE, 1)
      clnNmz.set(Calendar.SECOND, 0)
      val almNmz = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
      // AlarmManager replaces an existing alarm for an equal PendingIntent. Because this one
      // always uses request code 0 and the same receiver class, each run re-arms the single daily
      // alarm and does not add another.
      val prnNmz = PendingIntent.getBroadcast(contxt, 0, Intent(contxt, Receiver_Init::class.java), penFlg)
      // 1000*60*60*24 = 86,400,000 ms, one day. It still fits in an Int.
      almNmz.setInexactRepeating(AlarmManager.RTC_WAKEUP, clnNmz.timeInMillis, 1000*60*60*24, prnNmz)
      // The date is saved before anything is rebuilt, so any later call on the same day with
      // almGuncelle false stops at the check above.
      shd.setSharedPref(contxt,"Yirmidört Saat",bgnTrh)
      // An empty "Kadin_Özel" means the setting is off, and alarms are rebuilt at once. A
      // non-empty value is read as a date through getYMD.
      val kadOzl = loadShrPrf(contxt,"Kadin_Özel","")
      if (kadOzl!="") {
        val kadSnr = getYMD(kadOzl)
        val bgnSnr = frm_YMD.format(System.currentTimeMillis())
        // String comparison follows date order only because both sides are in year-month-day
        // order. When the stored end date is today or earlier, the setting is cleared, all
        // warnings are switched back on and alarms are rebuilt. While it is still ahead, nothing
        // is rebuilt for the day.
        if (kadSnr <= bgnSnr) {
          saveShrPrf(contxt,"Kadin_Özel","")
          saveShrPrf(contxt,"tum_Uyarilar",true)
          // Only touches the view when the main screen reports itself open. It resets the main
          // icon to the first image in imgAlarim.
          if (Ananamaz.AnaFrmOpen) Ananamaz.dtb.imgMainEUS.setBackgroundResource(Ananamaz.imgAlarim[0])
          Alarmlari_Yenile(contxt,actvt)
        }
      } else Alarmlari_Yenile(contxt,actvt)
    }
  }

  /**
   * Passing "Tamamı" makes every time inside each group method run, so one call covers warnings,
   * call-to-prayer alarms, silence windows, restricted-time alerts, night prayer and the extra
   * alarm.
   */
  fun Alarmlari_Yenile(contxt: Context, actvt: String) {
    Ezanlari_Ayarla(contxt,"Tamamı",actvt)
    Bildirim_Ayarla(contxt,"Tamamı",actvt)
    Sessizal_Ayarla(contxt,"Tamamı",actvt)
    Kerahets_Ayarla(contxt,"Tamamı",actvt)
    Teheccud_Ayarla(contxt,actvt)
    ExtAlarm_Ayarla(contxt,actvt)
    Toast.makeText(contxt,"VaktiSalat alarmları yenilendi",Toast.LENGTH_SHORT).show()
  }

  /**
   * Scratch clock texts: vak_Saat is the current time and vak_Vakt the target. They are
   * overwritten on each per-time call and only feed the "already past" check.
   */
  var vak_Saat = ""
  var vak_Vakt = ""
  /**
   * Shared settings holder. Each group method calls shd.Bilgiler(contxt) before reading its
   * fields, so values reflect preferences at that moment.
   */
  val shd = Shared_Pref()

  // EZAN ALARMLARI KURALIM
  fun Ezanlari_Ayarla(contxt: Context,vktKnt:String,actvt:String) {
    // When today's data is empty, the whole group returns without scheduling or cancelling
    // anything.
    val gnlNmz = Gunluk_Namaz().Get(contxt)
    if (gnlNmz.empty) return
    shd.Bilgiler(contxt)
    // vktKnt picks a single time or "Tamamı" for all. Any other value schedules nothing.
    if (vktKnt=="İmsak"||vktKnt=="Tamamı")
      Vakitler (contxt,shd.imsOku,shd.imsTit,gnlNmz.vkt_Ims,"İmsak",21,actvt,gnlNmz.txt_Hicri)
    if (vktKnt=="Sabah"||vktKnt=="Tamamı")
      Vakitler (contxt,shd.sbhOku,shd.sbhTit,gnlNmz.vkt_Sbh,"Sabah",22,actvt,gnlNmz.txt_Hicri)
    // "Öğle", "Cuma" and "Tamamı" all lead to the same day check. On a Friday the noon time goes
    // out as "Cuma" with request code 24, otherwise as "Öğle" with 23. Only one of the two codes
    // is touched per day, so the other keeps whatever alarm it had.
    when (vktKnt) { "Öğle","Cuma","Tamamı"->  if (!isDayCuma())
      Vakitler (contxt,shd.oglOku,shd.oglTit,gnlNmz.vkt_Ogl,"Öğle",23,actvt,gnlNmz.txt_Hicri)
    else Vakitler (contxt,shd.oglOku,shd.oglTit,gnlNmz.vkt_Ogl,"Cuma",24,actvt,gnlNmz.txt_Hicri) }
    if (vktKnt=="İkindi"||vktKnt=="Tamamı")
      Vakitler (contxt,shd.iknOku,shd.iknTit,gnlNmz.vkt_Ikn,"İkindi",25,actvt,gnlNmz.txt_Hicri)
    if (vktKnt=="Akşam"||vktKnt=="Tamamı")
      Vakitler (contxt,shd.aksOku,shd.aksTit,gnlNmz.vkt_Aks,"Akşam",26,actvt,gnlNmz.txt_Hicri)
    if (vktKnt=="Yatsı"||vktKnt=="Tamamı")
      Vakitler (contxt,shd.yatOku,shd.yatTit,gnlNmz.vkt_Yat,"Yatsı",27,actvt,gnlNmz.txt_Hicri)
  }

  /**
   * Only the hour and minute of nmz_vkt are used. For example, a value whose frm_Clc text is
   * "05:42" yields hour 5 and minute 42 set on today's calendar with second 0, and its date part
   * is dropped.
   */
  fun Vakitler(contxt: Context,ezn_oku:Boolean,ezn_tit:Boolean,
       nmz_vkt:Long, vkt_Adi:String, req:Int, actvt:String, hcr_Tak:String) {
    val almNmz = Intent(contxt, Receiver_Ezan::class.java)
    almNmz.putExtra("Alm_Tipi", "Ezan")
    almNmz.putExtra("Vkt_Adi", vkt_Adi)
    almNmz.putExtra("Ezn_Ses", ezn_oku)
    almNmz.putExtra("Ezn_Tit", ezn_tit)
    almNmz.putExtra("Vkt_Clc", nmz_vkt)
    almNmz.putExtra("Ezn_Hic", hcr_Tak)
    // Intent extras do not count in PendingIntent matching. The distinct req per time is what
    // keeps each alarm separate and lets Alarm_Iptal find it again.
    val prnNmz = PendingIntent.getBroadcast(contxt, req, almNmz, penFlg)
    val chrNmz: Int = frm_Clc.format(nmz_vkt).substring(0, 2).toInt()
    val chrDkk: Int = frm_Clc.format(nmz_vkt).substring(3, 5).toInt()
    val clnNmz = Calendar.getInstance()
    clnNmz.set(Calendar.HOUR_OF_DAY, chrNmz)
    clnNmz.set(Calendar.MINUTE, chrDkk)
    clnNmz.set(Calendar.SECOND, 0)
    vak_Saat = frm_Clc.format(System.currentTimeMillis())
    vak_Vakt = frm_Clc.format(nmz_vkt)
    // Compares the clock texts as strings. With target "05:42" and now "06:10" the result is
    // negative, and the method returns without scheduling or cancelling. A target in the current
    // minute still proceeds.
    if (vak_Vakt.compareTo(vak_Saat) < 0) return
    // Either the sound or the vibration switch is enough to schedule. With both off the alarm is
    // cancelled.
    if (ezn_oku || ezn_tit) Alarm_Setup(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_Ezanı",prnNmz)
    else Alarm_Iptal(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_Ezanı","Ezn",actvt)
  }

  // EZAN BİLDİRİMLERİ KURALIM
  fun Bildirim_Ayarla(contxt: Context,vktKnt:String,actvt:String) {
    val gnlNmz = Gunluk_Namaz().Get(contxt)
    if (gnlNmz.empty) return
    shd.Bilgiler(contxt)
    if (vktKnt=="İmsak"||vktKnt=="Tamamı")
      Bildirimler (contxt,shd.bilIms,shd.bluIms,shd.bltIms,
          gnlNmz.vkt_Ims,"İmsak",11,actvt,gnlNmz.txt_Hicri)
    if (vktKnt=="Sabah"||vktKnt=="Tamamı")
      Bildirimler (contxt,shd.bilSbh,shd.bluSbh,shd.bltSbh,
          gnlNmz.vkt_Sbh,"Sabah",12,actvt,gnlNmz.txt_Hicri)
    when (vktKnt) { "Öğle","Cuma","Tamamı"->  if (!isDayCuma())
      Bildirimler (contxt,shd.bilOgl,shd.bluOgl,shd.bltOgl,
          gnlNmz.vkt_Ogl,"Öğle",13,actvt,gnlNmz.txt_Hicri)
    else Bildirimler (contxt,shd.bilCum,shd.bluCum,shd.bltCum,
        gnlNmz.vkt_Ogl,"Cuma",14,actvt,gnlNmz.txt_Hicri) }
    if (vktKnt=="İkindi"||vktKnt=="Tamamı")
      Bildirimler (contxt,shd.bilIkn,shd.bluIkn,shd.bltIkn,
          gnlNmz.vkt_Ikn,"İkindi",15,actvt,gnlNmz.txt_Hicri)
    if (vktKnt=="Akşam"||vktKnt=="Tamamı")
      Bildirimler (contxt,shd.bilAks,shd.bluAks,shd.bltAks,
          gnlNmz.vkt_Aks,"Akşam",16,actvt,gnlNmz.txt_Hicri)
    if (vktKnt=="Yatsı"||vktKnt=="Tamamı")
      Bildirimler (contxt,shd.bilYat,shd.bluYat,shd.bltYat,
          gnlNmz.vkt_Yat,"Yatsı",17,actvt,gnlNmz.txt_Hicri)
  }

  fun Bildirimler(contxt: Context,bil_onc:String,bil_uyr:Boolean,
                          bil_tit:Boolean,nmz_vkt:Long, vkt_Adi:String, req:Int, actvt:String, hcr_Tak:String) {
    // Moves the target earlier by bil_onc minutes. For example, a 12:30 time with bil_onc "15"
    // gives 15*60000 = 900,000 ms earlier, so 12:15. bil_onc must be integer text, or toInt
    // throws.
    val clnnNmz = nmz_vkt-bil_onc.toInt()*1000*60
    val almNmz = Intent(contxt, Receiver_Uyari::class.java)
    almNmz.putExtra("Alm_Tipi", "Uyarı")
    almNmz.putExtra("Vkt_Adi", vkt_Adi)
    almNmz.putExtra("Uyr_Onc", bil_onc)
    almNmz.putExtra("Uyr_Ses", bil_uyr)
    almNmz.putExtra("Uyr_Tit", bil_tit)
    almNmz.putExtra("Vkt_Clc", clnnNmz)
    almNmz.putExtra("Uyr_Hic", hcr_Tak)
    val prnNmz = PendingIntent.getBroadcast(contxt, req, almNmz, penFlg)
    val chrNmz = frm_Clc.format(clnnNmz).substring(0, 2).toInt()
    val chrDkk = frm_Clc.format(clnnNmz).substring(3, 5).toInt()
    val clnNmz = Calendar.getInstance()
    clnNmz.set(Calendar.HOUR_OF_DAY, chrNmz)
    clnNmz.set(Calendar.MINUTE, chrDkk)
    clnNmz.set(Calendar.SECOND, 0)
    vak_Saat = frm_Clc.format(System.currentTimeMillis())
    vak_Vakt = frm_Clc.format(clnnNmz)
    // The past check uses the shifted warning time, so a warning whose lead time has already
    // passed is skipped even when the prayer time itself is still ahead.
    if (vak_Vakt.compareTo(vak_Saat) < 0) return
    // A lead of 0 minutes cancels the warning even when the sound or vibration switch is on.
    if (bil_onc.toInt()>0&&(bil_uyr||bil_tit)) {
      Alarm_Setup(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_Uyarı",prnNmz)
    } else Alarm_Iptal(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_Uyarı","Bld",actvt)
  }

  // SESSİZLİK ALARMLARINI KURALIM
  fun Sessizal_Ayarla(contxt: Context,vktKnt:String,actvt:String) {
    val gnlNmz = Gunluk_Namaz().Get(contxt)
    if (gnlNmz.empty) return
    shd.Bilgiler(contxt)
    // Each time gets a window from "onc" minutes before to "snr" minutes after. For example, Sabah
    // at 06:00 with 10 and 20 gives "05:50" to "06:20". Two alarms are set: "Ö" at the start (odd
    // code) and "S" at the end (next even code). Both carry both texts.
    if (vktKnt=="Sabah"||vktKnt=="Tamamı") {
      val sssBas:String = frm_Clc.format(gnlNmz.vkt_Sbh-(shd.oncSbh.toLong()*1000*60))
      val sssBit:String = frm_Clc.format(gnlNmz.vkt_Sbh+(shd.snrSbh.toLong()*1000*60))
      Sessizlik (contxt,"Ö",shd.sbhSsz,sssBas,sssBit,"Sabah",31,actvt)
      Sessizlik (contxt,"S",shd.sbhSsz,sssBas,sssBit,"Sabah",32,actvt)
    }
    // On Fridays the Cuma settings (oncCum, snrCum, cumSsz) and codes 35/36 replace the Öğle ones
    // (33/34).
    when (vktKnt) { "Öğle","Cuma","Tamamı"->  if (!isDayCuma()) {
      val sssBas:String = frm_Clc.format(gnlNmz.vkt_Ogl-(shd.oncOgl.toLong()*1000*60))
      val sssBit:String = frm_Clc.format(gnlNmz.vkt_Ogl+(shd.snrOgl.toLong()*1000*60))
      Sessizlik (contxt,"Ö",shd.oglSsz,sssBas,sssBit,"Öğle",33,actvt)
      Sessizlik (contxt,"S",shd.oglSsz,sssBas,sssBit,"Öğle",34,actvt)
    } else { val sssBas:String = frm_Clc.format(gnlNmz.vkt_Ogl-(shd.oncCum.toLong()*1000*60))
      val sssBit:String = frm_Clc.format(gnlNmz.vkt_Ogl+(shd.snrCum.toLong()*1000*60))
      Sessizlik (contxt,"Ö",shd.cumSsz,sssBas,sssBit,"Cuma",35,actvt)
      Sessizlik (contxt,"S",shd.cumSsz,sssBas,sssBit,"Cuma",36,actvt) } }
    if (vktKnt=="İkindi"||vktKnt=="Tamamı") {
      val sssBas:String = frm_Clc.format(gnlNmz.vkt_Ikn-(shd.oncIkn.toLong()*1000*60))
      val sssBit:String = frm_Clc.format(gnlNmz.vkt_Ikn+(shd.snrIkn.toLong()*1000*60))
      Sessizlik (contxt,"Ö",shd.iknSsz,sssBas,sssBit,"İkindi",37,actvt)
      Sessizlik (contxt,"S",shd.iknSsz,sssBas,sssBit,"İkindi",38,actvt)
    }
    if (vktKnt=="Akşam"||vktKnt=="Tamamı") {
      val sssBas:String = frm_Clc.format(gnlNmz.vkt_Aks-(shd.oncAks.toLong()*1000*60))
      val sssBit:String = frm_Clc.format(gnlNmz.vkt_Aks+(shd.snrAks.toLong()*1000*60))
      Sessizlik (contxt,"Ö",shd.aksSsz,sssBas,sssBit,"Akşam",39,actvt)
      Sessizlik (contxt,"S",shd.aksSsz,sssBas,sssBit,"Akşam",40,actvt)
    }
    if (vktKnt=="Yatsı"||vktKnt=="Tamamı") {
      val sssBas:String = frm_Clc.format(gnlNmz.vkt_Yat-(shd.oncYat.toLong()*1000*60))
      val sssBit:String = frm_Clc.format(gnlNmz.vkt_Yat+(shd.snrYat.toLong()*1000*60))
      Sessizlik (contxt,"Ö",shd.yatSsz,sssBas,sssBit,"Yatsı",41,actvt)
      Sessizlik (contxt,"S",shd.yatSsz,sssBas,sssBit,"Yatsı",42,actvt)
    }
  }

  /**
   * onc_snr "Ö" takes the hour and minute from the start text. Any other value takes them from the
   * end text. Both texts must have the hour at characters 0–1 and the minute at 3–4.
   */
  fun Sessizlik(contxt: Context,onc_snr:String,ssz_drm:Boolean,
              ssz_bas:String,ssz_bit:String,vkt_Adi:String,req:Int,actvt:String) {
    val almNmz = Intent(contxt, Receiver_Sessiz::class.java)
    almNmz.putExtra("Onc_Snr", onc_snr)
    almNmz.putExtra("Ssz_Bas", ssz_bas)
    almNmz.putExtra("Ssz_Bit", ssz_bit)
    val prnNmz = PendingIntent.getBroadcast(contxt, req, almNmz, penFlg)
    val chrNmz:Int
    val chrDkk:Int
    if (onc_snr=="Ö") {
      chrNmz = ssz_bas.substring(0, 2).toInt()
      chrDkk = ssz_bas.substring(3, 5).toInt()
    } else { chrNmz = ssz_bit.substring(0, 2).toInt()
      chrDkk = ssz_bit.substring(3, 5).toInt() }
    val clnNmz = Calendar.getInstance()
    clnNmz.set(Calendar.HOUR_OF_DAY, chrNmz)
    clnNmz.set(Calendar.MINUTE, chrDkk)
    clnNmz.set(Calendar.SECOND, 0)
    vak_Saat = frm_Clc.format(System.currentTimeMillis())
    // The past check uses the start text for both the start and the end alarm of a window.
    vak_Vakt = ssz_bas
    if (vak_Vakt.compareTo(vak_Saat) < 0) return
    // ssz_drm off cancels through the "Ssz" branch of Alarm_Iptal, which may also change the
    // ringer mode.
    if (ssz_drm) Alarm_Setup(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_Ssz_$onc_snr",prnNmz)
    else Alarm_Iptal(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_Sss_$onc_snr","Ssz",actvt)
  }

  // KERAHET ALARMLARINI KURALIM
  fun Kerahets_Ayarla(contxt: Context,vktKnt:String,actvt:String) {
    val gnlNmz = Gunluk_Namaz().Get(contxt)
    if (gnlNmz.empty) return
    shd.Bilgiler(contxt)
    // Noon minus oglKrhZmn minutes, used only as clock text inside the Sabah2 message. For
    // example, noon 12:30 with 45 gives "11:45".
    val ogl2KrhVkt:Long = gnlNmz.vkt_Ogl-(shd.oglKrhZmn.toInt()*1000*60)
    val ogl2KrhClk:String = frm_Clc.format(ogl2KrhVkt)
    if (vktKnt=="Sabah1"||vktKnt=="Tamamı") { val krh_Ozt:String
        = "${shd.Kr1SbhZmn} dakika süresince hiç bir namaz kılınmaz"
      // Sabah1 fires at the vkt_Gns time itself, Sabah2 kr2SbhZmn minutes after it. The Öğle and
      // Akşam alerts fire their set minutes before noon and Akşam.
      val krh_Vkt:Long = gnlNmz.vkt_Gns
      Kerahet(contxt,shd.kr1SbhZil,shd.kr1SbhTit,krh_Vkt,"Sabah1",51,actvt,"Sabah kerahat vakti başladı",krh_Ozt) }
    if (vktKnt=="Sabah2"||vktKnt=="Tamamı") {
      val tools = gTools
      val krh_Ozt:String
        ="Bir saate kadar İşrak namazı, sonrasında saat $ogl2KrhClk'"+tools.Rakam_Ek(ogl2KrhClk)+" kadar Duha namazı kılabilirsiniz"
      val krh_Vkt:Long = gnlNmz.vkt_Gns+(shd.kr2SbhZmn.toInt()*1000*60)
      Kerahet(contxt,shd.kr2SbhZil,shd.kr2SbhTit,krh_Vkt,"Sabah2",52,actvt,"Sabah kerahat vakti sona erdi",krh_Ozt) }
    if (vktKnt=="Öğle"||vktKnt=="Tamamı") { val krh_Ozt = "Öğle namazına kadar hiç bir namaz kılınmaz"
      val krh_Vkt:Long = gnlNmz.vkt_Ogl-(shd.oglKrhZmn.toInt()*1000*60)
      Kerahet(contxt,shd.krhZilOgl,shd.krhTitOgl,krh_Vkt,"Öğle",53,actvt,"Öğle kerahat vakti başladı",krh_Ozt) }
    if (vktKnt=="Akşam"||vktKnt=="Tamamı") { val krh_Ozt = "Akşam namazına kadar sadece ikindinin farzı kılınabilir"
      val krh_Vkt:Long = gnlNmz.vkt_Aks-(shd.aksKrhZmn.toInt()*1000*60)
      Kerahet(contxt,shd.krhZilAks,shd.krhTitAks,krh_Vkt,"Akşam",54,actvt,"Akşam kerahat vakti başladı",krh_Ozt) }
  }

  /**
   * Each call passes the short heading as the eighth argument, which goes into "Krh_Ozt". The
   * longer explanation goes into "Krh_Ack".
   */
  fun Kerahet(contxt: Context,krh_zil:Boolean, krh_tit:Boolean, krh_vkt:Long,vkt_Adi:String, req:Int, actvt:String, krh_ozt:String, krh_ack:String) {
    val almNmz = Intent(contxt, Receiver_Kerahet::class.java)
    almNmz.putExtra("Vkt_Adi", vkt_Adi)
    almNmz.putExtra("Vkt_Clc", krh_vkt)
    almNmz.putExtra("Krh_Ses", krh_zil)
    almNmz.putExtra("Krh_Tit", krh_tit)
    almNmz.putExtra("Krh_Ozt", krh_ozt)
    almNmz.putExtra("Krh_Ack", krh_ack)
    val prnNmz = PendingIntent.getBroadcast(contxt, req, almNmz, penFlg)
    val chrNmz = frm_Clc.format(krh_vkt).substring(0, 2).toInt()
    val chrDkk = frm_Clc.format(krh_vkt).substring(3, 5).toInt()
    val clnNmz = Calendar.getInstance()
    clnNmz.set(Calendar.HOUR_OF_DAY, chrNmz)
    clnNmz.set(Calendar.MINUTE, chrDkk)
    clnNmz.set(Calendar.SECOND, 0)
    vak_Saat = frm_Clc.format(System.currentTimeMillis())
    vak_Vakt = frm_Clc.format(krh_vkt)
    if (vak_Vakt.compareTo(vak_Saat) < 0) return
    if (krh_zil||krh_tit) Alarm_Setup(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_kerahet",prnNmz)
    else Alarm_Iptal(contxt,clnNmz.timeInMillis,req,"${vkt_Adi}_kerahet","Krh",actvt)
  }

  // TEHECCUD ALARMLARINI KURALIM
  fun Teheccud_Ayarla(contxt: Context,actvt:String) {
    // Both switches default to off and the time to "03:00", so a fresh install cancels request
    // code 60 unless 03:00 has already passed.
    val tehZil = loadShrPrf(contxt,"Teh_Zil",false)
    val tehTit = loadShrPrf(contxt,"Teh_Tit",false)
    val tehVkt = loadShrPrf(contxt,"Teheccüd_Saatı","03:00")
    Teheccud(contxt,tehZil,tehTit,tehVkt,60,actvt)
  }

  fun Teheccud(contxt: Context,teh_Zil:Boolean, teh_Tit:Boolean, teh_vkt:String, req:Int, actvt:String) {
    val almNmz = Intent(contxt, Receiver_Teheccud::class.java)
    val prnNmz = PendingIntent.getBroadcast(contxt, req, almNmz, penFlg)
    // teh_vkt comes straight from preferences, not through frm_Clc. It must use the same layout as
    // the current-time text, or the substring reads and the string comparison below misbehave.
    val chrNmz:Int = teh_vkt.substring(0, 2).toInt()
    val chrDkk:Int = teh_vkt.substring(3, 5).toInt()
    val clnNmz = Calendar.getInstance()
    clnNmz.set(Calendar.HOUR_OF_DAY, chrNmz)
    clnNmz.set(Calendar.MINUTE, chrDkk)
    clnNmz.set(Calendar.SECOND, 0)
    vak_Saat = frm_Clc.format(System.currentTimeMillis())
    // Same string comparison as the other methods, against teh_vkt itself. A night prayer time
    // earlier than now is skipped until the next daily rebuild.
    if (teh_vkt.compareTo(vak_Saat) < 0) return
    if (teh_Zil||teh_Tit) Alarm_Setup(contxt,clnNmz.timeInMillis,req,"Teheccüd: $teh_vkt",prnNmz)
    else Alarm_Iptal(contxt,clnNmz.timeInMillis,req,"Teheccüd: $teh_vkt","Teh",actvt)
  }

  // EKSTRA ALARMLARINI KURALIM
  fun ExtAlarm_Ayarla(contxt: Context,actvt:String) {
    // The time defaults to shd.EksZmn when "Extra_Alarm Saatı" is not stored. This group runs last
    // in Alarmlari_Yenile and uses request code 65.
    val exaZil = loadShrPrf(contxt,"Exa_Zil",false)
    val exaTit = loadShrPrf(contxt,"Exa_Tit",false)
    val exaZmn = loadShrPrf(contxt,"Extra_Alarm Saatı",shd.EksZmn)
    ExtraAlarm(contxt,exaZil,exaTit,exaZmn,65,actvt)
  }

  fun ExtraAlarm(contxt: Context,ext_Zil:Boolean, ext_Tit:Boolean, exa_Vkt:String, req:Int, actvt:String) {
    val almNmz = Intent(contxt, Receiver_Ekstra::class.java)
    val prnNmz = PendingIntent.getBroadcast(contxt, req, almNmz, penFlg)
    // As in Teheccud, the stored text must have a two-digit hour at 0–1 and the minute at 3–4. For
    // example, "21:15" gives hour 21 and minute 15.
    val chrNmz:Int = exa_Vkt.substring(0, 2).toInt()
    val chrDkk:Int = exa_Vkt.substring(3, 5).toInt()
    val clnNmz = Calendar.getInstance()
    clnNmz.set(Calendar.HOUR_OF_DAY, chrNmz)
    clnNmz.set(Calendar.MINUTE, chrDkk)
    clnNmz.set(Calendar.SECOND, 0)
    vak_Saat = frm_Clc.format(System.currentTimeMillis())
    if (exa_Vkt.compareTo(vak_Saat) < 0) return
    if (ext_Zil||ext_Tit) Alarm_Setup(contxt,clnNmz.timeInMillis,req,"Extra : $exa_Vkt",prnNmz)
    else Alarm_Iptal(contxt,clnNmz.timeInMillis,req,"Extra: $exa_Vkt","Exa",actvt)
  }

  /**
   * Scheduling with an equal PendingIntent replaces the earlier alarm, so running the rebuild
   * again on the same day does not stack duplicates.
   */
  fun Alarm_Setup(contxt: Context, time:Long, req:Int, ack:String, penIntent: PendingIntent) {
    val almNmz = contxt.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // setExactAndAllowWhileIdle fires even in Doze. The other branch registers a user-visible
    // alarm clock whose show intent opens the main screen.
    if (almExact) almNmz.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, penIntent) // *** API23 ve üzeri
    else almNmz.setAlarmClock(AlarmManager.AlarmClockInfo(time,
        PendingIntent.getActivity(contxt, req, Intent(contxt, Ananamaz::class.java), penFlg)), penIntent)
  }

  /**
   * Rebuilds a PendingIntent with the same request code and receiver class but no extras. Extras
   * are ignored when matching, so it finds the alarm set earlier. An unknown modul cancels
   * nothing.
   */
  fun Alarm_Iptal(context: Context, time:Long, req:Int, ack:String, modul:String, actvt:String) {
    val almNmz = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    when (modul) {
      "Bld" -> almNmz.cancel(PendingIntent.getBroadcast(context, req,
          Intent(context, Receiver_Uyari::class.java), penFlg))
      "Ezn" -> almNmz.cancel(PendingIntent.getBroadcast(context, req,
          Intent(context, Receiver_Ezan::class.java), penFlg))
      "Exa" -> almNmz.cancel(PendingIntent.getBroadcast(context, req,
          Intent(context, Receiver_Ekstra::class.java), penFlg))
      "Krh" -> almNmz.cancel(PendingIntent.getBroadcast(context, req,
          Intent(context, Receiver_Kerahet::class.java), penFlg))
      "Ssz" -> { almNmz.cancel(PendingIntent.getBroadcast(context, req,
          Intent(context, Receiver_Sessiz::class.java), penFlg)) // Sessizlik
        // Only when actvt is empty and the ringer is vibrate (1) or silent (0) does it call
        // gTools.Telefon_Sessiz with false. Calls from this receiver pass "Receiver_Init" and skip
        // this.
        if (actvt=="") { val aMngr = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
          if (aMngr.ringerMode==1||aMngr.ringerMode==0) // Titreşim / Sessiz
            gTools.Telefon_Sessiz(context,false,0,0,0)
        } }
      "Teh" -> almNmz.cancel(PendingIntent.getBroadcast(context, req,
          Intent(context, Receiver_Teheccud::class.java), penFlg))
    }
  }

  /**
   * Thin wrapper that forwards to gTools.ToastMesaj with the same context and text.
   */
  fun Mesaj(contxt: Context,msg: String) {
    ToastMesaj(contxt,msg)
  }

  /**
   * Thin wrapper that forwards to gTools.Logd.
   */
  fun Logmsg(msg: String) {
    Logd(msg)
  }

}
