/*
 * Thin wrapper over the application's PackageManager; getInstance creates a new wrapper on every
 * call, and the package query passes flags 0, requesting no extra details.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 已安装的应用
 */
public class AppManager {
    private final Application application;

    private AppManager(Application application) {
        this.application = application;
    }

    public static AppManager getInstance(Application application) {
        return new AppManager(application);
    }

    public List<PackageInfo> getInstalledPackages() {
        return application.getPackageManager().getInstalledPackages(0);
    }
}
