/*
 * Binds the activity_speed_flash layout: a LinearLayout root with a test button, a back image and
 * a RecyclerView. inflate builds the tree and hands it to bind. bind finds btnTest, imgBack and
 * rcySpeedFlash in that order and throws with the resource name of the first absent id. Only then
 * does it call the private constructor.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ActivitySpeedFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTest;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcySpeedFlash;

  private ActivitySpeedFlashBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTest, @NonNull ImageView imgBack,
      @NonNull RecyclerView rcySpeedFlash) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.imgBack = imgBack;
    this.rcySpeedFlash = rcySpeedFlash;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; any attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speed_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedFlashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnTest;
      AppCompatButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // If this is the only missing view, id is left as R.id.rcySpeedFlash and the exception names
      // it.
      id = R.id.rcySpeedFlash;
      RecyclerView rcySpeedFlash = ViewBindings.findChildViewById(rootView, id);
      if (rcySpeedFlash == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySpeedFlashBinding((LinearLayout) rootView, btnTest, imgBack,
          rcySpeedFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
