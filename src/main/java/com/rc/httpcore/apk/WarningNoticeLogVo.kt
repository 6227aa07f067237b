/*
 * Holds one warning notice log record as four immutable string fields.
 */
package com.rc.httpcore.apk

data class WarningNoticeLogVo (val noticePreson:String,
                    val noticeTime:String,
                               val  noticeType:String,
                               val  warningLevel:String)
