/*
 * Adds two point switches and a flush call to MapItemDelegate, all returning void.
 */
package map.render.overlay;

import map.delegate.MapItemDelegate;

public interface MultiPointDelegate extends MapItemDelegate {
    void setMultiPointEnabled(boolean enabled);

    void flushPoints();

    void setPointVisible(boolean visible);


}
