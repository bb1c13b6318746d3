/*
 * Feeds the side-menu city list, choosing one of three row layouts per item type and sharing a
 * single edit-mode flag across every row. The adapter holds the flag, and onBindViewHolder copies
 * it into each holder before the base bind, so city rows can swap between a delete label and the
 * weather summary. Toggling calls notifyDataSetChanged so every visible row rebinds with the new
 * mode. City rows read cached weather from WeatherCityRepository by city id, while the add-city
 * and location rows carry no data and only act on click.
 */
package com.dorromex.weather.module.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.weather.bean.WeatherCityListBean;

import app.core.weather.resource.WeatherIconMapper;
import app.platform.weather.service.location.LocationHelper;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import lib.app.weather.module.home.bean.menu.MenuCityItem;
import app.platform.weather.feature.data.city.WeatherCityRepository;

/**
 * Description:侧边栏天气地区adapter
 */

public class MenuCityAdapter extends BaseAdapter<MenuCityItem, MenuCityAdapter.BaseMenuCityViewHolder> {
    /**
     * Shared edit flag; assigning it directly skips the rebind that toggleEditMode triggers, so
     * rows already on screen keep the old mode until they are bound again.
     */
    public boolean editMode;

    @Override
    public int getItemViewType(int position) {
        MenuCityItem item = getItem(position);
        // A missing item falls back to the plain city row type, so onCreateViewHolder still
        // receives a type it handles.
        return item != null ? item.getType() : MenuCityItem.TYPE_CITY;
    }

    public void toggleEditMode() {
        this.editMode = !this.editMode;
        // Full refresh because the layout of every row depends on the flag, not just one item.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMenuCityViewHolder holder, int position) {
        // Must come before super.onBindViewHolder so the holder already carries the current mode
        // during the base bind; holders are recycled, so the value is pushed on every bind rather
        // than only at creation.
        holder.setEditMode(editMode);
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseMenuCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseMenuCityViewHolder holder = null;
        // 1: city, 2: add city, 3: location
        switch (viewType) {
            case MenuCityItem.TYPE_LOCATION:
                View cityLocationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_menu_city_location, parent, false);
                holder = new MenuCityLocationViewHolder(cityLocationView);
                break;
            case MenuCityItem.TYPE_CITY:
                View cityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_menu_city, parent, false);
                holder = new MenuCityViewHolder(cityView);
                break;
            case MenuCityItem.TYPE_ADD_CITY:
                View addCityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_menu_add_city, parent, false);
                holder = new MenuAddCityViewHolder(addCityView);
                break;
            default:
                break;
        }
        return holder;
    }

    public void cancelEditMode() {
        // Does nothing when edit mode is already off, which avoids an unneeded full refresh.
        if (editMode) {
            toggleEditMode();
        }
    }

    public static abstract class BaseMenuCityViewHolder extends BaseViewHolder<MenuCityItem> {
        /**
         * Copy of the adapter's flag for this holder, rewritten on each bind.
         */
        public boolean editMode;

        public BaseMenuCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
        }
    }

    public static class MenuCityViewHolder extends BaseMenuCityViewHolder {
        public TextView cityName;
        public ImageView locationIcon;
        public TextView deleteText;
        public LinearLayout weatherLayout;
        public ImageView weatherIcon;
        public TextView temperatureText;

        public MenuCityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.tv_city_name);
            cityName.setSelected(true);
            locationIcon = itemView.findViewById(R.id.img_city_location);
            deleteText = itemView.findViewById(R.id.tv_weather_delete);
            weatherLayout = itemView.findViewById(R.id.linear_weather);
            weatherIcon = itemView.findViewById(R.id.img_city_weather);
            temperatureText = itemView.findViewById(R.id.tv_city_temperature);
        }

        @Override
        public void bindData(MenuCityItem item, int position) {
            if (item != null && item.getCity() != null) {
                City city = item.getCity();
                // Each view property is set in every branch, because a recycled holder would
                // otherwise keep another city's state.
                locationIcon.setVisibility(city.isLocationCity() ? View.VISIBLE : View.GONE);
                // Only the current city gets the gradient background, and only while editing;
                // every other case resets it to transparent.
                if (city.isCurrent()) {
                    if (editMode) {
                        itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_horizontal);
                    } else {
                        itemView.setBackgroundResource(R.color.transparent);
                    }
                } else {
                    itemView.setBackgroundResource(R.color.transparent);
                }

                setText(cityName, city.getCityName());

                // Edit mode swaps the weather summary for the delete label.
                if (editMode) {
                    deleteText.setVisibility(View.VISIBLE);
                    weatherLayout.setVisibility(View.GONE);
                } else {
                    deleteText.setVisibility(View.GONE);
                    weatherLayout.setVisibility(View.VISIBLE);
                }

                // Weather is looked up at bind time, so a row shows whatever the repository holds
                // when the list is rebound.
                WeatherCityListBean.WeatherCityBean weatherCity = WeatherCityRepository.getInstance().getWeatherCity(city.getCityId());
                if (weatherCity != null) {
                    weatherIcon.setImageResource(WeatherIconMapper.getIconRes(weatherCity.getWeatherCode()));
                    // The casts truncate toward zero: a low of 3.7 and a high of 12.2 show as
                    // 3~12°, and a low of -2.5 shows as -2.
                    int tempMin = (int) weatherCity.getTempLow();
                    int tempMax = (int) weatherCity.getTempHigh();
                    temperatureText.setText(tempMin + "~" + tempMax + "°");
                } else {
                    // Cleared when there is no cached weather, so a recycled row does not show
                    // another city's icon or range.
                    weatherIcon.setImageDrawable(null);
                    temperatureText.setText("");
                }
                // Registers the delete label as a child click target carrying this item and
                // position; this happens whether or not the label is currently visible.
                addChildClickView(deleteText, item, position);
            }
        }
    }

    public static class MenuAddCityViewHolder extends BaseMenuCityViewHolder {

        public MenuAddCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(MenuCityItem item, int position) {

        }

        @Override
        public void onItemClick(MenuCityItem item, int position) {
            // Base click handling runs first, then the add-city screen opens.
            super.onItemClick(item, position);
            CityManager.getInstance().openAddCity();
        }
    }

    public static class MenuCityLocationViewHolder extends BaseMenuCityViewHolder {

        public MenuCityLocationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(MenuCityItem item, int position) {

        }

        @Override
        public void onItemClick(MenuCityItem item, int position) {
            super.onItemClick(item, position);
            // Casts the row's context to FragmentActivity, so this list must be hosted in a
            // FragmentActivity.
            LocationHelper.getInstance().requestLocation((FragmentActivity) itemView.getContext(), true);
        }
    }


}
