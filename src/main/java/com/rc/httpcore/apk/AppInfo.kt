/*
 * Bundles lab details with an upgrade flag and an ApkInfoResp that may be null.
 */
package com.rc.httpcore.apk

import com.rc.httpcore.vo.response.ApkInfoResp

data class AppInfo(val labInfo: LabInfo, val needUpgrade: Boolean,val appInfo:ApkInfoResp?)
