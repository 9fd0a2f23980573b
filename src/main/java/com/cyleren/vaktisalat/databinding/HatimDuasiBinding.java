/*
 * Binds the hatim_duasi layout: a LinearLayout root holding two inner LinearLayouts, a text view
 * and a ViewPager2. bind resolves the four ids in order and builds the binding only when all are
 * found; inflate inflates the layout and calls bind.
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
 * View binding for the hatim_duasi layout: one non-null field per view id, all found by bind.
 */
public final class HatimDuasiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlHtmDuaBot;

  @NonNull
  public final LinearLayout lnlHtmDuaTop;

  @NonNull
  public final TextView txtHtmDuaSyf;

  /**
   * Comes from androidx.viewpager2, so the layout must declare that class for this id; another
   * view type here fails with ClassCastException in bind.
   */
  @NonNull
  public final ViewPager2 vpgHtmDua;

  private HatimDuasiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlHtmDuaBot,
      @NonNull LinearLayout lnlHtmDuaTop, @NonNull TextView txtHtmDuaSyf,
      @NonNull ViewPager2 vpgHtmDua) {
    this.rootView = rootView;
    this.lnlHtmDuaBot = lnlHtmDuaBot;
    this.lnlHtmDuaTop = lnlHtmDuaTop;
    this.txtHtmDuaSyf = txtHtmDuaSyf;
    this.vpgHtmDua = vpgHtmDua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HatimDuasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HatimDuasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and then added explicitly so bind receives the layout root; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.hatim_duasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HatimDuasiBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the four lookups breaks to the throw; if only vpgHtmDua is missing, the
    // first three succeed and id ends at R.id.vpgHtmDua.
    missingId: {
      id = R.id.lnlHtmDuaBot;
      LinearLayout lnlHtmDuaBot = ViewBindings.findChildViewById(rootView, id);
      if (lnlHtmDuaBot == null) {
        break missingId;
      }

      id = R.id.lnlHtmDuaTop;
      LinearLayout lnlHtmDuaTop = ViewBindings.findChildViewById(rootView, id);
      if (lnlHtmDuaTop == null) {
        break missingId;
      }

      id = R.id.txtHtmDuaSyf;
      TextView txtHtmDuaSyf = ViewBindings.findChildViewById(rootView, id);
      if (txtHtmDuaSyf == null) {
        break missingId;
      }

      id = R.id.vpgHtmDua;
      ViewPager2 vpgHtmDua = ViewBindings.findChildViewById(rootView, id);
      if (vpgHtmDua == null) {
        break missingId;
      }

      return new HatimDuasiBinding((LinearLayout) rootView, lnlHtmDuaBot, lnlHtmDuaTop,
          txtHtmDuaSyf, vpgHtmDua);
    }
    // Converts the failing id to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
