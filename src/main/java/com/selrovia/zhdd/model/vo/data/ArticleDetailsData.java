/*
 * Pairs one ArticleDetailsBean with a list of DirectoryBean entries and passes both through its
 * accessors unchanged.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean;
import com.selrovia.zhdd.model.vo.bean.DirectoryBean;

import java.io.Serializable;
import java.util.List;

public class ArticleDetailsData implements Serializable{
    private ArticleDetailsBean datagramDetail;

    public ArticleDetailsBean getDatagramDetail() {
        return datagramDetail;
    }

    public List<DirectoryBean> getDirectory() {
        return directory;
    }

    public void setDatagramDetail(ArticleDetailsBean datagramDetail) {
        this.datagramDetail = datagramDetail;
    }

    public void setDirectory(List<DirectoryBean> directory) {
        this.directory = directory;
    }

    /**
     * This is a field even though it sits after the accessors. Java serialization writes it along
     * with the list's entries, so those entries must be serializable too.
     */
    private List<DirectoryBean> directory;

}
