/*
 * Binds an inflated ayar_imsak tree to 42 final fields: fourteen CheckBoxes, one plain View, seven
 * ImageViews, four lbl TextViews, four LinearLayouts, four Switches and eight txt TextViews. Both
 * inflate overloads end in bind. bind looks up every id in field order and builds the object only
 * after all 42 are found. AyarEzuyssBinding also calls bind on its incNmzIms include. Compared
 * with the ayar_ikindi binding, this one adds the fourteen CheckBoxes and the Vak and Vkt views
 * and has no Ssz switch.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the ayar_imsak layout: one non-null field per view id, all found by bind.
 */
public final class AyarImsakBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven CheckBoxes whose names differ only in the last three letters (Car, Cmt, Cum,
   * Per, Pzr, Pzt, Sal); the seven chbEusUyr fields repeat the same suffix set.
   */
  @NonNull
  public final CheckBox chbEusEznCar;

  @NonNull
  public final CheckBox chbEusEznCmt;

  @NonNull
  public final CheckBox chbEusEznCum;

  @NonNull
  public final CheckBox chbEusEznPer;

  @NonNull
  public final CheckBox chbEusEznPzr;

  @NonNull
  public final CheckBox chbEusEznPzt;

  @NonNull
  public final CheckBox chbEusEznSal;

  @NonNull
  public final CheckBox chbEusUyrCar;

  @NonNull
  public final CheckBox chbEusUyrCmt;

  @NonNull
  public final CheckBox chbEusUyrCum;

  @NonNull
  public final CheckBox chbEusUyrPer;

  @NonNull
  public final CheckBox chbEusUyrPzr;

  @NonNull
  public final CheckBox chbEusUyrPzt;

  @NonNull
  public final CheckBox chbEusUyrSal;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * widget class under czgImsEznUyrGun.
   */
  @NonNull
  public final View czgImsEznUyrGun;

  @NonNull
  public final ImageView imgEusIms;

  @NonNull
  public final ImageView imgEusOztImsEzn;

  @NonNull
  public final ImageView imgEusOztImsEzt;

  @NonNull
  public final ImageView imgEusOztImsSsz;

  @NonNull
  public final ImageView imgEusOztImsUyr;

  @NonNull
  public final ImageView imgEusOztImsUzt;

  @NonNull
  public final ImageView imgImsUpDwn;

  @NonNull
  public final TextView lblImsEznSes;

  @NonNull
  public final TextView lblImsUyrSes;

  @NonNull
  public final TextView lblImsVakEzn;

  @NonNull
  public final TextView lblImsVakUyr;

  /**
   * This is a LinearLayout under its own id, separate from the plain View czgImsEznUyrGun even
   * though the two names share a stem; bind requires both.
   */
  @NonNull
  public final LinearLayout lnlImsEznUyrGun;

  @NonNull
  public final LinearLayout lnlImsTumAyr;

  @NonNull
  public final LinearLayout lnlOzetAyrIms;

  @NonNull
  public final LinearLayout pnlVktBslIms;

  /**
   * Platform android.widget.Switch; there are four here, while AyarIkindiBinding has five because
   * it also has swcEusSszIkn.
   */
  @NonNull
  public final Switch swcEusBltIms;

  @NonNull
  public final Switch swcEusBluIms;

  @NonNull
  public final Switch swcEusEznIms;

  @NonNull
  public final Switch swcEusTitIms;

  @NonNull
  public final TextView txtEusBilIms;

  @NonNull
  public final TextView txtEusOztImsOnc;

  @NonNull
  public final TextView txtImsEznMp3;

  @NonNull
  public final TextView txtImsEznSvy;

  /**
   * Its id is txtImsEznVkt with no underscore, unlike the txt_ ids around it; the same holds for
   * txtImsUyrVkt.
   */
  @NonNull
  public final TextView txtImsEznVkt;

  @NonNull
  public final TextView txtImsUyrMp3;

  @NonNull
  public final TextView txtImsUyrSvy;

  @NonNull
  public final TextView txtImsUyrVkt;

  /**
   * Called only from bind, with 43 arguments in field order; many share a type, so a swapped pair
   * would still compile but attach views to the wrong fields.
   */
  private AyarImsakBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbEusEznCar,
      @NonNull CheckBox chbEusEznCmt, @NonNull CheckBox chbEusEznCum,
      @NonNull CheckBox chbEusEznPer, @NonNull CheckBox chbEusEznPzr,
      @NonNull CheckBox chbEusEznPzt, @NonNull CheckBox chbEusEznSal,
      @NonNull CheckBox chbEusUyrCar, @NonNull CheckBox chbEusUyrCmt,
      @NonNull CheckBox chbEusUyrCum, @NonNull CheckBox chbEusUyrPer,
      @NonNull CheckBox chbEusUyrPzr, @NonNull CheckBox chbEusUyrPzt,
      @NonNull CheckBox chbEusUyrSal, @NonNull View czgImsEznUyrGun, @NonNull ImageView imgEusIms,
      @NonNull ImageView imgEusOztImsEzn, @NonNull ImageView imgEusOztImsEzt,
      @NonNull ImageView imgEusOztImsSsz, @NonNull ImageView imgEusOztImsUyr,
      @NonNull ImageView imgEusOztImsUzt, @NonNull ImageView imgImsUpDwn,
      @NonNull TextView lblImsEznSes, @NonNull TextView lblImsUyrSes,
      @NonNull TextView lblImsVakEzn, @NonNull TextView lblImsVakUyr,
      @NonNull LinearLayout lnlImsEznUyrGun, @NonNull LinearLayout lnlImsTumAyr,
      @NonNull LinearLayout lnlOzetAyrIms, @NonNull LinearLayout pnlVktBslIms,
      @NonNull Switch swcEusBltIms, @NonNull Switch swcEusBluIms, @NonNull Switch swcEusEznIms,
      @NonNull Switch swcEusTitIms, @NonNull TextView txtEusBilIms,
      @NonNull TextView txtEusOztImsOnc, @NonNull TextView txtImsEznMp3,
      @NonNull TextView txtImsEznSvy, @NonNull TextView txtImsEznVkt,
      @NonNull TextView txtImsUyrMp3, @NonNull TextView txtImsUyrSvy,
      @NonNull TextView txtImsUyrVkt) {
    // Only assignments happen here; every argument was already checked non-null in bind before
    // this call.
    this.rootView = rootView;
    this.chbEusEznCar = chbEusEznCar;
    this.chbEusEznCmt = chbEusEznCmt;
    this.chbEusEznCum = chbEusEznCum;
    this.chbEusEznPer = chbEusEznPer;
    this.chbEusEznPzr = chbEusEznPzr;
    this.chbEusEznPzt = chbEusEznPzt;
    this.chbEusEznSal = chbEusEznSal;
    this.chbEusUyrCar = chbEusUyrCar;
    this.chbEusUyrCmt = chbEusUyrCmt;
    this.chbEusUyrCum = chbEusUyrCum;
    this.chbEusUyrPer = chbEusUyrPer;
    this.chbEusUyrPzr = chbEusUyrPzr;
    this.chbEusUyrPzt = chbEusUyrPzt;
    this.chbEusUyrSal = chbEusUyrSal;
    this.czgImsEznUyrGun = czgImsEznUyrGun;
    this.imgEusIms = imgEusIms;
    this.imgEusOztImsEzn = imgEusOztImsEzn;
    this.imgEusOztImsEzt = imgEusOztImsEzt;
    this.imgEusOztImsSsz = imgEusOztImsSsz;
    this.imgEusOztImsUyr = imgEusOztImsUyr;
    this.imgEusOztImsUzt = imgEusOztImsUzt;
    this.imgImsUpDwn = imgImsUpDwn;
    this.lblImsEznSes = lblImsEznSes;
    this.lblImsUyrSes = lblImsUyrSes;
    this.lblImsVakEzn = lblImsVakEzn;
    this.lblImsVakUyr = lblImsVakUyr;
    this.lnlImsEznUyrGun = lnlImsEznUyrGun;
    this.lnlImsTumAyr = lnlImsTumAyr;
    this.lnlOzetAyrIms = lnlOzetAyrIms;
    this.pnlVktBslIms = pnlVktBslIms;
    this.swcEusBltIms = swcEusBltIms;
    this.swcEusBluIms = swcEusBluIms;
    this.swcEusEznIms = swcEusEznIms;
    this.swcEusTitIms = swcEusTitIms;
    this.txtEusBilIms = txtEusBilIms;
    this.txtEusOztImsOnc = txtEusOztImsOnc;
    this.txtImsEznMp3 = txtImsEznMp3;
    this.txtImsEznSvy = txtImsEznSvy;
    this.txtImsEznVkt = txtImsEznVkt;
    this.txtImsUyrMp3 = txtImsUyrMp3;
    this.txtImsUyrSvy = txtImsUyrSvy;
    this.txtImsUyrVkt = txtImsUyrVkt;
  }

  /**
   * Narrows the View return type from ViewBinding, so callers get LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching, so the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static AyarImsakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyarImsakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself, which is what bind needs;
    // with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.ayar_imsak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyarImsakBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first lookup that returns null; because id is
    // assigned before each lookup, it still names that view when control reaches the code after
    // the block.
    missingId: {
      // CheckBoxes come first, the chb_EusEzn set and then the chb_EusUyr set, so a missing
      // CheckBox is reported before any problem in later views.
      id = R.id.chb_EusEznCar;
      CheckBox chbEusEznCar = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznCar == null) {
        break missingId;
      }

      id = R.id.chb_EusEznCmt;
      CheckBox chbEusEznCmt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznCmt == null) {
        break missingId;
      }

      id = R.id.chb_EusEznCum;
      CheckBox chbEusEznCum = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznCum == null) {
        break missingId;
      }

      id = R.id.chb_EusEznPer;
      CheckBox chbEusEznPer = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznPer == null) {
        break missingId;
      }

      id = R.id.chb_EusEznPzr;
      CheckBox chbEusEznPzr = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznPzr == null) {
        break missingId;
      }

      id = R.id.chb_EusEznPzt;
      CheckBox chbEusEznPzt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznPzt == null) {
        break missingId;
      }

      id = R.id.chb_EusEznSal;
      CheckBox chbEusEznSal = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznSal == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrCar;
      CheckBox chbEusUyrCar = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrCar == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrCmt;
      CheckBox chbEusUyrCmt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrCmt == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrCum;
      CheckBox chbEusUyrCum = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrCum == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrPer;
      CheckBox chbEusUyrPer = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrPer == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrPzr;
      CheckBox chbEusUyrPzr = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrPzr == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrPzt;
      CheckBox chbEusUyrPzt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrPzt == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrSal;
      CheckBox chbEusUyrSal = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrSal == null) {
        break missingId;
      }

      // Looked up with View as the target type, so unlike the other lookups this one cannot fail
      // on the widget class, only on absence.
      id = R.id.czgImsEznUyrGun;
      View czgImsEznUyrGun = ViewBindings.findChildViewById(rootView, id);
      if (czgImsEznUyrGun == null) {
        break missingId;
      }

      // The seven ImageView ids follow czgImsEznUyrGun, and each must resolve to an ImageView or a
      // subclass.
      id = R.id.img_EusIms;
      ImageView imgEusIms = ViewBindings.findChildViewById(rootView, id);
      if (imgEusIms == null) {
        break missingId;
      }

      id = R.id.img_EusOztImsEzn;
      ImageView imgEusOztImsEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztImsEzn == null) {
        break missingId;
      }

      id = R.id.img_EusOztImsEzt;
      ImageView imgEusOztImsEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztImsEzt == null) {
        break missingId;
      }

      id = R.id.img_EusOztImsSsz;
      ImageView imgEusOztImsSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztImsSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztImsUyr;
      ImageView imgEusOztImsUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztImsUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztImsUzt;
      ImageView imgEusOztImsUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztImsUzt == null) {
        break missingId;
      }

      id = R.id.img_ImsUpDwn;
      ImageView imgImsUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgImsUpDwn == null) {
        break missingId;
      }

      id = R.id.lbl_ImsEznSes;
      TextView lblImsEznSes = ViewBindings.findChildViewById(rootView, id);
      if (lblImsEznSes == null) {
        break missingId;
      }

      id = R.id.lbl_ImsUyrSes;
      TextView lblImsUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblImsUyrSes == null) {
        break missingId;
      }

      // lbl_ImsVakEzn and lbl_ImsVakUyr are looked up as TextViews like the other lbl_ ids and sit
      // between lbl_ImsUyrSes and the container ids in lookup order.
      id = R.id.lbl_ImsVakEzn;
      TextView lblImsVakEzn = ViewBindings.findChildViewById(rootView, id);
      if (lblImsVakEzn == null) {
        break missingId;
      }

      id = R.id.lbl_ImsVakUyr;
      TextView lblImsVakUyr = ViewBindings.findChildViewById(rootView, id);
      if (lblImsVakUyr == null) {
        break missingId;
      }

      // Container lookups come next: three lnl ids and pnlVktBslIms, none of them with an
      // underscore.
      id = R.id.lnlImsEznUyrGun;
      LinearLayout lnlImsEznUyrGun = ViewBindings.findChildViewById(rootView, id);
      if (lnlImsEznUyrGun == null) {
        break missingId;
      }

      id = R.id.lnlImsTumAyr;
      LinearLayout lnlImsTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlImsTumAyr == null) {
        break missingId;
      }

      id = R.id.lnlOzetAyrIms;
      LinearLayout lnlOzetAyrIms = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrIms == null) {
        break missingId;
      }

      id = R.id.pnlVktBslIms;
      LinearLayout pnlVktBslIms = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslIms == null) {
        break missingId;
      }

      // The four switches are found in the order Blt, Blu, Ezn, Tit; a view under these ids that
      // is not an android.widget.Switch fails with ClassCastException at the assignment, before
      // the null check.
      id = R.id.swc_EusBltIms;
      Switch swcEusBltIms = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltIms == null) {
        break missingId;
      }

      id = R.id.swc_EusBluIms;
      Switch swcEusBluIms = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluIms == null) {
        break missingId;
      }

      id = R.id.swc_EusEznIms;
      Switch swcEusEznIms = ViewBindings.findChildViewById(rootView, id);
      if (swcEusEznIms == null) {
        break missingId;
      }

      id = R.id.swc_EusTitIms;
      Switch swcEusTitIms = ViewBindings.findChildViewById(rootView, id);
      if (swcEusTitIms == null) {
        break missingId;
      }

      // The txt_ group closes the order, so a missing view here means every CheckBox, image,
      // label, container and switch was already found.
      id = R.id.txt_EusBilIms;
      TextView txtEusBilIms = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilIms == null) {
        break missingId;
      }

      id = R.id.txt_EusOztImsOnc;
      TextView txtEusOztImsOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztImsOnc == null) {
        break missingId;
      }

      id = R.id.txt_ImsEznMp3;
      TextView txtImsEznMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtImsEznMp3 == null) {
        break missingId;
      }

      id = R.id.txt_ImsEznSvy;
      TextView txtImsEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtImsEznSvy == null) {
        break missingId;
      }

      // R.id constants are resolved when the code compiles, so renaming this id in the layout
      // without changing this line stops compilation instead of failing at bind time.
      id = R.id.txtImsEznVkt;
      TextView txtImsEznVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtImsEznVkt == null) {
        break missingId;
      }

      id = R.id.txt_ImsUyrMp3;
      TextView txtImsUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtImsUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_ImsUyrSvy;
      TextView txtImsUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtImsUyrSvy == null) {
        break missingId;
      }

      id = R.id.txtImsUyrVkt;
      TextView txtImsUyrVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtImsUyrVkt == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeed; if the root passed in is not a LinearLayout, the
      // cast throws ClassCastException even though every child was found.
      return new AyarImsakBinding((LinearLayout) rootView, chbEusEznCar, chbEusEznCmt, chbEusEznCum,
          chbEusEznPer, chbEusEznPzr, chbEusEznPzt, chbEusEznSal, chbEusUyrCar, chbEusUyrCmt,
          chbEusUyrCum, chbEusUyrPer, chbEusUyrPzr, chbEusUyrPzt, chbEusUyrSal, czgImsEznUyrGun,
          imgEusIms, imgEusOztImsEzn, imgEusOztImsEzt, imgEusOztImsSsz, imgEusOztImsUyr,
          imgEusOztImsUzt, imgImsUpDwn, lblImsEznSes, lblImsUyrSes, lblImsVakEzn, lblImsVakUyr,
          lnlImsEznUyrGun, lnlImsTumAyr, lnlOzetAyrIms, pnlVktBslIms, swcEusBltIms, swcEusBluIms,
          swcEusEznIms, swcEusTitIms, txtEusBilIms, txtEusOztImsOnc, txtImsEznMp3, txtImsEznSvy,
          txtImsEznVkt, txtImsUyrMp3, txtImsUyrSvy, txtImsUyrVkt);
    }
    // Worked case: with chb_EusUyrSal missing, the thirteen CheckBoxes before it are found, id
    // equals R.id.chb_EusUyrSal at the break, and the message ends in id/chb_EusUyrSal; nothing
    // later in the order is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
