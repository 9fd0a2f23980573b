/*
 * Turns the ayar_aksam layout into a typed holder of its views. inflate builds the view tree from
 * R.layout.ayar_aksam and hands its root to bind. bind looks up 25 views by id under that root and
 * passes them, with the root cast to LinearLayout, to the private constructor. Each lookup must
 * succeed before the next one runs, so a returned instance has every field non-null, and the first
 * missing id ends the search with a NullPointerException naming it. All fields are final and set
 * once, so the binding stays tied to the one view tree it was built from.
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
 * View binding for the ayar_aksam layout: one non-null field per view id, all found by bind.
 */
public final class AyarAksamBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException, not with the missing-id message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final so callers reach views directly. Each field is filled from the id of matching
   * spelling, e.g. imgAksUpDwn from R.id.img_AksUpDwn.
   */
  @NonNull
  public final ImageView imgAksUpDwn;

  @NonNull
  public final ImageView imgEusAks;

  @NonNull
  public final ImageView imgEusOztAksEzn;

  @NonNull
  public final ImageView imgEusOztAksEzt;

  @NonNull
  public final ImageView imgEusOztAksSsz;

  @NonNull
  public final ImageView imgEusOztAksUyr;

  @NonNull
  public final ImageView imgEusOztAksUzt;

  @NonNull
  public final TextView lblAksEznSes;

  @NonNull
  public final TextView lblAksUyrSes;

  @NonNull
  public final LinearLayout lnlAksTumAyr;

  @NonNull
  public final LinearLayout lnlOzetAyrAks;

  /**
   * pnlVktBslAks, like lnlAksTumAyr and lnlOzetAyrAks, is looked up by an id written without an
   * underscore, unlike the img_, lbl_, swc_ and txt_ ids; renaming it in the layout must keep that
   * spelling in step.
   */
  @NonNull
  public final LinearLayout pnlVktBslAks;

  @NonNull
  public final Switch swcEusBltAks;

  @NonNull
  public final Switch swcEusBluAks;

  @NonNull
  public final Switch swcEusEznAks;

  @NonNull
  public final Switch swcEusSszAks;

  @NonNull
  public final Switch swcEusTitAks;

  @NonNull
  public final TextView txtAksEznMp3;

  @NonNull
  public final TextView txtAksEznSvy;

  @NonNull
  public final TextView txtAksUyrMp3;

  @NonNull
  public final TextView txtAksUyrSvy;

  @NonNull
  public final TextView txtEusBilAks;

  @NonNull
  public final TextView txtEusOncAks;

  @NonNull
  public final TextView txtEusOztAksOnc;

  @NonNull
  public final TextView txtEusSnrAks;

  /**
   * Private and reached only through bind, which calls it only after every lookup has returned
   * non-null. The argument order must match the call in bind: many neighbours share a type, so a
   * swap would still compile and silently bind the wrong view.
   */
  private AyarAksamBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAksUpDwn,
      @NonNull ImageView imgEusAks, @NonNull ImageView imgEusOztAksEzn,
      @NonNull ImageView imgEusOztAksEzt, @NonNull ImageView imgEusOztAksSsz,
      @NonNull ImageView imgEusOztAksUyr, @NonNull ImageView imgEusOztAksUzt,
      @NonNull TextView lblAksEznSes, @NonNull TextView lblAksUyrSes,
      @NonNull LinearLayout lnlAksTumAyr, @NonNull LinearLayout lnlOzetAyrAks,
      @NonNull LinearLayout pnlVktBslAks, @NonNull Switch swcEusBltAks,
      @NonNull Switch swcEusBluAks, @NonNull Switch swcEusEznAks, @NonNull Switch swcEusSszAks,
      @NonNull Switch swcEusTitAks, @NonNull TextView txtAksEznMp3, @NonNull TextView txtAksEznSvy,
      @NonNull TextView txtAksUyrMp3, @NonNull TextView txtAksUyrSvy,
      @NonNull TextView txtEusBilAks, @NonNull TextView txtEusOncAks,
      @NonNull TextView txtEusOztAksOnc, @NonNull TextView txtEusSnrAks) {
    this.rootView = rootView;
    this.imgAksUpDwn = imgAksUpDwn;
    this.imgEusAks = imgEusAks;
    this.imgEusOztAksEzn = imgEusOztAksEzn;
    this.imgEusOztAksEzt = imgEusOztAksEzt;
    this.imgEusOztAksSsz = imgEusOztAksSsz;
    this.imgEusOztAksUyr = imgEusOztAksUyr;
    this.imgEusOztAksUzt = imgEusOztAksUzt;
    this.lblAksEznSes = lblAksEznSes;
    this.lblAksUyrSes = lblAksUyrSes;
    this.lnlAksTumAyr = lnlAksTumAyr;
    this.lnlOzetAyrAks = lnlOzetAyrAks;
    this.pnlVktBslAks = pnlVktBslAks;
    this.swcEusBltAks = swcEusBltAks;
    this.swcEusBluAks = swcEusBluAks;
    this.swcEusEznAks = swcEusEznAks;
    this.swcEusSszAks = swcEusSszAks;
    this.swcEusTitAks = swcEusTitAks;
    this.txtAksEznMp3 = txtAksEznMp3;
    this.txtAksEznSvy = txtAksEznSvy;
    this.txtAksUyrMp3 = txtAksUyrMp3;
    this.txtAksUyrSvy = txtAksUyrSvy;
    this.txtEusBilAks = txtEusBilAks;
    this.txtEusOncAks = txtEusOncAks;
    this.txtEusOztAksOnc = txtEusOztAksOnc;
    this.txtEusSnrAks = txtEusSnrAks;
  }

  /**
   * Returns the same LinearLayout given to bind. When built by inflate, that is the inflated
   * layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root are not resolved against a
   * container and nothing is attached.
   */
  @NonNull
  public static AyarAksamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * When false, parent is used only to work out layout params.
   */
  @NonNull
  public static AyarAksamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // layout's own root. LayoutInflater would otherwise return the parent, which bind could not
    // cast or search correctly.
    View root = inflater.inflate(R.layout.ayar_aksam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 25 ids. ViewBindings.findChildViewById searches the
   * children of rootView, so the root itself is never matched against these ids.
   */
  @NonNull
  public static AyarAksamBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, so
    // the code after the block reports exactly the first missing view in the order listed here.
    missingId: {
      // Setting id before each lookup is what makes the error name correct. Moving an assignment
      // after its lookup would report the previous view's id instead.
      id = R.id.img_AksUpDwn;
      ImageView imgAksUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgAksUpDwn == null) {
        break missingId;
      }

      id = R.id.img_EusAks;
      ImageView imgEusAks = ViewBindings.findChildViewById(rootView, id);
      if (imgEusAks == null) {
        break missingId;
      }

      id = R.id.img_EusOztAksEzn;
      ImageView imgEusOztAksEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztAksEzn == null) {
        break missingId;
      }

      id = R.id.img_EusOztAksEzt;
      ImageView imgEusOztAksEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztAksEzt == null) {
        break missingId;
      }

      id = R.id.img_EusOztAksSsz;
      ImageView imgEusOztAksSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztAksSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztAksUyr;
      ImageView imgEusOztAksUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztAksUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztAksUzt;
      ImageView imgEusOztAksUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztAksUzt == null) {
        break missingId;
      }

      id = R.id.lbl_AksEznSes;
      TextView lblAksEznSes = ViewBindings.findChildViewById(rootView, id);
      if (lblAksEznSes == null) {
        break missingId;
      }

      id = R.id.lbl_AksUyrSes;
      TextView lblAksUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblAksUyrSes == null) {
        break missingId;
      }

      id = R.id.lnlAksTumAyr;
      LinearLayout lnlAksTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlAksTumAyr == null) {
        break missingId;
      }

      id = R.id.lnlOzetAyrAks;
      LinearLayout lnlOzetAyrAks = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrAks == null) {
        break missingId;
      }

      id = R.id.pnlVktBslAks;
      LinearLayout pnlVktBslAks = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslAks == null) {
        break missingId;
      }

      // The layout must use android.widget.Switch, or a subclass, at these ids. The generic
      // lookup's result is cast on assignment, so another widget type fails with
      // ClassCastException.
      id = R.id.swc_EusBltAks;
      Switch swcEusBltAks = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltAks == null) {
        break missingId;
      }

      id = R.id.swc_EusBluAks;
      Switch swcEusBluAks = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluAks == null) {
        break missingId;
      }

      id = R.id.swc_EusEznAks;
      Switch swcEusEznAks = ViewBindings.findChildViewById(rootView, id);
      if (swcEusEznAks == null) {
        break missingId;
      }

      id = R.id.swc_EusSszAks;
      Switch swcEusSszAks = ViewBindings.findChildViewById(rootView, id);
      if (swcEusSszAks == null) {
        break missingId;
      }

      id = R.id.swc_EusTitAks;
      Switch swcEusTitAks = ViewBindings.findChildViewById(rootView, id);
      if (swcEusTitAks == null) {
        break missingId;
      }

      id = R.id.txt_AksEznMp3;
      TextView txtAksEznMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAksEznMp3 == null) {
        break missingId;
      }

      id = R.id.txt_AksEznSvy;
      TextView txtAksEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtAksEznSvy == null) {
        break missingId;
      }

      id = R.id.txt_AksUyrMp3;
      TextView txtAksUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAksUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_AksUyrSvy;
      TextView txtAksUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtAksUyrSvy == null) {
        break missingId;
      }

      id = R.id.txt_EusBilAks;
      TextView txtEusBilAks = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilAks == null) {
        break missingId;
      }

      id = R.id.txt_EusOncAks;
      TextView txtEusOncAks = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOncAks == null) {
        break missingId;
      }

      id = R.id.txt_EusOztAksOnc;
      TextView txtEusOztAksOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztAksOnc == null) {
        break missingId;
      }

      id = R.id.txt_EusSnrAks;
      TextView txtEusSnrAks = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSnrAks == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views. The root cast happens here, after the
      // lookups, so a missing id is reported before a wrong root type.
      return new AyarAksamBinding((LinearLayout) rootView, imgAksUpDwn, imgEusAks, imgEusOztAksEzn,
          imgEusOztAksEzt, imgEusOztAksSsz, imgEusOztAksUyr, imgEusOztAksUzt, lblAksEznSes,
          lblAksUyrSes, lnlAksTumAyr, lnlOzetAyrAks, pnlVktBslAks, swcEusBltAks, swcEusBluAks,
          swcEusEznAks, swcEusSszAks, swcEusTitAks, txtAksEznMp3, txtAksEznSvy, txtAksUyrMp3,
          txtAksUyrSvy, txtEusBilAks, txtEusOncAks, txtEusOztAksOnc, txtEusSnrAks);
    }
    // getResourceName gives the full resource name, with package and type, of the first missing
    // id, making the message readable instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
