package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 主进程: 启动其它地方没有启动的组件
 */
public class MainApplicationProxy extends BaseApplicationProxy {

    public MainApplicationProxy(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        ARouter.init(application);
        super.onCreate();
    }
}
