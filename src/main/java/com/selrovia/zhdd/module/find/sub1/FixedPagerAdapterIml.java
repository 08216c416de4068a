/*
 * Builds the label pages of a pager, picking the child fragment class from a page type fixed at
 * construction. It also gives FixedPagerAdapter label lookups so it can track pages across data
 * changes.
 */
package com.selrovia.zhdd.module.find.sub1;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.module.find.sub2.datapackage.DataPackageChildFragment;
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildFragment;
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildV3dFragment;

import java.util.List;

public class FixedPagerAdapterIml extends FixedPagerAdapter<LabelBean>{

    public List<LabelBean> labels;
    public int pageType = 0; // selects which child fragment each page uses


    public FixedPagerAdapterIml(FragmentManager fm, List<LabelBean> labels, int pageType) {
        super(fm);
        this.labels = labels;
        this.pageType = pageType;
    }

    @Override
    public Fragment getItem(int position) {
        // Page types 0, 1 and 3 all build MomentChildFragment with the label, the page type and
        // whether this is the first page. Type 4 builds MomentChildV3dFragment, and any other
        // value, 2 included, builds DataPackageChildFragment.
        if(pageType == 0){
            return MomentChildFragment.Companion.newInstance(labels.get(position), pageType, position == 0);
        }  else if(pageType == 1){
            return MomentChildFragment.Companion.newInstance(labels.get(position), pageType, position == 0);
        } else if(pageType == 3){
            return MomentChildFragment.Companion.newInstance(labels.get(position), pageType, position == 0);
        }else if(pageType == 4){
            return MomentChildV3dFragment.Companion.newInstance(labels.get(position));
        }else{
            return DataPackageChildFragment.Companion.newInstance(labels.get(position));
        }
    }

    @Override
    public boolean isSameTab(LabelBean data1, LabelBean data2) {
        // Two labels count as the same tab when their names match, including when both names are
        // null.
        return TextUtils.equals(data1.getName(), data2.getName());
    }

    @Override
    public int positionOf(LabelBean data) {
        // List.indexOf relies on LabelBean's equals, and a result of -1 tells the base class that
        // the tab is gone, so the page gets rebuilt.
        return labels.indexOf(data);
    }

    @Override
    public LabelBean itemAt(int position) {
        return labels.size() > position ? labels.get(position) : null;
    }

    @Override
    public int getCount() {
        return labels.size();
    }
}
