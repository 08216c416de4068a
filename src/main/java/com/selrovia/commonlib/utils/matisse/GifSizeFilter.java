package com.selrovia.commonlib.utils.matisse;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: the smallest width and height in px and the largest size in bytes a
 * GIF may have to be chosen.
 */
public class GifSizeFilter extends Filter {
    public final int minWidth;
    public final int minHeight;
    public final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
