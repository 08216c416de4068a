/*
 * Describes one server environment: main host, H5 host, alias, developer host, a super-VIP switch,
 * and whether it is the current environment. It is Parcelable so it can pass between Android
 * components. writeToParcel, readFromParcel and the Parcel constructor must handle the seven
 * fields in the same order. Adding a field means changing all three together; otherwise later
 * fields are read from the wrong position.
 */
package com.selrovia.zhdd.model.local.db;

import android.os.Parcel;
import android.os.Parcelable;

public class EnvironmentEntity implements Parcelable {

    private Long environmentId;

    private String h5Host;

    private String host;

    private String hostAlias;

    private String hostDeveloper;

    private boolean openSuperVip;

    private boolean isCurrentEnvironment;

    public Long getEnvironmentId() {
        return environmentId;
    }

    public void setEnvironmentId(Long environmentId) {
        this.environmentId = environmentId;
    }

    public String getH5Host() {
        return h5Host;
    }

    public void setH5Host(String h5Host) {
        this.h5Host = h5Host;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHostAlias() {
        return hostAlias;
    }

    public void setHostAlias(String hostAlias) {
        this.hostAlias = hostAlias;
    }

    /**
     * getOpenSuperVip and isOpenSuperVip return the same field.
     */
    public boolean getOpenSuperVip() {
        return openSuperVip;
    }

    public void setOpenSuperVip(boolean openSuperVip) {
        this.openSuperVip = openSuperVip;
    }

    public boolean getIsCurrentEnvironment() {
        return isCurrentEnvironment;
    }

    public void setIsCurrentEnvironment(boolean isCurrentEnvironment) {
        this.isCurrentEnvironment = isCurrentEnvironment;
    }

    /**
     * The argument order puts openSuperVip before hostDeveloper. This matches the parcel order,
     * not the order in which the fields are declared.
     */
    public EnvironmentEntity(Long environmentId, String h5Host, String host,
            String hostAlias, boolean openSuperVip, String hostDeveloper,
            boolean isCurrentEnvironment) {
        this.environmentId = environmentId;
        this.h5Host = h5Host;
        this.host = host;
        this.hostAlias = hostAlias;
        this.openSuperVip = openSuperVip;
        this.hostDeveloper = hostDeveloper;
        this.isCurrentEnvironment = isCurrentEnvironment;
    }

    public boolean isOpenSuperVip() {
        return openSuperVip;
    }

    public String getHostDeveloper() {
        return hostDeveloper;
    }

    public void setHostDeveloper(String hostDeveloper) {
        this.hostDeveloper = hostDeveloper;
    }

    public EnvironmentEntity() {
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type marker, so a null id survives the round trip and readValue
        // returns null.
        dest.writeValue(this.environmentId);
        dest.writeString(this.h5Host);
        dest.writeString(this.host);
        dest.writeString(this.hostAlias);
        // Booleans are written as a single byte, 1 or 0, and the readers treat any non-zero byte
        // as true.
        dest.writeByte(this.openSuperVip ? (byte) 1 : (byte) 0);
        dest.writeString(this.hostDeveloper);
        dest.writeByte(this.isCurrentEnvironment ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in place, reading in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.environmentId = (Long) source.readValue(Long.class.getClassLoader());
        this.h5Host = source.readString();
        this.host = source.readString();
        this.hostAlias = source.readString();
        this.openSuperVip = source.readByte() != 0;
        this.hostDeveloper = source.readString();
        this.isCurrentEnvironment = source.readByte() != 0;
    }

    public EnvironmentEntity(Parcel in) {
        this.environmentId = (Long) in.readValue(Long.class.getClassLoader());
        this.h5Host = in.readString();
        this.host = in.readString();
        this.hostAlias = in.readString();
        this.openSuperVip = in.readByte() != 0;
        this.hostDeveloper = in.readString();
        this.isCurrentEnvironment = in.readByte() != 0;
    }

    /**
     * Parcel uses this to rebuild instances. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<EnvironmentEntity> CREATOR = new Parcelable.Creator<EnvironmentEntity>() {
        @Override
        public EnvironmentEntity createFromParcel(Parcel source) {
            return new EnvironmentEntity(source);
        }

        @Override
        public EnvironmentEntity[] newArray(int size) {
            return new EnvironmentEntity[size];
        }
    };
}
