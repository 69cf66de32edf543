/*
 * Holds typed references to the root and three child views of the item_vibrate_ringtone_v2 layout,
 * so callers avoid repeated id lookups. Both inflate overloads end in bind, which finds each child
 * by id beneath the root and gives up on the first absent one. Only once all three are found does
 * it build the immutable holder.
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

public final class ItemVibrateRingtoneV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore non-null
   * once one exists.
   */
  private ItemVibrateRingtoneV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgSelect, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelect = imgSelect;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVibrateRingtoneV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVibrateRingtoneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false, so the inflater derives layout params from
    // the parent without adding the view. Attaching is then done by hand, which means
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_vibrate_ringtone_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVibrateRingtoneV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemVibrateRingtoneV2Binding((ConstraintLayout) rootView, imgIcon, imgSelect,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
