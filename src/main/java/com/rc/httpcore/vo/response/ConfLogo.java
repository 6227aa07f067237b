/*
 * Holds two logo references and a school name as strings.
 */
package com.rc.httpcore.vo.response;

public class ConfLogo {
    public String circularLogo;
    public String rectangleLogo;
    public String schoolName;
}
