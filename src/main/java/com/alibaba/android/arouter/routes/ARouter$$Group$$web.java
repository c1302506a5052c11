/*
 * Adds the web group's one activity route to ARouter's map, together with the extras its injection
 * expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.web.CommonWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // htmlUrl and title carry type code 8 and the three flags carry code 0, so injection reads the
    // two sets as different types.
    atlas.put("/web/CommonWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/web/commonwebviewactivity", "web", new HashMap<String, Integer>(){{put("htmlUrl", 8); put("title", 8); put("withHead", 0); put("showTitle", 0); put("usePost", 0); }}, -1, -2147483648));
  }
}
