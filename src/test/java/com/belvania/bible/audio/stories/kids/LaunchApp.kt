/*
 * Starts the app in the locale given by a system property, or in "en" if none is given, and prints
 * its first screen. It applies the locale both as a resource qualifier and as the JVM default. It
 * resolves the activity class from the launcher intent, starts it fully and drains the main
 * looper. Then it prints the title, each toolbar menu item and each list row. A row with a story
 * title prints as a numbered story, and any row without one prints as the footer.
 */
package com.belvania.bible.audio.stories.kids

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/**
 * Starts the app under Robolectric, its host here, and prints what its first screen shows.
 * Run with `mvn -q test -Dtest=LaunchApp [-Dlocale=ru]` (see the README).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        val locale = System.getProperty("locale", "en")
        // The leading "+" adds the locale to the current qualifiers instead of replacing all of
        // them.
        RuntimeEnvironment.setQualifiers("+$locale")
        Locale.setDefault(Locale.forLanguageTag(locale))
        val context = RuntimeEnvironment.getApplication()
        val launchIntent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class comes from the launcher intent, so this follows whichever activity the
        // manifest names.
        val activityClass = Class.forName(launchIntent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launchIntent).setup().get()
        // Drains work that was posted during start-up, such as menu setup, before anything is
        // read.
        ShadowLooper.idleMainLooper()

        println("Title: " + activity.title)
        val toolbar = findToolbar(activity.window.decorView as ViewGroup)!!
        for (i in 0 until toolbar.menu.size()) println("Menu: " + toolbar.menu.getItem(i).title)
        val listView = activity.findViewById<ListView>(R.id.story_listView)
        for (position in 0 until listView.adapter.count) {
            val row = listView.adapter.getView(position, null, listView)
            val title = row.findViewById<TextView>(R.id.story_list_title)
            if (title != null) {
                // Numbering is 1-based, so position 0 prints as "Story 1".
                println("Story ${position + 1}: ${title.text} (${row.findViewById<TextView>(R.id.story_list_time).text})")
            } else {
                // Only a row without a story title reaches this branch, and the footer's three
                // views must then exist.
                println("Footer: " + row.findViewById<TextView>(R.id.footerTitle).text + " | " +
                        row.findViewById<TextView>(R.id.footer_bible_title).text + " [" +
                        row.findViewById<TextView>(R.id.footer_bible_button).text + "]")
            }
        }
    }

    /**
     * Searches depth-first in child order and returns the first Toolbar it finds. It does not
     * descend into a Toolbar's children, and it returns null if there is none, which the !! at the
     * caller turns into a failure.
     */
    private fun findToolbar(group: ViewGroup): Toolbar? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val toolbar = if (child is ViewGroup && child !is Toolbar) findToolbar(child) else child as? Toolbar
            if (toolbar != null) return toolbar
        }
        return null
    }
}
