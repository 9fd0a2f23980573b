/*
 * Gives typed access to the views of the numpad layout: ten Button fields, three ImageView fields
 * and two TextView fields under a LinearLayout root. Both inflate overloads end in bind, which
 * finds each child by ID in declaration order and only then calls the private constructor, so a
 * returned binding never carries a null field. A missing child stops binding with a
 * NullPointerException that names that child's resource.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class NumpadBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnNum00 through btnNum09 are ten separate final fields, not an array, so code that handles
   * them uniformly has to collect them itself.
   */
  @NonNull
  public final Button btnNum00;

  @NonNull
  public final Button btnNum01;

  @NonNull
  public final Button btnNum02;

  @NonNull
  public final Button btnNum03;

  @NonNull
  public final Button btnNum04;

  @NonNull
  public final Button btnNum05;

  @NonNull
  public final Button btnNum06;

  @NonNull
  public final Button btnNum07;

  @NonNull
  public final Button btnNum08;

  @NonNull
  public final Button btnNum09;

  /**
   * Typed as ImageView, so a layout that puts this ID on a view of an incompatible class fails
   * inside bind with a ClassCastException.
   */
  @NonNull
  public final ImageView btnNumBc;

  @NonNull
  public final ImageView btnNumTm;

  @NonNull
  public final ImageView btnNumVg;

  /**
   * Typed as TextView, so an EditText or other TextView subclass in the layout is accepted, but
   * only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView edtNumGrs;

  @NonNull
  public final TextView lblNumTitle;

  /**
   * Private, so only bind can construct an instance, and only after checking every argument for
   * null.
   */
  private NumpadBinding(@NonNull LinearLayout rootView, @NonNull Button btnNum00,
      @NonNull Button btnNum01, @NonNull Button btnNum02, @NonNull Button btnNum03,
      @NonNull Button btnNum04, @NonNull Button btnNum05, @NonNull Button btnNum06,
      @NonNull Button btnNum07, @NonNull Button btnNum08, @NonNull Button btnNum09,
      @NonNull ImageView btnNumBc, @NonNull ImageView btnNumTm, @NonNull ImageView btnNumVg,
      @NonNull TextView edtNumGrs, @NonNull TextView lblNumTitle) {
    this.rootView = rootView;
    this.btnNum00 = btnNum00;
    this.btnNum01 = btnNum01;
    this.btnNum02 = btnNum02;
    this.btnNum03 = btnNum03;
    this.btnNum04 = btnNum04;
    this.btnNum05 = btnNum05;
    this.btnNum06 = btnNum06;
    this.btnNum07 = btnNum07;
    this.btnNum08 = btnNum08;
    this.btnNum09 = btnNum09;
    this.btnNumBc = btnNumBc;
    this.btnNumTm = btnNumTm;
    this.btnNumVg = btnNumVg;
    this.edtNumGrs = edtNumGrs;
    this.lblNumTitle = lblNumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams derived from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the numpad root itself, which bind needs.
    // With true, it would return the parent.
    View root = inflater.inflate(R.layout.numpad, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpadBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it identifies the missing view.
    int id;
    // Any failed lookup breaks out of this block. Falling through to its end is impossible,
    // because the block's last statement returns.
    missingId: {
      id = R.id.btn_Num00;
      // Searches only below rootView. The root's own ID is never matched, and a non-ViewGroup root
      // yields null at this first lookup.
      Button btnNum00 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum00 == null) {
        break missingId;
      }

      id = R.id.btn_Num01;
      Button btnNum01 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum01 == null) {
        break missingId;
      }

      id = R.id.btn_Num02;
      Button btnNum02 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum02 == null) {
        break missingId;
      }

      id = R.id.btn_Num03;
      Button btnNum03 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum03 == null) {
        break missingId;
      }

      id = R.id.btn_Num04;
      Button btnNum04 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum04 == null) {
        break missingId;
      }

      id = R.id.btn_Num05;
      Button btnNum05 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum05 == null) {
        break missingId;
      }

      id = R.id.btn_Num06;
      Button btnNum06 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum06 == null) {
        break missingId;
      }

      id = R.id.btn_Num07;
      Button btnNum07 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum07 == null) {
        break missingId;
      }

      id = R.id.btn_Num08;
      Button btnNum08 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum08 == null) {
        break missingId;
      }

      id = R.id.btn_Num09;
      Button btnNum09 = ViewBindings.findChildViewById(rootView, id);
      if (btnNum09 == null) {
        break missingId;
      }

      id = R.id.btn_NumBc;
      ImageView btnNumBc = ViewBindings.findChildViewById(rootView, id);
      if (btnNumBc == null) {
        break missingId;
      }

      id = R.id.btn_NumTm;
      ImageView btnNumTm = ViewBindings.findChildViewById(rootView, id);
      if (btnNumTm == null) {
        break missingId;
      }

      id = R.id.btn_NumVg;
      ImageView btnNumVg = ViewBindings.findChildViewById(rootView, id);
      if (btnNumVg == null) {
        break missingId;
      }

      id = R.id.edt_NumGrs;
      TextView edtNumGrs = ViewBindings.findChildViewById(rootView, id);
      if (edtNumGrs == null) {
        break missingId;
      }

      id = R.id.lbl_NumTitle;
      TextView lblNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblNumTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even though all 15
      // children were found.
      return new NumpadBinding((LinearLayout) rootView, btnNum00, btnNum01, btnNum02, btnNum03,
          btnNum04, btnNum05, btnNum06, btnNum07, btnNum08, btnNum09, btnNumBc, btnNumTm, btnNumVg,
          edtNumGrs, lblNumTitle);
    }
    // Example: with btn_Num05 absent, btn_Num00 to btn_Num04 are found, id keeps R.id.btn_Num05,
    // and the message reads "Missing required view with ID: " followed by its name in the form
    // package:id/btn_Num05.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
