/*
 * Gives typed access to the splash_namaz layout: a LinearLayout root holding an ImageView, a
 * TextView, a LinearLayout and a ProgressBar. Each inflate overload builds the tree and calls
 * bind. bind resolves the four ids in order and either returns a binding with all four views or
 * throws for the first id it cannot find.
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
 * View binding for the splash_namaz layout: one non-null field per view id, all found by bind.
 */
public final class SplashNamazBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblSplLutBekle;

  @NonNull
  public final LinearLayout lnlSplBkl;

  @NonNull
  public final ProgressBar prbSplBkl;

  /**
   * Only bind calls this, passing the views in the order it looked them up.
   */
  private SplashNamazBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView lblSplLutBekle, @NonNull LinearLayout lnlSplBkl,
      @NonNull ProgressBar prbSplBkl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lblSplLutBekle = lblSplLutBekle;
    this.lnlSplBkl = lnlSplBkl;
    this.prbSplBkl = prbSplBkl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashNamazBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashNamazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the splash_namaz root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_namaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashNamazBinding bind(@NonNull View rootView) {
    // Updated before each of the four lookups; when one fails, the break leaves it naming that id
    // for the message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblSplLutBekle;
      TextView lblSplLutBekle = ViewBindings.findChildViewById(rootView, id);
      if (lblSplLutBekle == null) {
        break missingId;
      }

      id = R.id.lnlSplBkl;
      LinearLayout lnlSplBkl = ViewBindings.findChildViewById(rootView, id);
      if (lnlSplBkl == null) {
        break missingId;
      }

      id = R.id.prbSplBkl;
      ProgressBar prbSplBkl = ViewBindings.findChildViewById(rootView, id);
      if (prbSplBkl == null) {
        break missingId;
      }

      // Reached only when imageView, lblSplLutBekle, lnlSplBkl and prbSplBkl were all found; the
      // root must be a LinearLayout for the cast.
      return new SplashNamazBinding((LinearLayout) rootView, imageView, lblSplLutBekle, lnlSplBkl,
          prbSplBkl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
