package map.delegate;

import android.os.RemoteException;

/**
 * 在地图上画一个圆，圆是地理围栏的一种形式。
 * <p>
 * 圆定义在地球表面上，由一组与中心等距的位置点组成。圆的路径在地图投影过程中会发生形变，因此在地图的不同位置看起来可能不一样。由此也可证明其总是在根据球面或椭球面进行定义。
 */

public interface CircleDelegate extends OverlayDelegate {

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
	 * Returns the fill colour as an int, the same 32-bit ARGB form that setFillColor takes.
	 */
	int getFillColor() throws RemoteException;
}
