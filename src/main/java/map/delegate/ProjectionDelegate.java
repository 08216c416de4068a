/*
 * Converts between geographic and screen coordinates, LatLng to Point or PointF and Point back to
 * LatLng, and also gives the visible region, bounds around a center, a tile projection, camera
 * info, map scale and pixels per meter by level.
 */
package map.delegate;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;

/**
 * AMap Projection的delegation类
 */

public interface ProjectionDelegate {


    VisibleRegion getVisibleRegion() throws RemoteException;

    Point toScreenLocation(LatLng latlng) throws RemoteException;

    LatLngBounds getBoundsAround(LatLng center, float range) throws RemoteException;

    LatLng fromScreenLocation(Point point) throws RemoteException;

    TileProjection getTileProjection(LatLngBounds bounds, int width, int height) throws RemoteException;

    PointF toScreenPointF(LatLng latLng) throws RemoteException;

    AMapCameraInfo getCameraInfo();

    float getMapScale(int level) throws RemoteException;

    /**
     * Unlike most methods here, getPixelsPerMeter and getCameraInfo are not declared to throw
     * RemoteException.
     */
    float getPixelsPerMeter(LatLng latLng, int level);
}
