/*
 * Holds a custodian id, a raw byte array and school identifiers. It supports shallow copies
 * through clone and moves through an Android Parcel with one shared field order.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SubInfoVo implements Parcelable, Cloneable {
    /**
     * 保管员Id
     */
    public String adminId;
    public byte[] data;

    public String safeUserId;
    public String subId;
    public String subName;



    protected SubInfoVo(Parcel in) {
        adminId = in.readString();
        // Pairs with writeByteArray, which records the length, so a null array reads back as null.
        data = in.createByteArray();
        safeUserId = in.readString();
        subId = in.readString();
        subName = in.readString();
    }

    public static final Creator<SubInfoVo> CREATOR = new Creator<SubInfoVo>() {
        @Override
        public SubInfoVo createFromParcel(Parcel in) {
            return new SubInfoVo(in);
        }

        @Override
        public SubInfoVo[] newArray(int size) {
            return new SubInfoVo[size];
        }
    };

    @Override
    public SubInfoVo clone() {
        SubInfoVo cls = null;
        try {
            // Object.clone copies fields shallowly, so the clone and the original share one data
            // array. Because the class implements Cloneable, this call does not throw.
            cls = (SubInfoVo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cls;
    }

    public SubInfoVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adminId);
        dest.writeByteArray(data);
        dest.writeString(safeUserId);
        dest.writeString(subId);
        dest.writeString(subName);
    }
}
