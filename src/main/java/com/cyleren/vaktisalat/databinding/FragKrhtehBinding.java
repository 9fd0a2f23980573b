/*
 * Binds the frag_krhteh layout, whose LinearLayout root holds four buttons, seven check boxes, one
 * image, one nested LinearLayout, twelve switches and fourteen text views. Inflation runs through
 * inflate into bind; bind resolves all 39 ids one after another in a fixed order, and the private
 * constructor only stores what bind found. A layout edit that removes or renames any of these ids
 * makes bind throw on first use instead of leaving a field null.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the frag_krhteh layout: one non-null field per view id, all found by bind.
 */
public final class FragKrhtehBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the bound view to LinearLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four Button fields drop the underscore their ids keep: this one is looked up as
   * btn_AksKrhZmn, so the id in the layout must stay spelled that way for bind to find it.
   */
  @NonNull
  public final Button btnAksKrhZmn;

  @NonNull
  public final Button btnKr1SbhZmn;

  @NonNull
  public final Button btnKr2SbhZmn;

  @NonNull
  public final Button btnOglKrhZmn;

  /**
   * Seven CheckBox fields, chbTehEznCar through chbTehEznSal, each matched to a chb_-prefixed id
   * in bind; none of them may be absent from the layout.
   */
  @NonNull
  public final CheckBox chbTehEznCar;

  @NonNull
  public final CheckBox chbTehEznCmt;

  @NonNull
  public final CheckBox chbTehEznCum;

  @NonNull
  public final CheckBox chbTehEznPer;

  @NonNull
  public final CheckBox chbTehEznPzr;

  @NonNull
  public final CheckBox chbTehEznPzt;

  @NonNull
  public final CheckBox chbTehEznSal;

  /**
   * Looked up by the id imgTehAck, written the same as the field, unlike the underscored button
   * and check box ids.
   */
  @NonNull
  public final ImageView imgTehAck;

  /**
   * Of the seven lbl fields only lblKrhSes and lblTehSes come from underscored ids (lbl_KrhSes,
   * lbl_TehSes); the other five use the field name unchanged as their id.
   */
  @NonNull
  public final TextView lblKrhGnsBas;

  @NonNull
  public final TextView lblKrhGnsBts;

  @NonNull
  public final TextView lblKrhSes;

  @NonNull
  public final TextView lblKrhVktAks;

  @NonNull
  public final TextView lblKrhVktOgl;

  @NonNull
  public final TextView lblTehSaatArl;

  @NonNull
  public final TextView lblTehSes;

  /**
   * A LinearLayout nested below the root, separate from rootView; bind searches for it by id like
   * any other view.
   */
  @NonNull
  public final LinearLayout lnlFragKrhTehBody;

  /**
   * Twelve Switch fields follow, all bound from swc_-prefixed ids, and each must be present for
   * bind to succeed.
   */
  @NonNull
  public final Switch swcKr1SbhTit;

  @NonNull
  public final Switch swcKr1SbhZil;

  @NonNull
  public final Switch swcKr2SbhTit;

  @NonNull
  public final Switch swcKr2SbhZil;

  @NonNull
  public final Switch swcKrhTitAks;

  @NonNull
  public final Switch swcKrhTitOgl;

  @NonNull
  public final Switch swcKrhZilAks;

  @NonNull
  public final Switch swcKrhZilOgl;

  @NonNull
  public final Switch swcKrhtGstNtf;

  @NonNull
  public final Switch swcKrhtGstYty;

  @NonNull
  public final Switch swcTehTit;

  @NonNull
  public final Switch swcTehZil;

  /**
   * The seven txt fields use their ids as written, with no underscore to drop.
   */
  @NonNull
  public final TextView txtKrhGrpBas;

  @NonNull
  public final TextView txtKrhSes;

  @NonNull
  public final TextView txtKrhSsvy;

  @NonNull
  public final TextView txtTehGrpBas;

  @NonNull
  public final TextView txtTehSes;

  @NonNull
  public final TextView txtTehSsvy;

  @NonNull
  public final TextView txtTehZmn;

  /**
   * Private, so bind is the only path to an instance; after rootView, the arguments arrive in the
   * same order bind looks the views up.
   */
  private FragKrhtehBinding(@NonNull LinearLayout rootView, @NonNull Button btnAksKrhZmn,
      @NonNull Button btnKr1SbhZmn, @NonNull Button btnKr2SbhZmn, @NonNull Button btnOglKrhZmn,
      @NonNull CheckBox chbTehEznCar, @NonNull CheckBox chbTehEznCmt,
      @NonNull CheckBox chbTehEznCum, @NonNull CheckBox chbTehEznPer,
      @NonNull CheckBox chbTehEznPzr, @NonNull CheckBox chbTehEznPzt,
      @NonNull CheckBox chbTehEznSal, @NonNull ImageView imgTehAck, @NonNull TextView lblKrhGnsBas,
      @NonNull TextView lblKrhGnsBts, @NonNull TextView lblKrhSes, @NonNull TextView lblKrhVktAks,
      @NonNull TextView lblKrhVktOgl, @NonNull TextView lblTehSaatArl, @NonNull TextView lblTehSes,
      @NonNull LinearLayout lnlFragKrhTehBody, @NonNull Switch swcKr1SbhTit,
      @NonNull Switch swcKr1SbhZil, @NonNull Switch swcKr2SbhTit, @NonNull Switch swcKr2SbhZil,
      @NonNull Switch swcKrhTitAks, @NonNull Switch swcKrhTitOgl, @NonNull Switch swcKrhZilAks,
      @NonNull Switch swcKrhZilOgl, @NonNull Switch swcKrhtGstNtf, @NonNull Switch swcKrhtGstYty,
      @NonNull Switch swcTehTit, @NonNull Switch swcTehZil, @NonNull TextView txtKrhGrpBas,
      @NonNull TextView txtKrhSes, @NonNull TextView txtKrhSsvy, @NonNull TextView txtTehGrpBas,
      @NonNull TextView txtTehSes, @NonNull TextView txtTehSsvy, @NonNull TextView txtTehZmn) {
    // Fields are assigned once here and are final, so a binding keeps pointing at these view
    // objects for its whole life; a freshly inflated layout needs a new binding.
    this.rootView = rootView;
    this.btnAksKrhZmn = btnAksKrhZmn;
    this.btnKr1SbhZmn = btnKr1SbhZmn;
    this.btnKr2SbhZmn = btnKr2SbhZmn;
    this.btnOglKrhZmn = btnOglKrhZmn;
    this.chbTehEznCar = chbTehEznCar;
    this.chbTehEznCmt = chbTehEznCmt;
    this.chbTehEznCum = chbTehEznCum;
    this.chbTehEznPer = chbTehEznPer;
    this.chbTehEznPzr = chbTehEznPzr;
    this.chbTehEznPzt = chbTehEznPzt;
    this.chbTehEznSal = chbTehEznSal;
    this.imgTehAck = imgTehAck;
    this.lblKrhGnsBas = lblKrhGnsBas;
    this.lblKrhGnsBts = lblKrhGnsBts;
    this.lblKrhSes = lblKrhSes;
    this.lblKrhVktAks = lblKrhVktAks;
    this.lblKrhVktOgl = lblKrhVktOgl;
    this.lblTehSaatArl = lblTehSaatArl;
    this.lblTehSes = lblTehSes;
    this.lnlFragKrhTehBody = lnlFragKrhTehBody;
    this.swcKr1SbhTit = swcKr1SbhTit;
    this.swcKr1SbhZil = swcKr1SbhZil;
    this.swcKr2SbhTit = swcKr2SbhTit;
    this.swcKr2SbhZil = swcKr2SbhZil;
    this.swcKrhTitAks = swcKrhTitAks;
    this.swcKrhTitOgl = swcKrhTitOgl;
    this.swcKrhZilAks = swcKrhZilAks;
    this.swcKrhZilOgl = swcKrhZilOgl;
    this.swcKrhtGstNtf = swcKrhtGstNtf;
    this.swcKrhtGstYty = swcKrhtGstYty;
    this.swcTehTit = swcTehTit;
    this.swcTehZil = swcTehZil;
    this.txtKrhGrpBas = txtKrhGrpBas;
    this.txtKrhSes = txtKrhSes;
    this.txtKrhSsvy = txtKrhSsvy;
    this.txtTehGrpBas = txtTehGrpBas;
    this.txtTehSes = txtTehSes;
    this.txtTehSsvy = txtTehSsvy;
    this.txtTehZmn = txtTehZmn;
  }

  /**
   * Returns the same LinearLayout given at construction, typed narrower than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to build params from, so
   * the caller supplies layout params when it adds the view.
   */
  @NonNull
  public static FragKrhtehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragKrhtehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the inflated root itself, which is what bind expects; when attachToParent is
    // true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_krhteh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id checks, so both inflate overloads share its failure behaviour.
    return bind(root);
  }

  @NonNull
  public static FragKrhtehBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the view
    // that failed.
    int id;
    // Every lookup that returns null breaks out to the throw below; only a run that finds all 39
    // views reaches the return.
    missingId: {
      // Lookups go in the declared order and stop at the first miss; if btn_AksKrhZmn and
      // swc_TehZil were both absent, only btn_AksKrhZmn would be reported, and swc_TehZil would
      // show up once the first is present.
      id = R.id.btn_AksKrhZmn;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view with
      // this id but another class throws ClassCastException here rather than counting as missing.
      Button btnAksKrhZmn = ViewBindings.findChildViewById(rootView, id);
      if (btnAksKrhZmn == null) {
        break missingId;
      }

      id = R.id.btn_Kr1SbhZmn;
      Button btnKr1SbhZmn = ViewBindings.findChildViewById(rootView, id);
      if (btnKr1SbhZmn == null) {
        break missingId;
      }

      id = R.id.btn_Kr2SbhZmn;
      Button btnKr2SbhZmn = ViewBindings.findChildViewById(rootView, id);
      if (btnKr2SbhZmn == null) {
        break missingId;
      }

      id = R.id.btn_OglKrhZmn;
      Button btnOglKrhZmn = ViewBindings.findChildViewById(rootView, id);
      if (btnOglKrhZmn == null) {
        break missingId;
      }

      id = R.id.chb_TehEznCar;
      CheckBox chbTehEznCar = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznCar == null) {
        break missingId;
      }

      id = R.id.chb_TehEznCmt;
      CheckBox chbTehEznCmt = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznCmt == null) {
        break missingId;
      }

      id = R.id.chb_TehEznCum;
      CheckBox chbTehEznCum = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznCum == null) {
        break missingId;
      }

      id = R.id.chb_TehEznPer;
      CheckBox chbTehEznPer = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznPer == null) {
        break missingId;
      }

      id = R.id.chb_TehEznPzr;
      CheckBox chbTehEznPzr = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznPzr == null) {
        break missingId;
      }

      id = R.id.chb_TehEznPzt;
      CheckBox chbTehEznPzt = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznPzt == null) {
        break missingId;
      }

      id = R.id.chb_TehEznSal;
      CheckBox chbTehEznSal = ViewBindings.findChildViewById(rootView, id);
      if (chbTehEznSal == null) {
        break missingId;
      }

      id = R.id.imgTehAck;
      ImageView imgTehAck = ViewBindings.findChildViewById(rootView, id);
      if (imgTehAck == null) {
        break missingId;
      }

      id = R.id.lblKrhGnsBas;
      TextView lblKrhGnsBas = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhGnsBas == null) {
        break missingId;
      }

      id = R.id.lblKrhGnsBts;
      TextView lblKrhGnsBts = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhGnsBts == null) {
        break missingId;
      }

      // Unlike the lbl lookups on either side of it, this id is underscored.
      id = R.id.lbl_KrhSes;
      TextView lblKrhSes = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhSes == null) {
        break missingId;
      }

      id = R.id.lblKrhVktAks;
      TextView lblKrhVktAks = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhVktAks == null) {
        break missingId;
      }

      id = R.id.lblKrhVktOgl;
      TextView lblKrhVktOgl = ViewBindings.findChildViewById(rootView, id);
      if (lblKrhVktOgl == null) {
        break missingId;
      }

      id = R.id.lblTehSaatArl;
      TextView lblTehSaatArl = ViewBindings.findChildViewById(rootView, id);
      if (lblTehSaatArl == null) {
        break missingId;
      }

      id = R.id.lbl_TehSes;
      TextView lblTehSes = ViewBindings.findChildViewById(rootView, id);
      if (lblTehSes == null) {
        break missingId;
      }

      // The root is not found by id; it comes straight from the rootView argument, and this is a
      // separate LinearLayout inside it.
      id = R.id.lnlFragKrhTehBody;
      LinearLayout lnlFragKrhTehBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlFragKrhTehBody == null) {
        break missingId;
      }

      // The twelve switch lookups run from here to swc_TehZil; a missing switch aborts bind before
      // any txt view is searched.
      id = R.id.swc_Kr1SbhTit;
      Switch swcKr1SbhTit = ViewBindings.findChildViewById(rootView, id);
      if (swcKr1SbhTit == null) {
        break missingId;
      }

      id = R.id.swc_Kr1SbhZil;
      Switch swcKr1SbhZil = ViewBindings.findChildViewById(rootView, id);
      if (swcKr1SbhZil == null) {
        break missingId;
      }

      id = R.id.swc_Kr2SbhTit;
      Switch swcKr2SbhTit = ViewBindings.findChildViewById(rootView, id);
      if (swcKr2SbhTit == null) {
        break missingId;
      }

      id = R.id.swc_Kr2SbhZil;
      Switch swcKr2SbhZil = ViewBindings.findChildViewById(rootView, id);
      if (swcKr2SbhZil == null) {
        break missingId;
      }

      id = R.id.swc_KrhTitAks;
      Switch swcKrhTitAks = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhTitAks == null) {
        break missingId;
      }

      id = R.id.swc_KrhTitOgl;
      Switch swcKrhTitOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhTitOgl == null) {
        break missingId;
      }

      id = R.id.swc_KrhZilAks;
      Switch swcKrhZilAks = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhZilAks == null) {
        break missingId;
      }

      id = R.id.swc_KrhZilOgl;
      Switch swcKrhZilOgl = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhZilOgl == null) {
        break missingId;
      }

      id = R.id.swc_KrhtGstNtf;
      Switch swcKrhtGstNtf = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhtGstNtf == null) {
        break missingId;
      }

      id = R.id.swc_KrhtGstYty;
      Switch swcKrhtGstYty = ViewBindings.findChildViewById(rootView, id);
      if (swcKrhtGstYty == null) {
        break missingId;
      }

      id = R.id.swc_TehTit;
      Switch swcTehTit = ViewBindings.findChildViewById(rootView, id);
      if (swcTehTit == null) {
        break missingId;
      }

      id = R.id.swc_TehZil;
      Switch swcTehZil = ViewBindings.findChildViewById(rootView, id);
      if (swcTehZil == null) {
        break missingId;
      }

      // The last seven lookups are the txt views, ending with txtTehZmn; reaching the return means
      // every earlier lookup succeeded.
      id = R.id.txtKrhGrpBas;
      TextView txtKrhGrpBas = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhGrpBas == null) {
        break missingId;
      }

      id = R.id.txtKrhSes;
      TextView txtKrhSes = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhSes == null) {
        break missingId;
      }

      id = R.id.txtKrhSsvy;
      TextView txtKrhSsvy = ViewBindings.findChildViewById(rootView, id);
      if (txtKrhSsvy == null) {
        break missingId;
      }

      id = R.id.txtTehGrpBas;
      TextView txtTehGrpBas = ViewBindings.findChildViewById(rootView, id);
      if (txtTehGrpBas == null) {
        break missingId;
      }

      id = R.id.txtTehSes;
      TextView txtTehSes = ViewBindings.findChildViewById(rootView, id);
      if (txtTehSes == null) {
        break missingId;
      }

      id = R.id.txtTehSsvy;
      TextView txtTehSsvy = ViewBindings.findChildViewById(rootView, id);
      if (txtTehSsvy == null) {
        break missingId;
      }

      id = R.id.txtTehZmn;
      TextView txtTehZmn = ViewBindings.findChildViewById(rootView, id);
      if (txtTehZmn == null) {
        break missingId;
      }

      // Reached only with every local non-null; the cast to LinearLayout is the one check not
      // covered by the lookups and throws ClassCastException if the root has another type.
      return new FragKrhtehBinding((LinearLayout) rootView, btnAksKrhZmn, btnKr1SbhZmn,
          btnKr2SbhZmn, btnOglKrhZmn, chbTehEznCar, chbTehEznCmt, chbTehEznCum, chbTehEznPer,
          chbTehEznPzr, chbTehEznPzt, chbTehEznSal, imgTehAck, lblKrhGnsBas, lblKrhGnsBts,
          lblKrhSes, lblKrhVktAks, lblKrhVktOgl, lblTehSaatArl, lblTehSes, lnlFragKrhTehBody,
          swcKr1SbhTit, swcKr1SbhZil, swcKr2SbhTit, swcKr2SbhZil, swcKrhTitAks, swcKrhTitOgl,
          swcKrhZilAks, swcKrhZilOgl, swcKrhtGstNtf, swcKrhtGstYty, swcTehTit, swcTehZil,
          txtKrhGrpBas, txtKrhSes, txtKrhSsvy, txtTehGrpBas, txtTehSes, txtTehSsvy, txtTehZmn);
    }
    // id still holds the value of the lookup that failed; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as NullPointerException with that name appended, e.g. a message ending
    // in id/swc_TehZil when that switch is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
