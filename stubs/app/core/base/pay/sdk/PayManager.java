package app.core.base.pay.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment SDKs (Alipay, WeChat): no payment is made, every order ends unpaid.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private final List<PayCallback> callbacks = new ArrayList<>();

    public static PayManager get() {
        return INSTANCE;
    }

    public void register(PayCallback callback) {
        callbacks.add(callback);
    }

    public void unregister(PayCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * The activity and order are ignored and no payment screen opens; listeners get only
     * onPayFinished, never onPaySuccess.
     */
    public void payEXE(Activity activity, PayInfo info) {
        finish("alipay");
    }

    public void wxAPI(Activity activity, PayInfo info) {
        finish("wechat");
    }

    private void finish(String sdk) {
        for (PayCallback callback : new ArrayList<>(callbacks)) {
            callback.onPayFinished(sdk);
        }
    }
}
