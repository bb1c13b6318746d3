package base.network;

import lib.base.common.net.response.BaseResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a call to the app's server: a successful answer hands its data to onSuccess, an
 * answer the server refused to onError, a call that failed to onFailure.
 */
@SuppressWarnings("rawtypes")
public abstract class RankingCallback implements Callback {

    public abstract void onSuccess(Object data, int code, String message);

    public void onFailure(Call call, Throwable t) {
    }

    public void onError(Response response) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (response.isSuccessful() && body != null) {
            onSuccess(body instanceof BaseResponse ? ((BaseResponse) body).data : body, response.code(), response.message());
        } else {
            onError(response);
        }
    }
}
