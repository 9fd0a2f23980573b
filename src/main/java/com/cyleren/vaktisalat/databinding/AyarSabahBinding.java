/*
 * Wraps an inflated ayar_sabah view tree so that its 43 child views are held in typed final
 * fields: fourteen check boxes, seven images, three linear layouts, five switches and fourteen
 * text views. inflate creates the tree from R.layout.ayar_sabah and hands the root to bind, which
 * is the single path to the private constructor. bind resolves each id in a fixed sequence, stops
 * at the first one it cannot find, and reports that id in a NullPointerException. A completed
 * binding therefore always has every field filled. It keeps no state beyond these references.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the ayar_sabah layout: one non-null field per view id, all found by bind.
 */
public final class AyarSabahBinding implements ViewBinding {
  /**
   * Stored only after bind has cast it to LinearLayout, so the ayar_sabah layout must have a
   * LinearLayout as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, filled once in the constructor from a non-null lookup result and
   * final afterwards. Readers need no null checks, but the views belong to this one inflated tree
   * only.
   */
  @NonNull
  public final CheckBox chbEusEznCar;

  @NonNull
  public final CheckBox chbEusEznCmt;

  @NonNull
  public final CheckBox chbEusEznCum;

  @NonNull
  public final CheckBox chbEusEznPer;

  @NonNull
  public final CheckBox chbEusEznPzr;

  @NonNull
  public final CheckBox chbEusEznPzt;

  @NonNull
  public final CheckBox chbEusEznSal;

  @NonNull
  public final CheckBox chbEusUyrCar;

  @NonNull
  public final CheckBox chbEusUyrCmt;

  @NonNull
  public final CheckBox chbEusUyrCum;

  @NonNull
  public final CheckBox chbEusUyrPer;

  @NonNull
  public final CheckBox chbEusUyrPzr;

  @NonNull
  public final CheckBox chbEusUyrPzt;

  @NonNull
  public final CheckBox chbEusUyrSal;

  @NonNull
  public final ImageView imgEusOztSbhEzn;

  @NonNull
  public final ImageView imgEusOztSbhEzt;

  @NonNull
  public final ImageView imgEusOztSbhSsz;

  @NonNull
  public final ImageView imgEusOztSbhUyr;

  @NonNull
  public final ImageView imgEusOztSbhUzt;

  @NonNull
  public final ImageView imgEusSbh;

  @NonNull
  public final ImageView imgSbhUpDwn;

  @NonNull
  public final TextView lblSbhEznSes;

  @NonNull
  public final TextView lblSbhUyrSes;

  @NonNull
  public final LinearLayout lnlOzetAyrSbh;

  @NonNull
  public final LinearLayout lnlSbhTumAyr;

  @NonNull
  public final LinearLayout pnlVktBslSbh;

  @NonNull
  public final Switch swcEusBltSbh;

  @NonNull
  public final Switch swcEusBluSbh;

  @NonNull
  public final Switch swcEusEznSbh;

  @NonNull
  public final Switch swcEusSszSbh;

  @NonNull
  public final Switch swcEusTitSbh;

  @NonNull
  public final TextView txtEusBilSbh;

  @NonNull
  public final TextView txtEusOncSbh;

  @NonNull
  public final TextView txtEusOztSbhOnc;

  @NonNull
  public final TextView txtEusSbhOnc;

  @NonNull
  public final TextView txtEusSnrSbh;

  @NonNull
  public final TextView txtGnsEznVkt;

  @NonNull
  public final TextView txtSbhEznMp3;

  @NonNull
  public final TextView txtSbhEznSvy;

  @NonNull
  public final TextView txtSbhEznVkt;

  @NonNull
  public final TextView txtSbhUyrMp3;

  @NonNull
  public final TextView txtSbhUyrSvy;

  @NonNull
  public final TextView txtSbhUyrVkt;

