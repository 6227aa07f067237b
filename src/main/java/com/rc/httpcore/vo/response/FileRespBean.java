/*
 * Holds a file's url and name as two plain strings.
 */
package com.rc.httpcore.vo.response;

public class FileRespBean {

    public String url;
    public String name;
}
