/*
 * Binds the harameyn layout, a LinearLayout root containing one VideoView exposed as vp; inflate
 * hands the inflated root to bind, which has a single id to resolve.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the harameyn layout: one non-null field per view id, all found by bind.
 */
public final class HarameynBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView vp;

  private HarameynBinding(@NonNull LinearLayout rootView, @NonNull VideoView vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HarameynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarameynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent by inflating unattached and adding it
    // afterwards; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.harameyn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarameynBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, vp is the only view bind can report as missing; the root must still
      // be a LinearLayout for the cast below.
      id = R.id.vp;
      VideoView vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new HarameynBinding((LinearLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
