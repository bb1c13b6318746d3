/*
 * Bundles typed references to a LinearLayout root and ten views beneath it: a TitleBar, three
 * arrow ImageViews, three TextViews, two RelativeLayout sections and a plain View named var. bind
 * looks each one up by id and hands them to the constructor, which only stores them.
 */
package com.lanberia.library_base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_base.R;
import com.lanberia.library_ui.app.TitleBar;

public final class BaseLibActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsArrow;

  @NonNull
  public final ImageView logoutArrow;

  @NonNull
  public final ImageView privacyArrow;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final RelativeLayout termsUseLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final View var;

  /**
   * Public, so a caller that already holds the views can build a binding without any lookups; the
   * arguments are stored as given.
   */
  public BaseLibActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutUsArrow, @NonNull ImageView logoutArrow,
      @NonNull ImageView privacyArrow, @NonNull RelativeLayout privacyPolicyLayout,
      @NonNull RelativeLayout termsUseLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvLogout, @NonNull TextView tvPrivacyPolicy,
      @NonNull View var) {
    this.rootView = rootView;
    this.aboutUsArrow = aboutUsArrow;
    this.logoutArrow = logoutArrow;
    this.privacyArrow = privacyArrow;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.termsUseLayout = termsUseLayout;
    this.titleBar = titleBar;
    this.tvAboutUs = tvAboutUs;
    this.tvLogout = tvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.var = var;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that was passed to bind or to the constructor.
    return rootView;
  }

  @NonNull
  public static BaseLibActivityUserInfoBinding bind(@NonNull View root) {
    // The argument must itself be the LinearLayout, not a parent of it, or the cast throws
    // ClassCastException; lookups are passed in constructor order, so adding a view means a new
    // field, parameter and lookup together.
    return new BaseLibActivityUserInfoBinding((LinearLayout) root,
        root.findViewById(R.id.about_us_arrow), root.findViewById(R.id.logout_arrow),
        root.findViewById(R.id.privacy_arrow), root.findViewById(R.id.privacy_policy_layout),
        root.findViewById(R.id.terms_use_layout), root.findViewById(R.id.title_bar),
        root.findViewById(R.id.tv_about_us), root.findViewById(R.id.tv_logout),
        root.findViewById(R.id.tv_privacy_policy), root.findViewById(R.id.var));
  }
}
