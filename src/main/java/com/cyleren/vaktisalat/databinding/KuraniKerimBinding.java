/*
 * Wraps one inflated kurani_kerim view tree and exposes twenty of its descendants as typed final
 * fields. Both inflate overloads end in bind. bind looks each id up beneath the root in a fixed
 * order, then either builds the binding through the private constructor or throws for the first id
 * it does not find. It sets no text, listeners or visibility; that setup belongs to whoever holds
 * the instance.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the kurani_kerim layout: one non-null field per view id, all found by bind.
 */
public final class KuraniKerimBinding implements ViewBinding {
  /**
   * The object passed to bind, kept as the tree's top node; findChildViewById searches only below
   * it, never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups share one alphabetical order of id names.
   * Many neighbours share a type, so swapping two constructor arguments still compiles but binds
   * the wrong view.
   */
  @NonNull
  public final Button btnKKuranMenu;

  @NonNull
  public final Button btnKuranTekrar;

  @NonNull
  public final Button btnPaus;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final ImageView imgBykMekMdn;

  @NonNull
  public final ImageView imgPageScr;

  @NonNull
  public final LinearLayout lnlKKAyarBut;

  @NonNull
  public final LinearLayout lnlKKGezgMn;

  @NonNull
  public final LinearLayout lnlKKPlayTus;

  @NonNull
  public final LinearLayout lnlKuraniKerim;

  @NonNull
  public final LinearLayout lnlMainBot;

  @NonNull
  public final LinearLayout lnlMainTop;

  @NonNull
  public final ProgressBar prbSesPoz;

  @NonNull
  public final SeekBar seekSesSvys;

  @NonNull
  public final TextView txtScrolInfo;

  @NonNull
  public final TextView txtSesMax;

  @NonNull
  public final TextView txtSesPoz;

  @NonNull
  public final TextView txtYtySure;

