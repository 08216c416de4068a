/*
 * Extends map.delegate.OverlayDelegate, which the single-type import selects over this package's
 * OverlayDelegate, so no inheritance cycle forms.
 */
package map.render.overlay;

import android.os.RemoteException;

import map.delegate.OverlayDelegate;
import map.engine.MapEventDelegate;

public interface TextureOverlayDelegate extends OverlayDelegate {
    void setEventDelegate(MapEventDelegate eventDelegate) throws RemoteException;

    boolean isVisibleInMap();

    boolean isTextureLoaded();
}
