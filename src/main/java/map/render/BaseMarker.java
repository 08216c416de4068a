package map.render;

import com.amap.api.maps.model.LatLng;

/**
 * Subclasses must supply both the marker getters and every ProjectionDelegate method from this
 * package.
 */
public abstract class BaseMarker implements ProjectionDelegate {


    /**
     * 获取标记的唯一标识id。
     */
    public abstract String getId();

    /**
     * 返回标记的位置
     */
    public abstract LatLng getPosition();

    /**
     * 获取 Marker 的 标题。
     */
    public abstract String getTitle();

    /**
     * Marker的获取 的标题内容。
     */
    public abstract String getSnippet();


    /**
     * 返回mark是否可见
     * @return mark是否可见
     */
    public abstract boolean isVisible();



    /**
     * 判断 Marker 是否为可点击。
     *
     * @return Marker是否为可点击的
     */
    public boolean isClickable(){
        // Markers are not clickable by default. A subclass must override this to become clickable.
        return false;
    }
}
