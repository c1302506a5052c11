/*
 * ARouter provider contract for push setup and app lifecycle hooks; the providers table maps this
 * interface name to PushServiceImpl, the class that does the work.
 */
package com.lorvaria.base.router.push;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送服务 (路由 /push/provider/PushProviderService)
 */
public interface IPushService extends IProvider {
    void initPush();

    void attach(Activity activity);

    void release();

    void initApplication(Application application);

    void onBackground(Activity activity);

    void onForeground(Activity activity);

    void destroy();

    /**
     * 把保存的各厂商 client id 再注册一次
     */
    void registerClientIds();
}
