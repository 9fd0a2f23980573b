/*
 * Wraps the hakknamaz layout: a LinearLayout root holding two nested LinearLayouts and four text
 * views, each bound to a final field. inflate creates the view tree and hands its root to bind,
 * which finds all six ids or throws naming the first one absent.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the hakknamaz layout: one non-null field per view id, all found by bind.
 */
public final class HakknamazBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given view to LinearLayout, so a layout whose top element
   * is any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnlHakkindaBody;

  @NonNull
  public final LinearLayout lnlTBarHakkinda;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtAutMail;

  @NonNull
  public final TextView txtAutName;

  @NonNull
  public final TextView txtInfVers;

  /**
   * Private: only bind constructs, after confirming all six views, so every public field is set
   * and non-null.
   */
  private HakknamazBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnlHakkindaBody,
      @NonNull LinearLayout lnlTBarHakkinda, @NonNull TextView txtAppName,
      @NonNull TextView txtAutMail, @NonNull TextView txtAutName, @NonNull TextView txtInfVers) {
    this.rootView = rootView;
    this.lnlHakkindaBody = lnlHakkindaBody;
    this.lnlTBarHakkinda = lnlTBarHakkinda;
    this.txtAppName = txtAppName;
    this.txtAutMail = txtAutMail;
    this.txtAutName = txtAutName;
    this.txtInfVers = txtInfVers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HakknamazBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HakknamazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so the returned view is the layout root, not parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hakknamaz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HakknamazBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if lnlHakkindaBody and lnlTBarHakkinda are found but
    // txtAppName is not, the break leaves id at R.id.txtAppName and the message names it.
    int id;
    missingId: {
      id = R.id.lnlHakkindaBody;
      LinearLayout lnlHakkindaBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlHakkindaBody == null) {
        break missingId;
      }

      id = R.id.lnlTBarHakkinda;
      LinearLayout lnlTBarHakkinda = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarHakkinda == null) {
        break missingId;
      }

      id = R.id.txtAppName;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txtAutMail;
      TextView txtAutMail = ViewBindings.findChildViewById(rootView, id);
      if (txtAutMail == null) {
        break missingId;
      }

      id = R.id.txtAutName;
      TextView txtAutName = ViewBindings.findChildViewById(rootView, id);
      if (txtAutName == null) {
        break missingId;
      }

      id = R.id.txtInfVers;
      TextView txtInfVers = ViewBindings.findChildViewById(rootView, id);
      if (txtInfVers == null) {
        break missingId;
      }

      // Argument order matches the constructor's field order, which is also the lookup order
      // above.
      return new HakknamazBinding((LinearLayout) rootView, lnlHakkindaBody, lnlTBarHakkinda,
          txtAppName, txtAutMail, txtAutName, txtInfVers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
