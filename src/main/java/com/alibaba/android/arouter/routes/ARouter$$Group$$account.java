/*
 * Fills ARouter's path-keyed route map with the account group's one route when the router first
 * resolves a path under /account.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorvaria.account.AccountServiceImp;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A provider route: the router builds AccountServiceImp once and reuses that instance.
    atlas.put("/account/provider/AccountServiceImp", RouteMeta.build(RouteType.PROVIDER, AccountServiceImp.class, "/account/provider/accountserviceimp", "account", null, -1, -2147483648));
  }
}
