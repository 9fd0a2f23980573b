/*
 * Wraps an inflated ana_temagrf tree, whose root must be a LinearLayout, and holds its two image
 * views imgAnaGrfClc and imgAnaGrfTmr; inflate creates the tree, and bind fills the fields or
 * throws on the first missing id.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the ana_temagrf layout: one non-null field per view id, all found by bind.
 */
public final class AnaTemagrfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAnaGrfClc;

  @NonNull
  public final ImageView imgAnaGrfTmr;

  private AnaTemagrfBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAnaGrfClc,
      @NonNull ImageView imgAnaGrfTmr) {
    this.rootView = rootView;
    this.imgAnaGrfClc = imgAnaGrfClc;
    this.imgAnaGrfTmr = imgAnaGrfTmr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnaTemagrfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnaTemagrfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and any attaching is done by addView, so the returned root
    // is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.ana_temagrf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnaTemagrfBinding bind(@NonNull View rootView) {
    int id;
    // When an image view is missing, the block is left with id set to it. For example, the message
    // names imgAnaGrfTmr when only imgAnaGrfClc exists.
    missingId: {
      id = R.id.imgAnaGrfClc;
      ImageView imgAnaGrfClc = ViewBindings.findChildViewById(rootView, id);
      if (imgAnaGrfClc == null) {
        break missingId;
      }

      id = R.id.imgAnaGrfTmr;
      ImageView imgAnaGrfTmr = ViewBindings.findChildViewById(rootView, id);
      if (imgAnaGrfTmr == null) {
        break missingId;
      }

      // AnaformBinding.bind calls this with the view it finds under R.id.incTmaGrf, so that view
      // must be this layout's LinearLayout root.
      return new AnaTemagrfBinding((LinearLayout) rootView, imgAnaGrfClc, imgAnaGrfTmr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
