package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 在地图上画一个闭合的多边形，由底线进行连通
 * <p>
 * 多边形路径在地图投影过程中会发生形变，
 * 因此在地图的不同位置看起来可能不一样。
 */

public interface PolygonShapeDelegate extends OverlayDelegate {

    /**
     * 返回多边形点列表
     *
     * @throws RemoteException
     */
    List<LatLng> getPoints() throws RemoteException;

    /**
     * 设置多边形坐标。
     *
     * @throws RemoteException
     */
    void setPoints(List<LatLng> latlngs) throws RemoteException;


    /**
     * 获取点是否包含在 shape 内
     *
     * @param point 经纬度地理位置信息
     * @return true - 包含；false - 不包含
     * @throws RemoteException
     */
    boolean containsPoint(LatLng point) throws RemoteException;

    /**
     * 设置填充颜色。
     *
     * @param color 要用32位整数表示的颜色 (argb)。
     * @throws RemoteException
     */
    void setFillColor(int color) throws RemoteException;

    /**
     * 设置环的宽度（以像素为单位）。
     *
     * @param width 描边的宽度（以像素为单位）
     * @throws RemoteException
     */
    void setStrokeWidth(float width) throws RemoteException;

    /**
     * 获取环的宽度（以像素为单位）。
     *
     * @return 线宽（以像素为单位）
     * @throws RemoteException
     */
    float getStrokeWidth() throws RemoteException;

    /**
     * 设置绘制边框颜色
     *
     * @param color 要用32位整数表示的边框颜色 (argb)
     * @throws RemoteException
     */
    void setStrokeColor(int color) throws RemoteException;

    /**
     * 返回填充颜色
     */
    int getFillColor() throws RemoteException;

    /**
     * 返回边框颜色
     */
    int getStrokeColor() throws RemoteException;

    /**
     * 返回多边形的洞的列表
     *
     * @throws RemoteException
     */
    public List<BaseHoleOptions> getHoles() throws RemoteException;

    /**
     * 设置多边形的洞
     *
     * @throws RemoteException
     */
    public void setHoles(List<BaseHoleOptions> holesOptions) throws RemoteException;
}
