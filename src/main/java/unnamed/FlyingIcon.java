/*
 * Holds one drawable's position, scale and alpha for a host View to paint in draw(); the
 * create*Animator methods return ValueAnimators that write those fields on every frame. The call
 * order is: build the animators, pass them to playTogether, then call setAnimatorListener, which
 * adds the listener and starts the set. reset cancels the set and restores scale and alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 清理动画中飞向中心的应用图标: 位置、缩放和透明度由属性动画驱动, 由宿主 View 绘制
 */
public class FlyingIcon {
    private final Drawable drawable;
    private final int width;
    private final int height;
    private float x;
    private float y;
    private float scale = 1f;
    private int alpha = 255;
    private boolean running;
    private AnimatorSet animatorSet;

    public FlyingIcon(Context context, Drawable drawable) {
        this.drawable = drawable;
        // This is the fallback size when the drawable reports no intrinsic size: 40dp, which is
        // 120px at density 3.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
        height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
    }

    public FlyingIcon(Context context, int resId) {
        this(context, ContextCompat.getDrawable(context, resId));
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        // The pivot is the icon's center, so shrinking keeps the icon centered on the same spot
        // instead of collapsing toward its top-left corner at (x, y).
        canvas.scale(scale, scale, width / 2f, height / 2f);
        drawable.setBounds(0, 0, width, height);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    public void reset() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        scale = 1f;
        // x and y are left unchanged; only a new translate animation moves the icon.
        alpha = 255;
    }

    public ValueAnimator createScaleAnimator(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(duration);
        animator.addUpdateListener(a -> scale = (float) a.getAnimatedValue());
        return animator;
    }

    public ValueAnimator createTranslateAnimator(float fromX, float toX, float fromY, float toY, int duration) {
        // Animates a 0 to 1 fraction and interpolates both axes from it, so x and y move in step:
        // fraction 0.5 from (0,0) to (100,200) gives (50,100).
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            x = fromX + (toX - fromX) * fraction;
            y = fromY + (toY - fromY) * fraction;
        });
        return animator;
    }

    public ValueAnimator createAlphaAnimator(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(duration);
        // Values are on the 0 to 255 scale, and the float is truncated, so 127.9 becomes 127.
        animator.addUpdateListener(a -> alpha = (int) (float) a.getAnimatedValue());
        return animator;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        if (animatorSet != null) {
            // Does nothing until playTogether has built a set.
            animatorSet.addListener(listener);
            animatorSet.start();
        }
    }

    /**
     * 组合动画; 设置监听 (setAnimatorListener) 后开始
     */
    public void playTogether(Animator[] animators) {
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }
}
