/*
 * Holds one running app's name, package and memory size in bytes, plus a mutable flag saying
 * whether it is selected for the boost.
 */
package com.lorvaria.cleaner.boost.data;

/**
 * 一个正在运行的应用: 名称, 包名, 占用内存 (字节), 是否选中加速
 */
public class BoostAppInfo {
    private final String appName;
    private final String packageName;
    private final long size;
    /**
     * New entries start selected, so an app counts toward the boost until it is unchecked.
     */
    private boolean checked = true;

    public BoostAppInfo(String appName, String packageName, long size) {
        this.appName = appName;
        this.packageName = packageName;
        this.size = size;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
