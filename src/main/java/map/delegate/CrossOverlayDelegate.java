package map.delegate;

import com.amap.api.maps.model.CrossOverlay;
import map.overlay.OverlayAttributes;

/**
 * Does not extend OverlayDelegate, so it declares its own visibility and removal, and has no
 * z-index or overlay id.
 */
public interface CrossOverlayDelegate {

	/**
	 * 设置是否可见
	 *
	 * @param visible true表示显示，false表示隐藏
	 */
	void setVisible(boolean visible);

	/**
	 * 设置成图片模式
	 * @param mode boolean
	 */
	void setImageMode(boolean mode);

	/**
	 * 设置样式
	 *
	 * @param attr CrossOverlay样式
	 */
	void setAttribute(OverlayAttributes attr);

	/**
	 * 设置数据。
	 *
	 * @param data 数据
	 */
	int setData(byte[] data);

	/**
	 * 设置自定义纹理，用于特殊需求或者调试使用。
	 * @param listener GenerateCrossImageListener
	 */
	void setGenerateCrossImageListener(CrossOverlay.GenerateCrossImageListener listener);


	/**
	 * 释放资源。
	 */
	void remove();

}
