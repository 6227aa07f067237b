/*
 * Stores a settings object and a list of dialog entries as Gson JSON strings in SharedPreferences.
 * The settings object and the list live in two separate private preference files. Each of them has
 * its own save, read and clear method. Every write goes through apply(), so the change is visible
 * in memory at once but reaches disk asynchronously.
 */
package com.example.chemical.utils

import android.content.Context
import com.example.chemical.ui.DoubleDialogBean
import com.example.chemical.ui.SettingsBean
import com.google.gson.Gson

object SharedPreferencesHelper {
    private const val PREF_NAME = "MyPreferences"
    private const val URL_BASE_NAME = "urlBaseName"
    private const val URL_BASE_VLE = "urlBaseVle"
    private const val KEY_MY_LIST = "myList"

    fun saveUrlBase(context: Context, bean: SettingsBean) {
        val sharedPreferences = context.getSharedPreferences(URL_BASE_NAME,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(bean)
        // The whole bean is stored as one JSON string under a single key, so each save replaces
        // the previous settings completely.
        editor.putString(URL_BASE_VLE, json)
        editor.apply()
    }
    fun getUrlBase(context: Context): SettingsBean? {
        val sharedPreferences = context.getSharedPreferences(URL_BASE_NAME,
            Context.MODE_PRIVATE
        )
        val gson = Gson()
        val json = sharedPreferences.getString(URL_BASE_VLE, "")
        return if (json != null) {
            gson.fromJson(json, SettingsBean::class.java)
        } else {
            null
        }
    }
    /**
     * The list is serialized as a JSON array, and each save replaces any list stored earlier.
     */
    fun saveList(context: Context, list: List<DoubleDialogBean>) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(list)
        editor.putString(KEY_MY_LIST, json)
        editor.apply()
    }
    fun getList(context: Context): List<DoubleDialogBean> {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME,
            Context.MODE_PRIVATE
        )
        val gson = Gson()
        val json = sharedPreferences.getString(KEY_MY_LIST, "")
        // If nothing was ever saved, or clearList removed the key, the stored value is empty and
        // an empty list comes back without calling Gson.
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            // The JSON is parsed into an array class rather than a generic List type, so Gson
            // knows the element type at runtime. The array is then copied into a List.
            gson.fromJson(json, Array<DoubleDialogBean>::class.java).toList()
        }
    }
    fun clearList(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.remove(KEY_MY_LIST)
        editor.apply()
    }

    /**
     * Only the settings key is removed here; the list stored in the other preference file is left
     * in place.
     */
    fun clearBeans(context: Context) {
        val sharedPreferences = context.getSharedPreferences(URL_BASE_NAME,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.remove(URL_BASE_VLE)
        editor.apply()
    }


}
