/*
 * Gives typed access to the six views of the row_cuz layout: one LinearLayout, one ProgressBar and
 * four TextViews. The view tree comes from either inflate overload or from any root passed
 * straight to bind. bind resolves each id in order and builds the binding only once every one is
 * found. Missing views surface as a NullPointerException naming the first absent id.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the row_cuz layout: one non-null field per view id, all found by bind.
 */
public final class RowCuzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlRowCuzBody;

  @NonNull
  public final ProgressBar prbCuzTkp;

  @NonNull
  public final TextView txtCuzNum;

  @NonNull
  public final TextView txtCuzSyf;

  @NonNull
  public final TextView txtCzDate;

  @NonNull
  public final TextView txtCzPage;

  /**
   * Private, so instances come only from bind, which makes sure the non-null annotations hold.
   */
  private RowCuzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlRowCuzBody,
      @NonNull ProgressBar prbCuzTkp, @NonNull TextView txtCuzNum, @NonNull TextView txtCuzSyf,
      @NonNull TextView txtCzDate, @NonNull TextView txtCzPage) {
    this.rootView = rootView;
    this.lnlRowCuzBody = lnlRowCuzBody;
    this.prbCuzTkp = prbCuzTkp;
    this.txtCuzNum = txtCuzNum;
    this.txtCuzSyf = txtCuzSyf;
    this.txtCzDate = txtCzDate;
    this.txtCzPage = txtCzPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCuzBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller then places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCuzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout's root, and bind always
    // receives that view.
    View root = inflater.inflate(R.layout.row_cuz, parent, false);
    // Needs a non-null parent when true; addView is then the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCuzBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, which is what the failure message reports.
    int id;
    missingId: {
      id = R.id.lnlRowCuzBody;
      LinearLayout lnlRowCuzBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowCuzBody == null) {
        break missingId;
      }

      id = R.id.prbCuzTkp;
      ProgressBar prbCuzTkp = ViewBindings.findChildViewById(rootView, id);
      if (prbCuzTkp == null) {
        break missingId;
      }

      id = R.id.txtCuzNum;
      TextView txtCuzNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCuzNum == null) {
        break missingId;
      }

      id = R.id.txtCuzSyf;
      TextView txtCuzSyf = ViewBindings.findChildViewById(rootView, id);
      if (txtCuzSyf == null) {
        break missingId;
      }

      id = R.id.txtCzDate;
      TextView txtCzDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCzDate == null) {
        break missingId;
      }

      id = R.id.txtCzPage;
      TextView txtCzPage = ViewBindings.findChildViewById(rootView, id);
      if (txtCzPage == null) {
        break missingId;
      }

      // Every local passed here is non-null, since a null would have broken out of the block
      // first.
      return new RowCuzBinding((LinearLayout) rootView, lnlRowCuzBody, prbCuzTkp, txtCuzNum,
          txtCuzSyf, txtCzDate, txtCzPage);
    }
    // Example: with lnlRowCuzBody and prbCuzTkp present but txtCuzNum missing, the third lookup
    // breaks, and the message names txtCuzNum in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
