/*
 * Shows a feedback list whose first row is a form item, followed by rows from a cursor-paged
 * request. fetchFeedbackList(true) clears the adapter, inserts the form row and requests the first
 * page, while calls with false continue from the cursor kept in nextPage. Each of the three
 * callbacks, success, failure and error, ends in finishRefresh, which stops the load-more
 * indicator. Pull-to-refresh is off, so the list is rebuilt only through a call with true.
 */
package com.lanberia.library_base.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lanberia.library_base.R;
import com.lanberia.library_base.feedback.adapter.FeedbackAdapter;
import com.lanberia.library_base.feedback.bean.DTOFeedbackList;
import com.lanberia.library_ui.app.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.weather.api.ApiClient;
import base.network.RankingCallback;
import app.common.base.feedback.FeedbackItemCallback;
import app.common.base.feedback.FeedbackRefreshListener;
import app.common.base.feedback.FeedbackRightClickListener;
import app.common.base.feedback.FeedbackTitleClickListener;
import retrofit2.Call;
import retrofit2.Response;
import shared.app.weather.module.constellation.ui.BackClickListener;

import java.util.List;

/**
 * 反馈列表
 */
public class FeedbackActivity extends FragmentActivity {

    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public long timestamp;
    public String nextPage;
    public int pageIndex;

    public FeedbackAdapter adapter;

    /**
     * Static entry that only forwards to fetchFeedbackList, so code holding the activity can start
     * a load.
     */
    public static void loadFeedbackList(FeedbackActivity activity, boolean refreshFlag) {
        activity.fetchFeedbackList(refreshFlag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_lib_activity_feedback);

        titleBar = (TitleBar) findViewById(R.id.title_bar_feedback);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_feedback);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();

        titleBar.setLeftButtonClickListener(new BackClickListener(this));
        titleBar.setTitleButtonClickListener(new FeedbackTitleClickListener(this));
        titleBar.setRightButtonClickListener(new FeedbackRightClickListener(this));

        // Only load more stays enabled; a full reload happens only through
        // fetchFeedbackList(true).
        refreshLayout.setEnableRefresh(false);
        adapter = new FeedbackAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new FeedbackRefreshListener(this));
        adapter.itemCallback = new FeedbackItemCallback(this);

        // The first load resets the list, so the form row exists before any page arrives.
        fetchFeedbackList(true);
    }

    public final void fetchFeedbackList(boolean refreshFlag) {
        if (refreshFlag) {
            // Clearing the cursor makes the request below fetch from the first page.
            nextPage = null;
            List<DTOFeedbackList.DTOFeedbackListData> dataList = adapter.dataList;
            if (dataList != null) {
                dataList.clear();
            }
            adapter.notifyDataSetChanged();
            //在列表末尾添加类型为1000的条目
            DTOFeedbackList.DTOFeedbackListData itemData = new DTOFeedbackList.DTOFeedbackListData();
            itemData.setItemType(FeedbackAdapter.TYPE_FORM);
            adapter.ensureDataList();
            // Read again after ensureDataList, since the copy taken before it can be null.
            dataList = adapter.dataList;
            // With the list just cleared, size() gives 0 and the form row goes in at position 0.
            adapter.addItemAt(dataList == null ? 0 : dataList.size(), itemData);
        } else if (nextPage == null && adapter.getItemCount() > 1) {
            // A null cursor after rows were loaded means the last page has already been shown.
            finishRefresh(this);
            // Example: with the form row and 10 loaded rows the adapter reports 11 items, so a
            // null cursor ends the load here without a request.
            return;
        }

        // Passes 0 as the second argument where FeedbackMineActivity passes 1 to the same call;
        // enqueue returns at once and the callback runs when the response arrives.
        ApiClient.getInstance().getApiService().fetchFeedbackList(nextPage, 0).enqueue(new RankingCallback() {
            @Override
            public void onSuccess(@Nullable Object data, int requestId, @Nullable String msg) {
                DTOFeedbackList feedbackList = (DTOFeedbackList) data;
                if (feedbackList != null) {
                    // A null next cursor from the server makes the following load-more stop at the
                    // check above.
                    nextPage = feedbackList.getNextData();
                    if (adapter != null) {
                        adapter.addData(feedbackList.getFeedback());
                    }
                }

                // Runs even when the body is null, so the indicator stops; the cursor is then left
                // as it was.
                finishRefresh(FeedbackActivity.this);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                finishRefresh(FeedbackActivity.this);
            }

            @Override
            public void onError(@NonNull Response response) {
                finishRefresh(FeedbackActivity.this);
            }
        });
    }

    public static void finishRefresh(FeedbackActivity activity) {
        SmartRefreshLayout refreshLayout = activity.refreshLayout;
        // refreshLayout is null until onCreate has found it.
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore(true);
        }
    }

}
