package com.lorvaria.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.base.router.account.IAccountService;

import unnamed.ActivationCallback;
import unnamed.ChannelPrefs;

/**
 * Stand-in for the account module (a sign-in service, not in this tree): activation keeps the channel on
 * the device and succeeds; there is no account server to refresh from.
 */
@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceImp implements IAccountService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void activate(String activityChannel, boolean isNatureChannel, ActivationCallback<Boolean> callback) {
        ChannelPrefs.saveActivityChannel(activityChannel);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    @Override
    public void setPrivacyAccepted(boolean accepted) {
    }

    @Override
    public void refresh() {
    }
}
