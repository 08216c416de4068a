/*
 * Builds, in code, a refresh layout around a list and fills it with a first page of numbered
 * labels. Pulling down replaces the list with that page again, and pulling up appends the next
 * page. Both listeners finish their gesture at once because the data is produced synchronously.
 */
package com.selrovia.commonlib.activity.test;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.adapter.BaseRecyclerAdapter;
import com.selrovia.commonlib.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo of pull-to-refresh and load-more: a numbered list that refreshing restarts and loading
 * extends by one page.
 */
public class RefreshTestActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;
    private BaseRecyclerAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(refreshLayout);

        adapter = new BaseRecyclerAdapter<String>(android.R.layout.simple_list_item_1) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                ((TextView) holder.findViewById(android.R.id.text1)).setText(model);
            }
        };
        recyclerView.setAdapter(adapter);
        // The first page is loaded before any listener is set, so the list is not empty on
        // opening.
        adapter.refresh(page(0));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                adapter.refresh(page(0));
                // Without the finish call the header would stay in its refreshing state.
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The current count is the next start index: with 20 rows shown, the new page is
                // labelled item 21 to item 40.
                adapter.loadMore(page(adapter.getItemCount()));
                // Ends the footer's loading state in the same way.
                layout.finishLoadMore();
            }
        });
    }

    private static List<String> page(int start) {
        List<String> list = new ArrayList<>();
        // Labels are one-based: page(0) yields item 1 to item 20.
        for (int i = start; i < start + PAGE_SIZE; i++) {
            list.add("item " + (i + 1));
        }
        return list;
    }
}
