/*
 * Holds either a resource label (id and name) or a dictionary entry (dictLabel and dictValue),
 * along with an image, counts, a selection flag, a type and label ids. Which pair is filled
 * depends on the constructor used. The other pair stays null. It is Serializable so it can be
 * passed whole.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * A label, category or material collection. Resource labels carry id and name; dictionary entries
 * (material classifications) carry dictLabel and dictValue, plus a cover image and materialCount.
 */
public class LabelBean implements java.io.Serializable {
    private Integer id;
    private String name;
    private String dictLabel;
    private String dictValue;
    private String image;
    private int materialCount;
    /**
     * Primitive ints, so materialCount and latestReleases read 0 when never set.
     */
    private int latestReleases;
    /**
     * A UI selection state kept with the data; it is changed through setSelected and read through
     * isSelected.
     */
    private boolean isSelected;
    /**
     * An Integer, so it is null until set and must be checked before unboxing.
     */
    private Integer type;
    private String labelIds;

    public LabelBean() {
    }

    /**
     * Fills only name and id; dictLabel and dictValue stay null.
     */
    public LabelBean(String name, Integer id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Fills only the dictionary pair. A call such as new LabelBean("x", null) does not compile,
     * because null fits both this overload and the (String, Integer) one.
     */
    public LabelBean(String dictLabel, String dictValue) {
        this.dictLabel = dictLabel;
        this.dictValue = dictValue;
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

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    public void setMaterialCount(int materialCount) {
        this.materialCount = materialCount;
    }

    public int getLatestReleases() {
        return latestReleases;
    }

    public void setLatestReleases(int latestReleases) {
        this.latestReleases = latestReleases;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

}
