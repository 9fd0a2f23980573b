/*
 * Binds the ana_temaimg view tree. From its LinearLayout root it finds six lblX TextViews, six
 * lnlAnaImg LinearLayouts and six txtX TextViews and keeps them in final public fields. inflate
 * inflates R.layout.ana_temaimg, may add it to a parent and then calls bind. bind can also be
 * called on a tree inflated elsewhere, such as the view AnaformBinding finds under R.id.incTmaImg.
 * An instance is created only after each lookup returned a view; otherwise bind throws a
 * NullPointerException naming the first id not found.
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
 * View binding for the ana_temaimg layout: one non-null field per view id, all found by bind.
 */
public final class AnaTemaimgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lblX* and txtX* views with matching suffixes are looked up and stored separately. The
   * binding does not link them, so code that changes one of a pair must change the other itself.
   */
  @NonNull
  public final TextView lblXAksam;

  @NonNull
  public final TextView lblXGunes;

  @NonNull
  public final TextView lblXIkind;

  @NonNull
  public final TextView lblXImsak;

  @NonNull
  public final TextView lblXOglCm;

  @NonNull
  public final TextView lblXYatsi;

  /**
   * The lnlAnaImg* fields are typed LinearLayout. If the layout gives one of these ids another
   * view class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lnlAnaImgAks;

  @NonNull
  public final LinearLayout lnlAnaImgGns;

  @NonNull
  public final LinearLayout lnlAnaImgIkn;

  @NonNull
  public final LinearLayout lnlAnaImgIms;

  @NonNull
  public final LinearLayout lnlAnaImgOgc;

  @NonNull
  public final LinearLayout lnlAnaImgYat;

  @NonNull
  public final TextView txtXAksam;

  @NonNull
  public final TextView txtXGunes;

  @NonNull
  public final TextView txtXIkind;

  @NonNull
  public final TextView txtXImsak;

  @NonNull
  public final TextView txtXOglCm;

  @NonNull
  public final TextView txtXYatsi;

  /**
   * The argument order follows bind's return statement field for field. With eighteen views of
   * only two types, a swapped pair would compile and bind the wrong view.
   */
  private AnaTemaimgBinding(@NonNull LinearLayout rootView, @NonNull TextView lblXAksam,
      @NonNull TextView lblXGunes, @NonNull TextView lblXIkind, @NonNull TextView lblXImsak,
      @NonNull TextView lblXOglCm, @NonNull TextView lblXYatsi, @NonNull LinearLayout lnlAnaImgAks,
      @NonNull LinearLayout lnlAnaImgGns, @NonNull LinearLayout lnlAnaImgIkn,
      @NonNull LinearLayout lnlAnaImgIms, @NonNull LinearLayout lnlAnaImgOgc,
      @NonNull LinearLayout lnlAnaImgYat, @NonNull TextView txtXAksam, @NonNull TextView txtXGunes,
      @NonNull TextView txtXIkind, @NonNull TextView txtXImsak, @NonNull TextView txtXOglCm,
      @NonNull TextView txtXYatsi) {
    this.rootView = rootView;
    this.lblXAksam = lblXAksam;
    this.lblXGunes = lblXGunes;
    this.lblXIkind = lblXIkind;
    this.lblXImsak = lblXImsak;
    this.lblXOglCm = lblXOglCm;
    this.lblXYatsi = lblXYatsi;
    this.lnlAnaImgAks = lnlAnaImgAks;
    this.lnlAnaImgGns = lnlAnaImgGns;
    this.lnlAnaImgIkn = lnlAnaImgIkn;
    this.lnlAnaImgIms = lnlAnaImgIms;
    this.lnlAnaImgOgc = lnlAnaImgOgc;
    this.lnlAnaImgYat = lnlAnaImgYat;
    this.txtXAksam = txtXAksam;
    this.txtXGunes = txtXGunes;
    this.txtXIkind = txtXIkind;
    this.txtXImsak = txtXImsak;
    this.txtXOglCm = txtXOglCm;
    this.txtXYatsi = txtXYatsi;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnaTemaimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static AnaTemaimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects, not parent.
    View root = inflater.inflate(R.layout.ana_temaimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnaTemaimgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left on that lookup, and the
    // statements after the block run only in that case.
    missingId: {
      id = R.id.lblXAksam;
      TextView lblXAksam = ViewBindings.findChildViewById(rootView, id);
      if (lblXAksam == null) {
        break missingId;
      }

      id = R.id.lblXGunes;
      TextView lblXGunes = ViewBindings.findChildViewById(rootView, id);
      if (lblXGunes == null) {
        break missingId;
      }

      id = R.id.lblXIkind;
      TextView lblXIkind = ViewBindings.findChildViewById(rootView, id);
      if (lblXIkind == null) {
        break missingId;
      }

      id = R.id.lblXImsak;
      TextView lblXImsak = ViewBindings.findChildViewById(rootView, id);
      if (lblXImsak == null) {
        break missingId;
      }

      id = R.id.lblXOglCm;
      TextView lblXOglCm = ViewBindings.findChildViewById(rootView, id);
      if (lblXOglCm == null) {
        break missingId;
      }

      id = R.id.lblXYatsi;
      TextView lblXYatsi = ViewBindings.findChildViewById(rootView, id);
      if (lblXYatsi == null) {
        break missingId;
      }

      // If lnlAnaImgAks is found and lnlAnaImgGns is not, id still holds R.id.lnlAnaImgGns at the
      // break, and that is the name reported.
      id = R.id.lnlAnaImgAks;
      LinearLayout lnlAnaImgAks = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaImgAks == null) {
        break missingId;
      }

      id = R.id.lnlAnaImgGns;
      LinearLayout lnlAnaImgGns = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaImgGns == null) {
        break missingId;
      }

      id = R.id.lnlAnaImgIkn;
      LinearLayout lnlAnaImgIkn = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaImgIkn == null) {
        break missingId;
      }

      id = R.id.lnlAnaImgIms;
      LinearLayout lnlAnaImgIms = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaImgIms == null) {
        break missingId;
      }

      id = R.id.lnlAnaImgOgc;
      LinearLayout lnlAnaImgOgc = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaImgOgc == null) {
        break missingId;
      }

      id = R.id.lnlAnaImgYat;
      LinearLayout lnlAnaImgYat = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaImgYat == null) {
        break missingId;
      }

      id = R.id.txtXAksam;
      TextView txtXAksam = ViewBindings.findChildViewById(rootView, id);
      if (txtXAksam == null) {
        break missingId;
      }

      id = R.id.txtXGunes;
      TextView txtXGunes = ViewBindings.findChildViewById(rootView, id);
      if (txtXGunes == null) {
        break missingId;
      }

      id = R.id.txtXIkind;
      TextView txtXIkind = ViewBindings.findChildViewById(rootView, id);
      if (txtXIkind == null) {
        break missingId;
      }

      id = R.id.txtXImsak;
      TextView txtXImsak = ViewBindings.findChildViewById(rootView, id);
      if (txtXImsak == null) {
        break missingId;
      }

      id = R.id.txtXOglCm;
      TextView txtXOglCm = ViewBindings.findChildViewById(rootView, id);
      if (txtXOglCm == null) {
        break missingId;
      }

      // After this check every local is non-null, which the constructor's @NonNull parameters
      // depend on.
      id = R.id.txtXYatsi;
      TextView txtXYatsi = ViewBindings.findChildViewById(rootView, id);
      if (txtXYatsi == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new AnaTemaimgBinding((LinearLayout) rootView, lblXAksam, lblXGunes, lblXIkind,
          lblXImsak, lblXOglCm, lblXYatsi, lnlAnaImgAks, lnlAnaImgGns, lnlAnaImgIkn, lnlAnaImgIms,
          lnlAnaImgOgc, lnlAnaImgYat, txtXAksam, txtXGunes, txtXIkind, txtXImsak, txtXOglCm,
          txtXYatsi);
    }
    // getResourceName turns the failed id into its full resource name for the message, for example
    // one ending in id/txtXOglCm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
