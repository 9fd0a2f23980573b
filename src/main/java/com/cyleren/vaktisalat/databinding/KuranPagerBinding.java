/*
 * Wraps an inflated kuran_pager layout, giving typed access to an ImageView and a ScrollView under
 * a LinearLayout root. bind resolves both ids and throws on the first one missing.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the kuran_pager layout: one non-null field per view id, all found by bind.
 */
public final class KuranPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPagerx;

  @NonNull
  public final ScrollView scwPagerx;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private KuranPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPagerx,
      @NonNull ScrollView scwPagerx) {
    this.rootView = rootView;
    this.imgPagerx = imgPagerx;
    this.scwPagerx = scwPagerx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KuranPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuranPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is the separate addView step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.kuran_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KuranPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so a missing scwPagerx reports scwPagerx
    // even though imgPagerx was found.
    missingId: {
      id = R.id.imgPagerx;
      ImageView imgPagerx = ViewBindings.findChildViewById(rootView, id);
      if (imgPagerx == null) {
        break missingId;
      }

      id = R.id.scwPagerx;
      ScrollView scwPagerx = ViewBindings.findChildViewById(rootView, id);
      if (scwPagerx == null) {
        break missingId;
      }

      return new KuranPagerBinding((LinearLayout) rootView, imgPagerx, scwPagerx);
    }
    // A missing id ends in a NullPointerException carrying the id's package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
