/*
 * Gives typed access to the eleven views of the row_meal layout: four ImageViews, two
 * LinearLayouts and five TextViews. inflate builds the tree and hands the root to bind. bind
 * checks the eleven ids in a fixed order and calls the private constructor only when every one
 * resolves; otherwise it throws a NullPointerException naming the first missing id. One field,
 * txtMealSure, is bound from an id whose name differs from the field name.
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
 * View binding for the row_meal layout: one non-null field per view id, all found by bind.
 */
public final class RowMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFavori;

  @NonNull
  public final ImageView imgMealCopy;

  @NonNull
  public final ImageView imgMealPayl;

  @NonNull
  public final ImageView imgYerImi;

  @NonNull
  public final LinearLayout lnlMealButtons;

  @NonNull
  public final LinearLayout lnlRowMealBody;

  @NonNull
  public final TextView txtMealAck;

  @NonNull
  public final TextView txtMealArap;

  @NonNull
  public final TextView txtMealAytNum;

  @NonNull
  public final TextView txtMealSayfa;

  @NonNull
  public final TextView txtMealSure;

  /**
   * Private, so bind is the only way to get an instance; it passes views already checked for null.
   */
  private RowMealBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFavori,
      @NonNull ImageView imgMealCopy, @NonNull ImageView imgMealPayl, @NonNull ImageView imgYerImi,
      @NonNull LinearLayout lnlMealButtons, @NonNull LinearLayout lnlRowMealBody,
      @NonNull TextView txtMealAck, @NonNull TextView txtMealArap, @NonNull TextView txtMealAytNum,
      @NonNull TextView txtMealSayfa, @NonNull TextView txtMealSure) {
    this.rootView = rootView;
    this.imgFavori = imgFavori;
    this.imgMealCopy = imgMealCopy;
    this.imgMealPayl = imgMealPayl;
    this.imgYerImi = imgYerImi;
    this.lnlMealButtons = lnlMealButtons;
    this.lnlRowMealBody = lnlRowMealBody;
    this.txtMealAck = txtMealAck;
    this.txtMealArap = txtMealArap;
    this.txtMealAytNum = txtMealAytNum;
    this.txtMealSayfa = txtMealSayfa;
    this.txtMealSure = txtMealSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root handed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static RowMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the inflated root; if the inflater attached, it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.row_meal, parent, false);
    // With attachToParent true, parent has to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMealBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so a break leaves the failing id behind.
    int id;
    // Eleven lookups in sequence; the first null exits the block and skips the constructor.
    missingId: {
      id = R.id.imgFavori;
      ImageView imgFavori = ViewBindings.findChildViewById(rootView, id);
      if (imgFavori == null) {
        break missingId;
      }

      id = R.id.imgMealCopy;
      ImageView imgMealCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgMealCopy == null) {
        break missingId;
      }

      id = R.id.imgMealPayl;
      ImageView imgMealPayl = ViewBindings.findChildViewById(rootView, id);
      if (imgMealPayl == null) {
        break missingId;
      }

      id = R.id.imgYerImi;
      ImageView imgYerImi = ViewBindings.findChildViewById(rootView, id);
      if (imgYerImi == null) {
        break missingId;
      }

      id = R.id.lnlMealButtons;
      LinearLayout lnlMealButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnlMealButtons == null) {
        break missingId;
      }

      id = R.id.lnlRowMealBody;
      LinearLayout lnlRowMealBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowMealBody == null) {
        break missingId;
      }

      id = R.id.txtMealAck;
      TextView txtMealAck = ViewBindings.findChildViewById(rootView, id);
      if (txtMealAck == null) {
        break missingId;
      }

      id = R.id.txtMealArap;
      TextView txtMealArap = ViewBindings.findChildViewById(rootView, id);
      if (txtMealArap == null) {
        break missingId;
      }

      id = R.id.txtMealAytNum;
      TextView txtMealAytNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMealAytNum == null) {
        break missingId;
      }

      id = R.id.txtMealSayfa;
      TextView txtMealSayfa = ViewBindings.findChildViewById(rootView, id);
      if (txtMealSayfa == null) {
        break missingId;
      }

      // The id here is R.id.txt_MealSure, not txtMealSure, so renaming or removing that id in the
      // layout makes this lookup fail and leaves the field unfilled.
      id = R.id.txt_MealSure;
      TextView txtMealSure = ViewBindings.findChildViewById(rootView, id);
      if (txtMealSure == null) {
        break missingId;
      }

      // All eleven views exist at this point; a root other than a LinearLayout still fails the
      // cast.
      return new RowMealBinding((LinearLayout) rootView, imgFavori, imgMealCopy, imgMealPayl,
          imgYerImi, lnlMealButtons, lnlRowMealBody, txtMealAck, txtMealArap, txtMealAytNum,
          txtMealSayfa, txtMealSure);
    }
    // Example: if the layout has every view except the one with id txt_MealSure, ten lookups pass,
    // the eleventh breaks, and the message names txt_MealSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
