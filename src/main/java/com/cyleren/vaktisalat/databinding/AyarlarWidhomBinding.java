/*
 * Turns the ayarlar_widhom layout into a typed object holding twenty-three child views. inflate
 * expands the layout resource and hands the new root to bind. bind looks up each child id in a
 * fixed order and then calls the private constructor with every view it found. Callers reach the
 * views through the public final fields and the root through getRoot. If any id has no matching
 * view, bind stops at the first gap and throws a NullPointerException naming that id, so it never
 * returns a partly filled binding.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for the ayarlar_widhom layout: one non-null field per view id, all found by bind.
 */
public final class AyarlarWidhomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the bound view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWGrfSagUst;

  /**
   * Bound from R.id.btn_WgrClrBck: the field name drops the underscore that the resource id has,
   * so search the layout for the underscored name.
   */
  @NonNull
  public final Button btnWgrClrBck;

  @NonNull
  public final Button btnWgrClrGst;

  @NonNull
  public final Button btnWgrClrTxt;

  @NonNull
  public final Button btnWidSagUst;

  @NonNull
  public final CheckBox chbWgrAltStr;

  @NonNull
  public final CheckBox chbWgrFntBld;

  @NonNull
  public final CheckBox chbWgrRenkli;

  @NonNull
  public final CheckBox chbWgrSaatCz;

  @NonNull
  public final ImageView imgWgrClcArt;

  @NonNull
  public final ImageView imgWgrClcEks;

  @NonNull
  public final ImageView imgWgrGstArt;

  @NonNull
  public final ImageView imgWgrGstEks;

  @NonNull
  public final ImageView imgWidFntArt;

  @NonNull
  public final ImageView imgWidFntEks;

  @NonNull
  public final TextView lblWidAyrTit;

  @NonNull
  public final LinearLayout lnlWidAyarGrf;

  @NonNull
  public final LinearLayout lnlWidHomYty;

  /**
   * Declared as plain View, so bind accepts any view type that carries the lnlwGrfSagUst id
   * without a narrower typed assignment.
   */
  @NonNull
  public final View lnlwGrfSagUst;

  @NonNull
  public final Switch swcWidDarGst;

  @NonNull
  public final TextView txtWgrClcFnt;

  @NonNull
  public final TextView txtWgrGstFnt;

  @NonNull
  public final TextView txtWidFntByt;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private AyarlarWidhomBinding(@NonNull LinearLayout rootView, @NonNull Button btnWGrfSagUst,
      @NonNull Button btnWgrClrBck, @NonNull Button btnWgrClrGst, @NonNull Button btnWgrClrTxt,
      @NonNull Button btnWidSagUst, @NonNull CheckBox chbWgrAltStr, @NonNull CheckBox chbWgrFntBld,
      @NonNull CheckBox chbWgrRenkli, @NonNull CheckBox chbWgrSaatCz,
      @NonNull ImageView imgWgrClcArt, @NonNull ImageView imgWgrClcEks,
      @NonNull ImageView imgWgrGstArt, @NonNull ImageView imgWgrGstEks,
      @NonNull ImageView imgWidFntArt, @NonNull ImageView imgWidFntEks,
      @NonNull TextView lblWidAyrTit, @NonNull LinearLayout lnlWidAyarGrf,
      @NonNull LinearLayout lnlWidHomYty, @NonNull View lnlwGrfSagUst, @NonNull Switch swcWidDarGst,
      @NonNull TextView txtWgrClcFnt, @NonNull TextView txtWgrGstFnt,
      @NonNull TextView txtWidFntByt) {
    this.rootView = rootView;
    this.btnWGrfSagUst = btnWGrfSagUst;
    this.btnWgrClrBck = btnWgrClrBck;
    this.btnWgrClrGst = btnWgrClrGst;
    this.btnWgrClrTxt = btnWgrClrTxt;
    this.btnWidSagUst = btnWidSagUst;
    this.chbWgrAltStr = chbWgrAltStr;
    this.chbWgrFntBld = chbWgrFntBld;
    this.chbWgrRenkli = chbWgrRenkli;
    this.chbWgrSaatCz = chbWgrSaatCz;
    this.imgWgrClcArt = imgWgrClcArt;
    this.imgWgrClcEks = imgWgrClcEks;
    this.imgWgrGstArt = imgWgrGstArt;
    this.imgWgrGstEks = imgWgrGstEks;
    this.imgWidFntArt = imgWidFntArt;
    this.imgWidFntEks = imgWidFntEks;
    this.lblWidAyrTit = lblWidAyrTit;
    this.lnlWidAyarGrf = lnlWidAyarGrf;
    this.lnlWidHomYty = lnlWidHomYty;
    this.lnlwGrfSagUst = lnlwGrfSagUst;
    this.swcWidDarGst = swcWidDarGst;
    this.txtWgrClcFnt = txtWgrClcFnt;
    this.txtWgrGstFnt = txtWgrGstFnt;
    this.txtWidFntByt = txtWidFntByt;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AyarlarWidhomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyarlarWidhomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, if given, only supplies layout parameters and
    // the returned view is the layout root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.ayarlar_widhom, parent, false);
    // When attachToParent is true, parent is dereferenced, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required id is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated; rootView must be a LinearLayout because the
   * constructor call casts it.
   */
  @NonNull
  public static AyarlarWidhomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path below, and only the
    // final return leaves the method normally.
    missingId: {
      // Lookups run in field order. If both btnWGrfSagUst and txtWidFntByt were missing, only
      // btnWGrfSagUst would be reported, because the first break skips the rest.
      id = R.id.btnWGrfSagUst;
      // The generic result is assigned to Button, so a view with this id but an unrelated class
      // fails with a ClassCastException instead of reaching the null check.
      Button btnWGrfSagUst = ViewBindings.findChildViewById(rootView, id);
      if (btnWGrfSagUst == null) {
        break missingId;
      }

      // The id uses the underscored name btn_WgrClrBck while the local and the field drop the
      // underscore; the chb_ and img_ ids below follow the same pattern.
      id = R.id.btn_WgrClrBck;
      Button btnWgrClrBck = ViewBindings.findChildViewById(rootView, id);
      if (btnWgrClrBck == null) {
        break missingId;
      }

      id = R.id.btn_WgrClrGst;
      Button btnWgrClrGst = ViewBindings.findChildViewById(rootView, id);
      if (btnWgrClrGst == null) {
        break missingId;
      }

      id = R.id.btn_WgrClrTxt;
      Button btnWgrClrTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnWgrClrTxt == null) {
        break missingId;
      }

      id = R.id.btnWidSagUst;
      Button btnWidSagUst = ViewBindings.findChildViewById(rootView, id);
      if (btnWidSagUst == null) {
        break missingId;
      }

      id = R.id.chb_WgrAltStr;
      CheckBox chbWgrAltStr = ViewBindings.findChildViewById(rootView, id);
      if (chbWgrAltStr == null) {
        break missingId;
      }

      id = R.id.chb_WgrFntBld;
      CheckBox chbWgrFntBld = ViewBindings.findChildViewById(rootView, id);
      if (chbWgrFntBld == null) {
        break missingId;
      }

      id = R.id.chb_WgrRenkli;
      CheckBox chbWgrRenkli = ViewBindings.findChildViewById(rootView, id);
      if (chbWgrRenkli == null) {
        break missingId;
      }

      id = R.id.chb_WgrSaatCz;
      CheckBox chbWgrSaatCz = ViewBindings.findChildViewById(rootView, id);
      if (chbWgrSaatCz == null) {
        break missingId;
      }

      id = R.id.img_WgrClcArt;
      ImageView imgWgrClcArt = ViewBindings.findChildViewById(rootView, id);
      if (imgWgrClcArt == null) {
        break missingId;
      }

      id = R.id.img_WgrClcEks;
      ImageView imgWgrClcEks = ViewBindings.findChildViewById(rootView, id);
      if (imgWgrClcEks == null) {
        break missingId;
      }

      id = R.id.img_WgrGstArt;
      ImageView imgWgrGstArt = ViewBindings.findChildViewById(rootView, id);
      if (imgWgrGstArt == null) {
        break missingId;
      }

      id = R.id.img_WgrGstEks;
      ImageView imgWgrGstEks = ViewBindings.findChildViewById(rootView, id);
      if (imgWgrGstEks == null) {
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

      id = R.id.lblWidAyrTit;
      TextView lblWidAyrTit = ViewBindings.findChildViewById(rootView, id);
      if (lblWidAyrTit == null) {
        break missingId;
      }

      id = R.id.lnlWidAyarGrf;
      LinearLayout lnlWidAyarGrf = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidAyarGrf == null) {
        break missingId;
      }

      id = R.id.lnlWidHomYty;
      LinearLayout lnlWidHomYty = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidHomYty == null) {
        break missingId;
      }

      id = R.id.lnlwGrfSagUst;
      View lnlwGrfSagUst = ViewBindings.findChildViewById(rootView, id);
      if (lnlwGrfSagUst == null) {
        break missingId;
      }

      // Looked up as android.widget.Switch, so the layout must use that class or a subclass for
      // this id.
      id = R.id.swcWidDarGst;
      Switch swcWidDarGst = ViewBindings.findChildViewById(rootView, id);
      if (swcWidDarGst == null) {
        break missingId;
      }

      id = R.id.txtWgrClcFnt;
      TextView txtWgrClcFnt = ViewBindings.findChildViewById(rootView, id);
      if (txtWgrClcFnt == null) {
        break missingId;
      }

      id = R.id.txtWgrGstFnt;
      TextView txtWgrGstFnt = ViewBindings.findChildViewById(rootView, id);
      if (txtWgrGstFnt == null) {
        break missingId;
      }

      id = R.id.txtWidFntByt;
      TextView txtWidFntByt = ViewBindings.findChildViewById(rootView, id);
      if (txtWidFntByt == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new AyarlarWidhomBinding((LinearLayout) rootView, btnWGrfSagUst, btnWgrClrBck,
          btnWgrClrGst, btnWgrClrTxt, btnWidSagUst, chbWgrAltStr, chbWgrFntBld, chbWgrRenkli,
          chbWgrSaatCz, imgWgrClcArt, imgWgrClcEks, imgWgrGstArt, imgWgrGstEks, imgWidFntArt,
          imgWidFntEks, lblWidAyrTit, lnlWidAyarGrf, lnlWidHomYty, lnlwGrfSagUst, swcWidDarGst,
          txtWgrClcFnt, txtWgrGstFnt, txtWidFntByt);
    }
    // Turns the numeric id left by the break into its full package:type/entry resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, stops a layout that lacks a required view from leaving a null in
    // a field that later code treats as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
