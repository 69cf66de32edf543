/*
 * Gives typed, non-null handles to the views of the activity_switch layout. Every instance comes
 * from bind, either directly or through one of the inflate overloads. bind looks up each required
 * child by id: either all are found and wrapped together with the root, or it throws naming the
 * first one absent. The layout root must be a LinearLayout because bind casts it.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Typed handles to the views of activity_switch: the incoming-call and notification switches, their
 * panels and the app list row.
 */
public final class ActivitySwitchBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clIncomingCall;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout layoutSelectApp;

  @NonNull
  public final MaterialSwitch swInComingCall;

  @NonNull
  public final MaterialSwitch swNotification;

  /**
   * Private, so every instance comes from bind with all fields already non-null.
   */
  private ActivitySwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clIncomingCall, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout layoutSelectApp, @NonNull MaterialSwitch swInComingCall,
      @NonNull MaterialSwitch swNotification) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clIncomingCall = clIncomingCall;
    this.clNotification = clNotification;
    this.layoutSelectApp = layoutSelectApp;
    this.swInComingCall = swInComingCall;
    this.swNotification = swNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and no parent supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_switch, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind, which only
    // reads the view tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup breaks out of the block, id still
      // names the view that failed.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clIncomingCall;
      ConstraintLayout clIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (clIncomingCall == null) {
        break missingId;
      }

      // If clNotification is absent, btnBack and clIncomingCall have already been found. The break
      // leaves id as R.id.clNotification, and the message ends with the package:id/clNotification
      // name.
      id = R.id.clNotification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.layoutSelectApp;
      ConstraintLayout layoutSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectApp == null) {
        break missingId;
      }

      id = R.id.swInComingCall;
      MaterialSwitch swInComingCall = ViewBindings.findChildViewById(rootView, id);
      if (swInComingCall == null) {
        break missingId;
      }

      id = R.id.swNotification;
      MaterialSwitch swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySwitchBinding((LinearLayout) rootView, btnBack, clIncomingCall,
          clNotification, layoutSelectApp, swInComingCall, swNotification);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
