package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.List;

import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lib.base.common.net.response.BaseResponse;
import retrofit2.http.GET;

/**
 * Stand-in for the Baidu content SDK (not served): loads the list of content channels. Its
 * source is the server replacement (GET cpu/channels on the app's base URL); the answer reaches
 * the listener on the main thread.
 */
public class CpuChannelListManager {

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> responses);

        void onChannelListError(String errorMsg, int errorCode);
    }

    interface ChannelApi {
        @GET("cpu/channels")
        Observable<BaseResponse<List<CpuChannelResponse>>> getChannels();
    }

    private final CpuChannelListListener listener;

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    public void loadChannelList(String appId, String subChannelId) {
        ApiClient.getInstance().create(ChannelApi.class).getChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onChannelListLoaded(response.data),
                        throwable -> listener.onChannelListError(String.valueOf(throwable.getMessage()), 0));
    }
}
