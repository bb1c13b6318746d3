/*
 * Satisfies the ViewBinding interface only: no views are stored, and getRoot yields null.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FortuneViewHolderShengxiaoSelectBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
