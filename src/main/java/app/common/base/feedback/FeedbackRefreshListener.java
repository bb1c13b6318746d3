package app.common.base.feedback;

import androidx.annotation.NonNull;

import com.lanberia.library_base.feedback.FeedbackActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Loading more at the end of the feedback list fetches the next page.
 */
public class FeedbackRefreshListener implements OnLoadMoreListener {

    private final FeedbackActivity activity;

    public FeedbackRefreshListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        FeedbackActivity.loadFeedbackList(activity, false);
    }
}
