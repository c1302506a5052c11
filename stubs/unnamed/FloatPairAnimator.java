package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's two-value animation (the renderer steps it): it keeps its target values.
 */
public class FloatPairAnimator extends AnimatorCore {
    private final float x;
    private final float y;

    public FloatPairAnimator(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
