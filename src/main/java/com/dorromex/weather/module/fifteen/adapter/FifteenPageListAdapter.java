/*
 * Feeds a RecyclerView of weather models, picking the holder class from each model's item type and
 * driving ad holders through the window lifecycle. getItemViewType reads the type from the model
 * at that position, and onCreateViewHolder maps that type to one of three layouts. The attach,
 * detach and recycle callbacks then call loadAd or hideAd on any AdViewHolder.
 */
package com.dorromex.weather.module.fifteen.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.weather.module.fifteen.adapter.viewholder.FifteenHour24ViewHolder;
import com.dorromex.weather.module.fifteen.adapter.viewholder.HeaderFifteenViewHolder;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

public class FifteenPageListAdapter extends BaseAdapter<BaseWeatherModel, BaseWeatherViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Falls back to 0 when the list or the entry at this position is null; otherwise the
        // model's getItemType decides, e.g. a model returning 1000 gets the header layout below.
        int type = 0;
        if (items != null && items.get(position) != null) {
            type = items.get(position).getItemType();
        }
        return type;
    }

    @NonNull
    @Override
    public BaseWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        BaseWeatherViewHolder holder = null;
        switch (viewType) {
            // header
            case 1000:
                // Inflating with attachToRoot false lets the RecyclerView add the view itself
                // while the parent's layout params still apply.
                view = inflater.inflate(R.layout.view_holder_fifteen_header, parent, false);
                holder = new HeaderFifteenViewHolder(view);
                break;
            // 24-hour forecast
            case 1001:
                view = inflater.inflate(R.layout.view_holder_24_hour_fifteen, parent, false);
                holder = new FifteenHour24ViewHolder(view);
                break;
            // transparent ad
            case 1003:
                view = inflater.inflate(R.layout.view_holder_weather_ad_transpant, parent, false);
                holder = new AdViewHolder(view);
                break;
            default:
                break;
        }

        return holder;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseWeatherViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // loadAd runs on every attach rather than once at creation, so a holder scrolled back into
        // view calls it again.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).loadAd();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseWeatherViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching and recycling both call hideAd, pairing each attach-time loadAd with a hide
        // whether the holder merely scrolls off or is returned to the pool for reuse.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).hideAd();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseWeatherViewHolder holder) {
        super.onViewRecycled(holder);
        Log.e("kestrel", "onViewRecycled : " + holder.toString());
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).hideAd();
        }
    }
}
