/*
 * Wraps an inflated kuran_islem layout: three text views and a ViewPager2 under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind resolves the four ids in order and
 * returns a binding only when all exist; otherwise it throws with the name of the first missing
 * one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the kuran_islem layout: one non-null field per view id, all found by bind.
 */
public final class KuranIslemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtKtkpAyr;

  @NonNull
  public final TextView txtKtkpFav;

  @NonNull
  public final TextView txtKtkpHtm;

  @NonNull
  public final ViewPager2 vpgAyarAyar;

  /**
   * Only bind reaches this, so all four references are known to be non-null.
   */
  private KuranIslemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtKtkpAyr,
      @NonNull TextView txtKtkpFav, @NonNull TextView txtKtkpHtm, @NonNull ViewPager2 vpgAyarAyar) {
    this.rootView = rootView;
    this.txtKtkpAyr = txtKtkpAyr;
    this.txtKtkpFav = txtKtkpFav;
    this.txtKtkpHtm = txtKtkpHtm;
    this.vpgAyarAyar = vpgAyarAyar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KuranIslemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuranIslemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.kuran_islem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KuranIslemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use txt_ with an underscore while the fields drop it, so the field
      // txtKtkpAyr is bound from R.id.txt_KtkpAyr.
      id = R.id.txt_KtkpAyr;
      TextView txtKtkpAyr = ViewBindings.findChildViewById(rootView, id);
      if (txtKtkpAyr == null) {
        break missingId;
      }

      id = R.id.txt_KtkpFav;
      TextView txtKtkpFav = ViewBindings.findChildViewById(rootView, id);
      if (txtKtkpFav == null) {
        break missingId;
      }

      id = R.id.txt_KtkpHtm;
      TextView txtKtkpHtm = ViewBindings.findChildViewById(rootView, id);
      if (txtKtkpHtm == null) {
        break missingId;
      }

      id = R.id.vpgAyarAyar;
      // The generic result is checked against ViewPager2 on assignment. A different view class
      // under this id throws ClassCastException instead of breaking out to the missing-id path.
      ViewPager2 vpgAyarAyar = ViewBindings.findChildViewById(rootView, id);
      if (vpgAyarAyar == null) {
        break missingId;
      }

      return new KuranIslemBinding((LinearLayout) rootView, txtKtkpAyr, txtKtkpFav, txtKtkpHtm,
          vpgAyarAyar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
