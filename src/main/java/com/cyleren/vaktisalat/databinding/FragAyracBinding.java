/*
 * Wraps the frag_ayrac layout with its two children, a FloatingActionButton and a RecyclerView.
 * inflate expands the resource and bind then resolves both views. bind checks the two ids in turn
 * and throws a NullPointerException naming the first one absent.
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
 * View binding for the frag_ayrac layout: one non-null field per view id, all found by bind.
 */
public final class FragAyracBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAyrac;

  @NonNull
  public final RecyclerView rcwAyrac;

  private FragAyracBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabAyrac,
      @NonNull RecyclerView rcwAyrac) {
    this.rootView = rootView;
    this.fabAyrac = fabAyrac;
    this.rcwAyrac = rcwAyrac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAyracBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAyracBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout itself; attaching to parent,
    // when requested, is done by addView just after.
    View root = inflater.inflate(R.layout.frag_ayrac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAyracBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fabAyrac is checked first, so if both views are missing the error names fabAyrac.
      id = R.id.fabAyrac;
      FloatingActionButton fabAyrac = ViewBindings.findChildViewById(rootView, id);
      if (fabAyrac == null) {
        break missingId;
      }

      id = R.id.rcwAyrac;
      RecyclerView rcwAyrac = ViewBindings.findChildViewById(rootView, id);
      if (rcwAyrac == null) {
        break missingId;
      }

      // Both children were found; rootView must be a LinearLayout for this cast to succeed.
      return new FragAyracBinding((LinearLayout) rootView, fabAyrac, rcwAyrac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
