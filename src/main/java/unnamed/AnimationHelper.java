/*
 * Sets ValueAnimator's duration scale to 1 by invoking its static setDurationScale reflectively
 * with a null receiver; a missing method or any other failure is only logged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.util.Log;

/**
 * 系统关闭了动画 (开发者选项的动画时长缩放为 0) 时, 属性动画会立即结束; 恢复为 1 倍, 让进度动画按时长运行
 */
public class AnimationHelper {

    public static void reset() {
        try {
            ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
        } catch (Exception e) {
            Log.w("AnimationHelper", "reset duration scale", e);
        }
    }
}
