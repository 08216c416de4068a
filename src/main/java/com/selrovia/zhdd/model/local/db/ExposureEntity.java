/*
 * Holds one exposure record: a nullable id plus integer resource id, type and status codes. No
 * value is validated, and toString lists all four fields.
 */
package com.selrovia.zhdd.model.local.db;

public class ExposureEntity {

    private Long id;
    private int resourceId;
    private int exposureType;
    private int exposureStatues;
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getResourceId() {
        return this.resourceId;
    }
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
    public int getExposureType() {
        return this.exposureType;
    }
    public void setExposureType(int exposureType) {
        this.exposureType = exposureType;
    }
    public int getExposureStatues() {
        return this.exposureStatues;
    }
    public void setExposureStatues(int exposureStatues) {
        this.exposureStatues = exposureStatues;
    }

    @Override
    public String toString() {
        // With the no-argument constructor this yields ExposureEntity{id=null, resourceId=0,
        // exposureType=0, exposureStatues=0}, since only id is boxed.
        return "ExposureEntity{" +
                "id=" + id +
                ", resourceId=" + resourceId +
                ", exposureType=" + exposureType +
                ", exposureStatues=" + exposureStatues +
                '}';
    }

    public ExposureEntity(Long id, int resourceId, int exposureType,
            int exposureStatues) {
        this.id = id;
        this.resourceId = resourceId;
        this.exposureType = exposureType;
        this.exposureStatues = exposureStatues;
    }
    public ExposureEntity() {
    }
}
