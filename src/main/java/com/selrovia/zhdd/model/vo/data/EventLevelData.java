/*
 * Holds a single list of EventLevelBean under the name content. It stays null until it is set.
 */
package com.selrovia.zhdd.model.vo.data;

import com.selrovia.zhdd.model.vo.bean.EventLevelBean;

import java.util.List;

public class EventLevelData {

    private List<EventLevelBean> content;

    public List<EventLevelBean> getContent() {
        return content;
    }

    public void setContent(List<EventLevelBean> content) {
        this.content = content;
    }
}
