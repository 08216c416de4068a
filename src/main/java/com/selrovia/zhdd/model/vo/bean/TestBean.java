/*
 * Carries two strings through an Android Parcel. writeToParcel writes name then age, and both the
 * Parcel constructor used by CREATOR and readFromParcel read them back in that order. The orders
 * must stay matched or the values land in the wrong fields.
 */
package com.selrovia.zhdd.model.vo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestBean implements Parcelable {
    public static final Creator<TestBean> CREATOR = new Creator<TestBean>() {
        @Override
        public TestBean createFromParcel(Parcel parcel) {
            return new TestBean(parcel);
        }

        @Override
        public TestBean[] newArray(int i) {
            return new TestBean[i];
        }

    };

    private String name;
    private String age;

    public TestBean() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        name = parcel.readString();
        age = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(age);

    }

    public TestBean(Parcel parcel) {
        name = parcel.readString();
        age = parcel.readString();
    }
}
