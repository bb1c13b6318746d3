/*
 * Takes an already inflated item view and, in bind, finds its icon and two text views once, so
 * later code can set them without further lookups.
 */
package com.lanberia.library_base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_base.R;

/**
 * View references for the agreement permission view holder, rooted at a RelativeLayout with the
 * permission's icon, title and description.
 */
public final class CommonViewHolderAgreementPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the views exactly as given, without any lookup.
   */
  public CommonViewHolderAgreementPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static CommonViewHolderAgreementPermissionBinding bind(@NonNull View view) {
    // The argument must be the RelativeLayout root itself, or the cast throws ClassCastException;
    // each findViewById searches only that view's subtree.
    return new CommonViewHolderAgreementPermissionBinding((RelativeLayout) view,
        view.findViewById(R.id.img_icon), view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_desc));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }
}
