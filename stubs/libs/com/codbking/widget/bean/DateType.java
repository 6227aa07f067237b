// Stand-in for codbking's DatePickDialog library (not served by any registry): the picker type.
// Only the year-month-day type is used; its pattern is the dialog's default message format.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD("yyyy-MM-dd");

    public final String pattern;

    DateType(String pattern) {
        this.pattern = pattern;
    }
}
