/*
 * Extends OverlayDelegate with the calls for an image overlay tied to a geographic place:
 * transparency, image, bearing, and placement either by a LatLngBounds or by a position plus width
 * and height. Each method declared here throws RemoteException, so callers must handle that
 * checked exception.
 */
package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * 添加的图片将绑定地图上的地理位置并随地图一起移动。
 */

public interface GroundOverlayDelegate extends OverlayDelegate {
    /**
     * 设置图片的透明度。
     *
     * @param transparency 图片的透明度。
     */
    void setTransparency(float transparency) throws RemoteException;

    /**
     * 获取图片透明度。
     *
     * @return 覆盖物透明度。
     */
    public float getTransparency() throws RemoteException;

    /**
     * 设置要使用的图片。
     *
     * @param image 要使用的图片
     * @throws RemoteException
     */
    public void setImage(BitmapDescriptor image) throws RemoteException;

    /**
     * 设置当前GroundOverlay的位置和边界。
     *
     * @param bounds LatLngBounds
     * @throws RemoteException
     */
    public void setPositionFromBounds(LatLngBounds bounds)
            throws RemoteException;

    /**
     * 获取当前GroundOverlay的边界。
     *
     * @return LatLngBounds
     * @throws RemoteException
     */
    public LatLngBounds getBounds() throws RemoteException;

    /**
     * 设置图片的方向。
     *
     * @throws RemoteException
     */
    void setBearing(float bearing) throws RemoteException;

    /**
     * 获取图片展开方向。
     *
     * @throws RemoteException
     */
    public float getBearing() throws RemoteException;

    /**
     * Sets both sides in one call, while setSquareDimension takes a single value.
     */
    void setDimensions(float width, float height) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setSquareDimension(float dimension) throws RemoteException;

    public float getWidth() throws RemoteException;

    public float getHeight() throws RemoteException;

    /**
     * Returns the position as a LatLng, the counterpart of setPosition; getBounds gives the
     * LatLngBounds form.
     */
    public LatLng getPosition() throws RemoteException;
}
