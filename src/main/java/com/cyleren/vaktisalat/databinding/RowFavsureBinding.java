/*
 * Gives typed access to the five views of the row_favsure layout. Both inflate overloads end in
 * bind, which can also be used on its own with an existing root. bind finds each id in a fixed
 * order and stops at the first absent one with a NullPointerException naming it; otherwise it
 * builds the binding with final fields. getRoot returns that root as a LinearLayout.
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
 * View binding for the row_favsure layout: one non-null field per view id, all found by bind.
 */
public final class RowFavsureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFavSureAdi;

  @NonNull
  public final LinearLayout lnlRowFavSureBody;

  @NonNull
  public final TextView txtFavSureAdi;

  @NonNull
  public final TextView txtFavSureAyt;

  @NonNull
  public final TextView txtFavSureTar;

  private RowFavsureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFavSureAdi,
      @NonNull LinearLayout lnlRowFavSureBody, @NonNull TextView txtFavSureAdi,
      @NonNull TextView txtFavSureAyt, @NonNull TextView txtFavSureTar) {
    this.rootView = rootView;
    this.imgFavSureAdi = imgFavSureAdi;
    this.lnlRowFavSureBody = lnlRowFavSureBody;
    this.txtFavSureAdi = txtFavSureAdi;
    this.txtFavSureAyt = txtFavSureAyt;
    this.txtFavSureTar = txtFavSureTar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavsureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the inflated root, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.row_favsure, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavsureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure message can name it.
    int id;
    missingId: {
      id = R.id.imgFavSureAdi;
      ImageView imgFavSureAdi = ViewBindings.findChildViewById(rootView, id);
      if (imgFavSureAdi == null) {
        break missingId;
      }

      id = R.id.lnlRowFavSureBody;
      LinearLayout lnlRowFavSureBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowFavSureBody == null) {
        break missingId;
      }

      id = R.id.txtFavSureAdi;
      TextView txtFavSureAdi = ViewBindings.findChildViewById(rootView, id);
      if (txtFavSureAdi == null) {
        break missingId;
      }

      id = R.id.txtFavSureAyt;
      TextView txtFavSureAyt = ViewBindings.findChildViewById(rootView, id);
      if (txtFavSureAyt == null) {
        break missingId;
      }

      id = R.id.txtFavSureTar;
      TextView txtFavSureTar = ViewBindings.findChildViewById(rootView, id);
      if (txtFavSureTar == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; the root must be a LinearLayout for the
      // cast.
      return new RowFavsureBinding((LinearLayout) rootView, imgFavSureAdi, lnlRowFavSureBody,
          txtFavSureAdi, txtFavSureAyt, txtFavSureTar);
    }
    // Example: if imgFavSureAdi and lnlRowFavSureBody exist but txtFavSureAdi does not, id is
    // R.id.txtFavSureAdi, and the two later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
