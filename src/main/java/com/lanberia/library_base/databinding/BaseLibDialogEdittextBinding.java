/*
 * Implements ViewBinding with no view fields and no factory method; getRoot returns null.
 */
package com.lanberia.library_base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseLibDialogEdittextBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
