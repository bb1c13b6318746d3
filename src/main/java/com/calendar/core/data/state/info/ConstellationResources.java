package com.calendar.core.data.state.info;

import app.almanac.core.support.data.constellation.ConstellationHelper;
import app.calendar.main.module.home.constellation.ConstellationInfo;

/**
 * A sign's image by its key; 0 (no image) for an unknown key.
 */
public class ConstellationResources {

    public static int getImageRes(String key) {
        ConstellationInfo info = ConstellationHelper.getInstance().getInfo(key);
        return info == null ? 0 : info.getIconRes();
    }
}
