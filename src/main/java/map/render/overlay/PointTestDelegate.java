/*
 * Extends a textured polyline with overlay texture state and declares a boolean containsPoint test
 * for a LatLng.
 */
package map.render.overlay;

import com.amap.api.maps.model.LatLng;

import map.delegate.TexturedPolylineDelegate;

public interface PointTestDelegate extends TexturedPolylineDelegate, TextureOverlayDelegate {
    boolean containsPoint(LatLng point);
}
