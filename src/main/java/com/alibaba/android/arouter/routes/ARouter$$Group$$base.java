/*
 * Registers the base group's routes with ARouter: each path maps to an activity class, so
 * navigating to a path such as /base/feedback opens that screen. ARouter passes in the map to
 * fill.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorromex.weather.mid.web.WeatherWebViewActivity;
import com.lanberia.library_base.feedback.FeedbackActivity;
import com.lanberia.library_base.user.UserInfoActivity;
import com.lanberia.library_base.vip.VipActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/base/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/base/feedback", "base", null, -1, -2147483648));
        // The h5 route also declares its url extra with its ARouter type code, so that extra can
        // be injected into the activity.
        atlas.put("/base/h5", RouteMeta.build(RouteType.ACTIVITY, WeatherWebViewActivity.class, "/base/h5", "base", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
        atlas.put("/base/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/base/userinfo", "base", null, -1, -2147483648));
        atlas.put("/base/vip", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/base/vip", "base", null, -1, -2147483648));
    }
}
