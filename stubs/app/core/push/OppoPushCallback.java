package app.core.push;

import com.heytap.msp.push.callback.ICallBackResultService;

import app.platform.base.push.PushManager;

/**
 * Stand-in of the push layer's OPPO registration callback (push is not rebuilt).
 */
public class OppoPushCallback implements ICallBackResultService {
    public OppoPushCallback(PushManager pushManager) {
    }
}
