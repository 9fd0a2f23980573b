/*
 * Binds the dini_gunler layout: a LinearLayout root containing three buttons, two linear layouts,
 * a progress bar, a RecyclerView and a RelativeLayout. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds the eight children by id in a fixed order. It
 * builds the binding only when none is missing, and otherwise throws with the name of the first
 * missing id. The binding stores nothing but these final references.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class DiniGunlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMevYil;

  @NonNull
  public final Button btnOncYil;

  @NonNull
  public final Button btnSnrYil;

  @NonNull
  public final LinearLayout lnlDiniGunPnl;

  @NonNull
  public final LinearLayout lnlTBarDinGun;

  @NonNull
  public final ProgressBar prgBarDin;

  @NonNull
  public final RecyclerView rcwDiniGun;

  @NonNull
  public final RelativeLayout rllDiniGunBody;

  /**
   * Private, so every instance comes from bind with all eight views present. The three Button
   * arguments share a type, so their order here and in bind must stay in step.
   */
  private DiniGunlerBinding(@NonNull LinearLayout rootView, @NonNull Button btnMevYil,
      @NonNull Button btnOncYil, @NonNull Button btnSnrYil, @NonNull LinearLayout lnlDiniGunPnl,
      @NonNull LinearLayout lnlTBarDinGun, @NonNull ProgressBar prgBarDin,
      @NonNull RecyclerView rcwDiniGun, @NonNull RelativeLayout rllDiniGunBody) {
    this.rootView = rootView;
    this.btnMevYil = btnMevYil;
    this.btnOncYil = btnOncYil;
    this.btnSnrYil = btnSnrYil;
    this.lnlDiniGunPnl = lnlDiniGunPnl;
    this.lnlTBarDinGun = lnlTBarDinGun;
    this.prgBarDin = prgBarDin;
    this.rcwDiniGun = rcwDiniGun;
    this.rllDiniGunBody = rllDiniGunBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiniGunlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiniGunlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when the caller asks to attach, because the root
    // is added with addView below. parent, if given, is still used for layout params.
    View root = inflater.inflate(R.layout.dini_gunler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiniGunlerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Worked case: if prgBarDin is absent, the five lookups before it succeed, id is left at
    // R.id.prgBarDin, and control breaks to the throw. The message therefore names prgBarDin even
    // if later views are also missing.
    missingId: {
      id = R.id.btn_MevYil;
      Button btnMevYil = ViewBindings.findChildViewById(rootView, id);
      if (btnMevYil == null) {
        break missingId;
      }

      id = R.id.btn_OncYil;
      Button btnOncYil = ViewBindings.findChildViewById(rootView, id);
      if (btnOncYil == null) {
        break missingId;
      }

      id = R.id.btn_SnrYil;
      Button btnSnrYil = ViewBindings.findChildViewById(rootView, id);
      if (btnSnrYil == null) {
        break missingId;
      }

      id = R.id.lnlDiniGunPnl;
      LinearLayout lnlDiniGunPnl = ViewBindings.findChildViewById(rootView, id);
      if (lnlDiniGunPnl == null) {
        break missingId;
      }

      id = R.id.lnlTBarDinGun;
      LinearLayout lnlTBarDinGun = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarDinGun == null) {
        break missingId;
      }

      id = R.id.prgBarDin;
      ProgressBar prgBarDin = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDin == null) {
        break missingId;
      }

      id = R.id.rcw_DiniGun;
      RecyclerView rcwDiniGun = ViewBindings.findChildViewById(rootView, id);
      if (rcwDiniGun == null) {
        break missingId;
      }

      id = R.id.rllDiniGunBody;
      RelativeLayout rllDiniGunBody = ViewBindings.findChildViewById(rootView, id);
      if (rllDiniGunBody == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DiniGunlerBinding((LinearLayout) rootView, btnMevYil, btnOncYil, btnSnrYil,
          lnlDiniGunPnl, lnlTBarDinGun, prgBarDin, rcwDiniGun, rllDiniGunBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
