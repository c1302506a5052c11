package unnamed;

import android.view.animation.Interpolator;

/**
 * Base class that forwards its settings to an AnimatorCore; subclasses replace the default
 * animator in their constructors.
 */
public abstract class MapAnimation {

    /**
     * Public and reassigned by subclasses in their constructors. The constructor here always sets
     * one, so the null checks below matter only if it is later set to null.
     */
    public AnimatorCore animator = null;

    /**
     * This interface is used to notify listeners about specific phases
     * within the animation process.
     */
    public interface AnimationListener {

        /**
         * This method is called when the animation is started.
         */
        public void onStart();

        /**
         * This method is called when the animation comes to an end.
         */
        public void onEnd();

    }

    /**
     * Subclass constructors run after this one and then replace this default animator.
     */
    public MapAnimation() {
        this.animator = new AnimatorCore();
    }

    /**
     * Registers on whichever animator is current, without a null check. A listener added before
     * the animator is replaced stays on the old instance.
     */
    public void addListener(AnimationListener listener) {
        this.animator.setAnimationListener(listener);
    }

    /**
     * Sets the new state of this animation.
     * @param state The new state
     */
    public void setState(int state) {
        // The state is stored before the flags, so getState reflects the new value even if the
        // animator is null.
        this.state = state;
        // Any state other than STATE_STOPPED is treated as playing.
        if (this.state == STATE_STOPPED) {
            setFinished(true);
            setRunning(false);
            setStarted(false);
        } else {
            setFinished(false);
            setStarted(true);
            setRunning(true);
        }

    }

    /**
     * Returns the current state of this animation.
     * @return The current state
     */
    public int getState() {
        return state;
    }

    /**
     * Sets the current started status of this animation.
     * @param started Whether the animation is started or not
     */
    private void setStarted(boolean started) {
        // These setters and getters check animator for null; setDuration in subclasses does not.
        if (this.animator != null) {
            this.animator.setStarted(started);
        }
    }

    /**
     * Sets the current finished status of this animation.
     * @param finished Whether the animation is finished or not
     */
    private void setFinished(boolean finished) {
        if (this.animator != null) {
            this.animator.setFinished(finished);
        }
    }

    /**
     * Sets the current running status of this animation.
     * @param running Whether the animation is currently running or not
     */
    private void setRunning(boolean running) {
        if (this.animator != null) {
            this.animator.setRunning(running);
        }
    }

    public void setRepeatCount(int count)
    {
        if(animator != null)
            animator.setRepeatCount(count);
    }

    public void setRepeatMode(int mode)
    {
        if(animator != null)
            animator.setRepeatMode(mode);
    }

    public int getRepeatCount()
    {
        if(animator != null)
            return animator.getRepeatCount();
        // With no animator, the defaults reported are a repeat count of 1 and a repeat mode of 0.
        return 1;
    }

    public int getRepeatMode()
    {
        if(animator != null)
            return animator.getRepeatMode();
        return 0;
    }
    
    public abstract void setDuration(long duration);

    public abstract void setInterpolator(Interpolator interpolator);

    /**
     * Only STATE_STOPPED is tested in setState; every other value acts as playing.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;

    /**
     * Repeat values are passed to the animator unchanged.
     */
    public static final int REPEAT_INFINITE = -1;
    public static final int REPEAT_ONCE = 1;
    public static final int REPEAT_TWICE = 2;

    /**
     * The animator's flags are not set to match this initial value until setState is first called.
     */
    private int state = STATE_STOPPED;
        
}
