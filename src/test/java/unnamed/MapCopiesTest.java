/*
 * Robolectric tests run the map components against two fakes: Camera, a camera target whose
 * screen-to-map mapping is linear around the screen centre, and engine, a dynamic proxy that
 * records each call and returns fixed answers. Camera messages get their viewport from run before
 * being applied, and results are compared with GeoConverter's level-20 projection. The proxy's
 * answers are chosen so projection, visible region, pixel scale and tile ranges can be checked
 * with simple arithmetic, and so the compass and UI settings can be seen reaching the engine. Tile
 * fetching uses an in-memory URL handler, the heat-map index is checked against a grid of points,
 * and a visible region is round-tripped through a Parcel.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.hardware.Sensor;
import android.os.Parcel;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The map SDK copies: camera messages, projection, UI settings, compass, heat-map index and parcels. */
@RunWith(RobolectricTestRunner.class)
public class MapCopiesTest {

    /** A camera on a 1000 x 800 screen; map points are level-20 pixels. */
    private static final class Camera implements CameraUpdateTarget {
        /**
         * Zoom starts at 10 and tilt and bearing at 5, so the bounds fit below can be seen
         * resetting tilt and bearing to 0.
         */
        float zoom = 10;
        float tilt = 5;
        float bearing = 5;
        /**
         * 1 << 27 is half of the 2^28-pixel level-20 world, the x that latitude and longitude 0
         * project to, as the heat-map test checks.
         */
        double x = 1 << 27;
        double y = 1 << 27;

        @Override public float getZoom() { return zoom; }
        @Override public void setZoom(float zoom) { this.zoom = zoom; }
        @Override public void setCenter(double x, double y) { this.x = x; this.y = y; }
        @Override public void setTilt(float tilt) { this.tilt = tilt; }
        @Override public void setBearing(float bearing) { this.bearing = bearing; }

        @Override
        public void screenToMapPoint(int screenX, int screenY, Point mapPoint) {
            // Each screen pixel covers 2^(20 - zoom) level-20 pixels, measured from the screen
            // centre at 500, 400; at zoom 10 the right edge lies 500 * 1024 = 512000 map pixels
            // east of the centre, and the int cast truncates.
            double scale = Math.pow(2, 20 - zoom);
            mapPoint.set((int) (x + (screenX - 500) * scale), (int) (y + (screenY - 400) * scale));
        }
    }

    private static void run(AbstractCameraUpdateMessage update, Camera camera) {
        // The engine gives each message its viewport before running it.
        update.width = 1000;
        update.height = 800;
        update.runCameraUpdate(camera);
    }

    @Test
    public void cameraMessagesZoomTiltRotateAndFitBounds() {
        Camera camera = new Camera();
        // zoomIn adds one level, 10 to 11.
        run(CameraUpdateFactory.zoomIn(), camera);
        assertEquals(11f, camera.zoom, 0f);
        // Zooming to 25 stops at level 20.
        run(CameraUpdateFactory.zoomTo(25), camera);
        assertEquals(20f, camera.zoom, 0f);
        // Tilt and rotation messages change only their own value; zoom stays at 20.
        run(CameraUpdateFactory.tiltTo(30), camera);
        run(CameraUpdateFactory.rotateTo(45), camera);
        assertEquals(30f, camera.tilt, 0f);
        assertEquals(45f, camera.bearing, 0f);
        assertEquals(20f, camera.zoom, 0f);

        // Merging keeps what the merged message leaves unset.
        AbstractCameraUpdateMessage merged = CameraUpdateFactory.zoomTo(12);
        // The rotation is merged into the zoom message, which keeps its zoom of 12 and gains
        // bearing 90.
        CameraUpdateFactory.rotateTo(90).mergeCameraUpdateDelegate(merged);
        assertEquals(12f, merged.zoom, 0f);
        assertEquals(90f, merged.bearing, 0f);

        LatLng hangzhou = new LatLng(30.27, 120.15);
        // The camera centre moves to Hangzhou's level-20 point within one pixel; only x is
        // compared.
        run(CameraUpdateFactory.newLatLngZoom(hangzhou, 14), camera);
        PixelPoint projected = GeoConverter.latLngToPixels(30.27, 120.15, 20);
        assertEquals(projected.x, camera.x, 1);
        assertEquals(14f, camera.zoom, 0f);

        LatLngBounds bounds = LatLngBounds.builder().include(new LatLng(30.0, 120.0)).include(new LatLng(30.5, 120.5)).build();
        // A 50-pixel padding means the bounds must fit inside screen x 50..950 and y 50..750.
        run(CameraUpdateFactory.newLatLngBounds(bounds, 50), camera);
        Point southwest = new Point();
        Point northeast = new Point();
        // The padded screen corners are turned back into map points; y grows southward, so
        // south-west is bottom-left, and each bound must lie inside them within 2 pixels.
        camera.screenToMapPoint(50, 750, southwest);
        camera.screenToMapPoint(950, 50, northeast);
        PixelPoint sw = GeoConverter.latLngToPixels(30.0, 120.0, 20);
        PixelPoint ne = GeoConverter.latLngToPixels(30.5, 120.5, 20);
        assertTrue(southwest.x <= sw.x + 2 && northeast.x >= ne.x - 2 && southwest.y >= sw.y - 2 && northeast.y <= ne.y + 2);
        // Fitting bounds also levels the camera: tilt and bearing drop from their earlier values
        // to 0.
        assertEquals(0f, camera.tilt, 0f);
        assertEquals(0f, camera.bearing, 0f);
    }

