/*
 * Sends a SmartRefreshLayout's refresh and load-more gestures to the news presenter of the
 * fragment it was built with. A refresh calls loadNews for the fragment's channel with true, and a
 * load-more calls it with false. Each gesture fetches the presenter from the fragment again and is
 * skipped when that presenter is null.
 */
package com.dorromex.app.module.news;

import androidx.annotation.NonNull;

import com.dorromex.app.module.news.presenter.NewsListPresenter;
import com.dorromex.weather.module.news.BaiDuNewsListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A news list's pull to refresh reloads its channel; its load-more asks for the next page.
 */
public class NewsRefreshListener implements OnRefreshLoadMoreListener {

    private final BaiDuNewsListFragment fragment;

    public NewsRefreshListener(BaiDuNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cast needs the returned presenter to be a NewsListPresenter, or it throws
        // ClassCastException.
        NewsListPresenter presenter = (NewsListPresenter) BaiDuNewsListFragment.getRefreshPresenter(fragment);
        if (presenter != null) {
            presenter.loadNews(fragment.channelId, true);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        NewsListPresenter presenter = (NewsListPresenter) BaiDuNewsListFragment.getLoadMorePresenter(fragment);
        if (presenter != null) {
            presenter.loadNews(fragment.channelId, false);
        }
    }
}
