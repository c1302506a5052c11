/*
 * Fills ARouter's route map with the wifi group's two activity routes, loaded the first time a
 * /wifi path is resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraren.wifi_safe.activity.SpeedTestActivity;
import com.obraren.wifi_safe.activity.WifiDetectActivity;

import java.util.Map;

public class ARouter$$Group$$wifi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /wifi/SpeedUpActivity opens SpeedTestActivity, so callers must use the path, not the class
    // name.
    atlas.put("/wifi/SpeedUpActivity", RouteMeta.build(RouteType.ACTIVITY, SpeedTestActivity.class, "/wifi/speedupactivity", "wifi", null, -1, -2147483648));
    atlas.put("/wifi/WifiDetectActivity", RouteMeta.build(RouteType.ACTIVITY, WifiDetectActivity.class, "/wifi/wifidetectactivity", "wifi", null, -1, -2147483648));
  }
}
