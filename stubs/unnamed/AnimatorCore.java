package unnamed;

import android.view.animation.Interpolator;

/**
 * Stand-in for the AMap 3D map SDK's marker animation engine (the renderer steps it): it keeps the
 * listener, state flags, repeat, duration and interpolator that the animations set.
 */
public class AnimatorCore {
    protected MapAnimation.AnimationListener listener;
    protected boolean started;
    protected boolean finished;
    protected boolean running;
    protected int repeatCount;
    protected int repeatMode;
    protected long duration;
    protected Interpolator interpolator;

    public void setAnimationListener(MapAnimation.AnimationListener listener) {
        this.listener = listener;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
