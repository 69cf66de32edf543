/*
 * Binds a layout made of an icon, an enable switch and a title text under a LinearLayout root,
 * exposing them as typed final fields. inflate builds the tree, adds it to the parent only when
 * asked, and passes it to bind. bind looks up imgIcon, swEnable and txtTitle in that order and
 * throws, naming the first one absent.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final MaterialSwitch swEnable;

  @NonNull
  public final TextView txtTitle;

  private ItemAppInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull MaterialSwitch swEnable, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.swEnable = swEnable;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not turned into layout params for any
    // container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the root get parent-specific layout params while
   * leaving the adding to the caller. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the switch id is missing, imgIcon passes, the swEnable lookup returns null,
   * and the exception names swEnable even if txtTitle is also absent.
   */
  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.swEnable;
      MaterialSwitch swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemAppInfoBinding((LinearLayout) rootView, imgIcon, swEnable, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
