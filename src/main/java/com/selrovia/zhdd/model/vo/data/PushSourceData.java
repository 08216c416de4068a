/*
 * Wraps a single ResourceBean in the field ziYuan, which stays null until setZiYuan is called.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.ResourceBean;

public class PushSourceData {

    private ResourceBean ziYuan;

    public ResourceBean getZiYuan() {
        return ziYuan;
    }

    public void setZiYuan(ResourceBean ziYuan) {
        this.ziYuan = ziYuan;
    }
}
