package app.platform.base.account.listener;

import com.dorromex.baselib.uc.bean.UserBean;

/**
 * Told by the sign-in stand-in when the signed-in user's information changes.
 */
public interface UserChangeListener {

    void onUserInfoChanged(UserBean userBean);
}
