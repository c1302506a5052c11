/*
 * Adds the resultpage group's one activity route to ARouter's map, loaded the first time a
 * /resultpage path is resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.resultpage.PgResultPageActivity;

import java.util.Map;

public class ARouter$$Group$$resultpage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map: no @Autowired extras are declared for PgResultPageActivity.
    atlas.put("/resultpage/PgResultPageActivity", RouteMeta.build(RouteType.ACTIVITY, PgResultPageActivity.class, "/resultpage/pgresultpageactivity", "resultpage", null, -1, -2147483648));
  }
}
