package com.lanberia.library_base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the agreement permission view holder, rooted at a RelativeLayout with close,
 * allow and trial controls.
 */
public final class CommonViewHolderAgreementPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvAllowPermission;

  @NonNull
  public final TextView tvGoToTrial;

  public CommonViewHolderAgreementPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView tvAllowPermission,
      @NonNull TextView tvGoToTrial) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.tvAllowPermission = tvAllowPermission;
    this.tvGoToTrial = tvGoToTrial;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout that was passed to the constructor.
    return rootView;
  }
}
