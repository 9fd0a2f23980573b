/*
 * Wraps one inflated masa_saati view tree and exposes thirty-four of its descendants: three
 * ImageViews, eleven LinearLayouts, two SeekBars and eighteen TextViews. Both inflate overloads
 * hand the new tree to bind. bind resolves the ids one by one in alphabetical order, then either
 * passes every view to the private constructor or throws for the first absent id. The binding
 * gives direct access to the views but neither fills in text nor attaches listeners, so that work
 * rests with the caller.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the masa_saati layout: one non-null field per view id, all found by bind.
 */
public final class MasaSaatiBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; findChildViewById looks only beneath it, so
   * an id placed on the root itself would be reported missing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class is what bind expects in the layout; if the layout put a TextView
   * under imgMSaatiBack, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView imgMSaatiBack;

  @NonNull
  public final ImageView imgMSaatiDgKpt;

  @NonNull
  public final ImageView imgMSaatiDraw;

  /**
   * Eleven LinearLayouts follow, in the same alphabetical order here, in the constructor and in
   * bind. All eleven share a type, so a misplaced constructor argument compiles yet binds the
   * wrong view.
   */
  @NonNull
  public final LinearLayout lnlMSaatiDgAlt;

  @NonNull
  public final LinearLayout lnlMSaatiDgUst;

  @NonNull
  public final LinearLayout lnlMSaatiDigit;

  @NonNull
  public final LinearLayout lnlMSaatiGrKpt;

  @NonNull
  public final LinearLayout lnlMSaatiGrSag;

  @NonNull
  public final LinearLayout lnlMSaatiGrSol;

  /**
   * Of the numbered layouts only Krh comes as both 1 and 2; there is no lnlMSaatiKln2 or
   * lnlMSaatiVkt2 field to pair with lnlMSaatiKln1 or lnlMSaatiVkt1.
   */
  @NonNull
  public final LinearLayout lnlMSaatiKln1;

  @NonNull
  public final LinearLayout lnlMSaatiKrh1;

  @NonNull
  public final LinearLayout lnlMSaatiKrh2;

  @NonNull
  public final LinearLayout lnlMSaatiSkBar;

  @NonNull
  public final LinearLayout lnlMSaatiVkt1;

  /**
   * Both SeekBars are bound with no range, progress or listener set; their behaviour comes from
   * the layout attributes and whatever the caller sets later.
   */
  @NonNull
  public final SeekBar seekMSaatFont;

  @NonNull
  public final SeekBar seekMSaatIsik;

  /**
   * Ordering is by character code, so the txtMSaati ids sort ahead of the txtMs ones because an
   * uppercase S precedes a lowercase s.
   */
  @NonNull
  public final TextView txtMSaatiDgtClc;

  @NonNull
  public final TextView txtMSaatiSany;

  /**
   * From here the TextViews come in pairs ending in 1 and 2 for HicTar, KlnClc, KlnLbl, KrhClc,
   * KrhLbl, MldTar, VktClc and VktLbl, sixteen fields in all, each pair looked up back to back.
   */
  @NonNull
  public final TextView txtMsHicTar1;

  @NonNull
  public final TextView txtMsHicTar2;

  @NonNull
  public final TextView txtMsKlnClc1;

  @NonNull
  public final TextView txtMsKlnClc2;

  @NonNull
  public final TextView txtMsKlnLbl1;

  @NonNull
  public final TextView txtMsKlnLbl2;

  @NonNull
  public final TextView txtMsKrhClc1;

  @NonNull
  public final TextView txtMsKrhClc2;

  @NonNull
  public final TextView txtMsKrhLbl1;

  @NonNull
  public final TextView txtMsKrhLbl2;

  @NonNull
  public final TextView txtMsMldTar1;

  @NonNull
  public final TextView txtMsMldTar2;

  @NonNull
  public final TextView txtMsVktClc1;

  @NonNull
  public final TextView txtMsVktClc2;

  @NonNull
  public final TextView txtMsVktLbl1;

  @NonNull
  public final TextView txtMsVktLbl2;

  /**
   * Private; reachable only from bind, after all thirty-four lookups returned non-null views.
   */
  private MasaSaatiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMSaatiBack,
      @NonNull ImageView imgMSaatiDgKpt, @NonNull ImageView imgMSaatiDraw,
      @NonNull LinearLayout lnlMSaatiDgAlt, @NonNull LinearLayout lnlMSaatiDgUst,
      @NonNull LinearLayout lnlMSaatiDigit, @NonNull LinearLayout lnlMSaatiGrKpt,
      @NonNull LinearLayout lnlMSaatiGrSag, @NonNull LinearLayout lnlMSaatiGrSol,
      @NonNull LinearLayout lnlMSaatiKln1, @NonNull LinearLayout lnlMSaatiKrh1,
      @NonNull LinearLayout lnlMSaatiKrh2, @NonNull LinearLayout lnlMSaatiSkBar,
      @NonNull LinearLayout lnlMSaatiVkt1, @NonNull SeekBar seekMSaatFont,
      @NonNull SeekBar seekMSaatIsik, @NonNull TextView txtMSaatiDgtClc,
      @NonNull TextView txtMSaatiSany, @NonNull TextView txtMsHicTar1,
      @NonNull TextView txtMsHicTar2, @NonNull TextView txtMsKlnClc1,
      @NonNull TextView txtMsKlnClc2, @NonNull TextView txtMsKlnLbl1,
      @NonNull TextView txtMsKlnLbl2, @NonNull TextView txtMsKrhClc1,
      @NonNull TextView txtMsKrhClc2, @NonNull TextView txtMsKrhLbl1,
      @NonNull TextView txtMsKrhLbl2, @NonNull TextView txtMsMldTar1,
      @NonNull TextView txtMsMldTar2, @NonNull TextView txtMsVktClc1,
      @NonNull TextView txtMsVktClc2, @NonNull TextView txtMsVktLbl1,
      @NonNull TextView txtMsVktLbl2) {
    this.rootView = rootView;
    this.imgMSaatiBack = imgMSaatiBack;
    this.imgMSaatiDgKpt = imgMSaatiDgKpt;
    this.imgMSaatiDraw = imgMSaatiDraw;
    this.lnlMSaatiDgAlt = lnlMSaatiDgAlt;
    this.lnlMSaatiDgUst = lnlMSaatiDgUst;
    this.lnlMSaatiDigit = lnlMSaatiDigit;
    this.lnlMSaatiGrKpt = lnlMSaatiGrKpt;
    this.lnlMSaatiGrSag = lnlMSaatiGrSag;
    this.lnlMSaatiGrSol = lnlMSaatiGrSol;
    this.lnlMSaatiKln1 = lnlMSaatiKln1;
    this.lnlMSaatiKrh1 = lnlMSaatiKrh1;
    this.lnlMSaatiKrh2 = lnlMSaatiKrh2;
    this.lnlMSaatiSkBar = lnlMSaatiSkBar;
    this.lnlMSaatiVkt1 = lnlMSaatiVkt1;
    this.seekMSaatFont = seekMSaatFont;
    this.seekMSaatIsik = seekMSaatIsik;
    this.txtMSaatiDgtClc = txtMSaatiDgtClc;
    this.txtMSaatiSany = txtMSaatiSany;
    this.txtMsHicTar1 = txtMsHicTar1;
    this.txtMsHicTar2 = txtMsHicTar2;
    this.txtMsKlnClc1 = txtMsKlnClc1;
    this.txtMsKlnClc2 = txtMsKlnClc2;
    this.txtMsKlnLbl1 = txtMsKlnLbl1;
    this.txtMsKlnLbl2 = txtMsKlnLbl2;
    this.txtMsKrhClc1 = txtMsKrhClc1;
    this.txtMsKrhClc2 = txtMsKrhClc2;
    this.txtMsKrhLbl1 = txtMsKrhLbl1;
    this.txtMsKrhLbl2 = txtMsKrhLbl2;
    this.txtMsMldTar1 = txtMsMldTar1;
    this.txtMsMldTar2 = txtMsMldTar2;
    this.txtMsVktClc1 = txtMsVktClc1;
    this.txtMsVktClc2 = txtMsVktClc2;
    this.txtMsVktLbl1 = txtMsVktLbl1;
    this.txtMsVktLbl2 = txtMsVktLbl2;
  }

  /**
   * Returns LinearLayout rather than View, so root-specific calls need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated detached and its layout_ attributes produce no layout
   * params; the caller adds getRoot() to a container or sets it as content.
   */
  @NonNull
  public static MasaSaatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasaSaatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // with the parent used only for layout params; attaching follows separately.
    View root = inflater.inflate(R.layout.masa_saati, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a tree inflated elsewhere, such as by a fragment or adapter; the root must be a
   * LinearLayout holding all thirty-four ids beneath it.
   */
  @NonNull
  public static MasaSaatiBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names exactly the view that was missing.
    int id;
    // Each break jumps past the return to the throw, and lookups stop at the first miss. If both
    // txtMsHicTar2 and txtMsVktLbl2 were absent, the message would name txtMsHicTar2 only.
    missingId: {
      id = R.id.imgMSaatiBack;
      // findChildViewById returns null when no descendant carries the id; its generic return type
      // means a view of the wrong class fails this assignment with ClassCastException instead.
      ImageView imgMSaatiBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMSaatiBack == null) {
        break missingId;
      }

      id = R.id.imgMSaatiDgKpt;
      ImageView imgMSaatiDgKpt = ViewBindings.findChildViewById(rootView, id);
      if (imgMSaatiDgKpt == null) {
        break missingId;
      }

      id = R.id.imgMSaatiDraw;
      ImageView imgMSaatiDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgMSaatiDraw == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiDgAlt;
      LinearLayout lnlMSaatiDgAlt = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiDgAlt == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiDgUst;
      LinearLayout lnlMSaatiDgUst = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiDgUst == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiDigit;
      LinearLayout lnlMSaatiDigit = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiDigit == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiGrKpt;
      LinearLayout lnlMSaatiGrKpt = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiGrKpt == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiGrSag;
      LinearLayout lnlMSaatiGrSag = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiGrSag == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiGrSol;
      LinearLayout lnlMSaatiGrSol = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiGrSol == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiKln1;
      LinearLayout lnlMSaatiKln1 = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiKln1 == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiKrh1;
      LinearLayout lnlMSaatiKrh1 = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiKrh1 == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiKrh2;
      LinearLayout lnlMSaatiKrh2 = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiKrh2 == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiSkBar;
      LinearLayout lnlMSaatiSkBar = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiSkBar == null) {
        break missingId;
      }

      id = R.id.lnlMSaatiVkt1;
      LinearLayout lnlMSaatiVkt1 = ViewBindings.findChildViewById(rootView, id);
      if (lnlMSaatiVkt1 == null) {
        break missingId;
      }

      id = R.id.seekMSaatFont;
      SeekBar seekMSaatFont = ViewBindings.findChildViewById(rootView, id);
      if (seekMSaatFont == null) {
        break missingId;
      }

      id = R.id.seekMSaatIsik;
      SeekBar seekMSaatIsik = ViewBindings.findChildViewById(rootView, id);
      if (seekMSaatIsik == null) {
        break missingId;
      }

      id = R.id.txtMSaatiDgtClc;
      TextView txtMSaatiDgtClc = ViewBindings.findChildViewById(rootView, id);
      if (txtMSaatiDgtClc == null) {
        break missingId;
      }

      id = R.id.txtMSaatiSany;
      TextView txtMSaatiSany = ViewBindings.findChildViewById(rootView, id);
      if (txtMSaatiSany == null) {
        break missingId;
      }

      id = R.id.txtMsHicTar1;
      TextView txtMsHicTar1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsHicTar1 == null) {
        break missingId;
      }

      id = R.id.txtMsHicTar2;
      TextView txtMsHicTar2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsHicTar2 == null) {
        break missingId;
      }

      id = R.id.txtMsKlnClc1;
      TextView txtMsKlnClc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKlnClc1 == null) {
        break missingId;
      }

      id = R.id.txtMsKlnClc2;
      TextView txtMsKlnClc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKlnClc2 == null) {
        break missingId;
      }

      id = R.id.txtMsKlnLbl1;
      TextView txtMsKlnLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKlnLbl1 == null) {
        break missingId;
      }

      id = R.id.txtMsKlnLbl2;
      TextView txtMsKlnLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKlnLbl2 == null) {
        break missingId;
      }

      id = R.id.txtMsKrhClc1;
      TextView txtMsKrhClc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKrhClc1 == null) {
        break missingId;
      }

      id = R.id.txtMsKrhClc2;
      TextView txtMsKrhClc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKrhClc2 == null) {
        break missingId;
      }

      id = R.id.txtMsKrhLbl1;
      TextView txtMsKrhLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKrhLbl1 == null) {
        break missingId;
      }

      id = R.id.txtMsKrhLbl2;
      TextView txtMsKrhLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsKrhLbl2 == null) {
        break missingId;
      }

      id = R.id.txtMsMldTar1;
      TextView txtMsMldTar1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsMldTar1 == null) {
        break missingId;
      }

      id = R.id.txtMsMldTar2;
      TextView txtMsMldTar2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsMldTar2 == null) {
        break missingId;
      }

      id = R.id.txtMsVktClc1;
      TextView txtMsVktClc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsVktClc1 == null) {
        break missingId;
      }

      id = R.id.txtMsVktClc2;
      TextView txtMsVktClc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsVktClc2 == null) {
        break missingId;
      }

      id = R.id.txtMsVktLbl1;
      TextView txtMsVktLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsVktLbl1 == null) {
        break missingId;
      }

      id = R.id.txtMsVktLbl2;
      TextView txtMsVktLbl2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsVktLbl2 == null) {
        break missingId;
      }

      // Runs only when all thirty-four lookups succeeded; the LinearLayout cast then throws
      // ClassCastException for any other root class.
      return new MasaSaatiBinding((LinearLayout) rootView, imgMSaatiBack, imgMSaatiDgKpt,
          imgMSaatiDraw, lnlMSaatiDgAlt, lnlMSaatiDgUst, lnlMSaatiDigit, lnlMSaatiGrKpt,
          lnlMSaatiGrSag, lnlMSaatiGrSol, lnlMSaatiKln1, lnlMSaatiKrh1, lnlMSaatiKrh2,
          lnlMSaatiSkBar, lnlMSaatiVkt1, seekMSaatFont, seekMSaatIsik, txtMSaatiDgtClc,
          txtMSaatiSany, txtMsHicTar1, txtMsHicTar2, txtMsKlnClc1, txtMsKlnClc2, txtMsKlnLbl1,
          txtMsKlnLbl2, txtMsKrhClc1, txtMsKrhClc2, txtMsKrhLbl1, txtMsKrhLbl2, txtMsMldTar1,
          txtMsMldTar2, txtMsVktClc1, txtMsVktClc2, txtMsVktLbl1, txtMsVktLbl2);
    }
    // The String may reuse the label's name because Java keeps labels in a separate namespace;
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a layout that lacks a view from producing a binding with a null field, so
    // every field can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
