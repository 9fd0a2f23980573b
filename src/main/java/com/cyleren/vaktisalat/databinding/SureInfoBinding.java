/*
 * Gives typed access to the sure_info layout: a LinearLayout root with an EditText, a
 * LinearLayout, a RecyclerView and two TextViews. bind is the single place that builds an
 * instance, reached either directly on an existing view or through the inflate overloads. It looks
 * up the five ids in a fixed order and throws, naming the first one that is missing.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the sure_info layout: one non-null field per view id, all found by bind.
 */
public final class SureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSureAra;

  @NonNull
  public final LinearLayout lnlSureInfoArama;

  @NonNull
  public final RecyclerView rcwSureler;

  @NonNull
  public final TextView txtSureInfSub;

  @NonNull
  public final TextView txtSureInfTit;

  /**
   * Private constructor: bind passes each view already checked for null, so the fields never hold
   * null.
   */
  private SureInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSureAra,
      @NonNull LinearLayout lnlSureInfoArama, @NonNull RecyclerView rcwSureler,
      @NonNull TextView txtSureInfSub, @NonNull TextView txtSureInfTit) {
    this.rootView = rootView;
    this.edtSureAra = edtSureAra;
    this.lnlSureInfoArama = lnlSureInfoArama;
    this.rcwSureler = rcwSureler;
    this.txtSureInfSub = txtSureInfSub;
    this.txtSureInfTit = txtSureInfTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the sure_info root as the inflater's return value. When
    // attachToParent is true, the root is added to parent before bind runs, so it stays attached
    // even if bind then throws.
    View root = inflater.inflate(R.layout.sure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SureInfoBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up; a failed lookup breaks out with id naming that view.
    int id;
    missingId: {
      id = R.id.edtSureAra;
      EditText edtSureAra = ViewBindings.findChildViewById(rootView, id);
      if (edtSureAra == null) {
        break missingId;
      }

      id = R.id.lnlSureInfoArama;
      LinearLayout lnlSureInfoArama = ViewBindings.findChildViewById(rootView, id);
      if (lnlSureInfoArama == null) {
        break missingId;
      }

      id = R.id.rcwSureler;
      RecyclerView rcwSureler = ViewBindings.findChildViewById(rootView, id);
      if (rcwSureler == null) {
        break missingId;
      }

      id = R.id.txtSureInfSub;
      TextView txtSureInfSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSureInfSub == null) {
        break missingId;
      }

      id = R.id.txtSureInfTit;
      TextView txtSureInfTit = ViewBindings.findChildViewById(rootView, id);
      if (txtSureInfTit == null) {
        break missingId;
      }

      // All five views were found; the cast needs the layout's root element to be a LinearLayout.
      return new SureInfoBinding((LinearLayout) rootView, edtSureAra, lnlSureInfoArama, rcwSureler,
          txtSureInfSub, txtSureInfTit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
