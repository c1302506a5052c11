package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the AMap 3D map SDK's UI settings interface, which its settings object implements:
 * gestures, controls, logo and zoom positions, overlays, and the width, colour and scale handed on
 * to the engine.
 */
public interface MapProjector {
    boolean isTouchEnabled() throws RemoteException;

    void setTouchEnabled(boolean touchEnabled) throws RemoteException;

    void setZoomControlsEnabled(boolean zoomControlsEnabled) throws RemoteException;

    void setMyLocationEnabled(boolean myLocationEnabled) throws RemoteException;

    void setScaleControlsEnabled(boolean scaleControlsEnabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean rotateGesturesEnabled) throws RemoteException;

    void setScrollGesturesEnabled(boolean scrollGesturesEnabled) throws RemoteException;

    void setCompassEnabled(boolean compassEnabled) throws RemoteException;

    void setTiltGesturesEnabled(boolean tiltGesturesEnabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean zoomGesturesEnabled) throws RemoteException;

    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    void setLogoPosition(int position) throws RemoteException;

    void setZoomPosition(int position) throws RemoteException;

    boolean isZoomControlsEnabled() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    boolean isScaleControlsEnabled() throws RemoteException;

    boolean isRotateGesturesEnabled() throws RemoteException;

    boolean isScrollGesturesEnabled() throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    boolean isTiltGesturesEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    int getLogoPosition() throws RemoteException;

    int getZoomPosition() throws RemoteException;

    void setOverlayEnabled(boolean overlayEnabled);

    boolean isOverlayEnabled();

    void applyWidth(int width);

    void applyColor(int color);

    float getModeScale(int mode);

    void setModeScale(int mode, float scale);

    void setOverlookEnabled(boolean overlookEnabled) throws RemoteException;

    boolean isOverlookEnabled() throws RemoteException;

    void setMyLocationButtonEnabled(boolean myLocationButtonEnabled);

    void refreshUi();

    boolean isMyLocationButtonEnabled();
}
