/*
 * Holds a byte array plus string identifiers; it carries no behavior.
 */
package com.rc.httpcore.vo.request;

public class FaceCompareReq {
    public byte[] data;
    public String stockId;
    public String userId;
    public String waitId;
    public String userIds;
    public String subId;
    public String doorId;

}
