package map.delegate;

import android.os.RemoteException;

/**
 * 覆盖物的基本标识
 */
public interface OverlayDelegate {
    /**
     * 设置坐标顺序
     *
     * @param zIndex 覆盖物在其Z轴上的当前索引
     */
    void setZIndex(float zIndex) throws RemoteException;

    /**
     * 是否可见。
     *
     * @return true：可见；false：不可见。
     */
    boolean isVisible() throws RemoteException;

    /**
     * 设置是否可见
     *
     * @param invisible true可见，false不可见
     */
    void setVisible(boolean invisible) throws RemoteException;
    /**
     * destroy and remove are separate operations, and only remove declares RemoteException.
     */
    void destroy();
    void remove() throws RemoteException;
    String getId() throws RemoteException;

    /**
     * 获取当前覆盖物标识。
     *
     * @return 获取到的覆盖物标识。
     * @throws RemoteException
     */
    int getOverlayId() throws RemoteException;

    /**
     * Overlays are compared through this method, which is separate from equals.
     */
    boolean equalsOverlay(OverlayDelegate overlay) throws RemoteException;;

    void setClickable(boolean enabled);
    float getZIndex() throws RemoteException;


}
