/*
 * Gives typed access to the five views of the row_gunluk layout: two Buttons and three TextViews.
 * inflate creates the views and forwards the root to bind. bind resolves each id in order and
 * constructs the binding only if all five are present; the first missing id is reported in a
 * NullPointerException. Callers read the views through the public final fields and the root
 * through getRoot.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the row_gunluk layout: one non-null field per view id, all found by bind.
 */
public final class RowGunlukBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGunAHDCpy;

  @NonNull
  public final Button btnGunAHDPyl;

  @NonNull
  public final TextView txtGunAHDAck;

  @NonNull
  public final TextView txtGunAHDKyn;

  @NonNull
  public final TextView txtGunAHDTit;

  /**
   * Called only from bind, once every view has been found.
   */
  private RowGunlukBinding(@NonNull LinearLayout rootView, @NonNull Button btnGunAHDCpy,
      @NonNull Button btnGunAHDPyl, @NonNull TextView txtGunAHDAck, @NonNull TextView txtGunAHDKyn,
      @NonNull TextView txtGunAHDTit) {
    this.rootView = rootView;
    this.btnGunAHDCpy = btnGunAHDCpy;
    this.btnGunAHDPyl = btnGunAHDPyl;
    this.txtGunAHDAck = txtGunAHDAck;
    this.txtGunAHDKyn = txtGunAHDKyn;
    this.txtGunAHDTit = txtGunAHDTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGunlukBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGunlukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the root; parent, when given, only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.row_gunluk, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGunlukBinding bind(@NonNull View rootView) {
    // Last id tried; on a break it is the one whose view was null.
    int id;
    missingId: {
      id = R.id.btnGunAHDCpy;
      Button btnGunAHDCpy = ViewBindings.findChildViewById(rootView, id);
      if (btnGunAHDCpy == null) {
        break missingId;
      }

      id = R.id.btnGunAHDPyl;
      Button btnGunAHDPyl = ViewBindings.findChildViewById(rootView, id);
      if (btnGunAHDPyl == null) {
        break missingId;
      }

      id = R.id.txtGunAHDAck;
      TextView txtGunAHDAck = ViewBindings.findChildViewById(rootView, id);
      if (txtGunAHDAck == null) {
        break missingId;
      }

      id = R.id.txtGunAHDKyn;
      TextView txtGunAHDKyn = ViewBindings.findChildViewById(rootView, id);
      if (txtGunAHDKyn == null) {
        break missingId;
      }

      id = R.id.txtGunAHDTit;
      TextView txtGunAHDTit = ViewBindings.findChildViewById(rootView, id);
      if (txtGunAHDTit == null) {
        break missingId;
      }

      // All five locals are non-null here; the cast still requires a LinearLayout root.
      return new RowGunlukBinding((LinearLayout) rootView, btnGunAHDCpy, btnGunAHDPyl, txtGunAHDAck,
          txtGunAHDKyn, txtGunAHDTit);
    }
    // Example: if btnGunAHDCpy is missing, the first lookup breaks at once, and the message names
    // btnGunAHDCpy no matter what else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
