/*
 * Backs a city list that mixes three row kinds in one RecyclerView: section titles, level titles
 * with a back link, and city cells. getItemViewType maps AreaInfo.getType to a view-type code:
 * type 1 gives 2001, type 2 gives 2002, and any other type gives 1001. onCreateViewHolder turns
 * each code into its layout and holder. All three holders extend BaseHotCityViewHolder, so the
 * adapter is typed on a single holder class.
 */
package com.dorromex.weather.module.city.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.common.weather.module.city.manager.CityManager;

public class CityAdapter extends BaseAdapter<AreaInfo, CityAdapter.BaseHotCityViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Example: an item with type 2 returns 2002 and gets the level-title row, while type 0
        // falls through to 1001.
        if (items != null) {
            AreaInfo info = items.get(position);
            if (info != null) {
                if (info.getType() == 1) {
                    return 2001;
                } else if (info.getType() == 2) {
                    return 2002;
                }
            }
        }
        // A null list, a null item and any other type all end here and get a plain city cell.
        return 1001;
    }

    @NonNull
    @Override
    public BaseHotCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHotCityViewHolder viewHolder;
        // These codes must match the ones returned by getItemViewType; any other code falls back
        // to the city cell.
        if (viewType == 2001) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_title, parent, false);
            viewHolder = new CityTitleViewHolder(view);
        } else if (viewType == 2002) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_title_level, parent, false);
            viewHolder = new CityLevelTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city, parent, false);
            viewHolder = new CityViewHolder(view);
        }
        return viewHolder;
    }

    public static class CityViewHolder extends BaseHotCityViewHolder {

       public TextView cityView;

       public CityViewHolder(@NonNull View itemView) {
          super(itemView);
          cityView = (TextView)itemView.findViewById(R.id.tv_city);
       }

       @Override
       public void bindData(AreaInfo areaInfo, int position) {
           if (areaInfo != null) {
               // The blue background marks a city that has already been added. Entries that open a
               // next level stay grey even if they are contained.
               if (CityManager.getInstance().contains(areaInfo) && areaInfo.getNextAreaType() != AreaInfo.NEXT_LEVEL) {
                   cityView.setBackgroundResource(R.drawable.shape_city_blue);
               } else {
                   cityView.setBackgroundResource(R.drawable.shape_city_grey);
               }

               setText(cityView, areaInfo.getAreaName());
           }
       }
    }


    public static class CityTitleViewHolder extends BaseHotCityViewHolder {

        public TextView titleView;

        public CityTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(AreaInfo areaInfo, int position) {
            if (areaInfo != null) {
               // Title rows show getTitle rather than getAreaName.
               setText(titleView, areaInfo.getTitle());
            }
        }
    }

    public static class CityLevelTitleViewHolder extends BaseHotCityViewHolder {

        public TextView titleView;
        public TextView backLevelView;

        public CityLevelTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            backLevelView = (TextView) itemView.findViewById(R.id.tv_back_level);
        }

        @Override
        public void bindData(AreaInfo areaInfo, int position) {
            // The back link is registered before the null check, so it is registered even when
            // areaInfo is null.
            addChildClickView(backLevelView, areaInfo, position);
            if (areaInfo != null) {
                setText(titleView, areaInfo.getTitle());
            }
        }
    }

    /**
     * A common base lets one adapter hold the three holder kinds.
     */
    public static abstract class BaseHotCityViewHolder extends BaseViewHolder<AreaInfo> {

        public BaseHotCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
