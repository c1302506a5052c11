package com.obraren.sceneadsdk.base.common.account;

/**
 * Stand-in for the ad SDK's account data (an ad and sign-in service): a type only, as the app uses it.
 */
public class UserInfoBean {
}
