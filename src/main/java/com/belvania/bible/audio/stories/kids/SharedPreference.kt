/*
 * Wraps one private SharedPreferences file named "preferences" with typed save and read calls.
 * Writes use apply, so they reach memory at once and disk later.
 */
package com.belvania.bible.audio.stories.kids

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved values (launch count, purchase flag), in one SharedPreferences file.
 */
class SharedPreference(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun save(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun save(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getValueInt(key: String): Int {
        // A key never saved reads as 0, so a launch count starts from zero.
        return preferences.getInt(key, 0)
    }

    fun getValueBoolien(key: String, defaultValue: Boolean): Boolean {
        // The caller chooses the value returned when the key is absent.
        return preferences.getBoolean(key, defaultValue)
    }
}
