/*
 * Contract for a location source that can request, start, stop and be destroyed.
 */
package unnamed;

public interface LocationProvider {

    void startLocation();

    void requestLocation(AmapLocationProvider.LocationCallback callback);

    void stopLocation();
    void destroy();

}
