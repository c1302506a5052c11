/*
 * Keeps one lazily created manager that owns a floating TestLogFloatBallView placed through the
 * window service of the application context. The private constructor builds the view once, 250dp
 * square with 3dp padding, and routes the view's close callback to hideBall, so closing from the
 * view and calling hideBall take the same path. showBall and hideBall swallow any exception from
 * the view, so callers never see a failure from showing or hiding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: FloatBallManager</>
 * <p>Description: Log输出管理类</p>
 *
 */
public class FloatBallManager {
    private static final String TAG = "cnd";
    public static final String ACTION_FLOAT_BALL = "action_float_ball";
    private static final int LOG_LIMIT = 32;
    private static FloatBallManager instance = null;
    /**
     * 上下文
     */
    private Context context;
    /**
     * TestLogFloatBallView
     */
    private TestLogFloatBallView floatBall;

    /**
     * 日志信息
     */
    private List<String> logs;
    private long lastTouchUpTime;
    private long lastTouchDownTime;
    /**
     * Activity对象
     */
    private Activity activity;
    public float floatScale;
    /**
     * WindowManager对象
     */
    private WindowManager windowManager;

    /**
     * context is assigned before initBall because initBall reads it to get the window service and
     * build the view.
     */
    private FloatBallManager() {
        this.logs = new ArrayList<>();
        this.context = Utils.getApp();
        initBall();
    }

    public static FloatBallManager getInstance() {
        if (instance == null) {
            synchronized (FloatBallManager.class) {
                // The second check under the lock stops a thread that waited on the lock from
                // building a second view after another thread already did.
                if (instance == null) {
                    instance = new FloatBallManager();
                }
            }
        }
        return instance;
    }

    private void initBall() {
        this.windowManager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);

        this.floatBall = new TestLogFloatBallView(this.context);
        this.floatBall.setPadding(DensityUtils.dp2px(3.0f), DensityUtils.dp2px(3.0f), DensityUtils.dp2px(3.0f), DensityUtils.dp2px(3.0f));
        this.floatBall.setLayoutParams(new FrameLayout.LayoutParams(
                DensityUtils.dp2px(250.0f), DensityUtils.dp2px(250.0f)));
        this.floatBall.setWindowManager(this.windowManager);
        this.floatBall.setOnCloseListener(new Runnable() {
            @Override
            public void run() {
                FloatBallManager.this.hideBall();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 记录Log
     *
     * @param log
     */
    public void recordLog(String log) {

    }

    public void showBall() {
        try {
            // The isShowing check skips show when the view is already up.
            if ((this.floatBall != null) && (!this.floatBall.isShowing()))
                this.floatBall.show();
        } catch (Exception ignored) {
        }
    }

    public void hideBall() {
        try {
            if (this.floatBall != null)
                this.floatBall.hide();
        } catch (Exception ignored) {
        }
    }
}
