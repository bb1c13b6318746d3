package project.modules.library.ad.sdk.huawei.template;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.nativead.NativeAd;

/**
 * Stand-in of the ad layer's Huawei native ad templates (the SDK serves no ad here): no
 * template view is made.
 */
public class NativeTemplateViewFactory {
    public static View createViewForType2(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createViewForType3(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createViewForType103(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createViewForType7(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }

    public static View createViewForType8(NativeAd ad, ViewGroup parent, View.OnClickListener close) {
        return null;
    }
}
