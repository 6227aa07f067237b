package com.example.chemical.ui

/**
 * One person of a two-person check: name, face picture address and user id. Kept as JSON by
 * SharedPreferencesHelper.saveList.
 */
data class DoubleDialogBean(val name: String?, val urls: String?, val userId: String?)
