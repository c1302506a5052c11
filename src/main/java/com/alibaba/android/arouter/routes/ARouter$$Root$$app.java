/*
 * Maps each group name to its group class for ARouter. This table is read at init, and a group's
 * routes load on first use of one of its paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the app, in the form arouter-compiler generates; kept by hand.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the first path segment and the group argument of that group's routes, or
    // its paths are not found.
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("boost", ARouter$$Group$$boost.class);
    routes.put("launch", ARouter$$Group$$launch.class);
    routes.put("lockscreen", ARouter$$Group$$lockscreen.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("push", ARouter$$Group$$push.class);
    routes.put("resultpage", ARouter$$Group$$resultpage.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("web", ARouter$$Group$$web.class);
    routes.put("wifi", ARouter$$Group$$wifi.class);
  }
}
