/*
 * Shows the news of one channel as a pull-to-refresh, load-more list. The channel id travels in
 * the fragment's arguments from newInstance to onCreate. onActivityCreated attaches a linear
 * layout, the adapter and one listener for both gestures, and the first onResume starts a refresh
 * load through the presenter. The presenter answers with onNewsLoaded or onLoadFailed, which close
 * both refresh indicators and then replace or extend the adapter's items.
 */
package com.dorromex.weather.module.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.dongchu.zfweather.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.app.module.news.NewsRefreshListener;
import com.dorromex.app.module.news.presenter.NewsListPresenter;
import com.dorromex.app.module.news.view.NewsListView;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.news.adapter.NewsListAdapter;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaiDuNewsListFragment extends BaseMvpFragment implements NewsListView {

    public ChildRecyclerView recyclerView = null;
    public SmartRefreshLayout refreshLayout = null;
    private static final String KEY_ARG_CHANNEL_ID = "arg_channel_id";
    public int channelId;

    public NewsListAdapter adapter;
    public boolean firstLoad = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_news_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
    }

    @Override
    public BasePresenter createPresenter() {
        return new NewsListPresenter(getActivity());
    }

    /**
     * Both accessors return the same presenter, so refresh and load-more share one instance.
     */
    public static BasePresenter getRefreshPresenter(BaiDuNewsListFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getLoadMorePresenter(BaiDuNewsListFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The id is kept in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static BaiDuNewsListFragment newInstance(int channelId) {
        Bundle args = new Bundle();
        BaiDuNewsListFragment fragment = new BaiDuNewsListFragment();
        args.putInt(KEY_ARG_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, channelId stays 0.
            channelId = getArguments().getInt(KEY_ARG_CHANNEL_ID);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on initView having already bound recyclerView and refreshLayout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewsListAdapter();

        recyclerView.setAdapter(adapter);
        // one listener handles both pull-to-refresh and load-more
        NewsRefreshListener listener = new NewsRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(listener);


    }


    @Override
    public void onResume() {
        super.onResume();
        // firstLoad makes the automatic load run once per fragment instance; later resumes do not
        // reload.
        if (firstLoad) {
            firstLoad = false;
            if (presenter != null) {
                ((NewsListPresenter) presenter).loadNews(channelId, true);
            }
            // Plays only the refresh header animation, because the presenter has already been
            // asked to load.
            refreshLayout.autoRefreshAnimationOnly();
        }
    }


    @Override
    public void onNewsLoaded(List<IBasicCPUData> newsBeans, boolean isRefresh) {
        // Both indicators are closed whichever one was running.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (isRefresh) {
            adapter.setData(newsBeans);
        } else {
            if (newsBeans != null) {
                if (adapter.items == null) {
                    adapter.items = new ArrayList<>();
                }
                // Appends after the current items: with 20 items and 10 new ones, positions 20 to
                // 29 are reported. A null page is ignored on load-more but passed to setData on
                // refresh.
                int start = adapter.items.size();
                adapter.items.addAll(newsBeans);
                adapter.notifyItemRangeInserted(start, newsBeans.size());
                adapter.notifyItemRangeChanged(start, newsBeans.size());
            }
        }
    }

    @Override
    public void onLoadFailed(boolean isRefresh) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
