/*
 * Builds a typed holder over an inflated ayar_ezuyss view tree, so callers reach its views through
 * fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up each
 * required id under the root in a fixed order, wraps seven included sub-layouts in their own
 * binding classes, and then calls the private constructor. All fields are final, and the first id
 * that is not found aborts the whole bind with a NullPointerException naming that id.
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
 * View binding for the ayar_ezuyss layout: one non-null field per view id, all found by bind.
 */
public final class AyarEzuyssBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cslEUSBody;

  @NonNull
  public final ImageView imgEUSAllAlm;

  /**
   * Holds a nested binding rather than a view: bind wraps the found include view with
   * AyarAksamBinding.bind, so the inner views are reached through that object's own fields.
   */
  @NonNull
  public final AyarAksamBinding incNmzAks;

  @NonNull
  public final AyarCumaBinding incNmzCum;

  /**
   * Like incNmzAks, this is a nested binding; for example its switch is reached as
   * incNmzIkn.swcEusEznIkn, and incNmzIkn.getRoot() returns the included LinearLayout.
   */
  @NonNull
  public final AyarIkindiBinding incNmzIkn;

  @NonNull
  public final AyarImsakBinding incNmzIms;

  @NonNull
  public final AyarOgleBinding incNmzOgl;

  @NonNull
  public final AyarSabahBinding incNmzSbh;

  @NonNull
  public final AyarYatsiBinding incNmzYat;

  @NonNull
  public final LinearLayout lnlEUSAllAlm;

  @NonNull
  public final LinearLayout lnlTBarEUS;

  private AyarEzuyssBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cslEUSBody,
      @NonNull ImageView imgEUSAllAlm, @NonNull AyarAksamBinding incNmzAks,
      @NonNull AyarCumaBinding incNmzCum, @NonNull AyarIkindiBinding incNmzIkn,
      @NonNull AyarImsakBinding incNmzIms, @NonNull AyarOgleBinding incNmzOgl,
      @NonNull AyarSabahBinding incNmzSbh, @NonNull AyarYatsiBinding incNmzYat,
      @NonNull LinearLayout lnlEUSAllAlm, @NonNull LinearLayout lnlTBarEUS) {
    this.rootView = rootView;
    this.cslEUSBody = cslEUSBody;
    this.imgEUSAllAlm = imgEUSAllAlm;
    this.incNmzAks = incNmzAks;
    this.incNmzCum = incNmzCum;
    this.incNmzIkn = incNmzIkn;
    this.incNmzIms = incNmzIms;
    this.incNmzOgl = incNmzOgl;
    this.incNmzSbh = incNmzSbh;
    this.incNmzYat = incNmzYat;
    this.lnlEUSAllAlm = lnlEUSAllAlm;
    this.lnlTBarEUS = lnlTBarEUS;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyarEzuyssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, so LayoutInflater returns the
   * layout's own root rather than the parent, while parent still supplies layout params; with
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static AyarEzuyssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ayar_ezuyss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyarEzuyssBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id that failed;
    // only a full run through the block returns.
    missingId: {
      id = R.id.cslEUSBody;
      LinearLayout cslEUSBody = ViewBindings.findChildViewById(rootView, id);
      if (cslEUSBody == null) {
        break missingId;
      }

      id = R.id.imgEUSAllAlm;
      ImageView imgEUSAllAlm = ViewBindings.findChildViewById(rootView, id);
      if (imgEUSAllAlm == null) {
        break missingId;
      }

      // Each include is checked as a plain View and then wrapped by its own bind right away;
      // AyarIkindiBinding.bind and AyarImsakBinding.bind throw their own NullPointerException on a
      // missing inner view, which leaves this method before any later id is checked.
      id = R.id.incNmzAks;
      View incNmzAks = ViewBindings.findChildViewById(rootView, id);
      if (incNmzAks == null) {
        break missingId;
      }
      AyarAksamBinding binding_incNmzAks = AyarAksamBinding.bind(incNmzAks);

      id = R.id.incNmzCum;
      View incNmzCum = ViewBindings.findChildViewById(rootView, id);
      if (incNmzCum == null) {
        break missingId;
      }
      AyarCumaBinding binding_incNmzCum = AyarCumaBinding.bind(incNmzCum);

      id = R.id.incNmzIkn;
      View incNmzIkn = ViewBindings.findChildViewById(rootView, id);
      if (incNmzIkn == null) {
        break missingId;
      }
      AyarIkindiBinding binding_incNmzIkn = AyarIkindiBinding.bind(incNmzIkn);

      id = R.id.incNmzIms;
      View incNmzIms = ViewBindings.findChildViewById(rootView, id);
      if (incNmzIms == null) {
        break missingId;
      }
      AyarImsakBinding binding_incNmzIms = AyarImsakBinding.bind(incNmzIms);

      id = R.id.incNmzOgl;
      View incNmzOgl = ViewBindings.findChildViewById(rootView, id);
      if (incNmzOgl == null) {
        break missingId;
      }
      AyarOgleBinding binding_incNmzOgl = AyarOgleBinding.bind(incNmzOgl);

      id = R.id.incNmzSbh;
      View incNmzSbh = ViewBindings.findChildViewById(rootView, id);
      if (incNmzSbh == null) {
        break missingId;
      }
      AyarSabahBinding binding_incNmzSbh = AyarSabahBinding.bind(incNmzSbh);

      id = R.id.incNmzYat;
      View incNmzYat = ViewBindings.findChildViewById(rootView, id);
      if (incNmzYat == null) {
        break missingId;
      }
      AyarYatsiBinding binding_incNmzYat = AyarYatsiBinding.bind(incNmzYat);

      id = R.id.lnlEUSAllAlm;
      LinearLayout lnlEUSAllAlm = ViewBindings.findChildViewById(rootView, id);
      if (lnlEUSAllAlm == null) {
        break missingId;
      }

      id = R.id.lnlTBarEUS;
      LinearLayout lnlTBarEUS = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarEUS == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here after all lookups have succeeded.
      return new AyarEzuyssBinding((LinearLayout) rootView, cslEUSBody, imgEUSAllAlm,
          binding_incNmzAks, binding_incNmzCum, binding_incNmzIkn, binding_incNmzIms,
          binding_incNmzOgl, binding_incNmzSbh, binding_incNmzYat, lnlEUSAllAlm, lnlTBarEUS);
    }
    // Reached only after a break, so id names the first missing view in lookup order; for example,
    // with imgEUSAllAlm absent the message ends in id/imgEUSAllAlm, and cslEUSBody, found earlier,
    // is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
