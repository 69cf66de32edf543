/*
 * Exposes four image views of the item_speed_flash_v2 layout and its carbon ConstraintLayout root
 * as final fields. inflate and bind both yield a binding that exists only when all four IDs
 * resolve. A missing ID stops bind at that view and throws with its resource name.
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

public final class ItemSpeedFlashV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so whatever view carries this ID must be an ImageView. Otherwise bind
   * fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ImageView cbSelected;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgNoSelect;

  @NonNull
  public final ImageView imgSelected;

  private ItemSpeedFlashV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbSelected, @NonNull ImageView imgIcon, @NonNull ImageView imgNoSelect,
      @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.imgIcon = imgIcon;
    this.imgNoSelect = imgNoSelect;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedFlashV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedFlashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; the parent only lends layout parameters
    // until addView attaches the root.
    View root = inflater.inflate(R.layout.item_speed_flash_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedFlashV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters only for the error. If both imgIcon and imgSelected are absent, id
    // holds imgIcon's ID when the block breaks, so the message names imgIcon.
    missingId: {
      id = R.id.cbSelected;
      ImageView cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgNoSelect;
      ImageView imgNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgNoSelect == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemSpeedFlashV2Binding((ConstraintLayout) rootView, cbSelected, imgIcon,
          imgNoSelect, imgSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
