/*
 * Implements ViewBinding but holds no view fields. getRoot returns null, so no root view is
 * supplied.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderAlmanacOperationBigBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
