package app.common.base.feedback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanberia.library_base.feedback.FeedbackActivity;
import com.lanberia.library_base.feedback.FeedbackResultActivity;
import com.lanberia.library_base.feedback.adapter.FeedbackAdapter;

import app.common.weather.api.ApiClient;
import base.network.RankingCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the form at the head of the feedback list; once the server has it, the list is
 * loaded again.
 */
public class FeedbackItemCallback implements FeedbackAdapter.ItemCallback {

    private final FeedbackActivity activity;

    public FeedbackItemCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String content, String contact) {
        submit(activity, content, contact, () -> FeedbackActivity.loadFeedbackList(activity, true));
    }

    /**
     * Sends a feedback; an empty text is refused. Once the server has it, the result page
     * opens and onSubmitted runs.
     */
    public static void submit(Activity activity, String content, String contact, Runnable onSubmitted) {
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        ApiClient.getInstance().getApiService().submitFeedback(content.trim(), contact).enqueue(new RankingCallback() {
            @Override
            public void onSuccess(Object data, int code, String message) {
                activity.startActivity(new Intent(activity, FeedbackResultActivity.class));
                onSubmitted.run();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtils.showShort("提交失败，请稍后再试");
            }

            @Override
            public void onError(Response response) {
                ToastUtils.showShort("提交失败，请稍后再试");
            }
        });
    }
}
