/*
 * Gives typed access to the zikirmatik layout: beneath a LinearLayout root it exposes eight
 * ImageViews, four LinearLayouts and nine TextViews. inflate builds the tree from
 * R.layout.zikirmatik and hands it to bind, and bind may also wrap an existing tree. bind runs
 * twenty-one lookups in a fixed order and builds the binding only when every one succeeds;
 * otherwise it throws with the first id that failed. Fourteen of the ids contain an underscore
 * that the field names drop, while the other seven match their fields exactly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the zikirmatik layout: one non-null field per view id, all found by bind.
 */
public final class ZikirmatikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as R.id.img_BtnSes; every ImageView field here is bound from an id with an
   * underscore after img.
   */
  @NonNull
  public final ImageView imgBtnSes;

  @NonNull
  public final ImageView imgBtnTit;

  @NonNull
  public final ImageView imgPerSes;

  @NonNull
  public final ImageView imgPerTit;

  @NonNull
  public final ImageView imgZikirAdd;

  @NonNull
  public final ImageView imgZikirAyr;

  @NonNull
  public final ImageView imgZikirKpt;

  @NonNull
  public final ImageView imgZikirLst;

  @NonNull
  public final LinearLayout lnlTBarZkrMtk;

  @NonNull
  public final LinearLayout lnlZikirPanel;

  @NonNull
  public final LinearLayout lnlZkrAyr;

  @NonNull
  public final LinearLayout lnlZkrMtkBody;

  @NonNull
  public final TextView txtBtnSesDos;

  @NonNull
  public final TextView txtBtnTitMik;

  @NonNull
  public final TextView txtPerSesDos;

  @NonNull
  public final TextView txtPerTitMik;

  /**
   * Bound from R.id.txtPerZkrMik with no underscore, while the adjacent txtPerTitMik comes from
   * R.id.txt_PerTitMik; the field names alone do not show which spelling the id uses.
   */
  @NonNull
  public final TextView txtPerZkrMik;

  @NonNull
  public final TextView txtTesbihAdi;

  @NonNull
  public final TextView txtTopZkrMik;

  @NonNull
  public final TextView txtZkrDgs;

  @NonNull
  public final TextView txtZkrSil;

  /**
   * Takes the root plus twenty-one views in bind's lookup order. The eight ImageView parameters in
   * a row are indistinguishable to the compiler, so a reordering in bind's call still compiles and
   * binds the wrong images.
   */
  private ZikirmatikBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBtnSes,
      @NonNull ImageView imgBtnTit, @NonNull ImageView imgPerSes, @NonNull ImageView imgPerTit,
      @NonNull ImageView imgZikirAdd, @NonNull ImageView imgZikirAyr,
      @NonNull ImageView imgZikirKpt, @NonNull ImageView imgZikirLst,
      @NonNull LinearLayout lnlTBarZkrMtk, @NonNull LinearLayout lnlZikirPanel,
      @NonNull LinearLayout lnlZkrAyr, @NonNull LinearLayout lnlZkrMtkBody,
      @NonNull TextView txtBtnSesDos, @NonNull TextView txtBtnTitMik,
      @NonNull TextView txtPerSesDos, @NonNull TextView txtPerTitMik,
      @NonNull TextView txtPerZkrMik, @NonNull TextView txtTesbihAdi,
      @NonNull TextView txtTopZkrMik, @NonNull TextView txtZkrDgs, @NonNull TextView txtZkrSil) {
    this.rootView = rootView;
    this.imgBtnSes = imgBtnSes;
    this.imgBtnTit = imgBtnTit;
    this.imgPerSes = imgPerSes;
    this.imgPerTit = imgPerTit;
    this.imgZikirAdd = imgZikirAdd;
    this.imgZikirAyr = imgZikirAyr;
    this.imgZikirKpt = imgZikirKpt;
    this.imgZikirLst = imgZikirLst;
    this.lnlTBarZkrMtk = lnlTBarZkrMtk;
    this.lnlZikirPanel = lnlZikirPanel;
    this.lnlZkrAyr = lnlZkrAyr;
    this.lnlZkrMtkBody = lnlZkrMtkBody;
    this.txtBtnSesDos = txtBtnSesDos;
    this.txtBtnTitMik = txtBtnTitMik;
    this.txtPerSesDos = txtPerSesDos;
    this.txtPerTitMik = txtPerTitMik;
    this.txtPerZkrMik = txtPerZkrMik;
    this.txtTesbihAdi = txtTesbihAdi;
    this.txtTopZkrMik = txtTopZkrMik;
    this.txtZkrDgs = txtZkrDgs;
    this.txtZkrSil = txtZkrSil;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, so callers reach LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZikirmatikBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZikirmatikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, parent only supplies layout params here. The addView that
    // follows means a true attachToParent requires a non-null parent, and the root stays attached
    // even if bind then throws.
    View root = inflater.inflate(R.layout.zikirmatik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZikirmatikBinding bind(@NonNull View rootView) {
    // Rewritten before each of the twenty-one lookups, so a break leaves it holding the failed id.
    int id;
    missingId: {
      // findChildViewById returns whatever type the local declares; a view carrying this id that
      // is not an ImageView fails with ClassCastException rather than the missing-view message.
      id = R.id.img_BtnSes;
      ImageView imgBtnSes = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSes == null) {
        break missingId;
      }

      id = R.id.img_BtnTit;
      ImageView imgBtnTit = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTit == null) {
        break missingId;
      }

      id = R.id.img_PerSes;
      ImageView imgPerSes = ViewBindings.findChildViewById(rootView, id);
      if (imgPerSes == null) {
        break missingId;
      }

      id = R.id.img_PerTit;
      ImageView imgPerTit = ViewBindings.findChildViewById(rootView, id);
      if (imgPerTit == null) {
        break missingId;
      }

      id = R.id.img_ZikirAdd;
      ImageView imgZikirAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgZikirAdd == null) {
        break missingId;
      }

      id = R.id.img_ZikirAyr;
      ImageView imgZikirAyr = ViewBindings.findChildViewById(rootView, id);
      if (imgZikirAyr == null) {
        break missingId;
      }

      id = R.id.img_ZikirKpt;
      ImageView imgZikirKpt = ViewBindings.findChildViewById(rootView, id);
      if (imgZikirKpt == null) {
        break missingId;
      }

      id = R.id.img_ZikirLst;
      ImageView imgZikirLst = ViewBindings.findChildViewById(rootView, id);
      if (imgZikirLst == null) {
        break missingId;
      }

      id = R.id.lnlTBarZkrMtk;
      LinearLayout lnlTBarZkrMtk = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarZkrMtk == null) {
        break missingId;
      }

      id = R.id.lnlZikirPanel;
      LinearLayout lnlZikirPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnlZikirPanel == null) {
        break missingId;
      }

      id = R.id.lnlZkrAyr;
      LinearLayout lnlZkrAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlZkrAyr == null) {
        break missingId;
      }

      id = R.id.lnlZkrMtkBody;
      LinearLayout lnlZkrMtkBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlZkrMtkBody == null) {
        break missingId;
      }

      id = R.id.txt_BtnSesDos;
      TextView txtBtnSesDos = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnSesDos == null) {
        break missingId;
      }

      id = R.id.txt_BtnTitMik;
      TextView txtBtnTitMik = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnTitMik == null) {
        break missingId;
      }

      id = R.id.txt_PerSesDos;
      TextView txtPerSesDos = ViewBindings.findChildViewById(rootView, id);
      if (txtPerSesDos == null) {
        break missingId;
      }

      id = R.id.txt_PerTitMik;
      TextView txtPerTitMik = ViewBindings.findChildViewById(rootView, id);
      if (txtPerTitMik == null) {
        break missingId;
      }

      // This lookup and the next two use ids without underscores, matching the fields' spelling.
      id = R.id.txtPerZkrMik;
      TextView txtPerZkrMik = ViewBindings.findChildViewById(rootView, id);
      if (txtPerZkrMik == null) {
        break missingId;
      }

      id = R.id.txtTesbihAdi;
      TextView txtTesbihAdi = ViewBindings.findChildViewById(rootView, id);
      if (txtTesbihAdi == null) {
        break missingId;
      }

      id = R.id.txtTopZkrMik;
      TextView txtTopZkrMik = ViewBindings.findChildViewById(rootView, id);
      if (txtTopZkrMik == null) {
        break missingId;
      }

      // Example: if the layout lacks txt_ZkrDgs, nineteen lookups have already succeeded, id holds
      // R.id.txt_ZkrDgs, txt_ZkrSil is never checked, and the error names txt_ZkrDgs.
      id = R.id.txt_ZkrDgs;
      TextView txtZkrDgs = ViewBindings.findChildViewById(rootView, id);
      if (txtZkrDgs == null) {
        break missingId;
      }

      id = R.id.txt_ZkrSil;
      TextView txtZkrSil = ViewBindings.findChildViewById(rootView, id);
      if (txtZkrSil == null) {
        break missingId;
      }

      // Every lookup returned a view; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new ZikirmatikBinding((LinearLayout) rootView, imgBtnSes, imgBtnTit, imgPerSes,
          imgPerTit, imgZikirAdd, imgZikirAyr, imgZikirKpt, imgZikirLst, lnlTBarZkrMtk,
          lnlZikirPanel, lnlZkrAyr, lnlZkrMtkBody, txtBtnSesDos, txtBtnTitMik, txtPerSesDos,
          txtPerTitMik, txtPerZkrMik, txtTesbihAdi, txtTopZkrMik, txtZkrDgs, txtZkrSil);
    }
    // Converts the failed id to its package:type/entry resource name, which for most ids here
    // includes the underscore the field name lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
