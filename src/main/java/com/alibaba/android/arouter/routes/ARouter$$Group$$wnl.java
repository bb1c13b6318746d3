package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fennovel.kmwnl.module.calendar.ConstellationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$wnl implements IRouteGroup {
    /**
     * Load route meta.
     *
     * @param atlas metas
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Routes here belong to group "wnl", matching the key used in the root table; a route put
        // under another group name would not match that key.
        // Code 8 marks the same parameter type as "name" on the yiJiQuery route.
        atlas.put("/wnl/constellation", RouteMeta.build(RouteType.ACTIVITY, ConstellationActivity.class, "/wnl/constellation", "wnl", new HashMap<String, Integer>() {{put("tag", 8); }}, -1, -2147483648));
        // Two parameters on one route: "name" has code 8, as "tag" does, and "isYiMode" has code
        // 0, the only one so far.
    }
}
