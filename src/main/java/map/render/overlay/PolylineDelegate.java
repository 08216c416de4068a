/*
 * Extends map.delegate.PolylineDelegate by full name, because the simple name here means this
 * interface.
 */
package map.render.overlay;

public interface PolylineDelegate extends map.delegate.PolylineDelegate, TextureOverlayDelegate {
}
