/*
 * Combines PolygonShapeDelegate with TextureOverlayDelegate and adds no members of its own.
 */
package map.render.overlay;

import map.delegate.PolygonShapeDelegate;

public interface HeatMapDelegate extends PolygonShapeDelegate, TextureOverlayDelegate {
}
