package com.obraren.vipgift.push.service;

import com.igexin.sdk.GTIntentService;

/**
 * 个推的消息回调
 */
public class PushReceiverIntentService extends GTIntentService {
}
