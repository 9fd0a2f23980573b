/*
 * Wraps one inflated meal_islem view tree and exposes ten of its descendants, among them a
 * Toolbar, a RecyclerView and an EditText. Both inflate overloads hand the tree to bind, which
 * resolves the ids in a fixed order and builds the binding or throws for the first missing id. No
 * adapter, listener or text is set here.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the meal_islem layout: one non-null field per view id, all found by bind.
 */
public final class MealIslemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btnFont fields map to ids spelled btn_FontArt, btn_FontEks and btn_FontKpt; field
   * names drop the underscore, so search the layout for the underscored form.
   */
  @NonNull
  public final Button btnFontArt;

  @NonNull
  public final Button btnFontEks;

  @NonNull
  public final Button btnFontKpt;

  @NonNull
  public final EditText edtMealAra;

  @NonNull
  public final LinearLayout lnlMealBottom;

  @NonNull
  public final LinearLayout lnlMealFont;

  /**
   * Must be the androidx.appcompat Toolbar in the layout; a framework android.widget.Toolbar under
   * this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar mealToolbar;

  @NonNull
  public final ProgressBar prbMeal;

  /**
   * Bound without adapter or layout manager; the caller supplies both before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rcwMeal;

  @NonNull
  public final TextView txtMealFont;

  private MealIslemBinding(@NonNull LinearLayout rootView, @NonNull Button btnFontArt,
      @NonNull Button btnFontEks, @NonNull Button btnFontKpt, @NonNull EditText edtMealAra,
      @NonNull LinearLayout lnlMealBottom, @NonNull LinearLayout lnlMealFont,
      @NonNull Toolbar mealToolbar, @NonNull ProgressBar prbMeal, @NonNull RecyclerView rcwMeal,
      @NonNull TextView txtMealFont) {
    this.rootView = rootView;
    this.btnFontArt = btnFontArt;
    this.btnFontEks = btnFontEks;
    this.btnFontKpt = btnFontKpt;
    this.edtMealAra = edtMealAra;
    this.lnlMealBottom = lnlMealBottom;
    this.lnlMealFont = lnlMealFont;
    this.mealToolbar = mealToolbar;
    this.prbMeal = prbMeal;
    this.rcwMeal = rcwMeal;
    this.txtMealFont = txtMealFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealIslemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the parent also supplies layout params, because
   * inflate receives it with attachToRoot false.
   */
  @NonNull
  public static MealIslemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_islem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all ten ids beneath it; the first miss stops the
   * lookups and throws.
   */
  @NonNull
  public static MealIslemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.btn_FontArt;
      Button btnFontArt = ViewBindings.findChildViewById(rootView, id);
      if (btnFontArt == null) {
        break missingId;
      }

      id = R.id.btn_FontEks;
      Button btnFontEks = ViewBindings.findChildViewById(rootView, id);
      if (btnFontEks == null) {
        break missingId;
      }

      id = R.id.btn_FontKpt;
      Button btnFontKpt = ViewBindings.findChildViewById(rootView, id);
      if (btnFontKpt == null) {
        break missingId;
      }

      id = R.id.edtMealAra;
      EditText edtMealAra = ViewBindings.findChildViewById(rootView, id);
      if (edtMealAra == null) {
        break missingId;
      }

      id = R.id.lnlMealBottom;
      LinearLayout lnlMealBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnlMealBottom == null) {
        break missingId;
      }

      id = R.id.lnlMealFont;
      LinearLayout lnlMealFont = ViewBindings.findChildViewById(rootView, id);
      if (lnlMealFont == null) {
        break missingId;
      }

      id = R.id.mealToolbar;
      Toolbar mealToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mealToolbar == null) {
        break missingId;
      }

      id = R.id.prbMeal;
      ProgressBar prbMeal = ViewBindings.findChildViewById(rootView, id);
      if (prbMeal == null) {
        break missingId;
      }

      id = R.id.rcwMeal;
      RecyclerView rcwMeal = ViewBindings.findChildViewById(rootView, id);
      if (rcwMeal == null) {
        break missingId;
      }

      id = R.id.txtMealFont;
      TextView txtMealFont = ViewBindings.findChildViewById(rootView, id);
      if (txtMealFont == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MealIslemBinding((LinearLayout) rootView, btnFontArt, btnFontEks, btnFontKpt,
          edtMealAra, lnlMealBottom, lnlMealFont, mealToolbar, prbMeal, rcwMeal, txtMealFont);
    }
    // The String can share the label's name because labels live in their own namespace;
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
