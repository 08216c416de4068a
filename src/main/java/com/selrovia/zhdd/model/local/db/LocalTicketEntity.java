/*
 * Holds one ticket option for local use: name, sale price, quantity, selection state, two integer
 * flags and a description. It only stores values; nothing here validates or converts them.
 */
package com.selrovia.zhdd.model.local.db;

public class LocalTicketEntity {
    private long localId;//索引
    private String nameType;//名字
    /**
     * The price is kept as text, so any arithmetic requires parsing by the caller, and no format
     * is enforced.
     */
    private String salePrice;//售价
    private int saleQuantity;
    private boolean selected;//是否选中
    /**
     * isCard and isVip are ints, not booleans, and no set of allowed values is enforced here.
     */
    private int isCard;
    private int isVip;
    private String descriptionTypeInfo;//描述

    public LocalTicketEntity(long localId, String nameType, String salePrice,
                             int saleQuantity, boolean selected, int isCard, int isVip,
                             String descriptionTypeInfo) {
        this.localId = localId;
        this.nameType = nameType;
        this.salePrice = salePrice;
        this.saleQuantity = saleQuantity;
        this.selected = selected;
        this.isCard = isCard;
        this.isVip = isVip;
        this.descriptionTypeInfo = descriptionTypeInfo;
    }

    /**
     * Leaves localId and saleQuantity at 0, selected false, and every string null.
     */
    public LocalTicketEntity() {
    }

    public long getLocalId() {
        return this.localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getNameType() {
        return this.nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getSalePrice() {
        return this.salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getSaleQuantity() {
        return this.saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIsCard() {
        return this.isCard;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public int getIsVip() {
        return this.isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getDescriptionTypeInfo() {
        return this.descriptionTypeInfo;
    }

    public void setDescriptionTypeInfo(String descriptionTypeInfo) {
        this.descriptionTypeInfo = descriptionTypeInfo;
    }


}
