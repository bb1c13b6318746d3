/*
 * A custom frame view shows a Baidu feed ad. On construction, init inflates a layout with a close
 * icon and an ad container. showAd builds a FeedNativeView for the ad response, styles it from
 * AdConfigManager, attaches the listeners and puts it into the container. A tap on the close icon
 * goes to whatever OnCloseClickListener was set, and the container view is replaced on each showAd
 * call.
 */
package com.lanberia.library.ad.adsdk.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.lanberia.library.ad.R;

import app.shared.lib.ad.adapter.baidu.BaiduDislikeListener;
import app.shared.lib.ad.adapter.baidu.BaiduInteractionListener;
import app.ad.config.AdConfigManager;

import java.util.ArrayList;

public class BaiduTemplateView extends FrameLayout {
    /**
     * Set only by init; it stays null when init gets a null context, and then showAd does nothing.
     */
    public FrameLayout adContainer;
    /**
     * Read when the close icon is clicked, so a listener set after init still receives later
     * clicks.
     */
    public OnCloseClickListener closeListener;

    public BaiduTemplateView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaiduTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so the layout is inflated once per instance.
     */
    public final void init(Context context) {
        // With a null context nothing is inflated, so adContainer stays null and the close icon
        // never gets a click handler.
        if (context == null) {
            return;
        }
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookups below search the inflated children.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_template_bd, this);
        ImageView imgClose = itemView.findViewById(R.id.img_close);
        adContainer = itemView.findViewById(R.id.frame_baidu_container);

        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set is ignored.
                if (null != closeListener) {
                    closeListener.onCloseClick(v);
                }
            }
        });
    }

    /**
     * A null response or an uninflated container makes the call a no-op.
     */
    public void showAd(XAdNativeResponse xAdNativeResponse) {
        if (null != adContainer && null != xAdNativeResponse) {
            //将广告view添加到广告容器中
            FeedNativeView feedNativeView = new FeedNativeView(getContext());
            if (null != feedNativeView.getParent()) {
                ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
            }
            // When the download tip setting is enabled, the style asks the feed view to show a
            // dialog frame.
            boolean showTips = AdConfigManager.INSTANCE.isDownloadTipEnabled();
            feedNativeView.changeViewLayoutParams(
                    new StyleParams.Builder()
                            .setShowDialogFrame(showTips)
                            .build());
            //注册DislikeView
            xAdNativeResponse.setAdDislikeListener(new BaiduDislikeListener(this, feedNativeView));
            //设置广告数据
            feedNativeView.setAdData(xAdNativeResponse);

            // The ad view goes into the container before interaction is registered with it, and
            // each call replaces any earlier view in the container.
            adContainer.removeAllViews();
            adContainer.addView(feedNativeView);
            //绑定广告交互,传入广告准备展示的view对象
            xAdNativeResponse.registerViewForInteraction(feedNativeView, new ArrayList<View>(), new ArrayList<View>(), new BaiduInteractionListener(this));
        }
    }

    /**
     * Passing null clears the listener, and close clicks are then ignored.
     */
    public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
        closeListener = closeClickListener;
    }

    public interface OnCloseClickListener {
        void onCloseClick(View closeView);
    }
}
