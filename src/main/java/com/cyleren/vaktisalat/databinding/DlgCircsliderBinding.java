/*
 * Binds the dlg_circslider layout: a LinearLayout root with two buttons, a check box, a
 * CircleSeekBar, two image views and five text views. inflate inflates that layout and passes the
 * root to bind. bind looks up all eleven children by id and builds the binding through the private
 * constructor only if each one is found; otherwise it throws, naming the first id that was not
 * found. Callers then reach the views through the final public fields and the root through
 * getRoot.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

import io.feeeei.circleseekbar.CircleSeekBar;

public final class DlgCircsliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNumCrcKyd;

  @NonNull
  public final Button btnNumCrcVaz;

  @NonNull
  public final CheckBox chbCircSld;

  /**
   * The view with id crc_SeekBar must be a CircleSeekBar or a subclass. A different class there
   * throws ClassCastException when bind assigns the lookup result to this type.
   */
  @NonNull
  public final CircleSeekBar crcSeekBar;

  @NonNull
  public final ImageView imgNumAdd;

  @NonNull
  public final ImageView imgNumEks;

  @NonNull
  public final TextView txtCrcValue;

  @NonNull
  public final TextView txtMaxDgr;

  @NonNull
  public final TextView txtMinDgr;

  @NonNull
  public final TextView txtNumCrcTit;

  @NonNull
  public final TextView txtSesTmm;

  /**
   * Takes the eleven views in the same order bind finds them. Because five are TextViews, swapping
   * two of those arguments would still compile but would bind the wrong views.
   */
  private DlgCircsliderBinding(@NonNull LinearLayout rootView, @NonNull Button btnNumCrcKyd,
      @NonNull Button btnNumCrcVaz, @NonNull CheckBox chbCircSld, @NonNull CircleSeekBar crcSeekBar,
      @NonNull ImageView imgNumAdd, @NonNull ImageView imgNumEks, @NonNull TextView txtCrcValue,
      @NonNull TextView txtMaxDgr, @NonNull TextView txtMinDgr, @NonNull TextView txtNumCrcTit,
      @NonNull TextView txtSesTmm) {
    this.rootView = rootView;
    this.btnNumCrcKyd = btnNumCrcKyd;
    this.btnNumCrcVaz = btnNumCrcVaz;
    this.chbCircSld = chbCircSld;
    this.crcSeekBar = crcSeekBar;
    this.imgNumAdd = imgNumAdd;
    this.imgNumEks = imgNumEks;
    this.txtCrcValue = txtCrcValue;
    this.txtMaxDgr = txtMaxDgr;
    this.txtMinDgr = txtMinDgr;
    this.txtNumCrcTit = txtNumCrcTit;
    this.txtSesTmm = txtSesTmm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the root with no parent, so it is neither attached nor given layout params by a
   * parent.
   */
  @NonNull
  public static DlgCircsliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCircsliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the root is attached at
    // most once. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dlg_circslider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCircsliderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order, from btn_numCrcKyd to txt_SesTmm. The first null breaks out
    // with id still set; for example, a missing img_NumEks leaves id as R.id.img_NumEks after five
    // successful lookups.
    missingId: {
      id = R.id.btn_numCrcKyd;
      Button btnNumCrcKyd = ViewBindings.findChildViewById(rootView, id);
      if (btnNumCrcKyd == null) {
        break missingId;
      }

      id = R.id.btn_numCrcVaz;
      Button btnNumCrcVaz = ViewBindings.findChildViewById(rootView, id);
      if (btnNumCrcVaz == null) {
        break missingId;
      }

      id = R.id.chb_CircSld;
      CheckBox chbCircSld = ViewBindings.findChildViewById(rootView, id);
      if (chbCircSld == null) {
        break missingId;
      }

      id = R.id.crc_SeekBar;
      CircleSeekBar crcSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (crcSeekBar == null) {
        break missingId;
      }

      id = R.id.img_NumAdd;
      ImageView imgNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgNumAdd == null) {
        break missingId;
      }

      id = R.id.img_NumEks;
      ImageView imgNumEks = ViewBindings.findChildViewById(rootView, id);
      if (imgNumEks == null) {
        break missingId;
      }

      id = R.id.txt_crcValue;
      TextView txtCrcValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCrcValue == null) {
        break missingId;
      }

      id = R.id.txt_MaxDgr;
      TextView txtMaxDgr = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxDgr == null) {
        break missingId;
      }

      id = R.id.txt_MinDgr;
      TextView txtMinDgr = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDgr == null) {
        break missingId;
      }

      id = R.id.txt_numCrcTit;
      TextView txtNumCrcTit = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCrcTit == null) {
        break missingId;
      }

      id = R.id.txt_SesTmm;
      TextView txtSesTmm = ViewBindings.findChildViewById(rootView, id);
      if (txtSesTmm == null) {
        break missingId;
      }

      // Reached only after all eleven views were found, and the root is cast to LinearLayout only
      // at this point.
      return new DlgCircsliderBinding((LinearLayout) rootView, btnNumCrcKyd, btnNumCrcVaz,
          chbCircSld, crcSeekBar, imgNumAdd, imgNumEks, txtCrcValue, txtMaxDgr, txtMinDgr,
          txtNumCrcTit, txtSesTmm);
    }
    // Converts the int id to its resource name, so the NullPointerException message shows which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
