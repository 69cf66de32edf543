/*
 * Gives typed access to 25 required child views of the activity_config layout, which mixes
 * framework, AndroidX and carbon widget classes under one ConstraintLayout root. inflate creates
 * the tree and always ends in bind, and bind resolves each ID in declaration order. The order
 * decides which missing view gets reported. Only after every lookup succeeds does bind call the
 * private constructor, which stores the views in final public fields. The caller then works with
 * those fields and getRoot. No listeners, adapters or values are set here, so all behaviour of
 * these views is configured by whoever holds the binding.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ActivityConfigBinding implements ViewBinding {
  /**
   * The screen's top view. bind casts its argument to ConstraintLayout to fill this, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the btn prefix, btnCancel is a plain ImageView and btnDone a plain TextView. bind
   * checks only against the declared field type, so changing the XML element class means changing
   * the field type too.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnDone;

  /**
   * Written fully qualified because the simple name TextView already refers to
   * android.widget.TextView in this file. The two carbon text views sit alongside framework ones.
   */
  @NonNull
  public final carbon.widget.TextView btnSave;

  @NonNull
  public final carbon.widget.TextView btnTurnOnOff;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ImageView imgRingTone;

  /**
   * Fully qualified for the same reason: ImageView alone means android.widget.ImageView here. The
   * same applies to the other two carbon image fields, imgSelectedTheme and imvLocked.
   */
  @NonNull
  public final carbon.widget.ImageView imgSelected;

  @NonNull
  public final carbon.widget.ImageView imgSelectedTheme;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final ImageView imgVibrate;

  @NonNull
  public final carbon.widget.ImageView imvLocked;

  @NonNull
  public final ConstraintLayout layoutRingTone;

  @NonNull
  public final ConstraintLayout layoutSpeed;

  @NonNull
  public final ConstraintLayout layoutThemeCall;

  @NonNull
  public final ConstraintLayout layoutVibrate;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final LinearLayout llFlashOffed;

  /**
   * Only the reference is kept. No adapter or layout manager is attached here, so the list shows
   * nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView rcvListPattern;

  @NonNull
  public final SeekBar sbVolumeRingTone;

  /**
   * A Space draws nothing, yet it is required like every other field. Removing it from the layout
   * while this field remains makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRingToneName;

  @NonNull
  public final TextView tvVolume;

  /**
   * The advanced-settings binding has a field of the same name. Each binding resolves
   * R.id.txtBatteryOfSave only under its own root, so separate inflations yield separate view
   * objects.
   */
  @NonNull
  public final TextView txtBatteryOfSave;

  @NonNull
  public final TextView txtZeroPercent;

  /**
   * Private, so instances come only from bind, after all 25 lookups have returned non-null views.
   */
  private ActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnDone, @NonNull carbon.widget.TextView btnSave,
      @NonNull carbon.widget.TextView btnTurnOnOff, @NonNull ConstraintLayout clCancel,
      @NonNull ImageView imgRingTone, @NonNull carbon.widget.ImageView imgSelected,
      @NonNull carbon.widget.ImageView imgSelectedTheme, @NonNull ImageView imgSpeed,
      @NonNull ImageView imgTheme, @NonNull ImageView imgVibrate,
      @NonNull carbon.widget.ImageView imvLocked, @NonNull ConstraintLayout layoutRingTone,
      @NonNull ConstraintLayout layoutSpeed, @NonNull ConstraintLayout layoutThemeCall,
      @NonNull ConstraintLayout layoutVibrate, @NonNull LinearLayout layoutVolume,
      @NonNull LinearLayout llFlashOffed, @NonNull RecyclerView rcvListPattern,
      @NonNull SeekBar sbVolumeRingTone, @NonNull Space space, @NonNull TextView tvRingToneName,
      @NonNull TextView tvVolume, @NonNull TextView txtBatteryOfSave,
      @NonNull TextView txtZeroPercent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnSave = btnSave;
    this.btnTurnOnOff = btnTurnOnOff;
    this.clCancel = clCancel;
    this.imgRingTone = imgRingTone;
    this.imgSelected = imgSelected;
    this.imgSelectedTheme = imgSelectedTheme;
    this.imgSpeed = imgSpeed;
    this.imgTheme = imgTheme;
    this.imgVibrate = imgVibrate;
    this.imvLocked = imvLocked;
    this.layoutRingTone = layoutRingTone;
    this.layoutSpeed = layoutSpeed;
    this.layoutThemeCall = layoutThemeCall;
    this.layoutVibrate = layoutVibrate;
    this.layoutVolume = layoutVolume;
    this.llFlashOffed = llFlashOffed;
    this.rcvListPattern = rcvListPattern;
    this.sbVolumeRingTone = sbVolumeRingTone;
    this.space = space;
    this.tvRingToneName = tvRingToneName;
    this.tvVolume = tvVolume;
    this.txtBatteryOfSave = txtBatteryOfSave;
    this.txtZeroPercent = txtZeroPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. The parent still lends layout params to the
    // root, and attaching is done by hand after inflation.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code,
    // carrying the ID that failed in id.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The generic lookup returns whatever type the variable declares. If the XML element for
      // btnSave is not a carbon TextView, a ClassCastException occurs at this assignment rather
      // than a null result.
      carbon.widget.TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTurnOnOff;
      carbon.widget.TextView btnTurnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnOff == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.imgRingTone;
      ImageView imgRingTone = ViewBindings.findChildViewById(rootView, id);
      if (imgRingTone == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      carbon.widget.ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSelectedTheme;
      carbon.widget.ImageView imgSelectedTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedTheme == null) {
        break missingId;
      }

      id = R.id.imgSpeed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.imgVibrate;
      ImageView imgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrate == null) {
        break missingId;
      }

      id = R.id.imvLocked;
      carbon.widget.ImageView imvLocked = ViewBindings.findChildViewById(rootView, id);
      if (imvLocked == null) {
        break missingId;
      }

      id = R.id.layoutRingTone;
      ConstraintLayout layoutRingTone = ViewBindings.findChildViewById(rootView, id);
      if (layoutRingTone == null) {
        break missingId;
      }

      id = R.id.layoutSpeed;
      ConstraintLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layoutThemeCall;
      ConstraintLayout layoutThemeCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutThemeCall == null) {
        break missingId;
      }

      id = R.id.layoutVibrate;
      ConstraintLayout layoutVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVibrate == null) {
        break missingId;
      }

      id = R.id.layoutVolume;
      LinearLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.llFlashOffed;
      LinearLayout llFlashOffed = ViewBindings.findChildViewById(rootView, id);
      if (llFlashOffed == null) {
        break missingId;
      }

      id = R.id.rcvListPattern;
      RecyclerView rcvListPattern = ViewBindings.findChildViewById(rootView, id);
      if (rcvListPattern == null) {
        break missingId;
      }

      id = R.id.sbVolumeRingTone;
      SeekBar sbVolumeRingTone = ViewBindings.findChildViewById(rootView, id);
      if (sbVolumeRingTone == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvRingToneName;
      TextView tvRingToneName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingToneName == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.txtBatteryOfSave;
      TextView txtBatteryOfSave = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryOfSave == null) {
        break missingId;
      }

      id = R.id.txtZeroPercent;
      TextView txtZeroPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtZeroPercent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, such
      // as the four ConstraintLayout and several TextView fields, so a swap would still compile
      // while binding the wrong views.
      return new ActivityConfigBinding((ConstraintLayout) rootView, btnCancel, btnDone, btnSave,
          btnTurnOnOff, clCancel, imgRingTone, imgSelected, imgSelectedTheme, imgSpeed, imgTheme,
          imgVibrate, imvLocked, layoutRingTone, layoutSpeed, layoutThemeCall, layoutVibrate,
          layoutVolume, llFlashOffed, rcvListPattern, sbVolumeRingTone, space, tvRingToneName,
          tvVolume, txtBatteryOfSave, txtZeroPercent);
    }
    // Only the first gap is reported. If layoutVolume is missing, the sixteen lookups before it
    // pass, id holds R.id.layoutVolume, and the message ends in id/layoutVolume. If space and
    // tvVolume are both missing, only space appears, because the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
