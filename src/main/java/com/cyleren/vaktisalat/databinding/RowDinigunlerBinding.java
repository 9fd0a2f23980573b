/*
 * Gives typed access to the eight views of the row_dinigunler layout: an ImageView, a LinearLayout
 * and six TextViews. inflate creates the tree and passes its root to bind. bind looks up the eight
 * ids one after another and hands them to the private constructor, or throws a
 * NullPointerException naming the first one that is absent. Fields are final and set once, so a
 * binding holds the views found at bind time.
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
 * View binding for the row_dinigunler layout: one non-null field per view id, all found by bind.
 */
public final class RowDinigunlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGunMub;

  @NonNull
  public final LinearLayout lnlMubGun;

  @NonNull
  public final TextView txtGunAck;

  @NonNull
  public final TextView txtGunGun;

  @NonNull
  public final TextView txtGunHic;

  @NonNull
  public final TextView txtGunSnr;

  @NonNull
  public final TextView txtGunTar;

  @NonNull
  public final TextView txtGunTxt;

  /**
   * Stores each view as given; bind is the only caller, so none is null.
   */
  private RowDinigunlerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGunMub,
      @NonNull LinearLayout lnlMubGun, @NonNull TextView txtGunAck, @NonNull TextView txtGunGun,
      @NonNull TextView txtGunHic, @NonNull TextView txtGunSnr, @NonNull TextView txtGunTar,
      @NonNull TextView txtGunTxt) {
    this.rootView = rootView;
    this.imgGunMub = imgGunMub;
    this.lnlMubGun = lnlMubGun;
    this.txtGunAck = txtGunAck;
    this.txtGunGun = txtGunGun;
    this.txtGunHic = txtGunHic;
    this.txtGunSnr = txtGunSnr;
    this.txtGunTar = txtGunTar;
    this.txtGunTxt = txtGunTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, typed as LinearLayout for callers that add it to a container.
    return rootView;
  }

  @NonNull
  public static RowDinigunlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDinigunlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root; attaching happens below
    // through addView if asked.
    View root = inflater.inflate(R.layout.row_dinigunler, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDinigunlerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after a break, where it identifies the missing
    // view.
    int id;
    // A null result at any step jumps past the return at the end of this block to the throw.
    missingId: {
      id = R.id.imgGunMub;
      ImageView imgGunMub = ViewBindings.findChildViewById(rootView, id);
      if (imgGunMub == null) {
        break missingId;
      }

      id = R.id.lnlMubGun;
      LinearLayout lnlMubGun = ViewBindings.findChildViewById(rootView, id);
      if (lnlMubGun == null) {
        break missingId;
      }

      id = R.id.txtGunAck;
      TextView txtGunAck = ViewBindings.findChildViewById(rootView, id);
      if (txtGunAck == null) {
        break missingId;
      }

      id = R.id.txtGunGun;
      TextView txtGunGun = ViewBindings.findChildViewById(rootView, id);
      if (txtGunGun == null) {
        break missingId;
      }

      id = R.id.txtGunHic;
      TextView txtGunHic = ViewBindings.findChildViewById(rootView, id);
      if (txtGunHic == null) {
        break missingId;
      }

      id = R.id.txtGunSnr;
      TextView txtGunSnr = ViewBindings.findChildViewById(rootView, id);
      if (txtGunSnr == null) {
        break missingId;
      }

      id = R.id.txtGunTar;
      TextView txtGunTar = ViewBindings.findChildViewById(rootView, id);
      if (txtGunTar == null) {
        break missingId;
      }

      id = R.id.txtGunTxt;
      TextView txtGunTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtGunTxt == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a different root type fails here even when all eight views
      // exist.
      return new RowDinigunlerBinding((LinearLayout) rootView, imgGunMub, lnlMubGun, txtGunAck,
          txtGunGun, txtGunHic, txtGunSnr, txtGunTar, txtGunTxt);
    }
    // Example: if only txtGunTxt is missing, seven lookups pass, id ends as R.id.txtGunTxt, and
    // the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
