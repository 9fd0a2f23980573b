/*
 * Binds the ana_temanrm view tree. From its LinearLayout root it finds seven lbl TextViews, seven
 * lnlAnaVkt LinearLayouts and seven txt TextViews and stores them in final public fields. inflate
 * inflates R.layout.ana_temanrm, may attach it to a parent and then calls bind. AnaformBinding
 * also calls bind on the view found under R.id.incTmaAna. bind builds an instance only when each
 * lookup succeeded; otherwise it throws a NullPointerException naming the first id it could not
 * find.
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
 * View binding for the ana_temanrm layout: one non-null field per view id, all found by bind.
 */
public final class AnaTemanrmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each lbl* field has a txt* field with the same suffix, such as lblSabah and txtSabah, and the
   * two are found and stored independently.
   */
  @NonNull
  public final TextView lblAksam;

  @NonNull
  public final TextView lblGunes;

  @NonNull
  public final TextView lblIkind;

  @NonNull
  public final TextView lblImsak;

  @NonNull
  public final TextView lblOglCm;

  @NonNull
  public final TextView lblSabah;

  @NonNull
  public final TextView lblYatsi;

  @NonNull
  public final LinearLayout lnlAnaVktAks;

  @NonNull
  public final LinearLayout lnlAnaVktGns;

  @NonNull
  public final LinearLayout lnlAnaVktIkn;

  @NonNull
  public final LinearLayout lnlAnaVktIms;

  @NonNull
  public final LinearLayout lnlAnaVktOgc;

  /**
   * lnlAnaVktSbh, lblSabah and txtSabah have no counterpart in AnaTemaimgBinding, so code that
   * handles both layouts cannot map their fields one to one.
   */
  @NonNull
  public final LinearLayout lnlAnaVktSbh;

  @NonNull
  public final LinearLayout lnlAnaVktYat;

  @NonNull
  public final TextView txtAksam;

  @NonNull
  public final TextView txtGunes;

  @NonNull
  public final TextView txtIkind;

  @NonNull
  public final TextView txtImsak;

  @NonNull
  public final TextView txtOglCm;

  @NonNull
  public final TextView txtSabah;

  @NonNull
  public final TextView txtYatsi;

  /**
   * The parameters must stay in the same order as bind's argument list. There are twenty-one views
   * of only two types, so a reorder still compiles and binds the wrong views.
   */
  private AnaTemanrmBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAksam,
      @NonNull TextView lblGunes, @NonNull TextView lblIkind, @NonNull TextView lblImsak,
      @NonNull TextView lblOglCm, @NonNull TextView lblSabah, @NonNull TextView lblYatsi,
      @NonNull LinearLayout lnlAnaVktAks, @NonNull LinearLayout lnlAnaVktGns,
      @NonNull LinearLayout lnlAnaVktIkn, @NonNull LinearLayout lnlAnaVktIms,
      @NonNull LinearLayout lnlAnaVktOgc, @NonNull LinearLayout lnlAnaVktSbh,
      @NonNull LinearLayout lnlAnaVktYat, @NonNull TextView txtAksam, @NonNull TextView txtGunes,
      @NonNull TextView txtIkind, @NonNull TextView txtImsak, @NonNull TextView txtOglCm,
      @NonNull TextView txtSabah, @NonNull TextView txtYatsi) {
    this.rootView = rootView;
    this.lblAksam = lblAksam;
    this.lblGunes = lblGunes;
    this.lblIkind = lblIkind;
    this.lblImsak = lblImsak;
    this.lblOglCm = lblOglCm;
    this.lblSabah = lblSabah;
    this.lblYatsi = lblYatsi;
    this.lnlAnaVktAks = lnlAnaVktAks;
    this.lnlAnaVktGns = lnlAnaVktGns;
    this.lnlAnaVktIkn = lnlAnaVktIkn;
    this.lnlAnaVktIms = lnlAnaVktIms;
    this.lnlAnaVktOgc = lnlAnaVktOgc;
    this.lnlAnaVktSbh = lnlAnaVktSbh;
    this.lnlAnaVktYat = lnlAnaVktYat;
    this.txtAksam = txtAksam;
    this.txtGunes = txtGunes;
    this.txtIkind = txtIkind;
    this.txtImsak = txtImsak;
    this.txtOglCm = txtOglCm;
    this.txtSabah = txtSabah;
    this.txtYatsi = txtYatsi;
  }

  /**
   * Returns the root given to bind as a LinearLayout, with no cast needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnaTemanrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static AnaTemanrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than parent,
    // and the explicit addView does any attaching.
    View root = inflater.inflate(R.layout.ana_temanrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnaTemanrmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of this block to the throw, which then
    // names that id.
    missingId: {
      id = R.id.lblAksam;
      TextView lblAksam = ViewBindings.findChildViewById(rootView, id);
      if (lblAksam == null) {
        break missingId;
      }

      id = R.id.lblGunes;
      TextView lblGunes = ViewBindings.findChildViewById(rootView, id);
      if (lblGunes == null) {
        break missingId;
      }

      id = R.id.lblIkind;
      TextView lblIkind = ViewBindings.findChildViewById(rootView, id);
      if (lblIkind == null) {
        break missingId;
      }

      id = R.id.lblImsak;
      TextView lblImsak = ViewBindings.findChildViewById(rootView, id);
      if (lblImsak == null) {
        break missingId;
      }

      id = R.id.lblOglCm;
      TextView lblOglCm = ViewBindings.findChildViewById(rootView, id);
      if (lblOglCm == null) {
        break missingId;
      }

      id = R.id.lblSabah;
      TextView lblSabah = ViewBindings.findChildViewById(rootView, id);
      if (lblSabah == null) {
        break missingId;
      }

      id = R.id.lblYatsi;
      TextView lblYatsi = ViewBindings.findChildViewById(rootView, id);
      if (lblYatsi == null) {
        break missingId;
      }

      id = R.id.lnlAnaVktAks;
      LinearLayout lnlAnaVktAks = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktAks == null) {
        break missingId;
      }

      id = R.id.lnlAnaVktGns;
      LinearLayout lnlAnaVktGns = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktGns == null) {
        break missingId;
      }

      id = R.id.lnlAnaVktIkn;
      LinearLayout lnlAnaVktIkn = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktIkn == null) {
        break missingId;
      }

      // The resource entry is lnl_anaVktIms, which differs from the field lnlAnaVktIms in letter
      // case as well as the underscore, so search layouts by the R.id spelling.
      id = R.id.lnl_anaVktIms;
      LinearLayout lnlAnaVktIms = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktIms == null) {
        break missingId;
      }

      id = R.id.lnlAnaVktOgc;
      LinearLayout lnlAnaVktOgc = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktOgc == null) {
        break missingId;
      }

      // Suppose lnlAnaVktSbh is absent and every lookup before it succeeded. Then id holds
      // R.id.lnlAnaVktSbh at the break, and the message names it even if later views such as
      // txtAksam are also missing.
      id = R.id.lnlAnaVktSbh;
      LinearLayout lnlAnaVktSbh = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktSbh == null) {
        break missingId;
      }

      id = R.id.lnlAnaVktYat;
      LinearLayout lnlAnaVktYat = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaVktYat == null) {
        break missingId;
      }

      id = R.id.txtAksam;
      TextView txtAksam = ViewBindings.findChildViewById(rootView, id);
      if (txtAksam == null) {
        break missingId;
      }

      id = R.id.txtGunes;
      TextView txtGunes = ViewBindings.findChildViewById(rootView, id);
      if (txtGunes == null) {
        break missingId;
      }

      id = R.id.txtIkind;
      TextView txtIkind = ViewBindings.findChildViewById(rootView, id);
      if (txtIkind == null) {
        break missingId;
      }

      id = R.id.txtImsak;
      TextView txtImsak = ViewBindings.findChildViewById(rootView, id);
      if (txtImsak == null) {
        break missingId;
      }

      id = R.id.txtOglCm;
      TextView txtOglCm = ViewBindings.findChildViewById(rootView, id);
      if (txtOglCm == null) {
        break missingId;
      }

      id = R.id.txtSabah;
      TextView txtSabah = ViewBindings.findChildViewById(rootView, id);
      if (txtSabah == null) {
        break missingId;
      }

      // Final lookup. Passing it means all twenty-one locals are non-null.
      id = R.id.txtYatsi;
      TextView txtYatsi = ViewBindings.findChildViewById(rootView, id);
      if (txtYatsi == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, including when the tree comes from
      // anaform's incTmaAna include.
      return new AnaTemanrmBinding((LinearLayout) rootView, lblAksam, lblGunes, lblIkind, lblImsak,
          lblOglCm, lblSabah, lblYatsi, lnlAnaVktAks, lnlAnaVktGns, lnlAnaVktIkn, lnlAnaVktIms,
          lnlAnaVktOgc, lnlAnaVktSbh, lnlAnaVktYat, txtAksam, txtGunes, txtIkind, txtImsak,
          txtOglCm, txtSabah, txtYatsi);
    }
    // Reached only by break, so id is the failed lookup. getResourceName formats it as a full
    // name, such as one ending in id/lnl_anaVktIms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
