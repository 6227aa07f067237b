package com.rc.httpcore.vo.response;

/**
 * Reply of the learning-platform log-in; no caller reads a member of it.
 */
public class LearnLoginVo {
}
