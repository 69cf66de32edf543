/*
 * Binds the third intro page layout: an image and two text views under a LinearLayout root,
 * exposed as typed final fields. inflate builds the tree and may attach it to a parent, then hands
 * it to bind. bind resolves imgIntro, txtDeception and txtTitle in that order and either returns
 * the wrapper or throws, naming the first id it did not find.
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

public final class FragmentIntro3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final TextView txtDeception;

  @NonNull
  public final TextView txtTitle;

  private FragmentIntro3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgIntro,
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
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are ignored and the caller must place
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done on the next lines, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Descendants are searched but the root itself is not. For example, a layout missing only
   * txtTitle passes the first two lookups and is reported as txtTitle.
   */
  @NonNull
  public static FragmentIntro3Binding bind(@NonNull View rootView) {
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

      // Fails with ClassCastException unless the layout's top element is a LinearLayout.
      return new FragmentIntro3Binding((LinearLayout) rootView, imgIntro, txtDeception, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
