/*
 * Inflates a city menu item layout and checks that each of ten child views exists before wrapping
 * them. inflate loads the layout unattached, adds it to parent if asked, then looks up each ID in
 * a fixed order, setting id before every lookup. When all are found it builds the binding with the
 * root cast to RelativeLayout; on the first missing view it throws a NullPointerException naming
 * that ID. The constructor can also be called directly with views already found.
 */
package com.lanberia.library_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_weather.R;

/**
 * 城市菜单中的城市条目布局
 */
public final class ViewHolderMenuCityBinding implements ViewBinding {
    /**
     * 根容器
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final LinearLayout cityLayout;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView cityNameText;

    @NonNull
    public final TextView cityTemperatureText;

    @NonNull
    public final TextView defaultSettingText;

    @NonNull
    public final TextView defaultTipText;

    /**
     * Arguments map by position: icon to locationIcon, delete to deleteIcon, linearCity to
     * cityLayout, linearWeather to weatherLayout and relativeRight to rightLayout; the four text
     * views follow the field order.
     */
    public ViewHolderMenuCityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView icon, @NonNull ImageView weatherIcon, @NonNull ImageView delete,
            @NonNull LinearLayout linearCity, @NonNull LinearLayout linearWeather,
            @NonNull RelativeLayout relativeRight, @NonNull TextView tvCityName,
            @NonNull TextView tvCityTemperature, @NonNull TextView tvDefaultSetting,
            @NonNull TextView tvDefaultTip) {
        this.rootLayout = rootView;
        this.locationIcon = icon;
        this.weatherIcon = weatherIcon;
        this.deleteIcon = delete;
        this.cityLayout = linearCity;
        this.weatherLayout = linearWeather;
        this.rightLayout = relativeRight;
        this.cityNameText = tvCityName;
        this.cityTemperatureText = tvCityTemperature;
        this.defaultSettingText = tvDefaultSetting;
        this.defaultTipText = tvDefaultTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Either returns a binding whose fields are all non-null or throws; it never returns null.
     */
    @NonNull
    public static ViewHolderMenuCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the inflater take layout params from parent
        // while adding the view stays optional; attachToParent true needs a non-null parent, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.view_holder_menu_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // 记录最近查找的 id，以便在缺失时报告
        int id = R.id.img_city_location;

        // Each lookup sits inside the previous one's success, so the first missing view ends the
        // chain and skips the rest.
        ImageView icon = root.findViewById(id);
        if (icon != null) {
            id = R.id.img_city_weather;
            ImageView weatherIcon = root.findViewById(id);
            if (weatherIcon != null) {
                id = R.id.img_weather_del;
                ImageView delete = root.findViewById(id);
                if (delete != null) {
                    id = R.id.linear_city;
                    LinearLayout linearCity = root.findViewById(id);
                    if (linearCity != null) {
                        id = R.id.linear_weather;
                        LinearLayout linearWeather = root.findViewById(id);
                        if (linearWeather != null) {
                            id = R.id.rel_right;
                            RelativeLayout relativeRight = root.findViewById(id);

                            if (relativeRight != null) {
                                id = R.id.tv_city_name;
                                TextView tvCityName = root.findViewById(id);

                                if (tvCityName != null) {
                                    id = R.id.tv_city_temperature;
                                    TextView tvCityTemperature = root.findViewById(id);
                                    if (tvCityTemperature != null) {
                                        id = R.id.tv_default_setting;
                                        TextView tvDefaultSetting = root.findViewById(id);
                                        if (tvDefaultSetting != null) {
                                            id = R.id.tv_default_tip;
                                            TextView tvDefaultTip = root.findViewById(id);
                                            if (tvDefaultTip != null) {
                                                // The cast needs the inflated root to be a
                                                // RelativeLayout; any other root type fails here
                                                // with a ClassCastException.
                                                return new ViewHolderMenuCityBinding(
                                                        (RelativeLayout) root,
                                                        icon, weatherIcon, delete, linearCity, linearWeather,
                                                        relativeRight, tvCityName, tvCityTemperature,
                                                        tvDefaultSetting, tvDefaultTip
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; id still holds that lookup's ID, so if
        // tv_city_name is absent the message is the prefix followed by the resource name of
        // R.id.tv_city_name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
