/*
 * Fills ARouter's route map with the main group's three activity routes, loaded the first time a
 * /main path is resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.MainActivity;
import com.lorvaria.cleaner.main.CleanerADStartActivity;
import com.lorvaria.cleaner.setting.SettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares injected extras: routeUri has type code 10 and path and from have
    // code 8, so the first is read as a different type from the other two.
    atlas.put("/main/CleanerADStartActivity", RouteMeta.build(RouteType.ACTIVITY, CleanerADStartActivity.class, "/main/cleneradstartactivity", "main", new HashMap<String, Integer>(){{put("routeUri", 10); put("path", 8); put("from", 8); }}, -1, -2147483648));
    atlas.put("/main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingactivity", "main", null, -1, -2147483648));
    // /main/HomeActivity opens MainActivity.
    atlas.put("/main/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/homeactivity", "main", null, -1, -2147483648));
  }
}
