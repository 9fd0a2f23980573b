/*
 * Binds an inflated ayar_ikindi tree to 25 final view fields: seven ImageViews, five Switches,
 * three LinearLayouts and ten TextViews, two of which have lbl-prefixed names. inflate creates the
 * tree detached and optionally adds it to a parent. bind then looks up every id in a fixed order
 * and builds the object only when all 25 are found. AyarEzuyssBinding.bind calls bind directly on
 * an included view, so this class also serves as a nested binding there, with that include's view
 * as its root.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for the ayar_ikindi layout: one non-null field per view id, all found by bind.
 */
public final class AyarIkindiBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, whether it came from inflate or from an
   * include; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEusIkn;

  @NonNull
  public final ImageView imgEusOztIknEzn;

  @NonNull
  public final ImageView imgEusOztIknEzt;

  @NonNull
  public final ImageView imgEusOztIknSsz;

  @NonNull
  public final ImageView imgEusOztIknUyr;

  @NonNull
  public final ImageView imgEusOztIknUzt;

  @NonNull
  public final ImageView imgIknUpDwn;

  @NonNull
  public final TextView lblIknEznSes;

  @NonNull
  public final TextView lblIknUyrSes;

  @NonNull
  public final LinearLayout lnlIknTumAyr;

  @NonNull
  public final LinearLayout lnlOzetAyrIkn;

  /**
   * Like the lnl ids, its id pnlVktBslIkn has no underscore, unlike the img_, lbl_, swc_ and txt_
   * ids that bind maps to fields without one.
   */
  @NonNull
  public final LinearLayout pnlVktBslIkn;

  /**
   * Typed as the platform android.widget.Switch; the view under swc_EusBltIkn must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swcEusBltIkn;

  @NonNull
  public final Switch swcEusBluIkn;

  @NonNull
  public final Switch swcEusEznIkn;

  @NonNull
  public final Switch swcEusSszIkn;

  @NonNull
  public final Switch swcEusTitIkn;

  @NonNull
  public final TextView txtEusBilIkn;

  @NonNull
  public final TextView txtEusOncIkn;

  @NonNull
  public final TextView txtEusOztIknOnc;

  @NonNull
  public final TextView txtEusSnrIkn;

  @NonNull
  public final TextView txtIknEznMp3;

  @NonNull
  public final TextView txtIknEznSvy;

  @NonNull
  public final TextView txtIknUyrMp3;

  @NonNull
  public final TextView txtIknUyrSvy;

  /**
   * Only bind calls this, and the argument order must match that call position for position; many
   * arguments share a type, so a swapped pair would still compile but attach views to the wrong
   * fields.
   */
  private AyarIkindiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEusIkn,
      @NonNull ImageView imgEusOztIknEzn, @NonNull ImageView imgEusOztIknEzt,
      @NonNull ImageView imgEusOztIknSsz, @NonNull ImageView imgEusOztIknUyr,
      @NonNull ImageView imgEusOztIknUzt, @NonNull ImageView imgIknUpDwn,
      @NonNull TextView lblIknEznSes, @NonNull TextView lblIknUyrSes,
      @NonNull LinearLayout lnlIknTumAyr, @NonNull LinearLayout lnlOzetAyrIkn,
      @NonNull LinearLayout pnlVktBslIkn, @NonNull Switch swcEusBltIkn,
      @NonNull Switch swcEusBluIkn, @NonNull Switch swcEusEznIkn, @NonNull Switch swcEusSszIkn,
      @NonNull Switch swcEusTitIkn, @NonNull TextView txtEusBilIkn, @NonNull TextView txtEusOncIkn,
      @NonNull TextView txtEusOztIknOnc, @NonNull TextView txtEusSnrIkn,
      @NonNull TextView txtIknEznMp3, @NonNull TextView txtIknEznSvy,
      @NonNull TextView txtIknUyrMp3, @NonNull TextView txtIknUyrSvy) {
    this.rootView = rootView;
    this.imgEusIkn = imgEusIkn;
    this.imgEusOztIknEzn = imgEusOztIknEzn;
    this.imgEusOztIknEzt = imgEusOztIknEzt;
    this.imgEusOztIknSsz = imgEusOztIknSsz;
    this.imgEusOztIknUyr = imgEusOztIknUyr;
    this.imgEusOztIknUzt = imgEusOztIknUzt;
    this.imgIknUpDwn = imgIknUpDwn;
    this.lblIknEznSes = lblIknEznSes;
    this.lblIknUyrSes = lblIknUyrSes;
    this.lnlIknTumAyr = lnlIknTumAyr;
    this.lnlOzetAyrIkn = lnlOzetAyrIkn;
    this.pnlVktBslIkn = pnlVktBslIkn;
    this.swcEusBltIkn = swcEusBltIkn;
    this.swcEusBluIkn = swcEusBluIkn;
    this.swcEusEznIkn = swcEusEznIkn;
    this.swcEusSszIkn = swcEusSszIkn;
    this.swcEusTitIkn = swcEusTitIkn;
    this.txtEusBilIkn = txtEusBilIkn;
    this.txtEusOncIkn = txtEusOncIkn;
    this.txtEusOztIknOnc = txtEusOztIknOnc;
    this.txtEusSnrIkn = txtEusSnrIkn;
    this.txtIknEznMp3 = txtIknEznMp3;
    this.txtIknEznSvy = txtIknEznSvy;
    this.txtIknUyrMp3 = txtIknUyrMp3;
    this.txtIknUyrSvy = txtIknUyrSvy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent layout params are applied to the root and it is left
   * detached for the caller to add.
   */
  @NonNull
  public static AyarIkindiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyarIkindiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the new layout's own root; attaching happens
    // next only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.ayar_ikindi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyarIkindiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
    // not found; the views found before it are discarded.
    missingId: {
      // Lookups run in field order: the img_ ids first, then lbl_, the lnl and pnl containers,
      // swc_, and finally txt_; a missing view is reported only if every id before it is present.
      id = R.id.img_EusIkn;
      ImageView imgEusIkn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusIkn == null) {
        break missingId;
      }

      id = R.id.img_EusOztIknEzn;
      ImageView imgEusOztIknEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztIknEzn == null) {
        break missingId;
      }

      id = R.id.img_EusOztIknEzt;
      ImageView imgEusOztIknEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztIknEzt == null) {
        break missingId;
      }

      id = R.id.img_EusOztIknSsz;
      ImageView imgEusOztIknSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztIknSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztIknUyr;
      ImageView imgEusOztIknUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztIknUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztIknUzt;
      ImageView imgEusOztIknUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztIknUzt == null) {
        break missingId;
      }

      id = R.id.img_IknUpDwn;
      ImageView imgIknUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgIknUpDwn == null) {
        break missingId;
      }

      id = R.id.lbl_IknEznSes;
      TextView lblIknEznSes = ViewBindings.findChildViewById(rootView, id);
      if (lblIknEznSes == null) {
        break missingId;
      }

      id = R.id.lbl_IknUyrSes;
      TextView lblIknUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblIknUyrSes == null) {
        break missingId;
      }

      id = R.id.lnlIknTumAyr;
      LinearLayout lnlIknTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlIknTumAyr == null) {
        break missingId;
      }

      id = R.id.lnlOzetAyrIkn;
      LinearLayout lnlOzetAyrIkn = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrIkn == null) {
        break missingId;
      }

      id = R.id.pnlVktBslIkn;
      LinearLayout pnlVktBslIkn = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslIkn == null) {
        break missingId;
      }

      id = R.id.swc_EusBltIkn;
      Switch swcEusBltIkn = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltIkn == null) {
        break missingId;
      }

      id = R.id.swc_EusBluIkn;
      Switch swcEusBluIkn = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluIkn == null) {
        break missingId;
      }

      id = R.id.swc_EusEznIkn;
      Switch swcEusEznIkn = ViewBindings.findChildViewById(rootView, id);
      if (swcEusEznIkn == null) {
        break missingId;
      }

      id = R.id.swc_EusSszIkn;
      Switch swcEusSszIkn = ViewBindings.findChildViewById(rootView, id);
      if (swcEusSszIkn == null) {
        break missingId;
      }

      id = R.id.swc_EusTitIkn;
      Switch swcEusTitIkn = ViewBindings.findChildViewById(rootView, id);
      if (swcEusTitIkn == null) {
        break missingId;
      }

      id = R.id.txt_EusBilIkn;
      TextView txtEusBilIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilIkn == null) {
        break missingId;
      }

      id = R.id.txt_EusOncIkn;
      TextView txtEusOncIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOncIkn == null) {
        break missingId;
      }

      id = R.id.txt_EusOztIknOnc;
      TextView txtEusOztIknOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztIknOnc == null) {
        break missingId;
      }

      id = R.id.txt_EusSnrIkn;
      TextView txtEusSnrIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSnrIkn == null) {
        break missingId;
      }

      id = R.id.txt_IknEznMp3;
      TextView txtIknEznMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtIknEznMp3 == null) {
        break missingId;
      }

      id = R.id.txt_IknEznSvy;
      TextView txtIknEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtIknEznSvy == null) {
        break missingId;
      }

      id = R.id.txt_IknUyrMp3;
      TextView txtIknUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtIknUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_IknUyrSvy;
      TextView txtIknUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtIknUyrSvy == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast assumes the root is a LinearLayout,
      // which also applies when AyarEzuyssBinding calls this on an include view.
      return new AyarIkindiBinding((LinearLayout) rootView, imgEusIkn, imgEusOztIknEzn,
          imgEusOztIknEzt, imgEusOztIknSsz, imgEusOztIknUyr, imgEusOztIknUzt, imgIknUpDwn,
          lblIknEznSes, lblIknUyrSes, lnlIknTumAyr, lnlOzetAyrIkn, pnlVktBslIkn, swcEusBltIkn,
          swcEusBluIkn, swcEusEznIkn, swcEusSszIkn, swcEusTitIkn, txtEusBilIkn, txtEusOncIkn,
          txtEusOztIknOnc, txtEusSnrIkn, txtIknEznMp3, txtIknEznSvy, txtIknUyrMp3, txtIknUyrSvy);
    }
    // For example, with txt_IknUyrSvy missing, all 24 earlier lookups pass and the message gives
    // that id as a package-qualified resource name ending in id/txt_IknUyrSvy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
