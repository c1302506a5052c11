package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 3D map SDK's animation group: it keeps its animations and, on start, marks
 * itself and them started and tells its listener.
 */
public class AnimationSetAnimator extends AnimatorCore {
    private final boolean shareInterpolator;
    private final List<MapAnimation> animations = new ArrayList<>();

    public AnimationSetAnimator(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    public void addAnimation(MapAnimation animation) {
        animations.add(animation);
    }

    public void startAnimation() {
        for (MapAnimation animation : animations) {
            if (shareInterpolator) {
                animation.setInterpolator(interpolator);
            }
            animation.setState(MapAnimation.STATE_PLAYING);
        }
        setStarted(true);
        setRunning(true);
        if (listener != null) {
            listener.onStart();
        }
    }
}
