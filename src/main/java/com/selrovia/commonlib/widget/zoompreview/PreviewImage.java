package com.selrovia.commonlib.widget.zoompreview;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture for the zoom preview: its url and the on-screen bounds its zoom starts from.
 */
public class PreviewImage implements IThumbViewInfo {
    private final String url;
    private final Rect bounds;

    public PreviewImage(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }
}
