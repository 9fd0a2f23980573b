/*
 * Gives typed access to the radyolar layout: four LinearLayout sections, an ImageView, a ListView,
 * a SeekBar and a TextView under a LinearLayout root. bind looks up these eight children by ID in
 * a fixed order and creates the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID. The inflate overloads build the tree and then
 * delegate to bind.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class RadyolarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is never searched for by ID, because it is the view bind starts from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMedButon;

  @NonNull
  public final LinearLayout lnlRadyoInf;

  @NonNull
  public final LinearLayout lnlRadyoSes;

  @NonNull
  public final LinearLayout lnlRadyolarBody;

  @NonNull
  public final LinearLayout lnlTBarRadLst;

  /**
   * The ListView is held only as a view reference; setting its adapter is left to whoever uses the
   * binding.
   */
  @NonNull
  public final ListView lswRadyo;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtRadyoAdi;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private RadyolarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMedButon,
      @NonNull LinearLayout lnlRadyoInf, @NonNull LinearLayout lnlRadyoSes,
      @NonNull LinearLayout lnlRadyolarBody, @NonNull LinearLayout lnlTBarRadLst,
      @NonNull ListView lswRadyo, @NonNull SeekBar seekBar, @NonNull TextView txtRadyoAdi) {
    this.rootView = rootView;
    this.imgMedButon = imgMedButon;
    this.lnlRadyoInf = lnlRadyoInf;
    this.lnlRadyoSes = lnlRadyoSes;
    this.lnlRadyolarBody = lnlRadyolarBody;
    this.lnlTBarRadLst = lnlTBarRadLst;
    this.lswRadyo = lswRadyo;
    this.seekBar = seekBar;
    this.txtRadyoAdi = txtRadyoAdi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadyolarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it is not attached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadyolarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root rather than
    // the parent, which would be the wrong input for bind.
    View root = inflater.inflate(R.layout.radyolar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadyolarBinding bind(@NonNull View rootView) {
    // Updated before each search so the error path can resolve the name of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.imgMedButon;
      // findChildViewById looks only at descendants of rootView and returns null for a root that
      // is not a ViewGroup.
      ImageView imgMedButon = ViewBindings.findChildViewById(rootView, id);
      if (imgMedButon == null) {
        break missingId;
      }

      id = R.id.lnlRadyoInf;
      LinearLayout lnlRadyoInf = ViewBindings.findChildViewById(rootView, id);
      if (lnlRadyoInf == null) {
        break missingId;
      }

      id = R.id.lnlRadyoSes;
      LinearLayout lnlRadyoSes = ViewBindings.findChildViewById(rootView, id);
      if (lnlRadyoSes == null) {
        break missingId;
      }

      id = R.id.lnlRadyolarBody;
      LinearLayout lnlRadyolarBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlRadyolarBody == null) {
        break missingId;
      }

      id = R.id.lnlTBarRadLst;
      LinearLayout lnlTBarRadLst = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarRadLst == null) {
        break missingId;
      }

      id = R.id.lsw_Radyo;
      ListView lswRadyo = ViewBindings.findChildViewById(rootView, id);
      if (lswRadyo == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtRadyoAdi;
      TextView txtRadyoAdi = ViewBindings.findChildViewById(rootView, id);
      if (txtRadyoAdi == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new RadyolarBinding((LinearLayout) rootView, imgMedButon, lnlRadyoInf, lnlRadyoSes,
          lnlRadyolarBody, lnlTBarRadLst, lswRadyo, seekBar, txtRadyoAdi);
    }
    // Example: if lsw_Radyo is absent, the five lookups before it succeed, id holds
    // R.id.lsw_Radyo, and its resource name in the form package:id/lsw_Radyo ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