  /**
   * The layout must use androidx ViewPager2 for this id, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 vpgKuran;

  private KuraniKerimBinding(@NonNull LinearLayout rootView, @NonNull Button btnKKuranMenu,
      @NonNull Button btnKuranTekrar, @NonNull Button btnPaus, @NonNull Button btnPlay,
      @NonNull Button btnStop, @NonNull ImageView imgBykMekMdn, @NonNull ImageView imgPageScr,
      @NonNull LinearLayout lnlKKAyarBut, @NonNull LinearLayout lnlKKGezgMn,
      @NonNull LinearLayout lnlKKPlayTus, @NonNull LinearLayout lnlKuraniKerim,
      @NonNull LinearLayout lnlMainBot, @NonNull LinearLayout lnlMainTop,
      @NonNull ProgressBar prbSesPoz, @NonNull SeekBar seekSesSvys, @NonNull TextView txtScrolInfo,
      @NonNull TextView txtSesMax, @NonNull TextView txtSesPoz, @NonNull TextView txtYtySure,
      @NonNull ViewPager2 vpgKuran) {
    this.rootView = rootView;
    this.btnKKuranMenu = btnKKuranMenu;
    this.btnKuranTekrar = btnKuranTekrar;
    this.btnPaus = btnPaus;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.imgBykMekMdn = imgBykMekMdn;
    this.imgPageScr = imgPageScr;
    this.lnlKKAyarBut = lnlKKAyarBut;
    this.lnlKKGezgMn = lnlKKGezgMn;
    this.lnlKKPlayTus = lnlKKPlayTus;
    this.lnlKuraniKerim = lnlKuraniKerim;
    this.lnlMainBot = lnlMainBot;
    this.lnlMainTop = lnlMainTop;
    this.prbSesPoz = prbSesPoz;
    this.seekSesSvys = seekSesSvys;
    this.txtScrolInfo = txtScrolInfo;
    this.txtSesMax = txtSesMax;
    this.txtSesPoz = txtSesPoz;
    this.txtYtySure = txtYtySure;
    this.vpgKuran = vpgKuran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no layout params and the view stays
   * detached; the caller must add getRoot() to a container or set it as content.
   */
  @NonNull
  public static KuraniKerimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuraniKerimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and inflate returns the
    // layout's own root, not the parent; attaching is done in the next step.
    View root = inflater.inflate(R.layout.kurani_kerim, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated elsewhere; rootView must be a LinearLayout holding all twenty
   * ids below it.
   */
  @NonNull
  public static KuraniKerimBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    // Any break leaves this labelled block, skips the return and lands on the throw below. Lookups
    // stop at the first miss, so if btnPaus and vpgKuran were both absent, only btnPaus would be
    // reported.
    missingId: {
      id = R.id.btnKKuranMenu;
      // findChildViewById gives null when no descendant has the id. Because its return type is
      // generic, a view of the wrong class shows up as a ClassCastException on this assignment
      // rather than as null.
      Button btnKKuranMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnKKuranMenu == null) {
        break missingId;
      }

      id = R.id.btnKuranTekrar;
      Button btnKuranTekrar = ViewBindings.findChildViewById(rootView, id);
      if (btnKuranTekrar == null) {
        break missingId;
      }

      id = R.id.btnPaus;
      Button btnPaus = ViewBindings.findChildViewById(rootView, id);
      if (btnPaus == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.imgBykMekMdn;
      ImageView imgBykMekMdn = ViewBindings.findChildViewById(rootView, id);
      if (imgBykMekMdn == null) {
        break missingId;
      }

      id = R.id.imgPageScr;
      ImageView imgPageScr = ViewBindings.findChildViewById(rootView, id);
      if (imgPageScr == null) {
        break missingId;
      }

      id = R.id.lnlKKAyarBut;
      LinearLayout lnlKKAyarBut = ViewBindings.findChildViewById(rootView, id);
      if (lnlKKAyarBut == null) {
        break missingId;
      }

      id = R.id.lnlKKGezgMn;
      LinearLayout lnlKKGezgMn = ViewBindings.findChildViewById(rootView, id);
      if (lnlKKGezgMn == null) {
        break missingId;
      }

      id = R.id.lnlKKPlayTus;
      LinearLayout lnlKKPlayTus = ViewBindings.findChildViewById(rootView, id);
      if (lnlKKPlayTus == null) {
        break missingId;
      }

      id = R.id.lnlKuraniKerim;
      LinearLayout lnlKuraniKerim = ViewBindings.findChildViewById(rootView, id);
      if (lnlKuraniKerim == null) {
        break missingId;
      }

      id = R.id.lnlMainBot;
      LinearLayout lnlMainBot = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainBot == null) {
        break missingId;
      }

      id = R.id.lnlMainTop;
      LinearLayout lnlMainTop = ViewBindings.findChildViewById(rootView, id);
      if (lnlMainTop == null) {
        break missingId;
      }

      id = R.id.prbSesPoz;
      ProgressBar prbSesPoz = ViewBindings.findChildViewById(rootView, id);
      if (prbSesPoz == null) {
        break missingId;
      }

      id = R.id.seekSesSvys;
      SeekBar seekSesSvys = ViewBindings.findChildViewById(rootView, id);
      if (seekSesSvys == null) {
        break missingId;
      }

      id = R.id.txtScrolInfo;
      TextView txtScrolInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtScrolInfo == null) {
        break missingId;
      }

      id = R.id.txtSesMax;
      TextView txtSesMax = ViewBindings.findChildViewById(rootView, id);
      if (txtSesMax == null) {
        break missingId;
      }

      id = R.id.txtSesPoz;
      TextView txtSesPoz = ViewBindings.findChildViewById(rootView, id);
      if (txtSesPoz == null) {
        break missingId;
      }

      id = R.id.txtYtySure;
      TextView txtYtySure = ViewBindings.findChildViewById(rootView, id);
      if (txtYtySure == null) {
        break missingId;
      }

      id = R.id.vpgKuran;
      ViewPager2 vpgKuran = ViewBindings.findChildViewById(rootView, id);
      if (vpgKuran == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeeded, and throws ClassCastException
      // if rootView is not a LinearLayout.
      return new KuraniKerimBinding((LinearLayout) rootView, btnKKuranMenu, btnKuranTekrar, btnPaus,
          btnPlay, btnStop, imgBykMekMdn, imgPageScr, lnlKKAyarBut, lnlKKGezgMn, lnlKKPlayTus,
          lnlKuraniKerim, lnlMainBot, lnlMainTop, prbSesPoz, seekSesSvys, txtScrolInfo, txtSesMax,
          txtSesPoz, txtYtySure, vpgKuran);
    }
    // The String can share the label's name because Java keeps labels in their own namespace;
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout lacking a view never yields a binding with a null field,
    // so callers need no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
