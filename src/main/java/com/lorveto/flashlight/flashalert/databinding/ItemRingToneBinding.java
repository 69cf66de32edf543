/*
 * Exposes the four child views of the item_ring_tone layout and its ConstraintLayout root as final
 * fields. inflate builds the view tree and hands it to bind, which also accepts a tree inflated
 * elsewhere. bind resolves each ID once, so callers can reuse the binding instead of searching
 * again.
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

public final class ItemRingToneBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRingTone;

  @NonNull
  public final ImageView imgStateSelect;

  @NonNull
  public final TextView tvRingToneName;

  @NonNull
  public final TextView tvRingToneTime;

  private ItemRingToneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRingTone,
      @NonNull ImageView imgStateSelect, @NonNull TextView tvRingToneName,
      @NonNull TextView tvRingToneTime) {
    this.rootView = rootView;
    this.imgRingTone = imgRingTone;
    this.imgStateSelect = imgStateSelect;
    this.tvRingToneName = tvRingToneName;
    this.tvRingToneTime = tvRingToneTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind always receives the inflated
    // root; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_ring_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingToneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null result breaks out with id still set to that
    // view's ID, and later views are never searched.
    missingId: {
      id = R.id.imgRingTone;
      ImageView imgRingTone = ViewBindings.findChildViewById(rootView, id);
      if (imgRingTone == null) {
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

      id = R.id.tvRingToneTime;
      TextView tvRingToneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRingToneTime == null) {
        break missingId;
      }

      return new ItemRingToneBinding((ConstraintLayout) rootView, imgRingTone, imgStateSelect,
          tvRingToneName, tvRingToneTime);
    }
    // For a missing tvRingToneTime, the three earlier lookups succeed, id holds
    // R.id.tvRingToneTime, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
