package com.baidu.mobads.nativecpu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lib.base.common.net.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Stand-in for the Baidu content SDK (not served): loads a page of a channel's content items.
 * Its content source is the server replacement (GET cpu/news with the channel's id and the page,
 * on the app's base URL); it serves no ads. The answer reaches the listener on the main thread.
 */
public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);
    }

    interface ContentApi {
        @GET("cpu/news")
        Observable<BaseResponse<List<BasicCPUData>>> getNews(@Query("channelId") int channelId, @Query("page") int page);
    }

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, CPUAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(int pageIndex, int channelId) {
        ApiClient.getInstance().create(ContentApi.class).getNews(channelId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onAdLoaded(response.data == null
                                ? new ArrayList<>() : new ArrayList<>(response.data)),
                        throwable -> listener.onAdError(String.valueOf(throwable.getMessage()), 0));
    }
}
