package com.cyleren.vaktisalat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleren.vaktisalat.R;

/**
 * View binding for the home_form layout: one non-null field per view id, all found by bind.
 */
public final class HomeFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crwMainAltAck;

  @NonNull
  public final TextView txtAnaBayram;

  @NonNull
  public final TextView txtAnaHatGun;

  @NonNull
  public final TextView txtAnaHatMub;

  @NonNull
  public final TextView txtAnaHatTar;

  @NonNull
  public final TextView txtAnaHicri;

  @NonNull
  public final TextView txtAnaSehir;

  @NonNull
  public final TextView txtAnaTarih;

  @NonNull
  public final TextView txtTesTekHat;

  private HomeFormBinding(@NonNull LinearLayout rootView, @NonNull CardView crwMainAltAck,
      @NonNull TextView txtAnaBayram, @NonNull TextView txtAnaHatGun,
      @NonNull TextView txtAnaHatMub, @NonNull TextView txtAnaHatTar, @NonNull TextView txtAnaHicri,
      @NonNull TextView txtAnaSehir, @NonNull TextView txtAnaTarih,
      @NonNull TextView txtTesTekHat) {
    this.rootView = rootView;
    this.crwMainAltAck = crwMainAltAck;
    this.txtAnaBayram = txtAnaBayram;
    this.txtAnaHatGun = txtAnaHatGun;
    this.txtAnaHatMub = txtAnaHatMub;
    this.txtAnaHatTar = txtAnaHatTar;
    this.txtAnaHicri = txtAnaHicri;
    this.txtAnaSehir = txtAnaSehir;
    this.txtAnaTarih = txtAnaTarih;
    this.txtTesTekHat = txtTesTekHat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crwMainAltAck;
      CardView crwMainAltAck = ViewBindings.findChildViewById(rootView, id);
      if (crwMainAltAck == null) {
        break missingId;
      }

      id = R.id.txtAnaBayram;
      TextView txtAnaBayram = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaBayram == null) {
        break missingId;
      }

      id = R.id.txtAnaHatGun;
      TextView txtAnaHatGun = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHatGun == null) {
        break missingId;
      }

      id = R.id.txtAnaHatMub;
      TextView txtAnaHatMub = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHatMub == null) {
        break missingId;
      }

      id = R.id.txtAnaHatTar;
      TextView txtAnaHatTar = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHatTar == null) {
        break missingId;
      }

      id = R.id.txt_AnaHicri;
      TextView txtAnaHicri = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaHicri == null) {
        break missingId;
      }

      id = R.id.txt_AnaSehir;
      TextView txtAnaSehir = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaSehir == null) {
        break missingId;
      }

      id = R.id.txt_AnaTarih;
      TextView txtAnaTarih = ViewBindings.findChildViewById(rootView, id);
      if (txtAnaTarih == null) {
        break missingId;
      }

      id = R.id.txtTesTekHat;
      TextView txtTesTekHat = ViewBindings.findChildViewById(rootView, id);
      if (txtTesTekHat == null) {
        break missingId;
      }

      return new HomeFormBinding((LinearLayout) rootView, crwMainAltAck, txtAnaBayram, txtAnaHatGun,
          txtAnaHatMub, txtAnaHatTar, txtAnaHicri, txtAnaSehir, txtAnaTarih, txtTesTekHat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
