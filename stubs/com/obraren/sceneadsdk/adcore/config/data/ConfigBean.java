package com.obraren.sceneadsdk.adcore.config.data;

/**
 * Stand-in for the ad SDK's config (an ad service): the fields the app reads from the SDK config the server
 * sends (parsed with fastjson).
 */
public class ConfigBean {
    private boolean openLockScreen;
    private int lockScreenProtect;
    private String curCity;

    public boolean isOpenLockScreen() {
        return openLockScreen;
    }

    public void setOpenLockScreen(boolean openLockScreen) {
        this.openLockScreen = openLockScreen;
    }

    public int getLockScreenProtect() {
        return lockScreenProtect;
    }

    public void setLockScreenProtect(int lockScreenProtect) {
        this.lockScreenProtect = lockScreenProtect;
    }

    public String getCurCity() {
        return curCity;
    }

    public void setCurCity(String curCity) {
        this.curCity = curCity;
    }
}
