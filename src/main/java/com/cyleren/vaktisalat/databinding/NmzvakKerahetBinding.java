/*
 * Gives typed access to the nine views of the nmzvak_kerahet layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required id in a fixed order and
 * calls the private constructor only when all nine are found. The first absent id ends the lookup
 * with a NullPointerException that names it; on success, getRoot returns the same LinearLayout
 * that bind received.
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
 * View binding for the nmzvak_kerahet layout: one non-null field per view id, all found by bind.
 */
public final class NmzvakKerahetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblKrhSesTip;

  @NonNull
  public final TextView lblKrhSesVol;

  @NonNull
  public final LinearLayout lnlKrhUyrAck;

  @NonNull
  public final ProgressBar prbKrhSesTip;

  @NonNull
  public final ProgressBar prbKrhSesVol;

  @NonNull
  public final ProgressBar prbPlyrKrh;

  @NonNull
  public final TextView txtKrhAck;

  @NonNull
  public final TextView txtKrhMsg;

  @NonNull
  public final TextView txtKrhVkt;

  private NmzvakKerahetBinding(@NonNull LinearLayout rootView, @NonNull TextView lblKrhSesTip,
      @NonNull TextView lblKrhSesVol, @NonNull LinearLayout lnlKrhUyrAck,
      @NonNull ProgressBar prbKrhSesTip, @NonNull ProgressBar prbKrhSesVol,
      @NonNull ProgressBar prbPlyrKrh, @NonNull TextView txtKrhAck, @NonNull TextView txtKrhMsg,
      @NonNull TextView txtKrhVkt) {
    this.rootView = rootView;
    this.lblKrhSesTip = lblKrhSesTip;
    this.lblKrhSesVol = lblKrhSesVol;
    this.lnlKrhUyrAck = lnlKrhUyrAck;
    this.prbKrhSesTip = prbKrhSesTip;
    this.prbKrhSesVol = prbKrhSesVol;
    this.prbPlyrKrh = prbPlyrKrh;
    this.txtKrhAck = txtKrhAck;
    this.txtKrhMsg = txtKrhMsg;
    this.txtKrhVkt = txtKrhVkt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NmzvakKerahetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NmzvakKerahetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the inflater returns the inflated
    // root rather than parent, which is the view bind needs; parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.nmzvak_kerahet, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NmzvakKerahetBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor call at its
    // end.
    missingId: {
      id = R.id.lblKrhSesTip;
      TextView lblKrhSesTip = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhSesTip == null) {
        break missingId;
      }

      id = R.id.lblKrhSesVol;
      TextView lblKrhSesVol = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhSesVol == null) {
        break missingId;
      }

      id = R.id.lnlKrhUyrAck;
      LinearLayout lnlKrhUyrAck = ViewBindings.findChildViewById(rootView, id);
      if (lnlKrhUyrAck == null) {
        break missingId;
      }

      id = R.id.prbKrhSesTip;
      ProgressBar prbKrhSesTip = ViewBindings.findChildViewById(rootView, id);
      if (prbKrhSesTip == null) {
        break missingId;
      }

      id = R.id.prbKrhSesVol;
      ProgressBar prbKrhSesVol = ViewBindings.findChildViewById(rootView, id);
      if (prbKrhSesVol == null) {
        break missingId;
      }

      id = R.id.prbPlyrKrh;
      ProgressBar prbPlyrKrh = ViewBindings.findChildViewById(rootView, id);
      if (prbPlyrKrh == null) {
        break missingId;
      }

      id = R.id.txtKrhAck;
      TextView txtKrhAck = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhAck == null) {
        break missingId;
      }

      id = R.id.txtKrhMsg;
      TextView txtKrhMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhMsg == null) {
        break missingId;
      }

      id = R.id.txtKrhVkt;
      TextView txtKrhVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhVkt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException, after every lookup has passed.
      return new NmzvakKerahetBinding((LinearLayout) rootView, lblKrhSesTip, lblKrhSesVol,
          lnlKrhUyrAck, prbKrhSesTip, prbKrhSesVol, prbPlyrKrh, txtKrhAck, txtKrhMsg, txtKrhVkt);
    }
    // Example: if lblKrhSesTip is found but lblKrhSesVol is not, id is R.id.lblKrhSesVol here, and
    // getResourceName gives its full package:id/name form for the message; later ids are not
    // checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
