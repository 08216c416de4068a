/*
 * Holds a course module's id, name and icon path. It is Serializable, so it can be passed whole.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * A course module (category); icon is a path under imageRootPath.
 */
public class CourseModuleBean implements java.io.Serializable {
    /**
     * An Integer, so a module built with the no-argument constructor has a null id rather than 0.
     */
    private Integer id;
    private String name;
    private String icon;

    public CourseModuleBean() {
    }

    /**
     * Leaves icon null; it has to be set separately when it is needed.
     */
    public CourseModuleBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
