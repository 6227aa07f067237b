/*
 * Holds the per-classification settings for a chemical category as six string status fields and
 * carries them through an Android Parcel. ChemicalBean embeds it as a nested Parcelable, so its
 * read and write order travels inside that bean's stream.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 化学品管理设置
 */
public class ClassifyConfig implements Parcelable {
    //id
    public String id;
    // String: 危险品id
    public String joinClassifyId;
    // String: 入库形式，1打印标签，2不需要设置为默认值
    public String joinStatus;
    // String: 出库形式，1打印，2不需要设置为默认值
    public String outStatus;
    public String collectStatus; //回收形式
    public String returnStatus;//归还形式

    public ClassifyConfig() {
    }

    /**
     * Reads the six strings in writeToParcel's order and count. Reading a different number would
     * throw off every value ChemicalBean reads after classifyConfig.
     */
    protected ClassifyConfig(Parcel in) {
        id = in.readString();
        joinClassifyId = in.readString();
        joinStatus = in.readString();
        outStatus = in.readString();
        collectStatus = in.readString();
        returnStatus = in.readString();
    }

    public static final Creator<ClassifyConfig> CREATOR = new Creator<ClassifyConfig>() {
        @Override
        public ClassifyConfig createFromParcel(Parcel in) {
            return new ClassifyConfig(in);
        }

        @Override
        public ClassifyConfig[] newArray(int size) {
            return new ClassifyConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(joinClassifyId);
        dest.writeString(joinStatus);
        dest.writeString(outStatus);
        dest.writeString(collectStatus);
        dest.writeString(returnStatus);
    }
}
