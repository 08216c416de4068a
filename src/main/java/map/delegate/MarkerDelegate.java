/*
 * Extends OverlayItemDelegate with marker calls: title and snippet, draggable, clickable and flat
 * flags, an info window that can be shown, hidden, enabled, offset and queried, animation control,
 * a display level, and one or several BitmapDescriptor icons. getOptions links the marker to a
 * MarkerOptionsDelegate.
 */
package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.animation.Animation;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;

public interface MarkerDelegate extends OverlayItemDelegate {

    void setPoint(IPoint point);

    void setSnippet(String snippet) throws RemoteException;

    String getSnippet() throws RemoteException;

    void setTitle(String title) throws RemoteException;

    String getTitle() throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    /**
     * Redeclares setClickable with a RemoteException clause; OverlayItemDelegate itself offers
     * only setTouchable.
     */
    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    void setInfoWindowEnabled(boolean enabled);

    boolean isInfoWindowEnabled();

    /**
     * Returns the on-screen position as an IPoint, whereas getPosition from OverlayItemDelegate
     * returns a LatLng.
     */
    IPoint getScreenPosition();

    boolean isInfoWindowShown();

    /**
     * Marker的infowindow是否在屏幕中自动调整
     */
    boolean isInfoWindowAutoOverturn();

    void setInfoWindowOffset(int offsetX, int offsetY);

    void setAnimationListener(Animation.AnimationListener listener);

    /**
     * 设置Marker的绘制顺序最大3D层级。
     */
    void setDisplayLevel(int level) throws RemoteException;

    /**
     * 获取Marker的绘制顺序最大3D层级。
     */
    int getDisplayLevel() throws RemoteException;

    void destroyMarker() throws RemoteException;

    /**
     * 是否处于动画中
     */
    boolean isAnimating();

    /**
     * 设置动画
     *
     * @param animation
     */
    void setAnimation(Animation animation);

    boolean isDraggable();

    /**
     * setIcons takes a list while setIcon takes one descriptor; getIcons returns the list form.
     */
    void setIcons(ArrayList<BitmapDescriptor> icons) throws RemoteException;
    void setIcon(BitmapDescriptor icon) throws RemoteException;

    ArrayList<BitmapDescriptor> getIcons() throws RemoteException;

    MarkerOptionsDelegate getOptions();
}
