/*
 * Exposes the single imgSpeed image view of the item_speed_flash layout and its carbon
 * ConstraintLayout root. bind, called directly or through inflate, finds imgSpeed or throws naming
 * its resource.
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

import carbon.widget.ConstraintLayout;

import com.lorveto.flashlight.flashalert.R;

public final class ItemSpeedFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSpeed;

  private ItemSpeedFlashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSpeed) {
    this.rootView = rootView;
    this.imgSpeed = imgSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root, not the parent; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_speed_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedFlashBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: the ID is looked up once and a null
    // result throws at once.
    int id = R.id.imgSpeed;
    ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
    if (imgSpeed == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be the carbon ConstraintLayout class, otherwise this cast throws
    // ClassCastException.
    return new ItemSpeedFlashBinding((ConstraintLayout) rootView, imgSpeed);
  }
}
