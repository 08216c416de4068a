/*
 * Wraps a single WeChatPayBean in the field pay_data, which stays null until its setter is called.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.WeChatPayBean;

public class WeChatPayData {

    private WeChatPayBean pay_data;

    public WeChatPayBean getPay_data() {
        return pay_data;
    }

    public void setPay_data( WeChatPayBean pay_data ) {
        this.pay_data = pay_data;
    }
}
