/*
 * Gives typed access to the row_ayliknmz layout: one ImageView, two inner LinearLayouts and eight
 * TextViews, plus the root LinearLayout. The root is stored twice, once as the private rootView
 * and once as the public lnlAylNmzRow field. bind resolves the eleven children by ID in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Both inflate
 * overloads build the tree and then pass its root to bind.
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

public final class RowAyliknmzBinding implements ViewBinding {
  /**
   * Same object as lnlAylNmzRow. This field is reached through getRoot, the other directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAnmHll;

  @NonNull
  public final LinearLayout lnlAnmUst;

  @NonNull
  public final LinearLayout lnlAnmVkt;

  /**
   * Taken from the root itself rather than searched for, since findChildViewById looks only below
   * the root and could never return it.
   */
  @NonNull
  public final LinearLayout lnlAylNmzRow;

  @NonNull
  public final TextView txtAnmAks;

  @NonNull
  public final TextView txtAnmGns;

  @NonNull
  public final TextView txtAnmHic;

  @NonNull
  public final TextView txtAnmIkn;

  @NonNull
  public final TextView txtAnmIms;

  @NonNull
  public final TextView txtAnmOgl;

  @NonNull
  public final TextView txtAnmTar;

  @NonNull
  public final TextView txtAnmYat;

  /**
   * Private, so instances exist only after bind has checked every looked-up child for null.
   */
  private RowAyliknmzBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAnmHll,
      @NonNull LinearLayout lnlAnmUst, @NonNull LinearLayout lnlAnmVkt,
      @NonNull LinearLayout lnlAylNmzRow, @NonNull TextView txtAnmAks, @NonNull TextView txtAnmGns,
      @NonNull TextView txtAnmHic, @NonNull TextView txtAnmIkn, @NonNull TextView txtAnmIms,
      @NonNull TextView txtAnmOgl, @NonNull TextView txtAnmTar, @NonNull TextView txtAnmYat) {
    this.rootView = rootView;
    this.imgAnmHll = imgAnmHll;
    this.lnlAnmUst = lnlAnmUst;
    this.lnlAnmVkt = lnlAnmVkt;
    this.lnlAylNmzRow = lnlAylNmzRow;
    this.txtAnmAks = txtAnmAks;
    this.txtAnmGns = txtAnmGns;
    this.txtAnmHic = txtAnmHic;
    this.txtAnmIkn = txtAnmIkn;
    this.txtAnmIms = txtAnmIms;
    this.txtAnmOgl = txtAnmOgl;
    this.txtAnmTar = txtAnmTar;
    this.txtAnmYat = txtAnmYat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAyliknmzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAyliknmzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root, not the parent; bind must
    // receive the root.
    View root = inflater.inflate(R.layout.row_ayliknmz, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAyliknmzBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.imgAnmHll;
      // findChildViewById searches only the descendants of rootView and returns null if rootView
      // is not a ViewGroup.
      ImageView imgAnmHll = ViewBindings.findChildViewById(rootView, id);
      if (imgAnmHll == null) {
        break missingId;
      }

      id = R.id.lnl_AnmUst;
      LinearLayout lnlAnmUst = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnmUst == null) {
        break missingId;
      }

      id = R.id.lnl_AnmVkt;
      LinearLayout lnlAnmVkt = ViewBindings.findChildViewById(rootView, id);
      if (lnlAnmVkt == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break the block and leaves id untouched, and a later missing
      // view still reports its own ID. A root that is not a LinearLayout throws ClassCastException
      // here, after the first three lookups succeed.
      LinearLayout lnlAylNmzRow = (LinearLayout) rootView;

      id = R.id.txt_AnmAks;
      TextView txtAnmAks = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmAks == null) {
        break missingId;
      }

      id = R.id.txt_AnmGns;
      TextView txtAnmGns = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmGns == null) {
        break missingId;
      }

      id = R.id.txt_AnmHic;
      TextView txtAnmHic = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmHic == null) {
        break missingId;
      }

      id = R.id.txt_AnmIkn;
      TextView txtAnmIkn = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmIkn == null) {
        break missingId;
      }

      id = R.id.txt_AnmIms;
      TextView txtAnmIms = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmIms == null) {
        break missingId;
      }

      id = R.id.txt_AnmOgl;
      TextView txtAnmOgl = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmOgl == null) {
        break missingId;
      }

      id = R.id.txt_AnmTar;
      TextView txtAnmTar = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmTar == null) {
        break missingId;
      }

      id = R.id.txt_AnmYat;
      TextView txtAnmYat = ViewBindings.findChildViewById(rootView, id);
      if (txtAnmYat == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as lnlAylNmzRow, so both
      // fields refer to the same object.
      return new RowAyliknmzBinding((LinearLayout) rootView, imgAnmHll, lnlAnmUst, lnlAnmVkt,
          lnlAylNmzRow, txtAnmAks, txtAnmGns, txtAnmHic, txtAnmIkn, txtAnmIms, txtAnmOgl, txtAnmTar,
          txtAnmYat);
    }
    // Example: with txt_AnmIms absent, imgAnmHll, both inner LinearLayouts and the first three
    // TextViews are found, id holds R.id.txt_AnmIms, and the message ends with its name in the
    // form package:id/txt_AnmIms. Later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
