package unnamed;

/**
 * Stand-in for the AMap 3D map SDK's Web Mercator projection: a coordinate's pixel position on the
 * 256-pixel-tile world map at a zoom level.
 */
public final class GeoConverter {
    public static PixelPoint latLngToPixels(double latitude, double longitude, int zoom) {
        double size = 256.0 * (1L << zoom);
        double sinLatitude = Math.sin(Math.toRadians(latitude));
        double x = (longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * size;
        return new PixelPoint(x, y);
    }
}
