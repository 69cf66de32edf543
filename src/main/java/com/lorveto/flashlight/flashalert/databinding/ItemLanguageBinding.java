/*
 * Gives typed access to the seven child views of the item_language layout and its ConstraintLayout
 * root. Both inflate overloads end in bind. bind can also be called on a view inflated elsewhere.
 * It looks up each child ID in a fixed order and builds the binding only when every lookup has
 * found a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLanguage;

  @NonNull
  public final ImageView imgNoSelect;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final carbon.widget.ImageView imvLanguageSelected;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout viewAll;

  /**
   * Private, so every instance comes from bind with all views already found and non-null.
   */
  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLanguage,
      @NonNull ImageView imgNoSelect, @NonNull ImageView imgSelected,
      @NonNull carbon.widget.ImageView imvLanguageSelected, @NonNull TextView txtName,
      @NonNull TextView txtTitle, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.iconLanguage = iconLanguage;
    this.imgNoSelect = imgNoSelect;
    this.imgSelected = imgSelected;
    this.imvLanguageSelected = imvLanguageSelected;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent.
    // The parent is still passed so the root gets layout parameters from it. addView below
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing ID. For example, if txtName is absent, the four earlier lookups pass and the error
    // names txtName.
    missingId: {
      id = R.id.iconLanguage;
      ImageView iconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconLanguage == null) {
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

      id = R.id.imvLanguageSelected;
      // The result type follows the variable, so a view of a different class under this ID throws
      // ClassCastException instead of breaking out.
      carbon.widget.ImageView imvLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imvLanguageSelected == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewAll;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ItemLanguageBinding((ConstraintLayout) rootView, iconLanguage, imgNoSelect,
          imgSelected, imvLanguageSelected, txtName, txtTitle, viewAll);
    }
    // The numeric ID is turned back into its resource name for the message, so a layout lacking a
    // required view fails here rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
