/*
 * Binds the layout_home screen: each view the code needs is looked up once by id and kept in a
 * public final field. Two fields are not views but nested LayoutNativeAds2Binding holders built
 * over sub-layouts. Control runs from inflate to bind to the private constructor. bind checks the
 * ids in a fixed order and throws on the first one that is absent, so a returned instance never
 * has a null field. The object holds no mutable state of its own; callers reach the views through
 * the fields and the root through getRoot.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;

import com.lorveto.flashlight.flashalert.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * An instance keeps strong references to all of these views, so while it is reachable the whole
 * view tree stays reachable.
 */
public final class LayoutHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgIncoming;

  @NonNull
  public final View bgNotify;

  /**
   * The four NestedScrollView fields are only located here; nothing in this class shows, hides or
   * scrolls them.
   */
  @NonNull
  public final NestedScrollView clAlertScrollView;

  @NonNull
  public final NestedScrollView clFlashLightScrollView;

  @NonNull
  public final ConstraintLayout clOptionAlert;

  @NonNull
  public final NestedScrollView clRingtoneScrollView;

  @NonNull
  public final NestedScrollView clThemeCallScrollView;

  @NonNull
  public final ImageView imgAdvancedSetting;

  @NonNull
  public final AppCompatImageView imgFlash;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgNextNotification;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final AppCompatImageView imvFlashAlert;

  @NonNull
  public final AppCompatImageView imvFlashLight;

  @NonNull
  public final AppCompatImageView imvRingtone;

  @NonNull
  public final AppCompatImageView imvTheme;

  @NonNull
  public final ConstraintLayout layoutAdvancedSetting;

  /**
   * Not a view but a nested binding, built by LayoutNativeAds2Binding.bind from the view with id
   * layoutNativeAd. That layout's children are reached through this object rather than through
   * this class.
   */
  @NonNull
  public final LayoutNativeAds2Binding layoutNativeAd;

  /**
   * Same arrangement as layoutNativeAd, over the separate view with id layoutNativeAd2.
   */
  @NonNull
  public final LayoutNativeAds2Binding layoutNativeAd2;

  @NonNull
  public final View lineHor4;

  @NonNull
  public final View lineHorAdvSetting;

  @NonNull
  public final View lineIncomming;

  @NonNull
  public final View lineNotify;

  /**
   * LinearLayout here is carbon.widget.LinearLayout, from the import, not
   * android.widget.LinearLayout; code that casts or replaces this view must use that type.
   */
  @NonNull
  public final LinearLayout llActionBottom;

  @NonNull
  public final LinearLayoutCompat llAlert;

  @NonNull
  public final LinearLayoutCompat llLight;

  @NonNull
  public final LinearLayoutCompat llRingtone;

  @NonNull
  public final LinearLayoutCompat llTheme;

  /**
   * The RecyclerView fields are bare references: no adapter or layout manager is set here, so the
   * using code must supply both before any items show.
   */
  @NonNull
  public final RecyclerView rcvFlashType;

  @NonNull
  public final RecyclerView rcvRingTone;

  @NonNull
  public final RecyclerView rcvSpeedFlash;

  @NonNull
  public final RecyclerView rcvThemeCall;

  /**
   * Declared as an AppCompatImageView despite the sw prefix. ImageView does not implement
   * Checkable, so this view has no checked state, and any on/off look must be set by the code that
   * uses it.
   */
  @NonNull
  public final AppCompatImageView swInComingCall;

  /**
   * Written with its full package because the simple name ImageView already means
   * android.widget.ImageView in this file; the same applies to swPowerLight.
   */
  @NonNull
  public final carbon.widget.ImageView swPowerAlert;

  @NonNull
  public final carbon.widget.ImageView swPowerLight;

  /**
   * Unlike the sw fields above, this one and swThemeCall are MaterialSwitch views, so they do
   * carry a checked state.
   */
  @NonNull
  public final MaterialSwitch swRingTone;

  @NonNull
  public final MaterialSwitch swThemeCall;

  @NonNull
  public final TextView tvDesIncoming;

  @NonNull
  public final TextView tvThemeCall;

  @NonNull
  public final TextView tvTitleAlert;

  @NonNull
  public final TextView tvTitleIncomingCall;

  @NonNull
  public final TextView tvTitleLight;

  @NonNull
  public final TextView tvTitleNotification;

  @NonNull
  public final TextView tvTitlePopular;

  @NonNull
  public final TextView tvTitlePower;

  @NonNull
  public final TextView tvTitleRingtone;

  @NonNull
  public final TextView tvTitleSpeed;

  private LayoutHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgIncoming,
      @NonNull View bgNotify, @NonNull NestedScrollView clAlertScrollView,
      @NonNull NestedScrollView clFlashLightScrollView, @NonNull ConstraintLayout clOptionAlert,
      @NonNull NestedScrollView clRingtoneScrollView,
      @NonNull NestedScrollView clThemeCallScrollView, @NonNull ImageView imgAdvancedSetting,
      @NonNull AppCompatImageView imgFlash, @NonNull ImageView imgNext,
      @NonNull ImageView imgNextNotification, @NonNull ImageView imgNotification,
      @NonNull ImageView imgPhone, @NonNull AppCompatImageView imvFlashAlert,
      @NonNull AppCompatImageView imvFlashLight, @NonNull AppCompatImageView imvRingtone,
      @NonNull AppCompatImageView imvTheme, @NonNull ConstraintLayout layoutAdvancedSetting,
      @NonNull LayoutNativeAds2Binding layoutNativeAd,
      @NonNull LayoutNativeAds2Binding layoutNativeAd2, @NonNull View lineHor4,
      @NonNull View lineHorAdvSetting, @NonNull View lineIncomming, @NonNull View lineNotify,
      @NonNull LinearLayout llActionBottom, @NonNull LinearLayoutCompat llAlert,
      @NonNull LinearLayoutCompat llLight, @NonNull LinearLayoutCompat llRingtone,
      @NonNull LinearLayoutCompat llTheme, @NonNull RecyclerView rcvFlashType,
      @NonNull RecyclerView rcvRingTone, @NonNull RecyclerView rcvSpeedFlash,
      @NonNull RecyclerView rcvThemeCall, @NonNull AppCompatImageView swInComingCall,
      @NonNull carbon.widget.ImageView swPowerAlert, @NonNull carbon.widget.ImageView swPowerLight,
      @NonNull MaterialSwitch swRingTone, @NonNull MaterialSwitch swThemeCall,
      @NonNull TextView tvDesIncoming, @NonNull TextView tvThemeCall,
      @NonNull TextView tvTitleAlert, @NonNull TextView tvTitleIncomingCall,
      @NonNull TextView tvTitleLight, @NonNull TextView tvTitleNotification,
      @NonNull TextView tvTitlePopular, @NonNull TextView tvTitlePower,
      @NonNull TextView tvTitleRingtone, @NonNull TextView tvTitleSpeed) {
    this.rootView = rootView;
    this.bgIncoming = bgIncoming;
    this.bgNotify = bgNotify;
    this.clAlertScrollView = clAlertScrollView;
    this.clFlashLightScrollView = clFlashLightScrollView;
    this.clOptionAlert = clOptionAlert;
    this.clRingtoneScrollView = clRingtoneScrollView;
    this.clThemeCallScrollView = clThemeCallScrollView;
    this.imgAdvancedSetting = imgAdvancedSetting;
    this.imgFlash = imgFlash;
    this.imgNext = imgNext;
    this.imgNextNotification = imgNextNotification;
    this.imgNotification = imgNotification;
    this.imgPhone = imgPhone;
    this.imvFlashAlert = imvFlashAlert;
    this.imvFlashLight = imvFlashLight;
    this.imvRingtone = imvRingtone;
    this.imvTheme = imvTheme;
    this.layoutAdvancedSetting = layoutAdvancedSetting;
    this.layoutNativeAd = layoutNativeAd;
    this.layoutNativeAd2 = layoutNativeAd2;
    this.lineHor4 = lineHor4;
    this.lineHorAdvSetting = lineHorAdvSetting;
    this.lineIncomming = lineIncomming;
    this.lineNotify = lineNotify;
    this.llActionBottom = llActionBottom;
    this.llAlert = llAlert;
    this.llLight = llLight;
    this.llRingtone = llRingtone;
    this.llTheme = llTheme;
    this.rcvFlashType = rcvFlashType;
    this.rcvRingTone = rcvRingTone;
    this.rcvSpeedFlash = rcvSpeedFlash;
    this.rcvThemeCall = rcvThemeCall;
    this.swInComingCall = swInComingCall;
    this.swPowerAlert = swPowerAlert;
    this.swPowerLight = swPowerLight;
    this.swRingTone = swRingTone;
    this.swThemeCall = swThemeCall;
    this.tvDesIncoming = tvDesIncoming;
    this.tvThemeCall = tvThemeCall;
    this.tvTitleAlert = tvTitleAlert;
    this.tvTitleIncomingCall = tvTitleIncomingCall;
    this.tvTitleLight = tvTitleLight;
    this.tvTitleNotification = tvTitleNotification;
    this.tvTitlePopular = tvTitlePopular;
    this.tvTitlePower = tvTitlePower;
    this.tvTitleRingtone = tvTitleRingtone;
    this.tvTitleSpeed = tvTitleSpeed;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout to match rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   * Use the three-argument form when the view will go into a known container.
   */
  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when attachToParent is true. The parent only supplies
    // LayoutParams here and the add happens below, so the inflater returns the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this addView call
      // throws NullPointerException. Adding happens before bind, so a bind failure leaves the view
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root obtained any way, from inflate or from a view inflated elsewhere. It must be a
   * ConstraintLayout with every id below somewhere beneath it, or this method throws.
   */
  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Control can leave this block only through a break, because its last statement returns; the
    // code after the block therefore runs only on failure.
    missingId: {
      // Each step writes id before its lookup, so if this lookup fails the message names
      // bgIncoming. If bgIncoming and bgNotify are both absent, only bgIncoming is reported,
      // because the checks stop at the first gap.
      id = R.id.bgIncoming;
      View bgIncoming = ViewBindings.findChildViewById(rootView, id);
      if (bgIncoming == null) {
        break missingId;
      }

      id = R.id.bgNotify;
      View bgNotify = ViewBindings.findChildViewById(rootView, id);
      if (bgNotify == null) {
        break missingId;
      }

      id = R.id.clAlertScrollView;
      // findChildViewById is generic, so the cast to NestedScrollView happens on assignment. A
      // view with this id but another type throws ClassCastException here instead of reaching the
      // missing-id path.
      NestedScrollView clAlertScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clAlertScrollView == null) {
        break missingId;
      }

      id = R.id.clFlashLightScrollView;
      NestedScrollView clFlashLightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clFlashLightScrollView == null) {
        break missingId;
      }

      id = R.id.clOptionAlert;
      ConstraintLayout clOptionAlert = ViewBindings.findChildViewById(rootView, id);
      if (clOptionAlert == null) {
        break missingId;
      }

      id = R.id.clRingtoneScrollView;
      NestedScrollView clRingtoneScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clRingtoneScrollView == null) {
        break missingId;
      }

      id = R.id.clThemeCallScrollView;
      NestedScrollView clThemeCallScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clThemeCallScrollView == null) {
        break missingId;
      }

      id = R.id.imgAdvancedSetting;
      ImageView imgAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      AppCompatImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgNextNotification;
      ImageView imgNextNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNextNotification == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.imvFlashAlert;
      AppCompatImageView imvFlashAlert = ViewBindings.findChildViewById(rootView, id);
      if (imvFlashAlert == null) {
        break missingId;
      }

      id = R.id.imvFlashLight;
      AppCompatImageView imvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (imvFlashLight == null) {
        break missingId;
      }

      id = R.id.imvRingtone;
      AppCompatImageView imvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (imvRingtone == null) {
        break missingId;
      }

      id = R.id.imvTheme;
      AppCompatImageView imvTheme = ViewBindings.findChildViewById(rootView, id);
      if (imvTheme == null) {
        break missingId;
      }

      id = R.id.layoutAdvancedSetting;
      ConstraintLayout layoutAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.layoutNativeAd;
      View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves this method at once. The ids after
      // layoutNativeAd are then never checked, and the error comes from the nested call, not from
      // the message below.
      LayoutNativeAds2Binding binding_layoutNativeAd = LayoutNativeAds2Binding.bind(layoutNativeAd);

      id = R.id.layoutNativeAd2;
      View layoutNativeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAd2 == null) {
        break missingId;
      }
      // Built from a different view than binding_layoutNativeAd, so the two nested bindings look
      // up their children separately even though they share one binding class.
      LayoutNativeAds2Binding binding_layoutNativeAd2 = LayoutNativeAds2Binding.bind(layoutNativeAd2);

      id = R.id.lineHor4;
      View lineHor4 = ViewBindings.findChildViewById(rootView, id);
      if (lineHor4 == null) {
        break missingId;
      }

      id = R.id.lineHorAdvSetting;
      View lineHorAdvSetting = ViewBindings.findChildViewById(rootView, id);
      if (lineHorAdvSetting == null) {
        break missingId;
      }

      id = R.id.lineIncomming;
      View lineIncomming = ViewBindings.findChildViewById(rootView, id);
      if (lineIncomming == null) {
        break missingId;
      }

      id = R.id.lineNotify;
      View lineNotify = ViewBindings.findChildViewById(rootView, id);
      if (lineNotify == null) {
        break missingId;
      }

      id = R.id.llActionBottom;
      LinearLayout llActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llActionBottom == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayoutCompat llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayoutCompat llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.llRingtone;
      LinearLayoutCompat llRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llRingtone == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayoutCompat llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.rcvFlashType;
      RecyclerView rcvFlashType = ViewBindings.findChildViewById(rootView, id);
      if (rcvFlashType == null) {
        break missingId;
      }

      id = R.id.rcvRingTone;
      RecyclerView rcvRingTone = ViewBindings.findChildViewById(rootView, id);
      if (rcvRingTone == null) {
        break missingId;
      }

      id = R.id.rcvSpeedFlash;
      RecyclerView rcvSpeedFlash = ViewBindings.findChildViewById(rootView, id);
      if (rcvSpeedFlash == null) {
        break missingId;
      }

      id = R.id.rcvThemeCall;
      RecyclerView rcvThemeCall = ViewBindings.findChildViewById(rootView, id);
      if (rcvThemeCall == null) {
        break missingId;
      }

      id = R.id.swInComingCall;
      AppCompatImageView swInComingCall = ViewBindings.findChildViewById(rootView, id);
      if (swInComingCall == null) {
        break missingId;
      }

      id = R.id.swPowerAlert;
      // Resolved with the fully qualified carbon type so the generic cast matches the field; a
      // plain android.widget.ImageView under this id would fail that cast.
      carbon.widget.ImageView swPowerAlert = ViewBindings.findChildViewById(rootView, id);
      if (swPowerAlert == null) {
        break missingId;
      }

      id = R.id.swPowerLight;
      carbon.widget.ImageView swPowerLight = ViewBindings.findChildViewById(rootView, id);
      if (swPowerLight == null) {
        break missingId;
      }

      id = R.id.swRingTone;
      MaterialSwitch swRingTone = ViewBindings.findChildViewById(rootView, id);
      if (swRingTone == null) {
        break missingId;
      }

      id = R.id.swThemeCall;
      MaterialSwitch swThemeCall = ViewBindings.findChildViewById(rootView, id);
      if (swThemeCall == null) {
        break missingId;
      }

      id = R.id.tvDesIncoming;
      TextView tvDesIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvDesIncoming == null) {
        break missingId;
      }

      id = R.id.tvThemeCall;
      TextView tvThemeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCall == null) {
        break missingId;
      }

      id = R.id.tvTitleAlert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      id = R.id.tvTitleIncomingCall;
      TextView tvTitleIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIncomingCall == null) {
        break missingId;
      }

      id = R.id.tvTitleLight;
      TextView tvTitleLight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLight == null) {
        break missingId;
      }

      id = R.id.tvTitleNotification;
      TextView tvTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotification == null) {
        break missingId;
      }

      id = R.id.tvTitlePopular;
      TextView tvTitlePopular = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopular == null) {
        break missingId;
      }

      id = R.id.tvTitlePower;
      TextView tvTitlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePower == null) {
        break missingId;
      }

      id = R.id.tvTitleRingtone;
      TextView tvTitleRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRingtone == null) {
        break missingId;
      }

      // Last required lookup; when it passes, every local above is non-null and the constructor
      // below can run.
      id = R.id.tvTitleSpeed;
      TextView tvTitleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpeed == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all lookups have succeeded. Arguments follow the
      // constructor's parameter order, with the two nested bindings passed in place of their
      // views.
      return new LayoutHomeBinding((ConstraintLayout) rootView, bgIncoming, bgNotify,
          clAlertScrollView, clFlashLightScrollView, clOptionAlert, clRingtoneScrollView,
          clThemeCallScrollView, imgAdvancedSetting, imgFlash, imgNext, imgNextNotification,
          imgNotification, imgPhone, imvFlashAlert, imvFlashLight, imvRingtone, imvTheme,
          layoutAdvancedSetting, binding_layoutNativeAd, binding_layoutNativeAd2, lineHor4,
          lineHorAdvSetting, lineIncomming, lineNotify, llActionBottom, llAlert, llLight,
          llRingtone, llTheme, rcvFlashType, rcvRingTone, rcvSpeedFlash, rcvThemeCall,
          swInComingCall, swPowerAlert, swPowerLight, swRingTone, swThemeCall, tvDesIncoming,
          tvThemeCall, tvTitleAlert, tvTitleIncomingCall, tvTitleLight, tvTitleNotification,
          tvTitlePopular, tvTitlePower, tvTitleRingtone, tvTitleSpeed);
    }
    // Reached only through a break, while id still holds the failed id. getResourceName turns it
    // into the full package:type/entry form, so a missing tvTitleSpeed gives a name ending in
    // id/tvTitleSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates out of both inflate overloads; no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
