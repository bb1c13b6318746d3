package app.core.base.pay.sdk;

/**
 * Stand-in for the payment SDK's result listener.
 */
public interface PayCallback {
    void onPaySuccess(String sdk);

    void onPayFinished(String sdk);
}
