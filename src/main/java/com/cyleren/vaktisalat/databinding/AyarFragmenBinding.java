/*
 * Wraps an inflated ayar_fragmen tree in a holder whose fields point at its image, two
 * LinearLayouts, three TextViews and a ViewPager2. Both inflate overloads funnel into bind. bind
 * finds the seven required views under the root in field order and passes them, with the root cast
 * to LinearLayout, to the private constructor. The first missing view stops binding with a
 * NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the ayar_fragmen layout: one non-null field per view id, all found by bind.
 */
public final class AyarFragmenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAyrFrgAck;

  @NonNull
  public final LinearLayout lnlCstAyrTabPnl;

  @NonNull
  public final LinearLayout lnlTBarCstAyr;

  @NonNull
  public final TextView txtGnlAyrBil;

  @NonNull
  public final TextView txtGnlAyrExt;

  @NonNull
  public final TextView txtGnlAyrKrh;

  /**
   * The lookup for this field infers ViewPager2 as its target type, so a different widget under
   * vpgAyarAyar fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpgAyarAyar;

  private AyarFragmenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAyrFrgAck,
      @NonNull LinearLayout lnlCstAyrTabPnl, @NonNull LinearLayout lnlTBarCstAyr,
      @NonNull TextView txtGnlAyrBil, @NonNull TextView txtGnlAyrExt,
      @NonNull TextView txtGnlAyrKrh, @NonNull ViewPager2 vpgAyarAyar) {
    this.rootView = rootView;
    this.imgAyrFrgAck = imgAyrFrgAck;
    this.lnlCstAyrTabPnl = lnlCstAyrTabPnl;
    this.lnlTBarCstAyr = lnlTBarCstAyr;
    this.txtGnlAyrBil = txtGnlAyrBil;
    this.txtGnlAyrExt = txtGnlAyrExt;
    this.txtGnlAyrKrh = txtGnlAyrKrh;
    this.vpgAyarAyar = vpgAyarAyar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyarFragmenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied to the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyarFragmenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself; attaching is done
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ayar_fragmen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyarFragmenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAyrFrgAck;
      ImageView imgAyrFrgAck = ViewBindings.findChildViewById(rootView, id);
      if (imgAyrFrgAck == null) {
        break missingId;
      }

      id = R.id.lnlCstAyrTabPnl;
      LinearLayout lnlCstAyrTabPnl = ViewBindings.findChildViewById(rootView, id);
      if (lnlCstAyrTabPnl == null) {
        break missingId;
      }

      id = R.id.lnlTBarCstAyr;
      LinearLayout lnlTBarCstAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarCstAyr == null) {
        break missingId;
      }

      // The id txt_GnlAyrBil keeps an underscore that the field txtGnlAyrBil drops; search the
      // layout by the id name, not the field name.
      id = R.id.txt_GnlAyrBil;
      TextView txtGnlAyrBil = ViewBindings.findChildViewById(rootView, id);
      if (txtGnlAyrBil == null) {
        break missingId;
      }

      id = R.id.txt_GnlAyrExt;
      TextView txtGnlAyrExt = ViewBindings.findChildViewById(rootView, id);
      if (txtGnlAyrExt == null) {
        break missingId;
      }

      id = R.id.txt_GnlAyrKrh;
      TextView txtGnlAyrKrh = ViewBindings.findChildViewById(rootView, id);
      if (txtGnlAyrKrh == null) {
        break missingId;
      }

      id = R.id.vpgAyarAyar;
      ViewPager2 vpgAyarAyar = ViewBindings.findChildViewById(rootView, id);
      if (vpgAyarAyar == null) {
        break missingId;
      }

      return new AyarFragmenBinding((LinearLayout) rootView, imgAyrFrgAck, lnlCstAyrTabPnl,
          lnlTBarCstAyr, txtGnlAyrBil, txtGnlAyrExt, txtGnlAyrKrh, vpgAyarAyar);
    }
    // id still holds the last id tried, which is the missing one; for example, if txt_GnlAyrExt is
    // absent, the four views before it were found and the message ends in id/txt_GnlAyrExt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
