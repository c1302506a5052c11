package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's circle radius and stroke animation (the renderer steps it): it keeps its target values.
 */
public class RectAnimator extends AnimatorCore {
    private final float fromRadius;
    private final float toRadius;
    private final float fromStroke;
    private final float toStroke;

    public RectAnimator(float fromRadius, float toRadius, float fromStroke, float toStroke) {
        this.fromRadius = fromRadius;
        this.toRadius = toRadius;
        this.fromStroke = fromStroke;
        this.toStroke = toStroke;
    }
}
