/*
 * Stores no view references, and its getRoot returns null for the root view.
 */
package com.lanberia.library.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativeVideoTemplateBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
