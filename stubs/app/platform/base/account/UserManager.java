package app.platform.base.account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.baselib.uc.bean.UserBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.platform.base.account.listener.UserChangeListener;
import app.platform.base.account.listener.UserStateListener;

/**
 * Stand-in for the sign-in service: the user is never signed in and never VIP. Signing in
 * only tells the listeners that it is not available.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private final List<UserStateListener> stateListeners = new CopyOnWriteArrayList<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public boolean isVip() {
        return false;
    }

    public UserBean getUser() {
        return null;
    }

    /**
     * Would fetch the signed-in user's state again; with no sign-in there is none.
     */
    public void refresh() {
    }

    public void login() {
        for (UserStateListener listener : stateListeners) {
            listener.onMessage("登录暂不可用");
        }
    }

    public void logout() {
        for (UserStateListener listener : stateListeners) {
            listener.onUserLoggedOut();
        }
    }

    public void toUserInfo() {
        ARouter.getInstance().build("/base/userInfo").navigation();
    }

    public void addUserStateListener(UserStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeUserStateListener(UserStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * With no signed-in user, no user information ever changes: nothing to tell.
     */
    public void addUserChangeListener(UserChangeListener listener) {
    }

    public void removeUserChangeListener(UserChangeListener listener) {
    }
}
