/*
 * Binds the activity_select_language layout: a LinearLayout root with a RecyclerView, a next
 * button and views for a native ad (icon, headline, body, action button, a NativeAdView container
 * and a label). inflate builds the tree and passes its root to bind. bind finds the nine child
 * views by id in order and throws naming the first one missing. Only then does the private
 * constructor store them.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.lorveto.flashlight.flashalert.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four ad fields come from snake-case ids (ad_app_icon, ad_body, ad_call_to_action, ad_headline)
   * while the field names are camel case; a change to these layout ids must follow that mapping in
   * bind.
   */
  @NonNull
  public final AppCompatImageView adAppIcon;

  /**
   * TextView in this file is android.widget.TextView, unlike the carbon TextView used in
   * ActivityIntroBinding.
   */
  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final LinearLayout adView;

  /**
   * Typed as carbon.widget.ImageView through the import, not android.widget.ImageView.
   */
  @NonNull
  public final ImageView btnNext;

  /**
   * NativeAdView comes from the imported ads package; it is found by id like the plain views.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RecyclerView rcyLanguage;

  @NonNull
  public final TextView txtAd;

  private ActivitySelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull LinearLayout adView, @NonNull ImageView btnNext,
      @NonNull NativeAdView nativeAdView, @NonNull RecyclerView rcyLanguage,
      @NonNull TextView txtAd) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adView = adView;
    this.btnNext = btnNext;
    this.nativeAdView = nativeAdView;
    this.rcyLanguage = rcyLanguage;
    this.txtAd = txtAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are missing only the first, starting
      // at ad_app_icon, is reported.
      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rcyLanguage;
      RecyclerView rcyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcyLanguage == null) {
        break missingId;
      }

      id = R.id.txtAd;
      TextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      // Every lookup has passed; the cast of rootView to LinearLayout throws ClassCastException
      // for a root of another class.
      return new ActivitySelectLanguageBinding((LinearLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adView, btnNext, nativeAdView, rcyLanguage, txtAd);
    }
    // Example: if only txtAd is absent, the eight earlier lookups pass, id is R.id.txtAd, and the
    // message ends with its resource name, <package>:id/txtAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
