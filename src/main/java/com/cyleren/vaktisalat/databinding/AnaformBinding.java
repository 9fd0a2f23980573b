/*
 * Binds the anaform view tree, whose root is a LinearLayout, into one object with a final public
 * field per view id. The fields range from CardViews, image and text views and linear layouts to a
 * ViewPager2 and a PageIndicatorView. Three ids, incTmaAna, incTmaGrf and incTmaImg, are not held
 * as raw views: bind finds each one and hands it to AnaTemanrmBinding, AnaTemagrfBinding or
 * AnaTemaimgBinding, then stores the nested binding instead. inflate inflates R.layout.anaform,
 * may attach it to a parent and calls bind. bind throws a NullPointerException naming the first
 * missing id, and a nested bind throws the same way for an id missing inside its include.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyleren.vaktisalat.R;
import com.stand.pageindicator.PageIndicatorView;

/**
 * View binding for the anaform layout: one non-null field per view id, all found by bind.
 */
public final class AnaformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The crwMain* fields are typed as the androidx CardView. A view with one of these ids must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView crwMainAltAck;

  @NonNull
  public final CardView crwMainGunAHD;

  @NonNull
  public final CardView crwMainKibGns;

  @NonNull
  public final CardView crwMainNmzVak;

  /**
   * czgAnaKrk is typed only as View, so any view class in the layout satisfies it, and callers
   * needing a specific type must cast it themselves.
   */
  @NonNull
  public final View czgAnaKrk;

  @NonNull
  public final ImageView drgImg;

  /**
   * imgAnaKonum and the other image fields expose ImageView, so callers can set drawables or
   * listeners directly; this class sets neither.
   */
  @NonNull
  public final ImageView imgAnaKonum;

  @NonNull
  public final ImageView imgBttMenu01;

  @NonNull
  public final ImageView imgBttMenu02;

  @NonNull
  public final ImageView imgBttMenu03;

  @NonNull
  public final ImageView imgBttMenu04;

  @NonNull
  public final ImageView imgBttMenu05;

  @NonNull
  public final ImageView imgMainAyr;

  @NonNull
  public final ImageView imgMainEUS;

  @NonNull
  public final ImageView imgMainSwc;

  /**
   * incTmaAna, incTmaGrf and incTmaImg hold nested bindings rather than views. Their roots are
   * reached through getRoot and their inner views through their own fields, for example
   * incTmaAna.txtSabah.
   */
  @NonNull
  public final AnaTemanrmBinding incTmaAna;

  @NonNull
  public final AnaTemagrfBinding incTmaGrf;

  @NonNull
  public final AnaTemaimgBinding incTmaImg;

  /**
   * PageIndicatorView comes from the com.stand.pageindicator library. This class only stores it
   * and never links it to vpGunlukAHD.
   */
  @NonNull
  public final PageIndicatorView indAnaView;

  /**
   * lbl and txt fields with the same suffix, such as lblKibleAcis and txtKibleAcis, are separate
   * lookups, and nothing here ties them together.
   */
  @NonNull
  public final TextView lblAnaGnsBts;

  @NonNull
  public final TextView lblAnaGnsDgs;

  @NonNull
  public final TextView lblKibleAcis;

  @NonNull
  public final TextView lblKibleSaat;

  @NonNull
  public final TextView lblKlnMainn;

  /**
   * The lnlAna*, lnlMain* and other LinearLayout fields are typed exactly LinearLayout. Switching
   * one of these views to another ViewGroup in the layout needs the field type changed too, or
   * bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout lnlAnaAltAck;

  @NonNull
  public final LinearLayout lnlAnaAltEks;

  @NonNull
  public final LinearLayout lnlAnaBody;

  @NonNull
  public final LinearLayout lnlAnaGunAHD;

  @NonNull
  public final LinearLayout lnlAnaKlnKrh;

  @NonNull
  public final LinearLayout lnlAnaKrh;

  @NonNull
  public final LinearLayout lnlAnaMain;

  @NonNull
  public final LinearLayout lnlAnaNmzVkt;

  @NonNull
  public final LinearLayout lnlAnaYakMbg;

  /**
   * lnlBttMenu01 to 05, imgBttMenu01 to 05 and txtBttMenu01 to 05 are separate fields with
   * matching numbers. The binding does not group them, so code treating them as five items must
   * index them itself.
   */
  @NonNull
  public final LinearLayout lnlBttMenu01;

  @NonNull
  public final LinearLayout lnlBttMenu02;

  @NonNull
  public final LinearLayout lnlBttMenu03;

  @NonNull
  public final LinearLayout lnlBttMenu04;

  @NonNull
  public final LinearLayout lnlBttMenu05;

  @NonNull
  public final LinearLayout lnlGnsDgsBts;

  @NonNull
  public final LinearLayout lnlKibleInfo;

  @NonNull
  public final LinearLayout lnlMainBottom;

  @NonNull
  public final LinearLayout lnlMainHak;

  @NonNull
  public final LinearLayout lnlMainTBar;

  @NonNull
  public final LinearLayout lnlTlbarBos;

  @NonNull
  public final LinearLayout lnlVktGrf;

  @NonNull
  public final LinearLayout lnlVktImg;

  @NonNull
  public final LinearLayout lnlVktStd;

  /**
   * The TextView fields from txtAnaBayram down to txtTesTekHat keep whatever text the layout gives
   * them; this class sets none.
   */
  @NonNull
  public final TextView txtAnaBayram;

  @NonNull
  public final TextView txtAnaClock;

  @NonNull
  public final TextView txtAnaGnsBts;

  @NonNull
  public final TextView txtAnaGnsDgs;

  @NonNull
  public final TextView txtAnaHatGun;

  @NonNull
  public final TextView txtAnaHatMub;

  @NonNull
  public final TextView txtAnaHatTar;

  @NonNull
  public final TextView txtAnaHicri;

  @NonNull
  public final TextView txtAnaSehir;

  @NonNull
  public final TextView txtAnaTarih;

  @NonNull
  public final TextView txtAutPrg;

  @NonNull
  public final TextView txtAutUsr;

  @NonNull
  public final TextView txtBttMenu01;

  @NonNull
  public final TextView txtBttMenu02;

  @NonNull
  public final TextView txtBttMenu03;

  @NonNull
  public final TextView txtBttMenu04;

  @NonNull
  public final TextView txtBttMenu05;

  @NonNull
  public final TextView txtKibleAcis;

  @NonNull
  public final TextView txtKibleSaat;

  @NonNull
  public final TextView txtKlnMainn;

  @NonNull
  public final TextView txtKrhMainn;

  @NonNull
  public final TextView txtTesTekHat;

  /**
   * vpGunlukAHD is stored as found, and no adapter or page callback is set here.
   */
  @NonNull
  public final ViewPager2 vpGunlukAHD;

  /**
   * The parameters follow bind's return statement one for one. With dozens of LinearLayout and
   * TextView parameters side by side, a reorder compiles and binds the wrong views.
   */
  private AnaformBinding(@NonNull LinearLayout rootView, @NonNull CardView crwMainAltAck,
      @NonNull CardView crwMainGunAHD, @NonNull CardView crwMainKibGns,
      @NonNull CardView crwMainNmzVak, @NonNull View czgAnaKrk, @NonNull ImageView drgImg,
      @NonNull ImageView imgAnaKonum, @NonNull ImageView imgBttMenu01,
      @NonNull ImageView imgBttMenu02, @NonNull ImageView imgBttMenu03,
      @NonNull ImageView imgBttMenu04, @NonNull ImageView imgBttMenu05,
      @NonNull ImageView imgMainAyr, @NonNull ImageView imgMainEUS, @NonNull ImageView imgMainSwc,
      @NonNull AnaTemanrmBinding incTmaAna, @NonNull AnaTemagrfBinding incTmaGrf,
      @NonNull AnaTemaimgBinding incTmaImg, @NonNull PageIndicatorView indAnaView,
      @NonNull TextView lblAnaGnsBts, @NonNull TextView lblAnaGnsDgs,
      @NonNull TextView lblKibleAcis, @NonNull TextView lblKibleSaat, @NonNull TextView lblKlnMainn,
      @NonNull LinearLayout lnlAnaAltAck, @NonNull LinearLayout lnlAnaAltEks,
      @NonNull LinearLayout lnlAnaBody, @NonNull LinearLayout lnlAnaGunAHD,
      @NonNull LinearLayout lnlAnaKlnKrh, @NonNull LinearLayout lnlAnaKrh,
      @NonNull LinearLayout lnlAnaMain, @NonNull LinearLayout lnlAnaNmzVkt,
      @NonNull LinearLayout lnlAnaYakMbg, @NonNull LinearLayout lnlBttMenu01,
      @NonNull LinearLayout lnlBttMenu02, @NonNull LinearLayout lnlBttMenu03,
      @NonNull LinearLayout lnlBttMenu04, @NonNull LinearLayout lnlBttMenu05,
      @NonNull LinearLayout lnlGnsDgsBts, @NonNull LinearLayout lnlKibleInfo,
      @NonNull LinearLayout lnlMainBottom, @NonNull LinearLayout lnlMainHak,
      @NonNull LinearLayout lnlMainTBar, @NonNull LinearLayout lnlTlbarBos,
      @NonNull LinearLayout lnlVktGrf, @NonNull LinearLayout lnlVktImg,
      @NonNull LinearLayout lnlVktStd, @NonNull TextView txtAnaBayram,
      @NonNull TextView txtAnaClock, @NonNull TextView txtAnaGnsBts, @NonNull TextView txtAnaGnsDgs,
      @NonNull TextView txtAnaHatGun, @NonNull TextView txtAnaHatMub,
      @NonNull TextView txtAnaHatTar, @NonNull TextView txtAnaHicri, @NonNull TextView txtAnaSehir,
      @NonNull TextView txtAnaTarih, @NonNull TextView txtAutPrg, @NonNull TextView txtAutUsr,
      @NonNull TextView txtBttMenu01, @NonNull TextView txtBttMenu02,
      @NonNull TextView txtBttMenu03, @NonNull TextView txtBttMenu04,
      @NonNull TextView txtBttMenu05, @NonNull TextView txtKibleAcis,
      @NonNull TextView txtKibleSaat, @NonNull TextView txtKlnMainn, @NonNull TextView txtKrhMainn,
      @NonNull TextView txtTesTekHat, @NonNull ViewPager2 vpGunlukAHD) {
    // The constructor only assigns fields. It does no lookups or checks and relies on bind having
    // rejected nulls.
    this.rootView = rootView;
    this.crwMainAltAck = crwMainAltAck;
    this.crwMainGunAHD = crwMainGunAHD;
    this.crwMainKibGns = crwMainKibGns;
    this.crwMainNmzVak = crwMainNmzVak;
    this.czgAnaKrk = czgAnaKrk;
    this.drgImg = drgImg;
    this.imgAnaKonum = imgAnaKonum;
    this.imgBttMenu01 = imgBttMenu01;
    this.imgBttMenu02 = imgBttMenu02;
    this.imgBttMenu03 = imgBttMenu03;
    this.imgBttMenu04 = imgBttMenu04;
    this.imgBttMenu05 = imgBttMenu05;
    this.imgMainAyr = imgMainAyr;
    this.imgMainEUS = imgMainEUS;
    this.imgMainSwc = imgMainSwc;
    this.incTmaAna = incTmaAna;
    this.incTmaGrf = incTmaGrf;
    this.incTmaImg = incTmaImg;
    this.indAnaView = indAnaView;
    this.lblAnaGnsBts = lblAnaGnsBts;
    this.lblAnaGnsDgs = lblAnaGnsDgs;
    this.lblKibleAcis = lblKibleAcis;
    this.lblKibleSaat = lblKibleSaat;
    this.lblKlnMainn = lblKlnMainn;
    this.lnlAnaAltAck = lnlAnaAltAck;
    this.lnlAnaAltEks = lnlAnaAltEks;
    this.lnlAnaBody = lnlAnaBody;
    this.lnlAnaGunAHD = lnlAnaGunAHD;
    this.lnlAnaKlnKrh = lnlAnaKlnKrh;
    this.lnlAnaKrh = lnlAnaKrh;
    this.lnlAnaMain = lnlAnaMain;
    this.lnlAnaNmzVkt = lnlAnaNmzVkt;
    this.lnlAnaYakMbg = lnlAnaYakMbg;
    this.lnlBttMenu01 = lnlBttMenu01;
    this.lnlBttMenu02 = lnlBttMenu02;
    this.lnlBttMenu03 = lnlBttMenu03;
    this.lnlBttMenu04 = lnlBttMenu04;
    this.lnlBttMenu05 = lnlBttMenu05;
    this.lnlGnsDgsBts = lnlGnsDgsBts;
    this.lnlKibleInfo = lnlKibleInfo;
    this.lnlMainBottom = lnlMainBottom;
    this.lnlMainHak = lnlMainHak;
    this.lnlMainTBar = lnlMainTBar;
    this.lnlTlbarBos = lnlTlbarBos;
    this.lnlVktGrf = lnlVktGrf;
    this.lnlVktImg = lnlVktImg;
    this.lnlVktStd = lnlVktStd;
    this.txtAnaBayram = txtAnaBayram;
    this.txtAnaClock = txtAnaClock;
    this.txtAnaGnsBts = txtAnaGnsBts;
    this.txtAnaGnsDgs = txtAnaGnsDgs;
    this.txtAnaHatGun = txtAnaHatGun;
    this.txtAnaHatMub = txtAnaHatMub;
    this.txtAnaHatTar = txtAnaHatTar;
    this.txtAnaHicri = txtAnaHicri;
    this.txtAnaSehir = txtAnaSehir;
    this.txtAnaTarih = txtAnaTarih;
    this.txtAutPrg = txtAutPrg;
    this.txtAutUsr = txtAutUsr;
    this.txtBttMenu01 = txtBttMenu01;
    this.txtBttMenu02 = txtBttMenu02;
    this.txtBttMenu03 = txtBttMenu03;
    this.txtBttMenu04 = txtBttMenu04;
    this.txtBttMenu05 = txtBttMenu05;
    this.txtKibleAcis = txtKibleAcis;
    this.txtKibleSaat = txtKibleSaat;
    this.txtKlnMainn = txtKlnMainn;
    this.txtKrhMainn = txtKrhMainn;
    this.txtTesTekHat = txtTesTekHat;
    this.vpGunlukAHD = vpGunlukAHD;
  }

  /**
   * Returns the anaform root typed as LinearLayout; every other field is a view or nested binding
   * found below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params have no parent to be resolved
   * against and the tree is returned detached.
   */
  @NonNull
  public static AnaformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static AnaformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflate's return value the anaform root, which bind casts to
    // LinearLayout. With true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.anaform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the tree already added to parent.
    return bind(root);
  }

  @NonNull
  public static AnaformBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for the error message after the block.
    int id;
    // The labeled block is the single failure path. A break leaves it with id on the failed
    // lookup, and a full pass returns from inside, so the lines after the block run only for a
    // missing view.
    missingId: {
      id = R.id.crwMainAltAck;
      CardView crwMainAltAck = ViewBindings.findChildViewById(rootView, id);
      if (crwMainAltAck == null) {
        break missingId;
      }

      // The CardView lookups come first, so a missing card is reported before any image or text
      // view.
      id = R.id.crwMainGunAHD;
      CardView crwMainGunAHD = ViewBindings.findChildViewById(rootView, id);
      if (crwMainGunAHD == null) {
        break missingId;
      }

      id = R.id.crwMainKibGns;
      CardView crwMainKibGns = ViewBindings.findChildViewById(rootView, id);
      if (crwMainKibGns == null) {
        break missingId;
      }

      id = R.id.crwMainNmzVak;
      CardView crwMainNmzVak = ViewBindings.findChildViewById(rootView, id);
      if (crwMainNmzVak == null) {
        break missingId;
      }

      // czgAnaKrk is fetched as a plain View, so this check only tests that the id exists; the
      // view's class is not checked.
      id = R.id.czgAnaKrk;
      View czgAnaKrk = ViewBindings.findChildViewById(rootView, id);
      if (czgAnaKrk == null) {
        break missingId;
      }

      // Entry names with an underscore, such as drg_Img, map to fields without it (drgImg), so
      // search layouts by the R.id spelling.
      id = R.id.drg_Img;
      ImageView drgImg = ViewBindings.findChildViewById(rootView, id);
      if (drgImg == null) {
        break missingId;
      }

      id = R.id.imgAnaKonum;
      ImageView imgAnaKonum = ViewBindings.findChildViewById(rootView, id);
      if (imgAnaKonum == null) {
        break missingId;
      }

      id = R.id.imgBttMenu01;
      ImageView imgBttMenu01 = ViewBindings.findChildViewById(rootView, id);
      if (imgBttMenu01 == null) {
        break missingId;
      }

      id = R.id.imgBttMenu02;
      ImageView imgBttMenu02 = ViewBindings.findChildViewById(rootView, id);
      if (imgBttMenu02 == null) {
        break missingId;
      }

      id = R.id.imgBttMenu03;
      ImageView imgBttMenu03 = ViewBindings.findChildViewById(rootView, id);
      if (imgBttMenu03 == null) {
        break missingId;
      }

      id = R.id.imgBttMenu04;
      ImageView imgBttMenu04 = ViewBindings.findChildViewById(rootView, id);
      if (imgBttMenu04 == null) {
        break missingId;
      }

      id = R.id.imgBttMenu05;
      ImageView imgBttMenu05 = ViewBindings.findChildViewById(rootView, id);
      if (imgBttMenu05 == null) {
        break missingId;
      }

      // The same underscore rule holds for img_MainAyr, img_MainEUS and img_MainSwc.
      id = R.id.img_MainAyr;
      ImageView imgMainAyr = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAyr == null) {
        break missingId;
      }

      id = R.id.img_MainEUS;
      ImageView imgMainEUS = ViewBindings.findChildViewById(rootView, id);
      if (imgMainEUS == null) {
        break missingId;
      }

      id = R.id.img_MainSwc;
      ImageView imgMainSwc = ViewBindings.findChildViewById(rootView, id);
      if (imgMainSwc == null) {
        break missingId;
      }

      // Each include is first found as a plain View, because its own binding class, not this one,
      // knows the views inside it.
      id = R.id.incTmaAna;
      View incTmaAna = ViewBindings.findChildViewById(rootView, id);
      if (incTmaAna == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above. A missing include throws here naming
      // incTmaAna. A missing view inside the include, such as txtSabah, throws from
      // AnaTemanrmBinding.bind naming that inner id and skips the rest of this method.
      AnaTemanrmBinding binding_incTmaAna = AnaTemanrmBinding.bind(incTmaAna);

      id = R.id.incTmaGrf;
      View incTmaGrf = ViewBindings.findChildViewById(rootView, id);
      if (incTmaGrf == null) {
        break missingId;
      }
      // The incTmaGrf view must itself be a LinearLayout, since AnaTemagrfBinding.bind casts the
      // view it receives.
      AnaTemagrfBinding binding_incTmaGrf = AnaTemagrfBinding.bind(incTmaGrf);

      id = R.id.incTmaImg;
      View incTmaImg = ViewBindings.findChildViewById(rootView, id);
      if (incTmaImg == null) {
        break missingId;
      }
      // The same pattern applies to incTmaImg. Its root must be a LinearLayout holding every id
      // AnaTemaimgBinding.bind looks for, or that call throws before the remaining anaform ids are
      // checked.
      AnaTemaimgBinding binding_incTmaImg = AnaTemaimgBinding.bind(incTmaImg);

      id = R.id.indAnaView;
      // indAnaView is found after the three includes, so a missing include is reported ahead of a
      // missing indAnaView.
      PageIndicatorView indAnaView = ViewBindings.findChildViewById(rootView, id);
      if (indAnaView == null) {
        break missingId;
      }

      // The lookups from lblAnaGnsBts onward run only once all three includes have bound without
      // error.
      id = R.id.lblAnaGnsBts;
      TextView lblAnaGnsBts = ViewBindings.findChildViewById(rootView, id);
      if (lblAnaGnsBts == null) {
        break missingId;
      }

      id = R.id.lblAnaGnsDgs;
      TextView lblAnaGnsDgs = ViewBindings.findChildViewById(rootView, id);
      if (lblAnaGnsDgs == null) {
        break missingId;
      }

      id = R.id.lblKibleAcis;
      TextView lblKibleAcis = ViewBindings.findChildViewById(rootView, id);
      if (lblKibleAcis == null) {
        break missingId;
      }

      id = R.id.lblKibleSaat;
      TextView lblKibleSaat = ViewBindings.findChildViewById(rootView, id);
      if (lblKibleSaat == null) {
        break missingId;
      }

      id = R.id.lblKlnMainn;
      TextView lblKlnMainn = ViewBindings.findChildViewById(rootView, id);
      if (lblKlnMainn == null) {
        break missingId;
      }

      // lnl_AnaAltAck and the other lnl_ entries below map to fields without the underscore, while
      // ids such as lnlAnaBody keep the field spelling exactly.
      id = R.id.lnl_AnaAltAck;
      LinearLayout lnlAnaAltAck = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaAltAck == null) {
        break missingId;
      }

      id = R.id.lnl_AnaAltEks;
      LinearLayout lnlAnaAltEks = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaAltEks == null) {
        break missingId;
      }

      id = R.id.lnlAnaBody;
      LinearLayout lnlAnaBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaBody == null) {
        break missingId;
      }

      id = R.id.lnl_AnaGunAHD;
      LinearLayout lnlAnaGunAHD = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaGunAHD == null) {
        break missingId;
      }

      id = R.id.lnl_AnaKlnKrh;
      LinearLayout lnlAnaKlnKrh = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaKlnKrh == null) {
        break missingId;
      }

      id = R.id.lnlAnaKrh;
      LinearLayout lnlAnaKrh = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaKrh == null) {
        break missingId;
      }

      id = R.id.lnlAnaMain;
      LinearLayout lnlAnaMain = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaMain == null) {
        break missingId;
      }

      id = R.id.lnlAnaNmzVkt;
      LinearLayout lnlAnaNmzVkt = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaNmzVkt == null) {
        break missingId;
      }

      id = R.id.lnlAnaYakMbg;
      LinearLayout lnlAnaYakMbg = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaYakMbg == null) {
        break missingId;
      }

      // The lnl_BttMenu containers are looked up in order 01 to 05. If lnl_BttMenu03 and
      // lnl_BttMenu05 are both missing, only lnl_BttMenu03 is reported.
      id = R.id.lnl_BttMenu01;
      LinearLayout lnlBttMenu01 = ViewBindings.findChildViewById(rootView, id);
      if (lnlBttMenu01 == null) {
        break missingId;
      }

      id = R.id.lnl_BttMenu02;
      LinearLayout lnlBttMenu02 = ViewBindings.findChildViewById(rootView, id);
      if (lnlBttMenu02 == null) {
        break missingId;
      }

      id = R.id.lnl_BttMenu03;
      LinearLayout lnlBttMenu03 = ViewBindings.findChildViewById(rootView, id);
      if (lnlBttMenu03 == null) {
        break missingId;
      }

      id = R.id.lnl_BttMenu04;
      LinearLayout lnlBttMenu04 = ViewBindings.findChildViewById(rootView, id);
      if (lnlBttMenu04 == null) {
        break missingId;
      }

      id = R.id.lnl_BttMenu05;
      LinearLayout lnlBttMenu05 = ViewBindings.findChildViewById(rootView, id);
      if (lnlBttMenu05 == null) {
        break missingId;
      }

      // lnlGnsDgsBts and lnlKibleInfo are spelled the same as their fields, so searching by field
      // name finds them.
      id = R.id.lnlGnsDgsBts;
      LinearLayout lnlGnsDgsBts = ViewBindings.findChildViewById(rootView, id);
      if (lnlGnsDgsBts == null) {
        break missingId;
      }

      id = R.id.lnlKibleInfo;
      LinearLayout lnlKibleInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnlKibleInfo == null) {
        break missingId;
      }

      id = R.id.lnlMainBottom;
      LinearLayout lnlMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainBottom == null) {
        break missingId;
      }

      id = R.id.lnl_MainHak;
      LinearLayout lnlMainHak = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainHak == null) {
        break missingId;
      }

      id = R.id.lnlMainTBar;
      LinearLayout lnlMainTBar = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainTBar == null) {
        break missingId;
      }

      id = R.id.lnlTlbarBos;
      LinearLayout lnlTlbarBos = ViewBindings.findChildViewById(rootView, id);
      if (lnlTlbarBos == null) {
        break missingId;
      }

      // lnl_VktGrf, lnl_VktImg and lnl_VktStd have ids separate from incTmaGrf, incTmaImg and
      // incTmaAna, so they are different views from the include roots. The binding holds both
      // kinds and does not relate them.
      id = R.id.lnl_VktGrf;
      LinearLayout lnlVktGrf = ViewBindings.findChildViewById(rootView, id);
      if (lnlVktGrf == null) {
        break missingId;
      }

      id = R.id.lnl_VktImg;
      LinearLayout lnlVktImg = ViewBindings.findChildViewById(rootView, id);
      if (lnlVktImg == null) {
        break missingId;
      }

      id = R.id.lnl_VktStd;
      LinearLayout lnlVktStd = ViewBindings.findChildViewById(rootView, id);
      if (lnlVktStd == null) {
        break missingId;
      }

      id = R.id.txtAnaBayram;
      TextView txtAnaBayram = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaBayram == null) {
        break missingId;
      }

      // txt_AnaClock, txt_AnaHicri, txt_AnaSehir and txt_AnaTarih carry an underscore in the
      // resource name, unlike neighbours such as txtAnaBayram and txtAnaHatGun.
      id = R.id.txt_AnaClock;
      TextView txtAnaClock = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaClock == null) {
        break missingId;
      }

      id = R.id.txtAnaGnsBts;
      TextView txtAnaGnsBts = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaGnsBts == null) {
        break missingId;
      }

      id = R.id.txtAnaGnsDgs;
      TextView txtAnaGnsDgs = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaGnsDgs == null) {
        break missingId;
      }

      // txtAnaHatGun, txtAnaHatMub and txtAnaHatTar are independent lookups. A missing middle one
      // is reported as txtAnaHatMub even if the other two exist.
      id = R.id.txtAnaHatGun;
      TextView txtAnaHatGun = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHatGun == null) {
        break missingId;
      }

      id = R.id.txtAnaHatMub;
      TextView txtAnaHatMub = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHatMub == null) {
        break missingId;
      }

      id = R.id.txtAnaHatTar;
      TextView txtAnaHatTar = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHatTar == null) {
        break missingId;
      }

      id = R.id.txt_AnaHicri;
      TextView txtAnaHicri = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHicri == null) {
        break missingId;
      }

      id = R.id.txt_AnaSehir;
      TextView txtAnaSehir = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaSehir == null) {
        break missingId;
      }

      id = R.id.txt_AnaTarih;
      TextView txtAnaTarih = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaTarih == null) {
        break missingId;
      }

      // Suppose every lookup up to txt_AnaTarih succeeds and txtAutPrg is absent. Then id is
      // R.id.txtAutPrg at the break, and the message names it regardless of what else is missing
      // later.
      id = R.id.txtAutPrg;
      TextView txtAutPrg = ViewBindings.findChildViewById(rootView, id);
      if (txtAutPrg == null) {
        break missingId;
      }

      id = R.id.txtAutUsr;
      TextView txtAutUsr = ViewBindings.findChildViewById(rootView, id);
      if (txtAutUsr == null) {
        break missingId;
      }

      // The imgBttMenu ids are looked up earliest, then lnl_BttMenu, then these. If a whole menu
      // item is missing, the error names its imgBttMenu id.
      id = R.id.txtBttMenu01;
      TextView txtBttMenu01 = ViewBindings.findChildViewById(rootView, id);
      if (txtBttMenu01 == null) {
        break missingId;
      }

      id = R.id.txtBttMenu02;
      TextView txtBttMenu02 = ViewBindings.findChildViewById(rootView, id);
      if (txtBttMenu02 == null) {
        break missingId;
      }

      id = R.id.txtBttMenu03;
      TextView txtBttMenu03 = ViewBindings.findChildViewById(rootView, id);
      if (txtBttMenu03 == null) {
        break missingId;
      }

      id = R.id.txtBttMenu04;
      TextView txtBttMenu04 = ViewBindings.findChildViewById(rootView, id);
      if (txtBttMenu04 == null) {
        break missingId;
      }

      id = R.id.txtBttMenu05;
      TextView txtBttMenu05 = ViewBindings.findChildViewById(rootView, id);
      if (txtBttMenu05 == null) {
        break missingId;
      }

      // txtKibleAcis and txtKibleSaat are checked long after their lbl counterparts, so a layout
      // missing both views of a pair reports the lbl id.
      id = R.id.txtKibleAcis;
      TextView txtKibleAcis = ViewBindings.findChildViewById(rootView, id);
      if (txtKibleAcis == null) {
        break missingId;
      }

      id = R.id.txtKibleSaat;
      TextView txtKibleSaat = ViewBindings.findChildViewById(rootView, id);
      if (txtKibleSaat == null) {
        break missingId;
      }

      id = R.id.txtKlnMainn;
      TextView txtKlnMainn = ViewBindings.findChildViewById(rootView, id);
      if (txtKlnMainn == null) {
        break missingId;
      }

      id = R.id.txtKrhMainn;
      TextView txtKrhMainn = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhMainn == null) {
        break missingId;
      }

      id = R.id.txtTesTekHat;
      TextView txtTesTekHat = ViewBindings.findChildViewById(rootView, id);
      if (txtTesTekHat == null) {
        break missingId;
      }

      // Last lookup. Once this check passes, every local, including the three nested bindings, is
      // non-null.
      id = R.id.vpGunlukAHD;
      ViewPager2 vpGunlukAHD = ViewBindings.findChildViewById(rootView, id);
      if (vpGunlukAHD == null) {
        break missingId;
      }

      // The cast needs the anaform root to be a LinearLayout. The nested bindings are passed in,
      // not the raw include views found earlier.
      return new AnaformBinding((LinearLayout) rootView, crwMainAltAck, crwMainGunAHD,
          crwMainKibGns, crwMainNmzVak, czgAnaKrk, drgImg, imgAnaKonum, imgBttMenu01, imgBttMenu02,
          imgBttMenu03, imgBttMenu04, imgBttMenu05, imgMainAyr, imgMainEUS, imgMainSwc,
          binding_incTmaAna, binding_incTmaGrf, binding_incTmaImg, indAnaView, lblAnaGnsBts,
          lblAnaGnsDgs, lblKibleAcis, lblKibleSaat, lblKlnMainn, lnlAnaAltAck, lnlAnaAltEks,
          lnlAnaBody, lnlAnaGunAHD, lnlAnaKlnKrh, lnlAnaKrh, lnlAnaMain, lnlAnaNmzVkt, lnlAnaYakMbg,
          lnlBttMenu01, lnlBttMenu02, lnlBttMenu03, lnlBttMenu04, lnlBttMenu05, lnlGnsDgsBts,
          lnlKibleInfo, lnlMainBottom, lnlMainHak, lnlMainTBar, lnlTlbarBos, lnlVktGrf, lnlVktImg,
          lnlVktStd, txtAnaBayram, txtAnaClock, txtAnaGnsBts, txtAnaGnsDgs, txtAnaHatGun,
          txtAnaHatMub, txtAnaHatTar, txtAnaHicri, txtAnaSehir, txtAnaTarih, txtAutPrg, txtAutUsr,
          txtBttMenu01, txtBttMenu02, txtBttMenu03, txtBttMenu04, txtBttMenu05, txtKibleAcis,
          txtKibleSaat, txtKlnMainn, txtKrhMainn, txtTesTekHat, vpGunlukAHD);
    }
    // Reached only via break. getResourceName formats id as a full resource name for the message,
    // such as one ending in id/vpGunlukAHD.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures inside the includes do not pass through here; they throw the same exception type
    // from the nested bind with their own id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
