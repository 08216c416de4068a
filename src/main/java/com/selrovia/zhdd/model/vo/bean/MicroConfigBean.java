/*
 * Mutable holder of five String fields with plain getters and setters, only the default
 * constructor, and no processing of the values.
 */
package com.selrovia.zhdd.model.vo.bean;

public class MicroConfigBean {

    /**
     * All five fields start null, because the class relies on the implicit no-argument constructor
     * and sets no defaults.
     */
    private String core_advantages;
    private String enterprise_introduction;
    private String enterprise_services;
    /**
     * promotional_pictures and template_img each hold one String; nothing here splits or parses
     * them, so each getter returns exactly the text last set, or null.
     */
    private String promotional_pictures;
    private String template_img;

    public String getCore_advantages() {
        return core_advantages;
    }

    public String getEnterprise_introduction() {
        return enterprise_introduction;
    }

    public String getEnterprise_services() {
        return enterprise_services;
    }

    public String getPromotional_pictures() {
        return promotional_pictures;
    }

    public String getTemplate_img() {
        return template_img;
    }

    public void setCore_advantages(String core_advantages) {
        this.core_advantages = core_advantages;
    }

    public void setEnterprise_introduction(String enterprise_introduction) {
        this.enterprise_introduction = enterprise_introduction;
    }

    public void setEnterprise_services(String enterprise_services) {
        this.enterprise_services = enterprise_services;
    }

    public void setPromotional_pictures(String promotional_pictures) {
        this.promotional_pictures = promotional_pictures;
    }

    public void setTemplate_img(String template_img) {
        this.template_img = template_img;
    }
}
