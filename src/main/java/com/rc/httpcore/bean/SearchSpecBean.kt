/*
 * Holds a nullable pack unit and pack count, both kept as strings and compared by value.
 */
package com.rc.httpcore.bean

data class SearchSpecBean(
    val packUnit: String?,
    val packNum: String?
)
