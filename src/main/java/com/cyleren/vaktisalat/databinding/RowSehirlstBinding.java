/*
 * Gives typed access to the views of the row_sehirlst layout: a LinearLayout root plus one
 * LinearLayout and two TextViews below it. Both inflate overloads build the tree and hand it to
 * bind, and callers holding an existing row view call bind directly. Every instance therefore
 * comes out of bind, which constructs it only after all three lookups succeed.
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

import com.cyleren.vaktisalat.R;

/**
 * View binding for the row_sehirlst layout: one non-null field per view id, all found by bind.
 */
public final class RowSehirlstBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; reached from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlRowSehLst;

  @NonNull
  public final TextView txtSehLstIlc;

  @NonNull
  public final TextView txtSehLstIll;

  private RowSehirlstBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlRowSehLst,
      @NonNull TextView txtSehLstIlc, @NonNull TextView txtSehLstIll) {
    this.rootView = rootView;
    this.lnlRowSehLst = lnlRowSehLst;
    this.txtSehLstIlc = txtSehLstIlc;
    this.txtSehLstIll = txtSehLstIll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSehirlstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSehirlstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind receives the row itself rather
    // than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_sehirlst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSehirlstBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.lnlRowSehLst;
      LinearLayout lnlRowSehLst = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowSehLst == null) {
        break missingId;
      }

      id = R.id.txtSehLstIlc;
      TextView txtSehLstIlc = ViewBindings.findChildViewById(rootView, id);
      if (txtSehLstIlc == null) {
        break missingId;
      }

      id = R.id.txtSehLstIll;
      TextView txtSehLstIll = ViewBindings.findChildViewById(rootView, id);
      if (txtSehLstIll == null) {
        break missingId;
      }

      return new RowSehirlstBinding((LinearLayout) rootView, lnlRowSehLst, txtSehLstIlc,
          txtSehLstIll);
    }
    // Reached only through a break; getResourceName turns the failed id into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
