/*
 * Exposes five image views of the item_theme_call_v2 layout and its ConstraintLayout root as final
 * fields, resolved once by bind. inflate builds the tree and passes it to bind. bind checks the
 * five IDs in declaration order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent one.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ItemThemeCallV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCallAnswer;

  @NonNull
  public final ImageView imgCallReject;

  @NonNull
  public final ImageView imgNoSelect;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Private, so bind is the only source of instances and every field is a view it found.
   */
  private ItemThemeCallV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgCallAnswer,
      @NonNull ImageView imgCallReject, @NonNull ImageView imgNoSelect,
      @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgCallAnswer = imgCallAnswer;
    this.imgCallReject = imgCallReject;
    this.imgNoSelect = imgNoSelect;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeCallV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeCallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_call_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeCallV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, with imgCallReject missing, the lookups for imgBackground and imgCallAnswer
    // succeed. The third breaks out with id set to R.id.imgCallReject, and imgNoSelect and
    // imgSelected are not searched.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCallAnswer;
      ImageView imgCallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgCallAnswer == null) {
        break missingId;
      }

      id = R.id.imgCallReject;
      ImageView imgCallReject = ViewBindings.findChildViewById(rootView, id);
      if (imgCallReject == null) {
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

      // The root must be a ConstraintLayout; another root class throws ClassCastException here.
      return new ItemThemeCallV2Binding((ConstraintLayout) rootView, imgBackground, imgCallAnswer,
          imgCallReject, imgNoSelect, imgSelected);
    }
    // getResourceName gives the full package:type/entry form of the ID, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
