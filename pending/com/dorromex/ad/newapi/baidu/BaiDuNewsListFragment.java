/*
 * Shows a scrolling list of Baidu content feed items for one channel, fed by a BaiDuNewsPresenter
 * that reports back through the BaiDuNewsView callbacks. The channel id comes from the fragment
 * arguments in onCreate, and initViews finds the views. onActivityCreated attaches the adapter and
 * the refresh listener, and the first onResume starts the only load made here. showNews replaces
 * or appends adapter data depending on whether the result came from a pull refresh.
 */
package com.dorromex.ad.newapi.baidu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.lib.ad.R;
import core.lib.ad.feed.baidu.BaiDuNewsPresenter;
import core.lib.ad.feed.baidu.BaiDuNewsRefreshListener;
import core.lib.ad.feed.baidu.contract.BaiDuNewsView;
import core.lib.base.mvp.presenter.BasePresenter;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.ad.newapi.baidu.adapter.NewsListAdapter;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.baselib.weight.nestrecyclerview.ChildRecyclerView;

import java.util.List;

/**
 * 百度新闻列表
 */

public class BaiDuNewsListFragment extends BaseMvpFragment implements BaiDuNewsView {

    public ChildRecyclerView recyclerView;

    public NewsListAdapter newsAdapter;

    /**
     * Read from the "arg_channel_id" argument in onCreate; stays 0 when no arguments were passed,
     * and is the channel handed to loadNews in onResume.
     */
    public int channelId;
    /**
     * Guards the first load: onResume clears it before loading, so later resumes do not load
     * again.
     */
    public boolean pendingLoad = true;

    public SmartRefreshLayout refreshLayout;

    @Override
    public BasePresenter createPresenter() {
        return new BaiDuNewsPresenter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    /**
     * Returns the same presenter field as getPresenterOnLoadMore; the two differ only in name.
     */
    public static BasePresenter getPresenterOnRefresh(BaiDuNewsListFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterOnLoadMore(BaiDuNewsListFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            channelId = getArguments().getInt("arg_channel_id");
        }


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on initViews having already set recyclerView and refreshLayout; if either is
        // still null this line or the listener setup throws.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new NewsListAdapter();
        recyclerView.setAdapter(newsAdapter);


        refreshLayout.w(new BaiDuNewsRefreshListener(this));

    }


    @Override
    public void onResume() {
        super.onResume();

        if (pendingLoad) {
            pendingLoad = false;
            // Copying to a local and null-checking means a missing presenter skips the load, but
            // refreshLayout.j() below still runs.
            BasePresenter currentPresenter = this.presenter;
            if (currentPresenter != null) {
                ((BaiDuNewsPresenter) currentPresenter).loadNews(channelId, true);
            }

            refreshLayout.j();
        }
    }


    @Override
    public void showNews(List<IBasicCPUData> newsList, boolean pullRefresh) {
        refreshLayout.n(true);
        refreshLayout.l(true);

        // A pull refresh replaces the list, so 10 new items leave exactly 10 rows; otherwise items
        // are appended, so 20 shown plus 10 loaded gives 30.
        if (pullRefresh) {
            newsAdapter.setData(newsList);
        } else {
            newsAdapter.addData(newsList);
        }
    }

    @Override
    public void onLoadComplete(boolean pullRefresh) {
        // Same two refreshLayout calls as showNews but with false; the adapter data stays as it
        // was.
        refreshLayout.n(false);
        refreshLayout.l(false);

        int listCount = newsAdapter.getItemCount();
    }


    @Override
    public void initViews(View rootView) {
        // Fills the fields that onActivityCreated, onResume and the callbacks read.
        recyclerView = rootView.findViewById(R.id.recycler_news_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
    }

}