  /**
   * Reachable only from bind. The argument list there must follow this parameter order exactly.
   * With fourteen CheckBox and fourteen TextView parameters in a row, a transposed pair would
   * compile and silently wire the wrong views.
   */
  private AyarSabahBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbEusEznCar,
      @NonNull CheckBox chbEusEznCmt, @NonNull CheckBox chbEusEznCum,
      @NonNull CheckBox chbEusEznPer, @NonNull CheckBox chbEusEznPzr,
      @NonNull CheckBox chbEusEznPzt, @NonNull CheckBox chbEusEznSal,
      @NonNull CheckBox chbEusUyrCar, @NonNull CheckBox chbEusUyrCmt,
      @NonNull CheckBox chbEusUyrCum, @NonNull CheckBox chbEusUyrPer,
      @NonNull CheckBox chbEusUyrPzr, @NonNull CheckBox chbEusUyrPzt,
      @NonNull CheckBox chbEusUyrSal, @NonNull ImageView imgEusOztSbhEzn,
      @NonNull ImageView imgEusOztSbhEzt, @NonNull ImageView imgEusOztSbhSsz,
      @NonNull ImageView imgEusOztSbhUyr, @NonNull ImageView imgEusOztSbhUzt,
      @NonNull ImageView imgEusSbh, @NonNull ImageView imgSbhUpDwn, @NonNull TextView lblSbhEznSes,
      @NonNull TextView lblSbhUyrSes, @NonNull LinearLayout lnlOzetAyrSbh,
      @NonNull LinearLayout lnlSbhTumAyr, @NonNull LinearLayout pnlVktBslSbh,
      @NonNull Switch swcEusBltSbh, @NonNull Switch swcEusBluSbh, @NonNull Switch swcEusEznSbh,
      @NonNull Switch swcEusSszSbh, @NonNull Switch swcEusTitSbh, @NonNull TextView txtEusBilSbh,
      @NonNull TextView txtEusOncSbh, @NonNull TextView txtEusOztSbhOnc,
      @NonNull TextView txtEusSbhOnc, @NonNull TextView txtEusSnrSbh,
      @NonNull TextView txtGnsEznVkt, @NonNull TextView txtSbhEznMp3,
      @NonNull TextView txtSbhEznSvy, @NonNull TextView txtSbhEznVkt,
      @NonNull TextView txtSbhUyrMp3, @NonNull TextView txtSbhUyrSvy,
      @NonNull TextView txtSbhUyrVkt) {
    // The constructor does no checking of its own and relies on bind having rejected any null
    // beforehand.
    this.rootView = rootView;
    this.chbEusEznCar = chbEusEznCar;
    this.chbEusEznCmt = chbEusEznCmt;
    this.chbEusEznCum = chbEusEznCum;
    this.chbEusEznPer = chbEusEznPer;
    this.chbEusEznPzr = chbEusEznPzr;
    this.chbEusEznPzt = chbEusEznPzt;
    this.chbEusEznSal = chbEusEznSal;
    this.chbEusUyrCar = chbEusUyrCar;
    this.chbEusUyrCmt = chbEusUyrCmt;
    this.chbEusUyrCum = chbEusUyrCum;
    this.chbEusUyrPer = chbEusUyrPer;
    this.chbEusUyrPzr = chbEusUyrPzr;
    this.chbEusUyrPzt = chbEusUyrPzt;
    this.chbEusUyrSal = chbEusUyrSal;
    this.imgEusOztSbhEzn = imgEusOztSbhEzn;
    this.imgEusOztSbhEzt = imgEusOztSbhEzt;
    this.imgEusOztSbhSsz = imgEusOztSbhSsz;
    this.imgEusOztSbhUyr = imgEusOztSbhUyr;
    this.imgEusOztSbhUzt = imgEusOztSbhUzt;
    this.imgEusSbh = imgEusSbh;
    this.imgSbhUpDwn = imgSbhUpDwn;
    this.lblSbhEznSes = lblSbhEznSes;
    this.lblSbhUyrSes = lblSbhUyrSes;
    this.lnlOzetAyrSbh = lnlOzetAyrSbh;
    this.lnlSbhTumAyr = lnlSbhTumAyr;
    this.pnlVktBslSbh = pnlVktBslSbh;
    this.swcEusBltSbh = swcEusBltSbh;
    this.swcEusBluSbh = swcEusBluSbh;
    this.swcEusEznSbh = swcEusEznSbh;
    this.swcEusSszSbh = swcEusSszSbh;
    this.swcEusTitSbh = swcEusTitSbh;
    this.txtEusBilSbh = txtEusBilSbh;
    this.txtEusOncSbh = txtEusOncSbh;
    this.txtEusOztSbhOnc = txtEusOztSbhOnc;
    this.txtEusSbhOnc = txtEusSbhOnc;
    this.txtEusSnrSbh = txtEusSnrSbh;
    this.txtGnsEznVkt = txtGnsEznVkt;
    this.txtSbhEznMp3 = txtSbhEznMp3;
    this.txtSbhEznSvy = txtSbhEznSvy;
    this.txtSbhEznVkt = txtSbhEznVkt;
    this.txtSbhUyrMp3 = txtSbhUyrMp3;
    this.txtSbhUyrSvy = txtSbhUyrSvy;
    this.txtSbhUyrVkt = txtSbhUyrVkt;
  }

  /**
   * Gives back the same LinearLayout object that bind received, so callers can pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root is returned detached, and the caller decides where
   * it goes.
   */
  @NonNull
  public static AyarSabahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since it is dereferenced for addView
   * without a check.
   */
  @NonNull
  public static AyarSabahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate hands back the layout root itself, which bind
    // needs. Attachment, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.ayar_sabah, parent, false);
    if (attachToParent) {
      // Appends the root to parent's children after inflation; the binding is built afterwards in
      // either case.
      parent.addView(root);
    }
    // Any missing id in the layout surfaces immediately as an exception from this call.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as the view is a LinearLayout and its
   * children contain every id checked below.
   */
  @NonNull
  public static AyarSabahBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so that after a break it identifies the view
    // that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor, dropping
    // through to the exception after it.
    missingId: {
      id = R.id.chb_EusEznCar;
      // Returns null when no child of rootView carries this id. A view of another class under the
      // same id would raise ClassCastException on this assignment instead.
      CheckBox chbEusEznCar = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznCar == null) {
        break missingId;
      }

      id = R.id.chb_EusEznCmt;
      CheckBox chbEusEznCmt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznCmt == null) {
        break missingId;
      }

      id = R.id.chb_EusEznCum;
      CheckBox chbEusEznCum = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznCum == null) {
        break missingId;
      }

      id = R.id.chb_EusEznPer;
      CheckBox chbEusEznPer = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznPer == null) {
        break missingId;
      }

      id = R.id.chb_EusEznPzr;
      CheckBox chbEusEznPzr = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznPzr == null) {
        break missingId;
      }

      id = R.id.chb_EusEznPzt;
      CheckBox chbEusEznPzt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznPzt == null) {
        break missingId;
      }

      id = R.id.chb_EusEznSal;
      CheckBox chbEusEznSal = ViewBindings.findChildViewById(rootView, id);
      if (chbEusEznSal == null) {
        break missingId;
      }

      // The second group of seven check boxes is looked up in the same order as the first. A
      // failure here means all fourteen earlier lookups before this point succeeded.
      id = R.id.chb_EusUyrCar;
      CheckBox chbEusUyrCar = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrCar == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrCmt;
      CheckBox chbEusUyrCmt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrCmt == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrCum;
      CheckBox chbEusUyrCum = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrCum == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrPer;
      CheckBox chbEusUyrPer = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrPer == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrPzr;
      CheckBox chbEusUyrPzr = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrPzr == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrPzt;
      CheckBox chbEusUyrPzt = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrPzt == null) {
        break missingId;
      }

      id = R.id.chb_EusUyrSal;
      CheckBox chbEusUyrSal = ViewBindings.findChildViewById(rootView, id);
      if (chbEusUyrSal == null) {
        break missingId;
      }

      // Lookups run strictly in sequence. If all fourteen check boxes are found but this image is
      // missing, id equals R.id.img_EusOztSbhEzn at the break. The message then names it, even if
      // views later in the list are missing too.
      id = R.id.img_EusOztSbhEzn;
      ImageView imgEusOztSbhEzn = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztSbhEzn == null) {
        break missingId;
      }

      id = R.id.img_EusOztSbhEzt;
      ImageView imgEusOztSbhEzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztSbhEzt == null) {
        break missingId;
      }

      id = R.id.img_EusOztSbhSsz;
      ImageView imgEusOztSbhSsz = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztSbhSsz == null) {
        break missingId;
      }

      id = R.id.img_EusOztSbhUyr;
      ImageView imgEusOztSbhUyr = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztSbhUyr == null) {
        break missingId;
      }

      id = R.id.img_EusOztSbhUzt;
      ImageView imgEusOztSbhUzt = ViewBindings.findChildViewById(rootView, id);
      if (imgEusOztSbhUzt == null) {
        break missingId;
      }

      id = R.id.img_EusSbh;
      ImageView imgEusSbh = ViewBindings.findChildViewById(rootView, id);
      if (imgEusSbh == null) {
        break missingId;
      }

      id = R.id.img_SbhUpDwn;
      ImageView imgSbhUpDwn = ViewBindings.findChildViewById(rootView, id);
      if (imgSbhUpDwn == null) {
        break missingId;
      }

      id = R.id.lbl_SbhEznSes;
      TextView lblSbhEznSes = ViewBindings.findChildViewById(rootView, id);
      if (lblSbhEznSes == null) {
        break missingId;
      }

      id = R.id.lbl_SbhUyrSes;
      TextView lblSbhUyrSes = ViewBindings.findChildViewById(rootView, id);
      if (lblSbhUyrSes == null) {
        break missingId;
      }

      // Each lookup searches the subtree again from rootView, so bind does 43 separate searches.
      // Binding once and keeping the instance avoids repeating them.
      id = R.id.lnlOzetAyrSbh;
      LinearLayout lnlOzetAyrSbh = ViewBindings.findChildViewById(rootView, id);
      if (lnlOzetAyrSbh == null) {
        break missingId;
      }

      id = R.id.lnlSbhTumAyr;
      LinearLayout lnlSbhTumAyr = ViewBindings.findChildViewById(rootView, id);
      if (lnlSbhTumAyr == null) {
        break missingId;
      }

      id = R.id.pnlVktBslSbh;
      LinearLayout pnlVktBslSbh = ViewBindings.findChildViewById(rootView, id);
      if (pnlVktBslSbh == null) {
        break missingId;
      }

      id = R.id.swc_EusBltSbh;
      Switch swcEusBltSbh = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBltSbh == null) {
        break missingId;
      }

      id = R.id.swc_EusBluSbh;
      Switch swcEusBluSbh = ViewBindings.findChildViewById(rootView, id);
      if (swcEusBluSbh == null) {
        break missingId;
      }

      id = R.id.swc_EusEznSbh;
      Switch swcEusEznSbh = ViewBindings.findChildViewById(rootView, id);
      if (swcEusEznSbh == null) {
        break missingId;
      }

      id = R.id.swc_EusSszSbh;
      Switch swcEusSszSbh = ViewBindings.findChildViewById(rootView, id);
      if (swcEusSszSbh == null) {
        break missingId;
      }

      id = R.id.swc_EusTitSbh;
      Switch swcEusTitSbh = ViewBindings.findChildViewById(rootView, id);
      if (swcEusTitSbh == null) {
        break missingId;
      }

      id = R.id.txt_EusBilSbh;
      TextView txtEusBilSbh = ViewBindings.findChildViewById(rootView, id);
      if (txtEusBilSbh == null) {
        break missingId;
      }

      id = R.id.txt_EusOncSbh;
      TextView txtEusOncSbh = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOncSbh == null) {
        break missingId;
      }

      id = R.id.txt_EusOztSbhOnc;
      TextView txtEusOztSbhOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusOztSbhOnc == null) {
        break missingId;
      }

      // This resource id has no underscore, unlike its neighbours. The field name comes out the
      // same either way, but renaming the id in the layout requires changing the R.id reference
      // here.
      id = R.id.txtEusSbhOnc;
      TextView txtEusSbhOnc = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSbhOnc == null) {
        break missingId;
      }

      id = R.id.txt_EusSnrSbh;
      TextView txtEusSnrSbh = ViewBindings.findChildViewById(rootView, id);
      if (txtEusSnrSbh == null) {
        break missingId;
      }

      // Another id without an underscore; like txtSbhEznVkt and txtSbhUyrVkt below, it must match
      // the layout spelling exactly.
      id = R.id.txtGnsEznVkt;
      TextView txtGnsEznVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtGnsEznVkt == null) {
        break missingId;
      }

      id = R.id.txt_SbhEznMp3;
      TextView txtSbhEznMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhEznMp3 == null) {
        break missingId;
      }

      id = R.id.txt_SbhEznSvy;
      TextView txtSbhEznSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhEznSvy == null) {
        break missingId;
      }

      id = R.id.txtSbhEznVkt;
      TextView txtSbhEznVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhEznVkt == null) {
        break missingId;
      }

      id = R.id.txt_SbhUyrMp3;
      TextView txtSbhUyrMp3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhUyrMp3 == null) {
        break missingId;
      }

      id = R.id.txt_SbhUyrSvy;
      TextView txtSbhUyrSvy = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhUyrSvy == null) {
        break missingId;
      }

      // Last lookup; only when this returns non-null is the constructor reached.
      id = R.id.txtSbhUyrVkt;
      TextView txtSbhUyrVkt = ViewBindings.findChildViewById(rootView, id);
      if (txtSbhUyrVkt == null) {
        break missingId;
      }

      // All 43 views are non-null here. The cast of rootView is the final check, so a
      // non-LinearLayout root fails with ClassCastException at this point.
      return new AyarSabahBinding((LinearLayout) rootView, chbEusEznCar, chbEusEznCmt, chbEusEznCum,
          chbEusEznPer, chbEusEznPzr, chbEusEznPzt, chbEusEznSal, chbEusUyrCar, chbEusUyrCmt,
          chbEusUyrCum, chbEusUyrPer, chbEusUyrPzr, chbEusUyrPzt, chbEusUyrSal, imgEusOztSbhEzn,
          imgEusOztSbhEzt, imgEusOztSbhSsz, imgEusOztSbhUyr, imgEusOztSbhUzt, imgEusSbh,
          imgSbhUpDwn, lblSbhEznSes, lblSbhUyrSes, lnlOzetAyrSbh, lnlSbhTumAyr, pnlVktBslSbh,
          swcEusBltSbh, swcEusBluSbh, swcEusEznSbh, swcEusSszSbh, swcEusTitSbh, txtEusBilSbh,
          txtEusOncSbh, txtEusOztSbhOnc, txtEusSbhOnc, txtEusSnrSbh, txtGnsEznVkt, txtSbhEznMp3,
          txtSbhEznSvy, txtSbhEznVkt, txtSbhUyrMp3, txtSbhUyrSvy, txtSbhUyrVkt);
    }
    // Converts the numeric id left in id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that does not match this binding as NullPointerException. Callers wanting
    // to recover must catch that type specifically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
