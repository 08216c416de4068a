package map.delegate;

import android.os.RemoteException;

import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 在地图上画一个闭合的多边形，由底线进行连通
 * <p>
 * 多边形路径在地图投影过程中会发生形变，因此在地图的不同位置看起来可能不一样。
 */

public interface PolygonDelegate extends OverlayDelegate {

	/**
	 * 向多边形添加点。
	 * @param points 经纬度地理位置信息
	 * @throws RemoteException
	 */
	void addPoint(LatLng points) throws RemoteException;

	/**
	 * 中心点
	 * @throws RemoteException
	 */
	LatLng getCenter() throws RemoteException;

	/**
	 * 获取点的个数
	 */
	int getPointCount();


	/**
	 * 获取点是否包含在 shape 内
	 *
	 * @param point 经纬度地理位置信息
	 * @throws RemoteException
	 */
	boolean containsPoint(LatLng point) throws RemoteException;

	/**
	 * 移除已画点
	 *
	 * @param index 第几个点
	 */
	public void clearPoints(int index);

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
	 * 返回边框颜色
	 *
	 * @throws RemoteException
	 */
	int getStrokeColor() throws RemoteException;

	/**
	 * 返回多边形的填充颜色
	 *
	 * @throws RemoteException
	 */
	int getFillColor() throws RemoteException;

	/**
	 * 设置多边形的高度
	 *
	 * @throws RemoteException
	 */
	void setAltitude(double pixel) throws RemoteException;

	/**
	 * 获取多边形的高度
	 *
	 * @throws RemoteException
	 */
	double getAltitude() throws RemoteException;

	/**
	 * 返回多边形的洞的列表
	 *
	 * @throws RemoteException
	 */
	public List<BaseHoleOptions> getHoles() throws RemoteException;

	/**
	 * 允许绘制多边形的洞
	 *
	 * @throws RemoteException
	 */
	public void setHoles(List<BaseHoleOptions> holesOptions)
            throws RemoteException;
}
