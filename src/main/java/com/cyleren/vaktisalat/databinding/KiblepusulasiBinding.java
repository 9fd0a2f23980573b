/*
 * Wraps an inflated kiblepusulasi layout so callers reach its seven views (three image views, two
 * linear layouts and two text views) through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind finds each view under the root and fails on the first id it
 * cannot find. Otherwise it builds the single immutable instance that getRoot and the public
 * fields expose.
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
 * View binding for the kiblepusulasi layout: one non-null field per view id, all found by bind.
 */
public final class KiblepusulasiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPslBck;

  @NonNull
  public final ImageView imgPslHdf;

  @NonNull
  public final ImageView imgPslImg;

  @NonNull
  public final LinearLayout lnlKibPusDrc;

  @NonNull
  public final LinearLayout lnlTBarKibPsl;

  @NonNull
  public final TextView txtDerece;

  @NonNull
  public final TextView txtKibAci;

  private KiblepusulasiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPslBck,
      @NonNull ImageView imgPslHdf, @NonNull ImageView imgPslImg,
      @NonNull LinearLayout lnlKibPusDrc, @NonNull LinearLayout lnlTBarKibPsl,
      @NonNull TextView txtDerece, @NonNull TextView txtKibAci) {
    this.rootView = rootView;
    this.imgPslBck = imgPslBck;
    this.imgPslHdf = imgPslHdf;
    this.imgPslImg = imgPslImg;
    this.lnlKibPusDrc = lnlKibPusDrc;
    this.lnlTBarKibPsl = lnlTBarKibPsl;
    this.txtDerece = txtDerece;
    this.txtKibAci = txtKibAci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiblepusulasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and stays detached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiblepusulasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params, and the explicit addView below does the attaching. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.kiblepusulasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiblepusulasiBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. When a lookup fails and control breaks out of the labeled
    // block, the error path can name exactly that view.
    int id;
    missingId: {
      id = R.id.imgPslBck;
      ImageView imgPslBck = ViewBindings.findChildViewById(rootView, id);
      if (imgPslBck == null) {
        break missingId;
      }

      id = R.id.imgPslHdf;
      ImageView imgPslHdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPslHdf == null) {
        break missingId;
      }

      id = R.id.imgPslImg;
      ImageView imgPslImg = ViewBindings.findChildViewById(rootView, id);
      if (imgPslImg == null) {
        break missingId;
      }

      id = R.id.lnlKibPusDrc;
      LinearLayout lnlKibPusDrc = ViewBindings.findChildViewById(rootView, id);
      if (lnlKibPusDrc == null) {
        break missingId;
      }

      id = R.id.lnlTBarKibPsl;
      LinearLayout lnlTBarKibPsl = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarKibPsl == null) {
        break missingId;
      }

      id = R.id.txtDerece;
      TextView txtDerece = ViewBindings.findChildViewById(rootView, id);
      if (txtDerece == null) {
        break missingId;
      }

      id = R.id.txtKibAci;
      TextView txtKibAci = ViewBindings.findChildViewById(rootView, id);
      if (txtKibAci == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all seven lookups succeeded.
      return new KiblepusulasiBinding((LinearLayout) rootView, imgPslBck, imgPslHdf, imgPslImg,
          lnlKibPusDrc, lnlTBarKibPsl, txtDerece, txtKibAci);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
