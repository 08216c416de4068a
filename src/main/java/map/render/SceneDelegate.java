/*
 * Its single-type import makes this extend map.delegate.ProjectionDelegate, not
 * map.render.ProjectionDelegate.
 */
package map.render;

import map.delegate.ProjectionDelegate;

public interface SceneDelegate extends ProjectionDelegate {
}
