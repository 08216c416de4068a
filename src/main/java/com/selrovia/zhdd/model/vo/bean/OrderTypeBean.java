package com.selrovia.zhdd.model.vo.bean;

/**
 * One tab of the order list: its title, the order type sent to the server and whether it is selected.
 */
public class OrderTypeBean implements java.io.Serializable {
    private String typeName;
    private int typeId;
    private boolean isSelected;

    public OrderTypeBean() {
    }

    public OrderTypeBean(String typeName, int typeId, boolean isSelected) {
        this.typeName = typeName;
        this.typeId = typeId;
        this.isSelected = isSelected;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
