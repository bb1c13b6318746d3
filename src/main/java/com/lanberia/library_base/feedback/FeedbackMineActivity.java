/*
 * Shows the user's own feedback as a cursor-paged list, with an empty-state view and no form row.
 * fetchFeedbackList requests the page after nextPage and adds its rows through addData. Each of
 * the three callbacks ends in finishRefresh, which stops the load-more indicator and shows the
 * empty view only while the adapter has no rows. Pull-to-refresh is off, so the list grows only
 * through load more.
 */
package com.lanberia.library_base.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lanberia.library_base.R;
import com.lanberia.library_base.base.BaseActivity;
import com.lanberia.library_base.feedback.adapter.FeedbackAdapter;
import com.lanberia.library_base.feedback.bean.DTOFeedbackList;
import com.lanberia.library_ui.app.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.weather.api.ApiClient;
import base.network.RankingCallback;
import app.common.base.feedback.FeedbackMineRefreshListener;
import retrofit2.Call;
import retrofit2.Response;
import shared.app.weather.module.constellation.ui.BackClickListener;

/**
 * 我的反馈
 */
public class FeedbackMineActivity extends BaseActivity {

    public LinearLayout emptyView;
    public SmartRefreshLayout refreshLayout;
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public FeedbackAdapter adapter;

    public String nextPage;

    /**
     * Static entry that only forwards to fetchFeedbackList.
     */
    public static void loadFeedbackList(FeedbackMineActivity activity) {
        activity.fetchFeedbackList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_lib_activity_feedback_owner);

        titleBar = (TitleBar) findViewById(R.id.title_bar_feed_back);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_feedback);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        emptyView = (LinearLayout) findViewById(R.id.linear_no_data);

        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();

        titleBar.setLeftButtonClickListener(new BackClickListener(this));

        refreshLayout.setEnableRefresh(false);
        adapter = new FeedbackAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new FeedbackMineRefreshListener(this));

        // nextPage is still null here and the adapter empty, so the guard passes and the first
        // page is requested.
        fetchFeedbackList();
    }

    public final void fetchFeedbackList() {
        // A null cursor after rows were loaded means the last page has already been shown.
        if (nextPage == null && adapter != null && !adapter.isEmpty()) {
            // Example: after a page that returned rows and a null cursor, a load-more lands here
            // and only stops the indicator.
            finishRefresh(this);
            return;
        }
        // Passes 1 as the second argument where FeedbackActivity passes 0 to the same call.
        ApiClient.getInstance().getApiService().fetchFeedbackList(nextPage, 1).enqueue(new RankingCallback() {
            @Override
            public void onSuccess(@Nullable Object data, int requestId, @Nullable String msg) {
                DTOFeedbackList feedbackList = (DTOFeedbackList) data;
                if (feedbackList != null) {
                    // Overwritten on each success with a body; a null value ends paging once rows
                    // exist.
                    nextPage = feedbackList.getNextData();
                    if (adapter != null) {
                        adapter.addData(feedbackList.getFeedback());
                    }
                }

                // Called even when the body is null, so the indicator stops and the empty view is
                // updated.
                finishRefresh(FeedbackMineActivity.this);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                finishRefresh(FeedbackMineActivity.this);
            }

            @Override
            public void onError(@NonNull Response response) {
                finishRefresh(FeedbackMineActivity.this);
            }
        });
    }

    public static void finishRefresh(FeedbackMineActivity activity) {
        SmartRefreshLayout refreshLayout = activity.refreshLayout;
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore(true);
        }

        FeedbackAdapter adapter = activity.adapter;
        if (null != adapter) {
            // Example: if the first request fails the adapter stays empty and the empty view is
            // shown; once any page adds rows it is hidden.
            if (adapter.isEmpty()) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
            }
        }
    }

}
