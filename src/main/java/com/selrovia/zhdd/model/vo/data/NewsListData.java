/*
 * Pairs an ArrayList of NewsItemBean with an ArrayList of BannerJumpBean. The two lists are set
 * and read independently, and each is null until filled.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.BannerJumpBean;
import com.selrovia.zhdd.model.vo.bean.NewsItemBean;

import java.util.ArrayList;

public class NewsListData {


    private ArrayList<NewsItemBean> itemList;
    /**
     * Uses the same BannerJumpBean element type as the banner lists in HomeData and
     * CourseHomeData.
     */
    private ArrayList<BannerJumpBean> newsBanner;

    public ArrayList<NewsItemBean> getItemList() {
        return itemList;
    }

    public ArrayList<BannerJumpBean> getNewsBanner() {
        return newsBanner;
    }

    public void setItemList(ArrayList<NewsItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setNewsBanner(ArrayList<BannerJumpBean> newsBanner) {
        this.newsBanner = newsBanner;
    }
}
