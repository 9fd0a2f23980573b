/*
 * Gives typed access to the nine views of the nmzvak_teheks layout. inflate builds the tree, bind
 * finds each id in turn, and the private constructor stores the results in final fields. Lookup
 * stops at the first absent id, which is reported by name in a NullPointerException, so a
 * half-filled binding is never built. getRoot returns the LinearLayout that bind was given.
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
 * View binding for the nmzvak_teheks layout: one non-null field per view id, all found by bind.
 */
public final class NmzvakTeheksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTheSesTip;

  @NonNull
  public final TextView lblTheSesVol;

  @NonNull
  public final LinearLayout lnlTehEksAck;

  @NonNull
  public final ProgressBar prbPlyrTeh;

  @NonNull
  public final ProgressBar prbTheSesTip;

  @NonNull
  public final ProgressBar prbTheSesVol;

  @NonNull
  public final TextView txtTehExtAck;

  @NonNull
  public final TextView txtTehExtTit;

  @NonNull
  public final TextView txtTehExtVkt;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private NmzvakTeheksBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTheSesTip,
      @NonNull TextView lblTheSesVol, @NonNull LinearLayout lnlTehEksAck,
      @NonNull ProgressBar prbPlyrTeh, @NonNull ProgressBar prbTheSesTip,
      @NonNull ProgressBar prbTheSesVol, @NonNull TextView txtTehExtAck,
      @NonNull TextView txtTehExtTit, @NonNull TextView txtTehExtVkt) {
    this.rootView = rootView;
    this.lblTheSesTip = lblTheSesTip;
    this.lblTheSesVol = lblTheSesVol;
    this.lnlTehEksAck = lnlTehEksAck;
    this.prbPlyrTeh = prbPlyrTeh;
    this.prbTheSesTip = prbTheSesTip;
    this.prbTheSesVol = prbTheSesVol;
    this.txtTehExtAck = txtTehExtAck;
    this.txtTehExtTit = txtTehExtTit;
    this.txtTehExtVkt = txtTehExtVkt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NmzvakTeheksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // view tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NmzvakTeheksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new root; with attachToParent true
    // the inflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.nmzvak_teheks, parent, false);
    // A true flag with a null parent would fail at addView, so callers pair true with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NmzvakTeheksBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.lblTheSesTip;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has this id.
      TextView lblTheSesTip = ViewBindings.findChildViewById(rootView, id);
      if (lblTheSesTip == null) {
        break missingId;
      }

      id = R.id.lblTheSesVol;
      TextView lblTheSesVol = ViewBindings.findChildViewById(rootView, id);
      if (lblTheSesVol == null) {
        break missingId;
      }

      id = R.id.lnlTehEksAck;
      LinearLayout lnlTehEksAck = ViewBindings.findChildViewById(rootView, id);
      if (lnlTehEksAck == null) {
        break missingId;
      }

      id = R.id.prbPlyrTeh;
      ProgressBar prbPlyrTeh = ViewBindings.findChildViewById(rootView, id);
      if (prbPlyrTeh == null) {
        break missingId;
      }

      id = R.id.prbTheSesTip;
      ProgressBar prbTheSesTip = ViewBindings.findChildViewById(rootView, id);
      if (prbTheSesTip == null) {
        break missingId;
      }

      id = R.id.prbTheSesVol;
      ProgressBar prbTheSesVol = ViewBindings.findChildViewById(rootView, id);
      if (prbTheSesVol == null) {
        break missingId;
      }

      id = R.id.txtTehExtAck;
      TextView txtTehExtAck = ViewBindings.findChildViewById(rootView, id);
      if (txtTehExtAck == null) {
        break missingId;
      }

      id = R.id.txtTehExtTit;
      TextView txtTehExtTit = ViewBindings.findChildViewById(rootView, id);
      if (txtTehExtTit == null) {
        break missingId;
      }

      id = R.id.txtTehExtVkt;
      TextView txtTehExtVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtTehExtVkt == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new NmzvakTeheksBinding((LinearLayout) rootView, lblTheSesTip, lblTheSesVol,
          lnlTehEksAck, prbPlyrTeh, prbTheSesTip, prbTheSesVol, txtTehExtAck, txtTehExtTit,
          txtTehExtVkt);
    }
    // Example: a layout lacking txtTehExtTit passes the first seven lookups, breaks with id set to
    // R.id.txtTehExtTit, and throws with that id's full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
