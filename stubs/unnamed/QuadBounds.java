package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's heat-map rectangle: its edges, its middle, and whether it
 * holds a point or meets another rectangle.
 */
public class QuadBounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public final double midX;
    public final double midY;

    public QuadBounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        midX = (minX + maxX) / 2;
        midY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    public boolean intersects(QuadBounds other) {
        return other.minX < maxX && minX < other.maxX && other.minY < maxY && minY < other.maxY;
    }
}
