/*
 * Holds one alarm record as plain string fields and carries it across Android Parcels. The three
 * decode methods turn the code strings in alarmMode, alarmType and handlingStatus into Chinese
 * display labels, and fall back to an empty string. writeToParcel and the Parcel constructor move
 * all twenty-two fields in one fixed order. CREATOR is the entry point the Parcelable framework
 * uses to rebuild an instance, so the write and read sequences must stay in lockstep.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AioAlarmRecordVo implements Parcelable {
    public String alarmContent;
    public String alarmMode;
    public String alarmTime;
    public String alarmType;
    public String deptId;
    public String deptName;
    public String handlingContent;
    public String handlingStatus;
    public String handlingTime;
    public String handlingUserId;
    public String id;
    public String liableUserIds;
    public String liableUserNames;
    public String liableUserPhones;
    public String adminNames;
    public String safeUserId;
    public String safeUserName;
    public String safeUserPhones;
    public String safeUserNames;
    public String subId;
    public String subName;
    public String terminalNum;

    /**
     * Calling equals on the literal keeps a null alarmMode from throwing. Null or any code other
     * than 1, 2 or 3 yields an empty string, so for example "4" gives "".
     */
    public String decodeAlarmMode() {
        if ("1".equals(this.alarmMode)) {
            return "系统通知";
        } else if ("2".equals(this.alarmMode)) {
            return "声光报警";
        } else if ("3".equals(this.alarmMode)) {
            return "短信通知";
        }
        return "";
    }

    /**
     * Uses the same pattern as decodeAlarmMode, but for alarmType: "3" gives the manual label,
     * while null or an unlisted code gives an empty string.
     */
    public String decodeAlarmType() {
        if ("1".equals(this.alarmType)) {
            return "自动（过期）";
        } else if ("2".equals(this.alarmType)) {
            return "检测";
        } else if ("3".equals(this.alarmType)) {
            return "手动";
        }
        return "";
    }

    /**
     * Only codes 1 and 2 are recognised here; null or anything else returns an empty string.
     */
    public String decodeHandlingStatus() {
        if ("1".equals(this.handlingStatus)) {
            return "待处理";
        } else if ("2".equals(this.handlingStatus)) {
            return "已处理";
        }
        return "";
    }

    public AioAlarmRecordVo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field on one side only would shift every later value into the wrong field.
     */
    protected AioAlarmRecordVo(Parcel in) {
        alarmContent = in.readString();
        alarmMode = in.readString();
        alarmTime = in.readString();
        alarmType = in.readString();
        deptId = in.readString();
        deptName = in.readString();
        handlingContent = in.readString();
        handlingStatus = in.readString();
        handlingTime = in.readString();
        handlingUserId = in.readString();
        id = in.readString();
        liableUserIds = in.readString();
        liableUserNames = in.readString();
        liableUserPhones = in.readString();
        adminNames = in.readString();
        safeUserId = in.readString();
        safeUserName = in.readString();
        safeUserPhones = in.readString();
        safeUserNames = in.readString();
        subId = in.readString();
        subName = in.readString();
        terminalNum = in.readString();
    }

    public static final Creator<AioAlarmRecordVo> CREATOR = new Creator<AioAlarmRecordVo>() {
        @Override
        public AioAlarmRecordVo createFromParcel(Parcel in) {
            return new AioAlarmRecordVo(in);
        }

        @Override
        public AioAlarmRecordVo[] newArray(int size) {
            return new AioAlarmRecordVo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alarmContent);
        dest.writeString(alarmMode);
        dest.writeString(alarmTime);
        dest.writeString(alarmType);
        dest.writeString(deptId);
        dest.writeString(deptName);
        dest.writeString(handlingContent);
        dest.writeString(handlingStatus);
        dest.writeString(handlingTime);
        dest.writeString(handlingUserId);
        dest.writeString(id);
        dest.writeString(liableUserIds);
        dest.writeString(liableUserNames);
        dest.writeString(liableUserPhones);
        dest.writeString(adminNames);
        dest.writeString(safeUserId);
        dest.writeString(safeUserName);
        dest.writeString(safeUserPhones);
        dest.writeString(safeUserNames);
        dest.writeString(subId);
        dest.writeString(subName);
        dest.writeString(terminalNum);
    }
}
