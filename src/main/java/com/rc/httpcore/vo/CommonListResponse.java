package com.rc.httpcore.vo;

import java.util.List;

/** A reply whose data is a list. */
public class CommonListResponse<T> extends CommonResponse<List<T>> {
}
