/*
 * Gives typed access to the sessiz_sure layout: a LinearLayout root with one Button, one
 * LinearLayout and six TextViews. inflate builds the tree from R.layout.sessiz_sure and passes it
 * to bind. bind resolves the eight ids in order and constructs the binding only when all of them
 * are present. Four of the ids contain an underscore that the matching field names drop.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the sessiz_sure layout: one non-null field per view id, all found by bind.
 */
public final class SessizSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSszSureTmm;

  @NonNull
  public final LinearLayout lnlSszSureBck;

  /**
   * Bound from R.id.txt_SszSureArt1, not from an id spelled like the field; the same holds for the
   * other three Art and Eks fields.
   */
  @NonNull
  public final TextView txtSszSureArt1;

  @NonNull
  public final TextView txtSszSureArt5;

  @NonNull
  public final TextView txtSszSureEks1;

  @NonNull
  public final TextView txtSszSureEks5;

  @NonNull
  public final TextView txtSszSureTit;

  @NonNull
  public final TextView txtSszSuresi;

  /**
   * Parameters follow bind's lookup order. The six trailing TextView parameters are
   * interchangeable to the compiler, so reordering them mismatches views without any error.
   */
  private SessizSureBinding(@NonNull LinearLayout rootView, @NonNull Button btnSszSureTmm,
      @NonNull LinearLayout lnlSszSureBck, @NonNull TextView txtSszSureArt1,
      @NonNull TextView txtSszSureArt5, @NonNull TextView txtSszSureEks1,
      @NonNull TextView txtSszSureEks5, @NonNull TextView txtSszSureTit,
      @NonNull TextView txtSszSuresi) {
    this.rootView = rootView;
    this.btnSszSureTmm = btnSszSureTmm;
    this.lnlSszSureBck = lnlSszSureBck;
    this.txtSszSureArt1 = txtSszSureArt1;
    this.txtSszSureArt5 = txtSszSureArt5;
    this.txtSszSureEks1 = txtSszSureEks1;
    this.txtSszSureEks5 = txtSszSureEks5;
    this.txtSszSureTit = txtSszSureTit;
    this.txtSszSuresi = txtSszSuresi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessizSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessizSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the sessiz_sure root itself; attachToParent true
    // relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.sessiz_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessizSureBinding bind(@NonNull View rootView) {
    // Carries the current lookup's id out of the labelled block when a view is missing.
    int id;
    missingId: {
      id = R.id.btnSszSureTmm;
      Button btnSszSureTmm = ViewBindings.findChildViewById(rootView, id);
      if (btnSszSureTmm == null) {
        break missingId;
      }

      id = R.id.lnlSszSureBck;
      LinearLayout lnlSszSureBck = ViewBindings.findChildViewById(rootView, id);
      if (lnlSszSureBck == null) {
        break missingId;
      }

      // The id keeps its underscore, so a missing view here is reported as txt_SszSureArt1, while
      // callers use the field txtSszSureArt1.
      id = R.id.txt_SszSureArt1;
      TextView txtSszSureArt1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSszSureArt1 == null) {
        break missingId;
      }

      id = R.id.txt_SszSureArt5;
      TextView txtSszSureArt5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSszSureArt5 == null) {
        break missingId;
      }

      id = R.id.txt_SszSureEks1;
      TextView txtSszSureEks1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSszSureEks1 == null) {
        break missingId;
      }

      id = R.id.txt_SszSureEks5;
      TextView txtSszSureEks5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSszSureEks5 == null) {
        break missingId;
      }

      id = R.id.txtSszSureTit;
      TextView txtSszSureTit = ViewBindings.findChildViewById(rootView, id);
      if (txtSszSureTit == null) {
        break missingId;
      }

      id = R.id.txtSszSuresi;
      TextView txtSszSuresi = ViewBindings.findChildViewById(rootView, id);
      if (txtSszSuresi == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SessizSureBinding((LinearLayout) rootView, btnSszSureTmm, lnlSszSureBck,
          txtSszSureArt1, txtSszSureArt5, txtSszSureEks1, txtSszSureEks5, txtSszSureTit,
          txtSszSuresi);
    }
    // getResourceName yields the entry in package:type/entry form, so a failure in the Art or Eks
    // lookups shows the underscored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
