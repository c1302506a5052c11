package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's cross overlay (a renderer with native code): a type only.
 */
public class CrossVectorOverlay {
    public interface GenerateCrossImageListener {
    }

    public interface CrossVectorUpdateListener {
    }
}
