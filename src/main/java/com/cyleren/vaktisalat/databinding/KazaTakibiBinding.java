/*
 * Binds the kaza_takibi layout, whose LinearLayout root holds twelve image views, six
 * LinearLayouts and twenty-three text views, all exposed as final fields. inflate builds the view
 * tree and passes its root to bind, which resolves all 41 ids in one fixed order, stops at the
 * first that is missing and throws with that id's name, and otherwise hands every view to the
 * private constructor. The field groups repeat six suffixes, Aks, Ikn, Ogl, Orc, Sbh and Yat,
 * except the lbl group, which has five.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the kaza_takibi layout: one non-null field per view id, all found by bind.
 */
public final class KazaTakibiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six ImageViews with the Art infix, one per suffix; each is looked up by an id with an
   * underscore after img, e.g. img_KazaArtAks.
   */
  @NonNull
  public final ImageView imgKazaArtAks;

  @NonNull
  public final ImageView imgKazaArtIkn;

  @NonNull
  public final ImageView imgKazaArtOgl;

  @NonNull
  public final ImageView imgKazaArtOrc;

  @NonNull
  public final ImageView imgKazaArtSbh;

  @NonNull
  public final ImageView imgKazaArtYat;

  /**
   * The six Eks ImageViews mirror the Art set suffix for suffix and use the same img_ id style.
   */
  @NonNull
  public final ImageView imgKazaEksAks;

  @NonNull
  public final ImageView imgKazaEksIkn;

  @NonNull
  public final ImageView imgKazaEksOgl;

  @NonNull
  public final ImageView imgKazaEksOrc;

  @NonNull
  public final ImageView imgKazaEksSbh;

  @NonNull
  public final ImageView imgKazaEksYat;

  /**
   * The lbl group has five views, Aks, Ikn, Ogl, Sbh and Yat, with no Orc entry, and all use
   * lbl_-prefixed ids.
   */
  @NonNull
  public final TextView lblKazaMikAks;

  @NonNull
  public final TextView lblKazaMikIkn;

  @NonNull
  public final TextView lblKazaMikOgl;

  @NonNull
  public final TextView lblKazaMikSbh;

  @NonNull
  public final TextView lblKazaMikYat;

  /**
   * Six LinearLayouts inside the root, found by ids spelled exactly as the field names; they are
   * separate from rootView, which is not looked up by id.
   */
  @NonNull
  public final LinearLayout lnlKazaPnlNmz;

  @NonNull
  public final LinearLayout lnlKazaPnlNmzAln;

  @NonNull
  public final LinearLayout lnlKazaPnlOrc;

  @NonNull
  public final LinearLayout lnlKazaPnlOrcAln;

  @NonNull
  public final LinearLayout lnlKazalarBody;

  @NonNull
  public final LinearLayout lnlTBarKazaTk;

  /**
   * Kln text views, one per suffix, looked up by ids with no underscore.
   */
  @NonNull
  public final TextView txtKazaKlnAks;

  @NonNull
  public final TextView txtKazaKlnIkn;

  @NonNull
  public final TextView txtKazaKlnOgl;

  @NonNull
  public final TextView txtKazaKlnOrc;

  @NonNull
  public final TextView txtKazaKlnSbh;

  @NonNull
  public final TextView txtKazaKlnYat;

  /**
   * Mik text views: five come from txt_KazaMik ids, but txtKazaMikOrc is looked up by an id
   * without the underscore, so each id must be kept exactly as spelled.
   */
  @NonNull
  public final TextView txtKazaMikAks;

  @NonNull
  public final TextView txtKazaMikIkn;

  @NonNull
  public final TextView txtKazaMikOgl;

  @NonNull
  public final TextView txtKazaMikOrc;

  @NonNull
  public final TextView txtKazaMikSbh;

  @NonNull
  public final TextView txtKazaMikYat;

  /**
   * Tmm text views close the field list; their ids, like the Kln ones, match the field names
   * exactly.
   */
  @NonNull
  public final TextView txtKazaTmmAks;

  @NonNull
  public final TextView txtKazaTmmIkn;

  @NonNull
  public final TextView txtKazaTmmOgl;

  @NonNull
  public final TextView txtKazaTmmOrc;

  @NonNull
  public final TextView txtKazaTmmSbh;

  @NonNull
  public final TextView txtKazaTmmYat;

  /**
   * Private and called only from bind, after all 41 lookups have succeeded, so no instance holds a
   * null view; after rootView, the arguments follow the lookup order.
   */
  private KazaTakibiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgKazaArtAks,
      @NonNull ImageView imgKazaArtIkn, @NonNull ImageView imgKazaArtOgl,
      @NonNull ImageView imgKazaArtOrc, @NonNull ImageView imgKazaArtSbh,
      @NonNull ImageView imgKazaArtYat, @NonNull ImageView imgKazaEksAks,
      @NonNull ImageView imgKazaEksIkn, @NonNull ImageView imgKazaEksOgl,
      @NonNull ImageView imgKazaEksOrc, @NonNull ImageView imgKazaEksSbh,
      @NonNull ImageView imgKazaEksYat, @NonNull TextView lblKazaMikAks,
      @NonNull TextView lblKazaMikIkn, @NonNull TextView lblKazaMikOgl,
      @NonNull TextView lblKazaMikSbh, @NonNull TextView lblKazaMikYat,
      @NonNull LinearLayout lnlKazaPnlNmz, @NonNull LinearLayout lnlKazaPnlNmzAln,
      @NonNull LinearLayout lnlKazaPnlOrc, @NonNull LinearLayout lnlKazaPnlOrcAln,
      @NonNull LinearLayout lnlKazalarBody, @NonNull LinearLayout lnlTBarKazaTk,
      @NonNull TextView txtKazaKlnAks, @NonNull TextView txtKazaKlnIkn,
      @NonNull TextView txtKazaKlnOgl, @NonNull TextView txtKazaKlnOrc,
      @NonNull TextView txtKazaKlnSbh, @NonNull TextView txtKazaKlnYat,
      @NonNull TextView txtKazaMikAks, @NonNull TextView txtKazaMikIkn,
      @NonNull TextView txtKazaMikOgl, @NonNull TextView txtKazaMikOrc,
      @NonNull TextView txtKazaMikSbh, @NonNull TextView txtKazaMikYat,
      @NonNull TextView txtKazaTmmAks, @NonNull TextView txtKazaTmmIkn,
      @NonNull TextView txtKazaTmmOgl, @NonNull TextView txtKazaTmmOrc,
      @NonNull TextView txtKazaTmmSbh, @NonNull TextView txtKazaTmmYat) {
    // Each assignment goes to a final field, so a binding stays tied to these view objects;
    // re-inflating needs a new binding.
    this.rootView = rootView;
    this.imgKazaArtAks = imgKazaArtAks;
    this.imgKazaArtIkn = imgKazaArtIkn;
    this.imgKazaArtOgl = imgKazaArtOgl;
    this.imgKazaArtOrc = imgKazaArtOrc;
    this.imgKazaArtSbh = imgKazaArtSbh;
    this.imgKazaArtYat = imgKazaArtYat;
    this.imgKazaEksAks = imgKazaEksAks;
    this.imgKazaEksIkn = imgKazaEksIkn;
    this.imgKazaEksOgl = imgKazaEksOgl;
    this.imgKazaEksOrc = imgKazaEksOrc;
    this.imgKazaEksSbh = imgKazaEksSbh;
    this.imgKazaEksYat = imgKazaEksYat;
    this.lblKazaMikAks = lblKazaMikAks;
    this.lblKazaMikIkn = lblKazaMikIkn;
    this.lblKazaMikOgl = lblKazaMikOgl;
    this.lblKazaMikSbh = lblKazaMikSbh;
    this.lblKazaMikYat = lblKazaMikYat;
    this.lnlKazaPnlNmz = lnlKazaPnlNmz;
    this.lnlKazaPnlNmzAln = lnlKazaPnlNmzAln;
    this.lnlKazaPnlOrc = lnlKazaPnlOrc;
    this.lnlKazaPnlOrcAln = lnlKazaPnlOrcAln;
    this.lnlKazalarBody = lnlKazalarBody;
    this.lnlTBarKazaTk = lnlTBarKazaTk;
    this.txtKazaKlnAks = txtKazaKlnAks;
    this.txtKazaKlnIkn = txtKazaKlnIkn;
    this.txtKazaKlnOgl = txtKazaKlnOgl;
    this.txtKazaKlnOrc = txtKazaKlnOrc;
    this.txtKazaKlnSbh = txtKazaKlnSbh;
    this.txtKazaKlnYat = txtKazaKlnYat;
    this.txtKazaMikAks = txtKazaMikAks;
    this.txtKazaMikIkn = txtKazaMikIkn;
    this.txtKazaMikOgl = txtKazaMikOgl;
    this.txtKazaMikOrc = txtKazaMikOrc;
    this.txtKazaMikSbh = txtKazaMikSbh;
    this.txtKazaMikYat = txtKazaMikYat;
    this.txtKazaTmmAks = txtKazaTmmAks;
    this.txtKazaTmmIkn = txtKazaTmmIkn;
    this.txtKazaTmmOgl = txtKazaTmmOgl;
    this.txtKazaTmmOrc = txtKazaTmmOrc;
    this.txtKazaTmmSbh = txtKazaTmmSbh;
    this.txtKazaTmmYat = txtKazaTmmYat;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, handing back the
   * same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to generate params
   * from; the caller sets params when it adds the view.
   */
  @NonNull
  public static KazaTakibiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KazaTakibiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the kaza_takibi root itself even when parent is given,
    // and parent still provides layout params; attachment, if asked for, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.kaza_takibi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so both inflate overloads fail the same way when the layout
    // lacks a view.
    return bind(root);
  }

  @NonNull
  public static KazaTakibiBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Any null lookup breaks to the code after this block; falling through to the return needs all
    // 41 views.
    missingId: {
      // Order matters for reporting only: if img_KazaArtAks and txtKazaTmmYat were both missing,
      // the first lookup fails and only img_KazaArtAks is named.
      id = R.id.img_KazaArtAks;
      // The generic lookup casts on assignment, so a view with this id but a class other than
      // ImageView throws ClassCastException rather than counting as missing.
      ImageView imgKazaArtAks = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaArtAks == null) {
        break missingId;
      }

      id = R.id.img_KazaArtIkn;
      ImageView imgKazaArtIkn = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaArtIkn == null) {
        break missingId;
      }

      id = R.id.img_KazaArtOgl;
      ImageView imgKazaArtOgl = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaArtOgl == null) {
        break missingId;
      }

      id = R.id.img_KazaArtOrc;
      ImageView imgKazaArtOrc = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaArtOrc == null) {
        break missingId;
      }

      id = R.id.img_KazaArtSbh;
      ImageView imgKazaArtSbh = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaArtSbh == null) {
        break missingId;
      }

      id = R.id.img_KazaArtYat;
      ImageView imgKazaArtYat = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaArtYat == null) {
        break missingId;
      }

      id = R.id.img_KazaEksAks;
      ImageView imgKazaEksAks = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaEksAks == null) {
        break missingId;
      }

      id = R.id.img_KazaEksIkn;
      ImageView imgKazaEksIkn = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaEksIkn == null) {
        break missingId;
      }

      id = R.id.img_KazaEksOgl;
      ImageView imgKazaEksOgl = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaEksOgl == null) {
        break missingId;
      }

      id = R.id.img_KazaEksOrc;
      ImageView imgKazaEksOrc = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaEksOrc == null) {
        break missingId;
      }

      id = R.id.img_KazaEksSbh;
      ImageView imgKazaEksSbh = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaEksSbh == null) {
        break missingId;
      }

      id = R.id.img_KazaEksYat;
      ImageView imgKazaEksYat = ViewBindings.findChildViewById(rootView, id);
      if (imgKazaEksYat == null) {
        break missingId;
      }

      // lbl lookups skip Orc: the sequence goes Aks, Ikn, Ogl, Sbh, Yat, five views before the
      // LinearLayouts.
      id = R.id.lbl_KazaMikAks;
      TextView lblKazaMikAks = ViewBindings.findChildViewById(rootView, id);
      if (lblKazaMikAks == null) {
        break missingId;
      }

      id = R.id.lbl_KazaMikIkn;
      TextView lblKazaMikIkn = ViewBindings.findChildViewById(rootView, id);
      if (lblKazaMikIkn == null) {
        break missingId;
      }

      id = R.id.lbl_KazaMikOgl;
      TextView lblKazaMikOgl = ViewBindings.findChildViewById(rootView, id);
      if (lblKazaMikOgl == null) {
        break missingId;
      }

      id = R.id.lbl_KazaMikSbh;
      TextView lblKazaMikSbh = ViewBindings.findChildViewById(rootView, id);
      if (lblKazaMikSbh == null) {
        break missingId;
      }

      id = R.id.lbl_KazaMikYat;
      TextView lblKazaMikYat = ViewBindings.findChildViewById(rootView, id);
      if (lblKazaMikYat == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, so finding one view does not narrow where the next
      // is searched.
      id = R.id.lnlKazaPnlNmz;
      LinearLayout lnlKazaPnlNmz = ViewBindings.findChildViewById(rootView, id);
      if (lnlKazaPnlNmz == null) {
        break missingId;
      }

      id = R.id.lnlKazaPnlNmzAln;
      LinearLayout lnlKazaPnlNmzAln = ViewBindings.findChildViewById(rootView, id);
      if (lnlKazaPnlNmzAln == null) {
        break missingId;
      }

      id = R.id.lnlKazaPnlOrc;
      LinearLayout lnlKazaPnlOrc = ViewBindings.findChildViewById(rootView, id);
      if (lnlKazaPnlOrc == null) {
        break missingId;
      }

      id = R.id.lnlKazaPnlOrcAln;
      LinearLayout lnlKazaPnlOrcAln = ViewBindings.findChildViewById(rootView, id);
      if (lnlKazaPnlOrcAln == null) {
        break missingId;
      }

      id = R.id.lnlKazalarBody;
      LinearLayout lnlKazalarBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlKazalarBody == null) {
        break missingId;
      }

      id = R.id.lnlTBarKazaTk;
      LinearLayout lnlTBarKazaTk = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarKazaTk == null) {
        break missingId;
      }

      // Kln lookups, plain ids in suffix order Aks through Yat.
      id = R.id.txtKazaKlnAks;
      TextView txtKazaKlnAks = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaKlnAks == null) {
        break missingId;
      }

      id = R.id.txtKazaKlnIkn;
      TextView txtKazaKlnIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaKlnIkn == null) {
        break missingId;
      }

      id = R.id.txtKazaKlnOgl;
      TextView txtKazaKlnOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaKlnOgl == null) {
        break missingId;
      }

      id = R.id.txtKazaKlnOrc;
      TextView txtKazaKlnOrc = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaKlnOrc == null) {
        break missingId;
      }

      id = R.id.txtKazaKlnSbh;
      TextView txtKazaKlnSbh = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaKlnSbh == null) {
        break missingId;
      }

      id = R.id.txtKazaKlnYat;
      TextView txtKazaKlnYat = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaKlnYat == null) {
        break missingId;
      }

      // Mik text lookups: the id style switches to txt_ here, apart from the Orc entry below.
      id = R.id.txt_KazaMikAks;
      TextView txtKazaMikAks = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaMikAks == null) {
        break missingId;
      }

      id = R.id.txt_KazaMikIkn;
      TextView txtKazaMikIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaMikIkn == null) {
        break missingId;
      }

      id = R.id.txt_KazaMikOgl;
      TextView txtKazaMikOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaMikOgl == null) {
        break missingId;
      }

      // This one id has no underscore, unlike the five txt_KazaMik ids around it; the lookup uses
      // the id as written.
      id = R.id.txtKazaMikOrc;
      TextView txtKazaMikOrc = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaMikOrc == null) {
        break missingId;
      }

      id = R.id.txt_KazaMikSbh;
      TextView txtKazaMikSbh = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaMikSbh == null) {
        break missingId;
      }

      id = R.id.txt_KazaMikYat;
      TextView txtKazaMikYat = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaMikYat == null) {
        break missingId;
      }

      // Tmm lookups are the last six; a miss at txtKazaTmmYat still discards all 40 views found
      // before it.
      id = R.id.txtKazaTmmAks;
      TextView txtKazaTmmAks = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaTmmAks == null) {
        break missingId;
      }

      id = R.id.txtKazaTmmIkn;
      TextView txtKazaTmmIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaTmmIkn == null) {
        break missingId;
      }

      id = R.id.txtKazaTmmOgl;
      TextView txtKazaTmmOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaTmmOgl == null) {
        break missingId;
      }

      id = R.id.txtKazaTmmOrc;
      TextView txtKazaTmmOrc = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaTmmOrc == null) {
        break missingId;
      }

      id = R.id.txtKazaTmmSbh;
      TextView txtKazaTmmSbh = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaTmmSbh == null) {
        break missingId;
      }

      id = R.id.txtKazaTmmYat;
      TextView txtKazaTmmYat = ViewBindings.findChildViewById(rootView, id);
      if (txtKazaTmmYat == null) {
        break missingId;
      }

      // Reached only when every local is non-null; the LinearLayout cast is the remaining check
      // and throws ClassCastException for a root of another type.
      return new KazaTakibiBinding((LinearLayout) rootView, imgKazaArtAks, imgKazaArtIkn,
          imgKazaArtOgl, imgKazaArtOrc, imgKazaArtSbh, imgKazaArtYat, imgKazaEksAks, imgKazaEksIkn,
          imgKazaEksOgl, imgKazaEksOrc, imgKazaEksSbh, imgKazaEksYat, lblKazaMikAks, lblKazaMikIkn,
          lblKazaMikOgl, lblKazaMikSbh, lblKazaMikYat, lnlKazaPnlNmz, lnlKazaPnlNmzAln,
          lnlKazaPnlOrc, lnlKazaPnlOrcAln, lnlKazalarBody, lnlTBarKazaTk, txtKazaKlnAks,
          txtKazaKlnIkn, txtKazaKlnOgl, txtKazaKlnOrc, txtKazaKlnSbh, txtKazaKlnYat, txtKazaMikAks,
          txtKazaMikIkn, txtKazaMikOgl, txtKazaMikOrc, txtKazaMikSbh, txtKazaMikYat, txtKazaTmmAks,
          txtKazaTmmIkn, txtKazaTmmOgl, txtKazaTmmOrc, txtKazaTmmSbh, txtKazaTmmYat);
    }
    // getResourceName expands the failing id into its package:type/entry form, e.g. a name ending
    // in id/txtKazaMikOrc when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException with that name appended, so the message points to
    // the exact id the kaza_takibi layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
