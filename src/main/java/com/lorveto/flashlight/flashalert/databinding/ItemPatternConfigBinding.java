/*
 * Gives typed access to five child views of the item_pattern_config layout, whose root is a carbon
 * FrameLayout. Callers get an instance from inflate or bind. bind checks the IDs in declaration
 * order and either returns a binding holding every view or throws naming the first one missing.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.lorveto.flashlight.flashalert.R;

public final class ItemPatternConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFlashType;

  @NonNull
  public final ImageView imgStateSelect;

  @NonNull
  public final TextView tvRingToneName;

  /**
   * viewBorder and viewBorderBase are typed only as View, so any view class carrying those IDs is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewBorder;

  @NonNull
  public final View viewBorderBase;

  private ItemPatternConfigBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFlashType,
      @NonNull ImageView imgStateSelect, @NonNull TextView tvRingToneName,
      @NonNull View viewBorder, @NonNull View viewBorderBase) {
    this.rootView = rootView;
    this.imgFlashType = imgFlashType;
    this.imgStateSelect = imgStateSelect;
    this.tvRingToneName = tvRingToneName;
    this.viewBorder = viewBorder;
    this.viewBorderBase = viewBorderBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatternConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root receives no layout parameters from a container and is
    // not attached; use the three-argument form to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatternConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root view, which bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_pattern_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatternConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and carries id, the first ID not found, to
    // the throw below.
    missingId: {
      id = R.id.imgFlashType;
      ImageView imgFlashType = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashType == null) {
        break missingId;
      }

      id = R.id.imgStateSelect;
      ImageView imgStateSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgStateSelect == null) {
        break missingId;
      }

      id = R.id.tvRingToneName;
      TextView tvRingToneName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingToneName == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      id = R.id.viewBorderBase;
      View viewBorderBase = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderBase == null) {
        break missingId;
      }

      // The root must be the carbon FrameLayout type; a root of any other class throws
      // ClassCastException here even after all lookups succeed.
      return new ItemPatternConfigBinding((FrameLayout) rootView, imgFlashType, imgStateSelect,
          tvRingToneName, viewBorder, viewBorderBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
