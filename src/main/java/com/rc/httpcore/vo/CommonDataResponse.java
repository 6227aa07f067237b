package com.rc.httpcore.vo;

/** A reply whose data is one object. */
public class CommonDataResponse<T> extends CommonResponse<T> {

    public String getMsg() {
        return getMessage();
    }
}