    @Test
    public void zoomingAtAPointKeepsThatPointInPlace() {
        Camera camera = new Camera();
        // An off-centre focus, 400 pixels right of and 300 above the screen centre.
        Point focus = new Point(900, 100);
        Point before = new Point();
        camera.screenToMapPoint(focus.x, focus.y, before);
        // Zooming from 10 to 12 shrinks the scale from 1024 to 256, so to keep the focus fixed the
        // centre must move 400 * 768 = 307200 map pixels east and 300 * 768 = 230400 north.
        run(CameraUpdateFactory.zoomByAt(2, focus), camera);
        Point after = new Point();
        camera.screenToMapPoint(focus.x, focus.y, after);
        assertEquals(12f, camera.zoom, 0f);
        assertEquals(before.x, after.x, 2);
        assertEquals(before.y, after.y, 2);
    }

    /** An engine that records each call by name and answers from the handler below. */
    private static MapEngine engine(List<String> calls) {
        // Each call is logged as its method name plus its first argument, or the name alone when
        // there are none, so tests can look for entries like getLayerScale 12.
        return (MapEngine) Proxy.newProxyInstance(MapEngine.class.getClassLoader(), new Class[]{MapEngine.class}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : " " + (args.length > 0 ? args[0] : "")));
            switch (method.getName()) {
                // Treats args 0 and 1 as screen x and y and writes longitude 120 + x / 1000 and
                // latitude 30 + y / 1000: screen 10, 20 becomes 30.02, 120.01, and the 1000 by 800
                // screen spans longitude 120 to 121 and latitude 30 to 30.8.
                case "updateLayerOption":
                    ((PixelPoint) args[2]).x = 120 + (int) args[0] / 1000.0;
                    ((PixelPoint) args[2]).y = 30 + (int) args[1] / 1000.0;
                    return null;
                // The 7, 8 that toScreenLocation returns in the projection test comes from this
                // answer.
                case "fromScreenPoint":
                    ((IPoint) args[2]).set(7, 8);
                    return null;
                // Answers x = args[1] * 10000 and y = args[0] * 10000, so latitude 30, longitude
                // 120 becomes 1200000, 300000.
                case "toScreenPoint":
                    ((IPoint) args[2]).set((int) ((double) args[1] * 10000), (int) ((double) args[0] * 10000));
                    return null;
                case "getScreenWidth":
                    return 1000;
                case "getScreenHeight":
                    return 800;
                case "getLayerScale":
                case "getModeScale":
                    // Both scale queries answer 2.5, which getPixelsPerMeter and getModeScale pass
                    // through.
                    return 2.5f;
                case "moveCamera":
                    return null;
                default:
                    // Void methods get null, but boolean methods need false because a proxy
                    // returning null for a primitive return type throws NullPointerException.
                    return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }

