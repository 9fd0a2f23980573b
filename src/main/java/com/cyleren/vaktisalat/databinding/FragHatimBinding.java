/*
 * Exposes the frag_hatim layout's floating action button and RecyclerView as final fields next to
 * its LinearLayout root. Callers either inflate the layout or bind an already inflated view; both
 * routes end in bind, which throws rather than return a binding with a missing view.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for the frag_hatim layout: one non-null field per view id, all found by bind.
 */
public final class FragHatimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabHatim;

  @NonNull
  public final RecyclerView rcwHatim;

  private FragHatimBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabHatim,
      @NonNull RecyclerView rcwHatim) {
    this.rootView = rootView;
    this.fabHatim = fabHatim;
    this.rcwHatim = rcwHatim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHatimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating unattached, so bind gets the inflated root
    // and not parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_hatim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHatimBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: if fabHatim is absent, rcwHatim is
    // never searched and id still holds R.id.fabHatim for the message.
    missingId: {
      id = R.id.fabHatim;
      FloatingActionButton fabHatim = ViewBindings.findChildViewById(rootView, id);
      if (fabHatim == null) {
        break missingId;
      }

      id = R.id.rcwHatim;
      RecyclerView rcwHatim = ViewBindings.findChildViewById(rootView, id);
      if (rcwHatim == null) {
        break missingId;
      }

      return new FragHatimBinding((LinearLayout) rootView, fabHatim, rcwHatim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
