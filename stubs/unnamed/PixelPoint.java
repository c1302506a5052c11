package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's pooled double point: obtain() gives one, recycle() gives it
 * back (there is no pool here).
 */
public class PixelPoint {
    public double x;
    public double y;

    public PixelPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PixelPoint obtain() {
        return new PixelPoint(0, 0);
    }

    public void recycle() {
    }
}
