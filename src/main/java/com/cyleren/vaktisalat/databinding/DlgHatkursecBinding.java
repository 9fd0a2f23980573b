/*
 * Wraps the dlg_hatkursec layout so that callers reach its ten named child views through typed
 * fields: four radio buttons, two radio groups, a seek bar and three text views. Both inflate
 * overloads pass the new root to bind. bind looks up every required child by ID and throws on the
 * first one that is absent. Otherwise it builds one holder around the LinearLayout root, and
 * getRoot returns that same root each time.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

public final class DlgHatkursecBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKkAyrKpt;

  @NonNull
  public final TextView lblOkmHiz;

  @NonNull
  public final RadioButton rdbBunTop;

  @NonNull
  public final RadioButton rdbDibHat;

  @NonNull
  public final RadioButton rdbHusHat;

  @NonNull
  public final RadioButton rdbIshDns;

  @NonNull
  public final RadioGroup rgrReadHfz;

  @NonNull
  public final RadioGroup rgrYaziHat;

  @NonNull
  public final SeekBar sekKkrOkm;

  @NonNull
  public final TextView txtKrkBckClr;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check before it is stored.
   */
  private DlgHatkursecBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKkAyrKpt,
      @NonNull TextView lblOkmHiz, @NonNull RadioButton rdbBunTop, @NonNull RadioButton rdbDibHat,
      @NonNull RadioButton rdbHusHat, @NonNull RadioButton rdbIshDns,
      @NonNull RadioGroup rgrReadHfz, @NonNull RadioGroup rgrYaziHat, @NonNull SeekBar sekKkrOkm,
      @NonNull TextView txtKrkBckClr) {
    this.rootView = rootView;
    this.btnKkAyrKpt = btnKkAyrKpt;
    this.lblOkmHiz = lblOkmHiz;
    this.rdbBunTop = rdbBunTop;
    this.rdbDibHat = rdbDibHat;
    this.rdbHusHat = rdbHusHat;
    this.rdbIshDns = rdbIshDns;
    this.rgrReadHfz = rgrReadHfz;
    this.rgrYaziHat = rgrYaziHat;
    this.sekKkrOkm = sekKkrOkm;
    this.txtKrkBckClr = txtKrkBckClr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgHatkursecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgHatkursecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters. Attachment is done by hand below, which keeps root as the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.dlg_hatkursec, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgHatkursecBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks run in a fixed order, so when several views are absent the earliest one in this
    // sequence is reported. For example, if both rdb_DibHat and sek_KkrOkm are missing, the error
    // names rdb_DibHat.
    missingId: {
      id = R.id.btn_KkAyrKpt;
      TextView btnKkAyrKpt = ViewBindings.findChildViewById(rootView, id);
      if (btnKkAyrKpt == null) {
        break missingId;
      }

      id = R.id.lbl_OkmHiz;
      TextView lblOkmHiz = ViewBindings.findChildViewById(rootView, id);
      if (lblOkmHiz == null) {
        break missingId;
      }

      id = R.id.rdb_BunTop;
      RadioButton rdbBunTop = ViewBindings.findChildViewById(rootView, id);
      if (rdbBunTop == null) {
        break missingId;
      }

      id = R.id.rdb_DibHat;
      RadioButton rdbDibHat = ViewBindings.findChildViewById(rootView, id);
      if (rdbDibHat == null) {
        break missingId;
      }

      id = R.id.rdb_HusHat;
      RadioButton rdbHusHat = ViewBindings.findChildViewById(rootView, id);
      if (rdbHusHat == null) {
        break missingId;
      }

      id = R.id.rdb_IshDns;
      RadioButton rdbIshDns = ViewBindings.findChildViewById(rootView, id);
      if (rdbIshDns == null) {
        break missingId;
      }

      id = R.id.rgr_ReadHfz;
      RadioGroup rgrReadHfz = ViewBindings.findChildViewById(rootView, id);
      if (rgrReadHfz == null) {
        break missingId;
      }

      id = R.id.rgr_YaziHat;
      RadioGroup rgrYaziHat = ViewBindings.findChildViewById(rootView, id);
      if (rgrYaziHat == null) {
        break missingId;
      }

      id = R.id.sek_KkrOkm;
      SeekBar sekKkrOkm = ViewBindings.findChildViewById(rootView, id);
      if (sekKkrOkm == null) {
        break missingId;
      }

      id = R.id.txt_KrkBckClr;
      TextView txtKrkBckClr = ViewBindings.findChildViewById(rootView, id);
      if (txtKrkBckClr == null) {
        break missingId;
      }

      return new DlgHatkursecBinding((LinearLayout) rootView, btnKkAyrKpt, lblOkmHiz, rdbBunTop,
          rdbDibHat, rdbHusHat, rdbIshDns, rgrReadHfz, rgrYaziHat, sekKkrOkm, txtKrkBckClr);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // com.cyleren.vaktisalat:id/rdb_DibHat, so the message shows which view is missing instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
