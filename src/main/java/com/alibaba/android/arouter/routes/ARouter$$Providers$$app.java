/*
 * Maps each provider interface's fully qualified name to its implementation, so ARouter can find a
 * service by type, as in navigation(IAccountService.class).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lorvaria.account.AccountServiceImp;

import java.util.Map;

import unnamed.PushServiceImpl;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // ARouter resolves a lookup by type through this path and group, so they must match the
    // account and push group entries.
    providers.put("com.lorvaria.base.router.account.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImp.class, "/account/provider/AccountServiceImp", "account", null, -1, -2147483648));
    providers.put("com.lorvaria.base.router.push.IPushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/provider/PushProviderService", "push", null, -1, -2147483648));
  }
}
