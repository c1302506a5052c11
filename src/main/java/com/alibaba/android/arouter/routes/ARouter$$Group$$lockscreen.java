/*
 * Adds the lockscreen group's one activity route to ARouter's map, loaded the first time a
 * /lockscreen path is resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.oppo.wallpaper.activity.LocationSettingActivity;

import java.util.Map;

public class ARouter$$Group$$lockscreen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must equal the first path segment, lockscreen, to match the root table.
    atlas.put("/lockscreen/LocationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, LocationSettingActivity.class, "/lockscreen/locationsettingactivity", "lockscreen", null, -1, -2147483648));
  }
}
