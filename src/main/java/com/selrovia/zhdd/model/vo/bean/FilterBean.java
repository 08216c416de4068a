/*
 * Holds a filter's name, id and selection flag. The only constructor takes all three, so there is
 * no no-argument way to create one.
 */
package com.selrovia.zhdd.model.vo.bean;

public class FilterBean {
   private String filterName;

    public FilterBean(String filterName, int flitterId, Boolean seletecd) {
        this.filterName = filterName;
        this.flitterId = flitterId;
        this.seletecd = seletecd;
    }

    private int flitterId;

    public String getFilterName() {
        return filterName;
    }

    public int getFlitterId() {
        return flitterId;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFlitterId(int flitterId) {
        this.flitterId = flitterId;
    }

    public Boolean getSeletecd() {
        return seletecd;
    }

    public void setSeletecd(Boolean seletecd) {
        this.seletecd = seletecd;
    }

    /**
     * seletecd is a Boolean, so it can be null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    private Boolean  seletecd;
}
