/*
 * Holds one chemical collection-and-return usage record as eleven strings and moves it through an
 * Android Parcel. ChemicalBean carries it as a nested Parcelable and reads it back through
 * readParcelable with this class's loader, which ends at CREATOR. The constructor and
 * writeToParcel must keep one shared field order.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 化学品领用使用记录
 */
public class HxpUserecord implements Parcelable {
    public String collectStockNum;
    public String collectTime;
    public String deptId;
    public String id;
    //领用双人复核之一
    public String outOneUser;
    //领用双人复核之二
    public String outTwoUser;
    public String returnStockNum;
    public String returnTime;
    public String returnType;
    public String stockId;
    //使用状态1.全部归还2.归还中
    public String useStatus;

    public HxpUserecord() {
    }


    /**
     * Reads in writeToParcel's order, and the count must match as well; otherwise ChemicalBean's
     * later fields would be read from the wrong offsets.
     */
    protected HxpUserecord(Parcel in) {
        collectStockNum = in.readString();
        collectTime = in.readString();
        deptId = in.readString();
        id = in.readString();
        outOneUser = in.readString();
        outTwoUser = in.readString();
        returnStockNum = in.readString();
        returnTime = in.readString();
        returnType = in.readString();
        stockId = in.readString();
        useStatus = in.readString();
    }

    /**
     * The framework finds this Creator when a nested HxpUserecord is rebuilt from a Parcel or when
     * an array of them is needed.
     */
    public static final Creator<HxpUserecord> CREATOR = new Creator<HxpUserecord>() {
        @Override
        public HxpUserecord createFromParcel(Parcel in) {
            return new HxpUserecord(in);
        }

        @Override
        public HxpUserecord[] newArray(int size) {
            return new HxpUserecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(collectStockNum);
        dest.writeString(collectTime);
        dest.writeString(deptId);
        dest.writeString(id);
        dest.writeString(outOneUser);
        dest.writeString(outTwoUser);
        dest.writeString(returnStockNum);
        dest.writeString(returnTime);
        dest.writeString(returnType);
        dest.writeString(stockId);
        dest.writeString(useStatus);
    }
}
