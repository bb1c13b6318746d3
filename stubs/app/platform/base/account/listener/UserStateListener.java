package app.platform.base.account.listener;

import com.dorromex.baselib.uc.bean.UserBean;

/**
 * Told by the sign-in stand-in when the user signs in or out, or when it has a message.
 */
public interface UserStateListener {

    void onUserLoggedIn(UserBean userBean);

    void onUserLoggedOut();

    void onMessage(String message);
}
