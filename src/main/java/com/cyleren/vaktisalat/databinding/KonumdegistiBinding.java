/*
 * Wraps an inflated konumdegisti layout and exposes its three text views as fields next to the
 * LinearLayout root. inflate only creates the tree and calls bind. bind checks the views in order
 * and throws, naming the first absent one.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the konumdegisti layout: one non-null field per view id, all found by bind.
 */
public final class KonumdegistiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtKnmDgsKln;

  @NonNull
  public final TextView txtKnmIlc;

  @NonNull
  public final TextView txtKnmIll;

  /**
   * Stores the root and the three views found by bind. It cannot be called from outside, so every
   * instance has passed those checks.
   */
  private KonumdegistiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtKnmDgsKln,
      @NonNull TextView txtKnmIlc, @NonNull TextView txtKnmIll) {
    this.rootView = rootView;
    this.txtKnmDgsKln = txtKnmDgsKln;
    this.txtKnmIlc = txtKnmIlc;
    this.txtKnmIll = txtKnmIll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KonumdegistiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KonumdegistiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the addView
    // step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.konumdegisti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KonumdegistiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtKnmDgsKln;
      // Searches only the root's children. If the root is not a ViewGroup this returns null, and
      // the failure names txtKnmDgsKln.
      TextView txtKnmDgsKln = ViewBindings.findChildViewById(rootView, id);
      if (txtKnmDgsKln == null) {
        break missingId;
      }

      id = R.id.txtKnmIlc;
      TextView txtKnmIlc = ViewBindings.findChildViewById(rootView, id);
      if (txtKnmIlc == null) {
        break missingId;
      }

      id = R.id.txtKnmIll;
      TextView txtKnmIll = ViewBindings.findChildViewById(rootView, id);
      if (txtKnmIll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new KonumdegistiBinding((LinearLayout) rootView, txtKnmDgsKln, txtKnmIlc, txtKnmIll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
