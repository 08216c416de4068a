/*
 * Shows a two-level tree list by registering one node provider per level and mapping each node's
 * class to an item type.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue;

import com.chad.library.adapter.base.BaseNodeAdapter;

import app.tree.provider.FileNode;
import app.tree.provider.FileNodeProvider;
import app.tree.provider.FirstNode;
import app.tree.provider.FirstNodeProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ArticleMenuAdapter extends BaseNodeAdapter {

    public ArticleMenuAdapter() {
        addNodeProvider(new FirstNodeProvider());
        addNodeProvider(new FileNodeProvider());
    }

    // view type per node class
    @Override
    public int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof FirstNode) {
            // BaseNodeAdapter picks the provider whose declared item type equals this value, so
            // these numbers must stay in step with the types the two providers declare.
            return 1;
        }

        if (node instanceof FileNode) {
            return 2;
        }
        return -1;
    }

}
