package unnamed;

//二维坐标
public class Point2D {
    /**
     * x and y are public and mutable, and each Point2D is a plain pair of values.
     */
    public double x, y;

    /**
     * There is no equals or hashCode, so compare points by x and y.
     */
    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
