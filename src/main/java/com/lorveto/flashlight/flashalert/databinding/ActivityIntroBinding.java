/*
 * Holds typed references to the views of the activity_intro layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_intro and pass its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. Only bind calls the private constructor,
 * so every instance carries all twenty-one child references, with the included ad layout wrapped
 * in its own LayoutNativeAds2Binding.
 */
package com.lorveto.flashlight.flashalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.TextView;

import com.lorveto.flashlight.flashalert.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * The inflated layout's top view; it is kept private and exposed only through getRoot, whose
   * return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAds;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final ConstraintLayout clStartApp;

  /**
   * Declared as carbon.widget.ConstraintLayout, a different class from the androidx
   * ConstraintLayout of the other cl fields; a view of another class under this id fails the cast
   * when bind assigns it.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout clSw;

  @NonNull
  public final ImageView imgBackGround;

  /**
   * TextView here is carbon.widget.TextView from the import, not android.widget.TextView; the same
   * holds for tvContinue and tvStart.
   */
  @NonNull
  public final TextView imgNext;

  @NonNull
  public final AppCompatImageView imvFlashLight;

  @NonNull
  public final AppCompatImageView imvIndicator1;

  @NonNull
  public final AppCompatImageView imvIndicator2;

  @NonNull
  public final AppCompatImageView imvIndicator3;

  @NonNull
  public final AppCompatImageView imvIndicator4;

  @NonNull
  public final AppCompatImageView imvStart;

  @NonNull
  public final carbon.widget.ImageView imvSwPermission;

  /**
   * A binding of the included ad layout rather than a plain view, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutNativeAds2Binding layoutNativeAd;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final AppCompatTextView tvAccess;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final AppCompatTextView tvDesPermission;

  @NonNull
  public final AppCompatTextView tvDesStart;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager2 vpgTutorial;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAds,
      @NonNull ConstraintLayout clPermission, @NonNull ConstraintLayout clStartApp,
      @NonNull carbon.widget.ConstraintLayout clSw, @NonNull ImageView imgBackGround,
      @NonNull TextView imgNext, @NonNull AppCompatImageView imvFlashLight,
      @NonNull AppCompatImageView imvIndicator1, @NonNull AppCompatImageView imvIndicator2,
      @NonNull AppCompatImageView imvIndicator3, @NonNull AppCompatImageView imvIndicator4,
      @NonNull AppCompatImageView imvStart, @NonNull carbon.widget.ImageView imvSwPermission,
      @NonNull LayoutNativeAds2Binding layoutNativeAd, @NonNull LinearLayout llIntro,
      @NonNull AppCompatTextView tvAccess, @NonNull TextView tvContinue,
      @NonNull AppCompatTextView tvDesPermission, @NonNull AppCompatTextView tvDesStart,
      @NonNull TextView tvStart, @NonNull ViewPager2 vpgTutorial) {
    this.rootView = rootView;
    this.clAds = clAds;
    this.clPermission = clPermission;
    this.clStartApp = clStartApp;
    this.clSw = clSw;
    this.imgBackGround = imgBackGround;
    this.imgNext = imgNext;
    this.imvFlashLight = imvFlashLight;
    this.imvIndicator1 = imvIndicator1;
    this.imvIndicator2 = imvIndicator2;
    this.imvIndicator3 = imvIndicator3;
    this.imvIndicator4 = imvIndicator4;
    this.imvStart = imvStart;
    this.imvSwPermission = imvSwPermission;
    this.layoutNativeAd = layoutNativeAd;
    this.llIntro = llIntro;
    this.tvAccess = tvAccess;
    this.tvContinue = tvContinue;
    this.tvDesPermission = tvDesPermission;
    this.tvDesStart = tvDesStart;
    this.tvStart = tvStart;
    this.vpgTutorial = vpgTutorial;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers use the root as a ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is attached to nothing.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent; a given parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // Attaching by hand keeps the returned root as the binding root in both cases; with
    // attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids; the root itself must be a
   * ConstraintLayout, because the final step casts it.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the search, so after a break, id still names the view that
      // was not found.
      id = R.id.clAds;
      ConstraintLayout clAds = ViewBindings.findChildViewById(rootView, id);
      if (clAds == null) {
        break missingId;
      }

      id = R.id.clPermission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.clStartApp;
      ConstraintLayout clStartApp = ViewBindings.findChildViewById(rootView, id);
      if (clStartApp == null) {
        break missingId;
      }

      id = R.id.clSw;
      carbon.widget.ConstraintLayout clSw = ViewBindings.findChildViewById(rootView, id);
      if (clSw == null) {
        break missingId;
      }

      id = R.id.imgBackGround;
      ImageView imgBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imgBackGround == null) {
        break missingId;
      }

      id = R.id.imgNext;
      TextView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imvFlashLight;
      AppCompatImageView imvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (imvFlashLight == null) {
        break missingId;
      }

      id = R.id.imvIndicator1;
      AppCompatImageView imvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator1 == null) {
        break missingId;
      }

      id = R.id.imvIndicator2;
      AppCompatImageView imvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator2 == null) {
        break missingId;
      }

      id = R.id.imvIndicator3;
      AppCompatImageView imvIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator3 == null) {
        break missingId;
      }

      id = R.id.imvIndicator4;
      AppCompatImageView imvIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imvIndicator4 == null) {
        break missingId;
      }

      id = R.id.imvStart;
      AppCompatImageView imvStart = ViewBindings.findChildViewById(rootView, id);
      if (imvStart == null) {
        break missingId;
      }

      id = R.id.imvSwPermission;
      carbon.widget.ImageView imvSwPermission = ViewBindings.findChildViewById(rootView, id);
      if (imvSwPermission == null) {
        break missingId;
      }

      id = R.id.layoutNativeAd;
      // Looked up as a plain View because it is the root of an included layout; it is then handed
      // to LayoutNativeAds2Binding.bind, which builds the nested binding from it.
      View layoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAd == null) {
        break missingId;
      }
      LayoutNativeAds2Binding binding_layoutNativeAd = LayoutNativeAds2Binding.bind(layoutNativeAd);

      id = R.id.llIntro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      AppCompatTextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDesPermission;
      AppCompatTextView tvDesPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPermission == null) {
        break missingId;
      }

      id = R.id.tvDesStart;
      AppCompatTextView tvDesStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDesStart == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vpgTutorial;
      ViewPager2 vpgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpgTutorial == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast of rootView throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityIntroBinding((ConstraintLayout) rootView, clAds, clPermission, clStartApp,
          clSw, imgBackGround, imgNext, imvFlashLight, imvIndicator1, imvIndicator2, imvIndicator3,
          imvIndicator4, imvStart, imvSwPermission, binding_layoutNativeAd, llIntro, tvAccess,
          tvContinue, tvDesPermission, tvDesStart, tvStart, vpgTutorial);
    }
    // Example: if every view up to llIntro is found but tvAccess is not, id holds R.id.tvAccess
    // and getResourceName yields a name of the form <package>:id/tvAccess, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any required id fail as soon as
    // bind runs, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
