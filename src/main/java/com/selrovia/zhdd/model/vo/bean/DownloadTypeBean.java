/*
 * Pairs a file-type code with a display name and a selection flag.
 */
package com.selrovia.zhdd.model.vo.bean;

public class DownloadTypeBean {
    private int fileType;
    /**
     * Public, so it can be changed directly or through setSelected, since both write this same
     * field.
     */
    public boolean isSelected;
    private String typeName;

    /**
     * The only constructor, so every instance needs all three values.
     */
    public DownloadTypeBean(int fileType, String typeName, boolean isSelected) {
        this.fileType = fileType;
        this.typeName = typeName;
        this.isSelected = isSelected;
    }

    public int getFileType() {
        return this.fileType;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
