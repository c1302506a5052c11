package com.obraren.sceneadsdk.adcore.logout;

/**
 * Stand-in for the ad SDK's logout hook (an ad and sign-in service): what the app does before a user is
 * logged out.
 */
public interface IBeforeLogoutHint {
    void run();
}
