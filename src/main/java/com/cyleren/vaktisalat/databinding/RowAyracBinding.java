/*
 * Gives typed access to the six views of the row_ayrac layout. Inflation and binding are separate
 * steps: inflate creates the views and forwards the root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind checks the six ids in declaration order and either
 * returns a complete binding or throws, naming the first missing id.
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
 * View binding for the row_ayrac layout: one non-null field per view id, all found by bind.
 */
public final class RowAyracBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAyrMekki;

  @NonNull
  public final LinearLayout lnlRowAyracBody;

  @NonNull
  public final TextView txtAyracAdi;

  @NonNull
  public final TextView txtAyracSre;

  @NonNull
  public final TextView txtAyracSyf;

  @NonNull
  public final TextView txtAyracTar;

  private RowAyracBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAyrMekki,
      @NonNull LinearLayout lnlRowAyracBody, @NonNull TextView txtAyracAdi,
      @NonNull TextView txtAyracSre, @NonNull TextView txtAyracSyf, @NonNull TextView txtAyracTar) {
    this.rootView = rootView;
    this.imgAyrMekki = imgAyrMekki;
    this.lnlRowAyracBody = lnlRowAyracBody;
    this.txtAyracAdi = txtAyracAdi;
    this.txtAyracSre = txtAyracSre;
    this.txtAyracSyf = txtAyracSyf;
    this.txtAyracTar = txtAyracTar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAyracBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAyracBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attaching is left to the check below, so that root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.row_ayrac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAyracBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below; a normal pass
    // ends in the return.
    missingId: {
      id = R.id.imgAyrMekki;
      ImageView imgAyrMekki = ViewBindings.findChildViewById(rootView, id);
      if (imgAyrMekki == null) {
        break missingId;
      }

      id = R.id.lnlRowAyracBody;
      LinearLayout lnlRowAyracBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowAyracBody == null) {
        break missingId;
      }

      id = R.id.txtAyracAdi;
      TextView txtAyracAdi = ViewBindings.findChildViewById(rootView, id);
      if (txtAyracAdi == null) {
        break missingId;
      }

      id = R.id.txtAyracSre;
      TextView txtAyracSre = ViewBindings.findChildViewById(rootView, id);
      if (txtAyracSre == null) {
        break missingId;
      }

      id = R.id.txtAyracSyf;
      TextView txtAyracSyf = ViewBindings.findChildViewById(rootView, id);
      if (txtAyracSyf == null) {
        break missingId;
      }

      id = R.id.txtAyracTar;
      TextView txtAyracTar = ViewBindings.findChildViewById(rootView, id);
      if (txtAyracTar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even though
      // all six views were found.
      return new RowAyracBinding((LinearLayout) rootView, imgAyrMekki, lnlRowAyracBody, txtAyracAdi,
          txtAyracSre, txtAyracSyf, txtAyracTar);
    }
    // For example, if imgAyrMekki is absent, id is still R.id.imgAyrMekki, the first id set, and
    // the remaining five are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
