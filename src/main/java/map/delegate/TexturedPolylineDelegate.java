/*
 * Extends OverlayDelegate with a polyline drawn from one or several textures: points, width,
 * color, transparency, geodesic and dotted flags, a shown portion, a nearest-point lookup, and a
 * whole PolylineOptions object that can be set or read.
 */
package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * 多纹理线段的delegation层
 *
 */

public interface TexturedPolylineDelegate extends OverlayDelegate {

    void setColor(int color) throws RemoteException;

    void setTexture(BitmapDescriptor texture);

    boolean isGeodesic();

    LatLng getNearestPoint(LatLng point);

    void setDottedLine(boolean dottedLine);

    void setGeodesic(boolean geodesic) throws RemoteException;

    void setTransparency(float transparency);

    float getTransparency();

    List<LatLng> getPoints() throws RemoteException;

    void setTextureIndexes(List<Integer> indexes);

    PolylineOptions getOptions();

    float getWidth() throws RemoteException;

    /**
     * The shown part is given as a start and end pair here, and as a single value through
     * setShownRatio.
     */
    void setShownRange(float start, float end);

    boolean isDottedLine();

    void setPoints(List<LatLng> points) throws RemoteException;

    void setTextures(List<BitmapDescriptor> textures);

    void setOptions(PolylineOptions options);

    int getColor() throws RemoteException;

    void setShownRatio(float ratio);

    void setWidth(float width) throws RemoteException;
}
