/*
 * Holds a package's url, remark, version and forced-update flag.
 */
package com.rc.httpcore.vo.response;

public class ApkInfoResp {

    public String url;
    public String remark;
    public String version;
    public String type;//是否强制更新 1、强制 2、不强制
}
