/*
 * Shows keyword search results in one row layout. Each row highlights the keyword inside the
 * result's search text. Both strings are read from the AreaInfo item itself, so whoever fills the
 * list must set the keyword on each item. The onBindViewHolder override only passes the call on to
 * the base adapter.
 */
package com.dorromex.weather.module.city.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.bean.AreaInfo;

public class SearchCityAdapter extends BaseAdapter<AreaInfo, SearchCityAdapter.SearchCityViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull SearchCityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public SearchCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_search, parent, false);
        SearchCityViewHolder viewHolder = new SearchCityViewHolder(view);
        return viewHolder;
    }

    /**
     * 搜索结果条目，关键字部分高亮显示
     */
    public static class SearchCityViewHolder extends BaseViewHolder<AreaInfo> {

        public TextView resultView;

        public SearchCityViewHolder(@NonNull View itemView) {
            super(itemView);

            resultView = (TextView) itemView.findViewById(R.id.tv_search_result);
        }

        @Override
        public void bindData(AreaInfo data, int position) {
            if (data != null) {
                String keyword = data.getKeyword();
                String searchText = data.getSearchText();
                // A null or empty search text hides the row instead of showing a blank line.
                if (!TextUtils.isEmpty(searchText)) {
                    resultView.setVisibility(View.VISIBLE);
                    // A null keyword, or one not found in the text, leaves the text plain.
                    if (keyword != null && searchText.contains(keyword)) {
                        // Only the first match is coloured. For example, text "Beijing, China"
                        // with keyword "Bei" gives start 0 and end 3.
                        int start = searchText.indexOf(keyword);
                        int end = searchText.indexOf(keyword) + keyword.length();

                        SpannableStringBuilder spannableString = new SpannableStringBuilder(searchText);
                        // Exclusive-exclusive means the colour does not spread to characters
                        // inserted at either edge of the span.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3097fd")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        resultView.setText(spannableString);
                    } else {
                        resultView.setText(searchText);
                    }

                } else {
                    resultView.setVisibility(View.GONE);
                }
            }
        }
    }
}
