package com.example.chemical.comm

/**
 * Besides constants, this holds mutable var fields, which act as app-wide shared state.
 */
object Constants {

    const val APP_ID = "YOUR_APP_ID"

    //是否是认证后进入页面
    var AUTHENTICATION = false


    //跳转换面标识(银行进入类型 0是质押   1是归还)
    var BANK_TYPE = 0;
    const val REQUEST_CODE: Int = 6

    var VIEW_TYPE = false

    /**
     * TAG 标识， 1  扫 脸得到的身份证  0 就是读卡器读到的身份证
     */
    var FACE_TAG = 1;

    var OFFTIME_TIME = 30;


    var WHAT_COUNT_DOWN_TWO = 1;


    var secondsLeft = 30;

    var pwd = "123"
}
