/*
 * Holds one download record: the file's identity, name, cover, URL and local path, the download
 * task id, and the total and downloaded byte sizes. It also holds progress, speed text and two
 * list-UI flags. It only stores values; nothing here derives progress from the sizes or checks any
 * range, so callers must keep these fields consistent. The two full constructors fill different
 * subsets of fields. The no-argument constructor leaves every field at its default: null for the
 * id and strings, and 0 or false otherwise.
 */
package com.selrovia.zhdd.model.local.db;

public class DownLoadEntity {
    /**
     * Boxed, so unlike the other numeric fields it can be null; every constructor passes it
     * through unchecked.
     */
    private Long id;
    //视频id
    private String fileId;
    //视频名字
    private String fileName;
    /**
     * The accessors keep this spelling, so renaming the field also renames getFileDuarationn and
     * setFileDuarationn. No unit is fixed by this class.
     */
    private int fileDuarationn;
    //下载时间
    private long downloadTime;
    //视频类型
    private int fileType;
    //视频封面
    private String fileImage;
    /**
     * Stored as free text; no set of allowed status values is enforced.
     */
    private String fileStatues;

    private String filePath;
    //任务id
    private long taskId;
    //视频下载
    private String fileUrl;
    //视频大小
    private long fileSize;
    //是否展示编辑
    private boolean isEditModule;
    //是否勾选
    private boolean isChecked;
    //当前下载速度
    private String speed;
    //已下载视频大小
    private long currentFileSize;
    //下载进度
    private int progress;
    /**
     * Downloaded bytes are tracked apart from fileSize. For example, with fileSize 1000 and
     * currentFileSize 250, getProgress still returns whatever was last set, not 25.
     */
    public long getCurrentFileSize() {
        return this.currentFileSize;
    }
    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }
    public long getDownloadTime() {
        return this.downloadTime;
    }
    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
    public int getFileDuarationn() {
        return this.fileDuarationn;
    }
    public void setFileDuarationn(int fileDuarationn) {
        this.fileDuarationn = fileDuarationn;
    }
    public String getFileId() {
        return this.fileId;
    }
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
    public String getFileImage() {
        return this.fileImage;
    }
    public void setFileImage(String fileImage) {
        this.fileImage = fileImage;
    }
    public String getFileName() {
        return this.fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getFilePath() {
        return this.filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public long getFileSize() {
        return this.fileSize;
    }
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
    public String getFileStatues() {
        return this.fileStatues;
    }
    public void setFileStatues(String fileStatues) {
        this.fileStatues = fileStatues;
    }
    public int getFileType() {
        return this.fileType;
    }
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
    public String getFileUrl() {
        return this.fileUrl;
    }
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getTaskId() {
        return this.taskId;
    }
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
    public boolean isChecked() {
        return this.isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
    public boolean isEditModule() {
        return this.isEditModule;
    }
    public void setEditModule(boolean isEditModule) {
        this.isEditModule = isEditModule;
    }
    /**
     * Sets the UI flags, speed and progress but not currentFileSize. That field stays 0 until
     * setCurrentFileSize is called.
     */
    public DownLoadEntity(Long id, String fileId, String fileName,
            int fileDuarationn, long downloadTime, int fileType, String fileImage,
            String fileStatues, String filePath, long taskId, String fileUrl,
            long fileSize, boolean isEditModule, boolean isChecked, String speed,
            int progress) {
        this.id = id;
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileDuarationn = fileDuarationn;
        this.downloadTime = downloadTime;
        this.fileType = fileType;
        this.fileImage = fileImage;
        this.fileStatues = fileStatues;
        this.filePath = filePath;
        this.taskId = taskId;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.isEditModule = isEditModule;
        this.isChecked = isChecked;
        this.speed = speed;
        this.progress = progress;
    }
    public DownLoadEntity() {
    }
    public String getSpeed() {
        return this.speed;
    }
    public void setSpeed(String speed) {
        this.speed = speed;
    }
    public int getProgress() {
        return this.progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Sets progress and currentFileSize but not the UI flags or speed. A record built here starts
     * unchecked, outside edit mode and with a null speed.
     */
    public DownLoadEntity(Long id, String fileId, String fileName,
            int fileDuarationn, long downloadTime, int fileType, String fileImage,
            String fileStatues, String filePath, long taskId, String fileUrl,
            long fileSize, int progress, long currentFileSize) {
        this.id = id;
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileDuarationn = fileDuarationn;
        this.downloadTime = downloadTime;
        this.fileType = fileType;
        this.fileImage = fileImage;
        this.fileStatues = fileStatues;
        this.filePath = filePath;
        this.taskId = taskId;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.progress = progress;
        this.currentFileSize = currentFileSize;
    }
}
