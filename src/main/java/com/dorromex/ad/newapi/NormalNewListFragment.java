package com.dorromex.ad.newapi;

import android.os.Bundle;

import com.dorromex.weather.module.news.BaiDuNewsListFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;

/**
 * The news page of one channel of a news place, as the news tab and the news cards show it:
 * the content list of that channel.
 */
public class NormalNewListFragment extends BaiDuNewsListFragment {

    public static NormalNewListFragment newInstance(String placeId, int channelId) {
        NormalNewListFragment fragment = new NormalNewListFragment();
        Bundle args = new Bundle();
        args.putInt("arg_channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    public ChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Reloads the channel, with the refresh animation.
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
