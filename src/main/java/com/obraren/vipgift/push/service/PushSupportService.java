/*
 * Service with no binding interface: onBind returns null, so clients that bind get no binder.
 */
package com.obraren.vipgift.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的推送服务进程
 */
public class PushSupportService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
