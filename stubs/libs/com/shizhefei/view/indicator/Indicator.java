// Stand-in for shizhefei ViewPagerIndicator (not served): a row of tab views over an adapter, with selection, clicks and transitions.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    void setOnTransitionListener(OnTransitionListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void onPageScrolled(int position, float positionOffset);

    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnIndicatorItemClickListener {
        // True when the click is handled and the tab should not be selected by the indicator itself.
        boolean onItemClick(View clickItemView, int position);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }
}
