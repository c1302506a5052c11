package com.lorvaria.cleaner;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Host stand-in: the SDK 35 android-all jar lacks a class that WallpaperManager's static set-up and
 * Robolectric's own shadow need, so the class can't be loaded. This shadow skips that set-up; no live
 * wallpaper is set.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManagerStatic {
    /**
     * Left empty so the static set-up, and with it the class that cannot be loaded, never runs.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        // Returns a new instance on every call rather than a shared one.
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        // Null means no live wallpaper is set, so WallpaperSettings.isWallpaperSet returns false.
        return null;
    }
}
