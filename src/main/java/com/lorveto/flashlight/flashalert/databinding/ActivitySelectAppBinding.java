/*
 * Gives typed access to the activity_select_app layout: a ConstraintLayout root holding a back
 * image, a toolbar row, a ProgressBar and a RecyclerView. inflate builds the tree and passes it to
 * bind. bind looks the four views up by id in declaration order and throws with the resource name
 * of the first missing id. Only after all four are found does it create the binding through the
 * private constructor.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.flashlight.flashalert.R;

public final class ActivitySelectAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar prgLoad;

  @NonNull
  public final RecyclerView rcyApp;

  private ActivitySelectAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llToolbar, @NonNull ProgressBar prgLoad,
      @NonNull RecyclerView rcyApp) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llToolbar = llToolbar;
    this.prgLoad = prgLoad;
    this.rcyApp = rcyApp;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_app, parent, false);
    // Added by hand after inflation so the returned view stays the layout root; parent must be
    // non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches the children of rootView and their subtrees, so the ids must
      // belong to views below the root.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.prgLoad;
      ProgressBar prgLoad = ViewBindings.findChildViewById(rootView, id);
      if (prgLoad == null) {
        break missingId;
      }

      id = R.id.rcyApp;
      RecyclerView rcyApp = ViewBindings.findChildViewById(rootView, id);
      if (rcyApp == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a root of another class throws ClassCastException.
      return new ActivitySelectAppBinding((ConstraintLayout) rootView, imgBack, llToolbar, prgLoad,
          rcyApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
