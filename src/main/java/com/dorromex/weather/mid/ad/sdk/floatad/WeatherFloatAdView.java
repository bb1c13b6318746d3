/*
 * A floating template ad view: it inflates a layout with an ad container and a close button, loads
 * an ad into the container through FloatAdLoader, and slides itself left off-screen and back in
 * with a fade. slideOut starts only from translationX 0 and slideIn only from exactly one width to
 * the left, so the two move the view between those two spots. Calls made mid-animation or before
 * layout are ignored. The close button sets a flag that hides the view and stops later loads, and
 * scheduleShow debounces slideIn through a Handler.
 */
package com.dorromex.weather.mid.ad.sdk.floatad;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dongchu.zfweather.R;

import f.n.a.h.AdRequest;
import f.w.a.g.FloatAdLoader;

/**
 * 悬浮模板广告视图
 */
public class WeatherFloatAdView extends FrameLayout {
    public FrameLayout contentContainer;
    public ImageView closeButton;

    public FloatAdLoader floatAdLoader;
    /**
     * Set only by the close button and never reset, so once true, loadAd returns at once for the
     * life of this view.
     */
    public boolean closed;
    public Handler handler;

    public WeatherFloatAdView(@NonNull Context context) {
        super(context);
        // Each constructor creates the Handler on the constructing thread's Looper, which is where
        // scheduleShow's delayed slideIn runs.
        handler = new Handler();

        initView(context);
    }

    public WeatherFloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();

        initView(context);
    }

    public WeatherFloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();

        initView(context);
    }

    /**
     * 销毁广告
     */
    public void destroyAd() {
        if (floatAdLoader != null) {
            // Releases the loader only if loadAd has created one; a view that never loaded ignores
            // this call.
            floatAdLoader.release();
        }
    }

    /**
     * 移动到屏幕外
     */
    public void slideOut() {
        if (isNotAtHome()) {
            return;
        }

        float from = getTranslationX();
        // Example: at rest with width 300, the view moves from 0 to -300 while alpha drops from
        // 1.0 to 0.3, both over 500 ms.
        float to = getTranslationX() - getWidth();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(WeatherFloatAdView.this, "alpha", 1.0f, 0.3f).setDuration(500),
                ObjectAnimator.ofFloat(WeatherFloatAdView.this, "translationX", from, to).setDuration(500));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * 移动到屏幕内
     */
    public void slideIn() {
        if (isFullyHidden()) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        float from = getTranslationX();
        // From -300 with width 300 the view returns to 0. Alpha starts at 0.3 whatever its current
        // value and rises to 1.0.
        float to = getTranslationX() + getWidth();

        animatorSet.playTogether(ObjectAnimator.ofFloat(WeatherFloatAdView.this, "alpha", 0.3f, 1.0f).setDuration(500),
                ObjectAnimator.ofFloat(WeatherFloatAdView.this, "translationX", from, to).setDuration(500));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    public final void initView(@NonNull Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_float_ad, this, true);

        contentContainer = findViewById(R.id.frame_ad_container);

        //关闭按钮
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE takes the view out of layout. No method here makes it visible again, and
                // the closed flag blocks further loads.
                closed = true;
                setVisibility(GONE);
            }
        });
    }

    public final boolean isFullyHidden() {
        // True unless translationX is exactly -width and the width is at least 50. So slideIn
        // proceeds only from the fully slid-out spot, and a partial offset or a width under 50,
        // including 0 before layout, blocks it.
        return getTranslationX() != -getWidth() || getWidth() < 50;
    }

    public final boolean isNotAtHome() {
        // True unless the view sits at translationX 0 with a width of at least 50, the only state
        // slideOut starts from.
        return getTranslationX() != 0 || getWidth() < 50;
    }

    /**
     * 加载广告
     *
     * @param activity 当前页面
     */
    public void loadAd(Activity activity) {
        //已经被关闭
        if (closed) {
            return;
        }

        if (floatAdLoader == null) {
            floatAdLoader = new FloatAdLoader();
        }

        AdRequest.Builder builder = new AdRequest.Builder();

        builder.setContainer(contentContainer);
        builder.setShowCloseButton(true);

        builder.setPosId("1001templateHY");

        AdRequest adRequest = builder.build();

        // The close button goes to the loader as well, and the request asks for a close button to
        // be shown.
        floatAdLoader.load(activity, closeButton, adRequest);
    }

    /**
     * 延迟1秒后滑入
     */
    public void scheduleShow() {
        if (handler != null) {
            // Pending posts are cleared first, so repeated calls lead to a single slideIn, one
            // second after the last call.
            handler.removeCallbacksAndMessages(null);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideIn();
                }
            }, 1000);
        }
    }

}
