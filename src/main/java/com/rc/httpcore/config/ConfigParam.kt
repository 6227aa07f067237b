/*
 * Holds read-only connection and MQTT settings assembled through a fluent Builder. Each setter
 * stores one value and returns the same Builder, so calls chain; build hands the Builder to the
 * ConfigParam constructor, which copies every field. Any setting never set keeps the Builder
 * default. ConfigCore later copies baseUrl and httpStrategy into HttpConfig.
 */
package com.rc.httpcore.config

/**
 * Fields are read from the builder once here, so changing the builder after build does not alter
 * this object.
 */
class ConfigParam(builder: Builder) {

    val baseUrl = builder.baseUrl
    val fileBrowserBaseUrl = builder.fileBrowserBaseUrl

    /**
     * 链接类型：https http
     */
    val httpStrategy = builder.httpStrategy

    val mqttServerUri = builder.mqttServerUri
    val mqttUName = builder.mqttUName
    val mqttUPwd = builder.mqttUPwd

    class Builder {

        /**
         * Defaults used when the matching setter is never called; being internal, outside the
         * module only the setters can change them.
         */
        internal var baseUrl = "http://devhost.example:31738/"

        internal var fileBrowserBaseUrl = "http://203.0.113.10:31007/"

        /**
         * Default strategy code, copied into HttpConfig.HTTP_STRATEGY by ConfigCore.
         */
        internal var httpStrategy = 1

        //MQTT配置
        internal var mqttServerUri = "tcp://203.0.113.20:1883"

        internal var mqttUName = "YOUR_MQTT_USER"
        internal var mqttUPwd = "YOUR_MQTT_PASSWORD"

        fun baseUrl(baseUrl: String): Builder = apply {
            this.baseUrl = baseUrl
        }

        fun fileBrowserBaseUrl(fileBrowserBaseUrl: String): Builder = apply {
            this.fileBrowserBaseUrl = fileBrowserBaseUrl
        }

        fun httpStrategy(httpStrategy: Int): Builder = apply {
            this.httpStrategy = httpStrategy
        }

        fun mqttServerUri(mqttServerUri: String): Builder = apply {
            this.mqttServerUri = mqttServerUri
        }

        fun mqttUName(mqttUName: String): Builder = apply {
            this.mqttUName = mqttUName
        }

        fun mqttUPwd(mqttUPwd: String): Builder = apply {
            this.mqttUPwd = mqttUPwd
        }

        fun build(): ConfigParam {
            return ConfigParam(this)
        }

    }
}
