/*
 * Turns an inflated alarm_bilgi view tree into one object with typed references to its buttons,
 * linear layouts, seek bar and text views. Callers either call inflate, which inflates
 * R.layout.alarm_bilgi, may add it to a parent and then calls bind, or pass a tree inflated
 * elsewhere straight to bind. bind looks up the ids in a fixed order and calls the private
 * constructor only after every lookup returned a view, so an instance never holds a null field.
 * When a lookup fails, bind throws a NullPointerException that names the failed id instead of
 * returning.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the alarm_bilgi layout: one non-null field per view id, all found by bind.
 */
public final class AlarmBilgiBinding implements ViewBinding {
  /**
   * getRoot exposes this root as a LinearLayout, which narrows the ViewBinding return type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set once in the constructor. To reach the views of a newly
   * inflated tree, create a new binding with inflate or bind rather than reusing this one.
   */
  @NonNull
  public final Button btnAlmInfExa;

  @NonNull
  public final Button btnAlmInfEzn;

  @NonNull
  public final Button btnAlmInfEzs;

  @NonNull
  public final Button btnAlmInfKrh;

  @NonNull
  public final Button btnAlmInfSsz;

  @NonNull
  public final Button btnAlmInfTeh;

  @NonNull
  public final Button btnAlmInfUyr;

  @NonNull
  public final Button btnAlmInfUys;

  @NonNull
  public final LinearLayout lnlAlarmInfBody;

  @NonNull
  public final LinearLayout lnlDgrUygUzr;

  @NonNull
  public final LinearLayout lnlPilOptIzn;

  @NonNull
  public final LinearLayout lnlTBarAlmInf;

  @NonNull
  public final SeekBar sekAlmMaxSsv;

  @NonNull
  public final TextView txtAlmSesTur;

  @NonNull
  public final TextView txtCntDsy;

  @NonNull
  public final TextView txtCntKnm;

  @NonNull
  public final TextView txtCntOvr;

  @NonNull
  public final TextView txtCntPil;

  @NonNull
  public final TextView txtCntPrv;

  @NonNull
  public final TextView txtCntZil;

  @NonNull
  public final TextView txtSisEss;

  @NonNull
  public final TextView txtSisExa;

  @NonNull
  public final TextView txtSisEzn;

  @NonNull
  public final TextView txtSisKrh;

  @NonNull
  public final TextView txtSisSsz;

  @NonNull
  public final TextView txtSisTeh;

  @NonNull
  public final TextView txtSisUss;

  @NonNull
  public final TextView txtSisUyr;

