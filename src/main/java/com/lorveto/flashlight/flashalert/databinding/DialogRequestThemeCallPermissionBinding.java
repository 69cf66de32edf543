/*
 * Wraps the permission dialog layout (a close icon, four switches with their labels, and several
 * text lines) in typed fields, so callers do not repeat view lookups. Both inflate overloads end
 * in bind. bind finds each child by id in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. The instance only holds references and changes no view
 * state. The views stay owned by the hierarchy under getRoot.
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

/**
 * Holds one final reference for each child view, plus the root. Every field is set once by the
 * private constructor, so an instance can only be obtained through inflate or bind.
 */
public final class DialogRequestThemeCallPermissionBinding implements ViewBinding {
  /**
   * This field is private and is exposed through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialSwitch swAnswerCall;

  @NonNull
  public final MaterialSwitch swChangeDialler;

  @NonNull
  public final MaterialSwitch swOverlayApp;

  @NonNull
  public final MaterialSwitch swReadContact;

  @NonNull
  public final TextView tvAnswerCall;

  @NonNull
  public final TextView tvChangeDialler;

  @NonNull
  public final TextView tvDes0;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvOverlayApp;

  @NonNull
  public final TextView tvReadContact;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already checked for null; the constructor does no checking of its
   * own.
   */
  private DialogRequestThemeCallPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialSwitch swAnswerCall,
      @NonNull MaterialSwitch swChangeDialler, @NonNull MaterialSwitch swOverlayApp,
      @NonNull MaterialSwitch swReadContact, @NonNull TextView tvAnswerCall,
      @NonNull TextView tvChangeDialler, @NonNull TextView tvDes0, @NonNull TextView tvDes1,
      @NonNull TextView tvDes2, @NonNull TextView tvDes3, @NonNull TextView tvOverlayApp,
      @NonNull TextView tvReadContact, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.swAnswerCall = swAnswerCall;
    this.swChangeDialler = swChangeDialler;
    this.swOverlayApp = swOverlayApp;
    this.swReadContact = swReadContact;
    this.tvAnswerCall = tvAnswerCall;
    this.tvChangeDialler = tvChangeDialler;
    this.tvDes0 = tvDes0;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvOverlayApp = tvOverlayApp;
    this.tvReadContact = tvReadContact;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root's layout_ attributes and the view
   * stays detached until the caller places it.
   */
  @NonNull
  public static DialogRequestThemeCallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout params are built for that
   * container. Attaching is done separately below, so the view is added once at most. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogRequestThemeCallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_theme_call_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself. It
   * returns null when rootView is not a ViewGroup, so the first lookup fails and btnClose is
   * reported. For example, if the layout has every id except tvDes2, the lookups pass through
   * tvDes1 and the block is left with id set to tvDes2.
   */
  @NonNull
  public static DialogRequestThemeCallPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.swAnswerCall;
      MaterialSwitch swAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (swAnswerCall == null) {
        break missingId;
      }

      id = R.id.swChangeDialler;
      MaterialSwitch swChangeDialler = ViewBindings.findChildViewById(rootView, id);
      if (swChangeDialler == null) {
        break missingId;
      }

      id = R.id.swOverlayApp;
      MaterialSwitch swOverlayApp = ViewBindings.findChildViewById(rootView, id);
      if (swOverlayApp == null) {
        break missingId;
      }

      id = R.id.swReadContact;
      MaterialSwitch swReadContact = ViewBindings.findChildViewById(rootView, id);
      if (swReadContact == null) {
        break missingId;
      }

      id = R.id.tvAnswerCall;
      TextView tvAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCall == null) {
        break missingId;
      }

      id = R.id.tvChangeDialler;
      TextView tvChangeDialler = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDialler == null) {
        break missingId;
      }

      id = R.id.tvDes0;
      TextView tvDes0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes0 == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvOverlayApp;
      TextView tvOverlayApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayApp == null) {
        break missingId;
      }

      id = R.id.tvReadContact;
      TextView tvReadContact = ViewBindings.findChildViewById(rootView, id);
      if (tvReadContact == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with ClassCastException, but only after all lookups have passed.
      return new DialogRequestThemeCallPermissionBinding((LinearLayout) rootView, btnClose,
          swAnswerCall, swChangeDialler, swOverlayApp, swReadContact, tvAnswerCall, tvChangeDialler,
          tvDes0, tvDes1, tvDes2, tvDes3, tvOverlayApp, tvReadContact, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message. This lookup itself throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
