/*
 * Base contract that MarkerDelegate and TextDelegate extend: z-order, identity, LatLng position,
 * rotation, anchor, visibility, touchability and a tag object.
 */
package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

public interface OverlayItemDelegate {
    void setZIndex(float zIndex);

    float getZIndex();

    boolean equalsItem(OverlayItemDelegate item) throws RemoteException;

    int getHashCode();

    String getId() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setRotateAngle(float angle) throws RemoteException;

    float getRotateAngle();

    /**
     * The anchor is set as a pair and read back one coordinate at a time through getAnchorU and
     * getAnchorV.
     */
    void setAnchor(float u, float v) throws RemoteException;

    float getAnchorU();

    float getAnchorV();

    boolean remove() throws RemoteException;

    void setTouchable(boolean touchable);

    boolean isVisible() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setTag(Object tag);

    Object getTag();
}