    @Test
    public void theProjectionAsksTheEngineAndConvertsItsAnswers() throws Exception {
        List<String> calls = new ArrayList<>();
        ProjectionImpl projection = new ProjectionImpl(engine(calls));
        LatLng latLng = projection.fromScreenLocation(new Point(10, 20));
        assertEquals(30.02, latLng.latitude, 1e-9);
        assertEquals(120.01, latLng.longitude, 1e-9);
        // A null screen point gives null.
        assertNull(projection.fromScreenLocation(null));
        assertEquals(new Point(7, 8), projection.toScreenLocation(latLng));

        VisibleRegion region = projection.getVisibleRegion();
        assertEquals(30.0, region.latLngBounds.southwest.latitude, 1e-9);
        assertEquals(30.8, region.latLngBounds.northeast.latitude, 1e-9);
        assertEquals(121.0, region.latLngBounds.northeast.longitude, 1e-9);

        // Zoom 0 gives 0, while zoom 12 is forwarded to getLayerScale and its 2.5 returned.
        assertEquals(0f, projection.getPixelsPerMeter(0), 0f);
        assertEquals(2.5f, projection.getPixelsPerMeter(12), 0f);
        assertTrue(calls.contains("getLayerScale 12"));

        // Level-20 points 1,200,000 / 300,000 and 1,210,000 / 310,000 at zoom 18 with 256-pixel tiles.
        LatLngBounds bounds = new LatLngBounds(new LatLng(30, 120), new LatLng(31, 121));
        // At zoom 18 one tile spans 256 * 2^(20 - 18) = 1024 level-20 pixels: 1200000 / 1024 =
        // 1171.9 gives 1171 and 1210000 / 1024 = 1181.6 gives 1181.
        TileProjection tiles = projection.getTileProjection(bounds, 18, 256);
        assertEquals(1171, tiles.minX);
        assertEquals(1181, tiles.maxX);
        // Zoom 21 is past level 20, so no tile projection is made.
        assertNull(projection.getTileProjection(bounds, 21, 256));
    }

    @Test
    public void uiSettingsKeepTheirFlagsAndHandThemToTheEngine() throws Exception {
        List<String> calls = new ArrayList<>();
        UiSettingsImpl settings = new UiSettingsImpl(engine(calls));
        settings.setRotateGesturesEnabled(true);
        settings.setLogoPosition(2);
        // The logo position reaches the engine at once, but the rotate flag is only handed over
        // once the main looper runs.
        assertTrue(calls.contains("setLogoPosition 2"));
        assertFalse(calls.contains("setRotateGesturesEnabled true"));
        ShadowLooper.idleMainLooper();
        assertTrue(calls.contains("setRotateGesturesEnabled true"));

        // Turning all gestures off clears rotate and zoom but leaves the compass flag on.
        settings.setAllGesturesEnabled(false);
        assertFalse(settings.isRotateGesturesEnabled());
        assertFalse(settings.isZoomGesturesEnabled());
        assertTrue(settings.isCompassEnabled());
        assertEquals(2.5f, settings.getModeScale(1), 0f);

        // An engine error is logged, not thrown.
        UiSettingsImpl failing = new UiSettingsImpl((MapEngine) Proxy.newProxyInstance(MapEngine.class.getClassLoader(),
                new Class[]{MapEngine.class}, (proxy, method, args) -> {
                    // Every engine call throws here.
                    throw new IllegalStateException("no surface");
                }));
        failing.setTouchEnabled(false);
        ShadowLooper.idleMainLooper();
        // The flag is kept locally even though handing it to the engine failed.
        assertFalse(failing.isTouchEnabled());
    }

