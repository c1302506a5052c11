/*
 * Adds nothing to BaseApplicationProxy beyond passing the application to its constructor.
 */
package unnamed;

import android.app.Application;

/**
 * 非主进程: 不启动主进程的组件
 */
public class DefaultApplicationProxy extends BaseApplicationProxy {

    public DefaultApplicationProxy(Application application) {
        super(application);
    }
}
