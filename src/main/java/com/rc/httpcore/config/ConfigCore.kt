/*
 * Copies a ConfigParam into the global HttpConfig fields, letting a non-empty stored base URL
 * override the config's and choosing path prefixes by API version code.
 */
package com.rc.httpcore.config

import com.rc.httpcore.HttpConfig
import com.rc.httpcore.HttpConfig.ApiVersion

object ConfigCore {
    fun initConfig(
        config: ConfigParam?,
        baseUrlSp: String?,
        apiVersion: Int
    ) {
        // A null config returns before any HttpConfig field changes.
        config ?: return
        HttpConfig.run {
            API_BASE_URL = if (baseUrlSp.isNullOrEmpty()) {
                config.baseUrl
            } else {
                baseUrlSp
            }
            HTTP_STRATEGY = config.httpStrategy
            // A code matching neither V1 nor V2 leaves both path prefixes at their current values.
            when (apiVersion) {
                ApiVersion.V1.code -> {
                    BASE_PATH_FACE = "face"
                    BASE_PATH_BASE = ""
                }
                ApiVersion.V2.code -> {
                    BASE_PATH_FACE = "algorithm"
                    BASE_PATH_BASE = "base/"
                }
            }
        }
    }
}
