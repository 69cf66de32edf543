/*
 * Holds typed references to the views of the activity_advance_setting layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required child by
 * ID in a fixed order and hands them all to the private constructor. Callers keep the returned
 * object, read its final fields and use getRoot for the top LinearLayout. If any required child is
 * absent, bind throws instead of returning, so a returned binding never has a null view field.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityAdvanceSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; its LinearLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set only by the constructor, so it keeps pointing at the
   * view found during bind; inflating again needs a new binding object.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgModeNormal;

  @NonNull
  public final ImageView imgModeSilent;

  @NonNull
  public final ImageView imgModeVibrate;

  @NonNull
  public final LinearLayout llModeNormal;

  @NonNull
  public final LinearLayout llModeSilent;

  @NonNull
  public final LinearLayout llModeVibrate;

  @NonNull
  public final SeekBar sbBatterySave;

  @NonNull
  public final MaterialSwitch swBatterySave;

  @NonNull
  public final MaterialSwitch swFlashOnOff;

  @NonNull
  public final MaterialSwitch swNoDisturb;

  @NonNull
  public final TextView txtBatteryOfSave;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any null
   * argument.
   */
  private ActivityAdvanceSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgModeNormal, @NonNull ImageView imgModeSilent,
      @NonNull ImageView imgModeVibrate, @NonNull LinearLayout llModeNormal,
      @NonNull LinearLayout llModeSilent, @NonNull LinearLayout llModeVibrate,
      @NonNull SeekBar sbBatterySave, @NonNull MaterialSwitch swBatterySave,
      @NonNull MaterialSwitch swFlashOnOff, @NonNull MaterialSwitch swNoDisturb,
      @NonNull TextView txtBatteryOfSave, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgModeNormal = imgModeNormal;
    this.imgModeSilent = imgModeSilent;
    this.imgModeVibrate = imgModeVibrate;
    this.llModeNormal = llModeNormal;
    this.llModeSilent = llModeSilent;
    this.llModeVibrate = llModeVibrate;
    this.sbBatterySave = sbBatterySave;
    this.swBatterySave = swBatterySave;
    this.swFlashOnOff = swFlashOnOff;
    this.swNoDisturb = swNoDisturb;
    this.txtBatteryOfSave = txtBatteryOfSave;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // attaching is done by hand below, after inflation has finished.
    View root = inflater.inflate(R.layout.activity_advance_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // On any failed lookup, break skips the return and lands on the error code after the block,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgModeNormal;
      ImageView imgModeNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgModeNormal == null) {
        break missingId;
      }

      id = R.id.imgModeSilent;
      ImageView imgModeSilent = ViewBindings.findChildViewById(rootView, id);
      if (imgModeSilent == null) {
        break missingId;
      }

      id = R.id.imgModeVibrate;
      ImageView imgModeVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgModeVibrate == null) {
        break missingId;
      }

      id = R.id.llModeNormal;
      LinearLayout llModeNormal = ViewBindings.findChildViewById(rootView, id);
      if (llModeNormal == null) {
        break missingId;
      }

      id = R.id.llModeSilent;
      LinearLayout llModeSilent = ViewBindings.findChildViewById(rootView, id);
      if (llModeSilent == null) {
        break missingId;
      }

      id = R.id.llModeVibrate;
      LinearLayout llModeVibrate = ViewBindings.findChildViewById(rootView, id);
      if (llModeVibrate == null) {
        break missingId;
      }

      id = R.id.sbBatterySave;
      SeekBar sbBatterySave = ViewBindings.findChildViewById(rootView, id);
      if (sbBatterySave == null) {
        break missingId;
      }

      id = R.id.swBatterySave;
      MaterialSwitch swBatterySave = ViewBindings.findChildViewById(rootView, id);
      if (swBatterySave == null) {
        break missingId;
      }

      id = R.id.swFlashOnOff;
      MaterialSwitch swFlashOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swFlashOnOff == null) {
        break missingId;
      }

      id = R.id.swNoDisturb;
      MaterialSwitch swNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swNoDisturb == null) {
        break missingId;
      }

      id = R.id.txtBatteryOfSave;
      TextView txtBatteryOfSave = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryOfSave == null) {
        break missingId;
      }

      id = R.id.txtTimeFrom;
      TextView txtTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txtTimeTo;
      TextView txtTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAdvanceSettingBinding((LinearLayout) rootView, imgBack, imgModeNormal,
          imgModeSilent, imgModeVibrate, llModeNormal, llModeSilent, llModeVibrate, sbBatterySave,
          swBatterySave, swFlashOnOff, swNoDisturb, txtBatteryOfSave, txtTimeFrom, txtTimeTo);
    }
    // If swNoDisturb is absent, the ten earlier lookups pass, id holds R.id.swNoDisturb, and
    // getResourceName turns it into a readable name that ends in id/swNoDisturb for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
