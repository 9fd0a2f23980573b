/*
 * Wraps the frag_extalm layout, with seven CheckBoxes, two EditTexts, two Switches, a container
 * and six other TextViews, as a typed object. inflate expands the resource, adds it to a parent
 * when asked and passes the root to bind. bind resolves all eighteen child ids in the listed order
 * before the private constructor stores them. If any id is not found, bind throws a
 * NullPointerException naming the first missing one, and no binding is built.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the frag_extalm layout: one non-null field per view id, all found by bind.
 */
public final class FragExtalmBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with a cast, so frag_extalm must have a
   * LinearLayout as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbExaAlmCar;

  @NonNull
  public final CheckBox chbExaAlmCmt;

  @NonNull
  public final CheckBox chbExaAlmCum;

  @NonNull
  public final CheckBox chbExaAlmPer;

  @NonNull
  public final CheckBox chbExaAlmPzr;

  @NonNull
  public final CheckBox chbExaAlmPzt;

  @NonNull
  public final CheckBox chbExaAlmSal;

  /**
   * bind assigns the lookup to this type, so the view with id edtExaAck must be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText edtExaAck;

  @NonNull
  public final EditText edtExaBas;

  @NonNull
  public final TextView lblExaSes;

  @NonNull
  public final LinearLayout lnlFragExtAyrBody;

  @NonNull
  public final Switch swcExaTit;

  @NonNull
  public final Switch swcExaZil;

  @NonNull
  public final TextView txtAlmBasAck;

  @NonNull
  public final TextView txtExaSesMp3;

  @NonNull
  public final TextView txtExaSsvy;

  @NonNull
  public final TextView txtExaZmn;

  @NonNull
  public final TextView txtExtGrpBas;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private FragExtalmBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbExaAlmCar,
      @NonNull CheckBox chbExaAlmCmt, @NonNull CheckBox chbExaAlmCum,
      @NonNull CheckBox chbExaAlmPer, @NonNull CheckBox chbExaAlmPzr,
      @NonNull CheckBox chbExaAlmPzt, @NonNull CheckBox chbExaAlmSal, @NonNull EditText edtExaAck,
      @NonNull EditText edtExaBas, @NonNull TextView lblExaSes,
      @NonNull LinearLayout lnlFragExtAyrBody, @NonNull Switch swcExaTit, @NonNull Switch swcExaZil,
      @NonNull TextView txtAlmBasAck, @NonNull TextView txtExaSesMp3, @NonNull TextView txtExaSsvy,
      @NonNull TextView txtExaZmn, @NonNull TextView txtExtGrpBas) {
    this.rootView = rootView;
    this.chbExaAlmCar = chbExaAlmCar;
    this.chbExaAlmCmt = chbExaAlmCmt;
    this.chbExaAlmCum = chbExaAlmCum;
    this.chbExaAlmPer = chbExaAlmPer;
    this.chbExaAlmPzr = chbExaAlmPzr;
    this.chbExaAlmPzt = chbExaAlmPzt;
    this.chbExaAlmSal = chbExaAlmSal;
    this.edtExaAck = edtExaAck;
    this.edtExaBas = edtExaBas;
    this.lblExaSes = lblExaSes;
    this.lnlFragExtAyrBody = lnlFragExtAyrBody;
    this.swcExaTit = swcExaTit;
    this.swcExaZil = swcExaZil;
    this.txtAlmBasAck = txtAlmBasAck;
    this.txtExaSesMp3 = txtExaSesMp3;
    this.txtExaSsvy = txtExaSsvy;
    this.txtExaZmn = txtExaZmn;
    this.txtExtGrpBas = txtExtGrpBas;
  }

  /**
   * Hands back the LinearLayout stored at bind time rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExtalmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExtalmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here because attachToRoot is false, so the returned
    // View is always the layout root, never parent.
    View root = inflater.inflate(R.layout.frag_extalm, parent, false);
    // Attaching dereferences parent, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExtalmBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks send every failed lookup to the throw after it.
    missingId: {
      // The seven CheckBoxes are checked first; their ids carry a chb_ prefix with an underscore
      // that the field names leave out.
      id = R.id.chb_ExaAlmCar;
      CheckBox chbExaAlmCar = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmCar == null) {
        break missingId;
      }

      id = R.id.chb_ExaAlmCmt;
      CheckBox chbExaAlmCmt = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmCmt == null) {
        break missingId;
      }

      id = R.id.chb_ExaAlmCum;
      CheckBox chbExaAlmCum = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmCum == null) {
        break missingId;
      }

      id = R.id.chb_ExaAlmPer;
      CheckBox chbExaAlmPer = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmPer == null) {
        break missingId;
      }

      id = R.id.chb_ExaAlmPzr;
      CheckBox chbExaAlmPzr = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmPzr == null) {
        break missingId;
      }

      id = R.id.chb_ExaAlmPzt;
      CheckBox chbExaAlmPzt = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmPzt == null) {
        break missingId;
      }

      id = R.id.chb_ExaAlmSal;
      CheckBox chbExaAlmSal = ViewBindings.findChildViewById(rootView, id);
      if (chbExaAlmSal == null) {
        break missingId;
      }

      id = R.id.edtExaAck;
      EditText edtExaAck = ViewBindings.findChildViewById(rootView, id);
      if (edtExaAck == null) {
        break missingId;
      }

      id = R.id.edtExaBas;
      EditText edtExaBas = ViewBindings.findChildViewById(rootView, id);
      if (edtExaBas == null) {
        break missingId;
      }

      id = R.id.lblExaSes;
      TextView lblExaSes = ViewBindings.findChildViewById(rootView, id);
      if (lblExaSes == null) {
        break missingId;
      }

      id = R.id.lnlFragExtAyrBody;
      LinearLayout lnlFragExtAyrBody = ViewBindings.findChildViewById(rootView, id);
      if (lnlFragExtAyrBody == null) {
        break missingId;
      }

      // Switch ids also use an underscore (swc_ExaTit, swc_ExaZil); the EditText and TextView ids
      // here do not.
      id = R.id.swc_ExaTit;
      Switch swcExaTit = ViewBindings.findChildViewById(rootView, id);
      if (swcExaTit == null) {
        break missingId;
      }

      id = R.id.swc_ExaZil;
      Switch swcExaZil = ViewBindings.findChildViewById(rootView, id);
      if (swcExaZil == null) {
        break missingId;
      }

      id = R.id.txtAlmBasAck;
      TextView txtAlmBasAck = ViewBindings.findChildViewById(rootView, id);
      if (txtAlmBasAck == null) {
        break missingId;
      }

      id = R.id.txtExaSesMp3;
      TextView txtExaSesMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExaSesMp3 == null) {
        break missingId;
      }

      id = R.id.txtExaSsvy;
      TextView txtExaSsvy = ViewBindings.findChildViewById(rootView, id);
      if (txtExaSsvy == null) {
        break missingId;
      }

      id = R.id.txtExaZmn;
      TextView txtExaZmn = ViewBindings.findChildViewById(rootView, id);
      if (txtExaZmn == null) {
        break missingId;
      }

      id = R.id.txtExtGrpBas;
      TextView txtExtGrpBas = ViewBindings.findChildViewById(rootView, id);
      if (txtExtGrpBas == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires frag_extalm's root to
      // be a LinearLayout.
      return new FragExtalmBinding((LinearLayout) rootView, chbExaAlmCar, chbExaAlmCmt,
          chbExaAlmCum, chbExaAlmPer, chbExaAlmPzr, chbExaAlmPzt, chbExaAlmSal, edtExaAck,
          edtExaBas, lblExaSes, lnlFragExtAyrBody, swcExaTit, swcExaZil, txtAlmBasAck, txtExaSesMp3,
          txtExaSsvy, txtExaZmn, txtExtGrpBas);
    }
    // id still holds the value from the failed lookup, so getResourceName names the view that
    // stopped bind.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix to the resource name with concat, for example a name
    // ending in id/chb_ExaAlmCar if the first checkbox is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
