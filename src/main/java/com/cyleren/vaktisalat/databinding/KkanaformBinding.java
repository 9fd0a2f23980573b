/*
 * Wraps an inflated kkanaform layout and gives typed access to its eighteen views: twelve buttons,
 * two linear layouts, an appcompat toolbar, a progress bar and two text views. inflate produces
 * the view tree and hands it to bind. bind resolves every id under the root in a fixed order. It
 * either returns a fully populated binding or throws on the first gap.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the kkanaform layout: one non-null field per view id, all found by bind.
 */
public final class KkanaformBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMenuASCgt;

  @NonNull
  public final Button btnMenuArama;

  @NonNull
  public final Button btnMenuCuzls;

  @NonNull
  public final Button btnMenuFavor;

  @NonNull
  public final Button btnMenuHatim;

  @NonNull
  public final Button btnMenuHtDua;

  @NonNull
  public final Button btnMenuKapat;

  @NonNull
  public final Button btnMenuKuran;

  @NonNull
  public final Button btnMenuMealx;

  @NonNull
  public final Button btnMenuSecde;

  @NonNull
  public final Button btnMenuSettg;

  @NonNull
  public final Button btnMenuSurex;

  @NonNull
  public final LinearLayout lnlMainBtn;

  @NonNull
  public final LinearLayout lnlMainDwn;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ProgressBar prbMainDwn;

  @NonNull
  public final TextView txtAnaTit;

  @NonNull
  public final TextView txtMainDwn;

  /**
   * Private and called only from bind, after all eighteen lookups succeed. It just stores
   * references, so two bindings of the same tree share the same view objects.
   */
  private KkanaformBinding(@NonNull LinearLayout rootView, @NonNull Button btnMenuASCgt,
      @NonNull Button btnMenuArama, @NonNull Button btnMenuCuzls, @NonNull Button btnMenuFavor,
      @NonNull Button btnMenuHatim, @NonNull Button btnMenuHtDua, @NonNull Button btnMenuKapat,
      @NonNull Button btnMenuKuran, @NonNull Button btnMenuMealx, @NonNull Button btnMenuSecde,
      @NonNull Button btnMenuSettg, @NonNull Button btnMenuSurex, @NonNull LinearLayout lnlMainBtn,
      @NonNull LinearLayout lnlMainDwn, @NonNull Toolbar mainToolbar,
      @NonNull ProgressBar prbMainDwn, @NonNull TextView txtAnaTit, @NonNull TextView txtMainDwn) {
    this.rootView = rootView;
    this.btnMenuASCgt = btnMenuASCgt;
    this.btnMenuArama = btnMenuArama;
    this.btnMenuCuzls = btnMenuCuzls;
    this.btnMenuFavor = btnMenuFavor;
    this.btnMenuHatim = btnMenuHatim;
    this.btnMenuHtDua = btnMenuHtDua;
    this.btnMenuKapat = btnMenuKapat;
    this.btnMenuKuran = btnMenuKuran;
    this.btnMenuMealx = btnMenuMealx;
    this.btnMenuSecde = btnMenuSecde;
    this.btnMenuSettg = btnMenuSettg;
    this.btnMenuSurex = btnMenuSurex;
    this.lnlMainBtn = lnlMainBtn;
    this.lnlMainDwn = lnlMainDwn;
    this.mainToolbar = mainToolbar;
    this.prbMainDwn = prbMainDwn;
    this.txtAnaTit = txtAnaTit;
    this.txtMainDwn = txtMainDwn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KkanaformBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: no parent and nothing attached, so the root's XML layout
    // attributes are not turned into layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KkanaformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the tree detached. Attaching, if asked for, is the separate addView step, and
    // it needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.kkanaform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KkanaformBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up. After a break out of missingId it still holds the
    // failing id, so when several are absent only the first in this order is reported.
    int id;
    missingId: {
      // The lookup uses the resource id btn_MenuASCgt, while the field name drops the underscore,
      // so searching the layouts for the field name will not find it.
      id = R.id.btn_MenuASCgt;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup. A bare view passed as root therefore fails on this first
      // lookup.
      Button btnMenuASCgt = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuASCgt == null) {
        break missingId;
      }

      id = R.id.btn_MenuArama;
      Button btnMenuArama = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuArama == null) {
        break missingId;
      }

      id = R.id.btn_MenuCuzls;
      Button btnMenuCuzls = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCuzls == null) {
        break missingId;
      }

      id = R.id.btn_MenuFavor;
      Button btnMenuFavor = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuFavor == null) {
        break missingId;
      }

      id = R.id.btn_MenuHatim;
      Button btnMenuHatim = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHatim == null) {
        break missingId;
      }

      id = R.id.btn_MenuHtDua;
      Button btnMenuHtDua = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHtDua == null) {
        break missingId;
      }

      id = R.id.btn_MenuKapat;
      Button btnMenuKapat = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuKapat == null) {
        break missingId;
      }

      id = R.id.btn_MenuKuran;
      Button btnMenuKuran = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuKuran == null) {
        break missingId;
      }

      id = R.id.btn_MenuMealx;
      Button btnMenuMealx = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMealx == null) {
        break missingId;
      }

      id = R.id.btn_MenuSecde;
      Button btnMenuSecde = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSecde == null) {
        break missingId;
      }

      id = R.id.btn_MenuSettg;
      Button btnMenuSettg = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSettg == null) {
        break missingId;
      }

      id = R.id.btn_MenuSurex;
      Button btnMenuSurex = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSurex == null) {
        break missingId;
      }

      id = R.id.lnlMainBtn;
      LinearLayout lnlMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainBtn == null) {
        break missingId;
      }

      id = R.id.lnlMainDwn;
      LinearLayout lnlMainDwn = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainDwn == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      // The generic result is cast to the appcompat Toolbar on assignment. If the layout used a
      // different toolbar class under this id, a ClassCastException surfaces here rather than a
      // null.
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.prbMainDwn;
      ProgressBar prbMainDwn = ViewBindings.findChildViewById(rootView, id);
      if (prbMainDwn == null) {
        break missingId;
      }

      id = R.id.txtAnaTit;
      TextView txtAnaTit = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaTit == null) {
        break missingId;
      }

      id = R.id.txtMainDwn;
      TextView txtMainDwn = ViewBindings.findChildViewById(rootView, id);
      if (txtMainDwn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root must itself be a
      // LinearLayout or the cast throws ClassCastException.
      return new KkanaformBinding((LinearLayout) rootView, btnMenuASCgt, btnMenuArama, btnMenuCuzls,
          btnMenuFavor, btnMenuHatim, btnMenuHtDua, btnMenuKapat, btnMenuKuran, btnMenuMealx,
          btnMenuSecde, btnMenuSettg, btnMenuSurex, lnlMainBtn, lnlMainDwn, mainToolbar, prbMainDwn,
          txtAnaTit, txtMainDwn);
    }
    // getResourceName yields a string of the form package:id/name, so a missing btn_MenuKapat
    // gives a message ending in id/btn_MenuKapat. The exception type is NullPointerException even
    // though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
