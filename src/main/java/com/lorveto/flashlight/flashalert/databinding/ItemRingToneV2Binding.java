/*
 * Exposes the item_ring_tone_v2 layout as typed fields: four child views found by ID, plus the
 * ConstraintLayout root. The root can be reached both through getRoot and through viewAll.
 * Instances come only from bind, called directly or through inflate, and exist only when all four
 * children were found.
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

public final class ItemRingToneV2Binding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView, since bind fills it with the root itself rather than
   * with a child lookup.
   */
  @NonNull
  public final ConstraintLayout viewAll;

  private ItemRingToneV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRingTone,
      @NonNull ImageView imgStateSelect, @NonNull TextView tvRingToneName,
      @NonNull TextView tvRingToneTime, @NonNull ConstraintLayout viewAll) {
    this.rootView = rootView;
    this.imgRingTone = imgRingTone;
    this.imgStateSelect = imgStateSelect;
    this.tvRingToneName = tvRingToneName;
    this.tvRingToneTime = tvRingToneTime;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingToneV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingToneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent, if given, only sets
    // its layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.item_ring_tone_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingToneV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the four children can fail. viewAll is taken from the root after the last check, so it
    // never reaches the throw below.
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

      // viewAll is the root itself, so the root must be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      return new ItemRingToneV2Binding((ConstraintLayout) rootView, imgRingTone, imgStateSelect,
          tvRingToneName, tvRingToneTime, viewAll);
    }
    // If only the first two lookups succeed, id holds R.id.tvRingToneName and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
