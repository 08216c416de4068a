/*
 * Declares marker operations over AMap model types: position as LatLng, anchor as IPoint, an
 * attached Object, rotation and z-index as floats and draw order as an int. remove reports a
 * boolean result, while destroy returns nothing.
 */
package map.delegate;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

public interface MarkerDelegate2 {
    void destroy();

    String getId();

    LatLng getPosition();

    String getTitle();

    boolean isVisible();

    void setAnimation(Animation animation);

    void setPosition(LatLng position);

    boolean isDraggable();

    void showInfoWindow();

    void setAnchor(IPoint anchor);

    void setSnippet(String snippet);

    void setDrawOrder(int order);

    void setObject(Object object);

    boolean remove();

    Object getObject();

    void setVisible(boolean visible);

    void setTitleText(String title);

    void setRotateAngle(float angle);

    float getRotateAngle();

    String getSnippet();

    void setZIndex(float zIndex);
}
