/*
 * Holds shared settings for the HTTP layer. The companion values are mutable vars, so startup code
 * can replace base URLs and path prefixes before clients are built. HttpClient reads API_BASE_URL
 * as a default argument each time it is called.
 */
package com.rc.httpcore

class HttpConfig {

    /*网络接口版本划分*/
    enum class ApiVersion(val code: Int, val desc: String) {
        V1(0, "V1"), V2(1, "V2")
    }

    /*网络路径配置*/
    object BasePathV1 {
        const val BASE = ""
        const val FACE: String = "face"
    }

    object BasePathV2 {
        const val BASE = "base/"
        const val ALGORITHM: String = "algorithm"
    }

    companion object {
        const val HTTP_STRATEGY_Retrofit = 1
        var HTTP_STRATEGY = HTTP_STRATEGY_Retrofit

        var API_BASE_URL = "http://172.16.0.65/api/"
        var API_BASE_IMG_URL = "http://172.16.0.65/api/"
        var API_BASE_QC_URL = "http://lab.example/labTest"

        /**
         * Defaults to the V1 prefixes. Assign the BasePathV2 values to use the V2 paths instead.
         */
        var BASE_PATH_FACE = BasePathV1.FACE
        var BASE_PATH_BASE = BasePathV1.BASE
    }
}
