package app.core.base.pay.sdk;

/**
 * Stand-in for the payment SDK's order: Alipay's order string or WeChat's fields.
 */
public class PayInfo {
    public String title;
    public String param;
    public String source;
    public String wxAppId;
    public String wxPrepayId;
    public String wxPackage;
    public String wxNonceStr;
    public String wxCreateTime;
    public String wxSign;
}
