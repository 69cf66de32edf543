/*
 * Gives typed access to activity_theme_call. bind finds imgBack and rcyThemeCall under the root
 * and throws naming the first one absent, and both inflate overloads end in bind. Only the root,
 * cast to LinearLayout, and these two views are kept.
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
 * Typed handles to the back button and theme grid of activity_theme_call.
 */
public final class ActivityThemeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcyThemeCall;

  /**
   * Only bind calls this, so both view fields are set and non-null.
   */
  private ActivityThemeCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rcyThemeCall) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rcyThemeCall = rcyThemeCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_theme_call, parent, false);
    // parent must be non-null when attachToParent is true, because otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup. If rcyThemeCall is absent, id still holds R.id.rcyThemeCall
      // when the break reaches the throw.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rcyThemeCall;
      RecyclerView rcyThemeCall = ViewBindings.findChildViewById(rootView, id);
      if (rcyThemeCall == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityThemeCallBinding((LinearLayout) rootView, imgBack, rcyThemeCall);
    }
    // For example, when imgBack is absent, the message ends with its package:id/imgBack resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
