package com.example.chemical.ui

/**
 * Locally saved configuration: [a] API base URL, [b] image base URL,
 * [c] QC base URL, [d] camera type, [pwd] password.
 */
data class SettingsBean(
    var a: String,
    var b: String,
    var c: String,
    var d: String,
    var pwd: String?
)
