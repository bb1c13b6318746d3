/*
 * Implements ViewBinding without bound views; calling getRoot returns null rather than a layout
 * root.
 */
package com.lanberia.library_weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PrayFragmentInviteNoGodBinding implements ViewBinding {


    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
