/*
 * Wraps any object together with a header flag, so a JSectionEntity-based section list can tell
 * header rows from item rows.
 */
package com.selrovia.zhdd.model.vo.data;

public class CourserHistoryDataWrapper extends com.chad.library.adapter.base.entity.JSectionEntity {

    private Object value;
    private boolean isHeader;

    public CourserHistoryDataWrapper(Object value,boolean isHeader) {
        this.value = value;
        this.isHeader = isHeader;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The section adapter reads this flag to choose the row type, so changing it with setHeader
     * changes how the wrapped value is displayed.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Leaves value null and isHeader false.
     */
    public CourserHistoryDataWrapper() {
    }
}
