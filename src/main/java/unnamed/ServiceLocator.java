/*
 * Handles route lookups and navigation through one eagerly built instance that passes each call to
 * the ARouter singleton. build returns a Postcard that the caller completes, for example with
 * navigation; getService finds a provider by type; and register injects the autowired fields.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由与服务查找, 交给 ARouter
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard build(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    public <T> T getService(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /**
     * 注入 @Autowired 字段
     */
    public void register(Object target) {
        ARouter.getInstance().inject(target);
    }
}
