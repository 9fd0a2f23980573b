/*
 * Turns the ayar_cuma layout into a typed holder of its views, by the same path as the ayar_aksam
 * binding. inflate builds the tree from R.layout.ayar_cuma and passes its root to bind. bind looks
 * up 21 views in a fixed order and hands them to the private constructor, or throws on the first
 * one it cannot find. This layout has one lbl_ label and three switches, and it has no ...EznMp3
 * text view, so its field set is smaller.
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
 * View binding for the ayar_cuma layout: one non-null field per view id, all found by bind.
 */
public final class AyarCumaBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCumUpDwn;

  @NonNull
  public final ImageView imgEusCum;

  @NonNull
  public final ImageView imgEusOztCumEzn;

  @NonNull
  public final ImageView imgEusOztCumEzt;

  @NonNull
  public final ImageView imgEusOztCumSsz;

  @NonNull
  public final ImageView imgEusOztCumUyr;

  @NonNull
  public final ImageView imgEusOztCumUzt;

  /**
   * Only one label exists here: the lookup list has lbl_CumUyrSes and no ...EznSes counterpart, so
   * code shared with other bindings cannot assume both.
   */
  @NonNull
  public final TextView lblCumUyrSes;

  @NonNull
  public final LinearLayout lnlCumTumAyr;

  @NonNull
  public final LinearLayout lnlOzetAyrCum;

  @NonNull
  public final LinearLayout pnlVktBslCum;

  /**
   * Typed android.widget.Switch, so these three ids must be that class, or a subclass, in the
   * layout, or assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final Switch swcEusBltCum;

  @NonNull
  public final Switch swcEusBluCum;

  @NonNull
  public final Switch swcEusSszCum;

  @NonNull
  public final TextView txtCumEznSvy;

  @NonNull
  public final TextView txtCumUyrMp3;

  @NonNull
  public final TextView txtCumUyrSvy;

  @NonNull
  public final TextView txtEusBilCum;

  @NonNull
  public final TextView txtEusOncCum;

  @NonNull
  public final TextView txtEusOztCumOnc;

  @NonNull
  public final TextView txtEusSnrCum;

  /**
   * Private and called only from bind after all 21 lookups succeed. Parameter order must match
   * that call exactly, because same-typed neighbours could be swapped without a compile error.
   */
  private AyarCumaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCumUpDwn,
      @NonNull ImageView imgEusCum, @NonNull ImageView imgEusOztCumEzn,
      @NonNull ImageView imgEusOztCumEzt, @NonNull ImageView imgEusOztCumSsz,
      @NonNull ImageView imgEusOztCumUyr, @NonNull ImageView imgEusOztCumUzt,
      @NonNull TextView lblCumUyrSes, @NonNull LinearLayout lnlCumTumAyr,
      @NonNull LinearLayout lnlOzetAyrCum, @NonNull LinearLayout pnlVktBslCum,
      @NonNull Switch swcEusBltCum, @NonNull Switch swcEusBluCum, @NonNull Switch swcEusSszCum,
      @NonNull TextView txtCumEznSvy, @NonNull TextView txtCumUyrMp3,
      @NonNull TextView txtCumUyrSvy, @NonNull TextView txtEusBilCum,
      @NonNull TextView txtEusOncCum, @NonNull TextView txtEusOztCumOnc,
      @NonNull TextView txtEusSnrCum) {
    this.rootView = rootView;
    this.imgCumUpDwn = imgCumUpDwn;
    this.imgEusCum = imgEusCum;
    this.imgEusOztCumEzn = imgEusOztCumEzn;
    this.imgEusOztCumEzt = imgEusOztCumEzt;
    this.imgEusOztCumSsz = imgEusOztCumSsz;
    this.imgEusOztCumUyr = imgEusOztCumUyr;
    this.imgEusOztCumUzt = imgEusOztCumUzt;
    this.lblCumUyrSes = lblCumUyrSes;
    this.lnlCumTumAyr = lnlCumTumAyr;
    this.lnlOzetAyrCum = lnlOzetAyrCum;
    this.pnlVktBslCum = pnlVktBslCum;
    this.swcEusBltCum = swcEusBltCum;
    this.swcEusBluCum = swcEusBluCum;
    this.swcEusSszCum = swcEusSszCum;
    this.txtCumEznSvy = txtCumEznSvy;
    this.txtCumUyrMp3 = txtCumUyrMp3;
    this.txtCumUyrSvy = txtCumUyrSvy;
    this.txtEusBilCum = txtEusBilCum;
    this.txtEusOncCum = txtEusOncCum;
    this.txtEusOztCumOnc = txtEusOztCumOnc;
    this.txtEusSnrCum = txtEusSnrCum;
  }

  /**
   * Returns the LinearLayout given to bind, which for inflate is the layout's own root rather than
   * the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes have no container to resolve against and
   * nothing is attached.
   */
  @NonNull
  public static AyarCumaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. With false,
   * parent only guides layout params.
   */
  @NonNull
  public static AyarCumaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root. Attaching is done by addView instead,
    // since LayoutInflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.ayar_cuma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView's children are searched for each id, so the root itself never counts as a match.
   * Any subtree holding all 21 ids can be bound.
   */
  @NonNull
  public static AyarCumaBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the value that failed, so the statements after the block name the first
    // missing view in this lookup order.
    missingId: {
      // id is assigned before each lookup so the error message names the view being sought, not
      // the one before it.
      id = R.id.img_CumUpDwn;
      ImageView imgCumUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgCumUpDwn == null) {
        break missingId;
      }

      id = R.id.img_EusCum;
      ImageView imgEusCum = ViewBindings.findChildViewById(rootView, id);
      if (imgEusCum == null) {
        break missingId;
      }

      id = R.id.img_EusOztCumEzn;
      ImageView imgEusOztCumEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztCumEzn == null) {
        break missingId;
      }

      id = R.id.img_EusOztCumEzt;
      ImageView imgEusOztCumEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztCumEzt == null) {
        break missingId;
      }

      id = R.id.img_EusOztCumSsz;
      ImageView imgEusOztCumSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztCumSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztCumUyr;
      ImageView imgEusOztCumUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztCumUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztCumUzt;
      ImageView imgEusOztCumUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztCumUzt == null) {
        break missingId;
      }

      id = R.id.lbl_CumUyrSes;
      TextView lblCumUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblCumUyrSes == null) {
        break missingId;
      }

      id = R.id.lnlCumTumAyr;
      LinearLayout lnlCumTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlCumTumAyr == null) {
        break missingId;
      }

      id = R.id.lnlOzetAyrCum;
      LinearLayout lnlOzetAyrCum = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrCum == null) {
        break missingId;
      }

      id = R.id.pnlVktBslCum;
      LinearLayout pnlVktBslCum = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslCum == null) {
        break missingId;
      }

      id = R.id.swc_EusBltCum;
      Switch swcEusBltCum = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltCum == null) {
        break missingId;
      }

      id = R.id.swc_EusBluCum;
      Switch swcEusBluCum = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluCum == null) {
        break missingId;
      }

      id = R.id.swc_EusSszCum;
      Switch swcEusSszCum = ViewBindings.findChildViewById(rootView, id);
      if (swcEusSszCum == null) {
        break missingId;
      }

      // This id is spelled R.id.txtCumEznSvy, without the underscore used by txt_CumUyrMp3 and the
      // other txt_ ids. The layout must keep that exact name.
      id = R.id.txtCumEznSvy;
      TextView txtCumEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtCumEznSvy == null) {
        break missingId;
      }

      id = R.id.txt_CumUyrMp3;
      TextView txtCumUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCumUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_CumUyrSvy;
      TextView txtCumUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtCumUyrSvy == null) {
        break missingId;
      }

      id = R.id.txt_EusBilCum;
      TextView txtEusBilCum = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilCum == null) {
        break missingId;
      }

      id = R.id.txt_EusOncCum;
      TextView txtEusOncCum = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOncCum == null) {
        break missingId;
      }

      id = R.id.txt_EusOztCumOnc;
      TextView txtEusOztCumOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztCumOnc == null) {
        break missingId;
      }

      id = R.id.txt_EusSnrCum;
      TextView txtEusSnrCum = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSnrCum == null) {
        break missingId;
      }

      // Only reached once every lookup has returned a view, which is why every field can be
      // declared non-null.
      return new AyarCumaBinding((LinearLayout) rootView, imgCumUpDwn, imgEusCum, imgEusOztCumEzn,
          imgEusOztCumEzt, imgEusOztCumSsz, imgEusOztCumUyr, imgEusOztCumUzt, lblCumUyrSes,
          lnlCumTumAyr, lnlOzetAyrCum, pnlVktBslCum, swcEusBltCum, swcEusBluCum, swcEusSszCum,
          txtCumEznSvy, txtCumUyrMp3, txtCumUyrSvy, txtEusBilCum, txtEusOncCum, txtEusOztCumOnc,
          txtEusSnrCum);
    }
    // Converts the first missing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends bind, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
