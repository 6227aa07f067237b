/*
 * Holds the result of one lock operation, a success flag with lock identifiers and a failure
 * message, and carries it through an Android Parcel. Reading and writing use one field order, with
 * the boolean packed as a byte.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

public class LockRespBean implements Parcelable {
    public String lockId;
    public boolean success;
    public String cabinetName;
    public String lockName;
    public String lockLogId;
    public String msg; //开锁或关锁失败的详情

    public LockRespBean() {
    }

    protected LockRespBean(Parcel in) {
        lockId = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0, so true
        // round-trips as 1.
        success = in.readByte() != 0;
        cabinetName = in.readString();
        lockName = in.readString();
        lockLogId = in.readString();
        msg = in.readString();
    }

    public static final Creator<LockRespBean> CREATOR = new Creator<LockRespBean>() {
        @Override
        public LockRespBean createFromParcel(Parcel in) {
            return new LockRespBean(in);
        }

        @Override
        public LockRespBean[] newArray(int size) {
            return new LockRespBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lockId);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(cabinetName);
        dest.writeString(lockName);
        dest.writeString(lockLogId);
        dest.writeString(msg);
    }
}
