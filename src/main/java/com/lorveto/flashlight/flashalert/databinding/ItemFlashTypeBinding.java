/*
 * Binds a layout with two images and a name text under a ConstraintLayout root, giving callers
 * typed final fields. inflate creates the tree, attaches it to parent only on request, and passes
 * it to bind. bind looks up imgFlashType, imgStateSelect and tvFlashTypeName in that order and
 * throws, naming the first missing id. The wrapper stores references only and keeps no state
 * beyond them.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ItemFlashTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlashType;

  @NonNull
  public final ImageView imgStateSelect;

  @NonNull
  public final TextView tvFlashTypeName;

  private ItemFlashTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFlashType, @NonNull ImageView imgStateSelect,
      @NonNull TextView tvFlashTypeName) {
    this.rootView = rootView;
    this.imgFlashType = imgFlashType;
    this.imgStateSelect = imgStateSelect;
    this.tvFlashTypeName = tvFlashTypeName;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, not the plain View of the interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params, and attaching is done separately
   * below. A null parent combined with attachToParent true fails in addView.
   */
  @NonNull
  public static ItemFlashTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both image lookups come first, so a layout lacking imgStateSelect and tvFlashTypeName reports
   * imgStateSelect. The root itself is never matched by these lookups.
   */
  @NonNull
  public static ItemFlashTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.tvFlashTypeName;
      TextView tvFlashTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashTypeName == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new ItemFlashTypeBinding((ConstraintLayout) rootView, imgFlashType, imgStateSelect,
          tvFlashTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
