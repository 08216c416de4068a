/*
 * Common contract for map items: z-order, visibility, clickability, identity through id, hash code
 * or equalsItem, and the remove and destroy calls.
 */
package map.delegate;

/**
 * MapItem的公用接口
 */

public interface MapItemDelegate {
    /**
     * 设置坐标顺序
     *
     * @param zIndex 覆盖物在其Z轴上的当前索引
     */

    void setZIndex(float zIndex);

    float getZIndex();

    boolean equalsItem(MapItemDelegate item);

    void remove();

    boolean isVisible();

    void setVisible(boolean visible);

    void setClickable(boolean clickable);

    void destroy();

    int getHashCode();

    String getId();

}
