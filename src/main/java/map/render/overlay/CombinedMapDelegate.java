/*
 * Merges CircleDelegate with TextureOverlayDelegate and declares no members of its own.
 */
package map.render.overlay;

import map.delegate.CircleDelegate;

public interface CombinedMapDelegate extends CircleDelegate, TextureOverlayDelegate {
}
