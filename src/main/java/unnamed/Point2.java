package unnamed;

//二维坐标
public class Point2 {
    /**
     * x and y are public and mutable, and each Point2 is a plain pair of values.
     */
    public double x, y;

    public Point2(double m, double n) {
        x = m;
        y = n;
    }
}
