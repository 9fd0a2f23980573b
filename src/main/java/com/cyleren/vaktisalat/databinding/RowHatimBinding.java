/*
 * Gives typed access to the six views of the row_hatim layout: an ImageView, a LinearLayout, a
 * ProgressBar and three TextViews. inflate builds the tree and passes its root to bind. bind looks
 * up the six ids in turn and either returns a binding holding all of them in final fields, or
 * throws a NullPointerException naming the first id not found.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the row_hatim layout: one non-null field per view id, all found by bind.
 */
public final class RowHatimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHtmMekki;

  @NonNull
  public final LinearLayout lnlRowHatimBody;

  @NonNull
  public final ProgressBar prbHtmTkp;

  @NonNull
  public final TextView txtHatimAdi;

  @NonNull
  public final TextView txtHatimSyf;

  @NonNull
  public final TextView txtHatimTar;

  /**
   * Private; bind supplies the arguments after checking each one for null.
   */
  private RowHatimBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHtmMekki,
      @NonNull LinearLayout lnlRowHatimBody, @NonNull ProgressBar prbHtmTkp,
      @NonNull TextView txtHatimAdi, @NonNull TextView txtHatimSyf, @NonNull TextView txtHatimTar) {
    this.rootView = rootView;
    this.imgHtmMekki = imgHtmMekki;
    this.lnlRowHatimBody = lnlRowHatimBody;
    this.prbHtmTkp = prbHtmTkp;
    this.txtHatimAdi = txtHatimAdi;
    this.txtHatimSyf = txtHatimSyf;
    this.txtHatimTar = txtHatimTar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHatimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHatimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so root is the inflated layout root that
    // bind must receive, not parent.
    View root = inflater.inflate(R.layout.row_hatim, parent, false);
    // A true flag requires a parent; addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHatimBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step leaves this block with id set to the id that failed.
    missingId: {
      id = R.id.imgHtmMekki;
      ImageView imgHtmMekki = ViewBindings.findChildViewById(rootView, id);
      if (imgHtmMekki == null) {
        break missingId;
      }

      id = R.id.lnlRowHatimBody;
      LinearLayout lnlRowHatimBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRowHatimBody == null) {
        break missingId;
      }

      id = R.id.prbHtmTkp;
      ProgressBar prbHtmTkp = ViewBindings.findChildViewById(rootView, id);
      if (prbHtmTkp == null) {
        break missingId;
      }

      id = R.id.txtHatimAdi;
      TextView txtHatimAdi = ViewBindings.findChildViewById(rootView, id);
      if (txtHatimAdi == null) {
        break missingId;
      }

      id = R.id.txtHatimSyf;
      TextView txtHatimSyf = ViewBindings.findChildViewById(rootView, id);
      if (txtHatimSyf == null) {
        break missingId;
      }

      id = R.id.txtHatimTar;
      TextView txtHatimTar = ViewBindings.findChildViewById(rootView, id);
      if (txtHatimTar == null) {
        break missingId;
      }

      // Reached only after six successful lookups; the cast expects the layout root to be a
      // LinearLayout.
      return new RowHatimBinding((LinearLayout) rootView, imgHtmMekki, lnlRowHatimBody, prbHtmTkp,
          txtHatimAdi, txtHatimSyf, txtHatimTar);
    }
    // Example: a root lacking prbHtmTkp passes two lookups and breaks on the third with id equal
    // to R.id.prbHtmTkp; the message ends with that id's package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
