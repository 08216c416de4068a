/*
 * Combines PolygonDelegate with TextureOverlayDelegate, which itself extends
 * map.delegate.OverlayDelegate, not this type.
 */
package map.render.overlay;

import map.delegate.PolygonDelegate;

public interface OverlayDelegate extends PolygonDelegate, TextureOverlayDelegate {
}
