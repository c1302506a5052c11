/*
 * Registers the video group's one fragment route in ARouter's map, loaded when a /video path is
 * first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.cleaner.fragment.KsVideoFragment;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating here returns a new KsVideoFragment rather than starting an activity.
    atlas.put("/video/KsVideoFragment", RouteMeta.build(RouteType.FRAGMENT, KsVideoFragment.class, "/video/ksvideofragment", "video", null, -1, -2147483648));
  }
}
