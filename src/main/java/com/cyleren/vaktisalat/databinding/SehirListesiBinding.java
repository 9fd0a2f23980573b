/*
 * Gives typed access to the sehir_listesi layout. Under a LinearLayout root it exposes an
 * EditText, an ImageView, five LinearLayouts, a ProgressBar, a RelativeLayout, two RecyclerViews
 * and four TextViews. Construction always flows through bind, whether the tree comes from one of
 * the inflate overloads or from a view the caller already has. bind looks up the fifteen ids one
 * by one and stops at the first miss, so a binding exists only when every lookup found its view.
 */
package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the sehir_listesi layout: one non-null field per view id, all found by bind.
 */
public final class SehirListesiBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is also the view that bind searched for the other
   * fifteen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSehirAra;

  @NonNull
  public final ImageView imgSehArmTur;

  @NonNull
  public final LinearLayout lnlSehListArmPnl;

  @NonNull
  public final LinearLayout lnlSehListSehPnl;

  @NonNull
  public final LinearLayout lnlSehirFav;

  @NonNull
  public final LinearLayout lnlSehirLst;

  @NonNull
  public final LinearLayout lnlTBarSehLst;

  @NonNull
  public final ProgressBar prgBarSeh;

  @NonNull
  public final RelativeLayout rllSehirLstBody;

  /**
   * rswFavori and rswSehirr are both RecyclerViews and sit next to each other in the constructor,
   * so their order there must match bind's call.
   */
  @NonNull
  public final RecyclerView rswFavori;

  @NonNull
  public final RecyclerView rswSehirr;

  @NonNull
  public final TextView txtFavSehir;

  @NonNull
  public final TextView txtSehFavTit;

  @NonNull
  public final TextView txtSehFavUlk;

  @NonNull
  public final TextView txtSehListTR;

  private SehirListesiBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSehirAra,
      @NonNull ImageView imgSehArmTur, @NonNull LinearLayout lnlSehListArmPnl,
      @NonNull LinearLayout lnlSehListSehPnl, @NonNull LinearLayout lnlSehirFav,
      @NonNull LinearLayout lnlSehirLst, @NonNull LinearLayout lnlTBarSehLst,
      @NonNull ProgressBar prgBarSeh, @NonNull RelativeLayout rllSehirLstBody,
      @NonNull RecyclerView rswFavori, @NonNull RecyclerView rswSehirr,
      @NonNull TextView txtFavSehir, @NonNull TextView txtSehFavTit, @NonNull TextView txtSehFavUlk,
      @NonNull TextView txtSehListTR) {
    this.rootView = rootView;
    this.edtSehirAra = edtSehirAra;
    this.imgSehArmTur = imgSehArmTur;
    this.lnlSehListArmPnl = lnlSehListArmPnl;
    this.lnlSehListSehPnl = lnlSehListSehPnl;
    this.lnlSehirFav = lnlSehirFav;
    this.lnlSehirLst = lnlSehirLst;
    this.lnlTBarSehLst = lnlTBarSehLst;
    this.prgBarSeh = prgBarSeh;
    this.rllSehirLstBody = rllSehirLstBody;
    this.rswFavori = rswFavori;
    this.rswSehirr = rswSehirr;
    this.txtFavSehir = txtFavSehir;
    this.txtSehFavTit = txtSehFavTit;
    this.txtSehFavUlk = txtSehFavUlk;
    this.txtSehListTR = txtSehListTR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SehirListesiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SehirListesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. When attachToParent
    // is true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sehir_listesi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SehirListesiBinding bind(@NonNull View rootView) {
    // Set just before each lookup; after a break it holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.edtSehirAra;
      // Lookups run in the same order as the fields, so this one is reported first when several
      // views are absent.
      EditText edtSehirAra = ViewBindings.findChildViewById(rootView, id);
      if (edtSehirAra == null) {
        break missingId;
      }

      id = R.id.imgSehArmTur;
      ImageView imgSehArmTur = ViewBindings.findChildViewById(rootView, id);
      if (imgSehArmTur == null) {
        break missingId;
      }

      id = R.id.lnlSehListArmPnl;
      LinearLayout lnlSehListArmPnl = ViewBindings.findChildViewById(rootView, id);
      if (lnlSehListArmPnl == null) {
        break missingId;
      }

      id = R.id.lnlSehListSehPnl;
      LinearLayout lnlSehListSehPnl = ViewBindings.findChildViewById(rootView, id);
      if (lnlSehListSehPnl == null) {
        break missingId;
      }

      id = R.id.lnlSehirFav;
      LinearLayout lnlSehirFav = ViewBindings.findChildViewById(rootView, id);
      if (lnlSehirFav == null) {
        break missingId;
      }

      id = R.id.lnlSehirLst;
      LinearLayout lnlSehirLst = ViewBindings.findChildViewById(rootView, id);
      if (lnlSehirLst == null) {
        break missingId;
      }

      id = R.id.lnlTBarSehLst;
      LinearLayout lnlTBarSehLst = ViewBindings.findChildViewById(rootView, id);
      if (lnlTBarSehLst == null) {
        break missingId;
      }

      id = R.id.prgBarSeh;
      ProgressBar prgBarSeh = ViewBindings.findChildViewById(rootView, id);
      if (prgBarSeh == null) {
        break missingId;
      }

      id = R.id.rllSehirLstBody;
      RelativeLayout rllSehirLstBody = ViewBindings.findChildViewById(rootView, id);
      if (rllSehirLstBody == null) {
        break missingId;
      }

      id = R.id.rswFavori;
      // The found view must be a RecyclerView or a subclass for this assignment to succeed.
      RecyclerView rswFavori = ViewBindings.findChildViewById(rootView, id);
      if (rswFavori == null) {
        break missingId;
      }

      id = R.id.rswSehirr;
      RecyclerView rswSehirr = ViewBindings.findChildViewById(rootView, id);
      if (rswSehirr == null) {
        break missingId;
      }

      id = R.id.txtFavSehir;
      TextView txtFavSehir = ViewBindings.findChildViewById(rootView, id);
      if (txtFavSehir == null) {
        break missingId;
      }

      id = R.id.txtSehFavTit;
      TextView txtSehFavTit = ViewBindings.findChildViewById(rootView, id);
      if (txtSehFavTit == null) {
        break missingId;
      }

      id = R.id.txtSehFavUlk;
      TextView txtSehFavUlk = ViewBindings.findChildViewById(rootView, id);
      if (txtSehFavUlk == null) {
        break missingId;
      }

      id = R.id.txtSehListTR;
      TextView txtSehListTR = ViewBindings.findChildViewById(rootView, id);
      if (txtSehListTR == null) {
        break missingId;
      }

      // All fifteen views resolved; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new SehirListesiBinding((LinearLayout) rootView, edtSehirAra, imgSehArmTur,
          lnlSehListArmPnl, lnlSehListSehPnl, lnlSehirFav, lnlSehirLst, lnlTBarSehLst, prgBarSeh,
          rllSehirLstBody, rswFavori, rswSehirr, txtFavSehir, txtSehFavTit, txtSehFavUlk,
          txtSehListTR);
    }
    // Builds the message from the failed id's resource name and throws, so bind never returns a
    // partly filled binding. When inflate has already attached the root to parent, the root stays
    // attached while the exception passes out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
