/*
 * Holds an image root path string, two separate ResourceBean lists, a LabelBean list and a count,
 * each stored and returned by reference with no copying or validation.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.model.vo.bean.ResourceBean;

import java.util.List;

public class SourceData {

    /**
     * Stored exactly as given; this class does not join it with anything from the resource
     * entries.
     */
    private String imageRootPath;

    private List<ResourceBean> list;

    /**
     * itemList is a separate field from list, so setting one leaves the other null or unchanged.
     */
    private List<ResourceBean> itemList;

    private List<LabelBean> materialClassificationList;

    /**
     * Defaults to 0 and is never computed from the size of any list here.
     */
    private int listCount;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public List<ResourceBean> getItemList() {
        return itemList;
    }

    public List<ResourceBean> getList() {
        return list;
    }

    public int getListCount() {
        return listCount;
    }

    public List<LabelBean> getMaterialClassificationList() {
        return materialClassificationList;
    }

    public void setImageRootPath( String imageRootPath ) {
        this.imageRootPath = imageRootPath;
    }

    public void setItemList( List<ResourceBean> itemList ) {
        this.itemList = itemList;
    }

    public void setList( List<ResourceBean> list ) {
        this.list = list;
    }

    public void setListCount( int listCount ) {
        this.listCount = listCount;
    }

    public void setMaterialClassificationList( List<LabelBean> materialClassificationList ) {
        this.materialClassificationList = materialClassificationList;
    }
}
