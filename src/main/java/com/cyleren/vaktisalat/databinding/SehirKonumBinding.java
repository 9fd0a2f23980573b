/*
 * Gives typed access to the sehir_konum layout: a LinearLayout root with three Buttons, five
 * LinearLayouts, a ProgressBar, a RelativeLayout and four TextViews beneath it. The inflate
 * overloads build the tree from R.layout.sehir_konum and pass it to bind. bind runs fourteen
 * lookups in a fixed order and either constructs the binding with all fourteen views or throws a
 * NullPointerException naming the first id it could not find. Instances hold no other state and
 * every field is final, so a binding keeps pointing at the same views for its lifetime.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the sehir_konum layout: one non-null field per view id, all found by bind.
 */
public final class SehirKonumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKnmBul;

  @NonNull
  public final Button btnKnmOpn;

  @NonNull
  public final Button btnKnmSeh;

  @NonNull
  public final LinearLayout lnlCamiAra;

  @NonNull
  public final LinearLayout lnlKnmAdr;

  @NonNull
  public final LinearLayout lnlKnmButtons;

  @NonNull
  public final LinearLayout lnlKonumPanel;

  @NonNull
  public final LinearLayout lnlTBarSehKnm;

  @NonNull
  public final ProgressBar prgBarLok;

  @NonNull
  public final RelativeLayout rllKonumBody;

  @NonNull
  public final TextView txtKnmAdr;

  @NonNull
  public final TextView txtLocIzn;

  @NonNull
  public final TextView txtPerIzn;

  @NonNull
  public final TextView txtTitKnmSeh;

  /**
   * Arguments are matched by position only. The five adjacent LinearLayout parameters share a
   * type, so swapping two of them in a call still compiles and binds the wrong views without any
   * error.
   */
  private SehirKonumBinding(@NonNull LinearLayout rootView, @NonNull Button btnKnmBul,
      @NonNull Button btnKnmOpn, @NonNull Button btnKnmSeh, @NonNull LinearLayout lnlCamiAra,
      @NonNull LinearLayout lnlKnmAdr, @NonNull LinearLayout lnlKnmButtons,
      @NonNull LinearLayout lnlKonumPanel, @NonNull LinearLayout lnlTBarSehKnm,
      @NonNull ProgressBar prgBarLok, @NonNull RelativeLayout rllKonumBody,
      @NonNull TextView txtKnmAdr, @NonNull TextView txtLocIzn, @NonNull TextView txtPerIzn,
      @NonNull TextView txtTitKnmSeh) {
    this.rootView = rootView;
    this.btnKnmBul = btnKnmBul;
    this.btnKnmOpn = btnKnmOpn;
    this.btnKnmSeh = btnKnmSeh;
    this.lnlCamiAra = lnlCamiAra;
    this.lnlKnmAdr = lnlKnmAdr;
    this.lnlKnmButtons = lnlKnmButtons;
    this.lnlKonumPanel = lnlKonumPanel;
    this.lnlTBarSehKnm = lnlTBarSehKnm;
    this.prgBarLok = prgBarLok;
    this.rllKonumBody = rllKonumBody;
    this.txtKnmAdr = txtKnmAdr;
    this.txtLocIzn = txtLocIzn;
    this.txtPerIzn = txtPerIzn;
    this.txtTitKnmSeh = txtTitKnmSeh;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, so callers can use the root's LinearLayout
   * API without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SehirKonumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SehirKonumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies layout params during
    // inflation; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sehir_konum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SehirKonumBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up. A break leaves the labelled block with id still set to
    // the failed one, which is how the error message knows what to name.
    int id;
    missingId: {
      id = R.id.btnKnmBul;
      // The declared local type decides what the found view is treated as. A view with this id but
      // another widget class fails here with ClassCastException, not with the missing-id message.
      Button btnKnmBul = ViewBindings.findChildViewById(rootView, id);
      if (btnKnmBul == null) {
        break missingId;
      }

      id = R.id.btnKnmOpn;
      Button btnKnmOpn = ViewBindings.findChildViewById(rootView, id);
      if (btnKnmOpn == null) {
        break missingId;
      }

      id = R.id.btnKnmSeh;
      Button btnKnmSeh = ViewBindings.findChildViewById(rootView, id);
      if (btnKnmSeh == null) {
        break missingId;
      }

      id = R.id.lnlCamiAra;
      LinearLayout lnlCamiAra = ViewBindings.findChildViewById(rootView, id);
      if (lnlCamiAra == null) {
        break missingId;
      }

      id = R.id.lnlKnmAdr;
      LinearLayout lnlKnmAdr = ViewBindings.findChildViewById(rootView, id);
      if (lnlKnmAdr == null) {
        break missingId;
      }

      id = R.id.lnlKnmButtons;
      LinearLayout lnlKnmButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnlKnmButtons == null) {
        break missingId;
      }

      id = R.id.lnlKonumPanel;
      LinearLayout lnlKonumPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnlKonumPanel == null) {
        break missingId;
      }

      id = R.id.lnlTBarSehKnm;
      LinearLayout lnlTBarSehKnm = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarSehKnm == null) {
        break missingId;
      }

      // Example: if the layout lacks prgBarLok, the eight lookups before it succeed, id holds
      // R.id.prgBarLok, and the five lookups after it never run.
      id = R.id.prgBarLok;
      ProgressBar prgBarLok = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLok == null) {
        break missingId;
      }

      id = R.id.rllKonumBody;
      RelativeLayout rllKonumBody = ViewBindings.findChildViewById(rootView, id);
      if (rllKonumBody == null) {
        break missingId;
      }

      id = R.id.txtKnmAdr;
      TextView txtKnmAdr = ViewBindings.findChildViewById(rootView, id);
      if (txtKnmAdr == null) {
        break missingId;
      }

      id = R.id.txtLocIzn;
      TextView txtLocIzn = ViewBindings.findChildViewById(rootView, id);
      if (txtLocIzn == null) {
        break missingId;
      }

      id = R.id.txtPerIzn;
      TextView txtPerIzn = ViewBindings.findChildViewById(rootView, id);
      if (txtPerIzn == null) {
        break missingId;
      }

      id = R.id.txtTitKnmSeh;
      TextView txtTitKnmSeh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitKnmSeh == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new SehirKonumBinding((LinearLayout) rootView, btnKnmBul, btnKnmOpn, btnKnmSeh,
          lnlCamiAra, lnlKnmAdr, lnlKnmButtons, lnlKonumPanel, lnlTBarSehKnm, prgBarLok,
          rllKonumBody, txtKnmAdr, txtLocIzn, txtPerIzn, txtTitKnmSeh);
    }
    // The message carries the full resource name in package:type/entry form rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
