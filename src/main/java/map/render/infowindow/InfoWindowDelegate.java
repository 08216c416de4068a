/*
 * Declares info window control for a BaseMarker, with the InfoWindowAdapterManager supplied by a
 * separate setter; handleTouch returns a boolean for each MotionEvent.
 */
package map.render.infowindow;

import android.os.RemoteException;
import android.view.MotionEvent;

import map.core.InfoWindowAdapterManager;
import map.render.BaseMarker;

public interface InfoWindowDelegate  {
    /**
     * 刷新 的内容
     */
    void refreshInfoWindow();

    void clearInfoWindow();

    void showInfoWindow(BaseMarker marker) throws RemoteException;

    boolean handleTouch(MotionEvent event);

    void setInfoWindowAdapterManager(InfoWindowAdapterManager adapterManager);
}
