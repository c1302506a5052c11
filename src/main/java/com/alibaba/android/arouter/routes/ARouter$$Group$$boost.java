/*
 * Fills ARouter's route map with the boost group's five activity routes and one fragment route
 * when a /boost path is first resolved. Several keys differ from the class they open, so callers
 * must use the key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.boost.BoostActivity;
import com.lorvaria.cleaner.boost.CPUCoolerActivity;
import com.lorvaria.cleaner.boost.QuickenFragment;
import com.lorvaria.cleaner.boost.StormBoostActivity;
import com.lorvaria.cleaner.junkclean.JunkCleanActivity;
import com.lorvaria.cleaner.powersaving.PowerSavingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$boost implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /boost/CPUSpeedCoolerActivity opens CPUCoolerActivity.
    atlas.put("/boost/CPUSpeedCoolerActivity", RouteMeta.build(RouteType.ACTIVITY, CPUCoolerActivity.class, "/boost/cpuspeedcooleractivity", "boost", null, -1, -2147483648));
    atlas.put("/boost/JunkCleanActivity", RouteMeta.build(RouteType.ACTIVITY, JunkCleanActivity.class, "/boost/junkcleanactivity", "boost", null, -1, -2147483648));
    atlas.put("/boost/PowerSaveActivity", RouteMeta.build(RouteType.ACTIVITY, PowerSavingActivity.class, "/boost/powersaveactivity", "boost", null, -1, -2147483648));
    // /boost/QuickenActivity opens BoostActivity.
    atlas.put("/boost/QuickenActivity", RouteMeta.build(RouteType.ACTIVITY, BoostActivity.class, "/boost/quickenactivity", "boost", null, -1, -2147483648));
    // Navigating here returns a new QuickenFragment with the extras as its arguments instead of
    // starting an activity.
    atlas.put("/boost/QuickenFragment", RouteMeta.build(RouteType.FRAGMENT, QuickenFragment.class, "/boost/quickenfragment", "boost", null, -1, -2147483648));
    // Extras for @Autowired injection, each with the library's type code; all three share code 8,
    // so they are read as one type.
    atlas.put("/boost/StormBoostActivity", RouteMeta.build(RouteType.ACTIVITY, StormBoostActivity.class, "/boost/stormboostactivity", "boost", new HashMap<String, Integer>(){{put("KEY_MEMORY_SIZE", 8); put("KEY_MEMORY_SIZE_UNIT", 8); put("KEY_STORM_SIZE", 8); }}, -1, -2147483648));
  }
}
