/*
 * Gives typed, non-null access to the views of the frag_favsure layout: a floating action button
 * and a RecyclerView inside a LinearLayout root. Both inflate overloads end in bind, which looks
 * each id up and either builds the binding or throws with the name of the first id it could not
 * find, so no instance exists with an unset field.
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
 * View binding for the frag_favsure layout: one non-null field per view id, all found by bind.
 */
public final class FragFavsureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabFsure;

  @NonNull
  public final RecyclerView rcwFavSure;

  private FragFavsureBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabFsure,
      @NonNull RecyclerView rcwFavSure) {
    this.rootView = rootView;
    this.fabFsure = fabFsure;
    this.rcwFavSure = rcwFavSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFavsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFavsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of parent,
    // which bind needs; parent, when given, still shapes the root's layout params. attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.frag_favsure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFavsureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the failing one: with fabFsure
      // found and rcwFavSure absent, the message names rcwFavSure.
      id = R.id.fabFsure;
      FloatingActionButton fabFsure = ViewBindings.findChildViewById(rootView, id);
      if (fabFsure == null) {
        break missingId;
      }

      id = R.id.rcwFavSure;
      RecyclerView rcwFavSure = ViewBindings.findChildViewById(rootView, id);
      if (rcwFavSure == null) {
        break missingId;
      }

      return new FragFavsureBinding((LinearLayout) rootView, fabFsure, rcwFavSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
