/*
 * Option holder for a marker, with setters and getters for z-index, drag, info window, visibility,
 * flatness, rotation and alpha, plus whole-object access through setOptions and getOptions with
 * MarkerOptions.
 */
package map.delegate;

import com.amap.api.maps.model.MarkerOptions;

public interface MarkerOptionsDelegate {
    void setZIndex(int zIndex);

    void setDraggable(boolean draggable);

    void setInfoWindowEnabled(boolean enabled);

    void setVisibleOnMap(boolean visible);

    void setFlat(boolean flat);

    boolean isFlat();

    void setRotateAngle(float angle);

    float getRotateAngle();

    void setAlpha(float alpha);

    void setOptions(MarkerOptions options);

    int getZIndex();

    MarkerOptions getOptions();

    boolean isTouchable();

    boolean isDraggable();
}
