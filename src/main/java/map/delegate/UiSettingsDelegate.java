/*
 * Declares map UI switches and queries, mostly boolean enable flags with boolean getters, though
 * names do not always pair up, as setScaleEnabled sits beside isScaleControlsEnabled and
 * setRotateEnabled has no getter here. All but two methods throw the checked RemoteException, so
 * callers must catch or propagate it.
 */
package map.delegate;

import android.os.RemoteException;

public interface UiSettingsDelegate {



    /**
     * 设置地图所有手势是否可用
     * @param enabled  true手势可用 false手势不可用
     */
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置地图指南针是否可用
     * @param enabled true指南针可用 false指南针不可用
     */
    void setCompassEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回地图指南针是否可用
     */
    boolean isCompassEnabled() throws RemoteException;

    /**
     * 是否显示比列尺控件
     */
    boolean isScaleControlsEnabled() throws RemoteException;

    /**
     * 返回缩放按钮是否可用
     */
    boolean isZoomControlsEnabled() throws RemoteException;

    /**
     * 返回地图的定位图层是否启用
     */
    boolean isMyLocationEnabled() throws RemoteException;

    /**
     * 返回地图倾斜手势是否可用
     */
    boolean isTiltEnabled() throws RemoteException;

    /**
     * 设置地图旋转手势是否可用
     * @param enabled true手势可用 false手势不可用
     */
    void setRotateEnabled(boolean enabled) throws RemoteException;

    /**
     *  设置地图比例尺控件是否可用 (不适用地图截图)
     * @param enabled  true控件可用 false控件不可用
     */
    void setScaleEnabled(boolean enabled) throws RemoteException;


    /**
     * Returns the logo position as an int; the only setter for it here is setLogoPositionIndex,
     * which also takes an int.
     */
    int getLogoPosition() throws RemoteException;

    void setZoomInByScreenCenter(boolean enabled) throws RemoteException;

    void setZoomEnabled(boolean enabled) throws RemoteException;

    /**
     * Declared without throws RemoteException, so implementations cannot throw that checked
     * exception here and callers need no try block.
     */
    boolean isLogoEnabled();


    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    boolean isScrollEnabled() throws RemoteException;

    boolean isZoomGesturesEnabled() throws RemoteException;

    void setLogoPositionIndex(int index) throws RemoteException;

    /**
     * Takes both an int range and a float scale; no getter here returns either value.
     */
    void setMapScale(int range,float scale) throws RemoteException;



    void setLogoMargin(int margin) throws RemoteException;

    /**
     * The maximum zoom depends on the int type argument rather than being a single value.
     */
    float getMaxZoom(int type) throws RemoteException;


    void setLogoScale(int scale) throws RemoteException;

    void setLabelZIndex(int zIndex) throws RemoteException;


    void setLocationEnabled(boolean enabled) throws RemoteException;


    int getMapType() throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * 返回是否显示实时路况
     */
    boolean isTrafficEnabled() throws RemoteException;

    /**
     * 是否允许室内地图控件显示
     */
    void setIndoorSwitchEnabled(boolean enabled) throws RemoteException;
    /**
     * 室内地图控件是否允许
     */
    boolean isIndoorSwitchEnabled() throws RemoteException;

    /**
     * 是否开启倾斜视角与3D楼块的显示
     */
    void setOverlookingEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置双指，双击后以手势为中心缩放
     */
    void setGestureScaleByMapCenter(boolean enabled) throws RemoteException;

    /**
     * Unlike its getter isMapTextEnabled, this setter declares no RemoteException, so it can be
     * called without catching it.
     */
    void setMapTextEnabled(boolean enabled);

    boolean isMapTextEnabled() throws RemoteException;

}
