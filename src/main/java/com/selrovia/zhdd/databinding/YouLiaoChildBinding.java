/*
 * Abstract base for the YouLiao child layout binding. It holds the child view model and final
 * references to seven views, which the subclass finds by id and passes in through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.youliao.child.YouLiaoChildViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.zy.multistatepage.MultiStateContainer;

public abstract class YouLiaoChildBinding extends ViewDataBinding {



    // variables
    public YouLiaoChildViewModel viewModel;

    // views
    public final Banner banner;
    public final LinearLayout container;
    public final MultiStateContainer stateContainer;
    public final MaterialHeader header;
    public final RoundLinesIndicator indicator;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Parameters are positional and tied to the subclass's slot order: banner is slot 4, container
     * slot 3, the state container slot 6 and the list slot 7. A reorder here must be mirrored
     * there.
     */
    public YouLiaoChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , LinearLayout container
        , MultiStateContainer stateContainer
        , MaterialHeader header
        , RoundLinesIndicator indicator
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        ) {
        // The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.container = container;
        this.stateContainer = stateContainer;
        this.header = header;
        this.indicator = indicator;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
