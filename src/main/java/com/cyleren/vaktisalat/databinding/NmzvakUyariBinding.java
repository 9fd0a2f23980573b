/*
 * Gives typed access to the views of the nmzvak_uyari layout, so callers need no findViewById
 * calls or casts. Instances come only from bind, either on a view tree the caller already has or
 * on one built by an inflate overload. bind looks up each required child by ID in a fixed order
 * and hands the results to the private constructor, which just stores them. Because bind throws at
 * the first child it cannot find, every public field of a returned binding refers to a real view,
 * and getRoot returns the LinearLayout that holds them all.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class NmzvakUyariBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reachable only through getRoot, whose LinearLayout
   * return type narrows the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and set once by the constructor, so a binding stays tied to the
   * tree it was built from. To bind a new tree, call bind again.
   */
  @NonNull
  public final Button btnNVUyrKpt;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView lblNVUyrAck;

  @NonNull
  public final TextView lblNVUyrClc;

  @NonNull
  public final TextView lblNVUyrSeh;

  @NonNull
  public final TextView lblUyrSesTip;

  @NonNull
  public final TextView lblUyrSesVol;

  @NonNull
  public final LinearLayout lnlEznUyrSes;

  @NonNull
  public final LinearLayout lnlUyrEkrBot;

  @NonNull
  public final LinearLayout lnlUyrEkrUyr;

  @NonNull
  public final ProgressBar prbNVUyrPrb;

  @NonNull
  public final ProgressBar prbUyrSesTip;

  @NonNull
  public final ProgressBar prbUyrSesVol;

  @NonNull
  public final TextView txtNVUyrBas;

  @NonNull
  public final TextView txtNVUyrInf;

  @NonNull
  public final TextView txtUyrEkAck;

  private NmzvakUyariBinding(@NonNull LinearLayout rootView, @NonNull Button btnNVUyrKpt,
      @NonNull ImageView imageView8, @NonNull TextView lblNVUyrAck, @NonNull TextView lblNVUyrClc,
      @NonNull TextView lblNVUyrSeh, @NonNull TextView lblUyrSesTip, @NonNull TextView lblUyrSesVol,
      @NonNull LinearLayout lnlEznUyrSes, @NonNull LinearLayout lnlUyrEkrBot,
      @NonNull LinearLayout lnlUyrEkrUyr, @NonNull ProgressBar prbNVUyrPrb,
      @NonNull ProgressBar prbUyrSesTip, @NonNull ProgressBar prbUyrSesVol,
      @NonNull TextView txtNVUyrBas, @NonNull TextView txtNVUyrInf, @NonNull TextView txtUyrEkAck) {
    this.rootView = rootView;
    this.btnNVUyrKpt = btnNVUyrKpt;
    this.imageView8 = imageView8;
    this.lblNVUyrAck = lblNVUyrAck;
    this.lblNVUyrClc = lblNVUyrClc;
    this.lblNVUyrSeh = lblNVUyrSeh;
    this.lblUyrSesTip = lblUyrSesTip;
    this.lblUyrSesVol = lblUyrSesVol;
    this.lnlEznUyrSes = lnlEznUyrSes;
    this.lnlUyrEkrBot = lnlUyrEkrBot;
    this.lnlUyrEkrUyr = lnlUyrEkrUyr;
    this.prbNVUyrPrb = prbNVUyrPrb;
    this.prbUyrSesTip = prbUyrSesTip;
    this.prbUyrSesVol = prbUyrSesVol;
    this.txtNVUyrBas = txtNVUyrBas;
    this.txtNVUyrInf = txtNVUyrInf;
    this.txtUyrEkAck = txtUyrEkAck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is left detached for the caller to add.
   */
  @NonNull
  public static NmzvakUyariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NmzvakUyariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true LayoutInflater returns the
    // parent instead of the inflated root and bind would then search the wrong view. A non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.nmzvak_uyari, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NmzvakUyariBinding bind(@NonNull View rootView) {
    // Shared by every lookup. Each step writes its ID here before searching, so after a break this
    // variable names exactly the view that was not found.
    int id;
    // A failed lookup leaves this labeled block early. Control reaches the constructor call only
    // when all 16 children are found.
    missingId: {
      id = R.id.btn_NVUyrKpt;
      // findChildViewById searches only the children of rootView and returns null when rootView is
      // not a ViewGroup, so the root's own ID never matches. A view with this ID but an
      // incompatible class fails at this assignment with a ClassCastException, not with the
      // missing-view error.
      Button btnNVUyrKpt = ViewBindings.findChildViewById(rootView, id);
      if (btnNVUyrKpt == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.lbl_NVUyrAck;
      TextView lblNVUyrAck = ViewBindings.findChildViewById(rootView, id);
      if (lblNVUyrAck == null) {
        break missingId;
      }

      id = R.id.lbl_NVUyrClc;
      TextView lblNVUyrClc = ViewBindings.findChildViewById(rootView, id);
      if (lblNVUyrClc == null) {
        break missingId;
      }

      id = R.id.lbl_NVUyrSeh;
      TextView lblNVUyrSeh = ViewBindings.findChildViewById(rootView, id);
      if (lblNVUyrSeh == null) {
        break missingId;
      }

      id = R.id.lbl_UyrSesTip;
      TextView lblUyrSesTip = ViewBindings.findChildViewById(rootView, id);
      if (lblUyrSesTip == null) {
        break missingId;
      }

      id = R.id.lbl_UyrSesVol;
      TextView lblUyrSesVol = ViewBindings.findChildViewById(rootView, id);
      if (lblUyrSesVol == null) {
        break missingId;
      }

      id = R.id.lnl_EznUyrSes;
      LinearLayout lnlEznUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lnlEznUyrSes == null) {
        break missingId;
      }

      id = R.id.lnl_UyrEkrBot;
      LinearLayout lnlUyrEkrBot = ViewBindings.findChildViewById(rootView, id);
      if (lnlUyrEkrBot == null) {
        break missingId;
      }

      id = R.id.lnl_UyrEkrUyr;
      LinearLayout lnlUyrEkrUyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlUyrEkrUyr == null) {
        break missingId;
      }

      id = R.id.prb_NVUyrPrb;
      ProgressBar prbNVUyrPrb = ViewBindings.findChildViewById(rootView, id);
      if (prbNVUyrPrb == null) {
        break missingId;
      }

      id = R.id.prb_UyrSesTip;
      ProgressBar prbUyrSesTip = ViewBindings.findChildViewById(rootView, id);
      if (prbUyrSesTip == null) {
        break missingId;
      }

      id = R.id.prb_UyrSesVol;
      ProgressBar prbUyrSesVol = ViewBindings.findChildViewById(rootView, id);
      if (prbUyrSesVol == null) {
        break missingId;
      }

      id = R.id.txt_NVUyrBas;
      TextView txtNVUyrBas = ViewBindings.findChildViewById(rootView, id);
      if (txtNVUyrBas == null) {
        break missingId;
      }

      id = R.id.txt_NVUyrInf;
      TextView txtNVUyrInf = ViewBindings.findChildViewById(rootView, id);
      if (txtNVUyrInf == null) {
        break missingId;
      }

      id = R.id.txt_UyrEkAck;
      TextView txtUyrEkAck = ViewBindings.findChildViewById(rootView, id);
      if (txtUyrEkAck == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new NmzvakUyariBinding((LinearLayout) rootView, btnNVUyrKpt, imageView8, lblNVUyrAck,
          lblNVUyrClc, lblNVUyrSeh, lblUyrSesTip, lblUyrSesVol, lnlEznUyrSes, lnlUyrEkrBot,
          lnlUyrEkrUyr, prbNVUyrPrb, prbUyrSesTip, prbUyrSesVol, txtNVUyrBas, txtNVUyrInf,
          txtUyrEkAck);
    }
    // Example: if lbl_NVUyrSeh is absent, the first four lookups succeed, id still holds
    // R.id.lbl_NVUyrSeh, and the message ends with its resource name in the form
    // package:id/lbl_NVUyrSeh. Later IDs are never checked, so only the first gap in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time rather than as a null dereference later in code
    // that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
