/*
 * Plain entity for one row of the local city table: a nullable Long id as the key, plus int ids
 * for the city, its level and its province, a name and a full name. CityDao copies it to and from
 * table columns field by field.
 */
package com.selrovia.zhdd.model.local.db;

/**
 * A city of the local city table; level 0 rows are provinces, fullName is comma separated.
 */
public class City {
    /**
     * Null until the row is inserted; CityDao then writes the new row id back here.
     */
    private Long id;
    private int cityId;
    private String name;
    private String fullName;
    private int level;
    private int provinceId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

}
