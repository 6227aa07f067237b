/*
 * Holds one cabinet lock entry as thirteen string fields and lets it travel through an Android
 * Parcel. writeToParcel and the Parcel constructor handle the fields in one shared order, and
 * CREATOR rebuilds single instances and typed arrays from that stream.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CabinetLockVo implements Parcelable {
    public String cabinetId;
    public String id;
    public String ipAddress;
    public String joinId;
    public String lockCode;
    public String lockId;
    public String lockName;
    public String lockType;
    public String operateTime;
    public String subId;
    public String stockId;
    public String lockLogId;
    public String msgs;

    public CabinetLockVo() {
    }

    /**
     * The read order must mirror writeToParcel field for field; Parcel strings carry no names, so
     * a mismatch silently swaps values rather than failing.
     */
    protected CabinetLockVo(Parcel in) {
        cabinetId = in.readString();
        id = in.readString();
        ipAddress = in.readString();
        joinId = in.readString();
        lockCode = in.readString();
        lockId = in.readString();
        lockName = in.readString();
        lockType = in.readString();
        operateTime = in.readString();
        subId = in.readString();
        stockId = in.readString();
        lockLogId = in.readString();
        msgs = in.readString();
    }

    /**
     * This is the static Creator that the Parcelable framework looks up to turn Parcel bytes back
     * into CabinetLockVo objects or to allocate arrays of them.
     */
    public static final Creator<CabinetLockVo> CREATOR = new Creator<CabinetLockVo>() {
        @Override
        public CabinetLockVo createFromParcel(Parcel in) {
            return new CabinetLockVo(in);
        }

        @Override
        public CabinetLockVo[] newArray(int size) {
            return new CabinetLockVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cabinetId);
        dest.writeString(id);
        dest.writeString(ipAddress);
        dest.writeString(joinId);
        dest.writeString(lockCode);
        dest.writeString(lockId);
        dest.writeString(lockName);
        dest.writeString(lockType);
        dest.writeString(operateTime);
        dest.writeString(subId);
        dest.writeString(stockId);
        dest.writeString(lockLogId);
        dest.writeString(msgs);
    }
}
