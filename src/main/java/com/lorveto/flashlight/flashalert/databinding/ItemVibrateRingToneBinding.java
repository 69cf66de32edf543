/*
 * Exposes the imgVibrate image and the layoutImgVibrate RelativeLayout of the
 * item_vibrate_ring_tone layout, along with its ConstraintLayout root. bind, called directly or
 * through inflate, finds both by ID. It fails with a NullPointerException naming whichever view is
 * missing first.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ItemVibrateRingToneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVibrate;

  /**
   * Must be a RelativeLayout in the layout; a different class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutImgVibrate;

  private ItemVibrateRingToneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVibrate, @NonNull RelativeLayout layoutImgVibrate) {
    this.rootView = rootView;
    this.imgVibrate = imgVibrate;
    this.layoutImgVibrate = layoutImgVibrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVibrateRingToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVibrateRingToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root, not the parent; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_vibrate_ring_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVibrateRingToneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imgVibrate is checked before layoutImgVibrate, so when both are absent the message names
    // imgVibrate.
    missingId: {
      id = R.id.imgVibrate;
      ImageView imgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrate == null) {
        break missingId;
      }

      id = R.id.layoutImgVibrate;
      RelativeLayout layoutImgVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgVibrate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVibrateRingToneBinding((ConstraintLayout) rootView, imgVibrate,
          layoutImgVibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
