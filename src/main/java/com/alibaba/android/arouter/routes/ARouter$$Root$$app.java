/*
 * Maps each group name to the class whose loadInto supplies that group's routes. The weather and
 * wnl keys equal the group strings those classes pass in every RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    /**
     * Load routes to input
     *
     * @param routes input
     */
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("weather", ARouter$$Group$$weather.class);
        routes.put("wnl", ARouter$$Group$$wnl.class);
        routes.put("base", ARouter$$Group$$base.class);
    }
}
