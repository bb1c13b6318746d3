/*
 * Builds the weather page list from BaseWeatherModel items, and each item's itemType picks the
 * layout and holder to create. onCreateViewHolder maps the type codes to the header, 24-hour,
 * fifteen-day, life-index, video, news, ad and forty-day holders. A news holder receives the
 * FragmentManagerProvider stored through setNewsListener at the moment it is created. Ad holders
 * call loadAd each time they attach to the window and hideAd when they detach, so ads follow rows
 * as they scroll on and off screen.
 */
package com.dorromex.weather.module.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.FortyWeatherViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.Hour24ViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.IndexOfLivingViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.VideoViewHolder;

public class WeatherPageListAdapter extends BaseAdapter<BaseWeatherModel, BaseWeatherViewHolder> {
    /**
     * The provider is read only when a news holder is created, so assigning a new one does not
     * reach holders that already exist.
     */
    public NewsViewHolder.FragmentManagerProvider newsListener;

    public WeatherPageListAdapter(FragmentManager fragmentManager) {
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null entry gives type 0 instead of throwing.
        if (items == null || items.get(position) == null) {
            return 0;
        }
        // The model's own itemType is the view type. For example, an item with itemType 1005 is
        // shown by an IndexOfLivingViewHolder.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseWeatherViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        BaseWeatherViewHolder baseWeatherViewHolder = null;
        // Each case inflates its layout with attachToRoot false and wraps it in the matching
        // holder type.
        switch (viewType) {
            case 1001:
                view = inflater.inflate(R.layout.view_holder_header, parent, false);
                baseWeatherViewHolder = new HeaderViewHolder(view);
                break;
            case 1002:
                view = inflater.inflate(R.layout.view_holder_24_hour, parent, false);
                baseWeatherViewHolder = new Hour24ViewHolder(view);
                break;
            case 1004:
                view = inflater.inflate(R.layout.view_holder_fifteen, parent, false);
                baseWeatherViewHolder = new FifteenViewHolder(view);
                break;
            case 1005:
                view = inflater.inflate(R.layout.view_holder_index_of_living, parent, false);
                baseWeatherViewHolder = new IndexOfLivingViewHolder(view);
                break;
            case 1006:
                view = inflater.inflate(R.layout.view_holder_video, parent, false);
                baseWeatherViewHolder = new VideoViewHolder(view);
                break;
            case 1007:
                view = inflater.inflate(R.layout.view_holder_news_list, parent, false);
                baseWeatherViewHolder = new NewsViewHolder(view);
                ((NewsViewHolder)baseWeatherViewHolder).setFragmentManagerProvider(newsListener);
                break;
            case 1009:
                view = inflater.inflate(R.layout.view_holder_weather_ad, parent, false);
                baseWeatherViewHolder = new AdViewHolder(view);
                break;
            case 1010:
                view = inflater.inflate(R.layout.view_holder_forty_home, parent, false);
                baseWeatherViewHolder = new FortyWeatherViewHolder(view);
                break;
            default:
                break;
        }
        return baseWeatherViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseWeatherViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This runs on every attach, so a recycled ad holder that scrolls back into view calls
        // loadAd again.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).loadAd();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseWeatherViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // hideAd pairs with the loadAd in onViewAttachedToWindow, so an off-screen ad row is
        // hidden until it attaches again.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).hideAd();
        }
    }

    /**
     * This should be called before any type-1007 rows are created, because each news holder copies
     * the provider only once.
     */
    public void setNewsListener(NewsViewHolder.FragmentManagerProvider newsListener) {
        this.newsListener = newsListener;
    }
}
