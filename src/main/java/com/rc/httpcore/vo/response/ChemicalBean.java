/*
 * Describes one stocked chemical item with its cabinet, department, inbound and outbound checks,
 * labels and weights, almost all as strings. Two fields nest other Parcelables, HxpUserecord and
 * ClassifyConfig, so a ChemicalBean written to a Parcel carries those objects with it. The Parcel
 * constructor reads and writeToParcel writes the same fixed sequence of fifty-two values, which is
 * not the declaration order. CREATOR is how the framework rebuilds instances from that stream.
 */
package com.rc.httpcore.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ChemicalBean implements Parcelable {
    /**
     * 别名
     */
    public String anotherName;
    /**
     * 柜子名字
     */
    public String cabinetName;
    /**
     * 柜子编号
     */
    public String cabinetNum;
    /**
     * cas号
     */
    public String casNum;

    /**
     * 划分的化学品类
     * 1: 易制爆 2：易制毒  3：高危 4： 普化  5剧毒
     */
    public String chemicalClassify;
    /**
     * 化学品名称
     */
    public String chemicalName;
    /**
     * 化学品编号
     */
    public String chemicalNum;
    /**
     * 化学品编号
     */
    public String joinNum;
    /**
     * 领用形态
     * 1.固体2.液体3.气体
     */
    public String chemicalShape;
    /**
     * 领用形态名称
     */
    public String chemicalShapeName;
    /**
     * 单位，公斤为kg，还有sm³为毫升
     */
    public String chemicalUnit;

    /**
     * 部门id
     */
    public String deptId;

    /**
     * 部门名称
     */
    public String deptName;

    /**
     * 到期时间
     */
    public String expirationTime;

    /**
     * 保质期 格式：yyyy-MM-dd
     */
    public String expireTime;

    /**
     * 生成厂家
     */
    public String factory;
    /**
     * 主键
     */
    public String id;

    public String joinId;
    /**
     * 入库双人复核之一
     */
    public String joinOneUser;

    /**
     * 入库时间
     */
    public String joinTime;
    /**
     * 入库双人复核之二
     */
    public String joinTwoUser;

    /**
     * 入库方式：1.化学品管理 2.使用记录
     */
    public String joinType;

    /**
     * 入库人
     */
    public String joinUserId;

    /**
     * 标签类别
     * 1：RFID 2：二维码
     */
    public String labelType;

    /**
     * 计量方式
     * 1.质量（kg） 2.体积（ml）
     */
    public String measuringMethod;

    /**
     * 出库双人复核之一
     */
    public String outOneUser;

    /**
     * 出库时间
     */
    public String outTime;

    /**
     * 出库双人复核之二
     */
    public String outTwoUser;
    /**
     * 出库领用用途
     */
    public String outUsages;

    /**
     * Declared here but serialized near the end, between suttle and joinVideo; its Parcel position
     * follows writeToParcel, not this declaration.
     */
    public String returnStockNum;


    /**
     * 出库人
     */
    public String outUserId;

    /**
     * 纯度
     */
    public String purity;

    /**
     * 备注
     */
    public String remark;

    /**
     * 唯一编码
     */
    public String rfidCode;

    /**
     * 正常：1 已锁定2
     */
    public String status;

    /**
     * 学校
     */
    public String subId;

    /**
     * 标签code
     */
    public String tagCode;

    /**
     * 入库用途
     */
    public String usages;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 是否校验。true 为校验
     */
    public String verification;

    /**
     * 保管员
     */
    public String safeUserName;

    //皮重
    public String chemicalAmount;
    //毛重
    public String chemicalAmountUnit;
    //危险品id
    public String hazardId;
    //危险品类别名称
    public String classifyName;
    //危险品类别属性
    public String classifyAttribute;
    public String tare;
    //化学品标签打印Code
    public String printCode;
    /**
     * This nested Parcelable is written with writeParcelable, so it may be null, and it travels
     * inside the same Parcel as this bean.
     */
    public HxpUserecord hxpUserecord;
    /**
     * This is the second nested Parcelable; its position right after hxpUserecord in the stream
     * must be kept on both sides.
     */
    public ClassifyConfig classifyConfig;
    public String suttle; //领用净值
    public String joinVideo;//领用视频地址(以,号分割)

    public ChemicalBean() {
    }


    /**
     * Reads the fifty-two values in writeToParcel's exact sequence. Declaration order does not
     * matter here, which is why returnStockNum comes after suttle rather than next to the out
     * fields.
     */
    protected ChemicalBean(Parcel in) {
        anotherName = in.readString();
        cabinetName = in.readString();
        cabinetNum = in.readString();
        casNum = in.readString();
        chemicalClassify = in.readString();
        chemicalName = in.readString();
        chemicalNum = in.readString();
        joinNum = in.readString();
        chemicalShape = in.readString();
        chemicalShapeName = in.readString();
        chemicalUnit = in.readString();
        deptId = in.readString();
        deptName = in.readString();
        expirationTime = in.readString();
        expireTime = in.readString();
        factory = in.readString();
        id = in.readString();
        joinId = in.readString();
        joinOneUser = in.readString();
        joinTime = in.readString();
        joinTwoUser = in.readString();
        joinType = in.readString();
        joinUserId = in.readString();
        labelType = in.readString();
        measuringMethod = in.readString();
        outOneUser = in.readString();
        outTime = in.readString();
        outTwoUser = in.readString();
        outUsages = in.readString();
        outUserId = in.readString();
        purity = in.readString();
        remark = in.readString();
        rfidCode = in.readString();
        status = in.readString();
        subId = in.readString();
        tagCode = in.readString();
        usages = in.readString();
        userId = in.readString();
        verification = in.readString();
        safeUserName = in.readString();
        chemicalAmount = in.readString();
        chemicalAmountUnit = in.readString();
        hazardId = in.readString();
        classifyName = in.readString();
        classifyAttribute = in.readString();
        tare = in.readString();
        printCode = in.readString();
        // readParcelable needs a class loader that can see the nested type. Passing HxpUserecord's
        // own loader lets the framework resolve the class name stored by writeParcelable and call
        // that class's CREATOR.
        hxpUserecord = in.readParcelable(HxpUserecord.class.getClassLoader());
        // ClassifyConfig is read the same way; a null written on the other side comes back as null
        // here.
        classifyConfig = in.readParcelable(ClassifyConfig.class.getClassLoader());
        suttle = in.readString();
        // Read after suttle to match the write at the same position; moving it would swap the
        // values of returnStockNum and joinVideo.
        returnStockNum = in.readString();
        joinVideo = in.readString();
    }

    /**
     * This is the static Creator the Parcelable framework uses to rebuild a ChemicalBean,
     * including its nested objects, from a Parcel, or to allocate a typed array.
     */
    public static final Creator<ChemicalBean> CREATOR = new Creator<ChemicalBean>() {
        @Override
        public ChemicalBean createFromParcel(Parcel in) {
            return new ChemicalBean(in);
        }

        @Override
        public ChemicalBean[] newArray(int size) {
            return new ChemicalBean[size];
        }
    };

    /**
     * Returns 0 because nothing written here, including the nested objects' string fields, is a
     * file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anotherName);
        dest.writeString(cabinetName);
        dest.writeString(cabinetNum);
        dest.writeString(casNum);
        dest.writeString(chemicalClassify);
        dest.writeString(chemicalName);
        dest.writeString(chemicalNum);
        dest.writeString(joinNum);
        dest.writeString(chemicalShape);
        dest.writeString(chemicalShapeName);
        dest.writeString(chemicalUnit);
        dest.writeString(deptId);
        dest.writeString(deptName);
        dest.writeString(expirationTime);
        dest.writeString(expireTime);
        dest.writeString(factory);
        dest.writeString(id);
        dest.writeString(joinId);
        dest.writeString(joinOneUser);
        dest.writeString(joinTime);
        dest.writeString(joinTwoUser);
        dest.writeString(joinType);
        dest.writeString(joinUserId);
        dest.writeString(labelType);
        dest.writeString(measuringMethod);
        dest.writeString(outOneUser);
        dest.writeString(outTime);
        dest.writeString(outTwoUser);
        dest.writeString(outUsages);
        dest.writeString(outUserId);
        dest.writeString(purity);
        dest.writeString(remark);
        dest.writeString(rfidCode);
        dest.writeString(status);
        dest.writeString(subId);
        dest.writeString(tagCode);
        dest.writeString(usages);
        dest.writeString(userId);
        dest.writeString(verification);
        dest.writeString(safeUserName);
        dest.writeString(chemicalAmount);
        dest.writeString(chemicalAmountUnit);
        dest.writeString(hazardId);
        dest.writeString(classifyName);
        dest.writeString(classifyAttribute);
        dest.writeString(tare);
        dest.writeString(printCode);
        // flags is passed on so the nested object's writeToParcel receives the same write context.
        // writeParcelable also records the class name that readParcelable later uses to pick the
        // Creator.
        dest.writeParcelable(hxpUserecord, flags);
        dest.writeParcelable(classifyConfig, flags);
        dest.writeString(suttle);
        dest.writeString(returnStockNum);
        // joinVideo is the last value in the stream, so a new field appended after it needs a
        // matching read after joinVideo in the constructor.
        dest.writeString(joinVideo);
    }
}
