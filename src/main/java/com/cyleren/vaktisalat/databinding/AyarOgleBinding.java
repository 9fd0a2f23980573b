/*
 * Wraps an inflated ayar_ogle view tree so callers reach its 25 child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.ayar_ogle and passes its root to bind. bind looks up each child id in a fixed order and
 * builds a binding only when every lookup succeeds. A missing view stops the sequence with a
 * NullPointerException naming that id, so no instance ever holds a null field. Once built, an
 * instance holds no mutable state of its own, and getRoot returns the same root that bind
 * received.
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
 * View binding for the ayar_ogle layout: one non-null field per view id, all found by bind.
 */
public final class AyarOgleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to LinearLayout before it is stored
   * here, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once from bind's lookups and never reassigned, so callers can read it
   * directly without null checks.
   */
  @NonNull
  public final ImageView imgEusOgl;

  @NonNull
  public final ImageView imgEusOztOglEzn;

  @NonNull
  public final ImageView imgEusOztOglEzt;

  @NonNull
  public final ImageView imgEusOztOglSsz;

  @NonNull
  public final ImageView imgEusOztOglUyr;

  @NonNull
  public final ImageView imgEusOztOglUzt;

  @NonNull
  public final ImageView imgOglUpDwn;

  @NonNull
  public final TextView lblOglEznSes;

  @NonNull
  public final TextView lblOglUyrSes;

  @NonNull
  public final LinearLayout lnlOglTumAyr;

  @NonNull
  public final LinearLayout lnlOzetAyrOgl;

  @NonNull
  public final LinearLayout pnlVktBslOgl;

  @NonNull
  public final Switch swcEusBltOgl;

  @NonNull
  public final Switch swcEusBluOgl;

  @NonNull
  public final Switch swcEusEznOgl;

  @NonNull
  public final Switch swcEusSszOgl;

  @NonNull
  public final Switch swcEusTitOgl;

  @NonNull
  public final TextView txtEusBilOgl;

  @NonNull
  public final TextView txtEusOncOgl;

  @NonNull
  public final TextView txtEusOztOglOnc;

  @NonNull
  public final TextView txtEusSnrOgl;

  @NonNull
  public final TextView txtOglEznMp3;

  @NonNull
  public final TextView txtOglEznSvy;

  @NonNull
  public final TextView txtOglUyrMp3;

  @NonNull
  public final TextView txtOglUyrSvy;

  /**
   * Private, so an instance can only come from bind or from inflate, which calls bind. Parameter
   * order must match the argument list in bind's return statement. Many parameters share a type,
   * so a swap would still compile but would put views in the wrong fields.
   */
  private AyarOgleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEusOgl,
      @NonNull ImageView imgEusOztOglEzn, @NonNull ImageView imgEusOztOglEzt,
      @NonNull ImageView imgEusOztOglSsz, @NonNull ImageView imgEusOztOglUyr,
      @NonNull ImageView imgEusOztOglUzt, @NonNull ImageView imgOglUpDwn,
      @NonNull TextView lblOglEznSes, @NonNull TextView lblOglUyrSes,
      @NonNull LinearLayout lnlOglTumAyr, @NonNull LinearLayout lnlOzetAyrOgl,
      @NonNull LinearLayout pnlVktBslOgl, @NonNull Switch swcEusBltOgl,
      @NonNull Switch swcEusBluOgl, @NonNull Switch swcEusEznOgl, @NonNull Switch swcEusSszOgl,
      @NonNull Switch swcEusTitOgl, @NonNull TextView txtEusBilOgl, @NonNull TextView txtEusOncOgl,
      @NonNull TextView txtEusOztOglOnc, @NonNull TextView txtEusSnrOgl,
      @NonNull TextView txtOglEznMp3, @NonNull TextView txtOglEznSvy,
      @NonNull TextView txtOglUyrMp3, @NonNull TextView txtOglUyrSvy) {
    this.rootView = rootView;
    this.imgEusOgl = imgEusOgl;
    this.imgEusOztOglEzn = imgEusOztOglEzn;
    this.imgEusOztOglEzt = imgEusOztOglEzt;
    this.imgEusOztOglSsz = imgEusOztOglSsz;
    this.imgEusOztOglUyr = imgEusOztOglUyr;
    this.imgEusOztOglUzt = imgEusOztOglUzt;
    this.imgOglUpDwn = imgOglUpDwn;
    this.lblOglEznSes = lblOglEznSes;
    this.lblOglUyrSes = lblOglUyrSes;
    this.lnlOglTumAyr = lnlOglTumAyr;
    this.lnlOzetAyrOgl = lnlOzetAyrOgl;
    this.pnlVktBslOgl = pnlVktBslOgl;
    this.swcEusBltOgl = swcEusBltOgl;
    this.swcEusBluOgl = swcEusBluOgl;
    this.swcEusEznOgl = swcEusEznOgl;
    this.swcEusSszOgl = swcEusSszOgl;
    this.swcEusTitOgl = swcEusTitOgl;
    this.txtEusBilOgl = txtEusBilOgl;
    this.txtEusOncOgl = txtEusOncOgl;
    this.txtEusOztOglOnc = txtEusOztOglOnc;
    this.txtEusSnrOgl = txtEusSnrOgl;
    this.txtOglEznMp3 = txtOglEznMp3;
    this.txtOglEznSvy = txtOglEznSvy;
    this.txtOglUyrMp3 = txtOglUyrMp3;
    this.txtOglUyrSvy = txtOglUyrSvy;
  }

  /**
   * Returns the very object bind was given, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is not in any hierarchy until the
   * caller adds it or sets it as content.
   */
  @NonNull
  public static AyarOgleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static AyarOgleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. A non-null parent still lets the inflater create matching layout params
    // for that root.
    View root = inflater.inflate(R.layout.ayar_ogle, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, only after inflation has completed.
      parent.addView(root);
    }
    // Binding the fresh tree at once means a layout that lacks a required id fails here instead of
    // at first use.
    return bind(root);
  }

  /**
   * Accepts an already-inflated view as well, provided the view is a LinearLayout and its children
   * contain every id looked up below.
   */
  @NonNull
  public static AyarOgleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a failed lookup it still names that view,
    // which the code after the block uses for the message.
    int id;
    // A break leaves this labeled block early and skips the constructor call. Control therefore
    // reaches the exception below only when a lookup returns null.
    missingId: {
      id = R.id.img_EusOgl;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. The result is cast to the declared type, so a view of another
      // class under this id raises ClassCastException rather than null.
      ImageView imgEusOgl = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOgl == null) {
        break missingId;
      }

      id = R.id.img_EusOztOglEzn;
      ImageView imgEusOztOglEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztOglEzn == null) {
        break missingId;
      }

      // Lookups run in the order written. If img_EusOgl and img_EusOztOglEzn are found but
      // img_EusOztOglEzt is not, id holds R.id.img_EusOztOglEzt at the break. The message names
      // that id even if later views are missing too.
      id = R.id.img_EusOztOglEzt;
      ImageView imgEusOztOglEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztOglEzt == null) {
        break missingId;
      }

      id = R.id.img_EusOztOglSsz;
      ImageView imgEusOztOglSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztOglSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztOglUyr;
      ImageView imgEusOztOglUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztOglUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztOglUzt;
      ImageView imgEusOztOglUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztOglUzt == null) {
        break missingId;
      }

      id = R.id.img_OglUpDwn;
      ImageView imgOglUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgOglUpDwn == null) {
        break missingId;
      }

      id = R.id.lbl_OglEznSes;
      TextView lblOglEznSes = ViewBindings.findChildViewById(rootView, id);
      if (lblOglEznSes == null) {
        break missingId;
      }

      id = R.id.lbl_OglUyrSes;
      TextView lblOglUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblOglUyrSes == null) {
        break missingId;
      }

      id = R.id.lnlOglTumAyr;
      LinearLayout lnlOglTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlOglTumAyr == null) {
        break missingId;
      }

      id = R.id.lnlOzetAyrOgl;
      LinearLayout lnlOzetAyrOgl = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrOgl == null) {
        break missingId;
      }

      id = R.id.pnlVktBslOgl;
      LinearLayout pnlVktBslOgl = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslOgl == null) {
        break missingId;
      }

      id = R.id.swc_EusBltOgl;
      Switch swcEusBltOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltOgl == null) {
        break missingId;
      }

      id = R.id.swc_EusBluOgl;
      Switch swcEusBluOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluOgl == null) {
        break missingId;
      }

      id = R.id.swc_EusEznOgl;
      Switch swcEusEznOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcEusEznOgl == null) {
        break missingId;
      }

      id = R.id.swc_EusSszOgl;
      Switch swcEusSszOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcEusSszOgl == null) {
        break missingId;
      }

      id = R.id.swc_EusTitOgl;
      Switch swcEusTitOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcEusTitOgl == null) {
        break missingId;
      }

      id = R.id.txt_EusBilOgl;
      TextView txtEusBilOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilOgl == null) {
        break missingId;
      }

      id = R.id.txt_EusOncOgl;
      TextView txtEusOncOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOncOgl == null) {
        break missingId;
      }

      id = R.id.txt_EusOztOglOnc;
      TextView txtEusOztOglOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztOglOnc == null) {
        break missingId;
      }

      id = R.id.txt_EusSnrOgl;
      TextView txtEusSnrOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSnrOgl == null) {
        break missingId;
      }

      id = R.id.txt_OglEznMp3;
      TextView txtOglEznMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOglEznMp3 == null) {
        break missingId;
      }

      id = R.id.txt_OglEznSvy;
      TextView txtOglEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtOglEznSvy == null) {
        break missingId;
      }

      id = R.id.txt_OglUyrMp3;
      TextView txtOglUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOglUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_OglUyrSvy;
      TextView txtOglUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtOglUyrSvy == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null. The cast of rootView comes last, so a
      // root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new AyarOgleBinding((LinearLayout) rootView, imgEusOgl, imgEusOztOglEzn,
          imgEusOztOglEzt, imgEusOztOglSsz, imgEusOztOglUyr, imgEusOztOglUzt, imgOglUpDwn,
          lblOglEznSes, lblOglUyrSes, lnlOglTumAyr, lnlOzetAyrOgl, pnlVktBslOgl, swcEusBltOgl,
          swcEusBluOgl, swcEusEznOgl, swcEusSszOgl, swcEusTitOgl, txtEusBilOgl, txtEusOncOgl,
          txtEusOztOglOnc, txtEusSnrOgl, txtOglEznMp3, txtOglEznSvy, txtOglUyrMp3, txtOglUyrSvy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id name attached. Code that wants to survive a
    // mismatched layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
