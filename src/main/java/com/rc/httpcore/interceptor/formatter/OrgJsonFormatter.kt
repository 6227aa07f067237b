/*
 * Pretty-prints JSON object text using org.json, built only when that library can be loaded at
 * runtime.
 */
package com.rc.httpcore.interceptor.formatter

import org.json.JSONException
import org.json.JSONObject

internal class OrgJsonFormatter : JSONFormatter() {
    @Throws(JSONException::class)
    override fun format(source: String?): String {
        // Null or empty input gives an empty string without parsing.
        return if (!source.isNullOrEmpty()) {
            // JSONObject accepts only an object at the top level; other input throws JSONException
            // to the caller.
            JSONObject(source).toString(INDENT_SPACES)
        } else ""
    }

    companion object {
        private const val INDENT_SPACES = 4
        /**
         * Loads JSONObject by name and returns null if the class is absent.
         */
        fun buildIfSupported(): OrgJsonFormatter? {
            var formatter: OrgJsonFormatter?
            try {
                Class.forName("org.json.JSONObject")
                formatter = OrgJsonFormatter()
            } catch (e: ClassNotFoundException) {
                formatter = null
            }
            return formatter
        }
    }
}
