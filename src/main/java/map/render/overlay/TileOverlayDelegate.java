/*
 * The import selects map.delegate.GroundOverlayDelegate over this package's GroundOverlayDelegate;
 * adds no members.
 */
package map.render.overlay;

import map.delegate.GroundOverlayDelegate;

public interface TileOverlayDelegate extends GroundOverlayDelegate, TextureOverlayDelegate {
}
