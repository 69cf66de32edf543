/*
 * Wraps the write-permission dialog layout (a close icon, two switches with their labels, a title
 * and two description lines) in typed final fields. inflate produces the view tree and hands it to
 * bind. bind resolves the eight children by id in declaration order and either returns the wrapper
 * or throws for the first id not found. The wrapper keeps references only and has no view state of
 * its own.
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

public final class DialogRequestWritePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialSwitch swWriteSetting;

  @NonNull
  public final MaterialSwitch swWriteStorage;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriteSetting;

  @NonNull
  public final TextView tvWriteStorage;

  /**
   * Only bind calls this, after it has confirmed that each view is non-null.
   */
  private DialogRequestWritePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialSwitch swWriteSetting,
      @NonNull MaterialSwitch swWriteStorage, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull TextView tvTitle, @NonNull TextView tvWriteSetting, @NonNull TextView tvWriteStorage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.swWriteSetting = swWriteSetting;
    this.swWriteStorage = swWriteStorage;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvTitle = tvTitle;
    this.tvWriteSetting = tvWriteSetting;
    this.tvWriteStorage = tvWriteStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from any container; the caller decides
   * where it goes, for instance as a dialog's content.
   */
  @NonNull
  public static DialogRequestWritePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView ends in a NullPointerException. A parent
   * is therefore required whenever the view is attached.
   */
  @NonNull
  public static DialogRequestWritePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_write_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in this order: btnClose, the two switches, tvDes1, tvDes2, tvTitle, then the two
   * labels. For example, a layout without swWriteStorage stops right after swWriteSetting and
   * reports swWriteStorage, whatever else is missing later.
   */
  @NonNull
  public static DialogRequestWritePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.swWriteSetting;
      MaterialSwitch swWriteSetting = ViewBindings.findChildViewById(rootView, id);
      if (swWriteSetting == null) {
        break missingId;
      }

      id = R.id.swWriteStorage;
      MaterialSwitch swWriteStorage = ViewBindings.findChildViewById(rootView, id);
      if (swWriteStorage == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriteSetting;
      TextView tvWriteSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteSetting == null) {
        break missingId;
      }

      id = R.id.tvWriteStorage;
      TextView tvWriteStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteStorage == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; otherwise it fails with
      // ClassCastException.
      return new DialogRequestWritePermissionBinding((LinearLayout) rootView, btnClose,
          swWriteSetting, swWriteStorage, tvDes1, tvDes2, tvTitle, tvWriteSetting, tvWriteStorage);
    }
    // The name comes from the root's Resources, so the message shows the qualified resource name
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
