package app.ad.huawei.views;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.nativead.NativeAd;

/**
 * Stand-in of the ad layer's Huawei native ad templates, which draw an HMS native ad (the SDK
 * serves none here): no template view is made.
 */
public class NativeAdViews {

    public static View createAdView1(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createAdView2(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createAdView3(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createAdView4(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createAdView5(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }
}
