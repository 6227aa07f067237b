package com.rc.httpcore.vo;

/**
 * The envelope of every reply of the back end: {"code": "200", "message": "...", "data": ...}.
 * Code 200 is a success; 401 says that the token has expired.
 */
public class CommonResponse<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return "200".equals(code);
    }

    public boolean isTokenExpired() {
        return "401".equals(code);
    }
}
