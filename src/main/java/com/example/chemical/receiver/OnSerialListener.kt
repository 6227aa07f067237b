package com.example.chemical.receiver

interface OnSerialListener {

    /**
     * 是否连接成功
     *
     * @param success
     * @param message
     */
    fun onConnected(success: Boolean, message: String?)

    /**
     * 接收内容
     *
     * @param content
     */
    fun onReceive(content: String)

    /**
     * The empty default body lets implementers skip overriding this.
     */
    fun onReceiveCmd(cmdFn: String, content: String? = null) {}
}
