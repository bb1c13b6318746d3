package com.dorromex.baselib.uc.bean;

/**
 * The signed-in user: name, avatar url and the end of the VIP time.
 */
public class UserBean {

    private String name;
    private String avatar;
    private String vipTime;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVipTime() {
        return vipTime;
    }
}
