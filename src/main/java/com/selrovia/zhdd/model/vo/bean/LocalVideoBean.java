/*
 * Serializable holder for a title, two path strings and an int type code. All four are filled at
 * once by the only constructor and can be changed afterwards through setters.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class LocalVideoBean implements Serializable {
    private String title;
    private String filePath;
    private String fileImagePath;
    private int fileType;

    /**
     * Requires all four values, so there is no no-argument way to build one; the argument order is
     * title, filePath, fileImagePath, fileType.
     */
    public LocalVideoBean(String title, String filePath, String fileImagePath, int fileType) {
        this.title = title;
        this.filePath = filePath;
        this.fileImagePath = fileImagePath;
        this.fileType = fileType;
    }

    public String getFileImagePath() {
        return fileImagePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public void setFileImagePath(String fileImagePath) {
        this.fileImagePath = fileImagePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