    @Test
    public void theCompassRotatesTheMapOrReportsTheBearing() throws Exception {
        List<String> calls = new ArrayList<>();
        CompassListener compass = new CompassListener(RuntimeEnvironment.getApplication(), engine(calls));
        // Callbacks may arrive on another thread, hence a blocking queue polled with a timeout.
        BlockingQueue<Float> rotations = new ArrayBlockingQueue<>(4);
        compass.setCallback(rotations::add);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

        // An azimuth of 90 with map rotation on turns the map through moveCamera and reports -90.
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{90, 0, 0}).build());
        assertEquals(-90f, rotations.poll(5, TimeUnit.SECONDS), 0f);
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("moveCamera")));

        Thread.sleep(150);
        compass.setRotateMap(false);
        // With rotation off the azimuth 30 is reported as the bearing 360 - 30 = 330.
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{30, 0, 0}).build());
        assertEquals(330f, rotations.poll(5, TimeUnit.SECONDS), 0f);
    }

    @Test
    public void aTileIsReadFromItsUrlAndItsStreamClosed() throws Exception {
        AtomicBoolean closed = new AtomicBoolean();
        // A custom handler serves the tile from memory, with no network, and records when its
        // stream is closed.
        URL url = new URL("tile", "", 0, "/3/1/2", new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(new byte[]{1, 2, 3}) {
                            @Override
                            public void close() {
                                closed.set(true);
                            }
                        };
                    }
                };
            }
        });
        // getTile asks getUrl for x 1, y 2, zoom 3, reads the whole stream into tile.data and
        // closes it.
        Tile tile = new AbstractTileProvider(256, 256) {
            @Override
            public URL getUrl(int x, int y, int zoom) {
                return url;
            }
        }.getTile(1, 2, 3);
        assertArrayEquals(new byte[]{1, 2, 3}, tile.data);
        assertTrue(closed.get());
    }

    @Test
    public void theHeatMapIndexReturnsThePointsInsideABound() {
        // Latitude and longitude 0 project to the middle of the level-20 world, 2^27.
        assertEquals(1 << 27, new WeightedPoint(new LatLng(0, 0)).getPoint().x, 1e-6);
        // A negative weight is replaced by 1.
        assertEquals(1.0, new WeightedPoint(new LatLng(0, 0), -3).weight, 0);

        // The root covers the whole level-20 world, 0 to 2^28 on both axes; the arguments are the
        // x range, then the y range.
        QuadTreeNode tree = new QuadTreeNode(new QuadBounds(0, 1 << 28, 0, 1 << 28));
        List<WeightedPoint> inside = new ArrayList<>();
        for (int i = 0; i < 120; i++) {
            // A 12 by 10 grid: latitudes 20 to 31 by i % 12 and longitudes 100 to 109 by i / 12;
            // the corner with latitudes 20 to 24 and longitudes 100 to 104 gives 25 expected
            // points.
            WeightedPoint point = new WeightedPoint(new LatLng(20 + i % 12, 100 + i / 12));
            tree.insert(point);
            if (i % 12 < 5 && i / 12 < 5) {
                inside.add(point);
            }
        }
        PixelPoint corner = GeoConverter.latLngToPixels(24.5, 100, 20);
        PixelPoint opposite = GeoConverter.latLngToPixels(20, 104.5, 20);
        // The box runs from longitude 100 to 104.5 and from latitude 24.5 south to 20; since y
        // grows southward, corner.y is the north edge, and widening by one pixel on the
        // longitude-100 and latitude-20 edges takes in points lying exactly on them.
        Collection<WeightedPoint> found = tree.search(new QuadBounds(corner.x - 1, opposite.x, corner.y, opposite.y + 1));
        assertEquals(inside.size(), found.size());
        assertTrue(found.containsAll(inside));
    }

    @Test
    public void parcelCreatorsReadWhatIsWritten() {
        LatLngBounds bounds = new LatLngBounds(new LatLng(1, 2), new LatLng(3, 4));
        VisibleRegion region = new VisibleRegion(new LatLng(1, 2), new LatLng(1, 4), new LatLng(3, 2), new LatLng(3, 4), bounds);
        Parcel parcel = Parcel.obtain();
        VisibleRegionCreator.writeVisibleRegion(region, parcel, 0);
        // Reading must restart at position 0, where the write began.
        parcel.setDataPosition(0);
        VisibleRegion read = new VisibleRegionCreator().readVisibleRegion(parcel);
        assertEquals(region.getVersion(), read.getVersion());
        // nearRight was written as 1, 4, so its longitude is 4.
        assertEquals(4.0, read.nearRight.longitude, 0);
        assertEquals(3.0, read.latLngBounds.northeast.latitude, 0);
    }
}
