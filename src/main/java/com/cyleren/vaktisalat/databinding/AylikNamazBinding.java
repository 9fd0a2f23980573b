/*
 * Wraps the aylik_namaz layout as a typed object with five child views. inflate expands the
 * resource and passes the root to bind. bind finds each child by id in order and builds the
 * binding through the private constructor. A missing id ends bind with a NullPointerException
 * naming that id, so callers never see a binding with an absent view.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the aylik_namaz layout: one non-null field per view id, all found by bind.
 */
public final class AylikNamazBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlTBarAylNmz;

  @NonNull
  public final ProgressBar prgBarAnm;

  /**
   * This is the androidx RecyclerView, so the layout must use that class for rcwAylNmz or the
   * typed assignment in bind throws.
   */
  @NonNull
  public final RecyclerView rcwAylNmz;

  @NonNull
  public final RelativeLayout rllAylNmzBody;

  @NonNull
  public final TextView txtTitAylNmz;

  private AylikNamazBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlTBarAylNmz,
      @NonNull ProgressBar prgBarAnm, @NonNull RecyclerView rcwAylNmz,
      @NonNull RelativeLayout rllAylNmzBody, @NonNull TextView txtTitAylNmz) {
    this.rootView = rootView;
    this.lnlTBarAylNmz = lnlTBarAylNmz;
    this.prgBarAnm = prgBarAnm;
    this.rcwAylNmz = rcwAylNmz;
    this.rllAylNmzBody = rllAylNmzBody;
    this.txtTitAylNmz = txtTitAylNmz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AylikNamazBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AylikNamazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; attaching, if asked for, happens in the next step,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.aylik_namaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AylikNamazBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to the failing view, skipping the
    // constructor call.
    missingId: {
      id = R.id.lnlTBarAylNmz;
      LinearLayout lnlTBarAylNmz = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarAylNmz == null) {
        break missingId;
      }

      id = R.id.prgBarAnm;
      ProgressBar prgBarAnm = ViewBindings.findChildViewById(rootView, id);
      if (prgBarAnm == null) {
        break missingId;
      }

      id = R.id.rcwAylNmz;
      RecyclerView rcwAylNmz = ViewBindings.findChildViewById(rootView, id);
      if (rcwAylNmz == null) {
        break missingId;
      }

      id = R.id.rllAylNmzBody;
      RelativeLayout rllAylNmzBody = ViewBindings.findChildViewById(rootView, id);
      if (rllAylNmzBody == null) {
        break missingId;
      }

      id = R.id.txtTitAylNmz;
      TextView txtTitAylNmz = ViewBindings.findChildViewById(rootView, id);
      if (txtTitAylNmz == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a different root element
      // throws ClassCastException here.
      return new AylikNamazBinding((LinearLayout) rootView, lnlTBarAylNmz, prgBarAnm, rcwAylNmz,
          rllAylNmzBody, txtTitAylNmz);
    }
    // getResourceName gives the full id name for the message, for example one ending in
    // id/rcwAylNmz when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
