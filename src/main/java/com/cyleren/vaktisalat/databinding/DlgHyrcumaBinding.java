/*
 * Wraps the dlg_hyrcuma layout in a holder whose fields give typed access to its check box, its
 * image view and its three text views. Either inflate overload passes the new root to bind. bind
 * finds each child by ID and throws, naming the first one that is absent. Otherwise it returns one
 * holder around the LinearLayout root, which getRoot returns unchanged.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class DlgHyrcumaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbHayCumGiz;

  @NonNull
  public final ImageView imgHayCumBck;

  @NonNull
  public final TextView txtHayCumAck;

  @NonNull
  public final TextView txtHayCumBas;

  @NonNull
  public final TextView txtHayCumKpt;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field can hold
   * null.
   */
  private DlgHyrcumaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbHayCumGiz,
      @NonNull ImageView imgHayCumBck, @NonNull TextView txtHayCumAck,
      @NonNull TextView txtHayCumBas, @NonNull TextView txtHayCumKpt) {
    this.rootView = rootView;
    this.chbHayCumGiz = chbHayCumGiz;
    this.imgHayCumBck = imgHayCumBck;
    this.txtHayCumAck = txtHayCumAck;
    this.txtHayCumBas = txtHayCumBas;
    this.txtHayCumKpt = txtHayCumKpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgHyrcumaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgHyrcumaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only shapes the layout parameters. A true
    // attachToParent must come with a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dlg_hyrcuma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgHyrcumaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order. If img_HayCumBck and txt_HayCumKpt are both missing, id still
    // holds img_HayCumBck when the block is left, so that is the one reported.
    missingId: {
      id = R.id.chb_HayCumGiz;
      CheckBox chbHayCumGiz = ViewBindings.findChildViewById(rootView, id);
      if (chbHayCumGiz == null) {
        break missingId;
      }

      id = R.id.img_HayCumBck;
      ImageView imgHayCumBck = ViewBindings.findChildViewById(rootView, id);
      if (imgHayCumBck == null) {
        break missingId;
      }

      id = R.id.txt_HayCumAck;
      TextView txtHayCumAck = ViewBindings.findChildViewById(rootView, id);
      if (txtHayCumAck == null) {
        break missingId;
      }

      id = R.id.txt_HayCumBas;
      TextView txtHayCumBas = ViewBindings.findChildViewById(rootView, id);
      if (txtHayCumBas == null) {
        break missingId;
      }

      id = R.id.txt_HayCumKpt;
      TextView txtHayCumKpt = ViewBindings.findChildViewById(rootView, id);
      if (txtHayCumKpt == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DlgHyrcumaBinding((LinearLayout) rootView, chbHayCumGiz, imgHayCumBck,
          txtHayCumAck, txtHayCumBas, txtHayCumKpt);
    }
    // Reached only through a break. It converts the stored numeric ID into its resource name so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
