package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's scale, translate and rotate animation (the renderer steps it): it keeps its target values.
 */
public class TransformAnimator extends AnimatorCore {
    private final float scaleX;
    private final float scaleY;
    private final float translateX;
    private final float translateY;
    private final float rotation;

    public TransformAnimator(float scaleX, float scaleY, float translateX, float translateY, float rotation) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.rotation = rotation;
    }
}
