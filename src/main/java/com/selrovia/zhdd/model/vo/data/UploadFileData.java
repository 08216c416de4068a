/*
 * Pairs a file path string with a file key string, both null until set and stored exactly as
 * passed in.
 */
package com.selrovia.zhdd.model.vo.data;

public class UploadFileData {

    private String filePath;
    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileKey( String fileKey ) {
        this.fileKey = fileKey;
    }

    public void setFilePath( String filePath ) {
        this.filePath = filePath;
    }
}
