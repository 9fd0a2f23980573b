/*
 * Wraps an inflated ayar_yatsi view tree in one object that holds a typed reference to each of its
 * named views, so callers reach them as fields instead of repeating id lookups. Both inflate paths
 * end in bind. bind looks every id up in a fixed order, sorted by field name, and stops at the
 * first one it cannot find and throws, naming it. If every id is found, bind hands all the
 * references to the private constructor. After that the references never change: every field is
 * final and set once, and the root is reachable only through getRoot.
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
 * View binding for the ayar_yatsi layout: one non-null field per view id, all found by bind.
 */
public final class AyarYatsiBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and typed as LinearLayout because bind casts its
   * argument to that type, which lets getRoot return it without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id img_EusOztYatEzn; the field drops the underscore that the img_, lbl_, swc_ and
   * txt_ ids carry, so search the layout by the id string, not the field name.
   */
  @NonNull
  public final ImageView imgEusOztYatEzn;

  @NonNull
  public final ImageView imgEusOztYatEzt;

  @NonNull
  public final ImageView imgEusOztYatSsz;

  @NonNull
  public final ImageView imgEusOztYatUyr;

  @NonNull
  public final ImageView imgEusOztYatUzt;

  @NonNull
  public final ImageView imgEusYat;

  @NonNull
  public final ImageView imgYatUpDwn;

  @NonNull
  public final TextView lblYatEznSes;

  @NonNull
  public final TextView lblYatUyrSes;

  /**
   * Bound to lnlOzetAyrYat; the three LinearLayout ids have no underscore, so these field names
   * match their ids exactly.
   */
  @NonNull
  public final LinearLayout lnlOzetAyrYat;

  @NonNull
  public final LinearLayout lnlYatTumAyr;

  @NonNull
  public final LinearLayout pnlVktBslYat;

  @NonNull
  public final Switch swcEusBltYat;

  @NonNull
  public final Switch swcEusBluYat;

  @NonNull
  public final Switch swcEusEznYat;

  @NonNull
  public final Switch swcEusSszYat;

  @NonNull
  public final Switch swcEusTitYat;

  @NonNull
  public final TextView txtEusBilYat;

  @NonNull
  public final TextView txtEusOncYat;

  @NonNull
  public final TextView txtEusOztYatOnc;

  @NonNull
  public final TextView txtEusSnrYat;

  @NonNull
  public final TextView txtYatEznMp3;

  @NonNull
  public final TextView txtYatEznSvy;

  @NonNull
  public final TextView txtYatUyrMp3;

  @NonNull
  public final TextView txtYatUyrSvy;

  private AyarYatsiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEusOztYatEzn,
      @NonNull ImageView imgEusOztYatEzt, @NonNull ImageView imgEusOztYatSsz,
      @NonNull ImageView imgEusOztYatUyr, @NonNull ImageView imgEusOztYatUzt,
      @NonNull ImageView imgEusYat, @NonNull ImageView imgYatUpDwn, @NonNull TextView lblYatEznSes,
      @NonNull TextView lblYatUyrSes, @NonNull LinearLayout lnlOzetAyrYat,
      @NonNull LinearLayout lnlYatTumAyr, @NonNull LinearLayout pnlVktBslYat,
      @NonNull Switch swcEusBltYat, @NonNull Switch swcEusBluYat, @NonNull Switch swcEusEznYat,
      @NonNull Switch swcEusSszYat, @NonNull Switch swcEusTitYat, @NonNull TextView txtEusBilYat,
      @NonNull TextView txtEusOncYat, @NonNull TextView txtEusOztYatOnc,
      @NonNull TextView txtEusSnrYat, @NonNull TextView txtYatEznMp3,
      @NonNull TextView txtYatEznSvy, @NonNull TextView txtYatUyrMp3,
      @NonNull TextView txtYatUyrSvy) {
    this.rootView = rootView;
    this.imgEusOztYatEzn = imgEusOztYatEzn;
    this.imgEusOztYatEzt = imgEusOztYatEzt;
    this.imgEusOztYatSsz = imgEusOztYatSsz;
    this.imgEusOztYatUyr = imgEusOztYatUyr;
    this.imgEusOztYatUzt = imgEusOztYatUzt;
    this.imgEusYat = imgEusYat;
    this.imgYatUpDwn = imgYatUpDwn;
    this.lblYatEznSes = lblYatEznSes;
    this.lblYatUyrSes = lblYatUyrSes;
    this.lnlOzetAyrYat = lnlOzetAyrYat;
    this.lnlYatTumAyr = lnlYatTumAyr;
    this.pnlVktBslYat = pnlVktBslYat;
    this.swcEusBltYat = swcEusBltYat;
    this.swcEusBluYat = swcEusBluYat;
    this.swcEusEznYat = swcEusEznYat;
    this.swcEusSszYat = swcEusSszYat;
    this.swcEusTitYat = swcEusTitYat;
    this.txtEusBilYat = txtEusBilYat;
    this.txtEusOncYat = txtEusOncYat;
    this.txtEusOztYatOnc = txtEusOztYatOnc;
    this.txtEusSnrYat = txtEusSnrYat;
    this.txtYatEznMp3 = txtYatEznMp3;
    this.txtYatEznSvy = txtYatEznSvy;
    this.txtYatUyrMp3 = txtYatUyrMp3;
    this.txtYatUyrSvy = txtYatUyrSvy;
  }

  /**
   * Returns the LinearLayout passed to bind; the narrower return type lets callers place it in a
   * container or set it as content without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be resolved
   * against; use the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static AyarYatsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyarYatsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent's type while leaving the add to the next step.
    View root = inflater.inflate(R.layout.ayar_yatsi, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if an id is missing the exception is raised with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static AyarYatsiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after an early break it still holds the one that failed, which
    // the message below reports.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out to the throw after it, and
    // reaching the end returns from inside, so the throw runs only on failure.
    missingId: {
      id = R.id.img_EusOztYatEzn;
      // findChildViewById searches inside rootView and returns null when no view has this id; the
      // result is cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException here.
      ImageView imgEusOztYatEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztYatEzn == null) {
        break missingId;
      }

      id = R.id.img_EusOztYatEzt;
      ImageView imgEusOztYatEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztYatEzt == null) {
        break missingId;
      }

      // Example: if the two lookups above succeed and this one returns null, the break leaves id
      // equal to R.id.img_EusOztYatSsz, and no later view is searched.
      id = R.id.img_EusOztYatSsz;
      ImageView imgEusOztYatSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztYatSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztYatUyr;
      ImageView imgEusOztYatUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztYatUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztYatUzt;
      ImageView imgEusOztYatUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztYatUzt == null) {
        break missingId;
      }

      id = R.id.img_EusYat;
      ImageView imgEusYat = ViewBindings.findChildViewById(rootView, id);
      if (imgEusYat == null) {
        break missingId;
      }

      id = R.id.img_YatUpDwn;
      ImageView imgYatUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgYatUpDwn == null) {
        break missingId;
      }

      id = R.id.lbl_YatEznSes;
      TextView lblYatEznSes = ViewBindings.findChildViewById(rootView, id);
      if (lblYatEznSes == null) {
        break missingId;
      }

      id = R.id.lbl_YatUyrSes;
      TextView lblYatUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblYatUyrSes == null) {
        break missingId;
      }

      id = R.id.lnlOzetAyrYat;
      LinearLayout lnlOzetAyrYat = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrYat == null) {
        break missingId;
      }

      id = R.id.lnlYatTumAyr;
      LinearLayout lnlYatTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlYatTumAyr == null) {
        break missingId;
      }

      id = R.id.pnlVktBslYat;
      LinearLayout pnlVktBslYat = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslYat == null) {
        break missingId;
      }

      id = R.id.swc_EusBltYat;
      Switch swcEusBltYat = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltYat == null) {
        break missingId;
      }

      id = R.id.swc_EusBluYat;
      Switch swcEusBluYat = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluYat == null) {
        break missingId;
      }

      id = R.id.swc_EusEznYat;
      Switch swcEusEznYat = ViewBindings.findChildViewById(rootView, id);
      if (swcEusEznYat == null) {
        break missingId;
      }

      id = R.id.swc_EusSszYat;
      Switch swcEusSszYat = ViewBindings.findChildViewById(rootView, id);
      if (swcEusSszYat == null) {
        break missingId;
      }

      id = R.id.swc_EusTitYat;
      Switch swcEusTitYat = ViewBindings.findChildViewById(rootView, id);
      if (swcEusTitYat == null) {
        break missingId;
      }

      id = R.id.txt_EusBilYat;
      TextView txtEusBilYat = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilYat == null) {
        break missingId;
      }

      id = R.id.txt_EusOncYat;
      TextView txtEusOncYat = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOncYat == null) {
        break missingId;
      }

      id = R.id.txt_EusOztYatOnc;
      TextView txtEusOztYatOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztYatOnc == null) {
        break missingId;
      }

      id = R.id.txt_EusSnrYat;
      TextView txtEusSnrYat = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSnrYat == null) {
        break missingId;
      }

      id = R.id.txt_YatEznMp3;
      TextView txtYatEznMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtYatEznMp3 == null) {
        break missingId;
      }

      id = R.id.txt_YatEznSvy;
      TextView txtYatEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtYatEznSvy == null) {
        break missingId;
      }

      id = R.id.txt_YatUyrMp3;
      TextView txtYatUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtYatUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_YatUyrSvy;
      TextView txtYatUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtYatUyrSvy == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a LinearLayout; any other root type throws
      // ClassCastException here even after every id was found.
      return new AyarYatsiBinding((LinearLayout) rootView, imgEusOztYatEzn, imgEusOztYatEzt,
          imgEusOztYatSsz, imgEusOztYatUyr, imgEusOztYatUzt, imgEusYat, imgYatUpDwn, lblYatEznSes,
          lblYatUyrSes, lnlOzetAyrYat, lnlYatTumAyr, pnlVktBslYat, swcEusBltYat, swcEusBluYat,
          swcEusEznYat, swcEusSszYat, swcEusTitYat, txtEusBilYat, txtEusOncYat, txtEusOztYatOnc,
          txtEusSnrYat, txtYatEznMp3, txtYatEznSvy, txtYatUyrMp3, txtYatUyrSvy);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // with id/img_EusOztYatSsz.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means no caller ever sees an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
