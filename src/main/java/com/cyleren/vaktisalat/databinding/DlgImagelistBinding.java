/*
 * Wraps the dlg_imagelist layout so that callers reach its twenty image views and one text view
 * through typed fields. The image fields run from imageView11 to imageView54, with a first digit
 * of 1 to 5 and a second digit of 1 to 4, and each matches a view ID of the same name. Both
 * inflate overloads hand the new root to bind, which checks every child in turn and throws, naming
 * the first one that is absent. Otherwise it builds a single holder around the LinearLayout root,
 * which getRoot returns.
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

public final class DlgImagelistBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns it, and it is what a caller places in a window or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each image field is set once in the constructor and never reassigned. Only the reference is
   * fixed, so callers can still change the view itself.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  /**
   * Bound to the ID txt_almBckTit. The field name drops the underscore and changes the case, so
   * searching the layout needs the ID form.
   */
  @NonNull
  public final TextView txtAlmBckTit;

  /**
   * Takes the twenty image views in the same name order as the fields, then the text view. Because
   * the first twenty parameters share the ImageView type, swapping two arguments would still
   * compile and bind the wrong view.
   */
  private DlgImagelistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView21, @NonNull ImageView imageView22, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull ImageView imageView31, @NonNull ImageView imageView32,
      @NonNull ImageView imageView33, @NonNull ImageView imageView34, @NonNull ImageView imageView41,
      @NonNull ImageView imageView42, @NonNull ImageView imageView43, @NonNull ImageView imageView44,
      @NonNull ImageView imageView51, @NonNull ImageView imageView52, @NonNull ImageView imageView53,
      @NonNull ImageView imageView54, @NonNull TextView txtAlmBckTit) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.txtAlmBckTit = txtAlmBckTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgImagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgImagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, so it returns the layout's own root rather
    // than the parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dlg_imagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgImagelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Twenty-one lookups run in sequence. Each one sets id before searching, so at a break id
    // names exactly the view that failed, and no view after it is looked up.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = ViewBindings.findChildViewById(rootView, id);
      if (imageView53 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all twenty image views were found. For example,
      // a layout missing both imageView33 and txt_almBckTit reports imageView33.
      id = R.id.txt_almBckTit;
      TextView txtAlmBckTit = ViewBindings.findChildViewById(rootView, id);
      if (txtAlmBckTit == null) {
        break missingId;
      }

      // Every local here is non-null because any failed lookup would have left the block. The cast
      // assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DlgImagelistBinding((LinearLayout) rootView, imageView11, imageView12, imageView13,
          imageView14, imageView21, imageView22, imageView23, imageView24, imageView31, imageView32,
          imageView33, imageView34, imageView41, imageView42, imageView43, imageView44, imageView51,
          imageView52, imageView53, imageView54, txtAlmBckTit);
    }
    // Yields a name such as com.cyleren.vaktisalat:id/imageView33 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
