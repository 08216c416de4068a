// Stand-in for the image preview library (not served): one picture to preview: its url and where its thumbnail sits.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public interface IThumbViewInfo {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
