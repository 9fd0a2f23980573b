/*
 * Gathers typed references to the named views of the ayarlar_genel layout into one object:
 * buttons, image and text views, nested LinearLayouts, one SeekBar and a long run of Switches.
 * Both inflate overloads inflate that layout and pass its root to bind. bind searches for each id
 * in turn, sorted by field name. It throws on the first id it cannot find; otherwise it builds the
 * binding through the private constructor. The object holds no other state: each field is final
 * and assigned once, and getRoot returns the outer LinearLayout.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the ayarlar_genel layout: one non-null field per view id, all found by bind.
 */
public final class AyarlarGenelBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated tree; private so callers reach it only through getRoot, and
   * typed by the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to bas_GnlAyrBil. Only the three bas_ ids, the three btn_GnlAyr ids and the img_NtfFnt
   * and img_WidFnt ids carry an underscore; every other id in this layout matches its field name
   * letter for letter.
   */
  @NonNull
  public final TextView basGnlAyrBil;

  @NonNull
  public final TextView basGnlAyrDgr;

  @NonNull
  public final TextView basGnlAyrOto;

  /**
   * Bound to btn_GnlAyrBil; each of the three btn_GnlAyr buttons shares its suffix (Bil, Dgr, Oto)
   * with a bas_ TextView, an imgGnlAyr ImageView and an lnlGnlAyr layout also bound here.
   */
  @NonNull
  public final Button btnGnlAyrBil;

  @NonNull
  public final Button btnGnlAyrDgr;

  @NonNull
  public final Button btnGnlAyrOto;

  /**
   * Bound to btnOtoKnmPry, with no underscore, unlike the three btn_ ids looked up just before it.
   */
  @NonNull
  public final Button btnOtoKnmPry;

  @NonNull
  public final ImageView imgGnlAyrBil;

  @NonNull
  public final ImageView imgGnlAyrDgr;

  @NonNull
  public final ImageView imgGnlAyrHlp;

  @NonNull
  public final ImageView imgGnlAyrOto;

  /**
   * Bound to img_NtfFntArt; with img_NtfFntEks, img_WidFntArt and img_WidFntEks these are the only
   * underscored image ids, while imgGnlAyr and imgSesMaxTip ids have none.
   */
  @NonNull
  public final ImageView imgNtfFntArt;

  @NonNull
  public final ImageView imgNtfFntEks;

  @NonNull
  public final ImageView imgSesMaxTip;

  @NonNull
  public final ImageView imgWidFntArt;

  @NonNull
  public final ImageView imgWidFntEks;

  /**
   * The only field with the imv prefix; it is still an ImageView, looked up under imvGnlAyrAnm.
   */
  @NonNull
  public final ImageView imvGnlAyrAnm;

  @NonNull
  public final TextView lblAyrDgrAnm;

  @NonNull
  public final TextView lblAyrNtfFnt;

  /**
   * lblBilBckSBT and txtBilBckSBT, like the GstTBG and WidSSH lbl/txt pairs, are separate
   * TextViews under separate ids, and each must exist for bind to succeed.
   */
  @NonNull
  public final TextView lblBilBckSBT;

  @NonNull
  public final TextView lblBilGstTBG;

  @NonNull
  public final TextView lblBilWidSSH;

  @NonNull
  public final LinearLayout lnlGenAyrBody;

  @NonNull
  public final LinearLayout lnlGnlAyrBil;

  @NonNull
  public final LinearLayout lnlGnlAyrDgr;

  @NonNull
  public final LinearLayout lnlGnlAyrNtf;

  @NonNull
  public final LinearLayout lnlGnlAyrOto;

  /**
   * Bound to lnlNt5VktAyr; the digit is part of both the id and the field name.
   */
  @NonNull
  public final LinearLayout lnlNt5VktAyr;

  @NonNull
  public final LinearLayout lnlTBarGnlAyr;

  @NonNull
  public final LinearLayout lnlYaziFontu;

  /**
   * The only SeekBar in the binding, found under id sekMaxSsv.
   */
  @NonNull
  public final SeekBar sekMaxSsv;

  /**
   * First of a long run of Switch fields in name order; bind looks them up in that same order, so
   * when several swc ids are absent only the first in that order is reported.
   */
  @NonNull
  public final Switch swcAnaSbhNmz;

  @NonNull
  public final Switch swcDoNodDm;

  @NonNull
  public final Switch swcEkrAcik;

  @NonNull
  public final Switch swcEzanDuasi;

  @NonNull
  public final Switch swcKnmDgst;

  @NonNull
  public final Switch swcKnmSesi;

  @NonNull
  public final Switch swcKnmTitr;

  @NonNull
  public final Switch swcMvVakit;

  @NonNull
  public final Switch swcNtWidCerc;

  @NonNull
  public final Switch swcNtWidIcnc;

  @NonNull
  public final Switch swcNtWidKKrh;

  @NonNull
  public final Switch swcNtWidSNmz;

  @NonNull
  public final Switch swcNtfBldAkt;

  @NonNull
  public final Switch swcNtfSubTxt;

  @NonNull
  public final Switch swcNtfTekRsm;

  @NonNull
  public final Switch swcNtfUstGzl;

  @NonNull
  public final Switch swcNtfWAktCr;

  @NonNull
  public final Switch swcNtfWidBck;

  @NonNull
  public final Switch swcOtoKnAk;

  @NonNull
  public final Switch swcTersCvr;

  @NonNull
  public final Switch swcTlfSlnt;

  @NonNull
  public final Switch swcWidAktCrc;

  @NonNull
  public final Switch swcWidDCrc;

  @NonNull
  public final Switch swcWidSbhNmz;

  @NonNull
  public final TextView txtBilBckSBT;

  @NonNull
  public final TextView txtBilGstTBG;

  @NonNull
  public final TextView txtBilWidSSH;

  @NonNull
  public final TextView txtKnmDgsSes;

  @NonNull
  public final TextView txtNtfFntByk;

  @NonNull
  public final TextView txtNtfGrfAyr;

  @NonNull
  public final TextView txtOtoKnmTxt;

  @NonNull
  public final TextView txtSesAyrBtn;

  @NonNull
  public final TextView txtWidFntByt;

  private AyarlarGenelBinding(@NonNull LinearLayout rootView, @NonNull TextView basGnlAyrBil,
      @NonNull TextView basGnlAyrDgr, @NonNull TextView basGnlAyrOto, @NonNull Button btnGnlAyrBil,
      @NonNull Button btnGnlAyrDgr, @NonNull Button btnGnlAyrOto, @NonNull Button btnOtoKnmPry,
      @NonNull ImageView imgGnlAyrBil, @NonNull ImageView imgGnlAyrDgr,
      @NonNull ImageView imgGnlAyrHlp, @NonNull ImageView imgGnlAyrOto,
      @NonNull ImageView imgNtfFntArt, @NonNull ImageView imgNtfFntEks,
      @NonNull ImageView imgSesMaxTip, @NonNull ImageView imgWidFntArt,
      @NonNull ImageView imgWidFntEks, @NonNull ImageView imvGnlAyrAnm,
      @NonNull TextView lblAyrDgrAnm, @NonNull TextView lblAyrNtfFnt,
      @NonNull TextView lblBilBckSBT, @NonNull TextView lblBilGstTBG,
      @NonNull TextView lblBilWidSSH, @NonNull LinearLayout lnlGenAyrBody,
      @NonNull LinearLayout lnlGnlAyrBil, @NonNull LinearLayout lnlGnlAyrDgr,
      @NonNull LinearLayout lnlGnlAyrNtf, @NonNull LinearLayout lnlGnlAyrOto,
      @NonNull LinearLayout lnlNt5VktAyr, @NonNull LinearLayout lnlTBarGnlAyr,
      @NonNull LinearLayout lnlYaziFontu, @NonNull SeekBar sekMaxSsv, @NonNull Switch swcAnaSbhNmz,
      @NonNull Switch swcDoNodDm, @NonNull Switch swcEkrAcik, @NonNull Switch swcEzanDuasi,
      @NonNull Switch swcKnmDgst, @NonNull Switch swcKnmSesi, @NonNull Switch swcKnmTitr,
      @NonNull Switch swcMvVakit, @NonNull Switch swcNtWidCerc, @NonNull Switch swcNtWidIcnc,
      @NonNull Switch swcNtWidKKrh, @NonNull Switch swcNtWidSNmz, @NonNull Switch swcNtfBldAkt,
      @NonNull Switch swcNtfSubTxt, @NonNull Switch swcNtfTekRsm, @NonNull Switch swcNtfUstGzl,
      @NonNull Switch swcNtfWAktCr, @NonNull Switch swcNtfWidBck, @NonNull Switch swcOtoKnAk,
      @NonNull Switch swcTersCvr, @NonNull Switch swcTlfSlnt, @NonNull Switch swcWidAktCrc,
      @NonNull Switch swcWidDCrc, @NonNull Switch swcWidSbhNmz, @NonNull TextView txtBilBckSBT,
      @NonNull TextView txtBilGstTBG, @NonNull TextView txtBilWidSSH,
      @NonNull TextView txtKnmDgsSes, @NonNull TextView txtNtfFntByk,
      @NonNull TextView txtNtfGrfAyr, @NonNull TextView txtOtoKnmTxt,
      @NonNull TextView txtSesAyrBtn, @NonNull TextView txtWidFntByt) {
    this.rootView = rootView;
    this.basGnlAyrBil = basGnlAyrBil;
    this.basGnlAyrDgr = basGnlAyrDgr;
    this.basGnlAyrOto = basGnlAyrOto;
    this.btnGnlAyrBil = btnGnlAyrBil;
    this.btnGnlAyrDgr = btnGnlAyrDgr;
    this.btnGnlAyrOto = btnGnlAyrOto;
    this.btnOtoKnmPry = btnOtoKnmPry;
    this.imgGnlAyrBil = imgGnlAyrBil;
    this.imgGnlAyrDgr = imgGnlAyrDgr;
    this.imgGnlAyrHlp = imgGnlAyrHlp;
    this.imgGnlAyrOto = imgGnlAyrOto;
    this.imgNtfFntArt = imgNtfFntArt;
    this.imgNtfFntEks = imgNtfFntEks;
    this.imgSesMaxTip = imgSesMaxTip;
    this.imgWidFntArt = imgWidFntArt;
    this.imgWidFntEks = imgWidFntEks;
    this.imvGnlAyrAnm = imvGnlAyrAnm;
    this.lblAyrDgrAnm = lblAyrDgrAnm;
    this.lblAyrNtfFnt = lblAyrNtfFnt;
    this.lblBilBckSBT = lblBilBckSBT;
    this.lblBilGstTBG = lblBilGstTBG;
    this.lblBilWidSSH = lblBilWidSSH;
    this.lnlGenAyrBody = lnlGenAyrBody;
    this.lnlGnlAyrBil = lnlGnlAyrBil;
    this.lnlGnlAyrDgr = lnlGnlAyrDgr;
    this.lnlGnlAyrNtf = lnlGnlAyrNtf;
    this.lnlGnlAyrOto = lnlGnlAyrOto;
    this.lnlNt5VktAyr = lnlNt5VktAyr;
    this.lnlTBarGnlAyr = lnlTBarGnlAyr;
    this.lnlYaziFontu = lnlYaziFontu;
    this.sekMaxSsv = sekMaxSsv;
    this.swcAnaSbhNmz = swcAnaSbhNmz;
    this.swcDoNodDm = swcDoNodDm;
    this.swcEkrAcik = swcEkrAcik;
    this.swcEzanDuasi = swcEzanDuasi;
    this.swcKnmDgst = swcKnmDgst;
    this.swcKnmSesi = swcKnmSesi;
    this.swcKnmTitr = swcKnmTitr;
    this.swcMvVakit = swcMvVakit;
    this.swcNtWidCerc = swcNtWidCerc;
    this.swcNtWidIcnc = swcNtWidIcnc;
    this.swcNtWidKKrh = swcNtWidKKrh;
    this.swcNtWidSNmz = swcNtWidSNmz;
    this.swcNtfBldAkt = swcNtfBldAkt;
    this.swcNtfSubTxt = swcNtfSubTxt;
    this.swcNtfTekRsm = swcNtfTekRsm;
    this.swcNtfUstGzl = swcNtfUstGzl;
    this.swcNtfWAktCr = swcNtfWAktCr;
    this.swcNtfWidBck = swcNtfWidBck;
    this.swcOtoKnAk = swcOtoKnAk;
    this.swcTersCvr = swcTersCvr;
    this.swcTlfSlnt = swcTlfSlnt;
    this.swcWidAktCrc = swcWidAktCrc;
    this.swcWidDCrc = swcWidDCrc;
    this.swcWidSbhNmz = swcWidSbhNmz;
    this.txtBilBckSBT = txtBilBckSBT;
    this.txtBilGstTBG = txtBilGstTBG;
    this.txtBilWidSSH = txtBilWidSSH;
    this.txtKnmDgsSes = txtKnmDgsSes;
    this.txtNtfFntByk = txtNtfFntByk;
    this.txtNtfGrfAyr = txtNtfGrfAyr;
    this.txtOtoKnmTxt = txtOtoKnmTxt;
    this.txtSesAyrBtn = txtSesAyrBtn;
    this.txtWidFntByt = txtWidFntByt;
  }

  /**
   * Returns the root held since bind; the LinearLayout return type narrows ViewBinding's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root's layout_ attributes then have
   * no container to be resolved against.
   */
  @NonNull
  public static AyarlarGenelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyarlarGenelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params for the
    // root, and the add is done separately below.
    View root = inflater.inflate(R.layout.ayarlar_genel, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id raises its exception with the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static AyarlarGenelBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; it is read after the block only when a break left it
    // pointing at the id that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and a run that finds every id returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bas_GnlAyrBil;
      // findChildViewById searches inside rootView and yields null when no view carries the id;
      // the result is cast to the declared variable type, so a view of another class under this id
      // raises ClassCastException instead of null.
      TextView basGnlAyrBil = ViewBindings.findChildViewById(rootView, id);
      if (basGnlAyrBil == null) {
        break missingId;
      }

      id = R.id.bas_GnlAyrDgr;
      TextView basGnlAyrDgr = ViewBindings.findChildViewById(rootView, id);
      if (basGnlAyrDgr == null) {
        break missingId;
      }

      id = R.id.bas_GnlAyrOto;
      TextView basGnlAyrOto = ViewBindings.findChildViewById(rootView, id);
      if (basGnlAyrOto == null) {
        break missingId;
      }

      id = R.id.btn_GnlAyrBil;
      Button btnGnlAyrBil = ViewBindings.findChildViewById(rootView, id);
      if (btnGnlAyrBil == null) {
        break missingId;
      }

      id = R.id.btn_GnlAyrDgr;
      Button btnGnlAyrDgr = ViewBindings.findChildViewById(rootView, id);
      if (btnGnlAyrDgr == null) {
        break missingId;
      }

      id = R.id.btn_GnlAyrOto;
      Button btnGnlAyrOto = ViewBindings.findChildViewById(rootView, id);
      if (btnGnlAyrOto == null) {
        break missingId;
      }

      id = R.id.btnOtoKnmPry;
      Button btnOtoKnmPry = ViewBindings.findChildViewById(rootView, id);
      if (btnOtoKnmPry == null) {
        break missingId;
      }

      id = R.id.imgGnlAyrBil;
      ImageView imgGnlAyrBil = ViewBindings.findChildViewById(rootView, id);
      if (imgGnlAyrBil == null) {
        break missingId;
      }

      id = R.id.imgGnlAyrDgr;
      ImageView imgGnlAyrDgr = ViewBindings.findChildViewById(rootView, id);
      if (imgGnlAyrDgr == null) {
        break missingId;
      }

      id = R.id.imgGnlAyrHlp;
      ImageView imgGnlAyrHlp = ViewBindings.findChildViewById(rootView, id);
      if (imgGnlAyrHlp == null) {
        break missingId;
      }

      id = R.id.imgGnlAyrOto;
      ImageView imgGnlAyrOto = ViewBindings.findChildViewById(rootView, id);
      if (imgGnlAyrOto == null) {
        break missingId;
      }

      id = R.id.img_NtfFntArt;
      ImageView imgNtfFntArt = ViewBindings.findChildViewById(rootView, id);
      if (imgNtfFntArt == null) {
        break missingId;
      }

      id = R.id.img_NtfFntEks;
      ImageView imgNtfFntEks = ViewBindings.findChildViewById(rootView, id);
      if (imgNtfFntEks == null) {
        break missingId;
      }

      id = R.id.imgSesMaxTip;
      ImageView imgSesMaxTip = ViewBindings.findChildViewById(rootView, id);
      if (imgSesMaxTip == null) {
        break missingId;
      }

      id = R.id.img_WidFntArt;
      ImageView imgWidFntArt = ViewBindings.findChildViewById(rootView, id);
      if (imgWidFntArt == null) {
        break missingId;
      }

      id = R.id.img_WidFntEks;
      ImageView imgWidFntEks = ViewBindings.findChildViewById(rootView, id);
      if (imgWidFntEks == null) {
        break missingId;
      }

      id = R.id.imvGnlAyrAnm;
      ImageView imvGnlAyrAnm = ViewBindings.findChildViewById(rootView, id);
      if (imvGnlAyrAnm == null) {
        break missingId;
      }

      id = R.id.lblAyrDgrAnm;
      TextView lblAyrDgrAnm = ViewBindings.findChildViewById(rootView, id);
      if (lblAyrDgrAnm == null) {
        break missingId;
      }

      id = R.id.lblAyrNtfFnt;
      TextView lblAyrNtfFnt = ViewBindings.findChildViewById(rootView, id);
      if (lblAyrNtfFnt == null) {
        break missingId;
      }

      id = R.id.lblBilBckSBT;
      TextView lblBilBckSBT = ViewBindings.findChildViewById(rootView, id);
      if (lblBilBckSBT == null) {
        break missingId;
      }

      id = R.id.lblBilGstTBG;
      TextView lblBilGstTBG = ViewBindings.findChildViewById(rootView, id);
      if (lblBilGstTBG == null) {
        break missingId;
      }

      id = R.id.lblBilWidSSH;
      TextView lblBilWidSSH = ViewBindings.findChildViewById(rootView, id);
      if (lblBilWidSSH == null) {
        break missingId;
      }

      id = R.id.lnlGenAyrBody;
      LinearLayout lnlGenAyrBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlGenAyrBody == null) {
        break missingId;
      }

      id = R.id.lnlGnlAyrBil;
      LinearLayout lnlGnlAyrBil = ViewBindings.findChildViewById(rootView, id);
      if (lnlGnlAyrBil == null) {
        break missingId;
      }

      id = R.id.lnlGnlAyrDgr;
      LinearLayout lnlGnlAyrDgr = ViewBindings.findChildViewById(rootView, id);
      if (lnlGnlAyrDgr == null) {
        break missingId;
      }

      id = R.id.lnlGnlAyrNtf;
      LinearLayout lnlGnlAyrNtf = ViewBindings.findChildViewById(rootView, id);
      if (lnlGnlAyrNtf == null) {
        break missingId;
      }

      id = R.id.lnlGnlAyrOto;
      LinearLayout lnlGnlAyrOto = ViewBindings.findChildViewById(rootView, id);
      if (lnlGnlAyrOto == null) {
        break missingId;
      }

      id = R.id.lnlNt5VktAyr;
      LinearLayout lnlNt5VktAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlNt5VktAyr == null) {
        break missingId;
      }

      id = R.id.lnlTBarGnlAyr;
      LinearLayout lnlTBarGnlAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarGnlAyr == null) {
        break missingId;
      }

      id = R.id.lnlYaziFontu;
      LinearLayout lnlYaziFontu = ViewBindings.findChildViewById(rootView, id);
      if (lnlYaziFontu == null) {
        break missingId;
      }

      // Example: if every id before this one resolves and sekMaxSsv is absent, id equals
      // R.id.sekMaxSsv at the break, and none of the Switch or later TextView lookups run.
      id = R.id.sekMaxSsv;
      SeekBar sekMaxSsv = ViewBindings.findChildViewById(rootView, id);
      if (sekMaxSsv == null) {
        break missingId;
      }

      id = R.id.swcAnaSbhNmz;
      Switch swcAnaSbhNmz = ViewBindings.findChildViewById(rootView, id);
      if (swcAnaSbhNmz == null) {
        break missingId;
      }

      id = R.id.swcDoNodDm;
      Switch swcDoNodDm = ViewBindings.findChildViewById(rootView, id);
      if (swcDoNodDm == null) {
        break missingId;
      }

      id = R.id.swcEkrAcik;
      Switch swcEkrAcik = ViewBindings.findChildViewById(rootView, id);
      if (swcEkrAcik == null) {
        break missingId;
      }

      id = R.id.swcEzanDuasi;
      Switch swcEzanDuasi = ViewBindings.findChildViewById(rootView, id);
      if (swcEzanDuasi == null) {
        break missingId;
      }

      id = R.id.swcKnmDgst;
      Switch swcKnmDgst = ViewBindings.findChildViewById(rootView, id);
      if (swcKnmDgst == null) {
        break missingId;
      }

      id = R.id.swcKnmSesi;
      Switch swcKnmSesi = ViewBindings.findChildViewById(rootView, id);
      if (swcKnmSesi == null) {
        break missingId;
      }

      id = R.id.swcKnmTitr;
      Switch swcKnmTitr = ViewBindings.findChildViewById(rootView, id);
      if (swcKnmTitr == null) {
        break missingId;
      }

      id = R.id.swcMvVakit;
      Switch swcMvVakit = ViewBindings.findChildViewById(rootView, id);
      if (swcMvVakit == null) {
        break missingId;
      }

      id = R.id.swcNtWidCerc;
      Switch swcNtWidCerc = ViewBindings.findChildViewById(rootView, id);
      if (swcNtWidCerc == null) {
        break missingId;
      }

      id = R.id.swcNtWidIcnc;
      Switch swcNtWidIcnc = ViewBindings.findChildViewById(rootView, id);
      if (swcNtWidIcnc == null) {
        break missingId;
      }

      id = R.id.swcNtWidKKrh;
      Switch swcNtWidKKrh = ViewBindings.findChildViewById(rootView, id);
      if (swcNtWidKKrh == null) {
        break missingId;
      }

      id = R.id.swcNtWidSNmz;
      Switch swcNtWidSNmz = ViewBindings.findChildViewById(rootView, id);
      if (swcNtWidSNmz == null) {
        break missingId;
      }

      id = R.id.swcNtfBldAkt;
      Switch swcNtfBldAkt = ViewBindings.findChildViewById(rootView, id);
      if (swcNtfBldAkt == null) {
        break missingId;
      }

      id = R.id.swcNtfSubTxt;
      Switch swcNtfSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (swcNtfSubTxt == null) {
        break missingId;
      }

      id = R.id.swcNtfTekRsm;
      Switch swcNtfTekRsm = ViewBindings.findChildViewById(rootView, id);
      if (swcNtfTekRsm == null) {
        break missingId;
      }

      id = R.id.swcNtfUstGzl;
      Switch swcNtfUstGzl = ViewBindings.findChildViewById(rootView, id);
      if (swcNtfUstGzl == null) {
        break missingId;
      }

      id = R.id.swcNtfWAktCr;
      Switch swcNtfWAktCr = ViewBindings.findChildViewById(rootView, id);
      if (swcNtfWAktCr == null) {
        break missingId;
      }

      id = R.id.swcNtfWidBck;
      Switch swcNtfWidBck = ViewBindings.findChildViewById(rootView, id);
      if (swcNtfWidBck == null) {
        break missingId;
      }

      id = R.id.swcOtoKnAk;
      Switch swcOtoKnAk = ViewBindings.findChildViewById(rootView, id);
      if (swcOtoKnAk == null) {
        break missingId;
      }

      id = R.id.swcTersCvr;
      Switch swcTersCvr = ViewBindings.findChildViewById(rootView, id);
      if (swcTersCvr == null) {
        break missingId;
      }

      id = R.id.swcTlfSlnt;
      Switch swcTlfSlnt = ViewBindings.findChildViewById(rootView, id);
      if (swcTlfSlnt == null) {
        break missingId;
      }

      id = R.id.swcWidAktCrc;
      Switch swcWidAktCrc = ViewBindings.findChildViewById(rootView, id);
      if (swcWidAktCrc == null) {
        break missingId;
      }

      id = R.id.swcWidDCrc;
      Switch swcWidDCrc = ViewBindings.findChildViewById(rootView, id);
      if (swcWidDCrc == null) {
        break missingId;
      }

      id = R.id.swcWidSbhNmz;
      Switch swcWidSbhNmz = ViewBindings.findChildViewById(rootView, id);
      if (swcWidSbhNmz == null) {
        break missingId;
      }

      // The txtBil TextViews are searched after all the Switches because lookups follow field-name
      // order, not the order views appear in the layout.
      id = R.id.txtBilBckSBT;
      TextView txtBilBckSBT = ViewBindings.findChildViewById(rootView, id);
      if (txtBilBckSBT == null) {
        break missingId;
      }

      id = R.id.txtBilGstTBG;
      TextView txtBilGstTBG = ViewBindings.findChildViewById(rootView, id);
      if (txtBilGstTBG == null) {
        break missingId;
      }

      id = R.id.txtBilWidSSH;
      TextView txtBilWidSSH = ViewBindings.findChildViewById(rootView, id);
      if (txtBilWidSSH == null) {
        break missingId;
      }

      id = R.id.txtKnmDgsSes;
      TextView txtKnmDgsSes = ViewBindings.findChildViewById(rootView, id);
      if (txtKnmDgsSes == null) {
        break missingId;
      }

      id = R.id.txtNtfFntByk;
      TextView txtNtfFntByk = ViewBindings.findChildViewById(rootView, id);
      if (txtNtfFntByk == null) {
        break missingId;
      }

      id = R.id.txtNtfGrfAyr;
      TextView txtNtfGrfAyr = ViewBindings.findChildViewById(rootView, id);
      if (txtNtfGrfAyr == null) {
        break missingId;
      }

      id = R.id.txtOtoKnmTxt;
      TextView txtOtoKnmTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtOtoKnmTxt == null) {
        break missingId;
      }

      id = R.id.txtSesAyrBtn;
      TextView txtSesAyrBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtSesAyrBtn == null) {
        break missingId;
      }

      // Last lookup; once it passes, every value the constructor needs is non-null.
      id = R.id.txtWidFntByt;
      TextView txtWidFntByt = ViewBindings.findChildViewById(rootView, id);
      if (txtWidFntByt == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's outer element is a LinearLayout; another root type
      // throws ClassCastException here even though every child id was found.
      return new AyarlarGenelBinding((LinearLayout) rootView, basGnlAyrBil, basGnlAyrDgr,
          basGnlAyrOto, btnGnlAyrBil, btnGnlAyrDgr, btnGnlAyrOto, btnOtoKnmPry, imgGnlAyrBil,
          imgGnlAyrDgr, imgGnlAyrHlp, imgGnlAyrOto, imgNtfFntArt, imgNtfFntEks, imgSesMaxTip,
          imgWidFntArt, imgWidFntEks, imvGnlAyrAnm, lblAyrDgrAnm, lblAyrNtfFnt, lblBilBckSBT,
          lblBilGstTBG, lblBilWidSSH, lnlGenAyrBody, lnlGnlAyrBil, lnlGnlAyrDgr, lnlGnlAyrNtf,
          lnlGnlAyrOto, lnlNt5VktAyr, lnlTBarGnlAyr, lnlYaziFontu, sekMaxSsv, swcAnaSbhNmz,
          swcDoNodDm, swcEkrAcik, swcEzanDuasi, swcKnmDgst, swcKnmSesi, swcKnmTitr, swcMvVakit,
          swcNtWidCerc, swcNtWidIcnc, swcNtWidKKrh, swcNtWidSNmz, swcNtfBldAkt, swcNtfSubTxt,
          swcNtfTekRsm, swcNtfUstGzl, swcNtfWAktCr, swcNtfWidBck, swcOtoKnAk, swcTersCvr,
          swcTlfSlnt, swcWidAktCrc, swcWidDCrc, swcWidSbhNmz, txtBilBckSBT, txtBilGstTBG,
          txtBilWidSSH, txtKnmDgsSes, txtNtfFntByk, txtNtfGrfAyr, txtOtoKnmTxt, txtSesAyrBtn,
          txtWidFntByt);
    }
    // getResourceName returns the package:type/entry form, so in the sekMaxSsv example the message
    // ends with id/sekMaxSsv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, keeps every public field
    // non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
