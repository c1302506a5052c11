/*
 * Base for per-process Application logic: it holds the application, and checkState reports true
 * only after this onCreate has run, so overriding subclasses must call super.onCreate().
 */
package unnamed;

import android.app.Application;

/**
 * 每个进程的 Application 逻辑
 */
public abstract class BaseApplicationProxy {
    protected final Application application;
    private boolean created;

    public BaseApplicationProxy(Application application) {
        this.application = application;
    }

    public void onCreate() {
        created = true;
    }

    /**
     * onCreate 已经执行过
     */
    public boolean checkState() {
        return created;
    }
}
