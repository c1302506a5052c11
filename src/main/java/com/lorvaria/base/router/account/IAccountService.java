/*
 * ARouter provider contract for account work; the providers table maps this interface name to
 * AccountServiceImp, so lookups by this type get that class.
 */
package com.lorvaria.base.router.account;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ActivationCallback;

/**
 * 账号服务 (路由 /account/provider/AccountServiceImp)
 */
public interface IAccountService extends IProvider {
    /**
     * 用激活渠道激活账号
     */
    void activate(String activityChannel, boolean isNatureChannel, ActivationCallback<Boolean> callback);

    void setPrivacyAccepted(boolean accepted);

    /**
     * 刷新账号信息
     */
    void refresh();
}
