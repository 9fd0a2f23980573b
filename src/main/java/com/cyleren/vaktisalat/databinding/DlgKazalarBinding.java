/*
 * Wraps the dlg_kazalar layout so that callers reach its three buttons, one text field and one
 * label as typed fields. The inflate overloads pass the new root to bind. bind looks up each child
 * by ID and throws, naming the first one that is absent. Otherwise it returns one holder around
 * the LinearLayout root, which getRoot gives back.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class DlgKazalarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKazaDlgKyt;

  @NonNull
  public final Button btnKazaDlgSil;

  @NonNull
  public final Button btnKazaDlgVaz;

  @NonNull
  public final EditText edtKazaDlgGrs;

  @NonNull
  public final TextView lblKazaDlgBas;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private DlgKazalarBinding(@NonNull LinearLayout rootView, @NonNull Button btnKazaDlgKyt,
      @NonNull Button btnKazaDlgSil, @NonNull Button btnKazaDlgVaz,
      @NonNull EditText edtKazaDlgGrs, @NonNull TextView lblKazaDlgBas) {
    this.rootView = rootView;
    this.btnKazaDlgKyt = btnKazaDlgKyt;
    this.btnKazaDlgSil = btnKazaDlgSil;
    this.btnKazaDlgVaz = btnKazaDlgVaz;
    this.edtKazaDlgGrs = edtKazaDlgGrs;
    this.lblKazaDlgBas = lblKazaDlgBas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgKazalarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgKazalarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_kazalar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgKazalarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks run in this order: btn_KazaDlgKyt, btn_KazaDlgSil, btn_KazaDlgVaz,
    // edt_KazaDlgGrs, lbl_KazaDlgBas. If the last two are both absent, edt_KazaDlgGrs is reported.
    missingId: {
      id = R.id.btn_KazaDlgKyt;
      Button btnKazaDlgKyt = ViewBindings.findChildViewById(rootView, id);
      if (btnKazaDlgKyt == null) {
        break missingId;
      }

      id = R.id.btn_KazaDlgSil;
      Button btnKazaDlgSil = ViewBindings.findChildViewById(rootView, id);
      if (btnKazaDlgSil == null) {
        break missingId;
      }

      id = R.id.btn_KazaDlgVaz;
      Button btnKazaDlgVaz = ViewBindings.findChildViewById(rootView, id);
      if (btnKazaDlgVaz == null) {
        break missingId;
      }

      id = R.id.edt_KazaDlgGrs;
      EditText edtKazaDlgGrs = ViewBindings.findChildViewById(rootView, id);
      if (edtKazaDlgGrs == null) {
        break missingId;
      }

      id = R.id.lbl_KazaDlgBas;
      TextView lblKazaDlgBas = ViewBindings.findChildViewById(rootView, id);
      if (lblKazaDlgBas == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new DlgKazalarBinding((LinearLayout) rootView, btnKazaDlgKyt, btnKazaDlgSil,
          btnKazaDlgVaz, edtKazaDlgGrs, lblKazaDlgBas);
    }
    // Reached only by a break, with id holding the failed lookup's ID. Its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
