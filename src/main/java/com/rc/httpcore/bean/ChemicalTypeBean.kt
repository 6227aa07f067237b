/*
 * Holds one chemical type entry as an immutable data class.
 */
package com.rc.httpcore.bean

data class ChemicalTypeBean(
    val isDefault: Boolean,
    val itemId: String,
    val label: String,
    val listClass: Any,
    val remark: Any,
    val sort: Int,
    val value: String
)
