/*
 * Gives the exit dialog typed access to its views: the constructor inflates dialog_weather_exit
 * and looks up the two buttons and the ad container once, then keeps them in final fields. Callers
 * inflate it, attach their listeners and show getRoot.
 */
package com.lanberia.jimiweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dongchu.zfweather.R;

/**
 * Binding of layout dialog_weather_exit: the exit and stay buttons and the ad's container.
 */
public final class DialogWeatherExitBinding implements ViewBinding {
    private final View rootView;
    public final TextView btCancel;
    public final TextView btConfirm;
    public final FrameLayout frameDialogAdContainer;

    private DialogWeatherExitBinding(View rootView) {
        this.rootView = rootView;
        // The views are looked up by id, and any id missing from the layout leaves its field null.
        btCancel = rootView.findViewById(R.id.bt_cancel);
        btConfirm = rootView.findViewById(R.id.bt_confirm);
        frameDialogAdContainer = rootView.findViewById(R.id.frame_dialog_ad_container);
    }

    @NonNull
    public static DialogWeatherExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        return new DialogWeatherExitBinding(inflater.inflate(R.layout.dialog_weather_exit, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
