// Stand-in for GuideView (not served): a view shown next to the highlighted target, placed by anchor side, alignment and dp offsets.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_TOP = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int getAnchor();

    View getView(LayoutInflater inflater);

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
