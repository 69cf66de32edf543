/*
 * Exposes the two image views of the item_theme_call layout and its carbon FrameLayout root.
 * inflate hands the inflated tree to bind. bind looks up imgStateSelect and then imgTheme, and
 * either returns the binding or throws naming the first ID it could not find.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.lorveto.flashlight.flashalert.R;

public final class ItemThemeCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgStateSelect;

  @NonNull
  public final ImageView imgTheme;

  private ItemThemeCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgStateSelect,
      @NonNull ImageView imgTheme) {
    this.rootView = rootView;
    this.imgStateSelect = imgStateSelect;
    this.imgTheme = imgTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; the parent, when given, still
    // sets its layout parameters.
    View root = inflater.inflate(R.layout.item_theme_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If imgStateSelect is missing, imgTheme is never searched, and id keeps the imgStateSelect ID
    // for the message below.
    missingId: {
      id = R.id.imgStateSelect;
      ImageView imgStateSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgStateSelect == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      // The root must be the carbon FrameLayout class, or this cast throws ClassCastException.
      return new ItemThemeCallBinding((FrameLayout) rootView, imgStateSelect, imgTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
