package app.platform.base.account;

/**
 * Stand-in for the sign-in service: the user is never signed in and never VIP.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public boolean isVip() {
        return false;
    }

    /**
     * Would fetch the signed-in user's state again; with no sign-in there is none.
     */
    public void refresh() {
    }
}
