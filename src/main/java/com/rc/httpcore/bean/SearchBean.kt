/*
 * Carries a single producerName string; equality and hashing depend only on it.
 */
package com.rc.httpcore.bean

data class SearchBean(
    val producerName: String
)
