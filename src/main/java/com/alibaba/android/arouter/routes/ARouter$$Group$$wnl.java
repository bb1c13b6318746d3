/*
 * Fills the map passed to loadInto with the eight routes of the "wnl" group, each mapping a path
 * key to a RouteMeta for an almanac or constellation activity. The class keeps no state, so a
 * repeated call puts the same eight keys again and overwrites the equal entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fennovel.kmwnl.module.almanac.AlmanacActivity;
import com.fennovel.kmwnl.module.almanac.AlmanacCompassActivity;
import com.fennovel.kmwnl.module.almanac.AlmanacModernDetailActivity;
import com.fennovel.kmwnl.module.almanac.AlmanacYiJiDetailActivity;
import com.fennovel.kmwnl.module.almanac.AlmanacYiJiHourActivity;
import com.fennovel.kmwnl.module.almanac.AlmanacYiJiQueryActivity;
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
        atlas.put("/wnl/almanac", RouteMeta.build(RouteType.ACTIVITY, AlmanacActivity.class, "/wnl/almanac", "wnl", null, -1, -2147483648));
        // almanacTab opens the same AlmanacActivity as /wnl/almanac. The two paths are separate
        // keys, so removing one leaves the other routable.
        atlas.put("/wnl/almanacTab", RouteMeta.build(RouteType.ACTIVITY, AlmanacActivity.class, "/wnl/almanactab", "wnl", null, -1, -2147483648));
        atlas.put("/wnl/almanacCompass", RouteMeta.build(RouteType.ACTIVITY, AlmanacCompassActivity.class, "/wnl/almanaccompass", "wnl", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
        // targetPosition carries code 3, matching the type parameter declared for almanacCompass
        // just above.
        atlas.put("/wnl/almanacModern", RouteMeta.build(RouteType.ACTIVITY, AlmanacModernDetailActivity.class, "/wnl/almanacmodern", "wnl", new HashMap<String, Integer>() {{put("targetPosition", 3); }}, -1, -2147483648));
        atlas.put("/wnl/constellation", RouteMeta.build(RouteType.ACTIVITY, ConstellationActivity.class, "/wnl/constellation", "wnl", new HashMap<String, Integer>() {{put("tag", 8); }}, -1, -2147483648));
        atlas.put("/wnl/yiJiDetail", RouteMeta.build(RouteType.ACTIVITY, AlmanacYiJiDetailActivity.class, "/wnl/yijidetail", "wnl", null, -1, -2147483648));
        atlas.put("/wnl/yiJiHour", RouteMeta.build(RouteType.ACTIVITY, AlmanacYiJiHourActivity.class, "/wnl/yijihour", "wnl", null, -1, -2147483648));
        // yiJiQuery is the only route in this group with two parameters. HashMap keeps no
        // insertion order, so name and isYiMode have no positional meaning.
        atlas.put("/wnl/yiJiQuery", RouteMeta.build(RouteType.ACTIVITY, AlmanacYiJiQueryActivity.class, "/wnl/yijiquery", "wnl", new HashMap<String, Integer>() {{put("name", 8); put("isYiMode", 0); }}, -1, -2147483648));
    }
}
