/*
 * Carries three plain string values with a getter and setter each; all start null, and nothing
 * here checks, trims or converts them.
 */
package com.selrovia.zhdd.model.vo.data;

public class PayData {

    private String alibody;

    /**
     * isZero is kept as text rather than a boolean, so callers must compare its string content
     * themselves.
     */
    private String isZero;
    private String out_trade_no;

    public String getAlibody() {
        return alibody;
    }

    public String getIsZero() {
        return isZero;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setAlibody( String alibody ) {
        this.alibody = alibody;
    }

    public void setIsZero( String isZero ) {
        this.isZero = isZero;
    }

    public void setOut_trade_no( String out_trade_no ) {
        this.out_trade_no = out_trade_no;
    }
}
