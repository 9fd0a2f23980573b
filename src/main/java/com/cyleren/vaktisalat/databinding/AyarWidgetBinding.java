/*
 * Wraps an inflated ayar_widget view tree and gives typed access to 13 of its children: four
 * buttons, eight linear layouts and one scroll view. inflate builds the tree from
 * R.layout.ayar_widget and passes the root to bind. bind checks each id in order and either
 * returns a fully populated binding or throws a NullPointerException for the first id it cannot
 * find.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the ayar_widget layout: one non-null field per view id, all found by bind.
 */
public final class AyarWidgetBinding implements ViewBinding {
  /**
   * Set from bind's cast, so the ayar_widget layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once constructed; callers use the views directly
   * without looking them up again.
   */
  @NonNull
  public final Button btnNrmRnkAyr;

  @NonNull
  public final Button btnNtfRnkAyr;

  @NonNull
  public final Button btnNtfSabKyt;

  @NonNull
  public final Button btnNtfSabYuk;

  @NonNull
  public final LinearLayout lnlNtfWidGst;

  @NonNull
  public final LinearLayout lnlTBarWidAyr;

  @NonNull
  public final LinearLayout lnlWidAyarBody;

  @NonNull
  public final LinearLayout lnlWidClcGst;

  @NonNull
  public final LinearLayout lnlWidGrfGst;

  @NonNull
  public final LinearLayout lnlWidVk1Gst;

  @NonNull
  public final LinearLayout lnlWidVk5Gst;

  @NonNull
  public final LinearLayout lnlWidYtyGst;

  @NonNull
  public final ScrollView scwWidAyr;

  /**
   * Private, with bind as its only caller. Nine consecutive LinearLayout parameters mean a
   * reordering here or in bind would compile but bind the wrong views.
   */
  private AyarWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnNrmRnkAyr,
      @NonNull Button btnNtfRnkAyr, @NonNull Button btnNtfSabKyt, @NonNull Button btnNtfSabYuk,
      @NonNull LinearLayout lnlNtfWidGst, @NonNull LinearLayout lnlTBarWidAyr,
      @NonNull LinearLayout lnlWidAyarBody, @NonNull LinearLayout lnlWidClcGst,
      @NonNull LinearLayout lnlWidGrfGst, @NonNull LinearLayout lnlWidVk1Gst,
      @NonNull LinearLayout lnlWidVk5Gst, @NonNull LinearLayout lnlWidYtyGst,
      @NonNull ScrollView scwWidAyr) {
    this.rootView = rootView;
    this.btnNrmRnkAyr = btnNrmRnkAyr;
    this.btnNtfRnkAyr = btnNtfRnkAyr;
    this.btnNtfSabKyt = btnNtfSabKyt;
    this.btnNtfSabYuk = btnNtfSabYuk;
    this.lnlNtfWidGst = lnlNtfWidGst;
    this.lnlTBarWidAyr = lnlTBarWidAyr;
    this.lnlWidAyarBody = lnlWidAyarBody;
    this.lnlWidClcGst = lnlWidClcGst;
    this.lnlWidGrfGst = lnlWidGrfGst;
    this.lnlWidVk1Gst = lnlWidVk1Gst;
    this.lnlWidVk5Gst = lnlWidVk5Gst;
    this.lnlWidYtyGst = lnlWidYtyGst;
    this.scwWidAyr = scwWidAyr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it unchecked.
   */
  @NonNull
  public static AyarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; a non-null parent is used
    // only for creating its layout params.
    View root = inflater.inflate(R.layout.ayar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyarWidgetBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was not found, for the message below.
    int id;
    missingId: {
      id = R.id.btn_nrmRnkAyr;
      Button btnNrmRnkAyr = ViewBindings.findChildViewById(rootView, id);
      if (btnNrmRnkAyr == null) {
        break missingId;
      }

      id = R.id.btn_ntfRnkAyr;
      Button btnNtfRnkAyr = ViewBindings.findChildViewById(rootView, id);
      if (btnNtfRnkAyr == null) {
        break missingId;
      }

      id = R.id.btn_ntfSabKyt;
      Button btnNtfSabKyt = ViewBindings.findChildViewById(rootView, id);
      if (btnNtfSabKyt == null) {
        break missingId;
      }

      id = R.id.btn_ntfSabYuk;
      Button btnNtfSabYuk = ViewBindings.findChildViewById(rootView, id);
      if (btnNtfSabYuk == null) {
        break missingId;
      }

      id = R.id.lnl_ntfWidGst;
      LinearLayout lnlNtfWidGst = ViewBindings.findChildViewById(rootView, id);
      if (lnlNtfWidGst == null) {
        break missingId;
      }

      id = R.id.lnlTBarWidAyr;
      LinearLayout lnlTBarWidAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarWidAyr == null) {
        break missingId;
      }

      id = R.id.lnlWidAyarBody;
      LinearLayout lnlWidAyarBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidAyarBody == null) {
        break missingId;
      }

      id = R.id.lnl_widClcGst;
      LinearLayout lnlWidClcGst = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidClcGst == null) {
        break missingId;
      }

      id = R.id.lnl_widGrfGst;
      LinearLayout lnlWidGrfGst = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidGrfGst == null) {
        break missingId;
      }

      id = R.id.lnl_widVk1Gst;
      LinearLayout lnlWidVk1Gst = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidVk1Gst == null) {
        break missingId;
      }

      id = R.id.lnl_widVk5Gst;
      LinearLayout lnlWidVk5Gst = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidVk5Gst == null) {
        break missingId;
      }

      id = R.id.lnl_widYtyGst;
      LinearLayout lnlWidYtyGst = ViewBindings.findChildViewById(rootView, id);
      if (lnlWidYtyGst == null) {
        break missingId;
      }

      // Final lookup. The scroll view is a child in the tree, unlike the root, which bind requires
      // to be a LinearLayout.
      id = R.id.scwWidAyr;
      ScrollView scwWidAyr = ViewBindings.findChildViewById(rootView, id);
      if (scwWidAyr == null) {
        break missingId;
      }

      // Runs only after all 13 lookups succeed. A root of another class fails here with
      // ClassCastException.
      return new AyarWidgetBinding((LinearLayout) rootView, btnNrmRnkAyr, btnNtfRnkAyr,
          btnNtfSabKyt, btnNtfSabYuk, lnlNtfWidGst, lnlTBarWidAyr, lnlWidAyarBody, lnlWidClcGst,
          lnlWidGrfGst, lnlWidVk1Gst, lnlWidVk5Gst, lnlWidYtyGst, scwWidAyr);
    }
    // Produces the full resource name of the first id that was not found, for example whichever
    // lnl_ id broke the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
