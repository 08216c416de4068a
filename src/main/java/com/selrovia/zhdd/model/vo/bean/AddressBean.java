/*
 * Holds one chosen place as its full address, its coordinates and its title. Fields are set
 * through the four-argument constructor or the setters.
 */
package com.selrovia.zhdd.model.vo.bean;

/**
 * The place picked on the map, posted on the EventBus: the full address, its coordinates and its title.
 */
public class AddressBean {
    private String companyAddress;
    /**
     * Latitude and longitude are primitive doubles, so an instance made with the no-argument
     * constructor reads 0.0 for both, not null.
     */
    private double latitude;
    private double longitude;
    /**
     * The short title of the place, kept apart from the full address in companyAddress.
     */
    private String addressName;

    public AddressBean() {
    }

    public AddressBean(String companyAddress, double latitude, double longitude, String addressName) {
        this.companyAddress = companyAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressName = addressName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

}