  /**
   * Private, so instances come only from bind, which null-checks each argument first. The
   * parameter order must match the argument list in bind's return statement. Many parameters share
   * a type, so a swapped pair would still compile and point a field at the wrong view.
   */
  private AlarmBilgiBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlmInfExa,
      @NonNull Button btnAlmInfEzn, @NonNull Button btnAlmInfEzs, @NonNull Button btnAlmInfKrh,
      @NonNull Button btnAlmInfSsz, @NonNull Button btnAlmInfTeh, @NonNull Button btnAlmInfUyr,
      @NonNull Button btnAlmInfUys, @NonNull LinearLayout lnlAlarmInfBody,
      @NonNull LinearLayout lnlDgrUygUzr, @NonNull LinearLayout lnlPilOptIzn,
      @NonNull LinearLayout lnlTBarAlmInf, @NonNull SeekBar sekAlmMaxSsv,
      @NonNull TextView txtAlmSesTur, @NonNull TextView txtCntDsy, @NonNull TextView txtCntKnm,
      @NonNull TextView txtCntOvr, @NonNull TextView txtCntPil, @NonNull TextView txtCntPrv,
      @NonNull TextView txtCntZil, @NonNull TextView txtSisEss, @NonNull TextView txtSisExa,
      @NonNull TextView txtSisEzn, @NonNull TextView txtSisKrh, @NonNull TextView txtSisSsz,
      @NonNull TextView txtSisTeh, @NonNull TextView txtSisUss, @NonNull TextView txtSisUyr) {
    this.rootView = rootView;
    this.btnAlmInfExa = btnAlmInfExa;
    this.btnAlmInfEzn = btnAlmInfEzn;
    this.btnAlmInfEzs = btnAlmInfEzs;
    this.btnAlmInfKrh = btnAlmInfKrh;
    this.btnAlmInfSsz = btnAlmInfSsz;
    this.btnAlmInfTeh = btnAlmInfTeh;
    this.btnAlmInfUyr = btnAlmInfUyr;
    this.btnAlmInfUys = btnAlmInfUys;
    this.lnlAlarmInfBody = lnlAlarmInfBody;
    this.lnlDgrUygUzr = lnlDgrUygUzr;
    this.lnlPilOptIzn = lnlPilOptIzn;
    this.lnlTBarAlmInf = lnlTBarAlmInf;
    this.sekAlmMaxSsv = sekAlmMaxSsv;
    this.txtAlmSesTur = txtAlmSesTur;
    this.txtCntDsy = txtCntDsy;
    this.txtCntKnm = txtCntKnm;
    this.txtCntOvr = txtCntOvr;
    this.txtCntPil = txtCntPil;
    this.txtCntPrv = txtCntPrv;
    this.txtCntZil = txtCntZil;
    this.txtSisEss = txtSisEss;
    this.txtSisExa = txtSisExa;
    this.txtSisEzn = txtSisEzn;
    this.txtSisKrh = txtSisKrh;
    this.txtSisSsz = txtSisSsz;
    this.txtSisTeh = txtSisTeh;
    this.txtSisUss = txtSisUss;
    this.txtSisUyr = txtSisUyr;
  }

  /**
   * This is the view callers add to the screen, and every other field is one of its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout params are not resolved against a parent, and the tree
   * is returned detached.
   */
  @NonNull
  public static AlarmBilgiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static AlarmBilgiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. parent only supplies layout params
    // here, and the explicit addView does the attaching, so inflate returns the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.alarm_bilgi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static AlarmBilgiBinding bind(@NonNull View rootView) {
    // Assigned before each lookup. When the block is left by break, it still names the view that
    // was not found.
    int id;
    // The labeled block serves as a single failure exit. A null lookup breaks out to the throw
    // below, while full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // The resource entry btn_AlmInfExa keeps an underscore that the field name drops, so search
      // layouts by the R.id spelling, not the field name.
      id = R.id.btn_AlmInfExa;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent, which the null checks rely on.
      Button btnAlmInfExa = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfExa == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfEzn;
      Button btnAlmInfEzn = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfEzn == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfEzs;
      Button btnAlmInfEzs = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfEzs == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfKrh;
      Button btnAlmInfKrh = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfKrh == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfSsz;
      Button btnAlmInfSsz = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfSsz == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfTeh;
      Button btnAlmInfTeh = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfTeh == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfUyr;
      Button btnAlmInfUyr = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfUyr == null) {
        break missingId;
      }

      id = R.id.btn_AlmInfUys;
      Button btnAlmInfUys = ViewBindings.findChildViewById(rootView, id);
      if (btnAlmInfUys == null) {
        break missingId;
      }

      id = R.id.lnlAlarmInfBody;
      LinearLayout lnlAlarmInfBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlAlarmInfBody == null) {
        break missingId;
      }

      id = R.id.lnlDgrUygUzr;
      LinearLayout lnlDgrUygUzr = ViewBindings.findChildViewById(rootView, id);
      if (lnlDgrUygUzr == null) {
        break missingId;
      }

      id = R.id.lnlPilOptIzn;
      LinearLayout lnlPilOptIzn = ViewBindings.findChildViewById(rootView, id);
      if (lnlPilOptIzn == null) {
        break missingId;
      }

      id = R.id.lnlTBarAlmInf;
      LinearLayout lnlTBarAlmInf = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarAlmInf == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and when several views are missing only the first is
      // reported. For example, with both sekAlmMaxSsv and txtAlmSesTur absent, the message names
      // sekAlmMaxSsv.
      id = R.id.sekAlmMaxSsv;
      SeekBar sekAlmMaxSsv = ViewBindings.findChildViewById(rootView, id);
      if (sekAlmMaxSsv == null) {
        break missingId;
      }

      id = R.id.txtAlmSesTur;
      TextView txtAlmSesTur = ViewBindings.findChildViewById(rootView, id);
      if (txtAlmSesTur == null) {
        break missingId;
      }

      id = R.id.txtCntDsy;
      TextView txtCntDsy = ViewBindings.findChildViewById(rootView, id);
      if (txtCntDsy == null) {
        break missingId;
      }

      id = R.id.txtCntKnm;
      TextView txtCntKnm = ViewBindings.findChildViewById(rootView, id);
      if (txtCntKnm == null) {
        break missingId;
      }

      id = R.id.txtCntOvr;
      TextView txtCntOvr = ViewBindings.findChildViewById(rootView, id);
      if (txtCntOvr == null) {
        break missingId;
      }

      id = R.id.txtCntPil;
      TextView txtCntPil = ViewBindings.findChildViewById(rootView, id);
      if (txtCntPil == null) {
        break missingId;
      }

      id = R.id.txtCntPrv;
      TextView txtCntPrv = ViewBindings.findChildViewById(rootView, id);
      if (txtCntPrv == null) {
        break missingId;
      }

      id = R.id.txtCntZil;
      TextView txtCntZil = ViewBindings.findChildViewById(rootView, id);
      if (txtCntZil == null) {
        break missingId;
      }

      id = R.id.txtSisEss;
      TextView txtSisEss = ViewBindings.findChildViewById(rootView, id);
      if (txtSisEss == null) {
        break missingId;
      }

      id = R.id.txtSisExa;
      TextView txtSisExa = ViewBindings.findChildViewById(rootView, id);
      if (txtSisExa == null) {
        break missingId;
      }

      id = R.id.txtSisEzn;
      TextView txtSisEzn = ViewBindings.findChildViewById(rootView, id);
      if (txtSisEzn == null) {
        break missingId;
      }

      id = R.id.txtSisKrh;
      TextView txtSisKrh = ViewBindings.findChildViewById(rootView, id);
      if (txtSisKrh == null) {
        break missingId;
      }

      id = R.id.txtSisSsz;
      TextView txtSisSsz = ViewBindings.findChildViewById(rootView, id);
      if (txtSisSsz == null) {
        break missingId;
      }

      id = R.id.txtSisTeh;
      TextView txtSisTeh = ViewBindings.findChildViewById(rootView, id);
      if (txtSisTeh == null) {
        break missingId;
      }

      id = R.id.txtSisUss;
      TextView txtSisUss = ViewBindings.findChildViewById(rootView, id);
      if (txtSisUss == null) {
        break missingId;
      }

      // Once this check passes, every earlier local is non-null, which the constructor's @NonNull
      // parameters depend on.
      id = R.id.txtSisUyr;
      TextView txtSisUyr = ViewBindings.findChildViewById(rootView, id);
      if (txtSisUyr == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. Any other root type fails here
      // with ClassCastException even though all lookups succeeded.
      return new AlarmBilgiBinding((LinearLayout) rootView, btnAlmInfExa, btnAlmInfEzn,
          btnAlmInfEzs, btnAlmInfKrh, btnAlmInfSsz, btnAlmInfTeh, btnAlmInfUyr, btnAlmInfUys,
          lnlAlarmInfBody, lnlDgrUygUzr, lnlPilOptIzn, lnlTBarAlmInf, sekAlmMaxSsv, txtAlmSesTur,
          txtCntDsy, txtCntKnm, txtCntOvr, txtCntPil, txtCntPrv, txtCntZil, txtSisEss, txtSisExa,
          txtSisEzn, txtSisKrh, txtSisSsz, txtSisTeh, txtSisUss, txtSisUyr);
    }
    // Reached only through break, with id still set to the failed lookup. getResourceName gives
    // the full package:type/entry name, so a missing btn_AlmInfEzn yields a name ending in
    // id/btn_AlmInfEzn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
