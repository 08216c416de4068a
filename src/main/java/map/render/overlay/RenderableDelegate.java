/*
 * Adds rendering hooks to OverlayItemDelegate: prepare and draw both receive the
 * MapEngineDelegate, and draw also gets a float matrix of the type getFinalMatrix returns, a pass
 * number and a time.
 */
package map.render.overlay;

import android.graphics.Rect;

import map.delegate.OverlayItemDelegate;
import map.render.MapEngineDelegate;

public interface RenderableDelegate extends OverlayItemDelegate {
    void setRenderFlag(boolean flag);

    int getRenderOrder();

    Rect getRenderBounds();

    void prepare(MapEngineDelegate mapEngine);

    void draw(MapEngineDelegate mapEngine, float[] matrix, int renderPass, float time);

    boolean isAnimating();

    boolean isMultiPass();

    /**
     * 是否可以绘制
     */
    boolean isDrawable();

    boolean isRendered();


}
