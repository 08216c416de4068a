/*
 * Declares camera and viewport queries such as screen center, bounds Rect and zoom limits;
 * BaseMarker implements it, while SceneDelegate's import resolves to
 * map.delegate.ProjectionDelegate.
 */
package map.render;

import android.graphics.Rect;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.amap.mapcore.FPoint;

public interface ProjectionDelegate {
    Rect getBoundsRect();

    boolean isMapLocked();

    boolean isCameraMoving();

    void setTiltLocked(boolean locked);

    int getMapLevel();

    int getMinZoom();

    IPoint getScreenCenter();

    int getOrientation();

    FPoint getCenterFPoint();

    int getMaxZoomLevel();

    LatLng getCenterLatLng();

    boolean isRotating();
}
