/*
 * Wraps the frag_bldayr layout, which holds one container, five Switch views and fourteen
 * TextViews, as a typed object. inflate expands the resource, optionally adds it to a parent and
 * passes the root to bind. bind looks up all twenty child ids in a fixed order and only then calls
 * the private constructor. The first id without a matching view stops bind with a
 * NullPointerException that names it, so every returned binding has all its fields set.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the frag_bldayr layout: one non-null field per view id, all found by bind.
 */
public final class FragBldayrBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind sets it by casting, so frag_bldayr must have a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlFragBilAyrBody;

  /**
   * Set from R.id.swc_EksBildrm; like the other Switch fields, the name drops the underscore that
   * the resource id has.
   */
  @NonNull
  public final Switch swcEksBildrm;

  @NonNull
  public final Switch swcEznBildrm;

  @NonNull
  public final Switch swcKrhBildrm;

  @NonNull
  public final Switch swcTehBildrm;

  @NonNull
  public final Switch swcUyrBildrm;

  /**
   * Bound from R.id.txtEksAyrPnl. The AyrPnl ids have no underscore while the other TextView ids
   * here, such as txt_EksKptKps, do.
   */
  @NonNull
  public final TextView txtEksAyrPnl;

  @NonNull
  public final TextView txtEksKptKps;

  @NonNull
  public final TextView txtEznAyrPnl;

  @NonNull
  public final TextView txtEznKptKps;

  @NonNull
  public final TextView txtImsEznKps;

  @NonNull
  public final TextView txtImsUyrKps;

  @NonNull
  public final TextView txtKrhAyrPnl;

  @NonNull
  public final TextView txtKrhKptKps;

  @NonNull
  public final TextView txtSbhEznKps;

  @NonNull
  public final TextView txtSbhUyrKps;

  @NonNull
  public final TextView txtTehAyrPnl;

  @NonNull
  public final TextView txtTehKptKps;

  @NonNull
  public final TextView txtUyrAyrPnl;

  @NonNull
  public final TextView txtUyrKptKps;

  /**
   * Only stores its twenty-one arguments; all null checks happen earlier, in bind.
   */
  private FragBldayrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlFragBilAyrBody,
      @NonNull Switch swcEksBildrm, @NonNull Switch swcEznBildrm, @NonNull Switch swcKrhBildrm,
      @NonNull Switch swcTehBildrm, @NonNull Switch swcUyrBildrm, @NonNull TextView txtEksAyrPnl,
      @NonNull TextView txtEksKptKps, @NonNull TextView txtEznAyrPnl,
      @NonNull TextView txtEznKptKps, @NonNull TextView txtImsEznKps,
      @NonNull TextView txtImsUyrKps, @NonNull TextView txtKrhAyrPnl,
      @NonNull TextView txtKrhKptKps, @NonNull TextView txtSbhEznKps,
      @NonNull TextView txtSbhUyrKps, @NonNull TextView txtTehAyrPnl,
      @NonNull TextView txtTehKptKps, @NonNull TextView txtUyrAyrPnl,
      @NonNull TextView txtUyrKptKps) {
    this.rootView = rootView;
    this.lnlFragBilAyrBody = lnlFragBilAyrBody;
    this.swcEksBildrm = swcEksBildrm;
    this.swcEznBildrm = swcEznBildrm;
    this.swcKrhBildrm = swcKrhBildrm;
    this.swcTehBildrm = swcTehBildrm;
    this.swcUyrBildrm = swcUyrBildrm;
    this.txtEksAyrPnl = txtEksAyrPnl;
    this.txtEksKptKps = txtEksKptKps;
    this.txtEznAyrPnl = txtEznAyrPnl;
    this.txtEznKptKps = txtEznKptKps;
    this.txtImsEznKps = txtImsEznKps;
    this.txtImsUyrKps = txtImsUyrKps;
    this.txtKrhAyrPnl = txtKrhAyrPnl;
    this.txtKrhKptKps = txtKrhKptKps;
    this.txtSbhEznKps = txtSbhEznKps;
    this.txtSbhUyrKps = txtSbhUyrKps;
    this.txtTehAyrPnl = txtTehAyrPnl;
    this.txtTehKptKps = txtTehKptKps;
    this.txtUyrAyrPnl = txtUyrAyrPnl;
    this.txtUyrKptKps = txtUyrKptKps;
  }

  /**
   * Returns the same LinearLayout instance bind received, typed narrower than ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, which leaves the root without container
   * layout parameters.
   */
  @NonNull
  public static FragBldayrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBldayrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_bldayr, parent, false);
    // When attachToParent is true this calls parent.addView, so parent must be non-null; the add
    // happens before bind, so a failed bind still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBldayrBinding bind(@NonNull View rootView) {
    // Carries the id being looked up, so the error path below can name it after a break.
    int id;
    missingId: {
      id = R.id.lnlFragBilAyrBody;
      LinearLayout lnlFragBilAyrBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlFragBilAyrBody == null) {
        break missingId;
      }

      // Switch lookups come right after the container, so if a layout is missing both a switch and
      // a text view, the switch is the one reported.
      id = R.id.swc_EksBildrm;
      Switch swcEksBildrm = ViewBindings.findChildViewById(rootView, id);
      if (swcEksBildrm == null) {
        break missingId;
      }

      id = R.id.swc_EznBildrm;
      Switch swcEznBildrm = ViewBindings.findChildViewById(rootView, id);
      if (swcEznBildrm == null) {
        break missingId;
      }

      id = R.id.swc_KrhBildrm;
      Switch swcKrhBildrm = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhBildrm == null) {
        break missingId;
      }

      id = R.id.swc_TehBildrm;
      Switch swcTehBildrm = ViewBindings.findChildViewById(rootView, id);
      if (swcTehBildrm == null) {
        break missingId;
      }

      id = R.id.swc_UyrBildrm;
      Switch swcUyrBildrm = ViewBindings.findChildViewById(rootView, id);
      if (swcUyrBildrm == null) {
        break missingId;
      }

      id = R.id.txtEksAyrPnl;
      TextView txtEksAyrPnl = ViewBindings.findChildViewById(rootView, id);
      if (txtEksAyrPnl == null) {
        break missingId;
      }

      id = R.id.txt_EksKptKps;
      TextView txtEksKptKps = ViewBindings.findChildViewById(rootView, id);
      if (txtEksKptKps == null) {
        break missingId;
      }

      id = R.id.txtEznAyrPnl;
      TextView txtEznAyrPnl = ViewBindings.findChildViewById(rootView, id);
      if (txtEznAyrPnl == null) {
        break missingId;
      }

      id = R.id.txt_EznKptKps;
      TextView txtEznKptKps = ViewBindings.findChildViewById(rootView, id);
      if (txtEznKptKps == null) {
        break missingId;
      }

      id = R.id.txt_ImsEznKps;
      TextView txtImsEznKps = ViewBindings.findChildViewById(rootView, id);
      if (txtImsEznKps == null) {
        break missingId;
      }

      id = R.id.txt_ImsUyrKps;
      TextView txtImsUyrKps = ViewBindings.findChildViewById(rootView, id);
      if (txtImsUyrKps == null) {
        break missingId;
      }

      id = R.id.txtKrhAyrPnl;
      TextView txtKrhAyrPnl = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhAyrPnl == null) {
        break missingId;
      }

      id = R.id.txt_KrhKptKps;
      TextView txtKrhKptKps = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhKptKps == null) {
        break missingId;
      }

      id = R.id.txt_SbhEznKps;
      TextView txtSbhEznKps = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhEznKps == null) {
        break missingId;
      }

      id = R.id.txt_SbhUyrKps;
      TextView txtSbhUyrKps = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhUyrKps == null) {
        break missingId;
      }

      id = R.id.txtTehAyrPnl;
      TextView txtTehAyrPnl = ViewBindings.findChildViewById(rootView, id);
      if (txtTehAyrPnl == null) {
        break missingId;
      }

      id = R.id.txt_TehKptKps;
      TextView txtTehKptKps = ViewBindings.findChildViewById(rootView, id);
      if (txtTehKptKps == null) {
        break missingId;
      }

      id = R.id.txtUyrAyrPnl;
      TextView txtUyrAyrPnl = ViewBindings.findChildViewById(rootView, id);
      if (txtUyrAyrPnl == null) {
        break missingId;
      }

      id = R.id.txt_UyrKptKps;
      TextView txtUyrKptKps = ViewBindings.findChildViewById(rootView, id);
      if (txtUyrKptKps == null) {
        break missingId;
      }

      // All twenty lookups passed. Argument order must match the constructor's parameter order:
      // most arguments share the type TextView, so a swapped pair would still compile.
      return new FragBldayrBinding((LinearLayout) rootView, lnlFragBilAyrBody, swcEksBildrm,
          swcEznBildrm, swcKrhBildrm, swcTehBildrm, swcUyrBildrm, txtEksAyrPnl, txtEksKptKps,
          txtEznAyrPnl, txtEznKptKps, txtImsEznKps, txtImsUyrKps, txtKrhAyrPnl, txtKrhKptKps,
          txtSbhEznKps, txtSbhUyrKps, txtTehAyrPnl, txtTehKptKps, txtUyrAyrPnl, txtUyrKptKps);
    }
    // Converts the id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example a name ending in
    // id/txt_UyrKptKps when that is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
