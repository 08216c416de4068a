/*
 * Serializable holder for a coordinate pair plus text fields and an int code. Three constructors
 * each fill a different subset of the fields. The coordinates are stored in lat and lon but are
 * read and written as getLatitude/getLongitude and setLatitude/setLongitude.
 */
package com.selrovia.zhdd.model.vo.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private double lat;//纬度
    private double lon;//经度
    private String address;
    private String locationName;//位置名称
    private String detailsAddress;
    /**
     * stationType has a getter but no setter, so only the five-argument constructor can give it a
     * value; the other constructors leave it 0.
     */
    private int stationType;

    /**
     * Fills address only; locationName and detailsAddress stay null and stationType stays 0.
     */
    public LocationBean(double lat, double lon, String address) {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public double getLatitude() {
        return lat;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return lon;
    }

    public int getStationType() {
        return stationType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public void setLatitude(double lat) {
        this.lat = lat;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(double lon) {
        this.lon = lon;
    }

    public LocationBean(double lat, double lon, String locationName, String detailsAddress, int stationType) {
        this.lat = lat;
        this.lon = lon;
        this.locationName = locationName;
        this.detailsAddress = detailsAddress;
        this.stationType = stationType;
    }
    /**
     * Like the five-argument form without stationType, which stays 0; address also stays null.
     */
    public LocationBean(double lat, double lon, String locationName, String detailsAddress) {
        this.lat = lat;
        this.lon = lon;
        this.locationName = locationName;
        this.detailsAddress = detailsAddress;
    }
}
