/*
 * Holds a number, a non-null tagCode and a nullable rfidCode, all reassignable, with equality by
 * value.
 */
package com.rc.httpcore.bean

data class StockModelBean(var no: Int, var tagCode: String,var rfidCode: String?)
