/*
 * Combines map.delegate.MarkerDelegate with RenderableDelegate and adds no members.
 */
package map.render.overlay;

import map.delegate.MarkerDelegate;

public interface GroundOverlayDelegate extends MarkerDelegate, RenderableDelegate {
}
