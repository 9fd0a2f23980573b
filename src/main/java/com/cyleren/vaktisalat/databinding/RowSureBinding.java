/*
 * Gives typed access to the row_sure layout: a LinearLayout root holding one ImageView, one
 * LinearLayout and four TextViews. Inflating goes through R.layout.row_sure and then bind, and
 * bind can also wrap a view tree made elsewhere. bind checks the six ids one after another and
 * builds the instance only when none is missing; otherwise it throws, naming the missing id.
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
 * View binding for the row_sure layout: one non-null field per view id, all found by bind.
 */
public final class RowSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSureYer;

  @NonNull
  public final TextView lblSureSyf;

  @NonNull
  public final LinearLayout lnlRowSureBody;

  @NonNull
  public final TextView txtSureArp;

  @NonNull
  public final TextView txtSureSyf;

  @NonNull
  public final TextView txtSureTrk;

  /**
   * Private, so the only way to get an instance is bind, which passes the views in the same order
   * as its lookups.
   */
  private RowSureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSureYer,
      @NonNull TextView lblSureSyf, @NonNull LinearLayout lnlRowSureBody,
      @NonNull TextView txtSureArp, @NonNull TextView txtSureSyf, @NonNull TextView txtSureTrk) {
    this.rootView = rootView;
    this.imgSureYer = imgSureYer;
    this.lblSureSyf = lblSureSyf;
    this.lnlRowSureBody = lnlRowSureBody;
    this.txtSureArp = txtSureArp;
    this.txtSureSyf = txtSureSyf;
    this.txtSureTrk = txtSureTrk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, happens on the next lines, so
    // the returned binding still wraps the row root.
    View root = inflater.inflate(R.layout.row_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSureBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the lookup that failed. With
    // lblSureSyf and txtSureTrk both absent, the message names lblSureSyf, because it is checked
    // second and the block is left there.
    int id;
    missingId: {
      id = R.id.imgSureYer;
      ImageView imgSureYer = ViewBindings.findChildViewById(rootView, id);
      if (imgSureYer == null) {
        break missingId;
      }

      id = R.id.lblSureSyf;
      TextView lblSureSyf = ViewBindings.findChildViewById(rootView, id);
      if (lblSureSyf == null) {
        break missingId;
      }

      id = R.id.lnlRowSureBody;
      LinearLayout lnlRowSureBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowSureBody == null) {
        break missingId;
      }

      id = R.id.txtSureArp;
      TextView txtSureArp = ViewBindings.findChildViewById(rootView, id);
      if (txtSureArp == null) {
        break missingId;
      }

      id = R.id.txtSureSyf;
      TextView txtSureSyf = ViewBindings.findChildViewById(rootView, id);
      if (txtSureSyf == null) {
        break missingId;
      }

      id = R.id.txtSureTrk;
      TextView txtSureTrk = ViewBindings.findChildViewById(rootView, id);
      if (txtSureTrk == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast holds only if the layout root really is a
      // LinearLayout, else it throws ClassCastException.
      return new RowSureBinding((LinearLayout) rootView, imgSureYer, lblSureSyf, lnlRowSureBody,
          txtSureArp, txtSureSyf, txtSureTrk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
