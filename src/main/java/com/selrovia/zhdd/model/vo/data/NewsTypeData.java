/*
 * Holds one list of NewsTypeBean entries behind a getter and setter; the list stays null until
 * setNewsType is called.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.NewsTypeBean;

import java.util.ArrayList;

public class NewsTypeData {

    private ArrayList<NewsTypeBean> newsType;

    public ArrayList<NewsTypeBean> getNewsType() {
        return newsType;
    }

    public void setNewsType(ArrayList<NewsTypeBean> newsType) {
        this.newsType = newsType;
    }
}
