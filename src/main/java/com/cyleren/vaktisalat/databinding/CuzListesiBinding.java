/*
 * Binds the cuz_listesi layout, a LinearLayout root holding one RecyclerView. inflate creates the
 * tree, and bind checks that the list is present before building the binding.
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

public final class CuzListesiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rswCuzLst;

  /**
   * Only bind calls this, so rswCuzLst is never null in a built binding.
   */
  private CuzListesiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rswCuzLst) {
    this.rootView = rootView;
    this.rswCuzLst = rswCuzLst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuzListesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuzListesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.cuz_listesi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuzListesiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single required view, this block either returns a binding or falls through with id
    // still R.id.rsw_CuzLst, whose resource name goes into the exception.
    missingId: {
      id = R.id.rsw_CuzLst;
      RecyclerView rswCuzLst = ViewBindings.findChildViewById(rootView, id);
      if (rswCuzLst == null) {
        break missingId;
      }

      return new CuzListesiBinding((LinearLayout) rootView, rswCuzLst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
