package com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue;

import com.chad.library.adapter.base.BaseNodeAdapter;

import app.tree.provider.FileNode;
import app.tree.provider.FileNodeProvider;
import app.tree.provider.FirstNode;
import app.tree.provider.FirstNodeProvider;

import f.j.a.c.a.q.e.b_2;

import java.util.List;

public class ArticleMenuAdapter extends BaseNodeAdapter {

    public ArticleMenuAdapter() {
        D0(new FirstNodeProvider());
        D0(new FileNodeProvider());
    }

    // view type per node class
    @Override
    public int w0(List<? extends b_2> list, int position) {
        // position must lie within list, or get throws.
        b_2 node = list.get(position);
        if (node instanceof FirstNode) {
            return 1;
        }

        if (node instanceof FileNode) {
            return 2;
        }
        // A node that is neither FirstNode nor FileNode yields -1.
        return -1;
    }

}
