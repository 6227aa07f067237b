/*
 * Holds debug and release ConfigParam presets, both built once when the companion object is first
 * accessed.
 */
package com.rc.httpcore.config

class ConfigFactory {
    companion object {

        /**
         * Sets base URL, strategy and MQTT values but not fileBrowserBaseUrl, which keeps the
         * Builder default.
         */
        val buildDebugConfig: ConfigParam = ConfigParam.Builder()
            .baseUrl("http://192.168.1.43/labSystem/")
            .httpStrategy(1)
            .mqttServerUri("tcp://192.168.1.43:1883")
            .mqttUName("YOUR_MQTT_USER")
            .mqttUPwd("YOUR_MQTT_PASSWORD")
            .build()

        /**
         * Unlike the debug preset, sets fileBrowserBaseUrl explicitly.
         */
        val buildReleaseConfig = ConfigParam.Builder()
            .baseUrl("https://lab.example/labSystem/")
            .fileBrowserBaseUrl("http://203.0.113.10:31007/")
            .httpStrategy(1)
            .mqttServerUri("tcp://203.0.113.10:1883")
            .mqttUName("YOUR_MQTT_USER")
            .mqttUPwd("YOUR_MQTT_PASSWORD")
            .build()

    }
}
