package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 在地图上画一条折线，折线是地理围栏的一种样式
 */

public interface PolylineDelegate extends OverlayDelegate {
    /**
     * 设置描边的宽度（以像素为单位）。
     *
     * @param width 宽度（以像素为单位）
     * @throws RemoteException
     */
    void setWidth(float width) throws RemoteException;

    /**
     * 设置定义线段的点的顺序
     *
     * @param points 经纬度地理位置信息
     * @throws RemoteException
     */
    void setPoints(List<LatLng> points) throws RemoteException;

    /**
     * 获取点
     *
     * @throws RemoteException
     */
    List<LatLng> getPoints() throws RemoteException;

    /**
     * 获取线宽（以像素为单位）
     *
     * @return 线宽（以像素为单位）
     * @throws RemoteException
     */
    float getWidth() throws RemoteException;

    /**
     * 设置线条颜色
     *
     * @param color 要用32位整数表示的颜色 (argb)
     * @throws RemoteException
     */
    void setColor(int color) throws RemoteException;

    /**
     * 获取描边颜色
     *
     * @return 颜色值 (argb)
     * @throws RemoteException
     */
    int getColor() throws RemoteException;

    /**
     * 获取点的个数
     *
     * @throws RemoteException
     */
    int getPointCount() throws RemoteException;

    /**
     * 设置线条的绘制优先级。
     *
     * @param zIndex 折线在其Z轴上的当前索引
     * @throws RemoteException
     */
    public void setPriority(int zIndex) throws RemoteException;

    /**
     * These geodesic accessors declare no RemoteException, unlike every other member here. Drawing
     * order can be set in two ways: setPriority takes an int, and setZIndex inherited from
     * OverlayDelegate takes a float.
     */
    boolean isGeodesic();

    void setGeodesic(boolean isGeodesic);
}
