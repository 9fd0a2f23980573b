/*
 * Holds direct references to the views of the bottom_sheet layout: eight check boxes, an image
 * view, four linear layouts and four text views under a LinearLayout root. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up all seventeen children by id and
 * calls the private constructor only when every one is found. A caller may also call bind on a
 * tree it inflated itself; the binding keeps no state beyond these final references.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts rootView to LinearLayout only after all children are
   * found, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once from a lookup that bind has already checked for
   * null, so callers can use the fields without null checks.
   */
  @NonNull
  public final CheckBox chbAnaAstGns;

  @NonNull
  public final CheckBox chbAnaBtmGzl;

  @NonNull
  public final CheckBox chbAnaGunBil;

  @NonNull
  public final CheckBox chbAnaGunGGT;

  @NonNull
  public final CheckBox chbAnaGzbGzl;

  @NonNull
  public final CheckBox chbAnaKibClc;

  @NonNull
  public final CheckBox chbAnaYakMub;

  @NonNull
  public final CheckBox chbGzgBckHll;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout lnlAnaBckClr;

  @NonNull
  public final LinearLayout lnlAnaBckImg;

  @NonNull
  public final LinearLayout lnlBotSetBdy;

  @NonNull
  public final LinearLayout lnlBotSetTit;

  @NonNull
  public final TextView txtAnaBckClr;

  @NonNull
  public final TextView txtAnaBckImg;

  @NonNull
  public final TextView txtAnaBtsClc;

  @NonNull
  public final TextView txtExtBckClr;

  /**
   * Private, so instances come only from bind with every view present. Several arguments share a
   * type, so the order here must match the order bind passes them; swapping two CheckBoxes would
   * still compile but would bind the wrong views.
   */
  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbAnaAstGns,
      @NonNull CheckBox chbAnaBtmGzl, @NonNull CheckBox chbAnaGunBil,
      @NonNull CheckBox chbAnaGunGGT, @NonNull CheckBox chbAnaGzbGzl,
      @NonNull CheckBox chbAnaKibClc, @NonNull CheckBox chbAnaYakMub,
      @NonNull CheckBox chbGzgBckHll, @NonNull ImageView imageView5,
      @NonNull LinearLayout lnlAnaBckClr, @NonNull LinearLayout lnlAnaBckImg,
      @NonNull LinearLayout lnlBotSetBdy, @NonNull LinearLayout lnlBotSetTit,
      @NonNull TextView txtAnaBckClr, @NonNull TextView txtAnaBckImg, @NonNull TextView txtAnaBtsClc,
      @NonNull TextView txtExtBckClr) {
    this.rootView = rootView;
    this.chbAnaAstGns = chbAnaAstGns;
    this.chbAnaBtmGzl = chbAnaBtmGzl;
    this.chbAnaGunBil = chbAnaGunBil;
    this.chbAnaGunGGT = chbAnaGunGGT;
    this.chbAnaGzbGzl = chbAnaGzbGzl;
    this.chbAnaKibClc = chbAnaKibClc;
    this.chbAnaYakMub = chbAnaYakMub;
    this.chbGzgBckHll = chbGzgBckHll;
    this.imageView5 = imageView5;
    this.lnlAnaBckClr = lnlAnaBckClr;
    this.lnlAnaBckImg = lnlAnaBckImg;
    this.lnlBotSetBdy = lnlBotSetBdy;
    this.lnlBotSetTit = lnlBotSetTit;
    this.txtAnaBckClr = txtAnaBckClr;
    this.txtAnaBckImg = txtAnaBckImg;
    this.txtAnaBtsClc = txtAnaBtsClc;
    this.txtExtBckClr = txtExtBckClr;
  }

  /**
   * Returns the same view that bind searched, so it is the ancestor of every referenced field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps sizing and attaching
    // separate. A given parent still supplies layout params for the root, and attachToParent alone
    // decides whether the root is added. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id and then breaks out of this block on the first null, so the exception
    // names the first missing view in this order. For example, if chb_AnaGunBil is absent, the two
    // check boxes before it are found, id stays R.id.chb_AnaGunBil, and that is the id reported.
    missingId: {
      id = R.id.chb_AnaAstGns;
      CheckBox chbAnaAstGns = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaAstGns == null) {
        break missingId;
      }

      id = R.id.chb_AnaBtmGzl;
      CheckBox chbAnaBtmGzl = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaBtmGzl == null) {
        break missingId;
      }

      id = R.id.chb_AnaGunBil;
      CheckBox chbAnaGunBil = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaGunBil == null) {
        break missingId;
      }

      id = R.id.chb_AnaGunGGT;
      CheckBox chbAnaGunGGT = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaGunGGT == null) {
        break missingId;
      }

      id = R.id.chb_AnaGzbGzl;
      CheckBox chbAnaGzbGzl = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaGzbGzl == null) {
        break missingId;
      }

      id = R.id.chb_AnaKibClc;
      CheckBox chbAnaKibClc = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaKibClc == null) {
        break missingId;
      }

      id = R.id.chb_AnaYakMub;
      CheckBox chbAnaYakMub = ViewBindings.findChildViewById(rootView, id);
      if (chbAnaYakMub == null) {
        break missingId;
      }

      id = R.id.chb_GzgBckHll;
      CheckBox chbGzgBckHll = ViewBindings.findChildViewById(rootView, id);
      if (chbGzgBckHll == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lnl_AnaBckClr;
      LinearLayout lnlAnaBckClr = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaBckClr == null) {
        break missingId;
      }

      id = R.id.lnl_AnaBckImg;
      LinearLayout lnlAnaBckImg = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnaBckImg == null) {
        break missingId;
      }

      id = R.id.lnlBotSetBdy;
      LinearLayout lnlBotSetBdy = ViewBindings.findChildViewById(rootView, id);
      if (lnlBotSetBdy == null) {
        break missingId;
      }

      id = R.id.lnlBotSetTit;
      LinearLayout lnlBotSetTit = ViewBindings.findChildViewById(rootView, id);
      if (lnlBotSetTit == null) {
        break missingId;
      }

      id = R.id.txt_AnaBckClr;
      TextView txtAnaBckClr = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaBckClr == null) {
        break missingId;
      }

      id = R.id.txt_AnaBckImg;
      TextView txtAnaBckImg = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaBckImg == null) {
        break missingId;
      }

      id = R.id.txt_AnaBtsClc;
      TextView txtAnaBtsClc = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaBtsClc == null) {
        break missingId;
      }

      id = R.id.txt_ExtBckClr;
      TextView txtExtBckClr = ViewBindings.findChildViewById(rootView, id);
      if (txtExtBckClr == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new BottomSheetBinding((LinearLayout) rootView, chbAnaAstGns, chbAnaBtmGzl,
          chbAnaGunBil, chbAnaGunGGT, chbAnaGzbGzl, chbAnaKibClc, chbAnaYakMub, chbGzgBckHll,
          imageView5, lnlAnaBckClr, lnlAnaBckImg, lnlBotSetBdy, lnlBotSetTit, txtAnaBckClr,
          txtAnaBckImg, txtAnaBtsClc, txtExtBckClr);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/chb_AnaGunBil. This makes the message readable, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
