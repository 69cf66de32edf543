/*
 * Gives typed access to activity_vibrate_ringtone. Both inflate overloads pass the inflated root
 * to bind, which finds imgBack and then rcyVibrateRingtone, and either wraps them with the root or
 * throws naming the first one absent.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

/**
 * Typed handles to the back button and vibration pattern grid of activity_vibrate_ringtone.
 */
public final class ActivityVibrateRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcyVibrateRingtone;

  /**
   * Private, so instances only come from bind, after both views have been found.
   */
  private ActivityVibrateRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rcyVibrateRingtone) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rcyVibrateRingtone = rcyVibrateRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibrateRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibrateRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_vibrate_ringtone, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibrateRingtoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // imgBack is checked first, so if both views are absent, the error names imgBack.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a missing grid leaves id as
      // R.id.rcyVibrateRingtone for the message.
      id = R.id.rcyVibrateRingtone;
      RecyclerView rcyVibrateRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rcyVibrateRingtone == null) {
        break missingId;
      }

      // Reached only with both views found. The cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityVibrateRingtoneBinding((LinearLayout) rootView, imgBack,
          rcyVibrateRingtone);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example ending in
    // id/rcyVibrateRingtone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
