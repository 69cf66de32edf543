/*
 * Binds the second intro page layout: a LinearLayout root with an image and two text views. The
 * image field uses the Carbon library's ImageView rather than the platform class. Both inflate
 * overloads funnel into bind, which checks imgIntro, txtDeception and txtTitle in that order and
 * throws on the first absent id.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.lorveto.flashlight.flashalert.R;

public final class FragmentIntro2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as carbon.widget.ImageView, so the layout element with this id must be that class or a
   * subclass. A plain platform ImageView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final TextView txtDeception;

  @NonNull
  public final TextView txtTitle;

  private FragmentIntro2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgIntro,
      @NonNull TextView txtDeception, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIntro = imgIntro;
    this.txtDeception = txtDeception;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the view already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIntro2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgIntro;
      ImageView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      id = R.id.txtDeception;
      TextView txtDeception = ViewBindings.findChildViewById(rootView, id);
      if (txtDeception == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentIntro2Binding((LinearLayout) rootView, imgIntro, txtDeception, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
