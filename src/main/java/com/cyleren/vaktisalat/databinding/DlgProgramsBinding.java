/*
 * Wraps the dlg_programs layout and exposes its two image buttons as typed fields. Inflating leads
 * to bind, which finds both buttons by ID. It either returns a holder around the LinearLayout root
 * or throws, naming the missing view.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class DlgProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHakNmzLnk;

  @NonNull
  public final ImageButton btnHakNmzPyl;

  /**
   * Only bind builds instances, after both lookups have returned non-null views.
   */
  private DlgProgramsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnHakNmzLnk,
      @NonNull ImageButton btnHakNmzPyl) {
    this.rootView = rootView;
    this.btnHakNmzLnk = btnHakNmzLnk;
    this.btnHakNmzPyl = btnHakNmzPyl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dlg_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_HakNmzLnk;
      ImageButton btnHakNmzLnk = ViewBindings.findChildViewById(rootView, id);
      if (btnHakNmzLnk == null) {
        break missingId;
      }

      // Checked only when btn_HakNmzLnk exists, so if both buttons are missing, btn_HakNmzLnk is
      // the one reported.
      id = R.id.btn_HakNmzPyl;
      ImageButton btnHakNmzPyl = ViewBindings.findChildViewById(rootView, id);
      if (btnHakNmzPyl == null) {
        break missingId;
      }

      return new DlgProgramsBinding((LinearLayout) rootView, btnHakNmzLnk, btnHakNmzPyl);
    }
    // getResourceName turns the failed ID into a readable name, such as
    // com.cyleren.vaktisalat:id/btn_HakNmzPyl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
