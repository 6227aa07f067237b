/*
 * Wraps a list of StockModel that can be edited in place or replaced whole.
 */
package com.rc.httpcore.bean

data class StockModeBean(var stockModelList: MutableList<StockModel>)
