/*
 * Wraps one inflated nmzvak_ezan view tree and exposes fifteen of its descendants: two Buttons,
 * eight TextViews, two LinearLayouts and three ProgressBars. Both inflate overloads end in bind.
 * bind resolves the ids in a fixed order, then either builds the binding through the private
 * constructor or throws for the first missing id. The binding only holds references; values,
 * visibility and listeners are set by its user.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the nmzvak_ezan layout: one non-null field per view id, all found by bind.
 */
public final class NmzvakEzanBinding implements ViewBinding {
  /**
   * Passed in to bind and returned by getRoot; the id lookups search only beneath it, never the
   * root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNVEznKpt;

  @NonNull
  public final Button btnNVSessiz;

  /**
   * The lbl and txt prefixes both name TextViews; sorted by id name, the five lbl fields sit
   * before the layouts and the three txt fields come last.
   */
  @NonNull
  public final TextView lblEznSesTip;

  @NonNull
  public final TextView lblEznSesVol;

  @NonNull
  public final TextView lblNVEznAck;

  @NonNull
  public final TextView lblNVEznClc;

  @NonNull
  public final TextView lblNVEznSeh;

  @NonNull
  public final LinearLayout lnlEznEkrBot;

  @NonNull
  public final LinearLayout lnlUyrEkrEzn;

  /**
   * Three ProgressBars; the declared class must match the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar prbEznSesTip;

  @NonNull
  public final ProgressBar prbEznSesVol;

  @NonNull
  public final ProgressBar prbNVNmzPrb;

  @NonNull
  public final TextView txtEznEkAck;

  @NonNull
  public final TextView txtNVEznBas;

  @NonNull
  public final TextView txtNVEznInf;

  /**
   * Private; bind is the only caller. Argument order must match this list, since swapped
   * same-typed neighbours still compile.
   */
  private NmzvakEzanBinding(@NonNull LinearLayout rootView, @NonNull Button btnNVEznKpt,
      @NonNull Button btnNVSessiz, @NonNull TextView lblEznSesTip, @NonNull TextView lblEznSesVol,
      @NonNull TextView lblNVEznAck, @NonNull TextView lblNVEznClc, @NonNull TextView lblNVEznSeh,
      @NonNull LinearLayout lnlEznEkrBot, @NonNull LinearLayout lnlUyrEkrEzn,
      @NonNull ProgressBar prbEznSesTip, @NonNull ProgressBar prbEznSesVol,
      @NonNull ProgressBar prbNVNmzPrb, @NonNull TextView txtEznEkAck,
      @NonNull TextView txtNVEznBas, @NonNull TextView txtNVEznInf) {
    this.rootView = rootView;
    this.btnNVEznKpt = btnNVEznKpt;
    this.btnNVSessiz = btnNVSessiz;
    this.lblEznSesTip = lblEznSesTip;
    this.lblEznSesVol = lblEznSesVol;
    this.lblNVEznAck = lblNVEznAck;
    this.lblNVEznClc = lblNVEznClc;
    this.lblNVEznSeh = lblNVEznSeh;
    this.lnlEznEkrBot = lnlEznEkrBot;
    this.lnlUyrEkrEzn = lnlUyrEkrEzn;
    this.prbEznSesTip = prbEznSesTip;
    this.prbEznSesVol = prbEznSesVol;
    this.prbNVNmzPrb = prbNVNmzPrb;
    this.txtEznEkAck = txtEznEkAck;
    this.txtNVEznBas = txtNVEznBas;
    this.txtNVEznInf = txtNVEznInf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes yield no layout params
   * until the caller places getRoot() in a container.
   */
  @NonNull
  public static NmzvakEzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NmzvakEzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent, with the
    // parent used only for layout params.
    View root = inflater.inflate(R.layout.nmzvak_ezan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all fifteen ids below it; id is set before each lookup
   * so a break leaves it naming the missing view.
   */
  @NonNull
  public static NmzvakEzanBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw; lookups stop at the first miss, so if
    // lblEznSesTip and txtNVEznInf were both absent, only lblEznSesTip would be reported.
    missingId: {
      id = R.id.btnNVEznKpt;
      Button btnNVEznKpt = ViewBindings.findChildViewById(rootView, id);
      if (btnNVEznKpt == null) {
        break missingId;
      }

      id = R.id.btnNVSessiz;
      Button btnNVSessiz = ViewBindings.findChildViewById(rootView, id);
      if (btnNVSessiz == null) {
        break missingId;
      }

      id = R.id.lblEznSesTip;
      TextView lblEznSesTip = ViewBindings.findChildViewById(rootView, id);
      if (lblEznSesTip == null) {
        break missingId;
      }

      id = R.id.lblEznSesVol;
      TextView lblEznSesVol = ViewBindings.findChildViewById(rootView, id);
      if (lblEznSesVol == null) {
        break missingId;
      }

      id = R.id.lblNVEznAck;
      TextView lblNVEznAck = ViewBindings.findChildViewById(rootView, id);
      if (lblNVEznAck == null) {
        break missingId;
      }

      id = R.id.lblNVEznClc;
      TextView lblNVEznClc = ViewBindings.findChildViewById(rootView, id);
      if (lblNVEznClc == null) {
        break missingId;
      }

      id = R.id.lblNVEznSeh;
      TextView lblNVEznSeh = ViewBindings.findChildViewById(rootView, id);
      if (lblNVEznSeh == null) {
        break missingId;
      }

      id = R.id.lnlEznEkrBot;
      LinearLayout lnlEznEkrBot = ViewBindings.findChildViewById(rootView, id);
      if (lnlEznEkrBot == null) {
        break missingId;
      }

      id = R.id.lnlUyrEkrEzn;
      LinearLayout lnlUyrEkrEzn = ViewBindings.findChildViewById(rootView, id);
      if (lnlUyrEkrEzn == null) {
        break missingId;
      }

      id = R.id.prbEznSesTip;
      ProgressBar prbEznSesTip = ViewBindings.findChildViewById(rootView, id);
      if (prbEznSesTip == null) {
        break missingId;
      }

      id = R.id.prbEznSesVol;
      ProgressBar prbEznSesVol = ViewBindings.findChildViewById(rootView, id);
      if (prbEznSesVol == null) {
        break missingId;
      }

      id = R.id.prbNVNmzPrb;
      ProgressBar prbNVNmzPrb = ViewBindings.findChildViewById(rootView, id);
      if (prbNVNmzPrb == null) {
        break missingId;
      }

      id = R.id.txtEznEkAck;
      TextView txtEznEkAck = ViewBindings.findChildViewById(rootView, id);
      if (txtEznEkAck == null) {
        break missingId;
      }

      id = R.id.txtNVEznBas;
      TextView txtNVEznBas = ViewBindings.findChildViewById(rootView, id);
      if (txtNVEznBas == null) {
        break missingId;
      }

      id = R.id.txtNVEznInf;
      TextView txtNVEznInf = ViewBindings.findChildViewById(rootView, id);
      if (txtNVEznInf == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NmzvakEzanBinding((LinearLayout) rootView, btnNVEznKpt, btnNVSessiz, lblEznSesTip,
          lblEznSesVol, lblNVEznAck, lblNVEznClc, lblNVEznSeh, lnlEznEkrBot, lnlUyrEkrEzn,
          prbEznSesTip, prbEznSesVol, prbNVNmzPrb, txtEznEkAck, txtNVEznBas, txtNVEznInf);
    }
    // The String may reuse the label's name since labels have their own namespace; getResourceName
    // supplies the id's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no binding ever holds a null field, so callers need no null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
