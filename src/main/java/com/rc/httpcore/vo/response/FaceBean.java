/*
 * Holds face photo data as a string, plus custodian, safe-user and school identifiers.
 */
package com.rc.httpcore.vo.response;

public class FaceBean {
    /**
     * 人脸照片
     */
    public String data;

    /**
     * 保管员Id
     */
    public String adminId;

    public String safeUserId;

    /**
     * 学校编号
     */
    public String subId;

    /**
     * 学校名称
     */
    public String subName;

}
