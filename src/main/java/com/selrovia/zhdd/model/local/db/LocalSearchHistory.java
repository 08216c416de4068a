/*
 * Stores one saved search: the query text, the module id it belongs to and the search time, plus a
 * nullable id. No value is validated.
 */
package com.selrovia.zhdd.model.local.db;

public class LocalSearchHistory {
    private Long id;
    //搜索内容
    private String content;
    //模块id
    private int moduleId;
    //时间
    private Long searchTime;
    
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Boxed, so it can be null; unboxing a null value to long throws NullPointerException.
     */
    public Long getSearchTime() {
        return this.searchTime;
    }

    public void setSearchTime(Long searchTime) {
        this.searchTime = searchTime;
    }

    /**
     * No argument is checked, so content and searchTime may be null.
     */
    public LocalSearchHistory(Long id, String content, int moduleId,
            Long searchTime) {
        this.id = id;
        this.content = content;
        this.moduleId = moduleId;
        this.searchTime = searchTime;
    }

    public LocalSearchHistory() {
    }
    
}
