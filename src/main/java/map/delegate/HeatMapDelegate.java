package map.delegate;

import com.amap.api.maps.model.HeatMapItem;
import com.amap.api.maps.model.HeatMapLayerOptions;
import com.amap.api.maps.model.LatLng;

/**
 * Extends OverlayDelegate, so visibility, z-index and removal come from there; options and item
 * lookup are added here.
 */
public interface HeatMapDelegate extends OverlayDelegate{

    /**
     * 设置属性 {@link HeatMapLayerOptions}
     * @param options
     */
    void setOptions(HeatMapLayerOptions options);

    /**
     * 获取属性{@link HeatMapLayerOptions}
     */
    HeatMapLayerOptions getOptions();

    /**
     * 获取某地的某点数据
     * @param latLng 地理位置信息
     */
    HeatMapItem getItemAt(LatLng latLng);

}
