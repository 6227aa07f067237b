/*
 * Carries a set of boolean switches and max limits as a data class; only qrCodePrint can be
 * reassigned.
 */
package com.rc.httpcore.bean

data class ConfigModel(
        val controlType: Boolean,
        val fluidMax: Int,
        val id: String,
        val inputWeight: Boolean,
        val metage: Boolean,
        val outRange: Boolean,
        var qrCodePrint: Boolean,
        val remark: Any,
        val solidMax: Int,
        val verify: Boolean
)
