package com.huawei.hms.ads;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the Huawei splash service's binder interface (no such service here).
 */
public interface ExSplashService {
    void enableUserInfo(boolean enable) throws RemoteException;

    abstract class Stub {
        public static ExSplashService asInterface(IBinder binder) {
            return null;
        }
    }
}
