/*
 * Exception carrying a string code; message "Timeout" with code "500" prints as "Timeout (500)".
 */
package com.rc.httpcore.exception

/*网络请求异常*/
class NetException(val code: String, message: String?) : Exception(message) {
  override fun toString(): String {
    return "${localizedMessage ?: ""} ($code)"
  }
}
