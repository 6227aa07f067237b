package com.rc.httpcore.vo.request;

/**
 * Plain request holder of the learning-platform log-in, with no checks.
 */
public class LearnLoginReq {
    public String machineCode;
    public String userName;
    public String type;
    public String aioType;
}
