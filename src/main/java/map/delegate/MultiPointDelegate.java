/*
 * Holds a list of MultiPointItem sharing one anchor and the on-top, enabled and visible flags;
 * getItemAt looks an item up from an IPoint.
 */
package map.delegate;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;

import java.util.List;

public interface MultiPointDelegate {
    void setItems(List<MultiPointItem> items);

    void setAnchor(float u, float v);

    void setOnTop(boolean onTop);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    MultiPointItem getItemAt(IPoint point);
}
