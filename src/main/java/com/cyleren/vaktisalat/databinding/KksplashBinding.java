/*
 * Wraps an inflated kksplash layout and exposes five views as fields: two linear layouts, a
 * progress bar and two text views. inflate builds the tree and delegates to bind. bind looks up
 * the ids in order and either constructs the binding or throws, naming the first id it could not
 * find.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the kksplash layout: one non-null field per view id, all found by bind.
 */
public final class KksplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlHakkDwn;

  @NonNull
  public final LinearLayout lnlSplAck;

  @NonNull
  public final ProgressBar prbHakkDwn;

  @NonNull
  public final TextView txtHakkDwn;

  @NonNull
  public final TextView txtPrgTit;

  /**
   * Only bind calls this, after each lookup has returned non-null.
   */
  private KksplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlHakkDwn,
      @NonNull LinearLayout lnlSplAck, @NonNull ProgressBar prbHakkDwn,
      @NonNull TextView txtHakkDwn, @NonNull TextView txtPrgTit) {
    this.rootView = rootView;
    this.lnlHakkDwn = lnlHakkDwn;
    this.lnlSplAck = lnlSplAck;
    this.prbHakkDwn = prbHakkDwn;
    this.txtHakkDwn = txtHakkDwn;
    this.txtPrgTit = txtPrgTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KksplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KksplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent supplies only layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.kksplash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KksplashBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. If lnlHakkDwn and txtPrgTit were both absent, the break
    // happens at lnlHakkDwn and only that name is reported.
    int id;
    missingId: {
      id = R.id.lnlHakkDwn;
      LinearLayout lnlHakkDwn = ViewBindings.findChildViewById(rootView, id);
      if (lnlHakkDwn == null) {
        break missingId;
      }

      id = R.id.lnlSplAck;
      LinearLayout lnlSplAck = ViewBindings.findChildViewById(rootView, id);
      if (lnlSplAck == null) {
        break missingId;
      }

      id = R.id.prbHakkDwn;
      ProgressBar prbHakkDwn = ViewBindings.findChildViewById(rootView, id);
      if (prbHakkDwn == null) {
        break missingId;
      }

      id = R.id.txtHakkDwn;
      TextView txtHakkDwn = ViewBindings.findChildViewById(rootView, id);
      if (txtHakkDwn == null) {
        break missingId;
      }

      id = R.id.txtPrgTit;
      TextView txtPrgTit = ViewBindings.findChildViewById(rootView, id);
      if (txtPrgTit == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException even
      // after all five lookups succeeded.
      return new KksplashBinding((LinearLayout) rootView, lnlHakkDwn, lnlSplAck, prbHakkDwn,
          txtHakkDwn, txtPrgTit);
    }
    // Turns the numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
